/*
 * Reads customer-product records from the VIEW_BIZ_EVENT_CUSPRODUCT view through a DataSource and
 * holds one such record as a bean, optionally with the customer it belongs to. A caller sets the
 * DataSource first. For a single-row fetch or an existence check, it also sets the key fields ID
 * and CUSPDTTYPEID. For a filtered list or count, it sets a Cust_Base whose codes act as filters.
 * Each query builds its SQL into the shared sql field, runs it and maps rows into new instances of
 * this class, with getWhereSql and getOrderSql supplying the filter and sort fragments. Two
 * converters copy a bean's columns into the simpler Event_CusProduct and Event_CusPotPdt entities.
 */
package com.valvanex.bizNavigate.dao.complex.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusPotPdt;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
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

public class View_Event_CusProduct {
	/**
	 * One logger is shared by all instances; every catch block writes the failing SQL to it before
	 * rethrowing.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(View_Event_CusProduct.class);
	/**
	 * Must be set through setDs before any query method runs; each query wraps it in a new
	 * JdbcTemplate or, for paging, borrows a connection from it.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList(); //查询区域
	private ArrayList alOrder = new ArrayList(); //排序区域
	/**
	 * Each query method overwrites this field, so it holds the statement this instance built last,
	 * and that is the text the catch blocks log.
	 */
	private String sql = ""; //sql语句 
	
	// 以下为实体变量
	private Cust_Base custBase;	//客户信息
	/**
	 * Together with CUSPDTTYPEID, this is the key that getBase and isExisted put into their WHERE
	 * clause, so both must be set on the instance before those calls.
	 */
	private long ID;
	private long CUSID;
	private long PRODUCTID;
	private int FEETYPEID;
	private int STATUSID;
	private Date STARTDATE;
	private Date ENDDATE;
	private Date CREATEDATE;
	private Date MODIFYDATE;
	private Date DELETEDATE;
	private String REMARK;
	private String CODE;
	private String PRODNAME;
    private int	CUSPDTTYPEID;
    private int	FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    
	/**
	 * Only the list queries fill this, from the COMMON_ENABLEFLAG dictionary entries; getBase
	 * leaves it null.
	 */
	private String STATUSNAME;
	/**
	 * The list queries look this up from the PDT_FEETYPE dictionary entries; it stays null when no
	 * entry matches FEETYPEID.
	 */
	private String FEETYPENAME;
		
	// 以下为DS装载
	public DataSource getDs() {
		return ds;
	}
	public void setDs(DataSource ds) {
		this.ds = ds;
	}	
	
	// 以下为实体转换函数
	public Event_CusProduct viewToCusPDTDao(View_Event_CusProduct cusProduct){
			// Copies the fields of the argument, not of this instance. PRODNAME, CODE,
			// CUSPDTTYPEID, the looked-up names and custBase are not carried over.
			Event_CusProduct cuspdt = new Event_CusProduct();
			cuspdt.setID(cusProduct.getID());
			cuspdt.setCREATEDATE(cusProduct.getCREATEDATE());
			cuspdt.setCUSID(cusProduct.getCUSID());
			cuspdt.setDELETEDATE(cusProduct.getDELETEDATE());
			cuspdt.setENDDATE(cusProduct.getENDDATE());
			cuspdt.setFEETYPEID(cusProduct.getFEETYPEID());
			cuspdt.setFLAG1(cusProduct.getFLAG1());
			cuspdt.setID(cusProduct.getID());
			cuspdt.setMODIFYDATE(cusProduct.getMODIFYDATE());
			cuspdt.setPRODUCTID(cusProduct.getPRODUCTID());
			cuspdt.setREMARK(cusProduct.getREMARK());
			cuspdt.setREMARK1(cusProduct.getREMARK1());
			cuspdt.setREMARK2(cusProduct.getREMARK2());
			cuspdt.setREMARK3(cusProduct.getREMARK3());
			cuspdt.setSTARTDATE(cusProduct.getSTARTDATE());
			cuspdt.setSTATUSID(cusProduct.getSTATUSID());
		return cuspdt;
	} 	
	
	public Event_CusPotPdt viewToCusPOTPDTDao(View_Event_CusProduct cusProduct){
		// Same copy as viewToCusPDTDao, with the same fields and FEETYPEID left out, into an Event_CusPotPdt.
		Event_CusPotPdt cuspotpdt = new Event_CusPotPdt();
		cuspotpdt.setID(cusProduct.getID());
		cuspotpdt.setCREATEDATE(cusProduct.getCREATEDATE());
		cuspotpdt.setCUSID(cusProduct.getCUSID());
		cuspotpdt.setDELETEDATE(cusProduct.getDELETEDATE());
		cuspotpdt.setENDDATE(cusProduct.getENDDATE());
		cuspotpdt.setFLAG1(cusProduct.getFLAG1());
		cuspotpdt.setID(cusProduct.getID());
		cuspotpdt.setMODIFYDATE(cusProduct.getMODIFYDATE());
		cuspotpdt.setPRODUCTID(cusProduct.getPRODUCTID());
		cuspotpdt.setREMARK(cusProduct.getREMARK());
		cuspotpdt.setREMARK1(cusProduct.getREMARK1());
		cuspotpdt.setREMARK2(cusProduct.getREMARK2());
		cuspotpdt.setREMARK3(cusProduct.getREMARK3());
		cuspotpdt.setSTARTDATE(cusProduct.getSTARTDATE());
		cuspotpdt.setSTATUSID(cusProduct.getSTATUSID());	
		return cuspotpdt;
	}
	
	/**
	 * 根据ID（主键）获取后台数据实体
	 */
	public View_Event_CusProduct getBase() throws Exception{
		// Reads the row whose ID and CUSPDTTYPEID match this instance's fields. No dictionary or
		// customer join is made, so FEETYPENAME, STATUSNAME and custBase stay null on the returned
		// bean.
		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.REMARK,a.CUSPDTTYPEID,a.PRODNAME,a.FEETYPEID,a.CODE";
		sql += " FROM VIEW_BIZ_EVENT_CUSPRODUCT a ";
		sql += " WHERE a.ID = "+ID+" AND CUSPDTTYPEID="+CUSPDTTYPEID;

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap requires exactly one row: none or several raise
			// IncorrectResultSizeDataAccessException, which the catch below turns into a
			// NavigateException, so isExisted is the non-throwing way to test a key.
			Map mRow = jdbcTemplate.queryForMap(sql);	
			
			View_Event_CusProduct event_CusProduct = new View_Event_CusProduct();
			// Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal
			// before longValue or intValue narrows them; a column arriving as another type fails
			// the cast and ends in the catch.
			event_CusProduct.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
			event_CusProduct.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
			event_CusProduct.setPRODUCTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
			event_CusProduct.setFEETYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("FEETYPEID")).intValue());
			event_CusProduct.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
			event_CusProduct.setSTARTDATE((Date) mRow.get("STARTDATE"));
			event_CusProduct.setENDDATE((Date) mRow.get("ENDDATE"));
			event_CusProduct.setCREATEDATE((Date) mRow.get("CREATEDATE"));
			event_CusProduct.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			event_CusProduct.setDELETEDATE((Date) mRow.get("DELETEDATE"));
			event_CusProduct.setPRODNAME((String) mRow.get("PRODNAME"));
			event_CusProduct.setCODE((String) mRow.get("CODE"));
			event_CusProduct.setREMARK((String) mRow.get("REMARK"));
			event_CusProduct.setCUSPDTTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSPDTTYPEID")).intValue());
			return event_CusProduct;
		}catch(Exception e){
			// Logs the statement, then rethrows as a NavigateException whose message comes from
			// Util.getErrorMsg; every query method here follows this pattern.
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}
	/**
	 * 根据ID（主键）判断后台数据实体是否已经存在
	 */
	public boolean isExisted() throws Exception{
		// Starts true and flips only on a wrong row count, so any other failure is rethrown rather
		// than reported as false.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM VIEW_BIZ_EVENT_CUSPRODUCT a ";
		sql += " WHERE a.ID = "+ID+" AND CUSPDTTYPEID="+CUSPDTTYPEID;
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);	
			}catch(IncorrectResultSizeDataAccessException e){
				result = false; 
			}
			return result;
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));	
		}
	}	
	
	/***********************部件接口*********************************/
	/**
	 * 框架名：客户产品
	 * 部件名：CusProduct
	 * 获取列表内容
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		// Picks the customer name by customer type: person customers read NAME from
		// BIZ_PERSON_INFO, company customers read COMPNAME from BIZ_COMP_INFO, and any other
		// TYPEID gives NULL for CUSNAME.
		String CUSNAME_SQL  = "(CASE WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_PERSON)+" THEN (SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID=b.ID) "
						   + "WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_COMP)+" THEN (SELECT COMPNAME FROM BIZ_COMP_INFO WHERE CUSID=b.ID) END) AS CUSNAME ";
		
		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.CODE,a.PRODNAME,a.CUSPDTTYPEID,a.REMARK";
		sql += ",b.REGDATE,d1.LISTCONTENT AS FEETYPENAME,d3.LISTCONTENT AS STATUSNAME,d51.LISTCONTENT AS TYPENAME,d52.LISTCONTENT AS PROPERTYNAME,d53.LISTCONTENT AS STATUSNAME_C ";
		sql += "," + CUSNAME_SQL;
		sql += " FROM VIEW_BIZ_EVENT_CUSPRODUCT a ";
		// The inner join drops product rows whose CUSID has no BIZ_CUST_BASE row. The left joins
		// below keep rows whose code has no dictionary entry and leave that name null.
		sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		// to_char turns each numeric code into text so it can equal LISTVALUE, and LISTKEY picks
		// the dictionary list. d3 and d53 read the same table under different aliases, so product
		// status and customer status land in separate columns, STATUSNAME and STATUSNAME_C.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.FEETYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_FEETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.STATUSID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_ENABLEFLAG' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d51 ON to_char(b.TYPEID) = d51.LISTVALUE AND d51.LISTKEY = 'CUST_TYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d52 ON to_char(b.PROPERTYID) = d52.LISTVALUE AND d52.LISTKEY = 'CUST_PROPERTY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d53 ON to_char(b.STATUSID) = d53.LISTVALUE AND d53.LISTKEY = 'CUST_STATUS' ";
		// 1 = 1 lets every fragment from getWhereSql begin with AND, whether or not any filter is
		// present.
		sql += " WHERE 1 = 1 ";
		// With isWhere false, both helpers return empty strings, so the list is neither filtered
		// nor sorted.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForList loads every matching row into memory at once, whereas the paged
			// overload maps at most pageSize rows into beans.
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i = 0 ; i < lResultSet.size() ; i++){
				Map mRow = (Map) lResultSet.get(i);
				View_Event_CusProduct event_CusProduct = new View_Event_CusProduct();
				event_CusProduct.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				// CUSID is kept in a local variable because it feeds both the product bean and the
				// nested Cust_Base built below.
				long CUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue();
				event_CusProduct.setCUSID(CUSID);
				event_CusProduct.setPRODUCTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
				event_CusProduct.setFEETYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("FEETYPEID")).intValue());
				event_CusProduct.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
				event_CusProduct.setSTARTDATE((Date) mRow.get("STARTDATE"));
				event_CusProduct.setENDDATE((Date) mRow.get("ENDDATE"));
				event_CusProduct.setCREATEDATE((Date) mRow.get("CREATEDATE"));
				event_CusProduct.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				event_CusProduct.setDELETEDATE((Date) mRow.get("DELETEDATE"));
				event_CusProduct.setPRODNAME((String) mRow.get("PRODNAME"));
				event_CusProduct.setCODE((String) mRow.get("CODE"));
				event_CusProduct.setREMARK((String) mRow.get("REMARK"));

				event_CusProduct.setFEETYPENAME((String) mRow.get("FEETYPENAME"));
				event_CusProduct.setSTATUSNAME((String) mRow.get("STATUSNAME"));
				event_CusProduct.setCUSPDTTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSPDTTYPEID")).intValue());
				// Each row gets its own Cust_Base carrying the joined customer fields; only its ID
				// and display fields are set, not TYPEID, PROPERTYID or STATUSID.
				Cust_Base cusBase = new Cust_Base();
				cusBase.setID(CUSID);
				// Util.NullToString is applied to the customer display strings, while the product
				// string columns above are set as returned.
				cusBase.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
				cusBase.setPROPERTYNAME( Util.NullToString((String) mRow.get("PROPERTYNAME")));	
				cusBase.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME_C")));
				cusBase.setCUSNAME(Util.NullToString((String) mRow.get("CUSNAME")));
				cusBase.setREGDATE((Date) mRow.get("REGDATE"));
				
				event_CusProduct.setCustBase(cusBase);
				alResult.add(event_CusProduct);
			}			
			return alResult;									
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));							
		}
	}
	
	/**
	 * 框架名：客户产品
	 * 部件名：CusProduct
	 * 获取带页面效果列表记录数
	 */ 
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		// Counts over the same customer join and filters as the list queries, plus the a.ENABLED =
		// 1 condition that the paged getAll also applies.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM VIEW_BIZ_EVENT_CUSPRODUCT a ";
		sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForInt expects one row with one numeric column, which COUNT returns even when
			// nothing matches, as 0.
			int TOTAL = jdbcTemplate.queryForInt(sql);			
										
			return TOTAL;	
		}catch(Exception e){
			logUtil.error(sql);	
			throw new NavigateException(Util.getErrorMsg(e));							
		}
	}
	
	/**
	 * 框架名：客户产品
	 * 部件名：CusProduct
	 * 获取带页面效果列表记录内容
	 */
	public ArrayList getAll(boolean isWhere ,int pageSize, int pageStart) throws NavigateException {
		// Builds the same query as getAll(boolean) plus a.ENABLED = 1, then returns at most
		// pageSize rows after skipping the first pageStart rows.
		ArrayList alResult = new ArrayList();
		String CUSNAME_SQL  = "(CASE WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_PERSON)+" THEN (SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID=b.ID) "
		   					+ "WHEN b.TYPEID="+String.valueOf(Constant.CUS_TYPE_COMP)+" THEN (SELECT COMPNAME FROM BIZ_COMP_INFO WHERE CUSID=b.ID) END) AS CUSNAME ";
		
		sql = " SELECT a.ID,a.CUSID,a.PRODUCTID,a.FEETYPEID,a.STATUSID,a.STARTDATE,a.ENDDATE,a.CREATEDATE,a.MODIFYDATE,a.DELETEDATE,a.CODE,a.PRODNAME,a.CUSPDTTYPEID,a.REMARK";
		sql += ",b.REGDATE,d1.LISTCONTENT AS FEETYPENAME,d3.LISTCONTENT AS STATUSNAME,d51.LISTCONTENT AS TYPENAME,d52.LISTCONTENT AS PROPERTYNAME,d53.LISTCONTENT AS STATUSNAME_C ";
		sql += "," + CUSNAME_SQL;
		sql += " FROM VIEW_BIZ_EVENT_CUSPRODUCT a ";
		sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.FEETYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_FEETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.STATUSID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_ENABLEFLAG' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d51 ON to_char(b.TYPEID) = d51.LISTVALUE AND d51.LISTKEY = 'CUST_TYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d52 ON to_char(b.PROPERTYID) = d52.LISTVALUE AND d52.LISTKEY = 'CUST_PROPERTY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d53 ON to_char(b.STATUSID) = d53.LISTVALUE AND d53.LISTKEY = 'CUST_STATUS' ";
		sql += " WHERE 1 = 1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		Statement stmt = null;
        Connection conn = null;
        int index = 0;
		
		try {
			conn = ds.getConnection();
			// A scroll-insensitive, read-only statement is needed so that rs.absolute can jump
			// over the skipped rows.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// pageSize is also passed to the driver as a fetch-size hint.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) leaves the cursor on row pageStart, and the first rs.next()
			// below moves to the row after it. With pageSize 10 and pageStart 20, the page holds
			// rows 21 to 30. A pageStart of zero or below starts at row 1, and one at or past the
			// last row leaves next() false, giving an empty list.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// 直接定位到开始记录
				rs.absolute(pageStart);
			}
			 index = 0;
			 // Stops after pageSize rows or at the end of the result, so a pageSize of 0 or less
			 // returns an empty list.
			 while (index < pageSize && rs.next()) {
				View_Event_CusProduct event_CusProduct = new View_Event_CusProduct();
						// Unlike the unpaged getAll, values are read straight from the ResultSet:
						// the numeric getters give 0 for SQL NULL, and the string getters give
						// null with no Util.NullToString applied.
						event_CusProduct.setID(rs.getLong("ID"));
						long CUSID = rs.getLong("CUSID");
						event_CusProduct.setCUSID(CUSID);
						event_CusProduct.setPRODUCTID(rs.getLong("PRODUCTID"));
						event_CusProduct.setFEETYPEID(rs.getInt("FEETYPEID"));
						event_CusProduct.setSTATUSID(rs.getInt("STATUSID"));
						// getDate returns a date-only value for the start and end dates, while
						// getTimestamp keeps the time of day for the create, modify and delete
						// stamps.
						event_CusProduct.setSTARTDATE(rs.getDate("STARTDATE"));
						event_CusProduct.setENDDATE(rs.getDate("ENDDATE"));
						event_CusProduct.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
						event_CusProduct.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
						event_CusProduct.setDELETEDATE(rs.getTimestamp("DELETEDATE"));
						event_CusProduct.setPRODNAME(rs.getString("PRODNAME"));
						event_CusProduct.setCODE(rs.getString("CODE"));
						event_CusProduct.setREMARK(rs.getString("REMARK"));
						event_CusProduct.setFEETYPENAME(rs.getString("FEETYPENAME"));
						event_CusProduct.setSTATUSNAME(rs.getString("STATUSNAME"));
						event_CusProduct.setCUSPDTTYPEID(rs.getInt("CUSPDTTYPEID"));
															
						Cust_Base cusBase = new Cust_Base();
						cusBase.setID(CUSID);
						cusBase.setTYPENAME(rs.getString("TYPENAME"));
						cusBase.setPROPERTYNAME( rs.getString("PROPERTYNAME"));	
						cusBase.setSTATUSNAME(rs.getString("STATUSNAME_C"));
						cusBase.setCUSNAME(rs.getString("CUSNAME"));
						cusBase.setREGDATE(rs.getTimestamp("REGDATE"));
						
						event_CusProduct.setCustBase(cusBase);									
						alResult.add(event_CusProduct); // 必须new 一个新的，否则只会保存一条
						index++;
			 }										
			} catch (Exception e) {
				logUtil.error(sql);	
				throw new NavigateException(Util.getErrorMsg(e));	
			} finally {
				// Closing the statement also closes its ResultSet. Close errors are swallowed so
				// they cannot replace the result or an exception already being thrown.
				try {
					if (stmt != null) {stmt.close();}
				} catch (Exception ex1) {
				}
				try {
					if (conn != null) {conn.close();conn=null;}				
				} catch (Exception ex) {}
			}
		return alResult;
	}
	
	/***********************部件接口结束*********************************/
	/***********************以下为部件公共函数*********************************/
	/*
	 * 获取查询语句
	 * true：返回搜索的where语句
	 * false:返回空字符串
	 */
	private String getWhereSql(boolean isWhere){
		// Filters are added only when custBase is non-null, and a zero code means no filter for
		// that field. For example, TYPEID 2, PROPERTYID 0 and STATUSID 1 give AND b.TYPEID = 2
		// followed by AND b.STATUSID = 1.
		String subsql = "";
		if(isWhere) {	
			if(getCustBase() != null){
				if(getCustBase().getTYPEID() != 0) 
					subsql += " AND b.TYPEID = " + getCustBase().getTYPEID() + " ";	
				if(getCustBase().getPROPERTYID() != 0) 
					subsql += " AND b.PROPERTYID = " + getCustBase().getPROPERTYID() + " ";		
				if(getCustBase().getSTATUSID() != 0) 
					subsql += " AND b.STATUSID = " + getCustBase().getSTATUSID() + " ";	
			}
		}
		return subsql;
	}
	/*
	 * 获取排序语句
	 * true：返回排序语句
	 * false:返回空字符串
	 */	 
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		// With both lists empty, the loop adds nothing and the result is ORDER BY a.ID DESC,
		// newest ID first. Entries in alOrder are written verbatim, each followed by a comma,
		// ahead of that default key.
		if(isWhere) {
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
			// 没有查询区域时，默认按ID降序排列
			if(alArea.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder+ " ";
			} else {
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}
	/***********************以下为实体方法*********************************/
    public String getCODE() {
        return CODE;
    }
    public void setCODE(String code) {
        CODE = code;
    }
    public Date getCREATEDATE() {
        return CREATEDATE;
    }
    public void setCREATEDATE(Date createdate) {
        CREATEDATE = createdate;
    }
    public long getCUSID() {
        return CUSID;
    }
    public void setCUSID(long cusid) {
        CUSID = cusid;
    }
    public int getCUSPDTTYPEID() {
        return CUSPDTTYPEID;
    }
    public void setCUSPDTTYPEID(int cuspdttypeid) {
        CUSPDTTYPEID = cuspdttypeid;
    }
    public Date getDELETEDATE() {
        return DELETEDATE;
    }
    public void setDELETEDATE(Date deletedate) {
        DELETEDATE = deletedate;
    }
    public Date getENDDATE() {
        return ENDDATE;
    }
    public void setENDDATE(Date enddate) {
        ENDDATE = enddate;
    }
    public int getFEETYPEID() {
        return FEETYPEID;
    }
    public void setFEETYPEID(int feetypeid) {
        FEETYPEID = feetypeid;
    }
    public long getID() {
        return ID;
    }
    public void setID(long id) {
        ID = id;
    }
    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }
    public void setMODIFYDATE(Date modifydate) {
        MODIFYDATE = modifydate;
    }
    public String getPRODNAME() {
        return PRODNAME;
    }
    public void setPRODNAME(String prodname) {
        PRODNAME = prodname;
    }
    public long getPRODUCTID() {
        return PRODUCTID;
    }
    public void setPRODUCTID(long productid) {
        PRODUCTID = productid;
    }
    public String getREMARK() {
        return REMARK;
    }
    public void setREMARK(String remark) {
        REMARK = remark;
    }
    public Date getSTARTDATE() {
        return STARTDATE;
    }
    public void setSTARTDATE(Date startdate) {
        STARTDATE = startdate;
    }
    public int getSTATUSID() {
        return STATUSID;
    }
    public void setSTATUSID(int statusid) {
        STATUSID = statusid;
    }
    public String getFEETYPENAME() {
        return FEETYPENAME;
    }
    public void setFEETYPENAME(String feetypename) {
        FEETYPENAME = feetypename;
    }
    public String getSTATUSNAME() {
        return STATUSNAME;
    }
    public void setSTATUSNAME(String statusname) {
        STATUSNAME = statusname;
    }
   	public int getFLAG1() {
   		return FLAG1;
   	}
   	public void setFLAG1(int flag1) {
   		FLAG1 = flag1;
   	}
   	public String getREMARK1() {
   		return REMARK1;
   	}
   	public void setREMARK1(String remark1) {
   		REMARK1 = remark1;
   	}
   	public String getREMARK2() {
   		return REMARK2;
   	}
   	public void setREMARK2(String remark2) {
   		REMARK2 = remark2;
   	}
   	public String getREMARK3() {
   		return REMARK3;
   	}
   	public void setREMARK3(String remark3) {
   		REMARK3 = remark3;
   	}
   	
	public Cust_Base getCustBase() {
		return custBase;
	}
	/**
	 * Besides holding the customer attached to each listed row, the Cust_Base set here supplies
	 * the TYPEID, PROPERTYID and STATUSID filters when a list or count runs with isWhere true.
	 */
	public void setCustBase(Cust_Base custBase) {
		this.custBase = custBase;
	}

}
