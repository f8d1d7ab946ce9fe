/*
 * Handles product-association records for a company user through one Struts entry point: execute
 * reads the "action" request parameter and runs an insert, delete, new-form preparation, full list
 * or paged list. It needs a logged-in operator in the session before doing anything. Form input
 * becomes a record through formToDao before it reaches the managers, and the audit-flag dictionary
 * lists go onto the request for the pages. Any exception in a branch is turned into an error
 * message and the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserAPManager;
import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUser;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUserAP;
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

/**
 * 卖方产品关联Action
 */
public class YZCCompUserAPAction extends Action {

	/**
	 * Handles the add, delete, full list, paged list and count calls for association records.
	 */
	private IEventYZCCompUserAPManager eventYZCCompUserAPManager;

	/**
	 * Read only in the insertready branch, to find the company user record for the form's COMPID.
	 */
	private IEventYZCCompUserManager eventYZCCompUserManager;

	// 产品管理manager
	private IProductManager productManager;

	// dd
	private IDDManager ddManager;

	/**
	 * Writes an operation log entry after each successful insert or delete.
	 */
	private ISYSLogManager logManager;

	/**
	 * @return the ddManager
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	/**
	 * @param ddManager
	 *            the ddManager to set
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	/**
	 * @return the eventYZCCompUserAPManager
	 */
	public IEventYZCCompUserAPManager getEventYZCCompUserAPManager() {
		return eventYZCCompUserAPManager;
	}

	/**
	 * @return the logManager
	 */
	public ISYSLogManager getLogManager() {
		return logManager;
	}

	/**
	 * @param logManager
	 *            the logManager to set
	 */
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	/**
	 * @param eventYZCCompUserAPManager
	 *            the eventYZCCompUserAPManager to set
	 */
	public void setEventYZCCompUserAPManager(
			IEventYZCCompUserAPManager eventYZCCompUserAPManager) {
		this.eventYZCCompUserAPManager = eventYZCCompUserAPManager;
	}

	/**
	 * @return the productManager
	 */
	public IProductManager getProductManager() {
		return productManager;
	}

	/**
	 * @param productManager
	 *            the productManager to set
	 */
	public void setProductManager(IProductManager productManager) {
		this.productManager = productManager;
	}

	/**
	 * @return the eventYZCCompUserManager
	 */
	public IEventYZCCompUserManager getEventYZCCompUserManager() {
		return eventYZCCompUserManager;
	}

	/**
	 * @param eventYZCCompUserManager
	 *            the eventYZCCompUserManager to set
	 */
	public void setEventYZCCompUserManager(
			IEventYZCCompUserManager eventYZCCompUserManager) {
		this.eventYZCCompUserManager = eventYZCCompUserManager;
	}

	/**
	 * Picks a forward name by branch; an action matching no branch leaves strForward as the empty
	 * string and forwards with that name.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// 操作员Id
		User_SYSUser user = (User_SYSUser) request.getSession(true)
				.getAttribute("LoginOperator");
		// Checked before any parameter is read, so a missing session operator never reaches a
		// manager call.
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}
		// 当前用户ID
		long userID = user.getUSERID();

		// 权限
		int userType = user.getUSERTYPE();
		/** 返回值 */
		String strForward = "";

		/** 分消息 */
		String action = Util.filter(request.getParameter("action"));

		try {

			/** 得到FormBean */
			YZCCompUserAPActionForm YZCCompUserAPForm = (YZCCompUserAPActionForm) actionForm;
			// returnlist重置查询条件
			if (action.equalsIgnoreCase("returnlist")) {

				// action置为list
				YZCCompUserAPForm.initValue();
				// Clears the form and then runs the list branch below, so the query uses the reset
				// criteria rather than the last search.
				action = "list";
			}

			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				// The log call comes after add, so a failed insert throws into the catch and
				// writes no log entry.
				eventYZCCompUserAPManager.add(formToDao(YZCCompUserAPForm));

				// 加产品成功
				logManager.logSysUserOp(userID, userType, DateUtil
						.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1, 2110, "产品信息增加",
						1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");
				// The id parameter holds semicolon-separated keys, for example "3;7" becomes
				// {"3","7"}; a missing parameter makes split throw, and the catch sends that to
				// the error forward.
				String[] deleteArray = id.split(";");
				eventYZCCompUserAPManager.delete(deleteArray);

				// 删除卖方主页维护-产品信息成功
				logManager.logSysUserOp(userID, userType, DateUtil
						.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1, 2110, "产品信息删除",
						1, "");
			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
				Map map = ddManager.getMultiDDList(new String[] {
						"COMMON_AUDITFLAG" });
				Event_YZCCompUser compUser = new Event_YZCCompUser();
				compUser.setCOMPID(YZCCompUserAPForm.getCOMPID());
				// The looked-up record's ID is copied into the form's CUSUSERID so the new-entry
				// page carries it; a null result here would throw on getID and end in the error
				// forward.
				compUser = eventYZCCompUserManager.getBaseByCOMP(compUser);
				YZCCompUserAPForm.setCUSUSERID(compUser.getID());
				// Copies each dictionary list onto the request under its own key, so the page can
				// read it by that key name.
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				// Supplies the product choices for the new-entry page.
				request.setAttribute("ProductList", productManager.getProductsByType());
			} else if (action.equalsIgnoreCase("list")
					|| action.equalsIgnoreCase("listEX")) {
				Map map = ddManager.getMultiDDList(new String[] {
						"COMMON_AUDITFLAG" });
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				// The plain list returns here with every matching record and no paging.
				if (action.equalsIgnoreCase("list")) {
					strForward = "list";

					List list = eventYZCCompUserAPManager.getAll(
							formToDao(YZCCompUserAPForm));
					// 投放维护
					request.setAttribute("YZCCompUserAPList", list);
					return actionMapping.findForward(strForward);
				}
				// listEX 时的分页处理
				else if (action.equalsIgnoreCase("listEX")) {
					strForward = "listEX";
					int totalCount = 0;
					/** 每页记录数 */
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					// An absent offset means the first page is requested.
					String pageOffset = request.getParameter("pager.offset");

					List list;
					
					if (pageOffset == null) {
						// The first page reads from offset 0 and also counts all matches, storing
						// the count in the session under "toalCount" as a string; later pages
						// reuse that stored value and don't count again.
						list = eventYZCCompUserAPManager.getAll(formToDao(YZCCompUserAPForm), nPageSize, 0);
						totalCount = eventYZCCompUserAPManager
								.getAllCount(formToDao(YZCCompUserAPForm));
						request.getSession().setAttribute("toalCount",
								String.valueOf(totalCount));
					} else {
						// A non-numeric offset makes parseInt throw, which ends in the error
						// forward.
						int nPageOffset = Integer.parseInt(pageOffset);
						// The offset is passed straight through, so with a page size of 20 an
						// offset of 40 requests the third page.
						list = eventYZCCompUserAPManager.getAll(formToDao(YZCCompUserAPForm), nPageSize,
								nPageOffset);
					}
					request.setAttribute("YZCCompUserAPList", list);
				}
			}
		} catch (Exception ex) {
			// 返回错误
			String errorKey = ex.getMessage();
			/** 错误信息类 */
			ActionErrors errors = new ActionErrors();
			// The exception message is used as the message key, so the error page shows whatever
			// resource that key names.
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Fills a form from a stored record, including the joined display names, and formats both
	 * dates with Util.formatDate using style 0.
	 */
	public void daoToForm(Event_YZCCompUserAP YZCCompUserAP,
			YZCCompUserAPActionForm YZCCompUserAPForm) {

		// ${ID!}
		YZCCompUserAPForm.setID(YZCCompUserAP.getID());

		// ${CUSUSERID!}
		YZCCompUserAPForm.setCUSUSERID(YZCCompUserAP.getCUSUSERID());

		// ${COMPID!}
		YZCCompUserAPForm.setCOMPID(YZCCompUserAP.getCOMPID());

		// ${WAREGROUPID!}
		YZCCompUserAPForm.setWAREGROUPID(YZCCompUserAP.getWAREGROUPID());

		// ${WARETYPEID!}
		YZCCompUserAPForm.setWARETYPEID(YZCCompUserAP.getWARETYPEID());

		// ${REGDATE!}
		YZCCompUserAPForm.setREGDATE(Util.formatDate(YZCCompUserAP.getREGDATE(),
				0));

		// ${REMARK!}
		YZCCompUserAPForm.setREMARK(YZCCompUserAP.getREMARK());

		// ${AUDITFLAG!}
		YZCCompUserAPForm.setAUDITFLAG(YZCCompUserAP.getAUDITFLAG());

		// ${CHECKMANID!}
		YZCCompUserAPForm.setCHECKMANID(YZCCompUserAP.getCHECKMANID());

		// ${CHECKDATE!}
		YZCCompUserAPForm.setCHECKDATE(Util.formatDate(YZCCompUserAP.getCHECKDATE(),
				0));

		// ${COMPNAME!}
		YZCCompUserAPForm.setCOMPNAME(YZCCompUserAP.getCOMPNAME());

		// ${PRODNAME!}
		YZCCompUserAPForm.setPRODNAME(YZCCompUserAP.getPRODNAME());

		// ${AUDITFLAGNAME!}
		YZCCompUserAPForm.setAUDITFLAGNAME(YZCCompUserAP.getAUDITFLAGNAME());

		// ${CHECKMANNAME!}
		YZCCompUserAPForm.setCHECKMANNAME(YZCCompUserAP.getCHECKMANNAME());

		// ${USERNAME!}
		YZCCompUserAPForm.setUSERNAME(YZCCompUserAP.getUSERNAME());
	}

	/**
	 * Builds a new record from the form on every call, so the listEX first page creates two
	 * separate records for the query and the count. The form's date strings are parsed with
	 * Util.StringToDate, and the display-name fields are not copied.
	 */
	public Event_YZCCompUserAP formToDao(
			YZCCompUserAPActionForm YZCCompUserAPForm) {
		Event_YZCCompUserAP YZCCompUserAP = new Event_YZCCompUserAP();

		// .ID 主键
		YZCCompUserAP.setID(YZCCompUserAPForm.getID());

		// .ID 卖方用户主页ID
		YZCCompUserAP.setCUSUSERID(YZCCompUserAPForm.getCUSUSERID());

		// .ID 公司ID
		YZCCompUserAP.setCOMPID(YZCCompUserAPForm.getCOMPID());

		// .ID 产品组ID
		YZCCompUserAP.setWAREGROUPID(YZCCompUserAPForm.getWAREGROUPID());

		// .ID 产品分类ID
		YZCCompUserAP.setWARETYPEID(YZCCompUserAPForm.getWARETYPEID());

		// .REGDATE 投放日期
		YZCCompUserAP.setREGDATE(Util.StringToDate(YZCCompUserAPForm.getREGDATE()));

		// .REMARK 内容
		YZCCompUserAP.setREMARK(YZCCompUserAPForm.getREMARK());

		// .AUDITFLAG 审核标志
		YZCCompUserAP.setAUDITFLAG(YZCCompUserAPForm.getAUDITFLAG());

		// .CHECKMANID 审核人ID
		YZCCompUserAP.setCHECKMANID(YZCCompUserAPForm.getCHECKMANID());

		// .CHECKDATE 审核日期
		YZCCompUserAP
				.setCHECKDATE(Util.StringToDate(YZCCompUserAPForm.getCHECKDATE()));
		// Carries the form's chosen product onto the record; daoToForm sets no PRODUCTID on the
		// form.
		YZCCompUserAP.setPRODUCTID(YZCCompUserAPForm.getPRODUCTID());
		return YZCCompUserAP;
	}

}
