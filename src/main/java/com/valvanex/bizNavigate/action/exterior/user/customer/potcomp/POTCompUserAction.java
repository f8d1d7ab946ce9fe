/*
 * Runs the self-service web flows for a potential-company user, chosen by the "action" request
 * parameter: registration, captcha-checked login, logout, a three-step forgotten-password flow,
 * and, once logged in, profile editing, password change and deleting one's own account. execute
 * maps each action to a Struts forward name and calls the injected managers for lookups and
 * persistence. State between requests lives in the session: "rand" holds the captcha,
 * "potComp_User" the logged-in user, and "passwduser" then "passwdverifieduser" the recovery
 * steps, so those pages only work when visited in order. Any exception's message becomes a
 * message-resource key shown on the "error" forward, and the daoToForm and formToDao methods copy
 * fields between form and entity objects.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.potcomp;

import com.valvanex.bizNavigate.action.interior.user.customer.potcomp.POTCompInfoActionForm;
import com.valvanex.bizNavigate.action.interior.user.customer.potcomp.POTCompUserActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompInfoManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompUserManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_UserInfo;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A Struts action: one instance serves every request, so the manager fields are set once through
 * the setters below and no per-request data may be kept in fields.
 */
public class POTCompUserAction extends Action {

	private IPOTCompInfoManager potCompInfoManager;

	private ISYSLogManager logManager;

	private IDDManager ddManager;

	private IPOTCompUserManager potCompUserManager;

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse response) {
		String strForward = "";
		try {
			POTCompUserActionForm potcompuserForm = (POTCompUserActionForm) actionForm;
			POTCompInfoActionForm compinfoForm = new POTCompInfoActionForm();
			ArrayList objList = null;
			String COMPNAME = "";
			String action = Util.filter(httpServletRequest
					.getParameter("action"));
			// An empty filtered action shows the login page.
			if (action.equals(""))
				action = "login";
			if (action.equalsIgnoreCase("showregpage")) {
				strForward = "showregpage";
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("login")) {
				strForward = "login";
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("welcome")) {
				strForward = "welcome";
				// 用户登录成功
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("tologin")) {
				strForward = "loginsuccess";
				// The captcha is read and removed before comparing, so each generated value allows
				// one attempt only; with no "rand" in the session chkrand is null, the comparison
				// fails and the randisnotright key is raised.
				String chkrand = (String) httpServletRequest.getSession()
						.getAttribute("rand");
				httpServletRequest.getSession().removeAttribute("rand");
				String rand = potcompuserForm.getRAND();
				if (!rand.equals(chkrand)) {
					throw new Exception("error.webcompuser.randisnotright");
				}
				// 验证用户名和口令
				try {
					POTComp_User potComp_User;
					potComp_User = new POTComp_User();
					potComp_User = potCompUserManager.getBase(potcompuserForm
							.getLOGINNAME());
					String passwd = potcompuserForm.getPASSWD();// 用户输入密码
					MD5 md5 = new MD5();
					// The typed password goes through the same MD5 helper used at registration,
					// because only that result is stored and compared.
					passwd = md5.getMD5ofStr(passwd);
					if (passwd.equals(potComp_User.getPASSWD())) {
						// The session id is renewed before the user object is stored, so the
						// logged-in session does not keep the id it had before login.
						httpServletRequest.changeSessionId();
						httpServletRequest.getSession().setAttribute(
								"potComp_User", potComp_User);
					} else {
						throw new Exception(
								"error.webcompuser.passwordnotright");
					}
				} catch (Exception e) {
					// Any failure in the lookup or comparison is rethrown with its message passed
					// through Util.getErrorMsg, so the outer handler turns it into an error key.
					throw new Exception(Util.getErrorMsg(e));
				}
				strForward = "loginsuccess";
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("checkLoginName")) {
				strForward = "showregpage";
				// Only reports whether the name is taken, by a message attribute on the
				// registration page; nothing is saved.
				boolean result = potCompUserManager
						.LoginNameisExisted(potcompuserForm.getLOGINNAME());
				if (result)
					httpServletRequest.setAttribute("checkLoginName",
							"用户帐号已注册，请用其他帐户名称！");
				else
					httpServletRequest.setAttribute("checkLoginName", "用户帐号未注册！");
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("inserttodb")) {
				strForward = "regsuccesspage";
				// 添加到数据库中
				String passwd = potcompuserForm.getPASSWD();// 用户输入密码
				MD5 md5 = new MD5();
				// The password is replaced with its MD5 value in the form before
				// formToDao_CompUser copies it, so the stored account never holds the typed text.
				passwd = md5.getMD5ofStr(passwd);
				potcompuserForm.setPASSWD(passwd);
				potCompUserManager.add(formToDao_CompUser(potcompuserForm),
						formToDao_CompUserInfo(potcompuserForm));
				// These values are echoed to the registration success page as request attributes.
				httpServletRequest.setAttribute("loginname", potcompuserForm
						.getLOGINNAME());
				httpServletRequest.setAttribute("email", potcompuserForm
						.getEMAIL());
				httpServletRequest.setAttribute("question", potcompuserForm
						.getQUESTION());
				httpServletRequest.setAttribute("answer", potcompuserForm
						.getANSWER());
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("loginout")) {
				strForward = "login";
				// Only the login attribute is removed; recovery attributes left in the session
				// stay.
				httpServletRequest.getSession().removeAttribute("potComp_User");
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("getpasswdfirst")) {
				// 忘记密码第一页面
				// 用户直接访问
				strForward = "getpasswdfirst";
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("getpasswdsecond")) {
				strForward = "getpasswdsecond";
				POTComp_User potComp_User;
				potComp_User = new POTComp_User();
				// Step two loads the account by login name and parks it in the session, where step
				// three reads the stored answer.
				potComp_User = potCompUserManager.getBase(potcompuserForm
						.getLOGINNAME());
				httpServletRequest.getSession().setAttribute("passwduser",
						potComp_User);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("getpasswdthird")) {
				// 忘记密码第三页面
				POTComp_User potComp_User = (POTComp_User) httpServletRequest
						.getSession().getAttribute("passwduser");
				// 用户session已过期
				if (potComp_User == null) {
					// Without the step-two attribute, for example after the session expired, the
					// user is sent to the login forward.
					return actionMapping.findForward("weblogin");
				}
				// The answer match ignores case, so "Blue" matches a stored "blue"; a match
				// promotes the user to "passwdverifieduser", a mismatch returns to step two with
				// an error message.
				if (potcompuserForm.getANSWER().equalsIgnoreCase(
						potComp_User.getANSWER())) {
					strForward = "getpasswdthird";
					// The stored email is copied into the form so the third page can show where
					// the reset will be sent.
					potcompuserForm.setEMAIL(potComp_User.getEMAIL());
					httpServletRequest.getSession().setAttribute(
							"passwdverifieduser", potComp_User);
				} else {
					strForward = "getpasswdsecond";
					httpServletRequest.setAttribute("message",
							"出错提示：您输入的密码问题的答案不对，请检查后再重新输入！");
				}
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("getpasswdcomplete")) {
				strForward = "showsuccesspage";
				// 验证session
				POTComp_User potComp_User = (POTComp_User) httpServletRequest
						.getSession().getAttribute("passwdverifieduser");
				// 用户session已过期
				if (potComp_User == null) {
					// Only the verified attribute allows a reset, so reaching this action without
					// passing step three goes to the login forward.
					return actionMapping.findForward("weblogin");
				}
				potCompUserManager
						.resetPassword(potComp_User);
				// The verified attribute is removed after resetting, so another reset needs the
				// answer again.
				httpServletRequest.getSession().removeAttribute(
						"passwdverifieduser");
				httpServletRequest.getSession().setAttribute(
						"message", "密码重置成功，请到注册邮箱收取！");
				return actionMapping.findForward(strForward);
			} else {
				POTComp_User potComp_User = (POTComp_User) httpServletRequest
						.getSession().getAttribute("potComp_User");
				// 用户session已过期
				if (potComp_User == null) {
					// All remaining actions need a logged-in user; without one they go to the
					// re-login forward.
					return actionMapping.findForward("webUserReLogin");
				}
				if (action.equalsIgnoreCase("showupdatepage")) {
					strForward = "showupdatepage";
					// 获取记录
					potComp_User = potCompUserManager.getBase(potComp_User
							.getLOGINNAME());
					daoToForm(potComp_User, potcompuserForm);
					// 获取性别列表
					ArrayList SEXList = new ArrayList();
					// Each dictionary code fills its list for the page's select boxes.
					ddManager.getDDList("COMMON_SEX", SEXList);
					httpServletRequest.setAttribute("SEXList", SEXList);
					// 获取国籍列表
					ArrayList NATIONList = new ArrayList();
					ddManager.getDDList("COMMON_NATION", NATIONList);
					httpServletRequest.setAttribute("NATIONList", NATIONList);
					return actionMapping.findForward(strForward);
				} else if (action.equalsIgnoreCase("showupdatepasswdpage")) {
					strForward = "showupdatepasswdpage";
					daoToForm(potComp_User, potcompuserForm);
					// The copied password is blanked so its stored value is not sent to the page.
					potcompuserForm.setPASSWD("");
					httpServletRequest.setAttribute("LOGINNAME", potcompuserForm
							.getLOGINNAME());
					return actionMapping.findForward(strForward);
				} else if (action.equalsIgnoreCase("updatepasswdtodb")) {
					strForward = "showsuccesspage";
					// 验证密码是否正确
					potComp_User = potCompUserManager.getBase(potComp_User
							.getLOGINNAME());
					String oldpasswd = potcompuserForm.getOLDPASSWD();// 用户输入原密码
					MD5 md5 = new MD5();
					oldpasswd = md5.getMD5ofStr(oldpasswd);
					if (oldpasswd.equals(potComp_User.getPASSWD())) {
						// 添加到数据库中
						String passwd = potcompuserForm.getPASSWD();
						md5 = new MD5();
						passwd = md5.getMD5ofStr(passwd);
						potcompuserForm.setPASSWD(passwd);
						// ID and LOGINNAME come from the session user, not the submitted form, so
						// only the logged-in account's password can change.
						potcompuserForm.setID(potComp_User.getID());
						potcompuserForm.setLOGINNAME(potComp_User.getLOGINNAME());
						potCompUserManager
								.updatePassword(formToDao_CompUser(potcompuserForm));
					} else {
						throw new Exception(
								"error.webcompuser.oldpasswordnotright");
					}
					httpServletRequest.getSession().setAttribute("message",
							"密码修改成功！");
					return actionMapping.findForward(strForward);
				} else if (action.equalsIgnoreCase("updatetodb")) {
					strForward = "showsuccesspage";
					// Same as the password change: identity fields are forced from the session
					// user before the update.
					potcompuserForm.setID(potComp_User.getID());
					potcompuserForm.setLOGINNAME(potComp_User.getLOGINNAME());
					potCompUserManager.update(formToDao_CompUser(potcompuserForm),
							formToDao_CompUserInfo(potcompuserForm));
					httpServletRequest.getSession().setAttribute("message",
							"个人资料修改成功！");
					return actionMapping.findForward(strForward);
				}

				// 删除功能
				else if (action.equalsIgnoreCase("deletefromdb")) {
					strForward = "return";

					String id = httpServletRequest.getParameter("id");
					// The parameter is a ";"-separated id list; for user 17, "17;18" returns at
					// "18" before anything is deleted, and an empty parameter gives one empty
					// element that also fails the check, so only lists of the user's own id reach
					// delete.
					String[] deleteArray = Util.filter(id).split(";");
					// 只能注销本人的帐户
					for (int i = 0; i < deleteArray.length; i++) {
						if (!deleteArray[i].equals(String.valueOf(potComp_User.getID())))
							return actionMapping.findForward(strForward);
					}
					// After deleting, control falls to the end of execute and uses the "return"
					// forward set above.
					potCompUserManager.delete(deleteArray);
				}
			}

		} catch (Exception ex) {
			// The exception message is used directly as the resource key, so thrown messages such
			// as "error.webcompuser.passwordnotright" must exist in the message resources.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(httpServletRequest, errors);

			strForward = "error";
			return actionMapping.findForward(strForward);
		}
		// Reached when a branch does not return by itself, as deletefromdb does after deleting.
		return actionMapping.findForward(strForward);
	}

	// 转化
	public void daoToForm(POTComp_User comp_User,
			POTCompUserActionForm compUserForm) {
		// Copies every account and profile field, including the stored password value, which
		// callers blank where it must not be shown.
		compUserForm.setID(comp_User.getID());
		compUserForm.setCUSID(comp_User.getCUSID());
		compUserForm.setLOGINNAME(comp_User.getLOGINNAME());
		compUserForm.setPASSWD(comp_User.getPASSWD());
		compUserForm.setSTATUSID(comp_User.getSTATUSID());
		compUserForm.setORDERBY(comp_User.getORDERBY());
		compUserForm.setUSERTYPEID(comp_User.getUSERTYPEID());
		compUserForm.setREMARK(comp_User.getREMARK());
		compUserForm.setQUESTION(comp_User.getQUESTION());
		compUserForm.setANSWER(comp_User.getANSWER());
		compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
		compUserForm.setUSERNAME(comp_User.getUSERNAME());
		compUserForm.setSEXID(comp_User.getSEXID());
		// The birthday is formatted as a string by Util.formatDate with mode 0, and
		// formToDao_CompUserInfo parses it back with Util.StringToDate.
		compUserForm.setBIRTHDAY(Util.formatDate(comp_User.getBIRTHDAY(), 0));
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
		// COMPID is filled from CUSID, the same mapping formToDao_CompUserPerson uses in reverse.
		compUserForm.setCOMPID(comp_User.getCUSID());
		compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
		compUserForm.setREMARK_UP(comp_User.getREMARK_UP());
		compUserForm.setNAME(comp_User.getNAME());
	}

	// 转化
	public POTComp_User formToDao_CompUser(POTCompUserActionForm compUserForm) {
		// Builds only the account entity; profile fields are left to formToDao_CompUserInfo, and
		// the add and update calls take both objects.
		POTComp_User comp_User = new POTComp_User();
		comp_User.setID(compUserForm.getID());
		comp_User.setCUSID(compUserForm.getCUSID());
		comp_User.setLOGINNAME(compUserForm.getLOGINNAME());
		comp_User.setPASSWD(compUserForm.getPASSWD());
		comp_User.setSTATUSID(compUserForm.getSTATUSID());
		comp_User.setORDERBY(compUserForm.getORDERBY());
		comp_User.setUSERTYPEID(compUserForm.getUSERTYPEID());
		comp_User.setREMARK(compUserForm.getREMARK());
		comp_User.setQUESTION(compUserForm.getQUESTION());
		comp_User.setANSWER(compUserForm.getANSWER());
		comp_User.setEMAIL(compUserForm.getEMAIL());
		return comp_User;
	}

	// 转化
	public POTComp_UserInfo formToDao_CompUserInfo(
			POTCompUserActionForm compUserForm) {
		POTComp_UserInfo comp_UserInfo = new POTComp_UserInfo();
		// The profile row's COMPUSERID is taken from the form's ID, which links it to the account
		// row; updatetodb sets that ID from the session user first.
		comp_UserInfo.setCOMPUSERID(compUserForm.getID());// 使用ID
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

	// 转化
	public Comp_UserPerson formToDao_CompUserPerson(
			POTCompUserActionForm compUserForm) {
		// Maps the form to the user-person link entity, taking COMPID from CUSID and REMARK from
		// REMARK_UP, as daoToForm fills them.
		Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
		comp_UserPerson.setPERSONID(compUserForm.getPERSONID());
		comp_UserPerson.setCOMPID(compUserForm.getCUSID());
		comp_UserPerson.setCOMPUSERID(compUserForm.getCOMPUSERID());
		comp_UserPerson.setREMARK(compUserForm.getREMARK_UP());
		return comp_UserPerson;
	}

	public IPOTCompInfoManager getPotCompInfoManager() {
		return potCompInfoManager;
	}

	public void setPotCompInfoManager(IPOTCompInfoManager potCompInfoManager) {
		this.potCompInfoManager = potCompInfoManager;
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

	public IPOTCompUserManager getPotCompUserManager() {
		return potCompUserManager;
	}

	/**
	 * Injected dependency used by every account action in execute; it must be set before the first
	 * request.
	 */
	public void setPotCompUserManager(IPOTCompUserManager potCompUserManager) {
		this.potCompUserManager = potCompUserManager;
	}

}
