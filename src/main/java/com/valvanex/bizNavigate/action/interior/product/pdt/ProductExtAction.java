/*
 * Handles requests on the extension properties of one product, chosen by the PDTID request
 * parameter. A request without the LoginOperator session user goes to reMLogin, and a non-numeric
 * or zero PDTID goes to error. Otherwise the action parameter selects insert, update or delete
 * through the extension manager with a log entry, form preparation for a new or edited property,
 * or a full or paged list. formToDao and daoToForm copy fields between ProductExtActionForm and
 * Prod_Ext in both directions, and any exception in the dispatch becomes an ActionError keyed by
 * its message with a forward to error.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductExtManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Ext;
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

public class ProductExtAction extends Action {
	private IProductExtManager productExtManager;
	private IProductManager productManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;


	public ISYSLogManager getLogManager() {
		return logManager;
	}


	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}


	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// getSession(true) creates a session when there is none, so the check below only has to
		// test the attribute.
		User_SYSUser user = (User_SYSUser) (request.getSession(true))
				.getAttribute("LoginOperator");

		if (null == user) {

			return mapping.findForward("reMLogin");
		}
		
		long userID=user.getUSERID();
		int userType=user.getUSERTYPE();
		
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		
		//从request中读取pdtid
		int PDTID =0;
		try{
			// A value that is not a whole number, or exceeds the int range such as 3000000000,
			// throws here; PDTID then stays 0 and the check below sends the request to error.
			PDTID = Integer.parseInt(Util.filter(request.getParameter("PDTID")));
		}catch(NumberFormatException e){
			System.out.println("传入参数不对!");
		}
		if(PDTID ==0){
			return mapping.findForward("error");
		}
		
		try {
			ProductExtActionForm extForm = (ProductExtActionForm) form;
			// returnlist clears the form and is then handled as list; because setPDTID runs after
			// the reset, the list is still filtered by this request's product.
			if (action.equalsIgnoreCase("returnlist")) {
				extForm.initValue();
				action = "list";
			}
			extForm.setPDTID(PDTID);
			//新增
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				productExtManager.add(formToDao(extForm));
				// The log entry is written only after the manager call returns, so an insert that
				// throws reaches the catch block without being logged.
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3112, "产品扩展属性增加", 1, "");
			//修改
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				productExtManager.update(formToDao(extForm));
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3112, "产品扩展属性修改", 1, "");
			//删除
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				String id = request.getParameter("id");
				// 多个id以分号分隔
				String[] deleteArray = id.split(";");
				productExtManager.delete(deleteArray);

				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3112, "产品扩展属性删除", 1, "");
			//新增扩展属性准备，准备属性类型下拉列表和产品名称
			
			} else if(action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")){
				
				Prod_Product dest = new Prod_Product();
				dest.setID(PDTID);
				// The product is looked up only for its name; in the updateready case that name is
				// then replaced by the one on the loaded extension, since daoToForm writes
				// PRODNAME too.
				dest =productManager.getBase(dest); 
				extForm.setPRODNAME(dest.getPRODNAME());
				List PDT_PROPTYPE = new ArrayList();
				ddManager.getDDList("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDTID", String.valueOf(PDTID));
				if(action.equalsIgnoreCase("insertready")){
					strForward ="new";
				}else if(action.equalsIgnoreCase("updateready")){
					strForward ="update";
					long ID=0;
					// ID is read without filtering; a missing or non-numeric value throws
					// NumberFormatException and ends in the catch block.
					ID = Long.parseLong(request.getParameter("ID"));
					Prod_Ext ext = new Prod_Ext();
					ext.setID(ID);
					ext =productExtManager.getBase(ext);
					daoToForm(ext,extForm);
				}
				//	列表（不分页）和分页
			} else if (action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX")) {
				List PDT_PROPTYPE = new ArrayList();
				ddManager.getDDList("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDT_PROPTYPE", PDT_PROPTYPE);
				if (action.equalsIgnoreCase("list")) {
					strForward = "list";
					
					List list;

					String pageOffset = request.getParameter("pager.offset");
					// With no pager.offset the list is queried and cached in the session. Paging
					// requests for the same product reuse that cached list without re-querying, so
					// changes show only after a request with no offset.
					if (pageOffset == null
							|| request.getSession().getAttribute("ProductExtList") == null
							|| !String.valueOf(PDTID).equals(request.getSession().getAttribute("ProductExtListPDTID"))) {
						// The cached product id is kept as a string, so it is compared with
						// String.valueOf(PDTID), e.g. "12".
						list = productExtManager.getAll(formToDao(extForm));
					} else {
						list = (List) request.getSession().getAttribute(
								"ProductExtList");
					}
					// The count is the size of the whole list, not of one page, and it is
					// published under the key toalCount, which the view must read by that exact
					// name.
					int totalCount = list.size();
					request.setAttribute("toalCount", String
							.valueOf(totalCount));
					request.getSession().setAttribute("ProductExtList", list);
					request.getSession().setAttribute("ProductExtListPDTID", String.valueOf(PDTID));
					request.setAttribute("ProductExtList", list);
					return mapping.findForward(strForward);
						
				}

				if (action.equalsIgnoreCase("listEX")) {
					strForward = "listEX";
					List list;
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					int nPageOffset = 0;
					String pageOffset = request.getParameter("pager.offset");
					if (pageOffset == null) {
						// Only the request with no offset counts the rows; the count goes to the
						// session, so later pages reuse it and added or deleted rows change it
						// only when the offset is absent again.
						list = productExtManager.getAll(formToDao(extForm), nPageSize, 0);
						totalCount =productExtManager.getAllCount(formToDao(extForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					} else {
						// The raw pager.offset, e.g. 20, is passed unchanged as the third
						// argument; a non-numeric value throws and ends in the error forward.
						nPageOffset = Integer.parseInt(pageOffset);
						list = productExtManager.getAll(formToDao(extForm),nPageSize,nPageOffset);
					}
					request.setAttribute("ProductExtList", list);
				}
			
			}

		} catch (Exception ex) {
			// The exception message serves as the message resource key, saved under errorInfo for
			// the error view.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return mapping.findForward("error");
		}

		return mapping.findForward(strForward);
	}
	//将取得Dao转换为Form
	public void daoToForm(Prod_Ext ext, ProductExtActionForm extForm) {
		// Copies every field of the loaded extension, including PDTID and PRODNAME, so the form
		// afterwards reflects the stored row rather than the request.
		extForm.setID(ext.getID());
		extForm.setPROPNAME(ext.getPROPNAME());
		extForm.setTYPEID(ext.getTYPEID());
		extForm.setPROPDESC(ext.getPROPDESC());
		extForm.setVALUE(ext.getVALUE());
		extForm.setPDTID(ext.getPDTID());
		extForm.setPRODNAME(ext.getPRODNAME());
		extForm.setTYPENAME(ext.getTYPENAME());
		extForm.setREMARK(ext.getREMARK());
		extForm.setCREATEDATE(Util.formatDate(ext.getCREATEDATE(), 0));
		extForm.setMODIFYDATE(Util.formatDate(ext.getMODIFYDATE(), 0));
	}
	//将form 转换为Dao
	public Prod_Ext formToDao(ProductExtActionForm extForm) {
		// Builds a fresh Prod_Ext on each call, so listEX calling it twice gets separate objects
		// with the same values; date strings are converted by Util.StringToDate.
		Prod_Ext ext = new Prod_Ext();
		ext.setID(extForm.getID());
		ext.setPROPNAME(extForm.getPROPNAME());
		ext.setPROPDESC(extForm.getPROPDESC());
		ext.setPDTID(extForm.getPDTID());
		ext.setVALUE(extForm.getVALUE());
		ext.setREMARK(extForm.getREMARK());
		ext.setCREATEDATE(Util.StringToDate(extForm.getCREATEDATE()));
		ext.setMODIFYDATE(Util.StringToDate(extForm.getMODIFYDATE()));
		ext.setTYPENAME(extForm.getTYPENAME());
		ext.setTYPEID(extForm.getTYPEID());
		ext.setPRODNAME(extForm.getPRODNAME());
		return ext;

	}

	
	// -------------------getter/ setter methods-----------------------
//	 产品扩展属性信息管理
	public IProductExtManager getProductExtManager() {
		return productExtManager;
	}

	/**
	 * execute calls the managers without null checks, so each must be set before the first
	 * request.
	 */
	public void setProductExtManager(IProductExtManager productExtManager) {
		this.productExtManager = productExtManager;
	}

	//系统数据字典管理
	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	///IProductManager
	public IProductManager getProductManager() {
		return productManager;
	}
	public void setProductManager(IProductManager productManager) {
		this.productManager = productManager;
	}
}
