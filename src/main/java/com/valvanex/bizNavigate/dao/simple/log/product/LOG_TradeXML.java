/*
 * Serves as both the row bean and the query object for BIZ_LOG_TRADEXML. The filter fields set
 * through the setters are turned into SQL conditions by getWhereSql, which getAllCount and getAll
 * append to their statements. getBase and getAll map each result row into a new LOG_TradeXML that
 * also carries names joined from the partner, dictionary and company tables. setDs must be called
 * before any query, because every query builds a fresh JdbcTemplate from ds. Filter values persist
 * on the instance between calls, so the count and the page query see the same conditions.
 */
package com.valvanex.bizNavigate.dao.simple.log.product;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 交易XML日志Bean
 */
public class LOG_TradeXML {

	/**
	 * Shared by all instances; used only to log the failing SQL text before the exception is
	 * wrapped.
	 */
	private static LogUtil     logUtil        = LogUtil.getInstance(LOG_TradeXML.class);

	/**
	 * Read by every query method; each call wraps it in a new JdbcTemplate rather than keeping
	 * one.
	 */
	private DataSource         ds             = null; 
	
	private ArrayList          alArea		  = new ArrayList();    // 区域条件
	private ArrayList          alOrder		  = new ArrayList();    // 排序方式
	
	/**
	 * Holds the statement built by getAllCount or getBase so that their catch blocks can log the
	 * exact text that failed.
	 */
	private String             sql		      = "";

	private long     ID              ;   //  记录ID
	/**
	 * getWhereSql skips the SOURCE filter only for 9, and a new instance starts at 0. Unless
	 * setSOURCE(9) is called, a filtered query therefore adds "AND a.SOURCE = 0".
	 */
	private int      SOURCE          ;   //  来源（9表示不限）
	private Date     OPTIME          ;   //  操作时间
	private String   TRADECODE       ;   //  交易代码
	private long     APID            ;   //  AP代码
	private long     COMPCODE        ;   //  单位代码
	private String   ACCOUNT         ;   //  AP帐号
	private String   SUMMARY         ;   //  摘要    
	private String   TRADENAME       ;
	private String   APNAME          ;
	private String   AREANAME        ;
	private String   COMPNAME        ;
	
	private long   IDAP              ;
	private long   IDCOMP            ;
    
	/**
	 * Both bounds are parsed in SQL with the 'yyyy-MM-dd' pattern. A null or empty value leaves
	 * that side open, and getWhereSql substitutes a fixed far date for it.
	 */
	private String   OPTIMEFROM      ;
	private String   OPTIMETO        ;
	
	/**
	 * Joined to the dictionary as zero-padded four-digit text. When used as a filter, 0 means no
	 * area condition.
	 */
	private int    AREACODE          ;

	
	//---------------------------------------------- 读写方法 ----------------------------------------------------
	public String getACCOUNT() {
		return ACCOUNT;
	}
	public void setACCOUNT(String ACCOUNT) {
		this.ACCOUNT = ACCOUNT;
	}
	public long getAPID() {
		return APID;
	}
	public void setAPID(long APID) {
		this.APID = APID;
	}
	public String getAPNAME() {
		return APNAME;
	}
	public void setAPNAME(String APNAME) {
		this.APNAME = APNAME;
	}
	public int getAREACODE() {
		return AREACODE;
	}
	public void setAREACODE(int AREACODE) {
		this.AREACODE = AREACODE;
	}
	public String getAREANAME() {
		return AREANAME;
	}
	public void setAREANAME(String AREANAME) {
		this.AREANAME = AREANAME;
	}
	public long getCOMPCODE() {
		return COMPCODE;
	}
	public void setCOMPCODE(long COMPCODE) {
		this.COMPCODE = COMPCODE;
	}
	public String getCOMPNAME() {
		return COMPNAME;
	}
	public void setCOMPNAME(String COMPNAME) {
		this.COMPNAME = COMPNAME;
	}
	public long getID() {
		return ID;
	}
	public void setID(long ID) {
		this.ID = ID;
	}
	public Date getOPTIME() {
		return OPTIME;
	}
	public void setOPTIME(Date OPTIME) {
		this.OPTIME = OPTIME;
	}
	public int getSOURCE() {
		return SOURCE;
	}
	public void setSOURCE(int SOURCE) {
		this.SOURCE = SOURCE;
	}
	public String getSUMMARY() {
		return SUMMARY;
	}
	public void setSUMMARY(String SUMMARY) {
		this.SUMMARY = SUMMARY;
	}
	public String getTRADECODE() {
		return TRADECODE;
	}
	public void setTRADECODE(String TRADECODE) {
		this.TRADECODE = TRADECODE;
	}

	public String getTRADENAME() {
		return TRADENAME;
	}
	public void setTRADENAME(String TRADENAME) {
		this.TRADENAME = TRADENAME;
	}
	public String getOPTIMEFROM() {
		return OPTIMEFROM;
	}
	public void setOPTIMEFROM(String OPTIMEFROM) {
		this.OPTIMEFROM = OPTIMEFROM;
	}
	public String getOPTIMETO() {
		return OPTIMETO;
	}
	public void setOPTIMETO(String OPTIMETO) {
		this.OPTIMETO = OPTIMETO;
	}	
	public long getIDAP() {
		return IDAP;
	}
	public void setIDAP(long IDAP) {
		this.IDAP = IDAP;
	}
	public long getIDCOMP() {
		return IDCOMP;
	}
	public void setIDCOMP(long IDCOMP) {
		this.IDCOMP = IDCOMP;
	}
	//---------------------------------------------- 读写方法END ----------------------------------------------------
	
	
	/**
	 * function: 根据条件获取全部数量(供分页使用)
	 * 
	 * @return 全部数量
	 */
	public long getAllCount(boolean isWhere) throws Exception {
		
		ArrayList alResult = new ArrayList();
		long      Count    = 0;
		
		// Uses the same getWhereSql conditions as getAll, so a page count derived from this total
		// matches the rows getAll can return.
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_LOG_TRADEXML a ";
		
		// The constant true condition lets each generated filter start with AND, whether or not
		// any filter is present.
		sql += " WHERE 1=1 ";
		sql += getWhereSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
	        // Spring returns an int here, which is widened to long. Any failure, including a bad
	        // filter value, is logged and rethrown as NavigateException.
	        Count = jdbcTemplate.queryForInt(sql);  
			return Count;
		} catch (Exception e) {
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
		} 


	}

	/**
	 * function: 根据ID获得一条记录
	 * 
	 * @return 信息Bean
	 */
	public LOG_TradeXML getBase(long ID) throws Exception {
	
		LOG_TradeXML tradeXML = null;
		
	    // An ID of 0 returns null without touching the database.
	    if(ID==0){
	    	return tradeXML;
	    }
	    
		sql = " SELECT a.ID,a.SOURCE,a.OPTIME,a.TRADECODE,a.APID,a.AREACODE,a.COMPCODE,a.ACCOUNT,a.SUMMARY,b.APNAME,b.PARTNERID AS IDAP,c.LISTCONTENT,d.COMPNAME,d.COMPID AS IDCOMP ";
		sql += " FROM BIZ_LOG_TRADEXML a ";
		// The numeric codes are compared as text through to_char against the joined tables'
		// columns. Because these are left joins, a log row with no matching partner, area or
		// company still returns, with those name columns null.
		sql += " LEFT OUTER JOIN BIZ_PARTNER_AP b ON to_char(a.APID) = b.LASTLOGIN ";
		// Oracle's to_char(12,'0000') yields " 0012" with a leading sign position, and LTrim
		// strips it. The result '0012' then matches a LISTVALUE under LISTKEY 'AREACODE'.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD c ON LTrim(to_char(a.AREACODE,'0000')) = c.LISTVALUE AND c.LISTKEY = 'AREACODE' ";
		sql += " LEFT OUTER JOIN BIZ_COMP_INFO d ON to_char(a.COMPCODE) = d.COMPCODE ";
		sql += " WHERE 1=1 ";
		sql += " AND a.ID = " + ID + " ";

		Statement stmt     = null;
		
		try {
		
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap requires exactly one row. An unknown ID makes Spring throw, and that
			// ends up as a NavigateException rather than a null return.
			Map mRow = jdbcTemplate.queryForMap(sql);
				
				tradeXML = new LOG_TradeXML();
				
				// The casts assume the driver returns numeric columns as BigDecimal and the others
				// as Date or String. Any other type raises a ClassCastException, which is caught
				// and wrapped below.
				ID              =  Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				int SOURCE      =  Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCE")).intValue();
				Date OPTIME     =   (Date)                            mRow.get("OPTIME");
				String TRADECODE =  (String)                          mRow.get("TRADECODE");
				long APID       =  Util.NullToBigDecimal((BigDecimal) mRow.get("APID")).longValue();
				int AREACODE    =  Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue();
				long COMPCODE   =  Util.NullToBigDecimal((BigDecimal) mRow.get("COMPCODE")).longValue();
				String ACCOUNT  =   (String)                          mRow.get("ACCOUNT");
				String SUMMARY  =   (String)                          mRow.get("SUMMARY");
				String APNAME   =   (String)                          mRow.get("APNAME");
				String AREANAME =   (String)                          mRow.get("LISTCONTENT");
				String COMPNAME =   (String)                          mRow.get("COMPNAME");
				
				long IDAP       =  Util.NullToBigDecimal((BigDecimal) mRow.get("IDAP")).longValue();
				long IDCOMP     =  Util.NullToBigDecimal((BigDecimal) mRow.get("IDCOMP")).longValue();
				
				tradeXML.setIDAP(IDAP);
				tradeXML.setIDCOMP(IDCOMP);
				tradeXML.setID(ID);
				tradeXML.setSOURCE(SOURCE);
				tradeXML.setOPTIME(OPTIME);
				tradeXML.setTRADECODE(TRADECODE);
				tradeXML.setAPID(APID);
				tradeXML.setAREACODE(AREACODE);
				tradeXML.setCOMPCODE(COMPCODE);
				tradeXML.setACCOUNT(ACCOUNT);
				tradeXML.setSUMMARY(SUMMARY);
				tradeXML.setAPNAME(APNAME);
				tradeXML.setAREANAME(AREANAME);
				tradeXML.setCOMPNAME(COMPNAME);

			return tradeXML;				
		} catch (Exception e) {

			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));

		} 
	}
	
	/**
	 * function: 获取 全部信息 
	 * 
	 * @param isWhere   是否使用查询条件
	 * @param pageSize  页面显示记录条数
	 * @param pageStart 页面开始位置
	 * 
	 * @return ArrayList 全部信息
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws Exception {

		ArrayList alResult = new ArrayList();	
		LOG_TradeXML tradeXML = null;
		
		// The page is rows pageStart+1 through pageEnd of the ordered result. For example,
		// pageStart 20 and pageSize 10 give pageEnd 30 and return rows 21 to 30.
		int    pageEnd        =  pageStart+pageSize;
		String order          =  " ORDER BY  a.ID DESC ";
		// This local shadows the sql field, so the field keeps its previous text and the catch
		// below logs this statement.
		String sql            =  "";
		
		sql   = " SELECT a.ID,a.SOURCE,a.OPTIME,a.TRADECODE,a.APID,a.AREACODE,a.COMPCODE,a.ACCOUNT,a.SUMMARY,b.APNAME,b.USERID AS IDAP,c.LISTCONTENT,d.COMPNAME,d.COMPID AS IDCOMP ";
		sql  += " FROM BIZ_LOG_TRADEXML a ";
		sql  += " LEFT OUTER JOIN BIZ_PARTNER_AP b ON to_char(a.APID) = b.LASTLOGIN ";
		sql  += " LEFT OUTER JOIN BIZ_SYS_DD c ON LTrim(to_char(a.AREACODE,'0000')) = c.LISTVALUE AND c.LISTKEY = 'AREACODE' ";
		sql  += " LEFT OUTER JOIN BIZ_COMP_INFO d ON to_char(a.COMPCODE) = d.COMPCODE ";
		
		// Oracle ROWNUM paging. The innermost query filters and orders rowids, the next level
		// numbers them and caps the count at pageEnd, and this level keeps NUMROW > pageStart. The
		// joins then run only for those rowids.
		sql += " WHERE  a.rowid in ( ";
		sql += " SELECT rid   ";
		sql += " FROM (SELECT ROWNUM AS NUMROW, d.rid "; 
		sql += " FROM (SELECT rowid as rid    ";
	    // Aliased a so that the a.-prefixed columns from getWhereSql resolve against this inner
	    // table.
	    sql += " FROM BIZ_LOG_TRADEXML a where 1=1 ";		
		sql += getWhereSql(isWhere);
		sql += order;
		// ROWNUM is applied outside the ordered subquery, so the cap counts rows in ID-descending
		// order rather than in fetch order.
		sql += " ) d WHERE ROWNUM <= "+pageEnd;
		sql += ")  ";
		sql +=  " WHERE NUMROW >"+pageStart+" ) ";
		// Ordered again because matching rows with IN does not preserve the subquery's order.
		sql += order;
		
			
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = jdbcTemplate.queryForList(sql);
		
			// Each row becomes a new instance, so the filter fields on the receiver are never
			// overwritten. No rows yields an empty list.
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
						
				tradeXML = new LOG_TradeXML();
				
				long ID         =  Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
				int SOURCE      =  Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCE")).intValue();
				Date OPTIME     =   (Date)                            mRow.get("OPTIME");
				String TRADECODE =  (String)                          mRow.get("TRADECODE");
				long APID       =  Util.NullToBigDecimal((BigDecimal) mRow.get("APID")).longValue();
				int AREACODE    =  Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue();
				long COMPCODE   =  Util.NullToBigDecimal((BigDecimal) mRow.get("COMPCODE")).longValue();
				String ACCOUNT  =   (String)                          mRow.get("ACCOUNT");
				String SUMMARY  =   (String)                          mRow.get("SUMMARY");
				String APNAME   =   (String)                          mRow.get("APNAME");
				String AREANAME =   (String)                          mRow.get("LISTCONTENT");
				String COMPNAME =   (String)                          mRow.get("COMPNAME");
				
				long IDAP       =  Util.NullToBigDecimal((BigDecimal) mRow.get("IDAP")).longValue();
				long IDCOMP     =  Util.NullToBigDecimal((BigDecimal) mRow.get("IDCOMP")).longValue();
				
				tradeXML.setIDAP(IDAP);
				tradeXML.setIDCOMP(IDCOMP);
				tradeXML.setID(ID);
				tradeXML.setSOURCE(SOURCE);
				tradeXML.setOPTIME(OPTIME);
				tradeXML.setTRADECODE(TRADECODE);
				tradeXML.setAPID(APID);
				tradeXML.setAREACODE(AREACODE);
				tradeXML.setCOMPCODE(COMPCODE);
				tradeXML.setACCOUNT(ACCOUNT);
				tradeXML.setSUMMARY(SUMMARY);
				tradeXML.setAPNAME(APNAME);
				tradeXML.setAREANAME(AREANAME);
				tradeXML.setCOMPNAME(COMPNAME);

				alResult.add(tradeXML);
			}
				
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} 		

		return alResult;

	}
	
	//--------------------------------------------- 内部方法 ----------------------------------------------------
	
	/**
	 * function: 构造查询条件，以字符串形式返回
	 * 
	 * @return String 查询条件串
	 */
	private String getWhereSql(boolean isWhere) {
		String sql = "";
		// With isWhere false, the result is an empty string and queries cover the whole table.
		if (isWhere) {
		
            // Numeric filters treat 0 as "not set" and concatenate the value directly. For
            // example, APID 0 adds nothing, while APID 5 adds "AND a.APID = 5".
            if(ID !=0){
           	 sql += " AND a.ID = " + ID + " ";
            }	   
            if(SOURCE !=9){
               sql += " AND a.SOURCE = " + SOURCE + " ";
	       }
            if(APID !=0){
              sql += " AND a.APID = " + APID + " ";
            }
            if(AREACODE !=0){
              sql += " AND a.AREACODE = " + AREACODE + " ";
            }
            if(COMPCODE !=0){
              sql += " AND a.COMPCODE = " + COMPCODE + " ";
            }
		   
            // 日期串中的单引号需转义，防止SQL注入
            if( (OPTIMEFROM != null && !OPTIMEFROM.equals("")) ||  (OPTIMETO != null && !OPTIMETO.equals(""))){
            	
        		if(OPTIMEFROM != null && !OPTIMEFROM.equals("")){
        			if(OPTIMETO != null && !OPTIMETO.equals("")){
        				sql += " AND a.OPTIME >= to_date('"+OPTIMEFROM.replace("'", "''")+"','yyyy-MM-dd') ";
        			    // to_date with a day-only value means midnight at the start of that day.
        			    // Rows timed later on the OPTIMETO day fall outside this bound.
        			    sql += " AND a.OPTIME <= to_date('"+OPTIMETO.replace("'", "''")+"','yyyy-MM-dd') ";
        			}else{
        				sql += " AND a.OPTIME >= to_date('"+OPTIMEFROM.replace("'", "''")+"','yyyy-MM-dd') ";
        			    sql += " AND a.OPTIME <= to_date('29991231','yyyy-MM-dd') ";
        			}
        		}else{
	    				sql += " AND a.OPTIME >= to_date('19000101','yyyy-MM-dd') ";
	    				sql += " AND a.OPTIME <= to_date('"+OPTIMETO.replace("'", "''")+"','yyyy-MM-dd') ";
        		}    			
            }
            
		}

		return sql;
	}

	/**
	 * function: 构造排序字符串
	 * 
	 * @return String 排序方式
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		String strOrder = " ORDER BY ";

		if (isWhere) {

			// 拼接排序条件
			for (int i = 0; i < alOrder.size(); i++) {
				strOrder += " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0) {
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			} else {
				subsql += "  " + strOrder + " a.ID DESC ";
			}
		}
		return subsql;
	}

	//---------------------------------------------- 读写方法 ----------------------------------------------------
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

	/**
	 * Must be set before getAllCount, getBase or getAll. Instances returned by getBase and getAll
	 * do not receive a DataSource.
	 */
	public void setDs(DataSource ds) {
		this.ds = ds;
	}
	//---------------------------------------------- 读写方法END ----------------------------------------------------
}
