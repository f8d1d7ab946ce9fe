/*
 * Holds one work order from BIZ_EVENT_PROCESSWF, plus display names joined from related tables,
 * and runs the SQL that reads and changes those rows through the DataSource given to setDs.
 * Callers fill the instance fields through setters and then call a method. add inserts a row built
 * from the fields, and update, delete, dispatch, accept, acceptBack and receive change the row
 * whose ID is set. getAll, getAllCount and getAllByEvent treat nonzero fields as filters. Read
 * methods return new instances that carry no DataSource, and the database methods build their
 * statement in the shared sql field, log it on failure and rethrow as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.event.process;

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

public class Event_ProcessWF {
	/**
	 * 日志
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Event_ProcessWF.class);

	/**
	 * DataSource
	 */
	private DataSource ds = null;
	/**
	 * Where条件
	 */
	private ArrayList areaList = new ArrayList();
	/**
	 * Order By
	 */
	private ArrayList orderList = new ArrayList();

	/** 数据库查询SQL 查询 使用 */
	private String sql = "";
	/** 表的字段 */
	private long ID, EVENTID, PARENTID, PRODUCTID, CREATORID, ACCUSERUNITID,
	ACCEPTUSERID,OPERATEID,CREATORUNITID;
	/**
	 * These id fields double as list filters: getWhereSql adds an equality test only for a nonzero
	 * value, so 0 means "no filter" and a stored 0 can never be matched through them.
	 */
	private int WFTYPEID, WFSTATUSID, POINT, CREATORTYPEID,
	USERTYPEID, ENABLED, FLAG1;
	/**
	 * Only the read methods fill these; add and the update methods stamp CREATEDATE or MODIFYDATE
	 * with the database sysdate instead of sending these fields.
	 */
	private Date CREATEDATE, MODIFYDATE;
	/**
	 * Only ADVICECONTENT and the four REMARK fields are ever written to the table; most of the
	 * name fields hold labels produced by the joins and CASE expressions of the read queries.
	 */
	private String REMARK, REMARK1, REMARK2, REMARK3, ADVICECONTENT,
			WFTYPENAME, WFSTATUSNAME, CREATORUNITNAME, CREATORTYPENAME,
			ACCUSERUNITNAME, USERTYPENAME, CREATORNAME, ACCEPTUSERNAME,
			PRODNAME,PARTNERID,PARTNAME,EVEDESC,EVESTATUSNAME;
	/**
	 * EVESTATUSID comes from the joined BIZ_EVENT_OPRPROCESS row in getAll, USERMAX from
	 * BIZ_EVENT_CUSPRODUCT in getAllByEvent; no write method stores either value.
	 */
	private int EVESTATUSID,USERMAX;
	/**
	 * Reached only through its getter and setter; none of the queries here read or fill it.
	 */
	private List workFlowList=new ArrayList();

	/**
	 * Takes the next value of the work-order sequence so a caller can set ID before add. Each call
	 * consumes a value, so an ID drawn for an insert that later fails is not handed out again.
	 */
	public long getIDSEQ() {
		sql = " select BIZ_EVENT_PROCESSWF_SEQ.nextval from dual ";
		long result = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			result = jdbcTemplate.queryForLong(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	
	/**
	 * Draws from a separate sequence from getIDSEQ; add and dispatch write OPERATEID straight from
	 * the field, so a value taken here only reaches the table after setOPERATEID.
	 */
	public long getOPERATEIDSEQ() {
		sql = " select BIZ_EVENT_WFOPERATE_SEQ.nextval from dual ";
		long result = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			result = jdbcTemplate.queryForLong(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	
	/**
	 * 增加Event_ProcessWF
	 */
	public void add() {
		// Numeric fields are concatenated into the VALUES list while the five text fields go in as
		// ? placeholders, so the parameter array below must keep the order ADVICECONTENT, REMARK,
		// REMARK1, REMARK2, REMARK3 or values land in the wrong columns. ID and OPERATEID are
		// inserted exactly as set and are not generated here; CREATEDATE comes from sysdate, not
		// from the field.
		sql = "INSERT INTO BIZ_EVENT_PROCESSWF( ID, OPERATEID,EVENTID, PARENTID, WFTYPEID, WFSTATUSID, PRODUCTID, ADVICECONTENT, POINT, CREATORID, CREATORTYPEID, CREATORUNITID, ACCEPTUSERID, ACCUSERUNITID, USERTYPEID, CREATEDATE, REMARK, FLAG1, REMARK1, REMARK2, REMARK3 ) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += OPERATEID + ", ";
		sql += EVENTID + ", ";
		sql += PARENTID + ", ";
		sql += WFTYPEID + ", ";
		sql += WFSTATUSID + ", ";
		sql += PRODUCTID + ", ";
		sql += "?, ";
		sql += POINT + ", ";
		sql += CREATORID + ", ";
		sql += CREATORTYPEID + ", ";
		sql += CREATORUNITID + ", ";
		sql += ACCEPTUSERID + ", ";
		sql += ACCUSERUNITID + ", ";
		sql += USERTYPEID + ", ";
		sql += "sysdate, ";
		sql += "?, ";
		sql += FLAG1 + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "? ";
		sql += ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Each text value passes through Util.filter before binding, the same call the
			// map-based read methods apply to strings they load.
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT),
					Util.filter(REMARK), Util.filter(REMARK1),
					Util.filter(REMARK2), Util.filter(REMARK3) });
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	
	/**
	 * Changes only the status and MODIFYDATE of the row with this ID; every other field of the
	 * instance is ignored. An ID with no row updates nothing and raises no error, since
	 * JdbcTemplate.update just reports zero rows.
	 */
	public void update() {
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += "WFSTATUSID=" + WFSTATUSID + ", ";
		sql += "MODIFYDATE=sysdate ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}
	/**
	 * 删除Event_ProcessWF
	 */
	public void delete() {
		// Soft delete: the row stays but ENABLED becomes 0, and getBase, isExisted, both getAll
		// methods, getAllCount and getAllByEvent all require ENABLED = 1, so the row vanishes from
		// them.
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			//先删除子工单
			Event_WorkFlow workFlow=new Event_WorkFlow();
			workFlow.setDs(ds);
			// Child work orders are handled through Event_WorkFlow with the same DataSource before
			// this row is disabled; if that call throws, the UPDATE below never runs and the row
			// stays enabled.
			workFlow.deleteAllByParent(ID);
			
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 查询Event_ProcessWF 基本
	 * 
	 * @return Event_ProcessWF Event_ProcessWF
	 */
	public Event_ProcessWF getBase() throws Exception {
		// Reads one enabled row by ID with its product name and the dictionary labels for type and
		// status. queryForMap needs exactly one row, so a missing or disabled ID ends in the catch
		// and reaches the caller as NavigateException, never as null.
		sql = "  SELECT a.ID,a.EVENTID,a.PARENTID,a.WFTYPEID,a.WFSTATUSID,a.PRODUCTID,a.ADVICECONTENT,a.POINT,a.CREATORID,a.CREATORTYPEID,a.CREATORUNITID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.USERTYPEID,a.CREATEDATE,a.MODIFYDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3, b.PRODNAME,d1.LISTCONTENT AS WFTYPENAME,d2.LISTCONTENT AS WFSTATUSNAME   \n";
		sql += " FROM BIZ_EVENT_PROCESSWF a  \n LEFT JOIN BIZ_PROD_PRODUCT B ON A.PRODUCTID=B.ID ";
		// to_char turns the numeric id into text to compare with LISTVALUE, and LISTKEY picks
		// which dictionary list is searched; the outer join keeps the work order with a null label
		// when no entry matches.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.WFTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.WFSTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_WFSTATUS' ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			Event_ProcessWF event_ProcessWF = new Event_ProcessWF();
			// queryForMap hands Oracle NUMBER columns back as BigDecimal; a value of any other
			// type would fail this cast and surface as NavigateException. Each number goes through
			// Util.NullToBigDecimal before being narrowed to long or int.
			event_ProcessWF.setID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ID")).longValue());
			event_ProcessWF.setEVENTID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("EVENTID")).longValue());
			event_ProcessWF.setPARENTID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PARENTID")).longValue());
			event_ProcessWF.setWFTYPEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("WFTYPEID")).intValue());
			event_ProcessWF.setWFSTATUSID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("WFSTATUSID")).intValue());
			event_ProcessWF.setPRODUCTID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PRODUCTID")).longValue());
			event_ProcessWF.setADVICECONTENT(Util.filter((String) mRow
					.get("ADVICECONTENT")));
			event_ProcessWF.setPOINT(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("POINT")).intValue());
			event_ProcessWF.setCREATORID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CREATORID")).longValue());
			event_ProcessWF.setCREATORUNITID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CREATORUNITID")).intValue());
			event_ProcessWF.setCREATORTYPEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CREATORTYPEID")).intValue());
			event_ProcessWF.setACCEPTUSERID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ACCEPTUSERID")).longValue());
			event_ProcessWF.setACCUSERUNITID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ACCUSERUNITID")).intValue());
			event_ProcessWF.setUSERTYPEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("USERTYPEID")).intValue());
			// Dates are cast straight from the row map, so a null column leaves the field null.
			event_ProcessWF.setCREATEDATE((Date) mRow.get("CREATEDATE"));
			event_ProcessWF.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			event_ProcessWF.setFLAG1(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("FLAG1")).intValue());
			event_ProcessWF.setREMARK(Util.filter((String) mRow.get("REMARK")));
			event_ProcessWF.setREMARK1(Util
					.filter((String) mRow.get("REMARK1")));
			event_ProcessWF.setREMARK2(Util
					.filter((String) mRow.get("REMARK2")));
			event_ProcessWF.setREMARK3(Util
					.filter((String) mRow.get("REMARK3")));
			event_ProcessWF.setPRODNAME(Util.filter((String) mRow.get("PRODNAME")));
			event_ProcessWF.setWFSTATUSNAME(Util.filter((String) mRow.get("WFSTATUSNAME")));
			event_ProcessWF.setWFTYPENAME(Util.filter((String) mRow.get("WFTYPENAME")));
			return event_ProcessWF;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 判断Event_ProcessWF是否存在
	 * 
	 * @return boolean 存在为TRUE
	 */
	public boolean isExisted() throws Exception {
		// Starts at true, and only an IncorrectResultSizeDataAccessException from queryForMap
		// turns it false; Spring raises that type for zero rows and for more than one, so both
		// count as not existing. Any other failure falls to the outer catch and is rethrown.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_PROCESSWF a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}

	/**
	 * 逻辑判断
	 * 
	 * @return boolean
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result = false;

		return result;
	}

	/**
	 * Returns every enabled work order joined to its event, with labels, product, provider and the
	 * creator and handler names. With isWhere true, the nonzero filter fields and the ordering
	 * from getOrderSql apply; with false, neither is added, so rows come back in no defined order.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {

		ArrayList alResult = new ArrayList();

		// Builds a display name from the creator type: each of the three Constant codes picks one
		// user table, and any other value, null included, falls through to the partner user table.
		// Example: CREATORTYPEID equal to EVENT_CREATORTYPE_SYS looks up USERNAME in
		// BIZ_USER_MANAGER where USERID is CREATORID. Each subquery must yield at most one row, or
		// Oracle rejects the whole query.
		String varCreatorName = "(CASE WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_PERSON) + " THEN "
				+ "(SELECT n1.NAME FROM BIZ_PERSON_INFO n1 JOIN BIZ_PERSON_USER n2 ON n1.CUSID = n2.CUSTID WHERE n2.ID=a.CREATORID) WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_COMP) + " "
				+ "THEN (SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID=a.CREATORID) WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_SYS) + " "
				+ "THEN (SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.CREATORID) ELSE "
				+ "(SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID=a.CREATORID) END) AS CREATORNAME ";
		// Same resolution for the handler, keyed on USERTYPEID and ACCEPTUSERID with the same
		// creator-type constants and the same four tables.
		String varAcceptUserName="(CASE WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_PERSON) + " THEN "
				+ "(SELECT n1.NAME FROM BIZ_PERSON_INFO n1 JOIN BIZ_PERSON_USER n2 ON n1.CUSID = n2.CUSTID WHERE n2.ID=a.ACCEPTUSERID) WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_COMP) + " "
				+ "THEN (SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID=a.ACCEPTUSERID) WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_SYS) + " "
				+ "THEN (SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.ACCEPTUSERID) ELSE "
				+ "(SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID=a.ACCEPTUSERID) END) AS ACCEPTUSERNAME ";

		sql = " SELECT a.ID,a.EVENTID,a.PARENTID,a.WFTYPEID,a.WFSTATUSID,a.PRODUCTID,a.ADVICECONTENT,a.POINT,a.CREATORID,a.CREATORTYPEID,a.CREATORUNITID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.USERTYPEID,a.CREATEDATE,a.MODIFYDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		sql += ",d1.LISTCONTENT AS WFTYPENAME,d2.LISTCONTENT AS WFSTATUSNAME,d3.LISTCONTENT AS CREATORTYPENAME,d4.LISTCONTENT AS CREATORUNITNAME,d5.LISTCONTENT AS USERTYPENAME,d6.LISTCONTENT AS ACCUSERUNITNAME,d7.LISTCONTENT AS EVESTATUSNAME ";
		sql+=","+varCreatorName;
		sql+=","+varAcceptUserName;
		sql+=",b.EVESTATUSID,b.EVEDESC,y1.PRODNAME,y2.PARTNAME ";
		sql += " FROM BIZ_EVENT_PROCESSWF a ";
		// Inner join: a work order whose EVENTID has no BIZ_EVENT_OPRPROCESS row is left out, and
		// getAllCount uses the same join so its total matches this list.
		sql += " JOIN BIZ_EVENT_OPRPROCESS b on a.EVENTID=b.ID ";
		sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT y1 ON a.PRODUCTID = y1.ID ";
		// The provider is reached through the product, so a work order with no matching product
		// also gets no PARTNAME.
		sql += " LEFT OUTER JOIN BIZ_PARTNER_BASE y2 ON y1.PROVIDERID = y2.ID ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.WFTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.WFSTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_WFSTATUS' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CREATORTYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'EVENT_CREATORTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.CREATORUNITID) = d4.LISTVALUE AND d4.LISTKEY = 'EVENT_CREATORUNIT' ";
		// USERTYPEID and ACCUSERUNITID are labelled from the same dictionary lists as the
		// creator's type and unit.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.USERTYPEID) = d5.LISTVALUE AND d5.LISTKEY = 'EVENT_CREATORTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.ACCUSERUNITID) = d6.LISTVALUE AND d6.LISTKEY = 'EVENT_CREATORUNIT' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d7 ON to_char(b.EVESTATUSID) = d7.LISTVALUE AND d7.LISTKEY = 'EVENT_EVESTATUS' ";
		sql += " WHERE a.ENABLED = 1 ";
		// Each filter from getWhereSql begins with AND and follows ENABLED = 1, so the clause
		// stays valid whether none or all of them apply.
		sql += this.getWhereSql(isWhere);
		sql += this.getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForList loads every matching row into memory at once; the paged overload below
			// turns only one page into objects.
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Event_ProcessWF event_ProcessWF = new Event_ProcessWF();
				event_ProcessWF.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				event_ProcessWF.setEVENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("EVENTID")).longValue());
				event_ProcessWF.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
				event_ProcessWF.setWFTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("WFTYPEID")).intValue());
				event_ProcessWF.setWFSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("WFSTATUSID")).intValue());
				event_ProcessWF.setPRODUCTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
				event_ProcessWF.setADVICECONTENT(Util.filter((String) mRow.get("ADVICECONTENT")));
				event_ProcessWF.setPOINT(Util.NullToBigDecimal((BigDecimal) mRow.get("POINT")).intValue());
				event_ProcessWF.setCREATORID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue());
				event_ProcessWF.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).intValue());
				event_ProcessWF.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue());
				event_ProcessWF.setACCEPTUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("ACCEPTUSERID")).longValue());
				event_ProcessWF.setACCUSERUNITID(Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERUNITID")).intValue());
				event_ProcessWF.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
				event_ProcessWF.setCREATEDATE((Date) mRow.get("CREATEDATE"));
				event_ProcessWF.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				event_ProcessWF.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
				event_ProcessWF.setREMARK(Util.filter((String) mRow.get("REMARK")));
				event_ProcessWF.setREMARK1(Util.filter((String) mRow.get("REMARK1")));
				event_ProcessWF.setREMARK2(Util.filter((String) mRow.get("REMARK2")));
				event_ProcessWF.setREMARK3(Util.filter((String) mRow.get("REMARK3")));
				event_ProcessWF.setWFTYPENAME(Util.filter((String) mRow.get("WFTYPENAME")));
				event_ProcessWF.setWFSTATUSNAME(Util.filter((String) mRow.get("WFSTATUSNAME")));
				event_ProcessWF.setACCUSERUNITNAME(Util.filter((String) mRow.get("ACCUSERUNITNAME")));
				event_ProcessWF.setACCEPTUSERNAME(Util.filter((String) mRow.get("ACCEPTUSERNAME")));
				event_ProcessWF.setUSERTYPENAME(Util.filter((String) mRow.get("USERTYPENAME")));
				event_ProcessWF.setCREATORNAME(Util.filter((String) mRow.get("CREATORNAME")));
				event_ProcessWF.setCREATORTYPENAME(Util.filter((String) mRow.get("CREATORTYPENAME")));
				event_ProcessWF.setCREATORUNITNAME(Util.filter((String) mRow.get("CREATORUNITNAME")));
				event_ProcessWF.setPRODNAME(Util.filter((String) mRow.get("PRODNAME")));
				event_ProcessWF.setPARTNAME(Util.filter((String) mRow.get("PARTNAME")));
				event_ProcessWF.setEVESTATUSNAME(Util.filter((String) mRow.get("EVESTATUSNAME")));
				event_ProcessWF.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
				event_ProcessWF.setEVESTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("EVESTATUSID")).intValue());
				alResult.add(event_ProcessWF);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}
	/**
	 * 获取所有数据
	 * 
	 * @return int
	 */
	public int getAllCount(boolean isWhere) throws Exception {

		// Counts with the same join and the same getWhereSql filters as getAll, so for equal field
		// values the total matches the rows getAll returns; no ORDER BY is added because it would
		// not change a count. WHERE 1=1 gives the appended AND terms something to follow.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_PROCESSWF a JOIN BIZ_EVENT_OPRPROCESS b on a.EVENTID=b.ID ";
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += this.getWhereSql(isWhere);
		int result = 0;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			result = jdbcTemplate.queryForInt(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}
	/**
	 * 获取所有数据
	 * 
	 * @return ArrayList
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {

		// Runs the same query as getAll(boolean) but reads it through a plain JDBC connection so
		// that only one page is turned into objects: pageStart is the number of rows to skip and
		// pageSize the most to return.
		ArrayList alResult = new ArrayList();

		String varCreatorName = "(CASE WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_PERSON) + " THEN "
		+ "(SELECT n1.NAME FROM BIZ_PERSON_INFO n1 JOIN BIZ_PERSON_USER n2 ON n1.CUSID = n2.CUSTID WHERE n2.ID=a.CREATORID) WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_COMP) + " "
		+ "THEN (SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID=a.CREATORID) WHEN a.CREATORTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_SYS) + " "
		+ "THEN (SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.CREATORID) ELSE "
		+ "(SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID=a.CREATORID) END) AS CREATORNAME ";
		String varAcceptUserName="(CASE WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_PERSON) + " THEN "
		+ "(SELECT n1.NAME FROM BIZ_PERSON_INFO n1 JOIN BIZ_PERSON_USER n2 ON n1.CUSID = n2.CUSTID WHERE n2.ID=a.ACCEPTUSERID) WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_CUST_COMP) + " "
		+ "THEN (SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID=a.ACCEPTUSERID) WHEN a.USERTYPEID=" + String.valueOf(Constant.EVENT_CREATORTYPE_SYS) + " "
		+ "THEN (SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID=a.ACCEPTUSERID) ELSE "
		+ "(SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID=a.ACCEPTUSERID) END) AS ACCEPTUSERNAME ";


		sql = " SELECT a.ID,a.EVENTID,a.PARENTID,a.WFTYPEID,a.WFSTATUSID,a.PRODUCTID,a.ADVICECONTENT,a.POINT,a.CREATORID,a.CREATORTYPEID,a.CREATORUNITID,a.ACCEPTUSERID,a.ACCUSERUNITID,a.USERTYPEID,a.CREATEDATE,a.MODIFYDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		sql += ",d1.LISTCONTENT AS WFTYPENAME,d2.LISTCONTENT AS WFSTATUSNAME,d3.LISTCONTENT AS CREATORTYPENAME,d4.LISTCONTENT AS CREATORUNITNAME,d5.LISTCONTENT AS USERTYPENAME,d6.LISTCONTENT AS ACCUSERUNITNAME,d7.LISTCONTENT AS EVESTATUSNAME ";
		sql+=","+varCreatorName;
		sql+=","+varAcceptUserName;
		sql+=",b.EVESTATUSID,b.EVEDESC,y1.PRODNAME,y2.PARTNAME ";
		sql += " FROM BIZ_EVENT_PROCESSWF a ";
		sql += " JOIN BIZ_EVENT_OPRPROCESS b on a.EVENTID=b.ID ";
		sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT y1 ON a.PRODUCTID = y1.ID ";
		sql += " LEFT OUTER JOIN BIZ_PARTNER_BASE y2 ON y1.PROVIDERID = y2.ID ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.WFTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.WFSTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_WFSTATUS' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CREATORTYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'EVENT_CREATORTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.CREATORUNITID) = d4.LISTVALUE AND d4.LISTKEY = 'EVENT_CREATORUNIT' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.USERTYPEID) = d5.LISTVALUE AND d5.LISTKEY = 'EVENT_CREATORTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.ACCUSERUNITID) = d6.LISTVALUE AND d6.LISTKEY = 'EVENT_CREATORUNIT' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d7 ON to_char(b.EVESTATUSID) = d7.LISTVALUE AND d7.LISTKEY = 'EVENT_EVESTATUS' ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += this.getWhereSql(isWhere);
		sql += this.getOrderSql(isWhere);

		// Opened by hand rather than through JdbcTemplate, so the finally block below has to close
		// the statement and connection itself.
		Statement stmt = null;
		Connection conn = null;
		ResultSet rs;
		try {
			conn = ds.getConnection();
			// A scroll-insensitive result set is needed for absolute() below; a forward-only one
			// would not allow jumping to a row.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);
			// The fetch size is only a hint for how many rows the driver brings per round trip; the
			// loop below stops after pageSize rows.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) puts the cursor on row pageStart (rows count from 1), and the
			// loop's first next() then moves to the row after it. Example: pageStart 20 and
			// pageSize 10 read rows 21 to 30, while pageStart 0 skips positioning and starts at
			// row 1. A pageStart past the last row makes next() false and the list comes back
			// empty.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			// The size check comes first, so no extra row is fetched once the page is full; near
			// the end of the data the page is simply shorter.
			while (alResult.size() < pageSize && rs.next()) {

				Event_ProcessWF event_ProcessWF = new Event_ProcessWF();
				// getLong and getInt return 0 for SQL NULL, and strings are stored as read,
				// without the Util.filter pass the map-based readers apply.
				event_ProcessWF.setID(rs.getLong("ID"));
				event_ProcessWF.setEVENTID(rs.getLong("EVENTID"));
				event_ProcessWF.setPARENTID(rs.getLong("PARENTID"));
				event_ProcessWF.setWFTYPEID(rs.getInt("WFTYPEID"));
				event_ProcessWF.setWFSTATUSID(rs.getInt("WFSTATUSID"));
				event_ProcessWF.setPRODUCTID(rs.getLong("PRODUCTID"));
				event_ProcessWF.setADVICECONTENT(rs.getString("ADVICECONTENT"));
				event_ProcessWF.setPOINT(rs.getInt("POINT"));
				event_ProcessWF.setCREATORID(rs.getLong("CREATORID"));
				event_ProcessWF.setCREATORUNITID(rs.getInt("CREATORUNITID"));
				event_ProcessWF.setCREATORTYPEID(rs.getInt("CREATORTYPEID"));
				event_ProcessWF.setACCEPTUSERID(rs.getLong("ACCEPTUSERID"));
				event_ProcessWF.setACCUSERUNITID(rs.getInt("ACCUSERUNITID"));
				event_ProcessWF.setUSERTYPEID(rs.getInt("USERTYPEID"));
				// getTimestamp keeps the time of day, and the value fits the Date setter because
				// Timestamp extends java.util.Date.
				event_ProcessWF.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
				event_ProcessWF.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				event_ProcessWF.setFLAG1(rs.getInt("FLAG1"));
				event_ProcessWF.setREMARK(rs.getString("REMARK"));
				event_ProcessWF.setREMARK1(rs.getString("REMARK1"));
				event_ProcessWF.setREMARK2(rs.getString("REMARK2"));
				event_ProcessWF.setREMARK3(rs.getString("REMARK3"));
				event_ProcessWF.setWFTYPENAME(rs.getString("WFTYPENAME"));
				event_ProcessWF.setWFSTATUSNAME(rs.getString("WFSTATUSNAME"));
				event_ProcessWF.setACCUSERUNITNAME(rs.getString("ACCUSERUNITNAME"));
				event_ProcessWF.setACCEPTUSERNAME(rs.getString("ACCEPTUSERNAME"));
				event_ProcessWF.setUSERTYPENAME(rs.getString("USERTYPENAME"));
				event_ProcessWF.setCREATORNAME(rs.getString("CREATORNAME"));
				event_ProcessWF.setCREATORTYPENAME(rs.getString("CREATORTYPENAME"));
				event_ProcessWF.setCREATORUNITNAME(rs.getString("CREATORUNITNAME"));
				event_ProcessWF.setPRODNAME(rs.getString("PRODNAME"));
				event_ProcessWF.setPARTNAME(rs.getString("PARTNAME"));
				event_ProcessWF.setEVESTATUSNAME(rs.getString("EVESTATUSNAME"));
				event_ProcessWF.setPARENTID(rs.getLong("PARENTID"));
				event_ProcessWF.setEVESTATUSID(rs.getInt("EVESTATUSID"));
				alResult.add(event_ProcessWF);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Closing the statement also closes its result set under JDBC rules; close failures
			// are swallowed so they never replace the NavigateException from the catch or disturb
			// a normal return.
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception ex) {
			}
		}

		return alResult;
	}
	/**
	 * 获取Where的SQL
	 */
	private String getWhereSql(boolean isWhere) {
		// Returns an empty string when isWhere is false; otherwise adds one equality test per
		// nonzero filter field, each led by AND and written against alias a, which every caller's
		// query defines. Example: WFSTATUSID 2 and CREATORID 15 with all other filters 0 give "
		// AND a.WFSTATUSID =2  AND a.CREATORID =15 ".
		String subsql = "";
		if (isWhere) {
			if (WFTYPEID != 0) {
				subsql += " AND a.WFTYPEID =" + WFTYPEID + " ";
			}
			if (WFSTATUSID != 0) {
				subsql += " AND a.WFSTATUSID =" + WFSTATUSID + " ";
			}
			if (CREATORUNITID != 0) {
				subsql += " AND a.CREATORUNITID =" + CREATORUNITID + " ";
			}
			if (CREATORTYPEID != 0) {
				subsql += " AND a.CREATORTYPEID =" + CREATORTYPEID + " ";
			}
			if (CREATORID != 0) {
				subsql += " AND a.CREATORID =" + CREATORID + " ";
			}
			if (USERTYPEID != 0) {
				subsql += " AND a.USERTYPEID =" + USERTYPEID + " ";
			}
			if (ACCUSERUNITID != 0) {
				subsql += " AND a.ACCUSERUNITID =" + ACCUSERUNITID + " ";
			}
			if (ACCEPTUSERID != 0) {
				subsql += " AND a.ACCEPTUSERID =" + ACCEPTUSERID + " ";
			}
		}
		return subsql;
	}

	/**
	 * 获取OrderBy的SQL
	 */
	private String getOrderSql(boolean isWhere) {
		// Returns an empty string when isWhere is false. With isWhere true and areaList empty,
		// each orderList entry is copied verbatim, followed by a comma, and a.ID DESC closes the
		// list. Example: orderList holding a.CREATEDATE DESC gives ORDER BY a.CREATEDATE DESC,
		// a.ID DESC, apart from extra spaces; an empty orderList gives ORDER BY a.ID DESC.
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < orderList.size(); i++) {
				strOrder += " " + orderList.get(i) + ", ";
			}
			if (areaList.size() > 0) {
				// Taken when areaList has entries: the last two characters, the trailing comma and
				// space, are cut instead of appending a.ID DESC.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}
	/**
	 * 根据事件获取工单信息
	 *  STATUS:工单状态
	 * @return ArrayList
	 */
	public ArrayList getAllByEvent(int STATUS) throws Exception {

		ArrayList alResult = new ArrayList();
		// Lists enabled work orders of the event in the EVENTID field, with no ORDER BY. USERMAX
		// comes from the BIZ_EVENT_CUSPRODUCT row matching both event and product. PRODNAME is
		// joined through that same row, so both are null when it is missing, yet the left joins
		// still keep the work order.
		sql = "SELECT A.*,C.PRODNAME,B.USERMAX,d1.LISTCONTENT AS WFTYPENAME,d2.LISTCONTENT AS WFSTATUSNAME \n"
			+"FROM BIZ_EVENT_PROCESSWF A\n"
			+"LEFT JOIN BIZ_EVENT_CUSPRODUCT B ON A.EVENTID=B.EVENTID AND A.PRODUCTID=B.PRODUCTID\n"
			+"LEFT JOIN BIZ_PROD_PRODUCT C ON B.PRODUCTID=C.ID\n";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.WFTYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'EVENT_EVETYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.WFSTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_WFSTATUS' ";
		sql += "WHERE  A.ENABLED = 1 AND A.EVENTID="+EVENTID;
		// STATUS 0 means any status; a nonzero ACCUSERUNITID field below narrows the list to one
		// handling unit in the same way.
		if (STATUS != 0) {
			sql += " AND A.WFSTATUSID = "+STATUS;
		}
		if (ACCUSERUNITID != 0) {
			sql += " AND A.ACCUSERUNITID = "+ACCUSERUNITID;
		}
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Event_ProcessWF event_ProcessWF = new Event_ProcessWF();
				event_ProcessWF.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				event_ProcessWF.setEVENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("EVENTID")).longValue());
				event_ProcessWF.setPARENTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARENTID")).longValue());
				event_ProcessWF.setWFTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("WFTYPEID")).intValue());
				event_ProcessWF.setWFSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("WFSTATUSID")).intValue());
				event_ProcessWF.setPRODUCTID(Util.NullToBigDecimal((BigDecimal) mRow.get("PRODUCTID")).longValue());
				event_ProcessWF.setADVICECONTENT(Util.filter((String) mRow.get("ADVICECONTENT")));
				event_ProcessWF.setPOINT(Util.NullToBigDecimal((BigDecimal) mRow.get("POINT")).intValue());
				event_ProcessWF.setCREATORID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue());
				event_ProcessWF.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).intValue());
				event_ProcessWF.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue());
				event_ProcessWF.setACCEPTUSERID(Util.NullToBigDecimal((BigDecimal) mRow.get("ACCEPTUSERID")).longValue());
				event_ProcessWF.setACCUSERUNITID(Util.NullToBigDecimal((BigDecimal) mRow.get("ACCUSERUNITID")).intValue());
				event_ProcessWF.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("USERTYPEID")).intValue());
				event_ProcessWF.setCREATEDATE((Date) mRow.get("CREATEDATE"));
				event_ProcessWF.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				event_ProcessWF.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
				event_ProcessWF.setREMARK(Util.filter((String) mRow.get("REMARK")));
				event_ProcessWF.setREMARK1(Util.filter((String) mRow.get("REMARK1")));
				event_ProcessWF.setREMARK2(Util.filter((String) mRow.get("REMARK2")));
				event_ProcessWF.setREMARK3(Util.filter((String) mRow.get("REMARK3")));
				event_ProcessWF.setPRODNAME(Util.filter((String) mRow.get("PRODNAME")));
				event_ProcessWF.setUSERMAX(Util.NullToBigDecimal((BigDecimal) mRow.get("USERMAX")).intValue());
				event_ProcessWF.setWFTYPENAME(Util.filter((String) mRow.get("WFTYPENAME")));
				event_ProcessWF.setWFSTATUSNAME(Util.filter((String) mRow.get("WFSTATUSNAME")));
			
				alResult.add(event_ProcessWF);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return alResult;
	}

	/**
	 * 根据产品新增工单(产品开通工单)
	 */
	public void InsertByEventID(Event_OprProcess oprProcess) {
		// Copies each BIZ_EVENT_CUSPRODUCT row of the given event into a new work order in one
		// INSERT ... SELECT. The sequence supplies an ID per row and the status is the literal
		// '1'. Type, creator and creator type and unit come from the BIZ_EVENT_OPRPROCESS row,
		// while dates, remark and ENABLED come from the product row. An event with no product rows
		// inserts nothing. Only oprProcess.getID() is used, and this instance's fields play no
		// part.
		sql ="    INSERT INTO BIZ_EVENT_PROCESSWF (\n"
			+"   ID, EVENTID,WFTYPEID, WFSTATUSID, PRODUCTID,CREATORID, \n"
			+"   CREATORTYPEID, CREATORUNITID,  CREATEDATE,MODIFYDATE, REMARK, ENABLED)\n"
			+"   SELECT BIZ_EVENT_PROCESSWF_SEQ.NEXTVAL, A.EVENTID,B.EVETYPEID,'1',A.PRODUCTID,B.CREATORID,\n"
			+"   B.CREATORTYPEID,B.CREATORUNITID,A.CREATEDATE,A.MODIFYDATE,A.REMARK,A.ENABLED\n"
			+"   FROM BIZ_EVENT_CUSPRODUCT A ,BIZ_EVENT_OPRPROCESS B \n"
			+"   WHERE A.EVENTID=B.ID AND B.ID="+oprProcess.getID();

			try {
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
				jdbcTemplate.update(sql);
			} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
	}
	/**
	 * 处理移交
	 *
	 */
	public void dispatch() {
		// Hands the work order on: writes the status, receiving unit, user type, OPERATEID, advice
		// and POINT from the fields, stamps MODIFYDATE and leaves ACCEPTUSERID as it is. Every
		// listed column is overwritten, so all of these fields must hold their intended values,
		// not only the changed ones; a field left at 0 is written as 0.
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += "WFSTATUSID=" + WFSTATUSID + ", ";
		sql += "ACCUSERUNITID=" + ACCUSERUNITID + ", ";
		sql += "USERTYPEID=" + USERTYPEID + ", ";
		sql += "OPERATEID=" + OPERATEID + ", ";
		sql += "ADVICECONTENT=?, ";
		sql += "POINT=" + POINT + ", ";
		sql += "MODIFYDATE=sysdate ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// ADVICECONTENT is the only bound parameter and fills the single ? above.
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 受理移交
	 *
	 */
	public void accept() {
		// Differs from dispatch by writing ACCEPTUSERID and leaving unit, user type and OPERATEID
		// untouched.
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += "WFSTATUSID=" + WFSTATUSID + ", ";
		sql += "ACCEPTUSERID=" + ACCEPTUSERID + ", ";
		sql += "ADVICECONTENT=?, ";
		sql += "POINT=" + POINT + ", ";
		sql += "MODIFYDATE=sysdate ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 拒绝受理
	 *
	 */
	public void acceptBack() {
		// Writes the new status, advice and POINT, and overwrites the four handler columns
		// ACCUSERUNITID, ACCEPTUSERID, USERTYPEID and OPERATEID with a fixed literal, so the
		// fields of those names are not read here.
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += "WFSTATUSID=" + WFSTATUSID + ", ";
		sql += "ACCUSERUNITID='', ";
		sql += "ACCEPTUSERID='', ";
		sql += "USERTYPEID='', ";
		sql += "OPERATEID='', ";
		sql += "ADVICECONTENT=?, ";
		sql += "POINT=" + POINT + ", ";
		sql += "MODIFYDATE=sysdate ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 领取工单
	 *
	 */
	public void receive() {
		// Sets status, handler user, unit and user type together, where accept sets only the
		// handler user; OPERATEID keeps its stored value.
		sql = " UPDATE BIZ_EVENT_PROCESSWF SET ";
		sql += "WFSTATUSID=" + WFSTATUSID + ", ";
		sql += "ACCEPTUSERID=" + ACCEPTUSERID + ", ";
		sql += "ACCUSERUNITID=" + ACCUSERUNITID + ", ";
		sql += "USERTYPEID=" + USERTYPEID + ", ";
		sql += "ADVICECONTENT=?, ";
		sql += "POINT=" + POINT + ", ";
		sql += "MODIFYDATE=sysdate ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT) });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 更新本工单产品在客户产品中的开通状态
	 */
	public void updateOpenCusProduct(long EVENTID,int STATUSID) {
		// Works on BIZ_EVENT_CUSPRODUCT, not on this table. The EVENTID parameter hides the field
		// of that name, and the product is found through this instance's ID. Example: ID 7 whose
		// row has PRODUCTID 3, called with EVENTID 12, updates the product row of event 12 and
		// product 3. If no work order has that ID, the subquery is empty, nothing matches and no
		// row changes.
		sql = " UPDATE BIZ_EVENT_CUSPRODUCT T SET ";
		sql += "STATUSID=" +STATUSID+", ";
		sql += "STARTDATE=sysdate ";
		sql += "WHERE T.EVENTID="+EVENTID+" AND T.PRODUCTID=\n"
			   +"(SELECT PRODUCTID FROM BIZ_EVENT_PROCESSWF WHERE ID="+ID+")";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * 更新客户沟通状态
	 */
	public void updateCusStatus(long EVENTID,int STATUSID) {
		// Changes BIZ_CUST_BASE for the customer of the event in the parameter, which hides the
		// EVENTID field; no work-order field is used. An unknown event leaves the subquery empty,
		// so nothing is updated.
		sql =" UPDATE BIZ_CUST_BASE SET STATUSID="+STATUSID+" WHERE ID=(SELECT CUSID FROM  BIZ_EVENT_OPRPROCESS WHERE ID="+EVENTID+")";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	// accessor getter setter
	/**
	 * @return Returns the aCCEPTUSERID.
	 */
	public long getACCEPTUSERID() {
		return ACCEPTUSERID;
	}

	/**
	 * @param acceptuserid
	 *            The aCCEPTUSERID to set.
	 */
	public void setACCEPTUSERID(long acceptuserid) {
		ACCEPTUSERID = acceptuserid;
	}

	/**
	 * @return Returns the aCCUSERUNITID.
	 */
	public long getACCUSERUNITID() {
		return ACCUSERUNITID;
	}

	/**
	 * @param accuserunitid
	 *            The aCCUSERUNITID to set.
	 */
	public void setACCUSERUNITID(long accuserunitid) {
		ACCUSERUNITID = accuserunitid;
	}

	/**
	 * @return Returns the aCCUSERUNITNAME.
	 */
	public String getACCUSERUNITNAME() {
		return ACCUSERUNITNAME;
	}

	/**
	 * @param accuserunitname
	 *            The aCCUSERUNITNAME to set.
	 */
	public void setACCUSERUNITNAME(String accuserunitname) {
		ACCUSERUNITNAME = accuserunitname;
	}

	/**
	 * @return Returns the aDVICECONTENT.
	 */
	public String getADVICECONTENT() {
		return ADVICECONTENT;
	}

	/**
	 * @param advicecontent
	 *            The aDVICECONTENT to set.
	 */
	public void setADVICECONTENT(String advicecontent) {
		ADVICECONTENT = advicecontent;
	}

	/**
	 * @return Returns the cREATEDATE.
	 */
	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	/**
	 * @param creatordate
	 *            The cREATEDATE to set.
	 */
	public void setCREATEDATE(Date creatordate) {
		CREATEDATE = creatordate;
	}

	/**
	 * @return Returns the cREATORID.
	 */
	public long getCREATORID() {
		return CREATORID;
	}

	/**
	 * @param creatorid
	 *            The cREATORID to set.
	 */
	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	/**
	 * @return Returns the cREATORNAME.
	 */
	public String getCREATORNAME() {
		return CREATORNAME;
	}

	/**
	 * @param creatorname
	 *            The cREATORNAME to set.
	 */
	public void setCREATORNAME(String creatorname) {
		CREATORNAME = creatorname;
	}

	/**
	 * @return Returns the cREATORTYPEID.
	 */
	public int getCREATORTYPEID() {
		return CREATORTYPEID;
	}

	/**
	 * @param creatortypeid
	 *            The cREATORTYPEID to set.
	 */
	public void setCREATORTYPEID(int creatortypeid) {
		CREATORTYPEID = creatortypeid;
	}

	/**
	 * @return Returns the cREATORTYPENAME.
	 */
	public String getCREATORTYPENAME() {
		return CREATORTYPENAME;
	}

	/**
	 * @param creatortypename
	 *            The cREATORTYPENAME to set.
	 */
	public void setCREATORTYPENAME(String creatortypename) {
		CREATORTYPENAME = creatortypename;
	}

	/**
	 * @return Returns the cREATORUNITID.
	 */
	public long getCREATORUNITID() {
		return CREATORUNITID;
	}

	/**
	 * @param creatorunitid
	 *            The cREATORUNITID to set.
	 */
	public void setCREATORUNITID(long creatorunitid) {
		CREATORUNITID = creatorunitid;
	}

	/**
	 * @return Returns the cREATORUNITNAME.
	 */
	public String getCREATORUNITNAME() {
		return CREATORUNITNAME;
	}

	/**
	 * @param creatorunitname
	 *            The cREATORUNITNAME to set.
	 */
	public void setCREATORUNITNAME(String creatorunitname) {
		CREATORUNITNAME = creatorunitname;
	}

	/**
	 * @return Returns the ds.
	 */
	public DataSource getDs() {
		return ds;
	}

	/**
	 * @param ds
	 *            The ds to set.
	 */
	public void setDs(DataSource ds) {
		// Every database method builds its JdbcTemplate or connection from this value at call
		// time, so it must be set before the first such call.
		this.ds = ds;
	}

	/**
	 * @return Returns the ENABLED.
	 */
	public int getENABLED() {
		return ENABLED;
	}

	/**
	 * @param enabled
	 *            The ENABLED to set.
	 */
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	/**
	 * @return Returns the EVENTID.
	 */
	public long getEVENTID() {
		return EVENTID;
	}

	/**
	 * @param eventid
	 *            The EVENTID to set.
	 */
	public void setEVENTID(long eventid) {
		// Read by add and by getAllByEvent as the event to list; updateOpenCusProduct and
		// updateCusStatus take their own EVENTID parameter instead.
		EVENTID = eventid;
	}

	/**
	 * @return Returns the FLAG1.
	 */
	public int getFLAG1() {
		return FLAG1;
	}

	/**
	 * @param flag1
	 *            The FLAG1 to set.
	 */
	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	/**
	 * @return Returns the ID.
	 */
	public long getID() {
		return ID;
	}

	/**
	 * @param id
	 *            The ID to set.
	 */
	public void setID(long id) {
		// The key of add, update, delete, getBase, isExisted, dispatch, accept, acceptBack and
		// receive, and of the product lookup in updateOpenCusProduct.
		ID = id;
	}

	/**
	 * @return Returns the MODIFYDATE.
	 */
	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	/**
	 * @param modifydate
	 *            The MODIFYDATE to set.
	 */
	public void setMODIFYDATE(Date modifydate) {
		MODIFYDATE = modifydate;
	}

	/**
	 * @return Returns the PARENTID.
	 */
	public long getPARENTID() {
		return PARENTID;
	}

	/**
	 * @param parentid
	 *            The PARENTID to set.
	 */
	public void setPARENTID(long parentid) {
		PARENTID = parentid;
	}

	/**
	 * @return Returns the POINT.
	 */
	public int getPOINT() {
		return POINT;
	}

	/**
	 * @param point
	 *            The POINT to set.
	 */
	public void setPOINT(int point) {
		// dispatch, accept, acceptBack and receive all overwrite POINT with this value, so it must
		// hold the intended number before any of them runs.
		POINT = point;
	}

	/**
	 * @return Returns the PRODUCTID.
	 */
	public long getPRODUCTID() {
		return PRODUCTID;
	}

	/**
	 * @param productid
	 *            The PRODUCTID to set.
	 */
	public void setPRODUCTID(long productid) {
		PRODUCTID = productid;
	}

	/**
	 * @return Returns the REMARK.
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * @param remark
	 *            The REMARK to set.
	 */
	public void setREMARK(String remark) {
		REMARK = remark;
	}

	/**
	 * @return Returns the REMARK1.
	 */
	public String getREMARK1() {
		return REMARK1;
	}

	/**
	 * @param remark1
	 *            The REMARK1 to set.
	 */
	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}

	/**
	 * @return Returns the REMARK2.
	 */
	public String getREMARK2() {
		return REMARK2;
	}

	/**
	 * @param remark2
	 *            The REMARK2 to set.
	 */
	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	/**
	 * @return Returns the REMARK3.
	 */
	public String getREMARK3() {
		return REMARK3;
	}

	/**
	 * @param remark3
	 *            The REMARK3 to set.
	 */
	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}

	/**
	 * @return Returns the uSERTYPEID.
	 */
	public int getUSERTYPEID() {
		return USERTYPEID;
	}

	/**
	 * @param usertypeid
	 *            The uSERTYPEID to set.
	 */
	public void setUSERTYPEID(int usertypeid) {
		USERTYPEID = usertypeid;
	}

	/**
	 * @return Returns the uSERTYPENAME.
	 */
	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	/**
	 * @param usertypename
	 *            The uSERTYPENAME to set.
	 */
	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}

	/**
	 * @return Returns the wFSTATUSID.
	 */
	public int getWFSTATUSID() {
		return WFSTATUSID;
	}

	/**
	 * @param wfstatusid
	 *            The wFSTATUSID to set.
	 */
	public void setWFSTATUSID(int wfstatusid) {
		// Written by update and by each workflow transition, and also a list filter in getWhereSql
		// where 0 means any status.
		WFSTATUSID = wfstatusid;
	}

	/**
	 * @return Returns the wFSTATUSNAME.
	 */
	public String getWFSTATUSNAME() {
		return WFSTATUSNAME;
	}

	/**
	 * @param wfstatusname
	 *            The wFSTATUSNAME to set.
	 */
	public void setWFSTATUSNAME(String wfstatusname) {
		WFSTATUSNAME = wfstatusname;
	}

	/**
	 * @return Returns the wFTYPEID.
	 */
	public int getWFTYPEID() {
		return WFTYPEID;
	}

	/**
	 * @param wftypeid
	 *            The wFTYPEID to set.
	 */
	public void setWFTYPEID(int wftypeid) {
		WFTYPEID = wftypeid;
	}

	/**
	 * @return Returns the wFTYPENAME.
	 */
	public String getWFTYPENAME() {
		return WFTYPENAME;
	}

	/**
	 * @param wftypename
	 *            The wFTYPENAME to set.
	 */
	public void setWFTYPENAME(String wftypename) {
		WFTYPENAME = wftypename;
	}

	/**
	 * @return the aCCEPTUSERNAME
	 */
	public String getACCEPTUSERNAME() {
		return ACCEPTUSERNAME;
	}

	/**
	 * @param acceptusername the aCCEPTUSERNAME to set
	 */
	public void setACCEPTUSERNAME(String acceptusername) {
		ACCEPTUSERNAME = acceptusername;
	}

	/**
	 * @return the eVEDESC
	 */
	public String getEVEDESC() {
		return EVEDESC;
	}

	/**
	 * @param evedesc the eVEDESC to set
	 */
	public void setEVEDESC(String evedesc) {
		EVEDESC = evedesc;
	}

	/**
	 * @return the eVESTATUSID
	 */
	public int getEVESTATUSID() {
		return EVESTATUSID;
	}

	/**
	 * @param evestatusid the eVESTATUSID to set
	 */
	public void setEVESTATUSID(int evestatusid) {
		EVESTATUSID = evestatusid;
	}

	/**
	 * @return the EVESTATUSNAME
	 */
	public String getEVESTATUSNAME() {
		return EVESTATUSNAME;
	}

	/**
	 * @param evestatusname the EVESTATUSNAME to set
	 */
	public void setEVESTATUSNAME(String evestatusname) {
		EVESTATUSNAME = evestatusname;
	}

	/**
	 * @return the pARTNAME
	 */
	public String getPARTNAME() {
		return PARTNAME;
	}

	/**
	 * @param partname the pARTNAME to set
	 */
	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}

	/**
	 * @return the pARTNERID
	 */
	public String getPARTNERID() {
		return PARTNERID;
	}

	/**
	 * @param partnerid the pARTNERID to set
	 */
	public void setPARTNERID(String partnerid) {
		PARTNERID = partnerid;
	}

	/**
	 * @return the pRODNAME
	 */
	public String getPRODNAME() {
		return PRODNAME;
	}

	/**
	 * @param prodname the pRODNAME to set
	 */
	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}

	public int getUSERMAX() {
		return USERMAX;
	}

	public void setUSERMAX(int USERMAX) {
		this.USERMAX = USERMAX;
	}

	public long getOPERATEID() {
		return OPERATEID;
	}

	public void setOPERATEID(long OPERATEID) {
		// Written to the row by add and dispatch; acceptBack replaces the column with a literal
		// and ignores this field.
		this.OPERATEID = OPERATEID;
	}

	public List getWorkFlowList() {
		// Returns the stored list itself, so a caller's changes to it show up in this object.
		return workFlowList;
	}

	public void setWorkFlowList(List workFlowList) {
		this.workFlowList = workFlowList;
	}
	
}
