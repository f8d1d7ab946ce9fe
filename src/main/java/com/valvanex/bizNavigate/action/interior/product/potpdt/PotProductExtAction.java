/*
 * Handles requests for a potential product's extended properties. Each request first needs a
 * logged-in user in the session and a non-zero PDTID. It then branches on the action parameter to
 * insert, update or delete records, to prepare the new or edit page, or to list records. Writes go
 * through the extension manager, are followed by a system log entry, and forward to returnlist.
 * daoToForm and formToDao copy fields between the Struts form and the data object and convert
 * dates between text and Date. The four managers must be supplied through the setters before
 * execute runs, because execute calls them without null checks.
 */
package com.valvanex.bizNavigate.action.interior.product.potpdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.potpdt.IPotProductExtManager;
import com.valvanex.bizNavigate.business.product.potpdt.IPotProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Ext;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Product;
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

public class PotProductExtAction extends Action{
	// manager
	private IPotProductExtManager potProductExtManager; // 扩展属性管理类对象
	private IPotProductManager potProductManager; //潜在产品管理类对象
	private IDDManager ddManager; // 数据字典管理类
	private ISYSLogManager logManager; // 系统日志管理类

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {

		// getSession(true) creates a session if there is none, so a missing login shows up as an
		// absent LoginOperator attribute rather than a null session.
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute(
				"LoginOperator");
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}

		long userID = user.getUSERID();
		int userType = user.getUSERTYPE();

		String strForward = "";

		String action = Util.filter(request.getParameter("action"));

		int PDTID = 0;

		try {
			// Parsed as an int although the form stores a long; a non-numeric value or one beyond
			// Integer.MAX_VALUE throws, leaves PDTID at 0 and leads to the error forward below.
			PDTID = Integer.parseInt(Util.filter(request.getParameter("PDTID")));
		} catch (NumberFormatException e) {
			System.out.println("传入参数不对!");
		}

		if (PDTID == 0) {
			return actionMapping.findForward("error");
		}

		try {
			// 表单
			PotProductExtActionForm extForm = (PotProductExtActionForm) actionForm;

			// returnlist clears any criteria left in the form and then runs as a plain list, so
			// the query is narrowed only by PDTID.
			if (action.equalsIgnoreCase("returnlist")) {
				extForm.initValue();
				action = "list";
			}

			// Set after the reset so every branch, including the list criteria built by formToDao,
			// is scoped to this product.
			extForm.setPDTID(PDTID);

			// Insert and update build the record straight from the posted form; the log call runs
			// only if the manager call returns without throwing.
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				potProductExtManager.add(formToDao(extForm));

				logManager.logSysUserOp(userID, userType, DateUtil
						.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3412,
						"潜在产品扩展属性增加", 1, "");
			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";
				potProductExtManager.update(formToDao(extForm));

				logManager.logSysUserOp(userID, userType, DateUtil
						.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3412,
						"潜在产品扩展属性修改", 1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
				// id holds the keys joined by semicolons, e.g. "12;15;" splits to {"12","15"}
				// because split drops trailing empty entries. A missing id makes split throw,
				// which ends in the error forward.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				potProductExtManager.delete(deleteArray);
				logManager.logSysUserOp(userID, userType, DateUtil
						.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3412,
						"潜在产品扩展属性删除", 1, "");
			} else if (action.equalsIgnoreCase("insertready") 
					|| action.equalsIgnoreCase("updateready")) {
				//获取潜在产品名称
				PotProd_Product dest = new PotProd_Product();
				dest.setID(PDTID);
				// getBase receives an object that carries only the ID and returns the loaded
				// product, whose name is copied into the form for both the new and update pages.
				dest = potProductManager.getBase(dest);
				extForm.setPRODNAME(dest.getPRODNAME());
				
				// 读取产品扩展属性字典
				List PDT_PROPTYPE = new ArrayList();
				// getDDList fills the supplied list with the PDT_PROPTYPE dictionary entries, and
				// the same list is then exposed to the page.
				ddManager.getDDList("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDTID", String.valueOf(PDTID));
				
				if (action.equalsIgnoreCase("insertready")) {
					strForward = "new";
				} else if (action.equalsIgnoreCase("updateready")) {
					strForward = "update";
					
					long ID = 0;
					// A missing or non-numeric ID throws here and goes to the error forward
					// instead of opening an empty edit page.
					ID = Long.parseLong(request.getParameter("ID"));
					
					PotProd_Ext ext = new PotProd_Ext();
					ext.setID(ID);
					
					ext = potProductExtManager.getBase(ext);
					// daoToForm also overwrites PRODNAME with the value carried by the extension
					// record.
					daoToForm(ext, extForm);
				}
			} else if (action.equalsIgnoreCase("list")|| action.equalsIgnoreCase("listEX")) {
				// 读取产品扩展属性字典
				List PDT_PROPTYPE = new ArrayList();
				ddManager.getDDList("PDT_PROPTYPE", PDT_PROPTYPE);
				request.setAttribute("PDT_PROPTYPE", PDT_PROPTYPE);
				
				if(action.equalsIgnoreCase("list")){
					strForward = "list";
					// The first request, without pager.offset, queries with the form as criteria.
					// Paging requests for the same product reuse the list stored in the session.
					String pageOffset = request.getParameter("pager.offset");
					List list=null;
	                // The stored PDTID stops paging through another product's cached list; e.g.
	                // with "7" stored, a paging request for PDTID 8 queries again.
	                if (pageOffset == null || !String.valueOf(PDTID).equals(request.getSession().getAttribute("PotProductExtListPDTID"))) {
	                	list = potProductExtManager.getAll(formToDao(extForm));
	                } else {
	                	list = (List) request.getSession().getAttribute("PotProductExtList");
	                }
	                
	                int totalCount = list.size();
	                // The page reads the count under the attribute name toalCount, so the key must
	                // stay as written; listEX stores the same key in the session instead.
	                request.setAttribute("toalCount", String.valueOf(totalCount));
	                
	                //放入session，查询EXCEL用
					request.getSession().setAttribute("PotProductExtList", list);
					request.getSession().setAttribute("PotProductExtListPDTID", String.valueOf(PDTID));
					//放入分页查询要显示的结果集
					request.setAttribute("PotProductExtList", list);
					
	                return actionMapping.findForward(strForward);
				}else if(action.equalsIgnoreCase("listEX")){
					strForward = "listEX";
					
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;		//默认每页显示15条
					
					String pageOffset = request.getParameter("pager.offset");
					List list=null;
	                // listEX pages on the server: the first request counts the matches once and
	                // keeps the count in the session, and later pages fetch only nPageSize rows
	                // from the offset, e.g. with 15 per page, offset 30 asks for rows 31 to 45.
	                if (pageOffset == null) {
	                	list = potProductExtManager.getAll(formToDao(extForm), nPageSize, 0);
	                	totalCount = potProductExtManager.getAllCount(formToDao(extForm));
	                	request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
	                } else {
	                	// A non-numeric offset throws and ends in the error forward.
	                	int nPageOffset = Integer.parseInt(pageOffset); 
	                	list = potProductExtManager.getAll(formToDao(extForm), nPageSize, nPageOffset);
	                }
					
					request.setAttribute("PotProductExtList", list);
				}
			}
		} catch (Exception ex) {
			// The exception message is used as a message-resource key, so manager errors display
			// properly only when their message matches a key in the resource bundle.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}

		// An unrecognised action leaves strForward empty, so findForward is asked for "" and finds
		// no matching forward.
		return actionMapping.findForward(strForward);
	}
	
    /**
     * Copies a loaded record into the form for editing; both dates are rendered to text by
     * Util.formatDate with the same argument 0, and the display names come from the record as they
     * are.
     */
    public void daoToForm(PotProd_Ext ext, PotProductExtActionForm extForm) {
    	extForm.setID         (ext.getID());
    	extForm.setPROPNAME   (ext.getPROPNAME());
    	extForm.setTYPEID     (ext.getTYPEID());
    	extForm.setPROPDESC   (ext.getPROPDESC());
    	extForm.setVALUE      (ext.getVALUE());
    	extForm.setPDTID      (ext.getPDTID());
    	extForm.setPRODNAME   (ext.getPRODNAME());
    	extForm.setTYPENAME   (ext.getTYPENAME());
    	extForm.setREMARK     (ext.getREMARK());    	
    	extForm.setCREATEDATE (Util.formatDate(ext.getCREATEDATE(), 0));
    	extForm.setMODIFYDATE (Util.formatDate(ext.getMODIFYDATE(), 0));
    }

    /**
     * Builds a new data object on every call, so the listEX branch hands two separate but equal
     * criteria objects to getAll and getAllCount; text dates go through Util.StringToDate.
     */
    public PotProd_Ext formToDao(PotProductExtActionForm extForm) {
        PotProd_Ext ext = new PotProd_Ext();
        
        ext.setID         (extForm.getID());
        ext.setPROPNAME   (extForm.getPROPNAME());
        ext.setPROPDESC   (extForm.getPROPDESC());
        ext.setPDTID      (extForm.getPDTID());
        ext.setVALUE      (extForm.getVALUE());
        ext.setREMARK     (extForm.getREMARK());
        ext.setCREATEDATE (Util.StringToDate(extForm.getCREATEDATE()));
        ext.setMODIFYDATE (Util.StringToDate(extForm.getMODIFYDATE()));
        ext.setTYPENAME   (extForm.getTYPENAME());
        ext.setTYPEID     (extForm.getTYPEID());
        ext.setPRODNAME   (extForm.getPRODNAME());
        

        return ext;
    }

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public IPotProductManager getPotProductManager() {
		return potProductManager;
	}

	public void setPotProductManager(IPotProductManager potProductManager) {
		this.potProductManager = potProductManager;
	}

	public IPotProductExtManager getPotProductExtManager() {
		return potProductExtManager;
	}

	public void setPotProductExtManager(IPotProductExtManager potProductExtManager) {
		this.potProductExtManager = potProductExtManager;
	}
    
}
