/*
 * Handles the web requests in which a logged-in company user manages its company record, with the
 * branch chosen by the "action" parameter. Each request needs a POTComp_User in the session, puts
 * that user's CUSID into the form, and loads two dictionary option lists. Branches then add more
 * option lists, call the company manager to add, update, delete, load or list records, and forward
 * by name. formToDao, formToDao_CustBase and formToDao_ExpandInfo split one form into the three
 * objects that add and update take, and daoToForm copies a loaded record back into the form.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.potcomp;

import com.valvanex.bizNavigate.action.interior.user.customer.potcomp.POTCompInfoActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User;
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
import org.apache.struts.util.LabelValueBean;

/**
 * Struts keeps one instance of an Action per mapping and calls execute from many threads. The
 * three manager fields are therefore the only instance state, and every per-request value lives in
 * locals, the request or the session.
 */
public class POTCompInfoAction extends Action {

    /**
     * Company record service used by every data branch; it is set through setpotCompInfoManager.
     */
    private IPOTCompInfoManager potCompInfoManager;

    /**
     * Log service, set through setLogManager and returned by getLogManager.
     */
    private ISYSLogManager logManager;

    /**
     * Dictionary service. getDDList(key) returns SYS_DD entries that execute turns into
     * label/value options, and getAll(filter) returns the entries that match a key and a parent
     * ID.
     */
    private IDDManager ddManager;

    /**
     * Returns the forward named by the chosen branch. It returns "webUserReLogin" when no company
     * user is in the session and "error" when any exception is thrown. Branches that end with
     * their own return skip the final return. The rest (insert, update, delete, the two PreProc
     * lists, listEX and any unmatched action) reach the final return with strForward, which stays
     * empty when no branch matched.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {

        String strForward = "";

        // Every branch below tests this value, so it decides what the request does. All
        // comparisons ignore case except the compInfoToExcel test.
        String action = Util.filter(request.getParameter("action"));


        try {
            // The company user must already be in the session; without it no branch runs.
            POTComp_User potComp_User = (POTComp_User) request.getSession().getAttribute("potComp_User");

            if (potComp_User == null) {
                return actionMapping.findForward("webUserReLogin");
            }

            POTCompInfoActionForm compInfoForm = (POTCompInfoActionForm) actionForm;
            // Replaces any CUSID posted with the form by the session user's ID. As a result, the
            // insert, update, load and list calls all build their objects around the logged-in
            // company.
            compInfoForm.setCUSID(potComp_User.getCUSID());

            // Loaded for every action. Each SYS_DD entry becomes a LabelValueBean with LISTCONTENT
            // as the label and LISTVALUE as the value, so an entry with content "A" and value "3"
            // shows "A" and submits "3".
            List ddList = ddManager.getDDList("CUST_SOURCE");
            ArrayList SOURCEList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                SOURCEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
            }
            request.setAttribute("SOURCEList", SOURCEList);
            // Status options are converted the same way and are also available to every branch.
            ddList = ddManager.getDDList("CUST_STATUS");
            ArrayList STATUSList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                STATUSList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
            }
            request.setAttribute("STATUSList", STATUSList);
            
            // The company, customer-base and expand-info objects are all built from the same form
            // and all carry the session CUSID. After the add, the request reaches the final return
            // with the forward "returnlist".
            if (action.equalsIgnoreCase("insert")) {

                strForward = "returnlist";
                potCompInfoManager.add(formToDao(compInfoForm), formToDao_CustBase(compInfoForm),
                        formToDao_ExpandInfo(compInfoForm));
            } else if (action.equalsIgnoreCase("insertready")) {
                strForward = "new";

                // The new-company page gets six more dictionaries, each converted like SOURCEList.
                // The showupdatepage branch builds the same six under the same attribute names.
                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    ISOList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("ISOList", ISOList);
                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    COMPLEVELList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                 request.setAttribute("COMPLEVELList", COMPLEVELList);
                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    TRADETYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);
                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);
                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_PROPERTYList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_SHOWFLAGList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);
                
                // These are the options for TYPECODE, a field that both formToDao and daoToForm
                // copy.
                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPECODELSIT.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);
                return actionMapping.findForward(strForward);

            } else if (action.equalsIgnoreCase("showupdatepage")) {

                strForward = "showupdatepage";
                
                // The edit page gets the same six dictionaries as insertready, under the same
                // attribute names.
                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    ISOList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("ISOList", ISOList);
                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    COMPLEVELList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                 request.setAttribute("COMPLEVELList", COMPLEVELList);
                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    TRADETYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);
                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);
                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_PROPERTYList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_SHOWFLAGList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);
                
                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    CUST_TYPECODELSIT.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                }
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);
                // Looks the record up from a form that holds the session CUSID plus any posted
                // fields, then fills the form from the result. This must come before the city and
                // county lookups, because they read PROVINCEID and CITYID from the form that was
                // just filled.
                POTComp_Info comp_Info = potCompInfoManager.getBase(formToDao(compInfoForm));
                daoToForm(comp_Info, compInfoForm);

                ArrayList PROVINCEIDList = new ArrayList();

                // PROVINCEIDList is passed in and set as the attribute, and nothing else fills it
                // here, so its contents come from this call.
                ddManager.getDDList("COMMON_PROVINCE", PROVINCEIDList);
                request.setAttribute("PROVINCEIDList", PROVINCEIDList);

                ArrayList CITYIDList = new ArrayList();
                SYS_DD ddFind = new SYS_DD();
                // With PROVINCEID 0 the city list stays empty. Otherwise only COMMON_CITY entries
                // whose parent ID matches are offered, so province 12 yields the cities with
                // LISTPARENTID "12".
                if (compInfoForm.getPROVINCEID() != 0) {
                    ddFind.setLISTKEY("COMMON_CITY");
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getPROVINCEID())); //特定的省份ID
                    List cityDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < cityDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) cityDDList.get(i);
                        CITYIDList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                    }
                }
                request.setAttribute("CITYIDList", CITYIDList);

                ArrayList COUNTYIDList = new ArrayList();
                // A fresh SYS_DD is used so that no filter from the city lookup carries over.
                // Counties are then filtered by CITYID in the same way, and the list stays empty
                // when CITYID is 0.
                ddFind = new SYS_DD();
                if (compInfoForm.getCITYID() != 0) {
                    ddFind.setLISTKEY("COMMON_COUNTY");
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getCITYID()));
                    List countyDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < countyDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) countyDDList.get(i);
                        COUNTYIDList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
                    }
                }
                request.setAttribute("COUNTYIDList", COUNTYIDList);

                return actionMapping.findForward(strForward);

            }

            else if (action.equalsIgnoreCase("update")) {
                // The success message is written to the session ahead of the update call.
                // daoToForm set the form's ID from EXPANDID, and formToDao_ExpandInfo sends that
                // ID back, so an update that follows showupdatepage writes to the expand record
                // that was loaded.
                strForward = "showsuccesspage";
                request.getSession().setAttribute("message", "企业信息更新成功！");
                potCompInfoManager
                        .update(formToDao(compInfoForm), formToDao_CustBase(compInfoForm),
                                formToDao_ExpandInfo(compInfoForm));
            }

            else if (action.equalsIgnoreCase("delete")) {

                strForward = "returnlist";
                // id holds IDs separated by semicolons. Deletion happens only when every entry
                // equals the session CUSID as text. With CUSID 15, "15" or "15;15" reach delete,
                // while "15;16" or an empty string go to returnlist with nothing deleted, because
                // "".split(";") yields one empty entry.
                String id = request.getParameter("id");
                String[] deleteArray = Util.filter(id).split(";");
                // 只删除登录用户本企业的记录
                for (int i = 0; i < deleteArray.length; i++) {
                    if (!deleteArray[i].equals(String.valueOf(potComp_User.getCUSID())))
                        return actionMapping.findForward(strForward);
                }
                potCompInfoManager.delete(deleteArray);
            }

            else if (action.equalsIgnoreCase("list")) {

                strForward = "list";

                List list;
                // Without pager.offset this is a new query, and its full result is cached in the
                // session under compInfoList. Paging requests send pager.offset and reuse that
                // cached list, so the manager is queried once per search. If the session holds no
                // list, size() throws and the catch forwards to "error".
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                // The total is stored as text under "toalCount" in the request. The listEX branch
                // stores its count under the same name in the session instead.
                request.setAttribute("toalCount", String.valueOf(totalCount));
                // Writing the list back on paging requests keeps the same list under the session
                // key.
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            else if (action.equalsIgnoreCase("usershowlistpage")) {

                // Same fetch-or-reuse pattern as the list branch, with a different forward. All of
                // these list branches share the compInfoList session key, so a paging request
                // reuses whatever list the last new query of any of them cached.
                strForward = "usershowlistpage";

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            else if (action.equalsIgnoreCase("linkmanshowlistpage")) {

                // Same pattern again, forwarding to the linkman list page.
                strForward = "linkmanshowlistpage";

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            else if (action.equalsIgnoreCase("CUSBuyshowlistpage")) {

                // Same pattern, forwarding to the CUSBuy list page.
                strForward = "CUSBuyshowlistpage";

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            else if (action.equalsIgnoreCase("PreProcshowlistpage")) {

                // Same pattern, but this branch and the next one do not return here. They reach
                // the final return, which uses the same forward name.
                strForward = "PreProcshowlistpage";

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
            }
            else if (action.equalsIgnoreCase("PreProcQuerylistpage")) {

                strForward = "PreProcQuerylistpage";

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
            }

            else if (action.equalsIgnoreCase("returnlist")) {
                strForward = "list";
                // initValue runs before formToDao, so the query uses whatever initValue leaves in
                // the form rather than the posted search fields. The branch then lists the results
                // through the "list" forward.
                compInfoForm.initValue();

                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);

                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            else if (action.equalsIgnoreCase("listEX")) {

                // Pages on the server: each request asks the manager for at most
                // Constant.MAX_PAGE_ITEMS rows, passing the offset unchanged (0 on a first
                // request). Nothing is cached in the session, so every page is a new query.
                strForward = "listEX";
                int nPageOffset;
                int totalCount = 0;
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                List list;
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = potCompInfoManager.getAll(formToDao(compInfoForm), nPageSize, 0);
                    // The count is queried only when no offset is sent and is then kept in the
                    // session for later pages.
                    totalCount = potCompInfoManager.getAllCount(formToDao(compInfoForm));
                    request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                } else {
                    // A non-numeric pager.offset makes parseInt throw, which sends the request to
                    // "error".
                    nPageOffset = Integer.parseInt(pageOffset);
                    list = potCompInfoManager.getAll(formToDao(compInfoForm), nPageSize, nPageOffset);
                }
                request.setAttribute("compInfoList", list);
            }

            else if (action.equals("compInfoToExcel")) {

                strForward = "compInfoToExcel";
                List reportList;
                reportList = potCompInfoManager.getAll(formToDao(compInfoForm));
                reportList = dealReportList(reportList);

                request.setAttribute("excelList", reportList);
                request.setAttribute("excelType", Boolean.FALSE);

                return actionMapping.findForward(strForward);
            }

        } catch (Exception ex) {
            // The exception message is used as the message-resource key of the error, and
            // saveErrors places it in the request for the error page.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // Reached by the branches that do not return on their own, with the forward name that the
        // branch set.
        return actionMapping.findForward(strForward);

    }

    /**
     * 处理reportList，处理列名，和insert
     */
    private List dealReportList(List reportList) {
        // Returns String[5] rows. The first row holds the column titles; each record then adds
        // name, code, registration date (Util.formatDate style 4), ACCT_NBR_97 and STATUSID as
        // numeric text. Two records give three rows.
        POTComp_Info compInfo = null;
        List list = new ArrayList();
        // 在源reportList里加入第一行的列名
        String[] str = new String[5];
        try {

            str[0] = "企业名称";
            str[1] = "企业编号";
            str[2] = "注册时间";
            str[3] = "合同号";
            str[4] = "状态";
            list.add(str);

            // Each element is cast to POTComp_Info. Any exception stops the loop, is printed
            // below, and the rows built so far are still returned, so the export can be shorter
            // than the query.
            for (int i = 0; i < reportList.size(); i++) {
                compInfo = (POTComp_Info) reportList.get(i);
                str = new String[5];
                str[0] = compInfo.getCOMPNAME();
                str[1] = compInfo.getCOMPCODE();
                str[2] = Util.formatDate(compInfo.getREGDATE(), 4);
                str[3] = compInfo.getACCT_NBR_97();
                str[4] = String.valueOf(compInfo.getSTATUSID());
                list.add(str);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Fills the form for the edit page. REMARK and ORDERBY go both into REMARK_Z/ORDERBY_Z, which
     * formToDao_CustBase reads, and into REMARK/ORDERBY. EXPANDID becomes the form's ID. FOUNDDATE
     * is turned into text with Util.formatDate style 0, and formToDao parses it back with
     * Util.StringToDate.
     */
    public void daoToForm(POTComp_Info compInfo, POTCompInfoActionForm compInfoForm) {
        compInfoForm.setCUSID(compInfo.getCUSID());
        compInfoForm.setCUSID(compInfo.getCUSID());
        compInfoForm.setTYPEID(compInfo.getTYPEID());
        compInfoForm.setPROPERTYID(compInfo.getPROPERTYID());
        compInfoForm.setSTATUSID(compInfo.getSTATUSID());
        compInfoForm.setREMARK_Z(compInfo.getREMARK());
        compInfoForm.setORDERBY_Z(compInfo.getORDERBY());

        compInfoForm.setID(compInfo.getEXPANDID());
        compInfoForm.setCUSID(compInfo.getCUSID());
        compInfoForm.setAREACODE(compInfo.getAREACODE());
        compInfoForm.setPROVINCEID(compInfo.getPROVINCEID());
        compInfoForm.setCITYID(compInfo.getCITYID());
        compInfoForm.setCOUNTYID(compInfo.getCOUNTYID());
        compInfoForm.setDISTRICTID(compInfo.getDISTRICTID());
        compInfoForm.setSOURCEID(compInfo.getSOURCEID());
        compInfoForm.setPAYTYPEID(compInfo.getPAYTYPEID());
        compInfoForm.setSHOWFLAG(compInfo.getSHOWFLAG());

        compInfoForm.setCOMPCODE(compInfo.getCOMPCODE());
        compInfoForm.setCOMPNAME(compInfo.getCOMPNAME());
        compInfoForm.setENGNAME(compInfo.getENGNAME());
        compInfoForm.setACCT_NBR_97(compInfo.getACCT_NBR_97());
        compInfoForm.setACC_NBR(compInfo.getACC_NBR());
        compInfoForm.setTRADETYPEID(compInfo.getTRADETYPEID());
        compInfoForm.setREGCODE(compInfo.getREGCODE());
        compInfoForm.setREGADDRESS(compInfo.getREGADDRESS());
        compInfoForm.setFARESCOPE(compInfo.getFARESCOPE());
        compInfoForm.setOPSCOPE(compInfo.getOPSCOPE());
        compInfoForm.setMANAGER(compInfo.getMANAGER());
        compInfoForm.setCOMPLEVEL(compInfo.getCOMPLEVEL());
        compInfoForm.setREGFUND(compInfo.getREGFUND());
        compInfoForm.setINCOME(compInfo.getINCOME());
        compInfoForm.setBRAND(compInfo.getBRAND());
        compInfoForm.setISOID(compInfo.getISOID());
        compInfoForm.setCOMPDESC(compInfo.getCOMPDESC());
        compInfoForm.setCOMPPIC(compInfo.getCOMPPIC());
        compInfoForm.setPHONE(compInfo.getPHONE());
        compInfoForm.setOTHERPHONE(compInfo.getOTHERPHONE());
        compInfoForm.setMOBILE(compInfo.getMOBILE());
        compInfoForm.setFAX(compInfo.getFAX());
        compInfoForm.setEMAIL(compInfo.getEMAIL());
        compInfoForm.setADDRESS(compInfo.getADDRESS());
        compInfoForm.setOICQ(compInfo.getOICQ());
        compInfoForm.setWEBURL(compInfo.getWEBURL());
        compInfoForm.setFOUNDDATE(Util.formatDate(compInfo.getFOUNDDATE(), 0));
        compInfoForm.setPOSTCODE(compInfo.getPOSTCODE());
        compInfoForm.setTRAFFICINFO(compInfo.getTRAFFICINFO());
        compInfoForm.setBUS(compInfo.getBUS());

        compInfoForm.setORDERBY(compInfo.getORDERBY());

        compInfoForm.setSHOWINFOID(compInfo.getSHOWINFOID());

        compInfoForm.setREMARK(compInfo.getREMARK());

        compInfoForm.setREMARK1(compInfo.getREMARK1());

        compInfoForm.setREMARK2(compInfo.getREMARK2());

        compInfoForm.setREMARK3(compInfo.getREMARK3());
        compInfoForm.setFLAG1(compInfo.getFLAG1());    
        compInfoForm.setTYPECODE(compInfo.getTYPECODE());
       
    }

    /**
     * Builds the company object. It is used both for add and update and as the query example for
     * getBase, getAll and getAllCount. BEGINTIME and ENDTIME are copied only in this direction,
     * since daoToForm does not fill them.
     */
    public POTComp_Info formToDao(POTCompInfoActionForm compInfoForm) {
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
        comp_Info.setFOUNDDATE(Util.StringToDate(compInfoForm.getFOUNDDATE()));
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
        comp_Info.setBEGINTIME(compInfoForm.getBEGINTIME());
        comp_Info.setENDTIME(compInfoForm.getENDTIME());
        comp_Info.setSOURCEID(compInfoForm.getSOURCEID());
        comp_Info.setSTATUSID(compInfoForm.getSTATUSID());        
        comp_Info.setPROVINCEID(compInfoForm.getPROVINCEID());
        comp_Info.setCITYID(compInfoForm.getCITYID());
        comp_Info.setCOUNTYID(compInfoForm.getCOUNTYID());
        comp_Info.setDISTRICTID(compInfoForm.getDISTRICTID());
        return comp_Info;
    }

    /**
     * Customer-base part of add and update, keyed by CUSID. It takes ORDERBY and REMARK from the
     * _Z form fields, so they may differ from the company's own ORDERBY and REMARK in formToDao.
     */
    public Cust_Base formToDao_CustBase(POTCompInfoActionForm compInfoForm) {
        Cust_Base cust_Base = new Cust_Base();
        cust_Base.setID(compInfoForm.getCUSID());
        cust_Base.setTYPEID(compInfoForm.getTYPEID());
        cust_Base.setPROPERTYID(compInfoForm.getPROPERTYID());
        cust_Base.setSTATUSID(compInfoForm.getSTATUSID());
        cust_Base.setORDERBY(compInfoForm.getORDERBY_Z());
        cust_Base.setREMARK(compInfoForm.getREMARK_Z());
        return cust_Base;
    }

    /**
     * Expand-info part, linked to the customer through CUSTID = CUSID and identified by the form's
     * ID. The location IDs and SOURCEID are also copied into the company object by formToDao,
     * while PAYTYPEID and SHOWFLAG go only here.
     */
    public Cust_ExpandInfo formToDao_ExpandInfo(POTCompInfoActionForm compInfoForm) {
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
    }

    /**
     * Returns the same manager that setpotCompInfoManager stores.
     */
    public IPOTCompInfoManager getCompInfoManager() {
        return potCompInfoManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    /**
     * Stores the company manager used by execute.
     */
    public void setpotCompInfoManager(IPOTCompInfoManager potCompInfoManager) {
        this.potCompInfoManager = potCompInfoManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    /**
     * Stores the dictionary service that execute reads for every option list.
     */
    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

}
