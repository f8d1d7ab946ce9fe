package com.valvanex.bizNavigate.action.interior.info.supdem;

import org.apache.struts.action.ActionForm;

public class CUSProductActionForm extends ActionForm
{
    private static final long serialVersionUID = 6918121968021396490L;
    
    private String action;             //处理标识
    private long ID;
    private long CUSID;
    private String PRODUCTNAME;
    private String TYPENAME;
    private String UNIT;
    private double NOWPRICE;
    private double ORIPRICE;
    private int SOFLAG;
    private int SUPAMOUNT;
    private int SHOWFLAG;
    private String  STARTDATE;
    private String  ENDDATE;
    private String  CREATEDATE;
    private String  MODIFYDATE;
    private String  DELETEDATE;
    private String PDTDESC;
    private String PDTPIC;
    private int AUDITFLAG;
    private int CLICKCOUNT;
    private long ORDERBY;
    private String REMARK;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    
    private String  AUDITFLAGNAME;
    private String  CREATEDATEFROM;
    private String  CREATEDATETO;
    private String  STARTDATEFROM;
    private String  STARTDATETO;
    private String  CUSNAME;
    private String  CLASSNAME;
    private String  CLASSID;
    
    private int COMPTYPEID;
  

  
    /**
     * init form value
     */
    public void initValue()
    {
        action = "";
        ID = 0;
        CUSID = 0;
        PRODUCTNAME = "";
        TYPENAME = "";
        UNIT = "";
        NOWPRICE = 0;
        ORIPRICE = 0;
        SOFLAG = 0;
        SUPAMOUNT = 0;
        SHOWFLAG = 0;
        STARTDATE = "";
        ENDDATE = "";
        CREATEDATE = "";
        MODIFYDATE = "";
        DELETEDATE = "";
        PDTDESC = "";
        PDTPIC = "";
        AUDITFLAG = 0;
        CLICKCOUNT = 0;
        ORDERBY = 0;
        REMARK = "";
        FLAG1 = 0;
        REMARK1 = "";
        REMARK2 = "";
        REMARK3 = "";
        AUDITFLAGNAME = "";
        CREATEDATEFROM = "";
        CREATEDATETO = "";
        STARTDATEFROM = "";
        STARTDATETO = "";
        CUSNAME = "";
        CLASSNAME = "";
        CLASSID = "";
        

    }
    /**
     * @return the action
     */
    public String getAction()
    {
        return action;
    }
    /**
     * @param action is the action to set.
     */
    public void setAction(String action)
    {
        this.action = action;
    }
    /**
     * @return the aUDITFLAG
     */
    public int getAUDITFLAG()
    {
        return AUDITFLAG;
    }
    /**
     * @param auditflag is the aUDITFLAG to set.
     */
    public void setAUDITFLAG(int auditflag)
    {
        AUDITFLAG = auditflag;
    }
    /**
     * @return the aUDITFLAGNAME
     */
    public String getAUDITFLAGNAME()
    {
        return AUDITFLAGNAME;
    }
    /**
     * @param auditflagname the aUDITFLAGNAME is to set.
     */
    public void setAUDITFLAGNAME(String auditflagname)
    {
        AUDITFLAGNAME = auditflagname;
    }
    /**
     * @return the cLASSID
     */
    public String getCLASSID()
    {
        return CLASSID;
    }
    /**
     * @param classid the cLASSID to set
     */
    public void setCLASSID(String classid)
    {
        CLASSID = classid;
    }
    /**
     * @return the cLASSNAME
     */
    public String getCLASSNAME()
    {
        return CLASSNAME;
    }
    /**
     * @param classname the cLASSNAME to set
     */
    public void setCLASSNAME(String classname)
    {
        CLASSNAME = classname;
    }
    /**
     * @return the cLICKCOUNT
     */
    public int getCLICKCOUNT()
    {
        return CLICKCOUNT;
    }
    /**
     * @param clickcount is the cLICKCOUNT to set.
     */
    public void setCLICKCOUNT(int clickcount)
    {
        CLICKCOUNT = clickcount;
    }
    /**
     * @return the cREATEDATE
     */
    public String getCREATEDATE()
    {
        return CREATEDATE;
    }
    /**
     * @param createdate is the cREATEDATE to set.
     */
    public void setCREATEDATE(String createdate)
    {
        CREATEDATE = createdate;
    }
    /**
     * @return the cREATEDATEFROM
     */
    public String getCREATEDATEFROM()
    {
        return CREATEDATEFROM;
    }
    /**
     * @param createdatefrom is the cREATEDATEFROM to set.
     */
    public void setCREATEDATEFROM(String createdatefrom)
    {
        CREATEDATEFROM = createdatefrom;
    }
    /**
     * @return the cREATEDATETO
     */
    public String getCREATEDATETO()
    {
        return CREATEDATETO;
    }
    /**
     * @param createdateto is the cREATEDATETO to set.
     */
    public void setCREATEDATETO(String createdateto)
    {
        CREATEDATETO = createdateto;
    }
    /**
     * @return the cUSID
     */
    public long getCUSID()
    {
        return CUSID;
    }
    /**
     * @param cusid is the cUSID to set.
     */
    public void setCUSID(long cusid)
    {
        CUSID = cusid;
    }
    /**
     * @return the cUSNAME
     */
    public String getCUSNAME()
    {
        return CUSNAME;
    }
    /**
     * @param cusname the cUSNAME to set
     */
    public void setCUSNAME(String cusname)
    {
        CUSNAME = cusname;
    }
    /**
     * @return the dELETEDATE
     */
    public String getDELETEDATE()
    {
        return DELETEDATE;
    }
    /**
     * @param deletedate is the dELETEDATE to set.
     */
    public void setDELETEDATE(String deletedate)
    {
        DELETEDATE = deletedate;
    }
    /**
     * @return the eNDDATE
     */
    public String getENDDATE()
    {
        return ENDDATE;
    }
    /**
     * @param enddate is the eNDDATE to set.
     */
    public void setENDDATE(String enddate)
    {
        ENDDATE = enddate;
    }
    /**
     * @return the fLAG1
     */
    public int getFLAG1()
    {
        return FLAG1;
    }
    /**
     * @param flag1 is the fLAG1 to set.
     */
    public void setFLAG1(int flag1)
    {
        FLAG1 = flag1;
    }
    /**
     * @return the iD
     */
    public long getID()
    {
        return ID;
    }
    /**
     * @param id is the iD to set.
     */
    public void setID(long id)
    {
        ID = id;
    }
    /**
     * @return the mODIFYDATE
     */
    public String getMODIFYDATE()
    {
        return MODIFYDATE;
    }
    /**
     * @param modifydate is the mODIFYDATE to set.
     */
    public void setMODIFYDATE(String modifydate)
    {
        MODIFYDATE = modifydate;
    }
    /**
     * @return the nOWPRICE
     */
    public double getNOWPRICE()
    {
        return NOWPRICE;
    }
    /**
     * @param nowprice is the nOWPRICE to set.
     */
    public void setNOWPRICE(double nowprice)
    {
        NOWPRICE = nowprice;
    }
    /**
     * @return the oRDERBY
     */
    public long getORDERBY()
    {
        return ORDERBY;
    }
    /**
     * @param orderby is the oRDERBY to set.
     */
    public void setORDERBY(long orderby)
    {
        ORDERBY = orderby;
    }
    /**
     * @return the oRIPRICE
     */
    public double getORIPRICE()
    {
        return ORIPRICE;
    }
    /**
     * @param oriprice is the oRIPRICE to set.
     */
    public void setORIPRICE(double oriprice)
    {
        ORIPRICE = oriprice;
    }
  
    /**
     * @return the pDTDESC
     */
    public String getPDTDESC()
    {
        return PDTDESC;
    }
    /**
     * @param pdtdesc is the pDTDESC to set.
     */
    public void setPDTDESC(String pdtdesc)
    {
        PDTDESC = pdtdesc;
    }
    /**
     * @return the pDTPIC
     */
    public String getPDTPIC()
    {
        return PDTPIC;
    }
    /**
     * @param pdtpic the pDTPIC to set
     */
    public void setPDTPIC(String pdtpic)
    {
        PDTPIC = pdtpic;
    }
    /**
     * @return the pRODUCTNAME
     */
    public String getPRODUCTNAME()
    {
        return PRODUCTNAME;
    }
    /**
     * @param productname is the pRODUCTNAME to set.
     */
    public void setPRODUCTNAME(String productname)
    {
        PRODUCTNAME = productname;
    }
    /**
     * @return the rEMARK
     */
    public String getREMARK()
    {
        return REMARK;
    }
    /**
     * @param remark is the rEMARK to set.
     */
    public void setREMARK(String remark)
    {
        REMARK = remark;
    }
    /**
     * @return the rEMARK1
     */
    public String getREMARK1()
    {
        return REMARK1;
    }
    /**
     * @param remark1 is the rEMARK1 to set.
     */
    public void setREMARK1(String remark1)
    {
        REMARK1 = remark1;
    }
    /**
     * @return the rEMARK2
     */
    public String getREMARK2()
    {
        return REMARK2;
    }
    /**
     * @param remark2 is the rEMARK2 to set.
     */
    public void setREMARK2(String remark2)
    {
        REMARK2 = remark2;
    }
    /**
     * @return the rEMARK3
     */
    public String getREMARK3()
    {
        return REMARK3;
    }
    /**
     * @param remark3 is the rEMARK3 to set.
     */
    public void setREMARK3(String remark3)
    {
        REMARK3 = remark3;
    }
    /**
     * @return the sHOWFLAG
     */
    public int getSHOWFLAG()
    {
        return SHOWFLAG;
    }
    /**
     * @param showflag is the sHOWFLAG to set.
     */
    public void setSHOWFLAG(int showflag)
    {
        SHOWFLAG = showflag;
    }
    /**
     * @return the sOFLAG
     */
    public int getSOFLAG()
    {
        return SOFLAG;
    }
    /**
     * @param soflag is the sOFLAG to set.
     */
    public void setSOFLAG(int soflag)
    {
        SOFLAG = soflag;
    }
    /**
     * @return the sTARTDATE
     */
    public String getSTARTDATE()
    {
        return STARTDATE;
    }
    /**
     * @param startdate is the sTARTDATE to set.
     */
    public void setSTARTDATE(String startdate)
    {
        STARTDATE = startdate;
    }
    /**
     * @return the sTARTDATEFROM
     */
    public String getSTARTDATEFROM()
    {
        return STARTDATEFROM;
    }
    /**
     * @param startdatefrom is the sTARTDATEFROM to set.
     */
    public void setSTARTDATEFROM(String startdatefrom)
    {
        STARTDATEFROM = startdatefrom;
    }
    /**
     * @return the sTARTDATETO
     */
    public String getSTARTDATETO()
    {
        return STARTDATETO;
    }
    /**
     * @param startdateto is the sTARTDATETO to set.
     */
    public void setSTARTDATETO(String startdateto)
    {
        STARTDATETO = startdateto;
    }
    /**
     * @return the sUPAMOUNT
     */
    public int getSUPAMOUNT()
    {
        return SUPAMOUNT;
    }
    /**
     * @param supamount is the sUPAMOUNT to set.
     */
    public void setSUPAMOUNT(int supamount)
    {
        SUPAMOUNT = supamount;
    }
   
    /**
     * @return the tYPENAME
     */
    public String getTYPENAME()
    {
        return TYPENAME;
    }
    /**
     * @param typename is the tYPENAME to set.
     */
    public void setTYPENAME(String typename)
    {
        TYPENAME = typename;
    }
    /**
     * @return the uNIT
     */
    public String getUNIT()
    {
        return UNIT;
    }
    /**
     * @param unit is the uNIT to set.
     */
    public void setUNIT(String unit)
    {
        UNIT = unit;
    }
    /**
     * @return the cOMPTYPEID
     */
    public int getCOMPTYPEID()
    {
        return COMPTYPEID;
    }
    /**
     * @param comptypeid the cOMPTYPEID to set
     */
    public void setCOMPTYPEID(int comptypeid)
    {
        COMPTYPEID = comptypeid;
    }

}
