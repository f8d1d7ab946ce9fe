/*
 * Serves the back-office pages for one kind of customer user account: listing (whole or paged),
 * creating, editing, deleting and changing passwords. execute first requires a logged-in operator
 * in the session, then loads four dictionary lists for the page dropdowns, then branches on the
 * "action" request parameter. Data moves from POTCompUserActionForm into POTComp_User and
 * POTComp_UserInfo through the formToDao methods, goes to the injected IPOTCompUserManager, and
 * comes back to the form through daoToForm. Any exception ends on the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.potcomp;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompUserManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_UserInfo;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;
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
 * The managers arrive through the setters below and must be set before execute runs.
 */
public class POTCompUserAction extends Action {

  private IPOTCompUserManager potCompUserManager;
	private ISYSLogManager logManager;
  private IDDManager ddManager;

	public POTCompUserAction() {
	}

	/**
	 * Returns the forward named by strForward. Branches that build a whole page return early,
	 * while insert, update, listEX and updatePasswdtodb fall through to the last line. An action
	 * value matching no branch leaves strForward as "".
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                               HttpServletRequest request, HttpServletResponse response) {
    String strForward = "";
    String action = Util.filter(request.getParameter("action"));
    try {
      // Without a LoginOperator attribute in the session, the request goes to the reMLogin forward
      // before any data is loaded.
      User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
      if (user == null) {
        return actionMapping.findForward("reMLogin");
      }
      user.getUSERID();
      user.getUSERTYPE();
      POTCompUserActionForm compUserForm = (POTCompUserActionForm) actionForm;
      List ddList = null;
      // Each dictionary list becomes LabelValueBeans with LISTCONTENT as label and LISTVALUE as
      // value. They are set before the branch so that every branch's page has its dropdowns.
      ddList = ddManager.getDDList("COMPUSER_USERTYPE");
      ArrayList USERTYPEList = new ArrayList();
      for (int i = 0; i < ddList.size(); i++) {
        SYS_DD dd = (SYS_DD)ddList.get(i);
        USERTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
      }
      request.setAttribute("USERTYPEList", USERTYPEList);
      //状态
      ddList = ddManager.getDDList("COMMON_USERSTATUS");
      ArrayList STATUSList = new ArrayList();
      for (int i = 0; i < ddList.size(); i++) {
        SYS_DD dd = (SYS_DD)ddList.get(i);
        STATUSList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
      }
      request.setAttribute("STATUSList", STATUSList);
      //性别
      ddList = ddManager.getDDList("COMMON_SEX");
      ArrayList SEXList = new ArrayList();
      for (int i = 0; i < ddList.size(); i++) {
        SYS_DD dd = (SYS_DD)ddList.get(i);
        SEXList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
      }
      request.setAttribute("SEXList", SEXList);
      //民族
      ddList = ddManager.getDDList("COMMON_NATION");
      ArrayList NATIONList = new ArrayList();
      for (int i = 0; i < ddList.size(); i++) {
        SYS_DD dd = (SYS_DD)ddList.get(i);
        NATIONList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
      }
      request.setAttribute("NATIONList", NATIONList);
      if (action.equalsIgnoreCase("insert")) {
        strForward = "returnlist";
        // The plain password is replaced by its MD5 string before the DAOs are built, so only the
        // hash reaches the manager, and the form keeps the hash too.
        String passwd = compUserForm.getPASSWD();
        MD5 md5 = new MD5();
        passwd = md5.getMD5ofStr(passwd);
        compUserForm.setPASSWD(passwd);
        potCompUserManager.add(formToDao_CompUser(compUserForm),
                            formToDao_CompUserInfo(compUserForm));
      }
      else if (action.equalsIgnoreCase("insertready")) {
        strForward = "new";
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("updatequery")) {
        strForward = "update";
        // Looks the record up with a POTComp_User built from the submitted form. It then copies
        // the result, personal fields and PASSWD included, into the form for the edit page.
        POTComp_User comp_User = potCompUserManager.getBase(formToDao_CompUser(
            compUserForm));
        daoToForm(comp_User, compUserForm);
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("update")) {
        strForward = "returnlist";
        // Unlike insert, PASSWD goes to the manager as the form holds it, without hashing.
        potCompUserManager.update(formToDao_CompUser(compUserForm),
                               formToDao_CompUserInfo(compUserForm));
      }
      else if (action.equalsIgnoreCase("delete")) {
        strForward = "returnlist";
        // id lists the records to delete separated by semicolons, e.g. "3;7" gives the array
        // {"3","7"}.
        String id = request.getParameter("id");
        String[] deleteArray = id.split(";");
        potCompUserManager.delete(deleteArray);
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("list")) {
        strForward = "list";
        // With no pager.offset the query runs and its result is cached in the session as
        // compUserList. With an offset, the cached list is reused, so paging walks the first
        // query's rows without querying again.
        String pageOffset = request.getParameter("pager.offset");
        List list;
        if (pageOffset == null) {
          list = potCompUserManager.getAll(formToDao_CompUser(compUserForm));
        }
        else {
          list = (List) request.getSession().getAttribute("compUserList");
        }
        int totalCount = list.size();
        // totalCount is the size of the whole list, put in the request under the key toalCount.
        request.setAttribute("toalCount", String.valueOf(totalCount));
        request.getSession().setAttribute("compUserList", list);
        request.setAttribute("compUserList", list);
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("returnlist")) {
        strForward = "list";
        // Clears the form's criteria before querying, so returning from an edit lists with blank
        // values. CUSID is not cleared by initValue and still goes into the query DAO.
        compUserForm.initValue();
        String pageOffset = request.getParameter("pager.offset");
        List list;
        if (pageOffset == null) {
          list = potCompUserManager.getAll(formToDao_CompUser(compUserForm));
        }
        else {
          list = (List) request.getSession().getAttribute("compUserList");
        }
        int totalCount = list.size();
        request.setAttribute("toalCount", String.valueOf(totalCount));
        request.getSession().setAttribute("compUserList", list);
        request.setAttribute("compUserList", list);
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("listEX")) {
        strForward = "listEX";
        int totalCount = 0;
        // In the paged variant the manager gets at most Constant.MAX_PAGE_ITEMS rows from the
        // offset, e.g. an offset of 20 is passed on unchanged as the third argument.
        int nPageSize = Constant.MAX_PAGE_ITEMS;
        String pageOffset = request.getParameter("pager.offset");
        List list;
        if (pageOffset == null) {
          list = potCompUserManager.getAll(formToDao_CompUser(compUserForm),
                                        nPageSize, 0);
          // The count is taken only on the first page and kept in the session, so later pages
          // reuse it.
          totalCount = potCompUserManager.getAllCount(formToDao_CompUser(
              compUserForm));
          request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        }
        else {
          // A non-numeric pager.offset throws NumberFormatException, which the catch turns into
          // the error forward.
          int nPageOffset = Integer.parseInt(pageOffset);
          list = potCompUserManager.getAll(formToDao_CompUser(compUserForm),
                                        nPageSize, nPageOffset);
        }
        request.setAttribute("compUserList", list);
      }
      else if (action.equalsIgnoreCase("updatePassword")) {
        strForward = "updatePassword";
        POTComp_User comp_User = potCompUserManager.getBase(formToDao_CompUser(
            compUserForm));
        daoToForm(comp_User, compUserForm);
        // PASSWD is blanked so the password page does not show the stored value.
        compUserForm.setPASSWD("");
        return actionMapping.findForward(strForward);
      }
      else if (action.equalsIgnoreCase("updatePasswdtodb")) {
        strForward = "returnlist";
        // Uses the same hashing as insert. Only the POTComp_User DAO goes to updatePassword.
        String passwd = compUserForm.getPASSWD();
        MD5 md5 = new MD5();
        passwd = md5.getMD5ofStr(passwd);
        compUserForm.setPASSWD(passwd);
        potCompUserManager.updatePassword(formToDao_CompUser(compUserForm));
      }

    }
    catch (Exception ex) {
      // The exception message is used as the message-resources key of the ActionError shown under
      // errorInfo.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      saveErrors(request, errors);
      return actionMapping.findForward("error");
    }
    return actionMapping.findForward(strForward);
  }

  /**
   * Copies a loaded POTComp_User, which carries both account and personal fields, into the form.
   * BIRTHDAY goes through Util.formatDate with style 0, and COMPID is filled from CUSID.
   */
  public void daoToForm(POTComp_User comp_User,
                        POTCompUserActionForm compUserForm) {
    compUserForm.setID(comp_User.getID());
    compUserForm.setCUSID(comp_User.getCUSID());
    compUserForm.setLOGINNAME(comp_User.getLOGINNAME());
    compUserForm.setPASSWD(comp_User.getPASSWD());
    compUserForm.setSTATUSID(comp_User.getSTATUSID());
    compUserForm.setORDERBY(comp_User.getORDERBY());
    compUserForm.setUSERTYPEID(comp_User.getUSERTYPEID());
    compUserForm.setREMARK(comp_User.getREMARK());
    compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
    compUserForm.setUSERNAME(comp_User.getUSERNAME());
    compUserForm.setSEXID(comp_User.getSEXID());
    compUserForm.setBIRTHDAY(Util.formatDate(comp_User.getBIRTHDAY(), 0));
    compUserForm.setOFFICETEL(comp_User.getOFFICETEL());
    compUserForm.setOFFICEFAX(comp_User.getOFFICEFAX());
    compUserForm.setEMAIL(comp_User.getEMAIL());
    compUserForm.setMOBILE(comp_User.getMOBILE());
    compUserForm.setADDRESS(comp_User.getADDRESS());
    compUserForm.setPOSTCODE(comp_User.getPOSTCODE());
    compUserForm.setIDCARD(comp_User.getIDCARD());
    compUserForm.setNATIONID(comp_User.getNATIONID());
    compUserForm.setNATIVE(comp_User.getNATIVE());
    compUserForm.setPERSONID(comp_User.getPERSONID());
    compUserForm.setCOMPID(comp_User.getCUSID());
    compUserForm.setCOMPUSERID(comp_User.getCOMPUSERID());
    compUserForm.setREMARK_UP(comp_User.getREMARK_UP());
    compUserForm.setNAME(comp_User.getNAME());
  }

  public POTComp_User formToDao_CompUser(POTCompUserActionForm
                                      compUserForm) {
    // Holds only the account fields. Personal fields come from formToDao_CompUserInfo, and insert
    // and update pass both.
    POTComp_User comp_User = new POTComp_User();
    comp_User.setID(compUserForm.getID());
    comp_User.setCUSID(compUserForm.getCUSID());
    comp_User.setLOGINNAME(compUserForm.getLOGINNAME());
    comp_User.setPASSWD(compUserForm.getPASSWD());
    comp_User.setSTATUSID(compUserForm.getSTATUSID());
    comp_User.setORDERBY(compUserForm.getORDERBY());
    comp_User.setUSERTYPEID(compUserForm.getUSERTYPEID());
    comp_User.setREMARK(compUserForm.getREMARK());
    return comp_User;
  }

  public POTComp_UserInfo formToDao_CompUserInfo(POTCompUserActionForm
      compUserForm) {
    POTComp_UserInfo comp_UserInfo = new POTComp_UserInfo();
    // Ties the info record to the account by putting the form's ID into COMPUSERID. BIRTHDAY is
    // parsed back from text with Util.StringToDate.
    comp_UserInfo.setCOMPUSERID(compUserForm.getID());
    comp_UserInfo.setUSERNAME(compUserForm.getUSERNAME());
    comp_UserInfo.setSEXID(compUserForm.getSEXID());
    comp_UserInfo.setBIRTHDAY(Util.StringToDate(compUserForm.getBIRTHDAY()));
    comp_UserInfo.setOFFICETEL(compUserForm.getOFFICETEL());
    comp_UserInfo.setOFFICEFAX(compUserForm.getOFFICEFAX());
    comp_UserInfo.setEMAIL(compUserForm.getEMAIL());
    comp_UserInfo.setMOBILE(compUserForm.getMOBILE());
    comp_UserInfo.setADDRESS(compUserForm.getADDRESS());
    comp_UserInfo.setPOSTCODE(compUserForm.getPOSTCODE());
    comp_UserInfo.setIDCARD(compUserForm.getIDCARD());
    comp_UserInfo.setNATIONID(compUserForm.getNATIONID());
    comp_UserInfo.setNATIVE(compUserForm.getNATIVE());
    return comp_UserInfo;
  }

  /**
   * Builds a user-person link record. COMPID is taken from the form's CUSID rather than its COMPID
   * field, and REMARK comes from REMARK_UP.
   */
  public Comp_UserPerson formToDao_CompUserPerson(POTCompUserActionForm compUserForm) {
    Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
    comp_UserPerson.setPERSONID(compUserForm.getPERSONID());
    comp_UserPerson.setCOMPID(compUserForm.getCUSID());
    comp_UserPerson.setCOMPUSERID(compUserForm.getCOMPUSERID());
    comp_UserPerson.setREMARK(compUserForm.getREMARK_UP());
    return comp_UserPerson;
  }

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

  public IDDManager getDdManager() {
    return ddManager;
  }

  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

  public IPOTCompUserManager getPotCompUserManager() {
    return potCompUserManager;
  }

  public void setPotCompUserManager(IPOTCompUserManager potCompUserManager) {
    this.potCompUserManager = potCompUserManager;
  }

}
