/*
 * Handles web requests for partner records of one fixed type, choosing its work from the "action"
 * request parameter. Insert, update and delete write through the partner manager and then log the
 * operation. The two "ready" actions load the dictionary lists a form page needs. The list actions
 * run a search and store the results in the request and session. Every request first needs a
 * logged-in operator in the session. Form data is turned into a Partner_SP by formToDao before any
 * write or search, a loaded record is copied back by daoToForm, and any exception from a branch
 * leads to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.sp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.sp.IPartnerSPManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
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
 * SP管理Action
 * 
 */
public class PartnerSPAction extends Action{

	/**
	 * These managers are injected through their setters; execute calls them directly, so each must
	 * be set before a request reaches a branch that uses it.
	 */
	private IPartnerSPManager					partnerSPManager;
	private IDDManager							ddManager;
	private ISYSLogManager						logManager;

	public ISYSLogManager getLogManager(){
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager){
		this.logManager = logManager;
	}

	public IPartnerSPManager getPartnerSPManager(){
		return partnerSPManager;
	}

	public void setPartnerSPManager(IPartnerSPManager partnerSPManager){
		this.partnerSPManager = partnerSPManager;
	}

	/**
	 * Returns the forward named by strForward, which each branch sets; an action that matches no
	 * branch leaves it as the empty string.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		// getSession(true) creates a session when none exists, so a first visit gets a new session
		// and then the "reMLogin" forward, because the attribute is absent.
		User_SYSUser user = (User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
		if(user == null){
			return(actionMapping.findForward("reMLogin"));
		}
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();
		String strForward = "";
		// Every branch choice below compares this filtered value with equalsIgnoreCase, so "LIST"
		// and "list" take the same path.
		String action = Util.filter(request.getParameter("action"));
		try{
			PartnerSPActionForm spForm = (PartnerSPActionForm)actionForm;
			// "returnlist" resets the form through initValue and is then handled exactly as
			// "list".
			if(action.equalsIgnoreCase("returnlist")){
				spForm.initValue();
				action = "list";
			}
			// The type id is set on the form before any branch, so formToDao always puts
			// Constant.PARTNER_TYPE_SPID into the base record, whatever the request submitted.
			spForm.setTYPEID(Constant.PARTNER_TYPE_SPID);
			if(action.equalsIgnoreCase("insert")){
				// The log call runs only after add returns normally; if add throws, control goes
				// to the catch block and nothing is logged.
				strForward = "returnlist";
				partnerSPManager.add(formToDao(spForm));
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 0x01, 1111,
						"SP增加", 1, "");
			} else if(action.equalsIgnoreCase("update")){
				strForward = "returnlist";
				partnerSPManager.update(formToDao(spForm));
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 0x01, 1111,
						"SP修改", 1, "");
			} else if(action.equalsIgnoreCase("delete")){
				strForward = "returnlist";
				// The "id" parameter holds several ids joined by semicolons, for example
				// "12;15;20", which becomes {"12","15","20"} and is passed to a single delete
				// call.
				String id = request.getParameter("id");
				String deleteArray[] = id.split(";");
				partnerSPManager.delete(deleteArray);
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 0x01, 1111,
						"SP删除", 1, "");
			} else if(action.equalsIgnoreCase("insertready")){
				strForward = "new";
				// Each key of the returned map becomes a request attribute with the same name, so
				// the page reads every dictionary list by its key.
				Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL",
						"COMP_ISO"});
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext()){
					String key = (String)iter.next();
					request.setAttribute(key, map.get(key));
				}
			} else if(action.equalsIgnoreCase("updateready")){
				strForward = "update";
				Partner_SP sp  = new Partner_SP();
				long PARTNERID = 0;
				// A missing or non-numeric "ID" makes parseLong throw NumberFormatException, which
				// the catch block turns into the "error" forward.
				PARTNERID = Long.parseLong(request.getParameter("ID"));
				sp.setPARTNERID(PARTNERID);
				// The probe object holds only the id; it is replaced by the record that getBase
				// returns, and that record is then copied into the form.
				sp = partnerSPManager.getBase(sp);
				daoToForm(sp, spForm);

				Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL",
						"COMP_ISO"});
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext()){
					String key = (String)iter.next();
					request.setAttribute(key, map.get(key));
				}
				// The city and county lists depend on their parents, so they are looked up with
				// the province and city ids just copied from the record. This makes the dropdowns
				// open on the record's own choices.
				request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY", String.valueOf(spForm.getPROVINCEID())));
				request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY", String.valueOf(spForm.getCITYID())));

			} else if(action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX")){
				Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE","COMP_TYPECODE","PART_STATUS","CUST_SOURCE"});
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext()){
					String key = (String)iter.next();
					request.setAttribute(key, map.get(key));
				}
				// A province id of 0 counts as no choice, so an empty list is stored instead of a
				// lookup; the city id below follows the same rule.
				if(spForm.getPROVINCEID() != 0){
					request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY", String.valueOf(spForm.getPROVINCEID())));
				} else{
					request.setAttribute("COMMON_CITY", new ArrayList());
				}
				if(spForm.getCITYID() != 0){
					request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY", String.valueOf(spForm.getCITYID())));
				} else{
					request.setAttribute("COMMON_COUNTY", new ArrayList());
				}
				if(action.equalsIgnoreCase("list")){
					strForward = "list";
					List list = null;
					// A "pager.offset" parameter marks page navigation. In that case the full
					// result stored in the session as "APList" is reused instead of searching
					// again. For example, a first request without an offset stores 50 rows, and a
					// later request with pager.offset=20 reuses those same 50 rows.
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = partnerSPManager.getAll(formToDao(spForm));
					} else{
						list = (List)request.getSession().getAttribute("APList");
					}

					int totalCount = list.size();
					// The plain list puts the count in the request, while listEX below puts it in
					// the session.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("APList", list);
					request.setAttribute("SPList", list);
					return(actionMapping.findForward(strForward));
				} else if(action.equalsIgnoreCase("listEX")){
					strForward = "listEX";
					List list = null;
					int totalCount = 0;
					int nPageOffset = 0;
					// listEX fetches one page at a time. The first request, with no offset, reads
					// up to nPageSize rows from position 0 and stores the total count in the
					// session. Later requests parse the offset and fetch from there, keeping the
					// count saved by the first request. For example, offset "40" asks for up to
					// nPageSize rows starting at position 40.
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					String pageOffset = request.getParameter("pager.offset");
					if(pageOffset == null){
						list = partnerSPManager.getAll(formToDao(spForm), nPageSize, 0);
						totalCount = partnerSPManager.getAllCount(formToDao(spForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					} else{
						nPageOffset = Integer.parseInt(pageOffset);
						list = partnerSPManager.getAll(formToDao(spForm), nPageSize, nPageOffset);

					}
					request.setAttribute("SPList", list);
				}
			}
		}

		catch(Exception ex){
			// The exception message becomes the message key of the ActionError, and the page shows
			// it under the "errorInfo" property.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return(actionMapping.findForward("error"));
		}
		return(actionMapping.findForward(strForward));
	}

	/**
	 * Copies a loaded record into the form. SP fields come from the Partner_SP itself and shared
	 * partner fields from its nested Partner_Base. Dates are turned into strings with
	 * Util.formatDate(…, 0). The base REMARK goes into REMARK_Z, so it stays apart from the SP's
	 * own REMARK.
	 */
	public void daoToForm(Partner_SP sp, PartnerSPActionForm spForm){
		spForm.setPARTNERID(sp.getPARTNERID());
		spForm.setSPCODE(sp.getSPCODE());
		spForm.setSPNAME(sp.getSPNAME());
		spForm.setENGNAME(sp.getENGNAME());
		spForm.setREGCODE(sp.getREGCODE());
		spForm.setREGADDRESS(sp.getREGADDRESS());
		spForm.setREGFUND(sp.getREGFUND());
		spForm.setADDRESS(sp.getADDRESS());
		spForm.setBRAND(sp.getBRAND());
		spForm.setBUS(sp.getBUS());
		spForm.setCOMPDESC(sp.getCOMPDESC());
		spForm.setCOMPPIC(sp.getCOMPPIC());
		spForm.setCOMPLEVEL(sp.getCOMPLEVEL());
		spForm.setEMAIL(sp.getEMAIL());
		spForm.setFARESCOPE(sp.getFARESCOPE());
		spForm.setFAX(sp.getFAX());
		spForm.setFOUNDDATE(Util.formatDate(sp.getFOUNDDATE(), 0));
		spForm.setINCOME(sp.getINCOME());
		spForm.setISOID(sp.getISOID());
		spForm.setMANAGER(sp.getMANAGER());
		spForm.setMOBILE(sp.getMOBILE());
		spForm.setOICQ(sp.getOICQ());
		spForm.setOPSCOPE(sp.getOPSCOPE());
		spForm.setPHONE(sp.getPHONE());
		spForm.setPOSTCODE(sp.getPOSTCODE());
		spForm.setREMARK(sp.getREMARK());
		spForm.setTRAFFICINFO(sp.getTRAFFICINFO());
		spForm.setWEBURL(sp.getWEBURL());

		// The form's ID comes from the base record, while PARTNERID above comes from the SP
		// record.
		spForm.setID(sp.getPartnerBase().getID());
		spForm.setTYPEID(sp.getPartnerBase().getTYPEID());
		spForm.setPARTCODE(sp.getPartnerBase().getPARTCODE());
		spForm.setPARTENGNAME(sp.getPartnerBase().getPARTENGNAME());
		spForm.setPARTNAME(sp.getPartnerBase().getPARTNAME());
		spForm.setAREACODE(sp.getPartnerBase().getAREACODE());
		spForm.setPROVINCEID(sp.getPartnerBase().getPROVINCEID());
		spForm.setCITYID(sp.getPartnerBase().getCITYID());
		spForm.setCOUNTYID(sp.getPartnerBase().getCOUNTYID());
		spForm.setSOURCEID(sp.getPartnerBase().getSOURCEID());
		spForm.setTYPECODE(sp.getPartnerBase().getTYPECODE());
		spForm.setSTARTDATE(Util.formatDate(sp.getPartnerBase().getSTARTDATE(), 0));
		spForm.setENDDATE(Util.formatDate(sp.getPartnerBase().getENDDATE(), 0));
		spForm.setLEVELID(sp.getPartnerBase().getLEVELID());
		spForm.setCREDITLEVEL(sp.getPartnerBase().getCREDITLEVEL());
		spForm.setSERVICEGRADE(sp.getPartnerBase().getSERVICEGRADE());
		spForm.setSTATUSID(sp.getPartnerBase().getSTATUSID());
		spForm.setREMARK_Z(sp.getPartnerBase().getREMARK());
		spForm.setTYPECODENAME(sp.getPartnerBase().getTYPECODENAME());
		spForm.setPROVINCENAME(sp.getPartnerBase().getPROVINCENAME());
		spForm.setCITYNAME(sp.getPartnerBase().getCITYNAME());
		spForm.setAREACODENAME(sp.getPartnerBase().getAREACODENAME());
		spForm.setSOURCENAME(sp.getPartnerBase().getSOURCENAME());
		spForm.setSTATUSNAME(sp.getPartnerBase().getSTATUSNAME());
		spForm.setCOMPLEVELNAME(sp.getCOMPLEVELNAME());
		spForm.setISONAME(sp.getISONAME());
		spForm.setCOUNTRYID(sp.getPartnerBase().getCOUNTRYID());
		spForm.setCOUNTRYNAME(sp.getPartnerBase().getCOUNTRYNAME());
		spForm.setDISTRICTID(sp.getPartnerBase().getDISTRICTID());
		spForm.setDISTRICTNAME(sp.getPartnerBase().getDISTRICTNAME());
	}

	/**
	 * Builds a new Partner_SP with a new nested Partner_Base, both filled from the form. The SP
	 * code, name and English name are read from the form's PARTCODE, PARTNAME and PARTENGNAME, so
	 * the SP and the base receive the same values. Date strings are parsed with Util.StringToDate.
	 */
	public Partner_SP formToDao(PartnerSPActionForm spForm){
		Partner_SP sp = new Partner_SP();
		sp.setPARTNERID(spForm.getPARTNERID());
		sp.setSPCODE(spForm.getPARTCODE());
		sp.setSPNAME(spForm.getPARTNAME());
		sp.setENGNAME(spForm.getPARTENGNAME());
		sp.setREGCODE(spForm.getREGCODE());
		sp.setREGADDRESS(spForm.getREGADDRESS());
		sp.setREGFUND(spForm.getREGFUND());
		sp.setADDRESS(spForm.getADDRESS());
		sp.setBRAND(spForm.getBRAND());
		sp.setBUS(spForm.getBUS());
		sp.setCOMPDESC(spForm.getCOMPDESC());
		sp.setCOMPPIC(spForm.getCOMPPIC());
		sp.setCOMPLEVEL(spForm.getCOMPLEVEL());
		sp.setEMAIL(spForm.getEMAIL());
		sp.setFARESCOPE(spForm.getFARESCOPE());
		sp.setFAX(spForm.getFAX());
		sp.setFOUNDDATE(Util.StringToDate(spForm.getFOUNDDATE()));
		sp.setINCOME(spForm.getINCOME());
		sp.setISOID(spForm.getISOID());
		sp.setMANAGER(spForm.getMANAGER());
		sp.setMOBILE(spForm.getMOBILE());
		sp.setOICQ(spForm.getOICQ());
		sp.setOPSCOPE(spForm.getOPSCOPE());
		sp.setPHONE(spForm.getPHONE());
		sp.setPOSTCODE(spForm.getPOSTCODE());
		sp.setREMARK(spForm.getREMARK());
		sp.setTRAFFICINFO(spForm.getTRAFFICINFO());
		sp.setWEBURL(spForm.getWEBURL());

		Partner_Base base = new Partner_Base();
		// The base id is taken from PARTNERID, not from the form's ID, so both objects carry the
		// same id.
		base.setID(spForm.getPARTNERID());
		base.setTYPEID(spForm.getTYPEID());
		base.setPARTNAME(spForm.getPARTNAME());
		base.setPARTCODE(spForm.getPARTCODE());
		base.setPARTENGNAME(spForm.getPARTENGNAME());
		base.setAREACODE(spForm.getAREACODE());
		base.setPROVINCEID(spForm.getPROVINCEID());
		base.setCITYID(spForm.getCITYID());
		base.setCOUNTYID(spForm.getCOUNTYID());
		base.setSOURCEID(spForm.getSOURCEID());
		base.setTYPECODE(spForm.getTYPECODE());
		base.setSTARTDATE(Util.StringToDate(spForm.getSTARTDATE()));
		base.setENDDATE(Util.StringToDate(spForm.getENDDATE()));
		base.setLEVELID(spForm.getLEVELID());
		base.setCREDITLEVEL(spForm.getCREDITLEVEL());
		base.setSERVICEGRADE(spForm.getSERVICEGRADE());
		base.setSTATUSID(spForm.getSTATUSID());
		base.setREMARK(spForm.getREMARK_Z());
		base.setTYPECODENAME(spForm.getTYPECODENAME());
		base.setPROVINCENAME(spForm.getPROVINCENAME());
		base.setCITYNAME(spForm.getCITYNAME());
		base.setAREACODENAME(spForm.getAREACODENAME());
		base.setSOURCENAME(spForm.getSOURCENAME());
		base.setSTATUSNAME(spForm.getSTATUSNAME());
		base.setCOUNTRYID(spForm.getCOUNTRYID());
		base.setCOUNTRYNAME(spForm.getCOUNTRYNAME());
		base.setDISTRICTID(spForm.getDISTRICTID());
		base.setDISTRICTNAME(spForm.getDISTRICTNAME());
		sp.setCOMPLEVELNAME(spForm.getCOMPLEVELNAME());
		sp.setISONAME(spForm.getISONAME());
		sp.setPartnerBase(base);

		return(sp);
	}

	/**
	 * ddManager supplies every dictionary list that execute puts into the request.
	 */
	public IDDManager getDdManager(){
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager){
		this.ddManager = ddManager;
	}

}
