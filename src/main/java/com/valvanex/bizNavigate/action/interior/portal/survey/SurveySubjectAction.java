/*
 * Handles the survey subject admin pages by reading the request parameter "action" and choosing
 * one branch: insert, update, delete, prepare a new or edit form, or list subjects. Each request
 * first needs a logged-in user in the session attribute "LoginOperator"; without one it forwards
 * to "reMLogin". Insert, update and delete pass the form, turned into an entity by formToDao, to
 * the survey subject manager and then write a log entry. The ready and list branches put
 * dictionary lists into request attributes. Any exception inside the dispatch becomes an error
 * forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveySubManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;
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

public class SurveySubjectAction extends Action {

    /**
     * The three collaborators are only assigned through the setters at the bottom of the class, so
     * they must be set before execute runs.
     */
    private IPortalSurveySubManager portalSurveySubManager; 
    private IDDManager              ddManager;
    private ISYSLogManager          logManager;

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response) {
        // getSession(true) creates a session when none exists, so a first-time visitor gets a null
        // attribute and is sent to login rather than failing here.
        User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
        if (user == null) {
            return actionMapping.findForward("reMLogin");
        }
        // Both operator values are passed unchanged into every log entry written below.
        long operatorID = user.getUSERID();// 操作人
        int operatorType = user.getUSERTYPE();// 操作类型
        // An action that matches no branch leaves this empty, and the empty name is still passed
        // to findForward at the end.
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        try {
            SurveySubjectActionForm surveySubForm = (SurveySubjectActionForm) actionForm;
            // The form is cleared before the list handling runs, so the list query uses blank
            // criteria instead of whatever the previous submit left in the form.
            if (action.equalsIgnoreCase("returnlist")) {
                surveySubForm.initValue();
                action = "list";
            }

            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";   
                portalSurveySubManager.add(this.formToDao(surveySubForm));
                // The log entry is written only after the manager call returns; if the call
                // throws, control jumps to the catch block and nothing is logged.
                logManager
                    .logSysUserOp(operatorID, operatorType, DateUtil
                        .getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查主题增加", 1,
                                  "");
            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                portalSurveySubManager.update(this.formToDao(surveySubForm));
                logManager
                    .logSysUserOp(operatorID, operatorType, DateUtil
                        .getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查主题修改", 1,
                                  "");
            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                String id = request.getParameter("id");
                // The id parameter carries several IDs joined by semicolons: "3;7;12" gives three
                // elements, and "3;7;" gives two because split drops trailing empty strings. A
                // missing parameter makes id null, and the resulting NullPointerException ends in
                // the error forward.
                String deleteArray[] = id.split(";");
                portalSurveySubManager.delete(deleteArray);
                logManager
                    .logSysUserOp(operatorID, operatorType, DateUtil
                        .getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查主题删除", 1,
                                  "");
            } else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {

                // Each map entry is copied into a request attribute under its own key, so the page
                // can find each dictionary list by the code name requested here.
                Map map = ddManager.getMultiDDList(new String[] {
                    "SURVEY_SUBJECTTYPE", 
                    "SURVEY_SUBJECTMODEL",
                    "SURVEY_SUBJECTDISPLAYSTYLE", 
                    "SURVEY_SUBJECTVOTETYPE", 
                    "SURVEY_SUBJECTSTATUS" });
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }

                if (action.equalsIgnoreCase("insertready")) {
                    strForward = "new";
                } else if (action.equalsIgnoreCase("updateready")) {
                    strForward = "update";
                    long ID = 0;

                    // A missing or non-numeric ID parameter throws NumberFormatException, which
                    // the catch block turns into the error forward.
                    ID = Long.parseLong(request.getParameter("ID"));
                    Portal_SurveySubject surveySub = new Portal_SurveySubject();
                    surveySub.setID(ID);
                    // The lookup is keyed by the ID set on an otherwise blank entity; its result
                    // overwrites the form so the edit page shows the stored values.
                    surveySub = portalSurveySubManager.getBase(surveySub);
                    this.daoToForm(surveySub, surveySubForm);
                }
            } else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listForVoteTrace")
                       || action.equalsIgnoreCase("listEX")) {
                Map map = ddManager.getMultiDDList(new String[] {
                    "SURVEY_SUBJECTTYPE", 
                    "SURVEY_SUBJECTMODEL",
                    "SURVEY_SUBJECTDISPLAYSTYLE", 
                    "SURVEY_SUBJECTVOTETYPE", 
                    "SURVEY_SUBJECTSTATUS" });
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }
                if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listForVoteTrace")) {
                    strForward = "list";
                    if(action.equalsIgnoreCase("listForVoteTrace"))
                    {
                        strForward = "listForVoteTrace";
                    }
                    // A missing pager.offset marks the first request, which queries with the form
                    // as criteria. Paging requests reuse the full list cached in the session, so
                    // the stored list always holds every match and never just one page.
                    String pageOffset = request.getParameter("pager.offset");
                    List list = null;
                    if (pageOffset == null) {
                        list = portalSurveySubManager.getAll(this.formToDao(surveySubForm));
                    } else {
                        list = (List) request.getSession().getAttribute("SurveySubjectList");
                    }
                    // The count is the size of the whole cached list and is stored as a string
                    // under the attribute name "toalCount".
                    int totalCount = list.size();
                    request.setAttribute("toalCount", String.valueOf(totalCount));
                    request.getSession().setAttribute("SurveySubjectList", list);
                    request.setAttribute("SurveySubjectList", list);
                    return actionMapping.findForward(strForward);
                } else if (action.equalsIgnoreCase("listEX")) {
                    strForward = "listEX";
                    int totalCount = 0;
                    // Unlike list, listEX asks the manager for one page at a time, passing this
                    // page size and the offset.
                    int nPageSize = Constant.MAX_PAGE_ITEMS; // 默认每页显示的记录数
                    String pageOffset = request.getParameter("pager.offset");
                    List list = null;
                    if (pageOffset == null) {
                        list = portalSurveySubManager.getAll(this.formToDao(surveySubForm),
                                                             nPageSize, 0);
                        // The total is counted only on the first request and kept in the session,
                        // so later page requests reuse that count without running the count query
                        // again.
                        totalCount = portalSurveySubManager
                            .getAllCount(this.formToDao(surveySubForm));
                        request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                    } else {
                        // A non-numeric offset throws NumberFormatException and ends in the error
                        // forward.
                        int nPageOffset = Integer.parseInt(pageOffset);// 偏移量
                        list = portalSurveySubManager.getAll(this.formToDao(surveySubForm),
                                                             nPageSize, nPageOffset);
                    }
                    request.setAttribute("SurveySubjectList", list);
                }


            }
        } catch (Exception ex) {
            // The exception message is used as the message key of the ActionError, stored under
            // the property "errorInfo" before forwarding to "error".
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            this.saveErrors(request, errors);
            return (actionMapping.findForward("error"));
        }
        return (actionMapping.findForward(strForward));
    }

    /**
     * Copies a loaded entity into the form for the edit page. The four dates are rendered to
     * strings by Util.formatDate with style 0, and the five CONTENT labels are copied along with
     * their codes so the page can show them.
     */
    public void daoToForm(Portal_SurveySubject surveySub, SurveySubjectActionForm surveySubForm) {
        surveySubForm.setID(surveySub.getID());
        surveySubForm.setMODEL(surveySub.getMODEL());
        surveySubForm.setTYPEID(surveySub.getTYPEID());
        surveySubForm.setDISPLAYSTYLE(surveySub.getDISPLAYSTYLE());
        surveySubForm.setTITLE(surveySub.getTITLE());
        surveySubForm.setSTARTDATE(Util.formatDate(surveySub.getSTARTDATE(), 0));
        surveySubForm.setMODIFYDATE(Util.formatDate(surveySub.getMODIFYDATE(), 0));
        surveySubForm.setENDDATE(Util.formatDate(surveySub.getENDDATE(), 0));
        surveySubForm.setCREATEDATE(Util.formatDate(surveySub.getCREATEDATE(), 0));

        surveySubForm.setDESCRIPTION(surveySub.getDESCRIPTION());
        surveySubForm.setORDERBY(surveySub.getORDERBY());
        surveySubForm.setREMARK(surveySub.getREMARK());
        surveySubForm.setVOTETYPE(surveySub.getVOTETYPE());
        surveySubForm.setSTATUSID(surveySub.getSTATUSID());
        
        surveySubForm.setMODELCONTENT(surveySub.getMODELCONTENT());
        surveySubForm.setVOTETYPECONTENT(surveySub.getVOTETYPECONTENT());
        surveySubForm.setTYPEIDCONTENT(surveySub.getTYPEIDCONTENT());
        surveySubForm.setDISPLAYSTYLECONTENT(surveySub.getDISPLAYSTYLECONTENT());
        surveySubForm.setSTATUSIDCONTENT(surveySub.getSTATUSIDCONTENT());
    }

    /**
     * Builds a new entity from the form for add, update and the list queries. Date strings are
     * parsed back with Util.StringToDate, and the CONTENT label fields are not copied, so only the
     * codes reach the manager.
     */
    public Portal_SurveySubject formToDao(SurveySubjectActionForm surveySubForm) {
        Portal_SurveySubject surveySub = new Portal_SurveySubject();
        surveySub.setID(surveySubForm.getID());
        surveySub.setMODEL(surveySubForm.getMODEL());
        surveySub.setTYPEID(surveySubForm.getTYPEID());
        surveySub.setDISPLAYSTYLE(surveySubForm.getDISPLAYSTYLE());
        surveySub.setTITLE(surveySubForm.getTITLE());
        surveySub.setSTARTDATE(Util.StringToDate(surveySubForm.getSTARTDATE()));
        surveySub.setMODIFYDATE(Util.StringToDate(surveySubForm.getMODIFYDATE()));
        surveySub.setENDDATE(Util.StringToDate(surveySubForm.getENDDATE()));
        surveySub.setCREATEDATE(Util.StringToDate(surveySubForm.getCREATEDATE()));

        surveySub.setDESCRIPTION(surveySubForm.getDESCRIPTION());
        surveySub.setORDERBY(surveySubForm.getORDERBY());
        surveySub.setREMARK(surveySubForm.getREMARK());
        surveySub.setVOTETYPE(surveySubForm.getVOTETYPE());
        surveySub.setSTATUSID(surveySubForm.getSTATUSID());
        return surveySub;
    }

    /**
     * These accessors are the only place the shown code reads or assigns the three manager fields.
     */
    public IDDManager getDdManager() {
        return ddManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public IPortalSurveySubManager getPortalSurveySubManager() {
        return portalSurveySubManager;
    }

    public void setPortalSurveySubManager(IPortalSurveySubManager portalSurveySubManager) {
        this.portalSurveySubManager = portalSurveySubManager;
    }

}
