/*
 * Handles the customer-ware screens for person customers in one Struts action, choosing a branch
 * from the 'action' request parameter: insert, update, delete, the two form-preparation steps, a
 * full list and a paged list. Each branch converts between the form and Event_CusWare with
 * formToDao and daoToForm and calls the ware, group, dictionary and log managers set through the
 * setters. Write branches log the operation and end at the 'returnlist' forward, while display
 * branches copy dictionary lists into request attributes for the view. An exception in a branch
 * becomes an error message and the 'error' forward.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWare;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.group.IGroupManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare;
import com.valvanex.bizNavigate.dao.simple.product.group.Group_Make;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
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

public class EventCusWarePersonAction extends Action {

    /**
     * The four managers are set through the setters at the end of the class and must be present
     * before execute runs; groupManager is used only when a write targets a product group.
     */
    private IEventCusWare  eventCusWareManager;
    
    private IGroupManager  groupManager;
    
    private ISYSLogManager logManager;

    private IDDManager ddManager;

    /**
     * Requires a logged-in operator in the session; the form is forced to the person customer type
     * before dispatch, and an action value matching no branch leaves the forward name empty.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {
        // getSession(true) creates a session when none exists, so a first visit reaches the null
        // check and goes to 'reMLogin' instead of failing.
        User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
        if (user == null) {
            return (actionMapping.findForward("reMLogin"));
        }
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();

        String strForward = "";
        // Branches compare this case-insensitively, so 'Insert' and 'insert' take the same path.
        String action = Util.filter(request.getParameter("action"));

        try {
            EventCusWareActionForm cusWareForm = (EventCusWareActionForm) actionForm;

            // 'returnlist' clears the form and then runs as 'list', showing the list without
            // filters carried over from the request.
            if (action.equalsIgnoreCase("returnlist")) {
                cusWareForm.initValue();
                action = "list";
            }
            
            // this action works on person customers
            cusWareForm.setCUSTYPEID(Constant.CUS_TYPE_PERSON);

            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                
                Event_CusWare cusWare = formToDao(cusWareForm);
                // ware type 2 is a product group: one record per ware in the group
                if(cusWare.getWARETYPEID() == Constant.WARE_TYPE_GROUP){
                    // For a group, the single record object is reused: only WAREID changes before
                    // each add, so a group with wares 7 and 9 yields two adds sharing every other
                    // value. An empty group adds nothing, yet the log entry below is still
                    // written.
                    Iterator iter = this.groupManager.getGroupMake(cusWare.getGROUPID()).iterator();
                    while(iter.hasNext()){
                        Group_Make make = (Group_Make) iter.next();
                        cusWare.setWAREID(make.getWAREID());
                        
                        this.eventCusWareManager.add(cusWare);
                    }
                }else{
                    this.eventCusWareManager.add(cusWare);
                }
                
                
                //log------------------------------------------
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110,
                        "\u4ea7\u54c1\u4fe1\u606f\u589e\u52a0",
                        1, "");

            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                
                Event_CusWare cusWare = formToDao(cusWareForm);
                // ware type 2 is a product group: update for each ware in the group
                if(cusWare.getWARETYPEID() == Constant.WARE_TYPE_GROUP){
                    // For each group ware the code looks up rows by CUSID and that WAREID and
                    // copies the first match's ID into the record, so the update targets that row.
                    // Example: customer 5 with wares 7 and 9 stored as rows 101 and 102 updates
                    // row 101, then row 102.
                    Iterator iter = this.groupManager.getGroupMake(cusWare.getGROUPID()).iterator();
                    while(iter.hasNext()){
                        Group_Make make = (Group_Make) iter.next();
                        cusWare.setWAREID(make.getWAREID());
                        // 组内每个商品各有一行记录
                        Event_CusWare row = new Event_CusWare();
                        row.setCUSID(cusWare.getCUSID());
                        row.setWAREID(make.getWAREID());
                        // When several rows match, only the first one's ID is used.
                        List rows = this.eventCusWareManager.getAll(row);
                        if (rows.size() > 0)
                            cusWare.setID(((Event_CusWare) rows.get(0)).getID());
                        
                        this.eventCusWareManager.update(cusWare);
                    }
                }else{
                    // A non-group update builds a fresh record from the form and relies on the
                    // form's ID to pick the row.
                    this.eventCusWareManager.update(formToDao(cusWareForm));
                }
                
                //log------------------------------------------
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110,
                        "\u4ea7\u54c1\u4fe1\u606f\u4fee\u6539",
                        1, "");

            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                // The id parameter is a semicolon-separated key list, e.g. '12;15' becomes
                // {"12","15"} and both go to delete in one call; a missing parameter throws here
                // and ends at the 'error' forward.
                String id = request.getParameter("id");
                String[] deleteArray = id.split(";");

                this.eventCusWareManager.delete(deleteArray);
                //log------------------------------------------
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110,
                        "\u4ea7\u54c1\u4fe1\u606f\u5220\u9664",
                        1, "");
            } else if (action.equalsIgnoreCase("insertready")||action.equalsIgnoreCase("updateready")) {
                
                // Preparing a new entry loads five dictionaries, including CUST_TYPE; the edit and
                // list screens load only the other four.
                if (action.equalsIgnoreCase("insertready")) {
                    strForward = "new";
                    Map map = ddManager.getMultiDDList(new String[] { "CUST_TYPE",
                            "CUSWARE_WARETYPE", "CUSWARE_ACCTYPE",
                            "CUSPRODUCT_FEETYPE", "COMMON_ENABLEFLAG" });
                    // Every entry of the returned map becomes a request attribute under its own
                    // key for the view to read.
                    Iterator iter = map.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        request.setAttribute(key, map.get(key));
                    }
                }else if (action.equalsIgnoreCase("updateready")) {
                    strForward = "update";
                    long ID = 0;
                    // A missing or non-numeric ID parameter makes parseLong throw, which lands on
                    // the 'error' forward.
                    ID = Long.parseLong(request.getParameter("ID"));
                    Event_CusWare cusWare = new Event_CusWare();
                    cusWare.setID(ID);
                    // getBase returns the full record for the probe key, and daoToForm copies it,
                    // names included, into the form for the edit page.
                    cusWare = this.eventCusWareManager.getBase(cusWare);
                    this.daoToForm(cusWare, cusWareForm);
                    
                    Map map = ddManager.getMultiDDList(new String[] {
                             "CUSWARE_WARETYPE", "CUSWARE_ACCTYPE",
                            "CUSPRODUCT_FEETYPE", "COMMON_ENABLEFLAG" });
                    Iterator iter = map.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        request.setAttribute(key, map.get(key));
                    }
                    

                }
            } else if (action.equalsIgnoreCase("list")) {
            	// The full list is not paged: getAll and getAllCount each receive their own
            	// formToDao copy of the current form as the filter.
            	Map map = ddManager.getMultiDDList(new String[] {
                         "CUSWARE_WARETYPE", "CUSWARE_ACCTYPE",
                        "CUSPRODUCT_FEETYPE", "COMMON_ENABLEFLAG" });
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }
            	
                strForward = "list";
                List list = this.eventCusWareManager.getAll(this.formToDao(cusWareForm));
                int totalCount = this.eventCusWareManager.getAllCount(this.formToDao(cusWareForm));
                // The count goes out under the attribute name 'toalCount', so the view must read
                // it by that exact name.
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.setAttribute("cusWareList", list);
                
                // Returning here gives the same result as the final return, since strForward is
                // already 'list'.
                return actionMapping.findForward(strForward);
                
            } else if (action.equalsIgnoreCase("listEX")) {
                Map map = ddManager.getMultiDDList(new String[] {
                         "CUSWARE_WARETYPE", "CUSWARE_ACCTYPE",
                        "CUSPRODUCT_FEETYPE", "COMMON_ENABLEFLAG" });
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }

                strForward = "listEX";


                int totalCount = 0;
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                List list;
                
                // With no 'pager.offset' parameter this is a first page: rows from offset 0 plus a
                // fresh count. Later pages pass the offset, e.g. 'pager.offset=40' fetches up to
                // MAX_PAGE_ITEMS rows from offset 40 and reuses the count already in the session.
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) { 

                    list = this.eventCusWareManager.getAll(this.formToDao(cusWareForm),nPageSize,0);
                    totalCount = this.eventCusWareManager.getAllCount(this.formToDao(cusWareForm));
                    // The paged count goes into the session, unlike the full list's request
                    // attribute, so it survives the later page requests that skip counting.
                    request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                }else{
                    // A non-numeric offset makes parseInt throw and ends at the 'error' forward.
                    int nPageOffset = Integer.parseInt(pageOffset);
                
                    list = this.eventCusWareManager.getAll(this.formToDao(cusWareForm),nPageSize,nPageOffset);
                }
                
                request.setAttribute("cusWareList", list);
            }
        } catch (Exception ex) {
            // The exception message becomes the resource key of the ActionError, saved on the
            // request under 'errorInfo', so the error page shows the resource text for that key.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            this.saveErrors(request, errors);
            return (actionMapping.findForward("error"));
        }
        return (actionMapping.findForward(strForward));
    }

    /**
     * @param cusware --model
     * @param cusWareForm -- form
     */
    public void daoToForm(Event_CusWare cusware, EventCusWareActionForm cusWareForm) {
        // Copies every field including the display names, and turns each stored date into text
        // with Util.formatDate(..., 0) for the edit form.
        cusWareForm.setID(cusware.getID());
        cusWareForm.setCUSID(cusware.getCUSID());
        cusWareForm.setWARETYPEID(cusware.getWARETYPEID());
        cusWareForm.setWAREID(cusware.getWAREID());
        cusWareForm.setGROUPID(cusware.getGROUPID());
        cusWareForm.setSTRATEGYID(cusware.getSTRATEGYID());
        cusWareForm.setACCTYPEID(cusware.getACCTYPEID());
        cusWareForm.setFEETYPEID(cusware.getFEETYPEID());
        cusWareForm.setSTATUSID(cusware.getSTATUSID());
        cusWareForm.setSTARTDATE(Util.formatDate(cusware.getSTARTDATE(), 0));
        cusWareForm.setENDDATE(Util.formatDate(cusware.getENDDATE(), 0));
        cusWareForm.setCREATEDATE(Util.formatDate(cusware.getCREATEDATE(), 0));
        cusWareForm.setMODIFYDATE(Util.formatDate(cusware.getMODIFYDATE(), 0));
        cusWareForm.setDELETEDATE(Util.formatDate(cusware.getDELETEDATE(), 0));
        cusWareForm.setREMARK(cusware.getREMARK());
        cusWareForm.setFLAG1(cusware.getFLAG1());
        cusWareForm.setREMARK1(cusware.getREMARK1());
        cusWareForm.setREMARK2(cusware.getREMARK2());
        cusWareForm.setREMARK3(cusware.getREMARK3());
        cusWareForm.setFEETYPENAME(cusware.getFEETYPENAME());
        cusWareForm.setACCTYPENAME(cusware.getACCTYPENAME());
        cusWareForm.setCUSNAME(cusware.getCUSNAME());
        cusWareForm.setSTATUSNAME(cusware.getSTATUSNAME());
        cusWareForm.setWARENAME(cusware.getWARENAME());
        cusWareForm.setGROUPNAME(cusware.getGROUPNAME());
        cusWareForm.setWARETYPENAME(cusware.getWARETYPENAME());
        cusWareForm.setCUSTYPEID(cusware.getCUSTYPEID());
    }

    /**
     * @param   cusWareForm    form
     * @return      dao
     */
    public Event_CusWare formToDao(EventCusWareActionForm cusWareForm) {
        // Copies ids, dates, remarks, FLAG1 and CUSTYPEID but no display names; the result serves
        // both as the record to write and as the filter for getAll and getAllCount.
        Event_CusWare cusware = new Event_CusWare();

        cusware.setID(cusWareForm.getID());
        cusware.setCUSID(cusWareForm.getCUSID());
        cusware.setWARETYPEID(cusWareForm.getWARETYPEID());
        cusware.setWAREID(cusWareForm.getWAREID());
        cusware.setGROUPID(cusWareForm.getGROUPID());
        cusware.setSTRATEGYID(cusWareForm.getSTRATEGYID());
        cusware.setACCTYPEID(cusWareForm.getACCTYPEID());
        cusware.setFEETYPEID(cusWareForm.getFEETYPEID());
        cusware.setSTATUSID(cusWareForm.getSTATUSID());
        // Each date string goes through Util.StringToDate, the counterpart of the formatting in
        // daoToForm.
        cusware.setSTARTDATE(Util.StringToDate(cusWareForm.getSTARTDATE()));
        cusware.setENDDATE(Util.StringToDate(cusWareForm.getENDDATE()));
        cusware.setCREATEDATE(Util.StringToDate(cusWareForm.getCREATEDATE()));
        cusware.setMODIFYDATE(Util.StringToDate(cusWareForm.getMODIFYDATE()));
        cusware.setDELETEDATE(Util.StringToDate(cusWareForm.getDELETEDATE()));
        cusware.setREMARK(cusWareForm.getREMARK());
        cusware.setREMARK1(cusWareForm.getREMARK1());
        cusware.setREMARK2(cusWareForm.getREMARK2());
        cusware.setREMARK3(cusWareForm.getREMARK3());
        cusware.setFLAG1(cusWareForm.getFLAG1());
        // CUSTYPEID carries the person type set in execute, so both writes and list filters
        // include it.
        cusware.setCUSTYPEID(cusWareForm.getCUSTYPEID());

        return (cusware);
    }

    /**
     * @return   the ddManager
     */
    public IDDManager getDdManager() {
        return ddManager;
    }

    /**
     * @return   the eventCusWareManager
     */
    public IEventCusWare getEventCusWareManager() {
        return eventCusWareManager;
    }

    /**
     * @return   the logManager
     */
    public ISYSLogManager getLogManager() {
        return logManager;
    }

    /**
     * @param  ddManager  The ddManager to set.
     */
    public void setDdManager(IDDManager ddManager) {
        // These setters are the only place in this class where the managers are assigned.
        this.ddManager = ddManager;
    }

    /**
     * @param  eventCusWareManager  The eventCusWareManager to set.
     */
    public void setEventCusWareManager(IEventCusWare eventCusWareManager) {
        this.eventCusWareManager = eventCusWareManager;
    }

    /**
     * @param  logManager  The logManager to set.
     */
    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    /**
     * @return the groupManager
     */
    public IGroupManager getGroupManager() {
        return groupManager;
    }

    /**
     * @param groupManager the groupManager to set
     */
    public void setGroupManager(IGroupManager groupManager) {
        this.groupManager = groupManager;
    }

}
