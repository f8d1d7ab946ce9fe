/*
 * Serves the ware administration screens as a Struts action. execute reads the "action" request
 * parameter and does one of two things: it writes a ware through the ware manager and logs the
 * operation, or it loads dictionary lists, product lists and ware data into request attributes and
 * forwards to a view. WareActionForm carries the fields both ways: formToDao builds a Ware_Base
 * from it for writes and list filters, and daoToForm fills it from a loaded record. The four
 * manager fields are injected through setters and must be set before the branches that use them
 * run. The session holds the logged-in user and, for the plain list, the cached result list that
 * paging requests reuse.
 */
package com.valvanex.bizNavigate.action.interior.product.ware;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.product.ware.IWareManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_Base;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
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
 * 商品
 */
public class WareAction extends Action
{
	private IWareManager wareManager;
	private IProductManager productManager; //产品管理类
	private IDDManager ddManager;// 字典表管理类
	/**
	 * Written to once after each successful insert, update or delete; if the ware call throws,
	 * control jumps to the catch and no log entry is made.
	 */
	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager()
    {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager)
    {
        this.logManager = logManager;
    }

    /**
     * Returns "reMLogin" when no user is in the session, "error" when any branch throws, and
     * otherwise the forward named by strForward; an action matching no branch leaves strForward as
     * the empty string passed to findForward.
     */
    public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest request,HttpServletResponse response)
	{
	    // getSession(true) creates a session if none exists, so the null check depends only on
	    // whether the "LoginOperator" attribute is present.
	    User_SYSUser user = (User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
        if (user==null)
        {
            return actionMapping.findForward("reMLogin");
        }
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();
        
        String strForward = "";
		// Every branch compares with equalsIgnoreCase, so for example "Insert" and "insert" select
		// the same branch.
		String action = Util.filter(request.getParameter("action"));
		try
		{
			WareActionForm wareForm = (WareActionForm) actionForm;
			// initValue blanks every form field and the request then continues as a plain list, so
			// the query runs with zero and empty filters; for example PROVINCEID 0 yields an empty
			// city list.
			if(action.equalsIgnoreCase("returnlist"))
			{
				wareForm.initValue();
				action = "list";
			}
			if (action.equalsIgnoreCase("insert")) //add one ware
			{
				strForward = "returnlist";
				// formToDao builds a fresh Ware_Base from the posted form; the log call below is
				// reached only if add returns without throwing.
				wareManager.add(formToDao(wareForm));
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                                                     1,3210,
                                                     "商品信息增加",1,"");
			}
			else if (action.equalsIgnoreCase("update")) //update one ware
			{
				strForward = "returnlist";
				wareManager.update(formToDao(wareForm));
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                                                     1,3210,
                                                     "商品信息修改",1,"");
			}
			else  if (action.equalsIgnoreCase("delete")) //delete wares
			{
				strForward = "returnlist";
				// id carries several IDs separated by semicolons, for example "12;15;20" becomes
				// three elements for a single delete call; split drops trailing empties, so
				// "12;15;" gives two.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				wareManager.delete(deleteArray);
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                                                     1,3210,
                                                     "商品信息删除",1,"");
			}
			else  if (action.equalsIgnoreCase("insertready")) 
			{
				strForward = "new";
				// Loads six dictionaries in one call and exposes each list under its own map key,
				// for example the WARE_TYPE list under the attribute "WARE_TYPE"; city and county
				// lists are not loaded for a new ware.
				Map map = ddManager.getMultiDDList(new String[]{"COMMON_COUNTRY", "COMMON_PROVINCE", "COMMON_DISTRICITY","WARE_PRICPATT","WARE_TYPE","WARE_STATUS"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				request.setAttribute("ProductList", productManager.getProductsByType());
			}
			else  if (action.equalsIgnoreCase("updateready")) 
			{
				strForward = "update";
				long ID = 0;
				// A missing or non-numeric ID makes parseLong throw, which the catch below turns
				// into the error forward.
				ID = Long.parseLong(request.getParameter("ID"));
				Ware_Base ware = new Ware_Base();
				ware.setID(ID);
				// getBase receives a Ware_Base with only ID set, and its result replaces the
				// local; daoToForm then copies it into the form so the update page shows the
				// stored values.
				ware = wareManager.getBase(ware);
				daoToForm(ware, wareForm);
				request.setAttribute("ProductList", productManager.getProductsByType());
				Map map = ddManager.getMultiDDList(new String[]{"COMMON_COUNTRY", "COMMON_PROVINCE", "COMMON_DISTRICITY","WARE_PRICPATT","WARE_TYPE","WARE_STATUS"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}	
				// City and county lists depend on the stored province and city, so they must load
				// after daoToForm has set PROVINCEID and CITYID; reversing the order would query
				// with whatever the form held before.
				request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY",String.valueOf(wareForm.getPROVINCEID())));
				request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY",String.valueOf(wareForm.getCITYID())));
			}
			else if (action.equalsIgnoreCase("list")||action.equalsIgnoreCase("listEX"))
			{
				// Both list variants load the province list and the three ware dictionaries;
				// country and district lists are not loaded here.
				Map map = ddManager.getMultiDDList(new String[]{"COMMON_PROVINCE", "WARE_PRICPATT","WARE_TYPE","WARE_STATUS"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}	
				// A PROVINCEID or CITYID of 0 skips the lookup, and an empty list is set instead,
				// so the page always finds the attribute.
				if(wareForm.getPROVINCEID() != 0)
				{
				    request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY",String.valueOf(wareForm.getPROVINCEID())));
				}
				else
				{
				    request.setAttribute("COMMON_CITY", new ArrayList());
				}
				if(wareForm.getCITYID() != 0)
				{
				    request.setAttribute("COMMON_COUNTY", ddManager.getDDList("COMMON_COUNTY",String.valueOf(wareForm.getCITYID())));
				}
				else
				{
				    request.setAttribute("COMMON_COUNTY", new ArrayList());
				}
				if(action.equalsIgnoreCase("list"))
				{
				    strForward = "list";
		            List list = null;
		            
				    // pager.offset is absent on the first request and present on paging requests,
				    // for example "?pager.offset=20".
				    String pageOffset = request.getParameter("pager.offset");
				    if (pageOffset == null) 
		            {
				    	list = wareManager.getAll(formToDao(wareForm));
		            }
		            else
		            {
		            	//paging requests reuse the list cached in the session
		            	list = (List)request.getSession().getAttribute("WareList");
		            }
		            // The list holds every matching row rather than one page, so its size is the
		            // total.
		            int totalCount=list.size();
		    		request.setAttribute("toalCount", String.valueOf(totalCount));
		            // Stores the list back in the session so the next paging request can read it
		            // in the branch above.
		            request.getSession().setAttribute("WareList", list);
		            request.setAttribute("WareList", list);

		            return(actionMapping.findForward(strForward));   
				}
				else
				{
				    if(action.equalsIgnoreCase("listEX"))
				    {
					  strForward = "listEX";
        		      int totalCount = 0;
        		      List list = null;
		              // Unlike "list", listEX asks the manager for one page of
		              // Constant.MAX_PAGE_ITEMS rows at a time and caches no rows.
		              int nPageSize=Constant.MAX_PAGE_ITEMS;
        		      String pageOffset = request.getParameter("pager.offset");
        		      
        		      if (pageOffset == null) 
        		      {
        		         // The first request fetches the page at offset 0 and runs a separate
        		         // count query. The count is kept in the session, not the request, so
        		         // later paging requests do not recount.
        		         list = wareManager.getAll(formToDao(wareForm),nPageSize,0);
        		         totalCount = wareManager.getAllCount(formToDao(wareForm));
        		         request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        		      }
        		      else
        		      {
        		        // The offset is passed to the manager unchanged; a non-numeric value makes
        		        // parseInt throw into the catch below.
        		        int nPageOffset=Integer.parseInt(pageOffset);
        		        list = wareManager.getAll(formToDao(wareForm),nPageSize, nPageOffset);
        		      }
			          request.setAttribute("WareList", list);
				    }
				}
			}

		}
		catch (Exception ex)
		{
			// The exception message becomes the message-resource key of the ActionError shown on
			// the error page; a null message gives a null key.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return (actionMapping.findForward("error"));
		}
		return (actionMapping.findForward(strForward));
	}

	/**
	 * Copies a loaded record into the form, including the display names for product, user,
	 * regions, price pattern, type and status, which formToDao never copies back; the three dates
	 * become strings through Util.formatDate with argument 0.
	 */
	public void daoToForm(Ware_Base ware,WareActionForm wareForm)
	{
		wareForm.setID(ware.getID());
		wareForm.setPDTID(ware.getPDTID());
		wareForm.setPRICPATTID(ware.getPRICPATTID());
		wareForm.setPDTMARKID(ware.getPDTMARKID());
		wareForm.setWARENAME(ware.getWARENAME());
		wareForm.setTYPEID(ware.getTYPEID());
		wareForm.setWAREDESC(ware.getWAREDESC());
		wareForm.setCREATEDATE(Util.formatDate(ware.getCREATEDATE(),0));
		wareForm.setENABLEDATE(Util.formatDate(ware.getENABLEDATE(),0));
		wareForm.setDISABLEDATE(Util.formatDate(ware.getDISABLEDATE(),0));
		wareForm.setWAREFEE(ware.getWAREFEE());
		wareForm.setORDERBY(ware.getORDERBY());
		wareForm.setSTATUSID(ware.getSTATUSID());
		wareForm.setCOUNTRYID(ware.getCOUNTRYID());
		wareForm.setPROVINCEID(ware.getPROVINCEID());
		wareForm.setCITYID(ware.getCITYID());
		wareForm.setCOUNTYID(ware.getCOUNTYID());
		wareForm.setDISTRICTID(ware.getDISTRICTID());
		wareForm.setREMARK(ware.getREMARK());
		wareForm.setFLAG1(ware.getFLAG1());
		wareForm.setREMARK1(ware.getREMARK1());
		wareForm.setREMARK2(ware.getREMARK2());
		wareForm.setREMARK3(ware.getREMARK3());
		wareForm.setPDTNAME(ware.getPDTNAME());
		wareForm.setUSERNAME(ware.getUSERNAME());
		wareForm.setCOUNTRYNAME(ware.getCOUNTRYNAME());
		wareForm.setPROVINCENAME(ware.getPROVINCENAME());
		wareForm.setCITYNAME(ware.getCITYNAME());
		wareForm.setCOUNTYNAME(ware.getCOUNTYNAME());
		wareForm.setDISTRICTNAME(ware.getDISTRICTNAME());
		wareForm.setPRICPATTNAME(ware.getPRICPATTNAME());
		wareForm.setTYPENAME(ware.getTYPENAME());
		wareForm.setSTATUSNAME(ware.getSTATUSNAME());
	}

	//将Form 转换成Dao
	public Ware_Base formToDao(WareActionForm wareForm)
	{
		// Builds a new Ware_Base from the form's IDs, text, fee and dates, with the date strings
		// parsed by Util.StringToDate. Name fields and CREATORID are left unset. The result serves
		// both for writes and as the filter for getAll and getAllCount.
		Ware_Base ware = new Ware_Base();
		ware.setID(wareForm.getID());
		ware.setPDTID(wareForm.getPDTID());
		ware.setPRICPATTID(wareForm.getPRICPATTID());
		ware.setPDTMARKID(wareForm.getPDTMARKID());
		ware.setWARENAME(wareForm.getWARENAME());
		ware.setTYPEID(wareForm.getTYPEID());
		ware.setWAREDESC(wareForm.getWAREDESC());
		ware.setWAREFEE(wareForm.getWAREFEE());
		ware.setORDERBY(wareForm.getORDERBY());
		ware.setSTATUSID(wareForm.getSTATUSID());
		ware.setCREATEDATE(Util.StringToDate(wareForm.getCREATEDATE()));
		ware.setENABLEDATE(Util.StringToDate(wareForm.getENABLEDATE()));
		ware.setDISABLEDATE(Util.StringToDate(wareForm.getDISABLEDATE()));
		ware.setCOUNTRYID(wareForm.getCOUNTRYID());
		ware.setPROVINCEID(wareForm.getPROVINCEID());
		ware.setCITYID(wareForm.getCITYID());
		ware.setCOUNTYID(wareForm.getCOUNTYID());
		ware.setDISTRICTID(wareForm.getDISTRICTID());
		ware.setREMARK(wareForm.getREMARK());
		ware.setFLAG1(wareForm.getFLAG1());
		ware.setREMARK1(wareForm.getREMARK1());
		ware.setREMARK2(wareForm.getREMARK2());
		ware.setREMARK3(wareForm.getREMARK3());
		return(ware);
	}
	
	/**
	 * @return Returns the ddManager.
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}
	/**
	 * @param ddManager The ddManager to set.
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	/**
	 * @return Returns the wareManager.
	 */
	public IWareManager getWareManager() {
		return wareManager;
	}

	/**
	 * @param wareManager The wareManager to set.
	 */
	public void setWareManager(IWareManager wareManager) {
		this.wareManager = wareManager;
	}

	/**
	 * @return Returns the productManager.
	 */
	public IProductManager getProductManager() {
		return productManager;
	}

	/**
	 * @param productManager The productManager to set.
	 */
	public void setProductManager(IProductManager productManager) {
		this.productManager = productManager;
	}
}
