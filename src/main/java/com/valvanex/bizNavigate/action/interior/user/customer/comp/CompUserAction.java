/*
 * Handles company-user accounts in a Struts action: each call reads the "action" request parameter
 * and creates, loads for editing, updates, deletes, lists or re-passwords accounts. Every call
 * first requires a User_SYSUser under "LoginOperator" in the session and otherwise forwards to
 * "reMLogin". It then puts four dictionary-backed drop-down lists on the request. Form input is
 * split by the three formToDao methods into the account, info and person objects that the injected
 * ICompUserManager takes, and daoToForm copies a loaded Comp_User back. An exception from any step
 * becomes an ActionError and a forward to "error".
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class CompUserAction extends Action {
	private ICompUserManager compUserManager;
	private ISYSLogManager logManager;
	private IDDManager ddManager;
	public CompUserAction() 
	{
		super();
	}
	
	
	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
{
	// Branches that do not return end at the final findForward(strForward); an action value
	// matching no branch leaves this empty.
	String strForward = "";
//只接收action名称的动作路由,其它状态不处理---begin
	String action = Util.filter(request.getParameter("action"));
//	只接收action名称的动作路由,其它状态不处理---end
try {
	//取用户名---begin
	HttpSession session = request.getSession(true);
	// A missing operator stops the request here, before any dictionary lookup or manager call.
	User_SYSUser operator = (User_SYSUser)session.getAttribute("LoginOperator");
	if(operator == null){
		return mapping.findForward("reMLogin");
	}

	operator.getUSERID();
	operator.getUSERTYPE();
	//取用户名---end
	CompUserActionForm compUserForm = (CompUserActionForm)form;
//	下拉框---begin
	List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
	ArrayList USERTYPEList = new ArrayList();
	SYS_DD dd;
	for(int i=0; i<ddList.size(); i++){
		dd = (SYS_DD)ddList.get(i);
		USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
	}
	request.setAttribute("USERTYPEList", USERTYPEList);
	ddList = ddManager.getDDList("COMMON_USERSTATUS");
	ArrayList STATUSList = new ArrayList();
	for(int i=0; i<ddList.size(); i++){
		dd = (SYS_DD)ddList.get(i);
		STATUSList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
	}
	request.setAttribute("STATUSList", STATUSList);
	ddList = ddManager.getDDList("COMMON_SEX");
	ArrayList SEXList = new ArrayList();
	for(int i=0; i<ddList.size(); i++){
		dd = (SYS_DD)ddList.get(i);
		SEXList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
	}
	request.setAttribute("SEXList", SEXList);
	ddList = ddManager.getDDList("COMMON_NATION");
	ArrayList NATIONList = new ArrayList();
	for(int i=0; i<ddList.size(); i++){
		dd = (SYS_DD)ddList.get(i);
		NATIONList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
	}
	request.setAttribute("NATIONList", NATIONList);

//	下拉框---end
	
	if (action.equalsIgnoreCase("insert"))
	{
        // The plain password from the form is replaced by its MD5 string before the account is
        // built, so the stored value and the form both hold the hash; control then falls through
        // to the "returnlist" forward.
        strForward = "returnlist";
        String PASSWD = compUserForm.getPASSWD();
        MD5 md5 = new MD5();
        PASSWD = md5.getMD5ofStr(PASSWD);
        compUserForm.setPASSWD(PASSWD);
		compUserManager.add(formToDao_CompUser(compUserForm), formToDao_CompUserInfo(compUserForm),formToDao_CompUserPerson(compUserForm));
	}
	else if (action.equalsIgnoreCase("insertready"))
	{
		strForward="new";
		
		return mapping.findForward(strForward);
	}
	else if (action.equalsIgnoreCase("updatequery"))
		{
		strForward="update";
		
		// Only the account fields of the form are sent as the lookup key; the returned Comp_User
		// also carries info and person fields, which daoToForm spreads across the form.
		Comp_User comp_User = compUserManager.getBase(formToDao_CompUser(compUserForm));
		daoToForm(comp_User,compUserForm);
		
		return mapping.findForward(strForward);
		}
	else if (action.equalsIgnoreCase("update"))
	{
		strForward="returnlist";
		
		// The update sends the same three-part split as insert but leaves PASSWD as submitted,
		// without hashing it.
		compUserManager.update(formToDao_CompUser(compUserForm),formToDao_CompUserInfo(compUserForm),formToDao_CompUserPerson(compUserForm));
		
	}
	else if (action.equalsIgnoreCase("delete"))
	{
		strForward = "returnlist";
		String id = request.getParameter("id");
		// The id parameter may carry several keys joined by ';', e.g. "3;7;12" yields three
		// entries passed to delete at once.
		String deleteArray[] = id.split(";");
		compUserManager.delete(deleteArray);
		
		return mapping.findForward(strForward);
	}
		else if (action.equalsIgnoreCase("list"))
		{
			strForward = "list";
			List list = null;
			int totalCount = 0;
			// With no pager.offset the list is queried again with the form as filter; with an
			// offset the whole list cached in the session is reused, so paging only slices the
			// stored result.
			String pageOffset = request.getParameter("pager.offset");
			if (pageOffset == null) 
			{
				list = compUserManager.getAll(formToDao_CompUser(compUserForm));
			}
			else
			{
				list = (List)request.getSession().getAttribute("compUserList");			
			}
			totalCount = list.size();
			// The request attribute is named "toalCount", so pages must read that exact name.
			request.setAttribute("toalCount",String.valueOf(totalCount));
			
			
			request.getSession().setAttribute("compUserList", list);
			request.setAttribute("compUserList",list);
			return mapping.findForward(strForward);
		}
		else if(action.equalsIgnoreCase("returnlist")){//从查看，编辑，新增返回到列表页面
			strForward = "list";
//			重置CompUserActionForm数据
			compUserForm.initValue();		
			List list = null;
			int totalCount = 0;
			String pageOffset = request.getParameter("pager.offset");
			if (pageOffset == null) {			
				list = compUserManager.getAll(formToDao_CompUser(compUserForm));
			} else {
				list = (List) request.getSession().getAttribute("compUserList");	
			}
			
			totalCount = list.size();
			request.setAttribute("toalCount",String.valueOf(totalCount));
			request.getSession().setAttribute("compUserList", list);
			request.setAttribute("compUserList", list);
			return mapping.findForward(strForward);
		}		
	else if (action.equalsIgnoreCase("listEX")){
			strForward = "listEX";
			List list = null;
			int totalCount = 0;
	//			设置每页大小nPageSize
			int nPageSize = Constant.MAX_PAGE_ITEMS;
	//			设置当前页Offset
			int nPageOffset = 0;
			String pageOffset = request.getParameter("pager.offset");
			if (pageOffset == null) {
				list = compUserManager.getAll((formToDao_CompUser(compUserForm)),nPageSize,0);
				totalCount = compUserManager.getAllCount(formToDao_CompUser(compUserForm));
				request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
			} else {
				nPageOffset = Integer.parseInt(pageOffset);
				list = compUserManager.getAll(formToDao_CompUser(compUserForm), 
	nPageSize,nPageOffset);
			}
			// Without a return this branch reaches the final forward, which is "listEX".
			request.setAttribute("compUserList", list);
		}//打开充许被修改口令帐号的修改窗口
		else if (action.equalsIgnoreCase("updatePassword")){
			strForward="updatePassword";
			Comp_User comp_User = compUserManager.getBase(formToDao_CompUser(compUserForm));
			daoToForm(comp_User,compUserForm);
            // PASSWD is emptied so the edit page does not show the stored hash.
            compUserForm.setPASSWD("");
			return mapping.findForward(strForward);	
		}
         //执行修改口令
        else if (action.equalsIgnoreCase("updatePasswdtodb")){
            strForward = "returnlist";
            // The new password is hashed the same way as on insert, and only the account part of
            // the form goes to updatePassword.
            String PASSWD = compUserForm.getPASSWD();
            MD5 md5 = new MD5();
            PASSWD = md5.getMD5ofStr(PASSWD);
            compUserForm.setPASSWD(PASSWD);
            compUserManager.updatePassword(formToDao_CompUser(compUserForm));
        }


}
	catch(Exception ex){//处理所有可能的异常
		// The exception message is used as the message-resource key of the ActionError.
		String errorKey = ex.getMessage();
		ActionErrors errors = new ActionErrors();
		errors.add("errorInfo", new ActionError(errorKey));
		this.saveErrors(request, errors);
		return mapping.findForward("error");
	}
	return mapping.findForward(strForward);
}
	
	/**
	 * Copies a flat Comp_User into the form; BIRTHDAY is turned into text by Util.formatDate with
	 * style 0, and COMPID is taken from CUSID rather than from a field of its own.
	 */
	public void daoToForm(Comp_User comp_User, CompUserActionForm compUserForm) {
		//	copy dao to form
		compUserForm.setID(comp_User.getID());
		compUserForm.setCUSID(comp_User.getCUSID());
		compUserForm.setLOGINNAME(comp_User.getLOGINNAME());
		compUserForm.setPASSWD(comp_User.getPASSWD());
		compUserForm.setSTATUSID(comp_User.getSTATUSID());
		compUserForm.setORDERBY(comp_User.getORDERBY());
		compUserForm.setUSERTYPEID(comp_User.getUSERTYPEID());
		compUserForm.setREMARK(comp_User.getREMARK());
		compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
		compUserForm.setUSERNAME(comp_User.getUSERNAME());
		compUserForm.setSEXID(comp_User.getSEXID());
		compUserForm.setBIRTHDAY(Util.formatDate(comp_User.getBIRTHDAY(),0));
		compUserForm.setOFFICETEL(comp_User.getOFFICETEL());
		compUserForm.setOFFICEFAX(comp_User.getOFFICEFAX());
		compUserForm.setEMAIL(comp_User.getEMAIL());
		compUserForm.setMOBILE(comp_User.getMOBILE());
		compUserForm.setADDRESS(comp_User.getADDRESS());
		compUserForm.setPOSTCODE(comp_User.getPOSTCODE());
		compUserForm.setIDCARD(comp_User.getIDCARD());
		compUserForm.setNATIONID(comp_User.getNATIONID());
		compUserForm.setNATIVE(comp_User.getNATIVE());
		compUserForm.setPERSONID(comp_User.getPERSONID());
		compUserForm.setCOMPID(comp_User.getCUSID());
		compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
		compUserForm.setREMARK_UP(comp_User.getREMARK_UP());
		compUserForm.setNAME(comp_User.getNAME());

	}
	
	/**
	 * Builds only the account part of the form; it serves both as the record to save and as the
	 * key or filter for getBase and getAll.
	 */
	public Comp_User formToDao_CompUser(CompUserActionForm compUserForm){
		Comp_User comp_User = new Comp_User();
		comp_User.setID(compUserForm.getID());
		comp_User.setCUSID(compUserForm.getCUSID());
		comp_User.setLOGINNAME(compUserForm.getLOGINNAME());
		comp_User.setPASSWD(compUserForm.getPASSWD());
		comp_User.setSTATUSID(compUserForm.getSTATUSID());
		comp_User.setORDERBY(compUserForm.getORDERBY());
		comp_User.setUSERTYPEID(compUserForm.getUSERTYPEID());
		comp_User.setREMARK(compUserForm.getREMARK());
		return comp_User;
	}
	/**
	 * COMPUSERID is taken from the form's ID, which ties the info row to the account; BIRTHDAY
	 * text is parsed back with Util.StringToDate.
	 */
	public Comp_UserInfo formToDao_CompUserInfo(CompUserActionForm compUserForm){
		Comp_UserInfo comp_UserInfo = new Comp_UserInfo();
		comp_UserInfo.setCOMPUSERID(compUserForm.getID());
		comp_UserInfo.setUSERNAME(compUserForm.getUSERNAME());
		comp_UserInfo.setSEXID(compUserForm.getSEXID());
		comp_UserInfo.setBIRTHDAY(Util.StringToDate(compUserForm.getBIRTHDAY()));
		comp_UserInfo.setOFFICETEL(compUserForm.getOFFICETEL());
		comp_UserInfo.setOFFICEFAX(compUserForm.getOFFICEFAX());
		comp_UserInfo.setEMAIL(compUserForm.getEMAIL());
		comp_UserInfo.setMOBILE(compUserForm.getMOBILE());
		comp_UserInfo.setADDRESS(compUserForm.getADDRESS());
		comp_UserInfo.setPOSTCODE(compUserForm.getPOSTCODE());
		comp_UserInfo.setIDCARD(compUserForm.getIDCARD());
		comp_UserInfo.setNATIONID(compUserForm.getNATIONID());
		comp_UserInfo.setNATIVE(compUserForm.getNATIVE());
		return comp_UserInfo;
	}
	/**
	 * COMPID comes from the form's CUSID and the person remark from REMARK_UP, so the link row
	 * follows the account's CUSID.
	 */
	public Comp_UserPerson formToDao_CompUserPerson(CompUserActionForm compUserForm){
		Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
		comp_UserPerson.setPERSONID(compUserForm.getPERSONID());
		comp_UserPerson.setCOMPID(compUserForm.getCUSID());
		comp_UserPerson.setCOMPUSERID(compUserForm.getCOMPUSERID());
		comp_UserPerson.setREMARK(compUserForm.getREMARK_UP());
		return comp_UserPerson;
	}


	public void setcompUserManager(ICompUserManager CompUserManager) {
		this.compUserManager = CompUserManager;
	}
	public ICompUserManager getCompUserManager (){
		return compUserManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}


	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
}
