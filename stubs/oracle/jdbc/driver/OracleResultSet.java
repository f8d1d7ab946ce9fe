/*
 * Stand-in for the Oracle JDBC driver and server (no Oracle can be had here): the result set type
 * of the driver, with the BLOB accessor the program calls. The stand-in driver hands every result
 * set out as one of these.
 */
package oracle.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

public interface OracleResultSet extends ResultSet {

    BLOB getBLOB(String columnName) throws SQLException;
}
