/*
 * Carries one extended property of a potential product between the pages and PotProductExtAction,
 * which copies it to and from the data object in formToDao and daoToForm. The action sets PDTID
 * from the request on every call that passes its check, so any posted PDTID value is overwritten.
 * initValue clears every field, and the action calls it when returning to the list.
 */
package com.valvanex.bizNavigate.action.interior.product.potpdt;

import org.apache.struts.action.ActionForm;

public class PotProductExtActionForm extends ActionForm {

	private static final long serialVersionUID = -7999879517362091129L;
	
	private String action; // 动作
	
	private long ID; //主键
	private long PDTID; //潜在产品ID
	private String PROPNAME; //名称
	private int TYPEID; //扩展属性类型
	private String VALUE; //值
	private String PROPDESC; //描述
	/**
	 * Both dates are held as text; the action converts them with Util.StringToDate on the way in
	 * and Util.formatDate on the way out.
	 */
	private String CREATEDATE; //创建时间
	private String MODIFYDATE; //修改时间
	private String REMARK; //备注
    /**
     * Display-only names: daoToForm fills both from the record, and the ready branches also set
     * PRODNAME from the product lookup.
     */
    private String PRODNAME; //潜在产品名称
    private String TYPENAME; //扩展属性类型名称
	
	/**
	 * Leaves no nulls: strings become "" and numbers 0, which also clears PDTID until the action
	 * sets it again.
	 */
	public void initValue()
	{
		action = ""; // 动作
		
		ID = 0; //主键
		PDTID = 0; //潜在产品ID
		PROPNAME = ""; //名称
		TYPEID = 0; //扩展属性类型
		VALUE = ""; //值
		PROPDESC = ""; //描述
		CREATEDATE = ""; //创建时间
		MODIFYDATE = ""; //修改时间
		REMARK = ""; //备注
        PRODNAME = ""; //潜在产品名称
        TYPENAME = ""; //扩展属性类型名称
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
	public void setCREATEDATE(String createdate) {
		CREATEDATE = createdate;
	}
	public String getPROPNAME() {
		return PROPNAME;
	}
	public void setPROPNAME(String propname) {
		PROPNAME = propname;
	}
	public long getPDTID() {
		return PDTID;
	}
	public void setPDTID(long pdtid) {
		PDTID = pdtid;
	}
	public String getPRODNAME() {
		return PRODNAME;
	}
	public void setPRODNAME(String prodname) {
		PRODNAME = prodname;
	}
	public String getPROPDESC() {
		return PROPDESC;
	}
	public void setPROPDESC(String propdesc) {
		PROPDESC = propdesc;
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
	public int getTYPEID() {
		return TYPEID;
	}
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}
	public String getVALUE() {
		return VALUE;
	}
	public void setVALUE(String value) {
		VALUE = value;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public void setTYPENAME(String typename) {
		TYPENAME = typename;
	}
	
}
