/*
 * Serves both as the row holder and as the data access object for the BIZ_FEE_PIECE table. One
 * instance carries the row fields and, once setDs has given it a DataSource, builds SQL text from
 * those fields and runs it through Spring's JdbcTemplate or plain JDBC. The add, update and delete
 * methods write the current field values, while the read methods return new instances filled from
 * result rows. ID, alArea and alOrder shape the WHERE and ORDER BY fragments that the list and
 * count queries append when isWhere is true. Each failure is logged with the SQL and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.account;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 *特例账号资费
 */

public class Fee_Piece {
	
	//日志类
	private static LogUtil logUtil = LogUtil.getInstance( Fee_Piece.class );
	
	/**
	 * Must be set before any database method is called; each call wraps it in a new JdbcTemplate,
	 * or the paged getAll takes a connection from it directly.
	 */
	private  DataSource ds = null;
	/**
	 * Values matched against REMARK in getWhereSql, either exactly or as a prefix followed by "|".
	 */
	private  ArrayList alArea =new ArrayList();
	/**
	 * Entries are pasted verbatim as ORDER BY terms, so each must be a valid column expression
	 * such as "a.PIECE DESC".
	 */
	private  ArrayList alOrder = new ArrayList();
	/**
	 * Shared by every method and overwritten on each call; it holds only the latest statement
	 * text, which the catch blocks log.
	 */
	private  String sql = "";
	//LOGID
	private long ID;

	//用户ID
	private long USERID;

	//月资费RMB
	private double PIECE;

	//创建日期
	private java.util.Date REGDATE;

	//修改日期
	private java.util.Date MODIFYDATE;

	//备注 
	private String REMARK;

	//是否可用 
	private int ENABLED;

	public DataSource getDs()
	{
		return ds;
	}

	public void setDs(DataSource ds) 
 	{
		this.ds = ds;
	}

    public void add() 
    {
     // ID is taken from BIZ_FEE_PIECE_SEQ.nextval, so the ID field is not used here, and ENABLED
     // is not in the column list, so the table's own default applies. The to_date mask expects the
     // formatted dates in yyyy-mm-dd form.
     sql  = "INSERT INTO BIZ_FEE_PIECE(ID,USERID,PIECE,REGDATE,MODIFYDATE,REMARK) ";
     sql += " VALUES(";
     sql +=  "BIZ_FEE_PIECE_SEQ.nextval, ";
     sql +=  USERID + ", ";
     sql +=  PIECE + ", ";
     sql +=  "to_date('" + Util.formatDate(REGDATE,0) + "','yyyy-mm-dd'), ";
     sql +=  "to_date('" + Util.formatDate(MODIFYDATE,0) + "','yyyy-mm-dd'), ";
     sql +=  "'" + Util.filter(REMARK) + "' ";
     sql += ") ";
      try
      {
         JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
         jdbcTemplate.update(sql);
      }
      catch(Exception e)
      {
		 logUtil.error(sql, e);
    	 throw new NavigateException( Util.getErrorMsg( e ) );
      }
    }

    public void update() 
    {
     // Rewrites every listed column of the row whose ID equals the current ID; ENABLED is left
     // alone, and an ID that matches no row changes nothing without raising an error.
     sql  = " UPDATE BIZ_FEE_PIECE SET ";
     sql += " USERID ="+USERID+", ";
     sql += " PIECE ="+PIECE+", ";
     sql += "REGDATE=to_date('" + Util.formatDate(REGDATE,0) + "','yyyy-mm-dd'), ";
     sql += "MODIFYDATE=to_date('" + Util.formatDate(MODIFYDATE,0) + "','yyyy-mm-dd'), ";
     sql += " REMARK = '" + Util.filter(REMARK) + "' ";
     sql += " WHERE ID = " + ID + "";
      try
      {
         JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
         jdbcTemplate.update(sql);
      }
      catch(Exception e)
      {
    	logUtil.error(sql );
		throw new NavigateException( Util.getErrorMsg( e ) );
      }
    }
	
    public void delete() 
    {
      // Soft delete: the row stays in the table, but every read here filters on ENABLED = 1, so it
      // disappears from them.
      sql  = " UPDATE BIZ_FEE_PIECE SET ";
      sql += " ENABLED = 0 ";
      sql += " WHERE ID = " + ID + "";
      try
      {
         JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
         jdbcTemplate.update(sql);
      }
      catch(Exception e)
      {
    	logUtil.error(sql);
    	throw new NavigateException( Util.getErrorMsg( e ) );
      }
    }

    public Fee_Piece getBase()  throws Exception
    {
      Fee_Piece  fee_Piece = null;
      sql  = " SELECT a.ID,a.USERID,a.PIECE,a.REGDATE,a.MODIFYDATE,a.REMARK ";
      sql += " FROM BIZ_FEE_PIECE a ";
      sql += " WHERE a.ENABLED = 1 ";
      sql += " AND a.ID = " + ID + "";
      try
      {
        JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        // queryForMap throws when the query finds zero rows or more than one, so a missing or
        // disabled ID ends in NavigateException rather than a null return.
        Map mRow= jdbcTemplate.queryForMap(sql);

        fee_Piece = new Fee_Piece();

        // The values go into this instance's fields as well as into the new copy, so the calling
        // object is refreshed as a side effect.
        ID  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("ID")).longValue();
	     USERID  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("USERID")).longValue();
	     PIECE  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("PIECE")).doubleValue();
	     REGDATE  = (java.util.Date)mRow.get("REGDATE");
	     MODIFYDATE  = (java.util.Date)mRow.get("MODIFYDATE");
	     REMARK  = (String)mRow.get("REMARK");

        fee_Piece.setID(ID);
	     fee_Piece.setUSERID(USERID);
	     fee_Piece.setPIECE(PIECE);
	     fee_Piece.setREGDATE(REGDATE);
	     fee_Piece.setMODIFYDATE(MODIFYDATE);
	     fee_Piece.setREMARK(REMARK);
	   }
	    catch(Exception e)
       {

       	logUtil.error(sql);
       	throw new NavigateException( Util.getErrorMsg( e ) );
       }

	   return fee_Piece;
    }

    public boolean isExisted()  throws Exception
    {
     // Starts true and turns false only on an IncorrectResultSizeDataAccessException, that is no
     // matching enabled row (or several); any other error is rethrown.
     boolean result=true;
     sql  = " SELECT a.ID ";
     sql += " FROM BIZ_FEE_PIECE a ";
     sql += " WHERE a.ENABLED = 1 ";
     sql += " AND a.ID = " + ID + "";
     try
      {
         JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
         try
         {
           jdbcTemplate.queryForMap(sql);
         }
         catch(IncorrectResultSizeDataAccessException e)
         {
            result=false;
         }
      }
      catch(Exception e)
      {
    	logUtil.error(sql);
    	throw new NavigateException( Util.getErrorMsg( e ) );
      }

      return result;
    }

    public ArrayList getAll(boolean isWhere) throws   Exception
    {
      ArrayList alResult = new ArrayList();
      sql  = " SELECT a.ID,a.USERID,a.PIECE,a.REGDATE,a.MODIFYDATE,a.REMARK ";
      sql += " FROM BIZ_FEE_PIECE a ";
      sql += " WHERE a.ENABLED = 1 ";
      // With isWhere false, both fragments are empty and every enabled row comes back in the
      // database's own order.
      sql += getWhereSql(isWhere);
      sql += getOrderSql(isWhere);
      try
      {
        JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        List lResultSet = jdbcTemplate.queryForList(sql);
        for( int i=0;i<lResultSet.size();i++ )
        {
          Map mRow=(Map)lResultSet.get(i);
          Fee_Piece fee_Piece = new Fee_Piece();

          // These locals shadow the fields, so, unlike getBase, this loop leaves the calling
          // instance unchanged.
          long ID  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("ID")).longValue();
          long USERID  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("USERID")).longValue();
	       double PIECE  = Util.NullToBigDecimal((java.math.BigDecimal)mRow.get("PIECE")).doubleValue();
	       java.util.Date REGDATE  = (java.util.Date)mRow.get("REGDATE");
	       java.util.Date MODIFYDATE  = (java.util.Date)mRow.get("MODIFYDATE");
	       String REMARK  = (String)mRow.get("REMARK");

          fee_Piece.setID(ID);
	       fee_Piece.setUSERID(USERID);
	       fee_Piece.setPIECE(PIECE);
	       fee_Piece.setREGDATE(REGDATE);
	       fee_Piece.setMODIFYDATE(MODIFYDATE);
	       fee_Piece.setREMARK(REMARK);

          alResult.add(fee_Piece);
        }
     }
      catch(Exception e)
      {
    	logUtil.error(sql);
    	throw new NavigateException( Util.getErrorMsg( e ) );
      }

	   return alResult;
    }
    
    public int getAllCount(boolean isWhere) throws Exception
    { 
        ArrayList alResult = new ArrayList();
        // Uses the same filter as getAll but no ORDER BY, so the total matches the length of the
        // unpaged list.
        sql  = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_FEE_PIECE a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try
        {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	int TOTAL= jdbcTemplate.queryForInt(sql);
	        return TOTAL;
        }
        catch(Exception e)
        {
        	logUtil.error(sql);
        	throw new NavigateException( Util.getErrorMsg( e ) );
        }
    }
    
    public ArrayList getAll(boolean isWhere,int pageSize ,int pageStart) throws NavigateException
    {
    	ArrayList alResult = new ArrayList();
    	sql  = " SELECT a.ID,a.USERID,a.PIECE,a.REGDATE,a.MODIFYDATE,a.REMARK ";
    	sql += " FROM BIZ_FEE_PIECE a ";
    	sql += " WHERE a.ENABLED = 1 ";
    	sql += getWhereSql(isWhere);
    	sql += getOrderSql(isWhere);
    	Statement stmt = null;
    	Connection conn = null;
    	int index = 0;
    	try
    	{
    		conn = ds.getConnection();
    		// A scrollable cursor is needed so that absolute() can jump over the rows before the
    		// page.
    		stmt = conn.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    		ResultSet rs = stmt.executeQuery( sql );
    		rs.setFetchSize( pageSize );
    		// absolute(pageStart) places the cursor on row pageStart, so the first next() reads
    		// row pageStart+1. For example, pageSize 10 and pageStart 20 give rows 21 to 30. With
    		// pageStart 0, the cursor stays before the first row.
    		if ( pageStart > 0 )
    		{
    			rs.setFetchDirection( ResultSet.FETCH_FORWARD );
    			rs.absolute( pageStart );
    		}
    		index = 0;
	         // Stops after pageSize rows or at the end of the result, so the last page can be
	         // short, and a start past the end gives an empty list.
	         while ( index < pageSize && rs.next() )
	         {
	          Fee_Piece fee_Piece = new Fee_Piece();

	          long ID  = rs.getLong("ID");
	          long USERID  = rs.getLong("USERID");
		       double PIECE  = rs.getDouble("PIECE");
		       // Timestamp extends java.util.Date, so the value fits the setter unchanged.
		       java.util.Date REGDATE  = rs.getTimestamp("REGDATE");
		       java.util.Date MODIFYDATE  = rs.getTimestamp("MODIFYDATE");
		       String REMARK  = rs.getString("REMARK");

	          fee_Piece.setID(ID);
		       fee_Piece.setUSERID(USERID);
		       fee_Piece.setPIECE(PIECE);
		       fee_Piece.setREGDATE(REGDATE);
		       fee_Piece.setMODIFYDATE(MODIFYDATE);
		       fee_Piece.setREMARK(REMARK);

	          alResult.add(fee_Piece);
	          index++;
	         }
    	}
    	catch(Exception e)
    	{
    	  logUtil.error(sql);
    	  throw new NavigateException( Util.getErrorMsg( e ) );
    	}    
    	finally
    	{
    		// The statement and connection are closed even after an error; failures while closing
    		// are swallowed so that they do not replace the result or the original exception.
    		try
    		{
    			if ( stmt != null )
    				stmt.close();
    		} catch (Exception ex1) {
    		}
    		try {
    			if ( conn != null )
	            {
    				conn.close();
    				conn = null;
	            }
    		}
    		catch ( Exception ex )
    		{}
    	}
    	return alResult;
    }

     private String getWhereSql(boolean isWhere)
    {
     String subsql = "";
     String strIN = "";
      if ( isWhere )
      {
        // An ID of 0 means the query is not narrowed by ID.
        if (ID != 0)
        subsql += " AND a.ID = "+ ID+" ";
        for(int i=0;i<alArea.size();i++)
        {
         // For alArea ["A","B"], this builds "( a.REMARK = 'A' OR  a.REMARK LIKE 'A|%') OR (
         // a.REMARK = 'B' OR  a.REMARK LIKE 'B|%') OR ", and the trailing "OR " is cut below.
         strIN += "( a.REMARK = '"+alArea.get(i)+"' OR ";
         strIN += " a.REMARK LIKE '"+alArea.get(i)+"|%') OR ";
        }
        if(alArea.size()>0){
        	// Drops the last three characters, the dangling "OR ", leaving the closing parenthesis
        	// and a space.
        	strIN = strIN.substring(0,strIN.length()-3);
        	subsql += " AND ("+strIN+")";
        }
      }
      return subsql;
    }
    
    private String getOrderSql(boolean isWhere)
    {
      String subsql = "";
      if(isWhere)
      {
        // For alOrder ["a.PIECE","a.ID"], this gives " ORDER BY  a.PIECE,  a.ID" after the final
        // ", " is cut. An empty list falls back to a.ID DESC.
        String strOrder =" ORDER BY ";
        for(int i=0;i<alOrder.size();i++)
        {
         strOrder += " "+alOrder.get(i)+", ";
        }
        if(alOrder.size()>0){
        	strOrder = strOrder.substring(0,strOrder.length()-2);
        	subsql += "  "+strOrder+" ";
        }
        else
        	subsql += "  "+strOrder+" a.ID DESC ";
      }
      return subsql;
    }



	public long getID() 
	{
		return ID;
	}

	public void setID(long ID) 
 	{
		this.ID = ID;
	}

	public long getUSERID() 
	{
		return USERID;
	}

	public void setUSERID(long USERID) 
 	{
		this.USERID = USERID;
	}

	public double getPIECE() 
	{
		return PIECE;
	}

	public void setPIECE(double PIECE) 
 	{
		this.PIECE = PIECE;
	}

	public java.util.Date getREGDATE() 
	{
		return REGDATE;
	}

	public void setREGDATE(java.util.Date REGDATE) 
 	{
		this.REGDATE = REGDATE;
	}

	public java.util.Date getMODIFYDATE() 
	{
		return MODIFYDATE;
	}

	public void setMODIFYDATE(java.util.Date MODIFYDATE) 
 	{
		this.MODIFYDATE = MODIFYDATE;
	}

	public String getREMARK() 
	{
		return REMARK;
	}

	public void setREMARK(String REMARK) 
 	{
		this.REMARK = REMARK;
	}

	/**
	 * No read query here selects ENABLED, so on objects returned by getBase or getAll this stays 0
	 * unless set by hand.
	 */
	public int getENABLED() 
	{
		return ENABLED;
	}

	public void setENABLED(int ENABLED) 
 	{
		this.ENABLED = ENABLED;
	}

}
