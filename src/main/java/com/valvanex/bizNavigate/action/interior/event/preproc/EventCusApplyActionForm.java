/*
 * Holds the values of one customer application request: Struts fills the fields from request
 * parameters, and EventCusApplyAction copies them into Event_CusApply records or fills them back
 * with daoToForm. The action calls initValue after each write to clear the entry fields. The
 * length of the multi-select CODEs array decides how many records a list write produces.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import org.apache.struts.action.ActionForm;

public class EventCusApplyActionForm extends ActionForm {

  private long ID;// 用户标识
  private long OPERATID;// OPERATID
  private long CUSID;// 客户信息
  private long CUSUSERID;// CUSUSERID
  /**
   * Read only by formToDao, which restart and stop use; list writes take WAREID from each entry of
   * CODEs instead.
   */
  private long WAREID;// 服务提供商
  private long MAXNUMBER;// 最大调用数
  /**
   * Only daoToForm fills this, as formatted text; neither date is copied into records built from
   * the form.
   */
  private String REGDATE;// 申请时间
  private String MODIFYDATE;// 加载时间
  private int OPTYPEID;// 列表内容
  /**
   * Execute overwrites this with the logged-in operator's id before any record is built, so a
   * submitted value never reaches a record.
   */
  private long USERID;// 操作人标识
  /**
   * Writes ignore this because the action forces 1; only query and listEX pass it through.
   */
  private int AUDITFLAG;// 审核标志
  private long STATUS;
  private String RESULTOP;
  private String REMARK;
  // 产品名称
  private String PRODNAME;
  // 企业名称
  private String COMPNAME;
  // 企业简称
  private String COMPCODE;
  /**
   * EventCusApplyAction never copies formName, ctrlName or the three name fields above into
   * records.
   */
  private String formName;
  private String ctrlName;
  /**
   * Each entry is parsed as a long into one record's WAREID; null or blank entries become 0.
   */
  private String[] CODEs;// 参数列表

  /**
   * Clears the entry fields but leaves CUSID, CODEs, formName, ctrlName and the three name fields
   * untouched, so those keep their current values.
   */
  public void initValue() {
    // 用户标识
    this.ID = 0;
    // 用户所用注册号码
    this.OPERATID = 0;
    this.CUSUSERID = 0;
    this.WAREID = 0;
    // 最大调用数
    this.MAXNUMBER = 0;
    // 申请时间
    this.REGDATE = "";
    // 加载时间
    this.MODIFYDATE = "";
    // 列表内容(公共编码)(调用业务类型)
    this.OPTYPEID = 0;
    // 操作人标识
    this.USERID = 0;
    // 审核标志
    this.AUDITFLAG = 0;
    // 状态
    this.STATUS = 0;
    // 结果
    this.RESULTOP = "";
    // 备注
    this.REMARK = "";

  }

  public long getID() {
    return this.ID;
  }

  public void setID(long ID) {
    this.ID = ID;
  }

  public long getOPERATID() {
    return this.OPERATID;
  }

  public void setOPERATID(long OPERATID) {
    this.OPERATID = OPERATID;
  }

  public long getCUSID() {
    return CUSID;
  }

  public void setCUSID(long cusid) {
    CUSID = cusid;
  }

  public long getCUSUSERID() {
    return this.CUSUSERID;
  }

  public void setCUSUSERID(long CUSUSERID) {
    this.CUSUSERID = CUSUSERID;
  }

  public long getWAREID() {
    return this.WAREID;
  }

  public void setWAREID(long WAREID) {
    this.WAREID = WAREID;
  }

  public long getMAXNUMBER() {
    return this.MAXNUMBER;
  }

  public void setMAXNUMBER(long MAXNUMBER) {
    this.MAXNUMBER = MAXNUMBER;
  }

  public String getREGDATE() {
    return this.REGDATE;
  }

  public void setREGDATE(String REGDATE) {
    this.REGDATE = REGDATE;
  }

  public String getMODIFYDATE() {
    return this.MODIFYDATE;
  }

  public void setMODIFYDATE(String MODIFYDATE) {
    this.MODIFYDATE = MODIFYDATE;
  }

  public int getOPTYPEID() {
    return this.OPTYPEID;
  }

  public void setOPTYPEID(int OPTYPEID) {
    this.OPTYPEID = OPTYPEID;
  }

  public long getUSERID() {
    return this.USERID;
  }

  public void setUSERID(long USERID) {
    this.USERID = USERID;
  }

  public int getAUDITFLAG() {
    return this.AUDITFLAG;
  }

  public void setAUDITFLAG(int AUDITFLAG) {
    this.AUDITFLAG = AUDITFLAG;
  }

  public long getSTATUS() {
    return this.STATUS;
  }

  public void setSTATUS(long STATUS) {
    this.STATUS = STATUS;
  }

  public String getRESULTOP() {
    return this.RESULTOP;
  }

  public void setRESULTOP(String RESULTOP) {
    this.RESULTOP = RESULTOP;
  }

  public String getREMARK() {
    return this.REMARK;
  }

  public void setREMARK(String REMARK) {
    this.REMARK = REMARK;
  }

  public String[] getCODEs() {
    return CODEs;
  }

  public void setCODEs(String[] codes) {
    CODEs = codes;
  }

  public String getFormName() {
    return formName;
  }

  public void setFormName(String formName) {
    this.formName = formName;
  }

  public String getCtrlName() {
    return ctrlName;
  }

  public void setCtrlName(String ctrlName) {
    this.ctrlName = ctrlName;
  }

  /**
   * @return Returns the PRODNAME.
   */
  public String getPRODNAME() {
    return PRODNAME;
  }

  /**
   * @param productname
   *          The PRODNAME to set.
   */
  public void setPRODNAME(String productname) {
    PRODNAME = productname;
  }

  /**
   * @return Returns the COMPNAME.
   */
  public String getCOMPNAME() {
    return COMPNAME;
  }

  /**
   * @param compname
   *          The COMPNAME to set.
   */
  public void setCOMPNAME(String compname) {
    COMPNAME = compname;
  }

  /**
   * @return Returns the COMPCODE.
   */
  public String getCOMPCODE() {
    return COMPCODE;
  }

  /**
   * @param compcode
   *          The COMPCODE to set.
   */
  public void setCOMPCODE(String compcode) {
    COMPCODE = compcode;
  }

}
