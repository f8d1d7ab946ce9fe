/*
 * Maps rows of the BIZ_WEB_ADCONTENT table to objects, with each instance serving both as a record
 * and as the object that runs the SQL for it. To write, a caller fills the fields and calls add,
 * update, delete or one of the narrower update methods, each keyed on ID where a key is needed. To
 * read, a caller fills the filter fields (ID, TITLE, PARENTCATID, CATEGORYID, STATUSID) and
 * alOrder, then calls getAll or getAllCount; getBase and isExisted take the key as a parameter.
 * Every statement is built as one literal SQL string. Every read sees only rows whose ENABLED is
 * 1.
 */
package com.valvanex.bizNavigate.dao.simple.info.adv;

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

/**
 * <p>
 * Title: Info_ADContent
 * </p>
 * <p>
 * Description: 广告信息管理模块
 * </p>
 * 
 */
public class Info_ADContent {
	/**
	 * Shared by all instances; each database method logs the SQL it built here before rethrowing
	 * the failure as NavigateException carrying Util.getErrorMsg text.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Info_ADContent.class);
	/**
	 * Starts null, so setDs must run before any method that queries or updates; each call wraps it
	 * in a fresh JdbcTemplate or opens its own connection from it.
	 */
	private javax.sql.DataSource ds = null;

	/**
	 * Key that update, delete, updateAUDITFLAG and updateCLICKCOUNT target; a non-zero value also
	 * narrows getAll and getAllCount when filtering is on.
	 */
	private long ID;
	private long PARENTCATID;
	private long CATEGORYID;
	private int CATEGORYLEVEL;
	private String TITLE;
	private Date STARTDATE;
	private Date ENDDATE;
	private Date CREATEDATE;
	private int STATUSID;
	private String CONTENT;
	private int AREACODE;
	private int PROVINCECODE;
	private int CAPITALCODE;
	private int CITYCODE;
	private String FILEPATH;
	private String REMARK;
	private double UNITPRICE;
	private int CLICKCOUNT;
	private int ORDERBY;
	private long CREATORID;
	private int AUDITFLAG;
	private long CONFIRMMANID;
	private Date CONFIRMDATE;
	private ArrayList alArea = new ArrayList();
	/**
	 * Raw ORDER BY fragments such as "a.ORDERBY" or "a.ID DESC", copied into the statement
	 * verbatim by getOrderSql.
	 */
	private ArrayList alOrder = new ArrayList();// 排序保存集合
	private int ENABLED;
	/**
	 * Holds the last statement built by getIDSEQ, getBase, getAll(boolean), isExisted and
	 * getAllCount so their catch blocks can log it; add, delete, the update methods and the paged
	 * getAll build into a local variable and leave this field alone.
	 */
	private String sql = "";

	/**
	 * No method in this class reads or writes these name fields from the database; they stay null
	 * until a caller sets them.
	 */
	private String CATEGORYNAME;// 类型名称
	private String STATUSIDNAME;
	private String AUDITFLAGNAME;
	private String PARENTCATNAME;

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * Each call consumes one value of BIZ_WEB_ADCONTENT_SEQ whether or not it is used. add draws
	 * its own nextval inside the INSERT, so a value obtained here is not the key add stores.
	 */
	public long getIDSEQ() throws Exception {
		sql = " select BIZ_WEB_ADCONTENT_SEQ.nextval ID from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			int TOTAL = jdbcTemplate.queryForInt(sql);

			return (long) TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Inserts the current field values as a new row. The key comes from the sequence inside the
	 * statement, so the ID field is ignored and not updated with the new key. CREATEDATE is taken
	 * from the database clock and CONFIRMDATE starts null; AREACODE and ENABLED are not in the
	 * column list.
	 */
	public void add() throws Exception {
		// 增加信息
		String sql = "";

		sql = " INSERT INTO BIZ_WEB_ADCONTENT(ID,PARENTCATID,CATEGORYID,CATEGORYLEVEL, ";
		sql = sql
				+ " TITLE,CREATEDATE,STARTDATE,ENDDATE,CREATORID,AUDITFLAG,CONFIRMMANID,CONFIRMDATE,";
		sql = sql
				+ " STATUSID,CONTENT,PROVINCECODE,CAPITALCODE,CITYCODE,FILEPATH,UNITPRICE,CLICKCOUNT,REMARK,ORDERBY";
		sql = sql + " )";
		sql = sql + " VALUES( ";
		sql = sql + " BIZ_WEB_ADCONTENT_SEQ.nextval , ";
		sql = sql + " " + PARENTCATID + ",";
		sql = sql + " " + CATEGORYID + ", ";
		sql = sql + " " + CATEGORYLEVEL + ", ";
		// Text goes through Util.filter and is wrapped in single quotes; numeric fields are
		// appended as their Java string form with no quotes.
		sql = sql + " '" + Util.filter(TITLE) + "', ";
		sql = sql + " sysdate, ";
		// to_date parses with pattern YYYY-MM-DD HH24:MI:SS, so Util.formatDate style 0 has to
		// yield that exact layout or the statement fails.
		sql = sql + " to_date('" + Util.formatDate(STARTDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS'), ";
		sql = sql + " to_date('" + Util.formatDate(ENDDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS'), ";
		sql = sql + " " + CREATORID + ", ";
		sql = sql + " " + AUDITFLAG + ", ";
		sql = sql + " " + CONFIRMMANID + ", ";
		sql = sql + " null, ";
		sql = sql + " " + STATUSID + ", ";
		sql = sql + " '" + Util.filter(CONTENT) + "', ";
		sql = sql + " " + PROVINCECODE + ", ";
		sql = sql + " " + CAPITALCODE + ", ";
		sql = sql + " " + CITYCODE + ", ";
		sql = sql + " '" + Util.filter(FILEPATH) + "', ";
		sql = sql + " " + UNITPRICE + ", ";
		sql = sql + " " + CLICKCOUNT + ", ";
		sql = sql + " '" + Util.filter(REMARK) + "', ";
		sql = sql + " " + ORDERBY + " ";
		sql = sql + " )";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Soft delete: the row stays but ENABLED becomes 0, and each read here filters on ENABLED = 1,
	 * so getBase, both getAll methods, isExisted and getAllCount stop seeing it. Only ID is read
	 * from the instance.
	 */
	public void delete() throws Exception {
		// 删除信息
		String sql = "";

		sql = " UPDATE BIZ_WEB_ADCONTENT SET ";
		sql = sql + " ENABLED = 0 ";
		// WHERE 1=1 lets every later condition start with AND, the pattern all statements here
		// follow when appending conditions.
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Overwrites the row whose key equals ID with every editable field of this instance, so
	 * numeric fields left unset are written as 0; loading the record with getBase first keeps
	 * other columns intact. CREATEDATE, CONFIRMMANID, CONFIRMDATE, AREACODE and ENABLED are not
	 * touched.
	 */
	public void update() throws Exception {
		// 更新信息
		String sql = "";

		sql = " UPDATE BIZ_WEB_ADCONTENT SET ";
		sql = sql + " PARENTCATID = " + PARENTCATID + ", ";
		sql = sql + " CATEGORYID = " + CATEGORYID + " , ";
		sql = sql + " CATEGORYLEVEL = " + CATEGORYLEVEL + ", ";
		sql = sql + " TITLE = '" + Util.filter(TITLE) + "', ";
		sql = sql + " STARTDATE = to_date('" + Util.formatDate(STARTDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS'), ";
		sql = sql + " ENDDATE = to_date('" + Util.formatDate(ENDDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS'), ";
		sql = sql + " CREATORID = " + CREATORID + ", ";
		sql = sql + " AUDITFLAG = " + AUDITFLAG + ", ";
		sql = sql + " STATUSID = " + STATUSID + " , ";
		sql = sql + " CONTENT = '" + Util.filter(CONTENT) + "', ";
		sql = sql + " PROVINCECODE = " + PROVINCECODE + ", ";
		sql = sql + " CAPITALCODE = " + CAPITALCODE + ", ";
		sql = sql + " CITYCODE = " + CITYCODE + ", ";
		sql = sql + " FILEPATH = '" + Util.filter(FILEPATH) + "', ";
		sql = sql + " UNITPRICE = " + UNITPRICE + ", ";
		sql = sql + " CLICKCOUNT = " + CLICKCOUNT + ", ";
		sql = sql + " REMARK = '" + Util.filter(REMARK) + "', ";
		sql = sql + " ORDERBY = " + ORDERBY + " ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Writes only the audit columns AUDITFLAG, CONFIRMMANID and CONFIRMDATE for the row keyed by
	 * ID; CONFIRMDATE is formatted into the to_date literal, so it must be set before the call.
	 */
	public void updateAUDITFLAG() throws Exception {
		// 更新信息
		String sql = "";

		sql = " UPDATE BIZ_WEB_ADCONTENT SET ";
		sql = sql + " AUDITFLAG = " + AUDITFLAG + ", ";
		sql = sql + " CONFIRMMANID = " + CONFIRMMANID + ", ";
		sql = sql + " CONFIRMDATE = to_date('" + Util.formatDate(CONFIRMDATE, 0)
				+ "','YYYY-MM-DD HH24:MI:SS') ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * The increment happens in the database, so each call adds one to the stored value without
	 * reading it into Java first; the CLICKCOUNT field on this instance is neither read nor
	 * refreshed.
	 */
	public void updateCLICKCOUNT() throws Exception {
		// 更新信息
		String sql = "";

		sql = " UPDATE BIZ_WEB_ADCONTENT SET ";
		sql = sql + " CLICKCOUNT =  CLICKCOUNT + 1 ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ID = " + ID + " ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * ID 0 returns null without a query. Otherwise queryForMap throws when zero rows or more than
	 * one row match, and that is rethrown as NavigateException, so a missing or soft-deleted
	 * record surfaces as an exception rather than null. Besides filling the new object it returns,
	 * the method also overwrites this instance's fields with the loaded values.
	 */
	public Info_ADContent getBase(long ID) throws Exception {
		Info_ADContent adContent = null;
		if (ID == 0) {
			return (adContent);
		}
		sql = " SELECT a.ID,a.PARENTCATID,a.CATEGORYID,a.CATEGORYLEVEL, ";
		sql = sql
				+ " a.TITLE,a.CREATEDATE,a.STARTDATE,a.ENDDATE,a.CREATORID,a.AUDITFLAG,a.CONFIRMMANID,a.CONFIRMDATE,";
		sql = sql
				+ " a.STATUSID,a.CONTENT,a.AREACODE,a.PROVINCECODE,a.CAPITALCODE,a.CITYCODE,a.FILEPATH,a.UNITPRICE,a.CLICKCOUNT,a.REMARK,a.ORDERBY";
		sql = sql + " FROM BIZ_WEB_ADCONTENT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + " AND a.ID = " + ID + " ";
		Statement stmt = null;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			Map mRow = jdbcTemplate.queryForMap(sql);

			adContent = new Info_ADContent();
			// The parameter ID shadows the field, so this assigns the parameter and this.ID keeps
			// its old value; the returned object still gets the loaded key through setID(ID).
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
					.longValue();
			// Numeric columns are cast to BigDecimal, the type an Oracle NUMBER arrives as; a
			// column of another type would raise ClassCastException, which the catch wraps.
			this.PARENTCATID = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PARENTCATID")).longValue();
			this.CATEGORYID = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CATEGORYID")).longValue();
			this.CATEGORYLEVEL = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CATEGORYLEVEL")).intValue();
			this.TITLE = (String) mRow.get("TITLE");
			this.CREATEDATE = (Date) mRow.get("CREATEDATE");
			this.STARTDATE = (Date) mRow.get("STARTDATE");
			this.ENDDATE = (Date) mRow.get("ENDDATE");
			this.CREATORID = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CREATORID")).longValue();
			this.AUDITFLAG = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("AUDITFLAG")).intValue();
			this.CONFIRMMANID = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CONFIRMMANID")).longValue();
			this.CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
			this.STATUSID = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("STATUSID")).intValue();
			this.CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
			this.CONTENT = (String) mRow.get("CONTENT");
			this.PROVINCECODE = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PROVINCECODE")).intValue();
			this.CAPITALCODE = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CAPITALCODE")).intValue();
			this.CITYCODE = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CITYCODE")).intValue();
			this.FILEPATH = (String) mRow.get("FILEPATH");
			this.UNITPRICE = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("UNITPRICE")).doubleValue();
			this.CLICKCOUNT = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("CLICKCOUNT")).intValue();
			this.REMARK = (String) mRow.get("REMARK");
			this.ORDERBY = Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ORDERBY")).intValue();

			// These setters read the this-qualified fields filled just above, so the returned
			// object ends with the same values as this instance.
			adContent.setID(ID);
			adContent.setPARENTCATID(PARENTCATID);
			adContent.setCATEGORYID(CATEGORYID);
			adContent.setCATEGORYLEVEL(CATEGORYLEVEL);
			adContent.setTITLE(TITLE);
			adContent.setCREATEDATE(CREATEDATE);
			adContent.setSTARTDATE(STARTDATE);
			adContent.setENDDATE(ENDDATE);
			adContent.setCREATORID(CREATORID);
			adContent.setAUDITFLAG(AUDITFLAG);
			adContent.setCONFIRMMANID(CONFIRMMANID);
			adContent.setSTATUSID(STATUSID);
			adContent.setCONFIRMDATE(CONFIRMDATE);
			adContent.setCONTENT(CONTENT);
			adContent.setPROVINCECODE(PROVINCECODE);
			adContent.setCITYCODE(CITYCODE);
			adContent.setCAPITALCODE(CAPITALCODE);
			adContent.setFILEPATH(FILEPATH);
			adContent.setUNITPRICE(UNITPRICE);
			adContent.setCLICKCOUNT(CLICKCOUNT);
			adContent.setREMARK(REMARK);
			adContent.setORDERBY(ORDERBY);

		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

		return (adContent);
	}

	/**
	 * With isWhere true, rows are narrowed by getWhereSql and sorted by getOrderSql; with false,
	 * every enabled row is returned and no ORDER BY is added. Each row becomes a new object, and
	 * an empty result gives an empty list, not null.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		// 取得所有广告信息
		ArrayList alResult = new ArrayList();
		Info_ADContent adContent = null;
		sql = " SELECT a.ID,a.PARENTCATID,a.CATEGORYID,a.CATEGORYLEVEL, ";
		sql = sql
				+ " a.TITLE,a.CREATEDATE,a.STARTDATE,a.ENDDATE,a.CREATORID,a.AUDITFLAG,a.CONFIRMMANID,a.CONFIRMDATE,";
		sql = sql
				+ " a.STATUSID,a.CONTENT,a.AREACODE,a.PROVINCECODE,a.CAPITALCODE,a.CITYCODE,a.FILEPATH,a.UNITPRICE,a.CLICKCOUNT,a.REMARK,a.ORDERBY";
		sql = sql + " FROM BIZ_WEB_ADCONTENT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);
		Statement stmt = null;
		// The five filter fields are saved here and put back in finally, so whatever the loop
		// does, the instance keeps the same filter for a later getAllCount.
		long filterID = this.ID;
		String filterTITLE = this.TITLE;
		long filterPARENTCATID = this.PARENTCATID;
		long filterCATEGORYID = this.CATEGORYID;
		int filterSTATUSID = this.STATUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				adContent = new Info_ADContent();
				// These locals reuse the field names and shadow them, so filling each row leaves
				// this instance's fields unchanged.
				long ID, PARENTCATID, CATEGORYID, CREATORID, CONFIRMMANID;
				int CATEGORYLEVEL, AUDITFLAG, STATUSID, PROVINCECODE, CAPITALCODE, CITYCODE, CLICKCOUNT, ORDERBY;
				String TITLE, CONTENT, FILEPATH, REMARK;
				Date CREATEDATE, STARTDATE, ENDDATE, CONFIRMDATE;
				double UNITPRICE;
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
						.longValue();
				PARENTCATID = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("PARENTCATID")).longValue();
				CATEGORYID = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CATEGORYID")).longValue();
				CATEGORYLEVEL = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CATEGORYLEVEL")).intValue();
				TITLE = (String) mRow.get("TITLE");
				CREATEDATE = (Date) mRow.get("CREATEDATE");
				STARTDATE = (Date) mRow.get("STARTDATE");
				ENDDATE = (Date) mRow.get("ENDDATE");
				CREATORID = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CREATORID")).longValue();
				AUDITFLAG = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("AUDITFLAG")).intValue();
				CONFIRMMANID = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CONFIRMMANID")).longValue();
				CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
				STATUSID = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("STATUSID")).intValue();
				CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
				CONTENT = (String) mRow.get("CONTENT");
				PROVINCECODE = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("PROVINCECODE")).intValue();
				CAPITALCODE = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CAPITALCODE")).intValue();
				CITYCODE = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CITYCODE")).intValue();
				FILEPATH = (String) mRow.get("FILEPATH");
				UNITPRICE = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("UNITPRICE")).doubleValue();
				CLICKCOUNT = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CLICKCOUNT")).intValue();
				REMARK = (String) mRow.get("REMARK");
				ORDERBY = Util.NullToBigDecimal(
						(BigDecimal) mRow.get("ORDERBY")).intValue();

				adContent.setID(ID);
				adContent.setPARENTCATID(PARENTCATID);
				adContent.setCATEGORYID(CATEGORYID);
				adContent.setCATEGORYLEVEL(CATEGORYLEVEL);
				adContent.setTITLE(TITLE);
				adContent.setCREATEDATE(CREATEDATE);
				adContent.setSTARTDATE(STARTDATE);
				adContent.setENDDATE(ENDDATE);
				adContent.setCREATORID(CREATORID);
				adContent.setAUDITFLAG(AUDITFLAG);
				adContent.setCONFIRMMANID(CONFIRMMANID);
				adContent.setSTATUSID(STATUSID);
				adContent.setCONFIRMDATE(CONFIRMDATE);
				adContent.setCONTENT(CONTENT);
				adContent.setPROVINCECODE(PROVINCECODE);
				adContent.setCITYCODE(CITYCODE);
				adContent.setCAPITALCODE(CAPITALCODE);
				adContent.setFILEPATH(FILEPATH);
				adContent.setUNITPRICE(UNITPRICE);
				adContent.setCLICKCOUNT(CLICKCOUNT);
				adContent.setREMARK(REMARK);
				adContent.setORDERBY(ORDERBY);

				alResult.add(adContent);
			}
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			this.ID = filterID;
			this.TITLE = filterTITLE;
			this.PARENTCATID = filterPARENTCATID;
			this.CATEGORYID = filterCATEGORYID;
			this.STATUSID = filterSTATUSID;
		}

		return (alResult);
	}

	/**
	 * Returns true only when one enabled row has this key. queryForMap reports zero rows, or more
	 * than one, with IncorrectResultSizeDataAccessException, which the inner catch turns into
	 * false. Any other failure reaches the outer catch and is rethrown; ID 0 returns false without
	 * a query.
	 */
	public boolean isExisted(long ID) throws Exception {
		if (ID == 0) {
			return (false);
		}
		sql = " SELECT ID FROM BIZ_WEB_ADCONTENT ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + " AND ID = " + ID + " ";
		boolean result = true;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				// 没有记录即不存在
				result = false;
			}

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return (result);
	}

	/**
	 * Returns up to pageSize rows, skipping the first pageStart rows of the filtered, ordered
	 * result. Example: with pageSize 10 and pageStart 20, absolute(20) puts the cursor on row 20,
	 * the first next() moves to 21, and rows 21 to 30 are read. With pageStart 0 no positioning
	 * happens and rows 1 to 10 are read. getAllCount with the same filters gives the total for
	 * paging.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws Exception {
		// 取得所有广告信息
		ArrayList vResult = new ArrayList();
		Info_ADContent adContent = null;
		String sql = "";
		sql = " SELECT a.ID,a.PARENTCATID,a.CATEGORYID,a.CATEGORYLEVEL, ";
		sql = sql
				+ " a.TITLE,a.CREATEDATE,a.STARTDATE,a.ENDDATE,a.CREATORID,a.AUDITFLAG,a.CONFIRMMANID,a.CONFIRMDATE,";
		// This select list carries AREACODE but not PROVINCECODE, CAPITALCODE or CITYCODE, so
		// objects built here hold AREACODE and leave those three fields at 0.
		sql = sql
				+ " a.STATUSID,a.CONTENT,a.AREACODE,a.FILEPATH,a.UNITPRICE,a.CLICKCOUNT,a.REMARK,a.ORDERBY";
		sql = sql + " FROM BIZ_WEB_ADCONTENT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Connection conn = null;
		Statement stmt = null;
		int index = 0;
		long filterID = this.ID;
		String filterTITLE = this.TITLE;
		long filterPARENTCATID = this.PARENTCATID;
		long filterCATEGORYID = this.CATEGORYID;
		int filterSTATUSID = this.STATUSID;
		try {

			conn = ds.getConnection();
			// A scroll-insensitive cursor is required because absolute() jumps to a row number,
			// which a forward-only result set rejects.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// Setting the fetch size to the page size lets the driver fetch about one page per
			// round trip.
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			// rs.next() is evaluated before the index test, so after a full page the cursor moves
			// once more before the loop ends; no extra row is added.
			while (rs.next() && index < pageSize) {
				index++;
				adContent = new Info_ADContent();
				long ID, PARENTCATID, CATEGORYID, CREATORID, CONFIRMMANID;
				int CATEGORYLEVEL, AUDITFLAG, STATUSID, AREACODE, CLICKCOUNT, ORDERBY;
				String TITLE, CONTENT, FILEPATH, REMARK;
				Date CREATEDATE, STARTDATE, ENDDATE, CONFIRMDATE;
				double UNITPRICE;
				// Unlike getAll(boolean), text columns pass through Util.filter on the way out.
				// STARTDATE, ENDDATE and CONFIRMDATE come from getDate as date-only values, while
				// getTimestamp keeps the time of CREATEDATE.
				ID = rs.getLong("ID");
				PARENTCATID = rs.getInt("PARENTCATID");
				CATEGORYID = rs.getInt("CATEGORYID");
				CATEGORYLEVEL = rs.getInt("CATEGORYLEVEL");
				TITLE = Util.filter(rs.getString("TITLE"));
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				STARTDATE = rs.getDate("STARTDATE");
				ENDDATE = rs.getDate("ENDDATE");
				CREATORID = rs.getLong("CREATORID");
				AUDITFLAG = rs.getInt("AUDITFLAG");
				CONFIRMMANID = rs.getLong("CONFIRMMANID");
				CONFIRMDATE = rs.getDate("CONFIRMDATE");
				STATUSID = rs.getInt("STATUSID");
				CONTENT = Util.filter(rs.getString("CONTENT"));
				AREACODE = rs.getInt("AREACODE");
				FILEPATH = Util.filter(rs.getString("FILEPATH"));
				UNITPRICE = rs.getDouble("UNITPRICE");
				CLICKCOUNT = rs.getInt("CLICKCOUNT");
				REMARK = Util.filter(rs.getString("REMARK"));
				ORDERBY = rs.getInt("ORDERBY");

				adContent.setID(ID);
				adContent.setPARENTCATID(PARENTCATID);
				adContent.setCATEGORYID(CATEGORYID);
				adContent.setCATEGORYLEVEL(CATEGORYLEVEL);
				adContent.setTITLE(TITLE);
				adContent.setCREATEDATE(CREATEDATE);
				adContent.setSTARTDATE(STARTDATE);
				adContent.setENDDATE(ENDDATE);
				adContent.setCREATORID(CREATORID);
				adContent.setAUDITFLAG(AUDITFLAG);
				adContent.setCONFIRMMANID(CONFIRMMANID);
				adContent.setSTATUSID(STATUSID);
				adContent.setCONFIRMDATE(CONFIRMDATE);
				adContent.setCONTENT(CONTENT);
				adContent.setAREACODE(AREACODE);
				adContent.setFILEPATH(FILEPATH);
				adContent.setUNITPRICE(UNITPRICE);
				adContent.setCLICKCOUNT(CLICKCOUNT);
				adContent.setREMARK(REMARK);
				adContent.setORDERBY(ORDERBY);
				vResult.add(adContent);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			this.ID = filterID;
			this.TITLE = filterTITLE;
			this.PARENTCATID = filterPARENTCATID;
			this.CATEGORYID = filterCATEGORYID;
			this.STATUSID = filterSTATUSID;
			// Closing the statement also closes its ResultSet. Errors from closing are swallowed
			// so they cannot hide the result or the exception already thrown.
			try {
				if (stmt != null)
					stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
			}

		}

		return (vResult);
	}

	/**
	 * Counts enabled rows under the same getWhereSql conditions that getAll uses, with no ORDER BY
	 * because sorting cannot change a count; with isWhere false it counts every enabled row.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		// 取得广告信息总数

		ArrayList vResult = new ArrayList();
		sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_WEB_ADCONTENT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);

		try {

			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);

			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	/**
	 * Builds AND conditions only when isWhere is true. A zero number or a null or empty title
	 * means no condition, so a stored value of 0 cannot be filtered for. Example: ID 0, TITLE
	 * "ad", STATUSID 2 gives " AND a.TITLE like 'ad%'  AND a.STATUSID = 2 ".
	 */
	private String getWhereSql(boolean isWhere) {
		String sql = "";
		if (isWhere) {
			if (this.ID != 0) {
				sql = sql + " AND a.ID = " + ID + " ";
			}
			if (this.TITLE != null && !this.TITLE.equals("")) {
				// Single quotes are doubled, so a title it's becomes 'it''s%' inside the literal;
				// the trailing % makes this a prefix match.
				sql = sql + " AND a.TITLE like '" + TITLE.replace("'", "''") + "%' ";
			}
			if (this.PARENTCATID != 0) {
				sql = sql + " AND a.PARENTCATID = " + PARENTCATID + " ";
			}
			if (this.CATEGORYID != 0) {
				sql = sql + " AND a.CATEGORYID = " + CATEGORYID + " ";
			}
			if (this.STATUSID != 0) {
				sql = sql + " AND a.STATUSID = " + STATUSID + " ";
			}
		}
		return (sql);
	}

	/**
	 * Returns an empty string when isWhere is false. Otherwise each alOrder entry is followed by
	 * ", ", and the last two characters are cut off. Example: ["a.ORDERBY", "a.ID DESC"] yields "
	 * ORDER BY  a.ORDERBY,  a.ID DESC"; an empty list falls back to a.ID DESC, highest key first.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		String strOrder = " ORDER BY ";
		if (isWhere) {
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
			}
		}

		return (subsql);
	}

	public ArrayList getAlArea() {
		return alArea;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public int getAUDITFLAG() {
		return AUDITFLAG;
	}

	public void setAUDITFLAG(int AUDITFLAG) {
		this.AUDITFLAG = AUDITFLAG;
	}

	public long getPARENTCATID() {
		return PARENTCATID;
	}

	public void setPARENTCATID(long PARENTCATID) {
		this.PARENTCATID = PARENTCATID;
	}

	public long getCATEGORYID() {
		return CATEGORYID;
	}

	public void setCATEGORYID(long CATEGORYID) {
		this.CATEGORYID = CATEGORYID;
	}

	public int getCATEGORYLEVEL() {
		return CATEGORYLEVEL;
	}

	public void setCATEGORYLEVEL(int CATEGORYLEVEL) {
		this.CATEGORYLEVEL = CATEGORYLEVEL;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	public Date getSTARTDATE() {
		return STARTDATE;
	}

	public void setSTARTDATE(Date STARTDATE) {
		this.STARTDATE = STARTDATE;
	}

	public Date getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(Date ENDDATE) {
		this.ENDDATE = ENDDATE;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCREATORID(long CREATORID) {
		this.CREATORID = CREATORID;
	}

	public long getCONFIRMMANID() {
		return CONFIRMMANID;
	}

	public void setCONFIRMMANID(long CONFIRMMANID) {
		this.CONFIRMMANID = CONFIRMMANID;
	}

	public Date getCONFIRMDATE() {
		return CONFIRMDATE;
	}

	public void setCONFIRMDATE(Date CONFIRMDATE) {
		this.CONFIRMDATE = CONFIRMDATE;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	public int getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(int AREACODE) {
		this.AREACODE = AREACODE;
	}

	public String getFILEPATH() {
		return FILEPATH;
	}

	public void setFILEPATH(String FILEPATH) {
		this.FILEPATH = FILEPATH;
	}

	public double getUNITPRICE() {
		return UNITPRICE;
	}

	public void setUNITPRICE(double UNITPRICE) {
		this.UNITPRICE = UNITPRICE;
	}

	public int getCLICKCOUNT() {
		return CLICKCOUNT;
	}

	public void setCLICKCOUNT(int CLICKCOUNT) {
		this.CLICKCOUNT = CLICKCOUNT;
	}

	public int getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(int ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public String getCATEGORYNAME() {
		return CATEGORYNAME;
	}

	public void setCATEGORYNAME(String CATEGORYNAME) {
		this.CATEGORYNAME = CATEGORYNAME;
	}

	public String getAUDITFLAGNAME() {
		return AUDITFLAGNAME;
	}

	public void setAUDITFLAGNAME(String AUDITFLAGNAME) {
		this.AUDITFLAGNAME = AUDITFLAGNAME;
	}

	public String getPARENTCATNAME() {
		return PARENTCATNAME;
	}

	public void setPARENTCATNAME(String PARENTCATNAME) {
		this.PARENTCATNAME = PARENTCATNAME;
	}

	public String getSTATUSIDNAME() {
		return STATUSIDNAME;
	}

	public void setSTATUSIDNAME(String STATUSIDNAME) {
		this.STATUSIDNAME = STATUSIDNAME;
	}

	/**
	 * Returns the field's own list, so entries a caller adds here take effect on the next getAll.
	 */
	public ArrayList getAlOrder() {
		return alOrder;
	}

	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public int getCAPITALCODE() {
		return CAPITALCODE;
	}

	public void setCAPITALCODE(int CAPITALCODE) {
		this.CAPITALCODE = CAPITALCODE;
	}

	public int getCITYCODE() {
		return CITYCODE;
	}

	public void setCITYCODE(int CITYCODE) {
		this.CITYCODE = CITYCODE;
	}

	public DataSource getDs() {
		return ds;
	}

	/**
	 * Must be called before any method that touches the database; the connection source is not
	 * read anywhere else.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public void setPROVINCECODE(int PROVINCECODE) {
		this.PROVINCECODE = PROVINCECODE;
	}
}
