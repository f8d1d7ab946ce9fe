/*
 * Handles person-customer product requests for a Struts action. It reads the logged-in operator
 * from the session, switches on the action parameter to insert, delete, show the new form or list
 * records, and returns the named forward. Every manager call receives a fresh view object built by
 * formToDao after the form's customer type has been set to the person type, so inserts and queries
 * both carry that type. Insert and delete write an operation log entry after the manager call
 * succeeds. Plain list caches its whole result in the session for paging, while listEX asks the
 * manager for one page at a time.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.action.exterior.event.cuspart.EventCusProductActionForm;
import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

public class CusProductPersonAction extends Action {
	/**
	 * Set only through setEventCusProductManager; execute, formToDao's callers and the list
	 * branches use it without a null check.
	 */
	private IEventCusProductManager eventCusProductManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// getSession(true) creates a session when none exists, so a first visit without login
		// finds no operator and goes to reMLogin instead of failing.
		User_SYSUser user = (User_SYSUser) request.getSession(true)
				.getAttribute("LoginOperator");
		if (user == null)
			return actionMapping.findForward("reMLogin");
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();
		String strForward = "";
		// Branches compare with equalsIgnoreCase, so "LIST" and "list" take the same path.
		String action = Util.filter(request.getParameter("action"));
		try {
			EventCusProductActionForm cusProductForm = (EventCusProductActionForm) actionForm;
			// 返回列表时重置表单并按列表处理
			if (action.equalsIgnoreCase("returnlist")) {
				cusProductForm.initValue();
				// The action is rewritten before TYPEID is set below, so the reset form still gets
				// the person type and the list branch runs a fresh query unless pager.offset is
				// present.
				action = "list";
			}
			// This runs after any reset and before every branch, so each formToDao result carries
			// the person type on its Cust_Base.
			cusProductForm.setTYPEID(Constant.CUS_TYPE_PERSON);
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				eventCusProductManager.add(formToDao(cusProductForm));
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, 
						"AP增加", 1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				// 获取要删除的多个对象deleteArray
				String id = request.getParameter("id");
				String cusTypeId = request.getParameter("CUSPDTTYPEID");			
				// Keys are separated by semicolons, e.g. "12;15;" splits into "12" and "15"
				// because split drops trailing empty strings; a missing id throws inside the try
				// and leads to the error forward.
				String[] deleteArray = id.split(";");
				// CUSPDTTYPEID must be numeric; a missing or non-numeric value throws
				// NumberFormatException and ends at the error forward.
				eventCusProductManager.delete(deleteArray,Integer.parseInt(cusTypeId));
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, 
						"AP删除", 1, "");
			} else if (action.equalsIgnoreCase("insertready")) {
				// Only picks the forward for the empty input page; nothing is read or saved.
				strForward = "new";
			} else if (action.equalsIgnoreCase("list")
					|| action.equalsIgnoreCase("listEX")) {
				// 得到系统的DDList
				Map map = ddManager.getMultiDDList(new String[] { 
						"CUST_TYPE", "CUST_PROPERTY", "CUST_STATUS" });
				// Each dictionary list is exposed as a request attribute under the map's own key,
				// for both list and listEX pages.
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				if (action.equalsIgnoreCase("list")) {	// 普通查询
					strForward = "list";
					String pageOffset = request.getParameter("pager.offset");
					List list;
					// Only the first request, without pager.offset, queries with the form's
					// criteria; paging requests reuse the list cached in the session, so changed
					// criteria are not applied, and if the session holds no list, list.size()
					// throws and the error forward is used.
					if (pageOffset == null) {
						list = eventCusProductManager.getAll(formToDao(cusProductForm));
					} else {
						list=(List)request.getSession().getAttribute("CusProductList");
					}
					// 设置LIST的常用属性
					int totalCount = list.size();
					// The attribute name toalCount is what the page reads; the count is stored as
					// a string.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("CusProductList", list);
					request.setAttribute("CusProductList", list);
					// Returns directly with the same forward the method's last line would give.
					return actionMapping.findForward(strForward);
				} else {		// 扩展查询
					// This else branch is reached only for listEX, so the test always holds.
					if (action.equalsIgnoreCase("listEX")) {					
						strForward = "listEX";
						int totalCount = 0;
						int nPageSize = Constant.MAX_PAGE_ITEMS;
						String pageOffset = request.getParameter("pager.offset");
						List list;
						if (pageOffset == null) {
							// The first page starts at offset 0, and the total count is put in the
							// session, where it stays for later page requests that skip the count
							// query.
							list = eventCusProductManager.getAll(formToDao(cusProductForm), nPageSize, 0);
							totalCount = eventCusProductManager.getAllCount(formToDao(cusProductForm));
							request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
						} else {
							// For pager.offset=20 the manager is asked for nPageSize rows starting
							// at row 20; a non-numeric offset throws and leads to the error
							// forward.
							int nPageOffset = Integer.parseInt(pageOffset);
							list = eventCusProductManager.getAll(formToDao(cusProductForm), nPageSize, nPageOffset);
						}
						// 设置LIST的常用属性
						request.setAttribute("CusProductList", list);
					}
				}
			}
		} catch (Exception ex) {
			// 得到错误信息
			String errorKey = ex.getMessage();
			// 保存错误信息
			ActionErrors errors = new ActionErrors();
			// The exception message is used as the message key of the saved ActionError.
			errors.add("errorInfo", new ActionError(errorKey));
			// 转发到错误页面
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}

		// An action that matches no branch leaves strForward empty, and that empty name is looked
		// up.
		return actionMapping.findForward(strForward);
	}

	// 值对象装配值到表单对象
	public void daoToForm(View_Event_CusProduct cusProduct,
			EventCusProductActionForm cusProductForm) {
		// Dates become strings through Util.formatDate with style 0; type, property, customer
		// status, registration date and the customer name come from getCustBase(), so the view
		// must carry a Cust_Base.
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

	// 表单对象装配值到值对象
	public View_Event_CusProduct formToDao(
			EventCusProductActionForm cusProductForm) {
		// Builds a new object on every call; only keys, status, START and END dates, remarks, CODE
		// and FLAG1 are copied, while create, modify and delete dates and display names stay
		// unset.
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
		
		// The nested Cust_Base repeats CUSID as its ID and takes its status from STATUSID_C, kept
		// apart from the product STATUSID set above.
		Cust_Base cusBase = new Cust_Base();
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
