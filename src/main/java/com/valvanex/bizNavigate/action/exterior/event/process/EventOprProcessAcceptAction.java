/*
 * Lets a logged-in partner user list operation-process events awaiting acceptance, open one and
 * accept it. execute requires a Partner_PartUser in the session under LoginPartner and scopes the
 * list and the detail lookup by that user's PARTNERID. The expected order is listForAccept, then
 * acceptReady, which loads the record and its choice lists into the form and request, then accept,
 * which hands the whole user to the manager and forwards to returnlist. Exceptions go to the error
 * forward, with the exception message as the error key.
 */
package com.valvanex.bizNavigate.action.exterior.event.process;

import com.valvanex.bizNavigate.action.interior.event.process.EventOprProcessActionForm;
import com.valvanex.bizNavigate.business.event.process.IEventOprProcessManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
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

public class EventOprProcessAcceptAction extends Action {
	private IEventOprProcessManager eventOprProcessManager;

	private IDDManager ddManager;

	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// getSession(true) creates a session when none exists, so a new visitor reaches the login
		// forward instead of failing on a null session.
		Partner_PartUser user = (Partner_PartUser) request.getSession(true).getAttribute("LoginPartner");
		if (user == null)
			return actionMapping.findForward("rePartLogin");
		
		long partnerID=user.getPARTNERID();		
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			EventOprProcessActionForm oprProcessForm = (EventOprProcessActionForm) actionForm;
			// listForAccept returns its forward directly and stores the list only in the session,
			// not as a request attribute.
			if (action.equalsIgnoreCase("listForAccept")) {
				strForward = "listForAccept";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				// A fresh search (no pager.offset) asks the manager for records matching the form
				// within this partner; paging requests reuse the list cached under
				// EventOprProcessList.
				if (pageOffset == null) {
					list = eventOprProcessManager.getAllForAccept(oprProcessForm.formToDao(),partnerID);
				} else {
					list = (List) request.getSession().getAttribute("EventOprProcessList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("EventOprProcessList", list);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("acceptReady")) {
				strForward = "accept";
				Event_OprProcess oprProcess=oprProcessForm.formToDao();
				// The returned record carries the domain, user and workflow lists that the accept
				// page offers as choices; the record is then copied back into the form.
				oprProcess=eventOprProcessManager.getAccept(oprProcess,partnerID);
				request.setAttribute("compDomainList", oprProcess.getCompDomainList());
				request.setAttribute("compUserList", oprProcess.getCompUserList());
				request.setAttribute("processWFList", oprProcess.getProcessWFList());
				oprProcessForm.daoToForm(oprProcess);
			} else if (action.equalsIgnoreCase("accept")) {
				strForward = "returnlist";				
				Event_OprProcess oprProcess=oprProcessForm.formToDao();
				// accept receives the whole Partner_PartUser rather than only its PARTNERID.
				eventOprProcessManager.accept(user,oprProcess);				
			} 
		} catch (Exception ex) {
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			ActionError al = new ActionError(errorKey);
			errors.add("errorInfo", al);
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public IEventOprProcessManager getEventOprProcessManager() {
		return eventOprProcessManager;
	}

	public void setEventOprProcessManager(IEventOprProcessManager eventOprProcessManager) {
		this.eventOprProcessManager = eventOprProcessManager;
	}

}
