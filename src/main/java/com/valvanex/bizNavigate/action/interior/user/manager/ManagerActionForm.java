/*
 * A Struts form bean holding the fields of the manager-user add, edit and search screens, with
 * dates kept as strings and codes as primitives. ManagerAction copies it to and from User_Manager
 * and User_SYSUser. Struts calls reset before filling the bean from a request, while initValue is
 * how the action clears search criteria before listing again. The two clear nearly the same
 * fields, and neither touches USERTYPE, STATUSID, ORDERBY, ALIAS or alArea.
 */
package com.valvanex.bizNavigate.action.interior.user.manager;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ManagerActionForm extends ActionForm {
    //用户基本信息(User_Manager父表)
    private long USERID;
    private String USERNAME;
    /**
     * Dates are carried as text; ManagerAction parses them with Util.StringToDate and fills them
     * with Util.formatDate.
     */
    private String BIRTHDAY;
    private String OFFICETEL;
    private String OFFICEFAX;
    private String EMAIL;
    private String MOBILE;
    private String ADDRESS;
    private String ZIP;
    private String IDCARD;
    private String NATIVE;

    private String REGDATE;
    private String LASTLOGIN;
    private String REMARK;

    private int ENABLED;
    private int SEXID;
    private String LOGINNAME;
    /**
     * Holds either what the user typed or, after the edit form is loaded, the stored MD5 digest;
     * ManagerAction compares it with the stored value to decide whether to hash it.
     */
    private String PASSWD;
    /**
     * ManagerAction sets this alongside PASSWD when it loads a user.
     */
    private String CONFIRMPASSWD;
    private String DEPTNAME;
    private long DEPTID;
    private long ID;
    /**
     * Selected department IDs as strings, passed unchanged to User_Manager.setDeptIDs; reset
     * blanks the entries but keeps the array.
     */
    private String[] deptIDs;
    /**
     * Area codes of the logged-in operator's departments, set by the list branches before
     * querying; reset and initValue leave it alone.
     */
    private ArrayList alArea;
    private String ALIAS;
    
    private int NATIONID;
    //用户类型
    private int USERTYPE;
    // 性别名称
    private String SEXNAME;

    //用户状态
    private int STATUSID;
    /**
     * ORDERBY, STATUSID and USERTYPE survive reset and initValue; the insert branch sets STATUSID
     * to 1 and sets USERTYPE itself.
     */
    private long ORDERBY;

    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        // Returns an empty ActionErrors, so every submission reaches the action; the login-name
        // check is done through ManagerAction's checkLoginName branch instead.
        ActionErrors errors = new ActionErrors();
        return errors;
    }


    public void reset(ActionMapping actionMapping,
                      HttpServletRequest httpServletRequest) {
        // Clears the fields before Struts copies in request parameters, so values left from an
        // earlier request do not carry over if the form is kept between requests. Unlike
        // initValue, it also blanks SEXNAME.
        USERID = 0;
        USERNAME = "";
        BIRTHDAY = "";
        OFFICETEL = "";
        OFFICEFAX = "";
        EMAIL = "";

        MOBILE = "";
        ADDRESS = "";
        ZIP = "";
        IDCARD = "";
        NATIONID=0;
        NATIVE = "";
        REGDATE = "";
        LASTLOGIN = "";
        REMARK = "";
        ENABLED = 0;
        SEXID = 0;
        LOGINNAME = "";
        PASSWD = "";
        CONFIRMPASSWD = "";
        DEPTNAME = "";
        DEPTID = 0;
        ID = 0;
        SEXNAME = "";
        clearDeptIDs();
    }

    public void initValue() {
        // Called by the returnlist branch to drop earlier search input before the query runs
        // again; it matches reset except that SEXNAME is kept.
        USERID = 0;
        USERNAME = "";
        BIRTHDAY = "";
        OFFICETEL = "";
        OFFICEFAX = "";
        EMAIL = "";

        MOBILE = "";
        ADDRESS = "";
        ZIP = "";
        IDCARD = "";
        NATIONID=0;
        NATIVE = "";
        REGDATE = "";
        LASTLOGIN = "";
        REMARK = "";
        ENABLED = 0;
        SEXID = 0;
        LOGINNAME = "";
        PASSWD = "";
        CONFIRMPASSWD = "";
        DEPTNAME = "";
        DEPTID = 0;
        ID = 0;

        clearDeptIDs();
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public int getENABLED() {
        return ENABLED;
    }

    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getLASTLOGIN() {
        return LASTLOGIN;
    }

    public void setLASTLOGIN(String LASTLOGIN) {
        this.LASTLOGIN = LASTLOGIN;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public int getNATIONID() {
        return NATIONID;
    }

    public void setNATIONID(int NATIONID) {
        this.NATIONID = NATIONID;
    }

    public String getNATIVE() {
        return NATIVE;
    }

    public void setOFFICEFAX(String OFFICEFAX) {
        this.OFFICEFAX = OFFICEFAX;
    }

    public void setNATIVE(String NATIVE) {
        this.NATIVE = NATIVE;
    }

    public String getOFFICEFAX() {
        return OFFICEFAX;
    }

    public String getOFFICETEL() {
        return OFFICETEL;
    }

    public String getREGDATE() {
        return REGDATE;
    }

    public int getSEXID() {
        return SEXID;
    }

    public long getUSERID() {
        return USERID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setOFFICETEL(String OFFICETEL) {
        this.OFFICETEL = OFFICETEL;
    }

    public void setREGDATE(String REGDATE) {
        this.REGDATE = REGDATE;
    }

    public void setSEXID(int SEXID) {
        this.SEXID = SEXID;
    }

    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }

    public void setZIP(String ZIP) {
        this.ZIP = ZIP;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getZIP() {
        return ZIP;
    }


    public String getPASSWD() {
        return PASSWD;
    }

    public void setPASSWD(String PASSWD) {
        this.PASSWD = PASSWD;
    }

    public String getCONFIRMPASSWD() {
        return CONFIRMPASSWD;
    }

    public void setCONFIRMPASSWD(String CONFIRMPASSWD) {
        this.CONFIRMPASSWD = CONFIRMPASSWD;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }

    public long getDEPTID() {
        return DEPTID;
    }

    public void setDEPTID(long DEPTID) {
        this.DEPTID = DEPTID;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String[] getDeptIDs() {
        return this.deptIDs;
    }

    public void setDeptIDs(String[] deptIDs) {
        this.deptIDs = deptIDs;
    }

    private void clearDeptIDs() {
        // Blanks each element in place and keeps the array's length; for example, ["3", "7"]
        // becomes ["", ""]. A null array stays null.
        if (this.deptIDs != null) {
            for (int i = 0; i < this.deptIDs.length; i++) {
                deptIDs[i] = "";
            }
        }

    }

    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }


    public String getALIAS() {
        return this.ALIAS;
    }

    public void setALIAS(String ALIAS) {
        this.ALIAS = ALIAS;
    }

    public int getUSERTYPE() {
        return this.USERTYPE;
    }

    public void setUSERTYPE(int USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public String getSEXNAME() {
        return this.SEXNAME;
    }

    public void setSEXNAME(String SEXNAME) {
        this.SEXNAME = SEXNAME;
    }

    public int getSTATUSID() {
        return this.STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }

    public long getORDERBY() {
        return this.ORDERBY;
    }

    public void setORDERBY(long ORDERBY) {
        this.ORDERBY = ORDERBY;
    }


}
