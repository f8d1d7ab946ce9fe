/*
 * Reads and writes rows of the BIZ_EVENT_OPRPROCESS table, and each instance serves both as a row
 * holder and as the set of search criteria for its own queries. A caller sets the DataSource and
 * the wanted fields through setters, then calls a method; every method builds its statement into
 * the shared sql field, runs it through JdbcTemplate or plain JDBC, logs that text on failure and
 * rethrows a NavigateException. The list queries share getWhereSql, getWhereArgs and getOrderSql,
 * which read this instance's filter fields, so the ? placeholders and their bound values must stay
 * in the same order. Query results come back as new instances whose ds field is left unset.
 */
package com.valvanex.bizNavigate.dao.simple.event.process;

import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/*事件流程处理信息实体类*/
public class Event_OprProcess {
	
	private static LogUtil logUtil= LogUtil.getInstance(Event_OprProcess.class);
	
	/**
	 * Accepts one ORDER BY item, matched case-insensitively with surrounding blanks: a column
	 * position number, or a name (bare or double-quoted) with at most one qualifier, then optional
	 * ASC or DESC, then optional NULLS FIRST or NULLS LAST. For example "a.ID desc" and "NAME asc
	 * nulls last" match, but "upper(NAME)" does not because parentheses are not allowed.
	 */
	private static final Pattern ORDER_ITEM = Pattern.compile(
		"\\s*(\\d+|([\\p{L}_][\\p{L}\\p{N}_$#]*|\"[^\"]+\")(\\.([\\p{L}_][\\p{L}\\p{N}_$#]*|\"[^\"]+\"))?)(\\s+(ASC|DESC))?(\\s+NULLS\\s+(FIRST|LAST))?\\s*",
		Pattern.CASE_INSENSITIVE);
	
	/**
	 * Must be set with setDs before any database method runs; each method builds a fresh
	 * JdbcTemplate over it or borrows a connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList(); //区域条件 关键字为属性的名称 值为属性的值如： abc -> "xxxxx"  
	/**
	 * Each element goes through String.valueOf and checkOrder, and the elements are joined with
	 * commas into the ORDER BY clause; an empty list makes getOrderSql fall back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList(); //排序，值格式 如：ID desc ,NAME asc
	/**
	 * Holds the last statement built; every database method overwrites it and logs it on failure,
	 * so two calls running on one instance at the same time would overwrite each other's text.
	 */
	private String sql = ""; 	
	
	/**
	 * Key used by update, updateComplain, delete, getBase, isExisted, getLastStatus and
	 * isOpenEventEnd; add writes it as given, so it must be set first, for example from getIDSEQ.
	 */
	private long ID;		
	/**
	 * For CUSID, EVETYPEID, EVESTATUSID, CREATORUNITID, CREATORTYPEID and CREATORID, getWhereSql
	 * treats 0 as "no filter" and any other value as an equality condition.
	 */
	private long CUSID;
	private int EVETYPEID;
	private int EVESTATUSID;
	private String EVEDESC;
	private long CREATORID;  
	private long CREATORUNITID;
	private int CREATORTYPEID;
	private Date CREATEDATE;
	private Date MODIFYDATE;
	private String REMARK;
	private int ENABLED;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	private String EVETYPENAME;
	private String EVESTATUSNAME;
	private String CREATORUNITNAME;
	private String CREATORTYPENAME;
	private String CREATORNAME;
	/**
	 * COMPCODE and COMPNAME act as filters only when non-null and non-empty; both are bound as
	 * parameters, COMPCODE as an exact match and COMPNAME as a substring match.
	 */
	private String COMPCODE;
	private String COMPNAME;
	private String ACCT_NBR_97;
	private String ADDRESS;
	private String PHONE;
	private Comp_Info comp_info=new Comp_Info();
	private List compUserList=new ArrayList();
	private List processWFList=new ArrayList();
	private List compDomainList=new ArrayList();
	private String PARTNAME;
	private long PARTNERID;
	/**
	 * Only the value 1 adds a status condition in getWhereSql; any other value adds nothing.
	 */
	private int listType;  //0表示所有事件，1表示未处理事件
	/**
	 * Compared with Constant.EVENT_PROCESS_COMPLAINTYPE_ONE; any other value adds no type
	 * condition.
	 */
	private int complainType;    //投诉类型 1表示只查投诉类事件
	private String ADVICECONTENT;
	private int POINT;
	
	private long[] IDS;
	private long[] ACCEPTUSERIDS;
	private int[] ACCEPTUSETYPES;
	private int[] ACCEPTTYPES;
	
   //序列
	public long getIDSEQ(){		
		// Each call draws the next value from the Oracle sequence, and that value is consumed even
		// if the caller never inserts a row with it.
		sql=" select BIZ_EVENT_OPRPROCESS_SEQ.nextval from dual ";		
		try {
			JdbcTemplate  jdbcTemplate = new JdbcTemplate(ds);			
		    return jdbcTemplate.queryForLong(sql);
		}catch (Exception e) {   
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}		
	}
	
	//新增
	public void add(){		
			// Numeric fields are written into the text directly, while the five text fields go in
			// as ? placeholders; MODIFYDATE and ENABLED are not listed, so the new row gets
			// whatever the table supplies for them.
			sql = "INSERT INTO BIZ_EVENT_OPRPROCESS(ID, "+
			"CUSID, "+
			"EVETYPEID, "+
			"EVESTATUSID, "+
			"EVEDESC, "+
			"CREATORID, "+
			"CREATORUNITID, "+
			"CREATORTYPEID, "+
			"CREATEDATE, "+
			"REMARK, "+
			"FLAG1, "+
			"REMARK1, "+
			"REMARK2, "+
			"REMARK3) ";
			sql += " VALUES(";
			sql += ID+", ";
			sql += CUSID+", ";
			sql += EVETYPEID+", ";
			sql += EVESTATUSID+", ";
			sql += "?, ";
			sql += CREATORID+", ";
			sql += CREATORUNITID+", ";
			sql += CREATORTYPEID+", ";
			// CREATEDATE is taken from the database clock, not from the CREATEDATE field.
			sql += "sysdate, ";
			sql += "?, ";
			sql += FLAG1+", ";
			sql += "?, ";
			sql += "?, ";
			sql += "? ";
			sql += ") ";

			try{   
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    // The array order EVEDESC, REMARK, REMARK1, REMARK2, REMARK3 must match the order
			    // of the ? placeholders above; each value passes through Util.filter first.
			    jdbcTemplate.update(sql, new Object[]{Util.filter(EVEDESC), Util.filter(REMARK), Util.filter(REMARK1), Util.filter(REMARK2), Util.filter(REMARK3)});
			}catch (Exception e) {  
				logUtil.error(sql,e);
				throw new NavigateException(Util.getErrorMsg(e));
			}
	}
	
	//修改事件状态
	public void update(){
			// Changes only the status and MODIFYDATE; if no row has this ID, the update touches
			// zero rows and no error is raised, because the returned count is not checked.
			sql = " UPDATE BIZ_EVENT_OPRPROCESS SET ";			
			sql+="EVESTATUSID="+EVESTATUSID+", ";
			sql+="MODIFYDATE=sysdate ";
			sql+=" WHERE ID = "+ID;
			
			try{    
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    jdbcTemplate.update(sql);
			}catch (Exception e) {  
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
	}
	
	//投诉修改
	public void updateComplain(){
			// Rewrites type, description, remark and creator for the row with this ID; the two ?
			// placeholders take EVEDESC then REMARK, in that order.
			sql = " UPDATE BIZ_EVENT_OPRPROCESS SET ";			
			sql+="EVETYPEID="+EVETYPEID+", ";
			sql+="EVEDESC=?, ";
			sql+="REMARK=?, ";
			sql+="CREATORID="+CREATORID+", ";
			sql+="MODIFYDATE=sysdate ";
			sql+=" WHERE ID = "+ID;
			
			try{    
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    jdbcTemplate.update(sql, new Object[]{EVEDESC, REMARK});
			}catch (Exception e) {  
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
	}
		
	//删除
	public void delete(){
			// Soft delete: the row stays in the table with ENABLED set to 0, and getBase,
			// isExisted, getAll, getAllCount and getAllForAccept filter on ENABLED = 1, so the row
			// drops out of them.
			sql = " UPDATE BIZ_EVENT_OPRPROCESS SET ";			
			sql+=" ENABLED = 0 ";
			sql+=" WHERE ID = "+ID;
			
			try{   
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    jdbcTemplate.update(sql);
			}catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}    
	}
	
	//查询基本信息
	public Event_OprProcess getBase() throws Exception{
		
			// Loads one enabled row by this ID into a new instance and leaves this one unchanged.
			// queryForMap requires exactly one row, so a missing or disabled ID ends in the outer
			// catch as a NavigateException rather than a null return.
			sql = " SELECT a.ID,a.CUSID,a.EVETYPEID,a.EVESTATUSID,a.EVEDESC,a.CREATORID,a.CREATORUNITID,a.CREATORTYPEID,a.CREATEDATE,a.MODIFYDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
			sql+=" FROM BIZ_EVENT_OPRPROCESS a ";
			sql+=" WHERE a.ENABLED = 1 ";
			sql+=" AND a.ID = "+ID;
			
			try{  
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    Map mRow = jdbcTemplate.queryForMap(sql);			
				Event_OprProcess event_OprProcess = new Event_OprProcess();				
				// Numeric columns arrive in the row map as BigDecimal and are narrowed with
				// longValue or intValue to fit the field types.
				event_OprProcess.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());			
				event_OprProcess.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());			
				event_OprProcess.setEVETYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVETYPEID")).intValue());			
				event_OprProcess.setEVESTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVESTATUSID")).intValue());			
				event_OprProcess.setEVEDESC(Util.filter((String)mRow.get("EVEDESC")));			
				event_OprProcess.setCREATORID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue());			
				event_OprProcess.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORUNITID")).intValue());			
				event_OprProcess.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORTYPEID")).intValue());			
				event_OprProcess.setCREATEDATE((Date)(mRow.get("CREATEDATE")));			
				event_OprProcess.setMODIFYDATE((Date)(mRow.get("MODIFYDATE")));			
				event_OprProcess.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());			
				event_OprProcess.setREMARK(Util.filter((String)mRow.get("REMARK")));			
				event_OprProcess.setREMARK1(Util.filter((String)mRow.get("REMARK1")));			
				event_OprProcess.setREMARK2(Util.filter((String)mRow.get("REMARK2")));			
				event_OprProcess.setREMARK3(Util.filter((String)mRow.get("REMARK3")));
			    return event_OprProcess;   
			}catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}			
	}  
	
	//判断是否存在
	public boolean isExisted() throws Exception{
			// Starts at true; only a row-count mismatch from queryForMap turns it false. That
			// covers zero rows and also more than one row, while any other failure is wrapped and
			// rethrown.
			boolean result=true;
			sql = " SELECT a.ID ";
			sql+=" FROM BIZ_EVENT_OPRPROCESS a ";
			sql+=" WHERE a.ENABLED = 1 ";
			sql+=" AND a.ID = "+ID;
			  
			try{      
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);	
				try{
					jdbcTemplate.queryForMap(sql);
				}catch(IncorrectResultSizeDataAccessException inre){
					result=false;
				}
			    return result;
			}catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}			
	} 	
	
	
	//判断逻辑是否已存在 true 表示已存在,false 表示不存在
	public boolean isExistedLogic() throws Exception{
		return false;
	}	

	//多条件查询信息 如果有区域添加区域条件，排序
	public ArrayList getAll(boolean isWhere) throws Exception{
			// The inner join on BIZ_COMP_INFO keeps only events whose CUSID has a company row.
			// Each left join looks up a display name by turning the numeric code into text with
			// to_char and matching LISTVALUE under one LISTKEY, so a code with no dictionary entry
			// gives a null name and the event row is still kept.
			ArrayList alResult=new ArrayList();
			sql="SELECT A.ID, A.ID,A.CUSID,A.EVETYPEID,A.EVESTATUSID,A.EVEDESC,A.CREATORID,A.CREATORUNITID,A.CREATORTYPEID,A.CREATEDATE,A.MODIFYDATE,A.REMARK,A.FLAG1,A.REMARK1,A.REMARK2,A.REMARK3 ,D1.LISTCONTENT AS EVETYPENAME,D2.LISTCONTENT AS EVESTATUSNAME,D3.LISTCONTENT AS CREATORTYPENAME,D4.LISTCONTENT AS CREATORUNITNAME ,C.COMPCODE,C.COMPNAME\n"+
				"FROM BIZ_EVENT_OPRPROCESS A\n" +
				"INNER JOIN BIZ_COMP_INFO C ON A.CUSID=C.CUSID";
			sql+=" LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.EVETYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' \n";
			sql+=" LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.EVESTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_EVESTATUS' \n";
			sql+=" LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CREATORTYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'EVENT_CREATORTYPE' \n";
			sql+=" LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.CREATORUNITID) = d4.LISTVALUE AND d4.LISTKEY = 'EVENT_CREATORUNIT' \n";
			sql+=" WHERE a.ENABLED = 1 ";
					
			// The WHERE fragment must come before the ORDER BY fragment, and both depend on the
			// same isWhere flag.
			sql+=getWhereSql(isWhere);
			sql+=getOrderSql(isWhere);

			try{   
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    // The values from getWhereArgs fill the ? placeholders that getWhereSql added, by
			    // position.
			    List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));				
				for(int i=0 ; i < lResultSet.size() ; i++ ){   
					Map mRow = (Map)lResultSet.get(i);					
					Event_OprProcess event_OprProcess = new Event_OprProcess();
					event_OprProcess.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());						
					event_OprProcess.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());						
					event_OprProcess.setEVETYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVETYPEID")).intValue());						
					event_OprProcess.setEVESTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVESTATUSID")).intValue());						
					event_OprProcess.setCREATORID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue());						
					event_OprProcess.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORUNITID")).intValue());						
					event_OprProcess.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORTYPEID")).intValue());						
					event_OprProcess.setEVEDESC(Util.filter((String)mRow.get("EVEDESC")));						
					event_OprProcess.setCREATEDATE((Date)(mRow.get("CREATEDATE")));						
					event_OprProcess.setMODIFYDATE((Date)(mRow.get("MODIFYDATE")));						
					event_OprProcess.setEVETYPENAME(Util.filter((String)mRow.get("EVETYPENAME")));						
					event_OprProcess.setCREATORUNITNAME(Util.filter((String)mRow.get("CREATORUNITNAME")));						
					event_OprProcess.setCREATORTYPENAME(Util.filter((String)mRow.get("CREATORTYPENAME")));						
					event_OprProcess.setEVESTATUSNAME(Util.filter((String)mRow.get("EVESTATUSNAME")));						
					event_OprProcess.setCREATORNAME(Util.filter((String)mRow.get("CREATORNAME")));						
					event_OprProcess.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());						
					event_OprProcess.setREMARK(Util.filter((String)mRow.get("REMARK")));						
					event_OprProcess.setREMARK1(Util.filter((String)mRow.get("REMARK1")));						
					event_OprProcess.setREMARK2(Util.filter((String)mRow.get("REMARK2")));						
					event_OprProcess.setREMARK3(Util.filter((String)mRow.get("REMARK3")));						
					event_OprProcess.setCOMPCODE((String)mRow.get("COMPCODE"));
					event_OprProcess.setCOMPNAME((String)mRow.get("COMPNAME"));
					alResult.add(event_OprProcess);								
				}   
			    return alResult;
				   
			}catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}			
	}
	
	//获得全部数据总量
	public int getAllCount(boolean isWhere) throws Exception{			
			// Uses the same inner join and getWhereSql conditions as getAll but leaves out the
			// lookup joins, which do not filter rows, and the ORDER BY, which a count does not
			// need.
			sql=" SELECT COUNT(a.ID) as TOTAL  FROM BIZ_EVENT_OPRPROCESS A\n INNER JOIN BIZ_COMP_INFO C ON A.CUSID=C.CUSID";
			sql+=" WHERE 1=1 ";
			sql+=" AND a.ENABLED = 1  ";

			sql+=getWhereSql(isWhere);
			
			try{    
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
			    return jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			}catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}   			   
	}
	
	
	//分页查询
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{
		    // Pages with plain JDBC instead of SQL row limits: the full filtered and ordered query
		    // runs, the cursor is moved to the start row, and at most pageSize rows are read from
		    // there.
		    ArrayList alResult=new ArrayList();
		    sql="SELECT A.ID, A.ID,A.CUSID,A.EVETYPEID,A.EVESTATUSID,A.EVEDESC,A.CREATORID,A.CREATORUNITID,A.CREATORTYPEID,A.CREATEDATE,A.MODIFYDATE,A.REMARK,A.FLAG1,A.REMARK1,A.REMARK2,A.REMARK3 ,D1.LISTCONTENT AS EVETYPENAME,D2.LISTCONTENT AS EVESTATUSNAME,D3.LISTCONTENT AS CREATORTYPENAME,D4.LISTCONTENT AS CREATORUNITNAME ,C.COMPCODE,C.COMPNAME\n"+
			    "FROM BIZ_EVENT_OPRPROCESS A\n"+
			    "INNER JOIN BIZ_COMP_INFO C ON A.CUSID=C.CUSID";
			    
			    sql+=" LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.EVETYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' \n";
				sql+=" LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.EVESTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_EVESTATUS' \n";
				sql+=" LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CREATORTYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'EVENT_CREATORTYPE' \n";
				sql+=" LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.CREATORUNITID) = d4.LISTVALUE AND d4.LISTKEY = 'EVENT_CREATORUNIT' \n";
				sql+=" WHERE a.ENABLED = 1 ";

				sql+=getWhereSql(isWhere);
				sql+=getOrderSql(isWhere);
				
		    PreparedStatement stmt=null;
		    Connection conn=null;
			try {
				conn=ds.getConnection();
				// A scroll-insensitive result set is needed for absolute() below; a forward-only
				// cursor could not jump to the start row.
				stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
				Object[] args = getWhereArgs(isWhere);
				for (int i = 0; i < args.length; i++)
					stmt.setObject(i + 1, args[i]);
				ResultSet rs = stmt.executeQuery();
				rs.setFetchSize(pageSize);   //设置一次最多从数据库中取的记录数
				// With pageStart 0 or negative no positioning is done and reading starts at the
				// first row. A pageStart past the last row leaves the cursor after the end, so
				// next() returns false and the list comes back empty.
				if (pageStart > 0) {
					rs.setFetchDirection(ResultSet.FETCH_FORWARD); //正向读取，游标定位到起始记录
					// absolute(n) places the cursor on row n, so the first next() returns row n+1.
					// pageStart is therefore the number of rows to skip; for example, 20 starts
					// the list at the 21st row. Then at most pageSize rows are read.
					rs.absolute(pageStart);
				}										
				// Stops after pageSize rows or at the end of the result set, whichever comes
				// first; a pageSize of 0 returns an empty list.
				while (alResult.size() < pageSize && rs.next()) {		         
					Event_OprProcess event_OprProcess = new Event_OprProcess();
					// Unlike the map-based queries, getLong and getInt return 0 for SQL NULL, and
					// text columns other than COMPCODE and COMPNAME skip Util.filter here.
					event_OprProcess.setID(rs.getLong("ID"));						
					event_OprProcess.setCUSID(rs.getLong("CUSID"));						
					event_OprProcess.setEVETYPEID(rs.getInt("EVETYPEID"));						
					event_OprProcess.setEVESTATUSID(rs.getInt("EVESTATUSID"));						
					event_OprProcess.setCREATORID(rs.getLong("CREATORID"));						
					event_OprProcess.setCREATORUNITID(rs.getInt("CREATORUNITID"));						
					event_OprProcess.setCREATORTYPEID(rs.getInt("CREATORTYPEID"));						
					event_OprProcess.setEVEDESC(rs.getString("EVEDESC"));						
					// getTimestamp returns a java.sql.Timestamp, a subclass of Date, so it fits
					// the Date setters directly.
					event_OprProcess.setCREATEDATE(rs.getTimestamp("CREATEDATE"));						
					event_OprProcess.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));						
					event_OprProcess.setEVETYPENAME(rs.getString("EVETYPENAME"));						
					event_OprProcess.setCREATORUNITNAME(rs.getString("CREATORUNITNAME"));						
					event_OprProcess.setCREATORTYPENAME(rs.getString("CREATORTYPENAME"));						
					event_OprProcess.setEVESTATUSNAME(rs.getString("EVESTATUSNAME"));						
					event_OprProcess.setCOMPCODE(Util.filter(rs.getString("COMPCODE")));						
					event_OprProcess.setCOMPNAME(Util.filter(rs.getString("COMPNAME")));	
					event_OprProcess.setFLAG1(rs.getInt("FLAG1"));						
					event_OprProcess.setREMARK(rs.getString("REMARK"));						
					event_OprProcess.setREMARK1(rs.getString("REMARK1"));						
					event_OprProcess.setREMARK2(rs.getString("REMARK2"));						
					event_OprProcess.setREMARK3(rs.getString("REMARK3"));						
					alResult.add(event_OprProcess);								
				}
			} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			} finally {
				try {
					if (stmt != null) stmt.close();
				} catch (Exception ex1) {
				}
				try {
					if (conn != null){ conn.close();conn=null;}
				} catch (Exception e) {
						
				}
			}		
	    return alResult;
	}	
	
	/*根据多个条件拼装sql条件语句*/
	private String getWhereSql(boolean isWhere){
		 String subsql="";
		 if (isWhere){ 				
					if (EVETYPEID != 0){
						subsql+=" AND a.EVETYPEID ="+EVETYPEID+" ";  
					}							
					if (CUSID != 0){
						subsql+=" AND a.CUSID ="+CUSID+" ";  
					}							
					if (EVESTATUSID != 0){
						subsql+=" AND a.EVESTATUSID ="+EVESTATUSID+" ";  
					}							
					if (CREATORUNITID != 0){
						subsql+=" AND a.CREATORUNITID ="+CREATORUNITID+" ";  
					}							
					if (CREATORTYPEID != 0){
						subsql+=" AND a.CREATORTYPEID ="+CREATORTYPEID+" ";  
					}							
					if (CREATORID != 0){
						subsql+=" AND a.CREATORID ="+CREATORID+" ";  
					}							
					// COMPCODE must be tested before COMPNAME, in the same order getWhereArgs adds
					// their values; reordering either method shifts the bound values onto the
					// wrong placeholders.
					if (COMPCODE!= null && (!COMPCODE.equals(""))){
						subsql+=" AND C.COMPCODE = ? ";  
					}							
					if (COMPNAME!= null && (!COMPNAME.equals(""))){
						// The ? is wrapped in '%' on both sides, so the bound value matches
						// anywhere in the name, and a % or _ inside it also acts as a LIKE
						// wildcard.
						subsql+=" AND C.COMPNAME LIKE '%' || ? || '%' ";  
					}											
					if (listType==1) //未处理事件
					   subsql+=" AND a.EVESTATUSID in (1,2)"; //未处理与处理中事件					
					if( complainType==Constant.EVENT_PROCESS_COMPLAINTYPE_ONE) //投诉事件
						subsql+=" AND a.EVETYPEID in (4,6,5)";  //投诉类的事件类型
		  }
		  return subsql;
	}
	
	/*根据多个条件拼装order by子sql语句*/
	private String getOrderSql(boolean isWhere){
		 String subsql="";
		 if (isWhere){				
				 String strOrder = " ORDER BY ";
				 for(int i = 0;i<alOrder.size();i++)
					 strOrder += " "+checkOrder(String.valueOf(alOrder.get(i)))+", ";
				 if ((alOrder.size()>0)){
					 // Removes the comma and space that the loop appends after the last item.
					 strOrder= strOrder.substring(0, strOrder.length()-2);
					 subsql+="  "+strOrder+" "; 
				 }else {
					 subsql+="  "+strOrder+" a.ID DESC "; 
				 }	  
		 }
		 return subsql;
	}
	
	/*与getWhereSql中占位符顺序一致的参数值*/
	private Object[] getWhereArgs(boolean isWhere){
		 List args = new ArrayList();
		 if (isWhere){
			 if (COMPCODE!= null && (!COMPCODE.equals("")))
				 args.add(COMPCODE);
			 if (COMPNAME!= null && (!COMPNAME.equals("")))
				 args.add(COMPNAME);
		 }
		 return args.toArray();
	}
	
	/*校验排序项格式，如：ID desc ,NAME asc*/
	private static String checkOrder(String order){
		 String[] items = order.split(",");
		 for (int i = 0; i < items.length; i++){
			 if (!ORDER_ITEM.matcher(items[i]).matches())
				 throw new NavigateException("invalid order: " + order);
		 }
		 return order;
	}
	
	//根据合作伙伴id查询事件
	public ArrayList getAllForAccept(boolean isWhere,long partnerID) throws Exception{
		ArrayList alResult=new ArrayList();
		sql="SELECT A.ID, A.ID,A.CUSID,A.EVETYPEID,A.EVESTATUSID,A.EVEDESC,A.CREATORID,A.CREATORUNITID,A.CREATORTYPEID,A.CREATEDATE,A.MODIFYDATE,A.REMARK,A.FLAG1,A.REMARK1,A.REMARK2,A.REMARK3 ,C.COMPCODE,C.COMPNAME,C.ACCT_NBR_97,C.ADDRESS,C.PHONE\n" +
			"FROM BIZ_EVENT_OPRPROCESS A\n" +	
			"INNER JOIN (SELECT DISTINCT EVENTID AS EVENTID FROM BIZ_EVENT_PROCESSWF"+             
        	"              WHERE ACCUSERUNITID="+partnerID+" AND ENABLED=1 AND WFSTATUSID="+Constant.PROCESSWF_STATUS_TYPE_YPF+") T ON A.ID=T.EVENTID\n"+
			"INNER JOIN BIZ_COMP_INFO C ON A.CUSID=C.CUSID";

		sql+=" WHERE A.ENABLED = 1 ";

		sql+=getWhereSql(isWhere);
		sql+=getOrderSql(isWhere);

		try{   
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
		    List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));				
			for(int i=0 ; i < lResultSet.size() ; i++ ){   
				Map mRow = (Map)lResultSet.get(i);					
				Event_OprProcess event_OprProcess = new Event_OprProcess();
				event_OprProcess.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());						
				event_OprProcess.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());						
				event_OprProcess.setEVETYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVETYPEID")).intValue());						
				event_OprProcess.setEVESTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("EVESTATUSID")).intValue());						
				event_OprProcess.setCREATORID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORID")).longValue());						
				event_OprProcess.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORUNITID")).intValue());						
				event_OprProcess.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("CREATORTYPEID")).intValue());						
				event_OprProcess.setEVEDESC(Util.filter((String)mRow.get("EVEDESC")));						
				event_OprProcess.setCREATEDATE((Date)(mRow.get("CREATEDATE")));						
				event_OprProcess.setMODIFYDATE((Date)(mRow.get("MODIFYDATE")));						
				event_OprProcess.setFLAG1(Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());						
				event_OprProcess.setREMARK(Util.filter((String)mRow.get("REMARK")));						
				event_OprProcess.setREMARK1(Util.filter((String)mRow.get("REMARK1")));						
				event_OprProcess.setREMARK2(Util.filter((String)mRow.get("REMARK2")));						
				event_OprProcess.setREMARK3(Util.filter((String)mRow.get("REMARK3")));						
				event_OprProcess.setCOMPCODE((String)mRow.get("COMPCODE"));
				event_OprProcess.setCOMPNAME((String)mRow.get("COMPNAME"));
				event_OprProcess.setACCT_NBR_97((String)mRow.get("ACCT_NBR_97"));
				event_OprProcess.setADDRESS((String)mRow.get("ADDRESS"));
				event_OprProcess.setPHONE((String)mRow.get("PHONE"));
				alResult.add(event_OprProcess);								
			}   
		    return alResult;
			   
		}catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}			
	}
	
	//获取事件流程中出现过的所有状态（按状态升序）
	public int[] getLastStatus(){	
		sql=" SELECT DISTINCT WFSTATUSID  FROM BIZ_EVENT_PROCESSWF T  ";
		sql+=" WHERE T.EVENTID="+ID+"  AND T.ENABLED=1 ";
		sql+=" ORDER BY T.WFSTATUSID";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
		    List lResultSet = jdbcTemplate.queryForList(sql);
		    int[] lastStatus=new int[lResultSet.size()];
		    for(int i=0 ; i < lResultSet.size() ; i++ ){   
				Map mRow = (Map)lResultSet.get(i);					
				lastStatus[i]=Util.NullToBigDecimal((BigDecimal)mRow.get("WFSTATUSID")).intValue();		
			}
		    return lastStatus;
		}catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	//根据用户单位id获取单位事件待接收记录
	public List getAllForReceive(long CUSID){
		ArrayList alResult = new ArrayList();
		sql = "SELECT  DISTINCT B.ID,C.COMPCODE,C.COMPNAME,C.ACCT_NBR_97,C.ADDRESS,C.PHONE,A.ACCUSERUNITID,D.PARTNAME,A.ACCUSERUNITID \n"+
			"FROM BIZ_EVENT_PROCESSWF A\n" +
			"INNER JOIN BIZ_EVENT_OPRPROCESS B ON  A.EVENTID=B.ID \n" +
			"INNER JOIN BIZ_COMP_INFO C ON B.CUSID=C.CUSID\n"+
			"INNER JOIN BIZ_PARTNER_BASE D ON A.ACCUSERUNITID=D.ID\n"+
			"WHERE A.WFSTATUSID="+Constant.PROCESSWF_STATUS_TYPE_YSL+" "+
			" AND B.CUSID= "+CUSID;
		sql+=" AND  A.ENABLED = 1 AND B.ENABLED = 1";
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);			
		    List lResultSet = jdbcTemplate.queryForList(sql);				
			for(int i=0 ; i < lResultSet.size() ; i++ ){   
				Map mRow = (Map)lResultSet.get(i);					
				Event_OprProcess event_OprProcess = new Event_OprProcess();
				event_OprProcess.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());						
				event_OprProcess.setCOMPCODE((String)mRow.get("COMPCODE"));
				event_OprProcess.setCOMPNAME((String)mRow.get("COMPNAME"));
				event_OprProcess.setACCT_NBR_97((String)mRow.get("ACCT_NBR_97"));
				event_OprProcess.setADDRESS((String)mRow.get("ADDRESS"));
				event_OprProcess.setPHONE((String)mRow.get("PHONE"));
				event_OprProcess.setPARTNAME((String)mRow.get("PARTNAME"));
				event_OprProcess.setPARTNERID(Util.NullToBigDecimal((BigDecimal)mRow.get("ACCUSERUNITID")).longValue());	
				alResult.add(event_OprProcess);								
			}   
		    return alResult;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	//判断一个公司是否开通过事件
	public boolean isOpenEventEnd()throws Exception{
		boolean result = true;
		sql = new StringBuffer().append(" SELECT EVESTATUSID FROM BIZ_EVENT_OPRPROCESS T \n")
		.append("WHERE CUSID=(SELECT CUSID FROM BIZ_EVENT_OPRPROCESS T WHERE ID=")
		.append(ID).append(") \n").append("AND ENABLED=1 AND EVETYPEID=")
		.append(1).append(" AND EVESTATUSID=")
		.append(Constant.PROCESS_STATUS_TYPE_QBWC).toString();
           
		try{      
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);	
			try{
				// One matching row raises no exception and leaves the result true.
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException inre){
				// Zero rows report an actual size of 0 and give false; several rows report more
				// than 1 and give true.
				result = inre.getActualSize() > 1;
			}
		    return result;
		}catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}			
	}

	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	} 

	/**
	 * Returns the live list, so items a caller adds to it take effect in the next query's ORDER
	 * BY.
	 */
	public ArrayList getAlOrder() {
		return alOrder;
	}

	/**
	 * Stores the caller's list reference itself; later changes the caller makes to that list also
	 * reach getOrderSql.
	 */
	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	} 	
	
	
	public Date getCREATEDATE() {
		return CREATEDATE;
	} 
	public void setCREATEDATE(Date creatordate) {
		this.CREATEDATE = creatordate;
	}
	public long getCREATORID() {
		return CREATORID;
	}
	public void setCREATORID(long creatorid) {
		this.CREATORID = creatorid;
	}
	public String getCREATORNAME() {
		return CREATORNAME;
	}
	public void setCREATORNAME(String creatorname) {
		this.CREATORNAME = creatorname;
	}
	public int getCREATORTYPEID() {
		return CREATORTYPEID;
	}
	public void setCREATORTYPEID(int creatortypeid) {
		this.CREATORTYPEID = creatortypeid;
	}
	public String getCREATORTYPENAME() {
		return CREATORTYPENAME;
	} 
	public void setCREATORTYPENAME(String creatortypename) {
		this.CREATORTYPENAME = creatortypename;
	}
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long cusid) {
		this.CUSID = cusid;
	}
	public DataSource getDs() {
		return ds;
	}
	/**
	 * Only this instance gets the DataSource; instances returned by the query methods still need
	 * their own setDs before any database call.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	public int getENABLED() {
		return ENABLED;
	}
	public void setENABLED(int enabled) {
		this.ENABLED = enabled;
	}
	public String getEVEDESC() {
		return EVEDESC;
	}
	public void setEVEDESC(String evedesc) {
		this.EVEDESC = evedesc;
	}
	public int getEVESTATUSID() {
		return EVESTATUSID;
	}
	public void setEVESTATUSID(int evestatusid) {
		this.EVESTATUSID = evestatusid;
	}
	public String getEVESTATUSNAME() {
		return EVESTATUSNAME;
	}
	public void setEVESTATUSNAME(String evestatusname) {
		this.EVESTATUSNAME = evestatusname;
	}
	public int getEVETYPEID() {
		return EVETYPEID;
	}
	public void setEVETYPEID(int evetypeid) {
		this.EVETYPEID = evetypeid;
	}
	public String getEVETYPENAME() {
		return EVETYPENAME;
	}
	public void setEVETYPENAME(String evetypename) {
		this.EVETYPENAME = evetypename;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int flag) {
		this.FLAG1 = flag;
	}
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		this.ID = id;
	}
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}
	public void setMODIFYDATE(Date modifydate) {
		this.MODIFYDATE = modifydate;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		this.REMARK = remark;
	}
	public String getREMARK1() {
		return REMARK1;
	}
	public void setREMARK1(String remark1) {
		this.REMARK1 = remark1;
	}
	public String getREMARK2() {
		return REMARK2;
	}
	public void setREMARK2(String remark2) {
		this.REMARK2 = remark2;
	}
	public String getREMARK3() {
		return REMARK3;
	}
	public void setREMARK3(String remark3) {
		this.REMARK3 = remark3;
	}
	public long getCREATORUNITID() {
		return CREATORUNITID;
	}
	/**
	 * Takes a long, but the query methods narrow this column with intValue or getInt before
	 * passing it in.
	 */
	public void setCREATORUNITID(long creatorunitid) {
		this.CREATORUNITID = creatorunitid;
	}
	public String getCREATORUNITNAME() {
		return CREATORUNITNAME;
	}
	public void setCREATORUNITNAME(String creatorunitname) {
		this.CREATORUNITNAME = creatorunitname;
	}

	
	public String getCOMPCODE() {
		return COMPCODE;
	}
	/**
	 * A non-empty value makes the list and count queries require an exact C.COMPCODE match.
	 */
	public void setCOMPCODE(String compcode) {
		this.COMPCODE = compcode;
	}
	public String getCOMPNAME() {
		return COMPNAME;
	}
	/**
	 * A non-empty value makes the list and count queries require C.COMPNAME to contain it.
	 */
	public void setCOMPNAME(String compname) {
		this.COMPNAME = compname;
	}
	public Comp_Info getComp_info() {
		return comp_info;
	}
	public void setComp_info(Comp_Info comp_info) {
		this.comp_info = comp_info;
	}
	public List getCompUserList() {
		return compUserList;
	}
	public void setCompUserList(List compUserList) {
		this.compUserList = compUserList;
	}
	public List getProcessWFList() {
		return processWFList;
	}
	public void setProcessWFList(List processWFList) {
		this.processWFList = processWFList;
	}
	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}
	public void setACCT_NBR_97(String acct_nbr_97) {
		this.ACCT_NBR_97 = acct_nbr_97;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String address) {
		this.ADDRESS = address;
	}
	public String getPHONE() {
		return PHONE;
	}
	public void setPHONE(String phone) {
		this.PHONE = phone;
	}
	public String getPARTNAME() {
		return PARTNAME;
	}
	public void setPARTNAME(String partname) {
		this.PARTNAME = partname;
	}
	public long getPARTNERID() {
		return PARTNERID;
	}
	public void setPARTNERID(long partnerid) {
		this.PARTNERID = partnerid;
	}
	
	public int getListType() {
		return listType;
	}
	/**
	 * Set to 1 to add the status condition that getWhereSql builds for this list type.
	 */
	public void setListType(int listType) {
		this.listType = listType;
	}
	public String getADVICECONTENT() {
		return ADVICECONTENT;
	}
	public void setADVICECONTENT(String ADVICECONTENT) {
		this.ADVICECONTENT = ADVICECONTENT;
	}
	public int getPOINT() {
		return POINT;
	}
	public void setPOINT(int POINT) {
		this.POINT = POINT;
	}
	public List getCompDomainList() {
		return compDomainList;
	}
	public void setCompDomainList(List compDomainList) {
		this.compDomainList = compDomainList;
	}
	public int getComplainType() {
		return complainType;
	}
	/**
	 * Only Constant.EVENT_PROCESS_COMPLAINTYPE_ONE narrows the list and count queries by event
	 * type.
	 */
	public void setComplainType(int complainType) {
		this.complainType = complainType;
	}
	public long[] getIDS() {
		return IDS;
	}
	/**
	 * Stores the array reference itself, so later changes the caller makes to the array are
	 * visible through getIDS.
	 */
	public void setIDS(long[] ids) {
		this.IDS = ids;
	}
	public long[] getACCEPTUSERIDS() {
		return ACCEPTUSERIDS;
	}
	public void setACCEPTUSERIDS(long[] acceptuserids) {
		this.ACCEPTUSERIDS = acceptuserids;
	}
	public int[] getACCEPTUSETYPES() {
		return ACCEPTUSETYPES;
	}
	public void setACCEPTUSETYPES(int[] acceptusetypes) {
		this.ACCEPTUSETYPES = acceptusetypes;
	}
	public int[] getACCEPTTYPES() {
		return ACCEPTTYPES;
	}
	public void setACCEPTTYPES(int[] accepttypes) {
		this.ACCEPTTYPES = accepttypes;
	}

}
