/*
 * Stores one product property record from table BIZ_PROD_EXT and runs its SQL through the
 * DataSource passed to setDs, which must be set before any database method is called. Callers fill
 * the fields with setters, then call add, update, delete, getBase or isExisted, which use ID and
 * the other fields as keys and values. The listing and count methods treat PDTID, TYPEID and
 * PROPNAME as optional filters, through getWhereSql and getWhereArgs. Delete only sets ENABLED to
 * 0, and every query on BIZ_PROD_EXT keeps only rows with ENABLED = 1. Each database failure logs
 * the current sql and is rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.pdt;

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
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 产品属性表
 */

public class Prod_Ext
{

	//产品属性表的日志
	private static LogUtil logUtil = LogUtil.getInstance(Prod_Ext.prodExtClass == null ?
														 (Prod_Ext.prodExtClass =
														  classForName("com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Ext")) :
														 Prod_Ext.prodExtClass);

	//数据源
	private DataSource ds = null;

	//查询码结果集
	private ArrayList alArea = new ArrayList();
	/**
	 * Column list that getOrderSql loops over when isWhere is true.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Each database method overwrites this before running, so the catch blocks log the statement
	 * of the call that failed.
	 */
	private String sql = ""; //存储SQL语句

	//定义属性区域
	private long ID;
	/**
	 * Product id, joined to BIZ_PROD_PRODUCT.ID. In getWhereSql the value 0 means no product
	 * filter.
	 */
	private long PDTID;
	private String PROPNAME;
	/**
	 * Matched as text against BIZ_SYS_DD.LISTVALUE under LISTKEY 'PDT_PROPTYPE' to get TYPENAME.
	 * In getWhereSql the value 0 means no type filter.
	 */
	private int TYPEID;
	private String VALUE;
	private String PROPDESC;
	private Date CREATEDATE;
	private Date MODIFYDATE;
	/**
	 * Neither add nor getBase touches this field. delete writes the column as 0 in SQL, and the
	 * read methods return only rows where the column is 1.
	 */
	private int ENABLED;
	private String REMARK;

	//查询属性
	private String PRODNAME;
	/**
	 * Filled only by getAll(boolean), from the dictionary join. getBase and the paged getAll leave
	 * it null.
	 */
	private String TYPENAME;

	//日志初始化时缓存的类对象
	static Class prodExtClass;

	public Prod_Ext()
	{

	}

	//查询码值代码
	public String getTYPENAME()
	{
		return TYPENAME;
	}

	public void setTYPENAME(String TYPENAME)
	{
		this.TYPENAME = TYPENAME;
	}


	public ArrayList getAlArea()
	{
		return alArea;
	}

	public void setAlArea(ArrayList alArea)
	{
		this.alArea = alArea;
	}

	public ArrayList getAlOrder()
	{
		return alOrder;
	}

	public void setAlOrder(ArrayList alOrder)
	{
		this.alOrder = alOrder;
	}


	public String getPRODNAME()
	{
		return PRODNAME;
	}

	public void setPRODNAME(String PRODNAME)
	{
		this.PRODNAME = PRODNAME;
	}

	//设置及获取数据源
	public DataSource getDs()
	{
		return ds;
	}

	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}

	/**
	 * 获取序列号
	 */
	public long getIDSEQ()
	{
		// Takes the next value of sequence BIZ_PROD_EXT_SEQ. add inserts the ID field exactly as
		// it is set, so a caller creating a record can call setID with this value before add.
		sql = " select BIZ_PROD_EXT_SEQ.nextval from dual ";

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;

		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}


	/**
	 * 1, 新增方法
	 */
	public void add()
	{
		// ID, PDTID and TYPEID are added to the text as numbers. The four string fields are bound
		// to the ? marks in the order PROPNAME, VALUE, PROPDESC, REMARK. CREATEDATE and MODIFYDATE
		// both take sysdate, so the Java date fields are not used here.
		sql =
				"INSERT INTO BIZ_PROD_EXT(ID,PDTID,PROPNAME,TYPEID,VALUE,PROPDESC,CREATEDATE,MODIFYDATE,REMARK) ";
		sql = sql + " VALUES(";
		sql = sql + ID + ", ";
		sql = sql + PDTID + ", ";
		sql = sql + "?, ";
		sql = sql + TYPEID + ", ";
		sql = sql + "?, ";
		sql = sql + "?, ";
		sql = sql + "sysdate, ";
		sql = sql + "sysdate, ";
		sql = sql + "? ";
		sql = sql + ") ";

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The order of this array has to match the order of the ? marks built above.
			jdbcTemplate.update(sql, new Object[] { PROPNAME, VALUE, PROPDESC, REMARK });
		} catch (Exception e)
		{
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 2, 修改方法
	 */
	public void update()
	{
		// Rewrites every column except ID, CREATEDATE and ENABLED for the row whose ID matches. If
		// no row matches, the update changes nothing and raises no error, because the returned row
		// count is not checked.
		sql = " UPDATE BIZ_PROD_EXT SET ";
		sql = sql + " PDTID =" + PDTID + ", ";
		sql = sql + " PROPNAME = ?, ";
		sql = sql + " TYPEID =" + TYPEID + ", ";
		sql = sql + " VALUE = ?, ";
		sql = sql + " PROPDESC = ?, ";
		// MODIFYDATE is reset to the database time on every update.
		sql = sql + "MODIFYDATE=sysdate, ";
		sql = sql + " REMARK = ? ";
		sql = sql + " WHERE ID = " + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { PROPNAME, VALUE, PROPDESC, REMARK });
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 3, 删除方法
	 */
	public void delete()
	{
		// Soft delete: the row stays in the table with ENABLED = 0. A later getBase for this ID
		// finds no row and throws NavigateException.
		sql = " UPDATE BIZ_PROD_EXT SET ";
		sql = sql + " ENABLED = 0 ";
		sql = sql + " WHERE ID = " + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}


	/**
	 * 4, 获取对象方法
	 * @return Prod_Ext 对象
	 * @throws Exception
	 */
	public Prod_Ext getBase() throws Exception
	{
		// The inner join with BIZ_PROD_PRODUCT means a record whose product row is missing is
		// treated as not found.
		sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + ",b.PRODNAME AS PRODNAME ";
		sql = sql + " FROM BIZ_PROD_EXT a ";
		sql = sql + " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap throws when the query does not return exactly one row. That exception
			// reaches the outer catch and is rethrown as NavigateException.
			Map mRow = jdbcTemplate.queryForMap(sql);

			Prod_Ext prod_Ext = new Prod_Ext();
			// The values are stored on this object as well as on the returned object, so after the
			// call both hold the row's data.
			ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
			PROPNAME = (String) mRow.get("PROPNAME");
			TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
			VALUE = (String) mRow.get("VALUE");
			PROPDESC = (String) mRow.get("PROPDESC");
			CREATEDATE = (Date) mRow.get("CREATEDATE");
			MODIFYDATE = (Date) mRow.get("MODIFYDATE");
			REMARK = (String) mRow.get("REMARK");
			prod_Ext.setID(ID);
			prod_Ext.setPDTID(PDTID);
			prod_Ext.setPROPNAME(PROPNAME);
			prod_Ext.setTYPEID(TYPEID);
			prod_Ext.setVALUE(VALUE);
			prod_Ext.setPROPDESC(PROPDESC);
			prod_Ext.setCREATEDATE(CREATEDATE);
			prod_Ext.setMODIFYDATE(MODIFYDATE);
			prod_Ext.setREMARK(REMARK);

			//查询属性
			prod_Ext.setPRODNAME(Util.NullToString((String) mRow.get("PRODNAME")));

			return prod_Ext;
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 8, 判断对象是否存在
	 * @return true / false
	 * @throws Exception
	 */
	public boolean isExisted() throws Exception
	{
		// Starts as true and becomes false only when queryForMap reports a wrong result size. Any
		// other error goes to the outer catch.
		boolean result = true;

		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_PROD_EXT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.ID = " + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try
			{
				// The row itself is not used; only whether exactly one enabled row has this ID
				// matters.
				Map mRow = jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException ie)
			{
				result = false;
			}
			return result;
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}


	/**
	 * 10, 判断对象是否存在，逻辑检查(排除自己的逻辑ID记录)
	 * @return true / false
	 * @throws Exception
	 */
	public boolean isExistedLogic() throws Exception
	{
		// Example: record ID 5 with PROPNAME "color" under PDTID 7. One other enabled "color" row
		// under product 7 returns normally, giving true. None gives actual size 0, so false. Two
		// or more give true.
		boolean result = true;

		sql = " SELECT a.ID ";
		sql = sql + " FROM BIZ_PROD_EXT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.PROPNAME = ? " + "AND a.PDTID=" + PDTID;
		sql = sql + " AND a.ID<>" + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try
			{
				Map mRow = jdbcTemplate.queryForMap(sql, new Object[] { PROPNAME });
			} catch (IncorrectResultSizeDataAccessException ie)
			{
				// queryForMap raises this both for zero rows and for more than one row. The actual
				// size tells them apart, so the result is true when any other enabled record has
				// this PROPNAME under this PDTID.
				result = ie.getActualSize() > 1;
			}
			return result;
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}


	/**
	 * 11, 获取所有记录的方法
	 * @return 所有记录
	 * @throws Exception
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();

		// The left outer join keeps rows that have no matching dictionary entry. The inner join
		// with the product table drops rows whose product is missing.
		sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + ",b.PRODNAME AS PRODNAME";
		sql = sql + ",d1.LISTCONTENT AS TYPENAME ";
		sql = sql + " FROM BIZ_PROD_EXT a ";
		sql = sql + " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		sql =
				sql +
				" LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.TYPEID) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_PROPTYPE' ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// Filters come before the ordering clause so the resulting SQL stays valid.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// getWhereArgs returns one argument when getWhereSql added the PROPNAME placeholder
			// and none otherwise, so the two stay in step.
			List lResultSet = jdbcTemplate.queryForList(sql, getWhereArgs(isWhere));

			for (int i = 0; i < lResultSet.size(); i++)
			{
				Map mRow = (Map) lResultSet.get(i);
				Prod_Ext prod_Ext = new Prod_Ext();

				// Each row is read into local variables, so this object's own fields, including
				// the filter fields read by getWhereSql (PDTID, TYPEID, PROPNAME), keep their values.
				long ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				long PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
				String PROPNAME = (String) mRow.get("PROPNAME");
				int TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
				String VALUE = (String) mRow.get("VALUE");
				String PROPDESC = (String) mRow.get("PROPDESC");
				Date CREATEDATE = (Date) mRow.get("CREATEDATE");
				Date MODIFYDATE = (Date) mRow.get("MODIFYDATE");
				String REMARK = (String) mRow.get("REMARK");
				prod_Ext.setID(ID);
				prod_Ext.setPDTID(PDTID);
				prod_Ext.setPROPNAME(PROPNAME);
				prod_Ext.setTYPEID(TYPEID);
				prod_Ext.setVALUE(VALUE);
				prod_Ext.setPROPDESC(PROPDESC);
				prod_Ext.setCREATEDATE(CREATEDATE);
				prod_Ext.setMODIFYDATE(MODIFYDATE);
				prod_Ext.setREMARK(REMARK);

				//查询属性

				prod_Ext.setPRODNAME(Util.NullToString((String) mRow.get("PRODNAME")));
				prod_Ext.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));

				alResult.add(prod_Ext);
			}
			return alResult;

		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 12, 获取所有记录的数量
	 * @return 所有记录的数量
	 * @throws Exception
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();

		// Applies the same filters as getAll but reads BIZ_PROD_EXT alone, without the product and
		// dictionary joins.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PROD_EXT a ";
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql, getWhereArgs(isWhere));
			return TOTAL;
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 指定的pageSize和pageStart获取所有记录的方法
	 * pageSize 当前页码记录数目
	 * pageStart 页码位置
	 * @return 所有记录
	 * @throws NavigateException
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException
	{
		// Pages with plain JDBC and a scrollable cursor instead of JdbcTemplate, and returns rows
		// without TYPENAME.
		ArrayList alResult = new ArrayList();

		sql = " SELECT a.ID, a.PDTID, a.PROPNAME,a.TYPEID,a.VALUE,a.PROPDESC,a.CREATEDATE,a.MODIFYDATE,a.REMARK ";
		sql = sql + ",b.PRODNAME AS PRODNAME ";
		sql = sql + " FROM BIZ_PROD_EXT a ";
		sql = sql + " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection conn = null;
		int index = 0;

		try
		{
			conn = ds.getConnection();
			// The cursor has to be scroll-insensitive so that rs.absolute can jump ahead to
			// pageStart.
			stmt = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
										 ResultSet.CONCUR_READ_ONLY);
			Object[] args = getWhereArgs(isWhere);
			for (int i = 0; i < args.length; i++)
			{
				stmt.setObject(i + 1, args[i]);
			}
			rs = stmt.executeQuery();

			// This is only a fetch-size hint. The loop below stops after pageSize rows.
			rs.setFetchSize(pageSize);

			// pageStart is the number of rows to skip. With pageSize 10 and pageStart 20,
			// absolute(20) puts the cursor on row 20 and next() reads rows 21 to 30. If pageStart
			// is past the last row, next() returns false and the list comes back empty.
			if (pageStart > 0)
			{
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}

			index = 0;

			// The post-increment compares before counting, so at most pageSize rows are read. A
			// pageSize of 0 or less reads none. The count is checked first, so next() is not
			// called once the page is full.
			while (index++ < pageSize && rs.next())
			{
				Prod_Ext prod_Ext = new Prod_Ext();

				long ID = rs.getLong("ID");
				long PDTID = rs.getLong("PDTID");
				String PROPNAME = rs.getString("PROPNAME");
				int TYPEID = rs.getInt("TYPEID");
				String VALUE = rs.getString("VALUE");
				String PROPDESC = rs.getString("PROPDESC");
				// getTimestamp keeps the time of day as well as the date.
				Date CREATEDATE = rs.getTimestamp("CREATEDATE");
				Date MODIFYDATE = rs.getTimestamp("MODIFYDATE");
				String REMARK = rs.getString("REMARK");
				prod_Ext.setID(ID);
				prod_Ext.setPDTID(PDTID);
				prod_Ext.setPROPNAME(PROPNAME);
				prod_Ext.setTYPEID(TYPEID);
				prod_Ext.setVALUE(VALUE);
				prod_Ext.setPROPDESC(PROPDESC);
				prod_Ext.setCREATEDATE(CREATEDATE);
				prod_Ext.setMODIFYDATE(MODIFYDATE);
				prod_Ext.setREMARK(REMARK);

				//查询属性
				prod_Ext.setPRODNAME(rs.getString("PRODNAME"));

				alResult.add(prod_Ext);
			}
		} catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally
		{
			// The statement is closed before the connection, which also closes its result set
			// under JDBC rules. Errors on close are ignored so they do not replace the query's
			// result or its exception.
			try
			{
				if (stmt != null)
				{
					stmt.close();
					stmt = null;
				}
			} catch (Exception ex1) {
			}
			try {
				if (conn != null)
				{
					conn.close();
					conn = null;
				}
			} catch (Exception ex)
			{
			}
		}
		return alResult;
	}

	/**
	 * 得到查询条件语句WhereSql
	 * @param isWhere 是否有查询条件
	 * @return strWhereSql
	 */
	private String getWhereSql(boolean isWhere)
	{
		// The numeric filters are added to the text directly; PROPNAME is bound. Example: PDTID 7,
		// TYPEID 0 and PROPNAME "color" give " AND a.PDTID = 7  AND a.PROPNAME = ? ", and
		// getWhereArgs then returns ["color"].
		String subsql = "";

		if (isWhere == false)
		{
			return subsql;
		} else
		{
			if (PDTID != 0)
			{
				subsql = subsql + " AND a.PDTID = " + PDTID + " ";
			}
			if (TYPEID != 0)
			{
				subsql = subsql + " AND a.TYPEID = " + TYPEID + " ";
			}
			if (PROPNAME != null && !PROPNAME.equals(""))
			{
				subsql = subsql + " AND a.PROPNAME = ? ";
			}
			return subsql;
		}

	}

	/**
	 * 得到查询条件语句WhereSql对应的参数
	 * @param isWhere 是否有查询条件
	 * @return 参数数组
	 */
	private Object[] getWhereArgs(boolean isWhere)
	{
		ArrayList args = new ArrayList();
		// Uses the same test as the PROPNAME branch of getWhereSql, so the number of placeholders
		// always equals the number of arguments.
		if (isWhere && PROPNAME != null && !PROPNAME.equals(""))
		{
			args.add(PROPNAME);
		}
		return args.toArray();
	}

	/**
	 * 得到排序语句OrderSql（排序语句虽被拼接，但始终返回空串）
	 * @param isWhere 是否有查询条件
	 * @return strOrderSql
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";

		if (isWhere == false)
		{
			return subsql;
		} else
		{
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++)
			{
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}

			return subsql;
		}

	}


	public long getPDTID()
	{
		return PDTID;
	}

	public void setPDTID(long PDTID)
	{
		this.PDTID = PDTID;
	}

	public String getPROPNAME()
	{
		return PROPNAME;
	}

	public void setPROPNAME(String PROPNAME)
	{
		this.PROPNAME = PROPNAME;
	}

	public int getTYPEID()
	{
		return TYPEID;
	}

	public void setTYPEID(int TYPEID)
	{
		this.TYPEID = TYPEID;
	}

	public String getVALUE()
	{
		return VALUE;
	}

	public void setVALUE(String VALUE)
	{
		this.VALUE = VALUE;
	}

	public String getPROPDESC()
	{
		return PROPDESC;
	}

	public void setPROPDESC(String PROPDESC)
	{
		this.PROPDESC = PROPDESC;
	}

	public Date getCREATEDATE()
	{
		return CREATEDATE;
	}

	public void setCREATEDATE(Date CREATEDATE)
	{
		this.CREATEDATE = CREATEDATE;
	}

	public int getENABLED()
	{
		return ENABLED;
	}

	public void setENABLED(int ENABLED)
	{
		this.ENABLED = ENABLED;
	}

	public String getREMARK()
	{
		return REMARK;
	}

	public void setREMARK(String REMARK)
	{
		this.REMARK = REMARK;
	}

	/**
	 * Manual run against a DBConnEX data source. PDTID, TYPEID and PROPNAME are unset, so
	 * getAll(true) adds no filters. delete then soft-deletes record 1040.
	 */
	public static void main(String[] args) throws Exception
	{
		Prod_Ext obj = new Prod_Ext();
		obj.ds = new DBConnEX();

		obj.ID = 1040;
		obj.getAll(true);

		obj.delete();
	}

	public long getID()
	{
		return ID;
	}

	public void setID(long ID)
	{
		this.ID = ID;
	}

	public Date getMODIFYDATE()
	{
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date MODIFYDATE)
	{
		this.MODIFYDATE = MODIFYDATE;
	}

	//按类名加载类，供logUtil初始化使用
	static Class classForName(String className)
	{
		// Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
		// initializer of logUtil can call this method without a try block.
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
