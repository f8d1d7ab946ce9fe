/*
 * Handles every request for company customer records by reading an "action" parameter and running
 * one branch of a single if/else chain in execute. Each request first checks that a login operator
 * is in the session. It then always loads the source and status dropdowns. Branches either prepare
 * dropdowns and a form for the new and edit pages, save or remove records through the company
 * manager, or fetch lists for several list views and an Excel export. Three helpers copy the
 * Struts form into a company object, a customer base object and an expand-info object, and
 * daoToForm copies a loaded company back into the form. Insert and update also check and store an
 * uploaded picture. Any exception thrown in a branch has its message used as the error key on the
 * "error" page.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.comp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.io.File;
import java.io.InputStream;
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
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * Struts action for company customers. Its three manager fields are supplied through setters, and
 * execute uses them without creating any itself.
 */
public class CompInfoAction extends Action {
    /**
     * Reads, adds, updates, deletes and counts company records. It is set through
     * setcompInfoManager.
     */
    private ICompInfoManager compInfoManager;
    /**
     * Held with getter and setter; execute does not call it.
     */
    private ISYSLogManager logManager;
    /**
     * Supplies the dictionary lists, keyed by names such as "CUST_SOURCE", that fill every
     * dropdown this action exposes.
     */
    private IDDManager ddManager;

    public ICompInfoManager getCompInfoManager() {
        return compInfoManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public void setcompInfoManager(ICompInfoManager CompInfoManager) {
        this.compInfoManager = CompInfoManager;
    }

    /**
     * Routes on the "action" parameter. Branches that return early name their own forward. Insert,
     * update, delete and listEX leave a value in strForward and fall through to the final return.
     * An action that matches no branch reaches that return with the empty string.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
        String strForward = "";

        String action = Util.filter(request.getParameter("action"));

        try {
            // Passing true creates a session when none exists, so the session itself is never null
            // here. Only the login attribute can be missing.
            HttpSession session = request.getSession(true);

            // 判断用户登录是否有效
            Object Operator = session.getAttribute("LoginOperator");
            // The login check runs before the form is cast and before any manager is called, so an
            // anonymous request does no database work.
            if (null == Operator)
                return actionMapping.findForward("reMLogin");

            // A session attribute of another type would throw ClassCastException here, which the
            // outer catch turns into the error page.
            User_SYSUser oper = (User_SYSUser) Operator;
            oper.getUSERID();
            oper.getUSERTYPE();

            CompInfoActionForm compInfoForm = (CompInfoActionForm) actionForm;
            LabelValueBean SourceBean;

            // The source and status lists are built before branching, so every branch, including
            // insert and delete, puts them in the request. Each dictionary row becomes a
            // LabelValueBean with LISTCONTENT as the label and LISTVALUE as the submitted value.
            List ddList = ddManager.getDDList("CUST_SOURCE");
            ArrayList SOURCEList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                SOURCEList.add(SourceBean);
            }
            request.setAttribute("SOURCEList", SOURCEList);

            ddList = ddManager.getDDList("CUST_STATUS");
            ArrayList STATUSList = new ArrayList();
            for (int i = 0; i < ddList.size(); i++) {
                SYS_DD dd = (SYS_DD) ddList.get(i);
                SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                STATUSList.add(SourceBean);
            }
            request.setAttribute("STATUSList", STATUSList);
            /**********************************
             *            insert
             ***********************************/
            if (action.equalsIgnoreCase("insert")) {
                // Set before the upload work so that, if nothing throws, the final return sends
                // the user back to the list.
                strForward = "returnlist";
                //上传文件
                FormFile fileObj = compInfoForm.getCOMPPIC();
                // The stream is taken before the file name is checked. With no file chosen, the
                // name is empty and the stream is simply never read.
                InputStream stream = fileObj.getInputStream();
                // Strips any client-side directory from the submitted name before it is checked
                // and stored.
                String strFileName = baseFileName(fileObj.getFileName());
                // The picture is optional. An empty name skips all checks, and the form's existing
                // STRCOMPPIC is left as it is for formToDao.
                if (strFileName != null && !strFileName.equals("")) {
                    int fileType = 0;
                    String[] picExt = {"bmp", "gif", "jpg", "jpeg"};
                    for (int count = 0; count < picExt.length; count++) {
                        // The text after the last dot is compared case-insensitively. For
                        // "logo.JPG" that is "JPG", which matches "jpg". With no dot, lastIndexOf
                        // gives -1 and the whole name is compared.
                        if (strFileName.substring(strFileName.lastIndexOf(".") + 1).equalsIgnoreCase(picExt[count])) {
                            fileType = 1;
                            break;
                        }
                    }

                    if (fileType != 1) {
                        // The message is a resource key. The outer catch passes it straight into
                        // an ActionError, so no record is added when the type is wrong.
                        throw new Exception("error.webcomp.comppicisnotpic");
                    }
                    // Compares the Struts-reported size with the configured limit. The check runs
                    // only after the type check, and an oversized picture also aborts the insert.
                    if (fileObj.getFileSize() > Constant.FILEUPLOAD_MAX_FILESIZE) {
                        throw new Exception("error.webcomp.comppicistoobig");
                    }

                    // Stores the picture under the customer id. The returned string is what gets
                    // saved as the picture path.
                    String strFile = Util.saveFile(stream, String.valueOf(compInfoForm.getCUSID()), strFileName);

                    // 获取文件名称，不包括扩展名
                    String strNewFileName = "";
                    int index = strFileName.lastIndexOf(".");
                    if (index >= 0) {
                        strNewFileName += strFileName.substring(0, index);
                    } else {
                        strNewFileName = strFileName;
                    }

                    String PICPATH = strFile;
                    // Putting the saved path into STRCOMPPIC is what makes formToDao carry the new
                    // picture into the company record.
                    compInfoForm.setSTRCOMPPIC(PICPATH);
                }

                // All three objects are built from the same form. The company and the base record
                // therefore share CUSID, and the expand record gets it as CUSTID.
                compInfoManager.add(formToDao(compInfoForm), formToDao_CustBase(compInfoForm), formToDao_ExpandInfo(compInfoForm));
            }
            /**********************************
             *       insertready
             ***********************************/
            else if (action.equalsIgnoreCase("insertready")) {
                // Prepares the empty entry page by loading seven more dictionaries for its
                // dropdowns. It does not read any company record.
                strForward = "new";
                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    ISOList.add(SourceBean);
                }
                request.setAttribute("ISOList", ISOList);

                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    COMPLEVELList.add(SourceBean);
                }
                request.setAttribute("COMPLEVELList", COMPLEVELList);

                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    TRADETYPEList.add(SourceBean);
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);

                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_TYPEList.add(SourceBean);
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);

                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_PROPERTYList.add(SourceBean);
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);

                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_SHOWFLAGList.add(SourceBean);
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);

                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_TYPECODELSIT.add(SourceBean);
                }
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);

                return actionMapping.findForward(strForward);
            }
            /**********************************
             *       updatequery
             ***********************************/
            else if (action.equalsIgnoreCase("updatequery")) {
                // Prepares the edit page. It loads the same seven dictionaries as insertready,
                // then the record, then the province, city and county lists that depend on the
                // loaded values.
                strForward = "update";

                ddList = ddManager.getDDList("COMP_ISO");
                ArrayList ISOList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    ISOList.add(SourceBean);
                }
                request.setAttribute("ISOList", ISOList);

                ddList = ddManager.getDDList("COMP_COMPLEVEL");
                ArrayList COMPLEVELList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    COMPLEVELList.add(SourceBean);
                }
                request.setAttribute("COMPLEVELList", COMPLEVELList);

                ddList = ddManager.getDDList("COMP_TRADETYPE");
                ArrayList TRADETYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    TRADETYPEList.add(SourceBean);
                }
                request.setAttribute("TRADETYPEList", TRADETYPEList);

                ddList = ddManager.getDDList("CUST_TYPE");
                ArrayList CUST_TYPEList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_TYPEList.add(SourceBean);
                }
                request.setAttribute("CUST_TYPEList", CUST_TYPEList);

                ddList = ddManager.getDDList("CUST_PROPERTY");
                ArrayList CUST_PROPERTYList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_PROPERTYList.add(SourceBean);
                }
                request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);

                ddList = ddManager.getDDList("COMMON_SHOWFLAG");
                ArrayList CUST_SHOWFLAGList = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_SHOWFLAGList.add(SourceBean);
                }
                request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);

                ddList = ddManager.getDDList("COMP_TYPECODE");
                ArrayList CUST_TYPECODELSIT = new ArrayList();
                for (int i = 0; i < ddList.size(); i++) {
                    SYS_DD dd = (SYS_DD) ddList.get(i);
                    SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                    CUST_TYPECODELSIT.add(SourceBean);
                }
                request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);

                // The lookup object is built from the submitted form, which must carry the CUSID
                // of the record to edit. daoToForm then overwrites the form with the stored
                // values.
                Comp_Info comp_Info = compInfoManager.getBase(formToDao(compInfoForm));
                daoToForm(comp_Info, compInfoForm);

                ArrayList PROVINCEIDList = new ArrayList();
                // This overload is given the list to fill instead of returning one. Provinces are
                // therefore passed to the view as it produces them.
                ddManager.getDDList("COMMON_PROVINCE", PROVINCEIDList);
                request.setAttribute("PROVINCEIDList", PROVINCEIDList);

                ArrayList CITYIDList = new ArrayList();
                SYS_DD ddFind = new SYS_DD();
                // Cities are loaded only for a chosen province. With PROVINCEID 0, CITYIDList
                // stays empty and the city dropdown has no entries.
                if (compInfoForm.getPROVINCEID() != 0) {
                    ddFind.setLISTKEY("COMMON_CITY");
                    // The parent id is passed as text. For province 11 the query is COMMON_CITY
                    // rows whose LISTPARENTID is "11".
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getPROVINCEID()));
                    List cityDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < cityDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) cityDDList.get(i);
                        SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                        CITYIDList.add(SourceBean);
                    }
                }
                request.setAttribute("CITYIDList", CITYIDList);

                ArrayList COUNTYIDList = new ArrayList();
                ddFind = new SYS_DD();
                // Same rule one level down. Counties are loaded only when the record already has a
                // nonzero CITYID.
                if (compInfoForm.getCITYID() != 0) {
                    ddFind.setLISTKEY("COMMON_COUNTY");
                    ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getCITYID()));
                    List countyDDList = ddManager.getAll(ddFind);
                    for (int i = 0; i < countyDDList.size(); i++) {
                        SYS_DD dd = (SYS_DD) countyDDList.get(i);
                        SourceBean = new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE());
                        COUNTYIDList.add(SourceBean);
                    }
                }
                request.setAttribute("COUNTYIDList", COUNTYIDList);


                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            update
             ***********************************/
            else if (action.equalsIgnoreCase("update")) {
                // Update follows insert's picture rules, with one added step. The old picture file
                // is removed only after the new upload has passed both checks, so a rejected
                // upload leaves the old picture in place.
                strForward = "returnlist";
                //上传文件
                FormFile fileObj = compInfoForm.getCOMPPIC();
                InputStream stream = fileObj.getInputStream();
                String strFileName = baseFileName(fileObj.getFileName());

                if (strFileName != null && !strFileName.equals("")) {
                    int fileType = 0;
                    //验证文件后缀名是否合法
                    String[] picExt = {"bmp", "gif", "jpg", "jpeg"};
                    for (int count = 0; count < picExt.length; count++) {
                        if (strFileName.substring(strFileName.lastIndexOf(".") + 1).equalsIgnoreCase(picExt[count])) {
                            fileType = 1;
                            break;
                        }
                    }

                    if (fileType != 1) {
                        throw new Exception("error.webcomp.comppicisnotpic");
                    }
                    if (fileObj.getFileSize() > Constant.FILEUPLOAD_MAX_FILESIZE) {
                        throw new Exception("error.webcomp.comppicistoobig");
                    }

                    //删除旧附件
                    Comp_Info comp_info = new Comp_Info();
                    comp_info.setCUSID(compInfoForm.getCUSID());
                    // Reloads the stored company to learn the current picture path. The form's
                    // STRCOMPPIC is not used for this.
                    comp_info = compInfoManager.getBase(comp_info);
                    // The server root comes from "serverpath" in dbConfig.properties, and the
                    // literal is only the fallback when that key is missing. The stored picture
                    // path is appended after a backslash.
                    Configuration Config = Configuration.getInstance("dbConfig.properties");
                    String picpath = Config.getValue("serverpath", "D:\\商务动力\\V3.00\\05编码\\源代码\\bizpilotage") + "\\" + comp_info.getCOMPPIC();
                    if (!picpath.equalsIgnoreCase("")) {
                        File file = new File(picpath);
                        if (file.exists()) {
                            try {
                                // A delete that fails does not stop the update. File.delete
                                // reports most failures by returning false, which is not checked
                                // here, and anything thrown is only printed.
                                file.delete();
                            } catch (Exception ex) {
                                System.out.println("Delete file error:" + ex);
                            }
                        }
                    }

                    //保存附件
                    String strFile = Util.saveFile(stream, String.valueOf(compInfoForm.getCUSID()), strFileName);

                    // 获取文件名称，不包括扩展名
                    String strNewFileName = "";
                    int index = strFileName.lastIndexOf(".");
                    if (index >= 0) {
                        strNewFileName += strFileName.substring(0, index);
                    } else {
                        strNewFileName = strFileName;
                    }

                    String PICPATH = strFile;
                    compInfoForm.setSTRCOMPPIC(PICPATH);
                }

                // 进行更新
                compInfoManager.update(formToDao(compInfoForm), formToDao_CustBase(compInfoForm), formToDao_ExpandInfo(compInfoForm));
            }
            /**********************************
             *            delete
             ***********************************/
            else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                String id = request.getParameter("id");
                // Ids arrive as one ";"-separated string. For "12;15" the manager receives {"12",
                // "15"}. A missing "id" parameter throws here, and the outer catch turns that into
                // the error page.
                String[] deleteArray = id.split(";");

                compInfoManager.delete(deleteArray);
            }
            /**********************************
             *            list
             *********************************/
            else if (action.equalsIgnoreCase("list")) {
                strForward = "list";
                // A request without pager.offset runs a fresh query. One with pager.offset reuses
                // the list that an earlier list-style request stored in the session under
                // "compInfoList". The action does not cut the list into pages itself.
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                // The list is stored back in the session under the key every list-style branch
                // shares. A later paging request on any of those views therefore reads whichever
                // branch queried last.
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);

                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            usershowlistpage
             *********************************/
            else if (action.equalsIgnoreCase("usershowlistpage")) {
                // Same fetch-or-reuse logic as "list", forwarding to a different view.
                strForward = "usershowlistpage";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            linkmanshowlistpage
             *********************************/
            else if (action.equalsIgnoreCase("linkmanshowlistpage")) {
                // Same fetch-or-reuse logic as "list", forwarding to a different view.
                strForward = "linkmanshowlistpage";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            CUSBuyshowlistpage
             *********************************/
            else if (action.equalsIgnoreCase("CUSBuyshowlistpage")) {
                // Same fetch-or-reuse logic as "list", forwarding to a different view.
                strForward = "CUSBuyshowlistpage";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            PreProcshowlistpage
             *********************************/
            else if (action.equalsIgnoreCase("PreProcshowlistpage")) {
                // Same fetch-or-reuse logic as "list", forwarding to a different view.
                strForward = "PreProcshowlistpage";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            PreProcQuerylistpage
             *********************************/
            else if (action.equalsIgnoreCase("PreProcQuerylistpage")) {
                // Same fetch-or-reuse logic as "list", forwarding to a different view.
                strForward = "PreProcQuerylistpage";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }
            /**********************************
             *            returnlist
             *********************************/
            else if (action.equalsIgnoreCase("returnlist")) {
                // Reuses the "list" forward. Insert, update and delete all end on the "returnlist"
                // forward.
                strForward = "list";

                // Runs before formToDao, so the query is built from whatever values initValue
                // leaves on the form rather than from the submitted search fields.
                compInfoForm.initValue();

                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = compInfoManager.getAll(formToDao(compInfoForm));
                } else {
                    list = (List) request.getSession().getAttribute("compInfoList");
                }
                //计算记录总数
                int totalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(totalCount));
                request.getSession().setAttribute("compInfoList", list);
                request.setAttribute("compInfoList", list);
                return actionMapping.findForward(strForward);
            }

            /**********************************
             *         listEX
             ***********************************/
            else if (action.equalsIgnoreCase("listEX")) {
                // Unlike the other list branches, this one asks the manager for one page at a
                // time. No list is kept in the session, and the branch falls through to the final
                // return with "listEX".
                strForward = "listEX";
                int totalCount = 0;
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    //首先执行的请求
                    list = compInfoManager.getAll(formToDao(compInfoForm), nPageSize, 0);
                    // The total is counted only on the first request and kept in the session.
                    // Later pages reuse that stored "toalCount" without recounting.
                    totalCount = compInfoManager.getAllCount(formToDao(compInfoForm));
                    request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                } else {
                    //第二次执行的请求
                    int nPageOffset = Integer.parseInt(pageOffset);
                    list = compInfoManager.getAll(formToDao(compInfoForm), nPageSize, nPageOffset);
                }
                request.setAttribute("compInfoList", list);

            }

            /**********************************
             *         compInfoToExcel
             ***********************************/
            else if (action.equals("compInfoToExcel")) {
                strForward = "compInfoToExcel";
                // Exports every record matching the form, not one page. dealReportList turns the
                // records into string rows for the export view.
                List reportList = compInfoManager.getAll(formToDao(compInfoForm));
                reportList = dealReportList(reportList);
                request.setAttribute("excelList", reportList);
                request.setAttribute("excelType", Boolean.FALSE);
                return actionMapping.findForward(strForward);
            }
        }
        /* 保存错误信息，转跳到错误页面 */
        catch (Exception ex) {
            // Every exception's message is used as a resource key, which fits the
            // "error.webcomp..." messages thrown above. Other exceptions put their own message in
            // as the key.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            this.saveErrors(request, errors);

            return (actionMapping.findForward("error"));
        }

        return actionMapping.findForward(strForward);
    }


    /**
     * Returns the part after the last '/' or '\\', whichever comes later, so names from either
     * path style work. "C:\\pics\\logo.jpg" gives "logo.jpg", "a/b\\c.gif" gives "c.gif", and a
     * name with neither separator is returned unchanged.
     */
    private static String baseFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return slash >= 0 ? fileName.substring(slash + 1) : fileName;
    }

    /**
     * Builds the export table as a list of String[5] rows. The first row holds the five column
     * titles, and each following row holds one company's name, code, registration date, contract
     * number and status id. Three records therefore give four rows.
     */
    private List dealReportList(List reportList) {
        Comp_Info compInfo = null;
        List list = new ArrayList();
        String[] str = new String[5];
        //表头
        try {
            str[0] = "企业名称";
            str[1] = "企业编号";
            str[2] = "注册时间";
            str[3] = "合同号";
            str[4] = "状态";
            list.add(str);

            for (int i = 0; i < reportList.size(); i++) {
                compInfo = (Comp_Info) reportList.get(i);
                str = new String[5];

                str[0] = compInfo.getCOMPNAME();

                str[1] = compInfo.getCOMPCODE();

                // Format style 4 of Util.formatDate is used for the registration date column.
                str[2] = Util.formatDate(compInfo.getREGDATE(), 4);

                str[3] = compInfo.getACCT_NBR_97();

                // The status is exported as its numeric id, not the dictionary label.
                str[4] = String.valueOf(compInfo.getSTATUSID());

                list.add(str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /*********************************************
     * compInfo对象转成compInfoForm。
     *********************************************/
    public void daoToForm(Comp_Info compInfo, CompInfoActionForm compInfoForm) {
        // Fills the edit form from a loaded company. The record's REMARK and ORDERBY go into both
        // the plain and the _Z form fields, so the base-record fields start equal to the company
        // ones.
        compInfoForm.setCUSID(compInfo.getCUSID());
        compInfoForm.setCUSID(compInfo.getCUSID());
        compInfoForm.setTYPEID(compInfo.getTYPEID());
        compInfoForm.setPROPERTYID(compInfo.getPROPERTYID());
        compInfoForm.setSTATUSID(compInfo.getSTATUSID());
        compInfoForm.setREMARK_Z(compInfo.getREMARK());
        compInfoForm.setORDERBY_Z(compInfo.getORDERBY());

        // The form's ID holds the expand-info record id. formToDao_ExpandInfo later sends it back
        // as that record's ID.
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
        compInfoForm.setSTRCOMPPIC(compInfo.getCOMPPIC());
        compInfoForm.setPHONE(compInfo.getPHONE());
        compInfoForm.setOTHERPHONE(compInfo.getOTHERPHONE());
        compInfoForm.setMOBILE(compInfo.getMOBILE());
        compInfoForm.setFAX(compInfo.getFAX());
        compInfoForm.setEMAIL(compInfo.getEMAIL());
        compInfoForm.setADDRESS(compInfo.getADDRESS());
        compInfoForm.setOICQ(compInfo.getOICQ());
        compInfoForm.setWEBURL(compInfo.getWEBURL());
        // The form holds the founding date as text in format style 0. formToDao turns it back into
        // a date with Util.StringToDate.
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


    /*********************************************
     * compInfoForm转成compInfo对象。
     *********************************************/
    public Comp_Info formToDao(CompInfoActionForm compInfoForm) {
        // Builds a new company object from the form, used both for saving and as query criteria.
        // BEGINTIME and ENDTIME, set further down, are copied so list queries can use them even
        // though daoToForm never fills them.
        Comp_Info comp_Info = new Comp_Info();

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
        // STRCOMPPIC is the stored path string. The uploaded FormFile itself never reaches the
        // company object.
        comp_Info.setCOMPPIC(compInfoForm.getSTRCOMPPIC());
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

    /*********************************************
     * compInfoForm转成cust_Base对象。
     *********************************************/
    public Cust_Base formToDao_CustBase(CompInfoActionForm compInfoForm) {
        // Maps the form onto the customer base record. CUSID becomes its ID, and the _Z fields,
        // not the company's own ORDERBY and REMARK, supply its order and remark.
        Cust_Base cust_Base = new Cust_Base();

        cust_Base.setID(compInfoForm.getCUSID());
        cust_Base.setTYPEID(compInfoForm.getTYPEID());
        cust_Base.setPROPERTYID(compInfoForm.getPROPERTYID());
        cust_Base.setSTATUSID(compInfoForm.getSTATUSID());
        cust_Base.setORDERBY(compInfoForm.getORDERBY_Z());
        cust_Base.setREMARK(compInfoForm.getREMARK_Z());
        return cust_Base;
    }

    /*********************************************
     * compInfoForm转成expandInfo对象。
     *********************************************/
    public Cust_ExpandInfo formToDao_ExpandInfo(CompInfoActionForm compInfoForm) {
        // Maps the form onto the expand-info record. The form's ID is this record's own id and
        // CUSID links it to the customer as CUSTID.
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

    public IDDManager getDdManager() {
        return ddManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

}
