/*
 * Serves a logged-in partner's customer–partner link records (Event_CusSp) through one Struts
 * action that branches on the "action" request parameter to insert, delete, show the new-record
 * form, or list records, then forwards to a named mapping. Every request first needs a
 * Partner_PartUser under session key "LoginPartner", and its partner ID is written into the form's
 * SPID before any branch runs, so every DAO built by formToDao carries that partner ID. formToDao
 * turns the form into an Event_CusSp with nested Cust_Base and Partner_Base objects, and daoToForm
 * copies a loaded record back into the form. Inserts and deletes are written to the system log,
 * and any exception becomes the "error" forward.
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusSpManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusSp;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EventCusSpAction extends Action {

    /**
     * Performs the add, delete, single-record lookup, list and count calls; it must be injected
     * through its setter before execute runs.
     */
    private IEventCusSpManager eventCusSpManager;

    /**
     * Used only by the list branches, to load the CUST_TYPE, CUST_PROPERTY and CUST_STATUS
     * dictionary lists for the page.
     */
    private IDDManager ddManager;
    /**
     * Records each successful insert or delete, together with the login user's ID and type and a
     * timestamp in the form yyyy-MM-dd HH:mm:ss.
     */
    private ISYSLogManager logManager;

    public ISYSLogManager getLogManager() {
	return logManager;
    }

    public IEventCusSpManager getEventCusSpManager() {
	return eventCusSpManager;
    }

    public void setEventCusSpManager(IEventCusSpManager eventCusSpManager) {
	this.eventCusSpManager = eventCusSpManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
	this.logManager = logManager;
    }

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
	    HttpServletResponse response) {

	// Passing true creates a session if there is none, so this lookup never sees a null session; a
	// request without a logged-in partner ends at the "rePartLogin" forward before any work is
	// done.
	HttpSession session = request.getSession(true);
	Partner_PartUser loginSysUser = (Partner_PartUser) session.getAttribute("LoginPartner");
	if (loginSysUser == null) {
	     return actionMapping.findForward("rePartLogin");
	}
	long userID = loginSysUser.getID();
	int userType = loginSysUser.getUSERTYPEID();
	// Each branch assigns its forward name here, and the final findForward uses it; an action
	// value that matches no branch reaches that call with the empty name.
	String strForward = "";

	String action = Util.filter(request.getParameter("action"));
	try {

	    EventCusSpActionForm cusSpForm = (EventCusSpActionForm) actionForm;

	    // "returnlist" is the forward that insert and delete end on; it clears the form with
	    // initValue and then runs as "list", so the reloaded list is not filtered by the previous
	    // entry's values.
	    if (action.equalsIgnoreCase("returnlist")) {
		cusSpForm.initValue();
		action = "list";
	    }
	    // 客户与登录的SP关联
	    cusSpForm.setSPID(loginSysUser.getPARTNERID());

	    // SPID has been overwritten with the login partner just above, after any initValue reset,
	    // so a new record is always tied to the current partner whatever SPID the request posted.
	    if (action.equalsIgnoreCase("insert")) {
		strForward = "returnlist";
		eventCusSpManager.add(formToDao(cusSpForm));

		// The log call comes after add, so a failed add throws past it and nothing is logged for
		// it.
		logManager.logSysUserOp(userID, userType, DateUtil
			.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
			1110, "AP增加", 1, "");

	    }

	    else if (action.equalsIgnoreCase("delete")) {
		strForward = "returnlist";
		// The id parameter holds record IDs joined by ';', e.g. "12;15" splits into ["12","15"]; a
		// piece that is not a number makes Long.parseLong throw, which leads to the "error"
		// forward.
		String id = request.getParameter("id");
		String deleteArray[] = id.split(";");
		// 只删除属于登录SP的记录
		for (int i = 0; i < deleteArray.length; i++) {
		    // Each ID is put into the form so that formToDao builds a probe with that ID, and the
		    // stored record's SPID is checked against the login partner. The first mismatch
		    // returns "returnlist" before delete is reached, so none of the listed IDs are deleted
		    // in that request.
		    cusSpForm.setID(Long.parseLong(deleteArray[i]));
		    if (eventCusSpManager.getBase(formToDao(cusSpForm)).getSPID() != loginSysUser.getPARTNERID())
			return (actionMapping.findForward(strForward));
		}
		eventCusSpManager.delete(deleteArray);

		logManager.logSysUserOp(userID, userType, DateUtil
			.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
			1110, "AP删除", 1, "");

	    }

	    else if (action.equalsIgnoreCase("insertready")) {
		strForward = "new";
	    }

	    else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {

		// Both list modes put each dictionary list into the request under its own map key, so the
		// page can show names for the customer type, property and status values.
		Map map = ddManager.getMultiDDList(new String[] { "CUST_TYPE",
			"CUST_PROPERTY", "CUST_STATUS" });
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {

		    String key = (String) iter.next();
		    request.setAttribute(key, map.get(key));
		}

		if (action.equalsIgnoreCase("list")) {

		    strForward = "list";
		    List list;
		    // Without pager.offset the list is queried fresh; with it, the full list cached in the
		    // session is reused and paged in memory, and the list is queried again only if the
		    // session no longer holds it.
		    String pageOffset = request.getParameter("pager.offset");
		    if (pageOffset == null) {
			list = eventCusSpManager.getAll(formToDao(cusSpForm));
		    }

		    else {
			list = (List) request.getSession().getAttribute("EventCusSpList");
			if (list == null) {
			    list = eventCusSpManager.getAll(formToDao(cusSpForm));
			}
		    }
		    int totalCount = list.size();
		    request.setAttribute("toalCount", String.valueOf(totalCount));
		    // The whole result is cached in the session so that later page requests skip the
		    // query, and its size is published under "toalCount".
		    request.getSession().setAttribute("EventCusSpList", list);
		    request.setAttribute("EventCusSpList", list);

		    return (actionMapping.findForward(strForward));

		} else if (action.equalsIgnoreCase("listEX")) {

		    // Unlike "list", this mode pages on the server: each call asks for MAX_PAGE_ITEMS rows
		    // starting at the offset, e.g. pager.offset=20 is parsed to 20 and passed with the
		    // same page size. The total is counted only on the first page and kept in the session
		    // under "toalCount" for later pages.
		    strForward = "listEX";
		    List list;
		    int totalCount = 0;
		    int nPageSize = Constant.MAX_PAGE_ITEMS;
		    String pageOffset = request.getParameter("pager.offset");
		    if (pageOffset == null) {
			list = eventCusSpManager.getAll(formToDao(cusSpForm), nPageSize, 0);
			totalCount = eventCusSpManager.getAllCount(formToDao(cusSpForm));
			request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
		    } else {
			int nPageOffset = Integer.parseInt(pageOffset);
			list = eventCusSpManager.getAll(formToDao(cusSpForm), nPageSize, nPageOffset);
		    }
		    request.setAttribute("EventCusSpList", list);
		}

	    }
	}

	catch (Exception ex) {
	    // The exception message is used as the message-resource key of an ActionError saved under
	    // "errorInfo", which the error page reads.
	    String errorKey = ex.getMessage();
	    ActionErrors errors = new ActionErrors();
	    errors.add("errorInfo", new ActionError(errorKey));
	    saveErrors(request, errors);
	    return (actionMapping.findForward("error"));
	}

	return (actionMapping.findForward(strForward));
    }

    /**
     * 将事件对象的数据转换为表单数据
     * @param cusSp
     * @param cusSpForm
     */
    public void daoToForm(Event_CusSp cusSp, EventCusSpActionForm cusSpForm) {

	// Dates are turned into strings with Util.formatDate style 0. Both getCustBase and
	// getPartnerBase are dereferenced below, so the record must come with both nested objects set.
	cusSpForm.setID(cusSp.getID());
	cusSpForm.setCUSID(cusSp.getCUSID());
	cusSpForm.setSPID(cusSp.getSPID());
	cusSpForm.setSTARTDATE(Util.formatDate(cusSp.getSTARTDATE(), 0));
	cusSpForm.setMODIFYDATE(Util.formatDate(cusSp.getMODIFYDATE(), 0));
	cusSpForm.setDELETEDATE(Util.formatDate(cusSp.getDELETEDATE(), 0));
	cusSpForm.setENDDATE(Util.formatDate(cusSp.getENDDATE(), 0));
	cusSpForm.setCREATEDATE(Util.formatDate(cusSp.getCREATEDATE(), 0));
	cusSpForm.setREMARK(cusSp.getREMARK());

	// From扩展信息--客户基础信息
	cusSpForm.setTYPEID(cusSp.getCustBase().getTYPEID());
	cusSpForm.setPROPERTYID(cusSp.getCustBase().getPROPERTYID());
	cusSpForm.setSTATUSID_C(cusSp.getCustBase().getSTATUSID());
	cusSpForm.setREGDATE(Util.formatDate(cusSp.getCustBase().getREGDATE(), 0));

	// Dictionary names are copied along with the IDs so the form can show readable values without
	// further lookups.
	cusSpForm.setTYPENAME(cusSp.getCustBase().getTYPENAME());
	cusSpForm.setPROPERTYNAME(cusSp.getCustBase().getPROPERTYNAME());
	cusSpForm.setSTATUSNAME_C(cusSp.getCustBase().getSTATUSNAME());
	cusSpForm.setCUSNAME(cusSp.getCustBase().getCUSNAME());

	// From扩展信息-伙伴基础信息
	cusSpForm.setPARTCODE(cusSp.getPartnerBase().getPARTCODE());
	cusSpForm.setPARTENGNAME(cusSp.getPartnerBase().getPARTENGNAME());
	cusSpForm.setPARTNAME(cusSp.getPartnerBase().getPARTNAME());
	cusSpForm.setAREACODE(cusSp.getPartnerBase().getAREACODE());
	cusSpForm.setPROVINCEID(cusSp.getPartnerBase().getPROVINCEID());
	cusSpForm.setCITYID(cusSp.getPartnerBase().getCITYID());
	cusSpForm.setCOUNTYID(cusSp.getPartnerBase().getCOUNTYID());
	cusSpForm.setSOURCEID(cusSp.getPartnerBase().getSOURCEID());

	cusSpForm.setTYPECODE(cusSp.getPartnerBase().getTYPECODE());
	cusSpForm.setLEVELID(cusSp.getPartnerBase().getLEVELID());
	cusSpForm.setCREDITLEVEL(cusSp.getPartnerBase().getCREDITLEVEL());
	cusSpForm.setSERVICEGRADE(cusSp.getPartnerBase().getSERVICEGRADE());
	cusSpForm.setSTATUSID(cusSp.getPartnerBase().getSTATUSID());

	cusSpForm.setPROVINCENAME(cusSp.getPartnerBase().getPROVINCENAME());
	cusSpForm.setCITYNAME(cusSp.getPartnerBase().getCITYNAME());
	cusSpForm.setAREACODENAME(cusSp.getPartnerBase().getAREACODENAME());
	cusSpForm.setSOURCENAME(cusSp.getPartnerBase().getSOURCENAME());
	cusSpForm.setSTATUSNAME(cusSp.getPartnerBase().getSTATUSNAME());

	// Country and district are filled here only; formToDao does not copy them back into the
	// Partner_Base.
	cusSpForm.setCOUNTRYID(cusSp.getPartnerBase().getCOUNTRYID());
	cusSpForm.setCOUNTRYNAME(cusSp.getPartnerBase().getCOUNTRYNAME());
	cusSpForm.setDISTRICTID(cusSp.getPartnerBase().getDISTRICTID());
	cusSpForm.setDISTRICTNAME(cusSp.getPartnerBase().getDISTRICTNAME());

    }

    /**
     * 将表单数据转换为事件对象
     * @param cusSpForm
     */
    public Event_CusSp formToDao(EventCusSpActionForm cusSpForm) {
	// Builds a new object on every call, which is why execute can call it again for each ID or
	// query without sharing state between calls. CREATEDATE, MODIFYDATE and DELETEDATE are not
	// copied into it.
	Event_CusSp cusSp = new Event_CusSp();

	cusSp.setID(cusSpForm.getID());
	cusSp.setCUSID(cusSpForm.getCUSID());
	cusSp.setSPID(cusSpForm.getSPID());
	cusSp.setSTARTDATE(Util.StringToDate(cusSpForm.getSTARTDATE()));
	cusSp.setENDDATE(Util.StringToDate(cusSpForm.getENDDATE()));
	cusSp.setREMARK(cusSpForm.getREMARK());

	// The nested customer is keyed by CUSID and carries only IDs and the registration date; the
	// name fields stay in the form.
	Cust_Base cusBase = new Cust_Base();
	cusBase.setID(cusSpForm.getCUSID());
	cusBase.setTYPEID(cusSpForm.getTYPEID());
	cusBase.setPROPERTYID(cusSpForm.getPROPERTYID());
	cusBase.setSTATUSID(cusSpForm.getSTATUSID_C());
	cusBase.setREGDATE(Util.StringToDate(cusSpForm.getREGDATE()));
	cusSp.setCustBase(cusBase);

	// The nested partner is keyed by SPID, which execute has already set to the login partner
	// before any call to this method.
	Partner_Base base = new Partner_Base();
	base.setID(cusSpForm.getSPID());
	base.setPARTCODE(cusSpForm.getPARTCODE());
	base.setPARTNAME(cusSpForm.getPARTNAME());
	base.setPARTENGNAME(cusSpForm.getPARTENGNAME());
	base.setAREACODE(cusSpForm.getAREACODE());
	base.setPROVINCEID(cusSpForm.getPROVINCEID());
	base.setCITYID(cusSpForm.getCITYID());
	base.setCOUNTYID(cusSpForm.getCOUNTYID());
	base.setSOURCEID(cusSpForm.getSOURCEID());
	base.setTYPECODE(cusSpForm.getTYPECODE());
	base.setLEVELID(cusSpForm.getLEVELID());
	base.setCREDITLEVEL(cusSpForm.getCREDITLEVEL());
	base.setSERVICEGRADE(cusSpForm.getSERVICEGRADE());
	base.setSTATUSID(cusSpForm.getSTATUSID());
	cusSp.setPartnerBase(base);

	return cusSp;
    }

    public IDDManager getDdManager() {
	return ddManager;
    }

    /**
     * Must be set before a list request, because both list branches call ddManager directly.
     */
    public void setDdManager(IDDManager ddManager) {
	this.ddManager = ddManager;
    }

}
