/*
 * Maps rows of the BIZ_SYS_SOURCE table to and from instances of this class, so one object is both
 * a single record and the accessor that reads and writes records. Callers must call setDs first,
 * because every query wraps this.ds in a new JdbcTemplate. add, update, delete, getBase and the
 * isExisted(String) check read the instance's own fields, so those fields are filled before the
 * call. getAll, getAllSource and getUserSourceTree return lists of new instances that hold only
 * the selected columns and carry no DataSource. Every database error is logged with the SQL text
 * and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.system;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class SYS_Source {
	/**
	 * One logger shared by all instances; each catch block writes the failing SQL to it.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(SYS_Source.class);
	/**
	 * Must be set through setDs before any query method runs; a null DataSource makes every
	 * database call fail and surface as NavigateException.
	 */
	private DataSource ds = null;
	
	private ArrayList alArea = new ArrayList();
	/**
	 * ORDER BY terms read only by getOrderSql when getAll(true) is called; each element is
	 * appended as text exactly as stored.
	 */
	private ArrayList alOrder = new ArrayList();

	/**
	 * Holds the last statement built by most methods, so the catch block can log exactly what was
	 * sent; getAll and getUserSourceTree use a local variable instead.
	 */
	private String sql = "";
	private long LISTID;
	private String LISTCODE ;
	private String LISTNAME;
	private String LISTDESC;
	private long PARENTID;
	private String URL;
	private int URLTYPE;               
	private int   SHOWMODE;
	private long  ORDERBY;
	private int SHOWPOS;
	private int STATUSID;
	private String REMARK;
	private int ENABLED;           
	/**
	 * SHOWPOSNAME and SHOWMODENAME are not columns of BIZ_SYS_SOURCE; only getAll fills them, from
	 * the joined BIZ_SYS_DD display texts.
	 */
	private String SHOWPOSNAME;
	private String SHOWMODENAME;

	/**GET SET*/
	public long getLISTID() {
		return LISTID;
	}

	public void setLISTID(long LISTID) {
		this.LISTID = LISTID;
	}

	public String getLISTCODE() {
		return LISTCODE;
	}

	public void setLISTCODE(String LISTCODE) {
		this.LISTCODE = LISTCODE;
	}

	public String getLISTNAME() {
		return LISTNAME;
	}

	public void setLISTNAME(String LISTNAME) {
		this.LISTNAME = LISTNAME;
	}

	public String getLISTDESC() {
		return LISTDESC;
	}

	public void setLISTDESC(String LISTDESC) {
		this.LISTDESC = LISTDESC;
	}

	public long getPARENTID() {
		return PARENTID;
	}

	public void setPARENTID(long PARENTID) {
		this.PARENTID = PARENTID;
	}			

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public int getURLTYPE() {
		return URLTYPE;
	}

	public void setURLTYPE(int URLTYPE) {
		this.URLTYPE = URLTYPE;
	}

	public int getSHOWMODE() {
		return SHOWMODE;
	}

	public void setSHOWMODE(int SHOWMODE) {
		this.SHOWMODE = SHOWMODE;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		this.STATUSID = STATUSID;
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

	public SYS_Source() {
	}

	/**
	 * Resets only the key fields; SHOWPOS, STATUSID, REMARK and ENABLED keep their values. For
	 * getWhereSql, PARENTID 0 still adds the filter "a.PARENTID = 0", and URLTYPE and SHOWMODE of
	 * -1 add filters too, because only PARENTID -1 and a value of 0 for the other two mean "no
	 * filter".
	 */
	public void initValue() {
		this.LISTID = 0;
		this.LISTCODE = "";
		this.LISTNAME = "";
		this.LISTDESC = "";
		this.PARENTID = 0;
		this.URL = "";
		this.URLTYPE = -1;
		this.SHOWMODE = -1;
		this.ORDERBY = 0;
	}

	/**
	*检测该记录ID的记录是否存在
	*@return TRUE为存在,FALSE为不存在
	*/
	public boolean isExisted(long LISTID) throws Exception {
		boolean result = true;
		// An id of 0 is treated as "no record" without querying the database.
		if (LISTID == 0) 
		{
			return false;
		}
		sql = new StringBuffer()
		.append(" SELECT LISTID FROM BIZ_SYS_SOURCE WHERE LISTID = ")
		.append(LISTID).toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				// queryForMap expects exactly one row; the size exception raised when nothing
				// matches is turned into false, while any other error reaches the outer catch.
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException ix) {
				result = false;
			}
			return result;
		} catch (Exception e) 
		{
			logUtil.error( sql );
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	*检测该ListCode的列表库资源是否存在(本资源除外)
	*@param LISTCODE 列表库资源标识
	*@return TRUE为存在,FALSE为不存在
	*/
	public boolean isExisted(String LISTCODE) throws Exception {
		// The current record is excluded through the LISTID field, not a parameter. Example: code
		// "X" is held only by row 5; with LISTID = 5 the result is false, and with LISTID = 7 or 0
		// it is true.
		boolean result = true;
		sql = new StringBuffer()
		.append(" SELECT LISTID FROM BIZ_SYS_SOURCE WHERE LISTCODE = ? AND LISTID <> ? ").toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			try {
				jdbcTemplate.queryForMap(sql, new Object[] { LISTCODE, new Long(LISTID) });
			} catch (IncorrectResultSizeDataAccessException ix) {
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error( sql );
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	*判断某个资源是否有子资源
	*/
	public boolean hasChild(long PARENTID) throws Exception {
		// Counts direct children only; deeper descendants are not looked at.
		this.sql = new StringBuffer()
		.append(" SELECT COUNT(1) FROM BIZ_SYS_SOURCE WHERE PARENTID = ")
		.append(PARENTID).toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			int TOTAL = jdbcTemplate.queryForInt(this.sql);
			if (TOTAL != 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			logUtil.error( sql );
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	* 取下一个自增
	*/
	public long getNextSequence() throws Exception {
		// Draws the next value from the Oracle sequence via DUAL; each call consumes a value even
		// if the insert that follows fails.
		sql = " SELECT BIZ_SYS_SOURCE_SEQ.nextval FROM DUAL ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error( sql );
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	*添加
	*/
	public void add() throws Exception {
		// Numeric fields are written into the text, while the five strings are bound as
		// placeholders in the order LISTCODE, LISTNAME, LISTDESC, URL, REMARK. That order must
		// match the argument array below. LISTID must already be set, for example from
		// getNextSequence. ENABLED is not in the column list.
		sql = " INSERT INTO BIZ_SYS_SOURCE(LISTID,LISTCODE,LISTNAME,LISTDESC,";
		sql = new StringBuffer().append(sql)
		.append("PARENTID,URL,URLTYPE,SHOWMODE,ORDERBY,SHOWPOS,STATUSID,REMARK) ")
		.toString();
		sql = new StringBuffer().append(sql)
		.append(" VALUES(").append(LISTID).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(PARENTID).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(URLTYPE).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(SHOWMODE).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(ORDERBY).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(SHOWPOS).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ").append(STATUSID).append(", ").toString();
		sql = new StringBuffer().append(sql)
		.append(" ? ").toString();
		sql = new StringBuffer().append(sql).append(" )").toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// The arguments fill the "?" marks left to right, so a column added to the statement
			// needs its value inserted here at the same position.
			jdbcTemplate.update(sql, new Object[] { LISTCODE, LISTNAME, LISTDESC, URL, REMARK });
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	*修改
	*/
	public void update() throws Exception {
		// Rewrites LISTCODE, LISTNAME, LISTDESC, URL, URLTYPE, SHOWMODE, SHOWPOS and ORDERBY of
		// the row with this LISTID; PARENTID, STATUSID, REMARK and ENABLED are left unchanged.
		sql = " UPDATE BIZ_SYS_SOURCE SET ";
		sql = new StringBuffer().append(sql)
		.append(" LISTCODE = ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" LISTNAME = ?, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" LISTDESC = ?, ")
		.toString();
		sql = new StringBuffer().append(sql).append(" URL = ?, ").toString();
		sql = new StringBuffer().append(sql).append(" URLTYPE = ")
		.append(URLTYPE).append(", ").toString();
		sql = new StringBuffer().append(sql).append(" SHOWMODE = ")
		.append(SHOWMODE).append(", ").toString();
		sql = new StringBuffer().append(sql).append(" SHOWPOS = ")
		.append(SHOWPOS).append(", ").toString();
		sql = new StringBuffer().append(sql).append(" ORDERBY = ")
		.append(ORDERBY).append(" ").toString();
		sql = new StringBuffer().append(sql).append(" WHERE LISTID = ")
		.append(LISTID).toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql, new Object[] { LISTCODE, LISTNAME, LISTDESC, URL });
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}

	}

	/**
	*删除
	*/
	public void delete() throws Exception {
		// Removes only the row with this LISTID; children are not checked here, so callers that
		// care use hasChild first.
		sql = new StringBuffer().append(" DELETE FROM BIZ_SYS_SOURCE WHERE LISTID = ").append(LISTID).toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	*取基本信息
	*/
	public SYS_Source getBase() throws Exception {

		// Returns null for id 0 without touching the database.
		if ( LISTID == 0) {
			return null;
		}

		sql = new StringBuffer().append(" SELECT * FROM BIZ_SYS_SOURCE WHERE LISTID = ").append(LISTID).toString();

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			// Unlike isExisted, a missing row is not caught separately: the size exception reaches
			// the catch below and becomes NavigateException. On success this same instance is
			// filled and returned.
			Map mRow = jdbcTemplate.queryForMap(sql);
			// The casts expect numeric columns to arrive as BigDecimal; any other type throws
			// ClassCastException, which the catch turns into NavigateException.
			BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("LISTID"));
			LISTID = temp.longValue();
			LISTCODE = (String) mRow.get("LISTCODE");
			LISTNAME = (String) mRow.get("LISTNAME");
			LISTDESC = (String) mRow.get("LISTDESC");
			PARENTID = Util.NullToBigDecimal((BigDecimal)mRow.get("PARENTID")).intValue();
			URL = (String) mRow.get("URL");
			URLTYPE = Util.NullToBigDecimal((BigDecimal)mRow.get("URLTYPE")).intValue();
			SHOWMODE = Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWMODE")).intValue();
			ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue();
			SHOWPOS = Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWPOS")).intValue();
			STATUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue();
			REMARK = (String) mRow.get("REMARK");
			ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
			return this;
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	* 得到所有的数据
	* isWhere:是否需要查询加Where条件的数据列表
	* false:不需要 true:需要加上选择的SQL
	* @return SYS_Source 的列表
	*/
	public ArrayList getAll(boolean isWhere) throws Exception {
		// Lists enabled resources. Two left joins on BIZ_SYS_DD turn the SHOWMODE and SHOWPOS
		// codes into display texts under the keys COMMON_SHOWMODE and SOURCE_SHOWPOS. A row with
		// no dictionary match is still returned, with a null name.
		ArrayList vResult = new ArrayList();
		SYS_Source source = null;
		String sql = " SELECT a.LISTID,a.LISTCODE,a.LISTNAME,a.PARENTID,a.URL,";
		sql = new StringBuffer().append(sql)
		.append(" a.URLTYPE,a.SHOWMODE,a.ORDERBY,a.SHOWPOS,a.ENABLED, ").toString();
		sql = new StringBuffer().append(sql)
		.append(" b.LISTCONTENT AS SHOWMODENAME, c.LISTCONTENT AS SHOWPOSNAME ").toString();
		sql = new StringBuffer().append(sql).append(" FROM BIZ_SYS_SOURCE a   ").toString();
		sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_DD b ON to_char(a.SHOWMODE) = b.LISTVALUE AND b.LISTKEY = 'COMMON_SHOWMODE' ").toString();
		sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_DD c ON to_char(a.SHOWPOS) = c.LISTVALUE AND c.LISTKEY = 'SOURCE_SHOWPOS' ").toString();
		sql = new StringBuffer().append(sql).append(" WHERE a.ENABLED = 1 ").toString();
		// With isWhere false both helpers return empty strings, so there is no filter and no ORDER
		// BY, and the row order is up to the database.
		sql = new StringBuffer().append(sql).append(this.getWhereSql(isWhere)).toString();
		sql = new StringBuffer().append(sql).append(this.getOrderSql(isWhere)).toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0 ; i <lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				// Each row becomes a fresh instance without a DataSource; LISTDESC, ORDERBY,
				// STATUSID and REMARK stay at their defaults.
				source = new SYS_Source();
				long LISTID, PARENTID;
				String LISTCODE, LISTNAME, URL, SHOWMODENAME, SHOWPOSNAME;
				int URLTYPE, SHOWMODE, SHOWPOS, ENABLED;
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("LISTID"));
				LISTID = temp.longValue();

				LISTCODE = (String) mRow.get("LISTCODE");
				LISTNAME = (String) mRow.get("LISTNAME");
				temp = Util.NullToBigDecimal((BigDecimal)mRow.get("PARENTID"));
				PARENTID = temp.longValue();
				URL = (String) mRow.get("URL");
				URLTYPE = Util.NullToBigDecimal((BigDecimal)mRow.get("URLTYPE")).intValue();
				SHOWMODE = Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWMODE")).intValue();
				SHOWPOS = Util.NullToBigDecimal((BigDecimal)mRow.get("SHOWPOS")).intValue();
				ENABLED = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				SHOWMODENAME = (String) mRow.get("SHOWMODENAME");
				SHOWPOSNAME = (String) mRow.get("SHOWPOSNAME");
				source.setLISTID(LISTID);
				source.setLISTCODE(LISTCODE);
				source.setLISTNAME(LISTNAME);
				source.setPARENTID(PARENTID);
				source.setURL(URL);
				source.setURLTYPE(URLTYPE);
				source.setSHOWMODE(SHOWMODE);
				source.setSHOWPOS(SHOWPOS);
				source.setENABLED(ENABLED);
				source.setSHOWMODENAME(SHOWMODENAME);
				source.setSHOWPOSNAME(SHOWPOSNAME);
				vResult.add(source);
			}
			return vResult;
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	* 得到用户所拥有的所有资源
	* LOGINNAME:用户登录名
	* @return 用户资源的列表
	*/
	public ArrayList getAllSource(String LOGINNAME) throws Exception {
		ArrayList alSource = new ArrayList();
		// Follows resource, role-resource, role-user and user with inner joins, keeping only
		// resources with SHOWMODE 1 and ENABLED 1 for the given login. DISTINCT collapses a
		// resource that the user reaches through several roles.
		this.sql = " SELECT DISTINCT a.LISTID, a.LISTNAME,a.LISTDESC,a.PARENTID,a.URL ";
		this.sql = new StringBuffer().append(this.sql).append(" FROM BIZ_SYS_SOURCE a ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" INNER JOIN BIZ_SYS_ROLESOURCE d ON a.LISTID = d.LISTID ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" INNER JOIN BIZ_SYS_ROLEUSER b ON  d.ROLEID = b.ROLEID ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" INNER JOIN BIZ_User_SYSUser c ON  b.USERID = c.USERID ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" WHERE 1=1 ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" AND a.SHOWMODE = 1 ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" AND a.ENABLED = 1 ").toString();
		this.sql = new StringBuffer().append(this.sql).append(" AND c.LOGINNAME = ? ").toString();
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(this.sql, new Object[] { LOGINNAME });
			BigDecimal temp;
			for (int i = 0 ; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				SYS_Source source = new SYS_Source();
				long LISTID, PARENTID;
				String LISTNAME, URL, LISTDESC;
				temp = Util.NullToBigDecimal((BigDecimal)mRow.get("LISTID"));
				LISTID = temp.longValue();
				// Text columns pass through Util.filter here, unlike in getAll and
				// getUserSourceTree.
				LISTNAME = Util.filter((String)mRow.get("LISTNAME"));
				temp = Util.NullToBigDecimal((BigDecimal)mRow.get("PARENTID"));
				PARENTID = temp.longValue();
				URL = Util.filter((String)mRow.get("URL"));
				LISTDESC = Util.filter((String)mRow.get("LISTDESC"));
				source.setLISTID(LISTID);
				source.setPARENTID(PARENTID);
				source.setLISTNAME(LISTNAME);
				source.setLISTDESC(LISTDESC);
				source.setURL(URL);
				alSource.add(source);
			}
			return alSource;
		} catch (Exception e) {
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	* 根据getAll的需求进行的查询条件设置
	*/
	private String getWhereSql(boolean isWhere) {
		// Builds the extra conditions for getAll from this instance's fields, with PARENTID -1 and
		// URLTYPE or SHOWMODE 0 meaning "no filter". Example: PARENTID 3, URLTYPE 0, SHOWMODE 2
		// gives " AND a.PARENTID = 3  AND a.SHOWMODE = 2 ".
		String sql = "";

		if (isWhere) {
			if (PARENTID != -1) {
				sql = new StringBuffer().append(sql).append(" AND a.PARENTID = ").append( this.PARENTID ).append(" ").toString();
			}
			if (URLTYPE != 0) {
				sql = new StringBuffer().append(sql).append(" AND a.URLTYPE = ").append( this.URLTYPE ).append(" ").toString();
			}
			if (SHOWMODE != 0) {
				sql = new StringBuffer().append(sql).append(" AND a.SHOWMODE = ").append( this.SHOWMODE ).append(" ").toString();
			}
		}
		return sql;
	}

	public ArrayList getAlArea() {
		return alArea ;
	}

	public ArrayList getAlOrder() {
		return alOrder ;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	public void setAlOrder(ArrayList alOrder) {
		this.alOrder = alOrder;
	}

	public DataSource getDs() {
		return ds;
	}

	public String getSHOWMODENAME() {
		return SHOWMODENAME;
	}

	public String getSHOWPOSNAME() {
		return SHOWPOSNAME;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public void setSHOWMODENAME(String SHOWMODENAME) {
		this.SHOWMODENAME = SHOWMODENAME;
	}

	public void setSHOWPOSNAME(String SHOWPOSNAME) {
		this.SHOWPOSNAME = SHOWPOSNAME;
	}

	/**
	* 取排序条件
	* isWhere:是否需要加排序条件
	* false:不需要 true:需要加上排序的SQL
	*/
	private String getOrderSql(boolean isWhere) {
		// With isWhere false no ORDER BY is produced. Otherwise alOrder is joined with commas, or
		// the order falls back to "a.LISTID DESC" when alOrder is empty.
		String subsql = "";


		String strOrder = " ORDER BY ";
		if (isWhere) {
			for (int i = 0; i < alOrder.size() ; i++) {
				strOrder = new StringBuffer().append(strOrder).append(" ").append(alOrder.get(i)).append(", ").toString();
			}
			if (alOrder.size() > 0) {
				// Drops the trailing ", " left by the loop. Example: ["a.ORDERBY DESC",
				// "a.LISTID"] gives " ORDER BY  a.ORDERBY DESC,  a.LISTID".
				strOrder = strOrder.substring(0,(strOrder.length() - 2));
				subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append(" ").toString();
			}else
			{
				subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append("  a.LISTID DESC ").toString();
			}
		}


		return subsql;
	}

	public int getSHOWPOS() {
		return SHOWPOS;
	}

	public void setSHOWPOS(int SHOWPOS) {
		this.SHOWPOS = SHOWPOS;
	}

	public ArrayList getUserSourceTree(long userId) throws Exception{
		ArrayList vResult = new ArrayList();
		// The joins only match enabled role-resource, role-user and user links. Because the WHERE
		// clause requires D.USERID to equal userId, resources with no such chain are dropped, just
		// as with inner joins. Rows come back with the highest ORDERBY first.
		String sql = " SELECT DISTINCT A.LISTID,A.LISTNAME,A.PARENTID,A.ORDERBY ";
		sql = new StringBuffer().append(sql).append(" FROM BIZ_SYS_SOURCE A ").toString();
		sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_ROLESOURCE B ON B.ENABLED = 1 AND A.LISTID = B.LISTID ").toString();
		sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_ROLEUSER C ON C.ENABLED = 1 AND B.ROLEID = C.ROLEID ").toString();
		sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_USER_SYSUSER D ON D.ENABLED = 1 AND C.USERID = D.USERID").toString();
		sql = new StringBuffer().append(sql).append(" WHERE A.ENABLED = 1 ").toString();
		sql = new StringBuffer().append(sql).append(" AND D.USERID = ").append(userId).toString();
		sql = new StringBuffer().append(sql).append(" ORDER BY A.ORDERBY DESC").toString();
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for(int i=0;i<lResultSet.size();i++){
				Map mRow = (Map) lResultSet.get(i);
				SYS_Source source = new SYS_Source();
				long LISTID, PARENTID, ORDERBY; String LISTNAME;
				BigDecimal temp = Util.NullToBigDecimal((BigDecimal) mRow.get("LISTID"));
				LISTID = temp.longValue();
				LISTNAME =(String) mRow.get("LISTNAME");
				temp = Util.NullToBigDecimal((BigDecimal)mRow.get("PARENTID"));
				PARENTID = temp.longValue();
				// ORDERBY is read here as a long, so the tree can be ordered by the same value the
				// query sorted on.
				ORDERBY = Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).longValue();
				source.setLISTID(LISTID);
				source.setLISTNAME(LISTNAME);
				source.setPARENTID(PARENTID);
				source.setORDERBY(ORDERBY);
				vResult.add(source);
			}
			return vResult;
		}catch(Exception e){
			logUtil.error( sql ,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
}
