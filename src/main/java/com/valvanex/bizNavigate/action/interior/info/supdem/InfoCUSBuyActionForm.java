/*
 * Struts form bean that carries one buy-request record between the request and InfoCUSBuyAction,
 * which copies it to and from Info_CUSBuy with formToDao and daoToForm. Dates stay as strings here
 * and are converted only in the action. The action calls initValue to clear the search fields
 * before the returnlist query.
 */
package com.valvanex.bizNavigate.action.interior.info.supdem;

import org.apache.struts.action.ActionForm;

/**
 * infoCUSBuy ActionForm
 */

public class InfoCUSBuyActionForm extends ActionForm
{
    /**
     * These fields are filled by Struts from request parameters of the same property names, and by
     * daoToForm from a stored record.
     */
    private long ID;   //ID
    private long CUSID;   //客户ID
    private int INFOTYPEID;   //信息类型
    private String INFOTITLE;   //信息标题
    private String PDTNAME;   //产品名称
    private String PDTDESC;   //产品描述
    private String TYPENAME;   //型号
    private String UNIT;   //计量单位
    /**
     * Kept as a double and copied unchanged to and from Info_CUSBuy.
     */
    private double PRIC;   //需求价格
    /**
     * Held as text; formToDao parses STARTDATE and ENDDATE with Util.StringToDate, and daoToForm
     * writes them back with Util.formatDate.
     */
    private String STARTDATE;   //发布开始时间
    private String ENDDATE;   //发布结束时间
    private int SHOWFLAG;   //展示标识
    private String PDTPIC;   //产品图片
    private int AUDITFLAG;   //审核标识
    /**
     * A long here, where CUSProductActionForm keeps its click count as an int.
     */
    private long CLICKCOUNT;   //点击数
    private long ORDERBY;   //序号
    private String REMARK;   //备注
    private String CLASSID;  //产品分类ID
    /**
     * Left out of both formToDao and daoToForm, so it holds only what Struts or other callers set
     * on it.
     */
    private String COMPNAME;  //公司名称

    // method
    
    /**
     * init from value
     */
    public void initValue()
    {
        // Resets every field except CUSID and COMPNAME, which keep their current values; because
        // InfoCUSBuyAction calls this before the returnlist query, that query still carries the
        // old CUSID.
        ID = 0L;   //ID
        INFOTYPEID = 0;   //信息类型
        INFOTITLE = "";   //信息标题
        PDTNAME = "";   //产品名称
        PDTDESC = "";   //产品描述
        TYPENAME = "";   //型号
        UNIT = "";   //计量单位
        PRIC = 0.0;   //需求价格
        SHOWFLAG = 0;   //展示标识
        STARTDATE = "";   //发布开始时间
        ENDDATE = "";   //发布结束时间
        PDTPIC = "";   //产品图片
        CLASSID = "";   //产品分类ID
        AUDITFLAG = 0;   //审核标识
        CLICKCOUNT = 0;   //点击数
        ORDERBY = 0;   //序号
        REMARK = "";   //备注

        
    }
    
    public long getID()
    {
        return ID;
    }
    public void setID(long ID)
    {
        this.ID = ID;
    }
    public long getCUSID()
    {
        return CUSID;
    }
    public void setCUSID(long CUSID)
    {
        this.CUSID = CUSID;
    }
    public int getINFOTYPEID()
    {
        return INFOTYPEID;
    }
    public void setINFOTYPEID(int INFOTYPEID)
    {
        this.INFOTYPEID = INFOTYPEID;
    }
    public String getINFOTITLE()
    {
        return INFOTITLE;
    }
    public void setINFOTITLE(String INFOTITLE)
    {
        this.INFOTITLE = INFOTITLE;
    }
    public String getPDTNAME()
    {
        return PDTNAME;
    }
    public void setPDTNAME(String PDTNAME)
    {
        this.PDTNAME = PDTNAME;
    }
    public String getPDTDESC()
    {
        return PDTDESC;
    }
    public void setPDTDESC(String PDTDESC)
    {
        this.PDTDESC = PDTDESC;
    }
    public String getTYPENAME()
    {
        return TYPENAME;
    }
    public void setTYPENAME(String TYPENAME)
    {
        this.TYPENAME = TYPENAME;
    }
    public String getUNIT()
    {
        return UNIT;
    }
    public void setUNIT(String UNIT)
    {
        this.UNIT = UNIT;
    }
    public double getPRIC()
    {
        return PRIC;
    }
    public void setPRIC(double PRIC)
    {
        this.PRIC = PRIC;
    }
    public int getSHOWFLAG()
    {
        return SHOWFLAG;
    }
    public void setSHOWFLAG(int SHOWFLAG)
    {
        this.SHOWFLAG = SHOWFLAG;
    }
    public String getSTARTDATE()
    {
        return STARTDATE;
    }
    public void setSTARTDATE(String STARTDATE)
    {
        this.STARTDATE = STARTDATE;
    }
    public String getENDDATE()
    {
        return ENDDATE;
    }
    public void setENDDATE(String ENDDATE)
    {
        this.ENDDATE = ENDDATE;
    }
    public String getPDTPIC()
    {
        return PDTPIC;
    }
    public void setPDTPIC(String PDTPIC)
    {
        this.PDTPIC = PDTPIC;
    }
    public String getCLASSID()
    {
        return CLASSID;
    }
    public void setCLASSID(String CLASSID)
    {
        this.CLASSID = CLASSID;
    }
    public int getAUDITFLAG()
    {
        return AUDITFLAG;
    }
    public void setAUDITFLAG(int AUDITFLAG)
    {
        this.AUDITFLAG = AUDITFLAG;
    }
    public long getCLICKCOUNT()
    {
        return CLICKCOUNT;
    }
    /**
     * Takes a long to match the field; daoToForm passes the record's count straight through.
     */
    public void setCLICKCOUNT(long CLICKCOUNT)
    {
        this.CLICKCOUNT = CLICKCOUNT;
    }
    public long getORDERBY()
    {
        return ORDERBY;
    }
    public void setORDERBY(long ORDERBY)
    {
        this.ORDERBY = ORDERBY;
    }
    public String getREMARK()
    {
        return REMARK;
    }
    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }
    public String getCOMPNAME()
    {
        return COMPNAME;
    }
    /**
     * Unlike the other setters it assigns without this., since the parameter name differs in case
     * from the field.
     */
    public void setCOMPNAME(String compname)
    {
        COMPNAME = compname;
    }
}
