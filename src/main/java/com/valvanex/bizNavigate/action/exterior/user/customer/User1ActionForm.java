/*
 * Struts form bean holding one user's fields (USERID, USERNAME, REMARK, USERDESC, FLAG) together
 * with the requested action name. User1Action reads and writes these fields through the getters
 * and setters when it converts to and from User1 records.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer;

import org.apache.struts.action.ActionForm;

/**
 * Form成员是数据存储的地方.
 */
public class User1ActionForm extends ActionForm {

    private String action;

    private long USERID;
    private String USERNAME;
    private String REMARK;
    private String USERDESC;
    private int FLAG;
    // ------------------------------------------------------------- Properties

    public String getREMARK() {
        return REMARK;
    }
    public int getFLAG() {
        return FLAG;
    }
    public String getUSERDESC() {
        return USERDESC;
    }
    public long getUSERID() {
        return USERID;
    }
    public String getUSERNAME() {
        return USERNAME;
    }
    
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
    public void setUSERDESC(String USERDESC) {
        this.USERDESC = USERDESC;
    }
    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }
    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    /**
     * Sets numbers to zero and strings to empty, not null. User1Action calls this before the
     * "returnlist" query, so that query's criteria are these defaults.
     */
    public void initValue() {
        this.action = "";
        this.USERID = 0;
        this.USERNAME = "";
        this.REMARK = "";
        this.USERDESC = "";
        this.FLAG = 0;
    }
    /**
     * 返回Action
     *
     * @return Action
     */
    public String getAction() {
        return action;
    }

    /**
     * 设置Action
     *
     * @param action String
     */
    public void setAction(String action) {
        this.action = action;
    }
}
