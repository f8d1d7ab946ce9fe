/*
 * Handles the maintenance pages for a product's extended attributes as a Struts action. Each
 * request must carry a logged-in operator and a nonzero WAREID, and is then dispatched on the
 * "action" parameter. Insert, update and delete turn the form into a Ware_ExtInfo through
 * formToDao, pass it to the extension manager and then write an operator log entry. The ready
 * actions prepare the edit pages. "list" keeps the full result in the session together with the
 * WAREID it belongs to, so paging requests for the same product reuse it.
 */
package com.valvanex.bizNavigate.action.interior.product.ware;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.ware.IWareExtManager;
import com.valvanex.bizNavigate.business.product.ware.IWareManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_Base;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_ExtInfo;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WareExtAction extends Action {

	/**
	 * Performs every read and write of extended-attribute records; it must be set through
	 * setWareExtManager before execute handles any write, ready or list action.
	 */
	private IWareExtManager wareExtManager;

	private IWareManager wareManager;

	private IDDManager ddManager;
	/**
	 * 系统记录操作日志
	 */
	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	/**
	 * Returns "reMLogin" without an operator, "error" for a zero WAREID or any exception,
	 * "returnlist" after a write, "new" or "update" for the ready actions, and "list" or "listEX"
	 * for the lists; an action matching no branch leaves strForward empty.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator"); // 判断用户是否已经登陆
		if (user == null) {
			return actionMapping.findForward("reMLogin"); // 如果没有登陆跳转到登陆界面
		}
		// 系统当前登陆操作用户标识
		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		int WAREID = 0;
		try {
			// A non-numeric WAREID makes parseInt throw; the catch only prints, so WAREID stays 0
			// and the check below sends the request to "error".
			WAREID = Integer.parseInt(Util.filter(request.getParameter("WAREID")));
		} catch (NumberFormatException e) {
			
			System.out.println("传入参数不对!");
		}
		if (WAREID == 0) {
			return actionMapping.findForward("error");
		}
		try {
			WareExtActionForm extForm = (WareExtActionForm) actionForm;
			/* 返回列表时清空查询条件 */
			if (action.equalsIgnoreCase("returnlist")) {
				extForm.initValue();
				action = "list";
			}
			// This must come after the returnlist reset, because initValue zeroes WAREID; every
			// branch below, including list queries built from the form, then uses the product
			// named in the request.
			extForm.setWAREID(WAREID);
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				// The log entry is written only after the manager call returns; if add throws,
				// logging is skipped and the catch forwards to "error".
				wareExtManager.add(formToDao(extForm));

				// 系统日志记录
				logManager.logSysUserOp(userID, userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3122, "商品扩展属性增加", 1, "");

			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				wareExtManager.update(formToDao(extForm));

				// 系统日志记录
				logManager.logSysUserOp(userID, userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3122, "商品扩展属性修改", 1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");
				// The ids arrive as one ";"-separated string, e.g. "3;5;9" gives {"3","5","9"};
				// String.split drops trailing empty pieces, so "3;5;" gives {"3","5"}.
				String deleteArray[] = id.split(";"); // 切分数组
				wareExtManager.delete(deleteArray);

				// 系统日志记录
				logManager.logSysUserOp(userID, userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3122, "商品扩展属性删除", 1, "");

			} else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {
				/* 增加或者修改前的页面准备 */
				Ware_Base dest = new Ware_Base();
				dest.setID(WAREID);
				dest = wareManager.getBase(dest);
				extForm.setWARENAME(dest.getWARENAME());
				List PDT_PROPTYPE = new ArrayList();
				ddManager.getDDList("WARE_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("WARE_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("WAREID", String.valueOf(WAREID));
				if (action.equalsIgnoreCase("insertready")) {
					strForward = "new";
				} else if (action.equalsIgnoreCase("updateready")) {
					strForward = "update";
					long ID = 0;
					// A missing or non-numeric ID throws NumberFormatException here, which the
					// outer catch turns into the "error" forward.
					ID = Long.parseLong(request.getParameter("ID"));
					Ware_ExtInfo ext = new Ware_ExtInfo();
					ext.setID(ID);
					ext = wareExtManager.getBase(ext);
					// Overwrites the form with the stored record, including its WAREID and
					// formatted dates, so the update page shows the saved values.
					daoToForm(ext, extForm);
				}

			} else if (action.equalsIgnoreCase("list")|| action.equalsIgnoreCase("listEX")) {

				// 查询条件绑定
				List PDT_PROPTYPE = new ArrayList();
				ddManager.getDDList("WARE_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("WARE_PROPTYPE", PDT_PROPTYPE);

				/* 查询资料 */

				if(action.equalsIgnoreCase("list")){
					strForward = "list";
					String pageOffset = request.getParameter("pager.offset");
					List list;
					// The cached list is reused only for a paging request on the same product:
					// with WAREID 12, an offset present and "WareExtListWAREID" holding "12", the
					// session list is used; if it holds "7", or there is no offset, the query runs
					// again with the form as criteria.
					if (pageOffset == null || !String.valueOf(WAREID).equals(request.getSession().getAttribute("WareExtListWAREID"))) {
						list = wareExtManager.getAll(formToDao(extForm));
					} else {
						list = (List) request.getSession().getAttribute("WareExtList");
					}

					int totalCount = list.size();
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("WareExtList", list);
					request.getSession().setAttribute("WareExtListWAREID", String.valueOf(WAREID));
					request.setAttribute("WareExtList", list);
					return actionMapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("listEX")){
					strForward = "listEX";
					int    totalCount = 0;
					int    nPageSize  = Constant.MAX_PAGE_ITEMS;  		// 固定页面大小为15条记录
					
					// 取得当前页号nPageOffset
					String pageOffset = request.getParameter("pager.offset");
                    List list;
                    
                    // Only the first request, without "pager.offset", computes the total count and
                    // stores it in the session; later pages reuse that stored count.
                    if(pageOffset == null){
                    	list = wareExtManager.getAll(formToDao(extForm), nPageSize, 0);
                    	totalCount = wareExtManager.getAllCount(formToDao(extForm));
                    	request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                    }
                    else{
                    	// The offset is passed through unchanged, e.g. "30" becomes
                    	// getAll(criteria, nPageSize, 30); a non-numeric value throws and ends on
                    	// "error".
                    	int nPageOffset = Integer.parseInt(pageOffset);
                    	list = wareExtManager.getAll(formToDao(extForm), nPageSize, nPageOffset);
                	}
					
					request.setAttribute("WareExtList", list);
				}
			}
		} catch (Exception ex) {
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	public void daoToForm(Ware_ExtInfo ext, WareExtActionForm extForm) {
		extForm.setID(ext.getID());
		extForm.setPROPNAME(ext.getPROPNAME());
		extForm.setTYPEID(ext.getTYPEID());
		extForm.setPROPDESC(ext.getPROPDESC());
		extForm.setVALUE(ext.getVALUE());
		extForm.setWAREID(ext.getWAREID());
		extForm.setWARENAME(ext.getWARENAME());
		extForm.setTYPENAME(ext.getTYPENAME());
		extForm.setREMARK(ext.getREMARK());
		extForm.setCREATEDATE(Util.formatDate(ext.getCREATEDATE(), 0));
		extForm.setMODIFYDATE(Util.formatDate(ext.getMODIFYDATE(), 0));
	}

	/**
	 * Builds a new Ware_ExtInfo from every form field; it serves both as the record to insert or
	 * update and as the search criteria for the list queries.
	 */
	public Ware_ExtInfo formToDao(WareExtActionForm extForm) {
		Ware_ExtInfo ext = new Ware_ExtInfo();
		ext.setID(extForm.getID());
		ext.setPROPNAME(extForm.getPROPNAME());
		ext.setPROPDESC(extForm.getPROPDESC());
		ext.setWAREID(extForm.getWAREID());
		ext.setVALUE(extForm.getVALUE());
		ext.setREMARK(extForm.getREMARK());
		ext.setCREATEDATE(Util.StringToDate(extForm.getCREATEDATE()));
		ext.setMODIFYDATE(Util.StringToDate(extForm.getMODIFYDATE()));
		ext.setTYPENAME(extForm.getTYPENAME());
		ext.setTYPEID(extForm.getTYPEID());
		ext.setWARENAME(extForm.getWARENAME());
		return ext;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public IWareExtManager getWareExtManager() {
		return wareExtManager;
	}

	public void setWareExtManager(IWareExtManager wareExtManager) {
		this.wareExtManager = wareExtManager;
	}

	public IWareManager getWareManager() {
		return wareManager;
	}

	public void setWareManager(IWareManager wareManager) {
		this.wareManager = wareManager;
	}
}
