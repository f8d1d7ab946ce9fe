/*
 * Maps rows of the BIZ_WARE_EXTINFO table, which holds named properties attached to a ware, onto
 * instances of this class and runs every statement through a DataSource that the caller sets with
 * setDs. A caller fills the key fields through setters, then calls add, update, delete, a lookup
 * or a listing method, and each method builds its SQL from those fields. Read methods return new
 * instances filled from result rows. The sql field is shared by all methods and is overwritten on
 * each call, so the text written to the log on failure is the last statement built. Every failure
 * is logged and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.ware;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Ware_ExtInfo {
	static Class wareExtInfoClass;
	/**
	 * The Class object is resolved by name once and cached in wareExtInfoClass before being handed
	 * to LogUtil; classForName turns a missing class into NoClassDefFoundError.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(wareExtInfoClass==null ? (wareExtInfoClass = classForName("com.valvanex.bizNavigate.dao.simple.product.ware.Ware_ExtInfo")) : wareExtInfoClass);
private DataSource ds = null;

	private ArrayList alArea = new ArrayList();
	private ArrayList alOrder = new ArrayList();
	private String sql = "";

	private long ID; //ID
	private long WAREID; //WAREID
	private String PROPNAME; //属性名称
	private int TYPEID; //属性类别
	private String VALUE; //VALUE
	private String PROPDESC; //属性描述
	private java.util.Date CREATEDATE; //CREATEDATE
	private java.util.Date MODIFYDATE; //MODIFYDATE
	private int ENABLED; //ENABLED
	private String REMARK; //REMARK
	private String WARENAME;
	private String TYPENAME;//分类名称

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	//主键生成初始化ID
	public long getIDSEQ() {
		// Reads the next value of an Oracle sequence. add inserts the ID field as it stands, so a
		// new key from here must be passed to setID before add is called.
		sql = " select BIZ_WARE_EXTINFO_SEQ.nextval from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long ID = jdbcTemplate.queryForLong(sql);
			return ID;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//插入
	public void add() {
		// ID, WAREID and TYPEID are concatenated into the text, while the four string fields are
		// bound as VARCHAR parameters in the order of the question marks: PROPNAME, VALUE,
		// PROPDESC, REMARK. ENABLED is not in the column list, so the instance's ENABLED value is
		// never written.
		sql = "INSERT INTO BIZ_WARE_EXTINFO(ID,WAREID,PROPNAME,TYPEID,VALUE,PROPDESC,CREATEDATE,MODIFYDATE,REMARK) ";
		sql += " VALUES(";
		sql += ID + ", ";
		sql += WAREID + ", ";
		sql += "?, ";
		sql += TYPEID + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "sysdate, ";
		sql += "sysdate, ";
		sql += "? ";
		sql += ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { PROPNAME, VALUE, PROPDESC, REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR });
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//更新
	public void update() {
		// Rewrites all editable columns of the row whose key is ID and stamps MODIFYDATE with the
		// database time; CREATEDATE is left untouched. The bound values follow the same order as
		// in add.
		sql = " UPDATE BIZ_WARE_EXTINFO SET ";
		sql += " WAREID =" + WAREID + ", ";
		sql += " PROPNAME = ?, ";
		sql += " TYPEID =" + TYPEID + ", ";
		sql += " VALUE = ?, ";
		sql += " PROPDESC = ?, ";
		sql += "MODIFYDATE=sysdate, ";
		sql += " REMARK = ? ";
		sql += " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { PROPNAME, VALUE, PROPDESC, REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR });
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//删除，逻辑删除
	public void delete() {
		// Clears ENABLED instead of removing the row. Every read below filters on ENABLED = 1, so
		// a row deleted here no longer appears in getBase, isExisted, getAll or getAllCount.
		sql = " UPDATE BIZ_WARE_EXTINFO SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//获取单条记录
	public Ware_ExtInfo getBase() throws Exception {
		// Joins to BIZ_WARE_BASE to pick up WARENAME, so a row whose WAREID has no match there is
		// not returned.
		sql = " SELECT a.ID,a.WAREID,a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql += ",b.WARENAME AS WARENAME ";
		sql += " FROM BIZ_WARE_EXTINFO a ";
		sql += " join BIZ_WARE_BASE b ON a.WAREID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap throws when the query does not return exactly one row. That includes the
			// no-match case, which reaches the caller as NavigateException, so isExisted is the
			// call that answers the question without an error.
			Map mRow = jdbcTemplate.queryForMap(sql);
			Ware_ExtInfo ware_ExtInfo = new Ware_ExtInfo();
			// Numeric columns are cast to BigDecimal; any other type raises ClassCastException,
			// which the catch wraps. These assignments overwrite this object's own fields as well
			// as filling the returned copy.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue(); //ID
			WAREID = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREID")).longValue(); //WAREID
			PROPNAME = (String) mRow.get("PROPNAME"); //属性名称
			TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue(); //属性类别
			VALUE = (String) mRow.get("VALUE"); //VALUE
			PROPDESC = (String) mRow.get("PROPDESC"); //属性描述
			CREATEDATE = (java.util.Date) mRow.get("CREATEDATE"); //CREATEDATE
			MODIFYDATE = (java.util.Date) mRow.get("MODIFYDATE"); //MODIFYDATE
			REMARK = (String) mRow.get("REMARK"); //REMARK
			ware_ExtInfo.setID(ID);
			ware_ExtInfo.setWAREID(WAREID);
			ware_ExtInfo.setPROPNAME(PROPNAME);
			ware_ExtInfo.setTYPEID(TYPEID);
			ware_ExtInfo.setVALUE(VALUE);
			ware_ExtInfo.setPROPDESC(PROPDESC);
			ware_ExtInfo.setCREATEDATE(CREATEDATE);
			ware_ExtInfo.setMODIFYDATE(MODIFYDATE);
			ware_ExtInfo.setREMARK(REMARK);
			ware_ExtInfo.setWARENAME(Util.NullToString((String) mRow.get("WARENAME")));
			return ware_ExtInfo;

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	//判断是否存在记录
	public boolean isExisted() throws Exception {
		// Starts as true and is set to false only when the single-row lookup raises a result-size
		// exception, meaning zero rows, or more than one, matched ID. Any other database error
		// falls through to the outer catch.
		boolean result = true;

		sql = " SELECT a.ID ";
		sql += " FROM BIZ_WARE_EXTINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql);
			} catch (org.springframework.dao.IncorrectResultSizeDataAccessException e) {
				result = false;
			}

			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//判断同一商品下是否已有其他同名属性
	public boolean isExistedLogic() throws Exception {
		// Looks for enabled rows under the same WAREID with the same PROPNAME but a different ID,
		// so a record being edited is not counted against itself. Exactly one match returns
		// without an exception and leaves result true. Zero or several matches raise the
		// exception, and getActualSize decides the result: 0 gives false, 2 gives true.
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_WARE_EXTINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.PROPNAME = ? AND a.WAREID=" + WAREID + " AND ID<>" + ID + "";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql, new Object[] { PROPNAME }, new int[] { Types.VARCHAR });
			} catch (org.springframework.dao.IncorrectResultSizeDataAccessException e) {
				result = e.getActualSize() != 0;
			}

			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	//获取所有记录
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.WAREID,a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql += ",b.WARENAME AS WARENAME,d1.LISTCONTENT AS TYPENAME ";
		sql += " FROM BIZ_WARE_EXTINFO a ";
		sql += " join BIZ_WARE_BASE b ON a.WAREID=b.ID";
		// The left outer join keeps rows whose TYPEID has no entry in the WARE_PROPTYPE dictionary
		// list. TYPEID is converted with to_char because LISTVALUE is compared as text; for such
		// rows TYPENAME comes back null before NullToString is applied.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.TYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'WARE_PROPTYPE' ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		//求所有记录
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				Ware_ExtInfo ware_ExtInfo = new Ware_ExtInfo();
				// These locals shadow the instance fields, so unlike getBase this loop leaves this
				// object's fields unchanged.
				long ID, WAREID;
				String PROPNAME, VALUE, PROPDESC, REMARK;
				int TYPEID;
				java.util.Date CREATEDATE, MODIFYDATE;
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue(); //ID
				WAREID = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREID")).longValue(); //WAREID
				PROPNAME = (String) mRow.get("PROPNAME"); //属性名称
				TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue(); //属性类别
				VALUE = (String) mRow.get("VALUE"); //VALUE
				PROPDESC = (String) mRow.get("PROPDESC"); //属性描述
				CREATEDATE = (java.util.Date) mRow.get("CREATEDATE"); //CREATEDATE
				MODIFYDATE = (java.util.Date) mRow.get("MODIFYDATE"); //MODIFYDATE
				REMARK = (String) mRow.get("REMARK"); //REMARK

				ware_ExtInfo.setID(ID);
				ware_ExtInfo.setWAREID(WAREID);
				ware_ExtInfo.setPROPNAME(PROPNAME);
				ware_ExtInfo.setTYPEID(TYPEID);
				ware_ExtInfo.setVALUE(VALUE);
				ware_ExtInfo.setPROPDESC(PROPDESC);
				ware_ExtInfo.setCREATEDATE(CREATEDATE);
				ware_ExtInfo.setMODIFYDATE(MODIFYDATE);
				ware_ExtInfo.setREMARK(REMARK);
				ware_ExtInfo.setWARENAME(Util.NullToString((String) mRow.get("WARENAME")));
				ware_ExtInfo.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));

				alResult.add(ware_ExtInfo);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//获取记录条数
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		// Applies the same ENABLED and getWhereSql filters as the listing methods, so the count
		// pairs with a page request made with the same isWhere flag and filter fields.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_WARE_EXTINFO a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	//页面分页得到所有记录
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList();
		// Unlike the unpaged getAll, this query has no joins, so WARENAME and TYPENAME stay unset
		// on the returned objects.
		sql = " SELECT a.ID,a.WAREID,a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql += " FROM BIZ_WARE_EXTINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);

		Statement stmt = null;
		ResultSet rs = null;
		Connection conn = null;
		int index; //索引
		try {
			conn = ds.getConnection();
			// A scrollable cursor is requested because absolute positioning below needs to jump
			// over earlier rows.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);

			// pageSize sets the fetch size, and the loop reads at most pageSize rows after the
			// start position.
			rs.setFetchSize(pageSize);
			// absolute(pageStart) places the cursor on row pageStart, and the first next() then
			// moves to the row after it. With pageStart 20 and pageSize 10, rows 21 to 30 are
			// read. A pageStart of 0 skips positioning and starts at row 1.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			index = 0;
			// The counter is checked before rs.next, so once pageSize rows have been read no
			// further row is fetched. A short last page ends when next returns false.
			while (index++ < pageSize && rs.next()) {
				Ware_ExtInfo ware_ExtInfo = new Ware_ExtInfo();
				long ID, WAREID;
				String PROPNAME, VALUE, PROPDESC, REMARK;
				int TYPEID;
				java.util.Date CREATEDATE, MODIFYDATE;
				// Values are read straight from the JDBC result set. getLong and getInt return 0
				// for SQL NULL, and getTimestamp returns null.
				ID = rs.getLong("ID"); //ID
				WAREID = rs.getLong("WAREID"); //WAREID
				PROPNAME = rs.getString("PROPNAME"); //属性名称
				TYPEID = rs.getInt("TYPEID"); //属性类型
				VALUE = rs.getString("VALUE"); //VALUE
				PROPDESC = rs.getString("PROPDESC"); //属性描述
				CREATEDATE = rs.getTimestamp("CREATEDATE"); //CREATEDATE
				MODIFYDATE = rs.getTimestamp("MODIFYDATE"); //MODIFYDATE
				REMARK = rs.getString("REMARK"); //REMARK
				ware_ExtInfo.setID(ID);
				ware_ExtInfo.setWAREID(WAREID);
				ware_ExtInfo.setPROPNAME(PROPNAME);
				ware_ExtInfo.setTYPEID(TYPEID);
				ware_ExtInfo.setVALUE(VALUE);
				ware_ExtInfo.setPROPDESC(PROPDESC);
				ware_ExtInfo.setCREATEDATE(CREATEDATE);
				ware_ExtInfo.setMODIFYDATE(MODIFYDATE);
				ware_ExtInfo.setREMARK(REMARK);

				alResult.add(ware_ExtInfo);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Each close runs in its own try so that a failure closing the statement does not stop
			// the connection from being returned. Errors raised while closing are ignored.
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
			} catch (Exception ex) {

			}
		}
		return alResult;

	}

	//调整Where条件的sql
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		// A zero TYPEID or WAREID means no filter on that column. For example, TYPEID 3 with
		// WAREID 0 yields " AND a.TYPEID = 3 ", and with isWhere false nothing is added.
		if (isWhere) {
			//可以根据实际情况调整

			if (TYPEID != 0) {
				subsql += " AND a.TYPEID = " + TYPEID + " ";
			}
			if (WAREID != 0) {
				subsql += " AND a.WAREID = " + WAREID + " ";
			}

		}
		return subsql;
	}

	//调整排序的sql
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			//可以根据实际情况调整
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}
		}
		return subsql;
	}

	//get ID
	public long getID() {
		return ID;
	}

	//set ID
	public void setID(long ID) {
		this.ID = ID;
	}

	//get WAREID
	public long getWAREID() {
		return WAREID;
	}

	//set WAREID
	public void setWAREID(long WAREID) {
		this.WAREID = WAREID;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}

	//get VALUE
	public String getVALUE() {
		return VALUE;
	}

	//set VALUE
	public void setVALUE(String VALUE) {
		this.VALUE = VALUE;
	}

	//get PROPDESC
	public String getPROPDESC() {
		return PROPDESC;
	}

	//set PROPDESC
	public void setPROPDESC(String PROPDESC) {
		this.PROPDESC = PROPDESC;
	}

	//get CREATEDATE
	public java.util.Date getCREATEDATE() {
		return CREATEDATE;
	}

	//set CREATEDATE
	public void setCREATEDATE(java.util.Date CREATEDATE) {
		this.CREATEDATE = CREATEDATE;
	}

	//get ENABLED
	public int getENABLED() {
		return ENABLED;
	}

	//set ENABLED
	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	//get REMARK
	public String getREMARK() {
		return REMARK;
	}

	//set REMARK
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}

	public String getWARENAME() {
		return WARENAME;
	}

	public void setWARENAME(String warename) {
		WARENAME = warename;
	}

	public java.util.Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(java.util.Date modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getPROPNAME() {
		return PROPNAME;
	}

	public void setPROPNAME(String propname) {
		PROPNAME = propname;
	}

	/**
	 * Wraps Class.forName for the static logger setup, converting the checked
	 * ClassNotFoundException into an error so that it can be used in a field initialiser.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}

	}


}
