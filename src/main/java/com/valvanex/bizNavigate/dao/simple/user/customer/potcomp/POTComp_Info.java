/*
 * Maps one row of BIZ_POTCOMP_INFO, plus columns joined from BIZ_CUST_BASE, BIZ_CUST_EXPANDINFO
 * and BIZ_SYS_DD, onto a mutable bean that also runs its own SQL. A caller sets the DataSource and
 * the column fields on an instance, then calls add, update, delete or one of the readers. Most
 * methods build their statement by string concatenation into the shared sql field and run it
 * through a JdbcTemplate made per call; the paged getAll uses a raw JDBC connection. On failure
 * they log the statement and rethrow as NavigateException. The same instance doubles as a search
 * form: with isWhere true, its non-empty strings and non-zero ids become AND conditions and
 * alOrder becomes the ORDER BY. getBase and both getAll variants return new instances built from
 * each row. Removal only sets ENABLED to 0, and every reader keeps rows with ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.potcomp;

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
 * Instances that getBase and getAll build are plain records without a DataSource, so setDs must be
 * called on such a copy before it can run add, update, delete or any query itself.
 */
public class POTComp_Info {
    /**
     * Shared by all instances; records the built SQL at debug level when debug is on, and at error
     * level whenever a statement fails.
     */
    private static LogUtil logUtil = LogUtil.getInstance(POTComp_Info.class);

    /**
     * Must be set before any database method runs. Each call wraps it in a new JdbcTemplate, and
     * the paged getAll borrows and closes a connection from it directly.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * Raw ORDER BY fragments such as "a.COMPNAME ASC", appended verbatim by getOrderSql; the items
     * may use the aliases a, b and c of the list queries.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built by this instance; each database method overwrites it, and the
     * catch blocks log it, so two calls running at once on one instance would overwrite each
     * other's text.
     */
    private String sql = "";
    /**
     * When true, add, update, delete, getBase, isExisted, the unpaged getAll and getAllCount log
     * their SQL before running it.
     */
    private boolean debug = false;

    // 数据表：BIZ_POTCOMP_INFO 潜在商户信息表
    // 数据表属性：CUSID 客户ID
    private long CUSID;

    // 数据表属性：COMPCODE 工商注册号
    private String COMPCODE;

    // 数据表属性：COMPNAME 工商注册名称
    private String COMPNAME;

    // 数据表属性：ENGNAME 英文名称
    private String ENGNAME;

    // 数据表属性：ACCT_NBR_97 预存款帐号
    private String ACCT_NBR_97;

    // 数据表属性：ACC_NBR 缴费号码
    private String ACC_NBR;

    // 数据表属性：TRADETYPEID 所属行业
    private String TRADETYPEID;

    // 数据表属性：REGCODE 税务注册登记代码
    private String REGCODE;

    // 数据表属性：REGADDRESS 工商注册地址
    private String REGADDRESS;

    // 数据表属性：FARESCOPE 工商注册服务范围
    private String FARESCOPE;

    // 数据表属性：OPSCOPE 工商注册经营范围
    private String OPSCOPE;

    // 数据表属性：MANAGER 法人代表
    private String MANAGER;

    // 数据表属性：COMPLEVEL 公司等级
    private int COMPLEVEL;

    // 数据表属性：REGFUND 注册资金（万元）
    private long REGFUND;

    // 数据表属性：INCOME 历年收入（万元）
    private long INCOME;

    // 数据表属性：BRAND 公司品牌
    private String BRAND;

    // 数据表属性：ISOID ISO认证
    private int ISOID;

    // 数据表属性：COMPDESC 公司简介
    private String COMPDESC;

    // 数据表属性：COMPPIC 公司图片
    private String COMPPIC;

    // 数据表属性：PHONE 联系电话1
    private String PHONE;

    // 数据表属性：OTHERPHONE 联系电话2
    private String OTHERPHONE;

    // 数据表属性：MOBILE
    private String MOBILE;

    // 数据表属性：FAX 传真
    private String FAX;

    // 数据表属性：EMAIL 电子信箱
    private String EMAIL;

    // 数据表属性：ADDRESS 通讯地址
    private String ADDRESS;

    // 数据表属性：OICQ OICQ／MSN／SKYPE
    private String OICQ;

    // 数据表属性：WEBURL 公司网址
    private String WEBURL;

    // 数据表属性：FOUNDDATE 创建时间
    private Date FOUNDDATE;

    // 数据表属性：POSTCODE 邮政编码
    private String POSTCODE;

    // 数据表属性：TRAFFICINFO 交通信息
    private String TRAFFICINFO;

    // 数据表属性：BUS 公交路线
    private String BUS;

    // 数据表属性：ORDERBY 排序号
    private long ORDERBY;

    // 数据表属性：SHOWINFOID 显示信息ID
    private int SHOWINFOID;

    // 数据表属性：REMARK 附加信息
    private String REMARK;

    // 数据表属性：REMARK1 附加信息
    private String REMARK1;

    // 数据表属性：REMARK2 附加信息
    private String REMARK2;

    // 数据表属性：REMARK3 附加信息
    private String REMARK3;

    // 数据表属性：ENABLED 记录是否有效
    private int ENABLED;

    // 数据表属性：FLAG1
    private int FLAG1;

    // 数据表属性：ID
    private long ID;

    // 数据表属性：TYPEID
    private int TYPEID;

    // 数据表属性：PROPERTYID
    private int PROPERTYID;

    // 数据表属性：STATUSID 商户状态
    private int STATUSID;

    // 数据表属性：REGDATE 创建日期
    private Date REGDATE;

    // 数据表属性：MODIFYDATE 修改日期
    private Date MODIFYDATE;

    private long EXPANDID;

    /**
     * Filled by getBase from the c join on BIZ_CUST_EXPANDINFO; no write method stores it.
     */
    private String AREACODE;

    /**
     * Filled by getBase; as a search field a non-zero value adds c.PROVINCEID = value, and 0 means
     * no filter, so province 0 itself can't be searched for.
     */
    private int PROVINCEID;

    /**
     * Same pattern as PROVINCEID: read by getBase, and a non-zero value filters on c.CITYID.
     */
    private int CITYID;

    /**
     * Same pattern as PROVINCEID: read by getBase, and a non-zero value filters on c.COUNTYID.
     */
    private int COUNTYID;

    /**
     * Read by getBase only; unlike the province, city and county ids it never becomes a filter.
     */
    private int DISTRICTID;

    /**
     * Read by getBase; a non-zero value filters the list and count queries on c.SOURCEID.
     */
    private int SOURCEID;

    /**
     * Read by getBase from the extension table; not written by add or update.
     */
    private int PAYTYPEID;

    /**
     * Read by getBase from the extension table; not written by add or update.
     */
    private int SHOWFLAG;

    /**
     * Stored by add and update and read back by getBase and the unpaged getAll. The paged getAll
     * doesn't select it, so it stays 0 there.
     */
    private int TYPECODE;

    /**
     * Label found in BIZ_SYS_DD under LISTKEY COMP_TYPECODE for this TYPECODE; filled only by
     * getBase, and empty when no entry matches.
     */
    private String TYPECODENAME;

    // 开始时间
    private String BEGINTIME;

    // 结束时间
    private String ENDTIME;

    /**
     * Label found in BIZ_SYS_DD under LISTKEY CUST_STATUS for b.STATUSID; filled only by the
     * unpaged getAll.
     */
    private String STATUSNAME;

    /**
     * Label found under LISTKEY COMP_TRADETYPE for TRADETYPEID; filled only by getBase.
     */
    private String TRADETYPENAME;

    /**
     * Label found under LISTKEY COMP_COMPLEVEL for COMPLEVEL; filled only by getBase.
     */
    private String COMPLEVELNAME;

    private int LIMITLENGTH;

    private int COMPTYPEID;

    /**
     * All numeric fields start at 0 and all strings at null. A fresh instance used as a search
     * form therefore adds no conditions until fields are set.
     */
    public POTComp_Info() {

    }

    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return alOrder;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list still affect the next ORDER BY
     * built.
     */
    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public DataSource getDs() {
        return ds;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    public long getCUSID() {
        return CUSID;
    }

    /**
     * CUSID is the key that update, delete, getBase and isExisted put in their WHERE clause, so
     * set it before calling any of them.
     */
    public void setCUSID(long cusid) {
        CUSID = cusid;
    }

    /**
     * 获取下一个序列号
     * 
     * @return
     */
    public long getIDSEQ() {
        // Reads the next value of the Oracle sequence through dual. It only returns the number;
        // the caller must pass it to setCUSID before add if it is to become the key.
        sql = " select BIZ_POTCOMP_INFO_SEQ.nextval from dual ";
        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            // queryForLong expects exactly one row with one column, which a select from dual
            // gives.
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            // Only the statement is logged here; the cause travels inside the NavigateException
            // message.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 新增数据
     */
    public void add() {
        // The column list and the VALUES list below must stay in the same order, 39 entries each.
        // ENABLED, TYPEID and the joined-table fields are not part of the insert.
        sql = "INSERT INTO BIZ_POTCOMP_INFO(";
        sql += "CUSID, COMPCODE, COMPNAME, ENGNAME, ACCT_NBR_97, ACC_NBR, ";
        sql += "TRADETYPEID, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER, ";
        sql += "COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC, ";
        sql += "COMPPIC, PHONE, OTHERPHONE, MOBILE, FAX, EMAIL, ";
        sql += "ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO, ";
        sql += "BUS, ORDERBY, SHOWINFOID, REMARK, REMARK1, REMARK2, ";
        sql += "REMARK3, TYPECODE,FLAG1 ";
        sql += ") ";
        sql += "VALUES(";

        // 1-CUSID, COMPCODE, COMPNAME, ENGNAME, ACCT_NBR_97, ACC_NBR,
        sql += CUSID + ", ";
        // Text values pass through Util.filter and are then wrapped in single quotes. Numeric
        // fields are appended bare, so their Java default 0 is stored when they were never set.
        sql += "'" + Util.filter(COMPCODE) + "', ";
        sql += "'" + Util.filter(COMPNAME) + "', ";
        sql += "'" + Util.filter(ENGNAME) + "', ";
        sql += "'" + Util.filter(ACCT_NBR_97) + "', ";
        sql += "'" + Util.filter(ACC_NBR) + "', ";

        // 7-TRADETYPEID, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER,
        sql += "'" + Util.filter(TRADETYPEID) + "', ";
        sql += "'" + Util.filter(REGCODE) + "', ";
        sql += "'" + Util.filter(REGADDRESS) + "', ";
        sql += "'" + Util.filter(FARESCOPE) + "', ";
        sql += "'" + Util.filter(OPSCOPE) + "', ";
        sql += "'" + Util.filter(MANAGER) + "', ";

        // 13-COMPLEVEL, REGFUND、INCOME、BRAND、ISOID、COMPDESC,
        sql += COMPLEVEL + ", ";
        sql += REGFUND + ", ";
        sql += INCOME + ", ";
        sql += "'" + Util.filter(BRAND) + "', ";
        sql += ISOID + ", ";
        sql += "'" + Util.filter(COMPDESC) + "', ";

        // COMPPIC, PHONE, OTHERPHONE, MOBILE, FAX, EMAIL,
        sql += "'" + Util.filter(COMPPIC) + "', ";
        sql += "'" + Util.filter(PHONE) + "', ";
        sql += "'" + Util.filter(OTHERPHONE) + "', ";
        sql += "'" + Util.filter(MOBILE) + "', ";
        sql += "'" + Util.filter(FAX) + "', ";
        sql += "'" + Util.filter(EMAIL) + "', ";

        // ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO,
        sql += "'" + Util.filter(ADDRESS) + "', ";
        sql += "'" + Util.filter(OICQ) + "', ";
        sql += "'" + Util.filter(WEBURL) + "', ";
        // The text from Util.formatDate with pattern 0 is parsed with the mask yyyy-mm-dd, so that
        // pattern must produce the same year-month-day layout.
        sql += "to_date('" + Util.formatDate(FOUNDDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "'" + Util.filter(POSTCODE) + "', ";
        sql += "'" + Util.filter(TRAFFICINFO) + "', ";

        // BUS, ORDERBY, SHOWINFOID, REMARK, REMARK1, REMARK2,
        sql += "'" + Util.filter(BUS) + "', ";
        sql += ORDERBY + ", ";
        sql += SHOWINFOID + ", ";
        sql += "'" + Util.filter(REMARK) + "', ";
        sql += "'" + Util.filter(REMARK1) + "', ";
        sql += "'" + Util.filter(REMARK2) + "', ";

        // 37-REMARK3, TYPECODE, FLAG1
        sql += "'" + Util.filter(REMARK3) + "', ";
        sql += TYPECODE + ", ";
        // The last value has no trailing comma because the closing parenthesis follows directly.
        sql += FLAG1 + " ";

        sql += ") ";

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // update returns the number of rows inserted, which is not checked; a failure arrives
            // as an exception instead.
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            // Unlike the other methods, this one also passes the exception to the log, so the
            // stack trace is kept beside the failed INSERT.
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 更新数据库中相关字段
     */
    public void update() {
        // Every column that add inserts, except the key, is overwritten from this instance. To
        // change a single column safely, load the row with getBase, change the field and then call
        // update; otherwise the fields never set would overwrite stored values with null or 0.
        sql = " UPDATE BIZ_POTCOMP_INFO SET ";

        // 1-COMPCODE, COMPNAME, ENGNAME, ACCT_NBR_97, ACC_NBR,
        sql += "COMPCODE='" + Util.filter(COMPCODE) + "', ";
        sql += "COMPNAME='" + Util.filter(COMPNAME) + "', ";
        sql += "ENGNAME='" + Util.filter(ENGNAME) + "', ";
        sql += "ACCT_NBR_97='" + Util.filter(ACCT_NBR_97) + "', ";
        sql += "ACC_NBR='" + Util.filter(ACC_NBR) + "', ";

        // 6-TRADETYPEID, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER,
        sql += "TRADETYPEID='" + Util.filter(TRADETYPEID) + "', ";
        sql += "REGCODE='" + Util.filter(REGCODE) + "', ";
        sql += "REGADDRESS='" + Util.filter(REGADDRESS) + "', ";
        sql += "FARESCOPE='" + Util.filter(FARESCOPE) + "', ";
        sql += "OPSCOPE='" + Util.filter(OPSCOPE) + "', ";
        sql += "MANAGER='" + Util.filter(MANAGER) + "', ";

        // 12-COMPLEVEL, REGFUND、INCOME、BRAND、ISOID、COMPDESC,
        sql += "COMPLEVEL=" + COMPLEVEL + ", ";
        // Unlike in add, REGFUND and INCOME are written inside quotes here, and Oracle converts
        // the text back to a number for the column.
        sql += "REGFUND='" + REGFUND + "', ";
        sql += "INCOME='" + INCOME + "', ";
        sql += "BRAND='" + Util.filter(BRAND) + "', ";
        sql += "ISOID=" + ISOID + ", ";
        sql += "COMPDESC='" + Util.filter(COMPDESC) + "', ";

        // COMPPIC, PHONE, OTHERPHONE, MOBILE, FAX, EMAIL,
        sql += "COMPPIC='" + Util.filter(COMPPIC) + "', ";
        sql += "PHONE='" + Util.filter(PHONE) + "', ";
        sql += "OTHERPHONE='" + Util.filter(OTHERPHONE) + "', ";
        sql += "MOBILE='" + Util.filter(MOBILE) + "', ";
        sql += "FAX='" + Util.filter(FAX) + "', ";
        sql += "EMAIL='" + Util.filter(EMAIL) + "', ";

        // ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE,
        sql += "ADDRESS='" + Util.filter(ADDRESS) + "', ";
        sql += "OICQ='" + Util.filter(OICQ) + "', ";
        sql += "WEBURL='" + Util.filter(WEBURL) + "', ";
        sql += "FOUNDDATE=to_date('" + Util.formatDate(FOUNDDATE, 0) + "','yyyy-mm-dd'), ";
        sql += "POSTCODE='" + Util.filter(POSTCODE) + "', ";
        sql += "TRAFFICINFO='" + Util.filter(TRAFFICINFO) + "', ";
        sql += "BUS='" + Util.filter(BUS) + "', ";

        // ORDERBY, SHOWINFOID, REMARK, REMARK1, REMARK2,
        sql += "ORDERBY=" + ORDERBY + ", ";
        sql += "SHOWINFOID=" + SHOWINFOID + ", ";
        sql += "REMARK='" + Util.filter(REMARK) + "', ";
        sql += "REMARK1='" + Util.filter(REMARK1) + "', ";
        sql += "REMARK2='" + Util.filter(REMARK2) + "', ";

        // REMARK3, TYPECODE, FLAG1
        sql += "REMARK3='" + Util.filter(REMARK3) + "', ";
        sql += "TYPECODE=" + TYPECODE + ", ";
        sql += "FLAG1=" + FLAG1 + " ";

        // Only the key selects the row. If no row has this CUSID, the update changes nothing, and
        // the count is ignored, so no error is raised.
        sql += " WHERE CUSID = " + CUSID;

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 删除数据，将enabled的值改为0
     */
    public void delete() {
        // The row stays in the table with ENABLED = 0. Because every reader filters on ENABLED =
        // 1, it then disappears from getBase, isExisted, both getAll variants, getAllCount and
        // compValidity. BIZ_CUST_BASE is left untouched.
        sql = " UPDATE BIZ_POTCOMP_INFO SET ";
        sql += " ENABLED = 0 ";
        sql += " WHERE CUSID = " + CUSID;

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据ID获取相关内容
     * 
     * @return
     */
    public POTComp_Info getBase() throws Exception {
        // The row comes back as a map keyed by column label, so duplicate names are aliased:
        // b.ORDERBY and b.REMARK become BASEORDERBY and BASEREMARK, and c.ID becomes EXPANDID, to
        // keep them apart from a.ORDERBY, a.REMARK and b.ID.
        sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3,a.TYPECODE,a.FLAG1, ";
        sql += " b.ID , b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as BASEORDERBY,b.REMARK as BASEREMARK, ";
        sql += " c.ID EXPANDID,c.DISTRICTID,c.AREACODE,c.PROVINCEID,c.CITYID,c.COUNTYID,c.SOURCEID,c.PAYTYPEID,c.SHOWFLAG,";
        sql += " d1.LISTCONTENT as TRADETYPENAME,d2.LISTCONTENT as COMPLEVELNAME,d3.LISTCONTENT as TYPECODENAME";
        sql += " FROM BIZ_POTCOMP_INFO a ";
        // Outer joins keep the potential-company row even when no base, extension or dictionary
        // row matches; the fields from a missing side then arrive as null.
        sql += " LEFT OUTER join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
        // Each BIZ_SYS_DD join converts the code to text to match LISTVALUE, and LISTKEY picks the
        // dictionary family, so the three joins return separate labels for trade type, level and
        // type code.
        sql += " LEFT OUTER join BIZ_SYS_DD d1 ON TO_CHAR(a.TRADETYPEID)=d1.LISTVALUE and d1.LISTKEY='COMP_TRADETYPE'";
        sql += " LEFT OUTER join BIZ_SYS_DD d2 ON TO_CHAR(a.COMPLEVEL)=d2.LISTVALUE and d2.LISTKEY='COMP_COMPLEVEL'";
        sql += " LEFT OUTER join BIZ_SYS_DD d3 ON TO_CHAR(a.TYPECODE)=d3.LISTVALUE and d3.LISTKEY='COMP_TYPECODE'";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.CUSID = " + CUSID;

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // queryForMap needs exactly one row. When no enabled row has this CUSID, or the joins
            // yield several, Spring throws IncorrectResultSizeDataAccessException, which the outer
            // catch turns into NavigateException. Call isExisted first to tell "not found" apart
            // from other errors.
            Map mRow = jdbcTemplate.queryForMap(sql);
            // The result is a new object; this instance, including its ds and search fields, stays
            // unchanged.
            POTComp_Info info = new POTComp_Info();
            // Oracle NUMBER columns come back in the map as BigDecimal, hence the casts.
            // Util.NullToBigDecimal handles nulls from outer joins before the value is narrowed to
            // long or int.
            info.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
            info.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
            // Text columns pass through Util.NullToString rather than being copied raw, unlike the
            // paged getAll, which keeps nulls.
            info.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
            info.setCOMPNAME(Util.NullToString((String) mRow.get("COMPNAME")));
            info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
            info.setACCT_NBR_97(Util.NullToString((String) mRow.get("ACCT_NBR_97")));
            info.setACC_NBR(Util.NullToString((String) mRow.get("ACC_NBR")));
            info.setTRADETYPEID(Util.NullToString((String) mRow.get("TRADETYPEID")));
            info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
            info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
            info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
            info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
            info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
            info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
            info.setREGFUND(Util.NullToBigDecimal((BigDecimal) mRow.get("REGFUND")).longValue());
            info.setINCOME(Util.NullToBigDecimal((BigDecimal) mRow.get("INCOME")).longValue());
            info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
            info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
            info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
            info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
            info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
            info.setOTHERPHONE(Util.NullToString((String) mRow.get("OTHERPHONE")));
            info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
            info.setFAX(Util.NullToString((String) mRow.get("FAX")));
            info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
            info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
            info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
            info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
            // Dates are cast directly with no null handling, so FOUNDDATE, REGDATE and MODIFYDATE
            // can be null on the result.
            info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
            info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
            info.setTRAFFICINFO(Util.NullToString((String) mRow.get("TRAFFICINFO")));
            info.setBUS(Util.NullToString((String) mRow.get("BUS")));
            info.setSHOWINFOID(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWINFOID")).intValue());
            info.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
            info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
            info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
            info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
            info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
            info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
            info.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            info.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
            info.setPROPERTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROPERTYID")).intValue());
            info.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            info.setREGDATE((Date) mRow.get("REGDATE"));
            info.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
            info.setAREACODE(Util.NullToString((String) mRow.get("AREACODE")));
            info.setPROVINCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROVINCEID")).intValue());
            info.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID")).intValue());
            info.setCOUNTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("COUNTYID")).intValue());
            info.setDISTRICTID(Util.NullToBigDecimal((BigDecimal) mRow.get("DISTRICTID")).intValue());
            info.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
            info.setPAYTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("PAYTYPEID")).intValue());
            info.setSHOWFLAG(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWFLAG")).intValue());

            // These three labels exist only in this query; other readers leave them unset.
            info.setTRADETYPENAME(Util.NullToString((String) mRow.get("TRADETYPENAME")));
            info.setCOMPLEVELNAME(Util.NullToString((String) mRow.get("COMPLEVELNAME")));
            info.setTYPECODENAME(Util.NullToString((String) mRow.get("TYPECODENAME")));

            return info;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 根据ID判断该记录是否在数据库中存在
     * 
     * @return boolean 是否存在
     */
    public boolean isExisted() throws Exception {
        // Starts as true and is only cleared when the single-row lookup reports a wrong result
        // size.
        boolean result = true;
        // Uses the same table and ENABLED = 1 filter as getBase, so a true result means getBase
        // will find the main row for this CUSID.
        sql = " SELECT a.CUSID ";
        sql += " FROM BIZ_POTCOMP_INFO a ";
        sql += " WHERE a.ENABLED = 1 ";
        sql += " AND a.CUSID = " + CUSID;

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            try {
                // queryForMap throws IncorrectResultSizeDataAccessException for any row count
                // other than one. Zero matches give false, and so would two enabled rows sharing
                // the CUSID; any other error goes to the outer catch.
                jdbcTemplate.queryForMap(sql);
            } catch (IncorrectResultSizeDataAccessException e) {
                result = false;
            }
            return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 查询全部的内容
     * 
     * @param isWhere
     * @return
     */
    public ArrayList getAll(boolean isWhere) throws Exception {
        ArrayList alResult = new ArrayList();
        // Returns every matching row in memory at once; the paged getAll offers the same filter
        // with a row window instead.
        sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3,a.TYPECODE, a.FLAG1 , ";
        sql += " b.ID, b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as BASEORDERBY,b.REMARK as BASEREMARK,d.listcontent as STATUSNAME ";
        sql += " FROM BIZ_POTCOMP_INFO a ";
        // An inner join, unlike getBase: a potential-company row without a BIZ_CUST_BASE row is
        // left out of this list and out of the counts.
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
        // Turns the base status id into its CUST_STATUS label. The outer join keeps rows whose
        // status has no dictionary entry, and their STATUSNAME becomes empty.
        sql += " LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(b.statusid) and d.listkey='CUST_STATUS'";
        sql += " WHERE a.ENABLED = 1 ";
        // With isWhere false both helpers return empty strings, so all enabled rows come back in
        // no set order.
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            List lResultSet = jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
                Map mRow = (Map) lResultSet.get(i);
                POTComp_Info info = new POTComp_Info();
                // Only columns from a and b plus STATUSNAME are copied; the extension-table fields
                // of each result stay at their defaults even though c is joined.
                info.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue());
                info.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
                info.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
                info.setCOMPNAME(Util.NullToString((String) mRow.get("COMPNAME")));
                info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
                info.setACCT_NBR_97(Util.NullToString((String) mRow.get("ACCT_NBR_97")));
                info.setACC_NBR(Util.NullToString((String) mRow.get("ACC_NBR")));
                info.setTRADETYPEID(Util.NullToString((String) mRow.get("TRADETYPEID")));
                info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
                info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
                info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
                info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
                info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
                info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
                info.setREGFUND(Util.NullToBigDecimal((BigDecimal) mRow.get("REGFUND")).longValue());
                info.setINCOME(Util.NullToBigDecimal((BigDecimal) mRow.get("INCOME")).longValue());
                info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
                info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
                info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
                info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
                info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
                info.setOTHERPHONE(Util.NullToString((String) mRow.get("OTHERPHONE")));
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
                info.setSHOWINFOID(Util.NullToBigDecimal((BigDecimal) mRow.get("SHOWINFOID")).intValue());
                info.setORDERBY(Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue());
                info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
                info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
                info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
                info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
                info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
                info.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
                info.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
                info.setPROPERTYID(Util.NullToBigDecimal((BigDecimal) mRow.get("PROPERTYID")).intValue());
                info.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
                info.setREGDATE((Date) mRow.get("REGDATE"));
                info.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
                info.setSTATUSNAME(Util.NullToString((String) mRow.get("STATUSNAME")));
                alResult.add(info);
            }
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 查询所有信息的总数
     * 
     * @param isWhere
     * @return
     */
    public int getAllCount(boolean isWhere) throws Exception {
        // Uses the same FROM and WHERE as the paged getAll, without ordering, so the total matches
        // the rows that query can page through for the same search fields.
        sql = " SELECT COUNT(a.CUSID) as TOTAL FROM BIZ_POTCOMP_INFO a ";
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
        // 1=1 gives the ENABLED test and every AND produced by getWhereSql a condition to attach
        // to.
        sql += " WHERE 1=1 ";
        sql += " AND a.ENABLED = 1  ";
        sql += getWhereSql(isWhere);

        JdbcTemplate jdbcTemplate;
        try {
            jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) {
                logUtil.debug(sql);
            }
            // queryForInt reads the single COUNT value; with no matches that is 0, not an
            // exception.
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * 客户资料分页查询
     * 
     * @return
     */
    public ArrayList getAll(boolean isWhere, int pageSize, int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();
        // CUSID, COMPCODE, COMPNAME, ENGNAME, ACCT_NBR_97, ACC_NBR,
        // TRADETYPEID, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER,
        // COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC,
        // COMPPIC, PHONE, OTHERPHONE, MOBILE, FAX, EMAIL,
        // ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO,
        // BUS, SHOWINFOID, ORDERBY, REMARK, REMARK1, REMARK2,
        // REMARK3, FLAG1
        sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
        sql += " FROM BIZ_POTCOMP_INFO a ";
        sql += " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
        sql += " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
        sql += " WHERE a.ENABLED = 1 ";
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;
        try {
            // Bypasses JdbcTemplate to get a scrollable cursor; the connection is released in the
            // finally block below.
            conn = ds.getConnection();
            // A scroll-insensitive, read-only statement is needed for absolute() to jump over the
            // skipped rows.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = stmt.executeQuery(sql);

            // Only a hint to the driver about how many rows to fetch per round trip; it doesn't
            // limit the rows returned.
            rs.setFetchSize(pageSize);

            // 跳到起始记录
            if (pageStart > 0) {
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }

            // Stops once pageSize rows are collected or the rows run out. For example, pageSize 20
            // after skipping 40 returns rows 41 to 60; pageSize 0 reads every remaining row.
            while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
                POTComp_Info info = new POTComp_Info();
                // Values are read straight from JDBC: text stays null where the column is null,
                // and getInt or getLong return 0 for SQL NULL.
                info.setCUSID(rs.getLong("CUSID"));
                info.setCOMPCODE(rs.getString("COMPCODE"));
                info.setCOMPNAME(rs.getString("COMPNAME"));
                info.setENGNAME(rs.getString("ENGNAME"));
                info.setACCT_NBR_97(rs.getString("ACCT_NBR_97"));
                info.setACC_NBR(rs.getString("ACC_NBR"));
                info.setTRADETYPEID(rs.getString("TRADETYPEID"));
                info.setREGCODE(rs.getString("REGCODE"));
                info.setREGADDRESS(rs.getString("REGADDRESS"));
                info.setFARESCOPE(rs.getString("FARESCOPE"));
                info.setOPSCOPE(rs.getString("OPSCOPE"));
                info.setMANAGER(rs.getString("MANAGER"));
                info.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
                info.setREGFUND(rs.getLong("REGFUND"));
                info.setINCOME(rs.getLong("INCOME"));
                info.setBRAND(rs.getString("BRAND"));
                info.setISOID(rs.getInt("ISOID"));
                info.setCOMPDESC(rs.getString("COMPDESC"));
                info.setCOMPPIC(rs.getString("COMPPIC"));
                info.setPHONE(rs.getString("PHONE"));
                info.setOTHERPHONE(rs.getString("OTHERPHONE"));
                info.setMOBILE(rs.getString("MOBILE"));
                info.setFAX(rs.getString("FAX"));
                info.setEMAIL(rs.getString("EMAIL"));
                info.setADDRESS(rs.getString("ADDRESS"));
                info.setOICQ(rs.getString("OICQ"));
                info.setWEBURL(rs.getString("WEBURL"));
                // getDate returns java.sql.Date, a subclass of java.util.Date, so it fits the
                // field; any time of day is dropped.
                info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
                info.setPOSTCODE(rs.getString("POSTCODE"));
                info.setTRAFFICINFO(rs.getString("TRAFFICINFO"));
                info.setBUS(rs.getString("BUS"));
                info.setSHOWINFOID(rs.getInt("SHOWINFOID"));
                info.setORDERBY(rs.getLong("ORDERBY"));
                info.setREMARK(rs.getString("REMARK"));
                info.setREMARK1(rs.getString("REMARK1"));
                info.setREMARK2(rs.getString("REMARK2"));
                info.setREMARK3(rs.getString("REMARK3"));
                info.setFLAG1(rs.getInt("FLAG1"));
                alResult.add(info);
            }
        } catch (Exception e) {
            // The debug flag is not checked in this method; the SQL is logged only here on
            // failure.
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        } finally {
            // Closing the statement also closes its result set. Each close sits in its own try, so
            // a failure there can't keep the connection from being closed.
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
            } catch (Exception e) {
                e = null;
            }
        }
        // Reached only on success; the list may be empty.
        return alResult;
    }

    /**
     * 获取SQL语句中的条件
     * 
     * @param isWhere
     * @return
     */
    private String getWhereSql(boolean isWhere) {
        // Every condition starts with AND, so each caller must already have a WHERE and must join
        // the aliases a, b and c.
        String subsql = "";

        if (isWhere) {

            // All text filters are exact equality after Util.filter; null or empty fields add
            // nothing, so there is no partial-name matching.
            if (this.COMPCODE != null && !this.COMPCODE.equals("")) {
                subsql += " AND a.COMPCODE = '" + Util.filter(this.COMPCODE) + "' ";
            }

            if (this.COMPNAME != null && !this.COMPNAME.equals("")) {
                subsql += " AND a.COMPNAME = '" + Util.filter(this.COMPNAME) + "' ";

            }

            if (this.ACC_NBR != null && !this.ACC_NBR.equals("")) {
                subsql += " AND a.ACC_NBR = '" + Util.filter(this.ACC_NBR) + "' ";

            }

            if (this.ACCT_NBR_97 != null && !this.ACCT_NBR_97.equals("")) {
                subsql += " AND a.ACCT_NBR_97 = '" + Util.filter(this.ACCT_NBR_97) + "' ";
            }

            if (this.PHONE != null && !this.PHONE.equals("")) {
                subsql += " AND a.PHONE = '" + Util.filter(this.PHONE) + "' ";
            }

            // Numeric filters use 0 as "not set"; a search can't ask for an id equal to 0.
            if (this.SOURCEID != 0) {
                subsql += " AND c.SOURCEID = " + this.SOURCEID + " ";
            }

            if (this.STATUSID != 0) {
                subsql += " AND b.STATUSID = " + this.STATUSID + " ";
            }

            if (this.PROVINCEID != 0) {
                subsql += " AND c.PROVINCEID = " + this.PROVINCEID + " ";
            }

            if (this.CITYID != 0) {
                subsql += " AND c.CITYID = " + this.CITYID + " ";
            }

            if (this.COUNTYID != 0) {
                subsql += " AND c.COUNTYID = " + this.COUNTYID + " ";
            }

            // REGDATE is turned into yyyy-MM-dd text and compared as a string, so both bounds are
            // inclusive and must be given in the same zero-padded year-month-day layout to sort
            // correctly.
            if (this.BEGINTIME != null && !this.BEGINTIME.equals("")) {
                subsql += " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') >= '" + Util.filter(this.BEGINTIME) + "' ";
            }

            if (this.ENDTIME != null && !this.ENDTIME.equals("")) {
                subsql += " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') <= '" + Util.filter(this.ENDTIME) + "' ";
            }
        }

        return subsql;
    }

    /**
     * 排序的SQL语句
     * 
     * @param isWhere
     * @return
     */
    private String getOrderSql(boolean isWhere) {
        // With isWhere false no ORDER BY is produced, so the list queries then come back in no set
        // order.
        String subsql = "";

        if (isWhere) {
            // 处理排序中的相关条件 如果没有排序条件，默认使用 a.CUSID DESC
            String strOrder = " ORDER BY ";
            // Each entry becomes " entry, ". For ["a.COMPNAME ASC", "b.REGDATE DESC"], strOrder
            // becomes " ORDER BY  a.COMPNAME ASC,  b.REGDATE DESC, " before trimming.
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder += " " + alOrder.get(i) + ", ";
            }
            if (alOrder.size() > 0) {
                // Cuts off the last two characters, the comma and space after the final entry,
                // leaving a valid list.
                strOrder = strOrder.substring(0, strOrder.length() - 2);
                subsql += "  " + strOrder + " ";
            } else {
                // With isWhere true and an empty alOrder, the newest key comes first.
                subsql += "  " + strOrder + " a.CUSID DESC ";
            }
        }

        return subsql;
    }

    public String getACC_NBR() {
        return ACC_NBR;
    }

    public void setACC_NBR(String acc_nbr) {
        ACC_NBR = acc_nbr;
    }

    public String getACCT_NBR_97() {
        return ACCT_NBR_97;
    }

    public void setACCT_NBR_97(String acct_nbr_97) {
        ACCT_NBR_97 = acct_nbr_97;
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

    public String getCOMPCODE() {
        return COMPCODE;
    }

    /**
     * COMPCODE is also the registration-number filter in getWhereSql; compValidity takes its own
     * argument and ignores this field.
     */
    public void setCOMPCODE(String compcode) {
        COMPCODE = compcode;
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

    public String getCOMPNAME() {
        return COMPNAME;
    }

    public void setCOMPNAME(String compname) {
        COMPNAME = compname;
    }

    public String getCOMPPIC() {
        return COMPPIC;
    }

    public void setCOMPPIC(String comppic) {
        COMPPIC = comppic;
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

    public long getORDERBY() {
        return ORDERBY;
    }

    public void setORDERBY(long orderby) {
        ORDERBY = orderby;
    }

    public String getOTHERPHONE() {
        return OTHERPHONE;
    }

    public void setOTHERPHONE(String otherphone) {
        OTHERPHONE = otherphone;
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

    public int getSHOWINFOID() {
        return SHOWINFOID;
    }

    public void setSHOWINFOID(int showinfoid) {
        SHOWINFOID = showinfoid;
    }

    public String getTRADETYPEID() {
        return TRADETYPEID;
    }

    public void setTRADETYPEID(String tradetypeid) {
        TRADETYPEID = tradetypeid;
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

    public boolean isDebug() {
        return debug;
    }

    /**
     * Affects only the debug logging; statements run the same either way.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public int getPROPERTYID() {
        return PROPERTYID;
    }

    public void setPROPERTYID(int PROPERTYID) {
        this.PROPERTYID = PROPERTYID;
    }

    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }

    public Date getREGDATE() {
        return REGDATE;
    }

    public void setREGDATE(Date REGDATE) {
        this.REGDATE = REGDATE;
    }

    public Date getMODIFYDATE() {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date MODIFYDATE) {
        this.MODIFYDATE = MODIFYDATE;
    }

    public long getEXPANDID() {
        return EXPANDID;
    }

    public void setEXPANDID(long EXPANDID) {
        this.EXPANDID = EXPANDID;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public int getPROVINCEID() {
        return PROVINCEID;
    }

    public void setPROVINCEID(int PROVINCEID) {
        this.PROVINCEID = PROVINCEID;
    }

    public int getCITYID() {
        return CITYID;
    }

    public void setCITYID(int CITYID) {
        this.CITYID = CITYID;
    }

    public int getCOUNTYID() {
        return COUNTYID;
    }

    public void setCOUNTYID(int COUNTYID) {
        this.COUNTYID = COUNTYID;
    }

    public int getDISTRICTID() {
        return DISTRICTID;
    }

    public void setDISTRICTID(int DISTRICTID) {
        this.DISTRICTID = DISTRICTID;
    }

    public int getSOURCEID() {
        return SOURCEID;
    }

    public void setSOURCEID(int SOURCEID) {
        this.SOURCEID = SOURCEID;
    }

    public int getPAYTYPEID() {
        return PAYTYPEID;
    }

    public void setPAYTYPEID(int PAYTYPEID) {
        this.PAYTYPEID = PAYTYPEID;
    }

    public int getSHOWFLAG() {
        return SHOWFLAG;
    }

    public void setSHOWFLAG(int SHOWFLAG) {
        this.SHOWFLAG = SHOWFLAG;
    }

    /**
     * Compared as text with TO_CHAR(b.REGDATE,'yyyy-MM-dd'), so the value should use that layout;
     * null or empty turns the lower bound off.
     */
    public void setBEGINTIME(String BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }

    public String getBEGINTIME() {
        return BEGINTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public long getREGFUND() {
        return REGFUND;
    }

    public void setREGFUND(long REGFUND) {
        this.REGFUND = REGFUND;
    }

    public long getINCOME() {
        return INCOME;
    }

    public void setINCOME(long INCOME) {
        this.INCOME = INCOME;
    }

    public String getSTATUSNAME() {
        return STATUSNAME;
    }

    public void setSTATUSNAME(String STATUSNAME) {
        this.STATUSNAME = STATUSNAME;
    }

    // 根据工商注册号查询商户状态，无记录时返回0
    public int compValidity(String COMPCODE) throws Exception {
        // Stays 0 when the code is null or empty, in which case no query runs.
        int result = 0;

        if (COMPCODE != null && !COMPCODE.equals("")) {

            // A local sql hides the field here, so the instance's last-statement text is not
            // overwritten by this lookup.
            String sql = "";

            sql = " SELECT b.STATUSID FROM BIZ_POTCOMP_INFO a ";
            // The outer join keeps a company row even without a base row; its STATUSID is then
            // null.
            sql += " LEFT OUTER JOIN BIZ_CUST_BASE b ON a.CUSID = b.ID ";
            sql += " WHERE 1=1 ";
            sql += " AND a.ENABLED = 1  ";
            // Only enabled rows are checked, so a soft-deleted company with this code counts as
            // not found.
            sql += " AND a.COMPCODE = '" + Util.filter(COMPCODE) + "' ";

            JdbcTemplate jdbcTemplate;
            try {
                jdbcTemplate = new JdbcTemplate(ds);
                // queryForInt needs exactly one row; the value returned is the status id of that
                // single match, not a count, despite the variable name.
                int TOTAL = jdbcTemplate.queryForInt(sql);
                return TOTAL;
            } catch (IncorrectResultSizeDataAccessException e) {

                // No match gives 0, and so do several enabled rows with the same code, since both
                // raise the same size exception; this path doesn't log.
                return 0;
            } catch (Exception e) {
                logUtil.error(sql);
                throw new NavigateException(Util.getErrorMsg(e));
            }
        }
        return result;
    }

    public int getLIMITLENGTH() {
        return LIMITLENGTH;
    }

    public void setLIMITLENGTH(int LIMITLENGTH) {
        this.LIMITLENGTH = LIMITLENGTH;
    }

    public int getCOMPTYPEID() {
        return COMPTYPEID;
    }

    public void setCOMPTYPEID(int COMPTYPEID) {
        this.COMPTYPEID = COMPTYPEID;
    }

    public String getTRADETYPENAME() {
        return TRADETYPENAME;
    }

    public void setTRADETYPENAME(String TRADETYPENAME) {
        this.TRADETYPENAME = TRADETYPENAME;
    }

    public String getCOMPLEVELNAME() {
        return COMPLEVELNAME;
    }

    public void setCOMPLEVELNAME(String COMPLEVELNAME) {
        this.COMPLEVELNAME = COMPLEVELNAME;
    }

    public int getTYPECODE() {
        return TYPECODE;
    }

    public void setTYPECODE(int TYPECODE) {
        this.TYPECODE = TYPECODE;
    }

    public String getTYPECODENAME() {
        return TYPECODENAME;
    }

    public void setTYPECODENAME(String TYPECODENAME) {
        this.TYPECODENAME = TYPECODENAME;
    }

}
