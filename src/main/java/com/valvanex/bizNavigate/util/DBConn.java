/*
 * Hands out Oracle database connections, either from a JNDI data source or from an Oracle
 * connection cache built from settings in /dbConfig.properties. Both paths read the static config
 * field, and only the private constructor fills it, so getInstance must run before getDBCP or
 * getConnection. getConnection creates the cache on first use. If taking a connection fails, it
 * closes and rebuilds the cache once, then gives up with null. All state is static and shared by
 * every caller, and the public entry points are synchronized so two threads cannot run the lazy
 * setup at once.
 */
package com.valvanex.bizNavigate.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.pool.OracleConnectionCacheImpl;

public class DBConn {
    /**
     * Default JNDI name; getDBCP replaces it with the jndiName setting before the lookup.
     */
    private static String DBCPName = "jdbc/zjudb";
    private static Configuration config = null;
    private static DataSource ds = null;
    private static DBConn dbConn = null;

    private static OracleConnectionCacheImpl connectionPoolOLPS = null;

    private DBConn() throws Exception {
        config = Configuration.getInstance("/dbConfig.properties");
    }

    /**
     * Lazily creates the single instance; creating it is what loads config.
     */
    public static synchronized  DBConn getInstance() throws Exception {
        if (dbConn == null) {
            dbConn = new DBConn();
        }
        return dbConn;
    }

    /**
     * @参数：无
     * @返回：DataSource
     */
    public static synchronized DataSource getDBCP() throws SQLException, NamingException {
        // The data source is cached after the first successful lookup, so later calls skip JNDI. A
        // failed or null lookup leaves ds null, and the next call tries again.
        if (ds == null) {
            System.out.println("$$$$$$jndi 3 $$$$$$$$$$");
            Context ctx = new InitialContext();
            DBCPName = config.getValue("jndiName");
            ds = (DataSource) ctx.lookup(DBCPName);
            if (ds != null) {
                return ds;
            }else{
                System.out.println("######## jndi not found.#########");
                throw new SQLException("ds==null");
            }
        }
        return ds;
    }

    
    public static void printMessage(String print) {
    	System.out.println(print);
    }
    
    
    /**
     * 初始化连接池
     */
    private static void createConnectionPool() {
        try {
            // Each numeric setting falls back to its default when absent. A present but
            // non-numeric value throws NumberFormatException, which the catch below only prints,
            // and the cache is then not built.
            int debugLevel = Integer.parseInt(config.getValue("DEBUGLEVEL","3"));
            String urlHead = config.getValue("URLHEAD","jdbc:oracle:thin:@");
            String serverIP = config.getValue("SERVERIP","127.0.0.1");
            String mis = config.getValue("MIS","ZJHC");
            String user = config.getValue("USER","bizpower");
            String password = config.getValue("PASSWORD","bizpower");
            // The cache URL comes from jdbcUrl, which has no default here.
            String urlOLPS = config.getValue("jdbcUrl");
            int MaxLimit = Integer.parseInt(config.getValue("MAXLIMIT","500"));
            int MinLimit = Integer.parseInt(config.getValue("MINLIMIT","5"));

            if (debugLevel > 1) {
                printMessage("Connection Parameters:--------------");
                printMessage("Connecttion URL: " + urlOLPS);
                printMessage("User Name: " + user);
                printMessage("Password: ******");
            }
            // Settings are applied only to a newly made cache; an existing cache keeps the values
            // it was built with.
            if(connectionPoolOLPS == null){
                connectionPoolOLPS = new OracleConnectionCacheImpl();
            
                connectionPoolOLPS.setURL(urlOLPS);
                connectionPoolOLPS.setUser(user);
                connectionPoolOLPS.setPassword(password);
                connectionPoolOLPS.setMaxLimit(MaxLimit);
                connectionPoolOLPS.setMinLimit(MinLimit);
                connectionPoolOLPS.setCacheScheme(3);
            }

        } catch (Exception ex) {
            printMessage("createConnectionPool fail ......"+ex);
            printMessage("Oracle Connection Pool Created Failed: " + ex);
        }
    }


    /**
     * 关闭连接池
     */
    private static void closeConnectionPool() {
        try {
            connectionPoolOLPS.close();
        } catch (SQLException ex) {
            printMessage("Close Connection Cache Failed!");
        }
        printConnectionCacheStatus();
    }


    /**
     * 获取连接
     */
    public static synchronized Connection getConnection() {
        Connection conn = null;
        try {
            // The first call builds the cache. If building failed, the field stays null and the
            // next line throws, which sends control to the rebuild path below.
            if (connectionPoolOLPS == null) {
                createConnectionPool();
            }
            conn = connectionPoolOLPS.getConnection();
            if (conn != null) {
                printMessage("Get Connetion Success!");
            }else{
                printMessage("Get Connetion Failed!");
            }
        } catch (Exception ex) {
            printMessage("Get Connection from Oracle Connection Pool Failed:" + ex);
            ex.printStackTrace();
            // Recovery closes the old cache, drops the reference and builds a fresh one, then
            // tries exactly once more. If that also fails the method returns null, so callers must
            // check for null.
            try {
                printMessage("Recreate Connection Cache...");
                if(connectionPoolOLPS != null){
                    connectionPoolOLPS.close();
                }
                connectionPoolOLPS = null;
                createConnectionPool();
                conn = connectionPoolOLPS.getConnection();
            } catch (Exception ex1) {
                printMessage("Get Connection Failed Again:" + ex1);
                ex1.printStackTrace();
            }
        }
        printMessage("End of getConnection at: " + new Date());
        printConnectionCacheStatus();
        return conn;
    }


    /**
     * 打印连接池状态
     */
    public static void printConnectionCacheStatus() {
        if (connectionPoolOLPS == null) {
            printMessage("Connection Cache is NULL!");
        } else {
            printMessage("----------Connection Cache Status----------");
            printMessage("Connection Cache Total Size: " +connectionPoolOLPS.getCacheSize());
            printMessage("Connection Cache Active Size: " +connectionPoolOLPS.getActiveSize());
            printMessage("-------------------------------------------");
        }
    }
    
}
