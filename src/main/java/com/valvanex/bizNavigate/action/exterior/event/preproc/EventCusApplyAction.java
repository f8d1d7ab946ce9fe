/*
 * Handles a company user's applications for events in a Struts action. execute requires a
 * Comp_User in the session, copies that user's ids into the form and then dispatches on the action
 * parameter. Write actions build records from the form and pass them to the manager, then reset
 * the form. formToDaoList builds one record per selected code, and formToDao builds a single
 * record. Query actions fill option menus from data dictionary lists and fetch results in one of
 * two ways: the full list, cached in the session for paging, or one page per request from the
 * manager.
 */
package com.valvanex.bizNavigate.action.exterior.event.preproc;

import com.valvanex.bizNavigate.action.interior.event.preproc.EventCusApplyActionForm;
import com.valvanex.bizNavigate.business.event.preproc.IEventCusApplyManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_CusApply;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.util.Constant;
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

public class EventCusApplyAction extends Action {

	/**
	 * Business manager for application records, injected through seteventCusApplyManager and used
	 * by every write and query branch.
	 */
	private IEventCusApplyManager eventCusApplyManager;
	
	private ISYSLogManager logManager;
	
	/**
	 * Supplies the data dictionary lists that become the query page's option menus.
	 */
	private IDDManager ddManager;
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			// The session's Comp_User is the only source of the customer, user and company ids;
			// without it the request goes to the company login forward before the form is touched.
			Comp_User obj = (Comp_User) request.getSession().getAttribute("Comp_User");			
			if (obj == null)
				return actionMapping.findForward("reCompLogin");
			EventCusApplyActionForm eventCusApplyForm = (EventCusApplyActionForm) actionForm;
			// Overwriting these three fields from the session replaces any ids posted in the form
			// with the logged-in user's own.
			eventCusApplyForm.setCUSUSERID(obj.getCOMPUSERID());
			eventCusApplyForm.setCUSID(obj.getCUSID());
			eventCusApplyForm.setCOMPCODE(obj.getCOMPCODE());
			// apply and applyready form one if/else pair, but the checks after it are separate
			// ifs; only updatenumber, query, returnlist and listEX share a single else-if chain.
			if (action.equalsIgnoreCase("apply")){
				strForward = "applyready";
				eventCusApplyManager.addList(formToDaoList(eventCusApplyForm));
				// initValue is called only after formToDaoList has read the form, so the saved
				// records carry the submitted values.
				eventCusApplyForm.initValue();
			}
			else if (action.equalsIgnoreCase("applyready")){
				strForward = "applyready";
				// applyready returns at once, so no later branch runs and the form keeps its
				// values.
				return actionMapping.findForward(strForward);
			}			
			if (action.equalsIgnoreCase("restart")){
				strForward = "applyready";
				// restart and stop save one record from formToDao, using the form's own WAREID
				// instead of expanding the selected codes.
				eventCusApplyManager.add(formToDao(eventCusApplyForm));
				eventCusApplyForm.initValue();
			}
			if (action.equalsIgnoreCase("pause")){
				strForward = "applyready";
				eventCusApplyManager.addList(formToDaoList(eventCusApplyForm));
				eventCusApplyForm.initValue();
			}
			if (action.equalsIgnoreCase("recover")){
				strForward = "applyready";
				eventCusApplyManager.addList(formToDaoList(eventCusApplyForm));
				eventCusApplyForm.initValue();
			}
			if (action.equalsIgnoreCase("logout")){
				strForward = "applyready";	
				eventCusApplyManager.addList(formToDaoList(eventCusApplyForm));				
				eventCusApplyForm.initValue();
			}
			if (action.equalsIgnoreCase("stop")){
				strForward = "applyready";
				eventCusApplyManager.add(formToDao(eventCusApplyForm));
				eventCusApplyForm.initValue();
			}
			if (action.equalsIgnoreCase("updatenumber")){
				strForward = "applyready";
				eventCusApplyManager.addList(formToDaoList(eventCusApplyForm));
				eventCusApplyForm.initValue();
			}
			else if (action.equalsIgnoreCase("query")){
				strForward = "query";
				// Each SYS_DD entry becomes a LabelValueBean with LISTCONTENT as label and
				// LISTVALUE as value, here for the operation-type menu.
				List ddList=ddManager.getDDList("EVENTCUSAPPLY_OPTYPE");
				ArrayList OPTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd = (SYS_DD)ddList.get(i);
					OPTYPEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("OPTYPEList",OPTYPEList);
				ddList=ddManager.getDDList("COMMON_AUDITFLAG");
				ArrayList AUDITList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd =(SYS_DD)ddList.get(i);
					AUDITList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("AUDITList",AUDITList);		
				String pageOffset = request.getParameter("pager.offset");
				List list;
				// No pager.offset means a fresh search whose full result is stored in the session;
				// a paging request reuses that session list, so later pages show the last search
				// even if the form's criteria have changed.
				if(pageOffset == null){
					// formToQueryDao keeps the form's AUDITFLAG as a filter, where formToDao would
					// force it to 1.
					list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm));
				}
				else{			
					list = (List)request.getSession().getAttribute("eventCusApplyList");
				}	
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.getSession().setAttribute("eventCusApplyList",list);
				request.setAttribute("eventCusApplyList",list);
			}			
			else if (action.equalsIgnoreCase("returnlist")) {
				strForward = "list";
				// The form is reset before searching with formToDao, so AUDITFLAG is fixed to 1
				// whatever the form held.
				eventCusApplyForm.initValue();
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if(pageOffset == null){
					list = eventCusApplyManager.getAll(formToDao(eventCusApplyForm));
				}
				else{			
					list = (List)request.getSession().getAttribute("eventCusApplyList");
				}	
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.getSession().setAttribute("eventCusApplyList",list);
				request.setAttribute("eventCusApplyList",list);
			}		
			else if (action.equalsIgnoreCase("listEX")) {
				// listEX pages through the manager instead of in memory: each request fetches at
				// most MAX_PAGE_ITEMS rows, starting at the offset.
				strForward = "listEX";
				int totalCount=0;
				int nPageSize=Constant.MAX_PAGE_ITEMS;
				String pageOffset = request.getParameter("pager.offset");
				List list;
				if(pageOffset == null){
					list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm),nPageSize,0);
					// The total is counted only on the first request and kept in the session, so
					// later pages show the count from that first search.
					totalCount=eventCusApplyManager.getAllCount(formToQueryDao(eventCusApplyForm));					
					request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
				}
				else {
					// A non-numeric pager.offset throws NumberFormatException, which the catch
					// below turns into the error forward.
					int nPageOffset = Integer.parseInt(pageOffset);					
					list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm), nPageSize, nPageOffset);					
				}
				request.setAttribute("eventCusApplyList",list);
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
	
	/**
	 * Copies the form's fields into a new Event_CusApply but always sets AUDITFLAG to 1; REGDATE
	 * and MODIFYDATE are not copied.
	 */
	public Event_CusApply formToDao(EventCusApplyActionForm eventCusApplyForm) {
		Event_CusApply event_CusApply = new Event_CusApply();
		event_CusApply.setID(eventCusApplyForm.getID());
		event_CusApply.setOPERATID(eventCusApplyForm.getOPERATID());
		event_CusApply.setCUSID(eventCusApplyForm.getCUSID());
		event_CusApply.setCUSUSERID(eventCusApplyForm.getCUSUSERID());
		event_CusApply.setWAREID(eventCusApplyForm.getWAREID());
		event_CusApply.setMAXNUMBER(eventCusApplyForm.getMAXNUMBER());
		event_CusApply.setOPTYPEID(eventCusApplyForm.getOPTYPEID());
		event_CusApply.setUSERID(eventCusApplyForm.getUSERID());
		event_CusApply.setAUDITFLAG(1);
		event_CusApply.setSTATUS(eventCusApplyForm.getSTATUS());
		event_CusApply.setRESULTOP(eventCusApplyForm.getRESULTOP());
		event_CusApply.setREMARK(eventCusApplyForm.getREMARK());
		return event_CusApply;
	}
	
	/**
	 * Same as formToDao except that the form's AUDITFLAG replaces the fixed 1, so searches can
	 * filter by audit state.
	 */
	private Event_CusApply formToQueryDao(EventCusApplyActionForm eventCusApplyForm) {
		Event_CusApply event_CusApply = formToDao(eventCusApplyForm);
		event_CusApply.setAUDITFLAG(eventCusApplyForm.getAUDITFLAG());
		return event_CusApply;
	}
	
	/**
	 * Builds one record per entry of getCODEs, each copying the form's fields with WAREID taken
	 * from that code; a null array gives an empty list. For example, codes {"12", ""} give two
	 * records with WAREID 12 and 0. A non-numeric code throws NumberFormatException, which execute
	 * reports through the error forward.
	 */
	public ArrayList formToDaoList(EventCusApplyActionForm eventCusApplyForm) throws Exception {
		ArrayList alResult = new ArrayList();
		String CODEs[] = eventCusApplyForm.getCODEs();
		if(CODEs!=null){
			for(int i = 0; i<CODEs.length;i++){
				String CODE = CODEs[i];
				// A null or empty code is stored as ware id 0 instead of failing in parseLong.
				if(CODE == null||CODE.equals("")){
					CODE="0";
				}
				Event_CusApply event_CusApply = new Event_CusApply();
				event_CusApply.setID(eventCusApplyForm.getID());
				event_CusApply.setOPERATID(eventCusApplyForm.getOPERATID());
				event_CusApply.setCUSID(eventCusApplyForm.getCUSID());
				event_CusApply.setCUSUSERID(eventCusApplyForm.getCUSUSERID());
				event_CusApply.setWAREID(Long.parseLong(CODE));
				event_CusApply.setMAXNUMBER(eventCusApplyForm.getMAXNUMBER());
				event_CusApply.setOPTYPEID(eventCusApplyForm.getOPTYPEID());
				event_CusApply.setUSERID(eventCusApplyForm.getUSERID());
				event_CusApply.setAUDITFLAG(1);
				event_CusApply.setSTATUS(eventCusApplyForm.getSTATUS());
				event_CusApply.setRESULTOP(eventCusApplyForm.getRESULTOP());
				event_CusApply.setREMARK(eventCusApplyForm.getREMARK());
				alResult.add(event_CusApply);
			}	
		}		
		return alResult;
	}

	/**
	 * Reverse of formToDao for display: the two dates become strings through Util.formatDate, and
	 * AUDITFLAG is copied as stored.
	 */
	public void daoToForm(Event_CusApply event_CusApply, EventCusApplyActionForm eventCusApplyForm) {		
		eventCusApplyForm.setID(event_CusApply.getID());	
		eventCusApplyForm.setOPERATID(event_CusApply.getOPERATID());	
		eventCusApplyForm.setCUSID(event_CusApply.getCUSID());	
		eventCusApplyForm.setCUSUSERID(event_CusApply.getCUSUSERID());	
		eventCusApplyForm.setWAREID(event_CusApply.getWAREID());	
		eventCusApplyForm.setMAXNUMBER(event_CusApply.getMAXNUMBER());	
		eventCusApplyForm.setREGDATE(Util.formatDate(event_CusApply.getREGDATE(), 0));	
		eventCusApplyForm.setMODIFYDATE(Util.formatDate(event_CusApply.getMODIFYDATE(), 0));	
		eventCusApplyForm.setOPTYPEID(event_CusApply.getOPTYPEID());	
		eventCusApplyForm.setUSERID(event_CusApply.getUSERID());	
		eventCusApplyForm.setAUDITFLAG(event_CusApply.getAUDITFLAG());	
		eventCusApplyForm.setSTATUS(event_CusApply.getSTATUS());	
		eventCusApplyForm.setRESULTOP(event_CusApply.getRESULTOP());	
		eventCusApplyForm.setREMARK(event_CusApply.getREMARK());	
	}
	
	public void seteventCusApplyManager(IEventCusApplyManager EventCusApplyManager){
		this.eventCusApplyManager = EventCusApplyManager;
	}

	public IEventCusApplyManager getEventCusApplyManager() {
		return eventCusApplyManager;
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
}
