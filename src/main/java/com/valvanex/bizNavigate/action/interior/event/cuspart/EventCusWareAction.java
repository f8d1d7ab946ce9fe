/*
 * Handles Struts requests for the wares attached to a customer, choosing the work by the "action"
 * request parameter once a logged-in operator is found in the session. Every branch works on a
 * form whose customer type is first forced to Constant.CUS_TYPE_COMP, and formToDao turns that
 * form into the Event_CusWare passed to the IEventCusWare manager. For a ware group, insert and
 * update repeat for each ware the group manager lists. Each write is followed by an operation-log
 * entry, and the ready and list branches put IDDManager dictionary lists into the request.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWare;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.group.IGroupManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare;
import com.valvanex.bizNavigate.dao.simple.product.group.Group_Make;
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

public class EventCusWareAction extends Action {

	private IEventCusWare eventCusWareManager;
	/**
	 * Used only to expand a ware group into its member wares during insert and update.
	 */
	private IGroupManager groupManager;
	private ISYSLogManager logManager;
	private IDDManager ddManager;
		
	/**
	 * 客户产品事件处理控制器
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();

		String strForward = "";

		String action = Util.filter(request.getParameter("action"));

		try {
			EventCusWareActionForm cusWareForm = (EventCusWareActionForm) actionForm;
			// A returnlist request calls initValue on the form and then runs exactly as a list
			// request does.
			if (action.equalsIgnoreCase("returnlist")) { // 返回处理完成后的列表查询
				cusWareForm.initValue();
				action = "list";
			}
			// Set before any branch, so every Event_CusWare that formToDao builds here carries
			// this customer type whatever the request submitted; updateready later overwrites it
			// on the form with the loaded record's value.
			cusWareForm.setCUSTYPEID(Constant.CUS_TYPE_COMP);
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				Event_CusWare cusWare = formToDao(cusWareForm);				
				// For a group, the same cusWare object is added once per member ware, with only
				// WAREID changed between calls; a group with no members adds nothing, though the
				// log entry below is still written.
				if (cusWare.getWARETYPEID() == Constant.WARE_TYPE_GROUP){
					Iterator iter = groupManager.getGroupMake(cusWare.getGROUPID()).iterator();
					while(iter.hasNext()){
						Group_Make make = (Group_Make)iter.next();
						cusWare.setWAREID(make.getWAREID());
						eventCusWareManager.add(cusWare);
					}
				}else{
					eventCusWareManager.add(cusWare);
				}
				// The log entry is written only after every add returns; an exception from any add
				// jumps to the error forward and skips it. The timestamp is the current time as
				// yyyy-MM-dd HH:mm:ss.
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1, 2110, "产品信息增加",
						1, "");
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				Event_CusWare cusWare = formToDao(cusWareForm);
				if (cusWare.getWARETYPEID() == Constant.WARE_TYPE_GROUP){
					Iterator iter = groupManager.getGroupMake(cusWare.getGROUPID()).iterator();
					while(iter.hasNext()){
						Group_Make make = (Group_Make)iter.next();
						cusWare.setWAREID(make.getWAREID());
						// 组内每个商品各有一行记录
						Event_CusWare row = new Event_CusWare();
						// The lookup key is CUSID plus the member's WAREID; the first matching row
						// lends its ID so the update targets that member's row, and with no match
						// cusWare keeps the ID it already had.
						row.setCUSID(cusWare.getCUSID());
						row.setWAREID(make.getWAREID());
						List rows = eventCusWareManager.getAll(row);
						if (rows.size() > 0)
							cusWare.setID(((Event_CusWare) rows.get(0)).getID());
						eventCusWareManager.update(cusWare);
					}
				}else{
					// A record that is not a group is rebuilt from the form and updated once,
					// keyed by the form's ID.
					eventCusWareManager.update(formToDao(cusWareForm));
				}
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1, 2110, "产品信息修改",
						1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				// id holds semicolon-separated keys, e.g. "12;15" deletes two records in one call,
				// and one log entry covers them all.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				eventCusWareManager.delete(deleteArray);
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1, 2110, "产品信息删除",
						1, "");
			} else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {
				// 判断是更新还是新增,根据参数状态设置跳转页面
				if (action.equalsIgnoreCase("insertready")) {
					strForward = "new";

					// getMultiDDList returns a map from each dictionary name to its list, and each
					// entry becomes a request attribute of the same name, e.g. CUSWARE_ACCTYPE;
					// only the new page also gets CUST_TYPE.
					Map map = ddManager.getMultiDDList(new String[]{
							"CUST_TYPE",
							"CUSWARE_WARETYPE",
							"CUSWARE_ACCTYPE",
							"CUSPRODUCT_FEETYPE",
							"COMMON_ENABLEFLAG" });
					for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
						String key = (String) iter.next();
						request.setAttribute(key, map.get(key));
					}

				} else if (action.equalsIgnoreCase("updateready")) {
					strForward = "update";
					long ID = 0; // 定制ID

					// ID must be present and numeric: a missing or non-numeric value makes
					// parseLong throw, which sends the request to the error forward.
					ID = Long.parseLong(request.getParameter("ID"));

					Event_CusWare cusWare = new Event_CusWare();
					cusWare.setID(ID);
					
					// getBase loads the full record by that key, and daoToForm then fills the form
					// for the update page, including display names such as WARENAME.
					cusWare = eventCusWareManager.getBase(cusWare);
					
					daoToForm(cusWare, cusWareForm);

					Map map = ddManager.getMultiDDList(new String[]{
							"CUSWARE_WARETYPE",
							"CUSWARE_ACCTYPE",
							"CUSPRODUCT_FEETYPE",
							"COMMON_ENABLEFLAG" });
					for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
						String key = (String) iter.next();
						request.setAttribute(key, map.get(key));
					}
					
				}

			} else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) { // list
				Map map = ddManager.getMultiDDList(new String[]{
						"CUSWARE_WARETYPE",
						"CUSWARE_ACCTYPE",
						"CUSPRODUCT_FEETYPE",
						"COMMON_ENABLEFLAG" });
				for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				// list returns every match; the total comes from a separate getAllCount call with
				// the same filter, and both are kept only in the request.
				if (action.equalsIgnoreCase("list")) {
					strForward = "list";
					                                          										
					List list = eventCusWareManager.getAll(formToDao(cusWareForm));
					int totalCount = eventCusWareManager.getAllCount(formToDao(cusWareForm));
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.setAttribute("cusWareList", list);
				} else	if (action.equalsIgnoreCase("listEX")) { // listEX
					strForward = "listEX";
					int totalCount = 0;

					// listEX loads one page of Constant.MAX_PAGE_ITEMS rows, and pager.offset is
					// the row offset, e.g. "20" fetches the page of rows starting at 20 with the
					// same filter.
					int nPageSize = Constant.MAX_PAGE_ITEMS; // 默认分页大小
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					// The total is counted only on a fresh load and kept in the session under
					// toalCount, so page turns reuse it without counting again.
					if (pageOffset == null) { // 如果是刷新
						list = eventCusWareManager.getAll(formToDao(cusWareForm), nPageSize, 0);
						totalCount = eventCusWareManager.getAllCount(formToDao(cusWareForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					} else { // 如果是翻页
						int nPageOffset = Integer.parseInt(pageOffset);
						list = eventCusWareManager.getAll(formToDao(cusWareForm), nPageSize, nPageOffset);
					}

					request.setAttribute("cusWareList", list);
				}
			}

		} catch (Exception ex) {	
			// The exception message is used as the message key of the ActionError, so the error
			// page shows whatever text the resources bind to that key.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}
	

	/**
	 * Copies a loaded record onto the form, turning the five dates into strings with
	 * Util.formatDate and also copying display names such as CUSNAME and FEETYPENAME, which
	 * formToDao does not carry back.
	 */
	public void daoToForm(Event_CusWare cusware, EventCusWareActionForm cusWareForm) {
		cusWareForm.setID(cusware.getID());
		cusWareForm.setCUSID(cusware.getCUSID());
		cusWareForm.setWARETYPEID(cusware.getWARETYPEID());
		cusWareForm.setWAREID(cusware.getWAREID());
		cusWareForm.setGROUPID(cusware.getGROUPID());
		cusWareForm.setSTRATEGYID(cusware.getSTRATEGYID());
		cusWareForm.setACCTYPEID(cusware.getACCTYPEID());
		cusWareForm.setFEETYPEID(cusware.getFEETYPEID());
		cusWareForm.setSTATUSID(cusware.getSTATUSID());
		cusWareForm.setSTARTDATE(Util.formatDate(cusware.getSTARTDATE(), 0));
		cusWareForm.setENDDATE(Util.formatDate(cusware.getENDDATE(), 0));
		cusWareForm.setCREATEDATE(Util.formatDate(cusware.getCREATEDATE(), 0));
		cusWareForm.setMODIFYDATE(Util.formatDate(cusware.getMODIFYDATE(), 0));
		cusWareForm.setDELETEDATE(Util.formatDate(cusware.getDELETEDATE(), 0));
		cusWareForm.setREMARK(cusware.getREMARK());
		cusWareForm.setFLAG1(cusware.getFLAG1());
		cusWareForm.setREMARK1(cusware.getREMARK1());
		cusWareForm.setREMARK2(cusware.getREMARK2());
		cusWareForm.setREMARK3(cusware.getREMARK3());
		cusWareForm.setFEETYPENAME(cusware.getFEETYPENAME());
		cusWareForm.setACCTYPENAME(cusware.getACCTYPENAME());
		cusWareForm.setCUSNAME(cusware.getCUSNAME());
		cusWareForm.setSTATUSNAME(cusware.getSTATUSNAME());
		cusWareForm.setWARENAME(cusware.getWARENAME());
		cusWareForm.setGROUPNAME(cusware.getGROUPNAME());
		cusWareForm.setWARETYPENAME(cusware.getWARETYPENAME());
		cusWareForm.setCUSTYPEID(cusware.getCUSTYPEID());
	}

	/**
	 * Builds a new Event_CusWare from the form, parsing all five date strings with
	 * Util.StringToDate; the display-name fields are left out, so the record carries only ids,
	 * dates, remarks, FLAG1 and the customer type.
	 */
	public Event_CusWare formToDao(EventCusWareActionForm cusWareForm) {
		Event_CusWare cusware = new Event_CusWare();
		cusware.setID(cusWareForm.getID());
		cusware.setCUSID(cusWareForm.getCUSID());
		cusware.setWARETYPEID(cusWareForm.getWARETYPEID());
		cusware.setWAREID(cusWareForm.getWAREID());
		cusware.setGROUPID(cusWareForm.getGROUPID());
		cusware.setSTRATEGYID(cusWareForm.getSTRATEGYID());
		cusware.setACCTYPEID(cusWareForm.getACCTYPEID());
		cusware.setFEETYPEID(cusWareForm.getFEETYPEID());
		cusware.setSTATUSID(cusWareForm.getSTATUSID());
		cusware.setSTARTDATE(Util.StringToDate(cusWareForm.getSTARTDATE()));
		cusware.setENDDATE(Util.StringToDate(cusWareForm.getENDDATE()));
		cusware.setCREATEDATE(Util.StringToDate(cusWareForm.getCREATEDATE()));
		cusware.setMODIFYDATE(Util.StringToDate(cusWareForm.getMODIFYDATE()));
		cusware.setDELETEDATE(Util.StringToDate(cusWareForm.getDELETEDATE()));
		cusware.setREMARK(cusWareForm.getREMARK());
		cusware.setREMARK1(cusWareForm.getREMARK1());
		cusware.setREMARK2(cusWareForm.getREMARK2());
		cusware.setREMARK3(cusWareForm.getREMARK3());
		cusware.setFLAG1(cusWareForm.getFLAG1());
		cusware.setCUSTYPEID(cusWareForm.getCUSTYPEID());
		return cusware;
	}
	
	public IDDManager getDdManager() {
		return ddManager;
	}
	
	public IEventCusWare getEventCusWareManager() {
		return eventCusWareManager;
	}
	
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public void setEventCusWareManager(IEventCusWare eventCusWareManager) {
		this.eventCusWareManager = eventCusWareManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IGroupManager getGroupManager() {
		return groupManager;
	}

	public void setGroupManager(IGroupManager groupManager) {
		this.groupManager = groupManager;
	}
}
