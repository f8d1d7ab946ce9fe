/*
 * Handles adding, editing, deleting and listing Event_CusAgent records as a Struts action. execute
 * checks for a logged-in operator in the session, reads the action parameter and runs one matching
 * branch. Each branch calls the agent manager with a data object that formToDao builds from the
 * bound form, then picks a forward name. daoToForm copies a loaded record back into the form for
 * the edit page. List results are cached in the session so paging requests can reuse them, and any
 * exception in a branch ends at the error forward with its message.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusAgentManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusAgent;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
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

public class CusAgentAction extends Action {

    /**
     * Assigned only through its setter and used by every branch except the two that load entry
     * pages, so it must be set before the first request.
     */
    private IEventCusAgentManager cusAgentManager;

    private ISYSLogManager logManager;

    private IDDManager ddManager;

    /**
     * Used only to load the agent list that the insertready and updatequery pages read from
     * AgentList.
     */
    private IPartnerUserManager partUserManager;

    @Override
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response) {
        // Stays empty when action matches no branch, so findForward is then asked for an empty
        // name.
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        User_SYSUser user;
        try {
            // getSession(true) creates a session when none exists, so a first visit without a
            // login reaches the null check and goes to reMLogin.
            user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
            if (user == null) {
                return actionMapping.findForward("reMLogin");
            } else {
                user.getUSERID();
                user.getUSERTYPE();
            }
            CusAgentActionForm cusAgentForm = (CusAgentActionForm) actionForm;

            // A missing or empty CUSID becomes "0" and parses to 0, but a non-numeric value throws
            // NumberFormatException and ends at the error forward. The parsed value replaces the
            // form's CUSID before any branch runs, so inserts, updates, lookups and list filters
            // all use it.
            String CUSID = request.getParameter("CUSID");
            if (CUSID == null || CUSID.equals("")) {
                CUSID = "0";
            }

            cusAgentForm.setCUSID(Long.parseLong(CUSID));
            // Action names are compared without regard to case, so "INSERT" and "insert" take the
            // same branch.
            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                cusAgentManager.add(formToDao(cusAgentForm));

            } else if (action.equalsIgnoreCase("insertready")) {
                strForward = "new";

                // The constant selects agent-type partners, and the result goes to request scope
                // for the entry page only.
                List ddList = partUserManager.getPartnerList(Constant.PARTNER_TYPE_AGENTID, 1);

                request.setAttribute("AgentList", ddList);
            } else if (action.equalsIgnoreCase("updatequery")) {
                strForward = "update";
                List ddList = partUserManager.getPartnerList(Constant.PARTNER_TYPE_AGENTID, 1);
                request.setAttribute("AgentList", ddList);

                // Works like CUSID: an absent or empty ID becomes 0, and a non-numeric one goes to
                // the error forward.
                String ID = request.getParameter("ID");
                if (ID == null || ID.equals("")) {
                    ID = "0";
                }
                cusAgentForm.setID(Long.parseLong(ID));

                // The lookup key is a whole data object built from the form, which now holds the
                // requested ID and CUSID. The record found is copied back so the edit page opens
                // with its values filled in.
                Event_CusAgent cusAgent = cusAgentManager.getBase(formToDao(cusAgentForm));

                daoToForm(cusAgent, cusAgentForm);

            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                cusAgentManager.update(formToDao(cusAgentForm));

            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                // Reads the lowercase id parameter, not the ID used by updatequery. For example,
                // "3;7;" splits into ["3", "7"], because String.split drops trailing empty
                // strings.
                String id = request.getParameter("id");
                String deleteArray[] = id.split(";");
                cusAgentManager.delete(deleteArray);

            } else if (action.equalsIgnoreCase("list")) {
                strForward = "list";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // Without pager.offset this is a fresh search filtered by the form. With it, the
                // list cached by an earlier list request in the same session is reused, so that
                // request must have run first.
                if (pageOffset == null)
                    list = cusAgentManager.getAll(formToDao(cusAgentForm));
                else
                    list = (List) request.getSession().getAttribute("cusAgentList");

                int totalCount = list.size();
                // The count is stored as a string under toalCount. The list goes to the session
                // for later pages and to the request for this page.
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("cusAgentList", list);
                request.setAttribute("cusAgentList", list);

            } else if (action.equalsIgnoreCase("returnlist")) {
                // Same steps and the same session key as the list branch.
                strForward = "list";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null)
                    list = cusAgentManager.getAll(formToDao(cusAgentForm));
                else
                    list = (List) request.getSession().getAttribute("cusAgentList");

                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("cusAgentList", list);
                request.setAttribute("cusAgentList", list);
            }
        } catch (Exception ex) {
            // The exception message is used as the ActionError message key, so the page shows
            // readable text only when that message matches a resource key.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }

        return actionMapping.findForward(strForward);
    }

    /**
     * Overwrites every form field from obj, including ID and CUSID. Each date goes through
     * Util.formatDate with style 0 so the page gets it as text.
     */
    public void daoToForm(Event_CusAgent obj, CusAgentActionForm cusAgentForm) {
        cusAgentForm.setID(obj.getID());
        cusAgentForm.setCUSID(obj.getCUSID());
        cusAgentForm.setAGENTID(obj.getAGENTID());
        cusAgentForm.setSTARTDATE(Util.formatDate(obj.getSTARTDATE(), 0));
        cusAgentForm.setENDDATE(Util.formatDate(obj.getENDDATE(), 0));
        cusAgentForm.setCREATEDATE(Util.formatDate(obj.getCREATEDATE(), 0));
        cusAgentForm.setMODIFYDATE(Util.formatDate(obj.getMODIFYDATE(), 0));
        cusAgentForm.setDELETEDATE(Util.formatDate(obj.getDELETEDATE(), 0));
        cusAgentForm.setREMARK(obj.getREMARK());
        cusAgentForm.setENABLED(obj.getENABLED());
    }

    /**
     * Creates a new data object on each call, so later changes to it do not touch the form. Date
     * strings are parsed with Util.StringToDate.
     */
    public Event_CusAgent formToDao(CusAgentActionForm cusAgentForm) {
        Event_CusAgent obj = new Event_CusAgent();
        obj.setID(cusAgentForm.getID());
        obj.setCUSID(cusAgentForm.getCUSID());
        obj.setAGENTID(cusAgentForm.getAGENTID());
        obj.setSTARTDATE(Util.StringToDate(cusAgentForm.getSTARTDATE()));
        obj.setENDDATE(Util.StringToDate(cusAgentForm.getENDDATE()));
        obj.setCREATEDATE(Util.StringToDate(cusAgentForm.getCREATEDATE()));
        obj.setMODIFYDATE(Util.StringToDate(cusAgentForm.getMODIFYDATE()));
        obj.setDELETEDATE(Util.StringToDate(cusAgentForm.getDELETEDATE()));
        obj.setREMARK(cusAgentForm.getREMARK());
        obj.setENABLED(cusAgentForm.getENABLED());
        return obj;
    }

    public IEventCusAgentManager getCusAgentManager() {
        return cusAgentManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public IPartnerUserManager getPartUserManager() {
        return partUserManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    /**
     * This is the only place cusAgentManager is assigned.
     */
    public void setcusAgentManager(IEventCusAgentManager cusAgentManager) {
        this.cusAgentManager = cusAgentManager;
    }

    public void setPartUserManager(IPartnerUserManager partUserManager) {
        this.partUserManager = partUserManager;
    }

}
