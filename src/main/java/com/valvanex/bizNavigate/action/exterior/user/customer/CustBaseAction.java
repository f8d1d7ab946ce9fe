/*
 * Struts action for listing and maintaining customer base records. execute dispatches on the
 * "action" parameter to insert, prepare a new form, load for update, update, delete, and two list
 * modes, with formToDao turning the form into a Cust_Base that serves both as the record to save
 * and as query criteria. The "list" and "returnlist" modes fetch every match once and keep the
 * list in session attribute "custBaseList" for later page requests, while "listEX" asks the
 * manager for one page at a time. Exceptions end in the "error" forward with their message used as
 * the error key.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer;

import com.valvanex.bizNavigate.business.user.customer.ICustBaseManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CustBaseAction extends Action {

	private ICustBaseManager custManager;

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			CustBaseActionForm custForm = (CustBaseActionForm) actionForm;
			custForm.getID();
			// 新增
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				custManager.add(formToDao(custForm));
			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
			} else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				// The form serves as the lookup key; the loaded record is copied back into the
				// same form so the update page shows it.
				Cust_Base base = custManager.getBase(formToDao(custForm));
				daoToForm(base, custForm);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				custManager.update(formToDao(custForm));
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				// The "id" parameter holds several IDs separated by semicolons, e.g. "3;7;12"
				// becomes {"3","7","12"}; if the parameter is missing, split throws and the
				// request goes to the error forward.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				custManager.delete(deleteArray);
			} else if (action.equalsIgnoreCase("list")) {
				strForward = "list";
				String pageOffset = request.getParameter("pager.offset");
				List list;
				// Without pager.offset this is a fresh search; with it, the list cached in the
				// session by the earlier search is reused, so paging shows that snapshot rather
				// than querying again.
				if (pageOffset == null) {
					list = custManager.getAll(formToDao(custForm));
				} else {
					list = (List) request.getSession().getAttribute("custBaseList");
				}

				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));

				request.getSession().setAttribute("custBaseList", list);
				request.setAttribute("custBaseList", list);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("returnlist")) {
				strForward = "list";
				// initValue runs on the form before formToDao, so whatever it sets on the form
				// decides the query criteria.
				custForm.initValue();

				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					list = custManager.getAll(formToDao(custForm));
				} else {
					list = (List) request.getSession().getAttribute("custBaseList");
				}

				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));

				request.getSession().setAttribute("custBaseList", list);
				request.setAttribute("custBaseList", list);
				return actionMapping.findForward(strForward);
			} else if (action.equalsIgnoreCase("listEX")) {
				strForward = "listEX";
				int totalCount = 0;
				// Server-side paging: each request fetches at most MAX_PAGE_ITEMS rows from the
				// manager instead of caching the whole list.
				int nPageSize = Constant.MAX_PAGE_ITEMS;
				List list;
				// 取得页数（一页15条记录）
				String pageOffset = request.getParameter("pager.offset");
				if (pageOffset == null) {
					list = custManager.getAll(formToDao(custForm), nPageSize, 0);
					totalCount = custManager.getAllCount(formToDao(custForm));
					// The total is counted only on the first request and kept in the session, so
					// later page requests reuse it without another count query.
					request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
				} else {
					// The offset is passed through as given, e.g. "30" becomes offset 30; a
					// non-numeric value throws NumberFormatException and leads to the error
					// forward.
					int nPageOffset = Integer.parseInt(pageOffset);
					list = custManager.getAll(formToDao(custForm), nPageSize, nPageOffset);
				}
				request.setAttribute("custBaseList", list);
			}

		} catch (Exception ex) {

			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Copies the nine customer fields into the form; formToDao below copies the same nine fields
	 * the other way, field for field.
	 */
	public void daoToForm(Cust_Base base, CustBaseActionForm custForm) {
		custForm.setID(base.getID());
		custForm.setTYPEID(base.getTYPEID());
		custForm.setPROPERTYID(base.getPROPERTYID());
		custForm.setSTATUSID(base.getSTATUSID());
		custForm.setREGDATE(base.getREGDATE());
		custForm.setMODIFYDATE(base.getMODIFYDATE());
		custForm.setORDERBY(base.getORDERBY());
		custForm.setREMARK(base.getREMARK());
		custForm.setENABLED(base.getENABLED());
	}

	public Cust_Base formToDao(CustBaseActionForm custForm) {
		Cust_Base base = new Cust_Base();
		base.setID(custForm.getID());
		base.setTYPEID(custForm.getTYPEID());
		base.setPROPERTYID(custForm.getPROPERTYID());
		base.setSTATUSID(custForm.getSTATUSID());
		base.setREGDATE(custForm.getREGDATE());
		base.setMODIFYDATE(custForm.getMODIFYDATE());
		base.setORDERBY(custForm.getORDERBY());
		base.setREMARK(custForm.getREMARK());
		base.setENABLED(custForm.getENABLED());
		return base;
	}

	public ICustBaseManager getCustManager() {
		return custManager;
	}

	public void setCustManager(ICustBaseManager custManager) {
		this.custManager = custManager;
	}
	
	
}
