/*
 * Maps rows of BIZ_PORTAL_SURVEYOPTION, the options of a survey question, and also runs the SQL
 * that reads and writes them. A caller sets the DataSource and the fields on one instance and then
 * calls a method; each method builds its SQL from those current field values and runs it through a
 * new JdbcTemplate or a raw JDBC statement. Read methods return fresh instances filled from the
 * rows, leaving the calling instance's row fields unchanged. Removal only clears ENABLED, and
 * every read filters on ENABLED = 1. Failures are logged with the SQL text and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.portal.survey;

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

public class Portal_SurveyOption {
     private static LogUtil logUtil = LogUtil.getInstance(Portal_SurveyOption.class);
	 private DataSource ds= null;
     private ArrayList alArea = new ArrayList();//按区域查询
     /**
      * Each entry is pasted as-is into the ORDER BY clause that getOrderSql builds, so it must be
      * a ready SQL fragment such as "a.ID DESC".
      */
     private ArrayList alOrder = new ArrayList(); //按排序字段查询
     /**
      * Holds the last statement built by most methods so the catch blocks can log it; every call
      * overwrites it, so one instance should not run two queries at once.
      */
     private String sql="";
     private long ID; // 标识 主键
     private long SUBJECTID; // 对应问题 主键
     private String OPTIONVALUE; // 选项
     private String OPTIONPIC; // 选项图片名
     private long CLICKTIMES; // 点击次数
     private String REMARK;
     private int ENABLED; // 是否有效
     private long PERCENT; // 百分比
     private long ORDERBY; // 排序字段
     private int VOTETYPE; //问题类型

    public int getVOTETYPE() {
		return VOTETYPE;
	}

	public void setVOTETYPE(int votetype) {
		VOTETYPE = votetype;
	}

	/**
	 * 插入时候获取序列
	 */
	public long getIDSEQ()
	{
	    // Oracle sequence read through dual. add() does not call this itself, so a caller must
	    // store the value with setID before inserting.
	    sql =" select BIZ_PORTAL_SURVEYOPTION_SEQ.nextval from dual ";
	    try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;//返回序列值
		}
		catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 插入记录
	 */
	public void add() throws Exception
    {
	    // ID, SUBJECTID, ORDERBY and CLICKTIMES are concatenated into the text, while the three
	    // string columns use placeholders. ENABLED is not in the column list, so reads only see
	    // the new row if that column ends up as 1.
	    sql =" INSERT INTO BIZ_PORTAL_SURVEYOPTION(ID,SUBJECTID,OPTIONVALUE,OPTIONPIC,";
	    sql =sql+" ORDERBY,CLICKTIMES,REMARK)";
	    sql =sql+" VALUES( ";
	    sql =sql+ID+" , ";
	    sql =sql+" "+SUBJECTID+",";
	    sql =sql+" ?, ";
	    sql =sql+" ?, ";
	    sql =sql+" "+ORDERBY+", ";
	    sql =sql+" "+CLICKTIMES+", ";
	    sql =sql+" ? ";
	    sql =sql+" )";
	    try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The array order must match the placeholder order: OPTIONVALUE, OPTIONPIC, then
			// REMARK.
			jdbcTemplate.update(sql, new Object[] { OPTIONVALUE, OPTIONPIC, REMARK });
	    }
	    catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
    }
	/**
	 * 删除记录
	 */
	public void delete() throws Exception
	{
		// Soft delete: the row stays in the table but drops out of every read here, since they all
		// require ENABLED = 1.
		sql =" UPDATE BIZ_PORTAL_SURVEYOPTION SET ";
		sql =sql+" ENABLED = 0 ";
		sql =sql+" WHERE 1=1 ";
		sql =sql+" AND ID = "+ID+" ";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 更新记录
	 */
	public void update() throws Exception
    {
	    // SUBJECTID and CLICKTIMES are left untouched, so an update can neither move an option to
	    // another question nor reset its votes.
	    sql =" UPDATE BIZ_PORTAL_SURVEYOPTION SET ";
	    sql =sql+" OPTIONVALUE = ?, ";
	    sql =sql+" OPTIONPIC = ?, ";
	    sql =sql+" ORDERBY = "+ORDERBY+", ";
	    sql =sql+" REMARK = ? ";
	    sql =sql+" WHERE 1=1 ";
	    sql =sql+" AND ID = "+ID+" ";
	    try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { OPTIONVALUE, OPTIONPIC, REMARK });
	    }
	    catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
    }
	/**
	 * 更新点击次数
	 */
	public void updateClick() throws Exception {
	  // Uses a local sql, so the shared field keeps the previous statement. The increment is done
	  // in the database, so two clicks landing together are both counted. ENABLED is not checked.
	  String sql = " UPDATE BIZ_PORTAL_SURVEYOPTION SET ";
	  sql = sql + " CLICKTIMES = CLICKTIMES + 1 ";
	  sql = sql + " WHERE ID = " + ID ;
	  try {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
		jdbcTemplate.update(sql);
	  } catch (Exception e) {
		logUtil.error(sql,e);
		throw new NavigateException(Util.getErrorMsg(e));
	  }
	}
	/**
	 * 获取基本数据
	 */
	public Portal_SurveyOption getBase() throws Exception
    {
	    Portal_SurveyOption surveyOption = null;
	    // An ID of 0 returns null without querying; any other ID that matches no enabled row makes
	    // queryForMap throw, which is rethrown, not turned into null.
	    if (ID == 0) {
		   return surveyOption;
	    }
	    sql =" SELECT a.ID,a.SUBJECTID,a.OPTIONVALUE,a.OPTIONPIC,a.ORDERBY,a.CLICKTIMES,a.REMARK ";
	    sql =sql+" FROM BIZ_PORTAL_SURVEYOPTION a ";
	    sql =sql+" WHERE 1=1 ";
	    sql =sql+" AND a.ENABLED = 1  ";
	    sql =sql+" AND a.ID = "+ID+" ";
	    try{
    		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			surveyOption = new Portal_SurveyOption();
			// The casts expect numeric columns to come back as BigDecimal; any other type throws
			// ClassCastException and ends in the catch below. VOTETYPE is not selected here, so it
			// stays 0.
			surveyOption.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue());
			surveyOption.setSUBJECTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SUBJECTID")).longValue());
			surveyOption.setOPTIONVALUE((String) mRow.get("OPTIONVALUE"));
			surveyOption.setOPTIONPIC((String) mRow.get("OPTIONPIC"));
			surveyOption.setORDERBY(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ORDERBY")).longValue());
			surveyOption.setCLICKTIMES(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CLICKTIMES")).longValue());
			surveyOption.setREMARK((String) mRow.get("REMARK"));
	    }
	    catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	    return surveyOption;
	}
	/**
	 * 根据投票主题id返回所有选项集合
	 */
	public ArrayList getAllFromSubject(long SUBJECTID) throws Exception
	{
		// Uses the SUBJECTID argument, not the field. The inner join drops options whose question
		// row is missing. If nothing matches, the list is empty.
		ArrayList alResult = new ArrayList();
		Portal_SurveyOption surveyOption = null;
		           
		sql =" SELECT a.ID,a.SUBJECTID,a.OPTIONVALUE,a.OPTIONPIC,a.ORDERBY,a.CLICKTIMES,a.REMARK,b.VOTETYPE ";
		sql =sql+" FROM BIZ_PORTAL_SURVEYOPTION a ";
		sql =sql+" JOIN BIZ_PORTAL_SURVEYSUBJECT b ON a.SUBJECTID=b.ID";
		sql =sql+" WHERE a.ENABLED = 1  ";		
		sql =sql+" AND a.SUBJECTID = "+SUBJECTID+" ";	  
		sql =sql+" ORDER BY a.ORDERBY ";
		 
		try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++) {
			  Map mRow = ((Map)lResultSet.get(i));
			  surveyOption = new Portal_SurveyOption();
			  surveyOption.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue());
			  surveyOption.setSUBJECTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SUBJECTID")).longValue());
			  surveyOption.setOPTIONVALUE((String) mRow.get("OPTIONVALUE"));
			  surveyOption.setOPTIONPIC((String) mRow.get("OPTIONPIC"));
			  surveyOption.setORDERBY(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ORDERBY")).longValue());
			  surveyOption.setCLICKTIMES(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CLICKTIMES")).longValue());
			  surveyOption.setREMARK((String) mRow.get("REMARK"));	
			  surveyOption.setVOTETYPE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("VOTETYPE")).intValue());
			  alResult.add(surveyOption);
			}
			return alResult;//返回数据集合
	    }
	    catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 返回所有记录的集合
	 * isWhere -- 是否添加where条件以及排序 true 是 false 否 
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
    {
	    ArrayList alResult = new ArrayList();
	    Portal_SurveyOption surveyOption = null;
	               
	    sql =" SELECT a.ID,a.SUBJECTID,a.OPTIONVALUE,a.OPTIONPIC,a.ORDERBY,a.CLICKTIMES,a.REMARK,b.VOTETYPE ";
	    sql =sql+" FROM BIZ_PORTAL_SURVEYOPTION a ";
	    sql =sql+" JOIN BIZ_PORTAL_SURVEYSUBJECT b ON a.SUBJECTID=b.ID";
	    sql =sql+" WHERE 1=1 ";
	    sql =sql+" AND a.ENABLED = 1  ";		
	    // When isWhere is true and SUBJECTID is non-zero, the result is limited to that question;
	    // otherwise every enabled option is returned.
	    sql =sql+getWhereSql(isWhere);
	    sql =sql+getOrderSql(isWhere);
	    
	    try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++) {
			  Map mRow = ((Map)lResultSet.get(i));
			  surveyOption = new Portal_SurveyOption();
			  surveyOption.setID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ID")).longValue());
			  surveyOption.setSUBJECTID(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("SUBJECTID")).longValue());
			  surveyOption.setOPTIONVALUE((String) mRow.get("OPTIONVALUE"));
			  surveyOption.setOPTIONPIC((String) mRow.get("OPTIONPIC"));
			  surveyOption.setORDERBY(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("ORDERBY")).longValue());
			  surveyOption.setCLICKTIMES(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("CLICKTIMES")).longValue());
			  surveyOption.setREMARK((String) mRow.get("REMARK"));	
			  surveyOption.setVOTETYPE(Util.NullToBigDecimal((java.math.BigDecimal) mRow.get("VOTETYPE")).intValue());
			  alResult.add(surveyOption);
			}
			return alResult;//返回数据集合
	    }
	    catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
    }
	/**
	 * 返回所有记录的集合 并分页
	 * isWhere -- 是否添加where条件以及排序 true 是 false 否 
	 * pageSize -- 每页显示的纪录数
	 * pageStart -- 本页开始的记录数
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws Exception
    {
	    ArrayList vResult =new ArrayList();     
	    // Unlike the unpaged getAll there is no join, so VOTETYPE stays 0 on these results.
	    sql=" SELECT a.ID,a.SUBJECTID,a.OPTIONVALUE,a.OPTIONPIC,a.ORDERBY,a.CLICKTIMES,a.REMARK ";
	    sql=sql+" FROM BIZ_PORTAL_SURVEYOPTION a ";
	    sql=sql+" WHERE 1=1 ";
	    sql=sql+" AND a.ENABLED = 1  ";		
	    sql=sql+getWhereSql(isWhere);
	    sql=sql+getOrderSql(isWhere);
	    
	    Connection conn = null;
	    Statement stmt = null;
	    
	    try{
    		conn = ds.getConnection();
     		// A scrollable result set is needed so absolute() can jump straight to the start of
     		// the page.
     		stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
     		// 执行SQL语句
			ResultSet rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
	        if (pageStart > 0) {
	          rs.setFetchDirection (ResultSet.FETCH_FORWARD);
	          // absolute(n) puts the cursor on row n, so the first next() reads row n+1. With
	          // pageSize 10 and pageStart 20, rows 21 to 30 are returned; pageStart 0 skips the
	          // jump and starts at row 1.
	          rs.absolute (pageStart);
      		}
      	
      		// 循环
      		Portal_SurveyOption surveyOption = null;
	  		// Stops after pageSize rows or at the end of the data; pageSize 0 returns an empty
	  		// list. getLong gives 0 for SQL NULL columns.
	  		while (vResult.size() < pageSize && rs.next()) {	
	  	  		surveyOption = new Portal_SurveyOption();
	  	  		surveyOption.setID(rs.getLong("ID"));
	  	  		surveyOption.setSUBJECTID(rs.getLong("SUBJECTID"));
	  	  		surveyOption.setOPTIONVALUE(rs.getString("OPTIONVALUE"));
	  	  		surveyOption.setOPTIONPIC(rs.getString("OPTIONPIC"));
	  	  		surveyOption.setORDERBY(rs.getLong("ORDERBY"));
	  	  		surveyOption.setCLICKTIMES(rs.getLong("CLICKTIMES"));
	  	  		surveyOption.setREMARK(rs.getString("REMARK"));	      		
	  	  		vResult.add(surveyOption);
  	  		}
  	  		return vResult; // 返回结果
    	}
    	catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
    	finally{
      		// Closes the statement before its connection; errors while closing are swallowed so
      		// they cannot replace the result or the exception already in flight.
      		try{
      	    	if (stmt != null) stmt.close();
      		} catch (Exception ex1) {
      		}
      		try {
      	    	if (conn != null)
      	        {
      	    		conn.close();
      	    		conn = null;
      	        }
      		}
			catch(Exception e){}
    	}
    }
	/**
	 * 判断记录是否存在
	 */
	public boolean isExisted() throws Exception
    {
	    // ID 0 counts as not existing and is never queried.
	    if (ID == 0) {
	      return false;
	    }
	    
	    sql =" SELECT ID FROM BIZ_PORTAL_SURVEYOPTION ";
	    sql =sql+" WHERE 1=1 ";
	    sql =sql+" AND ENABLED = 1  ";
	    sql =sql+" AND ID = "+ID+" ";
	    boolean result=true;
	    try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				// queryForMap accepts exactly one row. Zero rows throw
				// IncorrectResultSizeDataAccessException, giving false, and so does more than one.
				// Any other failure reaches the outer catch.
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException e){
				result=false;
			}
 			return result;
	    }
	    catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 判断记录是否存在对应选项值
	 */
	public boolean isExistedLogic() throws Exception
    {
	    boolean result=true;
	    
	    sql =" SELECT a.ID ";
	    sql =sql+" FROM BIZ_PORTAL_SURVEYOPTION a ";
	    sql =sql+" WHERE a.ENABLED = 1 ";		
	    // Looks for a different enabled option under the same question with the same text;
	    // excluding this.ID keeps a record from matching itself when it is edited.
	    sql =sql+" AND a.OPTIONVALUE = ? AND a.SUBJECTID="+this.SUBJECTID+" AND a.ID<>"+this.ID;
	    try{
       		
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql, new Object[] { this.OPTIONVALUE });
			}catch(IncorrectResultSizeDataAccessException e){
				// No exception means exactly one other row matched, so the result stays true.
				// getActualSize 0 means none matched (false); 2 or more means duplicates already
				// exist (true).
				result=e.getActualSize() > 1;
			}
 			return result;
	    }
	    catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 获得记录的总数
	 * isWhere -- 是否添加where条件 true 是 false 否 
	 */
	public int getAllCount(boolean isWhere) throws Exception
    {
	    sql =" SELECT COUNT(ID) as TOTAL FROM BIZ_PORTAL_SURVEYOPTION a ";
	    sql =sql+" WHERE 1=1 ";
	    sql =sql+" AND ENABLED = 1  ";
	    // Only the subject filter is appended, not getOrderSql, since a count needs no ordering.
	    sql =sql+ getWhereSql(isWhere); 
	    try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL; // 返回纪录数
	    }
	    catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	// 返回总的点击次数
	public int getSumClickTimes(boolean isWhere) throws Exception
    {
	    // SUM over no rows yields NULL, which queryForInt returns as 0. The total is narrowed to
	    // int.
	    sql =" SELECT SUM(CLICKTIMES) FROM BIZ_PORTAL_SURVEYOPTION A";
	    sql =sql+" WHERE A.ENABLED = 1  ";
	    sql =sql+ getWhereSql(isWhere); 
	    try{
	    	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL; // 返回总数
	    }
	    catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 内存搜索设置
	 */
	private String getWhereSql(boolean isWhere)
    {
	    String sql="";
	    if (isWhere) {
	      	// A SUBJECTID of 0 means no filter, so the field must be set before the call to narrow
	      	// results.
	      	if (SUBJECTID != 0) {
	        	sql =sql+" AND a.SUBJECTID = "+SUBJECTID+" ";
	      	}
	    }
	    return sql;
    }
	/**
  	 *内存符合查询语句设置
  	 */
  	private String getOrderSql(boolean isWhere)
  	{
    	// Returns an empty string when isWhere is false, so the query keeps whatever order the
    	// database gives.
    	String subsql="";
    	
    	if (isWhere) {      
			//根据参数设置升序降序排序
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++){
			     strOrder =strOrder+" "+alOrder.get(i)+", ";
			}
			if(alOrder.size()>0){//去掉最后一个逗号
				// Trims the trailing ", ". For example, alOrder ["a.ORDERBY DESC", "a.ID"] builds
				// " ORDER BY  a.ORDERBY DESC,  a.ID,  ", and removing two characters leaves "
				// ORDER BY  a.ORDERBY DESC,  a.ID ".
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql+"  "+strOrder+" ";
			}
			else{
				// With no entries in alOrder, options fall back to their own ORDERBY column.
				subsql = subsql+"  "+strOrder+" a.ORDERBY ";
			}
    	}
    	return subsql;
  	}
  	
  	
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

	public long getCLICKTIMES() {
		return CLICKTIMES;
	}

	public void setCLICKTIMES(long clicktimes) {
		CLICKTIMES = clicktimes;
	}

	public DataSource getDs() {
		return ds;
	}

	/**
	 * Must be called before any query method; every method here reads ds without checking it.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public String getOPTIONPIC() {
		return OPTIONPIC;
	}

	public void setOPTIONPIC(String optionpic) {
		OPTIONPIC = optionpic;
	}

	public String getOPTIONVALUE() {
		return OPTIONVALUE;
	}

	public void setOPTIONVALUE(String optionvalue) {
		OPTIONVALUE = optionvalue;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public long getPERCENT() {
		return PERCENT;
	}

	public void setPERCENT(long percent) {
		PERCENT = percent;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public long getSUBJECTID() {
		return SUBJECTID;
	}

	public void setSUBJECTID(long subjectid) {
		SUBJECTID = subjectid;
	}
}
