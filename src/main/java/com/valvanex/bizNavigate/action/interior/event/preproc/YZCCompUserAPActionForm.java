package com.valvanex.bizNavigate.action.interior.event.preproc;

import org.apache.struts.action.ActionForm;

public class YZCCompUserAPActionForm extends ActionForm {

	private static final long serialVersionUID = 1419103297660205699L;

	private String action;
	
    /** 主键 */
    private long ID;

    /** 卖方用户主页ID */
    private long CUSUSERID;

    /** 公司ID */
    private long COMPID;

    /** 产品组ID */
    private long WAREGROUPID;

    /** 产品分类ID */
    private int WARETYPEID;

    /** 内容 */
    private String REMARK;

    /** 审核标志 */
    private int AUDITFLAG;

    /** 审核人ID */
    private long CHECKMANID;

    /** 投放日期 */
    private String REGDATE;

    /** 审核日期 */
    private String CHECKDATE;

    /** 产品ID */
    private long PRODUCTID;

    private String USERNAME;
    
    private String COMPNAME;
    
    private String PRODNAME;
    
    private String WARETYPENAME;
    
    private String AUDITFLAGNAME;
    
    private String WAREGROUPNAME;
    
    private String CHECKMANNAME;
    
    public void initValue(){
    	action = "";
        ID = 0;
        CUSUSERID = 0;
        COMPID = 0;
        WAREGROUPID = 0;
        WARETYPEID = 0;
        REMARK = "";
        AUDITFLAG = 0;
        CHECKMANID = 0;
        REGDATE = "";
        CHECKDATE = "";
        PRODUCTID = 0;
        USERNAME = "";
        COMPNAME = "";
        PRODNAME = "";
        WARETYPENAME = "";
        AUDITFLAGNAME = "";
        WAREGROUPNAME = "";
        CHECKMANNAME = "";
    }

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

    /**
     * @return the aUDITFLAG
     */
    public int getAUDITFLAG() {
        return AUDITFLAG;
    }

    /**
     * @param auditflag the aUDITFLAG to set
     */
    public void setAUDITFLAG(int auditflag) {
        AUDITFLAG = auditflag;
    }

    /**
     * @return the aUDITFLAGNAME
     */
    public String getAUDITFLAGNAME() {
        return AUDITFLAGNAME;
    }

    /**
     * @param auditflagname the aUDITFLAGNAME to set
     */
    public void setAUDITFLAGNAME(String auditflagname) {
        AUDITFLAGNAME = auditflagname;
    }

    /**
     * @return the cHECKDATE
     */
    public String getCHECKDATE() {
        return CHECKDATE;
    }

    /**
     * @param checkdate the cHECKDATE to set
     */
    public void setCHECKDATE(String checkdate) {
        CHECKDATE = checkdate;
    }

    /**
     * @return the cHECKMANID
     */
    public long getCHECKMANID() {
        return CHECKMANID;
    }

    /**
     * @param checkmanid the cHECKMANID to set
     */
    public void setCHECKMANID(long checkmanid) {
        CHECKMANID = checkmanid;
    }

    /**
     * @return the cHECKMANNAME
     */
    public String getCHECKMANNAME() {
        return CHECKMANNAME;
    }

    /**
     * @param checkmanname the cHECKMANNAME to set
     */
    public void setCHECKMANNAME(String checkmanname) {
        CHECKMANNAME = checkmanname;
    }

    /**
     * @return the cOMPID
     */
    public long getCOMPID() {
        return COMPID;
    }

    /**
     * @param compid the cOMPID to set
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
     * @param compname the cOMPNAME to set
     */
    public void setCOMPNAME(String compname) {
        COMPNAME = compname;
    }

    /**
     * @return the cUSUSERID
     */
    public long getCUSUSERID() {
        return CUSUSERID;
    }

    /**
     * @param cususerid the cUSUSERID to set
     */
    public void setCUSUSERID(long cususerid) {
        CUSUSERID = cususerid;
    }

    /**
     * @return the iD
     */
    public long getID() {
        return ID;
    }

    /**
     * @param id the iD to set
     */
    public void setID(long id) {
        ID = id;
    }

    /**
     * @return the pRODNAME
     */
    public String getPRODNAME() {
        return PRODNAME;
    }

    /**
     * @param prodname the pRODNAME to set
     */
    public void setPRODNAME(String prodname) {
        PRODNAME = prodname;
    }

    /**
     * @return the pRODUCTID
     */
    public long getPRODUCTID() {
        return PRODUCTID;
    }

    /**
     * @param productid the pRODUCTID to set
     */
    public void setPRODUCTID(long productid) {
        PRODUCTID = productid;
    }

    /**
     * @return the rEGDATE
     */
    public String getREGDATE() {
        return REGDATE;
    }

    /**
     * @param regdate the rEGDATE to set
     */
    public void setREGDATE(String regdate) {
        REGDATE = regdate;
    }

    /**
     * @return the rEMARK
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * @param remark the rEMARK to set
     */
    public void setREMARK(String remark) {
        REMARK = remark;
    }

    /**
     * @return the uSERNAME
     */
    public String getUSERNAME() {
        return USERNAME;
    }

    /**
     * @param username the uSERNAME to set
     */
    public void setUSERNAME(String username) {
        USERNAME = username;
    }

    /**
     * @return the wAREGROUPID
     */
    public long getWAREGROUPID() {
        return WAREGROUPID;
    }

    /**
     * @param waregroupid the wAREGROUPID to set
     */
    public void setWAREGROUPID(long waregroupid) {
        WAREGROUPID = waregroupid;
    }

    /**
     * @return the wAREGROUPNAME
     */
    public String getWAREGROUPNAME() {
        return WAREGROUPNAME;
    }

    /**
     * @param waregroupname the wAREGROUPNAME to set
     */
    public void setWAREGROUPNAME(String waregroupname) {
        WAREGROUPNAME = waregroupname;
    }

    /**
     * @return the wARETYPEID
     */
    public int getWARETYPEID() {
        return WARETYPEID;
    }

    /**
     * @param waretypeid the wARETYPEID to set
     */
    public void setWARETYPEID(int waretypeid) {
        WARETYPEID = waretypeid;
    }

    /**
     * @return the wARETYPENAME
     */
    public String getWARETYPENAME() {
        return WARETYPENAME;
    }

    /**
     * @param waretypename the wARETYPENAME to set
     */
    public void setWARETYPENAME(String waretypename) {
        WARETYPENAME = waretypename;
    }
}
