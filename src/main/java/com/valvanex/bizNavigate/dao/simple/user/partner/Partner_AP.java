/*
 * Maps a row of BIZ_PARTNER_AP, joined on PARTNERID to BIZ_PARTNER_BASE.ID, onto a bean whose
 * fields match the columns, and runs insert, update, soft delete, single-row lookup, existence
 * checks, listing, paging and counting against it. Each database method builds its SQL text into
 * the shared field sql from the bean's current fields, runs it over the DataSource ds, logs it
 * when debug is on, and rethrows any failure as NavigateException. The same bean doubles as the
 * query parameter: PARTNERID keys single-row calls, while partnerBase, APCODE, APNAME and alOrder
 * drive filtering and sorting when isWhere is true. Read methods return fresh Partner_AP
 * instances, each carrying its own Partner_Base, and leave the calling bean unchanged. setDs must
 * be called before any method that touches the database.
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
 * A mutable holder that is both the record and its own data-access object, so one instance's
 * fields are read by every SQL builder below; calls on a single instance should not overlap
 * because they all write the shared sql field.
 */
public class Partner_AP{
    /**
     * Cached Class object for the logger below; it is null when the class initializes, so
     * classForName runs once and fills it.
     */
    static Class partnerApClass;
    /**
     * One logger shared by all instances, used for debug SQL and error reports.
     */
    private static LogUtil logUtil = LogUtil.getInstance(partnerApClass==null?(partnerApClass = classForName("com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AP")):partnerApClass);
    /**
     * Every database method wraps this in a new JdbcTemplate or takes a connection from it, so it
     * must be set through setDs first.
     */
    private DataSource ds = null;
    /**
     * Only read and written through its accessors in this class; no query builder here consults
     * it.
     */
    private ArrayList alArea = new ArrayList();
    /**
     * Each element is appended verbatim as an ORDER BY term by getOrderSql, so entries must be
     * valid SQL expressions such as "a.APNAME DESC".
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Overwritten by each database method and kept afterwards, so the error handlers can log the
     * exact statement that failed.
     */
    private String sql ="";
    /**
     * Gates the debug logging of each generated statement; it has no effect on what SQL runs.
     */
    private boolean debug = false;

    /**
     * Holds the base-table half of the record: read methods fill it from the join, getWhereSql
     * reads filter ids from it, and isExistedLogic requires it to be non-null.
     */
    private Partner_Base partnerBase;

    //BIZ_PARTNER_AP
    /**+
     * 合作方ID
     */
    private long PARTNERID;
    /**+
     * 公司编码
     */
    private String APCODE;
    /**+
     * 公司名称
     */
    private String APNAME;
    /**+
     * 公司英文名称
     */
    private String ENGNAME;
    /**+
     * 注册代码
     */
    private String REGCODE;
    /**+
     * 注册地址
     */
    private String REGADDRESS;
    /**+
     * 合作方描述
     */
    private String APDESC;
    /**+
     * 经营范围
     */
    private String FARESCOPE;
    /**+
     * 经营方式
     */
    private String OPSCOPE;
    /**+
     * 负责人
     */
    private String MANAGER;
    /**+
     * 公司规模
     */
    private int COMPLEVEL;
    /**+
     * 注册资金
     */
    private String REGFUND;
    /**+
     * 年营业额
     */
    private String INCOME;
    /**+
     * 公司品牌
     */
    private String BRAND;
    /**+
     * ISO标准ID
     */
    private int ISOID;
    /**+
     * 公司描述
     */
    private String COMPDESC;
    /**+
     * 公司图片
     */
    private String COMPPIC;
    /**+
     * 电话
     */
    private String PHONE;
    /**+
     * 手机
     */
    private String MOBILE;
    /**+
     * 传真
     */
    private String FAX;
    /**+
     * 邮件地址
     */
    private String EMAIL;
    /**+
     * 公司地址
     */
    private String ADDRESS;
    /**+
     * QQ号码
     */
    private String OICQ;
    /**+
     * 公司网址
     */
    private String WEBURL;
    /**+
     * 建立时间
     */
    private Date FOUNDDATE;
    /**+
     * 邮编
     */
    private String POSTCODE;
    /**+
     * 交通路线信息
     */
    private String TRAFFICINFO;
    /**+
     * 公司公车信息
     */
    private String BUS;
    /**+
     * 备注
     */
    private String REMARK;
    /**+
     * 备注1
     */
    private String REMARK1;
    /**+
     * 备注2
     */
    private String REMARK2;
    /**+
     * 备注3
     */
    private String REMARK3;
    /**+
     * 有效标志
     */
    private int ENABLED;
    /**+
     * 扩展字段1
     */
    private int FLAG1;
    /**+
     * 公司规模名称
     */
    private String COMPLEVELNAME;
    /**+
     * ISO标准名称
     */
    private String ISONAME;

    /**
     * Not filled by any query in this class; callers set it themselves.
     */
    public String getCOMPLEVELNAME() {
      return COMPLEVELNAME;
    }
    public void setCOMPLEVELNAME(String complevelname) {
      this.COMPLEVELNAME=complevelname;
    }
    public String getISONAME() {
      return ISONAME;
    }
    public void setISONAME(String isoname) {
      this.ISONAME=isoname;
    }


    /**
     * Leaves every field at its Java default: numbers 0, strings and dates null, and empty order
     * and area lists.
     */
    public Partner_AP(){}

    public ArrayList getAlArea() {
      return alArea;
    }
    public void setAlArea(ArrayList alArea) {
      this.alArea=alArea;
    }
    /**
     * getOrderSql calls size() on this list whenever isWhere is true, so a list set here must not
     * be null for filtered queries.
     */
    public ArrayList getAlOrder() {
      return alOrder;
    }
    public void setAlOrder(ArrayList alOrder) {
      this.alOrder=alOrder;
    }
    public DataSource getDs() {
      return ds;
    }
    /**
     * Precondition for add, update, delete and all queries; without it the JdbcTemplate or
     * getConnection calls fail.
     */
    public void setDs(DataSource ds) {
      this.ds = ds;
    }

    /**
     * The key used in the WHERE clause of update, delete, getBase and isExisted, and the first
     * value written by add.
     */
    public long getPARTNERID(){
        return PARTNERID;
    }
    /**
     * Nothing in this class generates keys, so callers must supply a PARTNERID that matches an
     * existing BIZ_PARTNER_BASE.ID, or the joined reads will not find the row.
     */
    public void setPARTNERID(long partnerid){
         this.PARTNERID=partnerid;
    }

    /**
     * <p>Description:添加</p>
     */
    public void add(){
        // The 33 listed columns must stay in the same order as the values appended below; ENABLED
        // is not among them, so add never writes it.
        sql = "INSERT INTO BIZ_PARTNER_AP(PARTNERID, APCODE, APNAME, ENGNAME, REGCODE, REGADDRESS, APDESC, FARESCOPE, OPSCOPE, MANAGER, COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC, COMPPIC, PHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO, BUS, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
        sql = sql + " VALUES(";
        // Numeric fields (PARTNERID, COMPLEVEL, ISOID, FLAG1) are appended unquoted, while every
        // text field is wrapped in quotes after passing through Util.filter.
        sql = sql + this.PARTNERID + ", ";
        sql = sql + "'" + Util.filter(APCODE)+ "', " ;
        sql = sql + "'" + Util.filter(APNAME)+ "', " ;
        sql = sql + "'" + Util.filter(ENGNAME)+ "', " ;
        sql = sql + "'" + Util.filter(REGCODE)+ "', " ;
        sql = sql + "'" + Util.filter(REGADDRESS)+ "', " ;
        sql = sql + "'" + Util.filter(APDESC)+ "', " ;
        sql = sql + "'" + Util.filter(FARESCOPE)+ "', " ;
        sql = sql + "'" + Util.filter(OPSCOPE)+ "', " ;
        sql = sql + "'" + Util.filter(MANAGER)+ "', " ;
        sql = sql + this.COMPLEVEL + ", ";
        sql = sql + "'" + Util.filter(REGFUND)+ "', " ;
        sql = sql + "'" + Util.filter(INCOME)+ "', " ;
        sql = sql + "'" + Util.filter(BRAND)+ "', " ;
        sql = sql + this.ISOID + ", ";
        sql = sql + "'" + Util.filter(COMPDESC)+ "', " ;
        sql = sql + "'" + Util.filter(COMPPIC)+ "', " ;
        sql = sql + "'" + Util.filter(PHONE)+ "', " ;
        sql = sql + "'" + Util.filter(MOBILE)+ "', " ;
        sql = sql + "'" + Util.filter(FAX)+ "', " ;
        sql = sql + "'" + Util.filter(EMAIL)+ "', " ;
        sql = sql + "'" + Util.filter(ADDRESS)+ "', " ;
        sql = sql + "'" + Util.filter(OICQ)+ "', " ;
        sql = sql + "'" + Util.filter(WEBURL)+ "', " ;
        // FOUNDDATE travels as text through to_date, so the string Util.formatDate(FOUNDDATE, 0)
        // produces must match the yyyy-mm-dd mask or the insert fails.
        sql = sql + "to_date('"+Util.formatDate(FOUNDDATE,0)+"','yyyy-mm-dd'), " ;
        sql = sql + "'" + Util.filter(POSTCODE)+ "', " ;
        sql = sql + "'" + Util.filter(TRAFFICINFO)+ "', " ;
        sql = sql + "'" + Util.filter(BUS)+ "', " ;
        sql = sql + "'" + Util.filter(REMARK)+ "', " ;
        sql = sql + "'" + Util.filter(REMARK1)+ "', " ;
        sql = sql + "'" + Util.filter(REMARK2)+ "', " ;
        sql = sql + "'" + Util.filter(REMARK3)+ "', " ;
        // The last value carries no trailing comma, so a new column added here must also move the
        // comma.
        sql = sql + this.FLAG1 + " ";
        sql = sql + ") ";
        try{
            // A fresh template is built on each call; it holds no state beyond the DataSource.
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // The full statement is logged before execution, so the debug log shows SQL even when
            // the statement later fails.
            if(isDebug())logUtil.debug(sql);
            jdbcTemplate.update(sql);
        }catch(Exception e){
          // Unlike the other methods, add passes the exception to the logger as well as the SQL.
          logUtil.error(sql,e);
          // add declares no throws clause, so NavigateException must be unchecked; callers see
          // only the message Util.getErrorMsg extracts.
          throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * <p>Description:更新</p>
     */
    public void update(){
        // Writes every column except PARTNERID and ENABLED from the bean's current fields, so a
        // bean built from scratch overwrites stored values with whatever its unset fields hold;
        // loading through getBase first keeps the other columns.
        sql = " UPDATE BIZ_PARTNER_AP SET ";
        sql = sql + "APCODE='" + Util.filter(APCODE) + "', ";
        sql = sql + "APNAME='" + Util.filter(APNAME) + "', ";
        sql = sql + "ENGNAME='" + Util.filter(ENGNAME) + "', ";
        sql = sql + "REGCODE='" + Util.filter(REGCODE) + "', ";
        sql = sql + "REGADDRESS='" + Util.filter(REGADDRESS) + "', ";
        sql = sql + "APDESC='" + Util.filter(APDESC) + "', ";
        sql = sql + "FARESCOPE='" + Util.filter(FARESCOPE) + "', ";
        sql = sql + "OPSCOPE='" + Util.filter(OPSCOPE) + "', ";
        sql = sql + "MANAGER='" + Util.filter(MANAGER) + "', ";
        sql = sql + "COMPLEVEL=" + this.COMPLEVEL + ", ";
        sql = sql + "REGFUND='" + Util.filter(REGFUND) + "', ";
        sql = sql + "INCOME='" + Util.filter(INCOME) + "', ";
        sql = sql + "BRAND='" + Util.filter(BRAND) + "', ";
        sql = sql + "ISOID=" + this.ISOID + ", ";
        sql = sql + "COMPDESC='" + Util.filter(COMPDESC) + "', ";
        sql = sql + "COMPPIC='" + Util.filter(COMPPIC) + "', ";
        sql = sql + "PHONE='" + Util.filter(PHONE) + "', ";
        sql = sql + "MOBILE='" + Util.filter(MOBILE) + "', ";
        sql = sql + "FAX='" + Util.filter(FAX) + "', ";
        sql = sql + "EMAIL='" + Util.filter(EMAIL) + "', ";
        sql = sql + "ADDRESS='" + Util.filter(ADDRESS) + "', ";
        sql = sql + "OICQ='" + Util.filter(OICQ) + "', ";
        sql = sql + "WEBURL='" + Util.filter(WEBURL) + "', ";
        sql = sql + "FOUNDDATE=to_date('"+Util.formatDate(FOUNDDATE,0)+"','yyyy-mm-dd'), ";
        sql = sql + "POSTCODE='" + Util.filter(POSTCODE) + "', ";
        sql = sql + "TRAFFICINFO='" + Util.filter(TRAFFICINFO) + "', ";
        sql = sql + "BUS='" + Util.filter(BUS) + "', ";
        sql = sql + "REMARK='" + Util.filter(REMARK) + "', ";
        sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
        sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
        sql = sql + "REMARK3='" + Util.filter(REMARK3) + "', ";
        // No comma before the WHERE clause; the SET list ends here.
        sql = sql + "FLAG1=" + this.FLAG1 + " ";
        // Matches on PARTNERID alone, regardless of ENABLED; if no row matches,
        // JdbcTemplate.update affects zero rows, and since the count is ignored no error is
        // raised.
        sql = sql + " WHERE PARTNERID = "+this.PARTNERID ;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug())logUtil.debug(sql);
            jdbcTemplate.update(sql);
        }catch(Exception e){
                  // Only the SQL is logged here; the exception detail survives only in the
                  // NavigateException message.
                  logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
       }
    }

    /**
     * <p>Description:删除</p>
     */
    public void delete(){
        // A soft delete: the row stays but gets ENABLED = 0, and every read in this class filters
        // on ENABLED = 1, so it disappears from lookups, lists and counts while update can still
        // reach it by key.
        sql = " UPDATE BIZ_PARTNER_AP SET ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE PARTNERID = "+this.PARTNERID ;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug())logUtil.debug(sql);
            // Repeating the call, or using a key that does not exist, simply updates zero or
            // already-disabled rows without error.
            jdbcTemplate.update(sql);
        }catch(Exception e){
                  logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
       }
    }

    /**
     * <p>Description:按条件取出实例</p>
     * @return 得到的实例
     * @throws Exception
     */
    public  Partner_AP getBase() throws Exception{
        // The base table's REMARK, REMARK1 to REMARK3 and FLAG1 are aliased with _Z so that they
        // do not collide with the same-named AP columns as keys in the row map; the trailing tab
        // is only whitespace.
        sql = " SELECT a.PARTNERID, a.APCODE, a.APNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.APDESC, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE,b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID,b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z \t";
        sql = sql + " FROM BIZ_PARTNER_AP a ";
        // An inner join, so an AP row without a matching BIZ_PARTNER_BASE row is treated as not
        // found.
        sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.PARTNERID = "+this.PARTNERID;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug())logUtil.debug(sql);
            // queryForMap demands exactly one row: zero or several raise
            // IncorrectResultSizeDataAccessException, which the catch below turns into
            // NavigateException, so this method never returns null.
            Map mRow = jdbcTemplate.queryForMap(sql);
            // A new bean is returned; the calling instance's fields are left as they were.
            Partner_AP info = new Partner_AP();

            // Numeric columns arrive in the map as BigDecimal and are run through
            // Util.NullToBigDecimal before narrowing with longValue or intValue, which keeps only
            // the low-order bits of values outside the target range.
            info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
            info.setAPCODE(Util.NullToString((String) mRow.get("APCODE")));
            info.setAPNAME(Util.NullToString((String) mRow.get("APNAME")));
            info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
            info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
            info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
            info.setAPDESC(Util.NullToString((String) mRow.get("APDESC")));
            info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
            info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
            info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
            info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
            info.setREGFUND(Util.NullToString((String) mRow.get("REGFUND")));
            info.setINCOME(Util.NullToString((String) mRow.get("INCOME")));
            info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
            info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
            info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
            info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
            info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
            info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
            info.setFAX(Util.NullToString((String) mRow.get("FAX")));
            info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
            info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
            info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
            info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
            // Dates are cast directly, so a NULL FOUNDDATE stays null in the bean.
            info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
            info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
            info.setTRAFFICINFO(Util.NullToString((String) mRow.get("TRAFFICINFO")));
            info.setBUS(Util.NullToString((String) mRow.get("BUS")));
            info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
            info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
            info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
            info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
            info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());

            // The base half is filled from the b.* columns of the same row, using the _Z aliases
            // for the fields that clash with AP columns.
            Partner_Base base = new Partner_Base();
            base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());

            base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
            base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
            base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
            base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
            base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
            base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
            base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
            base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
            base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
            base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
            base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
            base.setSTARTDATE((Date) mRow.get("STARTDATE"));
            base.setENDDATE((Date) mRow.get("ENDDATE"));
            base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
            base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
            base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
            base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            // Reads the aliased base REMARK, not the AP REMARK set on info above.
            base.setREMARK(Util.NullToString((String) mRow.get("REMARK_Z")));
            base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_Z")));
            base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_Z")));
            base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_Z")));
            base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());

            // Attaches the base half, so callers reach location, type and status through
            // getPartnerBase().
            info.setPartnerBase(base);
            return info;
        }catch(Exception e){
                  logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
       }
    }

    /**
     * <p>Description:判断该条记录是否存在</p>
     * @throws Exception
     */
    public boolean isExisted() throws Exception{
        // Starts true; only the size exception from the inner query flips it.
        boolean result=true;
        sql = " SELECT a.PARTNERID ";
        sql = sql + " FROM BIZ_PARTNER_AP a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.PARTNERID = "+this.PARTNERID;
        try {
          JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
          if (isDebug()) logUtil.debug(sql);
          // The inner try separates the "no matching row" case from real database errors, which
          // fall through to the outer catch.
          try {
            // The row itself is discarded; a zero-row result, and also a result of more than one
            // row, throws IncorrectResultSizeDataAccessException and yields false.
            jdbcTemplate.queryForMap(sql);
          }
          catch (IncorrectResultSizeDataAccessException e) {
            result = false;
          }
          return result;
        }
        catch (Exception e) {
          // Any other failure, such as an unset ds or a SQL error, is rethrown rather than
          // reported as false.
          logUtil.error(sql);
          throw new NavigateException(Util.getErrorMsg(e));
        }
      }
    /**
     * Checks by company code through the base object rather than by key: it hands the base this
     * bean's DataSource and asks isExistedByCode about APCODE, so partnerBase must be set first or
     * this throws NullPointerException.
     */
    public boolean isExistedLogic() throws Exception{
        boolean result=true;
        this.getPartnerBase().setDs(ds);
        result =   this.getPartnerBase().isExistedByCode(this.APCODE);
        return result;
    }

    /**
     * <p>Description:查询有效记录</p>
     * @param isWhere 是否按给定的条件查询
     * @return 获取到的实例的集合
     * @throws Exception
     */
    public ArrayList getAll(boolean isWhere) throws Exception{
        // Unpaged listing that, unlike the other reads, also resolves dictionary display names for
        // the base ids.
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.PARTNERID, a.APCODE, a.APNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.APDESC, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE,b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID,b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z ";

        // 字典表中的名称
        sql = sql + ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,"
                  + "d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,"
                  + "d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME ";

        sql = sql + " FROM BIZ_PARTNER_AP a ";
        sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";

        // LEFT joins keep a partner whose id has no dictionary entry, giving a null name instead
        // of dropping the row; to_char turns the numeric id into text to compare with LISTVALUE,
        // so COUNTRYID 5 matches LISTVALUE '5' under LISTKEY COMMON_COUNTRY.
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(b.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(b.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";

        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(b.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(b.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";

        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(b.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(b.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(b.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";

        // The helpers return empty strings when isWhere is false, so getAll(false) lists every
        // enabled joined row with no ORDER BY and in database order.
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug())logUtil.debug(sql);
            // Yields an empty list, not an exception, when nothing matches.
            List lResultSet= jdbcTemplate.queryForList(sql);
            for(int i=0;i<lResultSet.size();i++){
                Map mRow = (Map)lResultSet.get(i);
                Partner_AP info = new Partner_AP();

                info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
                info.setAPCODE(Util.NullToString((String) mRow.get("APCODE")));
                info.setAPNAME(Util.NullToString((String) mRow.get("APNAME")));
                info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
                info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
                info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
                info.setAPDESC(Util.NullToString((String) mRow.get("APDESC")));
                info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
                info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
                info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
                info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
                info.setREGFUND(Util.NullToString((String) mRow.get("REGFUND")));
                info.setINCOME(Util.NullToString((String) mRow.get("INCOME")));
                info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
                info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
                info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
                info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
                info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
                info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
                info.setFAX(Util.NullToString((String) mRow.get("FAX")));
                info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
                info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
                info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
                info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
                info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
                info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
                info.setTRAFFICINFO(Util.NullToString((String) mRow.get("TRAFFICINFO")));
                info.setBUS(Util.NullToString((String) mRow.get("BUS")));
                info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
                info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
                info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
                info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
                info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());

                Partner_Base base = new Partner_Base();
                base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
                base.setPARTCODE(Util.NullToString((String) mRow.get("PARTCODE")));
                base.setPARTNAME(Util.NullToString((String) mRow.get("PARTNAME")));
                base.setPARTENGNAME(Util.NullToString((String) mRow.get("PARTENGNAME")));
                base.setAREACODE(Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
                base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
                base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
                base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
                base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
                base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
                base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
                base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
                base.setSTARTDATE((Date) mRow.get("STARTDATE"));
                base.setENDDATE((Date) mRow.get("ENDDATE"));
                base.setLEVELID(Util.NullToBigDecimal((BigDecimal) mRow.get("LEVELID")).intValue());
                base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
                base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
                base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                base.setREMARK(Util.NullToString((String) mRow.get("REMARK_Z")));
                base.setREMARK1(Util.NullToString((String) mRow.get("REMARK1_Z")));
                base.setREMARK2(Util.NullToString((String) mRow.get("REMARK2_Z")));
                base.setREMARK3(Util.NullToString((String) mRow.get("REMARK3_Z")));
                base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
                // Display names come from the LEFT-joined dictionary aliases and are set only on
                // the base object.
                base.setTYPECODENAME(Util.NullToString((String) mRow.get("TYPECODENAME")));
                base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
                base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
                base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
                base.setAREACODENAME(Util.NullToString((String) mRow.get("AREACODENAME")));
                base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
                base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
                base.setSOURCENAME(Util.NullToString((String) mRow.get("SOURCENAME")));
                base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));

                info.setPartnerBase(base);
                alResult.add(info);
            }
            // One bean per result row, in the order the query returned them.
            return alResult;
        }catch(Exception e){
                  logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * <p>Description:查询有效记录的总数</p>
     * @return 记录总数
     * @throws Exception
     */
    public  int getAllCount(boolean isWhere) throws Exception{
        // Shares the join and getWhereSql clause of the paged getAll, so for the same bean state
        // the total matches the number of rows that method can page through.
        sql = " SELECT COUNT(a.PARTNERID) as TOTAL FROM BIZ_PARTNER_AP a ";
        sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
        // The 1=1 lets every filter from getWhereSql start uniformly with AND.
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug())logUtil.debug(sql);
            // queryForInt reads the single COUNT value; with no matching rows it is 0.
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        }catch(Exception e){
                  logUtil.error(sql);
                  throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * <p>Description:分页查询有效记录</p>
     * @param pageSize 每页条数
     * @param pageStart 起始位置
     * @return 获取到的实例的集合
     * @throws NavigateException
     */
    public  ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException{
        // The paged listing bypasses JdbcTemplate and walks a JDBC cursor so that it can skip
        // straight to pageStart.
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.PARTNERID, a.APCODE, a.APNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.APDESC, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z \t";
        sql = sql + " FROM BIZ_PARTNER_AP a ";
        sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
        sql = sql + " WHERE a.ENABLED = 1 ";

        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;
        try {
            conn = ds.getConnection();
            // A scrollable result set is required for the absolute() positioning below; a
            // forward-only one would reject it.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);
            //设置一次最多取出条数
            rs.setFetchSize(pageSize);
            // pageStart counts rows to skip: absolute(pageStart) sits on row pageStart, so next()
            // first reads row pageStart + 1; for pageSize 10 and pageStart 20 the page is rows 21
            // to 30, and a pageStart past the end leaves next() false and the list empty.
            if(pageStart>0){
                //设置当前游标
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            // A pageSize of 0 lifts the limit, so everything after pageStart is read.
            while((pageSize <= 0 || alResult.size() < pageSize) && rs.next()){
                Partner_AP info = new Partner_AP();

                // Unlike getAll(boolean), values come straight from the ResultSet: getInt and
                // getLong turn SQL NULL into 0, while strings and dates stay null instead of being
                // normalized through Util.
                info.setPARTNERID(rs.getLong("PARTNERID"));
                info.setAPCODE(rs.getString("APCODE"));
                info.setAPNAME(rs.getString("APNAME"));
                info.setENGNAME(rs.getString("ENGNAME"));
                info.setREGCODE(rs.getString("REGCODE"));
                info.setREGADDRESS(rs.getString("REGADDRESS"));
                info.setAPDESC(rs.getString("APDESC"));
                info.setFARESCOPE(rs.getString("FARESCOPE"));
                info.setOPSCOPE(rs.getString("OPSCOPE"));
                info.setMANAGER(rs.getString("MANAGER"));
                info.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
                info.setREGFUND(rs.getString("REGFUND"));
                info.setINCOME(rs.getString("INCOME"));
                info.setBRAND(rs.getString("BRAND"));
                info.setISOID(rs.getInt("ISOID"));
                info.setCOMPDESC(rs.getString("COMPDESC"));
                info.setCOMPPIC(rs.getString("COMPPIC"));
                info.setPHONE(rs.getString("PHONE"));
                info.setMOBILE(rs.getString("MOBILE"));
                info.setFAX(rs.getString("FAX"));
                info.setEMAIL(rs.getString("EMAIL"));
                info.setADDRESS(rs.getString("ADDRESS"));
                info.setOICQ(rs.getString("OICQ"));
                info.setWEBURL(rs.getString("WEBURL"));
                info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
                info.setPOSTCODE(rs.getString("POSTCODE"));
                info.setTRAFFICINFO(rs.getString("TRAFFICINFO"));
                info.setBUS(rs.getString("BUS"));
                info.setREMARK(rs.getString("REMARK"));
                info.setREMARK1(rs.getString("REMARK1"));
                info.setREMARK2(rs.getString("REMARK2"));
                info.setREMARK3(rs.getString("REMARK3"));
                info.setFLAG1(rs.getInt("FLAG1"));


                // This object is filled from the row, but it only serves to carry ds into getBase
                // below; what gets attached is the object that call returns.
                Partner_Base base = new Partner_Base();
                base.setID(rs.getLong("ID"));
                base.setTYPEID(rs.getInt("TYPEID"));
                base.setAREACODE(rs.getInt("AREACODE"));

                base.setPARTCODE(rs.getString("PARTCODE"));
                base.setPARTNAME(rs.getString("PARTNAME"));
                base.setPARTENGNAME(rs.getString("PARTENGNAME"));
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
                base.setREMARK(rs.getString("REMARK_Z"));
                base.setREMARK1(rs.getString("REMARK1_Z"));
                base.setREMARK2(rs.getString("REMARK2_Z"));
                base.setREMARK3(rs.getString("REMARK3_Z"));
                base.setFLAG1(rs.getInt("FLAG1_Z"));


                base.setDs(ds);
                // base.getBase() is called once for every row in the page.
                info.setPartnerBase(base.getBase());
                alResult.add(info);
            }

        } catch (Exception e) {
          // Logs the SQL and rethrows; the finally block still releases the statement and
          // connection.
          logUtil.error(sql);
          throw new NavigateException(Util.getErrorMsg(e));
        }finally{
            try{
              // Closing the Statement also closes its ResultSet under JDBC rules, so rs needs no
              // separate close.
              if(stmt != null)stmt.close();
            } catch (Exception ex1) {
            }
            try {
              // Close failures are swallowed so they cannot mask the returned list or an exception
              // already in flight.
              if(conn != null){
                 conn.close();
                 conn = null;
              }
            }catch(Exception e){
            }
        }

        // Holds at most pageSize beans when pageSize is positive.
        return alResult;
    }


   /**
    * <p>Description:查询的SQL条件</p>
    * @return WhereSql条件
    */
    private  String  getWhereSql(boolean isWhere){
           // Builds AND clauses appended after "WHERE ... ENABLED = 1"; when isWhere is false it
           // returns an empty string.
           String subsql = "";
        if(isWhere){

		    // Each id filter applies only when non-zero, so 0 means "any" and there is no way to
		    // filter for id 0; for COUNTRYID 3 and APCODE "AB" the result is " AND b.COUNTRYID = 3
		    // AND a.APCODE like 'AB%' ".
		    if(getPartnerBase() != null){
		        if(getPartnerBase().getCOUNTRYID()!=0){
					subsql = subsql + " AND b.COUNTRYID = "+getPartnerBase().getCOUNTRYID()+" ";
		        }
                if(getPartnerBase().getPROVINCEID()!=0){
					subsql = subsql + " AND b.PROVINCEID ="+getPartnerBase().getPROVINCEID()+" ";
		        }
                if(getPartnerBase().getCITYID()!=0){
					subsql = subsql + " AND b.CITYID ="+getPartnerBase().getCITYID()+" ";
		        }
                if(getPartnerBase().getAREACODE()!=0){
					subsql = subsql + " AND b.AREACODE ="+getPartnerBase().getAREACODE()+" ";
		        }
                if(getPartnerBase().getTYPECODE()!=0){
					subsql = subsql + " AND b.TYPECODE ="+getPartnerBase().getTYPECODE()+" ";
		        }
                if(getPartnerBase().getSOURCEID()!=0){
					subsql = subsql + " AND b.SOURCEID ="+getPartnerBase().getSOURCEID()+" ";
		        }
		    }

            // 单引号转义，防止SQL注入
            if(this.APCODE!=null && !this.APCODE.equals("")){
				// A prefix match: single quotes are doubled so they stay literal, while % and _
				// typed by the caller still act as LIKE wildcards.
				subsql = subsql + " AND a.APCODE like '"+this.APCODE.replace("'", "''")+"%' ";
            }
            // A null or empty APNAME adds no condition, and the same holds for APCODE above.
            if(this.APNAME!=null && !this.APNAME.equals("")){
				subsql = subsql + " AND a.APNAME like '"+this.APNAME.replace("'", "''")+"%' ";
            }
        }
        return subsql;
    }

    /**
     * <p>Description:查询的排序SQL</p>
     * @return OrderSql排序条件
     */
     private  String  getOrderSql(boolean isWhere){
        // For alOrder ["a.APNAME", "b.CITYID DESC"] this yields "  ORDER BY  a.APNAME,  b.CITYID
        // DESC "; the substring call trims the final ", ".
        String subsql = "";
        if(isWhere){
            String strOrder = " ORDER BY ";
            for(int i=0;i<alOrder.size();i++){
                strOrder = strOrder + " "+alOrder.get(i)+", ";
            }
           if(alOrder.size()>0){
               strOrder = strOrder.substring(0,strOrder.length()-2);
               subsql = subsql + "  " + strOrder +" ";
           }else{
               // With an empty list, filtered queries fall back to newest-key-first ordering on
               // PARTNERID.
               subsql = subsql + "  " + strOrder +" a.PARTNERID DESC ";
           }
        }
        return subsql;
     }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    public String getAPCODE() {
        return APCODE;
    }

    public void setAPCODE(String apcode) {
        this.APCODE = apcode;
    }

    public String getAPDESC() {
        return APDESC;
    }

    public void setAPDESC(String apdesc) {
        this.APDESC = apdesc;
    }

    public String getAPNAME() {
        return APNAME;
    }

    public void setAPNAME(String apname) {
        this.APNAME = apname;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String brand) {
        this.BRAND = brand;
    }

    public String getBUS() {
        return BUS;
    }

    public void setBUS(String bus) {
        this.BUS = bus;
    }

    public int getCOMPLEVEL() {
        return COMPLEVEL;
    }

    public void setCOMPLEVEL(int complevel) {
        this.COMPLEVEL = complevel;
    }

    public String getCOMPPIC() {
        return COMPPIC;
    }

    public void setCOMPPIC(String comppic) {
        this.COMPPIC = comppic;
    }

    /**
     * Read before every statement is executed to decide whether the SQL gets logged.
     */
    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String email) {
        this.EMAIL = email;
    }

    /**
     * No query in this class fills this field, and add and update never write it; only delete
     * changes the column, setting it to 0 directly.
     */
    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int enabled) {
        this.ENABLED = enabled;
    }

    public String getENGNAME() {
        return ENGNAME;
    }

    public void setENGNAME(String engname) {
        this.ENGNAME = engname;
    }

    public String getFARESCOPE() {
        return FARESCOPE;
    }

    public void setFARESCOPE(String farescope) {
        this.FARESCOPE = farescope;
    }

    public String getFAX() {
        return FAX;
    }

    public void setFAX(String fax) {
        this.FAX = fax;
    }

    public int getFLAG1() {
        return FLAG1;
    }

    public void setFLAG1(int flag1) {
        this.FLAG1 = flag1;
    }

    public Date getFOUNDDATE() {
        return FOUNDDATE;
    }

    public void setFOUNDDATE(Date founddate) {
        this.FOUNDDATE = founddate;
    }

    public int getISOID() {
        return ISOID;
    }

    public void setISOID(int isoid) {
        this.ISOID = isoid;
    }

    public String getMANAGER() {
        return MANAGER;
    }

    public void setMANAGER(String manager) {
        this.MANAGER = manager;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String mobile) {
        this.MOBILE = mobile;
    }

    public String getOICQ() {
        return OICQ;
    }

    public void setOICQ(String oicq) {
        this.OICQ = oicq;
    }

    public String getOPSCOPE() {
        return OPSCOPE;
    }

    public void setOPSCOPE(String opscope) {
        this.OPSCOPE = opscope;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String phone) {
        this.PHONE = phone;
    }

    public String getPOSTCODE() {
        return POSTCODE;
    }

    public void setPOSTCODE(String postcode) {
        this.POSTCODE = postcode;
    }

    public String getREGADDRESS() {
        return REGADDRESS;
    }

    public void setREGADDRESS(String regaddress) {
        this.REGADDRESS = regaddress;
    }

    public String getREGCODE() {
        return REGCODE;
    }

    public void setREGCODE(String regcode) {
        this.REGCODE = regcode;
    }

    public String getINCOME() {
        return INCOME;
    }

    public void setINCOME(String income) {
        this.INCOME = income;
    }

    public String getREGFUND() {
        return REGFUND;
    }

    public void setREGFUND(String regfund) {
        this.REGFUND = regfund;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String remark) {
        this.REMARK = remark;
    }

    public String getREMARK1() {
        return REMARK1;
    }

    public void setREMARK1(String remark1) {
        this.REMARK1 = remark1;
    }

    public String getREMARK2() {
        return REMARK2;
    }

    public void setREMARK2(String remark2) {
        this.REMARK2 = remark2;
    }

    public String getREMARK3() {
        return REMARK3;
    }

    public void setREMARK3(String remark3) {
        this.REMARK3 = remark3;
    }

    public String getTRAFFICINFO() {
        return TRAFFICINFO;
    }

    public void setTRAFFICINFO(String trafficinfo) {
        this.TRAFFICINFO = trafficinfo;
    }

    public String getWEBURL() {
        return WEBURL;
    }

    public void setWEBURL(String weburl) {
        this.WEBURL = weburl;
    }

    public String getCOMPDESC() {
        return COMPDESC;
    }
    public void setCOMPDESC(String compdesc) {
        this.COMPDESC = compdesc;
    }

  /**
   * Read by getWhereSql for filter ids and by isExistedLogic; read methods replace it on the beans
   * they return.
   */
  public Partner_Base getPartnerBase() {
    return partnerBase;
  }
  public void setPartnerBase(Partner_Base partnerBase) {
    this.partnerBase = partnerBase;
  }

  /**
   * A manual end-to-end run against a live database: DBConnEX is passed to setDs, so it is a
   * DataSource. The run adds key 1, reads it back, checks existence, updates it, adds keys 2 and
   * 3, checks list and count, and then soft-deletes. The joined reads need BIZ_PARTNER_BASE rows
   * with IDs 1 to 3, or getBase throws.
   */
  public static void testUnit(String[] avgs) throws Exception{
      DBConnEX ds = new DBConnEX();

      Partner_AP unit = new Partner_AP();
      unit.setDs(ds);
      unit.setDebug(true);

      //给一组数据，添加
      unit.setPARTNERID(1L);
      unit.setAPCODE("000");
      unit.setAPNAME("name");
      unit.setENGNAME("eng");
      unit.setREGCODE("111");
      unit.setREGADDRESS("regaddress");
      unit.setAPDESC("desc");
      unit.setFARESCOPE("scope");
      unit.setOPSCOPE("opscope");
      unit.setMANAGER("manager");
      unit.setCOMPLEVEL(1);
      unit.setREGFUND("1");
      unit.setINCOME("1");
      unit.setBRAND("brand");
      unit.setISOID(1);
      unit.setCOMPDESC("cdesc");
      unit.setCOMPPIC("pic");
      unit.setPHONE("138");
      unit.setMOBILE("138");
      unit.setFAX("138");
      unit.setEMAIL("123@123");
      unit.setADDRESS("address");
      unit.setOICQ("30");
      unit.setWEBURL("http://");
      unit.setFOUNDDATE(new Date());
      unit.setPOSTCODE("000");
      unit.setTRAFFICINFO("info");
      unit.setBUS("bus");
      unit.setREMARK("1");
      // Inserts the row with key 1, using the values set above.
      unit.add();
      logUtil.debug("成功结束测试add方法");

      //使用相同的数据，查询
      if (unit.getBase() != null)
          logUtil.debug("成功结束测试getBase方法");

      else
        logUtil.debug("失败结束测试getBase方法");

      //使用相同的数据，判断该条记录是否存在
      unit.isExisted();

      logUtil.debug("成功结束测试isExisted方法");
      //改变数据，更新
      unit.setAPNAME("name2");
      // Rewrites every column of key 1 from the bean, with only APNAME changed.
      unit.update();
      logUtil.debug("成功结束测试update方法");

      // Only the key changes, so rows 2 and 3 are inserted with APNAME already "name2".
      unit.setPARTNERID(2L);
      unit.add();
      unit.setPARTNERID(3L);
      unit.add();
     // The size checks of 3 hold only if no other enabled joined rows exist; a mismatch just skips
     // the log line rather than failing.
     if(unit.getAll(false).size()==3)
         logUtil.debug("getAll(false)查询结果正确");
     if(unit.getAllCount(false)==3)
         logUtil.debug("getAllCount(false)查询结果正确");
      logUtil.debug("成功结束测试查询方法");
      //删除数据
      unit.delete();
      logUtil.debug("成功结束测试删除方法");
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, which lets it be called from the
   * static field initializer above without a throws clause.
   */
  static  Class classForName(String className) {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
