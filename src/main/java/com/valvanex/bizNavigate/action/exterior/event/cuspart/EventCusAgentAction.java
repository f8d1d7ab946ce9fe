/*
 * Handles a Struts request from a logged-in partner user and, based on the "action" request
 * parameter, adds, deletes or lists customer–agent link records. Before any manager call, the
 * form's AGENTID is set to the user's partner ID, so the conversion done by formToDao scopes every
 * query and insert to that partner. Add and delete are logged through the log manager. List
 * results and dictionary lists go into request attributes, and the full list is kept in the
 * session for paging. Any exception becomes an ActionError and forwards to "error". daoToForm
 * copies a loaded record, with its joined customer and partner data, back into the form.
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusAgentManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusAgent;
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

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EventCusAgentAction extends Action {
	
	/**
	 * These three managers are assigned only through the setters here, and execute calls them
	 * without null checks, so each must be set before a request arrives.
	 */
	private IEventCusAgentManager eventCusAgentManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	
	public ISYSLogManager getLogManager() {
		return logManager;
	}


	public IEventCusAgentManager getEventCusAgentManager() {
		return eventCusAgentManager;
	}


	public void setEventCusAgentManager(IEventCusAgentManager eventCusAgentManager) {
		this.eventCusAgentManager = eventCusAgentManager;
	}


	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}


	/**
	 * This is the main action called from the Struts
	 * framework.
	 * @param actionMapping	The ActionMapping used to select this instance.
	 * @param actionForm	The optional ActionForm bean for this request.
	 * @param request	The HTTP Request we are processing.
	 * @param response	The HTTP Response we are processing.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) 
	{
		// getSession(true) creates a session if none exists, so a visitor with no "LoginPartner"
		// attribute gets null here and is sent to "rePartLogin" instead of failing later.
		Partner_PartUser user = (Partner_PartUser)request.getSession(true).getAttribute("LoginPartner");
		if(user==null) return actionMapping.findForward("rePartLogin");
		long userID=user.getID();
		int userType=user.getUSERTYPEID();
		
		// If action matches none of the branches below, strForward stays empty and is passed to
		// findForward unchanged at the end.
		String strForward = "";
		/* Extract attributes we will need */
		String action = Util.filter(request.getParameter("action"));
		try
		{
			EventCusAgentActionForm cusAgentForm = (EventCusAgentActionForm) actionForm;
			//if returnlist
			if (action.equalsIgnoreCase("returnlist"))
			{	
				// "returnlist" clears every form field, including search criteria left from the
				// previous request, and then runs as a plain "list".
				cusAgentForm.initValue();
				action = "list";
			}
			// 客户与登录的代理商关联
			cusAgentForm.setAGENTID(user.getPARTNERID());
			//增加
			if (action.equalsIgnoreCase("insert"))
			{
				// add runs before the log call, so a failed insert throws into the catch block and
				// nothing is logged.
				strForward = "returnlist";
				eventCusAgentManager.add(formToDao(cusAgentForm));
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1110,"AP增加",1,"");
			}
			//删除
			else if (action.equalsIgnoreCase("delete"))
			{
				strForward = "returnlist";
				// The id parameter holds record IDs separated by ';', e.g. "12;15" splits into
				// {"12","15"}. A missing parameter (null) or a non-numeric entry throws, which
				// lands in the catch block and forwards to "error".
				String id=request.getParameter("id");
				String[] deleteArray=id.split(";");
				// 只删除属于登录代理商的记录
				for(int i=0;i<deleteArray.length;i++)
				{
					// Every ID is checked before delete is called: if any record's AGENTID differs
					// from the user's partner, the method returns the "returnlist" forward and
					// none of the IDs are deleted.
					cusAgentForm.setID(Long.parseLong(deleteArray[i]));
					if(eventCusAgentManager.getBase(formToDao(cusAgentForm)).getAGENTID()!=user.getPARTNERID())
						return actionMapping.findForward(strForward);
				}
				eventCusAgentManager.delete(deleteArray);
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1110,"AP删除",1,"");
			}
			// insertready
			else if (action.equalsIgnoreCase("insertready"))
			{
				strForward = "new";
			}

			//列表
			else if (action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX"))
			{		
				// One call loads the three dictionary lists, and each map entry becomes a request
				// attribute under its own key for both list views.
				Map map=ddManager.getMultiDDList(new String[]{"CUST_TYPE",
						"CUST_PROPERTY",
						"CUST_STATUS"});
				Iterator iter=map.keySet().iterator();
				while(iter.hasNext())
				{
					String key=(String)iter.next();
					request.setAttribute(key,map.get(key));
				}
				if(action.equalsIgnoreCase("list"))
				{
					strForward = "list";
					// "list" queries the whole result only when pager.offset is absent. Paging
					// requests reuse the list cached in the session under "EventCusAgentList", so
					// a paging request made before any first load finds null and fails on size().
					String pageOffset = request.getParameter("pager.offset");
					List list;
					if(pageOffset == null){
						list = eventCusAgentManager.getAll(formToDao(cusAgentForm));						
					}
					else{
						list = (List)request.getSession().getAttribute("EventCusAgentList");
					}	
					
					int totalCount = list.size();	
					// The attribute key "toalCount" is spelled this way; the views must read the
					// same name.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("EventCusAgentList", list);
					request.setAttribute("EventCusAgentList", list);
					return actionMapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("listEX"))
				{
					strForward = "listEX";
					int totalCount= 0;
					// "listEX" pages in the database. The first request (no offset) fetches
					// getAll(form, pageSize, 0) and stores the total in the session. Later
					// requests pass the parsed pager.offset, e.g. "20" gives getAll(form,
					// pageSize, 20), and rely on the count already stored in the session.
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					
					List list;
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = eventCusAgentManager.getAll(formToDao(cusAgentForm),nPageSize, 0);
						totalCount=eventCusAgentManager.getAllCount(formToDao(cusAgentForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}
					else{
						int nPageOffset = Integer.parseInt(pageOffset);
						list = eventCusAgentManager.getAll(formToDao(cusAgentForm),nPageSize, nPageOffset);
					}		
					request.setAttribute("EventCusAgentList", list);
				}
			}
		}
		catch (Exception ex)
		{
			// The exception message is used as the message-resource key of the ActionError shown
			// on the error page.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));

			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		
		return (actionMapping.findForward(strForward));

	}
	/**
	* 源数据 Event_CusAgent 转换为ActionFrom对象 EventCusAgentActionForm
	* @param cusAgent：源数据 Event_CusAgent
	* @param cusAgentForm：转换的ActionFrom对象 destination EventCusAgentActionForm
	* @return 无
	*/
	public void daoToForm(Event_CusAgent cusAgent,EventCusAgentActionForm cusAgentForm)
	{	
		// getCustBase() and getPartnerBase() are dereferenced directly below, so both must be
		// non-null on the record passed in. Every date is rendered with Util.formatDate in style
		// 0.
		cusAgentForm.setID(cusAgent.getID());
		cusAgentForm.setCUSID(cusAgent.getCUSID());
		cusAgentForm.setAGENTID(cusAgent.getAGENTID());
		cusAgentForm.setSTARTDATE(Util.formatDate(cusAgent.getSTARTDATE(), 0));
		cusAgentForm.setMODIFYDATE(Util.formatDate(cusAgent.getMODIFYDATE(), 0));
		cusAgentForm.setDELETEDATE(Util.formatDate(cusAgent.getDELETEDATE(), 0));
		cusAgentForm.setENDDATE(Util.formatDate(cusAgent.getENDDATE(), 0));
		cusAgentForm.setCREATEDATE(Util.formatDate(cusAgent.getCREATEDATE(), 0));
		cusAgentForm.setREMARK(cusAgent.getREMARK());

		cusAgentForm.setTYPEID(cusAgent.getCustBase().getTYPEID());
		cusAgentForm.setPROPERTYID(cusAgent.getCustBase().getPROPERTYID());
		cusAgentForm.setSTATUSID_C(cusAgent.getCustBase().getSTATUSID());
		cusAgentForm.setREGDATE(Util.formatDate(cusAgent.getCustBase().getREGDATE(), 0));
		
		cusAgentForm.setTYPENAME(cusAgent.getCustBase().getTYPENAME());
		cusAgentForm.setPROPERTYNAME(cusAgent.getCustBase().getPROPERTYNAME());
		cusAgentForm.setSTATUSNAME_C(cusAgent.getCustBase().getSTATUSNAME());
		cusAgentForm.setCUSNAME(cusAgent.getCustBase().getCUSNAME());

		cusAgentForm.setPARTCODE(cusAgent.getPartnerBase().getPARTCODE());
		cusAgentForm.setPARTENGNAME(cusAgent.getPartnerBase().getPARTENGNAME());
		cusAgentForm.setPARTNAME(cusAgent.getPartnerBase().getPARTNAME());
		cusAgentForm.setAREACODE(cusAgent.getPartnerBase().getAREACODE());
		cusAgentForm.setPROVINCEID(cusAgent.getPartnerBase().getPROVINCEID());
		cusAgentForm.setCITYID(cusAgent.getPartnerBase().getCITYID());
		cusAgentForm.setCOUNTYID(cusAgent.getPartnerBase().getCOUNTYID());
		cusAgentForm.setSOURCEID(cusAgent.getPartnerBase().getSOURCEID());
		cusAgentForm.setTYPECODE(cusAgent.getPartnerBase().getTYPECODE());
		cusAgentForm.setLEVELID(cusAgent.getPartnerBase().getLEVELID());
		cusAgentForm.setCREDITLEVEL(cusAgent.getPartnerBase().getCREDITLEVEL());
		cusAgentForm.setSERVICEGRADE(cusAgent.getPartnerBase().getSERVICEGRADE());
		cusAgentForm.setSTATUSID(cusAgent.getPartnerBase().getSTATUSID());
		
		cusAgentForm.setPROVINCENAME(cusAgent.getPartnerBase().getPROVINCENAME());
		cusAgentForm.setCITYNAME(cusAgent.getPartnerBase().getCITYNAME());
		cusAgentForm.setAREACODENAME(cusAgent.getPartnerBase().getAREACODENAME());
		cusAgentForm.setSOURCENAME(cusAgent.getPartnerBase().getSOURCENAME());
		cusAgentForm.setSTATUSNAME(cusAgent.getPartnerBase().getSTATUSNAME());
		cusAgentForm.setCOUNTRYID(cusAgent.getPartnerBase().getCOUNTRYID());
		cusAgentForm.setCOUNTRYNAME(cusAgent.getPartnerBase().getCOUNTRYNAME());
		cusAgentForm.setDISTRICTID(cusAgent.getPartnerBase().getDISTRICTID());
		cusAgentForm.setDISTRICTNAME(cusAgent.getPartnerBase().getDISTRICTNAME());

	}
	/**
	* ActionFrom对象 EventCusAgentActionForm 转换为数据 Event_CusAgent 
	* @param cusAgentForm：源数据 EventCusAgentActionForm
	* @return 转换后的 Event_CusAgent
	*/
	public Event_CusAgent formToDao(EventCusAgentActionForm cusAgentForm)
	{	
		// A new object is built on each call. CREATEDATE, MODIFYDATE, DELETEDATE and all
		// display-name fields are not copied, so only IDs, codes, start/end dates and the remark
		// reach the manager.
		Event_CusAgent cusAgent=new Event_CusAgent();
		cusAgent.setID(cusAgentForm.getID());
		cusAgent.setCUSID(cusAgentForm.getCUSID());
		cusAgent.setAGENTID(cusAgentForm.getAGENTID());
		cusAgent.setSTARTDATE(Util.StringToDate(cusAgentForm.getSTARTDATE()));
		cusAgent.setENDDATE(Util.StringToDate(cusAgentForm.getENDDATE()));
		cusAgent.setREMARK(cusAgentForm.getREMARK());
		
		Cust_Base cusBase=new Cust_Base();
		// The nested customer record takes CUSID as its ID, and the partner record below takes
		// AGENTID. The joined records therefore identify the same customer and partner as the link
		// itself.
		cusBase.setID(cusAgentForm.getCUSID());
		cusBase.setTYPEID(cusAgentForm.getTYPEID());
		cusBase.setPROPERTYID(cusAgentForm.getPROPERTYID());
		cusBase.setSTATUSID(cusAgentForm.getSTATUSID_C());
		cusBase.setREGDATE(Util.StringToDate(cusAgentForm.getREGDATE()));
		cusAgent.setCustBase(cusBase);
		
		Partner_Base base=new Partner_Base();
		base.setID(cusAgentForm.getAGENTID());
		base.setPARTCODE(cusAgentForm.getPARTCODE());
		base.setPARTNAME(cusAgentForm.getPARTNAME());
		base.setPARTENGNAME(cusAgentForm.getPARTENGNAME());
		base.setAREACODE(cusAgentForm.getAREACODE());
		base.setPROVINCEID(cusAgentForm.getPROVINCEID());
		base.setCITYID(cusAgentForm.getCITYID());
		base.setCOUNTYID(cusAgentForm.getCOUNTYID());
		base.setSOURCEID(cusAgentForm.getSOURCEID());
		base.setTYPECODE(cusAgentForm.getTYPECODE());
		base.setLEVELID(cusAgentForm.getLEVELID());
		base.setCREDITLEVEL(cusAgentForm.getCREDITLEVEL());
		base.setSERVICEGRADE(cusAgentForm.getSERVICEGRADE());
		// COUNTRYID and DISTRICTID are filled by daoToForm but are not copied back here.
		base.setSTATUSID(cusAgentForm.getSTATUSID());

		cusAgent.setPartnerBase(base);
		
		return cusAgent;
	}


	public IDDManager getDdManager() {
		return ddManager;
	}


	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	
}
