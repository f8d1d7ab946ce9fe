/*
 * Carries the request parameters of the source pages into SourceAction. These are the action
 * command it dispatches on, the twelve fields that formToDao and daoToForm copy, and the id array
 * used by deleteSelected. reset does nothing and validate returns null, so no fields are cleared
 * between uses and every submission reaches execute.
 */
package com.valvanex.bizNavigate.action.interior.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SourceActionForm extends ActionForm {
    /**
     * execute compares this with fixed names. It is null until the request sets it.
     */
    private String action;
    /**
     * Neither formToDao nor daoToForm copies this field.
     */
    private int ENABLED;
    private String LISTCODE;
    private String LISTDESC;
    /**
     * The ids and numbers are primitives, so on a new bean an omitted parameter leaves them at 0
     * rather than null.
     */
    private long LISTID;
    private String LISTNAME;
    private long ORDERBY;
    private long PARENTID;
    private String REMARK;
    private int SHOWMODE;
  private int SHOWPOS;
    private String URL;
    private int URLTYPE;
    private int STATUSID;

  /**
   * This array is handed as it is to deleteSelectedSourceList.
   */
  private String[] listIdArray;

  private String operate;

    public SourceActionForm() {
    }
    /**
     * Because this is empty, a bean that is reused keeps its earlier values for any field the new
     * request does not send.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {
      return null;
    }

    public String getAction() {
      return action;
    }
    public void setAction(String action) {
      this.action = action;
    }
    public int getENABLED()
    {
        return ENABLED;
    }
    public void setENABLED(int ENABLED)
    {
        this.ENABLED = ENABLED;
    }
    public String getLISTCODE()
    {
        return LISTCODE;
    }
    public void setLISTCODE(String LISTCODE)
    {
        this.LISTCODE = LISTCODE;
    }
    public String getLISTDESC()
    {
        return LISTDESC;
    }
    public void setLISTDESC(String LISTDESC)
    {
        this.LISTDESC = LISTDESC;
    }
    public long getLISTID()
    {
        return LISTID;
    }
    /**
     * A parameter named LISTID maps to this setter, because JavaBeans keeps a property name whose
     * first two letters are capitals exactly as it is.
     */
    public void setLISTID(long LISTID)
    {
        this.LISTID = LISTID;
    }
    public String getLISTNAME()
    {
        return LISTNAME;
    }
    public void setLISTNAME(String LISTNAME)
    {
        this.LISTNAME = LISTNAME;
    }
    public long getORDERBY()
    {
        return ORDERBY;
    }
    public void setORDERBY(long ORDERBY)
    {
        this.ORDERBY = ORDERBY;
    }
    public long getPARENTID()
    {
        return PARENTID;
    }
    public void setPARENTID(long PARENTID)
    {
        this.PARENTID = PARENTID;
    }
    public String getREMARK()
    {
        return REMARK;
    }
    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }
    public int getSHOWMODE()
    {
        return SHOWMODE;
    }
    public void setSHOWMODE(int SHOWMODE)
    {
        this.SHOWMODE = SHOWMODE;
    }
  public int getSTATUSID() {
    return STATUSID;
  }
  public void setSTATUSID(int STATUSID) {
    this.STATUSID = STATUSID;
  }
  public String getURL() {
    return URL;
  }
  public void setURL(String URL) {
    this.URL = URL;
  }
  public int getURLTYPE() {
    return URLTYPE;
  }
  public void setURLTYPE(int URLTYPE) {
    this.URLTYPE = URLTYPE;
  }
  /**
   * The property name here is listIdArray, with a lower-case first letter, unlike the capitalised
   * fields above.
   */
  public String[] getListIdArray() {
    return listIdArray;
  }
  public void setListIdArray(String[] listIdArray) {
    this.listIdArray = listIdArray;
  }
  public String getOperate() {
    return operate;
  }
  public int getSHOWPOS() {
    return SHOWPOS;
  }
  public void setOperate(String operate) {
    this.operate = operate;
  }
  public void setSHOWPOS(int SHOWPOS) {
    this.SHOWPOS = SHOWPOS;
  }
}
