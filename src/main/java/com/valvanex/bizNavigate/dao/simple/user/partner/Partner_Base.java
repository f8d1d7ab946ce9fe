/*
 * Keeps one partner record from the Oracle table BIZ_PARTNER_BASE as a bean and runs all of that
 * table's SQL through Spring's JdbcTemplate or plain JDBC on the DataSource given to setDs. The
 * write methods (add, update, delete) build their SQL from the bean's own fields, so callers set
 * ID and the other fields through setters first. The read methods each return new Partner_Base
 * objects filled from result rows and leave the calling instance's data fields unchanged. The
 * bean's nonzero dictionary ids and the alOrder list act as filter and sort inputs for the list
 * queries when isWhere is true. Every failure is logged with the statement text and rethrown as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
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
 * Each instance is both a data holder and the DAO for its table; the SQL methods read this
 * instance's fields, while the objects they return carry only row data and have no DataSource or
 * debug flag set.
 */
public class Partner_Base{

	/**
	 * One logger shared by all instances; the catch blocks send it the failing statement, and
	 * debug mode sends it each statement before it runs.
	 */
	private static LogUtil logUtil	= LogUtil.getInstance(Partner_Base.class);

    /**
     * Every database method uses this DataSource, wrapping it in a fresh JdbcTemplate or taking a
     * connection from it directly, so setDs must be called before any of them.
     */
    private DataSource ds    		= null;
    private ArrayList  alArea	    = new ArrayList();//查询的AREA集
    /**
     * Each entry is appended as raw SQL text after ORDER BY, for example "a.PARTNAME DESC", and it
     * only takes effect when a list method is called with isWhere true.
     */
    private ArrayList  alOrder	    = new ArrayList();//查询的ORDER集
    /**
     * Each method overwrites this with the statement it is about to run, so after a failure it
     * holds the text that the catch block logged.
     */
    private String     sql      	= ""; /*sql语句*/
    /**
     * When true, add, update, delete, the getBase methods, the exists checks and the list methods
     * log their SQL before running it; getIDSEQ and the paged getAll do not.
     */
    private boolean    debug    	= false; /*是否打印sql语句日志, true是，false否*/

	/**
	 * Primary key used in the WHERE clause of update, delete, getBase() and isExisted, and
	 * excluded from the match in isExistedByCode.
	 */
	private long ID;      /*序列*/
	private String PARTCODE;      /*企业代码*/

	private int TYPEID;      /*元素的数据字典-往来单位类型字典查询*/
	private String PARTNAME;      /*单位名称*/
	private String PARTENGNAME;      /*单位英文名称*/
	private int AREACODE;      /*区域编码外键-数据字典-往来单位所在地字典查询*/
	private int COUNTRYID;      /*国家外键-数据字典-往来国家字典查询*/
	private int PROVINCEID;      /*省州外键-数据字典-往来省份字典查询*/
	private int CITYID;      /*城市外键-数据字典-往来城市字典查询*/
	private int COUNTYID;      /*县外键-数据字典-往来县字典查询*/
	private int DISTRICTID;		/* 厅地市代码	 */
	private int SOURCEID;      /*企业信息来源外键-数据字典-往来单位来源字典查询*/
	private int TYPECODE;      /*企业行业种类外键-数据字典-往来单位行业类别字典查询*/
	private Date STARTDATE;      /*合作开始时间*/
	private Date ENDDATE;      /*合作结束时间*/
	private int LEVELID;      /*元素的数据字典-往来企业星级字典查询*/
	private int CREDITLEVEL;      /*元素的数据字典-往来企业信用等级字典查询*/
	private int SERVICEGRADE;      /*元素的数据字典-往来企业服务等级字典查询*/
	private int STATUSID;      /*元素的数据字典-往来单位状态字典查询*/
	private String REMARK;      /*备注*/
	private String REMARK1;      /*备注1*/
	private String REMARK2;      /*备注2*/
	private String REMARK3;      /*备注3*/
	/**
	 * No shown query fills this field; the read methods filter on the column with ENABLED = 1, and
	 * delete writes 0 to it.
	 */
	private int ENABLED;      /*记录有效标志. 0无效*/
	private int FLAG1;      /*保留元素*/

	/**
	 * None of the queries here fill these display names; they change only through their setters,
	 * so beans returned by the read methods leave them null.
	 */
	private String TYPENAME;
	private String TYPECODENAME;
	private String COUNTRYNAME;
	private String DISTRICTNAME;
	private String PROVINCENAME;
	private String CITYNAME;
	private String AREACODENAME;
	private String COUNTYNAME;
	private String SOURCENAME;
	private String LEVELNAME;
	private String CREDITLEVELNAME;
	private String SERVICEGRADENAME;
	private String STATUSNAME;


    /*取得查询的AREA集*/
    public ArrayList getAlArea() {
        return this.alArea;
    }
    /*设置查询的AREA集*/
    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }
    /*取得查询的ORDER集*/
    public ArrayList getAlOrder() {
        return this.alOrder;
    }
    /*设置查询的ORDER集*/
    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }
    /*设置数据库资源*/
    public DataSource getDs(){
        return ds;
    }
    public void setDs(DataSource ds){
        this.ds=ds;
    }
    /*返回序列*/
	public long getID(){
		return this.ID;
	}
	public void setID(long ID){
		this.ID = ID;
	}
	/*返回序列的下一个值*/
	public long getIDSEQ() {
        // Takes the next value of the Oracle sequence BIZ_PARTNER_BASE_SEQ from dual; the value is
        // only returned, so the caller must pass it to setID before add, as testUnit does.
        sql = " select BIZ_PARTNER_BASE_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
           
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
        	logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
	/*返回企业代码*/
    public String getPARTCODE(){
    	return this.PARTCODE;
    }
    public void setPARTCODE(String PARTCODE){
    	this.PARTCODE = PARTCODE;
    }
    /*增加*/
    public void add() {
        // The column list leaves out ENABLED, so the new row gets whatever value the table
        // supplies for it; the read methods only return the row once that column equals 1.
        sql = "INSERT INTO BIZ_PARTNER_BASE(ID, TYPEID,PARTCODE, PARTNAME, PARTENGNAME, AREACODE, COUNTRYID," +
        		"PROVINCEID, CITYID, COUNTYID," +
        		"DISTRICTID, SOURCEID, TYPECODE, STARTDATE, ENDDATE, LEVELID, CREDITLEVEL, SERVICEGRADE," +
        		" STATUSID, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql+=" VALUES(";
        // Numeric fields are written as bare literals, so an unset int field is stored as 0 rather
        // than NULL.
        sql+=ID+", ";
        sql+=TYPEID+", ";
        // String fields go through Util.filter and are wrapped in single quotes by hand; the
        // column order here must stay in step with the column list above.
        sql+="'"+Util.filter(PARTCODE)+"', ";
        sql+="'"+Util.filter(PARTNAME)+"', ";
        sql+="'"+Util.filter(PARTENGNAME)+"', ";
        sql+=AREACODE+", ";
        sql+=COUNTRYID+", ";
        sql+=PROVINCEID+", ";
        sql+=CITYID+", ";
        sql+=COUNTYID+", ";
        sql+=DISTRICTID+", ";
        sql+=SOURCEID+", ";
        sql+=TYPECODE+", ";
        // The text from Util.formatDate with mode 0 is parsed by Oracle's to_date with the
        // 'yyyy-mm-dd' mask, so the two formats must agree or the insert fails.
        sql+="to_date('"+Util.formatDate(STARTDATE, 0)+"','yyyy-mm-dd'), ";
        sql+="to_date('"+Util.formatDate(ENDDATE, 0)+"','yyyy-mm-dd'), ";
        sql+=LEVELID+", ";
        sql+=CREDITLEVEL+", ";
        sql+=SERVICEGRADE+", ";
        sql+=STATUSID+", ";
        sql+="'"+Util.filter(REMARK)+"', ";
        sql+="'"+Util.filter(REMARK1)+"', ";
        sql+="'"+Util.filter(REMARK2)+"', ";
        sql+="'"+Util.filter(REMARK3)+"', ";
        sql+=FLAG1+" ";
        sql+=") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);


            // The row count returned by update is ignored; any SQL error is logged with the
            // statement and exception and rethrown as NavigateException.
            jdbcTemplate.update(sql);
            return;
        } catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*修改*/
    public void update() {
        // Rewrites every editable column of the row from this bean's fields, so a field left unset
        // overwrites the stored value with 0 or the filtered text of a null string.
        sql = " UPDATE BIZ_PARTNER_BASE SET ";
        sql+="TYPEID="+TYPEID+", ";
        sql+="PARTCODE='"+Util.filter(PARTCODE)+"', ";
        sql+="PARTNAME='"+Util.filter(PARTNAME)+"', ";
        sql+="PARTENGNAME='"+Util.filter(PARTENGNAME)+"', ";
        sql+="AREACODE="+AREACODE+", ";
        sql+="COUNTRYID="+COUNTRYID+", ";
        sql+="PROVINCEID="+PROVINCEID+", ";
        sql+="CITYID="+CITYID+", ";
        sql+="COUNTYID="+COUNTYID+", ";
        sql+="DISTRICTID="+DISTRICTID+", ";
        sql+="SOURCEID="+SOURCEID+", ";
        sql+="TYPECODE="+TYPECODE+", ";
        sql+="STARTDATE=to_date('"+Util.formatDate(STARTDATE, 0)+"','yyyy-mm-dd'), ";
        sql+="ENDDATE=to_date('"+Util.formatDate(ENDDATE, 0)+"','yyyy-mm-dd'), ";
        sql+="LEVELID="+LEVELID+", ";
        sql+="CREDITLEVEL="+CREDITLEVEL+", ";
        sql+="SERVICEGRADE="+SERVICEGRADE+", ";
        sql+="STATUSID="+STATUSID+", ";
        sql+="REMARK='"+Util.filter(REMARK)+"', ";
        sql+="REMARK1='"+Util.filter(REMARK1)+"', ";
        sql+="REMARK2='"+Util.filter(REMARK2)+"', ";
        sql+="REMARK3='"+Util.filter(REMARK3)+"', ";
        sql+="FLAG1="+FLAG1+" ";
        // ENABLED is not in the SET list, so a row already marked invalid by delete stays invalid;
        // when no row has this ID the update changes nothing and raises no error.
        sql+=" WHERE ID = "+ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            jdbcTemplate.update(sql);
            return;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*删除(置为无效)*/
    public void delete() {
        // Soft delete: the row stays in the table with ENABLED set to 0, and the read methods here
        // skip it from then on.
        sql = " UPDATE BIZ_PARTNER_BASE SET ";
        sql+=" ENABLED = 0 ";
        sql+=" WHERE ID = "+ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            jdbcTemplate.update(sql);
            return;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*通过ID查询单条信息*/
    public  Partner_Base getBase() throws Exception {
        // Loads the enabled row whose ID equals this bean's ID into a new bean, reading the same
        // 24 columns that add writes.
        Partner_Base base;
        sql = " SELECT a.ID, a.TYPEID,a.PARTCODE, a.PARTNAME, a.PARTENGNAME, a.AREACODE, a.COUNTRYID," +
        		"a.PROVINCEID, a.CITYID, a.COUNTYID," +
        		"a.DISTRICTID, a.SOURCEID, a.TYPECODE, a.STARTDATE, a.ENDDATE, a.LEVELID, a.CREDITLEVEL," +
        		" a.SERVICEGRADE, a.STATUSID, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1"+" ";
        sql += " FROM BIZ_PARTNER_BASE a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = "+ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            // queryForMap expects exactly one row; zero rows or more than one throw an exception,
            // which the catch block below turns into NavigateException, so this method never
            // returns null.
            Map mRow = jdbcTemplate.queryForMap(sql);
            base = new Partner_Base();
            // Oracle NUMBER columns reach the map as BigDecimal, which the casts rely on;
            // Util.NullToBigDecimal is applied before longValue or intValue so that a NULL column
            // value does not reach those calls directly.
            base.setID(Util.NullToBigDecimal(//序列
                    (BigDecimal) mRow.get("ID")).longValue());
            base.setTYPEID(Util.NullToBigDecimal(//元素的数据字典-往来单位类型字典查询
                     (BigDecimal) mRow.get("TYPEID")).intValue());
             base.setPARTCODE(Util.NullToString( //企业代码varchar2
            		 (String) mRow.get("PARTCODE")));
             base.setPARTNAME(Util.NullToString( //单位名称varchar2
                     (String) mRow.get("PARTNAME")));
             base.setPARTENGNAME(Util.NullToString( //单位英文名称varchar2
                     (String) mRow.get("PARTENGNAME")));
            base.setAREACODE(Util.NullToBigDecimal(//区域编码外键-数据字典-往来单位所在地字典查询
                    (BigDecimal) mRow.get("AREACODE")).intValue());
            base.setCOUNTRYID(Util.NullToBigDecimal(//国家外键-数据字典-往来国家字典查询
                    (BigDecimal) mRow.get("COUNTRYID")).intValue());
            base.setPROVINCEID(Util.NullToBigDecimal(//省州外键-数据字典-往来省份字典查询
                    (BigDecimal) mRow.get("PROVINCEID")).intValue());
            base.setCITYID(Util.NullToBigDecimal(//城市外键-数据字典-往来城市字典查询
                    (BigDecimal) mRow.get("CITYID")).intValue());
            base.setCOUNTYID(Util.NullToBigDecimal(//县外键-数据字典-往来县字典查询
                    (BigDecimal) mRow.get("COUNTYID")).intValue());
            base.setDISTRICTID(Util.NullToBigDecimal(
                    (BigDecimal) mRow.get("DISTRICTID")).intValue());
            base.setSOURCEID(Util.NullToBigDecimal(//企业信息来源外键-数据字典-往来单位来源字典查询
                    (BigDecimal) mRow.get("SOURCEID")).intValue());
            base.setTYPECODE(Util.NullToBigDecimal(//企业行业种类外键-数据字典-往来单位行业类别字典查询
                    (BigDecimal) mRow.get("TYPECODE")).intValue());
            // Dates are cast straight to java.util.Date, which also accepts subclasses such as
            // java.sql.Timestamp; a NULL date column leaves the field null.
            base.setSTARTDATE(
                    (Date) mRow.get("STARTDATE"));
            base.setENDDATE(
                    (Date) mRow.get("ENDDATE"));
            base.setLEVELID(Util.NullToBigDecimal(//元素的数据字典-往来企业星级字典查询
                    (BigDecimal) mRow.get("LEVELID")).intValue());
            base.setCREDITLEVEL(Util.NullToBigDecimal(//元素的数据字典-往来企业信用等级字典查询
                    (BigDecimal) mRow.get("CREDITLEVEL")).intValue());
            base.setSERVICEGRADE(Util.NullToBigDecimal(//元素的数据字典-往来企业服务等级字典查询
                    (BigDecimal) mRow.get("SERVICEGRADE")).intValue());
            base.setSTATUSID(Util.NullToBigDecimal(//元素的数据字典-往来单位状态字典查询
                    (BigDecimal) mRow.get("STATUSID")).intValue());
            base.setREMARK(Util.NullToString(//备注varchar2
                    (String) mRow.get("REMARK")));
            base.setREMARK1(Util.NullToString(//备注1varchar2
                    (String) mRow.get("REMARK1")));
            base.setREMARK2(Util.NullToString(//备注2varchar2
                    (String) mRow.get("REMARK2")));
            base.setREMARK3(Util.NullToString(//备注3varchar2
                    (String) mRow.get("REMARK3")));
            base.setFLAG1(Util.NullToBigDecimal(//保留元素
                    (BigDecimal) mRow.get("FLAG1")).intValue());
            return base;
        } catch (Exception e) {
            // Any failure, including a missing row, is logged with its SQL and rethrown as
            // NavigateException.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    
 /*通过PARTCODE查询单条信息*/
    public  Partner_Base getBase(String PARTCODE) throws Exception {
        // Same mapping as getBase(), but it finds the enabled row by the PARTCODE argument and
        // ignores this bean's own PARTCODE field.
        Partner_Base base;
        sql = " SELECT a.ID, a.TYPEID,a.PARTCODE, a.PARTNAME, a.PARTENGNAME, a.AREACODE, a.COUNTRYID," +
        		"a.PROVINCEID, a.CITYID, a.COUNTYID," +
        		"a.DISTRICTID, a.SOURCEID, a.TYPECODE, a.STARTDATE, a.ENDDATE, a.LEVELID, a.CREDITLEVEL," +
        		" a.SERVICEGRADE, a.STATUSID, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1"+" ";
        sql += " FROM BIZ_PARTNER_BASE a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.PARTCODE = ? ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            // PARTCODE is passed as a bound parameter instead of being concatenated into the SQL,
            // so the code text needs no quoting here.
            Map mRow = jdbcTemplate.queryForMap(sql, new Object[] { PARTCODE });
            base = new Partner_Base();
            base.setID(Util.NullToBigDecimal(//序列
                    (BigDecimal) mRow.get("ID")).longValue());
            base.setTYPEID(Util.NullToBigDecimal(//元素的数据字典-往来单位类型字典查询
                     (BigDecimal) mRow.get("TYPEID")).intValue());
             base.setPARTCODE(Util.NullToString( //企业代码varchar2
            		 (String) mRow.get("PARTCODE")));
             base.setPARTNAME(Util.NullToString( //单位名称varchar2
                     (String) mRow.get("PARTNAME")));
             base.setPARTENGNAME(Util.NullToString( //单位英文名称varchar2
                     (String) mRow.get("PARTENGNAME")));
            base.setAREACODE(Util.NullToBigDecimal(//区域编码外键-数据字典-往来单位所在地字典查询
                    (BigDecimal) mRow.get("AREACODE")).intValue());
            base.setCOUNTRYID(Util.NullToBigDecimal(//国家外键-数据字典-往来国家字典查询
                    (BigDecimal) mRow.get("COUNTRYID")).intValue());
            base.setPROVINCEID(Util.NullToBigDecimal(//省州外键-数据字典-往来省份字典查询
                    (BigDecimal) mRow.get("PROVINCEID")).intValue());
            base.setCITYID(Util.NullToBigDecimal(//城市外键-数据字典-往来城市字典查询
                    (BigDecimal) mRow.get("CITYID")).intValue());
            base.setCOUNTYID(Util.NullToBigDecimal(//县外键-数据字典-往来县字典查询
                    (BigDecimal) mRow.get("COUNTYID")).intValue());
            base.setDISTRICTID(Util.NullToBigDecimal(
                    (BigDecimal) mRow.get("DISTRICTID")).intValue());
            base.setSOURCEID(Util.NullToBigDecimal(//企业信息来源外键-数据字典-往来单位来源字典查询
                    (BigDecimal) mRow.get("SOURCEID")).intValue());
            base.setTYPECODE(Util.NullToBigDecimal(//企业行业种类外键-数据字典-往来单位行业类别字典查询
                    (BigDecimal) mRow.get("TYPECODE")).intValue());
            base.setSTARTDATE(
                    (Date) mRow.get("STARTDATE"));
            base.setENDDATE(
                    (Date) mRow.get("ENDDATE"));
            base.setLEVELID(Util.NullToBigDecimal(//元素的数据字典-往来企业星级字典查询
                    (BigDecimal) mRow.get("LEVELID")).intValue());
            base.setCREDITLEVEL(Util.NullToBigDecimal(//元素的数据字典-往来企业信用等级字典查询
                    (BigDecimal) mRow.get("CREDITLEVEL")).intValue());
            base.setSERVICEGRADE(Util.NullToBigDecimal(//元素的数据字典-往来企业服务等级字典查询
                    (BigDecimal) mRow.get("SERVICEGRADE")).intValue());
            base.setSTATUSID(Util.NullToBigDecimal(//元素的数据字典-往来单位状态字典查询
                    (BigDecimal) mRow.get("STATUSID")).intValue());
            base.setREMARK(Util.NullToString(//备注varchar2
                    (String) mRow.get("REMARK")));
            base.setREMARK1(Util.NullToString(//备注1varchar2
                    (String) mRow.get("REMARK1")));
            base.setREMARK2(Util.NullToString(//备注2varchar2
                    (String) mRow.get("REMARK2")));
            base.setREMARK3(Util.NullToString(//备注3varchar2
                    (String) mRow.get("REMARK3")));
            base.setFLAG1(Util.NullToBigDecimal(//保留元素
                    (BigDecimal) mRow.get("FLAG1")).intValue());
            return base;
        } catch (IncorrectResultSizeDataAccessException e) {
            // Unlike getBase(), a result of zero rows or several rows returns null instead of
            // throwing.
            return null;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*是否存在此ID的记录*/
    public  boolean isExisted() throws Exception {
        // Starts as true and turns false only when queryForMap reports a result size other than
        // one, so both a missing ID and a duplicated ID give false.
        boolean result=true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_PARTNER_BASE a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.ID = "+ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            try{
                // Only the number of rows matters here; the returned map is discarded.
                jdbcTemplate.queryForMap(sql);
            }catch(IncorrectResultSizeDataAccessException e){
                result=false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*是否存在企业代码记录*/
    public  boolean isExistedByCode(String curCode) throws Exception {
        // Checks whether some other enabled row already uses curCode, leaving out this bean's own
        // ID so that an edited record does not match itself.
        boolean result=true;
        sql = " SELECT a.ID ";
        sql += " FROM BIZ_PARTNER_BASE a ";
        // ID is concatenated as a number; with an ID of 0 the condition a.ID <> 0 leaves out no
        // real row unless a row has ID 0.
        sql += " WHERE a.ENABLED = 1 AND a.ID<> "+ID;
        sql += " AND a.PARTCODE=?";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            try{
                jdbcTemplate.queryForMap(sql, new Object[] { curCode });
            }catch(IncorrectResultSizeDataAccessException e){
                // queryForMap succeeds only on exactly one row, which keeps result true; for zero
                // rows getActualSize is 0 and result becomes false, and for three matches it is 3
                // and result stays true.
                result=e.getActualSize() > 1;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*返回所有信息*/
    public ArrayList getAll(boolean isWhere) throws Exception {
        // Returns every enabled row as a list of new beans, with all 24 mapped columns filled; an
        // empty table gives an empty list, not null.
        ArrayList alResult=new ArrayList();
        Map mRow;
        Partner_Base base;
        sql = " SELECT a.ID, a.TYPEID,a.PARTCODE, a.PARTNAME, a.PARTENGNAME, a.AREACODE, a.COUNTRYID," +
		"a.PROVINCEID, a.CITYID, a.COUNTYID," +
		"a.DISTRICTID, a.SOURCEID, a.TYPECODE, a.STARTDATE, a.ENDDATE, a.LEVELID, a.CREDITLEVEL," +
		" a.SERVICEGRADE, a.STATUSID, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1"+" ";
		sql += " FROM BIZ_PARTNER_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
        // The filter and the ORDER BY both depend on isWhere; with false no filter and no ORDER BY
        // are added, so rows come back in whatever order the database returns them.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            // queryForList gives one Map per row, keyed by column name, and the loop below maps
            // each one the same way getBase() does.
            List lResultSet = jdbcTemplate.queryForList(sql);
            for( int i=0;i<lResultSet.size();i++){
                mRow=(Map)lResultSet.get(i);
                base = new Partner_Base();
                base.setID(Util.NullToBigDecimal(//序列
                            (BigDecimal) mRow.get("ID")).longValue());
                base.setTYPEID(Util.NullToBigDecimal(//元素的数据字典-往来单位类型字典查询
                        (BigDecimal) mRow.get("TYPEID")).intValue());
                base.setPARTCODE(Util.NullToString( //企业代码varchar2
               		 (String) mRow.get("PARTCODE")));
                base.setPARTNAME(Util.NullToString( //单位名称varchar2
                        (String) mRow.get("PARTNAME")));
                base.setPARTENGNAME(Util.NullToString( //单位英文名称varchar2
                        (String) mRow.get("PARTENGNAME")));
                base.setAREACODE(Util.NullToBigDecimal(//区域编码外键-数据字典-往来单位所在地字典查询
                        (BigDecimal) mRow.get("AREACODE")).intValue());
                base.setCOUNTRYID(Util.NullToBigDecimal(//国家外键-数据字典-往来国家字典查询
                        (BigDecimal) mRow.get("COUNTRYID")).intValue());
                base.setPROVINCEID(Util.NullToBigDecimal(//省州外键-数据字典-往来省份字典查询
                        (BigDecimal) mRow.get("PROVINCEID")).intValue());
                base.setCITYID(Util.NullToBigDecimal(//城市外键-数据字典-往来城市字典查询
                        (BigDecimal) mRow.get("CITYID")).intValue());
                base.setCOUNTYID(Util.NullToBigDecimal(//县外键-数据字典-往来县字典查询
                        (BigDecimal) mRow.get("COUNTYID")).intValue());
                base.setDISTRICTID(Util.NullToBigDecimal(
                        (BigDecimal) mRow.get("DISTRICTID")).intValue());
                base.setSOURCEID(Util.NullToBigDecimal(//企业信息来源外键-数据字典-往来单位来源字典查询
                        (BigDecimal) mRow.get("SOURCEID")).intValue());
                base.setTYPECODE(Util.NullToBigDecimal(//企业行业种类外键-数据字典-往来单位行业类别字典查询
                        (BigDecimal) mRow.get("TYPECODE")).intValue());
                base.setSTARTDATE(
                        (Date) mRow.get("STARTDATE"));
                base.setENDDATE(
                        (Date) mRow.get("ENDDATE"));
                base.setLEVELID(Util.NullToBigDecimal(//元素的数据字典-往来企业星级字典查询
                        (BigDecimal) mRow.get("LEVELID")).intValue());
                base.setCREDITLEVEL(Util.NullToBigDecimal(//元素的数据字典-往来企业信用等级字典查询
                        (BigDecimal) mRow.get("CREDITLEVEL")).intValue());
                base.setSERVICEGRADE(Util.NullToBigDecimal(//元素的数据字典-往来企业服务等级字典查询
                        (BigDecimal) mRow.get("SERVICEGRADE")).intValue());
                base.setSTATUSID(Util.NullToBigDecimal(//元素的数据字典-往来单位状态字典查询
                        (BigDecimal) mRow.get("STATUSID")).intValue());
                base.setREMARK(Util.NullToString(//备注varchar2
                        (String) mRow.get("REMARK")));
                base.setREMARK1(Util.NullToString(//备注1varchar2
                        (String) mRow.get("REMARK1")));
                base.setREMARK2(Util.NullToString(//备注2varchar2
                        (String) mRow.get("REMARK2")));
                base.setREMARK3(Util.NullToString(//备注3varchar2
                        (String) mRow.get("REMARK3")));
                base.setFLAG1(Util.NullToBigDecimal(//保留元素
                        (BigDecimal) mRow.get("FLAG1")).intValue());
                alResult.add(base);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*返回记录数*/
    public int getAllCount(boolean isWhere) throws Exception {
        // Counts the enabled rows that getAll would return for the same isWhere flag and filter
        // fields; no ORDER BY is added because it would not change the count.
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_PARTNER_BASE a ";
        // 1=1 lets every later clause begin with AND, which is the form getWhereSql produces.
        sql+=" WHERE 1=1 ";
        sql+=" AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /*分页返回所有信息*/
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException{
        // Returns one page of the same query as getAll(boolean) using a scrollable cursor on a
        // connection taken directly from the DataSource instead of JdbcTemplate.
        ArrayList alResult=new ArrayList();
        sql = " SELECT a.ID, a.TYPEID,a.PARTCODE, a.PARTNAME, a.PARTENGNAME, a.AREACODE, a.COUNTRYID," +
		"a.PROVINCEID, a.CITYID, a.COUNTYID," +
		"a.DISTRICTID, a.SOURCEID, a.TYPECODE, a.STARTDATE, a.ENDDATE, a.LEVELID, a.CREDITLEVEL," +
		" a.SERVICEGRADE, a.STATUSID, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1"+" ";
		sql += " FROM BIZ_PARTNER_BASE a ";
		sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        try {
            conn	= ds.getConnection();
            // A scroll-insensitive, read-only statement is needed so that absolute() below can
            // jump forward to the page start.
            stmt 	= conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs =stmt.executeQuery(sql);
            // The fetch size only hints at how many rows the driver loads per round trip; the page
            // length itself is enforced by the loop condition.
            rs.setFetchSize(pageSize);
            // absolute(pageStart) places the cursor on row pageStart, so the first next() reads
            // row pageStart + 1; for example pageStart 20 and pageSize 10 return rows 21 through
            // 30, and pageStart 0 starts from the first row.
            if(pageStart>0){
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            // A pageSize of 0 or less removes the limit and reads every remaining row; the loop
            // also ends early when the result runs out, so the last page may be short.
            while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
            	Partner_Base base = new Partner_Base();
                // Values are read through JDBC getters, so a NULL numeric column becomes 0 and a
                // NULL text column stays null, whereas the Map-based methods pass text through
                // Util.NullToString.
                base.setID(rs.getLong("ID"));
                base.setTYPEID(rs.getInt("TYPEID"));
                base.setPARTCODE(rs.getString("PARTCODE"));
                base.setPARTNAME(rs.getString("PARTNAME"));
                base.setPARTENGNAME(rs.getString("PARTENGNAME"));
                base.setAREACODE(rs.getInt("AREACODE"));
                base.setCOUNTRYID(rs.getInt("COUNTRYID"));
                base.setPROVINCEID(rs.getInt("PROVINCEID"));
                base.setCITYID(rs.getInt("CITYID"));
                base.setCOUNTYID(rs.getInt("COUNTYID"));
                base.setDISTRICTID(rs.getInt("DISTRICTID"));
                base.setSOURCEID(rs.getInt("SOURCEID"));
                base.setTYPECODE(rs.getInt("TYPECODE"));
                base.setSTARTDATE(rs.getDate("STARTDATE"));
                base.setENDDATE(rs.getDate("ENDDATE"));
                base.setLEVELID(rs.getInt("LEVELID"));
                base.setCREDITLEVEL(rs.getInt("CREDITLEVEL"));
                base.setSERVICEGRADE(rs.getInt("SERVICEGRADE"));
                base.setSTATUSID(rs.getInt("STATUSID"));
                base.setREMARK(rs.getString("REMARK"));
                base.setREMARK1(rs.getString("REMARK1"));
                base.setREMARK2(rs.getString("REMARK2"));
                base.setREMARK3(rs.getString("REMARK3"));
                base.setFLAG1(rs.getInt("FLAG1"));
                alResult.add(base);
            }
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }finally{
            // Closing the statement also closes its result set under JDBC, and closing the
            // connection returns it to the DataSource; errors while closing are swallowed so that
            // they cannot hide the original exception.
            try {
                if(stmt!=null){stmt.close();}
            } catch (Exception ex1) {
            }
            try {
                if(conn!=null){
                    conn.close();
                    conn=null;
                }
            } catch (Exception e) {
            }
        }
        return alResult;
    }
    /*返回WHERE后SQL语句*/
    private String getWhereSql(boolean isWhere){
        String subsql="";
        // Each nonzero field among the ten ids adds one AND condition and 0 means "no filter"; for
        // example COUNTRYID 5 and CITYID 12 with the rest 0 give " AND a.COUNTRYID = 5  AND
        // a.CITYID = 12 ", and with isWhere false the result is empty.
        if(isWhere){
            /*添加查询条件*/
            if(COUNTRYID!=0) subsql+=" AND a.COUNTRYID = "+COUNTRYID+" ";
            if(PROVINCEID!=0)subsql+=" AND a.PROVINCEID = "+PROVINCEID+" ";
            if(CITYID!=0) subsql+=" AND a.CITYID = "+CITYID+" ";
            if(AREACODE!=0) subsql+=" AND a.AREACODE = "+AREACODE+" ";
            if(COUNTYID!=0) subsql+=" AND a.COUNTYID = "+COUNTYID+" ";
            if(DISTRICTID!=0) subsql+=" AND a.DISTRICTID = "+DISTRICTID+" ";
            if(SOURCEID!=0)subsql+=" AND a.SOURCEID = "+SOURCEID+" ";
            if(LEVELID!=0)subsql+=" AND a.LEVELID = "+LEVELID+" ";
            if(TYPEID!=0) subsql+=" AND a.TYPEID = "+TYPEID+" ";
            if(STATUSID!=0) subsql+=" AND a.STATUSID = "+STATUSID+" ";
        }
        return subsql;
    }
    /*返回ORDER后语句*/
    private String getOrderSql(boolean isWhere){
        // Builds the ORDER BY from alOrder when isWhere is true and returns an empty string
        // otherwise.
        String subsql="";
        if(isWhere){
            /*添加排序条件*/
            String strOrder=" ORDER BY ";
            // Each entry is followed by ", ", so the text always ends with a separator that must
            // be cut off below.
            for(int i=0;i<alOrder.size();i++){
                strOrder+=" "+alOrder.get(i)+", ";
            }
            if(alOrder.size()>0){
                // Removes the final ", "; with entries "a.PARTNAME" and "a.ID DESC" the result is
                // " ORDER BY  a.PARTNAME,  a.ID DESC".
                strOrder=strOrder.substring(0,strOrder.length()-2);
                subsql+="  "+strOrder+" ";
            }else{
                // With an empty alOrder the newest IDs come first, using " ORDER BY  a.ID DESC ".
                subsql+="  "+strOrder+" a.ID DESC ";
            }
        }
        return subsql;
    }
    /*返回下拉框信息*/
    public ArrayList getDDByType(boolean isWhere) throws Exception {
        // Produces id and name pairs for selection lists, using the same filter and order rules as
        // getAll.
        ArrayList alResult=new ArrayList();
        Map mRow;
        Partner_Base base;
        sql = " SELECT a.ID, a.PARTNAME";
        sql += " FROM BIZ_PARTNER_BASE a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for( int i=0;i<lResultSet.size();i++){
                mRow=(Map)lResultSet.get(i);
                base = new Partner_Base();
                // Only ID and PARTNAME are set on each bean; all other fields keep their defaults
                // of 0 or null.
                base.setID(Util.NullToBigDecimal(//序列
                            (BigDecimal) mRow.get("ID")).longValue());
                base.setPARTNAME(Util.NullToString(//单位名称varchar2
                        (String) mRow.get("PARTNAME")));
                alResult.add(base);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

	public int getAREACODE() {
		return AREACODE;
	}
	public void setAREACODE(int areacode) {
		AREACODE = areacode;
	}
	public int getCITYID() {
		return CITYID;
	}
	public void setCITYID(int cityid) {
		CITYID = cityid;
	}
	public int getCOUNTYID() {
		return COUNTYID;
	}
	public void setCOUNTYID(int countyid) {
		COUNTYID = countyid;
	}
	public int getCREDITLEVEL() {
		return CREDITLEVEL;
	}
	public void setCREDITLEVEL(int creditlevel) {
		CREDITLEVEL = creditlevel;
	}

	/**
	 * Read by the SQL methods before they run a statement to decide whether to log it.
	 */
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public int getENABLED() {
		return ENABLED;
	}
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}
	public Date getENDDATE() {
		return ENDDATE;
	}
	public void setENDDATE(Date enddate) {
		ENDDATE = enddate;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}
	public int getLEVELID() {
		return LEVELID;
	}
	public void setLEVELID(int levelid) {
		LEVELID = levelid;
	}
	public int getPROVINCEID() {
		return PROVINCEID;
	}
	public void setPROVINCEID(int provinceid) {
		PROVINCEID = provinceid;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	public String getREMARK1() {
		return REMARK1;
	}
	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}
	public String getREMARK2() {
		return REMARK2;
	}
	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}
	public String getREMARK3() {
		return REMARK3;
	}
	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}
	public int getSERVICEGRADE() {
		return SERVICEGRADE;
	}
	public void setSERVICEGRADE(int servicegrade) {
		SERVICEGRADE = servicegrade;
	}
	public int getSOURCEID() {
		return SOURCEID;
	}
	public void setSOURCEID(int sourceid) {
		SOURCEID = sourceid;
	}
	public Date getSTARTDATE() {
		return STARTDATE;
	}
	public void setSTARTDATE(Date startdate) {
		STARTDATE = startdate;
	}
	public int getSTATUSID() {
		return STATUSID;
	}
	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}
	public int getTYPECODE() {
		return TYPECODE;
	}
	public void setTYPECODE(int typecode) {
		TYPECODE = typecode;
	}
	public int getTYPEID() {
		return TYPEID;
	}
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}

    /*测试方法*/
    public static void testUnit(String[] avgs) throws Exception {
    	// A manual end-to-end run against the database: it inserts a row, reads it back, checks it
    	// exists, updates it, inserts two more rows, runs the list and count queries, and then
    	// soft-deletes one row.
    	DBConnEX ds=new DBConnEX();
    	Partner_Base unit=new Partner_Base();
        // DBConnEX is accepted as the DataSource here, and debug is turned on so that every
        // statement is logged.
        unit.setDs(ds);
        unit.setDebug(true);
        // Each add needs a fresh sequence value in ID first, since add writes ID as the primary
        // key.
        unit.setID(unit.getIDSEQ());
        unit.setTYPEID(1);
        unit.setAREACODE(1);
        unit.setPROVINCEID(1);
        unit.setCITYID(1);
        unit.setCOUNTYID(1);
        unit.setSOURCEID(1);
        unit.setTYPECODE(1);
        unit.setSTARTDATE(new Date());
        unit.setENDDATE(new Date());
        unit.setLEVELID(1);
        unit.setCREDITLEVEL(1);
        unit.setSERVICEGRADE(1);
        unit.setSTATUSID(1);
        unit.setREMARK("1");
        unit.add();
        logUtil.debug("成功结束测试add方法");

        // getBase() throws when no row is found rather than returning null, so this check only
        // ever logs the success message or stops with an exception.
        if(unit.getBase()!=null){
            logUtil.debug("成功结束测试getBase方法");
        }else{
            logUtil.debug("失败结束测试getBase方法");
        }
        unit.isExisted();
        logUtil.debug("成功结束测试isExisted方法");

        // Changes one field on the bean that already holds the inserted row's ID, so update
        // rewrites that same row.
        unit.setAREACODE(2);
        unit.update();
        logUtil.debug("成功结束测试update方法");

        // The bean's other fields are kept, so the two further rows are copies of the updated one
        // with new IDs.
        unit.setID(unit.getIDSEQ());
        unit.add();
        unit.setID(unit.getIDSEQ());
        unit.add();

        // With isWhere false the query counts every enabled row in the table, so the expected 3
        // holds only when the table had no enabled rows before this run.
        if(unit.getAll(false).size()==3){
            logUtil.debug("getAll(false)查询结果正确");

        }
        if(unit.getAllCount(false)==3){
            logUtil.debug("getAllCount(false)查询结果正确");

        }
        logUtil.debug("成功结束测试查询方法");

        // Only the row with the last assigned ID is marked invalid; the first two inserted rows
        // stay enabled.
        unit.delete();
        logUtil.debug("成功结束测试删除方法");
    }
	public String getPARTENGNAME() {
		return PARTENGNAME;
	}
	public void setPARTENGNAME(String partengname) {
		PARTENGNAME = partengname;
	}
	public String getPARTNAME() {
		return PARTNAME;
	}
	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}
	public String getAREACODENAME() {
		return AREACODENAME;
	}
	public void setAREACODENAME(String areacodename) {
		AREACODENAME = areacodename;
	}
	public String getCITYNAME() {
		return CITYNAME;
	}
	public void setCITYNAME(String cityname) {
		CITYNAME = cityname;
	}
	public String getCOUNTYNAME() {
		return COUNTYNAME;
	}
	public void setCOUNTYNAME(String countyname) {
		COUNTYNAME = countyname;
	}
	public String getCREDITLEVELNAME() {
		return CREDITLEVELNAME;
	}
	public void setCREDITLEVELNAME(String creditlevelname) {
		CREDITLEVELNAME = creditlevelname;
	}
	public String getLEVELNAME() {
		return LEVELNAME;
	}
	public void setLEVELNAME(String levelname) {
		LEVELNAME = levelname;
	}
	public String getPROVINCENAME() {
		return PROVINCENAME;
	}
	public void setPROVINCENAME(String provincename) {
		PROVINCENAME = provincename;
	}
	public String getSERVICEGRADENAME() {
		return SERVICEGRADENAME;
	}
	public void setSERVICEGRADENAME(String servicegradename) {
		SERVICEGRADENAME = servicegradename;
	}
	public String getSOURCENAME() {
		return SOURCENAME;
	}
	public void setSOURCENAME(String sourcename) {
		SOURCENAME = sourcename;
	}
	public String getSTATUSNAME() {
		return STATUSNAME;
	}
	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}
	public String getTYPENAME() {
		return TYPENAME;
	}
	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}
	public String getTYPECODENAME() {
		return TYPECODENAME;
	}
	public void setTYPECODENAME(String typecodename) {
		TYPECODENAME = typecodename;
	}
	public int getCOUNTRYID() {
		return COUNTRYID;
	}
	public void setCOUNTRYID(int countryid) {
		COUNTRYID = countryid;
	}
	public int getDISTRICTID() {
		return DISTRICTID;
	}
	public void setDISTRICTID(int districtid) {
		DISTRICTID = districtid;
	}
	public String getCOUNTRYNAME() {
		return COUNTRYNAME;
	}
	public void setCOUNTRYNAME(String countryname) {
		COUNTRYNAME = countryname;
	}
	public String getDISTRICTNAME() {
		return DISTRICTNAME;
	}
	public void setDISTRICTNAME(String districtname) {
		DISTRICTNAME = districtname;
	}

}
