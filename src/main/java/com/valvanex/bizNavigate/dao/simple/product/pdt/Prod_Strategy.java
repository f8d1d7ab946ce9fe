/*
 * Stores and reads rows of the BIZ_PROD_STRATEGY table, and each instance also carries one row's
 * values. Callers set the fields through setters, then call add, update, delete, getBase or
 * isExisted, which build SQL from those fields. Each call runs its SQL through a new JdbcTemplate
 * over the injected DataSource, so setDs must come first. Delete only clears ENABLED, and every
 * read filters on ENABLED = 1. The list queries share getWhereSql and getOrderSql, which read ID,
 * PDTMARKNAME, alArea and alOrder when isWhere is true.
 */
package com.valvanex.bizNavigate.dao.simple.product.pdt;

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

public class Prod_Strategy {
	/**
	 * One logger shared by all instances. Every catch block logs the failing SQL text through it.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Prod_Strategy.class);
	private DataSource ds = null;	
	/**
	 * Area values matched against REMARK in getWhereSql. Each value matches either exactly or as a
	 * prefix followed by '|'.
	 */
	private ArrayList alArea = new ArrayList();
	/**
	 * ORDER BY terms that getOrderSql inserts verbatim and joins with commas. When the list is
	 * empty, the order falls back to a.ID DESC.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built, kept as a field so the catch blocks can log the
	 * text that failed.
	 */
	private String sql = "";

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	
	/**
	 * ID is the key for update, delete, getBase and isExisted. In getWhereSql an ID of 0 means no
	 * ID filter.
	 */
	private  long		ID ;
	private String		PDTMARKNAME ;
	private String		FORMULA ;
	private String		PRODDESC ;
	private String		REMARK ;
	/**
	 * 1 marks a visible row and 0 a soft-deleted one. add leaves this column out of its insert, so
	 * the new row's value is left to the database.
	 */
	private int			ENABLED ;
	private int			FLAG1 ;
	private String		REMARK1 ;
	private String		REMARK2 ;
	private String		REMARK3 ;

	/**
	 * The new ID comes from BIZ_PROD_STRATEGY_SEQ.nextval, so the ID field is ignored here and the
	 * generated value is not read back into this object.
	 */
	public void add()  {
		sql = "INSERT INTO BIZ_PROD_STRATEGY(ID,PDTMARKNAME,FORMULA,PRODDESC,REMARK,FLAG1,REMARK1,REMARK2,REMARK3) ";
		sql = sql + " VALUES(";
		sql = sql + " BIZ_PROD_STRATEGY_SEQ.nextval, ";
		sql = sql + "'" + Util.filter(PDTMARKNAME) + "', ";
		sql = sql + "'" + Util.filter(FORMULA) + "', ";
		sql = sql + "'" + Util.filter(PRODDESC) + "', ";
		sql = sql + "'" + Util.filter(REMARK) + "', ";
		// FLAG1 is an int, so it is written unquoted as a numeric literal, while each text value
		// goes through Util.filter inside quotes.
		sql = sql + FLAG1 + ", ";
		sql = sql + "'" + Util.filter(REMARK1) + "', ";
		sql = sql + "'" + Util.filter(REMARK2) + "', ";
		sql = sql + "'" + Util.filter(REMARK3) + "' ";
		sql = sql + ") ";

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	

	/**
	 * Overwrites every text column and FLAG1 of the row whose ID matches, but not ENABLED. The
	 * update count is ignored, so an ID that matches no row changes nothing and raises no error.
	 */
	public void update()  {
		sql = " UPDATE BIZ_PROD_STRATEGY SET ";
		sql = sql + " PDTMARKNAME = '" + Util.filter(PDTMARKNAME) + "', ";
		sql = sql + " FORMULA = '" + Util.filter(FORMULA) + "', ";
		sql = sql + " PRODDESC = '" + Util.filter(PRODDESC) + "', ";
		sql = sql + " REMARK = '" + Util.filter(REMARK) + "', ";
		sql = sql + "FLAG1=" + FLAG1 + ", ";
		sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
		sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
		sql = sql + "REMARK3='" + Util.filter(REMARK3) + "' ";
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
	 * The row stays in the table. Because every read here requires ENABLED = 1, the row then drops
	 * out of getBase, isExisted and both getAll forms, and out of getAllCount.
	 */
	public void delete()  {
		sql = " UPDATE BIZ_PROD_STRATEGY SET ";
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
	 * queryForMap demands exactly one row, so a missing or soft-deleted ID throws
	 * IncorrectResultSizeDataAccessException, which surfaces as NavigateException. The values are
	 * copied into this instance's fields as well as into the returned object.
	 */
	public Prod_Strategy getBase() throws Exception {
		sql = " SELECT a.ID, a.PDTMARKNAME, a.FORMULA, a.PRODDESC, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
		sql = sql + " FROM BIZ_PROD_STRATEGY a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			//以获得第 1条记录的 Row
			Map mRow = jdbcTemplate.queryForMap(sql);
			Prod_Strategy prod_Strategy = new Prod_Strategy();
			
			// Numeric columns are cast to BigDecimal here; a column value of another type fails
			// the cast and surfaces as NavigateException.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			PDTMARKNAME = (String)mRow.get("PDTMARKNAME");
			FORMULA = (String)mRow.get("FORMULA");
			PRODDESC = (String)mRow.get("PRODDESC");
			REMARK = (String)mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
			REMARK1 = (String)mRow.get("REMARK1");
			REMARK2 = (String)mRow.get("REMARK2");
			REMARK3 = (String)mRow.get("REMARK3");
			
			prod_Strategy.setID(ID);
			prod_Strategy.setPDTMARKNAME(PDTMARKNAME);
			prod_Strategy.setFORMULA(FORMULA);
			prod_Strategy.setPRODDESC(PRODDESC);
			prod_Strategy.setREMARK(REMARK);
			prod_Strategy.setFLAG1(FLAG1);
			prod_Strategy.setREMARK1(REMARK1);
			prod_Strategy.setREMARK2(REMARK2);
			prod_Strategy.setREMARK3(REMARK3);
			
			return prod_Strategy;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	

	 /**
	  * Returns false when no enabled row has this ID. Two matching rows raise the same size
	  * exception from queryForMap, so they also yield false, while any other error becomes
	  * NavigateException.
	  */
	 public boolean isExisted() throws Exception {
			boolean result = true;
			sql = " SELECT a.ID ";
			sql = sql + " FROM BIZ_PROD_STRATEGY a ";
			sql = sql + " WHERE a.ENABLED = 1 ";
			sql = sql + " AND a.ID = " + ID;
			try {
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
				try {
					jdbcTemplate.queryForMap(sql);
				} catch (IncorrectResultSizeDataAccessException e) { //查不到时会出现
					result = false;
				}
				return result;
			} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
		}

		/**
		 * With isWhere false both helpers return an empty string, so every enabled row comes back
		 * with no filter and no ORDER BY, in whatever order the database returns them.
		 */
		public ArrayList getAll(boolean isWhere) throws Exception {
			ArrayList alResult = new ArrayList();
			sql = " SELECT a.ID, a.PDTMARKNAME, a.FORMULA, a.PRODDESC, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
			sql = sql + " FROM BIZ_PROD_STRATEGY a ";
			sql = sql + " WHERE a.ENABLED = 1 ";
			sql = sql + getWhereSql(isWhere);
			sql = sql + getOrderSql(isWhere);
			try {
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
				List lResultSet = jdbcTemplate.queryForList(sql);
				for (int i = 0; i < lResultSet.size(); i++) {
					Map mRow = (Map) lResultSet.get(i);
					Prod_Strategy prod_Strategy = new Prod_Strategy();
					// These locals shadow the instance fields, so copying the rows leaves this
					// object's own values unchanged.
					String FORMULA, PRODDESC, REMARK, REMARK1, REMARK2, REMARK3;
					int ENABLED, FLAG1;
					
					long ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
					String PDTMARKNAME = (String)mRow.get("PDTMARKNAME");
					FORMULA = (String)mRow.get("FORMULA");
					PRODDESC = (String)mRow.get("PRODDESC");
					REMARK = (String)mRow.get("REMARK");
					ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
					FLAG1 = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
					REMARK1 = (String)mRow.get("REMARK1");
					REMARK2 = (String)mRow.get("REMARK2");
					REMARK3 = (String)mRow.get("REMARK3");
					
					prod_Strategy.setID(ID);
					prod_Strategy.setPDTMARKNAME(PDTMARKNAME);
					prod_Strategy.setFORMULA(FORMULA);
					prod_Strategy.setPRODDESC(PRODDESC);
					prod_Strategy.setREMARK(REMARK);
					prod_Strategy.setENABLED(ENABLED);
					prod_Strategy.setFLAG1(FLAG1);
					prod_Strategy.setREMARK1(REMARK1);
					prod_Strategy.setREMARK2(REMARK2);
					prod_Strategy.setREMARK3(REMARK3);
					
					alResult.add(prod_Strategy);
				}
				return alResult;
			} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
		}
		
		/**
		 * Uses the same WHERE clause as getAll but no ORDER BY, giving the total count that goes
		 * with a page from the paged getAll.
		 */
		public int getAllCount(boolean isWhere) throws Exception {
			ArrayList alResult = new ArrayList();
			sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PROD_STRATEGY a ";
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

		/**
		 * pageStart is the number of rows to skip. For example, pageSize 10 and pageStart 20 call
		 * absolute(20), so next() reads rows 21 to 30. A pageStart past the last row leaves next()
		 * false and returns an empty list. absolute needs the scroll-insensitive statement.
		 */
		public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
			ArrayList alResult = new ArrayList();
			sql = " SELECT a.ID, a.PDTMARKNAME, a.FORMULA, a.PRODDESC, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
			sql = sql + " FROM BIZ_PROD_STRATEGY a ";
			sql = sql + " WHERE a.ENABLED = 1 ";
			sql = sql + getWhereSql(isWhere);
			sql = sql + getOrderSql(isWhere);
			Statement stmt = null;
			Connection conn = null;
			int index = 0;
			try {
				conn = ds.getConnection();
				stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

				ResultSet rs = stmt.executeQuery(sql);
				// Asks the driver to fetch one page's worth of rows per round trip.
				rs.setFetchSize(pageSize);

				if (pageStart > 0) {
					rs.setFetchDirection(ResultSet.FETCH_FORWARD);
					rs.absolute(pageStart);
				}
				index = 0;
				// The count check runs before next(), so no row beyond the page is consumed. A
				// pageSize of 0 or less returns an empty list.
				while (index++ < pageSize && rs.next()) {
					Prod_Strategy prod_Strategy = new Prod_Strategy();
					String FORMULA, PRODDESC, REMARK, REMARK1, REMARK2, REMARK3;
					int ENABLED, FLAG1;

					// By JDBC rules, getLong and getInt return 0 for SQL NULL.
					long ID = rs.getLong("ID");
					String PDTMARKNAME = rs.getString("PDTMARKNAME");
					FORMULA = rs.getString("FORMULA");
					PRODDESC = rs.getString("PRODDESC");
					REMARK = rs.getString("REMARK");
					ENABLED = rs.getInt("ENABLED");
					FLAG1 = rs.getInt("FLAG1");
					REMARK1 = rs.getString("REMARK1");
					REMARK2 = rs.getString("REMARK2");
					REMARK3 = rs.getString("REMARK3");
					
					prod_Strategy.setID(ID);
					prod_Strategy.setPDTMARKNAME(PDTMARKNAME);
					prod_Strategy.setFORMULA(FORMULA);
					prod_Strategy.setPRODDESC(PRODDESC);
					prod_Strategy.setREMARK(REMARK);
					prod_Strategy.setENABLED(ENABLED);
					prod_Strategy.setFLAG1(FLAG1);
					prod_Strategy.setREMARK1(REMARK1);
					prod_Strategy.setREMARK2(REMARK2);
					prod_Strategy.setREMARK3(REMARK3);
							
					alResult.add(prod_Strategy);
					
				}
			} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			} finally {
				try {
					if(stmt != null)
						stmt.close();
				} catch (Exception ex1) {
				}
				try {
					if(conn != null) {
						conn.close();
						conn = null;
					}
				} catch (Exception e2) {
				}
			}
			return alResult;
		}

	/**
	 * An ID of 0 and a null or empty name add no condition; quotes in the name are doubled. For
	 * alArea ["North"], strIN ends "... LIKE 'North|%') OR ", and the last three characters "OR "
	 * are then cut off.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			if(ID != 0)
				subsql = subsql + " AND a.ID = " + ID + " ";
			if ((PDTMARKNAME != null) && (!PDTMARKNAME.equals("")))
				subsql = subsql + " AND a.PDTMARKNAME = '" + PDTMARKNAME.replace("'", "''") + "' ";
			String strIN = "";
			for(int i=0; i < alArea.size(); i++)
			{
				String area = String.valueOf(alArea.get(i)).replace("'", "''");
				strIN = strIN + "( a.REMARK = '" + area + "' OR ";
				strIN = strIN + " a.REMARK LIKE '" + area + "|%') OR ";
			}
			if(alArea.size() > 0)
			{
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql = subsql + " AND (" + strIN + ")";
			}
		}
		return subsql;
	}

	/**
	 * For alOrder ["a.PDTMARKNAME ASC"], the loop builds " ORDER BY  a.PDTMARKNAME ASC, " and the
	 * last two characters ", " are cut off. isWhere false adds no ORDER BY at all.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for(int i=0; i < alOrder.size(); i++)
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			if(alOrder.size() > 0)
			{
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			}
			else
				subsql = subsql + "  " + strOrder + " a.ID DESC ";
		}
		return subsql;
	}

	/**
	 * The query methods use these setters to fill each returned object, and callers set fields
	 * through them before add, update, delete or a filtered query.
	 */
	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public String getPDTMARKNAME() {
		return PDTMARKNAME;
	}

	public void setPDTMARKNAME(String PDTMARKNAME) {
		this.PDTMARKNAME = PDTMARKNAME;
	}

	public String getFORMULA() {
		return FORMULA;
	}

	public void setFORMULA(String FORMULA) {
		this.FORMULA = FORMULA;
	}

	public String getPRODDESC() {
		return PRODDESC;
	}

	public void setPRODDESC(String PRODDESC) {
		this.PRODDESC = PRODDESC;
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

}
