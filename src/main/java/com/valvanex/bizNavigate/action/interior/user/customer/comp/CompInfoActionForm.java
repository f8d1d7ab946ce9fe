/*
 * Carries a record's fields between a Struts page and its action as plain bean properties. Each
 * property has a getter and setter that read or write the field directly. One group of fields runs
 * from CUSID to REMARK_Z and a second from ID to TYPECODE, with an action command and a BEGINTIME
 * and ENDTIME pair besides. initValue gives most fields blank defaults, empty text for strings and
 * 0 for numbers. Dates stay unparsed strings, and an uploaded picture arrives as a FormFile next
 * to a separate string field.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * The class overrides neither reset nor validate. initValue is a plain method, so its defaults
 * apply only when some caller invokes it.
 */
public class CompInfoActionForm extends ActionForm{
    /**
     * initValue does not touch this field, so it keeps its value across a call.
     */
    private long CUSID;     //客户编号
    /**
     * This is kept as unparsed text, and initValue sets it to empty rather than null.
     */
    private String REGDATE; //注册日期
    private int TYPEID; //客户类型ID
    private int PROPERTYID; //客户性质ID
    private int STATUSID;   //状态ID
    /**
     * This is a separate field from the later ORDERBY, so setting one leaves the other unchanged.
     */
    private long ORDERBY_Z; //客户排序编号
    /**
     * initValue clears this to empty but leaves the later REMARK as it is.
     */
    private String REMARK_Z;//客户备注

    //客户企业资料部分
    private long ID;        //企业ID
    private String AREACODE;//地区号
    private int PROVINCEID; //省份编号
    private int CITYID;     //城市ID
    private int COUNTYID;   //县ID
    private int DISTRICTID; //地区id
    private int SOURCEID;   //来源ID
    private int PAYTYPEID;  //付费方式ID
    private int SHOWFLAG;   //公开标志
    private String COMPCODE;//企业编号
    private String COMPNAME;//企业名称
    private String ENGNAME; //英文企业名称
    private String ACCT_NBR_97;//客户账号
    private String ACC_NBR; //发票号码
    /**
     * This is typed String, unlike the other id fields, so initValue sets it to empty text instead
     * of 0.
     */
    private String TRADETYPEID; //行业类别ID
    private String REGCODE; //登记代码
    private String REGADDRESS;  //工商注册地址
    private String FARESCOPE;   //费率范围
    private String OPSCOPE; //经营范围
    private String MANAGER; //负责人
    private int COMPLEVEL;  //企业等级
    /**
     * REGFUND and INCOME are longs that hold whole numbers only; both start at 0, and initValue
     * sets them back to 0.
     */
    private long REGFUND;   //注册资金
    private long INCOME;    //年收入
    private String BRAND;   //企业品牌
    private int ISOID;      //ISO代号ID
    private String COMPDESC;//企业简介
    /**
     * Struts fills a FormFile from a multipart upload. initValue leaves this field untouched while
     * it sets STRCOMPPIC to empty.
     */
    private FormFile COMPPIC;  //企业图片
    private String STRCOMPPIC;  //字符串形式的企业图片
    private String PHONE;   //电话
    private String OTHERPHONE;  //其他电话
    private String MOBILE;  //手机
    private String FAX; //传真
    private String EMAIL;   //E-mail
    private String ADDRESS; //地址
    private String OICQ;    //OICQ
    private String WEBURL;  //电子地址
    private String FOUNDDATE;   //成立日期
    private String POSTCODE;//邮政编码
    private String TRAFFICINFO; //路游
    private String BUS; //交通路线
    private long ORDERBY;   //排序号
    private int SHOWINFOID; //是否信息公开ID
    private String REMARK;  //备注
    /**
     * initValue does not reset REMARK through REMARK3, FLAG1 or TYPECODE.
     */
    private String REMARK1; //保留说明1
    private String REMARK2; //保留说明2
    private String REMARK3; //保留说明3
    private int FLAG1;      //保留标记1
    private int TYPECODE;   //级别代号0与1

    /**
     * This is the command string for whichever action uses this form. Like BEGINTIME and ENDTIME,
     * it gets no initValue default and stays null until set.
     */
    private String action;
    private String BEGINTIME;
    private String ENDTIME;

    /**
     * On a new bean, the strings and COMPPIC are null and the numbers are 0 until initValue or
     * Struts sets them.
     */
    public CompInfoActionForm() {
    }
    /**
     * Sets 47 fields to blank values, strings to empty text and numbers to 0. For example, after a
     * call getCOMPNAME() returns an empty string instead of null and getPROVINCEID() returns 0. It
     * leaves CUSID, COMPPIC, REMARK, REMARK1 to REMARK3, FLAG1, TYPECODE, action, BEGINTIME and
     * ENDTIME unchanged.
     */
    public void initValue() {
        //客户类型ID
        this.TYPEID = 0;
        //客户性质ID
        this.PROPERTYID = 0;
        //状态ID
        this.STATUSID = 0;
        //注册日期
        this.REGDATE = "";
        //客户排序编号
        this.ORDERBY_Z = 0;
        //客户备注
        this.REMARK_Z = "";
        //企业ID
        this.ID = 0;
        //地区号
        this.AREACODE = "";
        //省份编号
        this.PROVINCEID = 0;
        //城市ID
        this.CITYID = 0;
        //县ID
        this.COUNTYID = 0;
        //地区id
        this.DISTRICTID = 0;
        //来源ID
        this.SOURCEID = 0;
        //付费方式ID
        this.PAYTYPEID = 0;
        //公开标志
        this.SHOWFLAG = 0;
        //企业编号
        this.COMPCODE = "";
        //企业名称
        this.COMPNAME = "";
        //英文企业名称
        this.ENGNAME = "";
        //客户账号
        this.ACCT_NBR_97 = "";
        //发票号码
        this.ACC_NBR = "";
        //行业类别ID
        this.TRADETYPEID = "";
        //登记代码
        this.REGCODE = "";
        //工商注册地址
        this.REGADDRESS = "";
        //费率范围
        this.FARESCOPE = "";
        //经营范围
        this.OPSCOPE = "";
        //负责人
        this.MANAGER = "";
        //企业等级
        this.COMPLEVEL = 0;
        //注册资金
        this.REGFUND = 0;
        //年收入
        this.INCOME = 0;
        //企业品牌
        this.BRAND = "";
        //ISO代号ID
        this.ISOID = 0;
        //企业简介
        this.COMPDESC = "";
        //字符串形式的企业图片
        this.STRCOMPPIC = "";
        //电话
        this.PHONE = "";
        //其他电话
        this.OTHERPHONE = "";
        //手机
        this.MOBILE = "";
        //传真
        this.FAX = "";
        //E-mail
        this.EMAIL = "";
        //地址
        this.ADDRESS = "";
        //OICQ
        this.OICQ = "";
        //电子地址
        this.WEBURL = "";
        //成立日期
        this.FOUNDDATE = "";
        //邮政编码
        this.POSTCODE = "";
        //路游
        this.TRAFFICINFO = "";
        //交通路线
        this.BUS = "";
        //排序号
        this.ORDERBY = 0;
        //是否信息公开ID
        this.SHOWINFOID = 0;
    }
    /**
     * Each accessor below reads or writes one field with no conversion or checks. A request
     * parameter named TYPEID maps to setTYPEID, because JavaBeans keeps a name whose first two
     * letters are capitals as it is.
     */
    public int getTYPEID() {
        return TYPEID;
    }
    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }
    public int getPROPERTYID(){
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
    /**
     * This pair is read and written apart from getORDERBY and setORDERBY further down.
     */
    public long getORDERBY_Z() {
        return ORDERBY_Z;
    }
    public void setORDERBY_Z(long ORDERBY_Z) {
        this.ORDERBY_Z = ORDERBY_Z;
    }
    public String getREMARK_Z(){
        return REMARK_Z;
    }
    public void setREMARK_Z(String REMARK_Z) {
        this.REMARK_Z = REMARK_Z;
    }
    public String getCOMPCODE() {
        return COMPCODE;
    }
    public void setCOMPCODE( String COMPCODE) {
        this.COMPCODE = COMPCODE;
    }
    public String getCOMPNAME(){
        return COMPNAME;
    }
    public void setCOMPNAME(String COMPNAME) {
        this.COMPNAME = COMPNAME;
    }
    public String getENGNAME() {
        return ENGNAME;
    }
    public void setENGNAME(String ENGNAME) {
        this.ENGNAME = ENGNAME;
    }
    /**
     * The property name keeps its underscores and digits, so the parameter must be exactly
     * ACCT_NBR_97.
     */
    public String getACCT_NBR_97() {
        return ACCT_NBR_97;
    }
    public void setACCT_NBR_97(String ACCT_NBR_97) {
        this.ACCT_NBR_97 = ACCT_NBR_97;
    }
    public String getACC_NBR() {
        return ACC_NBR;
    }
    public void setACC_NBR(String ACC_NBR) {
        this.ACC_NBR = ACC_NBR;
    }
    /**
     * This returns a String, even though the other id accessors return int.
     */
    public String getTRADETYPEID() {
        return TRADETYPEID;
    }
    public void setTRADETYPEID(String TRADETYPEID) {
        this.TRADETYPEID = TRADETYPEID;
    }
    public String getREGCODE() {
        return REGCODE;
    }
    public void setREGCODE(String REGCODE) {
        this.REGCODE = REGCODE;
    }
    public String getREGADDRESS() {
        return REGADDRESS;
    }
    public void setREGADDRESS(String REGADDRESS) {
        this.REGADDRESS = REGADDRESS;
    }
    public String getFARESCOPE() {
        return FARESCOPE;
    }
    public void setFARESCOPE(String FARESCOPE) {
        this.FARESCOPE = FARESCOPE;
    }
    public String getOPSCOPE() {
        return OPSCOPE;
    }
    public void setOPSCOPE(String OPSCOPE) {
        this.OPSCOPE = OPSCOPE;
    }
    public String getMANAGER() {
        return MANAGER;
    }
    public void setMANAGER(String MANAGER) {
        this.MANAGER = MANAGER;
    }
    public int getCOMPLEVEL() {
        return COMPLEVEL;
    }
    public void setCOMPLEVEL(int COMPLEVEL) {
        this.COMPLEVEL = COMPLEVEL;
    }
    public String getBRAND() {
        return BRAND;
    }
    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }
    public int getISOID() {
        return ISOID;
    }
    public void setISOID(int ISOID) {
        this.ISOID = ISOID;
    }
    public String getCOMPDESC() {
        return COMPDESC;
    }
    public void setCOMPDESC(String COMPDESC) {
        this.COMPDESC = COMPDESC;
    }
    public String getPHONE() {
        return PHONE;
    }
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }
    public String getOTHERPHONE() {
        return OTHERPHONE;
    }
    public void setOTHERPHONE(String OTHERPHONE) {
        this.OTHERPHONE = OTHERPHONE;
    }
    public String getMOBILE() {
        return MOBILE;
    }
    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }
    public String getFAX() {
        return FAX;
    }
    public void setFAX(String FAX) {
        this.FAX = FAX;
    }
    public String getEMAIL() {
        return EMAIL;
    }
    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }
    public String getADDRESS() {
        return ADDRESS;
    }
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }
    public String getOICQ() {
        return OICQ;
    }
    public void setOICQ(String OICQ) {
        this.OICQ = OICQ;
    }
    public String getWEBURL() {
        return WEBURL;
    }
    public void setWEBURL(String WEBURL) {
        this.WEBURL = WEBURL;
    }
    public String getPOSTCODE() {
        return POSTCODE;
    }
    public void setPOSTCODE(String POSTCODE) {
        this.POSTCODE = POSTCODE;
    }
    public String getTRAFFICINFO() {
        return TRAFFICINFO;
    }
    public void setTRAFFICINFO(String TRAFFICINFO) {
        this.TRAFFICINFO = TRAFFICINFO;
    }
    public String getBUS() {
        return BUS;
    }
    public void setBUS(String BUS) {
        this.BUS = BUS;
    }
    /**
     * ORDERBY is independent of ORDERBY_Z; writing one never changes the other.
     */
    public long getORDERBY() {
        return ORDERBY;
    }
    public void setORDERBY(long ORDERBY) {
        this.ORDERBY = ORDERBY;
    }
    public int getSHOWINFOID() {
        return SHOWINFOID;
    }
    public void setSHOWINFOID(int SHOWINFOID) {
        this.SHOWINFOID = SHOWINFOID;
    }
    /**
     * REMARK survives initValue, unlike REMARK_Z, so it keeps whatever was last set.
     */
    public String getREMARK() {
        return REMARK;
    }
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
    public String getREMARK1() {
        return REMARK1;
    }
    public void setREMARK1(String REMARK1) {
        this.REMARK1 = REMARK1;
    }
    public String getREMARK2() {
        return REMARK2;
    }
    public void setREMARK2(String REMARK2) {
        this.REMARK2 = REMARK2;
    }
    public String getREMARK3() {
        return REMARK3;
    }
    public void setREMARK3(String REMARK3) {
        this.REMARK3 = REMARK3;
    }
    /**
     * FLAG1 also survives initValue and starts at 0 on a new bean.
     */
    public int getFLAG1() {
        return FLAG1;
    }
    public void setFLAG1(int FLAG1) {
        this.FLAG1 = FLAG1;
    }
    /**
     * initValue never resets CUSID, unlike ID.
     */
    public long getCUSID() {
        return CUSID;
    }
    public void setCUSID(long CUSID) {
        this.CUSID = CUSID;
    }
    public String getREGDATE() {
        return REGDATE;
    }
    public void setREGDATE(String REGDATE) {
        this.REGDATE = REGDATE;
    }
    /**
     * The value is returned as stored text, with no date parsing.
     */
    public String getFOUNDDATE(){
        return FOUNDDATE;
    }
    public void setFOUNDDATE(String FOUNDDATE) {
        this.FOUNDDATE = FOUNDDATE;
    }
    /**
     * This is null on a new bean until the request sets it.
     */
    public String getAction() {
        return action;
    }
    public void setAction(String action) {
        this.action = action;
    }
    /**
     * BEGINTIME and ENDTIME are plain strings that nothing here parses or compares.
     */
    public String getBEGINTIME() {
        return BEGINTIME;
    }
    public void setBEGINTIME(String BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }
    public String getENDTIME() {
        return ENDTIME;
    }
    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }
    /**
     * ID is a long that initValue sets to 0, unlike CUSID.
     */
    public long getID() {
        return ID;
    }
    public void setID(long ID) {
        this.ID = ID;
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
    /**
     * TYPECODE keeps its value through initValue.
     */
    public int getTYPECODE() {
        return TYPECODE;
    }
    public void setTYPECODE(int TYPECODE) {
        this.TYPECODE = TYPECODE;
    }
    /**
     * This is null on a new bean until Struts sets it from a multipart request.
     */
    public FormFile getCOMPPIC(){
        return COMPPIC;
    }
    public void setCOMPPIC(FormFile COMPPIC) {
        this.COMPPIC = COMPPIC;
    }
    /**
     * STRCOMPPIC is set on its own; nothing in this class derives it from COMPPIC.
     */
    public String getSTRCOMPPIC() {
        return STRCOMPPIC;
    }
    public void setSTRCOMPPIC(String STRCOMPPIC) {
        this.STRCOMPPIC = STRCOMPPIC;
    }
}
