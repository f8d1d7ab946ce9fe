/*
 * Handles AP partner records behind a login check. It dispatches on the action parameter to add,
 * update or delete records, to prepare the add and edit pages with dictionary lists, or to list
 * records in one of two paging styles. formToDao and daoToForm convert between the form and a
 * Partner_AP that carries a nested Partner_Base, and every write branch goes through formToDao.
 * The three managers arrive through setters and are used only inside execute's try block. Any
 * exception there, including one from an unset manager, sends the request to the "error" forward
 * with the exception message as the error key.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.ap;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.ap.IPartnerAPManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AP;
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

public class PartnerAPAction extends Action {

	private IPartnerAPManager partnerAPManager; 
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	

	
	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IPartnerAPManager getPartnerAPManager() {
		return partnerAPManager;
	}

	public void setPartnerAPManager(IPartnerAPManager partnerAPManager) {
		this.partnerAPManager = partnerAPManager;
	}
	/**
	 * Chooses a forward name in strForward and returns it at the end. An action that matches no
	 * branch leaves strForward as the empty string it starts with.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
	{
		// getSession(true) creates a session if none exists. A session without a LoginOperator
		// returns "reMLogin" before the form is touched.
		User_SYSUser user = (User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
		if (user == null) return actionMapping.findForward("reMLogin");
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			PartnerAPActionForm apForm = (PartnerAPActionForm) actionForm ;
			// "returnlist" clears the form and then runs as "list". A list page reached after an
			// add, update or delete therefore starts with no filters.
			if( action.equalsIgnoreCase("returnlist") ){
				apForm.initValue();
				action = "list";
			}
			// Runs before every branch, so formToDao always stamps the AP type on the
			// Partner_Base, whatever TYPEID the request submitted.
			apForm.setTYPEID(Constant.PARTNER_TYPE_APID);
			//增加
			if( action.equalsIgnoreCase("insert") ){
				strForward="returnlist";
				partnerAPManager.add(formToDao(apForm));
				// The log entry is written only after add returns. If add throws, the catch block
				// skips the log and goes to "error".
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP增加", 1, "");
			}
			//修改
			else if( action.equalsIgnoreCase("update") ){
				strForward="returnlist";
				partnerAPManager.update(formToDao(apForm));
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP修改", 1, "");
			}
			//删除
			else if( action.equalsIgnoreCase("delete") ){ 
				strForward = "returnlist";
				// Ids arrive as one ";"-joined string. For example, "12;15;" splits to
				// ["12","15"], because split drops trailing empty strings. A missing id parameter
				// gives null here, which fails in split and ends at the "error" forward.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				partnerAPManager.delete(deleteArray);
				this.logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP删除", 1, "");
			}
			//到增加界面
			else if (action.equalsIgnoreCase("insertready")) {
				// Loads ten dictionary lists in one call, keyed by their code strings.
				strForward="new";
				//getMultiDDList方法传入 多个dd。typecode ,返回map
				Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL"
							,"PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","COMP_ISO"});
				
				//遍历传到request中
				Iterator iter = map.keySet().iterator();
		 		// Puts each list in the request under its own code, so the page reads, for
		 		// example, the PART_STATUS list as attribute "PART_STATUS".
		 		while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				} 	
	        }
			
			else if (action.equalsIgnoreCase("updateready")) {
				strForward="update";
				Partner_AP ap = new Partner_AP();
				long PARTNERID = 0; 
				// A missing or non-numeric ID parameter throws NumberFormatException here, which
				// routes to "error".
				PARTNERID = Long.parseLong(request.getParameter("ID"));
				ap.setPARTNERID(PARTNERID);
				// The manager returns the loaded record, replacing the lookup object that held
				// only the id.
				ap=partnerAPManager.getBase(ap);
				daoToForm(ap,apForm);
				
				//getMultiDDList方法传入 多个dd。typecode ,返回map
				Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE","COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE","PART_STATUS","PART_LEVEL"
							,"PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","COMP_ISO"});
				
				//遍历传到request中
				Iterator iter = map.keySet().iterator();
		 		while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
		 		// The city and county lists depend on the province and city ids that daoToForm
		 		// just copied into the form, so these lines must follow it.
		 		request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY",String.valueOf(apForm.getPROVINCEID())) );
		 		request.setAttribute("COMMON_COUNTY",ddManager.getDDList("COMMON_COUNTY",String.valueOf(apForm.getCITYID())) );
				
			}
			
			else if( action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX") ){
				System.out.print(apForm.getAction());
				// The list pages need only four dictionaries, not the ten the edit pages load.
				Map map = ddManager.getMultiDDList( new String[] {"COMMON_PROVINCE","COMP_TYPECODE","PART_STATUS","CUST_SOURCE"} );
		 		Iterator iter = map.keySet().iterator();
		 		while(iter.hasNext()){
	 				String key = (String)iter.next();
	 				request.setAttribute(key, map.get(key));
	 			}
	 
	 			// A province id of 0 means none is chosen, so an empty list is set in place of a
	 			// lookup. The page always gets a non-null list. The county list below follows the
	 			// same rule with the city id.
	 			if(!(apForm.getPROVINCEID() == 0)){
	 				request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY",String.valueOf(apForm.getPROVINCEID())) );
	 			}
	 			else{
	 				request.setAttribute("COMMON_CITY",new ArrayList() );
	 			}
	 			if(!(apForm.getCITYID() == 0)){
	 				request.setAttribute("COMMON_COUNTY",ddManager.getDDList("COMMON_COUNTY",String.valueOf(apForm.getCITYID())) );
	 			}
	 			else{
	 				request.setAttribute("COMMON_COUNTY",new ArrayList() );
	 			}
				
				
				// A request without pager.offset queries all matching records and caches them in
				// the session as "APList". Paging requests reuse that cached list without querying
				// again, so changed filters apply only on the next request without an offset. If
				// the session no longer holds "APList", list is null and size() throws, which
				// leads to "error".
				if ( action.equalsIgnoreCase("list") ) {
						strForward="list";
						List list ;
						int totalCount;
						String pageOffset = request.getParameter("pager.offset");
						if (pageOffset == null ){
							list = partnerAPManager.getAll(formToDao(apForm));							
						}
						else{
							 list = (List) request.getSession().getAttribute("APList");
						}
						totalCount = list.size();
						// Here the total goes in the request; the listEX branch keeps it in the
						// session instead.
						request.setAttribute("toalCount", String.valueOf(totalCount));
						request.getSession().setAttribute("APList", list);
						request.setAttribute("APList", list);
						// Returns the same forward that the final return would give.
						return actionMapping.findForward(strForward);
				} 
				
				else if (action.equalsIgnoreCase("listEX")) {
						strForward="listEX";
						int totalCount ,nPageSize=Constant.MAX_PAGE_ITEMS,nPageOffset;
						List list;
						String pageOffset = request.getParameter("pager.offset");
						// The first page fetches at offset 0 and counts all matches once, keeping
						// the count in the session for later pages. A later request with
						// pager.offset "20" fetches nPageSize items from offset 20 without
						// recounting. A non-numeric offset throws in parseInt and goes to "error".
						if (pageOffset == null ){
							list = partnerAPManager.getAll(formToDao(apForm), nPageSize , 0);
							totalCount = partnerAPManager.getAllCount(formToDao(apForm));
							request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
						}
						else{
							nPageOffset = Integer.parseInt(pageOffset);
							list = partnerAPManager.getAll(formToDao(apForm), nPageSize , nPageOffset);
						}
						request.setAttribute("APList", list);
				}
				
			}
			
		}
		
		catch (Exception ex) {
			// The exception message becomes the message-resource key for the error shown on the
			// "error" page.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo",new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");

		}

		return actionMapping.findForward(strForward);

	}
	
	
	//从数据库取得数据到表单
	public void daoToForm(Partner_AP ap, PartnerAPActionForm apForm) {
		apForm.setPARTNERID(ap.getPARTNERID());
		apForm.setAPCODE(ap.getAPCODE());
		apForm.setAPNAME(ap.getAPNAME());
		apForm.setENGNAME(ap.getENGNAME());
		apForm.setREGCODE(ap.getREGCODE());
		apForm.setREGADDRESS(ap.getREGADDRESS());
		apForm.setREGFUND(ap.getREGFUND());
		apForm.setAPDESC(ap.getAPDESC());
		apForm.setADDRESS(ap.getADDRESS());	
		apForm.setBRAND(ap.getBRAND());
		apForm.setBUS(ap.getBUS());
		apForm.setCOMPDESC(ap.getCOMPDESC());
		apForm.setCOMPPIC(ap.getCOMPPIC());
		apForm.setCOMPLEVEL(ap.getCOMPLEVEL());
		apForm.setEMAIL(ap.getEMAIL());
		apForm.setFARESCOPE(ap.getFARESCOPE());
		apForm.setFAX(ap.getFAX());
		apForm.setFOUNDDATE(Util.formatDate(ap.getFOUNDDATE(),0));
		apForm.setINCOME(ap.getINCOME());
		apForm.setISOID(ap.getISOID());
		apForm.setMANAGER(ap.getMANAGER());
		apForm.setMOBILE(ap.getMOBILE());
		apForm.setOICQ(ap.getOICQ());
		apForm.setOPSCOPE(ap.getOPSCOPE());
		apForm.setPHONE(ap.getPHONE());
		apForm.setPOSTCODE(ap.getPOSTCODE());
		apForm.setREMARK(ap.getREMARK());
		apForm.setTRAFFICINFO(ap.getTRAFFICINFO());
		apForm.setWEBURL(ap.getWEBURL());
		
		// The base record's REMARK goes to REMARK_Z, keeping it apart from the AP's own REMARK set
		// above.
		apForm.setID(ap.getPartnerBase().getID());
		apForm.setTYPEID(ap.getPartnerBase().getTYPEID());
		apForm.setPARTCODE(ap.getPartnerBase().getPARTCODE());
		apForm.setPARTENGNAME(ap.getPartnerBase().getPARTENGNAME());
		apForm.setPARTNAME(ap.getPartnerBase().getPARTNAME());
		apForm.setAREACODE(ap.getPartnerBase().getAREACODE());
		apForm.setPROVINCEID(ap.getPartnerBase().getPROVINCEID());
		apForm.setCITYID(ap.getPartnerBase().getCITYID());
		apForm.setCOUNTYID(ap.getPartnerBase().getCOUNTYID());
		apForm.setSOURCEID(ap.getPartnerBase().getSOURCEID());
		apForm.setTYPECODE(ap.getPartnerBase().getTYPECODE());
		apForm.setSTARTDATE(Util.formatDate(ap.getPartnerBase().getSTARTDATE(),0));
		apForm.setENDDATE(Util.formatDate(ap.getPartnerBase().getENDDATE(),0));
		apForm.setLEVELID(ap.getPartnerBase().getLEVELID());
		apForm.setCREDITLEVEL(ap.getPartnerBase().getCREDITLEVEL());
		apForm.setSERVICEGRADE(ap.getPartnerBase().getSERVICEGRADE());
		apForm.setSTATUSID(ap.getPartnerBase().getSTATUSID());
		apForm.setREMARK_Z(ap.getPartnerBase().getREMARK());
		apForm.setTYPECODENAME(ap.getPartnerBase().getTYPECODENAME());
		apForm.setPROVINCENAME(ap.getPartnerBase().getPROVINCENAME());
		apForm.setCITYNAME(ap.getPartnerBase().getCITYNAME());
		apForm.setAREACODENAME(ap.getPartnerBase().getAREACODENAME());
		apForm.setSOURCENAME(ap.getPartnerBase().getSOURCENAME());
		apForm.setSTATUSNAME(ap.getPartnerBase().getSTATUSNAME());
		// These two names come from the AP object itself, not from its base.
		apForm.setCOMPLEVELNAME(ap.getCOMPLEVELNAME());
		apForm.setISONAME(ap.getISONAME());
		
		apForm.setCOUNTRYID(ap.getPartnerBase().getCOUNTRYID());
		apForm.setCOUNTRYNAME(ap.getPartnerBase().getCOUNTRYNAME());
		apForm.setDISTRICTID(ap.getPartnerBase().getDISTRICTID());
		apForm.setDISTRICTNAME(ap.getPartnerBase().getDISTRICTNAME());
	}
	
	
	//从表单中取得数据生成Partner_AP对象
	public Partner_AP formToDao(PartnerAPActionForm apForm){
			// Builds a new Partner_AP on each call; listEX calls it twice and gets two separate
			// objects.
			Partner_AP ap = new Partner_AP();
			ap.setPARTNERID(apForm.getPARTNERID());
			// APCODE, APNAME and ENGNAME are taken from the form's PARTCODE, PARTNAME and
			// PARTENGNAME. The form's own APCODE and APNAME values never reach the record written
			// here.
			ap.setAPCODE(apForm.getPARTCODE());
			ap.setAPNAME(apForm.getPARTNAME());
			ap.setENGNAME(apForm.getPARTENGNAME());
			ap.setREGCODE(apForm.getREGCODE());
			ap.setREGADDRESS(apForm.getREGADDRESS());
			ap.setREGFUND(apForm.getREGFUND());
			ap.setAPDESC(apForm.getAPDESC());
			ap.setADDRESS(apForm.getADDRESS());	
			ap.setBRAND(apForm.getBRAND());
			ap.setBUS(apForm.getBUS());
			ap.setCOMPDESC(apForm.getCOMPDESC());
			ap.setCOMPPIC(apForm.getCOMPPIC());
			ap.setCOMPLEVEL(apForm.getCOMPLEVEL());
			ap.setEMAIL(apForm.getEMAIL());
			ap.setFARESCOPE(apForm.getFARESCOPE());
			ap.setFAX(apForm.getFAX());
			// Date strings are parsed back with Util.StringToDate, the counterpart of the
			// formatting in daoToForm.
			ap.setFOUNDDATE(Util.StringToDate(apForm.getFOUNDDATE()));
			ap.setINCOME(apForm.getINCOME());
			ap.setISOID(apForm.getISOID());
			ap.setMANAGER(apForm.getMANAGER());
			ap.setMOBILE(apForm.getMOBILE());
			ap.setOICQ(apForm.getOICQ());
			ap.setOPSCOPE(apForm.getOPSCOPE());
			ap.setPHONE(apForm.getPHONE());
			ap.setPOSTCODE(apForm.getPOSTCODE());
			ap.setREMARK(apForm.getREMARK());
			ap.setTRAFFICINFO(apForm.getTRAFFICINFO());
			ap.setWEBURL(apForm.getWEBURL());
			
			Partner_Base base = new Partner_Base();
			//ap.partnerBase表的字段
			base.setID(apForm.getPARTNERID());
			base.setTYPEID(apForm.getTYPEID());
			base.setPARTCODE(apForm.getPARTCODE());
			base.setPARTNAME(apForm.getPARTNAME());
			base.setPARTENGNAME(apForm.getPARTENGNAME());
			base.setAREACODE(apForm.getAREACODE());
			base.setPROVINCEID(apForm.getPROVINCEID());
			base.setCITYID(apForm.getCITYID());
			base.setCOUNTYID(apForm.getCOUNTYID());
			base.setSOURCEID(apForm.getSOURCEID());
			base.setTYPECODE(apForm.getTYPECODE());
			base.setSTARTDATE(Util.StringToDate(apForm.getSTARTDATE()));
			base.setENDDATE(Util.StringToDate(apForm.getENDDATE()));
			base.setLEVELID(apForm.getLEVELID());
			base.setCREDITLEVEL(apForm.getCREDITLEVEL());
			base.setSERVICEGRADE(apForm.getSERVICEGRADE());
			base.setSTATUSID(apForm.getSTATUSID());
			base.setREMARK(apForm.getREMARK_Z());
			base.setTYPECODENAME(apForm.getTYPECODENAME());
			base.setPROVINCENAME(apForm.getPROVINCENAME());
			base.setCITYNAME(apForm.getCITYNAME());
			base.setAREACODENAME(apForm.getAREACODENAME());
			base.setSOURCENAME(apForm.getSOURCENAME());
			base.setSTATUSNAME(apForm.getSTATUSNAME());
			base.setCOUNTRYID(apForm.getCOUNTRYID());
			base.setCOUNTRYNAME(apForm.getCOUNTRYNAME());
			base.setDISTRICTID(apForm.getDISTRICTID());
			base.setDISTRICTNAME(apForm.getDISTRICTNAME());
			
			ap.setCOMPLEVELNAME(apForm.getCOMPLEVELNAME());
			ap.setISONAME(apForm.getISONAME());
			// The base is attached last, after all its fields are set, so the returned object is
			// complete.
			ap.setPartnerBase(base);
			return ap;	
	}


	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	

}
