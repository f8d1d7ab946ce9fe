/*
 * Struts action for creating, editing, deleting and listing potential product records, each tied
 * to a partner record. execute first requires a logged-in operator in the session, then dispatches
 * on the filtered "action" request parameter. Writes convert the form with formToDao, call the
 * product manager, log an audit entry and forward to "returnlist". The prepare and list branches
 * put dictionary lists into request attributes for the page; updateready first loads the record
 * into the form with daoToForm. The four manager fields are used without null checks, so all must
 * be set through their setters before execute runs.
 */
package com.valvanex.bizNavigate.action.interior.product.potpdt;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.potpdt.IPotProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Product;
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

/**
 * 潜在产品action
 */
public class PotProductAction extends Action {
    //潜在产品业务操作对象
    private IPotProductManager potProductManager;

    //数据字典
    private IDDManager ddManager;
    
    /**
     * Records one audit entry after each successful insert, update or delete.
     */
    private ISYSLogManager logManager;

    /**
     * Supplies the partner list shown on the insert and update screens.
     */
    private IPartnerUserManager partnerUserManager;
    
    /**
     * The getters and setters below give outside code access to the four manager fields; execute
     * reads the fields directly.
     */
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
        
        
      // getSession(true) creates a session when none exists, so only a missing "LoginOperator"
      // attribute, not a missing session, sends the user to "reMLogin" before any other work.
      User_SYSUser user = (User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
      if(user==null)
        return actionMapping.findForward("reMLogin");
      // Both values are passed to every audit log call below.
      long userID = user.getUSERID();
      int userType = user.getUSERTYPE();
      
        // If the action matches none of the branches, this empty name is what gets forwarded at
        // the end.
        String strForward = "";
        //前台调用传递的action参数
        String action = Util.filter(request.getParameter("action"));
        try {
            // A form of another type throws ClassCastException here, which the catch block turns
            // into the "error" forward.
            PotProductActionForm pdtForm = (PotProductActionForm) actionForm;
            // "returnlist" calls pdtForm.initValue() and becomes "list". The next test is a
            // separate if, not an else-if, so the request then runs the list branch.
            if (action.equalsIgnoreCase("returnlist")) { //返回查询操作
                pdtForm.initValue();
                action = "list";
            }
            if (action.equalsIgnoreCase("insert")) { //添加操作
                strForward = "returnlist";

                //调用业务逻辑进行添加操作
                potProductManager.add(formToDao(pdtForm));
                // The log entry is written only after add returns normally. If add throws, nothing
                // is logged and the catch block handles the request.
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
                                      3310, "潜在产品信息增加", 1, "");
            }

            else if (action.equalsIgnoreCase("update")) { //修改操作
                strForward = "returnlist";

                potProductManager.update(formToDao(pdtForm));
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
                                      3310, "潜在产品信息修改", 1, "");

            }

            else if (action.equalsIgnoreCase("delete")) {//删除操作
                strForward = "returnlist";
                // The id parameter holds several ids joined by semicolons. For example "12;15;"
                // splits into ["12","15"], because String.split drops trailing empty strings.
                String id = request.getParameter("id");
                String[] deleteArray = id.split(";");
                potProductManager.delete(deleteArray);
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
                                      3310, "潜在产品信息删除", 1, "");
            }

            else if (action.equalsIgnoreCase("insertready") ||
                     action.equalsIgnoreCase("updateready")) { //添加/修改准备操作 包含合作商列表的查找
              //获取当前的合作商列表
              List PARTNERIDList = new ArrayList();
              // Loaded for both insertready and updateready, before the branch below picks the
              // page.
              PARTNERIDList = partnerUserManager.getPartnerList(Constant.PARTNER_TYPE_APID,1);
              request.setAttribute("PARTNERIDList", PARTNERIDList);
              if (action.equalsIgnoreCase("insertready")) {
                strForward = "new";
                //获取省份、产品类型、显示方式、启用标志数据字典列表
                Map map = ddManager.getMultiDDList(new String[] {
                    "COMMON_PROVINCE", "PDT_TYPE", "COMMON_SHOWMODE", "COMMON_ENABLEFLAG"}); //前台数据字典变量与action中的保持一致
                // Each dictionary list is stored as a request attribute under its own code, so the
                // page reads it by the same key that was requested.
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                  String key = (String) iter.next();
                  request.setAttribute(key, map.get(key));
                }
              }
              else if (action.equalsIgnoreCase("updateready")) {
                strForward = "update";
                long ID = 0;
                // A missing or non-numeric "ID" parameter throws NumberFormatException, which
                // leads to the "error" forward.
                ID = Long.parseLong(request.getParameter("ID"));

                //准备修改的数据
                PotProd_Product pdt = new PotProd_Product();
                pdt.setID(ID);
                // Only the ID is set on the probe object; the returned record replaces it.
                pdt=potProductManager.getBase(pdt);
                // This must run before the city lookup, because that lookup reads PROVINCEID from
                // the form just filled from the stored record.
                daoToForm(pdt, pdtForm);

                //获取省份、产品类型、显示方式、启用标志及城市数据字典列表
                Map map = ddManager.getMultiDDList(new String[] {
                    "COMMON_PROVINCE", "PDT_TYPE", "COMMON_SHOWMODE", "COMMON_ENABLEFLAG"}); //前台数据字典变量与action中的保持一致
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                  String key = (String) iter.next();
                  request.setAttribute(key, map.get(key));
                }
                // The city list is filtered by the record's province. insertready sets no
                // COMMON_CITY attribute.
                request.setAttribute("COMMON_CITY",
                    ddManager.getDDList("COMMON_CITY",
                                        String.valueOf(pdtForm.getPROVINCEID())));
              }
            }

            else if (action.equalsIgnoreCase("list") ||action.equalsIgnoreCase("listEX")) { //初始化查询操作
              // The list screens use only three dictionaries; COMMON_SHOWMODE is not loaded here.
              Map map = ddManager.getMultiDDList(new String[] {
                  "COMMON_PROVINCE","PDT_TYPE","COMMON_ENABLEFLAG"});//前台数据字典变量与action中的保持一致
              Iterator iter=map.keySet().iterator();
              while(iter.hasNext())
              {
                  String key=(String)iter.next();
                  request.setAttribute(key,map.get(key));
              }
              // A province id of 0 means no province is chosen, so the page gets an empty city
              // list instead of a lookup.
              if (pdtForm.getPROVINCEID()!=0 ) {
                request.setAttribute("COMMON_CITY",
                                     ddManager.getDDList("COMMON_CITY", String.valueOf(pdtForm.getPROVINCEID())));
              }
              else {
                request.setAttribute("COMMON_CITY",new ArrayList());
              }
                if (action.equalsIgnoreCase("list")) {
                  strForward = "list";
                  //获取查询对象在在数据库中的集合
                  List list;
                  // Without "pager.offset" this is a fresh search and runs the full query. With
                  // it, the request is a page change and reuses the full list saved in the session
                  // by the earlier search.
                  String pageOffset = request.getParameter("pager.offset");
                  if (pageOffset == null) {
                    list = potProductManager.getAll(formToDao(
                        pdtForm));
                  }
                  else {
                    list = (List) request.getSession().getAttribute(
                        "PotProductList");
                  }
                  int totalCount = list.size();
                  // For "list" the count is a request attribute taken from the size of the whole
                  // result.
                  request.setAttribute("toalCount",
                                       String.valueOf(totalCount));

                  //将查询集合对象放置在attribute和session中
                  request.getSession().setAttribute("PotProductList", list);

                  request.setAttribute("PotProductList", list);
                  // Returns directly with the same forward the final return would use.
                  return actionMapping.findForward(strForward);
                }
              else if(action.equalsIgnoreCase("listEX")) {
                strForward = "listEX";
                int totalCount=0;
                // "listEX" fetches one page at a time from the manager instead of keeping the full
                // result. The page size comes from Constant.MAX_PAGE_ITEMS.
                int nPageSize = Constant.MAX_PAGE_ITEMS;
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                  list = potProductManager.getAll(formToDao(pdtForm), nPageSize,0);
                  // The count is computed only on the first request and stored in the session.
                  // Later page requests do not recompute it and rely on that stored value.
                  totalCount = potProductManager.getAllCount(formToDao(pdtForm));
                  request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                }else {
                  // For example "pager.offset=20" fetches nPageSize rows starting at offset 20
                  // with the same search criteria.
                  int nPageOffset = Integer.parseInt(pageOffset);
                    list = potProductManager.getAll(formToDao(pdtForm), nPageSize, nPageOffset);
                }
                request.setAttribute("PotProductList", list);
              }
            }
        }

        catch (Exception ex) {
            // The exception message is used as the message-resource key for the ActionError. The
            // error is saved under "errorInfo" and the request forwards to "error".
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        return actionMapping.findForward(strForward);
    }
    //将Dao对象中信息传递到Form表单对象中
    public void daoToForm(PotProd_Product pdt, PotProductActionForm pdtForm) {
        pdtForm.setID(pdt.getID());
        pdtForm.setCODE(pdt.getCODE());
        pdtForm.setPROVIDERID(pdt.getPROVIDERID());
        pdtForm.setTYPEID(pdt.getTYPEID());
        pdtForm.setPRODNAME(pdt.getPRODNAME());
        pdtForm.setPRODDESC(pdt.getPRODDESC());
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
        pdtForm.setCOUNTRYID(pdt.getCOUNTRYID());
        pdtForm.setPROVINCEID(pdt.getPROVINCEID());
        pdtForm.setCITYID(pdt.getCITYID());
        pdtForm.setCOUNTYID(pdt.getCOUNTYID());
        pdtForm.setDISTRICTID(pdt.getDISTRICTID());
        //合作商信息:
        pdtForm.setID_F(pdt.getPartnerBase().getID());
        pdtForm.setTYPEID_F(pdt.getPartnerBase().getTYPEID());
        pdtForm.setPARTENGNAME(pdt.getPartnerBase().getPARTENGNAME());
        pdtForm.setPARTNAME(pdt.getPartnerBase().getPARTNAME());
        pdtForm.setAREACODE_F(pdt.getPartnerBase().getAREACODE());
        pdtForm.setPROVINCEID_F(pdt.getPartnerBase().getPROVINCEID());
        pdtForm.setCITYID_F(pdt.getPartnerBase().getCITYID());
        pdtForm.setCOUNTYID_F(pdt.getPartnerBase().getCOUNTYID());
        pdtForm.setSOURCEID(pdt.getPartnerBase().getSOURCEID());
        pdtForm.setTYPECODE(pdt.getPartnerBase().getTYPECODE());
        // The partner's dates use the same formatting style as the product dates above.
        pdtForm.setSTARTDATE(Util.formatDate(pdt.getPartnerBase().getSTARTDATE(),0));
        pdtForm.setENDDATE(Util.formatDate(pdt.getPartnerBase().getENDDATE(),0));
        pdtForm.setLEVELID(pdt.getPartnerBase().getLEVELID());
        pdtForm.setCREDITLEVEL(pdt.getPartnerBase().getCREDITLEVEL());
        pdtForm.setSERVICEGRADE(pdt.getPartnerBase().getSERVICEGRADE());
        pdtForm.setSTATUSID_F(pdt.getPartnerBase().getSTATUSID());
        pdtForm.setREMARK_F(pdt.getPartnerBase().getREMARK());
    }

    //将Form表单对象中信息传递到Dao对象中
    public PotProd_Product formToDao(PotProductActionForm pdtForm) {
        PotProd_Product pdt = new PotProd_Product();
        pdt.setID(pdtForm.getID());
        pdt.setTYPEID(pdtForm.getTYPEID());
        pdt.setCODE(pdtForm.getCODE());
        pdt.setCOUNTRYID(pdtForm.getCOUNTRYID());
        pdt.setPROVIDERID(pdtForm.getPROVIDERID());
        pdt.setPROVINCEID(pdtForm.getPROVINCEID());
        pdt.setCITYID(pdtForm.getCITYID());
        pdt.setCOUNTYID(pdtForm.getCOUNTYID());
        pdt.setDISTRICTID(pdtForm.getDISTRICTID());
        pdt.setTYPEID(pdtForm.getTYPEID());
        pdt.setPRODNAME(pdtForm.getPRODNAME());
        pdt.setPRODDESC(pdtForm.getPRODDESC());
        // Form date strings are parsed back with Util.StringToDate, the counterpart of the
        // formatDate calls in daoToForm.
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
        //合作商信息:
        Partner_Base base=new Partner_Base();
        // The attached partner's ID comes from the product's PROVIDERID, not from ID_F, so the
        // chosen provider decides which partner is linked.
        base.setID(pdtForm.getPROVIDERID());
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
        // Country and district for the partner come from the product's own fields, because the
        // form has no _F versions of them.
        base.setCOUNTRYID(pdtForm.getCOUNTRYID());
        base.setDISTRICTID(pdtForm.getDISTRICTID());
        pdt.setPartnerBase(base);
        return pdt;
    }


    /**
     * These accessors serve the data-dictionary and product manager fields that execute uses on
     * most requests.
     */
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
