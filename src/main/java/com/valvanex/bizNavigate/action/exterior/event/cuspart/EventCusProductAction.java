/*
 * Handles a partner user's requests on customer-product event records, choosing the work by the
 * "action" request parameter: insert, delete, show the add page, or list. Without a "LoginPartner"
 * session attribute it forwards to "rePartLogin". Inserts pass the form through formToDao to build
 * a View_Event_CusProduct with an attached Cust_Base and hand it to the customer-product manager;
 * inserts and deletes each end with a call to the log manager. Both list modes first copy
 * dictionary lists from the DD manager into request attributes. "list" returns the whole result
 * and caches it in the session, while "listEX" fetches one page at a time. Any exception leads to
 * the "error" forward. The three managers are injected through setters and are used without null
 * checks, so they must be set before execute runs.
 */
package com.valvanex.bizNavigate.action.exterior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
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

public class EventCusProductAction extends Action{
	/**
	 * Runs the record queries, inserts and deletes. Both formToDao results and raw id arrays are
	 * passed to it.
	 */
	private IEventCusProductManager eventCusProductManager;
	/**
	 * Supplies the dictionary lists that both list modes copy into request scope.
	 */
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	
	
	
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response) {
		
		// getSession(true) creates a session if there is none, so a null here only means no
		// partner has logged in.
		Partner_PartUser user = (Partner_PartUser) request.getSession(true).getAttribute("LoginPartner");
		if (user == null) {
			return actionMapping.findForward("rePartLogin");
		}
		long userID = user.getID();
		int userType = user.getUSERTYPEID();
		String strForward = "";
		
		String action = Util.filter(request.getParameter("action"));
		
		try {
			EventCusProductActionForm cusProductForm = (EventCusProductActionForm)actionForm;
			
			// "returnlist" clears the form and then runs as "list". The query therefore uses a
			// blank filter, with every id set to 0 and every string set to "".
			if (action.equalsIgnoreCase("returnlist")){
				//向页面传值时,清空VALUE对象
				cusProductForm.initValue();
				action="list";
			}
			
			if (action.equalsIgnoreCase("insert")) {// 装入产品信息
				// After a write, the "returnlist" forward is used instead of a page that shows the
				// result directly.
				strForward = "returnlist";
				eventCusProductManager.add(formToDao(cusProductForm));
				//日志
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP增加", 1, "");
			} else if (action.equalsIgnoreCase("delete")) { // 删除产品信息
				strForward = "returnlist";
				String id = request.getParameter("id");
				String cusTypeId = request.getParameter("CUSPDTTYPEID");
				// The ids arrive as one semicolon-separated string, for example "12;15;20" becomes
				// {"12","15","20"}. A missing id, or a CUSPDTTYPEID that is missing or not
				// numeric, throws and ends in the catch block.
				String[] deleteArray = id.split(";");
				
				eventCusProductManager.delete(deleteArray, Integer.parseInt(cusTypeId));
				//日志
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP删除", 1, "");
			} else if (action.equalsIgnoreCase("insertready")) { // 增加产品信息
				strForward = "new";
			} else if (action.equalsIgnoreCase("list") // 产品信息列表
					|| action.equalsIgnoreCase("listEX")) { // 产品信息列表
				
				// Each entry of the returned map is copied to a request attribute under its own
				// key, for the list page to read.
				Map map = ddManager.getMultiDDList(new String[]{"CUST_TYPE", "CUST_PROPERTY", "CUST_STATUS"});
				Iterator iter = map.keySet().iterator();
				while(iter.hasNext()){
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				
				if (action.equalsIgnoreCase("list")) {// 产品信息列表
					strForward = "list";
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					// With no pager.offset the request is a new search, so the list is queried
					// again. With an offset the list cached by an earlier request is reused.
					if (pageOffset == null) {
						list = eventCusProductManager.getAll(formToDao(cusProductForm));
					}else {
						list = (List)request.getSession().getAttribute("EventCusProductList");
					}
					// If the session no longer holds the list, for example because it expired, the
					// list is queried again instead of failing.
					if (list == null) {
						list = eventCusProductManager.getAll(formToDao(cusProductForm));
					}
					
					int totalCount = list.size();
					// The count attribute is named "toalCount" as spelled here, and the page must
					// read that exact name. This branch passes the whole list on and does no
					// slicing by offset.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("EventCusProductList", list);
					request.setAttribute("EventCusProductList", list);
					return actionMapping.findForward(strForward);
					
				} else if (action.equalsIgnoreCase("listEX")) { // 产品信息列表
					strForward = "listEX";
					
					int totalCount = 0;
					// "listEX" pages in the query instead of in memory. Each page holds up to
					// Constant.MAX_PAGE_ITEMS rows, starting at the given offset.
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					
					if (pageOffset == null) {
						list = eventCusProductManager
								.getAll(formToDao(cusProductForm), nPageSize, 0);
						// The total is counted only on the first request and kept in the session,
						// not the request. Later pages (offset "20", for example) reuse it and
						// never count again.
						totalCount = eventCusProductManager.getAllCount(formToDao(cusProductForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}else {
						// An offset that is not numeric throws NumberFormatException, which leads
						// to the "error" forward.
						int nPageOffset = Integer.parseInt(pageOffset);
						list = eventCusProductManager.getAll(formToDao(cusProductForm), nPageSize, nPageOffset);
					}
						
					request.setAttribute("EventCusProductList", list);
				}
			}
		
		} catch (Exception ex) {
			// The exception message is used as the message-resource key of the ActionError.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		
		// insert, delete, insertready and listEX reach this line. An action that matches no branch
		// leaves strForward as "".
		return actionMapping.findForward(strForward);
	}
	
	/**
	 * Copies a view record into the form for display, formatting each date with Util.formatDate
	 * style 0. The customer fields come from getCustBase(), so the view must carry a Cust_Base.
	 * Nothing in this class calls it.
	 */
	public void daoToForm(View_Event_CusProduct cusProduct, EventCusProductActionForm cusProductForm){
		cusProductForm.setID(cusProduct.getID());
		cusProductForm.setCUSID(cusProduct.getCUSID());
		cusProductForm.setPRODUCTID(cusProduct.getPRODUCTID());
		cusProductForm.setSTARTDATE(Util.formatDate(cusProduct.getSTARTDATE(),0));
		cusProductForm.setMODIFYDATE(Util.formatDate(cusProduct.getMODIFYDATE(),0));
		cusProductForm.setDELETEDATE(Util.formatDate(cusProduct.getDELETEDATE(),0));
		cusProductForm.setENDDATE(Util.formatDate(cusProduct.getENDDATE(),0));
		cusProductForm.setCREATEDATE(Util.formatDate(cusProduct.getCREATEDATE(),0));
		cusProductForm.setREMARK(cusProduct.getREMARK());
		cusProductForm.setREMARK1(cusProduct.getREMARK1());
		cusProductForm.setREMARK2(cusProduct.getREMARK2());
		cusProductForm.setREMARK3(cusProduct.getREMARK3());
		cusProductForm.setFLAG1(cusProduct.getFLAG1());
		cusProductForm.setCODE(cusProduct.getCODE());
		cusProductForm.setCUSPDTTYPEID(cusProduct.getCUSPDTTYPEID());
		cusProductForm.setFEETYPEID(cusProduct.getFEETYPEID());
		cusProductForm.setSTATUSID(cusProduct.getSTATUSID());
		cusProductForm.setTYPEID(cusProduct.getCustBase().getTYPEID());
		cusProductForm.setPROPERTYID(cusProduct.getCustBase().getPROPERTYID());
		cusProductForm.setSTATUSID_C(cusProduct.getCustBase().getSTATUSID());
		cusProductForm.setREGDATE(Util.formatDate(cusProduct.getCustBase().getREGDATE(),0));
		cusProductForm.setTYPENAME(cusProduct.getCustBase().getTYPENAME());
		cusProductForm.setPROPERTYNAME(cusProduct.getCustBase().getPROPERTYNAME());
		cusProductForm.setSTATUSNAME_C(cusProduct.getCustBase().getSTATUSNAME());
		
		cusProductForm.setCUSNAME(cusProduct.getCustBase().getCUSNAME());
		cusProductForm.setFEETYPENAME(cusProduct.getFEETYPENAME());
		cusProductForm.setPRODNAME(cusProduct.getPRODNAME());
		cusProductForm.setSTATUSNAME(cusProduct.getSTATUSNAME());
		
	}
	
	/**
	 * Builds a new view object from the form on every call, so listEX builds two equal objects for
	 * one request. Only input fields are copied: the display names and the create, modify and
	 * delete dates are left unset.
	 */
	public View_Event_CusProduct formToDao(EventCusProductActionForm cusProductForm) {
		View_Event_CusProduct cusProduct = new View_Event_CusProduct();
		cusProduct.setID(cusProductForm.getID());
		cusProduct.setCUSID(cusProductForm.getCUSID());
		cusProduct.setPRODUCTID(cusProductForm.getPRODUCTID());
		cusProduct.setFEETYPEID(cusProductForm.getFEETYPEID());
		cusProduct.setCUSPDTTYPEID(cusProductForm.getCUSPDTTYPEID());
		cusProduct.setSTATUSID(cusProductForm.getSTATUSID());
		cusProduct.setSTARTDATE(Util.StringToDate(cusProductForm.getSTARTDATE()));
		cusProduct.setENDDATE(Util.StringToDate(cusProductForm.getENDDATE()));
		cusProduct.setREMARK(cusProductForm.getREMARK());
		cusProduct.setREMARK1(cusProductForm.getREMARK1());
		cusProduct.setREMARK2(cusProductForm.getREMARK2());
		cusProduct.setREMARK3(cusProductForm.getREMARK3());
		cusProduct.setCODE(cusProductForm.getCODE());
		cusProduct.setFLAG1(cusProductForm.getFLAG1());
		
		//M方, 1对M联系
		Cust_Base cusBase = new Cust_Base();
		// The customer's id is the record's CUSID. Its status comes from STATUSID_C, which is kept
		// apart from the record's own STATUSID.
		cusBase.setID(cusProductForm.getCUSID());
		cusBase.setTYPEID(cusProductForm.getTYPEID());
		cusBase.setPROPERTYID(cusProductForm.getPROPERTYID());
		cusBase.setSTATUSID(cusProductForm.getSTATUSID_C());
		cusBase.setREGDATE(Util.StringToDate(cusProductForm.getREGDATE()));
		cusProduct.setCustBase(cusBase);
		
		return cusProduct;
	}
	
	public IDDManager getDdManager() {
		return ddManager;
	}
	/**
	 * The DD manager is injected here; execute uses it only in the list modes.
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public IEventCusProductManager getEventCusProductManager() {
		return eventCusProductManager;
	}
	public void setEventCusProductManager(IEventCusProductManager eventCusProductManager) {
		this.eventCusProductManager = eventCusProductManager;
	}
	
	
	
}
