/*
 * Stores and loads rows of BIZ_ACCOUNT_FUNDPERSONPOOL through SQL strings built from this object's
 * own fields, so one instance is both a row holder and its own data-access object. Callers set the
 * DataSource with setDs and fill the fields before calling add, update, delete, getBase or
 * isExisted; all but add pick their row by ID. The list and count queries share getWhereSql and
 * getOrderSql, which read ID, alArea and alOrder when isWhere is true. Each statement is kept in
 * the sql field so the catch blocks can log it before rethrowing the failure as NavigateException.
 * Deletion only clears ENABLED, and every read filters on ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.account;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Account_FundPersonPool {
	
	private static LogUtil logUtil = LogUtil.getInstance(Account_FundPersonPool.class);
	/**
	 * Must be set through setDs before any query method runs, because each one either wraps it in
	 * a new JdbcTemplate or opens a connection from it.
	 */
	private DataSource ds = null;
	/**
	 * Values that getWhereSql matches against REMARK, each one either exactly or as a prefix
	 * followed by '|'.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * ORDER BY terms that getOrderSql pastes into the SQL as they are, in list order.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Every query method overwrites this, and its catch block reads it back for logging, so it
	 * holds the last statement this instance built.
	 */
	private String sql = "";
	
	
	// --------------------------------------
	// base properties
	private long ID;
	private long ACCOUNT;
	private long CHILDACCOUNT;
	private String PASSWORD;
	private double USERDFUND;
	private double FREEZEFUND;
	private double REALFUND;
	private int CURRENCYKIND;
	private double CONSUMELIMIT;
	private int STATUS;
	private int FLAG;
	private Date REGDATE;
	private Date MODIFYDATE;
	private String REMARK;
	/**
	 * Neither add nor update writes this, and no query reads it back; only delete sets the column,
	 * and it does so in SQL.
	 */
	private int ENABLED; 
	
	//-------------------------------------
	public Account_FundPersonPool()
	{
    	
	}
	
	public DataSource getDs() {
		return ds;
	}
	
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	
	/**
	 * Inserts a new row from the current field values; the ID field is ignored because the key
	 * comes from a database sequence. ENABLED is not in the column list, so its starting value is
	 * left to the table definition.
	 */
	public void add() {
		
		sql = "INSERT INTO BIZ_ACCOUNT_FUNDPERSONPOOL(ID,ACCOUNT,CHILDACCOUNT,PASSWORD,USERDFUND,FREEZEFUND,REALFUND,CURRENCYKIND,CONSUMELIMIT,STATUS,FLAG,REGDATE,MODIFYDATE,REMARK) ";
		sql = sql + " VALUES("; 
		sql = sql + "BIZ_ACCOUNT_CUSTFUNDPOOL_SEQ.nextval, ";
		sql = sql + ACCOUNT + ", ";
		sql = sql + CHILDACCOUNT + ", ";
		sql = sql + "'" + Util.filter(PASSWORD) + "', ";
		sql = sql + USERDFUND + ", ";
		sql = sql + FREEZEFUND + ", ";
		sql = sql + REALFUND + ", ";
		sql = sql + CURRENCYKIND + ", ";
		sql = sql + CONSUMELIMIT + ", ";
		sql = sql + STATUS + ", ";
		sql = sql + FLAG + ", ";
		// REGDATE and MODIFYDATE both take the database's current time, so any values set on the
		// fields are not stored.
		sql = sql + "sysdate, ";
		sql = sql + "sysdate, ";
		sql = sql + "'" + Util.filter(REMARK) +"' ";
		sql = sql + ") ";
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			// The statement is passed through maskPassword first because it holds the password as
			// a quoted literal.
			logUtil.error(maskPassword(sql),e);
			throw new NavigateException(Util.getErrorMsg(e));
		}	
	}
	
	/**
	 * Overwrites every column listed with the current field values, so a field the caller never
	 * set is written as its Java default (for example 0 for the numbers). Loading the row with
	 * getBase first keeps unchanged columns intact.
	 */
	public void update() {
		
		sql = " UPDATE BIZ_ACCOUNT_FUNDPERSONPOOL SET ";		
		sql = sql + " ACCOUNT =" +  ACCOUNT + ", ";
		sql = sql + " CHILDACCOUNT =" +  CHILDACCOUNT + ", ";
		sql = sql + " PASSWORD = '" +  Util.filter(PASSWORD) + "', ";
		sql = sql + " USERDFUND =" +  USERDFUND + ", ";
		sql = sql + " FREEZEFUND =" +  FREEZEFUND + ", ";
		sql = sql + " REALFUND =" +  REALFUND + ", ";
		sql = sql + " CURRENCYKIND =" +  CURRENCYKIND + ", ";
		sql = sql + " CONSUMELIMIT =" +  CONSUMELIMIT + ", ";
		sql = sql + " STATUS =" +  STATUS + ", ";
		sql = sql + " FLAG =" +  FLAG + ", ";
		sql = sql + "MODIFYDATE=sysdate, ";
		sql = sql + " REMARK = '" +  Util.filter(REMARK) + "' ";	
		// The row is chosen only by ID; if no row has that ID, the update changes nothing and
		// raises no error.
		sql = sql + " WHERE ID = " + ID;
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(maskPassword(sql));
			throw new NavigateException(Util.getErrorMsg(e));
		}	
	}
	
	/**
	 * Soft delete: the row stays in the table, but because every read filters on ENABLED = 1 it no
	 * longer shows up in getBase, isExisted, getAll or getAllCount.
	 */
	public void delete() {
		
		sql = " UPDATE BIZ_ACCOUNT_FUNDPERSONPOOL SET ";		
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ID = " + ID;
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}	
	}

	/**
	 * Loads the enabled row with the current ID. It writes the values into this object's own
	 * fields and also copies them into a new instance, which it returns. If no row matches,
	 * queryForMap throws, and the caller gets a NavigateException.
	 */
	public Account_FundPersonPool getBase() throws Exception {
		
		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.PASSWORD,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.CURRENCYKIND,a.CONSUMELIMIT,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPERSONPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow=jdbcTemplate.queryForMap(sql);
			
			Account_FundPersonPool account_FundPersonPool = new Account_FundPersonPool();
			
			// Each numeric column is cast to BigDecimal before conversion, so the driver must
			// return these columns as BigDecimal, or the cast fails and ends in NavigateException.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			ACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCOUNT")).longValue();
			CHILDACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("CHILDACCOUNT")).longValue();
			PASSWORD = ((String)mRow.get("PASSWORD"));
			USERDFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("USERDFUND")).doubleValue();
			FREEZEFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("FREEZEFUND")).doubleValue();
			REALFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("REALFUND")).doubleValue();
			CURRENCYKIND = Util.NullToBigDecimal((BigDecimal)mRow.get("CURRENCYKIND")).intValue();
			CONSUMELIMIT = Util.NullToBigDecimal((BigDecimal)mRow.get("CONSUMELIMIT")).doubleValue();
			STATUS = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).intValue();
			FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
			REGDATE = ((Date)mRow.get("REGDATE"));
			MODIFYDATE = ((Date)mRow.get("MODIFYDATE"));
			REMARK = ((String)mRow.get("REMARK"));
			
			// The new instance gets the values through its setters, so its ds, alArea and alOrder
			// stay at their defaults.
			account_FundPersonPool.setID(ID);
			account_FundPersonPool.setACCOUNT(ACCOUNT);
			account_FundPersonPool.setCHILDACCOUNT(CHILDACCOUNT);
			account_FundPersonPool.setPASSWORD(PASSWORD);
			account_FundPersonPool.setUSERDFUND(USERDFUND);
			account_FundPersonPool.setFREEZEFUND(FREEZEFUND);
			account_FundPersonPool.setREALFUND(REALFUND);
			account_FundPersonPool.setCURRENCYKIND(CURRENCYKIND);
			account_FundPersonPool.setCONSUMELIMIT(CONSUMELIMIT);
			account_FundPersonPool.setSTATUS(STATUS);
			account_FundPersonPool.setFLAG(FLAG);
			account_FundPersonPool.setREGDATE(REGDATE);
			account_FundPersonPool.setMODIFYDATE(MODIFYDATE);
			account_FundPersonPool.setREMARK(REMARK);
			
			return account_FundPersonPool;
		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Reports whether an enabled row with the current ID exists.
	 */
	public boolean isExisted() throws Exception {
		
		boolean result=true;
		
		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPERSONPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				Map mRow=jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result=false;
			}
			
			return result;
		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns every matching enabled row as new instances, each filled the same way getBase fills
	 * its result. With isWhere false no filter or ORDER BY is added, so all enabled rows come back
	 * in no set order.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception  {
		
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.PASSWORD,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.CURRENCYKIND,a.CONSUMELIMIT,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPERSONPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// The filter and the ordering both depend on the same isWhere flag, so filtering without
		// ordering is not possible here.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);			

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			
			for(int i =0; i<lResultSet.size();i++){
				Map mRow = (Map) lResultSet.get(i);
				Account_FundPersonPool account_FundPersonPool = new Account_FundPersonPool();
				long ACCOUNT, CHILDACCOUNT;
				String PASSWORD, REMARK;
				double USERDFUND, FREEZEFUND, REALFUND, CONSUMELIMIT;
				int CURRENCYKIND, STATUS, FLAG;
				Date REGDATE, MODIFYDATE;
				
				long ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				ACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("ACCOUNT")).longValue();
				CHILDACCOUNT = Util.NullToBigDecimal((BigDecimal)mRow.get("CHILDACCOUNT")).longValue();
				PASSWORD = ((String)mRow.get("PASSWORD"));
				USERDFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("USERDFUND")).doubleValue();
				FREEZEFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("FREEZEFUND")).doubleValue();
				REALFUND = Util.NullToBigDecimal((BigDecimal)mRow.get("REALFUND")).doubleValue();
				CURRENCYKIND = Util.NullToBigDecimal((BigDecimal)mRow.get("CURRENCYKIND")).intValue();
				CONSUMELIMIT = Util.NullToBigDecimal((BigDecimal)mRow.get("CONSUMELIMIT")).doubleValue();
				STATUS = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).intValue();
				FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
				REGDATE = ((Date)mRow.get("REGDATE"));
				MODIFYDATE = ((Date)mRow.get("MODIFYDATE"));
				REMARK = ((String)mRow.get("REMARK"));
				
				account_FundPersonPool.setID(ID);
				account_FundPersonPool.setACCOUNT(ACCOUNT);
				account_FundPersonPool.setCHILDACCOUNT(CHILDACCOUNT);
				account_FundPersonPool.setPASSWORD(PASSWORD);
				account_FundPersonPool.setUSERDFUND(USERDFUND);
				account_FundPersonPool.setFREEZEFUND(FREEZEFUND);
				account_FundPersonPool.setREALFUND(REALFUND);
				account_FundPersonPool.setCURRENCYKIND(CURRENCYKIND);
				account_FundPersonPool.setCONSUMELIMIT(CONSUMELIMIT);
				account_FundPersonPool.setSTATUS(STATUS);
				account_FundPersonPool.setFLAG(FLAG);
				account_FundPersonPool.setREGDATE(REGDATE);
				account_FundPersonPool.setMODIFYDATE(MODIFYDATE);
				account_FundPersonPool.setREMARK(REMARK);
				
				alResult.add(account_FundPersonPool);
			}

		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		
		return alResult;
	}
	
	/**
	 * Counts enabled rows using the same filter as getAll, so with the same isWhere and state it
	 * gives the total that getAll would list.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_ACCOUNT_FUNDPERSONPOOL a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL =  jdbcTemplate.queryForInt(sql);
			
			return TOTAL;

		}
		catch(Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns one page of the rows that getAll(isWhere) would return, reading them through a plain
	 * JDBC connection instead of JdbcTemplate. For example, pageStart 20 with pageSize 10 returns
	 * rows 21 to 30. With pageSize 0, index never equals 0 after it is increased, so every
	 * remaining row is read.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException  {
		
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.ACCOUNT,a.CHILDACCOUNT,a.PASSWORD,a.USERDFUND,a.FREEZEFUND,a.REALFUND,a.CURRENCYKIND,a.CONSUMELIMIT,a.STATUS,a.FLAG,a.REGDATE,a.MODIFYDATE,a.REMARK";
		sql = sql + " FROM BIZ_ACCOUNT_FUNDPERSONPOOL a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);	
		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			conn = ds.getConnection();
			// A scrollable result set is needed so that absolute() can jump straight to pageStart.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// absolute(pageStart) puts the cursor on row pageStart, and the rs.next() that
				// follows moves to the row after it, so pageStart counts the rows to skip. With a
				// value of 0 or less, this is skipped and reading starts at the first row.
				rs.absolute(pageStart);
			}
			index = 0;
			while (rs.next()) {
				Account_FundPersonPool account_FundPersonPool = new Account_FundPersonPool(); 
				long ACCOUNT, CHILDACCOUNT;
				String PASSWORD, REMARK;
				double USERDFUND, FREEZEFUND, REALFUND, CONSUMELIMIT;
				int CURRENCYKIND, STATUS, FLAG;
				Date REGDATE, MODIFYDATE;
				
				// getLong, getDouble and getInt give 0 for SQL NULL, and getTimestamp returns a
				// Timestamp, which is a Date.
				long ID = rs.getLong("ID");
				ACCOUNT = rs.getLong("ACCOUNT");
				CHILDACCOUNT = rs.getLong("CHILDACCOUNT");
				PASSWORD = rs.getString("PASSWORD");
				USERDFUND = rs.getDouble("USERDFUND");
				FREEZEFUND = rs.getDouble("FREEZEFUND");
				REALFUND = rs.getDouble("REALFUND");
				CURRENCYKIND = rs.getInt("CURRENCYKIND");
				CONSUMELIMIT = rs.getDouble("CONSUMELIMIT");
				STATUS = rs.getInt("STATUS");
				FLAG = rs.getInt("FLAG");
				REGDATE = rs.getTimestamp("REGDATE");
				MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				REMARK = rs.getString("REMARK");
				
				
				account_FundPersonPool.setID(ID);
				account_FundPersonPool.setACCOUNT(ACCOUNT);
				account_FundPersonPool.setCHILDACCOUNT(CHILDACCOUNT);
				account_FundPersonPool.setPASSWORD(PASSWORD);
				account_FundPersonPool.setUSERDFUND(USERDFUND);
				account_FundPersonPool.setFREEZEFUND(FREEZEFUND);
				account_FundPersonPool.setREALFUND(REALFUND);
				account_FundPersonPool.setCURRENCYKIND(CURRENCYKIND);
				account_FundPersonPool.setCONSUMELIMIT(CONSUMELIMIT);
				account_FundPersonPool.setSTATUS(STATUS);
				account_FundPersonPool.setFLAG(FLAG);
				account_FundPersonPool.setREGDATE(REGDATE);
				account_FundPersonPool.setMODIFYDATE(MODIFYDATE);
				account_FundPersonPool.setREMARK(REMARK);
				
				alResult.add(account_FundPersonPool);
				index++;
				// Stops after pageSize rows, so the rest of the result is never read.
				if (index == pageSize) break;
			}
		} 
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally{
			// Each close has its own try, so a failure closing the statement does not keep the
			// connection from being closed, and errors during cleanup are dropped.
			try {
				if(stmt!=null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn != null){
					conn.close();
					conn = null;
				}
			} 
			catch (Exception e) {
			}
		}

		return alResult;
	}
	
	/**
	 * Builds the extra AND clauses for the list and count queries; with isWhere false it returns
	 * an empty string. A non-zero ID narrows the result to that single row.
	 */
	private String getWhereSql(boolean isWhere)
	{
		String subsql="";
		if(isWhere)
		{
	    	if(ID!=0)
	    		subsql=subsql+" AND a.ID = " + ID + " ";

	    	String strIN="";
	    	for(int i=0;i<alArea.size();i++)
	    	{
	    		// Each entry matches REMARK either exactly or as the start of a '|'-separated
	    		// value. The entry is pasted into the SQL as it is, without passing through
	    		// Util.filter.
	    		strIN=strIN+"( a.REMARK = '" + alArea.get(i) + "' ";
	    		strIN=strIN+" OR a.REMARK LIKE '" + alArea.get(i) + "|%') ";
	    		strIN=strIN+" OR ";
	    	}
	    	    	
	    	if(alArea.size()>0)
	    	{
	    		// Cuts the last three characters from the trailing " OR " and keeps its leading
	    		// space. For entries X and Y the clause is AND (( a.REMARK = 'X' OR a.REMARK LIKE
	    		// 'X|%') OR ( a.REMARK = 'Y' OR a.REMARK LIKE 'Y|%')).
	    		strIN=strIN.substring(0,strIN.length()-3);
	    		subsql=subsql+" AND (" + strIN + ")";
	    	}
		}
		
    	return subsql;

	}
	/**
	 * Builds the ORDER BY clause only when isWhere is true. The caller appends it after the WHERE
	 * clauses, so it must come last.
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql="";
		if(isWhere)
		{	
	    	String strOrder = " ORDER BY ";
	    	for(int i=0;i<alOrder.size();i++)
    			strOrder = strOrder + " " + alOrder.get(i) + ", ";
	    	
	    	// With entries "a.STATUS" and "a.ID DESC", the trailing ", " is removed and the result
	    	// is ORDER BY a.STATUS, a.ID DESC. With no entries, the default is newest ID first.
	    	if(alOrder.size()>0)
	    	{
	    		strOrder=strOrder.substring(0,strOrder.length()-2);
	    		subsql=subsql+"  " + strOrder + " ";
	    	}
	    	else
				subsql=subsql+"  " + strOrder + " a.ID DESC ";

		}
    	return subsql;
	}

	// hides the password literal before a statement is written to the log
	private String maskPassword(String text)
	{
		// The password is filtered the same way add and update filter it, so the text searched for
		// matches the literal that was actually put into the SQL.
		String filtered = Util.filter(PASSWORD);
		// A null statement, or a password that filters to empty, returns the text unchanged, which
		// avoids replacing every empty quoted literal '' in the statement.
		if(text == null || filtered == null || filtered.length() == 0)
			return text;
		// Only the quoted form is replaced, so a password of abc turns PASSWORD = 'abc' into
		// PASSWORD = '***' but leaves an unquoted abc elsewhere as it is.
		return text.replace("'" + filtered + "'", "'***'");
	}

	public long getID() {
		return ID;
	}	
	
	public void setID(long ID) {
		this.ID = ID;
	}
	
	public long getACCOUNT() {
		return ACCOUNT;
	}	
	
	public void setACCOUNT(long ACCOUNT) {
		this.ACCOUNT = ACCOUNT;
	}
	
	public long getCHILDACCOUNT() {
		return CHILDACCOUNT;
	}	
	
	public void setCHILDACCOUNT(long CHILDACCOUNT) {
		this.CHILDACCOUNT = CHILDACCOUNT;
	}
	
	public String getPASSWORD() {
		return PASSWORD;
	}	
	
	public void setPASSWORD(String PASSWORD) {
		this.PASSWORD = PASSWORD;
	}
	
	public double getUSERDFUND() {
		return USERDFUND;
	}	
	
	public void setUSERDFUND(double USERDFUND) {
		this.USERDFUND = USERDFUND;
	}
	
	public double getFREEZEFUND() {
		return FREEZEFUND;
	}	
	
	public void setFREEZEFUND(double FREEZEFUND) {
		this.FREEZEFUND = FREEZEFUND;
	}
	
	public double getREALFUND() {
		return REALFUND;
	}	
	
	public void setREALFUND(double REALFUND) {
		this.REALFUND = REALFUND;
	}
	
	public int getCURRENCYKIND() {
		return CURRENCYKIND;
	}	
	
	public void setCURRENCYKIND(int CURRENCYKIND) {
		this.CURRENCYKIND = CURRENCYKIND;
	}
	
	public double getCONSUMELIMIT() {
		return CONSUMELIMIT;
	}	
	
	public void setCONSUMELIMIT(double CONSUMELIMIT) {
		this.CONSUMELIMIT = CONSUMELIMIT;
	}
	
	public int getSTATUS() {
		return STATUS;
	}	
	
	public void setSTATUS(int STATUS) {
		this.STATUS = STATUS;
	}
	
	public int getFLAG() {
		return FLAG;
	}	
	
	public void setFLAG(int FLAG) {
		this.FLAG = FLAG;
	}
	
	public Date getREGDATE() {
		return REGDATE;
	}	
	
	public void setREGDATE(Date REGDATE) {
		this.REGDATE = REGDATE;
	}
	
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}	
	
	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}
	
	public String getREMARK() {
		return REMARK;
	}	
	
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}
	
	public int getENABLED() {
		return ENABLED;
	}	
	
	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	
}
