/*
 * Holds one customer-ware record as a Struts form bean: numeric ids, dates kept as strings, remark
 * fields, display names and the requested action. EventCusWarePersonAction copies it into an
 * Event_CusWare with formToDao for writes and list filters, and fills it from a loaded record with
 * daoToForm before the edit page. Name fields travel only from record to form, since formToDao
 * copies none of them back.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import org.apache.struts.action.ActionForm;

public class EventCusWareActionForm extends ActionForm {
    /**
     * ActionForm is serializable, so a fixed value keeps instances serialized earlier readable
     * after the class changes; altering it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -1444064678228259906L;

    /**
     * Resets every field to its empty value.
     */
    public void initValue() {
        // The action calls this on 'returnlist' after Struts has filled the form from the request,
        // so the list that follows is filtered by empty strings and zero ids rather than by
        // submitted values; strings end up empty, not null.
        action = "";
        ID = 0;
        CUSID = 0;
        WARETYPEID = 0;
        WAREID = 0;
        GROUPID = 0;
        STRATEGYID = 0;
        ACCTYPEID = 0;
        FEETYPEID = 0;
        STATUSID = 0;
        STARTDATE = "";
        ENDDATE = "";
        CREATEDATE = "";
        MODIFYDATE = "";
        DELETEDATE = "";
        REMARK = "";
        FLAG1 = 0;
        REMARK1 = "";
        REMARK2 = "";
        REMARK3 = "";
        WARETYPENAME = "";
        ACCTYPENAME = "";
        FEETYPENAME = "";
        STATUSNAME = "";
        CUSNAME = "";
        WARENAME = "";
        GROUPNAME = "";
        CUSTYPEID = 0;
    }

    /**
     * Record key: set from the loaded record on 'updateready' and used by a plain update; for a
     * group update the action overwrites it per ware with the key of the matching existing row.
     */
    private long ID;
    
    private long CUSID;
    
    /**
     * Ignored on insert and update when WARETYPEID equals the group constant, because the action
     * replaces it with each ware of GROUPID in turn.
     */
    private long WAREID;
    
    private long GROUPID;
    
    private long STRATEGYID;
    
    /**
     * Compared with Constant.WARE_TYPE_GROUP to choose between writing one record and writing one
     * record per group member.
     */
    private int WARETYPEID;
    
    private int ACCTYPEID;
    
    private int FEETYPEID;
    
    private int STATUSID;
    
    /**
     * Dates are strings here; daoToForm formats them with Util.formatDate(..., 0) and formToDao
     * parses them with Util.StringToDate, so the text the edit page shows is what gets parsed back
     * on update.
     */
    private String STARTDATE;
    
    private String ENDDATE;
    
    private String CREATEDATE;
    
    private String MODIFYDATE;
    
    private String DELETEDATE;
    
    private String REMARK;
    
    private int FLAG1;
    
    private String REMARK1;
    
    private String REMARK2;
    
    private String REMARK3;
    
    /**
     * Display names from WARETYPENAME down to GROUPNAME are filled only by daoToForm; editing them
     * in a request changes nothing stored.
     */
    private String WARETYPENAME;
    
    private String ACCTYPENAME;
    
    private String FEETYPENAME;
    
    private String STATUSNAME;
    
    private String CUSNAME;
    
    private String WARENAME;
    
    private String GROUPNAME;

    /**
     * Struts can fill this from the 'action' request parameter, but execute reads that parameter
     * directly and never uses this field.
     */
    private String  action;

    /**
     * Overwritten with Constant.CUS_TYPE_PERSON by the action on every request that passes its
     * login check, so any submitted or reset value is discarded before formToDao copies it.
     */
    private int CUSTYPEID;



    public int getCUSTYPEID()
    {
        return CUSTYPEID;
    }

    public void setCUSTYPEID(int custypeid)
    {
        CUSTYPEID = custypeid;
    }

    public int getACCTYPEID()
    {
        return ACCTYPEID;
    }

    public void setACCTYPEID(int acctypeid)
    {
        ACCTYPEID = acctypeid;
    }

    public String getACCTYPENAME()
    {
        return ACCTYPENAME;
    }

    public void setACCTYPENAME(String acctypename)
    {
        ACCTYPENAME = acctypename;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getCREATEDATE()
    {
        return CREATEDATE;
    }

    public void setCREATEDATE(String createdate)
    {
        CREATEDATE = createdate;
    }

    public long getCUSID()
    {
        return CUSID;
    }

    public void setCUSID(long cusid)
    {
        CUSID = cusid;
    }

    public String getCUSNAME()
    {
        return CUSNAME;
    }

    public void setCUSNAME(String cusname)
    {
        CUSNAME = cusname;
    }

    public String getDELETEDATE()
    {
        return DELETEDATE;
    }

    public void setDELETEDATE(String deletedate)
    {
        DELETEDATE = deletedate;
    }

    public String getENDDATE()
    {
        return ENDDATE;
    }

    public void setENDDATE(String enddate)
    {
        ENDDATE = enddate;
    }

    public String getFEETYPENAME()
    {
        return FEETYPENAME;
    }

    public void setFEETYPENAME(String feettypename)
    {
        FEETYPENAME = feettypename;
    }

    public int getFEETYPEID()
    {
        return FEETYPEID;
    }

    public void setFEETYPEID(int feetypeid)
    {
        FEETYPEID = feetypeid;
    }

    public int getFLAG1()
    {
        return FLAG1;
    }

    public void setFLAG1(int flag1)
    {
        FLAG1 = flag1;
    }

    public long getGROUPID()
    {
        return GROUPID;
    }

    public void setGROUPID(long groupid)
    {
        GROUPID = groupid;
    }

    public long getID()
    {
        return ID;
    }

    public void setID(long id)
    {
        ID = id;
    }

    public String getMODIFYDATE()
    {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(String modifydate)
    {
        MODIFYDATE = modifydate;
    }

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String remark)
    {
        REMARK = remark;
    }

    public String getREMARK1()
    {
        return REMARK1;
    }

    public void setREMARK1(String remark1)
    {
        REMARK1 = remark1;
    }

    public String getREMARK2()
    {
        return REMARK2;
    }

    public void setREMARK2(String remark2)
    {
        REMARK2 = remark2;
    }

    public String getREMARK3()
    {
        return REMARK3;
    }

    public void setREMARK3(String remark3)
    {
        REMARK3 = remark3;
    }

    public String getSTARTDATE()
    {
        return STARTDATE;
    }

    public void setSTARTDATE(String startdate)
    {
        STARTDATE = startdate;
    }

    public int getSTATUSID()
    {
        return STATUSID;
    }

    public void setSTATUSID(int statusid)
    {
        STATUSID = statusid;
    }

    public String getSTATUSNAME()
    {
        return STATUSNAME;
    }

    public void setSTATUSNAME(String statusname)
    {
        STATUSNAME = statusname;
    }

    public long getSTRATEGYID()
    {
        return STRATEGYID;
    }

    public void setSTRATEGYID(long strategyid)
    {
        STRATEGYID = strategyid;
    }

    public int getWARETYPEID()
    {
        return WARETYPEID;
    }

    public void setWARETYPEID(int waretypeid)
    {
        WARETYPEID = waretypeid;
    }

    public String getWARETYPENAME()
    {
        return WARETYPENAME;
    }

    public void setWARETYPENAME(String waretypename)
    {
        WARETYPENAME = waretypename;
    }

    public String getGROUPNAME()
    {
        return GROUPNAME;
    }

    public void setGROUPNAME(String groupname)
    {
        GROUPNAME = groupname;
    }

    public long getWAREID()
    {
        return WAREID;
    }

    public void setWAREID(long wareid)
    {
        WAREID = wareid;
    }

    public String getWARENAME()
    {
        return WARENAME;
    }

    public void setWARENAME(String warename)
    {
        WARENAME = warename;
    }


}
