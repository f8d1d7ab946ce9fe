/*
 * Struts form bean that carries category request parameters into CategoryAction and back to its
 * pages; Struts fills it through the setters by parameter name. Its action value picks the branch
 * CategoryAction runs. The category fields are copied to and from Portal_Category by that action's
 * formToDao and daoToForm.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class CategoryActionForm extends ActionForm {
    /**
     * Branch selector read by CategoryAction, which treats null as "list".
     */
    private String action ; 
    private long CATEGORYID ; 
    private int CATEGORYLEVEL ; 
    private String CATEGORYNAME ; 
    private long CHANNELID ; 
    /**
     * Parent category id. The toadd branch reads 0 as "no parent" and gives the new category level
     * 1. Numeric fields left unset stay 0.
     */
    private long FATHERID ; 
    private int FLAG ; 
    private int STATUSID ; 
    private String REMARK ; 
    private String ID;
    private String PROVINCEID;
    private String AREACODE;
    private String FATHERNAME;
    private String CHANNELNAME;
     private String operate ;

    public String getCHANNELNAME() {
        return CHANNELNAME;
    }

    public void setCHANNELNAME(String CHANNELNAME) {
        this.CHANNELNAME = CHANNELNAME;
    }

    public String getFATHERNAME() {
        return FATHERNAME;
    }

    public void setFATHERNAME(String FATHERNAME) {
        this.FATHERNAME = FATHERNAME;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public String getPROVINCEID() {
        return PROVINCEID;
    }

    public void setPROVINCEID(String PROVINCEID) {
        this.PROVINCEID = PROVINCEID;
    }

   public String getAction()
   {
        return action;
   }
   public String getOperate()
   {
        return operate;
   }
   public void setAction(String action)
   {
        this.action=action;
   }
   public void setOperate(String operate)
   {
        this.operate=operate;
   }




    public long getCATEGORYID() {
        return CATEGORYID;
    }

    public void setCATEGORYID(long CATEGORYID) {
        this.CATEGORYID = CATEGORYID;
    }

    public int getCATEGORYLEVEL() {
        return CATEGORYLEVEL;
    }

    public void setCATEGORYLEVEL(int CATEGORYLEVEL) {
        this.CATEGORYLEVEL = CATEGORYLEVEL;
    }

    public String getCATEGORYNAME() {
        return CATEGORYNAME;
    }

    public void setCATEGORYNAME(String CATEGORYNAME) {
        this.CATEGORYNAME = CATEGORYNAME;
    }

    public long getCHANNELID() {
        return CHANNELID;
    }

    public void setCHANNELID(long CHANNELID) {
        this.CHANNELID = CHANNELID;
    }

    public long getFATHERID() {
        return FATHERID;
    }

    public void setFATHERID(long FATHERID) {
        this.FATHERID = FATHERID;
    }

    public int getFLAG() {
        return FLAG;
    }

    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }

    public int getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(int STATUSID) {
        this.STATUSID = STATUSID;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }



    /**
     * Returning null reports no errors, so every submission reaches execute without field checks.
     */
    public  ActionErrors validate(ActionMapping actionMapping,
                                  HttpServletRequest httpServletRequest){
        return null;
    }
    /**
     * The empty body clears no field before Struts copies in new request parameters, so fields
     * absent from a request keep whatever value this instance already held.
     */
    public void reset(ActionMapping actionMapping,
                    HttpServletRequest httpServletRequest){

    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
