/*
 * Handles every request for a customer's contact records: it checks for a logged-in operator,
 * loads two dictionary option lists for the pages, and then dispatches on the "action" parameter
 * to insert, delete, update, load one record for editing, or list records. Form data and stored
 * records pass through formToDao and daoToForm. The "list" and "returnlist" actions keep their
 * full result in the session under "custLinkmanList" so later page requests can reuse it. "listEX"
 * instead asks the manager for one page at a time. Any exception becomes a saved error message and
 * the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICustLinkmanManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Linkman;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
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
import org.apache.struts.util.LabelValueBean;

/**
 * The three managers are only assigned through the setters below and stay null until then; execute
 * dereferences ddManager and custLinkmanManager on every call that gets past the login check.
 */
public class CustLinkmanAction extends Action {
	private ICustLinkmanManager custLinkmanManager;


	private ISYSLogManager logManager;
	private IDDManager ddManager;
	public CustLinkmanAction() {
	}

	public ActionForward execute(ActionMapping actionMapping,
								 ActionForm actionForm, HttpServletRequest request,
								 HttpServletResponse response) {



		String strForward="";
		// The filtered value drives the equalsIgnoreCase chain below and is also written into the
		// log message if an exception occurs.
		String action = Util.filter(request.getParameter("action"));

		try {
			//身份检查
			//判断session,如果为null,跳转到登录重新登录
            User_SYSUser user= (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
            if (user==null) return actionMapping.findForward("reMLogin");

			CustLinkmanActionForm custLinkmanForm = (CustLinkmanActionForm) actionForm;
			  // Both option lists are rebuilt on every action, delete and list included. Each
			  // SYS_DD entry becomes a LabelValueBean with LISTCONTENT as the label and LISTVALUE
			  // as the value.
			  List ddList=ddManager.getDDList("CUST_LINKMANTYPE");
			  ArrayList LINKMANTYPEList = new ArrayList();
			  for(int i=0;i<ddList.size();i++) {
				  SYS_DD dd =(SYS_DD) ddList.get(i);
				  LINKMANTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
			  }
			  request.setAttribute("LINKMANTYPEList",LINKMANTYPEList);

			  List ddList2=ddManager.getDDList("PERSONAL_PASSTYPE");
			  ArrayList PASSTYPEList = new ArrayList();
			  for(int i=0;i<ddList2.size();i++) {
				  SYS_DD dd =(SYS_DD) ddList2.get(i);
				  PASSTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
			  }
			  request.setAttribute("PASSTYPEList",PASSTYPEList);
			// insert and update only set strForward and reach the final return after the try
			// block. The other branches return from inside it.
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				custLinkmanManager.add(formToDao(custLinkmanForm));
			}
			else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				// The form is converted to an entity only to pass its fields to getBase. The
				// loaded record is then copied back into the same form so the update page shows
				// the stored values.
				Cust_Linkman cust_Linkman = custLinkmanManager.getBase(formToDao(custLinkmanForm));
				daoToForm(cust_Linkman,custLinkmanForm);
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("update")) {

				strForward = "returnlist";
				custLinkmanManager.update(formToDao(custLinkmanForm));
			}
			else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");
				// The ids arrive joined by semicolons. For example, "3;7;9" becomes {"3","7","9"}
				// and all three go to delete in one call.
				String[] deleteArray = id.split(";");
				custLinkmanManager.delete(deleteArray);
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("list")) {
				strForward = "list";
				List list;
				// Without pager.offset, the query runs and its result is stored in the session.
				// With it, the session copy is reused, so later pages show the list as it was at
				// the first query.
				String pageOffset=request.getParameter("pager.offset");
				if (pageOffset==null)
				{
					list = custLinkmanManager.getAll(formToDao(custLinkmanForm));
				}else
				{
					list= (List) request.getSession().getAttribute("custLinkmanList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.getSession().setAttribute("custLinkmanList",list);
				request.setAttribute("custLinkmanList", list);
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("returnlist")) {
				strForward = "list";
				// initValue clears the search fields except CUSTID and COMPNAME. The query that
				// follows therefore lists all contacts of the same customer, whatever filters the
				// form held before.
				custLinkmanForm.initValue();
				List list;
				String pageOffset=request.getParameter("pager.offset");
				if (pageOffset==null)
				{
					list = custLinkmanManager.getAll(formToDao(custLinkmanForm));
				}else
				{
					list= (List) request.getSession().getAttribute("custLinkmanList");
				}
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.getSession().setAttribute("custLinkmanList",list);
				request.setAttribute("custLinkmanList", list);
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("listEX")) {
				strForward = "listEX";
				int totalCount=0;
				// Unlike "list", this branch asks the manager for one page at a time, with
				// Constant.MAX_PAGE_ITEMS rows per page.
				int nPageSize = Constant.MAX_PAGE_ITEMS;
				int nPageOffset=0;
				List list;
				String pageOffset = request.getParameter("pager.offset");
				if (pageOffset == null) {
					list = custLinkmanManager.getAll(formToDao(custLinkmanForm),nPageSize,0);
					// The count is computed only when no offset is given. It goes into the
					// session, and later pages rely on that session value still being there.
					totalCount = custLinkmanManager.getAllCount(formToDao(custLinkmanForm));
					request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
				} else {
					// For example, pager.offset=20 passes 20 as the offset, with the same page
					// size, to getAll. A non-numeric value throws and is handled by the catch
					// below.
					nPageOffset = Integer.parseInt(pageOffset);
					list = custLinkmanManager.getAll(formToDao(custLinkmanForm),nPageSize,nPageOffset);
				}
				request.setAttribute("custLinkmanList", list);
			}
		} catch (Exception ex) {
			// The exception is logged through the servlet. It is mapped to a message key and saved
			// under "errorInfo" for the "error" page.
			getServlet().log("CustLinkmanAction action=" + action, ex);
			String errorKey = Util.getErrorMsg(ex);
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		// Reached by insert, update and listEX. An action matching no branch also arrives here,
		// with strForward still empty.
		return actionMapping.findForward(strForward);
	}
	/**
	 * Builds a new entity and copies every form field except COMPNAME. Callers use it both for
	 * writes and as query criteria.
	 */
	public Cust_Linkman formToDao(CustLinkmanActionForm custLinkmanForm){
		Cust_Linkman cust_Linkman = new Cust_Linkman();
		cust_Linkman.setID(custLinkmanForm.getID());
		cust_Linkman.setCUSTID(custLinkmanForm.getCUSTID());
		cust_Linkman.setPASSCODE(custLinkmanForm.getPASSCODE());
		cust_Linkman.setPASSTYPEID(custLinkmanForm.getPASSTYPEID());
		cust_Linkman.setTYPEID(custLinkmanForm.getTYPEID());

		cust_Linkman.setPURPOSE(custLinkmanForm.getPURPOSE());
		cust_Linkman.setLINKNAME(custLinkmanForm.getLINKNAME());
		cust_Linkman.setPHONE(custLinkmanForm.getPHONE());
		cust_Linkman.setOTHERPHONE(custLinkmanForm.getOTHERPHONE());
		cust_Linkman.setSAMPHONE(custLinkmanForm.getSAMPHONE());
		cust_Linkman.setMOBILE(custLinkmanForm.getMOBILE());
		cust_Linkman.setFAX(custLinkmanForm.getFAX());
		cust_Linkman.setEMAIL(custLinkmanForm.getEMAIL());
		cust_Linkman.setADDRESS(custLinkmanForm.getADDRESS());
		cust_Linkman.setOICQ(custLinkmanForm.getOICQ());
		cust_Linkman.setWEBSITE(custLinkmanForm.getWEBSITE());

		cust_Linkman.setPOSTCODE(custLinkmanForm.getPOSTCODE());
		cust_Linkman.setREMARK(custLinkmanForm.getREMARK());
		return cust_Linkman;
	}
	/**
	 * Copies the same fields in reverse, overwriting the form in place; COMPNAME is left
	 * unchanged.
	 */
	public void daoToForm(Cust_Linkman cust_Linkman,CustLinkmanActionForm custLinkmanForm){
		custLinkmanForm.setID(cust_Linkman.getID());
		custLinkmanForm.setCUSTID(cust_Linkman.getCUSTID());
		custLinkmanForm.setPASSCODE(cust_Linkman.getPASSCODE());
		custLinkmanForm.setPASSTYPEID(cust_Linkman.getPASSTYPEID());
		custLinkmanForm.setTYPEID(cust_Linkman.getTYPEID());
		custLinkmanForm.setPURPOSE(cust_Linkman.getPURPOSE());
		custLinkmanForm.setLINKNAME(cust_Linkman.getLINKNAME());
		custLinkmanForm.setPHONE(cust_Linkman.getPHONE());
		custLinkmanForm.setOTHERPHONE(cust_Linkman.getOTHERPHONE());
		custLinkmanForm.setSAMPHONE(cust_Linkman.getSAMPHONE());
		custLinkmanForm.setMOBILE(cust_Linkman.getMOBILE());
		custLinkmanForm.setFAX(cust_Linkman.getFAX());
		custLinkmanForm.setEMAIL(cust_Linkman.getEMAIL());
		custLinkmanForm.setADDRESS(cust_Linkman.getADDRESS());
		custLinkmanForm.setOICQ(cust_Linkman.getOICQ());
		custLinkmanForm.setWEBSITE(cust_Linkman.getWEBSITE());
		custLinkmanForm.setPOSTCODE(cust_Linkman.getPOSTCODE());
		custLinkmanForm.setREMARK(cust_Linkman.getREMARK());
	}

	/**
	 * Only the setters assign the managers; nothing in this class creates them.
	 */
	public void setcustLinkmanManager(ICustLinkmanManager CustLinkmanManager) {
		custLinkmanManager=CustLinkmanManager;
	}

	public ICustLinkmanManager getCustLinkmanManager() { return custLinkmanManager;}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

}
