/*
 * Handles the back-office content screens, choosing a branch by the form's action value: list,
 * filter by category, add, update, delete, open the add or edit page, or return to the list. Each
 * branch first requires a logged-in operator in the session, then turns the ContentActionForm into
 * a Portal_Content with formToDao (or fills the form back with daoToForm) and calls contentMng.
 * Listing branches cache the query result in the session so paging requests reuse it. Any
 * exception ends on the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.portalInfo.IContentMng;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import org.apache.struts.util.LabelValueBean;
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

public class ContentAction extends Action {

	/**
	 * Collaborators are supplied through the setters at the end of the class; execute reads
	 * contentMng and ddManager.
	 */
	private IContentMng contentMng;
	private IDDManager ddManager;
	private ISYSLogManager logManager;

	/**
	 * Branches are tested in order with equals on the action string; each matched branch returns
	 * its own forward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			ContentActionForm actionForm = (ContentActionForm) form;
			String strForward = "";
			HttpSession session = request.getSession(true);
			// Without a "LoginOperator" user in the session, every action is refused and sent to
			// "reMLogin".
			User_SYSUser loginOpteratorInfo = (User_SYSUser) session
					.getAttribute("LoginOperator");
			if (loginOpteratorInfo == null) {
				return mapping.findForward("reMLogin");
			}
			loginOpteratorInfo.getUSERID();
			loginOpteratorInfo.getUSERTYPE();
			// A missing action parameter means the plain list view.
			String action = actionForm.getAction();
			if (action == null)
				action = "list";
			// 内容列表
			if (action.equals("list")) {
				strForward = "list";
				// initValue wipes the form to defaults (ORDERBY 99999, strings ""), so the
				// category id is saved first and restored. formToDao then builds a query that
				// keeps only the category from the submitted fields.
				long iCategoryid = actionForm.getCATEGORYID();
				actionForm.initValue();
				actionForm.setCATEGORYID(iCategoryid);
				// The query runs only when there is no "pager.offset" parameter or no cached list.
				// For example, a first visit queries and caches the result, and a later request
				// with pager.offset=20 reuses that session list. A new search must therefore
				// arrive without an offset to refresh the cache.
				String offset = request.getParameter("pager.offset");
				List content = null;
				if (offset == null || request.getSession().getAttribute("contentlist") == null) {
					content = this.contentMng
							.getAll(formToDao(actionForm));
					request.getSession().setAttribute("contentlist", content);
				} else {
					content = (List) request.getSession().getAttribute(
							"contentlist");
				}
				request.setAttribute("contentlist", content);
				int toalCount = content.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				// The CHANNEL_FLAG dictionary entries become label/value pairs for a flag
				// drop-down, with LISTCONTENT as the label and LISTVALUE as the value.
				List ddlist = this.ddManager.getDDList("CHANNEL_FLAG");
				ArrayList ftlist = new ArrayList();
				for (int i = 0; i < ddlist.size(); i++) {
					SYS_DD dd = (SYS_DD) ddlist.get(i);
					LabelValueBean bean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
					ftlist.add(bean);
				}
				request.setAttribute("flagList", ftlist);
				return mapping.findForward(strForward);
			}
			
			// 按照内容栏目查询
			else if (action.equals("bycategoryid")) {
				strForward = "list";
				String offset = request.getParameter("pager.offset");
				List content = null;
				if (offset == null || request.getSession().getAttribute("contentlist") == null) {
					content = this.contentMng
							.getAll(formToDao(actionForm));
					request.getSession().setAttribute("contentlist", content);
				} else {
					content = (List) request.getSession().getAttribute(
							"contentlist");
				}
				request.setAttribute("contentlist", content);
				int toalCount = content.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				List ddlist = this.ddManager.getDDList("CHANNEL_FLAG");
				ArrayList ftlist = new ArrayList();
				for (int i = 0; i < ddlist.size(); i++) {
					SYS_DD dd = (SYS_DD) ddlist.get(i);
					LabelValueBean bean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
					ftlist.add(bean);
				}
				request.setAttribute("flagList", ftlist);
				return mapping.findForward(strForward);
			}

			// --新增内容
			else if (action.equals("add")) {
				// Add, update and delete all end on the "tolist" forward rather than rendering a
				// page themselves.
				strForward = "tolist";
				Portal_Content content = formToDao(actionForm);
				this.contentMng.add(content);
				return mapping.findForward(strForward);
			}
			// 编辑内容
			else if (action.equals("update")) {
				strForward = "tolist";
				Portal_Content content = formToDao(actionForm);
				this.contentMng.update(content);
				return mapping.findForward(strForward);
			}
			// 删除内容
			else if (action.equals("delete")) {
				strForward = "tolist";
				// The id parameter carries several keys separated by semicolons; "3;7;12" becomes
				// {"3","7","12"} and all three are passed to delete in one call.
				String id= request.getParameter("id");
				String [] deleteArray=id.split(";");
				this.contentMng.delete(deleteArray);
				return mapping.findForward(strForward);
			}
			// 到新增页面
			else if (action.equals("toadd")) {
				strForward = "toadd";
				List ddlist = this.ddManager.getDDList("CHANNEL_FLAG");
				ArrayList ftlist = new ArrayList();
				for (int i = 0; i < ddlist.size(); i++) {
					SYS_DD dd = (SYS_DD) ddlist.get(i);
					LabelValueBean bean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
					ftlist.add(bean);
				}
				request.setAttribute("flagList", ftlist);
				return mapping.findForward(strForward);
			}
			// 到编辑页面
			else if (action.equals("toupdate")) {
				strForward = "toupdate";
				// Loads the record named by CONTENTID and copies it into the form, so the edit
				// page opens pre-filled.
				Portal_Content content = this.contentMng
						.getBase(actionForm.getCONTENTID());
				this.daoToForm(content, actionForm);				
				List ddlist = this.ddManager.getDDList("CHANNEL_FLAG");
				ArrayList ftlist = new ArrayList();
				for (int i = 0; i < ddlist.size(); i++) {
					SYS_DD dd = (SYS_DD) ddlist.get(i);
					LabelValueBean bean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
					ftlist.add(bean);
				}
				request.setAttribute("flagList", ftlist);
				// The body read from the record is also exposed as the request attribute
				// "CONTENT", separate from the form's filtered copy.
				request.setAttribute("CONTENT", content.getCONTENT());
				return mapping.findForward(strForward);
			}
			else if (action.equals("tolist")) {
				strForward = "tolist";
				return mapping.findForward(strForward);
			}
		} catch (Exception e) {
			// The exception message is used as the message-resource key of the error stored under
			// "errorInfo".
			String errorKey = e.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return mapping.findForward("error"); // 抛出未知异常，跳转到错误页面
		}
		// Reached only when the action matches no branch; the forward is then looked up by the
		// empty name.
		return mapping.findForward("");
	}

	/**ActionForm转业务对象*/
	public Portal_Content formToDao(ContentActionForm actionForm) {
		try {
			Portal_Content dao = new Portal_Content();
			dao.setCONTENTID(actionForm.getCONTENTID()); 
			dao.setCATEGORYID(actionForm.getCATEGORYID()); 
			dao.setTITLE(Util.filter(actionForm.getTITLE())); 
			dao.setSUBTITLE(Util.filter(actionForm.getSUBTITLE())); 
			dao.setCREATEDATE(Util.StringToDate(actionForm.getCREATEDATE()));
			dao.setCREATORID(actionForm.getCREATORID()); 
			dao.setAUTHOR(Util.filter(actionForm.getAUTHOR())); 
			dao.setSOURCE(Util.filter(actionForm.getSOURCE())); 
			dao.setFLAG(actionForm.getFLAG()); 
			dao.setSTATUSID(actionForm.getSTATUSID()); 
			dao.setCONTENT(Util.filter(actionForm.getCONTENT())); 
			dao.setHAVEPICTURE(actionForm.getHAVEPICTURE()); 
			dao.setHAVEFILE(actionForm.getHAVEFILE()); 
			dao.setREMARK(Util.filter(actionForm.getREMARK())); 
			dao.setFLAGNAME(actionForm.getFLAGNAME()); 
			dao.setORDERBY(actionForm.getORDERBY()); 
			dao.setURL(actionForm.getURL()); 
			dao.setTIMEOUT(Util.StringToDate(actionForm.getTIMEOUT()));
			dao.setCOUNTS(actionForm.getCOUNTS()); 
			dao.setISPUB(actionForm.getISPUB()); 
			return dao;
		} catch (Exception e) {
			// Any exception during conversion yields null instead of a partly filled object, and
			// callers pass that result straight to contentMng.
			return null;
		}
	}

	/**业务对象转ActionForm*/
	public void daoToForm(Portal_Content dao, ContentActionForm actionForm)throws Exception {
		actionForm.setCONTENTID(dao.getCONTENTID()); 
		actionForm.setCATEGORYID(dao.getCATEGORYID()); 
		actionForm.setTITLE(Util.filter(dao.getTITLE())); 
		actionForm.setSUBTITLE(Util.filter(dao.getSUBTITLE())); 
		actionForm.setCREATEDATE(Util.formatDate(dao.getCREATEDATE(),0));
		actionForm.setCREATORID(dao.getCREATORID()); 
		actionForm.setAUTHOR(Util.filter(dao.getAUTHOR())); 
		actionForm.setSOURCE(Util.filter(dao.getSOURCE())); 
		actionForm.setFLAG(dao.getFLAG()); 
		actionForm.setSTATUSID(dao.getSTATUSID()); 
		actionForm.setCONTENT(Util.filter(dao.getCONTENT())); 
		actionForm.setHAVEPICTURE(dao.getHAVEPICTURE()); 
		actionForm.setHAVEFILE(dao.getHAVEFILE()); 
		actionForm.setREMARK(Util.filter(dao.getREMARK())); 
		actionForm.setFLAGNAME(dao.getFLAGNAME()); 
		actionForm.setORDERBY(dao.getORDERBY()); 
		actionForm.setURL(dao.getURL()); 
		actionForm.setTIMEOUT(Util.formatDate(dao.getTIMEOUT(),0));
		actionForm.setCOUNTS(dao.getCOUNTS()); 
		actionForm.setISPUB(dao.getISPUB()); 
	}

	public IContentMng getContentMng() {
		return contentMng;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	/**
	 * Setters through which the service objects used by execute are assigned.
	 */
	public void setContentMng(IContentMng contentMng) {
		this.contentMng = contentMng;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
}
