/*
 * Handles insert, delete and list requests for customer-product records, read and written as
 * View_Event_CusProduct objects that each carry a nested Cust_Base. execute checks for a logged-in
 * operator, forces the customer type on the form to Constant.CUS_TYPE_COMP, then picks a branch
 * from the action parameter; insert and delete also write an operation log entry through
 * logManager. Two list modes exist: list loads every match and caches it in the session for
 * paging, while listEX asks the manager for one page at a time plus a separate count. formToDao
 * and daoToForm convert between the form and the view object, including the nested customer
 * fields.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.action.exterior.event.cuspart.EventCusProductActionForm;
import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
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

/**
 * The three manager fields are filled through setters and must be set before execute runs, since
 * execute calls all of them.
 */
public class CusProductAction extends Action {
    private IEventCusProductManager eventCusProductManager;
    private IDDManager ddManager;
    private ISYSLogManager logManager;

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
                                 HttpServletResponse response) {
        // This login check runs before the try block, so an exception raised here is not turned
        // into the error forward.
        User_SYSUser user = (User_SYSUser) request.getSession(true).
                            getAttribute("LoginOperator");
        if (user == null) {
            return actionMapping.findForward("reMLogin");
        }
        // userID and userType are passed to each log entry written below.
        long userID = user.getUSERID();
        int userType = user.getUSERTYPE();
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        try {
            EventCusProductActionForm cusProductForm = (
                    EventCusProductActionForm) actionForm;
            // returnlist resets the form with initValue and then runs as a plain list request, so
            // the list query is built from the reset form.
            if (action.equalsIgnoreCase("returnlist")) {
                cusProductForm.initValue();
                action = "list";
            }
            // Set on every request after any reset, so a TYPEID sent by the client is always
            // replaced; formToDao copies it into the nested Cust_Base, so every insert and list
            // query carries this type.
            cusProductForm.setTYPEID(Constant.CUS_TYPE_COMP);
            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                // 执行新增操作
                eventCusProductManager.add(formToDao(cusProductForm));
                // The log entry is written only after add returns; if add throws, the catch skips
                // logging. The arguments after the timestamp are fixed values for this operation.
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString(
                        "yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP增加",
                                        1, "");
            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                // 执行删除操作
                String id = request.getParameter("id");
                // CUSPDTTYPEID must be a numeric string; a null or non-numeric value makes
                // parseInt throw, ending in the error forward.
                String cusTypeId = request.getParameter("CUSPDTTYPEID");
                // Semicolon-joined ids, e.g. "5;9" gives {"5","9"}, are deleted together under the
                // single product type parsed above.
                String[] deleteArray = id.split(";");
                eventCusProductManager.delete(deleteArray,
                                              Integer.parseInt(cusTypeId));
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString(
                        "yyyy-MM-dd HH:mm:ss"), 1, 1110, "AP删除",
                                        1, "");
            } else if (action.equalsIgnoreCase("insertready")) {
                strForward = "new";
            } else if (action.equalsIgnoreCase("list") ||
                       action.equalsIgnoreCase("listEX")) {
                //数据字典遍历
                String[] arr = {"CUST_TYPE", "CUST_PROPERTY", "CUST_STATUS"};
                Map map = ddManager.getMultiDDList(arr);
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }

                if (action.equalsIgnoreCase("list")) {
                    strForward = "list";
                    List list;
                    //判断哪一页，做分页的Tag
                    String pageOffset = request.getParameter("pager.offset");
                    // No pager.offset means a fresh query with the form as filter; with an offset
                    // the session copy is reused, and queried again only if it has gone.
                    if (pageOffset == null) {
                        // 可以加上查询条件
                        list = eventCusProductManager.getAll(formToDao(cusProductForm));
                    } else {
                        // 翻页时从session中取已查询的列表
                        list = (List) request.getSession().
                               getAttribute("CusProductList");
                        if (list == null) {
                            list = eventCusProductManager.getAll(formToDao(cusProductForm));
                        }
                    }
                    int totalCount = list.size();
                    request.setAttribute("toalCount", String.valueOf(totalCount));
                    // The full list goes into the session under CusProductList for later page
                    // requests and into the request for this page; the early return skips the
                    // listEX branch.
                    request.getSession().setAttribute("CusProductList", list);
                    request.setAttribute("CusProductList", list);
                    return actionMapping.findForward(strForward);
                }

                else if (action.equalsIgnoreCase("listEX")) {
                    strForward = "listEX";
                    int totalCount = 0;
                    //分页大小
                    int nPageSize = Constant.MAX_PAGE_ITEMS;
                    List list;
                    //判断哪一页，做分页的Tag
                    String pageOffset = request.getParameter("pager.offset");
                    // First request: fetch the page at offset 0 and run a count query; the count
                    // is stored in the session, not the request, so later page requests, which
                    // skip getAllCount, can still read it.
                    if (pageOffset == null) {
                        //可以加上查询条件
                        list = eventCusProductManager.getAll(formToDao(cusProductForm),
                                nPageSize, 0);
                        totalCount = eventCusProductManager.getAllCount(formToDao(
                                cusProductForm));
                        request.getSession().setAttribute("toalCount",
                                String.valueOf(totalCount));
                    } else {
                        // pager.offset is passed to the manager as is; a non-numeric value makes
                        // parseInt throw and ends in the error forward.
                        int nPageOffset = Integer.parseInt(pageOffset);
                        list = eventCusProductManager.getAll(formToDao(cusProductForm),
                                nPageSize, nPageOffset);
                    }
                    // Only the current page is set, and only in the request; listEX caches no list
                    // in the session.
                    request.setAttribute("CusProductList", list);
                }
            }
        } catch (Exception ex) {
            // The exception message is used as a message resource key for ActionError, and the
            // error forward replaces strForward.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new
                       ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // insertready forwards to new, insert and delete to returnlist, and listEX to listEX; an
        // action matching no branch leaves strForward empty.
        return actionMapping.findForward(strForward);
    }

    /**
     * Copies the view's own fields and then the nested Cust_Base fields into the form, turning
     * each Date into text with Util.formatDate code 0; getCustBase() must not return null. The
     * customer's status goes into STATUSID_C and STATUSNAME_C, so it does not overwrite the
     * product's STATUSID and STATUSNAME.
     */
    public void daoToForm(View_Event_CusProduct cusProduct,
                          EventCusProductActionForm cusProductForm) {
        cusProductForm.setID(cusProduct.getID());
        cusProductForm.setCUSID(cusProduct.getCUSID());
        cusProductForm.setPRODUCTID(cusProduct.getPRODUCTID());
        cusProductForm.setSTARTDATE(Util.formatDate(cusProduct.getSTARTDATE(),
                                                    0));
        cusProductForm.setMODIFYDATE(Util.formatDate(cusProduct.getMODIFYDATE(),
                                                     0));
        cusProductForm.setDELETEDATE(Util.formatDate(cusProduct.getDELETEDATE(),
                                                     0));
        cusProductForm.setENDDATE(Util.formatDate(cusProduct.getENDDATE(),
                                                  0));
        cusProductForm.setCREATEDATE(Util.formatDate(cusProduct.getCREATEDATE(),
                                                     0));
        cusProductForm.setREMARK(cusProduct.getREMARK());
        cusProductForm.setREMARK1(cusProduct.getREMARK1());
        cusProductForm.setREMARK2(cusProduct.getREMARK2());
        cusProductForm.setREMARK3(cusProduct.getREMARK3());
        cusProductForm.setFLAG1(cusProduct.getFLAG1());
        cusProductForm.setCODE(cusProduct.getCODE());
        cusProductForm.setCUSPDTTYPEID(cusProduct.getCUSPDTTYPEID());
        cusProductForm.setFEETYPEID(cusProduct.getFEETYPEID());
        cusProductForm.setSTATUSID(cusProduct.getSTATUSID());

        // custDao
        cusProductForm.setTYPEID(cusProduct.getCustBase().getTYPEID());
        cusProductForm.setPROPERTYID(cusProduct.getCustBase().getPROPERTYID());
        cusProductForm.setSTATUSID_C(cusProduct.getCustBase().getSTATUSID());
        cusProductForm.setREGDATE(Util.formatDate(cusProduct.getCustBase().
                getREGDATE(),
                0));
        cusProductForm.setTYPENAME(cusProduct.getCustBase().getTYPENAME());
        cusProductForm.setPROPERTYNAME(cusProduct.getCustBase().getPROPERTYNAME());
        cusProductForm.setSTATUSNAME_C(cusProduct.getCustBase().getSTATUSNAME());

        cusProductForm.setCUSNAME(cusProduct.getCustBase().getCUSNAME());
        cusProductForm.setFEETYPENAME(cusProduct.getFEETYPENAME());
        cusProductForm.setPRODNAME(cusProduct.getPRODNAME());
        cusProductForm.setSTATUSNAME(cusProduct.getSTATUSNAME());

    }

    /**
     * Builds a fresh view object from the form; of the dates only STARTDATE and ENDDATE are parsed
     * back, and the create, modify and delete dates and the display names are not copied.
     */
    public View_Event_CusProduct formToDao(EventCusProductActionForm
                                           cusProductForm) {
        View_Event_CusProduct cusProduct = new View_Event_CusProduct();
        cusProduct.setID(cusProductForm.getID());
        cusProduct.setCUSID(cusProductForm.getCUSID());
        cusProduct.setPRODUCTID(cusProductForm.getPRODUCTID());
        cusProduct.setFEETYPEID(cusProductForm.getFEETYPEID());
        cusProduct.setCUSPDTTYPEID(cusProductForm.getCUSPDTTYPEID());
        cusProduct.setSTATUSID(cusProductForm.getSTATUSID());
        cusProduct.setSTARTDATE(Util.StringToDate(cusProductForm.getSTARTDATE()));
        cusProduct.setENDDATE(Util.StringToDate(cusProductForm.getENDDATE()));
        cusProduct.setREMARK(cusProductForm.getREMARK());
        cusProduct.setREMARK1(cusProductForm.getREMARK1());
        cusProduct.setREMARK2(cusProductForm.getREMARK2());
        cusProduct.setREMARK3(cusProductForm.getREMARK3());
        cusProduct.setCODE(cusProductForm.getCODE());
        cusProduct.setFLAG1(cusProductForm.getFLAG1());

        Cust_Base cusBase = new Cust_Base();
        // The nested customer takes the form's CUSID as its ID, so it matches the view's CUSID,
        // along with the forced type, property, customer status and parsed registration date.
        cusBase.setID(cusProductForm.getCUSID());
        cusBase.setTYPEID(cusProductForm.getTYPEID());
        cusBase.setPROPERTYID(cusProductForm.getPROPERTYID());
        cusBase.setSTATUSID(cusProductForm.getSTATUSID_C());
        cusBase.setREGDATE(Util.StringToDate(cusProductForm.getREGDATE()));
        cusProduct.setCustBase(cusBase);

        return cusProduct;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public IEventCusProductManager getEventCusProductManager() {
        return eventCusProductManager;
    }

    public void setEventCusProductManager(IEventCusProductManager
                                          eventCusProductManager) {
        this.eventCusProductManager = eventCusProductManager;
    }
}
