/*
 * Form bean that carries one product file record and its uploaded file between the request and
 * CUSPdtFileAction. The action reads these fields into an Info_CUSPDTFile through formToDao and
 * fills them back through daoToForm.
 */
package com.valvanex.bizNavigate.action.interior.info.supdem;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class CUSPdtFileActionForm extends ActionForm {
	private static final long serialVersionUID = -5085138319188327407L;
	private String action;

	private String REMARK;
	private long ID;
	private long PRODUCTID;
	private String FILENAME;
	private int FILETYPE;
	private String PICPATH;
	private int STATUSID;
	/**
	 * Stays null until Struts binds a multipart upload; the insert branch reads its size, stream
	 * and name.
	 */
	private FormFile fileObj = null;

	/**
	 * These names are for display only; daoToForm fills them, but formToDao never sends them to
	 * the manager.
	 */
	private String PRODUCTNAME;
	private String FILETYPENAME;
	private int AUDITFLAG;

	/*
	 * 初始化属性值
	 */
	public void initValue() {
		// Strings reset to "" rather than null, so the insert branch's empty-name check treats
		// FILENAME as unset and takes the uploaded file's name.
		action = "";

		REMARK = "";
		ID = 0;
		PRODUCTID = 0;
		FILENAME = "";
		FILETYPE = 0;
		PICPATH = "";
		STATUSID = 0;
		fileObj = null;

		PRODUCTNAME = "";
		FILETYPENAME = "";
		AUDITFLAG = 0;

	}

	/*
	 * Methods
	 */
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getAUDITFLAG() {
		return AUDITFLAG;
	}

	public void setAUDITFLAG(int auditflag) {
		AUDITFLAG = auditflag;
	}

	public String getFILENAME() {
		return FILENAME;
	}

	public void setFILENAME(String filename) {
		FILENAME = filename;
	}

	public int getFILETYPE() {
		return FILETYPE;
	}

	public void setFILETYPE(int filetype) {
		FILETYPE = filetype;
	}

	public String getFILETYPENAME() {
		return FILETYPENAME;
	}

	public void setFILETYPENAME(String filetypename) {
		FILETYPENAME = filetypename;
	}

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public String getPICPATH() {
		return PICPATH;
	}

	public void setPICPATH(String picpath) {
		PICPATH = picpath;
	}

	public long getPRODUCTID() {
		return PRODUCTID;
	}

	public void setPRODUCTID(long productid) {
		PRODUCTID = productid;
	}

	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}

	public void setPRODUCTNAME(String productname) {
		PRODUCTNAME = productname;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public FormFile getFileObj() {
		return fileObj;
	}

	public void setFileObj(FormFile fileObj) {
		this.fileObj = fileObj;
	}

}
