/*
 * Serves the list pages for the news items of one partner, in two styles. Each request first needs
 * a logged-in operator in the session and a non-zero PARTNERID parameter. The action then stamps
 * that id onto the form, turns the form into a Partner_AgentNews query object with formToDao, and
 * asks the news manager for results. The list style loads the whole result once and keeps it in
 * the session for later pages, while listEX fetches one page per request and keeps only the total
 * count in the session. Any exception becomes an ActionError keyed by its message and leads to the
 * error forward.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.agent;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.agent.IPartnerAgentNewsManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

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

public class PartnerAgentNewsAction extends Action {

	/**
	 * Set from outside through its setter. execute dereferences it on every list request, so it
	 * must be set before the first request arrives.
	 */
	private IPartnerAgentNewsManager partnerAgentNewsManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;

	public PartnerAgentNewsAction(){
		
	}
	
	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IPartnerAgentNewsManager getPartnerAgentNewsManager() {
		return this.partnerAgentNewsManager;
	}

	/**
	 * @param partnerAgentNewsManager
	 */
	public void setPartnerAgentNewsManager(IPartnerAgentNewsManager partnerAgentNewsManager) {
		this.partnerAgentNewsManager = partnerAgentNewsManager;
	}
	
	/** 
	 * @param actionMapping
	 * @param actionForm
	 * @param httpServletRequest
	 * @param httpServletResponse
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
		
		//进行是否登录判断
		HttpSession httpSession = httpServletRequest.getSession(true);
		// The login check reads the session attribute LoginOperator; without it the user is sent
		// to reMLogin before any parameter is read.
		User_SYSUser directorUser = (User_SYSUser)httpSession.getAttribute("LoginOperator");
		
		if (directorUser == null){
			return actionMapping.findForward("reMLogin");
		}
				
		String strForward = "";
		
		String action = Util.filter(httpServletRequest.getParameter("action"));
		
		//传入参数
		int PARTNERID = 0;
		try
		{
		// A non-numeric PARTNERID throws NumberFormatException, which is only printed, so the
		// value stays 0 and the check below returns the error forward. For example, PARTNERID=abc
		// and PARTNERID=0 end the same way.
		PARTNERID = Integer.parseInt(Util.filter(httpServletRequest.getParameter("PARTNERID")));
		}
		catch(NumberFormatException nfe)
		{
			System.out.println("传入参数不对!");
		}
		if(PARTNERID == 0)
		{
			return actionMapping.findForward("error");
		}
		
		
		try
		{
			PartnerAgentNewsActionForm agentNewsForm = (PartnerAgentNewsActionForm)actionForm;
			
			// returnlist clears the form with initValue and then runs exactly as list, so search
			// values from an earlier visit are dropped.
			if(action.equalsIgnoreCase("returnlist"))
			{
				agentNewsForm.initValue();
				action = "list";
			}				
			
			// Set after the optional reset, so the partner from this request is on the form when
			// formToDao copies it into the query object.
			agentNewsForm.setPARTNERID(PARTNERID);
			
			if(action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX"))
			{
				if(action.equalsIgnoreCase("list"))
				{
					strForward = "list";
					// Without pager.offset this is a first visit and the full list is fetched.
					// With it, the list cached in the session by an earlier first-page request is
					// reused, so that request must have happened in the same session.
					String pageOffset = httpServletRequest.getParameter("pager.offset");
					List list;
					if(pageOffset == null)
					{
						list = this.partnerAgentNewsManager.getAll(formToDao(agentNewsForm));
					}
					else
					{
						list = (List)httpServletRequest.getSession().getAttribute("AgentNewsList");
					}
					//为页码设置总页数
					int totalCount = list.size();
					// The count is the size of the whole list, stored as a string under toalCount.
					// The list goes into the session for later pages and into the request for this
					// page.
					httpServletRequest.setAttribute("toalCount", String.valueOf(totalCount));
					httpServletRequest.getSession().setAttribute("AgentNewsList",list);
					
					httpServletRequest.setAttribute("AgentNewsList",list);
				}
				else
				if(action.equalsIgnoreCase("listEX"))
				{
					strForward = "listEX";
					int totalCount=0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;	
					String pageOffset = httpServletRequest.getParameter("pager.offset");
					List list;
					
					if(pageOffset == null)
					{
						// The first page asks for nPageSize rows at offset 0 and also runs a count
						// query, storing the total in the session so later pages skip it.
						list = this.partnerAgentNewsManager.getAll(formToDao(agentNewsForm),nPageSize,0);
						totalCount = this.partnerAgentNewsManager.getAllCount(formToDao(agentNewsForm));
						httpServletRequest.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}
					else
					{
						// The offset text is passed to the manager as given: pager.offset=20 calls
						// getAll(query, nPageSize, 20). A non-numeric offset throws here and ends
						// in the error forward below.
						int nPageOffset = Integer.parseInt(pageOffset);
						list = this.partnerAgentNewsManager.getAll(formToDao(agentNewsForm),nPageSize,nPageOffset);
					}
					
					httpServletRequest.setAttribute("AgentNewsList",list);
				}
			}
			
		}
		catch (Exception e)
		{
			// The exception message is used as a Struts message-resource key, so the error page
			// shows whatever text is mapped to that key.
			String errorKey=e.getMessage();
			ActionErrors errors=new ActionErrors();
			errors.add("errorInfo",new ActionError(errorKey));
			this.saveErrors(httpServletRequest,errors);
			return actionMapping.findForward("error");
		}
		// strForward is set only by the list and listEX branches; any other action value reaches
		// here with the empty name it started with.
		return actionMapping.findForward(strForward);
	}
	
	/**
	 * Copies a loaded news record into the form, including display fields such as CREATORNAME and
	 * PARTNAME that formToDao does not copy back.
	 */
	public void daoToForm(Partner_AgentNews agentNews, PartnerAgentNewsActionForm agentNewsForm)
	{
		agentNewsForm.setNEWSID(agentNews.getNEWSID());
		agentNewsForm.setTITLE(agentNews.getTITLE());
		agentNewsForm.setSUBTITLE(agentNews.getSUBTITLE());
		agentNewsForm.setAUTHOR(agentNews.getAUTHOR());
		agentNewsForm.setCONTENT(agentNews.getCONTENT());
		agentNewsForm.setCREATORID(agentNews.getCREATORID());
		agentNewsForm.setNEWSFLAG(agentNews.getNEWSFLAG());
		agentNewsForm.setSTATUSID(agentNews.getSTATUSID());
		agentNewsForm.setREMARK(agentNews.getREMARK());
		
		agentNewsForm.setPARTNERID(agentNews.getPARTNERID());
		agentNewsForm.setSOURCE(agentNews.getSOURCE());
		agentNewsForm.setCREATORNAME(agentNews.getCREATORNAME());
		agentNewsForm.setNEWSFLAGNAME(agentNews.getNEWSFLAGNAME());
		agentNewsForm.setSTATUSNAME(agentNews.getSTATUSNAME());
		agentNewsForm.setPARTNAME(agentNews.getPARTNAME());
		agentNewsForm.setPARTENGNAME(agentNews.getPARTENGNAME());
		
	}
	
	public Partner_AgentNews formToDao(PartnerAgentNewsActionForm agentNewsForm)
	{
		// Builds a new query object on each call, copying only the stored fields and none of the
		// display names. The form's name fields therefore never reach the manager through this
		// method.
		Partner_AgentNews agentNews = new Partner_AgentNews(); 
		agentNews.setNEWSID(agentNewsForm.getNEWSID());
		agentNews.setTITLE(agentNewsForm.getTITLE());
		agentNews.setSUBTITLE(agentNewsForm.getSUBTITLE());
		agentNews.setAUTHOR(agentNewsForm.getAUTHOR());
		agentNews.setCONTENT(agentNewsForm.getCONTENT());
		agentNews.setCREATORID(agentNewsForm.getCREATORID());
		agentNews.setNEWSFLAG(agentNewsForm.getNEWSFLAG());
		agentNews.setSTATUSID(agentNewsForm.getSTATUSID());
		agentNews.setREMARK(agentNewsForm.getREMARK());
		agentNews.setPARTNERID(agentNewsForm.getPARTNERID());
		agentNews.setSOURCE(agentNewsForm.getSOURCE());
		
		return agentNews;
	}
	/**
	 * @return the ddManager
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	/**
	 * @param ddManager the ddManager to set
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}


}
