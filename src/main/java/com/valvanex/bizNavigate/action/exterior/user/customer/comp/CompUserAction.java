/*
 * Handles a company's own user accounts for the company user stored in the session, choosing the
 * operation from the "action" request parameter. Each request first checks the login and loads the
 * company name. It then publishes four dropdown lists from the data dictionary before branching
 * into insert, update, delete, list, paging or password handling. Form values reach the managers
 * through the three formToDao_ helpers, and daoToForm copies a loaded record back. Any exception
 * is turned into an error message keyed by its text and forwards to "error".
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.comp;

import com.valvanex.bizNavigate.action.interior.user.customer.comp.CompUserActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * The four managers are only assigned through the setters at the end of the class, so they must be
 * set before execute is called.
 */
public class CompUserAction extends Action {

	private ICompUserManager compUserManager;

	private ISYSLogManager logManager;

	private IDDManager ddManager;//代码表
	
	private ICompInfoManager compInfoManager;//单位

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// Branches that return early use their own forward; the others fall through to the final
		// findForward, which uses whatever name was stored here.
		String strForward = ""; // 流程转发变量
		// The action is compared with equalsIgnoreCase, so "LIST" and "list" run the same branch.
		String action = Util.filter(request.getParameter("action")); // 功能名程
		try {
			String COMPNAME="";//单位名称
			// Every action requires a logged-in company user, so this check runs before any
			// lookup.
			Comp_User obj = (Comp_User) request.getSession().getAttribute("Comp_User");
			if(obj==null){
				return actionMapping.findForward("reCompLogin"); // 未登录，转发到登录页
			}
			// The company is looked up by the session user's CUSID, and its name is copied onto
			// the form for the page header.
			Comp_Info comp_Info=new Comp_Info();
			comp_Info.setCUSID(obj.getCUSID());
			comp_Info=compInfoManager.getBase(comp_Info);
			COMPNAME=comp_Info.getCOMPNAME();//单位名称
			
			CompUserActionForm compUserForm = (CompUserActionForm) actionForm;
			compUserForm.setCOMPNAME(COMPNAME);
			// CUSID comes from the session, not from the submitted form, so every query built by
			// formToDao_CompUser is limited to the logged-in user's company.
			compUserForm.setCUSID(obj.getCUSID());
			// 帐户类型 (前往ddType=COMPUSER_USERTYPE获取从SYS_DD)
			List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
			ArrayList USERTYPEList = new ArrayList();// 帐户类型
			for (int i = 0; i < ddList.size(); i++) {

				SYS_DD dd = (SYS_DD) ddList.get(i);
				USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("USERTYPEList", USERTYPEList);

			// 用户状态 (前往ddType=COMMON_USERSTATUS获取从SYS_DD)
			ddList = ddManager.getDDList("COMMON_USERSTATUS");
			ArrayList STATUSList = new ArrayList();// 用户状态
			for (int i = 0; i < ddList.size(); i++) {

				SYS_DD dd = (SYS_DD) ddList.get(i);
				STATUSList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("STATUSList", STATUSList);

			// 性别 (前往ddType=COMMON_SEX获取从SYS_DD)
			ddList = ddManager.getDDList("COMMON_SEX");
			ArrayList SEXList = new ArrayList();// 性别
			for (int i = 0; i < ddList.size(); i++) {

				SYS_DD dd = (SYS_DD) ddList.get(i);
				SEXList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("SEXList", SEXList);

			// 民族 (前往ddType=COMMON_NATION获取从SYS_DD)
			ddList = ddManager.getDDList("COMMON_NATION");
			ArrayList NATIONList = new ArrayList();// 民族
			for (int i = 0; i < ddList.size(); i++) {

				SYS_DD dd = (SYS_DD) ddList.get(i);
				NATIONList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("NATIONList", NATIONList);
			
			
			// 处理事务 ---开始---
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				// The password is hashed on the form before mapping, because formToDao_CompUser
				// copies PASSWD straight from the form.
				String passwd = compUserForm.getPASSWD();
				MD5 md5 = new MD5();
				passwd = (md5.getMD5ofStr(passwd));
				compUserForm.setPASSWD(passwd);
				compUserManager.add(formToDao_CompUser(compUserForm),
						formToDao_CompUserInfo(compUserForm),
						formToDao_CompUserPerson(compUserForm));
			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				// Loads the record matching the form's ID and the company's CUSID, then fills the
				// form for the edit page.
				Comp_User comp_User = compUserManager
						.getBase(formToDao_CompUser(compUserForm));
				daoToForm(comp_User, compUserForm);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				// The edited ID must belong to the same company; if the lookup finds nothing, the
				// request goes to "error" and nothing is written.
				if (!isUnitUser(obj, String.valueOf(compUserForm.getID()))) {
					return actionMapping.findForward("error");
				}
				compUserManager.update(formToDao_CompUser(compUserForm),
						formToDao_CompUserInfo(compUserForm),
						formToDao_CompUserPerson(compUserForm));
			} else if (action.equalsIgnoreCase("updatequeryCommon")) {
				strForward = "updateCommon";
				// The ID is overwritten with the logged-in user's own ID, so this page can only
				// load and save that user's own account.
				compUserForm.setID(obj.getID());
				Comp_User comp_User = compUserManager
						.getBase(formToDao_CompUser(compUserForm));
				daoToForm(comp_User, compUserForm);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("updateCommon")) {
				strForward = "success";
				compUserForm.setID(obj.getID());
				compUserManager.update(formToDao_CompUser(compUserForm),
						formToDao_CompUserInfo(compUserForm),
						formToDao_CompUserPerson(compUserForm));
				request.getSession().setAttribute("message","帐户资料修改成功！");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");// 得到用户编号
				// The "id" parameter holds IDs separated by semicolons, for example "3;7" gives
				// {"3","7"}. Every ID is checked first, so a single foreign ID stops the whole
				// delete before anything is removed.
				String[] deleteArray = id.split(";");
				for (int i = 0; i < deleteArray.length; i++) {
					if (!isUnitUser(obj, deleteArray[i])) {
						return actionMapping.findForward("error");
					}
				}
				compUserManager.delete(deleteArray);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("list")) {
				strForward = "list";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				// A request without pager.offset runs a new query. Paging requests reuse the full
				// list cached in the session under "compUserList", and the count is published as
				// "toalCount".
				if (pageOffset == null) {
					list = compUserManager.getAll(formToDao_CompUser(compUserForm));
				} else {
					list = (List) request.getSession().getAttribute("compUserList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("compUserList", list);
				request.setAttribute("compUserList", list);
				return actionMapping.findForward(strForward);
				
			} else if (action.equalsIgnoreCase("returnlist")) {
				strForward = "list";
				// The form is reset with initValue before the query is built, so the list is
				// rebuilt from the values left after that reset.
				compUserForm.initValue();
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					list = compUserManager.getAll(formToDao_CompUser(compUserForm));
				} else {
					list = (List) request.getSession().getAttribute("compUserList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("compUserList", list);
				request.setAttribute("compUserList", list);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("listEX")) {
				strForward = "listEX";

				int totalCount = 0;
				// Paging is done by the database here: the first request fetches offset 0 and
				// stores the total count in the session. Later requests only fetch the page. For
				// example, pager.offset "20" calls getAll(criteria, MAX_PAGE_ITEMS, 20).
				int nPageSize = Constant.MAX_PAGE_ITEMS;

				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					list = compUserManager.getAll(
							formToDao_CompUser(compUserForm), nPageSize, 0);
					totalCount = compUserManager
							.getAllCount(formToDao_CompUser(compUserForm));
					request.getSession().setAttribute("toalCount",
							String.valueOf(totalCount));
				} else {
					// A non-numeric offset throws NumberFormatException, which the catch block
					// turns into an error forward.
					int nPageOffset = Integer.parseInt(pageOffset);
					list = compUserManager.getAll(
							formToDao_CompUser(compUserForm), nPageSize,
							nPageOffset);
				}
				request.setAttribute("compUserList", list);

			} else if (action.equalsIgnoreCase("updatePassword")) {
				strForward = "updatePassword";
				compUserForm.setID(obj.getID());
				Comp_User comp_User = compUserManager
						.getBase(formToDao_CompUser(compUserForm));
				daoToForm(comp_User, compUserForm);
				// The stored password hash is kept in the session for updatePasswdtodb to compare
				// against. The form field is then blanked so the page does not show it.
				request.getSession().setAttribute("PASSWD",
						compUserForm.getPASSWD());
				compUserForm.setPASSWD("");
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("updatePasswdtodb")) {
				strForward = "success";
				String passwd = (String) request.getSession().getAttribute(
						"PASSWD");
				// Without the hash saved by the updatePassword step, the request is sent back to
				// the login page.
				if (passwd == null || passwd.equals("")) {
					return actionMapping.findForward("reCompLogin");
				} else {
					compUserForm.setID(obj.getID());
					String newpasswd = compUserForm.getPASSWD();
					String oldpasswd = compUserForm.getOLDPASSWD();
					MD5 md5 = new MD5();
					// Both entered passwords are hashed. The old one must equal the stored hash
					// before the new hash is saved.
					newpasswd = md5.getMD5ofStr(newpasswd);
					oldpasswd = md5.getMD5ofStr(oldpasswd);
					compUserForm.setPASSWD(newpasswd);
					if (passwd.equals(oldpasswd)) {
						request.getSession().setAttribute("message",
								"帐户密码修改成功！");
						compUserManager
								.updatePassword(formToDao_CompUser(compUserForm));
						request.getSession().setAttribute("message",
								"帐户密码修改成功！");
					} else {
						// The message text is a resource key: the catch block uses it as the
						// ActionError key.
						throw new Exception(
								"error.compuser.oldpasswdvaluenotfound");
					}

				}

			} else if (action.equalsIgnoreCase("resetPassword")) {
				strForward = "resetPassword";
				// Loads the account chosen by the form ID and blanks the password so the
				// administrator enters a new one.
				Comp_User comp_User = compUserManager
						.getBase(formToDao_CompUser(compUserForm));
				daoToForm(comp_User, compUserForm);
				compUserForm.setPASSWD("");
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("resetPasswordtodb")) {
				strForward = "returnlist";
				// Same company check as update, done before the new password is hashed and saved.
				if (!isUnitUser(obj, String.valueOf(compUserForm.getID()))) {
					return actionMapping.findForward("error");
				}
				String passwd = compUserForm.getPASSWD();
				MD5 md5 = new MD5();
				passwd = (md5.getMD5ofStr(passwd));
				compUserForm.setPASSWD(passwd);
				compUserManager.updatePassword(formToDao_CompUser(compUserForm));
			}
		} catch (Exception ex) {
			// The exception's message is used directly as the message-resource key for the error
			// shown on the "error" page.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		// Reached by insert, update, updateCommon, listEX, updatePasswdtodb and resetPasswordtodb
		// with the forward name each set.
		return actionMapping.findForward(strForward); // 流程转发
	}

	// 用户是否属于登录用户的单位
	private boolean isUnitUser(Comp_User obj, String id) throws Exception {
		// Queries with both the session company's CUSID and the given ID, so a non-empty result
		// means the user belongs to that company. A non-numeric id makes Long.parseLong throw
		// NumberFormatException.
		Comp_User unitUser = new Comp_User();
		unitUser.setCUSID(obj.getCUSID());
		unitUser.setID(Long.parseLong(id));
		return !compUserManager.getAll(unitUser).isEmpty();
	}

	// 把DAO里的值赋到FORM里(方便用户查看)

	public void daoToForm(Comp_User comp_User, CompUserActionForm compUserForm) {
		// Comp_User carries the account fields and the profile and person fields together, so one
		// loaded object fills the whole form. COMPID is taken from CUSID.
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
		// BIRTHDAY is a date on the record but a string on the form, so it is formatted with
		// Util.formatDate using style 0.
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
		//姓名
		compUserForm.setNAME(comp_User.getNAME());
	}

	// 把FORM里的值赋到DAO1(Comp_User)里
	public Comp_User formToDao_CompUser(CompUserActionForm compUserForm) {
		// Copies only the account fields. The result is used both as the row to write and as the
		// query criteria for getBase, getAll and getAllCount.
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

	// 把FORM里的值赋到DAO2(Comp_UserInfo)里
	public Comp_UserInfo formToDao_CompUserInfo(CompUserActionForm compUserForm) {
		Comp_UserInfo comp_UserInfo = new Comp_UserInfo();
		// The profile row is linked to the account through the form's ID, and the BIRTHDAY string
		// is parsed back into a date.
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

	// 把FORM里的值赋到DAO3(Comp_UserPerson)里
	public Comp_UserPerson formToDao_CompUserPerson(
			CompUserActionForm compUserForm) {
		Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
		// The person row takes its company from CUSID and its remark from REMARK_UP, kept apart
		// from the account's REMARK.
		comp_UserPerson.setPERSONID(compUserForm.getPERSONID());
		comp_UserPerson.setCOMPID(compUserForm.getCUSID());
		comp_UserPerson.setCOMPUSERID(compUserForm.getCOMPUSERID());
		comp_UserPerson.setREMARK(compUserForm.getREMARK_UP());
		return comp_UserPerson;
	}

	/**
	 * Assigns the manager that execute and isUnitUser use for every account query and write.
	 */
	public void setcompUserManager(ICompUserManager CompUserManager) {
		this.compUserManager = CompUserManager;
	}

	public ICompUserManager getCompUserManager() {
		return this.compUserManager;
	}

	public ISYSLogManager getLogManager() {
		return this.logManager;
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

	public ICompInfoManager getCompInfoManager() {
		return compInfoManager;
	}

	public void setCompInfoManager(ICompInfoManager compInfoManager) {
		this.compInfoManager = compInfoManager;
	}
	
}
