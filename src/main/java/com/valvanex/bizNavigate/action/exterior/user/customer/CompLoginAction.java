/*
 * Struts action for company-user login and the frame pages shown after it. execute reads the
 * "action" parameter, treats an empty value as "login", and runs two decision chains: the first
 * picks frame forwards, loads the user's AP list or logs out, and the second shows the login form
 * or checks credentials. "tologin" checks a one-time code held in session attribute "rand", hashes
 * the password, logs in through the company-user manager, stores the user and status in the
 * session, and writes two seven-day cookies that later prefill the login form. formToDao and
 * DaoToForm copy the five login fields between form and Comp_User.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer;

import com.valvanex.bizNavigate.action.interior.user.customer.comp.CompUserActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CompLoginAction extends Action {
	/**
	 * Service behind the credential check, user lookup, last-login update and the AP list for the
	 * left frame.
	 */
	private ICompUserManager compUserManager;
	/**
	 * Records each successful login in the company operation log.
	 */
	private ISYSLogManager logManager;

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		String strForward = "";
		try {
			CompUserActionForm compuserForm = (CompUserActionForm) actionForm;
			ArrayList objList = null;
			String COMPNAME = "";

			// An empty action is rewritten to "login" here so that the second chain below renders
			// the login page.
			String action = Util.filter(request.getParameter("action"));
			if (action.equals("")) {
				action = "login";
			} else if (action.equalsIgnoreCase("top")) {
				strForward = "top";
			} else if (action.equalsIgnoreCase("left")) {
				strForward = "left";
				// The session user is read without a null check and passed as is to
				// getAllCompUserAP.
				Comp_User compuser = (Comp_User) request.getSession().getAttribute("Comp_User");
				List list = compUserManager.getAllCompUserAP(compuser);
				request.setAttribute("UserAPList", list);
			} else if (action.equalsIgnoreCase("leftTree")) {
				strForward = "lefttree";
				Comp_User compuser = (Comp_User) request.getSession().getAttribute("Comp_User");
				List list = compUserManager.getAllCompUserAP(compuser);
				request.setAttribute("UserAPList", list);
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
				Comp_User user = (Comp_User) request.getSession().getAttribute("Comp_User");
				if (user == null) {
					strForward = "login";
				} else {
					String userName = user.getUSERNAME();
					request.setAttribute("userName", userName);
					String curDate = DateUtil.getCurrentDateString("yyyy年MM月dd日 HH时mm分ss秒");
					request.setAttribute("curDate", curDate);
				}
			} else if (action.equalsIgnoreCase("listCompProduct")) {
				strForward = "listCompProduct";
			} else if (action.equalsIgnoreCase("selectProduct")) {
				strForward = "selectProduct";
			} else if (action.equalsIgnoreCase("loginoff")) {
				// Logout removes the user, status and "randnum" attributes but keeps the session,
				// then prefills company code and login name from the remembered cookies; since
				// action stays "loginoff", the second chain below is skipped.
				strForward = "login";
				request.getSession().removeAttribute("Comp_User");
				request.getSession().removeAttribute("compstatus");
				request.getSession().removeAttribute("randnum");
				Cookie cookies[] = request.getCookies();
				Cookie cookie = null;
				String cookiename = "";
				for (int i = 0; cookies != null && i < cookies.length; i++) {
					cookie = cookies[i];
					cookiename = cookie.getName();
					if (cookiename.equals("bizpower_app_epid")) {
						compuserForm.setCOMPCODE(URLDecoder.decode(cookie.getValue(), "UTF-8"));
					} else if (cookiename.equals("bizpower_app_account")) {
						compuserForm.setLOGINNAME(URLDecoder.decode(cookie.getValue(), "UTF-8"));
					}
				}
			}

			// 登录(check用户名密码)
			if (action.equalsIgnoreCase("login")) {
				// Shows the login form; the two cookies written by a successful login are
				// URL-decoded as UTF-8 into COMPCODE and LOGINNAME so the user need not retype
				// them.
				strForward = "login";
				Cookie cookies[] = request.getCookies();
				Cookie cookie = null;
				String cookiename = "";
				for (int i = 0; cookies != null && i < cookies.length; i++) {
					cookie = cookies[i];
					cookiename = cookie.getName();
					if (cookiename.equals("bizpower_app_epid")) {
						compuserForm.setCOMPCODE(URLDecoder.decode(cookie.getValue(), "UTF-8"));
					} else if (cookiename.equals("bizpower_app_account")) {
						compuserForm.setLOGINNAME(URLDecoder.decode(cookie.getValue(), "UTF-8"));
					}
				}
			} else if (action.equalsIgnoreCase("tologin")) {
				strForward = "loginsuccess";
				// The expected code is removed from the session before the comparison, so each
				// code works for one attempt only and a retry needs a new value in "rand".
				String chkrand = (String) request.getSession().getAttribute("rand");
				request.getSession().removeAttribute("rand");
				String rand = compuserForm.getRAND();
				if (!rand.equals(chkrand)) {
					// The message is a resource key; the outer catch turns it into the displayed
					// error.
					throw new Exception("error.compuser.randisnotright");
				} else {
					try {
						String passwd = compuserForm.getPASSWD();
						MD5 md5 = new MD5();
						// The password is replaced by its MD5 hash before formToDao runs, so
						// compUserLogin receives the hash, not the typed text.
						passwd = md5.getMD5ofStr(passwd);
						compuserForm.setPASSWD(passwd);

						// If compUserLogin throws, nothing below runs, so no session state or
						// cookies are written; its returned status is kept as a string in session
						// attribute "compstatus".
						int compstatus = compUserManager.compUserLogin(formToDao(compuserForm));

						// The full user record is loaded again by company code and login name, and
						// its ID drives the last-login update and the log entry.
						Comp_User obj = compUserManager.getBase(compuserForm.getCOMPCODE(), compuserForm.getLOGINNAME());
						compUserManager.updateLastlogin(obj.getID());

						// A new session ID is issued before the user is stored, so the ID the
						// browser held before login does not carry the logged-in state.
						request.changeSessionId();
						request.getSession().setAttribute("Comp_User", obj);
						request.getSession().setAttribute("compstatus", String.valueOf(compstatus));
						logManager.logCompOp(obj.getID(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 4, 9008,
								"企业帐户" + obj.getLOGINNAME() + "登录", 1, "");
						// Max age 7 * 24 * 60 * 60 = 604800 seconds keeps company code and login
						// name for seven days; the values are URL-encoded because a cookie value
						// cannot hold every character.
						Cookie cookie = new Cookie("bizpower_app_epid", URLEncoder.encode(compuserForm.getCOMPCODE(), "UTF-8"));
						cookie.setMaxAge(7 * 24 * 60 * 60);
						response.addCookie(cookie);
						cookie = new Cookie("bizpower_app_account", URLEncoder.encode(compuserForm.getLOGINNAME(), "UTF-8"));
						cookie.setMaxAge(7 * 24 * 60 * 60);
						response.addCookie(cookie);

					} catch (Exception e) {
						// Any failure in the login steps is rethrown with the message from
						// Util.getErrorMsg, which the outer catch then uses as the error key.
						throw new Exception(Util.getErrorMsg(e));
					}
				}
				// tologin returns here; every other action reaches the shared forward lookup after
				// the catch.
				return actionMapping.findForward(strForward);
			}
		} catch (Exception ex) {
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Builds the Comp_User passed to compUserLogin; code, login name and password pass through
	 * Util.filter, while ID and CUSID are copied unchanged.
	 */
	public Comp_User formToDao(CompUserActionForm actionForm) throws Exception {

		Comp_User obj = new Comp_User();

		obj.setID(actionForm.getID());
		obj.setCUSID(actionForm.getCUSID());
		obj.setCOMPCODE(Util.filter(actionForm.getCOMPCODE()));
		obj.setLOGINNAME(Util.filter(actionForm.getLOGINNAME()));
		obj.setPASSWD(Util.filter(actionForm.getPASSWD()));
		return obj;

	}

	/**
	 * Copies the same five fields back into the form, password included.
	 */
	public void DaoToForm(Comp_User obj, CompUserActionForm actionForm) {

		actionForm.setID(obj.getID());
		actionForm.setCUSID(obj.getCUSID());
		actionForm.setCOMPCODE(obj.getCOMPCODE());
		actionForm.setLOGINNAME(obj.getLOGINNAME());
		actionForm.setPASSWD(obj.getPASSWD());

	}

	/* Set/Get Function */

	public ICompUserManager getCompUserManager() {
		return compUserManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setCompUserManager(ICompUserManager compUserManager) {
		this.compUserManager = compUserManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
	
}
