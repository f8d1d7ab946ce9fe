/*
 * Handles the create, edit, delete and list requests for records holding a customer ID, a user ID,
 * start/end dates, a remark and an enabled flag, choosing the work from the request's action
 * parameter. Each request first needs a User_SYSUser in the session under LoginOperator, and the
 * form's CUSID is then set from the request before any branch runs. formToDao turns the form into
 * an Event_CusManager for every manager call, and daoToForm copies a loaded record back for the
 * edit page. List results are kept in the session under cusManagerList so paging requests can
 * reuse them, and any exception becomes an error message and the error forward.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusManagerManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

/**
 * The three manager fields are filled through the setters at the end of the class and must be set
 * before execute runs.
 */
public class CusManagerAction extends Action {
    private IEventCusManagerManager cusManagerManager;
    private ISYSLogManager logManager;
    private IDDManager ddManager;

    /**
     * Dispatches on action: insert and update save the form, insertready only forwards to new,
     * updatequery loads one record into the form, delete removes a list of ids, and list and
     * returnlist fill the list page. An action matching no branch leaves strForward empty, so
     * findForward is called with an empty name.
     */
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm, HttpServletRequest request,
                                 HttpServletResponse response) {
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        try {
            // getSession(true) creates a session if none exists, so a first visit reaches the null
            // check; with no logged-in operator the request goes to reMLogin and no branch runs.
            User_SYSUser user = (User_SYSUser) request.getSession(true).
                    getAttribute("LoginOperator");
            if (user == null) {
                return actionMapping.findForward("reMLogin");
            }
            long userID = user.getUSERID();
            int userType = user.getUSERTYPE();
            CusManagerActionForm cusManagerForm = (CusManagerActionForm)
                                                  actionForm;
            /**
             * 获取客户ID
             */
            String CUSID = request.getParameter("CUSID");
            // A missing or empty CUSID becomes 0 so parseLong succeeds; a non-numeric value still
            // throws NumberFormatException, which the catch below turns into the error forward.
            if (CUSID == null || CUSID.equals("")) {
                CUSID = "0";
            }
            // CUSID is set on the form before branching, so every formToDao call below, including
            // the list queries, carries it.
            cusManagerForm.setCUSID(Long.parseLong(CUSID));
            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                //执行新增客户维护记录操作
                cusManagerManager.add(formToDao(cusManagerForm));

            } else if (action.equalsIgnoreCase("insertready")) {
                strForward = "new";
            } else if (action.equalsIgnoreCase("updatequery")) {
                strForward = "update";
                //跳到更新页面传唯一标识过来
                String ID = request.getParameter("ID");
                // Same defaulting as CUSID: no ID parameter gives ID 0.
                if (ID == null || ID.equals("")) {
                    ID = "0";
                }
                cusManagerForm.setID(Long.parseLong(ID));
                // getBase receives a fresh DAO object built from the form with ID and CUSID set;
                // the loaded record is then copied back into the same form by daoToForm, so the
                // update page shows its stored values.
                Event_CusManager cusManager = cusManagerManager
                        .getBase(formToDao(cusManagerForm));
                //从数据库取某条数据放进formbean
                daoToForm(cusManager, cusManagerForm);

            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                //执行修改操作
                cusManagerManager.update(formToDao(cusManagerForm));

            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                //执行删除操作
            	String id = request.getParameter("id");
    			// Ids arrive joined by semicolons, e.g. "3;7;12" gives {"3","7","12"}; split drops
    			// trailing empty strings, so "3;7;" gives {"3","7"}.
    			String[] deleteArray = id.split(";");
    			cusManagerManager.delete(deleteArray);              

            } else if (action.equalsIgnoreCase("list")) {
                //客户列表
                strForward = "list";
                //判断哪一页，做分页的Tag
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // No pager.offset means a fresh list request, so the manager is queried with the
                // form as filter; with an offset the list cached in the session is reused, and
                // queried again only if that session entry is gone.
                if (pageOffset == null) {
                    //可以加上查询条件
                    list = cusManagerManager.getAll(formToDao(cusManagerForm));
                } else {
                    /**
                     * 翻页时从session中取已查询的列表
                     */
                    list = (List) request.getSession().getAttribute(
                            "cusManagerList");
                    if (list == null) {
                        list = cusManagerManager.getAll(formToDao(cusManagerForm));
                    }
                }
                /**
                 * 设置request域toalCount
                 * 在jsp页面传出去
                 */
                int totalCount = list.size();
                // The total row count goes to the page as a string under the key toalCount.
                request.setAttribute("toalCount", String.valueOf(totalCount));
                // Kept in the session for later paging requests and put in the request for the
                // page being rendered now.
                request.getSession().setAttribute("cusManagerList", list);
                request.setAttribute("cusManagerList", list);

            } else if (action.equalsIgnoreCase("returnlist")) {
                /**
                 * 显示所有的记录做分页展示
                 */
                strForward = "list";
                //判断哪一页，做分页的Tag
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // returnlist runs exactly the same query, caching and count steps as list.
                if (pageOffset == null) {
                    //可以加上查询条件
                    list = cusManagerManager.getAll(formToDao(cusManagerForm));
                } else {
                    /**
                     * 翻页时从session中取已查询的列表
                     */
                    list = (List) request.getSession().getAttribute(
                            "cusManagerList");
                    if (list == null) {
                        list = cusManagerManager.getAll(formToDao(cusManagerForm));
                    }
                }
                /**
                 * 设置request域toalCount
                 * 在jsp页面传出去
                 */
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("cusManagerList", list);
                request.setAttribute("cusManagerList", list);
            }
        } catch (Exception ex) {
            // The exception message is used as a message resource key for ActionError, not as
            // display text; the error forward replaces whatever strForward held.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        return actionMapping.findForward(strForward);
    }

    /**
     * Copies a loaded record into the form, turning each Date into text with Util.formatDate using
     * format code 0; formToDao reverses this with Util.StringToDate, so both sides must use the
     * same date text.
     */
    public void daoToForm(Event_CusManager obj, CusManagerActionForm cusManagerForm) {
        cusManagerForm.setID(obj.getID());
        cusManagerForm.setCUSID(obj.getCUSID());
        cusManagerForm.setUSERID(obj.getUSERID());
        cusManagerForm.setSTARTDATE(Util.formatDate(obj.getSTARTDATE(), 0));
        cusManagerForm.setENDDATE(Util.formatDate(obj.getENDDATE(), 0));
        cusManagerForm.setCREATEDATE(Util.formatDate(obj.getCREATEDATE(), 0));
        cusManagerForm.setMODIFYDATE(Util.formatDate(obj.getMODIFYDATE(), 0));
        cusManagerForm.setDELETEDATE(Util.formatDate(obj.getDELETEDATE(), 0));
        cusManagerForm.setREMARK(obj.getREMARK());
        cusManagerForm.setENABLED(obj.getENABLED());
    }

    /**
     * Builds a new Event_CusManager on each call, parsing the form's string dates with
     * Util.StringToDate; the form itself is not changed.
     */
    public Event_CusManager formToDao(CusManagerActionForm cusManagerForm) {
        Event_CusManager obj = new Event_CusManager();
        obj.setID(cusManagerForm.getID());
        obj.setCUSID(cusManagerForm.getCUSID());
        obj.setUSERID(cusManagerForm.getUSERID());
        obj.setSTARTDATE(Util.StringToDate(cusManagerForm.getSTARTDATE()));
        obj.setENDDATE(Util.StringToDate(cusManagerForm.getENDDATE()));
        obj.setCREATEDATE(Util.StringToDate(cusManagerForm.getCREATEDATE()));
        obj.setMODIFYDATE(Util.StringToDate(cusManagerForm.getMODIFYDATE()));
        obj.setDELETEDATE(Util.StringToDate(cusManagerForm.getDELETEDATE()));
        obj.setREMARK(cusManagerForm.getREMARK());
        obj.setENABLED(cusManagerForm.getENABLED());
        return obj;
    }

    public IEventCusManagerManager getCusManagerManager() {
        return cusManagerManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public void setCusManagerManager(IEventCusManagerManager cusManagerManager) {
        this.cusManagerManager = cusManagerManager;
    }
}
