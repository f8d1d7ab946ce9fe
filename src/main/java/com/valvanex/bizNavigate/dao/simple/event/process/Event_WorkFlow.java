/*
 * Each instance holds one BIZ_EVENT_WORKFLOW row and also reads and writes that table itself.
 * setDs must supply a DataSource before any database method is called. Each database method builds
 * its SQL into the shared sql field from the instance's fields, runs it through a new
 * JdbcTemplate, and on failure logs the SQL and rethrows the error as NavigateException. getAll
 * and getAllCount share one PROCID filter. The two delete methods set ENABLED to 0 instead of
 * removing rows, and addWorkFlow copies a row out of BIZ_EVENT_PROCESSWF.
 */
package com.valvanex.bizNavigate.dao.simple.event.process;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class Event_WorkFlow
{
	//ログ
	private static LogUtil logUtil = LogUtil.getInstance(Event_WorkFlow.class);
	/**
	 * Stays null until setDs is called; every database method builds its JdbcTemplate from this.
	 */
	private DataSource ds = null;
	/**
	 * Overwritten by each database method so that its catch block can log the exact statement that
	 * failed.
	 */
	private String sql = "";

	//ID
	private long ID;
	/**
	 * getWhereSql filters on this column, and deleteAllByParent matches it against its argument.
	 */
	private long PROCID;
	/**
	 * getAll matches this, as text, against dictionary entries under key EVENT_WFSTATUS to fill
	 * WFSTATUSNAME.
	 */
	private int WFSTATUSID;
	//流程意见内容
	private String ADVICECONTENT;
	//节点
	private int POINT;
	/**
	 * CREATORID, CREATORUNITID and CREATORTYPEID together match one VIEW_BIZ_USER row in getAll.
	 */
	private long CREATORID;
	private long CREATORUNITID;
	private int CREATORTYPEID;
	//流程时间
	private Date CREATEDATE;
	//备注
	private String REMARK;
	//有效
	private int ENABLED;
	private int FLAG1;
	private String REMARK1;
	private String REMARK2;
	private String REMARK3;
	
	
	/**
	 * These four name fields are filled only by getAll from its joins; add and addWorkFlow never
	 * write them.
	 */
	private String WFSTATUSNAME;
	private String CREATORUNITNAME;
	private String CREATORTYPENAME;
	private String CREATORNAME;

	/**
	 * Draws the next sequence value; add inserts the ID field as given, so a value from here can
	 * be set with setID first.
	 */
	public long getIDSEQ()
	{
		sql = " select BIZ_EVENT_WORKFLOW_SEQ.nextval from dual ";

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			return jdbcTemplate.queryForLong(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	public void add()
	{
		// CREATEDATE is taken from sysdate, not the field. ENABLED is left out of the column list,
		// so the instance's ENABLED field is not written.
		sql = "INSERT INTO BIZ_EVENT_WORKFLOW(ID, PROCID, WFSTATUSID, ADVICECONTENT, POINT, CREATORID, CREATORTYPEID, CREATORUNITID, CREATEDATE, REMARK, FLAG1, REMARK1, REMARK2, REMARK3) ";
		sql += " VALUES(";
		// Numeric fields are joined into the SQL text, while the five text fields go through ?
		// placeholders.
		sql += ID + ", ";
		sql += PROCID + ", ";
		sql += WFSTATUSID + ", ";
		sql += "?, ";
		sql += POINT + ", ";
		sql += CREATORID + ", ";
		sql += CREATORTYPEID + ", ";
		sql += CREATORUNITID + ", ";
		sql += "sysdate, ";
		sql += "?, ";
		sql += FLAG1 + ", ";
		sql += "?, ";
		sql += "?, ";
		sql += "? ";
		sql += ") ";

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The array order must match the placeholders: ADVICECONTENT, REMARK, REMARK1,
			// REMARK2, REMARK3.
			jdbcTemplate.update(sql, new Object[] {
					Util.filter(ADVICECONTENT),
					Util.filter(REMARK),
					Util.filter(REMARK1),
					Util.filter(REMARK2),
					Util.filter(REMARK3) });
		}
		catch (Exception e)
		{
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Sets ENABLED to 0 for the row with this instance's ID; getAll and getAllCount then skip it,
	 * since both require ENABLED = 1.
	 */
	public void delete()
	{
		sql = " UPDATE BIZ_EVENT_WORKFLOW SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
    /**
     * Sets ENABLED to 0 for every row whose PROCID equals parentId, whatever this instance's own
     * fields hold.
     */
    public void deleteAllByParent(long parentId)
    {
    	sql = " UPDATE BIZ_EVENT_WORKFLOW SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE PROCID = " + parentId;

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
    }
	/**
	 * Returns new Event_WorkFlow objects with no DataSource set, so each needs setDs before it can
	 * run queries.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception
	{
		ArrayList alResult = new ArrayList();
		
		sql  = "  SELECT a.ID,a.PROCID,a.WFSTATUSID,a.ADVICECONTENT,a.POINT,a.CREATORID,a.CREATORTYPEID,a.CREATORUNITID,a.CREATEDATE,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
		   sql += ",\n d2.LISTCONTENT AS WFSTATUSNAME,d3.LISTCONTENT AS CREATORTYPENAME,u.loginname as CREATORNAME,u.name as CREATORUNITNAME\n";
		   sql += " FROM BIZ_EVENT_WORKFLOW a  \n";
		   // LEFT OUTER joins keep workflow rows that have no matching user or dictionary entry;
		   // their name columns come back null before Util.filter.
		   sql += " LEFT OUTER JOIN VIEW_BIZ_USER U ON A.CREATORTYPEID=U.USERTYPE AND A.CREATORUNITID=U.UNITID AND A.CREATORID=U.ID\n";
		   // to_char turns the numeric status into text for the LISTVALUE comparison, so status 2
		   // matches LISTVALUE '2'.
		   sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.WFSTATUSID) = d2.LISTVALUE AND d2.LISTKEY = 'EVENT_WFSTATUS' ";
		   sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.CREATORTYPEID) = d3.LISTVALUE AND d3.LISTKEY = 'EVENT_CREATORTYPE' ";
		   
		sql += " WHERE a.ENABLED = 1 ";
		
		// With isWhere true this adds the PROCID filter (when PROCID is non-zero) and ORDER BY
		// a.CREATEDATE; with false, all enabled rows come back in no set order.
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++)
			{
				Map mRow = (Map) lResultSet.get(i);
				Event_WorkFlow event_workFlow = new Event_WorkFlow();
				// Numeric columns are read as BigDecimal and narrowed with longValue or intValue
				// to fit the field types.
				event_workFlow.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
				event_workFlow.setPROCID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROCID")).longValue());
				event_workFlow.setWFSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("WFSTATUSID")).intValue());
				event_workFlow.setADVICECONTENT(Util.filter((String) mRow.get("ADVICECONTENT")));
				event_workFlow.setPOINT(Util.NullToBigDecimal((BigDecimal) mRow.get("POINT")).intValue());
				event_workFlow.setCREATORID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue());
				
				event_workFlow.setCREATORUNITID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORUNITID")).intValue());
				event_workFlow.setCREATORTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORTYPEID")).intValue());
				// The date column is cast to java.util.Date; a JDBC Timestamp is a subclass of it,
				// so the cast holds.
				event_workFlow.setCREATEDATE((java.util.Date) mRow.get("CREATEDATE"));
				event_workFlow.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
				event_workFlow.setREMARK(Util.filter((String) mRow.get("REMARK")));
				event_workFlow.setREMARK1(Util.filter((String) mRow.get("REMARK1")));
				event_workFlow.setREMARK2(Util.filter((String) mRow.get("REMARK2")));
				event_workFlow.setREMARK3(Util.filter((String) mRow.get("REMARK3")));
				
				event_workFlow.setWFSTATUSNAME(Util.filter((String) mRow.get("WFSTATUSNAME")));
				event_workFlow.setCREATORNAME(Util.filter((String) mRow.get("CREATORNAME")));
				event_workFlow.setCREATORTYPENAME(Util.filter((String) mRow.get("CREATORTYPENAME")));
				event_workFlow.setCREATORUNITNAME(Util.filter((String) mRow.get("CREATORUNITNAME")));
				
				alResult.add(event_workFlow);
			}

			return alResult;
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	 * Uses the same getWhereSql as getAll, so with the same isWhere and PROCID the count matches
	 * getAll's row count. It adds no ordering.
	 */
	public int getAllCount(boolean isWhere) throws Exception
	{

		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_EVENT_WORKFLOW a ";

		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";

		sql += getWhereSql(isWhere);

		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			return jdbcTemplate.queryForInt(sql);
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	
	/**
	 * PROCID 0 means no parent filter; for example, isWhere true with PROCID 0 returns an empty
	 * string.
	 */
	private String getWhereSql(boolean isWhere)
	{
		String subsql = "";

		if (isWhere)
		{
			if (PROCID != 0)
			{
				subsql += " AND a.PROCID =" + PROCID + " ";
			}
		}
		return subsql;
	}

	/**
	 * Only getAll appends this; a COUNT query needs no ordering.
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		if (isWhere)
		{
			String strOrder = " ORDER BY ";
			subsql += "  " + strOrder + " a.CREATEDATE ";
		}
		return subsql;
	}

	/**
	 * Inserts one workflow row per BIZ_EVENT_PROCESSWF row with the given ID, or none if no such
	 * row exists. The new row takes its ID from the sequence and uses the source row's ID as
	 * PROCID. Status, point and creator come from this instance, while remarks, ENABLED and FLAG1
	 * are copied from the source row.
	 */
	public void addWorkFlow(long ID)
	{
		sql = ""
				+ "    INSERT INTO BIZ_EVENT_WORKFLOW ("
				+ "\n   ID, PROCID, WFSTATUSID, ADVICECONTENT, POINT, "
				+ "\n   CREATORID,CREATORTYPEID, CREATORUNITID, CREATEDATE,MODIFYDATE, "
				+ "\n   REMARK, ENABLED, FLAG1, REMARK1, REMARK2, REMARK3)"
				+ "\n   "
				+ "\n   SELECT BIZ_EVENT_WORKFLOW_SEQ.nextval, ID,"
				+ WFSTATUSID+",?,"+POINT+",\n"
				+ "   "+CREATORID+","+CREATORTYPEID+", "+CREATORUNITID+",sysdate,sysdate, "
				+ "   REMARK, ENABLED,FLAG1, REMARK1, REMARK2,REMARK3 FROM BIZ_EVENT_PROCESSWF";

		// This is the method parameter ID, which shadows the ID field.
		sql += " WHERE ID = " + ID;
	
		try
		{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Only ADVICECONTENT is bound; all other values are already in the SQL text or the
			// SELECT.
			jdbcTemplate.update(sql, new Object[] { Util.filter(ADVICECONTENT) });
		}
		catch (Exception e)
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	
	public String getADVICECONTENT()
	{
		return ADVICECONTENT;
	}
	public void setADVICECONTENT(String advicecontent)
	{
		ADVICECONTENT = advicecontent;
	}
	public java.util.Date getCREATEDATE()
	{
		return CREATEDATE;
	}
	public void setCREATEDATE(java.util.Date creatordate)
	{
		CREATEDATE = creatordate;
	}
	public long getCREATORID()
	{
		return CREATORID;
	}
	public void setCREATORID(long creatorid)
	{
		CREATORID = creatorid;
	}
	public String getCREATORNAME()
	{
		return CREATORNAME;
	}
	public void setCREATORNAME(String creatorname)
	{
		CREATORNAME = creatorname;
	}
	public int getCREATORTYPEID()
	{
		return CREATORTYPEID;
	}
	public void setCREATORTYPEID(int creatortypeid)
	{
		CREATORTYPEID = creatortypeid;
	}
	public String getCREATORTYPENAME()
	{
		return CREATORTYPENAME;
	}
	public void setCREATORTYPENAME(String creatortypename)
	{
		CREATORTYPENAME = creatortypename;
	}
	public long getCREATORUNITID()
	{
		return CREATORUNITID;
	}
	public void setCREATORUNITID(long creatorunitid)
	{
		CREATORUNITID = creatorunitid;
	}
	public String getCREATORUNITNAME()
	{
		return CREATORUNITNAME;
	}
	public void setCREATORUNITNAME(String creatorunitname)
	{
		CREATORUNITNAME = creatorunitname;
	}
	public DataSource getDs()
	{
		return ds;
	}
	/**
	 * Must be called before getIDSEQ, add, delete, deleteAllByParent, getAll, getAllCount or
	 * addWorkFlow.
	 */
	public void setDs(DataSource ds)
	{
		this.ds = ds;
	}
	public int getENABLED()
	{
		return ENABLED;
	}
	public void setENABLED(int enabled)
	{
		ENABLED = enabled;
	}
	public int getFLAG1()
	{
		return FLAG1;
	}
	public void setFLAG1(int flag1)
	{
		FLAG1 = flag1;
	}
	public long getID()
	{
		return ID;
	}
	public void setID(long id)
	{
		ID = id;
	}
	public int getPOINT()
	{
		return POINT;
	}
	public void setPOINT(int point)
	{
		POINT = point;
	}
	public long getPROCID()
	{
		return PROCID;
	}
	public void setPROCID(long procid)
	{
		PROCID = procid;
	}
	public String getREMARK()
	{
		return REMARK;
	}
	public void setREMARK(String remark)
	{
		REMARK = remark;
	}
	public String getREMARK1()
	{
		return REMARK1;
	}
	public void setREMARK1(String remark1)
	{
		REMARK1 = remark1;
	}
	public String getREMARK2()
	{
		return REMARK2;
	}
	public void setREMARK2(String remark2)
	{
		REMARK2 = remark2;
	}
	public String getREMARK3()
	{
		return REMARK3;
	}
	public void setREMARK3(String remark3)
	{
		REMARK3 = remark3;
	}
	public int getWFSTATUSID()
	{
		return WFSTATUSID;
	}
	public void setWFSTATUSID(int wfstatusid)
	{
		WFSTATUSID = wfstatusid;
	}
	public String getWFSTATUSNAME()
	{
		return WFSTATUSNAME;
	}
	public void setWFSTATUSNAME(String wfstatusname)
	{
		WFSTATUSNAME = wfstatusname;
	}
}
