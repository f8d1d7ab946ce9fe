/*
 * Handles the agent-partner screens as a Struts action by branching on the "action" request
 * parameter to add, update, delete, prepare the new or edit form, or list agents. The form bean is
 * turned into a Partner_Agent with a nested Partner_Base by formToDao, and daoToForm does the
 * reverse for editing. The three managers are injected through setters before execute runs, and
 * ddManager supplies dictionary lists that are placed on the request for the page's drop-downs. A
 * session attribute "AgentList" keeps the last full result so paging in "list" mode can skip the
 * query, and any exception inside the dispatch sends the user to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.agent;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.agent.IPartnerAgentManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Agent;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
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

public class PartnerAgentAction extends Action {
	
	/**
	 * Injected through its setter; execute calls it with no null check, so it must be set before
	 * any request arrives.
	 */
	private IPartnerAgentManager partnerAgentManager;

	private IDDManager ddManager;

	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IPartnerAgentManager getPartnerAgentManager() {
		return partnerAgentManager;
	}

	public void setPartnerAgentManager(IPartnerAgentManager partnerAgentManager) {
		this.partnerAgentManager = partnerAgentManager;
	}

	/**
	 * Picks the forward name while running the branch for the action value; an unknown or empty
	 * action leaves strForward as "" and that name is looked up at the end.
	 */
	public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest request,HttpServletResponse response) {
		// getSession(true) creates a session if none exists, so a missing login shows up as a null
		// attribute and goes to "reMLogin" before any form handling.
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();
		
        String strForward = "";
        // Every branch below compares this value case-insensitively, so "LIST" and "list" behave
        // the same.
        String action = Util.filter(request.getParameter("action"));

        try {
        	PartnerAgentActionForm agentForm = (PartnerAgentActionForm)actionForm;
        	// "returnlist" clears the form through initValue and is then treated exactly as
        	// "list", so the list shows with empty search fields.
        	if (action.equalsIgnoreCase("returnlist")) {
    			agentForm.initValue(); 	
    			action = "list";
    		} 
        	// Forced before every branch so formToDao always writes the agent type into the nested
        	// Partner_Base, whatever the submitted form held.
        	agentForm.setTYPEID(Constant.PARTNER_TYPE_AGENTID);
        	if (action.equalsIgnoreCase("insert")) { 	
        		strForward = "returnlist";
        		partnerAgentManager.add(formToDao(agentForm));  
        		// The log entry is written only after add returns; if add throws, nothing is
        		// logged and the catch block picks the error forward.
        		logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1112, "AGENT增加", 1,"");    		 
        	}else if (action.equalsIgnoreCase("update")) {
    			strForward = "returnlist";   			
    			partnerAgentManager.update(formToDao(agentForm)); 
    			logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1112, "AGENT修改", 1,"");
    		} else if (action.equalsIgnoreCase("delete")) {
    			strForward = "returnlist";
    			String id =  request.getParameter("id");
    			// The "id" parameter holds several keys joined by ";", for example "12;15" gives
    			// {"12","15"}; a missing parameter makes split throw and the request ends on the
    			// error forward.
    			String[] deleteArray= id.split(";");
    			partnerAgentManager.delete(deleteArray);
    			logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1112, "AGENT删除", 1,"");
    		} else if (action.equalsIgnoreCase("insertready")) { 		
    			strForward = "new";
    			// Each map entry becomes a request attribute under its own key, so the page finds
    			// each dictionary list by that key.
    			Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","COMP_ISO"});	
    			for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
    				String key = (String) iter.next();
    				request.setAttribute(key, map.get(key));
    			} 			
    		} else if (action.equalsIgnoreCase("updateready")) { 			
    			strForward = "update";
    			Partner_Agent agent = new Partner_Agent();
    			long PARTNERID = 0L;
    			// A missing or non-numeric "ID" parameter throws here and the catch block picks
    			// the error forward.
    			PARTNERID = Long.parseLong(request.getParameter("ID"));    			
    			agent.setPARTNERID(PARTNERID);
    			// getBase returns the loaded record, which replaces the probe object that carried
    			// only the id.
    			agent = partnerAgentManager.getBase(agent);
    			daoToForm(agent,agentForm);
    			Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","COMP_ISO"});
    			for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
    				String key = (String) iter.next();
    				request.setAttribute(key, map.get(key));
    			}
    			// These lookups read the province and city ids that daoToForm just copied, so they
    			// must stay after it to show the stored record's cities and counties.
    			request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY", String.valueOf(agentForm.getPROVINCEID())));
    			request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY", String.valueOf(agentForm.getCITYID())));
    		}
    		//列表显示    		
    		else if (action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX")){
    			Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE", "COMP_TYPECODE", "PART_STATUS", "CUST_SOURCE"});
    			for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
    				String key = (String) iter.next();
    				request.setAttribute(key, map.get(key));
    			}
    			// Zero means no province is selected, so an empty list is set instead of running a
    			// lookup; the city check below works the same way.
    			if (agentForm.getPROVINCEID() != 0)
        			request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY", String.valueOf(agentForm.getPROVINCEID())));
        		else
        			request.setAttribute("COMMON_CITY", new ArrayList());
        		if (agentForm.getCITYID() != 0)
        			request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY",String.valueOf(agentForm.getCITYID())));
        		else
        			request.setAttribute("COMMON_COUNTY", new ArrayList());    	

    			// "list" loads the whole result at once and pages it in memory; "listEX" asks the
    			// manager for one page at a time.
    			if (action.equalsIgnoreCase("list")){
    				strForward = "list";
    				List list;
        			String pageOffset = request.getParameter("pager.offset");
        			// No "pager.offset" means a new search, so the query runs; a paging click
        			// reuses the list in the session and only queries again if the session lost
        			// it. For example, the first visit queries, and a later click with
        			// pager.offset=10 reuses the cached list.
        			if (pageOffset == null) {
        				list = partnerAgentManager.getAll(formToDao(agentForm));
        			} else {
        				list = (List) request.getSession().getAttribute("AgentList");
        				if (list == null)
        					list = partnerAgentManager.getAll(formToDao(agentForm));
        			}   			
        			int totalCount = list.size();
        			// The page reads the count under this exact key, so renaming it means changing
        			// the page too.
        			request.setAttribute("toalCount", String.valueOf(totalCount));
        			request.getSession().setAttribute("AgentList", list);
        			request.setAttribute("APList", list);
        			// Returns here directly, so the forward at the end of the method is not
        			// reached for "list".
        			return actionMapping.findForward(strForward);
        		}else if (action.equalsIgnoreCase("listEX")){
    				// Only nPageSize rows are fetched, starting at the offset; the total is
    				// counted only on the first request and kept in the session so later page
    				// requests need not count again.
    				strForward = "listEX";
    				List list;    				
        			int totalCount = 0;
        			int nPageSize = Constant.MAX_PAGE_ITEMS;
        			String pageOffset = request.getParameter("pager.offset");
        			if (pageOffset == null) {
        				list = partnerAgentManager.getAll(formToDao(agentForm),nPageSize,0);
        				totalCount = partnerAgentManager.getAllCount(formToDao(agentForm));
        				request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        			} else {
        				// For example pager.offset=20 fetches up to MAX_PAGE_ITEMS rows starting
        				// at offset 20; a non-numeric value throws and goes to the error forward.
        				int nPageOffset = Integer.parseInt(pageOffset);
        				list = partnerAgentManager.getAll(formToDao(agentForm),nPageSize,nPageOffset);
        			}        			
        			request.setAttribute("AgentList", list);
        		}
    		} 			
         }catch (Exception ex) {
            // The exception message is used as a message resource key, so the error page shows
            // whatever text that key maps to.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // Reached by every branch except "list", the missing-login case and the error case.
        return actionMapping.findForward(strForward);

	}
	
	/**
	 * Copies the agent's own fields and then its nested Partner_Base into the form;
	 * getPartnerBase() must return a non-null object or the second half throws. Dates are turned
	 * into strings with Util.formatDate, and the base remark goes to REMARK_Z so it does not
	 * overwrite the agent remark in REMARK.
	 */
	public void daoToForm(Partner_Agent agent,PartnerAgentActionForm agentForm){
		agentForm.setPARTNERID(agent.getPARTNERID());
		agentForm.setAGENTCODE(agent.getAGENTCODE());
		agentForm.setAGENTNAME(agent.getAGENTNAME());
		agentForm.setENGNAME(agent.getENGNAME());
		agentForm.setREGCODE(agent.getREGCODE());
		agentForm.setREGADDRESS(agent.getREGADDRESS());
		agentForm.setREGFUND(agent.getREGFUND());
		agentForm.setADDRESS(agent.getADDRESS());
		agentForm.setBRAND(agent.getBRAND());
		agentForm.setBUS(agent.getBUS());
		agentForm.setCOMPDESC(agent.getCOMPDESC());
		agentForm.setCOMPPIC(agent.getCOMPPIC());
		agentForm.setCOMPLEVEL(agent.getCOMPLEVEL());
		agentForm.setEMAIL(agent.getEMAIL());
		agentForm.setFARESCOPE(agent.getFARESCOPE());
		agentForm.setFAX(agent.getFAX());
		agentForm.setFOUNDDATE(Util.formatDate(agent.getFOUNDDATE(),0));
		agentForm.setINCOME(agent.getINCOME());
		agentForm.setISOID(agent.getISOID());
		agentForm.setMANAGER(agent.getMANAGER());
		agentForm.setMOBILE(agent.getMOBILE());
		agentForm.setOICQ(agent.getOICQ());
		agentForm.setOPSCOPE(agent.getOPSCOPE());
		agentForm.setPHONE(agent.getPHONE());
		agentForm.setPOSTCODE(agent.getPOSTCODE());
		agentForm.setREMARK(agent.getREMARK());
		agentForm.setTRAFFICINFO(agent.getTRAFFICINFO());
		agentForm.setWEBURL(agent.getWEBURL());		
		
		// The form's ID comes from the base record, while PARTNERID above comes from the agent
		// record.
		agentForm.setID(agent.getPartnerBase().getID());
		agentForm.setTYPEID(agent.getPartnerBase().getTYPEID());
		agentForm.setPARTCODE(agent.getPartnerBase().getPARTCODE());
		agentForm.setPARTENGNAME(agent.getPartnerBase().getPARTENGNAME());
		agentForm.setPARTNAME(agent.getPartnerBase().getPARTNAME());
		agentForm.setAREACODE(agent.getPartnerBase().getAREACODE());
		agentForm.setPROVINCEID(agent.getPartnerBase().getPROVINCEID());
		agentForm.setCITYID(agent.getPartnerBase().getCITYID());
		agentForm.setCOUNTYID(agent.getPartnerBase().getCOUNTYID());
		agentForm.setSOURCEID(agent.getPartnerBase().getSOURCEID());
		agentForm.setTYPECODE(agent.getPartnerBase().getTYPECODE());
		agentForm.setSTARTDATE(Util.formatDate(agent.getPartnerBase().getSTARTDATE(),0));
		agentForm.setENDDATE(Util.formatDate(agent.getPartnerBase().getENDDATE(),0));
		agentForm.setLEVELID(agent.getPartnerBase().getLEVELID());
		agentForm.setCREDITLEVEL(agent.getPartnerBase().getCREDITLEVEL());
		agentForm.setSERVICEGRADE(agent.getPartnerBase().getSERVICEGRADE());
		agentForm.setSTATUSID(agent.getPartnerBase().getSTATUSID());
		agentForm.setREMARK_Z(agent.getPartnerBase().getREMARK());
		agentForm.setTYPECODENAME(agent.getPartnerBase().getTYPECODENAME());
		agentForm.setPROVINCENAME(agent.getPartnerBase().getPROVINCENAME());
		agentForm.setCITYNAME(agent.getPartnerBase().getCITYNAME());
		agentForm.setAREACODENAME(agent.getPartnerBase().getAREACODENAME());
		agentForm.setSOURCENAME(agent.getPartnerBase().getSOURCENAME());
		agentForm.setSTATUSNAME(agent.getPartnerBase().getSTATUSNAME());
		agentForm.setCOMPLEVELNAME(agent.getCOMPLEVELNAME());
		agentForm.setISONAME(agent.getISONAME());
        agentForm.setCOUNTRYID(agent.getPartnerBase().getCOUNTRYID());
        agentForm.setCOUNTRYNAME(agent.getPartnerBase().getCOUNTRYNAME());
        agentForm.setDISTRICTID(agent.getPartnerBase().getDISTRICTID());
        agentForm.setDISTRICTNAME(agent.getPartnerBase().getDISTRICTNAME());
	}
	
	/**
	 * Builds a new Partner_Agent and Partner_Base on each call, so "listEX" builds two separate
	 * objects for its page and count queries. Agent code, name and English name are taken from the
	 * form's PARTCODE, PARTNAME and PARTENGNAME, so the agent record and the base record always
	 * get the same values for these.
	 */
	public Partner_Agent formToDao(PartnerAgentActionForm agentForm) {

		Partner_Agent agent = new Partner_Agent();
		agent.setPARTNERID(agentForm.getPARTNERID());
		agent.setAGENTCODE(agentForm.getPARTCODE());
		agent.setAGENTNAME(agentForm.getPARTNAME());
		agent.setENGNAME(agentForm.getPARTENGNAME());
		agent.setREGCODE(agentForm.getREGCODE());
		agent.setREGADDRESS(agentForm.getREGADDRESS());
		agent.setREGFUND(agentForm.getREGFUND());
		agent.setADDRESS(agentForm.getADDRESS());
		agent.setBRAND(agentForm.getBRAND());
		agent.setBUS(agentForm.getBUS());
		agent.setCOMPDESC(agentForm.getCOMPDESC());
		agent.setCOMPPIC(agentForm.getCOMPPIC());
		agent.setCOMPLEVEL(agentForm.getCOMPLEVEL());
		agent.setEMAIL(agentForm.getEMAIL());
		agent.setFARESCOPE(agentForm.getFARESCOPE());
		agent.setFAX(agentForm.getFAX());
		agent.setFOUNDDATE(Util.StringToDate(agentForm.getFOUNDDATE()));
		agent.setINCOME(agentForm.getINCOME());
		agent.setISOID(agentForm.getISOID());
		agent.setMANAGER(agentForm.getMANAGER());
		agent.setMOBILE(agentForm.getMOBILE());
		agent.setOICQ(agentForm.getOICQ());
		agent.setOPSCOPE(agentForm.getOPSCOPE());
		agent.setPHONE(agentForm.getPHONE());
		agent.setPOSTCODE(agentForm.getPOSTCODE());
		agent.setREMARK(agentForm.getREMARK());
		agent.setTRAFFICINFO(agentForm.getTRAFFICINFO());
		agent.setWEBURL(agentForm.getWEBURL());		
		Partner_Base base = new Partner_Base(); 
		// The base ID is set from PARTNERID, which ties the base record to the agent record when
		// saved.
		base.setID(agentForm.getPARTNERID());
		base.setTYPEID(agentForm.getTYPEID());
		base.setPARTCODE(agentForm.getPARTCODE());
		base.setPARTNAME(agentForm.getPARTNAME());
		base.setPARTENGNAME(agentForm.getPARTENGNAME());
		base.setAREACODE(agentForm.getAREACODE());
		base.setPROVINCEID(agentForm.getPROVINCEID());
		base.setCITYID(agentForm.getCITYID());
		base.setCOUNTYID(agentForm.getCOUNTYID());
		base.setSOURCEID(agentForm.getSOURCEID());
		base.setTYPECODE(agentForm.getTYPECODE());
		// Date strings from the form are converted back with Util.StringToDate, the reverse of the
		// formatting done in daoToForm.
		base.setSTARTDATE(Util.StringToDate(agentForm.getSTARTDATE()));
		base.setENDDATE(Util.StringToDate(agentForm.getENDDATE()));
		base.setLEVELID(agentForm.getLEVELID());
		base.setCREDITLEVEL(agentForm.getCREDITLEVEL());
		base.setSERVICEGRADE(agentForm.getSERVICEGRADE());
		base.setSTATUSID(agentForm.getSTATUSID());
		base.setREMARK(agentForm.getREMARK_Z());
		base.setTYPECODENAME(agentForm.getTYPECODENAME());
		base.setPROVINCENAME(agentForm.getPROVINCENAME());
		base.setCITYNAME(agentForm.getCITYNAME());
		base.setAREACODENAME(agentForm.getAREACODENAME());
		base.setSOURCENAME(agentForm.getSOURCENAME());
		base.setSTATUSNAME(agentForm.getSTATUSNAME());
        base.setCOUNTRYID(agentForm.getCOUNTRYID());
        base.setCOUNTRYNAME(agentForm.getCOUNTRYNAME());
        base.setDISTRICTID(agentForm.getDISTRICTID());
        base.setDISTRICTNAME(agentForm.getDISTRICTNAME());
        agent.setCOMPLEVELNAME(agentForm.getCOMPLEVELNAME());
		agent.setISONAME(agentForm.getISONAME());
		// The base is attached last, after all its fields are set, so callers receive one finished
		// agent object.
		agent.setPartnerBase(base);
		return agent;
	}

	/**
	 * Returns the dictionary manager that supplies the drop-down lists to execute.
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

}
