/*
 * Holds the values posted by the partner login and password-change pages. PartLoginAction reads
 * them, overwrites PASSWD and OLDPASSWD in place with their MD5 digests, and fills ID, PARTNERID
 * and LOGINNAME from the session user.
 */
package com.valvanex.bizNavigate.action.exterior.user.partner;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PartLoginActionForm extends ActionForm {
    private String PASSWD;
    private long PARTNERID;
    /**
     * The check code typed by the user, compared at login with the session's "rand" attribute.
     */
    private String randNum;
    /**
     * Selects the branch in PartLoginAction.execute; null shows the login page.
     */
    private String action;
    private String LOGINNAME;
    private String OLDPASSWD;
    private String CONFIRMPASSWD;
    private long ID;
    private String PARTCODE;

    public PartLoginActionForm() {
    }

    public String getPASSWD() {
        return PASSWD;
    }

    public void setPASSWD(String PASSWD) {
        this.PASSWD = PASSWD;
    }

    /**
     * Returning null tells Struts there are no validation errors, so input checks are left to the
     * action and its manager.
     */
    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * With an empty reset, a form kept in session scope keeps earlier values until a request or
     * the action overwrites them.
     */
    public void reset(ActionMapping actionMapping,
                      HttpServletRequest httpServletRequest) {

    }

    public long getPARTNERID() {
        return PARTNERID;
    }

    public void setPARTNERID(long PARTNERID) {
        this.PARTNERID = PARTNERID;
    }

    public String getRandNum() {
        return randNum;
    }

    public void setRandNum(String randNum) {
        this.randNum = randNum;
    }

    
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLOGINNAME() {
        return LOGINNAME;
    }

    public void setLOGINNAME(String LOGINNAME) {
        this.LOGINNAME = LOGINNAME;
    }

    public String getCONFIRMPASSWD() {
        return CONFIRMPASSWD;
    }

    public void setCONFIRMPASSWD(String CONFIRMPASSWD) {
        this.CONFIRMPASSWD = CONFIRMPASSWD;
    }

    public String getOLDPASSWD() {
        return OLDPASSWD;
    }

    public void setOLDPASSWD(String OLDPASSWD) {
        this.OLDPASSWD = OLDPASSWD;
    }

    public long getID() {
        return ID;
    }
  
    public void setID(long ID) {
        this.ID = ID;
    }

    public String getPARTCODE() {
        return PARTCODE;
    }

    public void setPARTCODE(String PARTCODE) {
        this.PARTCODE = PARTCODE;
    }
}
