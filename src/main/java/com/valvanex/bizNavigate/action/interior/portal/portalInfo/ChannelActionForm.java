/*
 * Struts form bean that carries channel request parameters into ChannelAction and back to its
 * pages; Struts fills it through the setters by parameter name. ChannelAction reads action to
 * choose its branch and copies the channel fields to and from Portal_Channel.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ChannelActionForm extends ActionForm {
    /**
     * Identifies the channel for the toupdate and update branches; it stays 0 when not submitted.
     */
    private long CHANNELID ; 
    private String CHANNELNAME ; 
    private int FLAG ; 
    private int STATUSID ; 
    private String REMARK ; 
    /**
     * Branch selector; ChannelAction treats null as "list".
     */
    private String action;
    /**
     * Copied to and from Portal_Channel as the parent id; it stays 0 when unset.
     */
    private long PARENTID ; 
    private String AREACODE;
    private String CITYID ; 
    private String PROVINCEID;
    private String operate; 

    public String getCITYID() {
        return CITYID;
    }

    public void setCITYID(String CITYID) {
        this.CITYID = CITYID;
    }

    public String getPROVINCEID() {
        return PROVINCEID;
    }

    public void setPROVINCEID(String PROVINCEID) {
        this.PROVINCEID = PROVINCEID;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }

    public long getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(long PARENTID) {
        this.PARENTID = PARENTID;
    }







    public long getCHANNELID() {
        return CHANNELID;
    }

    public void setCHANNELID(long CHANNELID) {
        this.CHANNELID = CHANNELID;
    }

    public String getCHANNELNAME() {
        return CHANNELNAME;
    }

    public void setCHANNELNAME(String CHANNELNAME) {
        this.CHANNELNAME = CHANNELNAME;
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


    /**
     * Returning null means no validation errors, so every submission reaches
     * ChannelAction.execute.
     */
    public  ActionErrors validate(ActionMapping actionMapping,
                                  HttpServletRequest httpServletRequest){
        return null;
    }
    /**
     * Does nothing, so fields missing from a request keep the values this instance already held.
     */
    public void reset(ActionMapping actionMapping,
                    HttpServletRequest httpServletRequest){

    }
}
