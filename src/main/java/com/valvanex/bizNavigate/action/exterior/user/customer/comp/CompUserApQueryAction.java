/*
 * Serves the read-only listing pages a logged-in company user sees, choosing a branch by the
 * case-insensitive "action" request parameter. Every branch first needs the Comp_User held in the
 * session and scopes its query to that user's CUSID. It then fetches a list through one of the
 * injected managers, puts it and its size into the request, and forwards to a named view. Paging
 * works through the session: a request carrying "pager.offset" reuses the list cached by an
 * earlier request instead of querying again. The keys "cusPdtList" and "compuserlist" are shared
 * across branches, so a paged request gets whatever list was last stored under its key.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.comp;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.business.event.cuspart.IEventCusUserPdtMng;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusUserPdt;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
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
 * Each manager field is filled through its setter before execute runs; a missing one makes its
 * branch fail inside the try and forward to "error".
 */
public class CompUserApQueryAction extends Action {
	private IEventCusProductManager cusPdtMng;
	private IEventCusUserPdtMng cusUserPdtMng;
	private IProductManager productManager;
	private ICompUserManager compUserMng;
	private IDDManager ddManager;
	
	/**
	 * This is the main action called from the Struts framework.
	 * 
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		// Only assigned just before a forward, so an unmatched action never reads it.
		String strForward = "";

		try {			
			CompUserApQueryActionForm compUserAPForm = (CompUserApQueryActionForm) form;			
			String action = Util.filter(request.getParameter("action"));
			// getSession(true) creates a session for a first-time visitor, which then has no
			// Comp_User and is sent to re-login below.
			Comp_User user = (Comp_User) request.getSession(true).getAttribute("Comp_User");

			if (null == user) {
				return mapping.findForward("reCompLogin");
			}
			
			// Filters come from the form, but the CUSID is then replaced by the session user's, so
			// form input cannot reach another customer's rows.
			if (action.equalsIgnoreCase("list")) {
				strForward = "list";
				Event_CusUserPdt cusPdt = formToCusUserPdt(compUserAPForm);
				cusPdt.setCUSID(user.getCUSID());
				// Any value of pager.offset, even an empty one, selects the cached list; if
				// nothing was cached, list is null, size() throws, and the catch forwards to
				// "error".
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusUserPdtMng.getAll(cusPdt);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				// The count goes to the view as a String, e.g. 25 rows gives "25".
				request.setAttribute("toalCount", String.valueOf(toalCount));
				// Stored back even when it was read from the session, so the next page request
				// finds the same list.
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);
				
				// A new Prod_Product with no fields set is passed as the query; each result
				// becomes an option with PRODNAME as label and the ID as text value, e.g. ID 7
				// gives "7".
				Prod_Product product = new Prod_Product();				
				List objList =  productManager.getAll(product);
				ArrayList productList = new ArrayList();
				for(int i=0;i<objList.size();i++){
					Prod_Product pdtObj = (Prod_Product)objList.get(i);
					productList.add(new LabelValueBean(pdtObj.getPRODNAME(),String.valueOf(pdtObj.getID())));
				}
				request.setAttribute("productList",productList);
				return mapping.findForward(strForward);
							
			}
			// Same paging flow as "list", but it queries customer products with STATUSID 1 and
			// takes no filters from the form.
			if (action.equalsIgnoreCase("showstartapp")) {
				strForward = "showstartapp";
				Event_CusProduct cusPdt = new Event_CusProduct();
				cusPdt.setCUSID(user.getCUSID());
				cusPdt.setSTATUSID(1);
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusPdtMng.getAll(cusPdt);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);
				return mapping.findForward(strForward);
			}
			// Identical to the branch above except for STATUSID 2 and the view name.
			if (action.equalsIgnoreCase("showstopapp")) {
				strForward = "showstopapp";
				Event_CusProduct cusPdt = new Event_CusProduct();
				cusPdt.setCUSID(user.getCUSID());
				cusPdt.setSTATUSID(2);
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusPdtMng.getAll(cusPdt);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);
				return mapping.findForward(strForward);
			}
			
			// Lists all company users of this customer; unlike cusPdtList, compuserlist is written
			// to the session only on a fresh query.
			if (action.equalsIgnoreCase("showadduserapp")) {
				strForward = "showadduserapp";
				Comp_User compUser = new Comp_User();
				compUser.setCUSID(user.getCUSID());
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = compUserMng.getAll(compUser);
					request.getSession().setAttribute("compuserlist", list);
				} else {
					list = (List) request.getSession().getAttribute("compuserlist");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));				
				request.setAttribute("compuserlist", list);
				// Each entry of the "COMPUSER_USERTYPE" dictionary becomes an option with
				// LISTCONTENT as label and LISTVALUE as value.
				List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
				ArrayList USERTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd = (SYS_DD)ddList.get(i);
					USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("USERTYPEList",USERTYPEList);
				
				return mapping.findForward(strForward);
			}
			// Same as "showadduserapp" but filtered by the form's login name, user type and user
			// id; it renders the same view.
			if (action.equalsIgnoreCase("queryadduser")) {
				strForward = "showadduserapp";
				Comp_User compUser = formToDao(compUserAPForm);
				compUser.setCUSID(user.getCUSID());
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = compUserMng.getAll(compUser);
					request.getSession().setAttribute("compuserlist", list);
				} else {
					list = (List) request.getSession().getAttribute("compuserlist");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));				
				request.setAttribute("compuserlist", list);
				List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
				ArrayList USERTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd = (SYS_DD)ddList.get(i);
					USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("USERTYPEList",USERTYPEList);
				return mapping.findForward(strForward);
			}
			// Same filtered query as "queryadduser", rendered with the delete view.
			if (action.equalsIgnoreCase("querydeluser")) {
				strForward = "showdeleteuserapp";
				Comp_User compUser = formToDao(compUserAPForm);
				compUser.setCUSID(user.getCUSID());
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = compUserMng.getAll(compUser);
					request.getSession().setAttribute("compuserlist", list);
				} else {
					list = (List) request.getSession().getAttribute("compuserlist");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));				
				request.setAttribute("compuserlist", list);
				List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
				ArrayList USERTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd = (SYS_DD)ddList.get(i);
					USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("USERTYPEList",USERTYPEList);
				return mapping.findForward(strForward);
			}
			// Long.parseLong throws NumberFormatException for an empty or non-numeric id, which
			// the catch turns into the "error" forward.
			if (action.equalsIgnoreCase("showuserappadd")) {
				strForward = "showuserappadd";
				String id = Util.filter(request.getParameter("id"));
				if(id.equals("")){
					
				}
				// The ownership check runs before any product data is read, so an id belonging to
				// another customer goes to "error".
				if (!isCompUserOfCustomer(Long.parseLong(id), user)) {
					return mapping.findForward("error");
				}
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					// Products usable for the chosen user, keyed only by that user's id.
					list = cusUserPdtMng.getAllUsablePdt(Long.parseLong(id));
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);	
				// The id is passed back so the view can refer to the same user.
				request.setAttribute("id",id);
				return mapping.findForward(strForward);
			}
			// Unfiltered version of "querydeluser": all company users of the customer, shown in
			// the delete view.
			if (action.equalsIgnoreCase("showdeleteuserapp")) {
				strForward = "showdeleteuserapp";
				Comp_User compUser = new Comp_User();
				compUser.setCUSID(user.getCUSID());
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = compUserMng.getAll(compUser);
					request.getSession().setAttribute("compuserlist", list);
				} else {
					list = (List) request.getSession().getAttribute("compuserlist");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));				
				request.setAttribute("compuserlist", list);
				List ddList = ddManager.getDDList("COMPUSER_USERTYPE");
				ArrayList USERTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++){
					SYS_DD dd = (SYS_DD)ddList.get(i);
					USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(),dd.getLISTVALUE()));
				}
				request.setAttribute("USERTYPEList",USERTYPEList);
				return mapping.findForward(strForward);
			}
			// Same id parsing and ownership check as "showuserappadd", then lists the product
			// assignments whose CUSUSERID is that user.
			if (action.equalsIgnoreCase("showuserappdelete")) {
				strForward = "showuserappdelete";
				String id = Util.filter(request.getParameter("id"));
				if(id.equals("")){
					
				}
				if (!isCompUserOfCustomer(Long.parseLong(id), user)) {
					return mapping.findForward("error");
				}
				Event_CusUserPdt cusUserPdt = new Event_CusUserPdt();
				cusUserPdt.setCUSUSERID(Long.parseLong(id));
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusUserPdtMng.getAll(cusUserPdt);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);	
				request.setAttribute("id",id);
				return mapping.findForward(strForward);
			}
			// Queries customer products with STATUSID 2, as "showstopapp" does, but renders
			// "listapforupdateapex".
			if (action.equalsIgnoreCase("listAPForUpdateAPEX")) {
				strForward = "listapforupdateapex";				
				Event_CusProduct cusProduct = new Event_CusProduct();
				cusProduct.setCUSID(user.getCUSID());
				cusProduct.setSTATUSID(2);				
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusPdtMng.getAll(cusProduct);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);
				return mapping.findForward(strForward);
			}
			if (action.equalsIgnoreCase("listAPForUpdateAPEX")) {
				strForward = "listapforupdateapex";				
				Event_CusProduct cusProduct = new Event_CusProduct();
				cusProduct.setCUSID(user.getCUSID());
				cusProduct.setSTATUSID(2);				
				String offset = request.getParameter("pager.offset");
				List list;
				if (offset == null) {
					list = cusPdtMng.getAll(cusProduct);
				} else {
					list = (List) request.getSession().getAttribute("cusPdtList");
				}
				int toalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(toalCount));
				request.getSession().setAttribute("cusPdtList", list);
				request.setAttribute("cusPdtList", list);
				return mapping.findForward(strForward);
			}

		} catch (Exception e) {
            // The exception message goes into an ActionError under the "errorInfo" key, for the
            // error view to show.
            String strErrorText = e.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo",new ActionError(strErrorText));
            saveErrors(request,errors);
			strForward = "error";
			return mapping.findForward(strForward);
		}
		// Reached only when action matches none of the branches above.
		return (mapping.findForward(mapping.getInput()));
	}


	public IEventCusProductManager getCusPdtMng() {
		return cusPdtMng;
	}
	
	public ICompUserManager getCompUserMng() {
		return compUserMng;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}
	
	
	public IEventCusUserPdtMng getCusUserPdtMng(){
		return cusUserPdtMng;
	}
	
	public IProductManager getProductManager(){
		return productManager;
	}
	
	/**
	 * The setters are how the managers get in; execute uses them without null checks.
	 */
	public void setCusPdtMng(IEventCusProductManager cusPdtMng) {
		this.cusPdtMng = cusPdtMng;
	}
	

	public void setCompUserMng(ICompUserManager compUserMng) {
		this.compUserMng = compUserMng;
	}


	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	
	
	public void setCusUserPdtMng(IEventCusUserPdtMng cusUserPdtMng){
		this.cusUserPdtMng = cusUserPdtMng;
	}
	
	public void setProductManager(IProductManager productManager){
		this.productManager = productManager;
	}
	
	
	/**
	 * Loads every company user of the session user's customer and scans for a matching COMPUSERID;
	 * a null list gives false. E.g. with users 11 and 12, id 13 returns false.
	 */
	private boolean isCompUserOfCustomer(long compUserId, Comp_User user) throws Exception {
		Comp_User query = new Comp_User();
		query.setCUSID(user.getCUSID());
		List users = compUserMng.getAll(query);
		for (int i = 0; users != null && i < users.size(); i++) {
			if (((Comp_User) users.get(i)).getCOMPUSERID() == compUserId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Copies the four filter fields from the form; callers then overwrite CUSID with the session
	 * customer's.
	 */
	private Comp_User formToDao(CompUserApQueryActionForm form){
		Comp_User compUser = new Comp_User();
		compUser.setLOGINNAME(form.getLOGINNAME());
		compUser.setUSERTYPEID(form.getUSERTYPEID());
		compUser.setCUSID(form.getCUSID());
		compUser.setCOMPUSERID(form.getCOMPUSERID());
		return compUser;
	}
	/**
	 * The form's COMPUSERID becomes the CUSUSERID filter of the product-assignment query.
	 */
	private Event_CusUserPdt formToCusUserPdt(CompUserApQueryActionForm form){
		Event_CusUserPdt cusUserPdt = new Event_CusUserPdt();
		cusUserPdt.setLOGINNAME(form.getLOGINNAME());
		cusUserPdt.setPRODUCTID(form.getPRODUCTID());
		cusUserPdt.setCUSID(form.getCUSID());
		cusUserPdt.setCUSUSERID(form.getCOMPUSERID());
		return cusUserPdt;
	}
	/**
	 * Copies a Comp_User's four fields back into the form, the reverse of formToDao.
	 */
	private void daoToForm(Comp_User compUser, CompUserApQueryActionForm form){
		form.setLOGINNAME(compUser.getLOGINNAME());
		form.setUSERTYPEID(compUser.getUSERTYPEID());
		form.setCUSID(compUser.getCUSID());
		form.setCOMPUSERID(compUser.getCOMPUSERID());
	}

}
