package com.valvanex.bizNavigate.action.website.event.preproc;

import org.apache.struts.action.ActionForm;

public class YZCCompRegisterActionForm extends ActionForm {
    private static final long serialVersionUID = 1595159091698519721L;
    private String action;// The event action,agreement,register,select,account

    // company information, filled in at the register step
    private long COMPID;// 参展企业ID
    private String COMPNAME;
    private String FOUNDDATE;// 创建时间
    private String MANAGER;// 企业（负责人）
    private String TELE;// 企业电话
    private String MOBILE;// 企业移动电话
    private String FAX;
    private String EMAIL;
    private String WEBURL;
    private int COUNTYID;
    private int CITYID;
    private int PROVINCEID;
    private int COUNTRYID;
    private String REMARK;
    private int STATUSID;
    private String TRADETYPEID;
    // only for account action
    private String LOGINNAME;
    private String PASSWD;
    private String[] PRODUCTIDS;// 参展产品ID

    // init value
    public void initValue() {
	action = "";
	COMPID = 0;
	COMPNAME = "";
	FOUNDDATE = "";
	MANAGER = "";
	TELE = "";
	MOBILE = "";
	FAX = "";
	EMAIL = "";
	WEBURL = "";
	COUNTYID = 0;
	CITYID = 0;
	PROVINCEID = 0;
	COUNTRYID = 0;
	REMARK = "";
	STATUSID = 0;
	TRADETYPEID = "";
	LOGINNAME = "";
	PASSWD = "";
	PRODUCTIDS = null;
    }

    /**
     * @return the action
     */
    public String getAction() {
	return action;
    }

    /**
     * @param action
     *            the action to set
     */
    public void setAction(String action) {
	this.action = action;
    }

    /**
     * @return the cITYID
     */
    public int getCITYID() {
	return CITYID;
    }

    /**
     * @param cityid
     *            the cITYID to set
     */
    public void setCITYID(int cityid) {
	CITYID = cityid;
    }

    /**
     * @return the cOMPID
     */
    public long getCOMPID() {
	return COMPID;
    }

    /**
     * @param compid
     *            the cOMPID to set
     */
    public void setCOMPID(long compid) {
	COMPID = compid;
    }

    /**
     * @return the cOMPNAME
     */
    public String getCOMPNAME() {
	return COMPNAME;
    }

    /**
     * @param compname
     *            the cOMPNAME to set
     */
    public void setCOMPNAME(String compname) {
	COMPNAME = compname;
    }

    /**
     * @return the cOUNTRYID
     */
    public int getCOUNTRYID() {
	return COUNTRYID;
    }

    /**
     * @param countryid
     *            the cOUNTRYID to set
     */
    public void setCOUNTRYID(int countryid) {
	COUNTRYID = countryid;
    }

    /**
     * @return the cOUNTYID
     */
    public int getCOUNTYID() {
	return COUNTYID;
    }

    /**
     * @param countyid
     *            the cOUNTYID to set
     */
    public void setCOUNTYID(int countyid) {
	COUNTYID = countyid;
    }

    /**
     * @return the eMAIL
     */
    public String getEMAIL() {
	return EMAIL;
    }

    /**
     * @param email
     *            the eMAIL to set
     */
    public void setEMAIL(String email) {
	EMAIL = email;
    }

    /**
     * @return the fAX
     */
    public String getFAX() {
	return FAX;
    }

    /**
     * @param fax
     *            the fAX to set
     */
    public void setFAX(String fax) {
	FAX = fax;
    }

    /**
     * @return the fOUNDDATE
     */
    public String getFOUNDDATE() {
	return FOUNDDATE;
    }

    /**
     * @param founddate
     *            the fOUNDDATE to set
     */
    public void setFOUNDDATE(String founddate) {
	FOUNDDATE = founddate;
    }

    /**
     * @return the lOGINNAME
     */
    public String getLOGINNAME() {
	return LOGINNAME;
    }

    /**
     * @param loginname
     *            the lOGINNAME to set
     */
    public void setLOGINNAME(String loginname) {
	LOGINNAME = loginname;
    }

    /**
     * @return the mANAGER
     */
    public String getMANAGER() {
	return MANAGER;
    }

    /**
     * @param manager
     *            the mANAGER to set
     */
    public void setMANAGER(String manager) {
	MANAGER = manager;
    }

    /**
     * @return the mOBILE
     */
    public String getMOBILE() {
	return MOBILE;
    }

    /**
     * @param mobile
     *            the mOBILE to set
     */
    public void setMOBILE(String mobile) {
	MOBILE = mobile;
    }

    /**
     * @return the pASSWD
     */
    public String getPASSWD() {
	return PASSWD;
    }

    /**
     * @param passwd
     *            the pASSWD to set
     */
    public void setPASSWD(String passwd) {
	PASSWD = passwd;
    }

    /**
     * @return the pRODUCTIDS
     */
    public String[] getPRODUCTIDS() {
	return PRODUCTIDS;
    }

    /**
     * @param productids
     *            the pRODUCTIDS to set
     */
    public void setPRODUCTIDS(String[] productids) {
	PRODUCTIDS = productids;
    }

    /**
     * @return the pROVINCEID
     */
    public int getPROVINCEID() {
	return PROVINCEID;
    }

    /**
     * @param provinceid
     *            the pROVINCEID to set
     */
    public void setPROVINCEID(int provinceid) {
	PROVINCEID = provinceid;
    }

    /**
     * @return the rEMARK
     */
    public String getREMARK() {
	return REMARK;
    }

    /**
     * @param remark
     *            the rEMARK to set
     */
    public void setREMARK(String remark) {
	REMARK = remark;
    }

    /**
     * @return the sTATUSID
     */
    public int getSTATUSID() {
	return STATUSID;
    }

    /**
     * @param statusid
     *            the sTATUSID to set
     */
    public void setSTATUSID(int statusid) {
	STATUSID = statusid;
    }

    /**
     * @return the tELE
     */
    public String getTELE() {
	return TELE;
    }

    /**
     * @param tele
     *            the tELE to set
     */
    public void setTELE(String tele) {
	TELE = tele;
    }

    /**
     * @return the tRADETYPEID
     */
    public String getTRADETYPEID() {
	return TRADETYPEID;
    }

    /**
     * @param tradetypeid
     *            the tRADETYPEID to set
     */
    public void setTRADETYPEID(String tradetypeid) {
	TRADETYPEID = tradetypeid;
    }

    /**
     * @return the wEBURL
     */
    public String getWEBURL() {
	return WEBURL;
    }

    /**
     * @param weburl
     *            the wEBURL to set
     */
    public void setWEBURL(String weburl) {
	WEBURL = weburl;
    }

}
