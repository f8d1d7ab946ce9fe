/*
 * Inserts rows into BIZ_LOG_TRADE and reads them back, joined or grouped, through Spring's
 * JdbcTemplate. Each instance is both a row holder and a query object whose fields carry the
 * filter values. A caller sets the DataSource with setDs and fills filter fields such as FLAG,
 * COMPNAME, LOGINNAME, statID with the two dates, or yearList, then calls a query method.
 * getWhereSql turns those fields into AND clauses and getOrderSql builds the ORDER BY from
 * alOrder. Each query maps its rows into new LOG_TRADE instances returned in an ArrayList, while
 * add writes the current field values as one new row.
 */
package com.valvanex.bizNavigate.dao.simple.log.product;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class LOG_TRADE{
	/**
	 * Shared by all instances; the error paths below log the SQL text through it.
	 */
	private static LogUtil logUtil =LogUtil.getInstance(LOG_TRADE.class);		//日志
	/**
	 * Every database method builds a fresh JdbcTemplate from this, so setDs must be called before
	 * any of them.
	 */
	private DataSource  ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each entry's text is pasted verbatim, in list order, after ORDER BY by getOrderSql, so
	 * entries must be valid column expressions using the aliases of getAll's query.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement last built by a query method so its catch block can log it; add uses its
	 * own local variable instead and leaves this untouched.
	 */
	private String  sql = "";
	private long ID;
	private long TRADEXMLID;
	private int TRADECODE;
	private String TRADENAME;
	private int AREACODE;
	private int FLAG;
	private String LOGINNAME;
	private int USERTYPE;
	private String REMARK;
	private String ENDDATE;
	/**
	 * Any nonzero value switches on the BEGINDATE/ENDDATE range filter in getWhereSql; the number
	 * itself is never used.
	 */
	private int statID;
	private int XMLFLAG;
	private int SOURCE;
	private Date GETTIME;
	/**
	 * count, countMonth and monthList are only filled by the grouped queries, which leave the row
	 * fields at their defaults.
	 */
	private int count;
	private String COMPNAME;
	private String SYSUSERNAME;
	private String COMPFLAG;
	/**
	 * Serves two roles: a year read back by getByYear and getStatByYear, and a filter input where
	 * 0 means no filter and 1 means the latest year.
	 */
	private int yearList;
	private int countMonth;
	private int monthList;
	private String USERTYPENAME;
	private Date CREATETIME;
	private Date BEGINDATE;
	private Date SETTIME;
	private long SYSUSERID;
	private long COMPID;

	public long getID() {
		return ID;
	}

	public void setID( long ID) {
		this.ID = ID;
	}

	public long getTRADEXMLID() {
		return TRADEXMLID;
	}

	public void setTRADEXMLID(long TRADEXMLID) {
		this.TRADEXMLID = TRADEXMLID;
	}

	public int getTRADECODE() {
		return TRADECODE;
	}

	public void setTRADECODE(int TRADECODE) {
		this.TRADECODE = TRADECODE;
	}

	public String getTRADENAME() {
		return TRADENAME;
	}

	public void setTRADENAME(String TRADENAME) {
		this.TRADENAME = TRADENAME;
	}

	public long getSYSUSERID() {
		return SYSUSERID;
	}

	public void setSYSUSERID( long SYSUSERID) {
		this.SYSUSERID = SYSUSERID;
	}

	public int getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(int AREACODE) {
		this.AREACODE = AREACODE;
	}

	public long getCOMPID() {
		return COMPID;
	}

	public void setCOMPID( long COMPID) {
		this.COMPID = COMPID;
	}

	public int getFLAG() {
		return FLAG;
	}

	public void setFLAG(int FLAG) {
		this.FLAG = FLAG;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String LOGINNAME) {
		this.LOGINNAME = LOGINNAME;
	}

	public int getUSERTYPE() {
		return USERTYPE;
	}

	public void setUSERTYPE(int USERTYPE) {
		this.USERTYPE = USERTYPE;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * Resets row and filter fields to zero, empty text or null, but leaves BEGINDATE, ENDDATE, ds,
	 * alArea and alOrder as they were, so a reused instance keeps its date range and ordering.
	 */
	public void initValue(){
		ID = 0;
		TRADEXMLID = 0;
		TRADENAME = "";
		SYSUSERID = 0;
		AREACODE = 0;
		COMPID = 0;
		FLAG = 0;
		LOGINNAME = "";
		USERTYPE = 0;
		REMARK = "";
		TRADECODE = 0;
		REMARK = "";
		statID = 0;
		XMLFLAG = 0;
		SOURCE = 0;
		SETTIME = null;
		GETTIME = null;
		CREATETIME = null;
		count = 0;
		COMPNAME = "";
		SYSUSERNAME = "";
        COMPFLAG = "";
        yearList = 0;
        countMonth = 0;
        monthList = 0;
        USERTYPENAME = "";
	}
	
	/**
	 * The INSERT lists no column names, so the values must follow the table's column order: a
	 * sequence value for ID, the ten field values, a null REMARK and sysdate as CREATETIME, all
	 * selected from dual.
	 */
	public void add()throws Exception{
		String  sql = "";
		// Text fields go through escapeSql inside quotes; a null name becomes the four letters
		// null inside the quotes, because StringBuffer appends null as text.
		sql = new StringBuffer().append(" "
			   + "INSERT INTO BIZ_LOG_TRADE SELECT BIZ_LOG_TRADE_SEQ.nextval," +
			  		"").append(TRADEXMLID)
				.append(",")
				.append(TRADECODE)
				.append(",'")
				.append(escapeSql(TRADENAME))
				.append("',")
				.append(SYSUSERID)
				.append(",")
				.append(AREACODE)
				.append(",")
				.append(COMPID)
				.append(",")
				.append(FLAG)
				.append(",'")
				.append(escapeSql(LOGINNAME))
				.append("',")
				.append(USERTYPE)
				.append(",")
				.append("null,sysdate from dual")
				.toString();
		try{
			JdbcTemplate  jdbcTemplate =new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e){
			// Logs the statement together with the cause, then rethrows as NavigateException
			// carrying the message from Util.getErrorMsg.
			logUtil.error(sql,e);
			throw new  NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * Returns full log rows with lookup text added: company name, user name, the company flag
	 * label and the user type label from the BIZ_SYS_DD dictionary.
	 */
	public ArrayList getAll(boolean isWhere)throws Exception{
		ArrayList vResult = new ArrayList();
		LOG_TRADE table =null;
	     sql =" select a.ID,a.TRADEXMLID,a.TRADECODE,a.TRADENAME,a.SYSUSERID,a.AREACODE, ";
		 sql = new StringBuffer().append(sql).append(" a.COMPID, a.FLAG, a.LOGINNAME,a.USERTYPE,a.REMARK,a.CREATETIME , ").toString();
		 sql = new StringBuffer().append(sql).append(" b.FLAG as XMLFLAG ,b.SOURCE, b.SETTIME,b.GETTIME ,f.LISTCONTENT  as USERTYPENAME , ").toString();
		 sql = new StringBuffer().append(sql).append(" c.COMPNAME AS COMPNAME,d.USERNAME AS SYSUSERNAME,e.LISTCONTENT AS COMPFLAG   ").toString();
		 sql = new StringBuffer().append(sql).append(" from BIZ_LOG_TRADE a ").toString();
		 sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_LOG_SYSTRADEXML b ON a.TRADEXMLID = b.ID ").toString();
		 sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_COMP_INFO c ON a.COMPID = c.COMPID ").toString();
		 sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_PARTNER_AP d ON a.SYSUSERID = d.USERID  ").toString();
		 // LISTVALUE is matched as text, so the numeric flag is converted with to_char; the
		 // LISTKEY condition picks the COMP_FLAG entries out of the shared dictionary table.
		 sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_DD e ON to_char(c.FLAG) = e.LISTVALUE AND e.LISTKEY = 'COMP_FLAG' ").toString();
		 sql = new StringBuffer().append(sql).append(" LEFT OUTER JOIN BIZ_SYS_DD f ON to_char(a.USERTYPE) = f.LISTVALUE AND f.LISTKEY = 'COMPUSER_USERTYPE' ").toString();
		 // The always-true condition lets every following fragment, including those from
		 // getWhereSql, start with AND.
		 sql = new StringBuffer().append(sql).append(" WHERE 1=1 ").toString();
		 // This condition turns the outer join to b into an inner one: rows without a matching
		 // BIZ_LOG_SYSTRADEXML entry are dropped, while missing company, user or dictionary
		 // matches only leave those columns null.
		 sql = new StringBuffer().append(sql).append(" AND a.TRADEXMLID =b.ID  ").toString();
		 // With isWhere false both helpers return empty text, so every row comes back in whatever
		 // order the database chooses.
		 sql = new StringBuffer().append(sql).append(getWhereSql(isWhere)).toString();		        		
		 sql = new StringBuffer().append(sql).append(getOrderSql(isWhere)).toString();
		 
		 try  {			 
			 JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
             List lResultSet=jdbcTemplate.queryForList(sql);
             //根据SQL中列名来定义程序中使用的变量名  
             for(int i=0;i<lResultSet.size();i++)
			 {
			 	Map mRow = (Map)lResultSet.get(i);
			 	table = new LOG_TRADE();
			 	// Numeric columns are cast to BigDecimal and passed through Util.NullToBigDecimal
			 	// before narrowing; intValue keeps only the low 32 bits of a value too large for
			 	// int.
			 	table.setID(Util.NullToBigDecimal(((BigDecimal)mRow.get("ID"))).longValue());
			 	table.setTRADEXMLID(Util.NullToBigDecimal(((BigDecimal)mRow.get("TRADEXMLID"))).longValue());
			 	table.setTRADECODE(Util.NullToBigDecimal(((BigDecimal)mRow.get("TRADECODE"))).intValue());
			 	table.setTRADENAME((String)(mRow.get("TRADENAME")));
			 	table.setSYSUSERID(Util.NullToBigDecimal(((BigDecimal)mRow.get("SYSUSERID"))).longValue());
			 	table.setAREACODE(Util.NullToBigDecimal(((BigDecimal)mRow.get("AREACODE"))).intValue());
			 	table.setCOMPID(Util.NullToBigDecimal(((BigDecimal)mRow.get("COMPID"))).longValue());
			 	table.setFLAG(Util.NullToBigDecimal(((BigDecimal)mRow.get("FLAG"))).intValue());
			 	table.setLOGINNAME((String)(mRow.get("LOGINNAME")));
			 	table.setUSERTYPE(Util.NullToBigDecimal(((BigDecimal)mRow.get("USERTYPE"))).intValue());
			 	table.setREMARK((String)(mRow.get("REMARK")));
			 	table.setCREATETIME((Date)(mRow.get("CREATETIME")));
			 	table.setXMLFLAG(Util.NullToBigDecimal(((BigDecimal)mRow.get("XMLFLAG"))).intValue());
			 	table.setSOURCE(Util.NullToBigDecimal(((BigDecimal)mRow.get("SOURCE"))).intValue());
			 	table.setSETTIME((Date)(mRow.get("SETTIME")));
			 	table.setGETTIME((Date)(mRow.get("GETTIME")));
			 	table.setCOMPNAME((String)(mRow.get("COMPNAME")));
			 	table.setSYSUSERNAME((String)(mRow.get("SYSUSERNAME")));
			 	table.setCOMPFLAG((String)(mRow.get("COMPFLAG")));
			 	table.setUSERTYPENAME((String)(mRow.get("USERTYPENAME")));
				vResult.add(table);
			 }
  		    }
		catch (Exception e){
			    // Only the statement is logged here, not the exception, so the cause survives only
			    // as the NavigateException message.
			    logUtil.error(sql);
			    throw new  NavigateException(Util.getErrorMsg(e));
		}
	    return 	vResult;
	}
	
	/**
	 * Counts log rows per area code under the same filters; b here is BIZ_SYS_TRADEXML, which
	 * supplies the SETTIME and GETTIME columns the date and year filters refer to.
	 */
	public ArrayList getGroupByArea(boolean isWhere)throws Exception{
		ArrayList vResult = new ArrayList();
		LOG_TRADE table =null;
	     sql =" select count(a.id) as count,a.areacode ";
		 sql = new StringBuffer().append(sql).append(" from biz_log_trade a LEFT OUTER JOIN BIZ_COMP_INFO c ON a.COMPID = c.COMPID,BIZ_SYS_TRADEXML b   ").toString();
		 sql = new StringBuffer().append(sql).append(" WHERE 1=1 ").toString();
		 sql = new StringBuffer().append(sql).append(" AND a.TRADEXMLID =b.ID  ").toString();
		 sql = new StringBuffer().append(sql).append(getWhereSql(isWhere)).toString();
		 // No ORDER BY follows the GROUP BY, so areas come back in no set order.
		 sql = new StringBuffer().append(sql).append("  group by a.areacode  ").toString();
		 try  {			 
			 JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
             List lResultSet=jdbcTemplate.queryForList(sql);
             //根据SQL中列名来定义程序中使用的变量名  
             for(int i=0;i<lResultSet.size();i++)
			 {
			 	Map mRow = (Map)lResultSet.get(i);
			 	table = new LOG_TRADE();
			 	// Oracle reports unquoted aliases in upper case, so the lower-case key "count"
			 	// relies on Spring's column map matching keys regardless of case.
			 	table.setCount(Util.NullToBigDecimal(((BigDecimal)mRow.get("count"))).intValue());
			 	table.setAREACODE(Util.NullToBigDecimal(((BigDecimal)mRow.get("AREACODE"))).intValue());
				vResult.add(table);
			 }
  		    }
		catch (Exception e){
			    logUtil.error(sql);
			    throw new  NavigateException(Util.getErrorMsg(e));
		}
	    return 	vResult;
	}

    /**
     * Lists each distinct year of SETTIME that has at least one log row, newest first; it takes no
     * isWhere flag and applies no filters or ordering from the instance.
     */
    public ArrayList getByYear()throws Exception{
		ArrayList vResult = new ArrayList();
		LOG_TRADE table =null;
		 // Characters 1 to 4 of the yyyymmdd text are the year, returned as text rather than a
		 // number.
		 sql =" select substr(to_char(a.settime,'yyyymmdd'),1,4) as yearList ";
		 sql = new StringBuffer().append(sql).append(" from biz_sys_tradexml a,biz_log_trade b   ").toString();
		 sql = new StringBuffer().append(sql).append(" WHERE 1=1 ").toString();
		 sql = new StringBuffer().append(sql).append(" AND a.ID =b.TRADEXMLID  ").toString();
		 sql = new StringBuffer().append(sql).append(" group by substr(to_char(a.settime,'yyyymmdd'),1,4) ").toString();
		 sql = new StringBuffer().append(sql).append(" order by substr(to_char(a.settime,'yyyymmdd'),1,4) desc ").toString();
		 try  {			 
			 JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
             List lResultSet=jdbcTemplate.queryForList(sql);
             //根据SQL中列名来定义程序中使用的变量名  
             for(int i=0;i<lResultSet.size();i++)
			 {
			 	Map mRow = (Map)lResultSet.get(i);
			 	table = new LOG_TRADE();
			 	// The year arrives as text from substr, so textToInt parses it; a null SETTIME
			 	// forms its own group and becomes 0.
			 	table.setYearList(textToInt(mRow.get("yearList")));
				vResult.add(table);
			 }
  		    }
		catch (Exception e){
			    logUtil.error(sql);
			    throw new  NavigateException(Util.getErrorMsg(e));
		}
	    return 	vResult;
	}

    /**
     * Counts filtered log rows per calendar month, in ascending month order; months with no rows
     * are absent, and the same month of different years is merged unless the yearList filter
     * limits the rows to one year.
     */
    public ArrayList getByMonth(boolean isWhere)throws Exception{
		ArrayList vResult = new ArrayList();
		LOG_TRADE table =null;
		 // Characters 5 and 6 of yyyymmdd give the month, for example "07", which textToInt later
		 // turns into 7.
		 sql =" select count(1) as countmonth, substr(to_char(b.settime,'yyyymmdd'),5,2) as monthList ";
		 sql = new StringBuffer().append(sql).append(" from biz_log_trade a LEFT OUTER JOIN BIZ_COMP_INFO c ON a.COMPID = c.COMPID,biz_sys_tradexml b   ").toString();
		 sql = new StringBuffer().append(sql).append(" WHERE 1=1 ").toString();
		 sql = new StringBuffer().append(sql).append(" AND a.TRADEXMLID =b.ID  ").toString();
		 sql = new StringBuffer().append(sql).append(getWhereSql(isWhere)).toString();	
		 sql = new StringBuffer().append(sql).append(" group by substr(to_char(b.settime,'yyyymmdd'),5,2) ").toString();
		 sql = new StringBuffer().append(sql).append(" order by substr(to_char(b.settime,'yyyymmdd'),5,2)  ").toString();
		 		 
		 try  {			 
			 JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
             List lResultSet=jdbcTemplate.queryForList(sql);
             //根据SQL中列名来定义程序中使用的变量名  
             for(int i=0;i<lResultSet.size();i++)
			 {
			 	Map mRow = (Map)lResultSet.get(i);
			 	table = new LOG_TRADE();
			 	table.setCountMonth(Util.NullToBigDecimal(((BigDecimal)mRow.get("countmonth"))).intValue());
			 	table.setMonthList(textToInt(mRow.get("monthList")));
				vResult.add(table);
			 }
  		    }
		catch (Exception e){
			    logUtil.error(sql);
			    throw new  NavigateException(Util.getErrorMsg(e));
		}
	    return 	vResult;
	}

    /**
     * Like getByYear but also counts log rows per year, oldest year first, and it too ignores the
     * instance's filter fields.
     */
    public ArrayList getStatByYear()throws Exception{
		ArrayList vResult = new ArrayList();
		LOG_TRADE table =null;
		 sql =" select count(1) as count, substr(to_char(a.settime,'yyyymmdd'),1,4) as yearList ";
		 sql = new StringBuffer().append(sql).append(" from biz_sys_tradexml  a,biz_log_trade b   ").toString();
		 sql = new StringBuffer().append(sql).append(" WHERE 1=1 ").toString();
		 sql = new StringBuffer().append(sql).append(" AND a.ID =b.TRADEXMLID  ").toString();
		 sql = new StringBuffer().append(sql).append(" group by substr(to_char(a.settime,'yyyymmdd'),1,4) ").toString();
		 sql = new StringBuffer().append(sql).append(" order by substr(to_char(a.settime,'yyyymmdd'),1,4)  ").toString();
		 
		 try  {			 
			 JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
             List lResultSet=jdbcTemplate.queryForList(sql);
             //根据SQL中列名来定义程序中使用的变量名  
             for(int i=0;i<lResultSet.size();i++)
			 {
			 	Map mRow = (Map)lResultSet.get(i);
			 	table = new LOG_TRADE();
			 	table.setCount(Util.NullToBigDecimal(((BigDecimal)mRow.get("count"))).intValue());
			 	table.setYearList(textToInt(mRow.get("yearList")));
				vResult.add(table);
			 }
  		    }
		catch (Exception e){
			    logUtil.error(sql);
			    throw new  NavigateException(Util.getErrorMsg(e));
		}
	    return 	vResult;
	}

	// Doubles single quotes so the value can sit inside an SQL string literal
	private static String escapeSql(String value)
	{
		// For example, a value written O'Hara becomes O''Hara, which reads back as the original
		// inside a quoted literal.
		return value == null ? null : value.replace("'", "''");
	}

	// Reads a numeric value that the query returns as text
	private static int textToInt(Object value)
	{
		// Null becomes 0 and padding is trimmed; text that is not a whole number throws
		// NumberFormatException, which the calling query wraps in NavigateException.
		return value == null ? 0 : Integer.parseInt(value.toString().trim());
	}

	/**
	 * The fragments name aliases a, b and c, so every query that calls this must define all three
	 * in its FROM clause; with isWhere false the result is empty.
	 */
	private String getWhereSql(boolean isWhere)
	{
		String sql ="";
		if(isWhere)
		{
			if(statID != 0)
			{	
			    // BEGINDATE is formatted as yyyy-MM-dd, while ENDDATE is used as given and must
			    // already match yyyy-mm-dd hh24:mi:ss. Both must be set whenever statID is
			    // nonzero, or to_date receives the text null.
			    sql = new StringBuffer().append(sql).append(" AND b.SETTIME >= to_date('").append(BEGINDATE == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(BEGINDATE)).append("','yyyy-mm-dd')").append(" AND b.GETTIME <= to_date('").append(escapeSql(ENDDATE)).append("','yyyy-mm-dd hh24:mi:ss') ").toString();
			}
			// Zero means no filter, so this method cannot restrict results to FLAG 0.
			if(FLAG != 0)
			{	
			    sql = new StringBuffer().append(sql).append(" AND a.FLAG = ").append(FLAG).append(" ").toString();
			}
			if(COMPNAME!=null && !COMPNAME.equals("") )
			{
			    // Surrounding % signs make this a substring match; escapeSql only handles quotes,
			    // so % or _ typed by a user still act as wildcards.
			    sql = new StringBuffer().append(sql).append(" AND c.COMPNAME like ").append("'%").append(escapeSql(COMPNAME)).append("%' ").toString();
			}
			if(LOGINNAME!=null && !LOGINNAME.equals("") )
			{
			    sql = new StringBuffer().append(sql).append(" AND a.LOGINNAME like ").append("'%").append(escapeSql(LOGINNAME)).append("%' ").toString();
			}
            
            if(yearList != 0)
            {
                // The value 1 selects the latest year found in biz_sys_tradexml through a max
                // subquery; any other nonzero value is the year itself, such as 2023 giving in
                // (2023).
                if(yearList == 1)
                {
                    sql = new StringBuffer().append(sql).append(" and substr(to_char(b.settime,'yyyymmdd'),1,4) in (").append("select max(substr(to_char(settime,'yyyymmdd'),1,4)) from biz_sys_tradexml)").toString();
                }
                else
                {                                               
                    sql = new StringBuffer().append(sql).append(" and substr(to_char(b.settime,'yyyymmdd'),1,4) in (").append(yearList).append(")").toString();
                }
            }
		}
		return sql; 
	}
	
	/**
	 * With alOrder holding a.ID and a.FLAG DESC, the loop yields ORDER BY followed by each entry
	 * and a trailing comma. The final comma is cut, and an empty list falls back to a.ID DESC;
	 * isWhere false returns empty text.
	 */
	private String getOrderSql(boolean isWhere)
	{
		String subsql = "";
		String strOrder =" ORDER BY ";
		if(isWhere)
		{
			for(int i=0;i<alOrder.size();i++)
			{
				strOrder = new StringBuffer().append(strOrder).append(" ").append(alOrder.get(i)).append(", ").toString();
			}
			if(alOrder.size() > 0)
			{
				// Drops the last two characters, the ", " left after the final entry.
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append(" ").toString();
			}
			else 
			{
				subsql = new StringBuffer().append(subsql).append("  ").append(strOrder).append(" a.ID DESC ").toString();
			}
		}
		return subsql;
	}

	public Date getBEGINDATE() {
		return BEGINDATE;
	}

	public void setBEGINDATE(Date begindate) {
		BEGINDATE = begindate;
	}

	public String getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(String enddate) {
		ENDDATE = enddate;
	}

	public int getStatID() {
		return statID;
	}

	public void setStatID(int statID) {
		this.statID = statID;
	}

	public int getXMLFLAG() {
		return XMLFLAG;
	}

	public void setXMLFLAG(int xmlflag) {
		XMLFLAG = xmlflag;
	}

	public int getSOURCE() {
		return SOURCE;
	}

	public void setSOURCE(int source) {
		SOURCE = source;
	}

	public Date getSETTIME() {
		return SETTIME;
	}

	public void setSETTIME(Date settime) {
		SETTIME = settime;
	}

	public Date getCREATETIME() {
		return CREATETIME;
	}

	public void setCREATETIME(Date createtime) {
		CREATETIME = createtime;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}

	public String getSYSUSERNAME() {
		return SYSUSERNAME;
	}

	public void setSYSUSERNAME(String sysusername) {
		SYSUSERNAME = sysusername;
	}

	public String getCOMPFLAG() {
		return COMPFLAG;
	}

	public void setCOMPFLAG(String compflag) {
		COMPFLAG = compflag;
	}

	public int getYearList() {
		return yearList;
	}

	public void setYearList(int yearList) {
		this.yearList = yearList;
	}

	public int getCountMonth() {
		return countMonth;
	}

	public void setCountMonth(int countMonth) {
		this.countMonth = countMonth;
	}

	public int getMonthList() {
		return monthList;
	}

	public void setMonthList(int monthList) {
		this.monthList = monthList;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}

	/**
	 * Returns the list object itself, so entries a caller adds to it change the ordering used by
	 * later getAll calls.
	 */
	public ArrayList getAlArea() {
		return alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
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

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	public Date getGETTIME() {
		return GETTIME;
	}

	public void setGETTIME(Date gettime) {
		GETTIME = gettime;
	}

}
