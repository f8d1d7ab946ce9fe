/*
 * Handles the back-office requests for survey vote records, dispatching on the filtered "action"
 * request parameter once a logged-in operator is found in the session under "LoginOperator".
 * Insert and delete go through the vote-record manager and then write an operation log entry with
 * the current timestamp. listEX puts a vote-type dictionary list and one page of records into
 * request attributes for the view. formToDao turns the form into the Portal_SurveyLog used both as
 * data to insert and as list criteria, and any exception ends at the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyLog;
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

public class SurveyLogAction extends Action {
  
  /**
   * The three managers are set through the setters at the end of the class, and execute uses each
   * without a null check.
   */
  private IPortalSurveyLogManager portalSurveyLogManager = null;
  
  private IDDManager ddManager = null;
  
  private ISYSLogManager logManager = null;

  public ActionForward execute(ActionMapping actionMapping, 
                               ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    
    User_SYSUser user = (User_SYSUser) request.getSession(true)
      .getAttribute("LoginOperator");
    // Without a session login the request goes to the re-login forward before any parameter is
    // read or any manager is touched.
    if (user == null) {
      return actionMapping.findForward("reMLogin");
    }
    long userID = user.getUSERID();
    int userType = user.getUSERTYPE();
    
    String strForward = "";

    String action = Util.filter(request.getParameter("action"));
    try {
      SurveyLogActionForm surveyLogForm = (SurveyLogActionForm) actionForm;
      
      // returnlist clears the form first, so the listEX query that follows is built from blank
      // criteria rather than leftover values.
      if (action.equalsIgnoreCase("returnlist")) {
    	  surveyLogForm.initValue();
        action = "listEX";
      }
      
      if (action.equalsIgnoreCase("insert")) { //增加
    	  
        strForward = "returnlist";
        portalSurveyLogManager.add(formToDao(surveyLogForm));
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "投票记录增加",1,"");
      } else if (action.equalsIgnoreCase("delete")) { //删除

        strForward = "returnlist";
        String id = request.getParameter("id");
        // The id parameter carries several record IDs joined by semicolons, so "4;9;12" becomes
        // three entries; a missing parameter makes split throw, and the catch turns that into the
        // error forward.
        String[] deleteArray = id.split(";");
        portalSurveyLogManager.delete(deleteArray);
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "投票记录删除",1,"");
      } else if(action.equalsIgnoreCase("listEX")){ //分页查询
    	List voteTypeList = new ArrayList();
    	ddManager.getDDList("SURVEYOPTION_VOTETYPE", voteTypeList);
    	request.setAttribute("SURVEYOPTION_VOTETYPE", voteTypeList);
    	strForward = "listEX";
    	List list;
        int totalCount = 0;
        int nPageSize = Constant.MAX_PAGE_ITEMS;
        String pageOffset = request.getParameter("pager.offset");
        // Only the first request of a listing, the one without pager.offset, counts matching rows
        // and stores the total in the session as "toalCount". Later page requests reuse that
        // stored total and fetch from the parsed offset, and a non-numeric offset throws and ends
        // at the error forward.
        if (pageOffset == null) {
            list = portalSurveyLogManager.getAll(formToDao(surveyLogForm), nPageSize, 0);
            totalCount = portalSurveyLogManager.getAllCount(formToDao(surveyLogForm));
            request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        } else {
            int nPageOffset = Integer.parseInt(pageOffset);
            list = portalSurveyLogManager.getAll(formToDao(surveyLogForm), nPageSize, nPageOffset);
        }
        request.setAttribute("SurveyLogList", list);
      } 
    } catch (Exception ex) {
      // The exception message becomes the ActionError resource key, so the error page shows
      // whatever text that key maps to.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      saveErrors(request, errors);
      return actionMapping.findForward("error");
    }
    // An action that matches no branch leaves strForward empty.
    return actionMapping.findForward(strForward);
  }

  /**
   * @功能：daoToForm方法将DAO层VO模型转化成form层VO模型
   */
  public void daoToForm(Portal_SurveyLog surveyLog,
      SurveyLogActionForm surveyLogForm) {
	  // Copies seven stored fields onto the form, VOTETYPECONTENT among them, for display.
	  surveyLogForm.setID(surveyLog.getID());
	  surveyLogForm.setSUBJECTID(surveyLog.getSUBJECTID());
	  surveyLogForm.setOPTIONID(surveyLog.getOPTIONID());
	  surveyLogForm.setOPTIONVALUE(surveyLog.getOPTIONVALUE());
	  surveyLogForm.setCONTENT(surveyLog.getCONTENT());
	  surveyLogForm.setVOTETYPE(surveyLog.getVOTETYPE());
	  surveyLogForm.setVOTETYPECONTENT(surveyLog.getVOTETYPECONTENT());
  }

  /**
   * @功能：formToDao方法将form层VO模型转化成DAO层VO模型
   */
  public Portal_SurveyLog formToDao(SurveyLogActionForm surveyLogForm) {
	  // Builds a new record from six form fields and leaves VOTETYPECONTENT unset; zero or empty
	  // form values reach the manager as they are.
	  Portal_SurveyLog surveyLog = new Portal_SurveyLog();
	  surveyLog.setID(surveyLogForm.getID());
	  surveyLog.setSUBJECTID(surveyLogForm.getSUBJECTID());
	  surveyLog.setOPTIONID(surveyLogForm.getOPTIONID());
	  surveyLog.setOPTIONVALUE(surveyLogForm.getOPTIONVALUE());
	  surveyLog.setVOTETYPE(surveyLogForm.getVOTETYPE());
	  surveyLog.setCONTENT(surveyLogForm.getCONTENT());

    return surveyLog;
  }

  public IDDManager getDdManager() {
    return ddManager;
  }

  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

  public ISYSLogManager getLogManager() {
    return logManager;
  }

  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }
  
  public IPortalSurveyLogManager getPortalSurveyLogManager() {
      return portalSurveyLogManager;
  }

  public void setPortalSurveyLogManager(IPortalSurveyLogManager portalSurveyLogManager) {
      this.portalSurveyLogManager = portalSurveyLogManager;
  }
}
