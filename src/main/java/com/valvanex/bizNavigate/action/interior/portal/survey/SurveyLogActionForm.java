/*
 * Holds the fields of the vote-record pages for SurveyLogAction; Struts fills its properties from
 * request parameters with matching names, and the action's formToDao and daoToForm copy them to
 * and from Portal_SurveyLog.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import org.apache.struts.action.ActionForm;

public class SurveyLogActionForm extends ActionForm {

  private static final long serialVersionUID = 6739963264767267069L;

  /**
   * Mirrors the action parameter, although SurveyLogAction reads that parameter straight from the
   * request.
   */
  private String action;

  private long ID;//编号

  private long SUBJECTID;//调查主题ID
  
  private long OPTIONID;//调查选项ID
  
  private int VOTETYPE;//投票类型
  
  private String CONTENT;//补充内容
  
  private String OPTIONVALUE;//选项内容
  
  private String VOTETYPECONTENT;//投票文本类型

  /**
   * Resets every field to zero or empty text; SurveyLogAction calls it on returnlist so the list
   * query that follows carries no leftover criteria.
   */
  public void initValue() {
	  this.action = "";
	  this.ID = 0;
	  this.SUBJECTID = 0;
	  this.OPTIONID = 0;
	  this.VOTETYPE = 0;
	  this.CONTENT = "";
	  this.OPTIONVALUE = "";
	  this.OPTIONVALUE = "";
	  this.VOTETYPECONTENT = "";
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getCONTENT() {
    return CONTENT;
  }

  public void setCONTENT(String content) {
    CONTENT = content;
  }

  public long getID() {
    return ID;
  }

  public void setID(long id) {
    ID = id;
  }

  public long getOPTIONID() {
    return OPTIONID;
  }

  public void setOPTIONID(long optionid) {
    OPTIONID = optionid;
  }

  public String getOPTIONVALUE() {
    return OPTIONVALUE;
  }

  public void setOPTIONVALUE(String optionvalue) {
    OPTIONVALUE = optionvalue;
  }

  public long getSUBJECTID() {
    return SUBJECTID;
  }

  public void setSUBJECTID(long subjectid) {
    SUBJECTID = subjectid;
  }

  public int getVOTETYPE() {
    return VOTETYPE;
  }

  public void setVOTETYPE(int votetype) {
    VOTETYPE = votetype;
  }

  public String getVOTETYPECONTENT() {
      return VOTETYPECONTENT;
  }

  public void setVOTETYPECONTENT(String votetypecontent) {
      VOTETYPECONTENT = votetypecontent;
  }
}
