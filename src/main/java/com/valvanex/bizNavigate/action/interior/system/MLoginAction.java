/*
 * Routes each request of the administrator front end to a named Struts forward, chosen by the
 * form's action value, and fills request attributes for the frame pages it serves. The logged-in
 * operator is kept in the session under "LoginOperator". "loginin" stores it after a one-time
 * random-code check and the login manager's credential check, "loginoff" removes it along with
 * related session keys, and the password pages read it. An exception becomes an error keyed by its
 * message and goes out through the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.system.ILoginManager;
import com.valvanex.bizNavigate.business.user.manager.IManagerMng;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MLoginAction extends Action {

	private ILoginManager loginManager;

	private IManagerMng managerMng;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		MLoginActionForm f = (MLoginActionForm) form;
		User_SYSUser user = (User_SYSUser) request.getSession(true)
				.getAttribute("LoginOperator");
		
		// Both stay 0 when no operator is in the session, so "top" then calls
		// managerMng.getBase(0).
		long userID = 0;
		int userType = 0;
		if( user != null ) {
			userID = user.getUSERID();
			userType = user.getUSERTYPE();
		}

		String action = f.getAction();
		Util.filter(request.getParameter("flag"));
		String strForward = "";
		try {
			// A missing action value shows the login page, the same as "login".
			if (action == null) {
				strForward = "login";
			} else if (action.equalsIgnoreCase("login")) { // 登录
				strForward = "login";
			} else if (action.equalsIgnoreCase("top")) { // 顶部
				strForward = "top";
				User_Manager manager = managerMng.getBase( userID );
				// loginDate carries the current date formatted with Util.formatDate style 4, taken
				// from Util.getCurDate rather than from the manager record.
				String strLastLoginDate = Util.formatDate( Util.getCurDate(), 4 );
				request.setAttribute( "manager", manager );
				request.setAttribute( "loginDate", strLastLoginDate );
			} else if (action.equalsIgnoreCase("left")) {  // 左边菜单
				strForward = "left";
			} else if (action.equalsIgnoreCase("leftTree")) {
				strForward = "lefttree";
				// With no operator in the session, operator.getLOGINNAME() throws, and the catch
				// block sends the request to "error".
				User_SYSUser operator = (User_SYSUser) request.getSession()
						.getAttribute("LoginOperator");
				String tree = loginManager.getLoginTree(operator.getLOGINNAME(),
						"管理导航");
				request.setAttribute("tree", tree);
			} else if (action.equalsIgnoreCase("leftBar")) {
				strForward = "leftBar";
			} else if (action.equalsIgnoreCase("right")) {
				strForward = "right";
			} else if (action.equalsIgnoreCase("rightBar")) {
				strForward = "rightBar";
			} else if (action.equalsIgnoreCase("bottom")) {
				strForward = "bottom";
			} else if (action.equalsIgnoreCase("main")) {
				strForward = "main";
			} else if (action.equalsIgnoreCase("loginoff")) {
				strForward = "login";
				request.getSession().removeAttribute("LoginOperator");
				request.getSession().removeAttribute("systemId");
				request.getSession().removeAttribute("pagesize");
				request.getSession().removeAttribute("randnum");
			} else if (action.equalsIgnoreCase("loginin")) {
				strForward = "loginin";
				String RandNum = f.getRandNum();
				String randsession = (String) request.getSession().getAttribute(
						"rand");
				// The code is removed before it is compared, so each value in "rand" can be
				// checked once; a second submit finds null and fails with "error.sessionGoOut".
				request.getSession().removeAttribute("rand");
				if (randsession == null) {
					throw new Exception("error.sessionGoOut");
				} else if (!RandNum.equals(randsession)) {
					throw new Exception("error.compuser.randisnotright");
				} else {
					f.getUSERID();
					String password = f.getPASSWD();
					MD5 md5 = new MD5();
					// The typed password is replaced by getMD5ofStr's result before formToDao
					// copies it, so the login manager receives that value, not the plain text.
					password = md5.getMD5ofStr(password);
					f.setPASSWD(password);

				
					// A failed credential check has to surface as an exception, which skips the
					// session update below and reaches the catch block.
					User_SYSUser entity = loginManager
							.checkUserInfoForManage(formToDao(f));
					// The session gets a new id before the operator is stored, so the id the
					// browser held before login does not become the logged-in one; the attributes
					// are kept.
					request.changeSessionId();
					request.getSession().setAttribute("LoginOperator", entity);
				}
			} else if (action.equalsIgnoreCase("updatePWDquery")) {
				strForward = "updatePWD";
				// Without an operator this branch returns the "reMLogin" forward directly,
				// bypassing strForward.
				if (user == null ) {
					return mapping.findForward("reMLogin");
				}
				
				long USERID = user.getUSERID();
				String passwd = user.getPASSWD();
				// The operator's stored password goes into the session under "PASSWD", and the
				// password fields on the form are blanked so the page opens empty.
				request.getSession(true).setAttribute("PASSWD", passwd);
				f.setUSERID(USERID);
				f.setLOGINNAME(user.getLOGINNAME());
				f.setPASSWD("");
				f.setOLDPASSWD("");
				f.setCONFIRMPASSWD("");
			} else if (action.equalsIgnoreCase("updatePWD")) {
				strForward = "returnUpdatePWD";
				if (user == null ) {
					return mapping.findForward("reMLogin");
				}
				// The ID and login name come from the session operator, not from the submitted
				// form, so the change applies to the logged-in account. The new and old passwords
				// are hashed the same way before updatePWD, and CONFIRMPASSWD is not carried into
				// the entity by formToDao.
				f.setUSERID(user.getUSERID());
				f.setLOGINNAME(user.getLOGINNAME());
				String passwd = f.getPASSWD();
				MD5 md5 = new MD5();
				passwd = md5.getMD5ofStr(passwd);
				f.setPASSWD(passwd);

				String oldpasswd = f.getOLDPASSWD();
				oldpasswd = md5.getMD5ofStr(oldpasswd);
				f.setOLDPASSWD(oldpasswd);
				loginManager.updatePWD(formToDao(f));
			}

		} catch (Exception e) {
			// The message doubles as a resource key: for example, throw new
			// Exception("error.sessionGoOut") shows that key's text under "errorInfo".
			String key = e.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(key));
			saveErrors(request, errors);
			return mapping.findForward("error");
		}
		return mapping.findForward(strForward);
	}

	/**
	 * @return Returns the loginManager.
	 */
	public ILoginManager getLoginManager() {
		return loginManager;
	}

	/**
	 * @param loginManager
	 *            The loginManager to set.
	 */
	public void setLoginManager(ILoginManager loginManager) {
		this.loginManager = loginManager;
	}

	/**
	 * Copies the entity's ID, login name, password and old password onto the form, the reverse of
	 * formToDao.
	 */
	public void daoToForm(User_SYSUser entity, MLoginActionForm form) {
		form.setUSERID(entity.getUSERID());
		form.setLOGINNAME(entity.getLOGINNAME());
		form.setPASSWD(entity.getPASSWD());
		form.setOLDPASSWD(entity.getOLDPASSWD());
	}

	/**
	 * Builds a fresh entity from four form fields only; randNum, action and CONFIRMPASSWD stay on
	 * the form.
	 */
	public User_SYSUser formToDao(MLoginActionForm form) {
		User_SYSUser entity = new User_SYSUser();
		entity.setUSERID(form.getUSERID());
		entity.setLOGINNAME(form.getLOGINNAME());
		entity.setPASSWD(form.getPASSWD());
		entity.setOLDPASSWD(form.getOLDPASSWD());
		return entity;
	}

	/**
	 * @return the managerMng
	 */
	public IManagerMng getManagerMng() {
		return managerMng;
	}

	/**
	 * @param managerMng the managerMng to set
	 */
	public void setManagerMng(IManagerMng managerMng) {
		this.managerMng = managerMng;
	}

	
}
