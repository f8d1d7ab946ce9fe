/*
 * Handles create, update, delete and listing of the operation-info records that belong to one
 * potential product, chosen by the PDTID request parameter. execute checks for a logged-in
 * operator, reads PDTID and dispatches on the "action" parameter. Writes go through formToDao to
 * the operation-info manager and are logged, then forward to "returnlist". The "insertready" and
 * "updateready" actions fill the edit page, and daoToForm loads an existing record into the form.
 * The "list" action keeps the full result and its PDTID in the session so that later pager
 * requests reuse it.
 */
package com.valvanex.bizNavigate.action.interior.product.potpdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.potpdt.IPotProdOperInfoManager;
import com.valvanex.bizNavigate.business.product.potpdt.IPotProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_OperInfo;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Product;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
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

public class PotProdOperInfoAction extends Action {

    /**
     * This and the other manager fields are set through their setters and must be in place before
     * execute runs, since every branch calls them directly.
     */
    private IPotProdOperInfoManager potProdOperInfoManager; //潜在产品操作信息操作
    private IPotProductManager potProductManager;  //潜在产品管理

    private IDDManager ddManager;
    private ISYSLogManager logManager;

    /**
     * @return 返回 logManager。
     */
    public ISYSLogManager getLogManager() {
        return logManager;
    }

    /**
     * @param logManager 要设置的 logManager。
     */
    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public PotProdOperInfoAction() {
    }


    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) {
        // getSession(true) creates a session if none exists, so a first visit reaches the null
        // check rather than failing, and is sent to "reMLogin".
        User_SYSUser theoplogin = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
        if (theoplogin == null) {
            return (mapping.findForward("reMLogin"));
        }
        long userID = theoplogin.getUSERID();
        int userType = theoplogin.getUSERTYPE();

        String strForward = "";
        String action = Util.filter(request.getParameter("action")); //action参数
        int PDTID = 0;
        // A missing or non-numeric PDTID leaves PDTID at 0, which the next check turns into the
        // "error" forward.
        try { //获取传入的参数PDTID（产品ID)
            PDTID = Integer.parseInt(Util.filter(request.getParameter("PDTID")));
        } catch (NumberFormatException e) {
            System.out.println("传入参数不对!");
        }
        if (PDTID == 0) return mapping.findForward("error");
        // Any exception thrown in the branches below is caught at the end, and its message is used
        // as the error key shown on the "error" page.
        try {
            PotProdOperInfoActionForm infoForm = (PotProdOperInfoActionForm) form;

            // initValue zeroes PDTID, so PDTID is set again afterwards; the action then becomes
            // "list" and falls into the list branch, whose query criteria come from this form.
            if (action.equalsIgnoreCase("returnlist")) { //return to list
                infoForm.initValue();
                infoForm.setPDTID(PDTID);
                action = "list";
            }

            if (action.equalsIgnoreCase("insert")) { //增加操作
                strForward = "returnlist";

                // Each successful write is followed by a system-user log entry with the same fixed
                // codes, and only the description differs between insert, update and delete.
                this.potProdOperInfoManager.add(formToDao(infoForm));

                logManager.logSysUserOp(userID, userType,
                        DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                        1, 3213, "潜在产品操作信息增加", 1, "");

            } else if (action.equalsIgnoreCase("update")) { //修改操作
                strForward = "returnlist";
                this.potProdOperInfoManager.update(formToDao(infoForm));

                logManager.logSysUserOp(userID, userType,
                        DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                        1, 3213, "潜在产品操作信息修改", 1, "");

            } else if (action.equalsIgnoreCase("delete")) {//删除操作
                strForward = "returnlist";
                String id = request.getParameter("id");//从页面获取要删除的参数值
                // The page sends several IDs joined by ";", so "3;7;9" becomes ["3", "7", "9"] and
                // all three are deleted in one call.
                String[] deleteArray = id.split(";"); //用";"隔开编号
                this.potProdOperInfoManager.delete(deleteArray);

                logManager.logSysUserOp(userID, userType,
                        DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
                        1, 3213, "潜在产品操作信息删除", 1, "");
            } else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {//进入添加或修改页面
                PotProd_Product dest = new PotProd_Product();//根据产品ID和潜在产品名
                dest.setID(PDTID);
                // The product record is fetched only to show its name on the edit page; the
                // dictionary list below feeds the page's operation-name choices.
                dest = this.potProductManager.getBase(dest);
                infoForm.setPRODNAME(dest.getPRODNAME());
                List PDT_URLTYPE = new ArrayList();
                this.ddManager.getDDList("PDT_URLNAME", PDT_URLTYPE);//获取潜在产品操作名称的DD列表
                request.setAttribute("PDT_URLNAME", PDT_URLTYPE);
                request.setAttribute("PDTID", String.valueOf(PDTID));
                if (action.equalsIgnoreCase("insertready")) {

                    strForward = "new";
                } else if (action.equalsIgnoreCase("updateready")) {//修改操作
                    strForward = "update";
                    long ID = 0;
                    ID = Long.parseLong(request.getParameter("ID"));//获取页面传入的潜在产品操作信息ID
                    PotProd_OperInfo info = new PotProd_OperInfo();
                    info.setID(ID);
                    info = this.potProdOperInfoManager.getBase(info);
                    // This runs after PRODNAME was set from the product, so the PRODNAME stored on
                    // the operation-info record replaces it in the form.
                    daoToForm(info, infoForm);
                }
            } else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {
                List PDT_URLTYPE = new ArrayList();
                this.ddManager.getDDList("PDT_URLNAME", PDT_URLTYPE);//获取潜在产品操作名称的DD列表
                request.setAttribute("PDT_URLNAME", PDT_URLTYPE);

                if (action.equalsIgnoreCase("list")) {
                    strForward = "list";
                    List list;
                    String pageOffset = request.getParameter("pager.offset");
                    // The list is queried again on a first request (no pager.offset) or when PDTID
                    // changed. Otherwise it comes from the session: if PDTID 5 was listed, a pager
                    // request for 5 reuses the cached list, but a request for 6 queries again.
                    if (pageOffset == null || !String.valueOf(PDTID).equals(request.getSession().getAttribute("PotProdOperInfoListPDTID"))) {
                        list = potProdOperInfoManager.getAll(formToDao(infoForm));
                    } else {
                        list = (List) request.getSession().getAttribute("PotProdOperInfoList");
                    }
                    int totalCount = list.size();
                    request.setAttribute("toalCount", String.valueOf(totalCount));
                    // The list and its PDTID are stored on every "list" request, so the next pager
                    // request can compare against the current product.
                    request.getSession().setAttribute("PotProdOperInfoList", list);
                    request.getSession().setAttribute("PotProdOperInfoListPDTID", String.valueOf(PDTID));
//以上pagebar使用需要

                    request.setAttribute("PotProductExtList", list);
                    // "list" returns here directly, while "listEX" falls through to the shared
                    // return at the end.
                    return (mapping.findForward(strForward));
                } else if (action.equalsIgnoreCase("listEX")) {
                    strForward = "listEX";
                    List list;
                    int totalCount = 0;
                    int nPageSize = Constant.MAX_PAGE_ITEMS;
                    String pageOffset = request.getParameter("pager.offset");
                    // Without an offset the first page is fetched at offset 0 and the total count
                    // is stored in the session. Later pages parse pager.offset and keep that
                    // stored count, fetching at most MAX_PAGE_ITEMS rows each time.
                    if (pageOffset == null) {
                        list = potProdOperInfoManager.getAll(formToDao(infoForm), nPageSize, 0);
                        totalCount = potProdOperInfoManager.getAllCount(formToDao(infoForm));
                        request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                    } else {
                        int nPageOffset = Integer.parseInt(pageOffset);
                        list = potProdOperInfoManager.getAll(formToDao(infoForm), nPageSize, nPageOffset);
                    }
                    request.setAttribute("PotProdOperInfoList", list);
                } //pagebar 使用
            }
        } catch (Exception e) {
            String errorKey = e.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return (mapping.findForward("error"));
        }
        return (mapping.findForward(strForward));
    }

    /**
     * Copies every field of a loaded record into the form, so the update page shows the stored
     * values; the form is changed in place.
     */
    public void daoToForm(PotProd_OperInfo info, PotProdOperInfoActionForm infoForm) {
        infoForm.setID(info.getID());
        infoForm.setPDTID(info.getPDTID());
        infoForm.setURLTYPE(info.getURLTYPE());
        infoForm.setURL(info.getURL());
        infoForm.setURLNAME(info.getURLNAME());
        infoForm.setURLNAMENAME(info.getURLNAMENAME());
        infoForm.setFLAG1(info.getFLAG1());
        infoForm.setPRODNAME(info.getPRODNAME());
        infoForm.setREMARK(info.getREMARK());
        infoForm.setREMARK1(info.getREMARK1());
        infoForm.setREMARK2(info.getREMARK2());
        infoForm.setREMARK3(info.getREMARK3());
    }

    /**
     * Builds a new record from the form on each call. The same object serves as the payload for
     * add and update and as the criteria for the list queries.
     */
    public PotProd_OperInfo formToDao(PotProdOperInfoActionForm infoForm) {
        PotProd_OperInfo info = new PotProd_OperInfo();

        info.setID(infoForm.getID());
        info.setPDTID(infoForm.getPDTID());
        info.setURLTYPE(infoForm.getURLTYPE());
        info.setURL(infoForm.getURL());
        info.setURLNAMENAME(infoForm.getURLNAMENAME());
        info.setURLNAME(infoForm.getURLNAME());
        info.setREMARK(infoForm.getREMARK());
        info.setREMARK1(infoForm.getREMARK1());
        info.setREMARK2(infoForm.getREMARK2());
        info.setREMARK3(infoForm.getREMARK3());
        info.setFLAG1(infoForm.getFLAG1());
        info.setPRODNAME(infoForm.getPRODNAME());

        return info;
    }

    public IPotProdOperInfoManager getPotProdOperInfoManager() {
        return potProdOperInfoManager;
    }

    public void setPotProdOperInfoManager(
            IPotProdOperInfoManager potProdOperInfoManager) {
        this.potProdOperInfoManager = potProdOperInfoManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public IPotProductManager getPotProductManager() {
        return potProductManager;
    }

    public void setPotProductManager(IPotProductManager potProductManager) {
        this.potProductManager = potProductManager;
    }

}
