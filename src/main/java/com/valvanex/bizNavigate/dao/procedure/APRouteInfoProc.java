/*
 * Calls the stored procedure PG_BIZ_INTERFACE.spGetApRouteInfo through Spring's JdbcTemplate to
 * fetch routing information for a user, product and trade. The caller fills ds, COMPUSERID,
 * PRODUCTID and TRADE through setters and then calls getApRouteInfo. That method passes these
 * three values as the procedure's inputs, reads its eleven outputs into this object's fields, and
 * copies them into a fresh instance that it returns. The inner CallableStatementCreator builds the
 * call and registers the outputs in the same order as the parameter list that getApRouteInfo
 * declares. A failure is logged and reported through result instead of being thrown.
 */
package com.valvanex.bizNavigate.dao.procedure;

import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.CallableStatementCreator;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;

/**
 * 对应的存储过程主要有: spGetApRouteInfo
 */
public class APRouteInfoProc {
    /**
     * The logger is obtained for a class loaded by name through loadClass. The static
     * tradeProcClass caches that Class so later instances reuse it instead of loading it again,
     * and a missing class surfaces as NoClassDefFoundError while this object is being constructed.
     */
    private LogUtil logUtil = LogUtil.getInstance(tradeProcClass == null ?
            tradeProcClass = loadClass("com.valvanex.bizNavigate.dao.procedure.APTradeProc") : tradeProcClass);
    /**
     * Must be set through setDs before getApRouteInfo, since a new JdbcTemplate is built from it
     * on each call.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    private ArrayList alOrder = new ArrayList();
    /**
     * Used only as the message argument when an error is logged.
     */
    private String sql = "";
    private String AREACODE;
    private String COMPNAME;
    private String COMPCODE;
    private long PRODUCTID;
    private String LOGINNAME;
    /**
     * Holds the procedure's o_ReturnStatus after a successful call, or 501 after a failure.
     */
    private int result;
    private long COMPUSERID;
    private String TRADETYPE;
    private String PRODUCTNAME;
    private String URL;
    private int USERTYPEID;
    private String USERNAME;
    private String DOMAIN;
    private String TRADE;
    private long COMPID;
    private String PRODUCTCODE;

    //to get the route information

    public APRouteInfoProc getApRouteInfo() {
        // A new, empty instance receives the outputs; it carries neither ds nor the input fields,
        // so a repeat call must go through this object or set them again.
        APRouteInfoProc proc = new APRouteInfoProc();
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            // Spring matches declared parameters to placeholders by position: three inputs and
            // then eleven outputs, fourteen in total, in the same order and types registered in
            // createCallableStatement. Each out parameter's name becomes its key in the returned
            // map.
            List params = new ArrayList();
            params.add(new SqlParameter("i_UserId", Types.NUMERIC));
            params.add(new SqlParameter("i_AspId", Types.NUMERIC));
            params.add(new SqlParameter("i_Trade", Types.VARCHAR));
            params.add(new SqlOutParameter("o_ReturnStatus", Types.NUMERIC));
            params.add(new SqlOutParameter("o_AspName", Types.VARCHAR));
            params.add(new SqlOutParameter("o_Url", Types.VARCHAR));
            params.add(new SqlOutParameter("o_AreaCode", Types.VARCHAR));
            params.add(new SqlOutParameter("o_CompId", Types.NUMERIC));
            params.add(new SqlOutParameter("o_Accout", Types.VARCHAR));
            params.add(new SqlOutParameter("o_AccoutType", Types.NUMERIC));
            params.add(new SqlOutParameter("o_CompName", Types.VARCHAR));
            params.add(new SqlOutParameter("o_UserName", Types.VARCHAR));
            params.add(new SqlOutParameter("o_Domain", Types.VARCHAR));
            params.add(new SqlOutParameter("o_AspId", Types.VARCHAR));
            // COMPUSERID, PRODUCTID and TRADE become the bound inputs i_UserId, i_AspId and
            // i_Trade.
            Map mRow = jdbcTemplate.call(new spGetApRouteInfoProc(COMPUSERID, PRODUCTID, TRADE, result, PRODUCTNAME, URL,
                    AREACODE, COMPID, LOGINNAME, USERTYPEID,
                    COMPNAME, USERNAME, DOMAIN, PRODUCTCODE), params);
            // NUMERIC outputs come back as BigDecimal and are narrowed with intValue or longValue
            // after Util.NullToBigDecimal; VARCHAR outputs pass through Util.filter. These
            // assignments overwrite this object's fields as well as feeding the returned instance.
            result = Util.NullToBigDecimal((BigDecimal) mRow.get("o_ReturnStatus")).intValue();
            PRODUCTNAME = Util.filter((String) mRow.get("o_AspName"));
            URL = Util.filter((String) mRow.get("o_Url"));
            AREACODE = Util.filter((String) mRow.get("o_AreaCode"));
            COMPID = Util.NullToBigDecimal((BigDecimal) mRow.get("o_CompId")).longValue();
            LOGINNAME = Util.filter((String) mRow.get("o_Accout"));
            USERTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("o_AccoutType")).intValue();
            COMPNAME = Util.filter((String) mRow.get("o_CompName"));
            USERNAME = Util.filter((String) mRow.get("o_UserName"));
            DOMAIN = Util.filter((String) mRow.get("o_Domain"));
            PRODUCTCODE = Util.filter((String) mRow.get("o_AspId"));
            // Only the values read from the procedure are copied across; TRADE, COMPUSERID,
            // PRODUCTID, ds and the lists stay at their defaults in the returned object.
            proc.setResult(result);
            proc.setPRODUCTNAME(PRODUCTNAME);
            proc.setURL(URL);
            proc.setAREACODE(AREACODE);
            proc.setCOMPID(COMPID);
            proc.setLOGINNAME(LOGINNAME);
            proc.setUSERTYPEID(USERTYPEID);
            proc.setCOMPNAME(COMPNAME);
            proc.setUSERNAME(USERNAME);
            proc.setDOMAIN(DOMAIN);
            proc.setPRODUCTCODE(PRODUCTCODE);
        } catch (Exception ce) {
            logUtil.error(sql, ce);
            this.result = 501;
            proc.setResult(result);
        }
        return proc;
    }


    //----------------------------------------------------------spGetApRouteInfo----------------------------------------
    //--存储过程：获取平台的路由信息

    private class spGetApRouteInfoProc implements CallableStatementCreator {
        private long i_UserId;
        private long i_AspId;
        private String i_Trade;
        private String o_AspName;
        private String o_Url;
        private String o_AreaCode;
        private long o_CompId;
        private String o_Accout;
        private int o_AccoutType;
        private String o_CompName;
        private String o_UserName;
        private String o_Domain;
        private String o_AspId;
        int result;

        /**
         * Stores every argument; createCallableStatement binds i_UserId, i_AspId and i_Trade from
         * them.
         */
        public spGetApRouteInfoProc(long i_UserId, long i_AspId, String i_Trade,
                                    int result, String o_AspName, String o_Url,
                                    String o_AreaCode, long o_CompId, String o_Accout,
                                    int o_AccoutType, String o_CompName, String o_UserName,
                                    String o_Domain, String o_AspId) {
            this.i_UserId = i_UserId;
            this.i_AspId = i_AspId;
            this.i_Trade = i_Trade;
            this.o_AspName = o_AspName;
            this.o_Url = o_Url;
            this.o_AreaCode = o_AreaCode;
            this.o_CompId = o_CompId;
            this.o_Accout = o_Accout;
            this.o_AccoutType = o_AccoutType;
            this.o_CompName = o_CompName;
            this.o_UserName = o_UserName;
            this.o_Domain = o_Domain;
            this.o_AspId = o_AspId;
            this.result = result;
        }

        public CallableStatement createCallableStatement(Connection conn) throws SQLException {
            // Fourteen placeholders: positions 1 to 3 are the inputs and 4 to 14 the outputs. The
            // running index i places each bind one step after the previous one, so adding or
            // removing a parameter here needs the same change in the SqlParameter list in
            // getApRouteInfo to keep the names aligned.
            CallableStatement cs = conn.prepareCall("call PG_BIZ_INTERFACE.spGetApRouteInfo(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            int i = 0;
            ++i;
            cs.setLong(i, i_UserId);
            ++i;
            cs.setLong(i, i_AspId);
            ++i;
            cs.setString(i, i_Trade);
            ++i;
            // Output types by position are 4 NUMERIC, 5 to 7 VARCHAR, 8 NUMERIC, 9 VARCHAR, 10
            // NUMERIC and 11 to 14 VARCHAR, matching the declarations o_ReturnStatus through
            // o_AspId.
            cs.registerOutParameter(i, Types.NUMERIC);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.NUMERIC);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.NUMERIC);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            ++i;
            cs.registerOutParameter(i, Types.VARCHAR);
            return cs;
        }
    }


    /**
     * Returns the field itself, so callers share this list with the object.
     */
    public ArrayList getAlArea() {
        return alArea;
    }

    public ArrayList getAlOrder() {
        return alOrder;
    }

    public DataSource getDs() {
        return ds;
    }

    /**
     * Read on the instance returned by getApRouteInfo to get the procedure status or 501.
     */
    public int getResult() {
        return result;
    }

    public String getPRODUCTCODE() {
        return PRODUCTCODE;
    }

    public long getCOMPID() {
        return COMPID;
    }

    public String getTRADE() {
        return TRADE;
    }

    public String getDOMAIN() {
        return DOMAIN;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public int getUSERTYPEID() {
        return USERTYPEID;
    }

    public String getURL() {
        return URL;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public String getTRADETYPE() {
        return TRADETYPE;
    }

    public long getCOMPUSERID() {
        return COMPUSERID;
    }

    public long getPRODUCTID() {
        return PRODUCTID;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public String getCOMPNAME() {
        return COMPNAME;
    }

    public String getCOMPCODE() {
        return COMPCODE;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setPRODUCTID(long PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCOMPNAME(String COMPNAME) {
        this.COMPNAME = COMPNAME;
    }

    public void setPRODUCTCODE(String PRODUCTCODE) {
        this.PRODUCTCODE = PRODUCTCODE;
    }

    public void setCOMPID(long COMPID) {
        this.COMPID = COMPID;
    }

    public void setTRADE(String TRADE) {
        this.TRADE = TRADE;
    }

    public void setDOMAIN(String DOMAIN) {
        this.DOMAIN = DOMAIN;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public void setUSERTYPEID(int USERTYPEID) {
        this.USERTYPEID = USERTYPEID;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public void setTRADETYPE(String TRADETYPE) {
        this.TRADETYPE = TRADETYPE;
    }

    public void setCOMPUSERID(long COMPUSERID) {
        this.COMPUSERID = COMPUSERID;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public void setCOMPCODE(String COMPCODE) {
        this.COMPCODE = COMPCODE;
    }
    /**
     * Shared by all instances and filled lazily by the initializer of logUtil.
     */
    static Class tradeProcClass;
    /**
     * Wraps Class.forName so that a checked ClassNotFoundException can be raised from a field
     * initializer as an unchecked NoClassDefFoundError carrying the same message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
