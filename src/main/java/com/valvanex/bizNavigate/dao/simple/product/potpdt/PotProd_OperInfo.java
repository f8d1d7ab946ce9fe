/*
 * Reads and writes rows of BIZ_POTPROD_OPERINFO through JdbcTemplate or a raw JDBC connection.
 * Each instance holds one row's columns plus a DataSource, and the instance methods build SQL from
 * those fields. A caller sets the DataSource with setDs, fills ID, PDTID and the other fields,
 * then calls add, update, delete, a lookup or a listing; getIDSEQ supplies a fresh ID for add.
 * Deletion only sets ENABLED to 0, and every read filters on ENABLED = 1. The listing and count
 * methods share getWhereSql and getOrderSql. Each method overwrites the shared sql field before
 * running it.
 */
package com.valvanex.bizNavigate.dao.simple.product.potpdt;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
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
 *
 * 说明:运营指导维护DAO
 */

public class PotProd_OperInfo {

	/**
	 * Every failure path logs the statement held in sql and rethrows a NavigateException carrying
	 * Util.getErrorMsg of the cause.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(PotProd_OperInfo.class);

	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();// 组织范围
	/**
	 * getOrderSql turns each element's string form into one ORDER BY term, in list order; when the
	 * list is empty it falls back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();// 排序子句

	/**
	 * Holds the statement of the latest call so the catch blocks can log exactly what failed.
	 */
	private String sql = ""; // 查询语句

	/**
	 * Key used by update, delete, getBase and isExisted; isExistedLogic excludes this ID so a row
	 * is not counted as its own duplicate.
	 */
	private long ID;
	private long PDTID; //产品ID
	private String URLNAME; //操作指导名称
	private int URLTYPE; //操作指导类型
	private String URL; //存入的链接信息
	private String REMARK; //备注
	private int ENABLED; //有效标志
	private int FLAG1; //是否只能关联一个  负数，表示正数为默认项
 	private String REMARK1; //备用1
	private String REMARK2; //备用2
	private String REMARK3; //备用3

	/**
	 * Filled only by reads from joined tables; add and update never write it.
	 */
	private String PRODNAME; // 产品名称
	private String URLNAMENAME; // 操作指导名称名称
	
	public DataSource getDs() {
		return ds;
	}
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * getIDSEQ 取ID的序列
	 *
	 * @return long
	 */
	public long getIDSEQ() {

		// Oracle sequence syntax; each call consumes one value even if it is never inserted, and
		// add does not call this itself, so setID must receive the result first.
		sql = " select BIZ_POTPROD_OPERINFO_SEQ.nextval from dual ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			return jdbcTemplate.queryForLong(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * add 新增
	 *
	 * @return void
	 */
	public void add() {
		// ENABLED is not in the column list, so the new row's flag comes from the table default
		// rather than the ENABLED field.
		sql = "INSERT INTO BIZ_POTPROD_OPERINFO(ID,PDTID,URLNAME,URLTYPE,URL,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		// 插入
		sql += " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

		// Values must stay in the same order as the column list; string fields pass through
		// Util.filter before binding.
		Object[] params = new Object[] { new Long(ID), new Long(PDTID),
				Util.filter(URLNAME), new Integer(URLTYPE), Util.filter(URL),
				Util.filter(REMARK), new Integer(FLAG1), Util.filter(REMARK1),
				Util.filter(REMARK2), Util.filter(REMARK3) };

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, params);
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * update 更新
	 *
	 * @return void
	 */
	public void update() {
		// Overwrites every editable column from the current fields, including PDTID. Any field
		// left unset is written as its Java default, such as 0 for numbers.
		sql = " UPDATE BIZ_POTPROD_OPERINFO SET ";
		// 输入查询条件
		sql += " PDTID = ?, ";
		sql += " URLNAME = ?, ";
		sql += " URLTYPE = ?, ";
		sql += " URL = ?, ";
		sql += " REMARK = ?, ";
		sql += "FLAG1 = ?, ";
		sql += "REMARK1 = ?, ";
		sql += "REMARK2 = ?, ";
		sql += "REMARK3 = ? ";
		sql += " WHERE ID = ?";

		// ID comes last because it binds the WHERE placeholder after the nine SET placeholders.
		Object[] params = new Object[] { new Long(PDTID), Util.filter(URLNAME),
				new Integer(URLTYPE), Util.filter(URL), Util.filter(REMARK),
				new Integer(FLAG1), Util.filter(REMARK1), Util.filter(REMARK2),
				Util.filter(REMARK3), new Long(ID) };

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, params);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * delete 删除
	 *
	 * @return void
	 */
	public void delete() {
		// Soft delete: the row stays in the table but drops out of every read, since all of them
		// require ENABLED = 1.
		sql = " UPDATE BIZ_POTPROD_OPERINFO SET ";
		sql += " ENABLED = 0 ";
		// 输入查询条件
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
	 * getBase
	 *
	 * @return PotProd_OperInfo
	 * @throws Exception
	 */
	public PotProd_OperInfo getBase() throws Exception {
		// The inner join to BIZ_POTPROD_PRODUCT means a row whose PDTID has no matching product is
		// not found here.
		sql = " SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";
		sql += ",b.PRODNAME AS PRODNAME ";
		sql += " FROM BIZ_POTPROD_OPERINFO a ";
		sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap needs exactly one row; zero rows raise
			// IncorrectResultSizeDataAccessException, which the catch turns into a
			// NavigateException.
			Map mRow = jdbcTemplate.queryForMap(sql);
			PotProd_OperInfo prod_OperInfo = new PotProd_OperInfo();
			// Values are copied into this instance's fields as well as into the returned object,
			// so calling getBase also refreshes the caller's instance. The cast expects the driver
			// to return numeric columns as BigDecimal.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
					.longValue();
			PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID"))
					.longValue();
			URLNAME = (String) mRow.get("URLNAME");
			URLTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("URLTYPE"))
					.intValue();
			URL = (String) mRow.get("URL");
			REMARK = (String) mRow.get("REMARK");
			ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED"))
					.intValue();
			FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))
					.intValue();
			REMARK1 = (String) mRow.get("REMARK1");
			REMARK2 = (String) mRow.get("REMARK2");
			REMARK3 = (String) mRow.get("REMARK3");

			prod_OperInfo.setID(ID);
			prod_OperInfo.setPDTID(PDTID);
			prod_OperInfo.setURLNAME(URLNAME);
			prod_OperInfo.setURLTYPE(URLTYPE);
			prod_OperInfo.setURL(URL);
			prod_OperInfo.setREMARK(REMARK);
			prod_OperInfo.setENABLED(ENABLED);
			prod_OperInfo.setFLAG1(FLAG1);
			prod_OperInfo.setREMARK1(REMARK1);
			prod_OperInfo.setREMARK2(REMARK2);
			prod_OperInfo.setREMARK3(REMARK3);
			prod_OperInfo.setPRODNAME(Util.NullToString((String) mRow.get("PRODNAME")));
			return prod_OperInfo;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * isExisted
	 *
	 * @return boolean
	 * @throws Exception
	 */
	public boolean isExisted() throws Exception {
		// result starts true and only a result-size exception from queryForMap turns it false. Any
		// other database error is rethrown instead of answered.
		boolean result = true;

		sql = " SELECT a.ID ";
		sql += " FROM BIZ_POTPROD_OPERINFO a ";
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
	 * isExistedLogic 判断逻辑主键是否存在
	 *
	 * @return boolean
	 * @throws Exception
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result = true;

		sql = " SELECT a.ID ";
		sql += " FROM BIZ_POTPROD_OPERINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		// Looks for another enabled row with the same URLNAME under the same PDTID. URLNAME is
		// bound as a parameter, while the two numbers are concatenated.
		sql += " AND a.URLNAME = ? AND a.PDTID=" + PDTID + " AND a.ID<>" + ID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try {
				jdbcTemplate.queryForMap(sql, new Object[] { URLNAME });
			} catch (IncorrectResultSizeDataAccessException e) {
				// Exactly one match lets queryForMap succeed, giving true. Zero matches reports
				// actual size 0, giving false. Three matches report actual size 3, giving true.
				result = e.getActualSize() > 1;
			}

			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * getAll
	 *
	 * @param isWhere
	 *            boolean
	 * @return ArrayList
	 * @throws Exception
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();

		// Left join to the dictionary table supplies the display label for URLNAME under key
		// PDT_URLNAME; rows without a label still appear, with URLNAMENAME converted through
		// NullToString.
		sql = " SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";
		sql += ",b.PRODNAME AS PRODNAME,d1.LISTCONTENT AS URLNAMENAME ";
		sql += " FROM BIZ_POTPROD_OPERINFO a ";
		sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.URLNAME) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_URLNAME' ";
		sql += " WHERE a.ENABLED = 1 ";
		// The filter must come before the ORDER BY, so these two appends cannot swap.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				PotProd_OperInfo prod_OperInfo = new PotProd_OperInfo();
				// These locals shadow the fields, so unlike getBase this loop leaves the caller's
				// instance unchanged.
				long ID, PDTID;
				String URLNAME, URL, REMARK, REMARK1, REMARK2, REMARK3;
				int URLTYPE, ENABLED, FLAG1;
				ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
						.longValue();
				PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID"))
						.longValue();
				URLNAME = (String) mRow.get("URLNAME");
				URLTYPE = Util.NullToBigDecimal((BigDecimal) mRow.get("URLTYPE"))
						.intValue();
				URL = (String) mRow.get("URL");
				REMARK = (String) mRow.get("REMARK");
				ENABLED = Util.NullToBigDecimal((BigDecimal) mRow.get("ENABLED"))
						.intValue();
				FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))
						.intValue();
				REMARK1 = (String) mRow.get("REMARK1");
				REMARK2 = (String) mRow.get("REMARK2");
				REMARK3 = (String) mRow.get("REMARK3");

				prod_OperInfo.setID(ID);
				prod_OperInfo.setPDTID(PDTID);
				prod_OperInfo.setURLNAME(URLNAME);
				prod_OperInfo.setURLTYPE(URLTYPE);
				prod_OperInfo.setURL(URL);
				prod_OperInfo.setREMARK(REMARK);
				prod_OperInfo.setENABLED(ENABLED);
				prod_OperInfo.setFLAG1(FLAG1);
				prod_OperInfo.setREMARK1(REMARK1);
				prod_OperInfo.setREMARK2(REMARK2);
				prod_OperInfo.setREMARK3(REMARK3);
				prod_OperInfo.setPRODNAME(Util.NullToString((String) mRow
						.get("PRODNAME")));
				prod_OperInfo.setURLNAMENAME(Util.NullToString((String) mRow
						.get("URLNAMENAME")));
				alResult.add(prod_OperInfo);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * getAllCount
	 *
	 * @param isWhere
	 *            boolean
	 * @return int
	 * @throws Exception
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();

		// Unlike the list queries, there is no join to BIZ_POTPROD_PRODUCT here, so rows whose
		// product is missing are still counted.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_POTPROD_OPERINFO a ";
		// WHERE 1=1 lets getWhereSql append its clause with a leading AND whether or not it adds
		// anything.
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

	/**
	 * 分页查询方法
	 *
	 * @param isWhere
	 * @param pageSize
	 * @param pageStart
	 * @return ArrayList
	 * @throws NavigateException
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {
		// Unlike the unpaged getAll, this query has no dictionary join, so URLNAMENAME stays
		// unset. The remark columns are passed through Util.filter on read.
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";
		sql += ",b.PRODNAME AS PRODNAME ";
		sql += " FROM BIZ_POTPROD_OPERINFO a ";
		sql += " join BIZ_POTPROD_PRODUCT b ON a.PDTID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		// pagesize 每页条数
		// pagestart 起始记录位置
		// ResultSet.TYPE_SCROLL_INSENSITIVE = 1004 可以前后滚动的游标,但对其他会话的更改是不可见的
		// ResultSet.CONCUR_READ_ONLY = 1007 不可以通过结果集更新数据库表.
		Statement stmt = null;
		Connection conn = null;
		int index = 0;
		try {
			// A raw connection is used here because the scrollable cursor needed for absolute
			// positioning is created directly on the Statement.
			conn = ds.getConnection();
			stmt = conn
					.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
			ResultSet rs = stmt.executeQuery(sql);
			// 抓取数
			rs.setFetchSize(pageSize);
			// 设置起始位置
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// Moves onto row number pageStart (1-based), so the first next() returns the row
				// after it. For example, pageStart 20 makes row 21 the first one added. The loop
				// stops after pageSize rows.
				rs.absolute(pageStart);// 定位到起始记录
			}
			index = 0;
			// The count test runs before rs.next(), so no extra row is consumed. With pageSize 10,
			// index goes 0 to 9 and at most 10 rows are added; a pageSize of 0 or less adds none.
			while (index++ < pageSize && rs.next()) {
				PotProd_OperInfo prod_OperInfo = new PotProd_OperInfo();
				long ID, PDTID;
				String URLNAME, URL, REMARK, REMARK1, REMARK2, REMARK3;
				int URLTYPE, ENABLED, FLAG1;
				// getLong and getInt return 0 for SQL NULL, matching what NullToBigDecimal yields
				// in the other reads.
				ID = rs.getLong("ID");
				PDTID = rs.getLong("PDTID");
				URLNAME = rs.getString("URLNAME");
				URLTYPE = rs.getInt("URLTYPE");
				URL = rs.getString("URL");
				REMARK = Util.filter(rs.getString("REMARK"));
				ENABLED = rs.getInt("ENABLED");
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = Util.filter(rs.getString("REMARK1"));
				REMARK2 = Util.filter(rs.getString("REMARK2"));
				REMARK3 = Util.filter(rs.getString("REMARK3"));

				prod_OperInfo.setID(ID);
				prod_OperInfo.setPDTID(PDTID);
				prod_OperInfo.setURLNAME(URLNAME);
				prod_OperInfo.setURLTYPE(URLTYPE);
				prod_OperInfo.setURL(URL);
				prod_OperInfo.setREMARK(REMARK);
				prod_OperInfo.setENABLED(ENABLED);
				prod_OperInfo.setFLAG1(FLAG1);
				prod_OperInfo.setREMARK1(REMARK1);
				prod_OperInfo.setREMARK2(REMARK2);
				prod_OperInfo.setREMARK3(REMARK3);
				prod_OperInfo.setPRODNAME(rs.getString("PRODNAME"));
				alResult.add(prod_OperInfo);
			}

		} catch (Exception re) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(re));
		} finally {
			// Closing the statement also closes its ResultSet under JDBC. Close errors are
			// swallowed so they cannot replace the query's own exception or result.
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
			} catch (Exception closeEx) {
			}
		}
		return alResult;

	}

	/**
	 * getWhereSql 取得where子句
	 *
	 * @return String
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			// isWhere false returns an empty string, and PDTID 0 means no product filter.
			if (PDTID != 0) {
				subsql += " AND a.PDTID = " + PDTID + " ";
			}

		}
		return subsql;
	}

	/**
	 * getOrderSql
	 *
	 * @param isWhere
	 *            boolean
	 * @return String
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";

		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				// Each term is followed by a comma and space; the trailing pair is trimmed below.
				// For example, a.URLNAME and a.ID DESC give ORDER BY  a.URLNAME,  a.ID DESC.
				strOrder += " " + alOrder.get(i) + ", ";
			}
			// 拼接
			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				// Without explicit terms, filtered listings still return the newest IDs first,
				// which keeps paging stable.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}

		return subsql;
	}

	// Getter 、Setter Methods
	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public long getPDTID() {
		return PDTID;
	}

	public void setPDTID(long PDTID) {
		this.PDTID = PDTID;
	}

	public String getURLNAME() {
		return URLNAME;
	}

	public void setURLNAME(String URLNAME) {
		this.URLNAME = URLNAME;
	}

	public int getURLTYPE() {
		return URLTYPE;
	}

	public void setURLTYPE(int URLTYPE) {
		this.URLTYPE = URLTYPE;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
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

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	public String getPRODNAME() {
		return PRODNAME;
	}

	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}

	public String getURLNAMENAME() {
		return URLNAMENAME;
	}

	public void setURLNAMENAME(String urlnamename) {
		URLNAMENAME = urlnamename;
	}

}
