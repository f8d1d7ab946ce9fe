/*
 * Calls four stored procedures through Spring's JdbcTemplate and uses the instance as a parameter
 * holder. Callers set the DataSource and the input fields with setters, then invoke one of the
 * action methods. Each action method declares its parameters in placeholder order and hands
 * JdbcTemplate.call a private CallableStatementCreator built from the current field values. It
 * then reads the numeric o_ReturnStatus from the returned map. Any exception is logged and becomes
 * the status 501.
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

public class APTradeProc{
    private static LogUtil logUtil = LogUtil.getInstance(APTradeProc.class);
    /**
     * Must be set through setDs before any action method runs. Each method builds a new
     * JdbcTemplate from it, and that constructor throws on a null DataSource, so the method
     * returns 501.
     */
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    private ArrayList alOrder = new ArrayList();
    /**
     * Used as the log message in every catch block; no shown code assigns it after this
     * initialiser.
     */
    private String sql = "";
    private String AREACODE;
    private String COMPNAME;
    private String COMPCODE;
    private String COMPTYPE;
    private String PRODUCTCODE;
    private int FLAG;
    private String ACCOUNT;
    private String ACCOUNTTYPE;
    private String NAME;
    private int NUMBER;
    private String LOGINNAME;
    private String PASSWD;
    private double FEE;
    private String BEGINDATE;
    private String ENDDATE;
    private String BEGINTIME;
    private String ENDTIME;
    private String REMARK;
    private String PHONE;
    /**
     * Written only by setResult. The update and insert methods keep their status in a local of the
     * same name, so this field is filled only on the object returned by checkAspAccountLogin.
     */
    private int result;

    /**
     * Sends COMPCODE, PRODUCTCODE as the i_AspId argument, and FLAG to spEnterpriseAsp. Returns
     * the procedure's status code, or 501 if the call or the reading of its result throws.
     */
    public int updateEnterpriseAsp()
    {
        int result = 0;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            List params = new ArrayList();
            // Spring reads out parameters by their position in this list, counting every entry
            // from 1. The order must therefore match the placeholders in spEnterpriseAspProc:
            // o_ReturnStatus is the fourth entry, so it is read from index 4, where the creator
            // registered it.
            params.add(new SqlParameter("i_CompCode",Types.VARCHAR));
            params.add(new SqlParameter("i_AspId",Types.VARCHAR));
            params.add(new SqlParameter("i_Flag",Types.NUMERIC));
            params.add(new SqlOutParameter("o_ReturnStatus", Types.NUMERIC));
            // JdbcTemplate obtains a connection, asks the creator for the statement, executes it
            // and puts the declared out parameter into a map keyed by its declared name.
            Map mRow = jdbcTemplate.call(new spEnterpriseAspProc(this.COMPCODE, this.PRODUCTCODE, this.FLAG, result),params);
            // A NUMERIC out parameter normally comes back as a BigDecimal; if the map held another
            // type, the cast would throw and the method would return 501.
            result = Util.NullToBigDecimal((BigDecimal) mRow.get("o_ReturnStatus")).intValue();
        }catch(Exception e){
            logUtil.error(sql, e);
            return 501;
        }
        return result;
    }

    /**
     * Follows the same flow as updateEnterpriseAsp, with LOGINNAME added as the second argument.
     * The status therefore moves to position 5, both in the declared list and in
     * spEpAccountAspProc.
     */
    public int updateEpAccountAsp()
    {
        int result = 0;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            List params = new ArrayList();
            params.add(new SqlParameter("i_CompCode",Types.VARCHAR));
            params.add(new SqlParameter("i_LoginName",Types.VARCHAR));
            params.add(new SqlParameter("i_AspId",Types.VARCHAR));
            params.add(new SqlParameter("i_Flag",Types.NUMERIC));
            params.add(new SqlOutParameter("o_ReturnStatus", Types.NUMERIC));
            // The creator copies these field values when it is constructed, so the statement uses
            // the values as they were at this moment.
            Map mRow = jdbcTemplate.call(new spEpAccountAspProc(this.COMPCODE, this.LOGINNAME, this.PRODUCTCODE, this.FLAG, result),params);
            result = Util.NullToBigDecimal((BigDecimal) mRow.get("o_ReturnStatus")).intValue();
        }catch(Exception e){
            logUtil.error(sql, e);
            return 501;
        }
        return result;
    }

    /**
     * Sends COMPCODE, PRODUCTCODE, FEE, the two dates, the two times and REMARK to spGetApFee.
     * Returns the status from the ninth placeholder. Dates and times are passed as strings exactly
     * as set, with no parsing here.
     */
    public int insertApFee()
    {
        int result = 0;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            List params = new ArrayList();
            params.add(new SqlParameter("i_CompCode",Types.VARCHAR));
            params.add(new SqlParameter("i_AspId",Types.VARCHAR));
            // With a CallableStatementCreator, the creator binds the inputs itself. These input
            // entries only fill positions, so the out parameter below is counted as index 9.
            params.add(new SqlParameter("i_Fee",Types.NUMERIC));
            params.add(new SqlParameter("i_BeginDate",Types.VARCHAR));
            params.add(new SqlParameter("i_EndDate",Types.VARCHAR));
            params.add(new SqlParameter("i_BeginTime",Types.VARCHAR));
            params.add(new SqlParameter("i_EndTime",Types.VARCHAR));
            params.add(new SqlParameter("i_Remark",Types.VARCHAR));
            params.add(new SqlOutParameter("o_ReturnStatus", Types.NUMERIC));
            Map mRow = jdbcTemplate.call(new spGetApFeeProc(this.COMPCODE, this.PRODUCTCODE, this.FEE, this.BEGINDATE, this.ENDDATE, this.BEGINTIME, this.ENDTIME, this.REMARK, result),params);
            result = Util.NullToBigDecimal((BigDecimal) mRow.get("o_ReturnStatus")).intValue();
        }catch(Exception e){
            logUtil.error(sql, e);
            return 501;
        }
        return result;
    }

    /**
     * Returns a fresh APTradeProc rather than a status code. On success it carries the status and
     * the phone, and the phone is also copied onto this instance. On failure it carries only
     * result 501, and its PHONE stays null. The returned object has no DataSource, so its own
     * action methods would return 501.
     */
    public APTradeProc checkAspAccountLogin()
    {
        APTradeProc apTradeProc = new APTradeProc();
        int result = 0;
        try{
            JdbcTemplate jdbcTemplate = new JdbcTemplate(this.ds);
            List params = new ArrayList();
            params.add(new SqlParameter("i_AreaCode",Types.VARCHAR));
            params.add(new SqlParameter("i_CompCode",Types.VARCHAR));
            params.add(new SqlParameter("i_LoginName",Types.VARCHAR));
            params.add(new SqlParameter("i_AspId",Types.VARCHAR));
            params.add(new SqlParameter("i_Pwd",Types.VARCHAR));
            params.add(new SqlOutParameter("o_ReturnStatus", Types.NUMERIC));
            // The seventh entry matches the VARCHAR out parameter that the creator registers at
            // index 7.
            params.add(new SqlOutParameter("o_Phone", Types.VARCHAR));
            // PHONE is passed in, but the creator only registers its slot for output, so whatever
            // PHONE held before is not sent.
            Map mRow = jdbcTemplate.call(new spAspAccountLoginNewProc(this.AREACODE, this.COMPCODE, this.LOGINNAME, this.PRODUCTCODE, this.PASSWD, result, this.PHONE),params);
            result = Util.NullToBigDecimal((BigDecimal) mRow.get("o_ReturnStatus")).intValue();
            // Overwrites this instance's PHONE with the procedure's output, replacing any value
            // set earlier.
            this.PHONE = Util.filter((String)mRow.get("o_Phone"));
            apTradeProc.setResult(result);
            apTradeProc.setPHONE(this.PHONE);
        }catch(Exception e){
            logUtil.error(sql, e);
            result = 501;
            apTradeProc.setResult(result);
        }
        return apTradeProc;
    }

    public String getACCOUNT() {
        return ACCOUNT;
    }

    public String getACCOUNTTYPE() {
        return ACCOUNTTYPE;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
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
     * Holds a meaningful value only after setResult, as on the object returned by
     * checkAspAccountLogin.
     */
    public int getResult() {
        return result;
    }

    public String getBEGINTIME() {
        return BEGINTIME;
    }

    public int getNUMBER() {
        return NUMBER;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getPRODUCTCODE() {
        return PRODUCTCODE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getPASSWD() {
        return PASSWD;
    }

    public String getNAME() {
        return NAME;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public int getFLAG() {
        return FLAG;
    }

    public double getFEE() {
        return FEE;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public String getCOMPTYPE() {
        return COMPTYPE;
    }

    public String getCOMPNAME() {
        return COMPNAME;
    }

    public String getCOMPCODE() {
        return COMPCODE;
    }

    public String getBEGINDATE() {
        return BEGINDATE;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setPRODUCTCODE(String PRODUCTCODE) {
        this.PRODUCTCODE = PRODUCTCODE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setPASSWD(String PASSWD) {
        this.PASSWD = PASSWD;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public void setNUMBER(int NUMBER) {
        this.NUMBER = NUMBER;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public void setFEE(double FEE) {
        this.FEE = FEE;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    /**
     * Required before any action method; see the ds field.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    /**
     * Stores the caller's list reference as is, so the caller and this object share one list.
     */
    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setACCOUNT(String ACCOUNT) {
        this.ACCOUNT = ACCOUNT;
    }

    public void setACCOUNTTYPE(String ACCOUNTTYPE) {
        this.ACCOUNTTYPE = ACCOUNTTYPE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public void setBEGINDATE(String BEGINDATE) {
        this.BEGINDATE = BEGINDATE;
    }

    public void setBEGINTIME(String BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }

    public void setCOMPCODE(String COMPCODE) {
        this.COMPCODE = COMPCODE;
    }

    public void setCOMPTYPE(String COMPTYPE) {
        this.COMPTYPE = COMPTYPE;
    }

    /**
     * Builds the seven-placeholder call for checkAspAccountLogin. Five string inputs come in the
     * same order as that method's declared list, then the numeric status and the phone as out
     * parameters.
     */
    private class spAspAccountLoginNewProc implements CallableStatementCreator {
        private String i_AreaCode;
        private String i_CompCode;
        private String i_LoginName;
        private String i_AspId;
        private String i_Pwd;
        /**
         * These two are outputs, so createCallableStatement registers their slots instead of
         * binding these values.
         */
        int o_ReturnStatus;
        String o_Phone;

        public spAspAccountLoginNewProc(String i_AreaCode,String i_CompCode,String i_LoginName,String i_AspId,String i_Pwd,int o_ReturnStatus,String o_Phone) {
            this.i_AreaCode = i_AreaCode;
            this.i_CompCode = i_CompCode;
            this.i_LoginName = i_LoginName;
            this.i_AspId = i_AspId;
            this.i_Pwd = i_Pwd;
            this.o_ReturnStatus = o_ReturnStatus;
            this.o_Phone = o_Phone;
        }

        public CallableStatement createCallableStatement(Connection conn)
                throws SQLException {
            // JdbcTemplate closes the statement after the call, so the creator keeps no reference
            // to it.
            CallableStatement cs = conn.prepareCall(
                    "call PG_BIZ_INTERFACE.spAspAccountLoginNew(?,?,?,?,?,?,?)");
            cs.setString(1, this.i_AreaCode);
            cs.setString(2, this.i_CompCode);
            cs.setString(3, this.i_LoginName);
            cs.setString(4, this.i_AspId);
            cs.setString(5, this.i_Pwd);
            cs.registerOutParameter(6, Types.NUMERIC);
            cs.registerOutParameter(7, Types.VARCHAR);
            return cs;
        }
    }
    /**
     * Builds the nine-placeholder call for insertApFee: eight inputs, then the status registered
     * at slot 9.
     */
    private class spGetApFeeProc implements CallableStatementCreator {
        private String i_CompCode;
        private String i_AspId;
        private double i_Fee;
        private String i_BeginDate;
        private String i_EndDate;
        private String i_BeginTime;
        private String i_EndTime;
        private String i_Remark;
        private int result;

        public spGetApFeeProc(String i_CompCode, String i_AspId, double i_Fee, String i_BeginDate, String i_EndDate, String i_BeginTime, String i_EndTime, String i_Remark, int result) {
            this.i_CompCode = i_CompCode;
            this.i_AspId = i_AspId;
            this.i_Fee = i_Fee ;
            this.i_BeginDate = i_BeginDate;
            this.i_EndDate = i_EndDate;
            this.i_BeginTime = i_BeginTime;
            this.i_EndTime = i_EndTime;
            this.i_Remark = i_Remark;
            this.result = result;
        }

        public CallableStatement createCallableStatement(Connection conn)
                throws SQLException {
            CallableStatement cs = conn.prepareCall(
                    "call PG_BIZ_INTERFACE.spGetApFee(?,?,?,?,?,?,?,?,?)");
            cs.setString(1, this.i_CompCode);
            cs.setString(2, this.i_AspId);
            // setDouble binds FEE as a binary double. A value such as 0.1 therefore reaches the
            // database as its floating-point approximation, not as an exact decimal.
            cs.setDouble(3, this.i_Fee);
            cs.setString(4, this.i_BeginDate);
            cs.setString(5, this.i_EndDate);
            cs.setString(6, this.i_BeginTime);
            cs.setString(7, this.i_EndTime);
            cs.setString(8, this.i_Remark);
            cs.registerOutParameter(9, Types.NUMERIC);
            return cs;
        }
    }
    /**
     * Binds the four inputs of updateEpAccountAsp in order, with FLAG as an int at slot 4, and
     * registers slot 5 for the status.
     */
    private class spEpAccountAspProc implements CallableStatementCreator {
        private String i_CompCode;
        private String i_LoginName;
        private String i_AspId;
        private int i_Flag;
        /**
         * An output slot, registered in createCallableStatement rather than bound.
         */
        int o_ReturnStatus;

        public spEpAccountAspProc(String i_CompCode,String i_LoginName,String i_AspId,int i_Flag,int o_ReturnStatus) {
            this.i_CompCode = i_CompCode;
            this.i_LoginName = i_LoginName;
            this.i_AspId = i_AspId;
            this.i_Flag = i_Flag;
            this.o_ReturnStatus = o_ReturnStatus;
        }

        public CallableStatement createCallableStatement(Connection conn)
                throws SQLException {
            CallableStatement cs = conn.prepareCall(
                    "call PG_BIZ_INTERFACE.spEpAccountAsp(?,?,?,?,?)");
            cs.setString(1, this.i_CompCode);
            cs.setString(2, this.i_LoginName);
            cs.setString(3, this.i_AspId);
            // FLAG is bound as an int here, although the declared list in updateEpAccountAsp types
            // it NUMERIC; only the binding here reaches the statement.
            cs.setInt(4, this.i_Flag);
            cs.registerOutParameter(5, Types.NUMERIC);
            return cs;
        }
    }
    /**
     * The smallest creator: three inputs and the status at slot 4, matching the four-entry list in
     * updateEnterpriseAsp.
     */
    private class spEnterpriseAspProc implements CallableStatementCreator {
        private String i_CompCode;
        private String i_AspId;
        private int i_Flag;
        int result;

        public spEnterpriseAspProc(String i_CompCode,String i_AspId,int i_Flag,int result) {
            this.i_CompCode = i_CompCode;
            this.i_AspId = i_AspId;
            this.i_Flag = i_Flag;
            this.result = result;
        }

        public CallableStatement createCallableStatement(Connection conn)
                throws SQLException {
            CallableStatement cs = conn.prepareCall(
                    "call PG_BIZ_INTERFACE.spEnterpriseAsp(?,?,?,?)");
            cs.setString(1, this.i_CompCode);
            cs.setString(2, this.i_AspId);
            // FLAG is an int, so a caller that never set it sends 0.
            cs.setInt(3, this.i_Flag);
            cs.registerOutParameter(4, Types.NUMERIC);
            return cs;
        }
    }
}
