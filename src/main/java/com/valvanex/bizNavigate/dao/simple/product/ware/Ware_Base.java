/*
 * Maps rows of the BIZ_WARE_BASE table to and from the fields of one object and runs the SQL for
 * them through a DataSource given to setDs. The write methods (add, update, delete) build
 * statement text from the current field values. The read methods load a row by ID, test whether an
 * ID or a name is taken, count rows, and list rows either whole or one page at a time. When
 * isWhere is true, listing and counting use this same instance's nonzero IDs and WARENAME as
 * filters and its alOrder list for sorting, so a caller sets these criteria first. Each statement
 * is built in the shared sql field and logged from there on failure, and each method rethrows
 * failures as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.ware;

import com.valvanex.bizNavigate.exception.NavigateException;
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
 * The class is both the row holder and its own data access object: lookups and listings return
 * fresh instances, while the instance they are called on supplies the DataSource, the ID or name
 * to look for, and the filters.
 */
public class Ware_Base {

	/**
	 * One logger is shared by all instances; catch blocks log only the failing SQL text, except
	 * add, which also passes the exception.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Ware_Base.class);
    /**
     * Must be set through setDs before any query method runs. The JdbcTemplate-based methods wrap
     * it in a new JdbcTemplate on every call, and the paged getAll asks it for a connection
     * directly.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Holds raw ORDER BY terms that getOrderSql pastes into the listing queries in list order; an
     * empty list falls back to highest ID first.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the statement text of the latest call; every method overwrites it before running, so
     * the catch block can log exactly what failed. Because it is an instance field, two threads
     * using one instance at the same time would overwrite each other's text.
     */
    private String sql = "";

    /**
     * Field ID
     */
    private long ID;
    /**
     * Field PDTID
     */
    private long PDTID;
    /**
     * Field PRICPATTID
     */
    private int PRICPATTID;
    /**
     * Field PDTMARKID
     */
    private long PDTMARKID;
    /**
     * Field WARENAME
     */
    private String WARENAME;
    /**
     * Field TYPEID
     */
    private int TYPEID;
    /**
     * Field WAREDESC
     */
    private String WAREDESC;
    /**
     * Field CREATORID
     */
    private long CREATORID;
    /**
     * Field CREATEDATE
     */
    private Date CREATEDATE;
    /**
     * Field ENABLEDATE
     */
    private Date ENABLEDATE;
    /**
     * Field DISABLEDATE
     */
    private Date DISABLEDATE;
    /**
     * Field WAREFEE
     */
    private double WAREFEE;
    /**
     * Field ORDERBY
     */
    private long ORDERBY;
    /**
     * Field STATUSID
     */
    private int STATUSID;
    /**
     * Field COUNTRYID
     */
    private int COUNTRYID;
    /**
     * Field PROVINCEID
     */
    private int PROVINCEID;
    /**
     * Field CITYID
     */
    private int CITYID;
    /**
     * Field COUNTYID
     */
    private int COUNTYID;
    /**
     * Field DISTRICTID
     */
    private int DISTRICTID;
    /**
     * Field REMARK
     */
    private String REMARK;
    /**
     * Field ENABLED
     */
    private int ENABLED;
    /**
     * Field FLAG1
     */
    private int FLAG1;
    /**
     * Field REMARK1
     */
    private String REMARK1;
    /**
     * Field REMARK2
     */
    private String REMARK2;
    /**
     * Field REMARK3
     */
    private String REMARK3;

    /**
     * These display names are not columns of BIZ_WARE_BASE: getAll(boolean) fills all of them
     * except USERNAME from its joins, getBase fills only PDTNAME, and the paged getAll leaves all
     * of them null.
     */
    private String PDTNAME;
    private String USERNAME;
    private String PRICPATTNAME;
    private String TYPENAME;
    private String STATUSNAME;
    private String COUNTRYNAME;
    private String DISTRICTNAME;
    private String PROVINCENAME;
    private String CITYNAME;
    private String COUNTYNAME;


    public DataSource getDs() {
        return ds;
    }

    /**
     * Stores the reference as given; the paged getAll closes only the connections it borrows from
     * it, never the DataSource itself.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * Reads the next value of the Oracle sequence BIZ_WARE_BASE_SEQ by selecting it from dual, so
     * each call uses up a number even if no row is ever inserted with it. Because add writes ID
     * exactly as held, a new ware is usually stored with setID(getIDSEQ()), then the other
     * setters, then add().
     */
    public long getIDSEQ() {
        sql = " select BIZ_WARE_BASE_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            long id = jdbcTemplate.queryForLong(sql);
            return id;
         }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Builds one INSERT whose values are the current fields: numbers are written bare, and text is
     * wrapped in single quotes after Util.filter. The CREATEDATE field is ignored in favour of the
     * database clock (sysdate). ENABLED is not in the column list, so its stored value is whatever
     * the table supplies for an omitted column.
     */
    public void add() {
        sql = "INSERT INTO BIZ_WARE_BASE(ID,PDTID,PRICPATTID,PDTMARKID,WARENAME,TYPEID,WAREDESC,CREATORID,CREATEDATE,ENABLEDATE,DISABLEDATE,WAREFEE,ORDERBY,STATUSID,COUNTRYID,PROVINCEID, CITYID, COUNTYID,DISTRICTID,REMARK,FLAG1,REMARK1,REMARK2,REMARK3 ) ";
        sql = sql + " VALUES(";
        sql = sql + ID + ", ";
        sql = sql + PDTID + ", ";
        sql = sql + PRICPATTID + ", ";
        sql = sql + PDTMARKID + ", ";
        sql = sql + "'" + Util.filter(WARENAME) + "', ";
        sql = sql + TYPEID + ", ";
        sql = sql + "'" + Util.filter(WAREDESC) + "', ";
        sql = sql + CREATORID + ", ";
        sql = sql + "sysdate, ";
        // Util.formatDate with style 0 must yield text that fits the 'yyyy-mm-dd' mask given to
        // to_date, otherwise Oracle rejects the statement and the call ends in NavigateException;
        // update uses the same pairing.
        sql = sql + "to_date('" + Util.formatDate(ENABLEDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "to_date('" + Util.formatDate(DISABLEDATE, 0) + "','yyyy-mm-dd'), ";
        // WAREFEE is a double, so Java's own string form goes into the SQL; large or tiny values
        // print in exponent form, such as 1.0E7, which Oracle also reads as a number.
        sql = sql + WAREFEE + ", ";
        sql = sql + ORDERBY + ", ";
        sql = sql + STATUSID + ", ";
        sql = sql + COUNTRYID + ", ";
        sql = sql + PROVINCEID + ", ";
        sql = sql + CITYID + ", ";
        sql = sql + COUNTYID + ", ";
        sql = sql + DISTRICTID + ", ";
        sql = sql + "'" + Util.filter(REMARK) + "', ";
        sql = sql + FLAG1 + ", ";
        sql = sql + "'" + Util.filter(REMARK1) + "', ";
        sql = sql + "'" + Util.filter(REMARK2) + "', ";
        sql = sql + "'" + Util.filter(REMARK3) +"'";
        sql = sql + ") ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            // The update count is discarded; only a thrown database error is reported, logged
            // together with the statement and rethrown as NavigateException.
            jdbcTemplate.update(sql);
        }
        catch (Exception e) {
            logUtil.error(sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
	}

    /**
     * Rewrites every editable column of the row whose ID matches the ID field, using the same
     * quoting and date format as add. If no row has that ID, the statement changes nothing and the
     * method still returns normally. ENABLED is left alone, so updating a deleted row does not
     * bring it back.
     */
    public void update() {
        sql = " UPDATE BIZ_WARE_BASE SET ";
        sql = sql + "PDTID=" + PDTID + ", ";
        sql = sql + "PRICPATTID=" + PRICPATTID + ", ";
        sql = sql + "PDTMARKID=" + PDTMARKID + ", ";
        sql = sql + "WARENAME='" + Util.filter(WARENAME) + "', ";
        sql = sql + "TYPEID=" + TYPEID + ", ";
        sql = sql + "WAREDESC='" + Util.filter(WAREDESC) + "', ";
        sql = sql + "CREATORID=" + CREATORID + ", ";
        // Assigning the column to itself keeps the creation time set by add, whatever the
        // CREATEDATE field holds.
        sql = sql + "CREATEDATE=CREATEDATE, ";
        sql = sql + "ENABLEDATE=to_date('" + Util.formatDate(ENABLEDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "DISABLEDATE=to_date('" + Util.formatDate(DISABLEDATE, 0) + "','yyyy-mm-dd'), ";
        sql = sql + "WAREFEE=" + WAREFEE + ", ";
        sql = sql + "ORDERBY=" + ORDERBY + ", ";
        sql = sql + "STATUSID=" + STATUSID + ", ";
        sql = sql + "COUNTRYID=" + COUNTRYID + ", ";
        sql = sql + "PROVINCEID=" + PROVINCEID + ", ";
        sql = sql + "CITYID=" + CITYID + ", ";
        sql = sql + "COUNTYID=" + COUNTYID + ", ";
        sql = sql + "DISTRICTID=" + DISTRICTID + ", ";
        sql = sql + "REMARK='" + Util.filter(REMARK) + "', ";
        sql = sql + "FLAG1=" + FLAG1 + ", ";
        sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
        sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
        sql = sql + "REMARK3='" + Util.filter(REMARK3) + "' ";
        sql = sql + " WHERE ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            jdbcTemplate.update(sql);
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Soft delete: the row stays in the table with ENABLED set to 0, and every read in this class
     * filters on ENABLED = 1, so the ware drops out of lookups, counts and lists. Calling it
     * twice, or with an unknown ID, changes nothing and raises no error.
     */
    public void delete() {
        sql = " UPDATE BIZ_WARE_BASE SET ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE ID = " + ID;
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            jdbcTemplate.update(sql);
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Loads the enabled row with the current ID, joined to BIZ_PROD_PRODUCT for its PDTNAME, into
     * a new instance. queryForMap demands exactly one row, so a missing or deleted ware, or one
     * whose PDTID has no product row, raises IncorrectResultSizeDataAccessException, which reaches
     * the caller as NavigateException rather than a null result.
     */
    public Ware_Base getBase() throws Exception {
        sql = " SELECT a.ID,a.PDTID,a.PRICPATTID,a.PDTMARKID,a.WARENAME,a.TYPEID,a.WAREDESC,a.CREATORID,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.WAREFEE,a.ORDERBY,a.STATUSID, a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
        sql = sql + ",b.PRODNAME as PDTNAME ";
        sql = sql + " FROM BIZ_WARE_BASE a ";
        sql = sql + " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            // Numeric columns are cast to BigDecimal, the type the Oracle driver returns for
            // NUMBER; a column arriving as another type would throw ClassCastException, which the
            // catch turns into NavigateException.
            Map mRow = jdbcTemplate.queryForMap(sql);
            Ware_Base ware_Base = new Ware_Base();
            // These assignments write the loaded values into this instance's own fields as well as
            // the new one. ORDERBY, STATUSID and the area IDs are set only on the returned
            // instance, so afterwards this object keeps its earlier values for those.
            ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
            PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
            PRICPATTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PRICPATTID")).intValue();
            PDTMARKID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTMARKID")).longValue();
            WARENAME = (String) mRow.get("WARENAME");
            TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
            WAREDESC = (String) mRow.get("WAREDESC");
            CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
            CREATEDATE = (Date) mRow.get("CREATEDATE");
            ENABLEDATE = (Date) mRow.get("ENABLEDATE");
            DISABLEDATE = (Date) mRow.get("DISABLEDATE");
            WAREFEE = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREFEE")).doubleValue();
            REMARK = (String) mRow.get("REMARK");
            FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
            REMARK1 = (String) mRow.get("REMARK1");
            REMARK2 = (String) mRow.get("REMARK2");
            REMARK3 = (String) mRow.get("REMARK3");  

            ware_Base.setID(ID);
            ware_Base.setPDTID(PDTID);
            ware_Base.setPRICPATTID(PRICPATTID);
            ware_Base.setPDTMARKID(PDTMARKID);
            ware_Base.setWARENAME(WARENAME);
            ware_Base.setTYPEID(TYPEID);
            ware_Base.setWAREDESC(WAREDESC);
            ware_Base.setCREATORID(CREATORID);
            ware_Base.setCREATEDATE(CREATEDATE);
            ware_Base.setENABLEDATE(ENABLEDATE);
            ware_Base.setDISABLEDATE(DISABLEDATE);
            ware_Base.setWAREFEE(WAREFEE);
            ware_Base.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
            ware_Base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            ware_Base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
            ware_Base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
            ware_Base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
            ware_Base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
            ware_Base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
            ware_Base.setREMARK(REMARK);
            ware_Base.setFLAG1(FLAG1);
            ware_Base.setREMARK1(REMARK1);
            ware_Base.setREMARK2(REMARK2);
            ware_Base.setREMARK3(REMARK3);
            // There are no dictionary joins here, so PDTNAME is the only name field filled on the
            // returned object.
            ware_Base.setPDTNAME(Util.NullToString((String) mRow.get("PDTNAME")));

            return ware_Base;
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Returns true when exactly one enabled row carries the current ID. An empty result makes
     * queryForMap throw IncorrectResultSizeDataAccessException, which is caught here to give
     * false. Any other database error reaches the outer catch and becomes NavigateException.
     */
    public boolean isExisted() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql = sql + " FROM BIZ_WARE_BASE a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.ID = " + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            try {
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Checks whether another enabled ware already uses the current WARENAME. The row with the
     * current ID is excluded, so a ware being edited does not clash with itself. For a new ware
     * whose ID is still the default 0, no row with a real ID is excluded.
     */
    public boolean isExistedLogic() throws Exception {
        boolean result = true;
        sql = " SELECT a.ID ";
        sql = sql + " FROM BIZ_WARE_BASE a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        // Quotes are doubled before the name is embedded, so it's becomes 'it''s'. String.valueOf
        // turns a null name into the text "null", which is then searched for literally.
        sql = sql + " AND a.WARENAME = '" + String.valueOf(WARENAME).replace("'", "''") + "' AND a.ID<>" + ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            try {
                jdbcTemplate.queryForMap(sql);
            }
            catch (IncorrectResultSizeDataAccessException e) {
                // queryForMap throws for any row count other than one, so the actual size decides.
                // 0 rows gives false, and 2 or more rows also mean the name is taken and give
                // true. Exactly one row returns without an exception and keeps the initial true.
                result = e.getActualSize() > 0;
            }
            return result;
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Lists enabled wares with their product name and the display names of their codes. The inner
     * join to BIZ_PROD_PRODUCT drops wares whose PDTID has no product row. The left joins to
     * BIZ_SYS_DD keep a ware whose code has no dictionary entry and give a null name for it. With
     * isWhere false, no filters and no ORDER BY are added.
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.PDTID,a.PRICPATTID,a.PDTMARKID,a.WARENAME,a.TYPEID,a.WAREDESC,a.CREATORID,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.WAREFEE,a.ORDERBY,a.STATUSID, a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
        sql = sql + ",b.PRODNAME as PDTNAME,d0.LISTCONTENT AS COUNTRYNAME,d1.LISTCONTENT AS PROVINCENAME,d2.LISTCONTENT AS CITYNAME,d3.LISTCONTENT AS COUNTYNAME,d31.LISTCONTENT AS DISTRICTNAME,d4.LISTCONTENT AS PRICPATTNAME,d5.LISTCONTENT AS TYPENAME,d6.LISTCONTENT AS STATUSNAME ";
        sql = sql + " FROM BIZ_WARE_BASE a ";
        sql = sql + " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
        // Each dictionary join picks its entry list by LISTKEY, and to_char turns the numeric code
        // into text for comparison with LISTVALUE, so code 3 matches LISTVALUE '3' but not '03'.
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d0 ON to_char(a.COUNTRYID) = d0.LISTVALUE AND d0.LISTKEY = 'COMMON_COUNTRY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.PROVINCEID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_PROVINCE' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(a.CITYID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_CITY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(a.COUNTYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_COUNTY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d31 ON to_char(a.DISTRICTID) = d31.LISTVALUE AND d31.LISTKEY = 'COMMON_DISTRICITY' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(a.PRICPATTID) = d4.LISTVALUE AND d4.LISTKEY = 'WARE_PRICPATT' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d5 ON to_char(a.TYPEID) = d5.LISTVALUE AND d5.LISTKEY = 'WARE_TYPE' ";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d6 ON to_char(a.STATUSID) = d6.LISTVALUE AND d6.LISTKEY = 'WARE_STATUS' ";

        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                Ware_Base ware_Base = new Ware_Base();
                // These locals shadow the fields of the same names, so unlike getBase this listing
                // leaves the calling instance's fields, and with them its filters, untouched.
                long ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
                long PDTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTID")).longValue();
                int PRICPATTID = Util.NullToBigDecimal((BigDecimal) mRow.get("PRICPATTID")).intValue();
                long PDTMARKID = Util.NullToBigDecimal((BigDecimal) mRow.get("PDTMARKID")).longValue();
                String WARENAME = (String) mRow.get("WARENAME");
                int TYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue();
                String WAREDESC = (String) mRow.get("WAREDESC");
                long CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
                Date CREATEDATE = (Date) mRow.get("CREATEDATE");
                Date ENABLEDATE = (Date) mRow.get("ENABLEDATE");
                Date DISABLEDATE = (Date) mRow.get("DISABLEDATE");
                double WAREFEE = Util.NullToBigDecimal((BigDecimal) mRow.get("WAREFEE")).doubleValue();
                String REMARK = (String) mRow.get("REMARK");
                int FLAG1 = Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue();
                String REMARK1 = (String) mRow.get("REMARK1");
                String REMARK2 = (String) mRow.get("REMARK2");
                String REMARK3 = (String) mRow.get("REMARK3");
                                
                ware_Base.setID(ID);
                ware_Base.setPDTID(PDTID);
                ware_Base.setPRICPATTID(PRICPATTID);
                ware_Base.setPDTMARKID(PDTMARKID);
                ware_Base.setWARENAME(WARENAME);
                ware_Base.setTYPEID(TYPEID);
                ware_Base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTRYID")).intValue());
                ware_Base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
                ware_Base.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
                ware_Base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
                ware_Base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
                ware_Base.setWAREDESC(WAREDESC);
                ware_Base.setCREATORID(CREATORID);
                ware_Base.setCREATEDATE(CREATEDATE);
                ware_Base.setENABLEDATE(ENABLEDATE);
                ware_Base.setDISABLEDATE(DISABLEDATE);
                ware_Base.setWAREFEE(WAREFEE);
                ware_Base.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
                ware_Base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                ware_Base.setREMARK(REMARK);
                ware_Base.setFLAG1(FLAG1);
                ware_Base.setREMARK1(REMARK1);
                ware_Base.setREMARK2(REMARK2);
                ware_Base.setREMARK3(REMARK3);
                // Name columns from the outer joins may be null; they pass through
                // Util.NullToString before being stored.
                ware_Base.setPDTNAME(Util.NullToString((String) mRow.get("PDTNAME")));
                ware_Base.setCOUNTRYNAME(Util.NullToString((String) mRow.get("COUNTRYNAME")));
                ware_Base.setPROVINCENAME(Util.NullToString((String) mRow.get("PROVINCENAME")));
                ware_Base.setCITYNAME(Util.NullToString((String) mRow.get("CITYNAME")));
                ware_Base.setCOUNTYNAME(Util.NullToString((String) mRow.get("COUNTYNAME")));
                ware_Base.setDISTRICTNAME(Util.NullToString((String) mRow.get("DISTRICTNAME")));
                ware_Base.setPRICPATTNAME(Util.NullToString((String) mRow.get("PRICPATTNAME")));
                ware_Base.setTYPENAME(Util.NullToString((String) mRow.get("TYPENAME")));
                ware_Base.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
                alResult.add(ware_Base);
            }
            return alResult;
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Counts enabled rows under the same filters as the listings, with no join and no ORDER BY.
     * Because it skips the product join, it can count wares that getAll(boolean) leaves out. It
     * does match the paged getAll, which has no join either.
     */
    public int getAllCount(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_WARE_BASE a ";
        sql = sql + " WHERE 1=1 ";
        // ENABLED is unqualified here and resolves to a.ENABLED, since BIZ_WARE_BASE is the only
        // table in the query.
        sql = sql + " AND ENABLED = 1  ";
        sql = sql + getWhereSql(isWhere);

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            // COUNT always returns one row, so queryForInt gives 0 rather than an error when
            // nothing matches.
            int TOTAL = jdbcTemplate.queryForInt(sql);

            return TOTAL;
        }
        catch(Exception e){
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }


    /**
     * 获取多条记录
     * @param isWhere boolen
     * @param pageSize int
     * @param pageStart int
     * @return ArrayList 多条记录集合
     * @throws NavigateException
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        // Fetches one page with plain JDBC: the full filtered and sorted query runs, a scrollable
        // cursor skips the first pageStart rows, and at most pageSize rows are read after that.
        // Rows carry only BIZ_WARE_BASE columns, so PDTNAME and the other names stay null.
        // getAllCount with the same filters gives the total to page over.
        ArrayList alResult = new ArrayList();

        sql = " SELECT a.ID,a.PDTID,a.PRICPATTID,a.PDTMARKID,a.WARENAME,a.TYPEID,a.WAREDESC,a.CREATORID,a.CREATEDATE,a.ENABLEDATE,a.DISABLEDATE,a.WAREFEE,a.ORDERBY,a.STATUSID, a.COUNTRYID,a.PROVINCEID, a.CITYID, a.COUNTYID,a.DISTRICTID,a.REMARK,a.FLAG1,a.REMARK1,a.REMARK2,a.REMARK3 ";
        sql = sql + " FROM BIZ_WARE_BASE a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;
        int index = 0;

        try {
            conn = ds.getConnection();
            // The cursor must be scrollable and not forward-only, because rs.absolute below is not
            // allowed on a TYPE_FORWARD_ONLY result set.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            ResultSet rs = stmt.executeQuery(sql);

            // Fetch size is only a hint for how many rows the driver pulls per round trip; it does
            // not limit the result.
            rs.setFetchSize(pageSize);
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                // absolute(n) puts the cursor on row n, counting from 1, and the loop's first
                // rs.next() then moves to row n+1. With pageSize 10 and pageStart 20, the page
                // holds rows 21 to 30. If pageStart is past the last row, the cursor lands after
                // it and the page comes back empty. pageStart 0 skips the jump and starts at row
                // 1.
                rs.absolute(pageStart);
            }
            index = 0;

            // The post-increment compares before counting. With pageSize 3, index passes the test
            // as 0, 1 and 2, and the fourth check (3 < 3) fails before rs.next() is called, so no
            // extra row is consumed. A pageSize of 0 or less returns an empty list.
            while (index++ < pageSize && rs.next()) {
                Ware_Base ware_Base = new Ware_Base();
                long ID, PDTID, PDTMARKID, CREATORID;
                int PRICPATTID, TYPEID, FLAG1;
                String WARENAME, WAREDESC, REMARK, REMARK1, REMARK2, REMARK3;
                Date CREATEDATE, ENABLEDATE, DISABLEDATE;
                double WAREFEE;
                ID = rs.getLong("ID");
                PDTID = rs.getLong("PDTID");
                PRICPATTID = rs.getInt("PRICPATTID");
                PDTMARKID = rs.getLong("PDTMARKID");
                // Text read here passes through Util.filter, the same helper add and update apply
                // before writing, so these strings can differ from what getAll(boolean) returns
                // for the same row.
                WARENAME = Util.filter(rs.getString("WARENAME"));
                TYPEID = rs.getInt("TYPEID");
                WAREDESC = Util.filter(rs.getString("WAREDESC"));
                CREATORID = rs.getLong("CREATORID");
                // CREATEDATE is read as a timestamp so its time of day is kept, while ENABLEDATE
                // and DISABLEDATE are read with getDate. getLong and getInt return 0 for a NULL
                // column.
                CREATEDATE = rs.getTimestamp("CREATEDATE");
                ENABLEDATE = rs.getDate("ENABLEDATE");
                DISABLEDATE = rs.getDate("DISABLEDATE");
                WAREFEE = rs.getDouble("WAREFEE");
                REMARK = Util.filter(rs.getString("REMARK"));
                FLAG1 = rs.getInt("FLAG1");
                REMARK1 = Util.filter(rs.getString("REMARK1"));
                REMARK2 = Util.filter(rs.getString("REMARK2"));
                REMARK3 = Util.filter(rs.getString("REMARK3"));
                
                ware_Base.setID(ID);
                ware_Base.setPDTID(PDTID);
                ware_Base.setPRICPATTID(PRICPATTID);
                ware_Base.setPDTMARKID(PDTMARKID);
                ware_Base.setWARENAME(WARENAME);
                ware_Base.setTYPEID(TYPEID);
                ware_Base.setWAREDESC(WAREDESC);
                ware_Base.setCREATORID(CREATORID);
                ware_Base.setCREATEDATE(CREATEDATE);
                ware_Base.setENABLEDATE(ENABLEDATE);
                ware_Base.setDISABLEDATE(DISABLEDATE);
                ware_Base.setWAREFEE(WAREFEE);
                ware_Base.setORDERBY(rs.getLong("ORDERBY"));
                ware_Base.setSTATUSID(rs.getInt("STATUSID"));
                ware_Base.setCOUNTRYID(rs.getInt("COUNTRYID"));
                ware_Base.setPROVINCEID(rs.getInt("PROVINCEID"));
                ware_Base.setCITYID(rs.getInt("CITYID"));
                ware_Base.setCOUNTYID(rs.getInt("COUNTYID"));
                ware_Base.setDISTRICTID(rs.getInt("DISTRICTID"));
                ware_Base.setREMARK(REMARK);
                ware_Base.setFLAG1(FLAG1);
                ware_Base.setREMARK1(REMARK1);
                ware_Base.setREMARK2(REMARK2);
                ware_Base.setREMARK3(REMARK3);
                alResult.add(ware_Base);
            }

        }
        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        finally {
            // Under JDBC rules, closing the statement also closes its result set. Close errors are
            // swallowed so they cannot replace the page being returned or the NavigateException
            // already thrown. The borrowed connection is closed afterwards.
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
            catch (Exception e) {
            }
        }

        return alResult;
    }

    /**
     * Builds the filter fragment from this instance's fields; each part starts with AND so it can
     * follow WHERE a.ENABLED = 1 or WHERE 1=1. A zero ID field means no filter on that column, so
     * a stored code of 0 cannot be selected for. With isWhere false the fragment is empty and
     * every enabled row qualifies.
     */
    private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere == true) {
            if(PDTID != 0L) {
                subsql = subsql + " AND a.PDTID = " + PDTID + " ";
            }
            if( COUNTRYID != 0){
                subsql = subsql + " AND a.COUNTRYID = " + COUNTRYID + " ";
            }
            if( PROVINCEID != 0) {
                subsql = subsql + " AND a.PROVINCEID = " + PROVINCEID + " ";
            }
            if( CITYID != 0) {
                subsql = subsql + " AND a.CITYID = " + CITYID + " ";
            }
            if( COUNTYID != 0) {
                subsql = subsql + " AND a.COUNTYID = " + COUNTYID + " ";
            }
            if( DISTRICTID != 0) {
                subsql = subsql + " AND a.DISTRICTID = " + DISTRICTID + " ";
            }
            if( PRICPATTID != 0 ) {
                subsql = subsql + " AND a.PRICPATTID = " + PRICPATTID + " ";
            }
            if (TYPEID != 0) {
                subsql = subsql + " AND a.TYPEID = " + TYPEID + " ";
            }
            if (STATUSID != 0) {
                subsql = subsql + " AND a.STATUSID = " + STATUSID + " ";
            }

            // The name filter is a prefix match: WARENAME "ab" adds AND a.WARENAME like 'ab%', so
            // 'abc' matches but 'cab' does not. Quotes are doubled, but a % or _ in the name still
            // acts as a LIKE wildcard.
            if(WARENAME != null && !WARENAME.equals(""))
            	subsql += " AND a.WARENAME like '" + WARENAME.replace("'", "''") + "%' ";
            
        }
        return subsql;
    }

    /**
     * Turns alOrder into an ORDER BY clause; each entry goes in as raw SQL text through its
     * toString, so it must be valid in the query it lands in, for example a.ORDERBY or a.ID DESC.
     * With isWhere false, no ORDER BY is added and row order is left to the database, which also
     * decides which rows land on each page.
     */
    private String getOrderSql(boolean isWhere) {
        String subsql = "";
        if (isWhere == true) {
            String strOrder = " ORDER BY ";

            for (int i = 0; i < alOrder.size(); i++) {
                strOrder = strOrder + " " + alOrder.get(i) + ", ";
            }

            if (alOrder.size() > 0) {
                // Trims the trailing ", " left by the loop: the entries a.ORDERBY and a.ID DESC
                // give " ORDER BY  a.ORDERBY,  a.ID DESC".
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql = subsql + "  " + strOrder + " ";
            } else {
                // With no entries, rows are sorted by highest ID first.
                subsql = subsql + "  " + strOrder + " a.ID DESC ";
            }
        }
        return subsql;
    }

    /**
     * Returns the ID.
     * @return long
     */
    public long getID() {
        return ID;
    }

    /**
     * Sets the ID.
     * @param ID The ID to set
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    /**
     * Returns the PDTID.
     * @return long
     */
    public long getPDTID() {
        return PDTID;
    }

    /**
     * Sets the PDTID.
     * @param PDTID The PDTID to set
     */
    public void setPDTID(long PDTID) {
        this.PDTID = PDTID;
    }

    /**
     * Returns the PRICPATTID.
     * @return int
     */
    public int getPRICPATTID() {
        return PRICPATTID;
    }

    /**
     * Sets the PRICPATTID.
     * @param PRICPATTID The PRICPATTID to set
     */
    public void setPRICPATTID(int PRICPATTID) {
        this.PRICPATTID = PRICPATTID;
    }

    /**
     * Returns the PDTMARKID.
     * @return long
     */
    public long getPDTMARKID() {
        return PDTMARKID;
    }

    /**
     * Sets the PDTMARKID.
     * @param PDTMARKID The PDTMARKID to set
     */
    public void setPDTMARKID(long PDTMARKID) {
        this.PDTMARKID = PDTMARKID;
    }

    /**
     * Returns the WARENAME.
     * @return String
     */
    public String getWARENAME() {
        return WARENAME;
    }

    /**
     * Sets the WARENAME.
     * @param WARENAME The WARENAME to set
     */
    public void setWARENAME(String WARENAME) {
        this.WARENAME = WARENAME;
    }

    /**
     * Returns the TYPEID.
     * @return int
     */
    public int getTYPEID() {
        return TYPEID;
    }

    /**
     * Sets the TYPEID.
     * @param TYPEID The TYPEID to set
     */
    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    /**
     * Returns the WAREDESC.
     * @return String
     */
    public String getWAREDESC() {
        return WAREDESC;
    }

    /**
     * Sets the WAREDESC.
     * @param WAREDESC The WAREDESC to set
     */
    public void setWAREDESC(String WAREDESC) {
        this.WAREDESC = WAREDESC;
    }

    /**
     * Returns the CREATORID.
     * @return long
     */
    public long getCREATORID() {
        return CREATORID;
    }

    /**
     * Sets the CREATORID.
     * @param CREATORID The CREATORID to set
     */
    public void setCREATORID(long CREATORID) {
        this.CREATORID = CREATORID;
    }

    /**
     * Returns the CREATEDATE.
     * @return Date
     */
    public Date getCREATEDATE() {
        return CREATEDATE;
    }

    /**
     * Sets the CREATEDATE.
     * @param CREATEDATE The CREATEDATE to set
     */
    public void setCREATEDATE(Date CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * Returns the ENABLEDATE.
     * @return Date
     */
    public Date getENABLEDATE() {
        return ENABLEDATE;
    }

    /**
     * Sets the ENABLEDATE.
     * @param ENABLEDATE The ENABLEDATE to set
     */
    public void setENABLEDATE(Date ENABLEDATE) {
        this.ENABLEDATE = ENABLEDATE;
    }

    /**
     * Returns the DISABLEDATE.
     * @return Date
     */
    public Date getDISABLEDATE() {
        return DISABLEDATE;
    }

    /**
     * Sets the DISABLEDATE.
     * @param DISABLEDATE The DISABLEDATE to set
     */
    public void setDISABLEDATE(Date DISABLEDATE) {
        this.DISABLEDATE = DISABLEDATE;
    }

    /**
     * Returns the WAREFEE.
     * @return double
     */
    public double getWAREFEE() {
        return WAREFEE;
    }

    /**
     * Sets the WAREFEE.
     * @param WAREFEE The WAREFEE to set
     */
    public void setWAREFEE(double WAREFEE) {
        this.WAREFEE = WAREFEE;
    }

    /**
     * Returns the PROVINCEID.
     * @return int
     */
    public int getPROVINCEID() {
        return PROVINCEID;
    }

    /**
     * Sets the PROVINCEID.
     * @param PROVINCEID The PROVINCEID to set
     */
    public void setPROVINCEID(int PROVINCEID) {
        this.PROVINCEID = PROVINCEID;
    }

    /**
     * Returns the CITYID.
     * @return int
     */
    public int getCITYID() {
        return CITYID;
    }

    /**
     * Sets the CITYID.
     * @param CITYID The CITYID to set
     */
    public void setCITYID(int CITYID) {
        this.CITYID = CITYID;
    }

    /**
     * Returns the COUNTYID.
     * @return int
     */
    public int getCOUNTYID() {
        return COUNTYID;
    }

    /**
     * Sets the COUNTYID.
     * @param COUNTYID The COUNTYID to set
     */
    public void setCOUNTYID(int COUNTYID) {
        this.COUNTYID = COUNTYID;
    }

    /**
     * Returns the REMARK.
     * @return String
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * Sets the REMARK.
     * @param REMARK The REMARK to set
     */
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * Returns the ENABLED.
     * @return int
     */
    public int getENABLED() {
        return ENABLED;
    }

    /**
     * Sets the ENABLED.
     * @param ENABLED The ENABLED to set
     */
    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    /**
     * Returns the FLAG1.
     * @return int
     */
    public int getFLAG1() {
        return FLAG1;
    }

    /**
     * Sets the FLAG1.
     * @param FLAG1 The FLAG1 to set
     */
    public void setFLAG1(int FLAG1) {
        this.FLAG1 = FLAG1;
    }

    /**
     * Returns the REMARK1.
     * @return String
     */
    public String getREMARK1() {
        return REMARK1;
    }

    /**
     * Sets the REMARK1.
     * @param REMARK1 The REMARK1 to set
     */
    public void setREMARK1(String REMARK1) {
        this.REMARK1 = REMARK1;
    }

    /**
     * Returns the REMARK2.
     * @return String
     */
    public String getREMARK2() {
        return REMARK2;
    }

    /**
     * Sets the REMARK2.
     * @param REMARK2 The REMARK2 to set
     */
    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }

    /**
     * Returns the REMARK3.
     * @return String
     */
    public String getREMARK3() {
        return REMARK3;
    }

    /**
     * Sets the REMARK3.
     * @param REMARK3 The REMARK3 to set
     */
    public void setREMARK3(String REMARK3) {
        this.REMARK3 = REMARK3;
    }

    /**
     * Gets the alArea
     * @return Returns a ArrayList
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    /**
     * Sets the alArea
     * @param alArea The alArea to set
     */
    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    /**
     * Gets the alOrder
     * @return Returns a ArrayList
     */
    public ArrayList getAlOrder() {
        return alOrder;
    }

    /**
     * Sets the alOrder
     * @param alOrder The alOrder to set
     */
    public void setAlOrder(ArrayList alOrder) {
        // Stores the caller's list itself rather than a copy, so later changes to that list alter
        // the ORDER BY of the next listing query.
        this.alOrder = alOrder;
    }

    /**
     * Returns the CITYNAME.
     * @return String
     */
    public String getCITYNAME() {
        return CITYNAME;
    }

    /**
     * Sets the CITYNAME.
     * @param cityname The CITYNAME to set
     */
    public void setCITYNAME(String cityname) {
        CITYNAME = cityname;
    }

    /**
     * Returns the COUNTYNAME.
     * @return String
     */
    public String getCOUNTYNAME() {
        return COUNTYNAME;
    }

    /**
     * Sets the COUNTYNAME.
     * @param countyname The COUNTYNAME to set
     */
    public void setCOUNTYNAME(String countyname) {
        COUNTYNAME = countyname;
    }

    /**
     * Returns the PDTNAME.
     * @return String
     */
    public String getPDTNAME() {
        return PDTNAME;
    }

    /**
     * Sets the PDTNAME.
     * @param pdtname The PDTNAME to set
     */
    public void setPDTNAME(String pdtname) {
        PDTNAME = pdtname;
    }

    /**
     * Returns the PRICPATTNAME.
     * @return String
     */
    public String getPRICPATTNAME() {
        return PRICPATTNAME;
    }

    /**
     * Sets the PRICPATTNAME.
     * @param pricpattname The PRICPATTNAME to set
     */
    public void setPRICPATTNAME(String pricpattname) {
        PRICPATTNAME = pricpattname;
    }

    /**
     * Returns the PROVINCENAME.
     * @return String
     */
    public String getPROVINCENAME() {
        return PROVINCENAME;
    }

    /**
     * Sets the PROVINCENAME.
     * @param provincename The PROVINCENAME to set
     */
    public void setPROVINCENAME(String provincename) {
        PROVINCENAME = provincename;
    }

    /**
     * Returns the TYPENAME.
     * @return String
     */
    public String getTYPENAME() {
        return TYPENAME;
    }

    /**
     * Sets the TYPENAME.
     * @param typename The TYPENAME to set
     */
    public void setTYPENAME(String typename) {
        TYPENAME = typename;
    }

    /**
     * Returns the USERNAME.
     * @return String
     */
    public String getUSERNAME() {
        return USERNAME;
    }

    /**
     * Sets the USERNAME.
     * @param username The USERNAME to set
     */
    public void setUSERNAME(String username) {
        USERNAME = username;
    }

    /**
     * Returns the COUNTRYID.
     * @return int
     */
    public int getCOUNTRYID() {
        return COUNTRYID;
    }

    /**
     * Sets the COUNTRYID.
     * @param countryid The COUNTRYID to set
     */
    public void setCOUNTRYID(int countryid) {
        COUNTRYID = countryid;
    }

    /**
     * Returns the COUNTRYNAME.
     * @return String
     */
    public String getCOUNTRYNAME() {
        return COUNTRYNAME;
    }

    /**
     * Sets the COUNTRYNAME.
     * @param countryname The COUNTRYNAME to set
     */
    public void setCOUNTRYNAME(String countryname) {
        COUNTRYNAME = countryname;
    }

    /**
     * Returns the DISTRICTID.
     * @return int
     */
    public int getDISTRICTID() {
        return DISTRICTID;
    }

    /**
     * Sets the DISTRICTID.
     * @param districtid The DISTRICTID to set
     */
    public void setDISTRICTID(int districtid) {
        DISTRICTID = districtid;
    }

    /**
     * Returns the DISTRICTNAME.
     * @return String
     */
    public String getDISTRICTNAME() {
        return DISTRICTNAME;
    }

    /**
     * Sets the DISTRICTNAME.
     * @param districtname The DISTRICTNAME to set
     */
    public void setDISTRICTNAME(String districtname) {
        DISTRICTNAME = districtname;
    }

    /**
     * Returns the ORDERBY.
     * @return long
     */
    public long getORDERBY() {
        return ORDERBY;
    }

    /**
     * Sets the ORDERBY.
     * @param orderby The ORDERBY to set
     */
    public void setORDERBY(long orderby) {
        ORDERBY = orderby;
    }

    /**
     * Returns the STATUSID.
     * @return int
     */
    public int getSTATUSID() {
        return STATUSID;
    }

    /**
     * Sets the STATUSID.
     * @param statusid The STATUSID to set
     */
    public void setSTATUSID(int statusid) {
        STATUSID = statusid;
    }

    /**
     * Returns the STATUSNAME.
     * @return String
     */
    public String getSTATUSNAME() {
        return STATUSNAME;
    }

    /**
     * Sets the STATUSNAME.
     * @param statusname The STATUSNAME to set
     */
    public void setSTATUSNAME(String statusname) {
        STATUSNAME = statusname;
    }

}
