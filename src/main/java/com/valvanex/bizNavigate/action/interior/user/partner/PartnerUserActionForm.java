/*
 * Holds the partner-user fields that PartnerUserAction posts and displays: one property for each
 * value of the user record and its info record, plus display names. The action reads the form
 * through formToDao, fills it through daoToForm, and calls initValue to blank it before a
 * "returnlist" search. Dates are kept as strings, and the action converts them in both directions.
 */
package com.valvanex.bizNavigate.action.interior.user.partner;

import org.apache.struts.action.ActionForm;

public class PartnerUserActionForm extends ActionForm {
	/**
	 * ActionForm is Serializable, so this constant fixes the serialized version of the form.
	 */
	private static final long serialVersionUID = 3888757726179108981L;
	
	
	/**
	 * execute chooses its branch from the action request parameter, not from this field; initValue
	 * only clears it.
	 */
	private String action;            //动作
	/**
	 * execute treats TYPEID 0 as "no type in the form" and then reads it from the TYPEID request
	 * parameter; initValue sets it back to 0.
	 */
	private int    	TYPEID;
	private String 	PARTNAME;  
	private String 	PARTENGNAME;  
	private long   	ID;                             //合作伙伴用户ID			
	private long   	PARTNERID;                      //合作伙伴ID			
	private String 	LOGINNAME;   		            //登录名					
	/**
	 * On insert the action replaces this value with its MD5 hash before building the record; after
	 * daoToForm it holds the stored value.
	 */
	private String 	PASSWD;   		                //口令 				 	
	private int    	STATUSID;                       //用户状态 	
	private int 	USERTYPEID;                     //用户类型 	
	private long 	ORDERBY;                        //排序编码 	
	private String 	REMARK;                         //备注	 	
	/**
	 * daoToForm does not set PARTUSERID, and formToDao takes the info record's PARTUSERID from ID
	 * instead.
	 */
	private long 	PARTUSERID;                     //合作伙伴用户ID 	
	private String 	USERNAME;                       //用户名字 	
	private int 	SEXID;                          //性别 	
	/**
	 * BIRTHDAY and the three later date fields are text: daoToForm fills them with
	 * Util.formatDate(...,0), and formToDao parses them with Util.StringToDate.
	 */
	private String 	BIRTHDAY;                       //出生日期 	
	private String 	OFFICETEL;                      //办公电话 	
	private String 	OFFICEFAX;                      //办公传真 	
	private String 	EMAIL;                          //电子邮件 	
	private String 	MOBILE;                         //移动电话 	
	private String 	ADDRESS;                        //地址 	
	private String 	POSTCODE;                       //邮编 	
	private String 	IDCARD;                         //身份证 	
	private int 	NATIONID;                       //民族 	
	private String 	NATIVE;                         //籍贯 	
	private String 	REGDATE;                        //注册日期 	
	private String 	MODIFYDATE;                     //最后修改日期 	
	private String 	LASTLOGINDATE;                  //最后登录日期 	
	/**
	 * The _F fields carry the info record's REMARK, REMARK1 to REMARK3 and FLAG1, kept apart from
	 * the user record's REMARK above.
	 */
	private String 	REMARK_F;                       //REMARK 	
	private String 	REMARK1_F;                      //REMARK1 	
	private String 	REMARK2_F;                      //REMARK2 	
	private String 	REMARK3_F;                      //REMARK3 	
	private int     FLAG1_F;                        //FLAG1 
	/**
	 * The four name fields carry display text for the looked-up IDs; daoToForm fills them from the
	 * loaded record and formToDao copies them back.
	 */
	private String  NATIONNAME;                     //民族名称
	private String  SEXNAME;                        //性别名称
	private String  STATUSNAME;						//用户状态名称
	private String  USERTYPENAME;					//用户类型名称	
	

	//初始值函数
	public void initValue() {
		// Every field is reset here, strings to empty and numbers to 0. execute calls this on
		// returnlist before the list search, so the criteria start blank and TYPEID is then reread
		// from the request.
		this.action         	= "";   	
		this.TYPEID = 0;    
		this.PARTNAME = "";  
		this.PARTENGNAME = "";  
		
		this.ID      			= 0;               
		this.PARTNERID          = 0;         
		this.LOGINNAME  		= "";      
		this.PASSWD   			= "";      
		
		this.STATUSID      	    = 0;   
		this.USERTYPEID         = 0; 
		this.ORDERBY 	        = 0;        
		this.REMARK       	    = "";
		
		this.PARTUSERID       	= 0; 
		this.USERNAME 	        = "";
		this.SEXID         	    = 0;
		this.BIRTHDAY           = "";
	
		this.OFFICETEL     	    = "";
		this.OFFICEFAX          = "";
		this.EMAIL           	= "";
		this.MOBILE           	= "";
		
		this.ADDRESS       		= "";
		this.POSTCODE           = ""; 
		this.IDCARD        		= "";
		this.NATIONID           = 0;
		this.NATIVE          	= "";
		
		this.REGDATE        	= "";       
		this.MODIFYDATE       	= "";       
		this.LASTLOGINDATE   	= "";         
		this.REMARK_F  			= "";             
            
		this.REMARK1_F  	    = ""; 
		this.REMARK2_F  	    = ""; 
		this.REMARK3_F  	    = ""; 
		this.FLAG1_F  	        = 0; 
		
		this.NATIONNAME			= "";            //民族名称
		this.SEXNAME			= "";            //性别名称
		this.STATUSNAME			= "";            //用户状态名称
		this.USERTYPENAME      	= "";            //用户类型名称
	}

	
	
	

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	
	public int getFLAG1_F() {
		return FLAG1_F;
	}

	public void setFLAG1_F(int flag1_f) {
		FLAG1_F = flag1_f;
	}

	public long getID() {
		return ID;
	}

	/**
	 * formToDao copies ID both to the user record's ID and to the info record's PARTUSERID, so an
	 * ID of 0, as left by initValue, reaches both.
	 */
	public void setID(long id) {
		ID = id;
	}

	public String getIDCARD() {
		return IDCARD;
	}

	public void setIDCARD(String idcard) {
		IDCARD = idcard;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public void setLOGINNAME(String loginname) {
		LOGINNAME = loginname;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	public void setBIRTHDAY(String birthday) {
		BIRTHDAY = birthday;
	}

	public String getLASTLOGINDATE() {
		return LASTLOGINDATE;
	}

	public void setLASTLOGINDATE(String lastlogindate) {
		LASTLOGINDATE = lastlogindate;
	}

	public String getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(String modifydate) {
		MODIFYDATE = modifydate;
	}

	public String getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(String regdate) {
		REGDATE = regdate;
	}

	public int getNATIONID() {
		return NATIONID;
	}

	public void setNATIONID(int nationid) {
		NATIONID = nationid;
	}

	public String getNATIVE() {
		return NATIVE;
	}

	/**
	 * The parameter is named native1 because native is a Java keyword.
	 */
	public void setNATIVE(String native1) {
		NATIVE = native1;
	}

	public String getOFFICEFAX() {
		return OFFICEFAX;
	}

	public void setOFFICEFAX(String officefax) {
		OFFICEFAX = officefax;
	}

	public String getOFFICETEL() {
		return OFFICETEL;
	}

	public void setOFFICETEL(String officetel) {
		OFFICETEL = officetel;
	}

	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	public long getPARTUSERID() {
		return PARTUSERID;
	}

	public void setPARTUSERID(long partuserid) {
		PARTUSERID = partuserid;
	}

	public String getPASSWD() {
		return PASSWD;
	}

	public void setPASSWD(String passwd) {
		PASSWD = passwd;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getREMARK_F() {
		return REMARK_F;
	}

	public void setREMARK_F(String remark_f) {
		REMARK_F = remark_f;
	}

	public String getREMARK1_F() {
		return REMARK1_F;
	}

	public void setREMARK1_F(String remark1_f) {
		REMARK1_F = remark1_f;
	}

	public String getREMARK2_F() {
		return REMARK2_F;
	}

	public void setREMARK2_F(String remark2_f) {
		REMARK2_F = remark2_f;
	}

	public String getREMARK3_F() {
		return REMARK3_F;
	}

	public void setREMARK3_F(String remark3_f) {
		REMARK3_F = remark3_f;
	}

	public int getSEXID() {
		return SEXID;
	}

	public void setSEXID(int sexid) {
		SEXID = sexid;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getUSERNAME() {
		return USERNAME;
	}

	public void setUSERNAME(String username) {
		USERNAME = username;
	}

	public int getUSERTYPEID() {
		return USERTYPEID;
	}

	public void setUSERTYPEID(int usertypeid) {
		USERTYPEID = usertypeid;
	}

	public String getPARTENGNAME() {
		return PARTENGNAME;
	}

	public void setPARTENGNAME(String partengname) {
		PARTENGNAME = partengname;
	}

	public String getPARTNAME() {
		return PARTNAME;
	}

	public void setPARTNAME(String partname) {
		PARTNAME = partname;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	/**
	 * Called by execute with the request's TYPEID when the form holds 0, and by daoToForm when a
	 * record is loaded for editing.
	 */
	public void setTYPEID(int typeid) {
		TYPEID = typeid;
	}

	public String getNATIONNAME() {
		return NATIONNAME;
	}

	public void setNATIONNAME(String nationname) {
		NATIONNAME = nationname;
	}

	public String getSEXNAME() {
		return SEXNAME;
	}

	public void setSEXNAME(String sexname) {
		SEXNAME = sexname;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String statusname) {
		STATUSNAME = statusname;
	}

	public String getUSERTYPENAME() {
		return USERTYPENAME;
	}

	/**
	 * USERTYPENAME, like STATUSNAME, is copied by formToDao onto the user record, while SEXNAME
	 * and NATIONNAME go onto the info record.
	 */
	public void setUSERTYPENAME(String usertypename) {
		USERTYPENAME = usertypename;
	}






}
