package com.valvanex.bizNavigate.action.interior.product.potpdt;

import org.apache.struts.action.ActionForm;

public class PotProdOperInfoActionForm extends ActionForm {
    private static final long serialVersionUID = -5838964499099866923L;

    private String action;


    // --- 主键

    private long ID;


    private long PDTID;

    private String URLNAME;

    private int URLTYPE;

    private String URL;

    private String REMARK;

    private int FLAG1;

    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    private String PRODNAME;
    private String URLNAMENAME;


    public void initValue() {
        this.action = "";
        this.ID = 0;
        this.PDTID = 0;
        this.URLNAME = "";
        this.URLTYPE = 0;
        this.URL = "";
        this.REMARK = "";
        this.REMARK1 = "";
        this.REMARK2 = "";
        this.REMARK = "";
        this.PRODNAME = "";
        this.REMARK3 = "";
        this.URLNAMENAME = "";
        this.FLAG1 = 0;
    }


    /**
     * @return Returns the action.
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action to set.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return Returns the fLAG1.
     */
    public int getFLAG1() {
        return FLAG1;
    }

    /**
     * @param flag1 The fLAG1 to set.
     */
    public void setFLAG1(int flag1) {
        FLAG1 = flag1;
    }

    /**
     * @return Returns the iD.
     */
    public long getID() {
        return ID;
    }

    /**
     * @param id The iD to set.
     */
    public void setID(long id) {
        ID = id;
    }

    /**
     * @return Returns the pDTID.
     */
    public long getPDTID() {
        return PDTID;
    }

    /**
     * @param pdtid The pDTID to set.
     */
    public void setPDTID(long pdtid) {
        PDTID = pdtid;
    }

    /**
     * @return Returns the pRODNAME.
     */
    public String getPRODNAME() {
        return PRODNAME;
    }

    /**
     * @param prodname The pRODNAME to set.
     */
    public void setPRODNAME(String prodname) {
        PRODNAME = prodname;
    }

    /**
     * @return Returns the rEMARK.
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * @param remark The rEMARK to set.
     */
    public void setREMARK(String remark) {
        REMARK = remark;
    }

    /**
     * @return Returns the rEMARK1.
     */
    public String getREMARK1() {
        return REMARK1;
    }

    /**
     * @param remark1 The rEMARK1 to set.
     */
    public void setREMARK1(String remark1) {
        REMARK1 = remark1;
    }

    /**
     * @return Returns the rEMARK2.
     */
    public String getREMARK2() {
        return REMARK2;
    }

    /**
     * @param remark2 The rEMARK2 to set.
     */
    public void setREMARK2(String remark2) {
        REMARK2 = remark2;
    }

    /**
     * @return Returns the rEMARK3.
     */
    public String getREMARK3() {
        return REMARK3;
    }

    /**
     * @param remark3 The rEMARK3 to set.
     */
    public void setREMARK3(String remark3) {
        REMARK3 = remark3;
    }

    /**
     * @return Returns the uRL.
     */
    public String getURL() {
        return URL;
    }

    /**
     * @param url The uRL to set.
     */
    public void setURL(String url) {
        URL = url;
    }

    /**
     * @return Returns the uRLNAME.
     */
    public String getURLNAME() {
        return URLNAME;
    }

    /**
     * @param urlname The uRLNAME to set.
     */
    public void setURLNAME(String urlname) {
        URLNAME = urlname;
    }

    /**
     * @return Returns the uRLTYPE.
     */
    public int getURLTYPE() {
        return URLTYPE;
    }

    /**
     * @param urltype The uRLTYPE to set.
     */
    public void setURLTYPE(int urltype) {
        URLTYPE = urltype;
    }

    public String getURLNAMENAME() {
        return URLNAMENAME;
    }

    public void setURLNAMENAME(String urlnamename) {
        URLNAMENAME = urlnamename;
    }


}
