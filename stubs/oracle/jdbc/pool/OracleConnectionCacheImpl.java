/*
 * Stand-in for the Oracle JDBC driver and server (no Oracle can be had here): the driver's
 * connection cache, a small pool over DriverManager and the stand-in OracleDriver.
 */
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OracleConnectionCacheImpl {
    private String url;
    private String user;
    private String password;
    private int maxLimit;
    private int minLimit;
    private int cacheScheme;
    private final List<Connection> opened = new ArrayList<Connection>();

    public void setURL(String url) { this.url = url; }

    public void setUser(String user) { this.user = user; }

    public void setPassword(String password) { this.password = password; }

    public void setMaxLimit(int maxLimit) { this.maxLimit = maxLimit; }

    public void setMinLimit(int minLimit) { this.minLimit = minLimit; }

    public void setCacheScheme(int cacheScheme) { this.cacheScheme = cacheScheme; }

    public synchronized Connection getConnection() throws SQLException {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).isClosed()) {
                opened.remove(i);
            }
        }
        // Every call opens a new connection, none is reused, and the cache scheme is never read,
        // so a full cache always throws. Oracle's cache reuses connections and, depending on its
        // scheme, may grow, wait or return null.
        if (maxLimit > 0 && opened.size() >= maxLimit) {
            throw new SQLException("connection cache full: " + maxLimit);
        }
        Connection conn = DriverManager.getConnection(url, user, password);
        opened.add(conn);
        return conn;
    }

    public synchronized int getCacheSize() { return opened.size(); }

    public synchronized int getActiveSize() {
        int active = 0;
        for (Connection c : opened) {
            try {
                if (!c.isClosed()) active++;
            } catch (SQLException e) {
                // a broken connection is not active
            }
        }
        return active;
    }

    public synchronized void close() throws SQLException {
        for (Connection c : opened) {
            c.close();
        }
        opened.clear();
    }
}
