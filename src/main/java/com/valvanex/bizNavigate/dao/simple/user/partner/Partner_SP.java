/*
 * Reads and writes partner rows in BIZ_PARTNER_SP, with one mutable instance serving as row
 * values, query criteria and executor at once. Every database method needs setDs to have been
 * called first, and the single-row methods also need PARTNERID. Each method rebuilds the shared
 * sql string by concatenation and runs it through a JdbcTemplate created for that call, or through
 * raw JDBC in the paged getAll. Reads keep only rows with ENABLED = 1 and inner-join
 * BIZ_PARTNER_BASE on PARTNERID = ID, so each result carries a nested Partner_Base. delete only
 * clears ENABLED. Filters come from partnerBase ids plus SPCODE/SPNAME prefixes, and ordering
 * comes from alOrder.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;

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
 * The same class is both the value object returned by reads and the object that issues the SQL, so
 * each result row is a new Partner_Base-linked Partner_SP whose own ds is not set.
 */
public class Partner_SP{
  /**
   * Cache for this class's Class object, filled lazily by the logger initializer below; it is null
   * when class initialization reaches that line.
   */
  static Class partnerSPClass;

  /**
   * The ternary assigns partnerSPClass on first evaluation, so the class is looked up by its
   * literal name once; if that string stops matching the real class name, static initialization
   * fails with NoClassDefFoundError from classForName.
   */
  private static LogUtil logUtil = LogUtil.getInstance(partnerSPClass==null?(partnerSPClass=classForName("com.valvanex.bizNavigate.dao.simple.user.partner.Partner_SP")):partnerSPClass);

  /**
   * Null until setDs is called; with it unset, the paged getAll fails on ds.getConnection() with a
   * NullPointerException that is rethrown as NavigateException.
   */
  private DataSource ds = null;

  private ArrayList alArea = new ArrayList();

  /**
   * Raw ORDER BY fragments, joined with commas by getOrderSql in list order; e.g. ["a.SPNAME",
   * "a.PARTNERID DESC"] sorts by name and then by id, and an empty list falls back to a.PARTNERID
   * DESC.
   */
  private ArrayList alOrder = new ArrayList();

  /**
   * Every database method reassigns this before appending, so it holds only the text of the latest
   * call, which is what the error logs print.
   */
  private String sql = "";

  /**
   * When true, every database method except the paged getAll logs its SQL before running it.
   */
  private boolean debug = false;

  /**
   * Holds the joined BIZ_PARTNER_BASE values on instances returned by reads; on a criteria
   * instance its nonzero ids become filters in getWhereSql, and isExistedLogic dereferences it
   * without a null check.
   */
  private Partner_Base partnerBase;

  /**
   * Key matched against BIZ_PARTNER_BASE.ID in every read; add inserts it as given, and update,
   * delete, getBase and isExisted select by it.
   */
  private long PARTNERID;
  private String SPCODE;
  private String SPNAME;
  private String ENGNAME;
  private String REGCODE;
  private String REGADDRESS;
  private String FARESCOPE;
  private String OPSCOPE;
  private String MANAGER;
  private int COMPLEVEL;
  private String REGFUND;
  private String INCOME;
  private String BRAND;
  private int ISOID;
  private String COMPDESC;
  private String COMPPIC;
  private String PHONE;
  private String MOBILE;
  private String FAX;
  private String EMAIL;
  private String ADDRESS;
  private String OICQ;
  private String WEBURL;
  /**
   * Written through to_date with mask yyyy-mm-dd, so the text from Util.formatDate with style 0
   * has to match that mask, and any time of day is not part of what is stored.
   */
  private Date FOUNDDATE;
  private String POSTCODE;
  private String TRAFFICINFO;
  private String BUS;
  private String REMARK;
  private String REMARK1;
  private String REMARK2;
  private String REMARK3;
  /**
   * Neither add nor update writes this column, so after an insert its value comes from the table
   * definition; delete sets it to 0 and every read requires 1.
   */
  private int ENABLED;
  private int FLAG1;

  private String COMPLEVELNAME;
  private String ISONAME;

  /**
   * Reads create a fresh instance per row with this constructor, so those instances start with
   * debug false, no ds and empty alArea/alOrder.
   */
  public Partner_SP() {
  }

  public ArrayList getAlArea()
  {
    return alArea;
  }
  public void setAlArea(ArrayList alArea) {
    this.alArea = alArea;
  }

  public ArrayList getAlOrder()
  {
    return alOrder;
  }
  public void setAlOrder(ArrayList alOrder) {
    this.alOrder = alOrder;
  }

  public DataSource getDs()
  {
    return ds;
  }
  public void setDs(DataSource ds) {
    this.ds = ds;
  }

  public long getPARTNERID()
  {
    return PARTNERID;
  }
  public void setPARTNERID(long partnerid) {
    PARTNERID = partnerid;
  }

  /**
   * Inserts only the BIZ_PARTNER_SP row; reads inner-join BIZ_PARTNER_BASE, so the new row is
   * invisible to getBase and getAll until a base row with ID = PARTNERID exists. NavigateException
   * escapes without a throws clause, which means it is unchecked.
   */
  public void add()
  {
    // The 32 column names here must stay in the same order as the 32 values appended below; adding
    // a column means editing both lists at the same position.
    sql = "INSERT INTO BIZ_PARTNER_SP(PARTNERID, SPCODE, SPNAME, ENGNAME, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER, COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC, COMPPIC, PHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO, BUS, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";
    sql += " VALUES(";
    // Numeric fields (PARTNERID, COMPLEVEL, ISOID, FLAG1) go in unquoted, while string fields are
    // passed through Util.filter and wrapped in single quotes.
    sql += PARTNERID + ", ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(SPCODE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(SPNAME) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(ENGNAME) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REGCODE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REGADDRESS) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(FARESCOPE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(OPSCOPE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(MANAGER) + "', ";
    sql += COMPLEVEL + ", ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REGFUND) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(INCOME) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(BRAND) + "', ";
    sql += ISOID + ", ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(COMPDESC) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(COMPPIC) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(PHONE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(MOBILE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(FAX) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(EMAIL) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(ADDRESS) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(OICQ) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(WEBURL) + "', ";
    sql += "to_date('"+com.valvanex.bizNavigate.util.Util.formatDate(FOUNDDATE,0)+"','yyyy-mm-dd'), ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(POSTCODE) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(TRAFFICINFO) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(BUS) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REMARK) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REMARK1) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REMARK2) + "', ";
      sql += "'" + com.valvanex.bizNavigate.util.Util.filter(REMARK3) + "', ";
    // FLAG1 is the last value, so it carries no trailing comma before the closing parenthesis.
    sql += FLAG1 + " ";
    sql += ") ";
    try {
      // A new template is built per call on the current ds, so a ds swapped through setDs applies
      // to the next call.
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);
      jdbcTemplate.update(sql);
    }
    catch (Exception e) {
      // Any failure, including a duplicate key, is logged with the SQL and the exception, then
      // rethrown as NavigateException carrying Util.getErrorMsg's text.
      logUtil.error(sql, e);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }

  /**
   * Overwrites every column that add writes except PARTNERID, for the row with this PARTNERID.
   * There is no ENABLED condition, so disabled rows are rewritten too, and the affected-row count
   * from update is ignored, so a missing row raises no error.
   */
  public void update()
  {
    sql = " UPDATE BIZ_PARTNER_SP SET ";
        sql += "SPCODE='" + com.valvanex.bizNavigate.util.Util.filter(SPCODE) + "', ";
        sql += "SPNAME='" + com.valvanex.bizNavigate.util.Util.filter(SPNAME) + "', ";
        sql += "ENGNAME='" + com.valvanex.bizNavigate.util.Util.filter(ENGNAME) + "', ";
        sql += "REGCODE='" + com.valvanex.bizNavigate.util.Util.filter(REGCODE) + "', ";
        sql += "REGADDRESS='" + com.valvanex.bizNavigate.util.Util.filter(REGADDRESS) + "', ";
        sql += "FARESCOPE='" + com.valvanex.bizNavigate.util.Util.filter(FARESCOPE) + "', ";
        sql += "OPSCOPE='" + com.valvanex.bizNavigate.util.Util.filter(OPSCOPE) + "', ";
        sql += "MANAGER='" + com.valvanex.bizNavigate.util.Util.filter(MANAGER) + "', ";
      sql += "COMPLEVEL=" + COMPLEVEL + ", ";
        sql += "REGFUND='" + com.valvanex.bizNavigate.util.Util.filter(REGFUND) + "', ";
        sql += "INCOME='" + com.valvanex.bizNavigate.util.Util.filter(INCOME) + "', ";
        sql += "BRAND='" + com.valvanex.bizNavigate.util.Util.filter(BRAND) + "', ";
      sql += "ISOID=" + ISOID + ", ";
        sql += "COMPDESC='" + com.valvanex.bizNavigate.util.Util.filter(COMPDESC) + "', ";
        sql += "COMPPIC='" + com.valvanex.bizNavigate.util.Util.filter(COMPPIC) + "', ";
        sql += "PHONE='" + com.valvanex.bizNavigate.util.Util.filter(PHONE) + "', ";
        sql += "MOBILE='" + com.valvanex.bizNavigate.util.Util.filter(MOBILE) + "', ";
        sql += "FAX='" + com.valvanex.bizNavigate.util.Util.filter(FAX) + "', ";
        sql += "EMAIL='" + com.valvanex.bizNavigate.util.Util.filter(EMAIL) + "', ";
        sql += "ADDRESS='" + com.valvanex.bizNavigate.util.Util.filter(ADDRESS) + "', ";
        sql += "OICQ='" + com.valvanex.bizNavigate.util.Util.filter(OICQ) + "', ";
        sql += "WEBURL='" + com.valvanex.bizNavigate.util.Util.filter(WEBURL) + "', ";
      sql += "FOUNDDATE=to_date('"+com.valvanex.bizNavigate.util.Util.formatDate(FOUNDDATE,0)+"','yyyy-mm-dd'), ";
        sql += "POSTCODE='" + com.valvanex.bizNavigate.util.Util.filter(POSTCODE) + "', ";
        sql += "TRAFFICINFO='" + com.valvanex.bizNavigate.util.Util.filter(TRAFFICINFO) + "', ";
        sql += "BUS='" + com.valvanex.bizNavigate.util.Util.filter(BUS) + "', ";
        sql += "REMARK='" + com.valvanex.bizNavigate.util.Util.filter(REMARK) + "', ";
        sql += "REMARK1='" + com.valvanex.bizNavigate.util.Util.filter(REMARK1) + "', ";
        sql += "REMARK2='" + com.valvanex.bizNavigate.util.Util.filter(REMARK2) + "', ";
        sql += "REMARK3='" + com.valvanex.bizNavigate.util.Util.filter(REMARK3) + "', ";
      sql += "FLAG1=" + FLAG1 + " ";
    // The space before WHERE matters for the statement text, since the FLAG1 fragment above is the
    // last SET item.
    sql += " WHERE PARTNERID = " + PARTNERID;
    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);
      jdbcTemplate.update(sql);
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }

  /**
   * Logical delete: the row stays in the table with ENABLED = 0, which hides it from getBase,
   * isExisted, getAll and getAllCount; BIZ_PARTNER_BASE is not touched.
   */
  public void delete()
  {
    sql = " UPDATE BIZ_PARTNER_SP SET ";
    sql += " ENABLED = 0 ";
    sql += " WHERE PARTNERID = " + PARTNERID;
    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);
      jdbcTemplate.update(sql);
    }
    catch (Exception e) {
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }

  /**
   * Returns a new instance built from the database rather than filling this one; only PARTNERID,
   * ds and debug of this instance are used.
   */
  public Partner_SP getBase() throws Exception
  {
    // The b.REMARK…FLAG1 columns are aliased with a _Z suffix because a has columns of the same
    // names, and the row map below is keyed by column label.
    sql = " SELECT a.PARTNERID, a.SPCODE, a.SPNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE,b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID,b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
    sql += " FROM BIZ_PARTNER_SP a ";
    sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
    sql += " WHERE a.ENABLED = 1 ";

    sql += " AND a.PARTNERID = " + PARTNERID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);

      // queryForMap needs exactly one row; zero rows (no such id, disabled, or no base row) or
      // several rows throw IncorrectResultSizeDataAccessException, which the catch below turns
      // into NavigateException, so this method never returns null.
      Map mRow = jdbcTemplate.queryForMap(sql);

      Partner_SP info = new Partner_SP();
      // The casts assume the driver returns numeric columns as BigDecimal; any other Number type
      // causes a ClassCastException, which is caught and rethrown as NavigateException.
      info.setPARTNERID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
      info.setSPCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("SPCODE")));
      info.setSPNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("SPNAME")));
      info.setENGNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("ENGNAME")));
      info.setREGCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGCODE")));
      info.setREGADDRESS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGADDRESS")));
      info.setFARESCOPE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("FARESCOPE")));
      info.setOPSCOPE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("OPSCOPE")));
      info.setMANAGER(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("MANAGER")));
      info.setCOMPLEVEL(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COMPLEVEL")).intValue());
      info.setREGFUND(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGFUND")));
      info.setINCOME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("INCOME")));
      info.setBRAND(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("BRAND")));
      info.setISOID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("ISOID")).intValue());
      info.setCOMPDESC(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COMPDESC")));
      info.setCOMPPIC(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COMPPIC")));
      info.setPHONE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("PHONE")));
      info.setMOBILE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("MOBILE")));
      info.setFAX(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("FAX")));
      info.setEMAIL(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("EMAIL")));
      info.setADDRESS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("ADDRESS")));
      info.setOICQ(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("OICQ")));
      info.setWEBURL(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("WEBURL")));
      // Dates are cast directly with no null conversion, so a NULL FOUNDDATE stays null here.
      info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
      info.setPOSTCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("POSTCODE")));
      info.setTRAFFICINFO(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("TRAFFICINFO")));
      info.setBUS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("BUS")));
      info.setREMARK(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK")));
      info.setREMARK1(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK1")));
      info.setREMARK2(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK2")));
      info.setREMARK3(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK3")));
      info.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());

      // This Partner_Base gets only the joined values; its ds is not set and its dictionary name
      // fields are left empty, because this query does not select them.
      Partner_Base base=new Partner_Base();
      base.setID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
      base.setTYPEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
      base.setPARTCODE(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTCODE")));
      base.setPARTNAME(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTNAME")));
      base.setPARTENGNAME(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTENGNAME")));
      base.setAREACODE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
      base.setCOUNTRYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
      base.setPROVINCEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
      base.setCITYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
      base.setCOUNTYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
      base.setDISTRICTID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
      base.setSOURCEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
      base.setTYPECODE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
      base.setSTARTDATE((Date) mRow.get("STARTDATE"));
      base.setENDDATE((Date) mRow.get("ENDDATE"));
      base.setLEVELID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
      base.setCREDITLEVEL(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
      base.setSERVICEGRADE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
      base.setSTATUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
      base.setREMARK(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK_Z")));
      base.setREMARK1(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK1_Z")));
      base.setREMARK2(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK2_Z")));
      base.setREMARK3(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK3_Z")));
      base.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
      info.setPartnerBase(base);

      return info;
    }
    catch(Exception e){
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }

  /**
   * Returns true only when exactly one enabled row has this PARTNERID; both zero and several
   * matching rows give false, and any other database error becomes NavigateException.
   */
  public boolean isExisted() throws Exception
  {
    boolean result = true;

    sql = " SELECT a.PARTNERID ";
    sql += " FROM BIZ_PARTNER_SP a ";
    sql += " WHERE a.ENABLED = 1 ";

    sql += " AND a.PARTNERID = " + PARTNERID;

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);

      try
      {
        // The returned row is discarded; only whether queryForMap throws on result size matters.
        jdbcTemplate.queryForMap(sql);
      } catch (IncorrectResultSizeDataAccessException rae)
      {
        result = false;
      }

      return result;

    }
    catch(Exception e){
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }


  /**
   * Delegates a code-based existence check to partnerBase, passing this instance's ds and SPCODE;
   * partnerBase must be set first or a NullPointerException escapes uncaught.
   */
  public boolean isExistedLogic() throws Exception
  {
    boolean result = true;

    getPartnerBase().setDs(ds); //设置数据源
    result = getPartnerBase().isExistedByCode(SPCODE);
    return  result;
  }


  /**
   * Loads every matching enabled row into a new list, with human-readable names from the
   * dictionary table. With isWhere false, no filters and no ORDER BY are added, so row order is
   * whatever the database returns.
   */
  public ArrayList getAll(boolean isWhere) throws Exception
  {
    ArrayList alResult = new ArrayList();

    sql = " SELECT a.PARTNERID, a.SPCODE, a.SPNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
    // Each name column comes from a separately aliased copy of BIZ_SYS_DD, so the nine lookups
    // below do not clash.
    sql += ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME ";
    sql += " FROM BIZ_PARTNER_SP a ";
    sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";

    // LEFT OUTER joins keep a partner whose id has no dictionary entry, giving a null name
    // instead. to_char turns the numeric id into text to compare with LISTVALUE, and LISTKEY picks
    // the list; e.g. COUNTRYID 3 matches LISTVALUE '3' under COMMON_COUNTRY.
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(b.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(b.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(b.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(b.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(b.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(b.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
    sql += " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(b.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";


    // This condition must come before getWhereSql's output, because every filter fragment starts
    // with AND.
    sql += " WHERE a.ENABLED = 1 ";

    sql += getWhereSql(isWhere);

    sql += getOrderSql(isWhere);

    try {

      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);

      // One map per row; an empty result gives an empty list, so the method returns an empty
      // ArrayList rather than null.
      List lResultSet = jdbcTemplate.queryForList(sql);
      for (int i = 0; i < lResultSet.size(); i++) {

        Map mRow = (Map)lResultSet.get(i);

        Partner_SP info = new Partner_SP();
        info.setPARTNERID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("PARTNERID")).longValue());
        info.setSPCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("SPCODE")));
        info.setSPNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("SPNAME")));
        info.setENGNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("ENGNAME")));
        info.setREGCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGCODE")));
        info.setREGADDRESS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGADDRESS")));
        info.setFARESCOPE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("FARESCOPE")));
        info.setOPSCOPE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("OPSCOPE")));
        info.setMANAGER(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("MANAGER")));
        info.setCOMPLEVEL(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COMPLEVEL")).intValue());
        info.setREGFUND(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REGFUND")));
        info.setINCOME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("INCOME")));
        info.setBRAND(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("BRAND")));
        info.setISOID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("ISOID")).intValue());
        info.setCOMPDESC(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COMPDESC")));
        info.setCOMPPIC(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COMPPIC")));
        info.setPHONE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("PHONE")));
        info.setMOBILE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("MOBILE")));
        info.setFAX(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("FAX")));
        info.setEMAIL(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("EMAIL")));
        info.setADDRESS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("ADDRESS")));
        info.setOICQ(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("OICQ")));
        info.setWEBURL(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("WEBURL")));
        info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
        info.setPOSTCODE(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("POSTCODE")));
        info.setTRAFFICINFO(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("TRAFFICINFO")));
        info.setBUS(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("BUS")));
        info.setREMARK(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK")));
        info.setREMARK1(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK1")));
        info.setREMARK2(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK2")));
        info.setREMARK3(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("REMARK3")));
        info.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue());
  //关联用户信息表
        Partner_Base base=new Partner_Base();
        base.setID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
        base.setTYPEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("TYPEID")).intValue());
        base.setPARTCODE(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTCODE")));
        base.setPARTNAME(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTNAME")));
        base.setPARTENGNAME(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("PARTENGNAME")));
        base.setAREACODE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("AREACODE")).intValue());
        base.setCOUNTRYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
        base.setPROVINCEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
        base.setCITYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
        base.setCOUNTYID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
        base.setDISTRICTID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
        base.setSOURCEID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
        base.setTYPECODE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
        base.setSTARTDATE((Date) mRow.get("STARTDATE"));
        base.setENDDATE((Date) mRow.get("ENDDATE"));
        base.setLEVELID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
        base.setCREDITLEVEL(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("CREDITLEVEL")).intValue());
        base.setSERVICEGRADE(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("SERVICEGRADE")).intValue());
        base.setSTATUSID(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
        base.setREMARK(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK_Z")));
        base.setREMARK1(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK1_Z")));
        base.setREMARK2(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK2_Z")));
        base.setREMARK3(com.valvanex.bizNavigate.util.Util.NullToString((String) mRow.get("REMARK3_Z")));
        base.setFLAG1(com.valvanex.bizNavigate.util.Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());

        // The dictionary names are set only by this method; getBase fills none of them.
        base.setTYPECODENAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("TYPECODENAME")));
        base.setCOUNTRYNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COUNTRYNAME")));
        base.setPROVINCENAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("PROVINCENAME")));
        base.setCITYNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("CITYNAME")));
        base.setAREACODENAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("AREACODENAME")));
        base.setCOUNTYNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("COUNTYNAME")));
        base.setDISTRICTNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("DISTRICTNAME")));
        base.setSOURCENAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("SOURCENAME")));
        base.setSTATUSNAME(com.valvanex.bizNavigate.util.Util.NullToString((String)mRow.get("STATUSNAME")));

        info.setPartnerBase(base);
        alResult.add(info);

      }
      return alResult;
    }
    catch(Exception e){
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }

  /**
   * Counts rows with the same join and filters as getAll but without dictionary joins or ordering,
   * to give the total that goes with a page from the paged getAll; WHERE 1=1 lets both conditions
   * that follow start with AND.
   */
  public int getAllCount(boolean isWhere) throws Exception
  {
    sql = " SELECT COUNT(a.PARTNERID) as TOTAL FROM BIZ_PARTNER_SP a ";
    sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
    sql += " WHERE 1=1 ";
    sql += " AND a.ENABLED = 1  ";

    sql += getWhereSql(isWhere);

    try {
      JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
      if(isDebug())
       logUtil.debug(sql);
      int TOTAL = jdbcTemplate.queryForInt(sql);
      return TOTAL;
    }
    catch(Exception e){
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
  }


  /**
   * Pages through the result by row position: pageStart is the number of rows to skip and pageSize
   * the number to return, e.g. pageSize 10 and pageStart 20 give rows 21–30. A pageStart past the
   * end gives an empty list.
   */
  public  ArrayList getAll(boolean isWhere, int pageSize, int pageStart)  throws NavigateException
  {
    ArrayList alResult = new ArrayList();

    sql = " SELECT a.PARTNERID, a.SPCODE, a.SPNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z 	";
    sql += " FROM BIZ_PARTNER_SP a ";
    sql += " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";

    sql += " WHERE a.ENABLED = 1 ";

    sql += getWhereSql(isWhere);

    sql += getOrderSql(isWhere);

     Statement stmt=null;
    Connection conn=null;

    try {
       
      conn=ds.getConnection();
      // A scrollable result set is required for absolute() below; a forward-only one would throw
      // SQLException there.
      stmt=conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      ResultSet rs=stmt.executeQuery(sql);
      rs.setFetchSize(pageSize);
      if(pageStart>0) {
        rs.setFetchDirection(ResultSet.FETCH_FORWARD);
        // absolute(pageStart) puts the cursor on row pageStart, so the first next() in the loop
        // reads row pageStart + 1; with pageStart 0 or less the cursor stays before the first row.
        rs.absolute(pageStart);
      }
      // The size check runs before rs.next(), so the cursor does not advance past the last row of
      // the page; pageSize 0 reads every remaining row.
      while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {

        Partner_SP info = new Partner_SP();
        // Unlike the map-based reads, plain JDBC getters are used here: getString gives null for
        // SQL NULL, while getInt/getLong give 0.
        info.setPARTNERID(rs.getLong("PARTNERID"));
        info.setSPCODE(rs.getString("SPCODE"));
        info.setSPNAME(rs.getString("SPNAME"));
        info.setENGNAME(rs.getString("ENGNAME"));
        info.setREGCODE(rs.getString("REGCODE"));
        info.setREGADDRESS(rs.getString("REGADDRESS"));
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
        // getDate returns a java.sql.Date, a subclass of java.util.Date, holding only the date
        // part.
        info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
        info.setPOSTCODE(rs.getString("POSTCODE"));
        info.setTRAFFICINFO(rs.getString("TRAFFICINFO"));
        info.setBUS(rs.getString("BUS"));
        info.setREMARK(rs.getString("REMARK"));
        info.setREMARK1(rs.getString("REMARK1"));
        info.setREMARK2(rs.getString("REMARK2"));
        info.setREMARK3(rs.getString("REMARK3"));
        info.setFLAG1(rs.getInt("FLAG1"));

        Partner_Base base=new Partner_Base();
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

        // The object stored on the result is whatever base.getBase() returns, not base itself, so
        // the values set above reach the result only through that call; it runs one extra query
        // per row.
        base.setDs(ds);
        info.setPartnerBase(base.getBase());
        alResult.add(info);

      }
    }
    catch(Exception e){
      logUtil.error(sql);
      throw new NavigateException(com.valvanex.bizNavigate.util.Util.getErrorMsg(e));
    }
    finally {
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
      }
      catch (Exception ex) {
      }
    }
    return alResult;
  }

  //Where 依据前台条件加显示的各个字段查询设定
  private String getWhereSql(boolean isWhere)
  {
    // Builds AND fragments from this instance's criteria; with isWhere false it returns an empty
    // string. Each partnerBase id that is nonzero adds an equality and 0 means no filter; e.g.
    // COUNTRYID 3 with CITYID 0 adds only " AND b.COUNTRYID = 3 ". With partnerBase null, only the
    // SPCODE/SPNAME filters can apply.
    String subsql = "";

    if(isWhere){
      if(getPartnerBase() != null)
      {
        if(getPartnerBase().getCOUNTRYID() != 0)
        subsql += " AND b.COUNTRYID = " + getPartnerBase().getCOUNTRYID() +" ";

       if(getPartnerBase().getPROVINCEID() != 0)
        subsql += " AND b.PROVINCEID =" + getPartnerBase().getPROVINCEID() +" ";

       if(getPartnerBase().getCITYID() != 0)
        subsql += " AND b.CITYID =" + getPartnerBase().getCITYID() +" ";

       if(getPartnerBase().getAREACODE() != 0)
        subsql += " AND b.AREACODE =" + getPartnerBase().getAREACODE() +" ";

       if(getPartnerBase().getTYPECODE()!= 0)
        subsql += " AND b.TYPECODE =" + getPartnerBase().getTYPECODE() +" ";

       if(getPartnerBase().getSOURCEID() != 0)
        subsql += " AND b.SOURCEID =" + getPartnerBase().getSOURCEID() +" ";

      }
      // quotes are doubled so the values stay inside the SQL literal
      if((SPCODE != null) && !SPCODE.equals(""))
        subsql += " AND a.SPCODE like '" + SPCODE.replace("'", "''") + "%' ";
      // SPNAME is matched as a prefix like SPCODE; any % or _ in the value acts as a LIKE
      // wildcard.
      if((SPNAME != null) && !SPNAME.equals(""))
        subsql += " AND a.SPNAME like '" + SPNAME.replace("'", "''") + "%' ";

    }
    return subsql;
  }

  //Order by sql
  private String getOrderSql(boolean isWhere)
  {
    // With isWhere false, no ORDER BY is emitted at all; otherwise alOrder entries are written as
    // they are, each followed by ", ".
    String subsql = "";
    if(isWhere){
      String strOrder = " ORDER BY ";

      for (int i = 0; i < alOrder.size(); i++)
        strOrder += " " + alOrder.get(i) + ", ";

      if (alOrder.size() > 0)
      {
        // Drops the final ", "; e.g. ["a.SPNAME", "b.CITYID DESC"] gives " ORDER BY  a.SPNAME,
        // b.CITYID DESC".
        strOrder = strOrder.substring(0, strOrder.length() - 2);
        subsql += "  " + strOrder + " ";
      }
      else
        subsql += "  " + strOrder + " a.PARTNERID DESC ";

    }
    return subsql;
  }


  public String getADDRESS() {
    return ADDRESS;
  }

  public void setADDRESS(String address) {
    ADDRESS = address;
  }

  public String getBRAND() {
    return BRAND;
  }

  public void setBRAND(String brand) {
    BRAND = brand;
  }

  public String getBUS() {
    return BUS;
  }

  public void setBUS(String bus) {
    BUS = bus;
  }

  public String getCOMPDESC() {
    return COMPDESC;
  }

  public void setCOMPDESC(String compdesc) {
    COMPDESC = compdesc;
  }

  public int getCOMPLEVEL() {
    return COMPLEVEL;
  }

  public void setCOMPLEVEL(int complevel) {
    COMPLEVEL = complevel;
  }

  public String getCOMPPIC() {
    return COMPPIC;
  }

  public void setCOMPPIC(String comppic) {
    COMPPIC = comppic;
  }

  /**
   * Read before each statement in every database method except the paged getAll.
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
    EMAIL = email;
  }

  public int getENABLED() {
    return ENABLED;
  }

  public void setENABLED(int enabled) {
    ENABLED = enabled;
  }

  public String getENGNAME() {
    return ENGNAME;
  }

  public void setENGNAME(String engname) {
    ENGNAME = engname;
  }

  public String getFARESCOPE() {
    return FARESCOPE;
  }

  public void setFARESCOPE(String farescope) {
    FARESCOPE = farescope;
  }

  public String getFAX() {
    return FAX;
  }

  public void setFAX(String fax) {
    FAX = fax;
  }

  public int getFLAG1() {
    return FLAG1;
  }

  public void setFLAG1(int flag1) {
    FLAG1 = flag1;
  }

  public Date getFOUNDDATE() {
    return FOUNDDATE;
  }

  public void setFOUNDDATE(Date founddate) {
    FOUNDDATE = founddate;
  }

  public int getISOID() {
    return ISOID;
  }

  public void setISOID(int isoid) {
    ISOID = isoid;
  }

  public String getMANAGER() {
    return MANAGER;
  }

  public void setMANAGER(String manager) {
    MANAGER = manager;
  }

  public String getMOBILE() {
    return MOBILE;
  }

  public void setMOBILE(String mobile) {
    MOBILE = mobile;
  }

  public String getOICQ() {
    return OICQ;
  }

  public void setOICQ(String oicq) {
    OICQ = oicq;
  }

  public String getOPSCOPE() {
    return OPSCOPE;
  }

  public void setOPSCOPE(String opscope) {
    OPSCOPE = opscope;
  }

  public String getPHONE() {
    return PHONE;
  }

  public void setPHONE(String phone) {
    PHONE = phone;
  }

  public String getPOSTCODE() {
    return POSTCODE;
  }

  public void setPOSTCODE(String postcode) {
    POSTCODE = postcode;
  }

  public String getREGADDRESS() {
    return REGADDRESS;
  }

  public void setREGADDRESS(String regaddress) {
    REGADDRESS = regaddress;
  }

  public String getREGCODE() {
    return REGCODE;
  }

  public void setREGCODE(String regcode) {
    REGCODE = regcode;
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

  public String getSPCODE() {
    return SPCODE;
  }

  public void setSPCODE(String spcode) {
    SPCODE = spcode;
  }

  public String getSPNAME() {
    return SPNAME;
  }

  public void setSPNAME(String spname) {
    SPNAME = spname;
  }

  public String getINCOME() {
    return INCOME;
  }

  public void setINCOME(String income) {
    INCOME = income;
  }

  public String getREGFUND() {
    return REGFUND;
  }

  public void setREGFUND(String regfund) {
    REGFUND = regfund;
  }

  public String getTRAFFICINFO() {
    return TRAFFICINFO;
  }

  public void setTRAFFICINFO(String trafficinfo) {
    TRAFFICINFO = trafficinfo;
  }

  public String getWEBURL() {
    return WEBURL;
  }

  public void setWEBURL(String weburl) {
    WEBURL = weburl;
  }

  public static void testUnit(String avgs[]) throws Exception
  {
    // Runs the methods in sequence against a live database and only logs outcomes, with no
    // assertions; the count checks print only when ids 1–3 are the only enabled rows that have
    // matching BIZ_PARTNER_BASE rows.
    com.valvanex.bizNavigate.util.DBConnEX ds=new  com.valvanex.bizNavigate.util.DBConnEX(); //数据源
    Partner_SP unit = new Partner_SP();
    unit.setDs(ds);
    unit.setDebug(true);

    unit.setPARTNERID(1);
    unit.setSPCODE("000");
    unit.setSPNAME("name");
    unit.setENGNAME("eng");
    unit.setREGCODE("000");
    unit.setREGADDRESS("regaddress");
    unit.setFARESCOPE("scope");
    unit.setOPSCOPE("opscope");
    unit.setMANAGER("manager");
    unit.setCOMPLEVEL(1);
    unit.setREGFUND("1");
    unit.setINCOME("1");
    unit.setBRAND("brand");
    unit.setISOID(1);
    unit.setCOMPDESC("cdesc");
    unit.setPHONE("138");
    unit.setMOBILE("138");
    unit.setFAX("138");
    unit.setEMAIL("123@123");
    unit.setADDRESS("address");
    unit.setOICQ("30");
    unit.setWEBURL("http://");
    unit.setFOUNDDATE(new java.util.Date());
    unit.setPOSTCODE("000");
    unit.setTRAFFICINFO("info");
    unit.setBUS("bus");
    unit.setREMARK("1");

//add
    unit.add();
    logUtil.debug("成功结束测试add方法");

    // getBase inner-joins BIZ_PARTNER_BASE, so this step needs a base row with ID 1; otherwise the
    // exception from getBase ends the run.
    if(unit.getBase() != null)
    logUtil.debug("成功结束测试getBase方法");
    else
    logUtil.debug("失败结束测试getBase方法");

    unit.isExisted();
    logUtil.debug("成功结束测试isExisted方法");

    unit.setSPNAME("name2");
    unit.update();
    logUtil.debug("成功结束测试update方法");

    // The same field values, including SPCODE, are inserted again under ids 2 and 3.
    unit.setPARTNERID(2);
    unit.add();
    unit.setPARTNERID(3);
    unit.add();

    if(unit.getAll(false).size() == 3)
    logUtil.debug("getAll(false)查询结果正确");

    if(unit.getAllCount(false)==3)
    logUtil.debug("getAllCount(false)查询结果正确");
    logUtil.debug("成功结束测试查询方法");

    // Disables only PARTNERID 3, the last id set above; rows 1 and 2 stay enabled.
    unit.delete();
    logUtil.debug("成功结束测试删除方法");
  }

  /**
   * Read by getWhereSql for id filters and by isExistedLogic; may be null on an instance used only
   * for SPCODE/SPNAME filtering.
   */
  public Partner_Base getPartnerBase() {
    return partnerBase;
  }

  public void setPartnerBase(Partner_Base partnerBase) {
    this.partnerBase = partnerBase;
  }


  public String getCOMPLEVELNAME() {
        return COMPLEVELNAME;
    }

    public void setCOMPLEVELNAME(String complevelname) {
        COMPLEVELNAME = complevelname;
    }

    public String getISONAME() {
        return ISONAME;
    }

    public void setISONAME(String isoname) {
        ISONAME = isoname;
    }

  /**
   * Turns the checked ClassNotFoundException into an Error so this can be called from the static
   * field initializer, which cannot throw checked exceptions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
