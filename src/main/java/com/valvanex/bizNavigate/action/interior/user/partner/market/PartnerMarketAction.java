/*
 * Handles the partner screens of one Struts action, choosing its work by the "action" request
 * parameter after checking that a "LoginOperator" user is in the session. The insert, update and
 * delete branches turn the form into a Partner_Market through formToDao, pass it to the partner
 * manager, log the operation and forward to "returnlist". The insertready and updateready branches
 * load dictionary lists into request attributes, and updateready also fills the form through
 * daoToForm. The list and listEX branches query records; list caches the full result in the
 * session under "MarketList" for later pages, while listEX fetches one page at a time.
 */
package com.valvanex.bizNavigate.action.interior.user.partner.market;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.market.IPartnerMarketManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Market;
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
 * The three managers are set through setters and must be in place before execute runs, since every
 * branch but the login check uses at least one of them.
 */
public class PartnerMarketAction extends Action {
	private IPartnerMarketManager partnerMarketManager;
	/**
	 * Supplies dictionary lists by name, and each list is stored as a request attribute under that
	 * same name, for example "COMMON_PROVINCE".
	 */
	private IDDManager ddManager;
	/**
	 * Records one operation entry after each successful insert, update or delete.
	 */
	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
	public IPartnerMarketManager getPartnerMarketManager() {
		return partnerMarketManager;
	}

	public void setPartnerMarketManager(IPartnerMarketManager partnerMarketManager) {
		this.partnerMarketManager = partnerMarketManager;
	}

	/**
	 * Any exception thrown inside the try block is logged and turned into an ActionError under
	 * "errorInfo", and the "error" forward is returned in place of the normal one.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		// getSession(true) creates a session when none exists, so a first visit reaches the null
		// check and is sent to "reMLogin" instead of failing.
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		if (user == null)
			return actionMapping.findForward("reMLogin");

		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();


		// Stays empty when the action matches no branch, and that empty name is then passed to
		// findForward.
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try
		{

			PartnerMarketActionForm marketForm = (PartnerMarketActionForm) actionForm;
			// "returnlist" clears the form with initValue and is then handled exactly as "list",
			// so the list shown after a write starts from an empty filter.
			if (action.equalsIgnoreCase("returnlist"))
			{
				marketForm.initValue();
				action = "list";
			}
			// TYPEID is overwritten before every branch, so formToDao always writes this type into
			// the partner base whatever value was submitted.
			marketForm.setTYPEID(Constant.PARTNER_TYPE_MARKETID);
			if (action.equalsIgnoreCase("insert"))
			{ // 插入专业市场
				strForward = "returnlist";
				partnerMarketManager.add(formToDao(marketForm));
				// The three write branches log the same user, type, timestamp and codes and differ
				// only in the operation text.
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1113,"专业市场增加",1,"");
			} else if (action.equalsIgnoreCase("update"))
			{ // 更新专业市场
				strForward = "returnlist";
				partnerMarketManager.update(formToDao(marketForm));
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1113,"专业市场修改",1,"");
			} else if (action.equalsIgnoreCase("delete"))
			{ // 删除专业市场
				strForward = "returnlist";
				// The id parameter holds several ids separated by semicolons, so "12;15;" splits
				// into "12" and "15", since split drops trailing empty strings. A missing
				// parameter makes split throw, and the exception leads to the "error" forward.
				String id = request.getParameter("id");
				String deleteArray[] = id.split(";");
				partnerMarketManager.delete(deleteArray);
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1113,"专业市场删除",1,"");
			} else if (action.equalsIgnoreCase("insertready"))
			{ // 新增专业市场
				strForward = "new";
				// Ten dictionary lists are loaded, each under its own name, for the drop-downs of
				// the new-record page.
				Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "COMMON_AREACODE","CUST_SOURCE","COMP_TYPECODE", "PART_STATUS",
						"PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","MARKET_RECOMMEND" });
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
			} else if (action.equalsIgnoreCase("updateready"))
			{ // 更新专业市场
				strForward = "update";
				Partner_Market market = new Partner_Market();
				long PARTNERID = 0;
				// A missing or non-numeric ID makes parseLong throw, which ends in the "error"
				// forward.
				PARTNERID = Long.parseLong(request.getParameter("ID"));
				market.setPARTNERID(PARTNERID);
				// The probe object carries only PARTNERID and is replaced by the record getBase
				// returns.
				market = partnerMarketManager.getBase(market);
				daoToForm(market, marketForm);
				Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "COMMON_AREACODE", "CUST_SOURCE", "COMP_TYPECODE", "PART_STATUS",
															"PART_LEVEL","PART_CREDITLEVEL","PART_SERVICEGRADE","COMP_COMPLEVEL","MARKET_RECOMMEND"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				// The city and county lists depend on PROVINCEID and CITYID, which daoToForm has
				// just copied in, so these calls must come after it.
				request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY", String.valueOf(marketForm.getPROVINCEID())));
				request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY",String.valueOf(marketForm.getCITYID())));			
								
			} else if (action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX"))
			{ // 查询专业市场
				Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "COMMON_AREACODE", "COMP_TYPECODE", "PART_STATUS","CUST_SOURCE"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				// A zero id means nothing is chosen, and an empty list is stored so the page
				// always finds both attributes.
				if(marketForm.getPROVINCEID()!=0)
				   request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY", String.valueOf(marketForm.getPROVINCEID())));	
				else
					request.setAttribute("COMMON_CITY",new ArrayList<>());	
				
				if(marketForm.getCITYID()!=0)
				          request.setAttribute("COMMON_COUNTY",ddManager.getDDList("COMMON_COUNTY", String.valueOf(marketForm.getCITYID())));
				else
					request.setAttribute("COMMON_COUNTY",new ArrayList<>());	
				
				
				if (action.equalsIgnoreCase("list")) {					
						strForward = "list";					
						// With no pager.offset the full query runs and its result is cached in the
						// session; any request with an offset reuses that cached list, so changed
						// filters apply only when the offset is absent. A lost session list leaves
						// list null, and size() then throws.
						String pageOffset = request.getParameter("pager.offset");
						List list;
						if (pageOffset == null){
							list = partnerMarketManager.getAll(formToDao(marketForm));
						}else{
							list = (List)request.getSession().getAttribute("MarketList");
						}
						int totalCount = list.size();			
						request.setAttribute("toalCount", String.valueOf(totalCount));
						request.getSession().setAttribute("MarketList", list);
						request.setAttribute("APList", list);
						// Returns here directly, which gives the same forward as the return after
						// the catch block.
						return actionMapping.findForward(strForward);										
				 } else  if (action.equalsIgnoreCase("listEX")) {
					// listEX asks the manager for one page of nPageSize rows at a time and counts
					// the total only on the first request, keeping that count in the session for
					// the later pages.
					strForward = "listEX";
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					if (pageOffset == null){
						list = partnerMarketManager.getAll(formToDao(marketForm),nPageSize, 0);
						totalCount = partnerMarketManager.getAllCount(formToDao(marketForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}else{
						// A non-numeric offset throws NumberFormatException and ends in the
						// "error" forward.
						int nPageOffset = Integer.parseInt(pageOffset);
						list = partnerMarketManager.getAll(formToDao(marketForm),nPageSize, nPageOffset);
					}
					request.setAttribute("MarketList", list);
				}
			}

		} catch (Exception ex)
		{
			// The action name goes into the servlet log so the failing branch can be identified,
			// and Util.getErrorMsg maps the exception to a message key.
			getServlet().log("PartnerMarketAction action=" + action, ex);
			String errorKey = Util.getErrorMsg(ex);
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Copies a stored record and its partner base into the form for editing; getPartnerBase() is
	 * used without a null check, so a record without a base throws here.
	 */
	public void daoToForm(Partner_Market market, PartnerMarketActionForm marketForm) {

		marketForm.setPARTNERID(market.getPARTNERID());
		marketForm.setMARKETCODE(market.getMARKETCODE());
		marketForm.setMARKETNAME(market.getMARKETNAME());
		marketForm.setENGNAME(market.getENGNAME());
		marketForm.setPOSTCODE(market.getPOSTCODE());
		
		// This value is overwritten at 226 by the partner base's TYPECODE, so the base value is
		// the one the form ends with.
		marketForm.setTYPECODE(market.getTYPECODE());
		marketForm.setMARKETLEVEL(market.getMARKETLEVEL());
		marketForm.setREGFINANCE(market.getREGFINANCE());
		marketForm.setADDRESS(market.getADDRESS());

		marketForm.setEMAIL(market.getEMAIL());
		marketForm.setFAX(market.getFAX());
		// Stored dates become strings through Util.formatDate, and formToDao reads them back with
		// Util.StringToDate.
		marketForm.setFOUNDDATE(Util.formatDate(market.getFOUNDDATE(), 0));
		marketForm.setMANAGER(market.getMANAGER());
		marketForm.setOFFICETEL(market.getOFFICETEL());
		marketForm.setMOBILE(market.getMOBILE());
		marketForm.setREMARK(market.getREMARK());
		marketForm.setWEBURL(market.getWEBURL());
		
		marketForm.setTRADETYPEID(market.getTRADETYPEID());
		marketForm.setREGDATE(Util.formatDate(market.getREGDATE(), 0));
		marketForm.setMODIFYDATE(Util.formatDate(market.getMODIFYDATE(), 0));
		marketForm.setOPERATOR(market.getOPERATOR());
		marketForm.setMARKETINFO(market.getMARKETINFO());
		marketForm.setMARKETMAP(market.getMARKETMAP());
		marketForm.setMAINTRADE(market.getMAINTRADE());
		marketForm.setMAINPRODUCT(market.getMAINPRODUCT());
		marketForm.setSUBMARKETCNT(market.getSUBMARKETCNT());
		marketForm.setRECOMMENDFLAG(market.getRECOMMENDFLAG());
		// REMARK was already set from the same getter above; the base remark goes to REMARK_Z
		// instead.
		marketForm.setREMARK(market.getREMARK());
		
		marketForm.setID(market.getPartnerBase().getID());
		marketForm.setTYPEID(market.getPartnerBase().getTYPEID());
		marketForm.setPARTCODE(market.getPartnerBase().getPARTCODE());
		marketForm.setPARTENGNAME(market.getPartnerBase().getPARTENGNAME());
		marketForm.setPARTNAME(market.getPartnerBase().getPARTNAME());
		marketForm.setAREACODE(market.getPartnerBase().getAREACODE());
		marketForm.setPROVINCEID(market.getPartnerBase().getPROVINCEID());
		marketForm.setCITYID(market.getPartnerBase().getCITYID());
		marketForm.setCOUNTYID(market.getPartnerBase().getCOUNTYID());
		marketForm.setSOURCEID(market.getPartnerBase().getSOURCEID());
		marketForm.setTYPECODE(market.getPartnerBase().getTYPECODE());
		marketForm.setSTARTDATE(Util.formatDate(market.getPartnerBase().getSTARTDATE(), 0));
		marketForm.setENDDATE(Util.formatDate(market.getPartnerBase().getENDDATE(),0 ));
		marketForm.setLEVELID(market.getPartnerBase().getLEVELID());
		marketForm.setCREDITLEVEL(market.getPartnerBase().getCREDITLEVEL());
		marketForm.setSERVICEGRADE(market.getPartnerBase().getSERVICEGRADE());
		marketForm.setSTATUSID(market.getPartnerBase().getSTATUSID());
		marketForm.setREMARK_Z(market.getPartnerBase().getREMARK());		
		
		// Display names are copied as well, so formToDao can send them back unchanged.
		marketForm.setTYPECODENAME(market.getPartnerBase().getTYPECODENAME());
		marketForm.setPROVINCENAME(market.getPartnerBase().getPROVINCENAME());
		marketForm.setCITYNAME(market.getPartnerBase().getCITYNAME());
		marketForm.setAREACODENAME(market.getPartnerBase().getAREACODENAME());
		marketForm.setSOURCENAME(market.getPartnerBase().getSOURCENAME());
		marketForm.setSTATUSNAME(market.getPartnerBase().getSTATUSNAME());
		marketForm.setTRADETYPENAME(market.getTRADETYPENAME());
		marketForm.setMARKETLEVELNAME(market.getMARKETLEVELNAME());
		marketForm.setRECOMMENDFLAGNAME(market.getRECOMMENDFLAGNAME());
		
		marketForm.setCOUNTRYID(market.getPartnerBase().getCOUNTRYID());
		marketForm.setCOUNTRYNAME(market.getPartnerBase().getCOUNTRYNAME());
		marketForm.setDISTRICTID(market.getPartnerBase().getDISTRICTID());
		marketForm.setDISTRICTNAME(market.getPartnerBase().getDISTRICTNAME());
		
	}

	/**
	 * Builds a new record on each call, so listEX's first request creates two separate objects for
	 * the query and the count.
	 */
	public Partner_Market formToDao(PartnerMarketActionForm marketForm) {
		Partner_Market market = new Partner_Market();

		market.setPARTNERID(marketForm.getPARTNERID());
		// The market code and names come from the form's PART* fields, so the record and its base
		// always share one code and name.
		market.setMARKETCODE(marketForm.getPARTCODE());
		market.setMARKETNAME(marketForm.getPARTNAME());
		market.setENGNAME(marketForm.getPARTENGNAME());
		
		market.setTYPECODE(marketForm.getTYPECODE());
		market.setMARKETLEVEL(marketForm.getMARKETLEVEL());
		market.setREGFINANCE(marketForm.getREGFINANCE());
		
		market.setADDRESS(marketForm.getADDRESS());
        market.setEMAIL(marketForm.getEMAIL());
		market.setOFFICETEL(marketForm.getOFFICETEL());
		market.setFAX(marketForm.getFAX());
		market.setFOUNDDATE(Util.StringToDate(marketForm.getFOUNDDATE()));
		   
		market.setMANAGER(marketForm.getMANAGER());
		market.setMOBILE(marketForm.getMOBILE());
		market.setPOSTCODE(marketForm.getPOSTCODE());
		market.setWEBURL(marketForm.getWEBURL());
		
		market.setTRADETYPEID(marketForm.getTRADETYPEID());
		market.setREGDATE(Util.StringToDate(marketForm.getREGDATE()));
		market.setMODIFYDATE(Util.StringToDate(marketForm.getMODIFYDATE()));
		market.setOPERATOR(marketForm.getOPERATOR());
		// ORDERBY is set only in this direction and daoToForm never fills it, so it carries the
		// form's value into queries.
		market.setORDERBY(marketForm.getORDERBY());
		
		market.setMARKETINFO(marketForm.getMARKETINFO());
		market.setMARKETMAP(marketForm.getMARKETMAP());
		market.setMAINTRADE(marketForm.getMAINTRADE());
		market.setMAINPRODUCT(marketForm.getMAINPRODUCT());
		
		market.setSUBMARKETCNT(marketForm.getSUBMARKETCNT());
		market.setRECOMMENDFLAG(marketForm.getRECOMMENDFLAG());
		
		market.setREMARK(marketForm.getREMARK());
		
		
		// The base id is taken from PARTNERID, tying the base to the same partner as the record.
		Partner_Base base = new Partner_Base();
		base.setID(marketForm.getPARTNERID());
		base.setTYPEID(marketForm.getTYPEID());
		base.setPARTCODE(marketForm.getPARTCODE());
		base.setPARTNAME(marketForm.getPARTNAME());
		base.setPARTENGNAME(marketForm.getPARTENGNAME());
		base.setAREACODE(marketForm.getAREACODE());
		base.setPROVINCEID(marketForm.getPROVINCEID());
		base.setCITYID(marketForm.getCITYID());
		base.setCOUNTYID(marketForm.getCOUNTYID());
		base.setSOURCEID(marketForm.getSOURCEID());
		base.setTYPECODE(marketForm.getTYPECODE());
		base.setSTARTDATE(Util.StringToDate(marketForm.getSTARTDATE()));
		base.setENDDATE(Util.StringToDate(marketForm.getENDDATE()));
		base.setLEVELID(marketForm.getLEVELID());
		base.setCREDITLEVEL(marketForm.getCREDITLEVEL());
		base.setSERVICEGRADE(marketForm.getSERVICEGRADE());
		base.setSTATUSID(marketForm.getSTATUSID());
		// REMARK_Z feeds the base remark, mirroring daoToForm, while REMARK stays on the record
		// itself.
		base.setREMARK(marketForm.getREMARK_Z());		
		
		base.setTYPECODENAME(marketForm.getTYPECODENAME());
		base.setPROVINCENAME(marketForm.getPROVINCENAME());
		base.setCITYNAME(marketForm.getCITYNAME());
		base.setAREACODENAME(marketForm.getAREACODENAME());
		base.setSOURCENAME(marketForm.getSOURCENAME());
		base.setSTATUSNAME(marketForm.getSTATUSNAME());
		
		base.setCOUNTRYID(marketForm.getCOUNTRYID());
		base.setCOUNTRYNAME(marketForm.getCOUNTRYNAME());
		base.setDISTRICTID(marketForm.getDISTRICTID());
		base.setDISTRICTNAME(marketForm.getDISTRICTNAME());

		market.setTRADETYPENAME(marketForm.getTRADETYPENAME());
		market.setRECOMMENDFLAGNAME(marketForm.getRECOMMENDFLAGNAME());
		market.setMARKETLEVELNAME(marketForm.getMARKETLEVELNAME());
		// The base is attached last, after all its fields are filled, and the manager receives
		// both objects as one record.
		market.setPartnerBase(base);
		
		
		return market;
	}

	/**
	 * Exposed as a bean property so the dictionary manager can be injected like the other two
	 * managers.
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

}
