/*
 * Serves a Struts request for the extended properties of a customer ware, choosing the work by the
 * "action" request parameter once a logged-in operator is found in the session. Before each call
 * to the IEventCusWareEx manager, formToDao copies the form into an Event_CusWareEx, and daoToForm
 * copies a loaded record back so the update page can show it. The list branches keep the last
 * result in the session under "cusWareList", so page turns reuse it instead of querying again. Any
 * exception becomes a Struts error sent to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWareEx;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWareEx;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

public class CusWareExAction extends Action {

	/**
	 * Manager for the extended-property records; it and the two managers below are supplied
	 * through the setters at the end of the class.
	 */
	private IEventCusWareEx cusWareExManager;
	private ISYSLogManager logManager;
	private IDDManager ddManager;

	/**
	 * Returns the forward named by the branch taken. Insert, update and delete go to "returnlist",
	 * insertready to "new", updatequery to "update", and list or returnlist to "list"; a missing
	 * login goes to "reMLogin" before any branch runs.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		String strForward = "";
		

		String action = Util.filter(request.getParameter("action"));
		try {

			// getSession(true) creates a session when none exists, so the null check below covers
			// both a new session and a session without a login.
			User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
			if (user == null) {
				return actionMapping.findForward("reMLogin");
			}
			long userID = user.getUSERID();
			int userType = user.getUSERTYPE();

			CusWareExActionForm cusWareExForm = (CusWareExActionForm) actionForm;
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				cusWareExManager.add(formToDao(cusWareExForm));
			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
				List typeList = new ArrayList();
				// getDDList fills the passed list in place; the filled list is exposed under
				// "WARE_PROPTYPE" for the page's property-type choices.
				this.ddManager.getDDList("WARE_PROPTYPE",typeList);
				request.setAttribute("WARE_PROPTYPE",typeList);
			} else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				List typeList = new ArrayList();
				this.ddManager.getDDList("WARE_PROPTYPE",typeList);
				request.setAttribute("WARE_PROPTYPE",typeList);
				// A missing or empty ID becomes "0", so the lookup key is 0; a non-numeric ID such
				// as "abc" makes parseLong throw, and the request goes to the error forward.
				String ID = request.getParameter("ID");
				if (ID == null || ID.equals("")) {
					ID = "0";
				} 
				// The ID is set on the form first so that formToDao carries it into the key passed
				// to getBase; the loaded record then overwrites the form fields.
				cusWareExForm.setID(Long.parseLong(ID));
				Event_CusWareEx cusWareEx = cusWareExManager.getBase(formToDao(cusWareExForm));
				daoToForm(cusWareEx, cusWareExForm);
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				cusWareExManager.update(formToDao(cusWareExForm));
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";

				String id = request.getParameter("id");
				// The id parameter holds several keys separated by semicolons, e.g. "3;7" gives
				// {"3","7"}, and all of them go to delete in one call.
				String[] deleteArray = id.split(";");
				cusWareExManager.delete(deleteArray);
			}else if (action.equalsIgnoreCase("list")) { // list
				strForward = "list";
				List list = null;
				// Without pager.offset the request is a fresh load and queries again with the form
				// as filter; with it the request is a page turn that reuses the session list and
				// queries only when the session no longer holds one.
				String pageOffset = request.getParameter("pager.offset");
				if (pageOffset == null) { // 如果是刷新
					list = cusWareExManager.getAll(formToDao(cusWareExForm));
				} else { // 如果是翻页
					list = (List) request.getSession().getAttribute("cusWareList");
					if (list == null) {
						list = cusWareExManager.getAll(formToDao(cusWareExForm));
					}
				}
				// The count is the size of the whole list, not of a page, because the full list is
				// what is handed to the page.
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				// Storing the list in the session is what lets a later page turn find it without a
				// new query.
				request.getSession().setAttribute("cusWareList",list);
				request.setAttribute("CusWareExList",list);
			} else if (action.equalsIgnoreCase("returnlist")) { // returnlist
				strForward = "list";
				List list = null;
				String pageOffset = request.getParameter("pager.offset");
				if (pageOffset == null) { // 如果是刷新
					list = cusWareExManager.getAll(formToDao(cusWareExForm));
				} else { // 如果是翻页
					list = (List) request.getSession().getAttribute("cusWareList");
					if (list == null) {
						list = cusWareExManager.getAll(formToDao(cusWareExForm));
					}
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("cusWareList",list);
				request.setAttribute("CusWareExList",list);
			}
		} catch (Exception ex) {
			
			// The exception message is used as the message key of the ActionError, so the error
			// page shows whatever text the resources bind to that key.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		
		return actionMapping.findForward(strForward);
	}

	/**
	 * Copies a loaded record onto the form, turning each date into a string with Util.formatDate;
	 * unlike formToDao it also fills the creation, modification and deletion dates.
	 */
	public void daoToForm(Event_CusWareEx cuswareex, CusWareExActionForm cusWareExForm) {
		cusWareExForm.setID(cuswareex.getID());
		cusWareExForm.setCUSWAREID(cuswareex.getCUSWAREID());
		cusWareExForm.setPROPNAME(cuswareex.getPROPNAME());
		cusWareExForm.setPROPTYPE(cuswareex.getPROPTYPE());
		cusWareExForm.setPROPVALUE(cuswareex.getPROPVALUE());
		cusWareExForm.setPROPDESC(cuswareex.getPROPDESC());
		cusWareExForm.setSTARTDATE(Util.formatDate(cuswareex.getSTARTDATE(),0));
		cusWareExForm.setENDDATE(Util.formatDate(cuswareex.getENDDATE(),0));
		cusWareExForm.setCREATEDATE(Util.formatDate(cuswareex.getCREATEDATE(),0));
		cusWareExForm.setMODIFYDATE(Util.formatDate(cuswareex.getMODIFYDATE(),0));
		cusWareExForm.setDELETEDATE(Util.formatDate(cuswareex.getDELETEDATE(),0));
		cusWareExForm.setREMARK(cuswareex.getREMARK());
		cusWareExForm.setFLAG1(cuswareex.getFLAG1());
		cusWareExForm.setREMARK1(cuswareex.getREMARK1());
		cusWareExForm.setREMARK2(cuswareex.getREMARK2());
		cusWareExForm.setREMARK3(cuswareex.getREMARK3());
	}

	/**
	 * Builds a new Event_CusWareEx from the form, parsing only the start and end dates with
	 * Util.StringToDate; the creation, modification and deletion dates are not copied, so they
	 * keep whatever a new Event_CusWareEx holds.
	 */
	public Event_CusWareEx formToDao(CusWareExActionForm cusWareExForm) {
		Event_CusWareEx cuswareex = new Event_CusWareEx();
		cuswareex.setID(cusWareExForm.getID());
		cuswareex.setCUSWAREID(cusWareExForm.getCUSWAREID());
		cuswareex.setPROPNAME(cusWareExForm.getPROPNAME());
		cuswareex.setPROPTYPE(cusWareExForm.getPROPTYPE());
		cuswareex.setPROPVALUE(cusWareExForm.getPROPVALUE());
		cuswareex.setPROPDESC(cusWareExForm.getPROPDESC());
		cuswareex.setSTARTDATE(Util.StringToDate(cusWareExForm.getSTARTDATE()));
		cuswareex.setENDDATE(Util.StringToDate(cusWareExForm.getENDDATE()));
		cuswareex.setREMARK(cusWareExForm.getREMARK());
		cuswareex.setFLAG1(cusWareExForm.getFLAG1());
		cuswareex.setREMARK1(cusWareExForm.getREMARK1());
		cuswareex.setREMARK2(cusWareExForm.getREMARK2());
		cuswareex.setREMARK3(cusWareExForm.getREMARK3());
		return cuswareex;
	}
	
	public IEventCusWareEx getCusWareExManager() {
		return cusWareExManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setCusWareExManager(IEventCusWareEx cusWareExManager) {
		this.cusWareExManager = cusWareExManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}


}
