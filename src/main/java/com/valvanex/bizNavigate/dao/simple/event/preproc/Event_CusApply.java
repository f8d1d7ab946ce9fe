/*
 * Reads and writes rows of BIZ_EVENT_CUSAPPLY through one class that is both the row object and
 * its data access. The instance's own fields supply the values for inserts, updates and search
 * filters, while the read methods return new instances filled from result rows. Each operation
 * builds SQL text by concatenating field values and runs it on a JdbcTemplate created over the
 * injected DataSource; the paged read uses a raw JDBC connection instead. On failure, each
 * operation logs the SQL and rethrows it as NavigateException. setDs must be called before any
 * database method, and deletion only sets ENABLED to 0, which every read filters out.
 */
package com.valvanex.bizNavigate.dao.simple.event.preproc;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Event_CusApply {
	/**
	 * Shared by all instances; the catch blocks use it to record the SQL text that failed.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Event_CusApply.class);
	private DataSource ds = null;
	/**
	 * Read by getWhereSql: each entry becomes a REMARK match condition, and entries are joined
	 * with OR.
	 */
	private ArrayList alArea = new ArrayList(); // where语句of中附加属性
	/**
	 * Read by getOrderSql: each entry is copied verbatim as a sort key ahead of the default key.
	 */
	private ArrayList alOrder = new ArrayList(); // order语句of中附加属性
	/**
	 * Each database method overwrites this with the statement it is about to run, so the catch
	 * block can log exactly that text. Concurrent calls on one instance would overwrite each
	 * other's text.
	 */
	private String sql = "";

	public Event_CusApply()
	{
		super();
	}

	public DataSource getDs()
	{
		return ds;
	}

	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}

	/**
	 * Returns the next value of BIZ_EVENT_CUSAPPLY_OPERAT_SEQ; each call advances the sequence, so
	 * two calls never return the same number.
	 */
	public long getIDSEQ()
	{
		sql = "select BIZ_EVENT_CUSAPPLY_OPERAT_SEQ.nextval OPERATID from dual";
		try
		{
			// 通过Spring查询数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Inserts one row from the current field values. The ID comes from BIZ_EVENT_CUSAPPLY_SEQ, and
	 * both dates come from the database clock, so REGDATE, MODIFYDATE and ID set on this object
	 * are ignored.
	 */
	public void add()
	{
		sql = "INSERT INTO BIZ_EVENT_CUSAPPLY(ID,OPERATID,CUSID,CUSUSERID,WAREID,MAXNUMBER,REGDATE,MODIFYDATE,OPTYPEID,USERID,AUDITFLAG,STATUS,RESULTOP,REMARK) ";
		sql += " VALUES(";
		sql += "BIZ_EVENT_CUSAPPLY_SEQ.nextval, ";
		sql += OPERATID + ",";
		sql += CUSID + ",";
		sql += CUSUSERID + ",";
		sql += WAREID + ",";
		sql += MAXNUMBER + ",";
		sql += "sysdate,";
		sql += "sysdate,";
		sql += OPTYPEID + ",";
		sql += USERID + ",";
		sql += AUDITFLAG + ",";
		sql += STATUS + ",";
		// Only the two text columns are quoted; the numeric fields are written as bare literals,
		// so a never-set long goes in as 0.
		sql += "'" + Util.filter(RESULTOP) + "', ";
		sql += "'" + Util.filter(REMARK) + "' ";
		sql += ") ";
		try
		{
			// 通过Spring执行add数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e)
		{
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Overwrites every editable column of the row whose key is this object's ID, so fields left
	 * unset are written as 0 or empty text. REGDATE is kept, and MODIFYDATE is refreshed from
	 * sysdate.
	 */
	public void update()
	{
		sql = " UPDATE BIZ_EVENT_CUSAPPLY SET ";
		sql += "OPERATID=" + OPERATID + ",";
		sql += "CUSID=" + CUSID + ",";
		sql += "CUSUSERID=" + CUSUSERID + ",";
		sql += "WAREID=" + WAREID + ",";
		sql += "MAXNUMBER=" + MAXNUMBER + ",";
		sql += "MODIFYDATE=sysdate,";
		sql += "OPTYPEID=" + OPTYPEID + ",";
		sql += "USERID=" + USERID + ",";
		sql += "AUDITFLAG=" + AUDITFLAG + ",";
		sql += "STATUS=" + STATUS + ",";
		sql += "RESULTOP='" + Util.filter(RESULTOP) + "', ";
		sql += "REMARK='" + Util.filter(REMARK) + "' ";
		sql += " WHERE ID = " + ID;
		try
		{
			// 通过Spring执行update数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Logical delete: the row stays in the table with ENABLED = 0, and getBase, isExisted and both
	 * getAll variants then skip it.
	 */
	public void delete()
	{
		sql = " UPDATE BIZ_EVENT_CUSAPPLY SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try
		{
			// 通过Spring执行delete数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Loads the enabled row with this object's ID into a new instance and leaves this object
	 * unchanged. The lookup names (OPTYPENAME and the like) are not filled here. A missing row
	 * makes queryForMap throw, and that surfaces as NavigateException.
	 */
	public Event_CusApply getBase() throws Exception
	{
		sql = " SELECT a.ID,a.OPERATID,a.CUSID,a.CUSUSERID,a.WAREID,a.MAXNUMBER,a.REGDATE,a.MODIFYDATE,a.OPTYPEID,a.USERID,a.AUDITFLAG,a.STATUS,a.RESULTOP,a.REMARK";
		sql += " FROM BIZ_EVENT_CUSAPPLY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try
		{
			// 通过Spring查询数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			Event_CusApply event_CusApply = new Event_CusApply();
			// Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal
			// before they are narrowed to long or int.
			event_CusApply.setOPERATID(Util.NullToBigDecimal((BigDecimal)mRow.get("OPERATID")).longValue());
			event_CusApply.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			event_CusApply.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
			event_CusApply.setCUSUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSUSERID")).longValue());
			event_CusApply.setWAREID(Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue());
			event_CusApply.setMAXNUMBER(Util.NullToBigDecimal((BigDecimal)mRow.get("MAXNUMBER")).longValue());
			event_CusApply.setREGDATE((Date)mRow.get("REGDATE"));
			event_CusApply.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
			event_CusApply.setOPTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("OPTYPEID")).intValue());
			event_CusApply.setUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue());
			event_CusApply.setAUDITFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue());
			event_CusApply.setSTATUS(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).longValue());
			event_CusApply.setRESULTOP((String)mRow.get("RESULTOP"));
			event_CusApply.setREMARK((String)mRow.get("REMARK"));
			return event_CusApply;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Answers true only when exactly one enabled row has this ID.
	 */
	public boolean isExisted() throws Exception
	{
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_EVENT_CUSAPPLY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try
			{
				// queryForMap expects exactly one row, so an empty result lands in the inner
				// catch. Any other failure still reaches the outer catch and is rethrown.
				jdbcTemplate.queryForMap(sql); // 执行查询，如果找不到纪录会抛出IncorrectResultSizeDataAccessException
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
				result = false;
			}
			return result;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Full unpaged list with display names. The inner joins drop rows whose CUSID has no
	 * BIZ_COMP_INFO row or whose WAREID text matches no product CODE. The left joins to BIZ_SYS_DD
	 * leave OPTYPENAME or AUDITFLAGNAME null when no dictionary entry matches.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.OPERATID,a.CUSID,a.CUSUSERID,a.WAREID,a.MAXNUMBER,a.REGDATE,a.MODIFYDATE,a.OPTYPEID,a.USERID,a.AUDITFLAG,a.STATUS,a.RESULTOP,a.REMARK";
		sql += ",d1.LISTCONTENT AS OPTYPENAME,d2.LISTCONTENT as AUDITFLAGNAME,b.COMPNAME,c.PRODNAME";
		sql += " FROM BIZ_EVENT_CUSAPPLY a ";
		sql += " JOIN BIZ_COMP_INFO b on a.CUSID=b.CUSID";
		sql += " JOIN BIZ_PROD_PRODUCT c on TO_CHAR(a.WAREID)=c.CODE";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 on d1.LISTVALUE=TO_CHAR(a.OPTYPEID) and d1.LISTKEY='EVENTCUSAPPLY_OPTYPE' ";
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 on d2.LISTVALUE=TO_CHAR(a.AUDITFLAG) and d2.LISTKEY='COMMON_AUDITFLAG' ";
		sql += " WHERE a.ENABLED = 1 ";
		// The filter and the sort order are both driven by the same isWhere flag; with false, the
		// query is neither filtered beyond ENABLED nor sorted.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try
		{
			// 通过Spring查询数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i = 0; i < lResultSet.size(); i++)
			{
				Map mRow = (Map)lResultSet.get(i);
				Event_CusApply event_CusApply = new Event_CusApply();
				event_CusApply.setOPERATID(Util.NullToBigDecimal((BigDecimal)mRow.get("OPERATID")).longValue());
				event_CusApply.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				event_CusApply.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
				event_CusApply.setCUSUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSUSERID")).longValue());
				event_CusApply.setWAREID(Util.NullToBigDecimal((BigDecimal)mRow.get("WAREID")).longValue());
				event_CusApply.setMAXNUMBER(Util.NullToBigDecimal((BigDecimal)mRow.get("MAXNUMBER")).longValue());
				event_CusApply.setREGDATE((Date)mRow.get("REGDATE"));
				event_CusApply.setMODIFYDATE((Date)mRow.get("MODIFYDATE"));
				event_CusApply.setOPTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("OPTYPEID")).intValue());
				event_CusApply.setUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue());
				event_CusApply.setAUDITFLAG(Util.NullToBigDecimal((BigDecimal)mRow.get("AUDITFLAG")).intValue());
				event_CusApply.setSTATUS(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUS")).longValue());
				event_CusApply.setRESULTOP((String)mRow.get("RESULTOP"));
				event_CusApply.setREMARK((String)mRow.get("REMARK"));
				event_CusApply.setOPTYPENAME((String)mRow.get("OPTYPENAME"));
				event_CusApply.setAUDITFLAGNAME((String)mRow.get("AUDITFLAGNAME"));
				event_CusApply.setCOMPNAME((String)mRow.get("COMPNAME"));
				event_CusApply.setPRODNAME((String)mRow.get("PRODNAME"));
				alResult.add(event_CusApply);
			}
			return alResult;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Counts enabled rows that match the same filters as getAll. The join to BIZ_PROD_PRODUCT is
	 * present only so that a PRODNAME filter from getWhereSql can resolve c.PRODNAME.
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_CUSAPPLY a ";
		sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT c on TO_CHAR(a.WAREID)=c.CODE";
		sql += " WHERE 1=1 ";
		sql += " AND a.ENABLED = 1  ";
		sql += getWhereSql(isWhere);
		try
		{
			// 通过Spring查询数据
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns at most pageSize rows that follow the first pageStart rows of the sorted result. For
	 * example, pageSize 10 and pageStart 20 yield rows 21 to 30, and pageStart 0 starts from the
	 * first row. Only table columns are filled; the four name fields stay null.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException
	{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID,a.OPERATID,a.CUSID,a.CUSUSERID,a.WAREID,a.MAXNUMBER,a.REGDATE,a.MODIFYDATE,a.OPTYPEID,a.USERID,a.AUDITFLAG,a.STATUS,a.RESULTOP,a.REMARK";
		sql += " FROM BIZ_EVENT_CUSAPPLY a ";
		sql += " LEFT OUTER JOIN BIZ_PROD_PRODUCT c on TO_CHAR(a.WAREID)=c.CODE";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		java.sql.Statement stmt = null;
		java.sql.Connection conn = null;
		java.sql.ResultSet rs = null;
		int index = 0;
		try
		{
			conn = ds.getConnection();
			// The result set must be scrollable for rs.absolute to jump past earlier rows.
			stmt = conn.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);
			rs.setFetchSize(pageSize);
			if(pageStart > 0)
			{
				// 定位到起始行
				rs.setFetchDirection(java.sql.ResultSet.FETCH_FORWARD);
				// absolute places the cursor on row pageStart (rows count from 1), and the loop's
				// first next() then reads row pageStart + 1.
				rs.absolute(pageStart);
			}
			while(index < pageSize && rs.next())
			{
				index++;
				Event_CusApply event_CusApply = new Event_CusApply();
				// getLong and getInt return 0 for SQL NULL, and getString returns null.
				event_CusApply.setID(rs.getLong("ID"));
				event_CusApply.setOPERATID(rs.getLong("OPERATID"));
				event_CusApply.setCUSID(rs.getLong("CUSID"));
				event_CusApply.setCUSUSERID(rs.getLong("CUSUSERID"));
				event_CusApply.setWAREID(rs.getLong("WAREID"));
				event_CusApply.setMAXNUMBER(rs.getLong("MAXNUMBER"));
				event_CusApply.setREGDATE(rs.getTimestamp("REGDATE"));
				event_CusApply.setMODIFYDATE(rs.getTimestamp("MODIFYDATE"));
				event_CusApply.setOPTYPEID(rs.getInt("OPTYPEID"));
				event_CusApply.setUSERID(rs.getLong("USERID"));
				event_CusApply.setAUDITFLAG(rs.getInt("AUDITFLAG"));
				event_CusApply.setSTATUS(rs.getLong("STATUS"));
				event_CusApply.setRESULTOP(rs.getString("RESULTOP"));
				event_CusApply.setREMARK(rs.getString("REMARK"));
				alResult.add(event_CusApply);
			}

		}
		catch(Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		finally
		{
			// Each close is wrapped on its own, so a failure closing the statement still lets the
			// connection be closed; errors from closing are discarded.
			try
			{
				if(stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn != null)
				{
					conn.close();
					conn = null;
				}
			}
			catch(Exception e)
			{
			}
		}
		return alResult;
	}

	// 获取带where的sql语句
	private String getWhereSql(boolean isWhere)
	{
		String subsql = "";
		if(isWhere)
		{

			if(CUSID != 0)
			{
				subsql += " AND a.CUSID = " + CUSID + " ";
			}
			if(OPTYPEID != 0)
			{
				subsql += " AND a.OPTYPEID = " + OPTYPEID + " ";
			}
			if(AUDITFLAG != 0)
			{
				subsql += " AND a.AUDITFLAG = " + AUDITFLAG + " ";
			}
			if(MAXNUMBER != 0)
			{
				subsql += " AND a.MAXNUMBER = " + MAXNUMBER + " ";
			}
			if(PRODNAME != null && !PRODNAME.equals(""))
			{
				// Single quotes are doubled so that a name containing an apostrophe stays inside
				// the SQL literal.
				subsql += " AND c.PRODNAME = '" + PRODNAME.replace("'", "''") + "' ";
			}

			String strIN = "";
			// Each entry matches a REMARK equal to it or starting with it followed by "|". For the
			// entries x and y, the result is "( a.REMARK = 'x' OR  a.REMARK LIKE 'x|%') OR (
			// a.REMARK = 'y' OR  a.REMARK LIKE 'y|%')".
			for(int i = 0; i < alArea.size(); i++)
			{
				strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
				strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
			}
			if(alArea.size() > 0)
			{
				// Removing the last three characters cuts the trailing "OR " left by the final
				// loop pass.
				strIN = strIN.substring(0, strIN.length() - 3);
				subsql += " AND (" + strIN + ")";
			}
		}
		return subsql;
	}

	// 获取带OrderBy的sql语句
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		if(isWhere)
		{
			// 组成order by字符串
			String strOrder = " ORDER BY ";
			for(int i = 0; i < alOrder.size(); i++)
			{
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if(alArea.size() > 0)
			{
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}
			else
			{
				// a.ID DESC comes after any custom keys, so it breaks ties among them, or alone
				// puts the highest IDs first.
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	// 1 默认的映射字段
	private Date REGDATE; // 建单时间
	private Date MODIFYDATE; // 修改时间
	/**
	 * Key for update, delete, getBase and isExisted; add does not read it.
	 */
	private long ID; // 编号
	private long OPERATID; // 操作ID
	/**
	 * Also used as a filter in getWhereSql, where 0 means no filter; the same holds for OPTYPEID,
	 * AUDITFLAG and MAXNUMBER.
	 */
	private long CUSID; // 客户ID
	private long CUSUSERID; // 客户用户ID
	private long WAREID; // 销售品
	private long MAXNUMBER; // 数量/天
	private int OPTYPEID; // 操作类型
	private long USERID; // 操作人ID
	private int AUDITFLAG; // 审核
	private long STATUS; // 状态
	private String RESULTOP; // 操作结果返回码
	private String REMARK; // 备注
	/**
	 * This and the three fields below are filled only by getAll(boolean) from its joins, and no
	 * write method stores them. PRODNAME also serves as a filter.
	 */
	private String OPTYPENAME; // 操作类型名
	private String AUDITFLAGNAME; // 审核状态名
	private String COMPNAME; // 客户名
	private String PRODNAME; // 销售品名

	public Date getREGDATE()
	{
		return REGDATE;
	}

	public void setREGDATE(Date arg)
	{
		REGDATE = arg;
	}

	public Date getMODIFYDATE()
	{
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date arg)
	{
		MODIFYDATE = arg;
	}

	public long getID()
	{
		return ID;
	}

	public void setID(long arg)
	{
		ID = arg;
	}

	public long getOPERATID()
	{
		return OPERATID;
	}

	public void setOPERATID(long arg)
	{
		OPERATID = arg;
	}

	public long getCUSID()
	{
		return CUSID;
	}

	public void setCUSID(long arg)
	{
		CUSID = arg;
	}

	public long getCUSUSERID()
	{
		return CUSUSERID;
	}

	public void setCUSUSERID(long arg)
	{
		CUSUSERID = arg;
	}

	public long getWAREID()
	{
		return WAREID;
	}

	public void setWAREID(long arg)
	{
		WAREID = arg;
	}

	public long getMAXNUMBER()
	{
		return MAXNUMBER;
	}

	public void setMAXNUMBER(long arg)
	{
		MAXNUMBER = arg;
	}

	public int getOPTYPEID()
	{
		return OPTYPEID;
	}

	public void setOPTYPEID(int arg)
	{
		OPTYPEID = arg;
	}

	public long getUSERID()
	{
		return USERID;
	}

	public void setUSERID(long arg)
	{
		USERID = arg;
	}

	public int getAUDITFLAG()
	{
		return AUDITFLAG;
	}

	public void setAUDITFLAG(int arg)
	{
		AUDITFLAG = arg;
	}

	public long getSTATUS()
	{
		return STATUS;
	}

	public void setSTATUS(long arg)
	{
		STATUS = arg;
	}

	public String getRESULTOP()
	{
		return RESULTOP;
	}

	public void setRESULTOP(String arg)
	{
		RESULTOP = arg;
	}

	public String getREMARK()
	{
		return REMARK;
	}

	public void setREMARK(String arg)
	{
		REMARK = arg;
	}

	public String getOPTYPENAME()
	{
		return OPTYPENAME;
	}

	public void setOPTYPENAME(String arg)
	{
		OPTYPENAME = arg;
	}

	public String getAUDITFLAGNAME()
	{
		return AUDITFLAGNAME;
	}

	public void setAUDITFLAGNAME(String arg)
	{
		AUDITFLAGNAME = arg;
	}

	public String getCOMPNAME()
	{
		return COMPNAME;
	}

	public void setCOMPNAME(String arg)
	{
		COMPNAME = arg;
	}

	public String getPRODNAME()
	{
		return PRODNAME;
	}

	public void setPRODNAME(String arg)
	{
		PRODNAME = arg;
	}

}
