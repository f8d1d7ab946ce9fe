/*
 * Handles one Struts request for event processing records, choosing its work from the filtered
 * "action" parameter once a logged-in operator is found in the session. Each branch turns the form
 * into an Event_OprProcess with formToDao, calls eventOprProcessManager, and puts the results and
 * the dictionary lists from ddManager on the request for the forward held in strForward. The
 * "list" branch keeps the whole result in the session and pages through it there. "listEX" and
 * "query" fetch one page at a time and keep the total count in the session. Any exception raised
 * inside the branches is turned into an ActionError and sent to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.event.process;

import com.valvanex.bizNavigate.business.event.process.IEventOprProcessManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.sp.IPartnerSPManager;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_SP;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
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

/**
 * The four manager fields are filled through the setter methods and must be set before execute
 * runs, or the branch that uses them fails with a null reference.
 */
public class EventOprProcessAction extends Action{
	private IEventOprProcessManager eventOprProcessManager; 
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	private IPartnerSPManager spManager;
	
	
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}



	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		
        // getSession(true) creates a session if none exists, so the lookup itself never fails. A
        // missing "LoginOperator" sends the user to "reMLogin" before any branch reads the form.
        User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
        if (user == null)
        	return actionMapping.findForward("reMLogin");
        // The operator's ID is used as the dispatcher, as the creator on insert, and with userType
        // in the operation log.
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();
		String strForward = "";
		// Branch names are compared ignoring case, and "dipatch" must be spelled as it is here to
		// match what the pages submit.
		String action= Util.filter(request.getParameter("action"));
		try {
			EventOprProcessActionForm oprProcessForm =(EventOprProcessActionForm) actionForm;
			if(action.equalsIgnoreCase("dipatchReady")){
				strForward = "dipatch";
				Event_OprProcess oprProcess = oprProcessForm.formToDao();
				// getDispatch returns a filled record, and its domain, user and workflow lists
				// feed the dispatch page's selectors.
				oprProcess = eventOprProcessManager.getDispatch(oprProcess);
				request.setAttribute("compDomainList",oprProcess.getCompDomainList());
				request.setAttribute("compUserList",oprProcess.getCompUserList());
				request.setAttribute("processWFList",oprProcess.getProcessWFList());
				Partner_SP sp = new Partner_SP();
				// An empty Partner_SP is passed as the criteria object, and the returned list
				// fills the partner selector.
				List spList = spManager.getDD(sp);
				request.setAttribute("spList",spList);
				
				List EVENT_EVETYPE= ddManager.getEventTypeList();
				request.setAttribute("EVENT_EVETYPE",EVENT_EVETYPE);
				List PART_TYPE = new ArrayList();
				// getDDList fills the list passed to it rather than returning one, so the empty
				// ArrayList must be created first.
				ddManager.getDDList("PART_TYPE",PART_TYPE);
				request.setAttribute("PART_TYPE",PART_TYPE);
				
				// Copying the loaded record back into the form lets the dispatch page show its
				// current fields.
				oprProcessForm.daoToForm(oprProcess);
			}else if(action.equalsIgnoreCase("dipatch")){
				strForward = "returnlist"; 
				
				Event_OprProcess oprProcess = oprProcessForm.formToDao();
				// formToDao carries the selected IDS and the ACCEPT arrays, so the form's
				// multi-select values are what gets dispatched.
				eventOprProcessManager.dispatch(userID,oprProcess);
			}else if(action.equalsIgnoreCase("list") 
					||
					action.equalsIgnoreCase("listEX")
			){
				// Each of the four dictionaries becomes a request attribute named after its
				// dictionary key, and the list pages read it under that name.
				Map map = ddManager.getMultiDDList(new String[] { "EVENT_EVETYPE","EVENT_EVESTATUS","EVENT_CREATORUNIT","EVENT_CREATORTYPE" });
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				if(action.equalsIgnoreCase("list")){
					strForward = "list"; 
					int totalCount = 0;
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					if (pageOffset == null) {
						list = eventOprProcessManager.listForDispatch(oprProcessForm.formToDao());
					} else {
						// paging reuses the list cached in the session by the first request
						list = (List)request.getSession().getAttribute("EventOprProcessList");
						// The cached list can be absent on a paging request, for example after a
						// new session, so the full query runs again.
						if (list == null)
							list = eventOprProcessManager.listForDispatch(oprProcessForm.formToDao());
					}
					// The whole result is in memory, so the total is its size. For 45 rows,
					// "toalCount" is "45", and the same list is cached for the next page request.
					totalCount = list.size();
					request.setAttribute("toalCount",String.valueOf(totalCount));
					request.getSession().setAttribute("EventOprProcessList", list);
					request.setAttribute("EventOprProcessList", list);
					// This returns at once; the shared return at the end would use the same
					// forward.
					return actionMapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("listEX")){
					strForward = "listEX"; 
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					// On a first request, the page at offset 0 and the full count are fetched, and
					// the count is stored in the session. Later page requests fetch only their
					// page and rely on that stored count.
					if (pageOffset == null) {
						list = eventOprProcessManager.getAll(oprProcessForm.formToDao(), nPageSize, 0);
						totalCount = eventOprProcessManager.getAllCount(oprProcessForm.formToDao());
						request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
					} else {
						// A non-numeric pager.offset makes parseInt throw NumberFormatException,
						// which the catch below turns into the error forward.
						int nPageOffset = Integer.parseInt(pageOffset);
						list = eventOprProcessManager.getAll(oprProcessForm.formToDao(), nPageSize, nPageOffset);
					}
					request.setAttribute("EventOprProcessList", list);
				}
				
			}else if (action.equalsIgnoreCase("query")){
				strForward = "listForQuery"; 
				Map map = ddManager.getMultiDDList(new String[] { "EVENT_EVETYPE","EVENT_EVESTATUS","EVENT_CREATORUNIT","EVENT_CREATORTYPE" });
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				int totalCount = 0;
				int nPageSize = Constant.MAX_PAGE_ITEMS;
				String pageOffset = request.getParameter("pager.offset");
				List list = null;
				// This follows the same offset-0-plus-count pattern as "listEX" but forwards to
				// "listForQuery".
				if (pageOffset == null) {
					list = eventOprProcessManager.getAll(oprProcessForm.formToDao(), nPageSize, 0);
					totalCount = eventOprProcessManager.getAllCount(oprProcessForm.formToDao());
					request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
				} else {
					int nPageOffset = Integer.parseInt(pageOffset);
					list = eventOprProcessManager.getAll(oprProcessForm.formToDao(), nPageSize, nPageOffset);
				}
				request.setAttribute("EventOprProcessList", list);
			}else if(action.equalsIgnoreCase("queryReady")){
				strForward = "query";
				Event_OprProcess oprProcess = oprProcessForm.formToDao();
				oprProcess = eventOprProcessManager.getQuery(oprProcess);
				request.setAttribute("compDomainList",oprProcess.getCompDomainList());
				request.setAttribute("compUserList",oprProcess.getCompUserList());
				request.setAttribute("processWFList",oprProcess.getProcessWFList());
				oprProcessForm.daoToForm(oprProcess);
				
			}else if(action.equalsIgnoreCase("queryWorkFlow")){
				strForward = "queryWorkFlow";
				// Only the first selected ID is looked up. An empty or null IDS array throws here
				// and ends on the error page.
				Event_ProcessWF processWF = eventOprProcessManager.getQuerymx(oprProcessForm.getIDS()[0]);
				oprProcessForm.setProcessWF(processWF);
				request.setAttribute("workFlowList",processWF.getWorkFlowList());
			}else if(action.equalsIgnoreCase("delete")){
				strForward = "returnlist"; 
				String id = request.getParameter("id");
				// The "id" parameter holds IDs separated by semicolons, so "3;7;" splits to
				// ["3","7"] because split drops trailing empty strings. A missing parameter throws
				// and goes to the error forward.
				String[] deleteArray = id.split(";");
				eventOprProcessManager.delete(deleteArray);
				// The log entry is written only after delete returns without an exception.
				logManager.logSysUserOp(userID, userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP删除",
						1, "");
			}else if(action.equalsIgnoreCase("insertready")){
				strForward = "new"; 
				Map map = ddManager.getMultiDDList(new String[] { "EVENT_EVETYPE","EVENT_EVESTATUS","EVENT_CREATORUNIT","EVENT_CREATORTYPE" });
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
			}else if(action.equalsIgnoreCase("insert")){
				strForward = "returnlist"; 
				// The creator is set to the logged-in operator before conversion, replacing any
				// submitted CREATORID.
				oprProcessForm.setCREATORID(userID);
				eventOprProcessManager.add(oprProcessForm.formToDao());
				logManager.logSysUserOp(userID, userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP增加",
						1, "");
			}
		}
		catch (Exception ex) {
			// The exception message is used as the error key for the page's "errorInfo" entry.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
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
	public void setEventOprProcessManager(
			IEventOprProcessManager eventOprProcessManager) {
		this.eventOprProcessManager = eventOprProcessManager;
	}
	public IPartnerSPManager getSpManager() {
		return spManager;
	}
	public void setSpManager(IPartnerSPManager spManager) {
		this.spManager = spManager;
	}
}
