/*
 * Stand-in for the Oracle JDBC driver and server (no Oracle can be had here). It accepts the
 * Oracle thin URL (jdbc:oracle:thin:@host:port:SID) and hands the work to an in-memory H2
 * database in Oracle mode named after the SID (system property oracle.standin.h2url may name
 * another H2 URL). It wraps H2 only where Oracle answers otherwise:
 * - CONNECT BY PRIOR ... START WITH hierarchies are resolved here and run as a key list;
 * - TO_DATE takes a date-only value under a time mask; EMPTY_BLOB() is an empty BLOB;
 * - result sets are OracleResultSet (getBLOB), integral numbers come back as BigDecimal;
 * - a callable statement hands its OUT parameters back without a result set.
 */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sql.BLOB;

public class OracleDriver implements Driver {
    private static final String PREFIX = "jdbc:oracle:";
    private static final String H2_OPTIONS =
        ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String h2url = System.getProperty("oracle.standin.h2url");
        if (h2url == null) {
            String sid = url.substring(url.lastIndexOf(':') + 1).replaceAll("\\W", "");
            h2url = "jdbc:h2:mem:" + sid + H2_OPTIONS;
        }
        // The user and password in info are ignored and H2 gets an empty Properties, so any
        // credentials connect here, whereas Oracle checks them against the server.
        Connection h2 = new org.h2.Driver().connect(h2url, new Properties());
        return (Connection) wrap(Connection.class, new ConnectionHandler(h2));
    }

    // ---------------------------------------------------------------- SQL as Oracle reads it

    private static final Pattern CONNECT_BY = Pattern.compile(
        "SELECT\\s+(DISTINCT\\s+)?(.+?)\\s+FROM\\s+(\\w+)(\\s+(?!START\\b)\\w+)?\\s+START\\s+WITH\\s+(.+?)"
            + "\\s+CONNECT\\s+BY\\s+PRIOR\\s+([\\w.]+)\\s*=\\s*([\\w.]+)(\\s+AND\\s+(.+?))?\\s*(?=\\)|ORDER\\s+BY|$)",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TO_DATE = Pattern.compile(
        "to_date\\s*\\(\\s*'(\\d{4}-\\d{1,2}-\\d{1,2})'\\s*,\\s*'([^']*)'\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final Pattern EMPTY_BLOB = Pattern.compile("EMPTY_BLOB\\s*\\(\\s*\\)", Pattern.CASE_INSENSITIVE);

    static String translate(Connection h2, String sql) throws SQLException {
        if (sql == null) {
            return null;
        }
        Matcher m = TO_DATE.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String mask = m.group(2).toLowerCase().contains("hh") ? "yyyy-mm-dd" : m.group(2);
            m.appendReplacement(sb, Matcher.quoteReplacement("to_date('" + m.group(1) + "','" + mask + "')"));
        }
        m.appendTail(sb);
        sql = EMPTY_BLOB.matcher(sb.toString()).replaceAll("X''");
        m = CONNECT_BY.matcher(sql);
        while (m.find()) {
            sql = sql.substring(0, m.start()) + hierarchy(h2, m) + " " + sql.substring(m.end());
            m = CONNECT_BY.matcher(sql);
        }
        return sql;
    }

    /** Resolves START WITH / CONNECT BY PRIOR key = parent into the keys of the rows reached. */
    private static String hierarchy(Connection h2, Matcher m) throws SQLException {
        String from = " FROM " + m.group(3) + (m.group(4) == null ? "" : m.group(4));
        String key = m.group(6);
        String parent = m.group(7);
        String connectAnd = m.group(9) == null ? "" : " AND (" + m.group(9) + ")";
        Set<Object> keys = new LinkedHashSet<Object>();
        List<Object> level = keysOf(h2, "SELECT " + key + from + " WHERE " + m.group(5));
        while (!level.isEmpty()) {
            List<Object> next = new ArrayList<Object>();
            for (Object k : level) {
                // A key already reached is not followed again, so a loop in the data ends quietly
                // here, where Oracle reports an error for a CONNECT BY loop.
                if (keys.add(k)) {
                    next.add(k);
                }
            }
            if (next.isEmpty()) {
                break;
            }
            level = keysOf(h2, "SELECT " + key + from + " WHERE " + parent + " IN (" + inList(next) + ")" + connectAnd);
        }
        // The rewritten query returns the reached rows in whatever order H2 gives for the IN list,
        // and each key only once. Oracle returns a CONNECT BY result in hierarchy order when there
        // is no ORDER BY.
        return "SELECT " + (m.group(1) == null ? "" : m.group(1)) + m.group(2) + from + " WHERE "
            + (keys.isEmpty() ? "1 = 0" : key + " IN (" + inList(new ArrayList<Object>(keys)) + ")");
    }

    private static List<Object> keysOf(Connection h2, String sql) throws SQLException {
        List<Object> keys = new ArrayList<Object>();
        Statement st = h2.createStatement();
        try {
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                keys.add(rs.getObject(1));
            }
        } finally {
            st.close();
        }
        return keys;
    }

    private static String inList(List<Object> values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(v instanceof Number ? v.toString() : "'" + String.valueOf(v).replace("'", "''") + "'");
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- wrappers

    private static Object wrap(Class<?> type, InvocationHandler handler) {
        Class<?>[] types = type == ResultSet.class ? new Class<?>[] {OracleResultSet.class} : new Class<?>[] {type};
        return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), types, handler);
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static class ConnectionHandler implements InvocationHandler {
        private final Connection h2;

        ConnectionHandler(Connection h2) {
            this.h2 = h2;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (args != null && args.length > 0 && args[0] instanceof String
                && (name.startsWith("prepare") || name.equals("nativeSQL"))) {
                args[0] = translate(h2, (String) args[0]);
            }
            Object result = OracleDriver.invoke(h2, method, args);
            if (result instanceof CallableStatement) {
                return wrap(CallableStatement.class, new StatementHandler(h2, (Statement) result, (String) args[0], true));
            }
            if (result instanceof PreparedStatement) {
                return wrap(PreparedStatement.class, new StatementHandler(h2, (Statement) result, (String) args[0], false));
            }
            if (result instanceof Statement) {
                return wrap(Statement.class, new StatementHandler(h2, (Statement) result, null, false));
            }
            return result;
        }
    }

    private static class StatementHandler implements InvocationHandler {
        private final Connection h2;
        private final Statement statement;
        private String sql;
        private final boolean callable;

        StatementHandler(Connection h2, Statement statement, String sql, boolean callable) {
            this.h2 = h2;
            this.statement = statement;
            this.sql = sql;
            this.callable = callable;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (args != null && args.length > 0 && args[0] instanceof String
                && (name.startsWith("execute") || name.equals("addBatch"))) {
                args[0] = translate(h2, (String) args[0]);
                sql = (String) args[0];
            }
            if (callable && name.equals("execute") && (args == null || args.length == 0)) {
                ((PreparedStatement) statement).execute();
                return Boolean.FALSE;
            }
            if (callable && name.equals("getResultSet")) {
                return null;
            }
            Object result = OracleDriver.invoke(statement, method, args);
            if (result instanceof ResultSet) {
                return wrap(ResultSet.class, new ResultSetHandler(h2, (ResultSet) result, sql));
            }
            return result;
        }
    }

    private static class ResultSetHandler implements InvocationHandler {
        private static final Pattern SINGLE_TABLE = Pattern.compile(
            "^\\s*select\\s+.+?\\s+from\\s+(\\w+)\\s+(where\\s+.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        private final Connection h2;
        private final ResultSet rs;
        private final String sql;

        ResultSetHandler(Connection h2, ResultSet rs, String sql) {
            this.h2 = h2;
            this.rs = rs;
            this.sql = sql;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("getBLOB")) {
                Matcher m = SINGLE_TABLE.matcher(sql);
                // Only a query over one table followed directly by a WHERE clause is accepted; an
                // alias, a join or a missing WHERE clause throws here, where Oracle gives a BLOB
                // for any selected BLOB column. The write-back reuses that WHERE clause, so it
                // updates every row the clause matches, not just the current row.
                if (!m.matches()) {
                    throw new SQLException("BLOB of a query that names no single table: " + sql);
                }
                return new BLOB(h2, "UPDATE " + m.group(1) + " SET " + args[0] + " = ? " + m.group(2), new Object[0]);
            }
            Object result = OracleDriver.invoke(rs, method, args);
            if (method.getName().equals("getObject") && args.length == 1 && (result instanceof Integer || result instanceof Long
                || result instanceof Short || result instanceof Byte)) {
                return new BigDecimal(((Number) result).longValue());
            }
            return result;
        }
    }

    // ---------------------------------------------------------------- Driver

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 10;
    }

    public int getMinorVersion() {
        return 2;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
