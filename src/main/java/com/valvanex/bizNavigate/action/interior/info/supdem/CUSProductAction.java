/*
 * Handles customer product records for logged-in users: insert, update and delete, preparing the
 * new and edit pages, and listing either all at once or one page at a time. The request parameter
 * "action" picks the branch. Writes go through formToDao, which parses the form's date strings.
 * The edit page is filled by loading the record by ID and copying it into the form with daoToForm.
 * The "list" branch caches the full result in the session, while "listEX" fetches one page and
 * caches only the total count. As in CUSPdtFileAction, an exception's message becomes the Struts
 * error key and the request goes to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.info.supdem;

import com.valvanex.bizNavigate.business.info.supdem.ICUSProductManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;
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

public class CUSProductAction extends Action {

	/**
	 * Collaborators are set through the setters below; execute calls them without null checks.
	 */
	private ICUSProductManager cusproductManager;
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
		/*
		 * 1.session
		 */
	  User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		// Without the session attribute "LoginOperator", no branch runs and the user goes to the
		// "reMLogin" forward.
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}

    long userID = user.getUSERID();
    int userType = user.getUSERTYPE();

		// An action value that matches no branch leaves this empty, and it is passed to
		// findForward unchanged.
		String strForward = "";
		// 获取action参数
		String action = Util.filter(request.getParameter("action"));
    try {
			CUSProductActionForm cuspdtForm = (CUSProductActionForm)actionForm;
      if (action.equalsIgnoreCase("insert")) {
        strForward = "returnlist";
        cusproductManager.add(formToDao(cuspdtForm));
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
          2110, "产品信息增加", 1, "");
      } else if (action.equalsIgnoreCase("update")) {
        strForward = "returnlist";
        // formToDao copies the form's ID along with the new values, so the posted ID decides which
        // record the manager receives.
        cusproductManager.update(formToDao(cuspdtForm));

        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
          2110, "产品信息修改", 1, "");
      } else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";

        String id = request.getParameter("id");
        // The id parameter is a semicolon-separated list, for example "3;7;12" gives three ids; if
        // the parameter is absent, split throws and the request goes to the error forward.
        String[] deleteArray = id.split(";");
        cusproductManager.delete(deleteArray);
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
          2110, "产品信息删除", 1, "");
      } else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {
				// Both preparation actions load the same two dictionary lists and expose each
				// under its own map key.
				Map map = ddManager
             .getMultiDDList(new String[] {"CUSPRODUCT_SOFLAG",
             "CUSPRODUCT_AUDITFLAG"});

				Iterator iter = map.keySet ().iterator ();
				while(iter.hasNext()) {
					String key = (String)iter.next();
					request.setAttribute( key, map.get(key));
				}

				if (action.equalsIgnoreCase("insertready"))
					strForward = "new";
				else if (action.equalsIgnoreCase("updateready")) {
					strForward = "update";

					long ID = 0;

          // A missing or non-numeric ID throws here, so the request goes to the error forward
          // instead of the update page.
          ID = Long.parseLong(request.getParameter("ID"));
          // A probe entity carrying only the ID is passed to getBase, and the stored record it
          // returns is copied into the form bean the forward uses.
          Info_CUSProduct info_pdt = new Info_CUSProduct();
          info_pdt.setID(ID);
          info_pdt = cusproductManager.getBase(info_pdt);
          daoToForm(info_pdt, cuspdtForm);
        }
      } else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {
				Map map = ddManager
             .getMultiDDList(new String[] {"CUSPRODUCT_SOFLAG",
             "CUSPRODUCT_AUDITFLAG"});

				Iterator iter = map.keySet ().iterator ();
				while(iter.hasNext()) {
					String key = (String)iter.next();
					request.setAttribute( key, map.get(key));
				}
        if (action.equalsIgnoreCase("list")) {
          strForward = "list";
          String pageOffset = request.getParameter("pager.offset");
          List list;
          // On the first request (no pager.offset), the full result is queried and cached in the
          // session as "CUSPdtList". Paging requests reuse that cached list, so they show the
          // snapshot from the first query. If the list is missing from the session, size() throws
          // and the request goes to the error forward.
          if (pageOffset == null) {
            list = cusproductManager.getAll(formToDao(cuspdtForm));
          } else {
            list = (List) request.getSession().getAttribute("CUSPdtList");
          }

          int totalCount = list.size();
					// Pages must read the count under this exact key spelling.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					request.getSession().setAttribute("CUSPdtList", list);
					// The list is stored in both the session and the request under the same name;
					// paging reads the session copy.
					request.setAttribute("CUSPdtList", list);

					return actionMapping.findForward(strForward);
        }
				else if (action.equalsIgnoreCase("listEX")) {
					strForward = "listEX";
					int totalCount = 0;

					//PageSize应是个常数
          int nPageSize = Constant.MAX_PAGE_ITEMS;

          String pageOffset = request.getParameter("pager.offset");
          List list;
          // Only the first request counts matching rows; the total is kept in the session, and
          // later pages reuse it. The offset is passed to the manager unchanged.
          if (pageOffset == null) {
            list = cusproductManager.getAll(formToDao(cuspdtForm), nPageSize, 0);
            totalCount = cusproductManager.getAllCount(formToDao(cuspdtForm));
            request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
          } else {
            // A non-numeric offset throws here, and the request goes to the error forward.
            int nPageOffset = Integer.parseInt(pageOffset);
            list = cusproductManager.getAll(formToDao(cuspdtForm), nPageSize, nPageOffset);
          }

					request.setAttribute("CUSPdtList", list);
				}

      }
    }
    catch (Exception ex) {
      // The exception message becomes the message key, so only exceptions thrown with a resource
      // key show a meaningful error.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      this.saveErrors(request, errors);
      return actionMapping.findForward("error");
    }

    return actionMapping.findForward(strForward);
  }


	/*
	 * 类的内部方法
	 */
	public void daoToForm(Info_CUSProduct info_pdt, CUSProductActionForm cuspdtForm) {
		// Stored dates are turned into strings with Util.formatDate(..., 0), while the FROM and TO
		// range fields are copied as they are. CLASSNAME, CUSNAME and AUDITFLAGNAME are
		// display-only; formToDao never copies them back.
		cuspdtForm.setID(info_pdt.getID());
		cuspdtForm.setAUDITFLAG(info_pdt.getAUDITFLAG());
		cuspdtForm.setCLASSID(info_pdt.getCLASSID());
		cuspdtForm.setCLICKCOUNT(info_pdt.getCLICKCOUNT());
		cuspdtForm.setCREATEDATE(Util.formatDate(info_pdt.getCREATEDATE(), 0));
		cuspdtForm.setCREATEDATEFROM(info_pdt.getCREATEDATEFROM());
		cuspdtForm.setCREATEDATETO(info_pdt.getCREATEDATETO());
		cuspdtForm.setCUSID(info_pdt.getCUSID());
		cuspdtForm.setDELETEDATE(Util.formatDate(info_pdt.getDELETEDATE(), 0));
		cuspdtForm.setENDDATE(Util.formatDate(info_pdt.getENDDATE(), 0));
		cuspdtForm.setFLAG1(info_pdt.getFLAG1());
		cuspdtForm.setMODIFYDATE(Util.formatDate(info_pdt.getMODIFYDATE(), 0));
		cuspdtForm.setNOWPRICE(info_pdt.getNOWPRICE());
		cuspdtForm.setORDERBY(info_pdt.getORDERBY());
		cuspdtForm.setORIPRICE(info_pdt.getORIPRICE());
		cuspdtForm.setPDTDESC(info_pdt.getPDTDESC());
		cuspdtForm.setPDTPIC(info_pdt.getPDTPIC());
		cuspdtForm.setPRODUCTNAME(info_pdt.getPRODUCTNAME());
		cuspdtForm.setTYPENAME(info_pdt.getTYPENAME());
		cuspdtForm.setREMARK(info_pdt.getREMARK());
		cuspdtForm.setREMARK1(info_pdt.getREMARK1());
		cuspdtForm.setREMARK2(info_pdt.getREMARK2());
		cuspdtForm.setREMARK3(info_pdt.getREMARK3());
		cuspdtForm.setSHOWFLAG(info_pdt.getSHOWFLAG());
		cuspdtForm.setSOFLAG(info_pdt.getSOFLAG());
		cuspdtForm.setSTARTDATE(Util.formatDate(info_pdt.getSTARTDATE(), 0));
		cuspdtForm.setSTARTDATEFROM(info_pdt.getSTARTDATEFROM());
		cuspdtForm.setSTARTDATETO(info_pdt.getSTARTDATETO());
		cuspdtForm.setSUPAMOUNT(info_pdt.getSUPAMOUNT());
		cuspdtForm.setUNIT(info_pdt.getUNIT());
		
		cuspdtForm.setCLASSNAME(info_pdt.getCLASSNAME());
		cuspdtForm.setCUSNAME(info_pdt.getCUSNAME());
		cuspdtForm.setAUDITFLAGNAME(info_pdt.getAUDITFLAGNAME());
	}

	/**
	 * Builds a new entity for add and update, and also as the search criteria for getAll and
	 * getAllCount, so form values narrow listings too. The date strings are parsed with
	 * Util.StringToDate, the reverse of daoToForm's formatting.
	 */
	public Info_CUSProduct formToDao(CUSProductActionForm cuspdtForm) {

		Info_CUSProduct info_pdt = new Info_CUSProduct();
		info_pdt.setID(cuspdtForm.getID());
		info_pdt.setAUDITFLAG(cuspdtForm.getAUDITFLAG());
		info_pdt.setCLASSID(cuspdtForm.getCLASSID());
		info_pdt.setCLICKCOUNT(cuspdtForm.getCLICKCOUNT());
		info_pdt.setCREATEDATE(Util.StringToDate(cuspdtForm.getCREATEDATE()));
		info_pdt.setCREATEDATEFROM(cuspdtForm.getCREATEDATEFROM());
		info_pdt.setCREATEDATETO(cuspdtForm.getCREATEDATETO());
		info_pdt.setCUSID(cuspdtForm.getCUSID());
		info_pdt.setDELETEDATE(Util.StringToDate(cuspdtForm.getDELETEDATE()));
		info_pdt.setENDDATE(Util.StringToDate(cuspdtForm.getENDDATE()));
		info_pdt.setFLAG1(cuspdtForm.getFLAG1());
		info_pdt.setMODIFYDATE(Util.StringToDate(cuspdtForm.getMODIFYDATE()));
		info_pdt.setNOWPRICE(cuspdtForm.getNOWPRICE());
		info_pdt.setORDERBY(cuspdtForm.getORDERBY());
		info_pdt.setORIPRICE(cuspdtForm.getORIPRICE());
		info_pdt.setPDTDESC(cuspdtForm.getPDTDESC());
		info_pdt.setPDTPIC(cuspdtForm.getPDTPIC());
		info_pdt.setPRODUCTNAME(cuspdtForm.getPRODUCTNAME());
		info_pdt.setTYPENAME(cuspdtForm.getTYPENAME());
		info_pdt.setREMARK(cuspdtForm.getREMARK());
		info_pdt.setREMARK1(cuspdtForm.getREMARK1());
		info_pdt.setREMARK2(cuspdtForm.getREMARK2());
		info_pdt.setREMARK3(cuspdtForm.getREMARK3());
		info_pdt.setSHOWFLAG(cuspdtForm.getSHOWFLAG());
		info_pdt.setSOFLAG(cuspdtForm.getSOFLAG());
		info_pdt.setSTARTDATE(Util.StringToDate(cuspdtForm.getSTARTDATE()));
		info_pdt.setSTARTDATEFROM(cuspdtForm.getSTARTDATEFROM());
		info_pdt.setSTARTDATETO(cuspdtForm.getSTARTDATETO());
		info_pdt.setSUPAMOUNT(cuspdtForm.getSUPAMOUNT());
		info_pdt.setUNIT(cuspdtForm.getUNIT());

		return info_pdt;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public ICUSProductManager getCusproductManager() {
		return cusproductManager;
	}

	public void setCusproductManager(ICUSProductManager cusproductManager) {
		this.cusproductManager = cusproductManager;
	}
}
