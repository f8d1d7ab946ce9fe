/*
 * Handles product administration requests in a Struts action. execute reads the logged-in operator
 * from the session, dispatches on the action parameter, and then does one of two things: it
 * changes products through the product manager and logs each change, or it fills request
 * attributes with dictionary, partner and product lists for the chosen view. formToDao and
 * daoToForm translate between the form bean and a product object that carries a nested partner
 * record. The create, update and query paths all build their manager argument with formToDao,
 * while the edit-preparation path uses daoToForm to fill the form. Any exception sends the request
 * to the error forward.
 */
package com.valvanex.bizNavigate.action.interior.product.pdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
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

public class ProductAction extends Action {
  /**
   * The four collaborators are assigned only through their setters, and execute calls them without
   * null checks, so each must be set before the branches that use it are reached.
   */
  private IProductManager productManager;
  private IDDManager ddManager;
  private ISYSLogManager logManager;
  private IPartnerUserManager partnerUserManager;

  public IPartnerUserManager getPartnerUserManager() {
    return partnerUserManager;
  }

  public void setPartnerUserManager(IPartnerUserManager partnerUserManager) {
    this.partnerUserManager = partnerUserManager;
  }

  public ISYSLogManager getLogManager() {
    return logManager;
  }

  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }

  public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    // getSession(true) creates a session if none exists, so a visitor without a login gets an
    // empty session and is sent to the reMLogin forward by the check below.
    User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
    if (user == null) {
      return actionMapping.findForward("reMLogin");
    }
    long userID = user.getUSERID();
    int userType = user.getUSERTYPE();
    String strForward = "";
    // Every comparison below is case-insensitive, so "LIST" and "list" take the same branch; the
    // value is passed through Util.filter first.
    String action = Util.filter(request.getParameter("action"));
    try {
      ProductActionForm pdtForm = (ProductActionForm) actionForm;
      // list页返回按钮
      if (action.equalsIgnoreCase("returnlist")) {
        // The form is reset with initValue before re-listing, so the list runs with whatever
        // initValue leaves rather than the filters last submitted; action is then rewritten so the
        // list branch below handles it.
        pdtForm.initValue();
        action = "list";
      }

      // 增加操作
      if (action.equalsIgnoreCase("insert")) {
        // The log entry is written only after the manager call returns, so a failed add throws
        // into the catch block without being logged.
        strForward = "returnlist";
        productManager.add(formToDao(pdtForm));
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
            2110, "产品信息增加", 1, "");
      }
      // 修改操作
      else if (action.equalsIgnoreCase("update")) {
        strForward = "returnlist";
        productManager.update(formToDao(pdtForm));
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
            2110, "产品信息修改", 1, "");
      }
      // 删除操作
      else if (action.equalsIgnoreCase("delete")) {
        strForward = "returnlist";
        String id = request.getParameter("id");
        // The id parameter holds several keys separated by semicolons, e.g. "3;7;12" becomes
        // ["3","7","12"], all passed to one delete call.
        String[] deleteArray = id.split(";");
        productManager.delete(deleteArray);
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
            2110, "产品信息删除", 1, "");
      }
      // 准备增加修改
      else if (action.equalsIgnoreCase("insertready")
          || action.equalsIgnoreCase("updateready")) {
        // partner列表初始化
        List PARTNERIDList = new java.util.ArrayList();
        // Both the new and edit pages receive this partner list, fetched with
        // Constant.PARTNER_TYPE_APID and stored as PARTNERIDList.
        PARTNERIDList = partnerUserManager.getPartnerList(Constant.PARTNER_TYPE_APID, 1); // 选取供应商
        request.setAttribute("PARTNERIDList", PARTNERIDList);

        // 新增准备
        if (action.equalsIgnoreCase("insertready")) {
          strForward = "new";
          Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "PDT_TYPE",
              "COMMON_SHOWMODE", "COMMON_ENABLEFLAG" });
          // Each dictionary in the returned map becomes a request attribute named by its key, so
          // the page reads e.g. PDT_TYPE directly.
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String key = (String) iter.next();
            request.setAttribute(key, map.get(key));
          }
        }
        // 修改准备
        else if (action.equalsIgnoreCase("updateready")) {
          strForward = "update";
          long ID = 0;
          // The ID parameter must be present and numeric; otherwise parsing throws and the catch
          // block takes over.
          ID = Long.parseLong(request.getParameter("ID"));
          Prod_Product pdt = new Prod_Product();
          pdt.setID(ID);
          // getBase receives a probe object holding only the ID, and its return value replaces
          // pdt.
          pdt = productManager.getBase(pdt);
          // 将dao中数据设置到form中
          daoToForm(pdt, pdtForm);
          Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "PDT_TYPE",
              "COMMON_SHOWMODE", "COMMON_ENABLEFLAG" });
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String key = (String) iter.next();
            request.setAttribute(key, map.get(key));
          }
          // This runs after daoToForm so getPROVINCEID reflects the loaded record; since daoToForm
          // takes that value from the partner record, the city list is the one for the partner's
          // province.
          request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY",
              String.valueOf(pdtForm.getPROVINCEID())));
        }
      } else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {
        // The list views load the province, type and enable-flag dictionaries but not
        // COMMON_SHOWMODE.
        Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE", "PDT_TYPE",
            "COMMON_ENABLEFLAG" });
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String key = (String) iter.next();
          request.setAttribute(key, map.get(key));
        }

        // With no province chosen (0), the city dropdown gets an empty list instead of a lookup.
        if (pdtForm.getPROVINCEID() != 0) {
          request.setAttribute("COMMON_CITY", ddManager.getDDList("COMMON_CITY",
              String.valueOf(pdtForm.getPROVINCEID())));
        } else {
          request.setAttribute("COMMON_CITY", new ArrayList());
        }

        // 列表
        if (action.equalsIgnoreCase("list")) {
          strForward = "list";
          List list = productManager.getAll(formToDao(pdtForm));
          request.setAttribute("ProductList", list);
          // Returns at once; the listEX branch instead falls through to the shared findForward
          // after the try block, with the same effect.
          return actionMapping.findForward(strForward);
        } else if (action.equalsIgnoreCase("listEX")) {
          strForward = "listEX";
          int totalCount = 0;
          int nPageSize = Constant.MAX_PAGE_ITEMS;
          String pageOffset = request.getParameter("pager.offset");
          List list;
          // No pager.offset means a first visit: rows are fetched from offset 0 and all matches
          // are counted. The count is kept in the session as a string under toalCount, so later
          // page requests reuse it instead of recounting. formToDao is called twice here, building
          // a separate object for each manager call.
          if (pageOffset == null) {
            // 第一次进入时取第一页数据,并取得总记录数
            list = productManager.getAll(formToDao(pdtForm), nPageSize, 0);
            totalCount = productManager.getAllCount(formToDao(pdtForm));
            request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
          } else {
            int nPageOffset = Integer.parseInt(pageOffset);
            list = productManager.getAll(formToDao(pdtForm), nPageSize, nPageOffset);
          }
          request.setAttribute("ProductList", list);
        }
      } else if (action.equalsIgnoreCase("listProductForPreProc")) {
        strForward = "listProductForPreProc";
        List list = productManager.getAll(formToDao(pdtForm));
        request.setAttribute("ProductList", list);
        return actionMapping.findForward(strForward);
      }

    }// end of try
    catch (Exception ex) {
        // The exception message is used as a message-resource key for ActionError rather than as
        // display text, and is saved under errorInfo before forwarding to error.
        String errorKey = ex.getMessage();
        ActionErrors errors = new ActionErrors();
        errors.add("errorInfo", new ActionError(errorKey));
        saveErrors(request, errors);
        return actionMapping.findForward("error");
    }

    // Branches that did not return reach here; an action that matched no branch leaves strForward
    // as the empty string.
    ActionForward forward = actionMapping.findForward(strForward);
    return forward;
  }

  /**
   * 将dao中对象中数据设置到form中
   */
  public void daoToForm(Prod_Product pdt, ProductActionForm pdtForm) {
    // pdt and its partner record must both be non-null, since the partner getters below are called
    // without checks.
    pdtForm.setID(pdt.getID());
    pdtForm.setCODE(pdt.getCODE());
    pdtForm.setPROVIDERID(pdt.getPROVIDERID());
    pdtForm.setTYPEID(pdt.getTYPEID());
    pdtForm.setPRODNAME(pdt.getPRODNAME());
    pdtForm.setPRODDESC(pdt.getPRODDESC());
    // Dates become form strings through Util.formatDate with style 0; formToDao parses them back
    // with Util.StringToDate.
    pdtForm.setCREATEDATE(Util.formatDate(pdt.getCREATEDATE(), 0));
    pdtForm.setENABLEDATE(Util.formatDate(pdt.getENABLEDATE(), 0));
    pdtForm.setDISABLEDATE(Util.formatDate(pdt.getDISABLEDATE(), 0));
    pdtForm.setSTATUSID(pdt.getSTATUSID());
    pdtForm.setSHOWMODE(pdt.getSHOWMODE());
    pdtForm.setBIZPHONE1(pdt.getBIZPHONE1());
    pdtForm.setBIZPHONE2(pdt.getBIZPHONE2());
    pdtForm.setBIZPHONE3(pdt.getBIZPHONE3());
    pdtForm.setORDERBY(pdt.getORDERBY());
    pdtForm.setREMARK(pdt.getREMARK());
    pdtForm.setFLAG1(pdt.getFLAG1());
    pdtForm.setREMARK1(pdt.getREMARK1());
    pdtForm.setREMARK2(pdt.getREMARK2());
    pdtForm.setREMARK3(pdt.getREMARK3());
    pdtForm.setPROVINCENAME(pdt.getPROVINCENAME());
    pdtForm.setCITYNAME(pdt.getCITYNAME());

    // Partner fields go into the form's _F-suffixed properties where they exist, but PROVINCEID,
    // CITYID and COUNTYID are filled from the partner record into the unsuffixed properties.
    pdtForm.setID_F(pdt.getPartnerBase().getID());
    pdtForm.setTYPEID_F(pdt.getPartnerBase().getTYPEID());
    pdtForm.setPARTENGNAME(pdt.getPartnerBase().getPARTENGNAME());
    pdtForm.setPARTNAME(pdt.getPartnerBase().getPARTNAME());
    pdtForm.setAREACODE_F(pdt.getPartnerBase().getAREACODE());
    pdtForm.setPROVINCEID(pdt.getPartnerBase().getPROVINCEID());
    pdtForm.setCITYID(pdt.getPartnerBase().getCITYID());
    pdtForm.setCOUNTYID(pdt.getPartnerBase().getCOUNTYID());
    pdtForm.setSOURCEID(pdt.getPartnerBase().getSOURCEID());
    pdtForm.setTYPECODE(pdt.getPartnerBase().getTYPECODE());
    pdtForm.setSTARTDATE(Util.formatDate(pdt.getPartnerBase().getSTARTDATE(), 0));
    pdtForm.setENDDATE(Util.formatDate(pdt.getPartnerBase().getENDDATE(), 0));
    pdtForm.setLEVELID(pdt.getPartnerBase().getLEVELID());
    pdtForm.setCREDITLEVEL(pdt.getPartnerBase().getCREDITLEVEL());
    pdtForm.setSERVICEGRADE(pdt.getPartnerBase().getSERVICEGRADE());
    pdtForm.setSTATUSID_F(pdt.getPartnerBase().getSTATUSID());
    pdtForm.setREMARK_F(pdt.getPartnerBase().getREMARK());

  }

  /**
   * 将form中数据设置到dao中
   */
  public Prod_Product formToDao(ProductActionForm pdtForm) {
    // A fresh product is built on each call, so the objects passed to separate manager calls are
    // never shared.
    Prod_Product pdt = new Prod_Product();
    pdt.setID(pdtForm.getID());
    pdt.setTYPEID(pdtForm.getTYPEID());
    pdt.setCODE(pdtForm.getCODE());
    pdt.setCOUNTRYID(pdtForm.getCOUNTRYID());
    pdt.setPROVIDERID(pdtForm.getPROVIDERID());
    // The product's location IDs come from the unsuffixed form properties, while the partner
    // record below takes PROVINCEID_F, CITYID_F and COUNTYID_F; daoToForm fills only the
    // unsuffixed ones.
    pdt.setPROVINCEID(pdtForm.getPROVINCEID());
    pdt.setCITYID(pdtForm.getCITYID());
    pdt.setCOUNTYID(pdtForm.getCOUNTYID());
    pdt.setDISTRICTID(pdtForm.getDISTRICTID());
    pdt.setTYPEID(pdtForm.getTYPEID());
    pdt.setPRODNAME(pdtForm.getPRODNAME());
    pdt.setPRODDESC(pdtForm.getPRODDESC());
    pdt.setCREATEDATE(Util.StringToDate(pdtForm.getCREATEDATE()));
    pdt.setENABLEDATE(Util.StringToDate(pdtForm.getENABLEDATE()));
    pdt.setDISABLEDATE(Util.StringToDate(pdtForm.getDISABLEDATE()));
    pdt.setSTATUSID(pdtForm.getSTATUSID());
    pdt.setSHOWMODE(pdtForm.getSHOWMODE());
    pdt.setBIZPHONE1(pdtForm.getBIZPHONE1());
    pdt.setBIZPHONE2(pdtForm.getBIZPHONE2());
    pdt.setBIZPHONE3(pdtForm.getBIZPHONE3());
    pdt.setORDERBY(pdtForm.getORDERBY());
    pdt.setREMARK(pdtForm.getREMARK());
    pdt.setREMARK1(pdtForm.getREMARK1());
    pdt.setREMARK2(pdtForm.getREMARK2());
    pdt.setREMARK3(pdtForm.getREMARK3());
    pdt.setFLAG1(pdtForm.getFLAG1());

    Partner_Base base = new Partner_Base();
    // The partner's ID is taken from PROVIDERID, not from ID_F, so the nested record identifies
    // the product's provider.
    base.setID(pdtForm.getPROVIDERID());// 合作伙伴ID
    base.setTYPEID(pdtForm.getTYPEID_F());
    base.setPARTNAME(pdtForm.getPARTNAME());
    base.setPARTENGNAME(pdtForm.getPARTENGNAME());
    base.setAREACODE(pdtForm.getAREACODE_F());
    base.setPROVINCEID(pdtForm.getPROVINCEID_F());
    base.setCITYID(pdtForm.getCITYID_F());
    base.setCOUNTYID(pdtForm.getCOUNTYID_F());
    base.setSOURCEID(pdtForm.getSOURCEID());
    base.setTYPECODE(pdtForm.getTYPECODE());
    base.setSTARTDATE(Util.StringToDate(pdtForm.getSTARTDATE()));
    base.setENDDATE(Util.StringToDate(pdtForm.getENDDATE()));
    base.setLEVELID(pdtForm.getLEVELID());
    base.setCREDITLEVEL(pdtForm.getCREDITLEVEL());
    base.setSERVICEGRADE(pdtForm.getSERVICEGRADE());
    base.setSTATUSID(pdtForm.getSTATUSID_F());
    // Country and district are shared: the same form values go to both the product and its partner
    // record.
    base.setCOUNTRYID(pdtForm.getCOUNTRYID());
    base.setDISTRICTID(pdtForm.getDISTRICTID());
    pdt.setPartnerBase(base);

    return pdt;
  }

  public IDDManager getDdManager() {
    return ddManager;
  }

  /**
   * ddManager is read on every branch that renders an edit or list page: insertready, updateready,
   * list and listEX.
   */
  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

  public IProductManager getProductManager() {
    return productManager;
  }

  /**
   * productManager receives every create, update, delete, load and listing call made in execute.
   */
  public void setProductManager(IProductManager productManager) {
    this.productManager = productManager;
  }
}
