/*
 * Serves a company user's side of operation processes. The user can list and receive processes for
 * their customer, and can create, list, edit and delete complaints. execute requires a Comp_User
 * in the session, takes its CUSID and dispatches on the action parameter to
 * IEventOprProcessManager. IDDManager supplies event types for the complaint pages. List actions
 * cache the full result in the session under EventOprProcessList so that paging requests reuse it.
 * Delete and update first read the stored record and go ahead only when its CUSID equals the
 * user's.
 */
package com.valvanex.bizNavigate.action.exterior.event.process;

import com.valvanex.bizNavigate.action.interior.event.process.EventOprProcessActionForm;
import com.valvanex.bizNavigate.business.event.process.IEventOprProcessManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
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

public class ReceiveOprPrecessAction extends Action {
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
		Comp_User user = (Comp_User) request.getSession(true).getAttribute("Comp_User");
		if (user == null)
			return actionMapping.findForward("reCompLogin");
		// CUSID is the ownership key used by the receive list and by the complaint delete and
		// update checks.
		long CUSID=user.getCUSID();
		user.getID();
		user.getUSERTYPEID();
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			EventOprProcessActionForm oprProcessForm = (EventOprProcessActionForm) actionForm;
			if (action.equalsIgnoreCase("listForReceive")) {
				strForward = "listForReceive";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					// Receivable processes are looked up by CUSID alone; the form's search fields
					// are not used.
					list = eventOprProcessManager.getAllForReceive(CUSID);
				} else {
					list = (List) request.getSession().getAttribute("EventOprProcessList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("EventOprProcessList", list);
				request.setAttribute("EventOprProcessList", list);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("receiveReady")) {
				strForward = "receive";
				Event_OprProcess oprProcess=oprProcessForm.formToDao();
				// Here the partner id comes from the posted form, not from the session.
				oprProcess=eventOprProcessManager.getReceive(oprProcess,oprProcessForm.getPARTNERID());
				request.setAttribute("compDomainList", oprProcess.getCompDomainList());
				request.setAttribute("compUserList", oprProcess.getCompUserList());
				request.setAttribute("processWFList", oprProcess.getProcessWFList());
				oprProcessForm.daoToForm(oprProcess);
			} else if (action.equalsIgnoreCase("receive")) {
				strForward = "returnlist";				
				Event_OprProcess oprProcess=oprProcessForm.formToDao();
				eventOprProcessManager.receive(user,oprProcess);				
			} else if (action.equalsIgnoreCase("listForComplain")) {
				strForward = "listForComplain";
				// Event types are put in the request for the complaint list page's filter.
				List EVENT_EVETYPE=ddManager.getEventTypeList();
				request.setAttribute("EVENT_EVETYPE", EVENT_EVETYPE);
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					// Complaint searches pass the whole Comp_User along with the form's criteria.
					list = eventOprProcessManager.getAllForComplain(oprProcessForm.formToDao(),user);
				} else {
					list = (List) request.getSession().getAttribute("EventOprProcessList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("EventOprProcessList", list);
				request.setAttribute("EventOprProcessList", list);
			} else if (action.equalsIgnoreCase("complainNewReady")) {
				strForward = "complainNew";
				List EVENT_EVETYPE=ddManager.getEventTypeList();
				request.setAttribute("EVENT_EVETYPE", EVENT_EVETYPE);
			} else if (action.equalsIgnoreCase("complainInsert")) {
				strForward = "returnComplainlist";
				eventOprProcessManager.addComplain(oprProcessForm.formToDao(), user);				
			} else if (action.equalsIgnoreCase("deleteComplain")) {
				strForward = "returnComplainlist";
				// The id parameter holds one or more record ids separated by semicolons; for
				// example "5;9" yields ids 5 and 9.
				String id = request.getParameter("id");
				String deleteArray[]=id.split(";");					
				// 只删除本企业的投诉
				for (int i = 0; i < deleteArray.length; i++) {
					Event_OprProcess oprProcess = new Event_OprProcess();
					oprProcess.setID(Long.parseLong(deleteArray[i]));
					// Every id is checked before anything is deleted: if one record belongs to
					// another customer, the method returns at once and none of the ids are
					// deleted. A non-numeric id throws NumberFormatException and goes to the error
					// forward.
					if (eventOprProcessManager.getBase(oprProcess).getCUSID() != CUSID)
						return actionMapping.findForward(strForward);
				}
				eventOprProcessManager.delete(deleteArray);				
			} else if (action.equalsIgnoreCase("complainUpdateReady")) {
				strForward = "complainUpdate";
				// The stored record, looked up by the form's id, is copied into the form so the
				// edit page opens with its current values.
				Event_OprProcess oprProcess=eventOprProcessManager.getBase(oprProcessForm.formToDao());
				oprProcessForm.daoToForm(oprProcess);
				List EVENT_EVETYPE=ddManager.getEventTypeList();
				request.setAttribute("EVENT_EVETYPE", EVENT_EVETYPE);
			} else if (action.equalsIgnoreCase("updateComplain")) {
				strForward = "returnComplainlist";
				// The stored record is reread by the form's id; when its CUSID differs, nothing is
				// updated, yet the forward is still returnComplainlist and no error is shown.
				if (eventOprProcessManager.getBase(oprProcessForm.formToDao()).getCUSID() == CUSID)
					eventOprProcessManager.updateComplain(oprProcessForm.formToDao(),user);				
			}
		} catch (Exception ex) {
			// The exception message becomes the message-resource key of the ActionError stored
			// under errorInfo.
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
