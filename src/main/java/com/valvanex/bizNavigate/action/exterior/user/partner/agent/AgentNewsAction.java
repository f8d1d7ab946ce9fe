/*
 * Lets a logged-in agent partner list, create, edit and delete its own announcements, with the
 * request parameter "action" picking the branch and the forward. Every request reads the partner
 * from session attribute "LoginPartner" and forces the form's PARTNERID to that partner. It hands
 * storage to the injected IPartnerAgentNewsManager, while ddManager supplies code lists for the
 * edit pages and logManager records each write. Updates and deletes first load the stored record
 * and stop without writing if its PARTNERID differs from the session's. Any exception's message
 * becomes a Struts error key on the "error" forward.
 */
package com.valvanex.bizNavigate.action.exterior.user.partner.agent;

import com.valvanex.bizNavigate.action.interior.user.partner.agent.PartnerAgentNewsActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.agent.IPartnerAgentNewsManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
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
 * <p>
 * Title:公告维护
 * </p>
 * <p>
 * Description:用于对公告信息的相关维护的Action
 * </p>
 */

public class AgentNewsAction extends Action {
  /**
   * Injected through its setter; every read and write of announcements in execute goes through it.
   */
  private IPartnerAgentNewsManager partnerAgentNewsManager;
  /**
   * Supplies the AGENT_NEWSFLAG and AGENT_STATUS code lists shown on the new and edit pages.
   */
  private IDDManager ddManager;
  /**
   * Receives one operation record after each completed insert, update or delete.
   */
  private ISYSLogManager logManager;
  
  
  
  public ISYSLogManager getLogManager() {
    return logManager;
  }



  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }



  public IPartnerAgentNewsManager getPartnerAgentNewsManager() {
    return partnerAgentNewsManager;
  }

  public void setPartnerAgentNewsManager(
      IPartnerAgentNewsManager partnerAgentNewsManager) {
    this.partnerAgentNewsManager = partnerAgentNewsManager;
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    // 获取登陆信息
    Partner_PartUser user = (Partner_PartUser)request.getSession(true).getAttribute("LoginPartner");
    // Without a logged-in partner nothing else runs and the request goes to the "loginoff"
    // forward.
    if(user == null)
      return mapping.findForward("loginoff");
    long userID = user.getID();
    int userType = user.getUSERTYPEID();
    long PARTNERID = user.getPARTNERID();

    /*
     * action表示动作类型,取值范围为: --insert(增加) --update(修改) --delete(删除) --insertready(新增前的准备)
     * --updateready (修改前的准备) --returnlist(放弃操作，返回列表)
     */
    String strForward = "";
    String action = com.valvanex.bizNavigate.util.Util.filter(request.getParameter("action"));
    PartnerAgentNewsActionForm agentNewsForm = null;
    try {
      agentNewsForm = (PartnerAgentNewsActionForm) form;

      // 放弃当前操作则将所有属性置为默认属性
      if (action.equalsIgnoreCase("returnlist")) {
        // returnlist clears the form and then continues exactly as if action were "list".
        agentNewsForm.initValue();
        action = "list";
      }
      
      // 公告信息与代理商直接相关，所以新增的公告与代理商直接关联
      agentNewsForm.setPARTNERID(PARTNERID);
      // ------------------增加--------------------------
      if (action.equalsIgnoreCase("insert")) {
        strForward = "returnlist";
        // The creator is always the session user, and formToDao also carries the session's
        // PARTNERID set just above, whatever the request posted.
        agentNewsForm.setCREATORID(userID);
        partnerAgentNewsManager.add(formToDao(agentNewsForm));
        // Only the description text differs among the insert, update and delete log calls; the
        // other arguments after the timestamp are the same fixed values.
        logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1112,"AGENT增加",1,"");
        // Clearing the form after a write makes it start empty on its next use.
        agentNewsForm.initValue();
      }
      // -----------------修改----------------------------------
      else if (action.equalsIgnoreCase("update")) {
        strForward = "returnlist";
        // 只修改本代理商的公告
        if (partnerAgentNewsManager.getBase(formToDao(agentNewsForm)).getPARTNERID() != PARTNERID)
          return mapping.findForward(strForward);
        // Reached only when the stored record's PARTNERID equals the session's; otherwise the
        // request returns to the list with nothing written and nothing logged.
        partnerAgentNewsManager.update(formToDao(agentNewsForm));
        logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1112,"AGENT修改",1,"");
        agentNewsForm.initValue();
      }
      // ---------------删除-------------------------------------
      else if (action.equalsIgnoreCase("delete")) {
        strForward = "returnlist";
        // id holds news ids separated by ";", so "12;15" gives {"12","15"}; a non-numeric part
        // makes Long.parseLong throw, and that message becomes the error key.
        String id = request.getParameter("id");
        String[] deleteArray = id.split(";");
        // 只删除本代理商的公告
        for (int i = 0; i < deleteArray.length; i++) {
          // Every id is checked before any is deleted, so if one belongs to another partner the
          // whole batch is dropped, not just that id.
          agentNewsForm.setNEWSID(Long.parseLong(deleteArray[i]));
          if (partnerAgentNewsManager.getBase(formToDao(agentNewsForm)).getPARTNERID() != PARTNERID)
            return mapping.findForward(strForward);
        }
        // The manager receives the same string ids that passed the ownership check.
        partnerAgentNewsManager.delete(deleteArray);
        logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1112,"AGENT删除",1,"");
      }
      // -------------------进行插入或修改的准备工作---------------
      else if (action.equalsIgnoreCase("insertready")
               || action.equalsIgnoreCase("updateready")) {
        // Each entry of the returned map becomes a request attribute under its own key, for the
        // page's dropdowns.
        Map map = ddManager.getMultiDDList(new String[] { "AGENT_NEWSFLAG",
            "AGENT_STATUS" });
        Iterator iter = map.keySet().iterator();
        while (iter.hasNext()) {
          String key = (String) iter.next();
          request.setAttribute(key, map.get(key));
        }
        if (action.equalsIgnoreCase("insertready")) {
          strForward = "new";
        } else if (action.equalsIgnoreCase("updateready")) {
          strForward = "update";
          Partner_AgentNews agentNews = new Partner_AgentNews();
          long NEWSID = 0;
          // The edit page loads the record named by the "ID" parameter and copies it onto the
          // form; ownership is checked only when the update is submitted.
          NEWSID = Long.parseLong(request.getParameter("ID"));
          agentNews.setNEWSID(NEWSID);
          agentNews = partnerAgentNewsManager.getBase(agentNews);
          daoToForm(agentNews, agentNewsForm);
        }
      }
      // ------------------查询--------------------------
      else if (action.equalsIgnoreCase("list")
               ||action.equalsIgnoreCase("listEX")) {
        if(action.equalsIgnoreCase("list")){
          strForward = "list";
  
          // list fetches the full result once and keeps it in session "NewsList"; requests that
          // carry pager.offset reuse that stored list, so paging runs over the same snapshot.
          String pageOffset = request.getParameter("pager.offset");
          List list;
          if(pageOffset==null){
            list = partnerAgentNewsManager.getAll(formToDao(agentNewsForm));
          }else{
            list = (List)request.getSession().getAttribute("NewsList");
          }
          int totalCount = list.size();
          request.setAttribute("toalCount",String.valueOf(totalCount));
          request.getSession().setAttribute("NewsList",list);
          request.setAttribute("NewsList",list);
          return mapping.findForward(strForward);
        } else if(action.equalsIgnoreCase("listEX")) {
          strForward = "listEX";
          int totalCount = 0;
          // listEX asks the manager for one page of MAX_PAGE_ITEMS items at a time, starting at
          // pager.offset, which is 0 on the first request.
          int nPageSize = Constant.MAX_PAGE_ITEMS;
          int nPageOffset = 0;
          String pageOffset = request.getParameter("pager.offset");
          List list;
          if(pageOffset==null){
            list = partnerAgentNewsManager.getAll(formToDao(agentNewsForm), nPageSize, nPageOffset);
            // The total is counted only on the first request and kept in the session, so later
            // pages reuse it even if the rows change in between.
            totalCount = partnerAgentNewsManager.getAllCount(formToDao(agentNewsForm));
            request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
          }else{
            nPageOffset = Integer.parseInt(pageOffset);
            list = partnerAgentNewsManager.getAll(formToDao(agentNewsForm), nPageSize, nPageOffset);
          }
          request.setAttribute("NewsList",list);
        }
      }
    } catch (Exception ex) {
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      this.saveErrors(request, errors);
      return mapping.findForward("error");
    }
    return mapping.findForward(strForward);
  }

  /**
   * Copies a stored record onto the form, including the display names (creator, flag, status,
   * partner) that formToDao does not send back.
   */
  public void daoToForm(Partner_AgentNews agentNews,
                        PartnerAgentNewsActionForm agentNewsForm) {
    // 设置公告基本信息
    agentNewsForm.setNEWSID(agentNews.getNEWSID());
    agentNewsForm.setTITLE(agentNews.getTITLE());
    agentNewsForm.setSUBTITLE(agentNews.getSUBTITLE());
    agentNewsForm.setAUTHOR(agentNews.getAUTHOR());
    agentNewsForm.setCONTENT(agentNews.getCONTENT());
    agentNewsForm.setCREATORID(agentNews.getCREATORID());
    agentNewsForm.setNEWSFLAG(agentNews.getNEWSFLAG());
    agentNewsForm.setSTATUSID(agentNews.getSTATUSID());
    agentNewsForm.setREMARK(agentNews.getREMARK());
    agentNewsForm.setPARTNERID(agentNews.getPARTNERID());
    agentNewsForm.setSOURCE(agentNews.getSOURCE());
    agentNewsForm.setCREATORNAME(agentNews.getCREATORNAME());
    agentNewsForm.setNEWSFLAGNAME(agentNews.getNEWSFLAGNAME());
    agentNewsForm.setSTATUSNAME(agentNews.getSTATUSNAME());
    agentNewsForm.setPARTNAME(agentNews.getPARTNAME());
    agentNewsForm.setPARTENGNAME(agentNews.getPARTENGNAME());
  }
  
  /**
   * Builds a new record from the form's editable fields only; the display names are left unset.
   */
  public Partner_AgentNews formToDao(PartnerAgentNewsActionForm agentNewsForm){
    // 设置公告基本信息
    Partner_AgentNews agentNews = new Partner_AgentNews();
    agentNews.setNEWSID(agentNewsForm.getNEWSID());
    agentNews.setTITLE(agentNewsForm.getTITLE());
    agentNews.setSUBTITLE(agentNewsForm.getSUBTITLE());
    agentNews.setAUTHOR(agentNewsForm.getAUTHOR());
    agentNews.setCONTENT(agentNewsForm.getCONTENT());
    agentNews.setCREATORID(agentNewsForm.getCREATORID());
    agentNews.setNEWSFLAG(agentNewsForm.getNEWSFLAG());
    agentNews.setSTATUSID(agentNewsForm.getSTATUSID());
    agentNews.setREMARK(agentNewsForm.getREMARK());
    agentNews.setPARTNERID(agentNewsForm.getPARTNERID());
    agentNews.setSOURCE(agentNewsForm.getSOURCE());
    
    return agentNews;
  }

  public IDDManager getDdManager() {
    return ddManager;
  }

  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

}
