/*
 * Handles adding, editing, deleting and listing Event_CusDomain records as a Struts action,
 * following the same pattern as CusAgentAction. execute checks the session login, dispatches on
 * the action parameter, builds a data object with formToDao for each manager call and chooses a
 * forward name. Unlike the agent action, it takes CUSID only from the bound form. Its entry and
 * edit pages get dictionary lists from ddManager instead of a partner list. Listings are cached in
 * the session under cusDomainList for paging, and any exception leads to the error forward.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusDomainManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusDomain;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CusDomainAction extends Action {

	private IEventCusDomainManager cusDomainManager;
	private ISYSLogManager logManager;
	private IDDManager ddManager;
	private IPartnerUserManager partUserManager;

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		User_SYSUser user;
		try {
			user = (User_SYSUser) request.getSession(true).getAttribute(
					"LoginOperator");
			// A session is created if none exists, so a request without a login ends here at
			// reMLogin rather than failing.
			if (user == null) {
				return actionMapping.findForward("reMLogin");
			}
			user.getUSERID();
			user.getUSERTYPE();
			// CUSID is not defaulted here. It keeps whatever Struts bound or the field's default.
			CusDomainActionForm cusDomainForm = (CusDomainActionForm) actionForm;

			// Names are matched without regard to case. Insert, update and delete all name the
			// returnlist forward.
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				cusDomainManager.add(formToDao(cusDomainForm));

			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
				// 读取数据字典"DOMAIN_FLAG", "DOMAIN_STATUS"
				Map map = ddManager
						.getMultiDDList(new String[] { "DOMAIN_FLAG",
								"DOMAIN_STATUS" });
				// Each map entry becomes a request attribute under its own key, so the page looks
				// up each dictionary list by that key.
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
			} else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				// 读取数据字典"DOMAIN_FLAG", "DOMAIN_STATUS"
				Map map = ddManager
						.getMultiDDList(new String[] { "DOMAIN_FLAG",
								"DOMAIN_STATUS" });
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}

				// An absent or empty ID becomes 0, and a non-numeric one throws and reaches the
				// error forward.
				String ID = request.getParameter("ID");
				if (ID == null || ID.equals("")) {
					ID = "0";
				}
				cusDomainForm.setID(Long.parseLong(ID));
				// The lookup key is a data object built from the whole form, now holding the
				// requested ID. The record returned is copied back into the form to prefill the
				// edit page.
				Event_CusDomain cusDomain = cusDomainManager
						.getBase(formToDao(cusDomainForm));
				daoToForm(cusDomain, cusDomainForm);

			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				cusDomainManager.update(formToDao(cusDomainForm));

			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				// For example, "5;9" splits into ["5", "9"]. Trailing empty parts are dropped by
				// String.split.
				String id = request.getParameter("id");
				String deleteArray[] = id.split(";");
				cusDomainManager.delete(deleteArray);

			} else if (action.equalsIgnoreCase("list")) {
				strForward = "list";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				// A request without pager.offset runs a new search filtered by the form. A paging
				// request reuses the session list, which an earlier list request in the same
				// session must have stored.
				if (pageOffset == null) {
					list = cusDomainManager.getAll(formToDao(cusDomainForm));
				} else {
					list = (List) request.getSession().getAttribute(
							"cusDomainList");
				}
				int totalCount = list.size();
				// The count goes out as a string under toalCount. The list is stored in the
				// session for later pages and in the request for this one.
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("cusDomainList", list);
				request.setAttribute("cusDomainList", list);

			} else if (action.equalsIgnoreCase("returnlist")) {
				// Same steps and the same session key as the list branch.
				strForward = "list";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					list = cusDomainManager.getAll(formToDao(cusDomainForm));
				} else {
					list = (List) request.getSession().getAttribute(
							"cusDomainList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("cusDomainList", list);
				request.setAttribute("cusDomainList", list);
			}
		} catch (Exception ex) {
			// The message becomes the ActionError key, so only messages that match a resource key
			// display as readable text.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}

		return actionMapping.findForward(strForward);
	}

	/**
	 * Copies every field, overwriting ID and CUSID. Dates are turned into text with
	 * Util.formatDate style 0.
	 */
	public void daoToForm(Event_CusDomain obj, CusDomainActionForm cusDomainForm) {
		cusDomainForm.setID(obj.getID());
		cusDomainForm.setCUSID(obj.getCUSID());
		cusDomainForm.setWAREID(obj.getWAREID());
		cusDomainForm.setDOMAIN(obj.getDOMAIN());
		cusDomainForm.setSTATUSID(obj.getSTATUSID());
		cusDomainForm.setFLAG(obj.getFLAG());
		cusDomainForm.setSTARTDATE(Util.formatDate(obj.getSTARTDATE(), 0));
		cusDomainForm.setENDDATE(Util.formatDate(obj.getENDDATE(), 0));
		cusDomainForm.setCREATEDATE(Util.formatDate(obj.getCREATEDATE(), 0));
		cusDomainForm.setMODIFYDATE(Util.formatDate(obj.getMODIFYDATE(), 0));
		cusDomainForm.setDELETEDATE(Util.formatDate(obj.getDELETEDATE(), 0));
		cusDomainForm.setREMARK(obj.getREMARK());
		cusDomainForm.setENABLED(obj.getENABLED());
	}

	/**
	 * Builds a new data object on each call. STATUSID and FLAG are copied as plain ints with no
	 * check against a dictionary.
	 */
	public Event_CusDomain formToDao(CusDomainActionForm cusDomainForm) {
		Event_CusDomain obj = new Event_CusDomain();
		obj.setID(cusDomainForm.getID());
		obj.setCUSID(cusDomainForm.getCUSID());
		obj.setWAREID(cusDomainForm.getWAREID());
		obj.setDOMAIN(cusDomainForm.getDOMAIN());
		obj.setSTATUSID(cusDomainForm.getSTATUSID());
		obj.setFLAG(cusDomainForm.getFLAG());
		obj.setSTARTDATE(Util.StringToDate(cusDomainForm.getSTARTDATE()));
		obj.setENDDATE(Util.StringToDate(cusDomainForm.getENDDATE()));
		obj.setCREATEDATE(Util.StringToDate(cusDomainForm.getCREATEDATE()));
		obj.setMODIFYDATE(Util.StringToDate(cusDomainForm.getMODIFYDATE()));
		obj.setDELETEDATE(Util.StringToDate(cusDomainForm.getDELETEDATE()));
		obj.setREMARK(cusDomainForm.getREMARK());
		obj.setENABLED(cusDomainForm.getENABLED());
		return obj;
	}

	public IEventCusDomainManager getcusDomainManager() {
		return cusDomainManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public IPartnerUserManager getPartUserManager() {
		return partUserManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	/**
	 * This is the only place cusDomainManager is assigned, and execute needs it in every branch
	 * except insertready.
	 */
	public void setcusDomainManager(IEventCusDomainManager cusDomainManager) {
		this.cusDomainManager = cusDomainManager;
	}

	public void setPartUserManager(IPartnerUserManager partUserManager) {
		this.partUserManager = partUserManager;
	}

}
