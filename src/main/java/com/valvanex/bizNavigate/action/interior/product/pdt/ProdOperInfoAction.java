/*
 * Struts action that handles the operation-link records of one product, chosen by the "action"
 * request parameter. Every request first needs a logged-in user in the session and a non-zero
 * PDTID parameter. Insert, update and delete go through the operation-info manager, write a system
 * log entry and forward to "returnlist". The "ready" actions fill the form for an edit page, and
 * the two list actions query records. formToDao turns the form into the record used both for
 * saving and as query criteria, and daoToForm copies a loaded record back into the form.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProdOperInfoManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_OperInfo;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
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

public class ProdOperInfoAction extends Action {
	
	/**
	 * Managers are injected through the setters below; execute uses them without null checks.
	 */
	private IProdOperInfoManager prodOperInfoManager;
	private IProductManager productManager;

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
//		 判断session是否失效
        User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
        // A missing or expired session sends the user to the login forward before any parameter is
        // read.
        if (user == null) {
            return actionMapping.findForward("reMLogin");
        }
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();
		String strForward = "";
		String action = "";
		action = Util.filter(request.getParameter("action"));
		int PDTID = 0;
		// A missing or non-numeric PDTID leaves the value at 0, which the next check turns into
		// the "error" forward.
		try {
			PDTID = Integer.parseInt(Util
					.filter(request.getParameter("PDTID")));
		} catch (NumberFormatException e) {
			System.out.println("传入参数不对!");
			
		}
		if (PDTID == 0) {
			return actionMapping.findForward("error");
		}
		try {
			ProdOperInfoActionForm infoForm = (ProdOperInfoActionForm) actionForm;
			// "returnlist" clears the form's criteria and then runs as "list", so the list after a
			// save is not filtered by the fields just submitted.
			if (action.equalsIgnoreCase("returnlist")) {
				infoForm.initValue();
				action = "list";
			}
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				prodOperInfoManager.add(formToDao(infoForm));
				// The same log code 3113 is used for insert, update and delete; only the
				// description text differs.
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3113, "产品操作信息增加", 1, "");
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				prodOperInfoManager.update(formToDao(infoForm));
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3113, "产品操作信息修改", 1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");
				// Several records are deleted at once by joining their ids with semicolons, for
				// example "5;7" becomes {"5", "7"}.
				String[] deleteArray = id.split(";");
				prodOperInfoManager.delete(deleteArray);
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3113, "产品操作信息删除", 1, "");
		    } else if (action.equalsIgnoreCase("insertready")
					|| action.equalsIgnoreCase("updateready")) {
				Prod_Product dest = new Prod_Product();
				dest.setID(PDTID);
				// The product's name is loaded so that the new or edit page can show which product
				// the link belongs to.
				dest = this.productManager.getBase(dest);
				infoForm.setPRODNAME(dest.getPRODNAME());
				// 获取业务功能信息
				List PDT_URLTYPE = new ArrayList();
				// getDDList fills the supplied list with the dictionary entries for "PDT_URLNAME",
				// which the page uses as choices.
				ddManager.getDDList("PDT_URLNAME", PDT_URLTYPE);
				request.setAttribute("PDT_URLNAME", PDT_URLTYPE);
				request.setAttribute("PDTID", String.valueOf(PDTID));
				if (action.equalsIgnoreCase("insertready")) {
					strForward = "new";
				} else if (action.equalsIgnoreCase("updateready")) {
					strForward = "update";
					long ID = 0;
					// A missing or non-numeric ID throws here, and the outer catch turns that into
					// the "error" forward.
					ID = Long.parseLong(request.getParameter("ID"));
					Prod_OperInfo info = new Prod_OperInfo();
					info.setID(ID);
					info = prodOperInfoManager.getBase(info);
					// daoToForm also copies the record's PRODNAME, so it replaces the product name
					// set on the form above.
					daoToForm( info, infoForm);
				}
			} else if (action.equalsIgnoreCase("list")
					|| action.equalsIgnoreCase("listEX")) {
				// 获取业务功能信息
				List PDT_URLTYPE = new ArrayList();
				ddManager.getDDList("PDT_URLNAME", PDT_URLTYPE);
				request.setAttribute("PDT_URLNAME", PDT_URLTYPE);
				if (action.equalsIgnoreCase("list")) {
					strForward = "list";
					List list;
					int totalCount = 0;
					String pageOffset = request.getParameter("pager.offset");
					// The full list is queried again unless this is a paging request for the same
					// product that is already cached in the session. For example, the first view
					// of product 12 queries; the next page of product 12 reuses the cached list;
					// and a page request for product 15 queries again.
					if (pageOffset == null || !String.valueOf(PDTID).equals(request.getSession().getAttribute("ProdOperInfoListPDTID"))) {
						list = prodOperInfoManager.getAll(formToDao(infoForm));
					} else {
						list = (List) request.getSession().getAttribute(
								"ProdOperInfoList");
					}
					totalCount = list.size();
					// The attribute name "toalCount" is spelled this way, and the view must read
					// it with the same spelling.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("ProdOperInfoList", list);
					request.getSession().setAttribute("ProdOperInfoListPDTID", String.valueOf(PDTID));
					request.setAttribute("ProductExtList", list);
					// Returns here, so the "listEX" block below never runs for "list".
					return actionMapping.findForward(strForward);
				}
				if (action.equalsIgnoreCase("listEX")) {
					strForward = "listEX";
					List list;
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					int nPageOffset;
					String pageOffset = request.getParameter("pager.offset");
					// The first page fetches the total count once and keeps it in the session, and
					// later pages reuse that count. Only the rows for the requested offset are
					// fetched, with Constant.MAX_PAGE_ITEMS rows per page.
					if (pageOffset == null) {
						list = prodOperInfoManager.getAll(formToDao(infoForm),
								nPageSize, 0);
						totalCount = prodOperInfoManager
								.getAllCount(formToDao(infoForm));
						request.getSession().setAttribute("toalCount",
								String.valueOf(totalCount));
					} else {
						nPageOffset = Integer.parseInt(pageOffset);
						list = prodOperInfoManager.getAll(formToDao(infoForm),
								nPageSize,
								nPageOffset);	
					}
					request.setAttribute("ProdOperInfoList", list);
				}
			}
		} catch (Exception ex) {
			// The exception's message is used as the message-resource key for the error shown on
			// the "error" page.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Copies every field except action into the form, overwriting what the form held.
	 */
	public void daoToForm( Prod_OperInfo info,
			ProdOperInfoActionForm infoForm) {
		infoForm.setID(info.getID());
		infoForm.setPDTID(info.getPDTID());
		infoForm.setURLTYPE(info.getURLTYPE());
		infoForm.setURL(info.getURL());
		infoForm.setURLNAME(info.getURLNAME());
		infoForm.setURLNAMENAME(info.getURLNAMENAME());
		infoForm.setFLAG1(info.getFLAG1());
		infoForm.setPRODNAME(info.getPRODNAME());
		infoForm.setREMARK(info.getREMARK());
		infoForm.setREMARK1(info.getREMARK1());
		infoForm.setREMARK2(info.getREMARK2());
		infoForm.setREMARK3(info.getREMARK3());
	}

	/**
	 * Builds a new record on each call, so changing the result does not affect the form.
	 */
	public Prod_OperInfo formToDao(ProdOperInfoActionForm infoForm) {
		Prod_OperInfo info = new Prod_OperInfo();
		info.setID(infoForm.getID());
		info.setPDTID(infoForm.getPDTID());
		info.setURLTYPE(infoForm.getURLTYPE());
		info.setURL(infoForm.getURL());
		info.setURLNAMENAME(infoForm.getURLNAMENAME());
		info.setURLNAME(infoForm.getURLNAME());
		info.setREMARK(infoForm.getREMARK());
		info.setREMARK1(infoForm.getREMARK1());
		info.setREMARK2(infoForm.getREMARK2());
		info.setREMARK3(infoForm.getREMARK3());
		info.setFLAG1(infoForm.getFLAG1());
		info.setPRODNAME(infoForm.getPRODNAME());
		return info;
	}

	public IProdOperInfoManager getProdOperInfoManager() {
		return prodOperInfoManager;
	}

	public void setProdOperInfoManager(IProdOperInfoManager prodOperInfoManager) {
		this.prodOperInfoManager = prodOperInfoManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public IProductManager getProductManager() {
		return productManager;
	}

	public void setProductManager(IProductManager productManager) {
		this.productManager = productManager;
	}

}
