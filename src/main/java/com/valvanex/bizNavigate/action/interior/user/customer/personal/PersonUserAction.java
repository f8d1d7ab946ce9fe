/*
 * Serves requests for personal user accounts through one Struts action, choosing a branch from the
 * filtered "action" parameter once an operator is found in the session. Branches move data between
 * the bound PersonUserActionForm and Person_User through formToDao and daoToForm, then call the
 * injected manager to add, load, update, delete, list or change passwords. Passwords go through
 * MD5.getMD5ofStr before insert and password update, and are blanked before the password page is
 * shown. The list branches keep the full result in the session under personUserList for later
 * pages, while listEX fetches one page per request.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.personal;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.personal.IPersonUserManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_User;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PersonUserAction extends Action {
	private IPersonUserManager personUserManager;
	
	private ISYSLogManager logManager;
	
	private IDDManager ddManager;
	/**
	 * Returns the forward named by the chosen branch, and branches without their own return fall
	 * through to the final findForward with strForward. An action value that matches no branch
	 * leaves strForward empty. Any exception thrown inside the try, including those from the
	 * managers, ends at the error forward.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			User_SYSUser operatorSession = (User_SYSUser)(request.getSession(true)).getAttribute("LoginOperator");
			// Without LoginOperator in the session no branch runs, and the user is sent to the
			// reMLogin forward.
			if(operatorSession == null) return actionMapping.findForward("reMLogin");
			else{
				int operatorId = (int)operatorSession.getUSERID();
				int iUsertype =  operatorSession.getUSERTYPE();
				
				PersonUserActionForm personUserForm = (PersonUserActionForm)actionForm;
			
				if (action.equalsIgnoreCase("insert")){
					strForward = "returnlist";
					// 加密用户密码
					String strPasswd  = personUserForm.getPASSWD();
					MD5 md = new MD5();
					// The form's password is overwritten with the hashed value, so formToDao
					// passes only the hash to add.
					strPasswd = md.getMD5ofStr(strPasswd);
					personUserForm.setPASSWD(strPasswd);
					personUserManager.add(formToDao(personUserForm));
				}
				else if(action.equalsIgnoreCase("insertready")){
					strForward = "new";
					return actionMapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("updatequery")){
					strForward = "update";
					// formToDao turns the ID, CUSTID, LOGINNAME, REMARK and PASSWD bound from the
					// request into the lookup argument, and the loaded record then overwrites
					// those form fields so the update page shows stored values.
					Person_User personUser = personUserManager.getBase(formToDao(personUserForm));
					daoToForm(personUser,personUserForm);
					return actionMapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("update")){
					strForward = "returnlist";
					personUserManager.update(formToDao(personUserForm));
				}
				else if (action.equalsIgnoreCase("delete")){
					strForward = "returnlist";
					String id = request.getParameter("id");
					// The id parameter lists several records separated by semicolons, for example
					// "3;7;12" gives ["3","7","12"] to delete. A missing id throws here and leads
					// to the error forward.
					String [] deleteArray = id.split(";");
					personUserManager.delete(deleteArray);
					return actionMapping.findForward(strForward);
				}
				else if (action.equalsIgnoreCase("list")){
					strForward = "list";
					List list = null;
					int totalCount = 0;
					String pageOffset = request.getParameter("pager.offset");
					// With no pager.offset this is a first request, so the query runs. A paging
					// request reuses the list stored in the session by that first request, and if
					// none is stored, list.size() throws and the error forward is used.
					if(pageOffset == null){
						list = personUserManager.getAll(formToDao(personUserForm));
					}else{
						list = (List)request.getSession().getAttribute("personUserList");
					}
					totalCount = list.size();
					// The count goes into the request under the key toalCount, spelled as the
					// views must read it.
					request.setAttribute("toalCount",String.valueOf(totalCount));
					
					request.getSession().setAttribute("personUserList", list);
					request.setAttribute("personUserList", list);
					return actionMapping.findForward(strForward);
				}
				else if (action.equalsIgnoreCase("usershowlistpage")){
					strForward = "usershowlistpage";
					List list = null;
					int totalCount = 0;
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = personUserManager.getAll(formToDao(personUserForm));
					}else{
						list = (List)request.getSession().getAttribute("personUserList");
					}
					totalCount = list.size();
					request.setAttribute("toalCount",String.valueOf(totalCount));
					
					request.getSession().setAttribute("personUserList", list);
					request.setAttribute("personUserList", list);
					return actionMapping.findForward(strForward);
				}
				else if (action.equalsIgnoreCase("returnlist")){
					strForward = "list";
					// initValue runs on the form before the criteria are built, so the query uses
					// the values it sets rather than those bound from this request.
					personUserForm.initValue();
					List list = null;
					int totalCount = 0;
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = personUserManager.getAll(formToDao(personUserForm));
					}else{
						list = (List)request.getSession().getAttribute("personUserList");
					}
					totalCount = list.size();
					request.setAttribute("toalCount",String.valueOf(totalCount));
					
					request.getSession().setAttribute("personUserList", list);
					request.setAttribute("personUserList", list);
					return actionMapping.findForward(strForward);
				}else if (action.equalsIgnoreCase("listEX")){
					strForward = "listEX";
					List list = null;
					int totalCount = 0;
					// Each request asks the manager for Constant.MAX_PAGE_ITEMS rows at the
					// requested offset, and the first request uses offset 0.
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = personUserManager.getAll(formToDao(personUserForm),nPageSize,0);
						totalCount = personUserManager.getAllCount(formToDao(personUserForm));
						// Unlike the other list branches, the total is counted only on the first
						// request and kept in the session, so later pages show the count from that
						// request.
						request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
					}else{
						// A non-numeric pager.offset makes parseInt throw and ends at the error
						// forward.
						int nOffset = Integer.parseInt(pageOffset);
						list = personUserManager.getAll(formToDao(personUserForm),nPageSize,nOffset);	
					}
					request.setAttribute("personUserList", list);
				}else if (action.equalsIgnoreCase("updatePassword")){
					strForward = "updatePassword";
					
					Person_User personUser = personUserManager.getBase(formToDao(personUserForm));
					daoToForm(personUser,personUserForm);
					// The loaded password is cleared, so the form sent to the password page
					// carries no stored value.
					personUserForm.setPASSWD("");
					return actionMapping.findForward(strForward);
				}
				else if (action.equalsIgnoreCase("updatePasswdtodb")){
					strForward = "returnlist";
					// 加密修改后用户密码
					String strPasswd  = personUserForm.getPASSWD();
					MD5 md = new MD5();
					// The new password is hashed the same way as on insert before updatePassword
					// stores it.
					strPasswd = md.getMD5ofStr(strPasswd);
					personUserForm.setPASSWD(strPasswd);
					personUserManager.updatePassword(formToDao(personUserForm));
				}
			}
		}catch (Exception e) {
			String errorMsg = e.getMessage();
			ActionErrors errors = new ActionErrors();
			// The exception message is passed to ActionError, which Struts treats as a message
			// resource key, and saved under errorInfo for the error page.
			errors.add("errorInfo", new ActionError(errorMsg));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}
	
	/**
	 * Copies only ID, CUSTID, LOGINNAME, REMARK and PASSWD into a new Person_User, and sets
	 * nothing else on it.
	 */
	public Person_User formToDao(PersonUserActionForm personUserForm){
		Person_User personUser =  new Person_User();
		personUser.setID(personUserForm.getID());
		personUser.setCUSTID(personUserForm.getCUSTID());
		personUser.setLOGINNAME(personUserForm.getLOGINNAME());
		personUser.setREMARK(personUserForm.getREMARK());
		personUser.setPASSWD(personUserForm.getPASSWD());
		
		return personUser;
	}

	/**
	 * Writes the same five fields back onto the existing form, including PASSWD, which the
	 * updatePassword branch clears afterwards before showing the page.
	 */
	public void daoToForm(Person_User personUser,PersonUserActionForm personUserForm){
		personUserForm.setID(personUser.getID());
		personUserForm.setCUSTID(personUser.getCUSTID());
		personUserForm.setLOGINNAME(personUser.getLOGINNAME());
		personUserForm.setREMARK(personUser.getREMARK());
		personUserForm.setPASSWD(personUser.getPASSWD());
	}
	
	/**
	 * The lowercase p after set still yields the JavaBeans property personUserManager, which
	 * matches getPersonUserManager.
	 */
	public void setpersonUserManager(IPersonUserManager PersonUserManager) {
		this.personUserManager = PersonUserManager;
	}

	public IPersonUserManager getPersonUserManager() {
		return personUserManager;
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
