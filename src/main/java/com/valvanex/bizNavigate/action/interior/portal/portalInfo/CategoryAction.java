/*
 * Handles every request for portal categories, choosing a branch from the form's action value and
 * answering with a named Struts forward. A logged-in operator must be in the session under
 * "LoginOperator"; otherwise the request goes to "reMLogin" before any branch runs. The list
 * branches query through categoryMng, cache the result in the session under "categorylist" and
 * reuse it for paged requests. The add, update and delete branches change data and then forward to
 * "tolist". formToDao and daoToForm copy fields between the form and Portal_Category, and any
 * exception in execute becomes an ActionError shown through the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.portalInfo.ICategoryMng;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Category;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * Struts action whose collaborators are supplied through the setters below; categoryMng and
 * ddManager must be set before execute runs, since every data branch calls one of them.
 */
public class CategoryAction extends Action {
    private ICategoryMng categoryMng;
    private IDDManager ddManager;
    private ISYSLogManager logManager;

    /**
     * Returns the forward for the chosen branch. A missing action counts as "list", and a value
     * matching no branch falls through to a forward looked up under an empty name.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
        try {
            CategoryActionForm categoryActionForm = (CategoryActionForm) actionForm;
            String strForward = "";
            // getSession(true) creates a session when none exists, so a first visit gets an empty
            // session and is redirected to login rather than failing on a null session.
            HttpSession session = request.getSession(true);
            User_SYSUser sysUser = (User_SYSUser) session.getAttribute("LoginOperator");
            if (sysUser == null) {
                return actionMapping.findForward("reMLogin"); //用户未登录
            }
            sysUser.getUSERID(); //操作员ID
            sysUser.getUSERTYPE(); //操作员类型

            String action = categoryActionForm.getAction();
            // A null action defaults to list, so a request with no action parameter shows the
            // category list.
            if(action==null) action = "list";
            if(action.equals("list")){
                strForward = "list";
                // The plain list clears these six form fields before building the query object, so
                // only the channel id, father id and the two name fields from the request reach
                // getAll. For example, a request with FATHERID=5 and CATEGORYNAME=x queries with
                // FATHERID 5 and an empty name.
                categoryActionForm.setCATEGORYLEVEL(0);
                categoryActionForm.setCATEGORYNAME("");
                categoryActionForm.setCATEGORYID(0);
                categoryActionForm.setFLAG(0);
                categoryActionForm.setSTATUSID(0);
                categoryActionForm.setREMARK("");
                List categorylist;
                String off = request.getParameter("pager.offset");
                // No pager.offset means a fresh query whose result replaces the session copy. A
                // request that carries pager.offset is a page turn and reuses the stored list, so
                // every page comes from the same result. If the session holds no stored list at
                // that point, size() below throws and the catch forwards to "error".
                if(off == null)
                {
                    categorylist = categoryMng.getAll(formToDao(categoryActionForm));
                    request.getSession().setAttribute("categorylist",categorylist);
                }
                else
                {
                     categorylist = (List)request.getSession().getAttribute("categorylist");
                }
                request.setAttribute("categorylist",categorylist);
                int toalCount = categorylist.size();
                 // The count is stored on the request as a String, not as a number.
                 request.setAttribute("toalCount",String.valueOf(toalCount));
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("byfatherid"))
            {
                strForward = "list";
                List categorylist;
                String off = request.getParameter("pager.offset");
                if(off == null)
                {
                    categorylist = categoryMng.getAll(formToDao(categoryActionForm));
                    request.getSession().setAttribute("categorylist",categorylist);
                }
                else
                {
                     categorylist = (List)request.getSession().getAttribute("categorylist");
                }
                request.setAttribute("categorylist",categorylist);
                int toalCount = categorylist.size();
                 request.setAttribute("toalCount",String.valueOf(toalCount));
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("bychannelid"))
            {
                strForward = "list";
                List categorylist;
                String off = request.getParameter("pager.offset");
                if(off == null)
                {
                    categorylist = categoryMng.getAll(formToDao(categoryActionForm));
                    request.getSession().setAttribute("categorylist",categorylist);
                }
                else
                {
                     categorylist = (List)request.getSession().getAttribute("categorylist");
                }
                request.setAttribute("categorylist",categorylist);
                int toalCount = categorylist.size();
                 request.setAttribute("toalCount",String.valueOf(toalCount));
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("add")){
                strForward = "tolist";
                // The form's CATEGORYID is copied into the new object as well; what add does with
                // it is left to categoryMng.
                Portal_Category category  = formToDao(categoryActionForm);
                categoryMng.add(category);
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("update")){
                strForward = "tolist";
                Portal_Category category  = formToDao(categoryActionForm);
                categoryMng.update(category);
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("delete"))
            {
                strForward = "tolist";
                // The id parameter holds one or more ids separated by semicolons; for example,
                // "3;7;9" gives three ids. A missing parameter makes split throw, and the request
                // ends at the "error" forward.
                String categoryID = request.getParameter("id");
                String ids[] = categoryID.split(";");
                categoryMng.delete(ids);
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("toadd"))
            {
                strForward = "toadd";
                long fatherID = categoryActionForm.getFATHERID();
                // A father id of 0 marks a top-level category at level 1. Otherwise the new
                // category sits one below its parent; for example, a parent at level 2 gives level
                // 3.
                if(fatherID==0)
                {
                    categoryActionForm.setCATEGORYLEVEL(1);
                }
                else
                {
                    Portal_Category fatherCategory = new Portal_Category();
                    int categoryLevel = categoryMng.getLevel(fatherID);
                    categoryActionForm.setCATEGORYLEVEL(categoryLevel+1);
                }

                // Turns the CHANNEL_FLAG dictionary entries into label/value pairs for the page's
                // flag choice, with LISTCONTENT as the shown label and LISTVALUE as the submitted
                // value.
                List list= ddManager.getDDList("CHANNEL_FLAG");
                ArrayList ddlist = new ArrayList();
                for(int i=0; i<list.size(); i++)
                {
                    SYS_DD ddinfo = (SYS_DD)(list.get(i));
                    ddlist.add(new LabelValueBean(ddinfo.getLISTCONTENT(),ddinfo.getLISTVALUE()));
                }
                request.setAttribute("flagList", ddlist);
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("toupdate"))
            {
                strForward = "toupdate";
                // Loads the stored category by the submitted CATEGORYID and copies it over the
                // form, so the edit page opens with the current values.
                Portal_Category portalCategory = categoryMng.getBase(categoryActionForm.getCATEGORYID());
                daoToForm(portalCategory,categoryActionForm);

                List list= ddManager.getDDList("CHANNEL_FLAG");
                ArrayList ddlist = new ArrayList();
                for(int i=0; i<list.size(); i++)
                {
                    SYS_DD ddinfo = (SYS_DD)(list.get(i));
                    ddlist.add(new LabelValueBean(ddinfo.getLISTCONTENT(),ddinfo.getLISTVALUE()));
                }
                request.setAttribute("flagList", ddlist);
                return actionMapping.findForward(strForward);
            }
            else if(action.equals("tolist"))
            {
               strForward = "tolist";
               return actionMapping.findForward(strForward);
            }
        }
        catch (Exception e) {
            // The exception message is used as the ActionError message key under the property
            // "errorInfo". saveErrors puts it on the request for the error page.
            String errorMessage = e.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo",new ActionError(errorMessage));
            saveErrors(request,errors);
            return actionMapping.findForward("error");
       }
       return actionMapping.findForward("");
    }

    /**
     * Builds a new Portal_Category from ten form fields on each call; the form keeps no link to
     * the returned object.
     */
    public Portal_Category formToDao(CategoryActionForm categoryActionForm) {
        Portal_Category category = new Portal_Category();
        category.setCATEGORYID(categoryActionForm.getCATEGORYID());
        category.setCATEGORYNAME(categoryActionForm.getCATEGORYNAME());
        category.setCHANNELID(categoryActionForm.getCHANNELID());
        category.setCATEGORYLEVEL(categoryActionForm.getCATEGORYLEVEL());
        category.setFATHERID(categoryActionForm.getFATHERID());
        category.setFLAG(categoryActionForm.getFLAG());
        category.setSTATUSID(categoryActionForm.getSTATUSID());
        category.setREMARK(categoryActionForm.getREMARK());
        category.setFATHERNAME(categoryActionForm.getFATHERNAME());
        category.setCHANNELNAME(categoryActionForm.getCHANNELNAME());

        return category;
    }

    /**
     * Reverses formToDao over the same ten fields, overwriting whatever the form held.
     */
    public void daoToForm(Portal_Category category, CategoryActionForm categoryActionForm) {
        categoryActionForm.setCATEGORYID(category.getCATEGORYID());
        categoryActionForm.setCATEGORYNAME(category.getCATEGORYNAME());
        categoryActionForm.setCHANNELID(category.getCHANNELID());
        categoryActionForm.setCATEGORYLEVEL(category.getCATEGORYLEVEL());
        categoryActionForm.setFATHERID(category.getFATHERID());
        categoryActionForm.setFLAG(category.getFLAG());
        categoryActionForm.setSTATUSID(category.getSTATUSID());
        categoryActionForm.setREMARK(category.getREMARK());
        categoryActionForm.setFATHERNAME(category.getFATHERNAME());
        categoryActionForm.setCHANNELNAME(category.getCHANNELNAME());

    }
    public ICategoryMng getCategoryMng() {
        return categoryMng;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }


    public void setCategoryMng(ICategoryMng categoryMng) {
        this.categoryMng = categoryMng;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }
}
