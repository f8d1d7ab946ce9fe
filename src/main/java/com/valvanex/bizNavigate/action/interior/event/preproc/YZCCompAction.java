/*
 * Handles requests for company records in this module. A single execute method first checks for a
 * logged-in user in the session. It then branches on the action request parameter to insert,
 * update or delete records, prepare the new or edit page, or list records in full or one page at a
 * time. Records move between the posted form and the entity through formToDao and daoToForm.
 * Writes are logged through the log manager after they succeed, dictionary lists come from the
 * dictionary manager, and any exception becomes an error message on the error forward.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCComp;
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
 * 产品信息管理
 *
 */
public class YZCCompAction extends Action {
	//日志管理
	private ISYSLogManager logManager;
	//数据字典管理
    private IDDManager ddManager;
    //产品信息管理
    private IEventYZCCompManager eventYZCCompManager;
    
	/**
	 * Each branch sets strForward, and it is returned at the end; list returns its own forward
	 * early. A missing session user goes to reMLogin before anything else runs.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response){
		
		// getSession(true) creates a session when none exists, so a first visit reaches the null
		// check instead of failing on a null session.
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		if(user==null){
			return actionMapping.findForward("reMLogin");
		}
		
		long UserID = user.getUSERID();
		int UserType = user.getUSERTYPE();
		
        ActionErrors errors=null;	
        String strForward = "";
	    String action = Util.filter(request.getParameter("action"));

	    try {		    	
	    	// The cast works only if this action's mapping names YZCCompActionForm as its form
	    	// bean. Any other type throws ClassCastException, which the catch turns into the error
	    	// forward.
	    	YZCCompActionForm YZCCompForm = (YZCCompActionForm) actionForm;
			
			// 返回列表
			if(action.equalsIgnoreCase("returnlist")) {
				// The form is cleared so no earlier search filter survives. Rewriting action to
				// list lets the separate if-else chain below run the list branch in the same
				// request, so returnlist ends up showing an unfiltered list.
				YZCCompForm.initValue();
				action = "list";
			}
			//插入
			if (action.equalsIgnoreCase("insert")){
				strForward = "returnlist";	
				// The log call is reached only when add does not throw, so a failed insert writes
				// no log entry and ends on the error forward. Update and delete follow the same
				// order.
				eventYZCCompManager.add(formToDao(YZCCompForm));
				logManager.logSysUserOp(UserID,UserType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,2110,"产品信息增加",1,"");	
			}
			//更新
			else if(action.equalsIgnoreCase("update")){
				strForward = "returnlist";
				eventYZCCompManager.update(formToDao(YZCCompForm));
				logManager.logSysUserOp(UserID,UserType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,2110,"产品信息修改",1,"");	
			}
			//删除
			else if (action.equalsIgnoreCase("delete")) {			
				strForward = "returnlist";
				// If the id parameter is missing, split throws NullPointerException and the
				// request ends on the error forward.
				String ID = request.getParameter("id");
				// Several records go in one call: "3;7;9" becomes {"3","7","9"}.
				String deleteArray[] = ID.split(";");
				eventYZCCompManager.delete(deleteArray);
				logManager.logSysUserOp(UserID,UserType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,2110,"产品信息删除",1,"");	
			}
			//进入插入 或修改 准备
			else if ( action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {
				
				//insertready
				if (action.equalsIgnoreCase("insertready")){
					
					strForward = "new";
					
					//数据字典
					Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE","COMP_COMPLEVEL","COMP_TYPECODE","CUST_STATUS","COMP_TRADETYPE"});
					// Each entry of the returned map becomes a request attribute named by its key.
					Iterator iter = map.keySet().iterator();
					while (iter.hasNext()) {
						String key = (String) iter.next();
						request.setAttribute(key, map.get(key));
					}
				}
				else if (action.equalsIgnoreCase("updateready")) {
					
					strForward = "update";
					long ID = new Long(0);
					// The key comes as "COMPID", unlike delete's "id". A missing or non-numeric
					// value throws and ends on "error".
					ID = Long.parseLong(request.getParameter("COMPID"));
					// getBase receives an entity that carries only the ID. Its result replaces
					// this probe and is copied into the form.
					Event_YZCComp YZCComp = new Event_YZCComp();
					YZCComp.setCOMPID(ID);
					YZCComp = eventYZCCompManager.getBase(YZCComp);
					//dao转为form
					daoToForm(YZCComp,YZCCompForm);
					
					//数据字典
					Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE","COMP_COMPLEVEL","COMP_TYPECODE","CUST_STATUS","COMP_TRADETYPE"});
					Iterator iter = map.keySet().iterator();
					while (iter.hasNext()) {
						String key = (String) iter.next();
						request.setAttribute(key, map.get(key));
					}
					// These lists depend on the loaded record's province and city, so they must
					// come after daoToForm. Placed earlier, they would use the IDs from the posted
					// form.
					request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY", String.valueOf(YZCCompForm.getPROVINCEID())));
					request.setAttribute("COMMON_COUNTY",ddManager.getDDList("COMMON_COUNTY", String.valueOf(YZCCompForm.getCITYID())));
				}
			}
			//分页查询全部
			else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")){
				
				//数据字典
				Map map = ddManager.getMultiDDList(new String[] {"COMMON_PROVINCE","COMP_COMPLEVEL","COMP_TYPECODE","CUST_STATUS","COMP_TRADETYPE"});
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
				//省 -市
				if(YZCCompForm.getPROVINCEID()!= 0){
					// A province of 0 means none is chosen, so the page gets an empty list rather
					// than a lookup. The same rule applies to the city and the county list below.
					request.setAttribute("COMMON_CITY",ddManager.getDDList("COMMON_CITY", String.valueOf(YZCCompForm.getPROVINCEID())));
				}else{
					request.setAttribute("COMMON_CITY",new ArrayList<>());
				}
				//市 -县
				if(YZCCompForm.getCITYID()!= 0){
					request.setAttribute("COMMON_COUNTY",ddManager.getDDList("COMMON_COUNTY", String.valueOf(YZCCompForm.getCITYID())));
				}else{
					request.setAttribute("COMMON_COUNTY",new ArrayList<>());
				}
				
			    //查询全部
				if(action.equalsIgnoreCase("list")){
	    			// The form, turned into an entity, serves as the search filter, and the whole
	    			// result is returned at once.
	    			strForward = "list";
					List list = eventYZCCompManager.getAll(formToDao(YZCCompForm));
					request.setAttribute("YZCCompList",list);
					return actionMapping.findForward(strForward);
				}
				//分页查询
	    		else if (action.equalsIgnoreCase("listEX")) {
	    			strForward = "listEX";
					int totalCount = 0;
					int nPageSize = Constant.MAX_PAGE_ITEMS;
					// This parameter is absent on the first page, and that absence is what
					// separates the two paths.
					String pageOffset = request.getParameter("pager.offset");
					List list = null;
					//起始页
					if (pageOffset == null) {
						// The total count is computed only here, and it is kept in the session as
						// a string under toalCount.
						list = eventYZCCompManager.getAll(formToDao(YZCCompForm), nPageSize, 0);
						totalCount = eventYZCCompManager.getAllCount(formToDao(YZCCompForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}
					//翻页
					else {
						// Later pages reuse the stored count instead of counting again. A
						// non-numeric offset throws NumberFormatException and ends on the error
						// forward.
						int nPageOffset = Integer.parseInt(pageOffset);
						list = eventYZCCompManager.getAll(formToDao(YZCCompForm), nPageSize, nPageOffset);
					}
					request.setAttribute("YZCCompList", list);
				}
			}
	    }
	    catch (Exception e) {
			// The exception message becomes the key of the ActionError saved under errorInfo.
			String errorKey = e.getMessage();				
			errors=new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}
	
	/**
	 * Copies a loaded entity into the form for the edit page. Both dates are turned into strings
	 * by Util.formatDate, and the dictionary display names are copied too, though formToDao never
	 * reads them.
	 */
	public void daoToForm(Event_YZCComp YZCComp,YZCCompActionForm YZCCompForm){
		YZCCompForm.setCOMPID(YZCComp.getCOMPID());
		YZCCompForm.setCOMPNAME(YZCComp.getCOMPNAME());
		YZCCompForm.setACCT_NBR_97(YZCComp.getACCT_NBR_97());
		YZCCompForm.setADDRESS(YZCComp.getADDRESS());
		YZCCompForm.setPOSTCODE(YZCComp.getPOSTCODE());
		YZCCompForm.setMANAGEKIND(YZCComp.getMANAGEKIND());
		YZCCompForm.setTYPECODE(YZCComp.getTYPECODE());
		YZCCompForm.setFOUNDDATE(Util.formatDate(YZCComp.getFOUNDDATE(), 0));
		YZCCompForm.setCOMPLEVEL(YZCComp.getCOMPLEVEL());
		YZCCompForm.setREGFINANCE(YZCComp.getREGFINANCE());
		YZCCompForm.setMANAGER(YZCComp.getMANAGER());
		YZCCompForm.setTELE(YZCComp.getTELE());
		YZCCompForm.setMOBILE(YZCComp.getMOBILE());
		YZCCompForm.setFAX(YZCComp.getFAX());
		YZCCompForm.setEMAIL(YZCComp.getEMAIL());
		YZCCompForm.setWEBURL(YZCComp.getWEBURL());
		YZCCompForm.setAREACODE(YZCComp.getAREACODE());
		YZCCompForm.setCOUNTRYID(YZCComp.getCOUNTRYID());
		YZCCompForm.setPROVINCEID(YZCComp.getPROVINCEID());
		YZCCompForm.setCITYID(YZCComp.getCITYID());
		YZCCompForm.setCOUNTYID(YZCComp.getCOUNTYID());
		YZCCompForm.setTRADETYPEID(YZCComp.getTRADETYPEID());
		YZCCompForm.setREGDATE(Util.formatDate(YZCComp.getREGDATE(),0));
		YZCCompForm.setCARDNUMBER(YZCComp.getCARDNUMBER());
		YZCCompForm.setCARDNUMBER(YZCComp.getCARDNUMBER());
		YZCCompForm.setSTATUSID(YZCComp.getSTATUSID());
		YZCCompForm.setREMARK(YZCComp.getREMARK());
		//数据字典名字
		YZCCompForm.setCOUNTRYNAME(YZCComp.getCOUNTRYNAME());
		YZCCompForm.setPROVINCENAME(YZCComp.getPROVINCENAME());
		YZCCompForm.setCITYNAME(YZCComp.getCITYNAME());
		YZCCompForm.setCOUNTYNAME(YZCComp.getCOUNTYNAME());
		YZCCompForm.setAREACODENAME(YZCComp.getAREACODENAME());
		YZCCompForm.setSTATUSNAME(YZCComp.getSTATUSNAME());
		YZCCompForm.setCARDTYPENAME(YZCComp.getCARDTYPENAME());
		YZCCompForm.setCOMPLEVELNAME(YZCComp.getCOMPLEVELNAME());
		YZCCompForm.setMANAGEKINDNAME(YZCComp.getMANAGEKINDNAME());
		YZCCompForm.setTYPECODENAME(YZCComp.getTYPECODENAME());
		YZCCompForm.setTRADETYPENAME(YZCComp.getTRADETYPENAME());
	}
	
	/**
	 * Builds a new entity on each call, parsing the two date strings with Util.StringToDate. The
	 * same result is the record saved by insert and update and the filter for list and listEX.
	 */
	public Event_YZCComp formToDao(YZCCompActionForm YZCCompForm){
		Event_YZCComp YZCComp = new Event_YZCComp();
		YZCComp.setCOMPID(YZCCompForm.getCOMPID());
		YZCComp.setCOMPNAME(YZCCompForm.getCOMPNAME());
		YZCComp.setACCT_NBR_97(YZCCompForm.getACCT_NBR_97());
		YZCComp.setADDRESS(YZCCompForm.getADDRESS());
		YZCComp.setPOSTCODE(YZCCompForm.getPOSTCODE());
		YZCComp.setMANAGEKIND(YZCCompForm.getMANAGEKIND());
		YZCComp.setTYPECODE(YZCCompForm.getTYPECODE());
		YZCComp.setFOUNDDATE(Util.StringToDate(YZCCompForm.getFOUNDDATE()));
		YZCComp.setCOMPLEVEL(YZCCompForm.getCOMPLEVEL());
		YZCComp.setREGFINANCE(YZCCompForm.getREGFINANCE());
		YZCComp.setMANAGER(YZCCompForm.getMANAGER());
		YZCComp.setTELE(YZCCompForm.getTELE());
		YZCComp.setMOBILE(YZCCompForm.getMOBILE());
		YZCComp.setFAX(YZCCompForm.getFAX());
		YZCComp.setEMAIL(YZCCompForm.getEMAIL());
		YZCComp.setWEBURL(YZCCompForm.getWEBURL());
		YZCComp.setAREACODE(YZCCompForm.getAREACODE());
		YZCComp.setCOUNTRYID(YZCCompForm.getCOUNTRYID());
		YZCComp.setPROVINCEID(YZCCompForm.getPROVINCEID());
		YZCComp.setCITYID(YZCCompForm.getCITYID());
		YZCComp.setCOUNTYID(YZCCompForm.getCOUNTYID());
		YZCComp.setTRADETYPEID(YZCCompForm.getTRADETYPEID());
		YZCComp.setREGDATE(Util.StringToDate(YZCCompForm.getREGDATE()));
		YZCComp.setCARDNUMBER(YZCCompForm.getCARDNUMBER());
		YZCComp.setCARDNUMBER(YZCCompForm.getCARDNUMBER());
		YZCComp.setSTATUSID(YZCCompForm.getSTATUSID());
		YZCComp.setREMARK(YZCCompForm.getREMARK());
		return YZCComp;
	}
	
	/**
	 * All three managers are assigned only through these setters, and execute uses them without a
	 * null check, so each must be set before the first request.
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public IDDManager getDdManager() {
		return ddManager;
	}
	public void setEventYZCCompManager(IEventYZCCompManager eventYZCCompManager) {
		this.eventYZCCompManager = eventYZCCompManager;
	}
	public IEventYZCCompManager getEventYZCCompManager() {
		return eventYZCCompManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}
}
