/*
 * Holds the fields of the survey option pages for SurveyOptionAction; Struts fills its properties
 * from request parameters with matching names, the action's formToDao and daoToForm copy the
 * option fields to and from Portal_SurveyOption, and the view action sets SUM for the results
 * page.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import org.apache.struts.action.ActionForm;

public class SurveyOptionActionForm extends ActionForm {
  
  private static final long serialVersionUID = 2622514812392944247L;

  private String action;

  private long ID; //编号	
  
  private long SUBJECTID;//调查问题ID
  
  private String OPTIONVALUE;//问题选择内容
  
  private String OPTIONPIC;//投票区域图片
  
  private long CLICKTIMES;//点击次数
  
  private String REMARK; //备注
  
  /**
   * A display value; the action writes computed shares onto each listed Portal_SurveyOption, not
   * onto this form.
   */
  private long PERCENT; // 所占百分比
  
  private long ORDERBY; //排序
  
  /**
   * Filled by the view action from an int total of click counts.
   */
  private long SUM; // 点击总数
  
  private String CONTENT;//补充内容
  
  private int VOTETYPE;//投票类型
  
  private long[] idArray;

  private long[] subjectIdList;

  private long[] subjectIdArray;
  
  private int[] voteTpeList;


  public int[] getVoteTpeList() {
	return voteTpeList;
}

public void setVoteTpeList(int[] voteTpeList) {
	this.voteTpeList = voteTpeList;
}

public int getVOTETYPE() {
	return VOTETYPE;
}

public void setVOTETYPE(int votetype) {
	VOTETYPE = votetype;
}

/**
 * Resets the option fields to zero or empty text but leaves SUBJECTID, PERCENT and the array
 * properties as they were, so after returnlist the list query built by formToDao still carries the
 * current subject ID.
 */
public void initValue() {
	  this.action = "";
	  this.ID = 0;
	  this.OPTIONVALUE = "";
	  this.OPTIONPIC="";
	  this.CLICKTIMES=0;
	  this.REMARK = "";
	  this.ORDERBY=0;
	  this.SUM =0;
	  this.VOTETYPE = 0;
	  this.CONTENT = "";
  }
  
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public long getCLICKTIMES() {
    return CLICKTIMES;
  }

  public void setCLICKTIMES(long clicktimes) {
    CLICKTIMES = clicktimes;
  }

  public long getID() {
    return ID;
  }

  public void setID(long id) {
    ID = id;
  }

  public String getOPTIONPIC() {
    return OPTIONPIC;
  }

  public void setOPTIONPIC(String optionpic) {
    OPTIONPIC = optionpic;
  }

  public String getOPTIONVALUE() {
    return OPTIONVALUE;
  }

  public void setOPTIONVALUE(String optionvalue) {
    OPTIONVALUE = optionvalue;
  }

  public long getORDERBY() {
    return ORDERBY;
  }

  public void setORDERBY(long orderby) {
    ORDERBY = orderby;
  }

  public long getPERCENT() {
    return PERCENT;
  }

  public void setPERCENT(long percent) {
    PERCENT = percent;
  }

  public String getREMARK() {
    return REMARK;
  }

  public void setREMARK(String remark) {
    REMARK = remark;
  }

  public long getSUBJECTID() {
    return SUBJECTID;
  }

  public void setSUBJECTID(long subjectid) {
    SUBJECTID = subjectid;
  }

  public long getSUM() {
    return SUM;
  }

  public void setSUM(long sum) {
    SUM = sum;
  }

  public long[] getIdArray() {
    return idArray;
  }

  public void setIdArray(long[] idArray) {
    this.idArray = idArray;
  }

  public long[] getSubjectIdArray() {
    return subjectIdArray;
  }

  public void setSubjectIdArray(long[] subjectIdArray) {
    this.subjectIdArray = subjectIdArray;
  }

  public long[] getSubjectIdList() {
    return subjectIdList;
  }

  public void setSubjectIdList(long[] subjectIdList) {
    this.subjectIdList = subjectIdList;
  }


  public String getCONTENT() {
	return CONTENT;
}
public void setCONTENT(String content) {
	CONTENT = content;
}
}
