/*
 * Maps rows of the BIZ_PARTNER_ATTACHMENT table to and from instances of this class, where one
 * object holds the row values and also runs the queries. Callers set a DataSource with setDs, fill
 * the column fields through setters, then call add, update, delete or a read. Each call builds its
 * SQL into the shared sql field and runs it through a new JdbcTemplate or, for paging, a plain
 * JDBC connection. Reads that return rows build new Partner_Attachment objects and leave this one
 * unchanged. Delete only clears ENABLED, every read keeps only rows with ENABLED = 1, and failures
 * are logged with the current SQL and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Partner_Attachment {
	
	private static LogUtil logUtil = LogUtil.getInstance(Partner_Attachment.class);
	
	/**
	 * Must be set through setDs before any database method is called, because every method builds
	 * its JdbcTemplate or connection from it.
	 */
	private DataSource ds=null; //数据连接

	private ArrayList alArea = new ArrayList(); //参与检索的查询域
	/**
	 * Holds raw ORDER BY terms, which getOrderSql joins only when isWhere is true; an empty list
	 * falls back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();//排序条件
	/**
	 * Holds the statement most recently built by any method, so the catch blocks can log the SQL
	 * that failed.
	 */
	private String sql = "";
	private boolean debug = false;
	
	/**
	 * Column values of one row; ID is the key used by update, delete, getBase and isExisted.
	 */
	private long ID;
	private long PARTNERID;
	private String FILENAME;
	private String FILEPATH;
	private int FILETYPE;
	private int STATUSID;
	private String FILEDESC;
	private String REMARK;
	private int ENABLED;
	
	public ArrayList getAlArea() {
		return alArea;
	}
	
	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}
	
	public ArrayList getAlOrder() {
		return alOrder;
	}
	
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}
	
	public DataSource getDs() {
		return ds;
	}
	
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	
	public int getENABLED() {
		return ENABLED;
	}
	
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}
	
	public String getREMARK() {
		return REMARK;
	}
	
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	
	/**
	 * Takes the next value of BIZ_PARTNER_ATTACHMENT_SEQ through Oracle's dual table. add does not
	 * generate keys, so call this and pass the result to setID first. Each call uses up one value,
	 * so two calls give two different IDs.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_PARTNER_ATTACHMENT_SEQ.nextval from dual ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);		
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 增加
	 */
	public void add() {
		// ENABLED is not in the column list, so whether the new row shows up in the reads, which
		// require ENABLED = 1, depends on the table's default for that column.
		sql = "INSERT INTO BIZ_PARTNER_ATTACHMENT(ID, PARTNERID, FILENAME, FILEPATH, FILETYPE, STATUSID, FILEDESC, REMARK) ";
		sql = sql + " VALUES(?, ?, ?, ?, ?, ?, ?, ?) ";
		// The values must follow the same order as the eight placeholders in the column list
		// above.
		Object[] params = new Object[] {
			new Long(ID), new Long(PARTNERID), FILENAME, FILEPATH,
			new Integer(FILETYPE), new Integer(STATUSID), FILEDESC, REMARK };
		try{						
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);					
			if (isDebug()) {logUtil.debug(sql);}
			jdbcTemplate.update(sql, params);	
		}catch(Exception e){
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}			 
	}
	/**
	 * 更新
	 */
	public void update() {
		// Writes all six data columns from the current fields, so a field left unset overwrites
		// its column with null or 0. PARTNERID and ENABLED are not changed.
		sql=" UPDATE BIZ_PARTNER_ATTACHMENT SET ";
		sql=sql +	"FILENAME=?, " + 	
					"FILEPATH=?, " + 	
					"FILETYPE=?, " + 	
					"STATUSID=?, " + 	
					"FILEDESC=?, " + 	
					"REMARK=? ";
		sql=sql +  " WHERE ID = ? ";
		// ID comes last because it binds to the WHERE placeholder that follows the six SET values.
		Object[] params = new Object[] {
			FILENAME, FILEPATH, new Integer(FILETYPE), new Integer(STATUSID),
			FILEDESC, REMARK, new Long(ID) };
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {logUtil.debug(sql);}
			jdbcTemplate.update(sql, params);	
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));
		}		
	}
	/**
	 * 删除
	 */
	public void delete() {
		// Soft delete: the row stays in the table with ENABLED = 0, which hides it from getBase,
		// isExisted, getAll and getAllCount.
		sql=" UPDATE BIZ_PARTNER_ATTACHMENT SET ";
		sql=sql + " ENABLED = 0 ";
		sql=sql +  " WHERE ID = " + ID  ;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {logUtil.debug(sql);}						
			jdbcTemplate.update(sql);
		} catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));
		} 
	}
	
	/**
	 * 向外界返回本类实体
	 */
	public Partner_Attachment getBase() throws Exception{
		// queryForMap expects exactly one row, so a missing or disabled ID ends in
		// NavigateException rather than a null return.
		sql=" SELECT a.ID, a.PARTNERID, a.FILENAME, a.FILEPATH, a.FILETYPE, a.STATUSID, a.FILEDESC, a.REMARK ";
		sql=sql + " FROM BIZ_PARTNER_ATTACHMENT a ";
		sql=sql + " WHERE a.ENABLED = 1 ";
		sql=sql + " AND a.ID = " + ID;
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);		
			if(isDebug()){logUtil.debug(sql);}
			Map mRow = jdbcTemplate.queryForMap(sql);
	
			// The new object has no DataSource, so it cannot run queries until setDs is called on
			// it.
			Partner_Attachment attach = new Partner_Attachment();	
			// Numeric columns come out of the row map as BigDecimal and are narrowed to long or
			// int.
			attach.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			attach.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
			attach.setFILENAME(Util.NullToString((String) mRow.get("FILENAME")));
			attach.setFILEPATH(Util.NullToString((String) mRow.get("FILEPATH")));
			attach.setFILETYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("FILETYPE")).intValue());
			attach.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			attach.setFILEDESC(Util.NullToString((String) mRow.get("FILEDESC")));
			attach.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			
			return attach;
			
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));					
		}
	}
	/**
	 * Returns true when exactly one enabled row has this ID.
	 */
	public boolean isExisted() throws Exception{
		boolean result = true;
		sql=" SELECT a.ID ";
		sql=sql + " FROM BIZ_PARTNER_ATTACHMENT a ";
		sql=sql + " WHERE a.ENABLED = 1 ";
		sql=sql + " AND a.ID = " + ID;
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()){logUtil.debug(sql);}
			
			// Spring's queryForMap throws IncorrectResultSizeDataAccessException when the row
			// count is not one. Only that case becomes false; any other failure is rethrown below
			// as NavigateException.
			try {
				jdbcTemplate.queryForMap(sql);				
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}			
			return result;						 
					
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));					
		}
	}
	
	/**
	 * 取得List
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{						
		// isWhere turns on both the FILENAME filter and the ORDER BY clause. With false, all
		// enabled rows come back in the database's own order.
		ArrayList alResult = new ArrayList();
		sql=" SELECT a.ID, a.PARTNERID, a.FILENAME, a.FILEPATH, a.FILETYPE, a.STATUSID, a.FILEDESC, a.REMARK ";
		sql=sql + " FROM BIZ_PARTNER_ATTACHMENT a ";
		sql=sql + " WHERE a.ENABLED = 1 ";
		// getWhereSql and getWhereParams test the same condition, so each placeholder added here
		// has one matching value in the argument array.
		sql=sql + this.getWhereSql(isWhere);
		sql=sql + this.getOrderSql(isWhere);
		
		try {			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);		
			if (isDebug()) {logUtil.debug(sql);}
			List lResultSet= jdbcTemplate.queryForList(sql, this.getWhereParams(isWhere));	
								
			for (int i = 0; i < lResultSet.size(); i++) {				
				Map mRow = (Map)lResultSet.get(i);			
				Partner_Attachment attach = new Partner_Attachment();
				attach.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				attach.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
				attach.setFILENAME(Util.NullToString((String) mRow.get("FILENAME")));
				attach.setFILEPATH(Util.NullToString((String) mRow.get("FILEPATH")));
				attach.setFILETYPE(Util.NullToBigDecimal((BigDecimal)mRow.get("FILETYPE")).intValue());
				attach.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				attach.setFILEDESC(Util.NullToString((String) mRow.get("FILEDESC")));
				attach.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				alResult.add(attach);
			}			
			return alResult;			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 取得查询结果总数
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		// Uses the same filter as getAll(isWhere) but no ordering, so the total matches the size
		// of that list.
		sql= " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PARTNER_ATTACHMENT a ";
		sql= sql + " WHERE 1=1 ";
		sql= sql + " AND ENABLED = 1  ";
		sql= sql + this.getWhereSql(isWhere);
				
		try {	
			
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);	
			if (isDebug()){logUtil.debug(sql);}
			
			int TOTAL = jdbcTemplate.queryForInt(sql, this.getWhereParams(isWhere));					
			return TOTAL;						
								
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}



	/**
	 * 分页取得list
	 * @param pageSize 每次获取的记录数
	 * @param pageStart 开始记录位置
	 * @throws NavigateException
	 */
	public ArrayList getAll(boolean isWhere,int pageSize, int pageStart)  throws NavigateException {
		// Returns up to pageSize rows that follow row pageStart of the filtered, ordered result.
		// For example, pageStart 20 and pageSize 10 give rows 21 to 30, and a pageSize of 0 or
		// less returns every row after pageStart.
		ArrayList alResult = new ArrayList();		
		sql=" SELECT a.ID, a.PARTNERID, a.FILENAME, a.FILEPATH, a.FILETYPE, a.STATUSID, a.FILEDESC, a.REMARK ";
		sql=sql + " FROM BIZ_PARTNER_ATTACHMENT a ";
		sql=sql + " WHERE a.ENABLED = 1 ";
		sql=sql + this.getWhereSql(isWhere);
		sql=sql + this.getOrderSql(isWhere);		
		
		PreparedStatement stmt=null; 	
		Connection conn=null;
		
		try {							
			conn = ds.getConnection();
			// A scroll-insensitive result set is needed because absolute, below, jumps straight to
			// a row position.
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			Object[] params = this.getWhereParams(isWhere);
			for (int i = 0; i < params.length; i++) {
				stmt.setObject(i + 1, params[i]);
			}
			ResultSet rs = stmt.executeQuery();		
			// This is only a hint to the driver about how many rows to fetch per round trip; the
			// loop below enforces the page limit.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) puts the cursor on that 1-based row, so the first next() reads
			// row pageStart + 1. With pageStart 0 the cursor stays before the first row.
			if(pageStart>0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}				
				
			// The size check comes before rs.next(), so the cursor is not moved past the last row
			// of the page.
			while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
				Partner_Attachment attach = new Partner_Attachment();
				// Unlike the other reads, values come straight from the JDBC getters, which give 0
				// for a NULL number and null for a NULL string.
				attach.setID(rs.getLong("ID"));
				attach.setPARTNERID(rs.getLong("PARTNERID"));
				attach.setFILENAME(rs.getString("FILENAME"));
				attach.setFILEPATH(rs.getString("FILEPATH"));
				attach.setFILETYPE(rs.getInt("FILETYPE"));
				attach.setSTATUSID(rs.getInt("STATUSID"));
				attach.setFILEDESC(rs.getString("FILEDESC"));	
				attach.setREMARK(rs.getString("REMARK"));
				alResult.add(attach);
			}			
					
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally{				
			try{
				if(stmt!=null){stmt.close();}
			} catch (Exception ex1) {
			}
			try {
				if(conn!=null){conn.close();conn=null;}
			}catch(Exception e){}				
		}	
		return alResult;
	}
  
	/**
	 * Adds a FILENAME equality test only when isWhere is true and FILENAME is neither null nor
	 * empty; otherwise it returns an empty string.
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";		
		
		if(isWhere){
			if(FILENAME !=null && !FILENAME.equals("")){
				subsql = subsql + " AND a.FILENAME = ? ";
			}						
		}
		return subsql;		
	}
	
	/**
	 * Must stay in step with getWhereSql: one value per placeholder, in the same order.
	 */
	private Object[] getWhereParams(boolean isWhere){
		List params = new ArrayList();
		if(isWhere){
			if(FILENAME !=null && !FILENAME.equals("")){
				params.add(FILENAME);
			}
		}
		return params.toArray();
	}
	
	/**
	 * With alOrder holding "a.FILENAME" and "a.ID DESC", the loop builds " ORDER BY  a.FILENAME,
	 * a.ID DESC, " and the substring drops the final ", ". With an empty list the clause becomes
	 * ORDER BY a.ID DESC.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";		
		if(isWhere){
			String strOrder=" ORDER BY ";
			for (int i=0;i < alOrder.size(); i++) {
				strOrder = strOrder + " " + alOrder.get(i) + ", ";							
			}
			if(alOrder.size()>0){					
				strOrder=strOrder.substring(0,strOrder.length()-2);	
				subsql = subsql + "  "+strOrder+" ";
			} else {
				subsql = subsql + "  "+strOrder+" a.ID DESC ";
			}
		}
		return subsql;
	}


	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getFILEDESC() {
		return FILEDESC;
	}

	public void setFILEDESC(String filedesc) {
		FILEDESC = filedesc;
	}

	public String getFILENAME() {
		return FILENAME;
	}

	public void setFILENAME(String filename) {
		FILENAME = filename;
	}

	public String getFILEPATH() {
		return FILEPATH;
	}

	public void setFILEPATH(String filepath) {
		FILEPATH = filepath;
	}

	public int getFILETYPE() {
		return FILETYPE;
	}

	public void setFILETYPE(int filetype) {
		FILETYPE = filetype;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}
	
	/**
	 * 单元测试
	 */
	public static void testUnit(String[] avgs) throws Exception {
		// Runs add, getBase, isExisted, update, two more adds, the list and count reads, and
		// delete in turn on one instance, using a DBConnEX data source.
		DBConnEX ds = new DBConnEX();				

		Partner_Attachment unit = new Partner_Attachment();		
		unit.setDs(ds);
		unit.setDebug(true);
		
		unit.setID(unit.getIDSEQ());  
		unit.setPARTNERID(1L); 
		unit.setFILENAME("name"); 
		unit.setFILEPATH("path"); 
		unit.setFILETYPE(1); 
		unit.setSTATUSID(1); 
		unit.setFILEDESC("desc"); 
		unit.setREMARK("1");		
		unit.add();	
		logUtil.debug("成功结束测试add方法");
		
		if(unit.getBase()!=null){logUtil.debug("成功结束测试getBase方法");}else{logUtil.debug("失败结束测试getBase方法");}
		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");
		
		unit.setFILENAME("name2"); 		
		unit.update();
		logUtil.debug("成功结束测试update方法");
		
		// Each new sequence value gives the next add a fresh key, so the same field values are
		// inserted again with FILENAME now set to name2.
		unit.setID(unit.getIDSEQ()); 
		unit.add();
		unit.setID(unit.getIDSEQ());  
		unit.add();		
		
		// These checks match 3 only when the table held no other enabled rows beforehand; a
		// mismatch logs nothing instead of failing.
		if(unit.getAll(false).size()==3){logUtil.debug("getAll(false)查询结果正确");}		
		if(unit.getAllCount(false)==3){logUtil.debug("getAllCount(false)查询结果正确");}		
		logUtil.debug("成功结束测试查询方法");
		
		// Disables only the last inserted row, since ID now holds the third sequence value.
		unit.delete();	
		logUtil.debug("成功结束测试删除方法");
		
	}
}
