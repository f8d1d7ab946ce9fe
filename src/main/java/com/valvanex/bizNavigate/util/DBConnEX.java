/*
 * Opens plain JDBC connections through DriverManager from settings in /dbConfig.properties, with
 * no pooling. The constructor loads the settings into a static field shared by every instance, so
 * at least one instance must be constructed before any getter works. Each getter re-reads its four
 * settings, loads the driver class by name and opens a new connection, returning null rather than
 * throwing on failure. The remaining DataSource methods return fixed values or throw.
 */
package com.valvanex.bizNavigate.util;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class DBConnEX implements DataSource {
	private DataSource ds = null;
	private static Configuration config = null;

    /**
     * If loading fails, the error is printed and rethrown to the caller.
     */
    public DBConnEX() throws Exception{
			try {
					config = Configuration.getInstance("/dbConfig.properties");
			} catch (Exception e) {
					ds = null;
					System.err.println("getDBCP is error:"+e.getMessage());
					throw e;
			}
    }

    /**
     * Uses the jdbcDriver, jdbcUrl, username and password keys. Each call opens a new connection,
     * so closing it is the caller's job.
     */
    public Connection getConnection() {
    	Connection conn = null;
    	try{
	  	  	String jdbcDriver = config.getValue("jdbcDriver");
	  	  	String jdbcUrl = config.getValue("jdbcUrl");
	  	  	String username = config.getValue("username");
	  	  	String password = config.getValue("password");
	  	    // Loading the class lets older drivers register themselves with DriverManager; a
	  	    // missing driver ends in the catch and a null result.
	  	    Class.forName(jdbcDriver).newInstance();
	  	    conn = DriverManager.getConnection(jdbcUrl, username, password);
    	}catch(Exception e){
    		// failure is signalled by returning null
    		e.printStackTrace();
		}
        return conn;
    }
    
    /**
     * Same steps as getConnection but with keys suffixed _97, so it reaches a separately
     * configured database.
     */
    public Connection getConnection97() {
    	Connection conn = null;
    	
    	try{
	    	String jdbcDriver = config.getValue("jdbcDriver_97");
	  	  	String jdbcUrl = config.getValue("jdbcUrl_97");
	  	  	String username = config.getValue("username_97");
	  	  	String password = config.getValue("password_97");
	  	    Class.forName(jdbcDriver).newInstance();
	  	    conn = DriverManager.getConnection(jdbcUrl, username, password);
	  	    System.out.println(" ####### get db connection by jdbc ########");
	  	 }catch(Exception e){
	    	e.printStackTrace();
		 }
        return conn;
    }
    
    /**
     * Identical to getConnection apart from the console message printed on success.
     */
    public Connection getConnectionForJDBC() {
    	Connection conn = null;
    	try{
	  	  	String jdbcDriver = config.getValue("jdbcDriver");
	  	  	String jdbcUrl = config.getValue("jdbcUrl");
	  	  	String username = config.getValue("username");
	  	  	String password = config.getValue("password");
	  	    Class.forName(jdbcDriver).newInstance();
	  	    conn = DriverManager.getConnection(jdbcUrl, username, password);
	  	    System.out.println(" ####### get db connection by jdbc ########");
    	}catch(Exception e){
    		// failure is signalled by returning null
    		e.printStackTrace();
		}
        return conn;
    }

    public Connection getConnection(String username,String password) {
        return null;
    }

    public PrintWriter getLogWriter() throws SQLException {
        return null;
    }

    public int getLoginTimeout() throws SQLException {
        return 0;
    }

    public void setLoginTimeout(int seconds) throws SQLException {
    	
    }

    public void setLogWriter(PrintWriter out) throws SQLException {
        
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("unwrap not supported");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return false;
    }
}
