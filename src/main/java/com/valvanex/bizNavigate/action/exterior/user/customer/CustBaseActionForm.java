/*
 * Struts form bean for a record's shared bookkeeping fields: numeric ID, type, property and status
 * codes, registration and modification dates, an ordering value, a remark, an enabled flag, and
 * the requested action name. The framework fills the fields from request parameters through the
 * getter and setter pairs. initValue returns every field to a known default.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer;

import java.util.Date;

import org.apache.struts.action.ActionForm;

public class CustBaseActionForm extends ActionForm
{
    /**
     * Holds the name of the requested action; initValue sets it to an empty string rather than
     * null.
     */
    private String action;
    private long ID;
    private int TYPEID;
    private int PROPERTYID;
    private int STATUSID;
    private Date REGDATE;
    private Date MODIFYDATE;
    private long ORDERBY;
    private String REMARK;
    private int ENABLED;


    public int getENABLED()
    {
        return ENABLED;
    }

    public void setENABLED(int enabled)
    {
        ENABLED = enabled;
    }

    public long getID()
    {
        return ID;
    }

    public void setID(long id)
    {
        ID = id;
    }

    public Date getMODIFYDATE()
    {
        return MODIFYDATE;
    }

    public void setMODIFYDATE(Date modifydate)
    {
        MODIFYDATE = modifydate;
    }

    public long getORDERBY()
    {
        return ORDERBY;
    }

    public void setORDERBY(long orderby)
    {
        ORDERBY = orderby;
    }

    public int getPROPERTYID()
    {
        return PROPERTYID;
    }

    public void setPROPERTYID(int propertyid)
    {
        PROPERTYID = propertyid;
    }

    public Date getREGDATE()
    {
        return REGDATE;
    }

    public void setREGDATE(Date regdate)
    {
        REGDATE = regdate;
    }

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String remark)
    {
        REMARK = remark;
    }

    public int getSTATUSID()
    {
        return STATUSID;
    }

    public void setSTATUSID(int statusid)
    {
        STATUSID = statusid;
    }

    public int getTYPEID()
    {
        return TYPEID;
    }

    public void setTYPEID(int typeid)
    {
        TYPEID = typeid;
    }

    /**
     * Resets all ten fields: numbers to zero, strings to empty, and both dates to the time of the
     * call, so none of them is null afterwards.
     */
    public void initValue(){
        this.action = "";
        this.ID = 0;
        this.TYPEID = 0;
        this.PROPERTYID = 0;
        this.STATUSID = 0;
        // Each date gets its own Date instance, so changing one field's mutable Date does not
        // change the other.
        this.REGDATE = new Date();
        this.MODIFYDATE = new Date();
        this.ORDERBY = 0;
        this.ENABLED = 0;
        this.REMARK = "";
    }
 
    public String getAction()
    {
        return action;
    }

 
    public void setAction(String action)
    {
        this.action = action;
    }
}
