/*
 * Handles the back-office requests for survey options, dispatching on the filtered "action"
 * request parameter once a logged-in operator is in the session. Insert, update and delete change
 * options through the option manager and write an operation log entry. The ready actions load
 * dictionary lists and, for update, fill the form from the stored option. list and listEX put
 * option lists into request attributes, and view computes each option's share of all clicks for a
 * subject. formToDao builds the Portal_SurveyOption used both as data to save and as query
 * criteria, and every exception ends at the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.survey;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyOptManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveySubManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;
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

public class SurveyOptionAction extends Action {

  /**
   * These four managers are set through the setters at the end of the class, and execute uses them
   * without null checks.
   */
  private IPortalSurveyOptManager portalSurveyOptManager = null;

  private IPortalSurveySubManager portalSurveySubManager = null;

  private IDDManager ddManager = null;

  private ISYSLogManager logManager = null;

  public ActionForward execute(ActionMapping actionMapping,
      ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) {

    User_SYSUser user = (User_SYSUser) request.getSession(true)
        .getAttribute("LoginOperator");
    if (user == null) {
      return actionMapping.findForward("reMLogin");
    }
    long userID = user.getUSERID();
    int userType = user.getUSERTYPE();

    String strForward = "";

    String action = Util.filter(request.getParameter("action"));
    try {
      SurveyOptionActionForm surveyOptForm = (SurveyOptionActionForm) actionForm;

      // initValue keeps SUBJECTID, so the list query that follows, built through formToDao, still
      // carries the current subject ID.
      if (action.equalsIgnoreCase("returnlist")) {
        surveyOptForm.initValue();
        action = "list";
      }
      if (action.equalsIgnoreCase("insert")) {//选项增加
        strForward = "returnlist";
        portalSurveyOptManager.add(formToDao(surveyOptForm));
    	logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查选项增加",1,"");
         
      } else if (action.equalsIgnoreCase("update")) {//选项更新

        strForward = "returnlist";
        portalSurveyOptManager.update(formToDao(surveyOptForm));
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查选项修改",1,"");

      } else if (action.equalsIgnoreCase("delete")) {//选项删除

        strForward = "returnlist";
        String id = request.getParameter("id");
        // Semicolon-joined IDs, so "3;7" deletes two options; a missing id parameter throws inside
        // the try and ends at the error forward.
        String[] deleteArray = id.split(";");
        portalSurveyOptManager.delete(deleteArray);
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 2110, "调查选项删除",1,"");
      } else if (action.equals("view")) {
		// 得到对应调查主题
		strForward = "voteResult";
		// This branch matches case-sensitively, unlike the others, so only the exact text "view"
		// reaches it.
		Portal_SurveyOption surveyOpt = formToDao(surveyOptForm);
		Portal_SurveySubject parent = new Portal_SurveySubject();
		parent.setID(surveyOpt.getSUBJECTID());
		// The ID-only stub is replaced by the subject the manager returns, and that object reaches
		// the page as "subject".
		parent = portalSurveySubManager.getBase(parent);
		request.setAttribute("subject", parent);

		// sum totals the click counts for the form's criteria and is also kept on the form for
		// display; getAll with the same criteria returns the options whose shares are computed
		// next.
		int sum = this.portalSurveyOptManager.getSumClickTimes(surveyOpt);//得到总数
		surveyOptForm.setSUM(sum);
		List optionList = this.portalSurveyOptManager.getAll(surveyOpt);
		// 计算每一选择选项所占的百分比
		if (sum != 0) {
			// The loop is skipped when sum is 0, so no division by zero occurs and PERCENT stays
			// untouched. Integer division truncates: three options with 1 click each out of 3 get
			// 1*100/3 = 33 each, totalling 99 rather than 100.
			for (int i = 0; i < optionList.size(); i++) {
				Portal_SurveyOption option = (Portal_SurveyOption) optionList
						.get(i);
				option.setPERCENT(option.getCLICKTIMES() * 100 / sum);
			}
		}
		request.setAttribute("optionList", optionList);
      } else if (action.equalsIgnoreCase("insertready")
          || action.equalsIgnoreCase("updateready")) {

  		// The edit pages get five dictionary lists, including the selection model that the list
  		// pages do not load, and each map entry becomes a request attribute under its dictionary
  		// key.
  		Map map = ddManager.getMultiDDList(new String[] { 
  				"SurveyOption_TYPEID",//调查问题答案选择技术类型
				"SurveyOption_MODEL",//调查问题答案选择模式
				"SurveyOption_DISPLAYSTYLE",//调查问题显示样式
				"SurveyOption_VOTETYPE",//投票类型
				"SurveyOption_STATUS"//当前状态
    	});
        
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String key = (String) iter.next();
          request.setAttribute(key, map.get(key));
        }
        if (action.equalsIgnoreCase("insertready")) { //增加问题答案
          strForward = "new";

        } else if (action.equalsIgnoreCase("updateready")) { //修改问题答案

          strForward = "update";

          long ID = 0;

          // A missing or non-numeric ID makes parseLong throw, which the catch turns into the
          // error forward.
          ID = Long.parseLong(request.getParameter("ID"));

          Portal_SurveyOption surveyOpt = new Portal_SurveyOption();
          surveyOpt.setID(ID);

          // The stored option replaces the ID-only object and is copied onto the form, so the
          // update page opens with current values.
          surveyOpt = portalSurveyOptManager
              .getBase(surveyOpt);

          daoToForm(surveyOpt, surveyOptForm);

        }
      } else if (action.equalsIgnoreCase("list")
          || action.equalsIgnoreCase("listEX")) {

  		// Same loading as the ready actions, minus SurveyOption_MODEL.
  		Map map = ddManager.getMultiDDList(new String[] { 
 				"SurveyOption_TYPEID",//调查问题答案选择技术类型
				"SurveyOption_DISPLAYSTYLE",//调查问题显示样式
				"SurveyOption_VOTETYPE",//投票类型
				"SurveyOption_STATUS"//当前状态
    	});
 
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String key = (String) iter.next();
          request.setAttribute(key, map.get(key));
        }

        if (action.equalsIgnoreCase("list")) {//针对本调查主题查看本主题下答案列表
          strForward = "list";
          List list;
          String pageOffset = request.getParameter("pager.offset");
          // The first request fetches the whole option list for the form criteria and caches it in
          // the session; paging requests with pager.offset reuse that cached list, so changes made
          // since then appear only after a request without an offset. If the session holds no
          // list, list.size() throws and the catch forwards to error.
          if (pageOffset == null) {
            list = this.portalSurveyOptManager.getAll(formToDao(surveyOptForm));
          } else {
            list = (List) request.getSession().getAttribute("SurveyOptionList");
          }
          int totalCount = list.size();
          // Here the total goes into the request and is taken from the full list size, not from a
          // count query as in listEX.
          request.setAttribute("toalCount",String.valueOf(totalCount));
          request.getSession().setAttribute("SurveyOptionList", list);
          request.setAttribute("SurveyOptionList", list);
          return actionMapping.findForward(strForward);
        } else if(action.equalsIgnoreCase("listEX")) { //查看全部答案
          strForward = "listEX";
          List list;
          int totalCount = 0;
          int nPageSize = Constant.MAX_PAGE_ITEMS;
          String pageOffset = request.getParameter("pager.offset");
          // listEX pages through the manager: only the first request counts rows and keeps the
          // total in the session as "toalCount", and later pages query from the parsed offset and
          // rely on that stored total.
          if (pageOffset == null) {
              list = this.portalSurveyOptManager.getAll(formToDao(surveyOptForm), nPageSize,0);
              totalCount = this.portalSurveyOptManager.getAllCount(formToDao(surveyOptForm));
              request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
          } else {
              int nPageOffset = Integer.parseInt(pageOffset);
              list = this.portalSurveyOptManager.getAll(formToDao(surveyOptForm), nPageSize,nPageOffset);
          }
          request.setAttribute("SurveyOptionList", list);
        }
      
      }
    } catch (Exception ex) {
      // The exception message is used as the resource key of the ActionError shown on the error
      // page.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      saveErrors(request, errors);
      return actionMapping.findForward("error");
    }

    return actionMapping.findForward(strForward);
  }

  /**
   * @功能：daoToForm方法将DAO层VO模型转化成form层VO模型
   */
  public void daoToForm(Portal_SurveyOption surveyOpt,
      SurveyOptionActionForm surveyOptForm) {
	  // Copies seven stored fields onto the form, and PERCENT, SUM, CONTENT and VOTETYPE keep
	  // their form values.
	  surveyOptForm.setID(surveyOpt.getID()); //编号	
	  surveyOptForm.setSUBJECTID(surveyOpt.getSUBJECTID());//调查问题ID
	  surveyOptForm.setOPTIONVALUE(surveyOpt.getOPTIONVALUE());//问题选择内容
	  surveyOptForm.setOPTIONPIC(surveyOpt.getOPTIONPIC());//投票区域图片
	  surveyOptForm.setCLICKTIMES(surveyOpt.getCLICKTIMES());//点击次数
	  surveyOptForm.setORDERBY(surveyOpt.getORDERBY()); //排序
	  surveyOptForm.setREMARK(surveyOpt.getREMARK()); //备注
  }

  /**
   * @功能：formToDao方法将form层VO模型转化成DAO层VO模型
   */
  public Portal_SurveyOption formToDao(SurveyOptionActionForm surveyOptForm) {
	  // The result serves as data for add and update and as criteria for getAll, getAllCount and
	  // getSumClickTimes, so the same form values drive both writes and queries.
	  Portal_SurveyOption surveyOpt = new Portal_SurveyOption();
	  surveyOpt.setID(surveyOptForm.getID()); //编号	
	  surveyOpt.setSUBJECTID(surveyOptForm.getSUBJECTID());//调查问题ID
	  surveyOpt.setOPTIONVALUE(surveyOptForm.getOPTIONVALUE());//问题选择内容
	  surveyOpt.setOPTIONPIC(surveyOptForm.getOPTIONPIC());//投票区域图片
	  surveyOpt.setCLICKTIMES(surveyOptForm.getCLICKTIMES());//点击次数
	  surveyOpt.setORDERBY(surveyOptForm.getORDERBY()); //排序
	  surveyOpt.setREMARK(surveyOptForm.getREMARK()); //备注

    return surveyOpt;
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

  public IPortalSurveyOptManager getPortalSurveyOptManager() {
    return portalSurveyOptManager;
  }

  public void setPortalSurveyOptManager(
      IPortalSurveyOptManager portalSurveyOptManager) {
    this.portalSurveyOptManager = portalSurveyOptManager;
  }

  public IPortalSurveySubManager getPortalSurveySubManager() {
    return portalSurveySubManager;
  }

  public void setPortalSurveySubManager(
		  IPortalSurveySubManager portalSurveySubManager) {
    this.portalSurveySubManager = portalSurveySubManager;
  }
}
