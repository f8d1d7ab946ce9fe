/*
 * Handles the buy-request screens of a Struts application. execute reads the action parameter and
 * checks the session for a logged-in user, then runs an insert, update, delete or listing branch
 * that calls the injected IInfoCUSBuyManager. formToDao and daoToForm copy fields between
 * InfoCUSBuyActionForm and the Info_CUSBuy record, turning the date strings into dates and back.
 * The list and returnlist branches keep the whole result in the session attribute infoCUSBuyList,
 * so later page requests reuse it. listEX asks the manager for one page at a time. Any exception
 * ends in the error forward, with its message as the error key.
 */
package com.valvanex.bizNavigate.action.interior.info.supdem;

import com.valvanex.bizNavigate.business.info.supdem.IInfoCUSBuyManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSBuy;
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

public class InfoCUSBuyAction extends Action
{
    /**
     * Does every read and write for execute, which calls it with no null check, so it must be set
     * through its setter before a request arrives.
     */
    private IInfoCUSBuyManager infoCUSBuyManager;
    private ISYSLogManager logManager;
    private IDDManager ddManager;

    /* (non-Javadoc)
     * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
    {
        // Names the forward returned at the end; it stays empty when the action matches no branch.
        String strForward = "";
        // get command
        String action = Util.filter(request.getParameter("action"));
        try
        {
            // check logon
            User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
            // A missing LoginOperator attribute sends the user to the reMLogin forward before the
            // form is read; getSession(true) creates a session if none exists, so the lookup also
            // runs for a first visit.
            if (user == null)
                return actionMapping.findForward("reMLogin");
            // get user id
            user.getUSERID();
            // get user type
            user.getUSERTYPE();
            // Accept form
            InfoCUSBuyActionForm infoCUSBuyForm = (InfoCUSBuyActionForm) actionForm;
            // process command of new
            if (action.equalsIgnoreCase("insert"))
            {
                // Inserts a record built from the submitted form, then ends on the returnlist
                // forward.
                strForward = "returnlist";
                infoCUSBuyManager.add(formToDao(infoCUSBuyForm));
            }
            else if (action.equalsIgnoreCase("insertready"))
            {
                // Returns at once, so the blank entry page shows without any manager call.
                strForward = "new";
                return actionMapping.findForward(strForward);
                
            }
            else if (action.equalsIgnoreCase("updatequery"))
            {
                strForward = "update";
                // The form is turned into an Info_CUSBuy that serves as the lookup for getBase;
                // the returned record is copied back into the same form, so the update page shows
                // it.
                Info_CUSBuy info_CUSBuy = infoCUSBuyManager.getBase(formToDao(infoCUSBuyForm));
                daoToForm(info_CUSBuy, infoCUSBuyForm);
            }
            else if(action.equalsIgnoreCase("update"))
            {
                strForward = "returnlist";
                infoCUSBuyManager.update(formToDao(infoCUSBuyForm));
                
            }
            // process command of delete
            else if (action.equalsIgnoreCase("delete"))
            {
                strForward = "returnlist";
                // The id parameter holds one or more IDs joined by semicolons; for example 3;7;9
                // splits into three strings for one delete call, and a trailing semicolon adds no
                // empty entry because String.split drops trailing empty strings.
                String id = request.getParameter("id");
                String deleteArray[] = id.split(";");
                infoCUSBuyManager.delete(deleteArray);
            }
            // process command of list
            else if (action.equalsIgnoreCase("list"))
            {
                strForward = "list";
                List list;
                // get page offest
                String pageOffset = request.getParameter("pager.offset");
                // No pager.offset means a fresh search, so the manager is queried with the form as
                // the filter; with an offset, the list cached in the session by an earlier call is
                // paged instead of being queried again.
                if (pageOffset == null)
                {
                    // query data by browse
                    list = infoCUSBuyManager.getAll(formToDao(infoCUSBuyForm));
                }
                else
                {
                    list = (List)request.getSession().getAttribute("infoCUSBuyList");
                }
                // get and save toal count of list
                int totalCount = list.size();
                // The count is stored as a string under the request key toalCount.
                request.setAttribute("toalCount",String.valueOf(totalCount));
                //save data in session and in request
                request.getSession().setAttribute("infoCUSBuyList", list);                    
                // Stored in the session for later page requests and in the request for the page
                // rendered now.
                request.setAttribute("infoCUSBuyList", list);
            }
            // process command of returnlist
            else if (action.equalsIgnoreCase("returnlist"))
            {
                strForward = "list";
                List list;
                // Clears the search fields so the listing after an insert, update or delete drops
                // the old filter; initValue does not clear CUSID, so that value still goes into
                // formToDao.
                infoCUSBuyForm.initValue();
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null)
                {
                    list = infoCUSBuyManager.getAll(formToDao(infoCUSBuyForm));
                }
                else
                {
                    list = (List)request.getSession().getAttribute("infoCUSBuyList");
                }
                // get and save toal count of list
                int totalCount = list.size();
                request.setAttribute("toalCount",String.valueOf(totalCount));
                //save data in session
                request.getSession().setAttribute("infoCUSBuyList", list);
                request.setAttribute("infoCUSBuyList", list);
            }
            // process command of listEX
            else if (action.equalsIgnoreCase("listEX"))
            {
                strForward = "listEX";
                // readin pagesize
                int totalCount =0;
                // The page size comes from Constant.MAX_PAGE_ITEMS and is passed with the offset,
                // so the manager returns only one page.
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                List list;
                // get page offest
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null)
                {
                    // The first page starts at offset 0. Only on this request is the total counted
                    // and kept in the session, so later pages reuse that count.
                    list = infoCUSBuyManager.getAll(formToDao(infoCUSBuyForm), nPageSize, 0);
                    // get and save toal count of list
                    totalCount = infoCUSBuyManager.getAllCount(formToDao(infoCUSBuyForm));
                    request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
                }
                else
                {
                    // A non-numeric pager.offset throws NumberFormatException, which the catch
                    // below turns into the error forward.
                    int nPageOffset = Integer.parseInt(pageOffset);
                    list = infoCUSBuyManager.getAll(formToDao(infoCUSBuyForm), nPageSize, nPageOffset);
                }
                // save to request
                request.setAttribute("infoCUSBuyList", list);
                
            }
        }
        catch (Exception ex)
        {
            // The exception message becomes the resource key of the errorInfo entry saved for the
            // error page.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // Reached by the insert, update, delete, updatequery and list branches; an unknown action
        // arrives here with the empty forward name.
        return actionMapping.findForward(strForward);
    }

    /**
     * Builds a new Info_CUSBuy on each call. STARTDATE and ENDDATE are parsed with
     * Util.StringToDate, and COMPNAME is not copied.
     */
    public Info_CUSBuy formToDao(InfoCUSBuyActionForm infoCUSBuyForm)
    {
        Info_CUSBuy info_CUSBuy = new Info_CUSBuy();
        
        info_CUSBuy.setID(infoCUSBuyForm.getID());
        info_CUSBuy.setCUSID(infoCUSBuyForm.getCUSID());
        info_CUSBuy.setINFOTYPEID(infoCUSBuyForm.getINFOTYPEID());
        info_CUSBuy.setINFOTITLE(infoCUSBuyForm.getINFOTITLE());
        info_CUSBuy.setPDTNAME(infoCUSBuyForm.getPDTNAME());
        info_CUSBuy.setPDTDESC(infoCUSBuyForm.getPDTDESC());
        info_CUSBuy.setTYPENAME(infoCUSBuyForm.getTYPENAME());
        info_CUSBuy.setUNIT(infoCUSBuyForm.getUNIT());
        info_CUSBuy.setPRIC(infoCUSBuyForm.getPRIC());
        info_CUSBuy.setSHOWFLAG(infoCUSBuyForm.getSHOWFLAG());
        info_CUSBuy.setSTARTDATE(Util.StringToDate(infoCUSBuyForm.getSTARTDATE()));
        info_CUSBuy.setENDDATE(Util.StringToDate(infoCUSBuyForm.getENDDATE()));
        info_CUSBuy.setPDTPIC(infoCUSBuyForm.getPDTPIC());
        info_CUSBuy.setCLASSID(infoCUSBuyForm.getCLASSID());
        info_CUSBuy.setAUDITFLAG(infoCUSBuyForm.getAUDITFLAG());
        info_CUSBuy.setCLICKCOUNT(infoCUSBuyForm.getCLICKCOUNT());
        info_CUSBuy.setORDERBY(infoCUSBuyForm.getORDERBY());
        info_CUSBuy.setREMARK(infoCUSBuyForm.getREMARK());
        return info_CUSBuy;
    }

    /**
     * Fills the given form in place from a record and writes both dates back as strings with
     * Util.formatDate(…, 0); COMPNAME is left unchanged.
     */
    public void daoToForm(Info_CUSBuy info_CUSBuy, InfoCUSBuyActionForm infoCUSBuyForm)
    {
        infoCUSBuyForm.setID(info_CUSBuy.getID());
        infoCUSBuyForm.setCUSID(info_CUSBuy.getCUSID());
        infoCUSBuyForm.setINFOTYPEID(info_CUSBuy.getINFOTYPEID());
        infoCUSBuyForm.setINFOTITLE(info_CUSBuy.getINFOTITLE());
        infoCUSBuyForm.setPDTNAME(info_CUSBuy.getPDTNAME());
        infoCUSBuyForm.setPDTDESC(info_CUSBuy.getPDTDESC());
        infoCUSBuyForm.setTYPENAME(info_CUSBuy.getTYPENAME());
        infoCUSBuyForm.setUNIT(info_CUSBuy.getUNIT());
        infoCUSBuyForm.setPRIC(info_CUSBuy.getPRIC());
        infoCUSBuyForm.setSHOWFLAG(info_CUSBuy.getSHOWFLAG());
        infoCUSBuyForm.setSTARTDATE(Util.formatDate(info_CUSBuy.getSTARTDATE(), 0));
        infoCUSBuyForm.setENDDATE(Util.formatDate(info_CUSBuy.getENDDATE(), 0));
        infoCUSBuyForm.setPDTPIC(info_CUSBuy.getPDTPIC());
        infoCUSBuyForm.setCLASSID(info_CUSBuy.getCLASSID());
        infoCUSBuyForm.setAUDITFLAG(info_CUSBuy.getAUDITFLAG());
        infoCUSBuyForm.setCLICKCOUNT(info_CUSBuy.getCLICKCOUNT());
        infoCUSBuyForm.setORDERBY(info_CUSBuy.getORDERBY());
        infoCUSBuyForm.setREMARK(info_CUSBuy.getREMARK());      
    }

    public void setinfoCUSBuyManager(IInfoCUSBuyManager InfoCUSBuyManager)
    {
        this.infoCUSBuyManager = InfoCUSBuyManager;
    }

    public IInfoCUSBuyManager getInfoCUSBuyManager()
    {
        return infoCUSBuyManager;
    }

    /**
     * @return the logManager
     */
    public ISYSLogManager getLogManager()
    {
        return logManager;
    }

    /**
     * @param logManager the logManager to set
     */
    public void setLogManager(ISYSLogManager logManager)
    {
        this.logManager = logManager;
    }

    /**
     * @return the ddManager
     */
    public IDDManager getDdManager()
    {
        return ddManager;
    }

    /**
     * @param ddManager the ddManager to set
     */
    public void setDdManager(IDDManager ddManager)
    {
        this.ddManager = ddManager;
    }
    
}
