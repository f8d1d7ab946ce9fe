/*
 * Handles one Struts request for company-user records, choosing the work from the filtered action
 * parameter. Insert, update and delete write through the company-user manager and then record a
 * system log entry. The two ready actions prepare the new or edit page, and list or listEX query
 * records. The form bean carries both the search filters and the record fields, and formToDao and
 * daoToForm copy it to and from the persistence object, turning date strings into dates and back.
 * The three managers are injected through the setters and must be set before execute runs. Any
 * exception thrown inside the try ends in the error forward.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUser;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.MD5;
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

public class YZCCompUserAction extends Action  {

	/**
	 * Does the add, update, delete and query work; every branch of execute except the two ready
	 * ones with dictionary-only work uses it.
	 */
	private IEventYZCCompUserManager eventYZCCompUserManager;
          
    /**
     * Supplies the sex, user-type and nation dictionary lists put on the request for the pages.
     */
    private IDDManager ddManager;
    
    /**
     * Receives one entry after each successful insert, update or delete.
     */
    private ISYSLogManager logManager;
	

    @Override
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
        HttpServletResponse response) {

        // getSession(true) creates a session if none exists, so a request without one finds no
        // LoginOperator and is sent to reMLogin instead of failing.
        User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");  
        if (user == null)
        {
            return (actionMapping.findForward("reMLogin"));  
        }
        // The operator's ID and type are kept only for the log entries written after each write
        // action.
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();
        
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        
        try
        {

            // The cast relies on the mapping binding YZCCompUserActionForm; any other form class
            // throws ClassCastException inside the try and goes to the error forward.
            YZCCompUserActionForm YZCCompUserForm = (YZCCompUserActionForm)actionForm; 
            // Action names are compared ignoring case. returnlist clears the form and then runs as
            // list, so the list is queried with the reset values rather than the last filter
            // typed.
            if (action.equalsIgnoreCase("returnlist"))
            {
                YZCCompUserForm.initValue();
                action = "list";
            }
            if (action.equalsIgnoreCase("insert"))
            {
                strForward = "returnlist";
                String passwd = YZCCompUserForm.getPASSWD();
                // The typed password is replaced in the form by its MD5 string before formToDao
                // copies it, so add receives the digest.
                MD5 md5 = new MD5();
                passwd = md5.getMD5ofStr(passwd);
                YZCCompUserForm.setPASSWD(passwd);
                
                eventYZCCompUserManager.add(formToDao(YZCCompUserForm));
                // The log call follows add, so an add that throws skips the log entry and reaches
                // the error forward.
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "产品信息增加", 1, "");
            }
            else if (action.equalsIgnoreCase("update"))
            {
                strForward = "returnlist";
                eventYZCCompUserManager.update(formToDao(YZCCompUserForm));
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "产品信息修改", 1, "");
            }
            else if (action.equalsIgnoreCase("delete"))
            {
                strForward = "returnlist";
                // Ids arrive as one semicolon-separated string; for example "3;7" splits into
                // ["3", "7"], and both go to delete in one call.
                String id = request.getParameter("id");
                String[] deleteArray = id.split(";");
                eventYZCCompUserManager.delete(deleteArray);
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "产品信息删除", 1, "");
            }
            else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready"))
            {
                if (action.equalsIgnoreCase("insertready"))
                {
                    strForward = "new";
                    // Each map entry becomes a request attribute under its own key, so the page
                    // reads each of the three dictionary lists by that key.
                    Map map  = ddManager.getMultiDDList(new String[] {"COMMON_SEX","COMPUSER_USERTYPE","COMMON_NATION"});
                    Iterator iter = map.keySet().iterator();
                    while (iter.hasNext())
                    {
                        String key = (String)iter.next();
                        request.setAttribute(key, map.get(key));    
                    }
                }
                else if (action.equalsIgnoreCase("updateready"))
                {
                    strForward = "update";
                    long ID = 0;
                    // A missing or non-numeric ID parameter makes parseLong throw, which ends in
                    // the error forward.
                    ID = Long.parseLong(request.getParameter("ID"));
                    // A probe carrying only the ID is passed to getBase, and the loaded record
                    // replaces it.
                    Event_YZCCompUser YZCCompUser = new Event_YZCCompUser();
                    YZCCompUser.setID(ID);
                    YZCCompUser = eventYZCCompUserManager.getBase(YZCCompUser);
                    // Fills the form, display names included, so the edit page starts from the
                    // stored values.
                    daoToForm(YZCCompUser,YZCCompUserForm);
                    Map map  = ddManager.getMultiDDList(new String[] {"COMMON_SEX","COMPUSER_USERTYPE","COMMON_NATION"});
                    Iterator iter = map.keySet().iterator();
                    while (iter.hasNext())
                    {
                        String key = (String)iter.next();
                        request.setAttribute(key, map.get(key));    
                    }
                }
            }
            else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX"))
            {

                // Both list forms need the same dictionary lists as the edit pages, loaded before
                // the branch splits.
                Map map  = ddManager.getMultiDDList(new String[] {"COMMON_SEX","COMPUSER_USERTYPE","COMMON_NATION"});
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext())
                {
                    String key = (String)iter.next();
                    request.setAttribute(key, map.get(key));    
                }
 
                // list loads every match of the form's filter in one query and returns at once;
                // listEX pages through the matches instead.
                if (action.equalsIgnoreCase("list"))
                {
                    strForward = "list";
                    List list = eventYZCCompUserManager.getAll(formToDao(YZCCompUserForm));
                    request.setAttribute("YZCCompUserList",list);
                    return(actionMapping.findForward(strForward));
                    
                }
                else if (action.equalsIgnoreCase("listEX"))
                {
                    strForward = "listEX";
                    int totalCount = 0;
                    int nPageSize = Constant.MAX_PAGE_ITEMS;
                    String pageOffset = request.getParameter("pager.offset");  
                    List list;
                    // With no pager.offset this is the first page: rows from offset 0 are loaded,
                    // and the total count is computed and stored in the session as a string under
                    // toalCount. Later pages send an offset, for example "20" loads nPageSize rows
                    // starting at 20, and leave the count already in the session untouched.
                    if(pageOffset == null)
                    {
                        list = eventYZCCompUserManager.getAll(formToDao(YZCCompUserForm),nPageSize,0);
                        totalCount = eventYZCCompUserManager.getAllCount(formToDao(YZCCompUserForm));
                        request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                    }
                    else
                    {
                        // A non-numeric offset makes parseInt throw and ends in the error forward.
                        int nPageOffset = Integer.parseInt(pageOffset);
                        list = eventYZCCompUserManager.getAll(formToDao(YZCCompUserForm),nPageSize,nPageOffset);
                    } 
                    request.setAttribute("YZCCompUserList", list); 
                }

            }

        }
        catch (Exception ex)
        {
            // The exception message is used as the message key of the ActionError saved under
            // errorInfo for the error page.
            String errorKey = ex.getMessage();                
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo",new ActionError(errorKey));
            saveErrors(request, errors);            
            return actionMapping.findForward("error");
        }    
        return (actionMapping.findForward(strForward));
    }  
    /**
     * Copies a loaded record into the form for the edit page. The two dates become strings through
     * Util.formatDate with argument 0, and the three display names are copied although formToDao
     * never copies them back.
     */
    public void daoToForm(Event_YZCCompUser YZCCompUser,YZCCompUserActionForm YZCCompUserForm)
    {
        YZCCompUserForm.setID(YZCCompUser.getID());
        YZCCompUserForm.setCOMPID(YZCCompUser.getCOMPID());
        YZCCompUserForm.setLOGINNAME(YZCCompUser.getLOGINNAME());
        YZCCompUserForm.setPASSWD(YZCCompUser.getPASSWD());
        YZCCompUserForm.setUSERTYPEID(YZCCompUser.getUSERTYPEID());
        YZCCompUserForm.setUSERNAME(YZCCompUser.getUSERNAME());
        YZCCompUserForm.setSEXID(YZCCompUser.getSEXID());
        YZCCompUserForm.setBIRTHDAY(Util.formatDate(YZCCompUser.getBIRTHDAY(),0));
        YZCCompUserForm.setOFFICETEL(YZCCompUser.getOFFICETEL());
        YZCCompUserForm.setOFFICEFAX(YZCCompUser.getOFFICEFAX());
        YZCCompUserForm.setEMAIL(YZCCompUser.getEMAIL());
        YZCCompUserForm.setMOBILE(YZCCompUser.getMOBILE());
        YZCCompUserForm.setADDRESS(YZCCompUser.getADDRESS());
        YZCCompUserForm.setPOSTCODE(YZCCompUser.getPOSTCODE());
        YZCCompUserForm.setIDCARD(YZCCompUser.getIDCARD());
        YZCCompUserForm.setNATIONID(YZCCompUser.getNATIONID());
        YZCCompUserForm.setNATIVE(YZCCompUser.getNATIVE());
        YZCCompUserForm.setREGDATE(Util.formatDate(YZCCompUser.getREGDATE(),0));
        YZCCompUserForm.setREMARK(YZCCompUser.getREMARK());
        YZCCompUserForm.setSEXNAME(YZCCompUser.getSEXNAME());
        YZCCompUserForm.setUSERTYPENAME(YZCCompUser.getUSERTYPENAME());
        YZCCompUserForm.setNATIONNAME(YZCCompUser.getNATIONNAME());
    }
    
    /**
     * Builds a new persistence object from the form, used both as the record to save and as the
     * search filter for getAll and getAllCount. Date strings are parsed by Util.StringToDate, and
     * the display names and COMPNAME are left out.
     */
    public Event_YZCCompUser formToDao(YZCCompUserActionForm YZCCompUserForm)
    {
        Event_YZCCompUser YZCCompUser = new Event_YZCCompUser();
        
        YZCCompUser.setID(YZCCompUserForm.getID());
        YZCCompUser.setCOMPID(YZCCompUserForm.getCOMPID());
        YZCCompUser.setLOGINNAME(YZCCompUserForm.getLOGINNAME());
        YZCCompUser.setPASSWD(YZCCompUserForm.getPASSWD());
        YZCCompUser.setUSERTYPEID(YZCCompUserForm.getUSERTYPEID());
        YZCCompUser.setUSERNAME(YZCCompUserForm.getUSERNAME());
        YZCCompUser.setSEXID(YZCCompUserForm.getSEXID());
        YZCCompUser.setBIRTHDAY(Util.StringToDate(YZCCompUserForm.getBIRTHDAY()));
        YZCCompUser.setOFFICETEL(YZCCompUserForm.getOFFICETEL());
        YZCCompUser.setOFFICEFAX(YZCCompUserForm.getOFFICEFAX());
        YZCCompUser.setEMAIL(YZCCompUserForm.getEMAIL());
        YZCCompUser.setMOBILE(YZCCompUserForm.getMOBILE());
        YZCCompUser.setADDRESS(YZCCompUserForm.getADDRESS());
        YZCCompUser.setPOSTCODE(YZCCompUserForm.getPOSTCODE());
        YZCCompUser.setIDCARD(YZCCompUserForm.getIDCARD());
        YZCCompUser.setNATIONID(YZCCompUserForm.getNATIONID());
        YZCCompUser.setNATIVE(YZCCompUserForm.getNATIVE());
        YZCCompUser.setREGDATE(Util.StringToDate(YZCCompUserForm.getREGDATE()));
        YZCCompUser.setREMARK(YZCCompUserForm.getREMARK());

        return YZCCompUser;
    }  
    public IDDManager getDdManager() {
		return ddManager;
	}
	/**
	 * The setters inject the managers; execute dereferences all three, so each must be set before
	 * a request arrives.
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public IEventYZCCompUserManager getEventYZCCompUserManager() {
		return eventYZCCompUserManager;
	}
	public void setEventYZCCompUserManager(
			IEventYZCCompUserManager eventYZCCompUserManager) {
		this.eventYZCCompUserManager = eventYZCCompUserManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
    
}
