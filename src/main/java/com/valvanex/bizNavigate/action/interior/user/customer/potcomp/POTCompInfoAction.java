/*
 * Handles create, read, update, delete, listing and Excel export of potential-company customer
 * records in a Struts action. Each request is dispatched on its "action" parameter, and the
 * branches share one form object. The formToDao methods split that form into a company-info
 * record, a customer-base record and an expanded-info record for the company-info manager. The
 * dictionary manager turns code tables into label/value option lists, which go into request
 * attributes for the pages. A logged-in user must be in the session before any branch runs. List
 * branches keep their result in the session so that page-turning requests reuse it, and any
 * exception ends at the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.potcomp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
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

/**
 * Struts uses one action instance for many requests, so per-request data here lives only in locals
 * and the fields hold only the injected managers.
 */
public class POTCompInfoAction extends Action {

    /**
     * All record reads and writes go through this manager. It is set only through
     * setpotCompInfoManager, so it must be wired before execute is first called.
     */
    private IPOTCompInfoManager potCompInfoManager;/* 业务逻辑层 */
    private ISYSLogManager logManager;

    /**
     * Supplies dictionary rows by string key such as "CUST_SOURCE". Every row is read as SYS_DD,
     * with LISTCONTENT used as the label and LISTVALUE as the value.
     */
    private IDDManager ddManager;               /*系统字典表*/


    public POTCompInfoAction() {
    }


    /**
     * Checks the session user, builds the shared option lists, then picks one branch by the action
     * name. Some branches return their own forward at once; the others set strForward and reach
     * the final return. An action that matches no branch leaves strForward empty, so the mapping
     * is then asked for the forward named "".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {

        // Starts empty rather than null, so an unmatched action still reaches findForward with a
        // string.
        String strForward = "";//用于跳转
        String action = Util.filter(request.getParameter("action"));

        try {
            // getSession(true) creates a session when none exists, so a first-time visitor gets
            // null here and is sent to "reMLogin" instead of failing later.
            User_SYSUser loginUser = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
            if (loginUser == null)
                return mapping.findForward("reMLogin");
            loginUser.getUSERID();
            loginUser.getUSERTYPE();
            // The cast holds only when the mapping binds this action to POTCompInfoActionForm. Any
            // other form type throws ClassCastException, which the catch below turns into the
            // error forward.
            POTCompInfoActionForm compInfoForm = (POTCompInfoActionForm) form;

            // The source and status lists are built before the dispatch, so every forward target,
            // whether a list page or an edit page, finds them in the request.
            List ddList;
            //客户来源
            ddList = ddManager.getDDList("CUST_SOURCE");
            // Each dictionary row becomes a LabelValueBean of (LISTCONTENT, LISTVALUE), the pair
            // that Struts option tags read. An empty dictionary gives an empty list, never null.
            ArrayList SOURCEList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                SOURCEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
            }
            request.setAttribute("SOURCEList", SOURCEList);
            //客户状态
            ddList = ddManager.getDDList("CUST_STATUS");
            ArrayList STATUSList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                STATUSList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
            }
            request.setAttribute("STATUSList", STATUSList);

            // Sends all three records in one manager call, each built from the same form.
            // formToDao_CustBase and formToDao_ExpandInfo both take the customer id from CUSID,
            // which links the rows. The branch then reaches the final return with "returnlist".
            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                this.potCompInfoManager.add(formToDao(compInfoForm), formToDao_CustBase(compInfoForm), formToDao_ExpandInfo(compInfoForm));//加入数据库
            } else if (action.equalsIgnoreCase("insertready")) {
                // The new-record page needs seven more dictionary lists: ISO, company level, trade
                // type, customer type, property, show flag and type code. The form's values are
                // left untouched before returning.
                strForward = "new";
                //ISO认证
                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    ISOList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("ISOList", ISOList);
                //企业等级
                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    COMPLEVELList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("COMPLEVELList", COMPLEVELList);
                //行业类型
                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    TRADETYPEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);

                //客户类型
                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);
                //客户性质
                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_PROPERTYList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
                //显示标志
                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_SHOWFLAGList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);
                //代码类型
                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPECODELSIT.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                // The page must read this list under exactly this attribute name.
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);
                return mapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("updatequery")) {
                // Builds the same seven lists as insertready, then loads the stored record into
                // the form so the edit page shows its current values.
                strForward = "update";
                //ISO认证
                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    ISOList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("ISOList", ISOList);
                //企业等级
                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    COMPLEVELList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("COMPLEVELList", COMPLEVELList);
                //行业类型
                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    TRADETYPEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);

                //客户类型
                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPEList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);
                //客户性质
                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_PROPERTYList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
                //显示标志
                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_SHOWFLAGList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);
                //代码类型
                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPECODELSIT.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);

                // The lookup object comes from formToDao, which copies every submitted form field,
                // CUSID included, into the query handed to getBase.
                POTComp_Info comp_Info = potCompInfoManager.getBase(formToDao(compInfoForm));
                // This must run before the region lists below, because they read PROVINCEID and
                // CITYID from the form that daoToForm has just filled.
                daoToForm(comp_Info, compInfoForm);

                //读取区域代码列表
                ArrayList PROVINCEIDList = new ArrayList();
                // This overload fills the list passed in instead of returning a new one.
                ddManager.getDDList("COMMON_PROVINCE", PROVINCEIDList);
                request.setAttribute("PROVINCEIDList", PROVINCEIDList);

                ArrayList CITYIDList = new ArrayList();
                // Cities are dictionary rows keyed COMMON_CITY whose parent id is the province id
                // as text. For example, PROVINCEID 11 queries LISTPARENTID "11". A PROVINCEID of 0
                // means no province, and the city list stays empty.
                SYS_DD ddFind = new SYS_DD();
                if (compInfoForm.getPROVINCEID() != 0) {
                    //读取市
                    ddFind.setLISTKEY("COMMON_CITY");
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getPROVINCEID()));
                    java.util.List cityDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < cityDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) cityDDList.get(i);
                        CITYIDList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                    }//end for
                }//end if
                request.setAttribute("CITYIDList", CITYIDList);


                ArrayList COUNTYIDList = new ArrayList();
                //读取县
                ddFind = new SYS_DD();
                // Works the same way one level down: counties are looked up by the loaded CITYID
                // and skipped when it is 0. The fresh SYS_DD above keeps the city filter out of
                // this query.
                if (compInfoForm.getCITYID() != 0) {
                    ddFind.setLISTKEY("COMMON_COUNTY");
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getCITYID()));
                    java.util.List countyDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < countyDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) countyDDList.get(i);
                        COUNTYIDList.add(new org.apache.struts.util.LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                    }//END FOR
                }
                request.setAttribute("COUNTYIDList", COUNTYIDList);

                return mapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("update")) {
                // Update has the same shape as insert. All three records come from the form, so
                // the form must carry CUSID and the expanded-info ID that daoToForm put there
                // during updatequery.
                strForward = "returnlist";
                this.potCompInfoManager.update(formToDao(compInfoForm), formToDao_CustBase(compInfoForm), formToDao_ExpandInfo(compInfoForm));
            } else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";
                // The id parameter holds one or more ids joined by ";". For example, "12;15" gives
                // {"12","15"}, and "12;" gives {"12"} because split drops trailing empty strings.
                // A missing parameter makes split throw, and the request ends at the error
                // forward.
                String id = request.getParameter("id");
                String deleteArray[] = id.split(";");
                this.potCompInfoManager.delete(deleteArray);
            }
            else if (action.equalsIgnoreCase("list")) {
               // Plain list view, which returns its own forward.
               strForward = "list";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // Without pager.offset, the form's fields are used as filters in a fresh query.
                // With it, the list stored in the session by an earlier request is reused. Paging
                // therefore needs a first query in the same session; if the session attribute is
                // absent, list.size() throws and the request goes to the error forward.
                if (pageOffset == null) {
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                // The count is stored as a string under the key "toalCount", and pages must use
                // that exact key.
                request.setAttribute("toalCount", String.valueOf(totalCount));
				// Also stored in the session so the next page request can read it without a new
				// query.
				request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return mapping.findForward(strForward);
            } else
            if (action.equalsIgnoreCase("usershowlistpage")) {
                // Uses the same query-or-reuse logic as the list branch and differs only in
                // forward name. All of these views share the one session key "compInfoList", so
                // paging after switching views shows whichever list was stored last.
                strForward = "usershowlistpage";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                }else{
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return mapping.findForward(strForward);
            }else
            if (action.equalsIgnoreCase("linkmanshowlistpage")) {
                // Same logic as the branches above, with the forward "linkmanshowlistpage".
                strForward = "linkmanshowlistpage";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if(pageOffset == null){
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                }else{
                    list = (List)request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount",String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList",list);
                request.setAttribute("compInfoList",list);
                return mapping.findForward(strForward);
            }else
            if (action.equalsIgnoreCase("CUSBuyshowlistpage")) {
                // Same logic, with the forward "CUSBuyshowlistpage".
                strForward = "CUSBuyshowlistpage";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if(pageOffset == null){
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                }else{
                    list = (List)request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount",String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList",list);
                request.setAttribute("compInfoList",list);
                return mapping.findForward(strForward);
            }else
            if (action.equalsIgnoreCase("PreProcshowlistpage")) {
                // Same logic, but this branch does not return here. It reaches the final return
                // with the forward set here, which gives the same result.
                strForward = "PreProcshowlistpage";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if(pageOffset == null){
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                }else{
                    list = (List)request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount",String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList",list);
                request.setAttribute("compInfoList",list);
            }else
            if (action.equalsIgnoreCase("PreProcQuerylistpage")) {
                // Like the branch above, this one also reaches the final return instead of
                // returning early.
                strForward = "PreProcQuerylistpage";
                //翻页时沿用会话中缓存的列表
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if(pageOffset == null){
                    list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                }else{
                    list = (List)request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount",String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList",list);
                request.setAttribute("compInfoList",list);
            }
            else if (action.equalsIgnoreCase("returnlist")) {
				strForward = "list";
                // initValue runs before formToDao, so whatever it sets on the form becomes the
                // query filter here instead of the last search's fields. The session list is
                // replaced by the new result.
                compInfoForm.initValue();
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
					list = this.potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return mapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("listEX")) {
				// Paged at the manager: each request fetches at most one page of
				// Constant.MAX_PAGE_ITEMS rows instead of the whole result.
				strForward = "listEX";
                int totalCount = 0;
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                //首次查询时统计总数，翻页时按偏移量分页读取
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // On the first request, the page starting at offset 0 and the total count are read
                // with the same filter. The count goes into the session, not the request as in the
                // other branches, so later pages still find it.
                if (pageOffset == null) {
					list = this.potCompInfoManager.getAll(formToDao(compInfoForm), nPageSize, 0);
                    totalCount = this.potCompInfoManager.getAllCount(formToDao(compInfoForm));
                    request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                } else {
                    // For example, pager.offset "20" gives getAll(filter, MAX_PAGE_ITEMS, 20). A
                    // value that is not a number throws NumberFormatException and ends at the
                    // error forward. The form must still carry the same filter fields, because
                    // formToDao is called again for each page.
                    int nPageOffset = Integer.parseInt(pageOffset);
					list = this.potCompInfoManager.getAll(formToDao(compInfoForm), nPageSize, nPageOffset);
                }
				// Only the current page goes into the request; unlike the other list branches,
				// nothing is stored in the session here.
				request.setAttribute("compInfoList", list);
            } else if (action.equals("compInfoToExcel")) {
                // The export is matched with equals, so the action name must have this exact case,
                // unlike every other branch.
                strForward = "compInfoToExcel";
                List reportList = potCompInfoManager.getAll(formToDao(compInfoForm));
                // Turns the records into string rows with a header row first, which is the shape
                // stored as excelList.
                reportList = dealReportList(reportList);
                request.setAttribute("excelList", reportList);
                request.setAttribute("excelType", Boolean.FALSE);
                return mapping.findForward(strForward);
            }
        } catch (Exception ex) {
            // The exception message becomes the message-resource key of an ActionError saved under
            // "errorInfo" before the request goes to the error forward.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return mapping.findForward("error");
        }
        // Reached by insert, update, delete, both PreProc views, listEX and any unmatched action.
        return mapping.findForward(strForward);
    }

    /**
     * Returns a list of String[5] rows: first the header row, then one row per record in query
     * order. For example, 3 records give 4 rows. If converting a record throws, the trace is
     * printed and the rows built so far are returned.
     */
    private List dealReportList(List reportList) {
        POTComp_Info compInfo = null;
        List list = new ArrayList();
        String[] str = new String[5];
        try {
            str[0] = "企业名称";
            str[1] = "企业编号";
            str[2] = "注册时间";
            str[3] = "合同号";
            str[4] = "状态";
            list.add(str);
            for (int i = 0; i < reportList.size(); i++) {
                compInfo = (POTComp_Info) reportList.get(i);
                // A new array is needed for every row, because the list keeps references; reusing
                // one array would leave every row holding the last record.
                str = new String[5];
                str[0] = compInfo.getCOMPNAME();
                str[1] = compInfo.getCOMPCODE();
                str[2] = Util.formatDate(compInfo.getREGDATE(),4);
                str[3] = compInfo.getACCT_NBR_97();
                // The status goes out as its numeric id through String.valueOf, not as its
                // dictionary label.
                str[4] = String.valueOf(compInfo.getSTATUSID());
                list.add(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    //数据转换，将dao的信息转换成form的信息
    public void daoToForm(POTComp_Info comp_Info, POTCompInfoActionForm compInfoForm) {
        // Copies a loaded record into the form field by field. REMARK_Z and ORDERBY_Z get the same
        // record values as REMARK and ORDERBY, and the form's ID gets EXPANDID. A later save
        // through formToDao_CustBase and formToDao_ExpandInfo therefore sends back the values
        // shown, and FOUNDDATE is turned into text with format code 0.
        compInfoForm.setCUSID(comp_Info.getCUSID());
        compInfoForm.setCUSID(comp_Info.getCUSID());
        //企业类型
        compInfoForm.setTYPEID(comp_Info.getTYPEID());
        //企业性质
        compInfoForm.setPROPERTYID(comp_Info.getPROPERTYID());
        //状态
        compInfoForm.setSTATUSID(comp_Info.getSTATUSID());
        compInfoForm.setREMARK_Z(comp_Info.getREMARK());
        //排列顺序
        compInfoForm.setORDERBY_Z(comp_Info.getORDERBY());
        //扩展信息
        compInfoForm.setID(comp_Info.getEXPANDID());
        compInfoForm.setCUSID(comp_Info.getCUSID());
        //区域代码
        compInfoForm.setAREACODE(comp_Info.getAREACODE());
        //省
        compInfoForm.setPROVINCEID(comp_Info.getPROVINCEID());
        //市
        compInfoForm.setCITYID(comp_Info.getCITYID());
        //县
        compInfoForm.setCOUNTYID(comp_Info.getCOUNTYID());
        //区
        compInfoForm.setDISTRICTID(comp_Info.getDISTRICTID());
        //客户来源
        compInfoForm.setSOURCEID(comp_Info.getSOURCEID());
        //付款方式
        compInfoForm.setPAYTYPEID(comp_Info.getPAYTYPEID());
        //信息是否显示
        compInfoForm.setSHOWFLAG(comp_Info.getSHOWFLAG());
        //企业编码
        compInfoForm.setCOMPCODE(comp_Info.getCOMPCODE());
        //企业名称
        compInfoForm.setCOMPNAME(comp_Info.getCOMPNAME());
        //企业英文名称
        compInfoForm.setENGNAME(comp_Info.getENGNAME());
        //合同号
        compInfoForm.setACCT_NBR_97(comp_Info.getACCT_NBR_97());
        //ACC_NBR
        compInfoForm.setACC_NBR(comp_Info.getACC_NBR());
        //TRADETYPEID
        compInfoForm.setTRADETYPEID(comp_Info.getTRADETYPEID());
        //登记证号码
        compInfoForm.setREGCODE(comp_Info.getREGCODE());
        //注册地址
        compInfoForm.setREGADDRESS(comp_Info.getREGADDRESS());
        //营业范围
        compInfoForm.setFARESCOPE(comp_Info.getFARESCOPE());
        //经营范围
        compInfoForm.setOPSCOPE(comp_Info.getOPSCOPE());
        //法人代表
        compInfoForm.setMANAGER(comp_Info.getMANAGER());
        //企业等级
        compInfoForm.setCOMPLEVEL(comp_Info.getCOMPLEVEL());
        //注册资金
        compInfoForm.setREGFUND(comp_Info.getREGFUND());
        //营业收入
        compInfoForm.setINCOME(comp_Info.getINCOME());
        //主营业务
        compInfoForm.setBRAND(comp_Info.getBRAND());
        compInfoForm.setISOID(comp_Info.getISOID());
        compInfoForm.setCOMPDESC(comp_Info.getCOMPDESC());
        compInfoForm.setCOMPPIC(comp_Info.getCOMPPIC());
        compInfoForm.setPHONE(comp_Info.getPHONE());
        compInfoForm.setOTHERPHONE(comp_Info.getOTHERPHONE());
        compInfoForm.setMOBILE(comp_Info.getMOBILE());
        compInfoForm.setFAX(comp_Info.getFAX());
        compInfoForm.setEMAIL(comp_Info.getEMAIL());
        compInfoForm.setADDRESS(comp_Info.getADDRESS());
        compInfoForm.setOICQ(comp_Info.getOICQ());
        //网址
        compInfoForm.setWEBURL(comp_Info.getWEBURL());
        //登记时间
        compInfoForm.setFOUNDDATE(Util.formatDate(comp_Info.getFOUNDDATE(),0));
        //企业邮编
        compInfoForm.setPOSTCODE(comp_Info.getPOSTCODE());
        //交通信息
        compInfoForm.setTRAFFICINFO(comp_Info.getTRAFFICINFO());
        //公交线路
        compInfoForm.setBUS(comp_Info.getBUS());
        //排列顺序
        compInfoForm.setORDERBY(comp_Info.getORDERBY());
        compInfoForm.setSHOWINFOID(comp_Info.getSHOWINFOID());
        compInfoForm.setREMARK(comp_Info.getREMARK());
        compInfoForm.setREMARK1(comp_Info.getREMARK1());
        compInfoForm.setREMARK2(comp_Info.getREMARK2());
        compInfoForm.setREMARK3(comp_Info.getREMARK3());
        compInfoForm.setFLAG1(comp_Info.getFLAG1());
        compInfoForm.setTYPECODE(comp_Info.getTYPECODE());
    }//END

    //数据转换，将form的信息转换成Dao的信息
    public POTComp_Info formToDao(POTCompInfoActionForm compInfoForm) {
        // Builds a new POTComp_Info from the form. It serves both as the record for add and update
        // and as the filter for every query, which is why BEGINTIME and ENDTIME are copied too.
        POTComp_Info comp_Info = new POTComp_Info();
        comp_Info.setCUSID(compInfoForm.getCUSID());
        comp_Info.setCOMPCODE(compInfoForm.getCOMPCODE());
        comp_Info.setCOMPNAME(compInfoForm.getCOMPNAME());
        comp_Info.setENGNAME(compInfoForm.getENGNAME());
        comp_Info.setACCT_NBR_97(compInfoForm.getACCT_NBR_97());
        comp_Info.setACC_NBR(compInfoForm.getACC_NBR());
        comp_Info.setTRADETYPEID(compInfoForm.getTRADETYPEID());
        comp_Info.setREGCODE(compInfoForm.getREGCODE());
        comp_Info.setREGADDRESS(compInfoForm.getREGADDRESS());
        comp_Info.setFARESCOPE(compInfoForm.getFARESCOPE());
        comp_Info.setOPSCOPE(compInfoForm.getOPSCOPE());
        comp_Info.setMANAGER(compInfoForm.getMANAGER());
        comp_Info.setCOMPLEVEL(compInfoForm.getCOMPLEVEL());
        comp_Info.setREGFUND(compInfoForm.getREGFUND());
        comp_Info.setINCOME(compInfoForm.getINCOME());
        comp_Info.setBRAND(compInfoForm.getBRAND());
        comp_Info.setISOID(compInfoForm.getISOID());
        comp_Info.setCOMPDESC(compInfoForm.getCOMPDESC());
        comp_Info.setCOMPPIC(compInfoForm.getCOMPPIC());
        comp_Info.setPHONE(compInfoForm.getPHONE());
        comp_Info.setOTHERPHONE(compInfoForm.getOTHERPHONE());
        comp_Info.setMOBILE(compInfoForm.getMOBILE());
        comp_Info.setFAX(compInfoForm.getFAX());
        comp_Info.setEMAIL(compInfoForm.getEMAIL());
        comp_Info.setADDRESS(compInfoForm.getADDRESS());
        comp_Info.setOICQ(compInfoForm.getOICQ());
        comp_Info.setWEBURL(compInfoForm.getWEBURL());
        // The text date is parsed back into a Date, the reverse of the formatting done in
        // daoToForm.
        comp_Info.setFOUNDDATE(Util.StringToDate(compInfoForm.getFOUNDDATE()));// 字符串转化成为日期对象
        comp_Info.setPOSTCODE(compInfoForm.getPOSTCODE());
        comp_Info.setTRAFFICINFO(compInfoForm.getTRAFFICINFO());
        comp_Info.setBUS(compInfoForm.getBUS());
        comp_Info.setORDERBY(compInfoForm.getORDERBY());
        comp_Info.setSHOWINFOID(compInfoForm.getSHOWINFOID());
        comp_Info.setREMARK(compInfoForm.getREMARK());
        comp_Info.setREMARK1(compInfoForm.getREMARK1());
        comp_Info.setREMARK2(compInfoForm.getREMARK2());
        comp_Info.setREMARK3(compInfoForm.getREMARK3());
        comp_Info.setFLAG1(compInfoForm.getFLAG1());
        comp_Info.setTYPECODE(compInfoForm.getTYPECODE());
        
        // These two fields carry the time range of a search; daoToForm never sets them.
        comp_Info.setBEGINTIME(compInfoForm.getBEGINTIME());
        comp_Info.setENDTIME(compInfoForm.getENDTIME());

        comp_Info.setSOURCEID(compInfoForm.getSOURCEID());
        comp_Info.setSTATUSID(compInfoForm.getSTATUSID());

        comp_Info.setPROVINCEID(compInfoForm.getPROVINCEID());
        comp_Info.setCITYID(compInfoForm.getCITYID());
        comp_Info.setCOUNTYID(compInfoForm.getCOUNTYID());
        comp_Info.setDISTRICTID(compInfoForm.getDISTRICTID());
        return comp_Info;
    }//END

    //数据转换，将form的信息转换成Dao的信息
    public Cust_Base formToDao_CustBase(POTCompInfoActionForm compInfoForm) {
        // The customer-base record uses CUSID as its own ID. Its order and remark come from the
        // separate ORDERBY_Z and REMARK_Z form fields, not the ORDERBY and REMARK sent through
        // formToDao.
        Cust_Base cust_Base = new Cust_Base();
        cust_Base.setID(compInfoForm.getCUSID());
        //企业类型
        cust_Base.setTYPEID(compInfoForm.getTYPEID());
        //企业性质
        cust_Base.setPROPERTYID(compInfoForm.getPROPERTYID());
        //状态
        cust_Base.setSTATUSID(compInfoForm.getSTATUSID());
        //排列顺序
        cust_Base.setORDERBY(compInfoForm.getORDERBY_Z());
        //备注
        cust_Base.setREMARK(compInfoForm.getREMARK_Z());
        return cust_Base;
    }//END


    //数据转换，将form的信息转换成Dao的信息
    public Cust_ExpandInfo formToDao_ExpandInfo(POTCompInfoActionForm compInfoForm) {
        // The expanded-info record has its own row ID, which daoToForm loaded from EXPANDID, and
        // links to the customer through CUSTID, copied from CUSID. It holds the region ids,
        // source, pay type and show flag.
        Cust_ExpandInfo expandInfo = new Cust_ExpandInfo();
        expandInfo.setID(compInfoForm.getID());
        expandInfo.setCUSTID(compInfoForm.getCUSID());
        expandInfo.setAREACODE(compInfoForm.getAREACODE());
        expandInfo.setPROVINCEID(compInfoForm.getPROVINCEID());
        expandInfo.setCITYID(compInfoForm.getCITYID());
        expandInfo.setCOUNTYID(compInfoForm.getCOUNTYID());
        expandInfo.setDISTRICTID(compInfoForm.getDISTRICTID());
        expandInfo.setSOURCEID(compInfoForm.getSOURCEID());
        expandInfo.setPAYTYPEID(compInfoForm.getPAYTYPEID());
        expandInfo.setSHOWFLAG(compInfoForm.getSHOWFLAG());
        return expandInfo;
    }//END

    /**
     * Under JavaBeans naming, this getter forms the property "compInfoManager", a different name
     * from the setter's property.
     */
    public IPOTCompInfoManager getCompInfoManager() {
        return this.potCompInfoManager;
    }

    public ISYSLogManager getLogManager() {
        return this.logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    /**
     * JavaBeans naming maps this setter to the property "potCompInfoManager", so any configuration
     * that sets the manager by property name must use that name.
     */
    public void setpotCompInfoManager(IPOTCompInfoManager potCompInfoManager) {
        this.potCompInfoManager = potCompInfoManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    /**
     * Must be set before any request, since execute reads dictionaries before every branch, even
     * before the insert, update and delete branches.
     */
    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }
}//end
