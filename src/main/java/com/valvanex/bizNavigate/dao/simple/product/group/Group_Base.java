/*
 * Each Group_Base instance is both one row of BIZ_GROUP_BASE and the data-access code for that
 * table. Each database method builds its statement into the shared sql field from the instance's
 * fields, runs it against the DataSource passed to setDs, and on failure logs the statement and
 * rethrows it as NavigateException. add and update also write linked Group_Make rows from
 * wareIDList; update and delete call deleteAllByGroup for the group first, and getBase reads the
 * links back into wareIDList and wareNameList. The list and count queries share getWhereSql,
 * getWhereArgs and getOrderSql, which read this instance's fields as filters, so those fields must
 * be set before the query runs. delete only sets ENABLED to 0, and every row query here keeps only
 * rows with ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.product.group;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Group_Base {

	private static LogUtil logUtil = LogUtil.getInstance(Group_Base.class);

	/**
	 * Every database method builds its JdbcTemplate or connection from this field, so setDs must
	 * be called before any of them.
	 */
	private DataSource	ds				= null;

	/*建立list为了灵活的where和order语句创建*/
	private ArrayList		alArea			= new ArrayList();

	/**
	 * getOrderSql joins these entries into the ORDER BY list; while the list is empty, the order
	 * falls back to a.ID DESC.
	 */
	private ArrayList		alOrder			= new ArrayList();
	/* sql for jdbc */
	private String		sql	= "";

	public DataSource getDs() {
    	return ds;
    }

	public void setDs(DataSource ds) {
    	this.ds = ds;
    }

	/**
	 * 获取集团管理ID序列
	 * 
	 * @return
	 * @throws NavigateException
	 */
	public long getIDSEQ() {
		// Reads the next value of the BIZ_GROUP_BASE_SEQ sequence through dual, and each call uses
		// up one value. The result is meant to be passed to setID before add, which writes ID as
		// it stands.
		sql = " select BIZ_GROUP_BASE_SEQ.nextval from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * insert
	 */
	public void add() {
		// ID must already be set, for example from getIDSEQ. Numeric fields are joined into the
		// text as literals, while the eight string and date values go in as ? placeholders.
		// CREATEDATE comes from sysdate, so the CREATEDATE field is not written.
		sql = "INSERT INTO BIZ_GROUP_BASE(ID,WAREMARKID,GROUPNAME,DISCTYPEID,GROUPDESC,CREATEDATE,ENABLEDATE,DISABLEDATE,GROUPFEE,ORDERBY,STATUSID,COUNTRYID,PROVINCEID, CITYID, COUNTYID,DISTRICTID,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += WAREMARKID + ", ";
		sql += "?, ";
		sql += DISCTYPEID + ", ";
		sql += "?, ";
		sql += "sysdate, ";
		// to_date reads the bound string with the 'yyyy-mm-dd' pattern, so the output of
		// Util.formatDate(…, 0) has to fit that pattern.
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += "to_date(?,'yyyy-mm-dd'), ";
		sql += GROUPFEE + ", ";
		sql += ORDERBY + ", ";
		sql += STATUSID + ", ";
		sql += COUNTRYID + ", ";
		sql += PROVINCEID + ", ";
		sql += CITYID + ", ";
		sql += COUNTYID + ", ";
		sql += DISTRICTID + ", ";
		sql += "?, ";
		sql += FLAG1 + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "?";
		sql += ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The array fills the placeholders by position: GROUPNAME, GROUPDESC, ENABLEDATE,
			// DISABLEDATE, REMARK, REMARK1, REMARK2, REMARK3. Reordering either the SQL or this
			// array shifts the values into the wrong columns.
			jdbcTemplate.update(sql, new Object[] { Util.filter(GROUPNAME), Util.filter(GROUPDESC),
					Util.formatDate(ENABLEDATE, 0), Util.formatDate(DISABLEDATE, 0), Util.filter(REMARK),
					Util.filter(REMARK1), Util.filter(REMARK2), Util.filter(REMARK3) });
			
			// A null wareIDList writes no links, and an empty array writes none either.
			if(wareIDList != null){
				// One Group_Make object is reused for all links: NUM 1, an empty REMARK and
				// GROUPID = ID are set once. Each turn of the loop changes only WAREID and ID.
				Group_Make dest = new Group_Make();
				dest.setNUM(1L);
				dest.setREMARK("");
				dest.setGROUPID(ID);
				dest.setDs(ds);
				
				for(int i=0; i< wareIDList.length; i++) {
					String wareID = wareIDList[i];
					// An entry that is not a number makes Long.parseLong throw. The catch below
					// rethrows it, and this method does not undo the group row or the links
					// already written.
					dest.setWAREID(Long.parseLong(wareID));
					// Each link gets its own ID from Group_Make.getIDSEQ before it is added.
					dest.setID(dest.getIDSEQ());
					dest.add();
				}
			}
			
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Update
	 */
	public void update() {
		// The placeholder order is the same as in add(). CREATEDATE keeps its stored value.
		sql = " UPDATE BIZ_GROUP_BASE SET ";
		sql += "WAREMARKID =" + WAREMARKID + ", ";
		sql += "GROUPNAME = ?, ";
		sql += "DISCTYPEID =" + DISCTYPEID + ", ";
		sql += "GROUPDESC=?, ";		
		sql += "ENABLEDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "DISABLEDATE=to_date(?,'yyyy-mm-dd'), ";
		sql += "GROUPFEE=" + GROUPFEE + ", ";
		sql += "ORDERBY=" + ORDERBY + ", ";
		sql += "STATUSID=" + STATUSID + ", ";
		sql += "COUNTRYID=" + COUNTRYID + ", ";
		sql += "PROVINCEID=" + PROVINCEID + ", ";
		sql += "CITYID=" + CITYID + ", ";
		sql += "COUNTYID=" + COUNTYID + ", ";
		sql += "DISTRICTID=" + DISTRICTID + ", ";
		sql += "REMARK=?, ";
		sql += "FLAG1=" + FLAG1 + ", ";
		sql += "REMARK1=?, ";
		sql += "REMARK2=?, ";
		sql += "REMARK3=? ";
		// If no row has this ID, the UPDATE changes nothing and raises no error, and the link rows
		// are still rewritten below.
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { Util.filter(GROUPNAME), Util.filter(GROUPDESC),
					Util.formatDate(ENABLEDATE, 0), Util.formatDate(DISABLEDATE, 0), Util.filter(REMARK),
					Util.filter(REMARK1), Util.filter(REMARK2), Util.filter(REMARK3) });
			
			// deleteAllByGroup runs for this ID before the loop, so the links written afterwards
			// come from wareIDList alone. With wareIDList null, only this clearing step runs.
			Group_Make dest = new Group_Make();
			dest.setDs(ds);
			dest.setGROUPID(ID);
			dest.deleteAllByGroup(dest.getGROUPID());//删除相关
			
			if(wareIDList != null){
				dest.setNUM(1L);
				dest.setREMARK("");
				for(int i=0; i< wareIDList.length; i++) {
					String wareID = wareIDList[i];
					dest.setWAREID(Long.parseLong(wareID));
					dest.setID(dest.getIDSEQ());
					dest.add();
				}
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Delete
	 */
	public void delete() {
		// The row is kept, with ENABLED set to 0. Because every query here keeps only ENABLED = 1,
		// the group then stops appearing in them, and isExisted returns false for it.
		sql = " UPDATE BIZ_GROUP_BASE SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
			
			Group_Make make = new Group_Make();
			make.setDs(ds);
			// Calls deleteAllByGroup for the same ID after the flag is set. If that call fails,
			// the group stays disabled and the exception is rethrown.
			make.deleteAllByGroup(ID);
			
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 根据主键获得一个BIZ_GROUP_BASE数据
	 * 
	 * @return
	 */
	public Group_Base getBase() throws Exception {
		// ID must be set. queryForMap expects exactly one row, so a missing or disabled ID raises
		// IncorrectResultSizeDataAccessException, which the catch rethrows as NavigateException.
		sql = " SELECT a.ID,a.WAREMARKID,a.GROUPNAME,a.DISCTYPEID,a.GROUPDESC,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.GROUPFEE,a.ORDERBY,a.STATUSID,a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		sql += " FROM BIZ_GROUP_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			Map mRow = jdbcTemplate.queryForMap(sql);

			// The values go to a new object that is returned. Lines below also overwrite this
			// instance's ID, WAREMARKID, name, description, dates, fee, remarks and FLAG1; the
			// other columns reach only the returned copy.
			Group_Base group_Base = new Group_Base();
			
			// The BigDecimal casts assume the driver returns numeric columns as BigDecimal in the
			// row map. Util.NullToBigDecimal is applied before the conversion to long, int or
			// double.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			WAREMARKID = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREMARKID")).longValue();
			GROUPNAME = (String) mRow.get("GROUPNAME");
			GROUPDESC = (String) mRow.get("GROUPDESC");
			CREATEDATE = (Date) mRow.get("CREATEDATE");
			ENABLEDATE = (Date) mRow.get("ENABLEDATE");
			DISABLEDATE = (Date) mRow.get("DISABLEDATE");
			GROUPFEE = Util.NullToBigDecimal((BigDecimal) mRow.get("GROUPFEE")).doubleValue();
			REMARK = (String) mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
			REMARK1 = (String) mRow.get("REMARK1");
			REMARK2 = (String) mRow.get("REMARK2");
			REMARK3 = (String) mRow.get("REMARK3");
			
			group_Base.setID(ID);
			group_Base.setWAREMARKID(WAREMARKID);
			group_Base.setGROUPNAME(GROUPNAME);
			group_Base.setDISCTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISCTYPEID")).intValue());
			group_Base.setGROUPDESC(GROUPDESC);			
			group_Base.setCREATEDATE(CREATEDATE);
			group_Base.setENABLEDATE(ENABLEDATE);
			group_Base.setDISABLEDATE(DISABLEDATE);
			group_Base.setGROUPFEE(GROUPFEE);
			group_Base.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());			
			group_Base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
			group_Base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
			group_Base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
			group_Base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
			group_Base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
			group_Base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
			group_Base.setREMARK(REMARK);
			group_Base.setFLAG1(FLAG1);
			group_Base.setREMARK1(REMARK1);
			group_Base.setREMARK2(REMARK2);
			group_Base.setREMARK3(REMARK3);
						
			/**
			 * 获取对应的营销品ID和营销品名称
			 */
			Group_Make make = new Group_Make();
			// Loads this group's Group_Make rows through getAll(true), with GROUPID set to this
			// ID.
			make.setDs(ds); make.setGROUPID(ID);
			List list = make.getAll(true);
			// The two arrays are parallel: IDS[i] and Names[i] come from the same link row. With
			// no links, both are empty arrays rather than null.
			String[] IDS = new String[list.size()];
			String[] Names = new String[list.size()];
			int i = 0;
			for(Iterator iter = list.iterator(); iter.hasNext();) {
				Group_Make dest = (Group_Make) iter.next();
				IDS[i] = String.valueOf(dest.getWAREID());
				Names[i++] = dest.getWARENAME();
			}
			group_Base.setWareIDList(IDS);
			group_Base.setWareNameList(Names);
			
			return group_Base;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 判断主键是否已经存在
	 * 
	 * @return
	 * @throws Exception
	 */
	public boolean isExisted() throws Exception {
		// result starts as true and becomes false only when queryForMap throws
		// IncorrectResultSizeDataAccessException, which it does for zero rows and also for more
		// than one. Any other failure is rethrown as NavigateException.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_GROUP_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Checks whether another enabled row, meaning one with a different ID, already uses this
	 * GROUPNAME. It gives true when at least one such row exists.
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_GROUP_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.GROUPNAME = ? AND a.ID<>" + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				// String.valueOf turns a null GROUPNAME into the text "null", so a null name looks
				// for that literal text.
				result = !jdbcTemplate.queryForList(sql, new Object[] { String.valueOf(GROUPNAME) }).isEmpty();
			} catch (IncorrectResultSizeDataAccessException e) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获取所有语句 若条件为true，则带有where语句；否则，全部查询
	 * 
	 * @return
	 * @throws Exception
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		// The left outer joins look up a display name in BIZ_SYS_DD for each code column, matched
		// by LISTKEY. to_char lets the numeric ID compare with the text in LISTVALUE: COUNTRYID 86
		// matches a row with LISTVALUE '86' and LISTKEY 'COMMON_COUNTRY'. A group whose code has
		// no dictionary entry is kept, and that name comes back null.
		sql = " SELECT a.ID,a.WAREMARKID,a.GROUPNAME,a.DISCTYPEID,a.GROUPDESC,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.GROUPFEE,a.ORDERBY,a.STATUSID,a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		sql += ",d0.LISTCONTENT AS COUNTRYNAME,d1.LISTCONTENT AS PROVINCENAME,d2.LISTCONTENT AS CITYNAME,d3.LISTCONTENT AS COUNTYNAME,d4.LISTCONTENT AS DISTRICTNAME,d5.LISTCONTENT AS DISCTYPENAME,d6.LISTCONTENT AS STATUSNAME ";
		sql += " FROM BIZ_GROUP_BASE a ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d0 ON to_char(a.COUNTRYID) = d0.LISTVALUE AND d0.LISTKEY = 'COMMON_COUNTRY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.PROVINCEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_PROVINCE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.CITYID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_CITY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.COUNTYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_COUNTY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.DISTRICTID) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_DISTRICITY' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.DISCTYPEID) = d5.LISTVALUE AND d5.LISTKEY = 'GROUP_DISCTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.STATUSID) = d6.LISTVALUE AND d6.LISTKEY = 'GROUP_STATUS' ";
		sql += " WHERE a.ENABLED = 1 ";
		// The filter and the order are appended after the fixed ENABLED test. When isWhere is
		// false, both are empty, so every enabled row comes back in no set order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			// getWhereArgs returns exactly as many values as getWhereSql added ? placeholders: one
			// when GROUPNAME is non-empty, otherwise none.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Group_Base group_Base = new Group_Base();
				// These locals have the same names as the fields and hide them, so unlike getBase,
				// this loop leaves the calling instance unchanged.
				long ID, WAREMARKID;
				String GROUPNAME, GROUPDESC, REMARK, REMARK1, REMARK2, REMARK3;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;
				double GROUPFEE;
				int FLAG1;
				
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				WAREMARKID = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREMARKID")).longValue();
				GROUPNAME = (String) mRow.get("GROUPNAME");
				GROUPDESC = (String) mRow.get("GROUPDESC");
				CREATEDATE = (Date) mRow.get("CREATEDATE");
				ENABLEDATE = (Date) mRow.get("ENABLEDATE");
				DISABLEDATE = (Date) mRow.get("DISABLEDATE");
				GROUPFEE = Util.NullToBigDecimal((BigDecimal) mRow.get("GROUPFEE")).doubleValue();
				REMARK = (String) mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				group_Base.setID(ID);
				group_Base.setWAREMARKID(WAREMARKID);
				group_Base.setGROUPNAME(GROUPNAME);
				group_Base.setDISCTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISCTYPEID")).intValue());
				group_Base.setGROUPDESC(GROUPDESC);				
				group_Base.setCREATEDATE(CREATEDATE);
				group_Base.setENABLEDATE(ENABLEDATE);
				group_Base.setDISABLEDATE(DISABLEDATE);
				group_Base.setGROUPFEE(GROUPFEE);
				group_Base.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());				
				group_Base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
				group_Base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
				group_Base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
				group_Base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
				group_Base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
				group_Base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
				group_Base.setREMARK(REMARK);
				group_Base.setFLAG1(FLAG1);
				group_Base.setREMARK1(REMARK1);
				group_Base.setREMARK2(REMARK2);
				group_Base.setREMARK3(REMARK3);
				// Util.NullToString is applied to each looked-up name, since a missing dictionary
				// entry makes that column null. Only this method sets the name fields.
				group_Base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
				group_Base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
				group_Base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
				group_Base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
				group_Base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
				group_Base.setDISCTYPENAME(Util.NullToString((String) mRow.get("DISCTYPENAME")));
				group_Base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));

				alResult.add(group_Base);
			}

			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获取所有语句返回COUNT 若条件为true，则带有where语句；否则，全部查询
	 * 
	 * @param isWhere
	 * @return
	 * @throws Exception
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		// Uses the same getWhereSql and getWhereArgs as the list methods but no joins and no ORDER
		// BY, so it gives the total that paging needs for the same filter fields.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_GROUP_BASE a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns one page of rows. Rows 1 to pageStart are skipped and at most pageSize rows are
	 * read. For example, pageSize 10 and pageStart 20 return rows 21 to 30.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.WAREMARKID,a.GROUPNAME,a.DISCTYPEID,a.GROUPDESC,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.GROUPFEE,a.ORDERBY,a.STATUSID,a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		sql += " FROM BIZ_GROUP_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		PreparedStatement stmt = null;
		Connection conn = null;
		int index = 0;

		try {

			conn = ds.getConnection();
			// A scroll-insensitive result set is required, because absolute() below can only jump
			// on a scrollable cursor.
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			Object[] args = getWhereArgs(isWhere);
			for (int i = 0; i < args.length; i++) {
				// JDBC parameter indexes start at 1, hence i + 1. The values come from the same
				// getWhereArgs that matches the placeholders of getWhereSql.
				stmt.setObject(i + 1, args[i]);
			}

			ResultSet rs = stmt.executeQuery();
			// The fetch size is only a hint to the driver and does not limit how many rows the
			// loop reads.
			rs.setFetchSize(pageSize);

			// absolute(pageStart) puts the cursor on row pageStart, so the first next() reads row
			// pageStart + 1. A pageStart of zero or below starts at row 1. Past the last row,
			// next() returns false and the list is empty.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}

			index = 0;
			// index++ < pageSize is tested before rs.next(), so once the page is full the loop
			// stops without moving the cursor again. A pageSize of 0 returns no rows.
			while (index++ < pageSize && rs.next()) {
				Group_Base group_Base = new Group_Base();
				long ID, WAREMARKID;
				String GROUPNAME, GROUPDESC, REMARK, REMARK1, REMARK2, REMARK3;
				Date CREATEDATE, ENABLEDATE, DISABLEDATE;
				double GROUPFEE;
				int FLAG1;
				ID = rs.getLong("ID");
				WAREMARKID = rs.getLong("WAREMARKID");
				// Unlike getAll(boolean), the string columns here pass through Util.filter, and no
				// dictionary names are filled in.
				GROUPNAME = Util.filter(rs.getString("GROUPNAME"));
				GROUPDESC = Util.filter(rs.getString("GROUPDESC"));
				// CREATEDATE is read with getTimestamp and so keeps its time of day. ENABLEDATE
				// and DISABLEDATE use getDate.
				CREATEDATE = rs.getTimestamp("CREATEDATE");
				ENABLEDATE = rs.getDate("ENABLEDATE");
				DISABLEDATE = rs.getDate("DISABLEDATE");
				// For SQL NULL, getDouble, getLong and getInt return 0, so an empty column here
				// and a real 0 look the same.
				GROUPFEE = rs.getDouble("GROUPFEE");
				REMARK = Util.filter(rs.getString("REMARK"));
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = Util.filter(rs.getString("REMARK1"));
				REMARK2 = Util.filter(rs.getString("REMARK2"));
				REMARK3 = Util.filter(rs.getString("REMARK3"));
				
				group_Base.setID(ID);
				group_Base.setWAREMARKID(WAREMARKID);
				group_Base.setGROUPNAME(GROUPNAME);
				group_Base.setDISCTYPEID(rs.getInt("DISCTYPEID"));
				group_Base.setGROUPDESC(GROUPDESC);				
				group_Base.setCREATEDATE(CREATEDATE);
				group_Base.setENABLEDATE(ENABLEDATE);
				group_Base.setDISABLEDATE(DISABLEDATE);
				group_Base.setGROUPFEE(GROUPFEE);
				group_Base.setORDERBY(rs.getLong("ORDERBY"));				
				group_Base.setSTATUSID(rs.getInt("STATUSID"));
				group_Base.setCOUNTRYID(rs.getInt("COUNTRYID"));
				group_Base.setPROVINCEID(rs.getInt("PROVINCEID"));
				group_Base.setCITYID(rs.getInt("CITYID"));
				group_Base.setCOUNTYID(rs.getInt("COUNTYID"));
				group_Base.setDISTRICTID(rs.getInt("DISTRICTID"));
				group_Base.setREMARK(REMARK);
				group_Base.setFLAG1(FLAG1);
				group_Base.setREMARK1(REMARK1);
				group_Base.setREMARK2(REMARK2);
				group_Base.setREMARK3(REMARK3);
				
				alResult.add(group_Base);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// The statement and the connection are closed in separate try blocks, so a failure
			// closing one still lets the other close. Close errors are ignored. Closing the
			// statement also closes its ResultSet under JDBC.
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
			} catch (Exception e) {
			}
		}
		// Reached only when no exception was thrown, since the catch always rethrows.
		return alResult;
	}

	/**
	 * A value of 0 in a numeric field means "no filter", so a row whose ID column is really 0
	 * cannot be selected this way. For example, COUNTRYID 1, STATUSID 2 and GROUPNAME "abc" give "
	 * AND a.COUNTRYID = 1 AND a.STATUSID = 2 AND a.GROUPNAME like ?".
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			
			if (COUNTRYID != 0)
				subsql += " AND a.COUNTRYID = " + COUNTRYID + " ";
			if (PROVINCEID != 0)
				subsql += " AND a.PROVINCEID = " + PROVINCEID + " ";
			if(CITYID != 0)
				subsql += " AND a.CITYID = " + CITYID + " ";
			if (COUNTYID != 0)
				subsql += " AND a.COUNTYID = " + COUNTYID + " ";
			if (DISTRICTID != 0)
				subsql += " AND a.DISTRICTID = " + DISTRICTID + " ";
			
			if (STATUSID != 0)
				subsql += " AND a.STATUSID = " + STATUSID + " ";
			if (GROUPNAME != null && !GROUPNAME.equals(""))
				subsql += " AND a.GROUPNAME like ? ";
		}
		return subsql;
	}

	/**
	 * Uses the same GROUPNAME test as getWhereSql, so the count of values always matches the
	 * placeholders. Adding "%" makes the LIKE a prefix match: "abc" becomes "abc%".
	 */
	private Object[] getWhereArgs(boolean isWhere) {
		if (isWhere && GROUPNAME != null && !GROUPNAME.equals(""))
			return new Object[] { GROUPNAME + "%" };
		return new Object[0];
	}

	/**
	 * Builds nothing when isWhere is false. Otherwise every alOrder entry is followed by ", ".
	 * When alOrder is empty, "a.ID DESC" closes the list, giving " ORDER BY  a.ID DESC".
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++)
				strOrder += " " + alOrder.get(i) + ", ";

			if(alOrder.size()>0){
				// Cuts the ", " left after the last entry. For example, ["a.ORDERBY", "a.ID"]
				// gives " ORDER BY  a.ORDERBY,  a.ID".
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql += "  " + strOrder + " ";
			}
			else
				subsql += "  " + strOrder + " a.ID DESC ";
		}
		return subsql;
	}
	
	/**
	 * These fields hold a row's values for add, update and the loaders. The ID, the region and
	 * status codes and GROUPNAME also act as the filters read by getWhereSql.
	 */
	private long 	ID;
	private long 	WAREMARKID;
	private String	GROUPNAME;
	private int 	DISCTYPEID;
	private String	GROUPDESC;
	/**
	 * add stores sysdate and update never writes this column, so the field only carries values
	 * loaded from the table.
	 */
	private Date	CREATEDATE;
	private Date	ENABLEDATE;
	private Date	DISABLEDATE;
	private double	GROUPFEE;
	private long	ORDERBY;	
	private int		STATUSID;	
	/**
	 * For the region and status codes, 0 also means "not filtered" in getWhereSql.
	 */
	private int 	COUNTRYID;
	private int 	PROVINCEID;
	private int 	CITYID;
	private int 	COUNTYID;
	private int 	DISTRICTID;
	// 相关描述
	private String	REMARK;
	/* 记录是否有效 */
	private int		ENABLED;
	// 备用数值型字段
	private int		FLAG1;
	// 备用字符型字段
	private String	REMARK1;
	private String	REMARK2;
	private String	REMARK3;

	/**
	 * 获取GROUPDESC
	 */
	public String getGROUPDESC() {
		return GROUPDESC;
	}

	/**
	 * 设置GROUPDESC
	 */
	public void setGROUPDESC(String GROUPDESC) {
		this.GROUPDESC = GROUPDESC;
	}

	/**
	 * 获取CREATEDATE
	 */
	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	/**
	 * 设置CREATEDATE
	 */
	public void setCREATEDATE(Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	/**
	 * 获取ENABLEDATE
	 */
	public Date getENABLEDATE() {
		return ENABLEDATE;
	}

	/**
	 * 设置ENABLEDATE
	 */
	public void setENABLEDATE(Date ENABLEDATE) {
		this.ENABLEDATE = ENABLEDATE;
	}

	/**
	 * 获取DISABLEDATE
	 */
	public Date getDISABLEDATE() {
		return DISABLEDATE;
	}

	/**
	 * 设置DISABLEDATE
	 */
	public void setDISABLEDATE(Date DISABLEDATE) {
		this.DISABLEDATE = DISABLEDATE;
	}

	/**
	 * 获取GROUPFEE
	 */
	public double getGROUPFEE() {
		return GROUPFEE;
	}

	/**
	 * 设置GROUPFEE
	 */
	public void setGROUPFEE(double GROUPFEE) {
		this.GROUPFEE = GROUPFEE;
	}

	/**
	 * 获取REMARK
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * 设置REMARK
	 */
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * 获取ENABLED
	 */
	public int getENABLED() {
		return ENABLED;
	}

	/**
	 * 设置ENABLED
	 */
	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	/**
	 * 获取FLAG1
	 */
	public int getFLAG1() {
		return FLAG1;
	}

	/**
	 * 设置FLAG1
	 */
	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	/**
	 * 获取REMARK1
	 */
	public String getREMARK1() {
		return REMARK1;
	}

	/**
	 * 设置REMARK1
	 */
	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	/**
	 * 获取REMARK2
	 */
	public String getREMARK2() {
		return REMARK2;
	}

	/**
	 * 设置REMARK2
	 */
	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	/**
	 * 获取REMARK3
	 */
	public String getREMARK3() {
		return REMARK3;
	}

	/**
	 * 设置REMARK3
	 */
	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	/**
	 * 获取ID
	 */
	public long getID() {
		return ID;
	}

	/**
	 * 设置ID
	 */
	public void setID(long ID) {
		this.ID = ID;
	}
	
	public long getWAREMARKID() {
    	return WAREMARKID;
    }
	public void setWAREMARKID(long WAREMARKID) {
    	this.WAREMARKID = WAREMARKID;
    }
	/**
	 * 获取GROUPNAME
	 */
	public String getGROUPNAME() {
		return GROUPNAME;
	}

	/**
	 * 设置GROUPNAME
	 */
	public void setGROUPNAME(String groupname) {
		GROUPNAME = groupname;
	}

	public int getCITYID() {
    	return CITYID;
    }
	public void setCITYID(int cityid) {
    	CITYID = cityid;
    }
	/**
	 * Only getAll(boolean) sets this and the other *NAME fields, from the dictionary joins.
	 * Objects from getBase or the paged getAll keep them null.
	 */
	private String CITYNAME;
	public String getCITYNAME() {
    	return CITYNAME;
    }
	public void setCITYNAME(String cityname) {
    	CITYNAME = cityname;
    }
	public int getCOUNTRYID() {
    	return COUNTRYID;
    }
	public void setCOUNTRYID(int countryid) {
    	COUNTRYID = countryid;
    }
	private String COUNTRYNAME;
	public String getCOUNTRYNAME() {
    	return COUNTRYNAME;
    }
	public void setCOUNTRYNAME(String countryname) {
    	COUNTRYNAME = countryname;
    }
	public int getCOUNTYID() {
    	return COUNTYID;
    }
	public void setCOUNTYID(int countyid) {
    	COUNTYID = countyid;
    }
	private String COUNTYNAME;
	public String getCOUNTYNAME() {
    	return COUNTYNAME;
    }
	public void setCOUNTYNAME(String countyname) {
    	COUNTYNAME = countyname;
    }
	public int getDISCTYPEID() {
    	return DISCTYPEID;
    }
	public void setDISCTYPEID(int disctypeid) {
    	DISCTYPEID = disctypeid;
    }
	private String DISCTYPENAME;
	public String getDISCTYPENAME() {
    	return DISCTYPENAME;
    }
	public void setDISCTYPENAME(String disctypename) {
    	DISCTYPENAME = disctypename;
    }
	public int getDISTRICTID() {
    	return DISTRICTID;
    }
	public void setDISTRICTID(int districtid) {
    	DISTRICTID = districtid;
    }
	private String DISTRICTNAME;
	public String getDISTRICTNAME() {
    	return DISTRICTNAME;
    }
	public void setDISTRICTNAME(String districtname) {
    	DISTRICTNAME = districtname;
    }
	public long getORDERBY() {
    	return ORDERBY;
    }
	public void setORDERBY(long orderby) {
    	ORDERBY = orderby;
    }
	public int getPROVINCEID() {
    	return PROVINCEID;
    }
	public void setPROVINCEID(int provinceid) {
    	PROVINCEID = provinceid;
    }
	private String PROVINCENAME;
	public String getPROVINCENAME() {
    	return PROVINCENAME;
    }
	public void setPROVINCENAME(String provincename) {
    	PROVINCENAME = provincename;
    }
	public int getSTATUSID() {
    	return STATUSID;
    }
	public void setSTATUSID(int statusid) {
    	STATUSID = statusid;
    }
	private String STATUSNAME;
	public String getSTATUSNAME() {
    	return STATUSNAME;
    }
	public void setSTATUSNAME(String statusname) {
    	STATUSNAME = statusname;
    }
	/**
	 * add and update parse each entry with Long.parseLong as a ware ID. The setter keeps the array
	 * it is given, not a copy, so later changes by the caller are seen here.
	 */
	private String wareIDList[];
	public String[] getWareIDList() {
    	return wareIDList;
    }
	public void setWareIDList(String[] wareIDList) {
    	this.wareIDList = wareIDList;
    }
	/**
	 * Filled by getBase in the same order as wareIDList. No statement in this class reads it.
	 */
	private String wareNameList[];
	public String[] getWareNameList() {
    	return wareNameList;
    }
	public void setWareNameList(String[] wareNameList) {
    	this.wareNameList = wareNameList;
    }
	
	

}
