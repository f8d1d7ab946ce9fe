/*
 * Stand-in for the Oracle JDBC driver and server (no Oracle can be had here): a BLOB column value
 * of a selected row. Its output stream writes the bytes back into that row when closed.
 */
package oracle.sql;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;

public class BLOB {
    private final Connection conn;
    private final String updateSql;
    private final Object[] keys;

    /** updateSql: "UPDATE t SET col = ? WHERE ...", the other placeholders taken from keys */
    public BLOB(Connection conn, String updateSql, Object[] keys) {
        this.conn = conn;
        this.updateSql = updateSql;
        this.keys = keys;
    }

    public int getChunkSize() {
        return 8132;
    }

    public OutputStream getBinaryOutputStream() {
        return new ByteArrayOutputStream() {
            public void close() throws IOException {
                try {
                    PreparedStatement ps = conn.prepareStatement(updateSql);
                    try {
                        ps.setBytes(1, toByteArray());
                        for (int i = 0; i < keys.length; i++) {
                            ps.setObject(i + 2, keys[i]);
                        }
                        ps.executeUpdate();
                    } finally {
                        ps.close();
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        };
    }
}
