/*
 * Holds one event processing record for the Struts pages and converts it to and from
 * Event_OprProcess. formToDao builds a new entity from the form and parses the date strings with
 * Util.StringToDate. daoToForm copies an entity back and formats its dates with Util.formatDate.
 * The ID and ACCEPT arrays move only from form to entity, and the name fields and comp_info move
 * only from entity to form. processWF is filled separately by the action for the workflow view.
 */
package com.valvanex.bizNavigate.action.interior.event.process;

import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.util.Util;

import org.apache.struts.action.ActionForm;

public class EventOprProcessActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable, so the form carries a fixed serialVersionUID for session
	 * storage.
	 */
	private static final long serialVersionUID = 3867433516240556533L;
	private String action;
	private long ID;

	private long CUSID;

	private int EVETYPEID;

	private int EVESTATUSID;

	private String EVEDESC;

	private long CREATORID;

	private long CREATORUNITID;

	private int CREATORTYPEID;

	private String CREATEDATE;

	private String MODIFYDATE;

	private String REMARK;

	private int FLAG1;

	private String REMARK1;

	private String REMARK2;

	private String REMARK3;
	
	private String EVETYPENAME;
	
	private String EVESTATUSNAME;

	private String CREATORUNITNAME;
	
	private String CREATORTYPENAME;

	private String CREATORNAME;

	private String COMPCODE;// 企业编码
	
	private String COMPNAME;// 企业名称

	/**
	 * comp_info starts as an empty Comp_Info, so a form never populated by daoToForm still returns
	 * an object. After daoToForm it holds whatever the entity returned.
	 */
	private Comp_Info comp_info = new Comp_Info();
	/**
	 * IDS, ACCEPTUSERIDS, ACCEPTUSETYPES and ACCEPTTYPES are handed to the entity by formToDao but
	 * never filled by daoToForm, so they keep the submitted values. The action's workflow branch
	 * reads only IDS[0].
	 */
	private long[] IDS;
	private long[] ACCEPTUSERIDS;
	private int[] ACCEPTUSETYPES;
	private int[] ACCEPTTYPES;
	/**
	 * PARTNERID and partnerType are not copied by either conversion method, so their values stay
	 * on the form only.
	 */
	private long PARTNERID;
	private String ADVICECONTENT;
	private int POINT;
	private Event_ProcessWF processWF;
	private int partnerType;
	/**
	 * processWF is created up front so pages can read it before the workflow branch replaces it
	 * with a loaded one.
	 */
	public EventOprProcessActionForm() {
		this.processWF = new Event_ProcessWF();
	}
	/**
	 * Resets the scalar fields to "" or 0. It leaves CREATORNAME, comp_info, the arrays,
	 * PARTNERID, ADVICECONTENT, POINT, processWF and partnerType as they were.
	 */
	public void initValue() {

		action = "";
		ID = 0;// ID
		CUSID = 0;// 客户ID
		EVETYPEID = 0;// 事件类型
		EVESTATUSID = 0;// 事件状态
		EVEDESC = "";// 事件描述
		CREATORID = 0;// 受理人ID
		CREATORUNITID = 0;// 受理部门ID
		CREATORTYPEID = 0;// 受理类型
		CREATEDATE = "";// 生成时间
		MODIFYDATE = "";// 状态变更时间
		REMARK = "";// 备注
		FLAG1 = 0;// 标志位
		REMARK1 = "";// 备注
		REMARK2 = "";// 备注
		REMARK3 = "";// 备注
		EVETYPENAME="";// 事件类型名称
		EVESTATUSNAME="";// 事件状态名称
		CREATORUNITNAME="";// 受理部门名称
		CREATORTYPENAME="";// 受理类型名称
		COMPCODE = "";//企业编码
		COMPNAME = "";//企业名称
		
	}

	/**
	 * The conversion overwrites every field it copies, including with nulls from the entity. It
	 * does not touch action, the arrays, PARTNERID, partnerType or processWF.
	 */
	public void daoToForm(Event_OprProcess oprProcess) {		
		setID(oprProcess.getID());// ID
		setCUSID(oprProcess.getCUSID());// 客户ID
		setEVETYPEID(oprProcess.getEVETYPEID());// 事件类型
		setEVESTATUSID(oprProcess.getEVESTATUSID());// 事件状态
		setCREATORUNITID(oprProcess.getCREATORUNITID());// 受理部门ID
		setCREATORTYPEID(oprProcess.getCREATORTYPEID());// 受理类型
		setCREATORID(oprProcess.getCREATORID());// 受理人ID
		// The date fields are strings on the form, so both dates go through Util.formatDate with
		// mode 0 for display.
		setCREATEDATE(Util.formatDate(oprProcess.getCREATEDATE(),0));// 生成时间
		setMODIFYDATE(Util.formatDate(oprProcess.getMODIFYDATE(),0));// 状态变更时间
		setEVEDESC(oprProcess.getEVEDESC());// 事件描述
		setFLAG1(oprProcess.getFLAG1());// 标志位
		setREMARK(oprProcess.getREMARK());// 备注
		setREMARK1(oprProcess.getREMARK1());// 备注
		setREMARK2(oprProcess.getREMARK2());// 备注
		setREMARK3(oprProcess.getREMARK3());// 备注
		setEVETYPENAME(oprProcess.getEVETYPENAME());// 事件类型名称
		setEVESTATUSNAME(oprProcess.getEVESTATUSNAME());// 事件状态名称
		setCREATORUNITNAME(oprProcess.getCREATORUNITNAME());// 受理部门名称
		setCREATORTYPENAME(oprProcess.getCREATORTYPENAME());// 受理类型名称
		setCREATORNAME(oprProcess.getCREATORNAME());// 受理人名称
		setCOMPCODE(oprProcess.getCOMPCODE());//企业编码
		setCOMPNAME(oprProcess.getCOMPNAME());//企业名称
		setComp_info(oprProcess.getComp_info());
		setADVICECONTENT(oprProcess.getADVICECONTENT());
		setPOINT(oprProcess.getPOINT());
	}
	/**
	 * Each call builds a separate entity, which is why the paging branches can call it twice in
	 * one request without the objects affecting each other.
	 */
	public Event_OprProcess formToDao() {
		Event_OprProcess oprProcess = new Event_OprProcess();
		oprProcess.setID(getID());// ID
		oprProcess.setCUSID(getCUSID());// 客户ID
		oprProcess.setEVETYPEID(getEVETYPEID());// 事件类型
		oprProcess.setEVESTATUSID(getEVESTATUSID());// 事件状态
		oprProcess.setCREATORUNITID(getCREATORUNITID());// 受理部门ID
		oprProcess.setCREATORTYPEID(getCREATORTYPEID());// 受理类型
		oprProcess.setCREATORID(getCREATORID());// 受理人ID
		// The date shown after daoToForm comes from Util.formatDate, so a posted-back date passes
		// through both helpers on a round trip.
		oprProcess.setCREATEDATE(Util.StringToDate(getCREATEDATE()));// 生成时间
		oprProcess.setMODIFYDATE(Util.StringToDate(getMODIFYDATE()));// 状态变更时间
		oprProcess.setEVEDESC(getEVEDESC());// 事件描述
		oprProcess.setFLAG1(getFLAG1());// 标志位
		oprProcess.setREMARK(getREMARK());// 备注
		oprProcess.setREMARK1(getREMARK1());// 备注
		oprProcess.setREMARK2(getREMARK2());// 备注
		oprProcess.setREMARK3(getREMARK3());// 备注
		oprProcess.setCOMPCODE(getCOMPCODE());//企业编码
		// The display-only names, CREATORNAME and comp_info are not copied here, so the entity
		// gets only IDs and editable values.
		oprProcess.setCOMPNAME(getCOMPNAME());//企业名称
		oprProcess.setADVICECONTENT(getADVICECONTENT());
		oprProcess.setPOINT(getPOINT());
		// The arrays are passed as references and are only ever sent in this direction.
		oprProcess.setIDS(getIDS());
		oprProcess.setACCEPTTYPES(getACCEPTTYPES());
		oprProcess.setACCEPTUSERIDS(getACCEPTUSERIDS());
		oprProcess.setACCEPTUSETYPES(getACCEPTUSETYPES());
		return oprProcess;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String creatordate) {
		CREATEDATE = creatordate;
	}
	public long getCREATORID() {
		return CREATORID;
	}
	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}
	public String getCREATORNAME() {
		return CREATORNAME;
	}
	public void setCREATORNAME(String creatorname) {
		CREATORNAME = creatorname;
	}
	public int getCREATORTYPEID() {
		return CREATORTYPEID;
	}
	public void setCREATORTYPEID(int creatortypeid) {
		CREATORTYPEID = creatortypeid;
	}
	public String getCREATORTYPENAME() {
		return CREATORTYPENAME;
	}
	public void setCREATORTYPENAME(String creatortypename) {
		CREATORTYPENAME = creatortypename;
	}
	public long getCREATORUNITID() {
		return CREATORUNITID;
	}
	public void setCREATORUNITID(long creatorunitid) {
		CREATORUNITID = creatorunitid;
	}
	public String getCREATORUNITNAME() {
		return CREATORUNITNAME;
	}
	public void setCREATORUNITNAME(String creatorunitname) {
		CREATORUNITNAME = creatorunitname;
	}
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	public String getEVEDESC() {
		return EVEDESC;
	}
	public void setEVEDESC(String evedesc) {
		EVEDESC = evedesc;
	}
	public int getEVESTATUSID() {
		return EVESTATUSID;
	}
	public void setEVESTATUSID(int evestatusid) {
		EVESTATUSID = evestatusid;
	}
	public String getEVESTATUSNAME() {
		return EVESTATUSNAME;
	}
	public void setEVESTATUSNAME(String evestatusname) {
		EVESTATUSNAME = evestatusname;
	}
	public int getEVETYPEID() {
		return EVETYPEID;
	}
	public void setEVETYPEID(int evetypeid) {
		EVETYPEID = evetypeid;
	}
	public String getEVETYPENAME() {
		return EVETYPENAME;
	}
	public void setEVETYPENAME(String evetypename) {
		EVETYPENAME = evetypename;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public String getMODIFYDATE() {
		return MODIFYDATE;
	}
	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	
	public String getREMARK1() {
		return REMARK1;
	}
	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}
	public String getREMARK2() {
		return REMARK2;
	}
	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}
	public String getREMARK3() {
		return REMARK3;
	}
	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}
	public String getCOMPCODE() {
		return COMPCODE;
	}
	public void setCOMPCODE(String COMPCODE) {
		this.COMPCODE = COMPCODE;
	}
	public String getCOMPNAME() {
		return COMPNAME;
	}
	public void setCOMPNAME(String COMPNAME) {
		this.COMPNAME = COMPNAME;
	}

	public Comp_Info getComp_info() {
		return comp_info;
	}

	public void setComp_info(Comp_Info comp_info) {
		this.comp_info = comp_info;
	}
	/**
	 * The array itself is returned, so a change made by a caller also changes the form's IDS.
	 */
	public long[] getIDS() {
		return IDS;
	}
	public void setIDS(long[] ids) {
		IDS = ids;
	}
	public long[] getACCEPTUSERIDS() {
		return ACCEPTUSERIDS;
	}
	public void setACCEPTUSERIDS(long[] acceptuserids) {
		ACCEPTUSERIDS = acceptuserids;
	}
	public int[] getACCEPTTYPES() {
		return ACCEPTTYPES;
	}
	public void setACCEPTTYPES(int[] accepttypes) {
		ACCEPTTYPES = accepttypes;
	}
	/**
	 * This is read by neither conversion method, so a submitted partner ID never reaches the
	 * entity.
	 */
	public long getPARTNERID() {
		return PARTNERID;
	}
	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}
	public Event_ProcessWF getProcessWF() {
		return processWF;
	}
	/**
	 * The workflow branch sets this to the record loaded for the first selected ID, and the
	 * workflow page reads it through the getter above.
	 */
	public void setProcessWF(Event_ProcessWF processWF) {
		this.processWF = processWF;
	}
	public String getADVICECONTENT() {
		return ADVICECONTENT;
	}
	public void setADVICECONTENT(String advicecontent) {
		ADVICECONTENT = advicecontent;
	}
	public int getPOINT() {
		return POINT;
	}
	public void setPOINT(int point) {
		POINT = point;
	}
	/**
	 * partnerType lives only on the form, since neither conversion method copies it.
	 */
	public int getPartnerType() {
		return partnerType;
	}
	public void setPartnerType(int partnerType) {
		this.partnerType = partnerType;
	}
	public int[] getACCEPTUSETYPES() {
		return ACCEPTUSETYPES;
	}
	/**
	 * This is submitted together with ACCEPTUSERIDS and ACCEPTTYPES, and formToDao passes all
	 * three to the entity for dispatch.
	 */
	public void setACCEPTUSETYPES(int[] acceptusetypes) {
		ACCEPTUSETYPES = acceptusetypes;
	}
}
