/*
 * Handles a logged-in operator's customer application requests: execute reads the action
 * parameter, requires a session operator and stamps that operator's id onto the form. It then
 * either writes application records through the manager or loads a list for display. Write
 * branches build one record per selected code with formToDaoList, or a single record with
 * formToDao, and reset the form with initValue afterwards. The list branches either cache a full
 * result in the session for later pages or ask the manager for one page per request. An exception
 * ends on the error forward, with its message used as the error key.
 */
package com.valvanex.bizNavigate.action.interior.event.preproc;

import com.valvanex.bizNavigate.business.event.preproc.IEventCusApplyManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_CusApply;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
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
 * Execute needs the managers set through the setters first; a missing one raises a
 * NullPointerException in the branches that use it, and the catch block turns that into the error
 * forward.
 */
public class EventCusApplyAction extends Action {

  private IEventCusApplyManager eventCusApplyManager; // 客户申请业务接口
  private ISYSLogManager logManager;
  private IDDManager ddManager;

  /**
   * Constructor of the object.
   */
  public EventCusApplyAction() {
    super();
  }

  /**
   * 根据请求参数 action 分派处理客户申请的各项操作。
   * 
   * @param request
   *          the request send by the client to the server
   * @param response
   *          the response send by the server to the client
   */
  public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
      HttpServletRequest request, HttpServletResponse response) {
    String strForward = ""; // 前向名称

    // Every branch below compares this filtered value with equalsIgnoreCase, so "Apply" and
    // "apply" take the same path.
    String action = Util.filter(request.getParameter("action"));

    try {
      // 是否登录
      User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
      // The login check runs before any branch, so no write or query happens without an operator;
      // the cast expects the LoginOperator attribute to hold a User_SYSUser.
      if (user == null) {
        return (actionMapping.findForward("reMLogin"));
      }
      long userID = user.getUSERID();
      user.getUSERTYPE();

      // The form's USERID is overwritten with the session operator's id on each request, so the
      // records built below name the logged-in operator rather than a submitted value.
      EventCusApplyActionForm eventCusApplyForm = (EventCusApplyActionForm) actionForm;
      // 申请人
      eventCusApplyForm.setUSERID(userID);

      // 申请
      if (action.equalsIgnoreCase("apply")) {
        // This if/else pair is separate from the tests below, so after apply the later tests still
        // run, but none of them matches apply.
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.addList(this.formToDaoList(eventCusApplyForm));

        eventCusApplyForm.initValue();
      } else if (action.equalsIgnoreCase("applyready")) {
        // Returns at once, so applyready only shows the entry page and skips every later test.
        strForward = "applyready";
        return actionMapping.findForward(strForward);
      }

      // 支持重申
      if (action.equalsIgnoreCase("restart")) {
        // Restart writes a single record whose WAREID comes from the form's WAREID field, not from
        // the selected codes; stop below works the same way.
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.add(this.formToDao(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 申请暂停
      if (action.equalsIgnoreCase("pause")) {
        // Pause, recover, logout and updatenumber have the same body as apply: one record per
        // selected code, then a form reset.
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.addList(this.formToDaoList(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 申请恢复
      if (action.equalsIgnoreCase("recover")) {
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.addList(this.formToDaoList(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 申请永久停用
      if (action.equalsIgnoreCase("logout")) {
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.addList(this.formToDaoList(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 终止
      if (action.equalsIgnoreCase("stop")) {
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.add(this.formToDao(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 变更调用次数
      if (action.equalsIgnoreCase("updatenumber")) {
        // This if starts the chain that goes on to query, returnlist and listEX, so those branches
        // are tested only when the action is not updatenumber.
        strForward = "applyready";
        // 从表单中取数据存入数据库对象中
        eventCusApplyManager.addList(this.formToDaoList(eventCusApplyForm));

        eventCusApplyForm.initValue();
      }

      // 输入查询条件
      else if (action.equalsIgnoreCase("query")) {
        strForward = "query";

        // OPTYPE公共编码
        List ddList = ddManager.getDDList("EVENTCUSAPPLY_OPTYPE");
        // Each dictionary row becomes a LabelValueBean, with LISTCONTENT as the label and
        // LISTVALUE as the value; AUDITList below is built the same way.
        ArrayList OPTYPEList = new ArrayList();
        for (int i = 0; i < ddList.size(); i++) {
          SYS_DD dd = (SYS_DD) ddList.get(i);
          OPTYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
        }
        request.setAttribute("OPTYPEList", OPTYPEList);

        // AUDITFLAG公共编码
        ddList = ddManager.getDDList("COMMON_AUDITFLAG");
        ArrayList AUDITList = new ArrayList();
        for (int i = 0; i < ddList.size(); i++) {
          SYS_DD dd = (SYS_DD) ddList.get(i);
          AUDITList.add(new LabelValueBean(dd.getLISTCONTENT(), dd.getLISTVALUE()));
        }
        request.setAttribute("AUDITList", AUDITList);

        // 分页相关信息
        String pageOffset = request.getParameter("pager.offset"); // 页码
        List list;
        // Without pager.offset the full matching list is loaded and cached in the session. A
        // request that carries pager.offset reuses that cached list instead of querying again.
        if (pageOffset == null) {
          list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm));
        } else {
          // If the session holds no cached list, list is null, list.size() throws, and the request
          // ends on the error forward.
          list = (List) request.getSession().getAttribute("eventCusApplyList");
        }
        int totalCount = list.size();
        // The count goes into the request under the key toalCount, spelled as shown; listEX puts
        // the same key into the session instead.
        request.setAttribute("toalCount", String.valueOf(totalCount));
        request.getSession().setAttribute("eventCusApplyList", list);

        // 把网格数据置入请求
        request.setAttribute("eventCusApplyList", list);
      }

      // 返回查询
      else if (action.equalsIgnoreCase("returnlist")) {
        // The form is reset before the query is built, so the query carries zeroed ids, blank
        // strings, USERID 0 and the AUDITFLAG 1 that formToDao sets; CUSID and CODEs remain
        // because initValue leaves them alone.
        strForward = "list";

        // 重置表单
        eventCusApplyForm.initValue();

        // 分页相关信息
        String pageOffset = request.getParameter("pager.offset"); // 页码
        List list;
        if (pageOffset == null) {
          list = eventCusApplyManager.getAll(formToDao(eventCusApplyForm));
        } else {
          list = (List) request.getSession().getAttribute("eventCusApplyList");
        }
        int totalCount = list.size();
        request.setAttribute("toalCount", String.valueOf(totalCount));
        request.getSession().setAttribute("eventCusApplyList", list);

        // 把网格数据置入请求
        request.setAttribute("eventCusApplyList", list);
      } else if (action.equalsIgnoreCase("listEX")) { // 在页面上选择查询

        // Instead of caching a full list, this branch passes Constant.MAX_PAGE_ITEMS and an offset
        // to the manager on every request.
        strForward = "listEX";
        int totalCount = 0; // 分页查询记录总数
        int nPageSize = Constant.MAX_PAGE_ITEMS; // 每页显示记录数
        String pageOffset = request.getParameter("pager.offset"); // 页码
        List list;

        // The first request uses offset 0 and counts the total once into the session. Later pages
        // leave that stored total unchanged, so it stays from the first query even if the criteria
        // change.
        if (pageOffset == null) {
          list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm), nPageSize, 0);
          totalCount = eventCusApplyManager.getAllCount(formToQueryDao(eventCusApplyForm));
          request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        } else { // 点击下一页
          // A non-numeric pager.offset makes parseInt throw, which ends on the error forward; a
          // numeric value goes to the manager unchanged.
          int nPageOffset = Integer.parseInt(pageOffset);
          list = eventCusApplyManager.getAll(formToQueryDao(eventCusApplyForm), nPageSize, nPageOffset);
        }

        request.setAttribute("eventCusApplyList", list);
      }
    } catch (Exception ex) {
      getServlet().log("EventCusApplyAction failed for action " + action, ex);
      // The exception message is used as the Struts message key, so the error page shows whatever
      // resource that key resolves to.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      saveErrors(request, errors);

      return (actionMapping.findForward("error"));
    }

    return (actionMapping.findForward(strForward));
  }

  /**
   * 处理从表单EventCusApplyActionForm带来的信息，重新组装为Dao对象
   * 
   * 
   * @param eventCusApplyForm
   * @return
   */
  public Event_CusApply formToDao(EventCusApplyActionForm eventCusApplyForm) {
    Event_CusApply event_CusApply = new Event_CusApply();

    event_CusApply.setID(eventCusApplyForm.getID());
    event_CusApply.setOPERATID(eventCusApplyForm.getOPERATID());
    event_CusApply.setCUSID(eventCusApplyForm.getCUSID());
    event_CusApply.setCUSUSERID(eventCusApplyForm.getCUSUSERID());
    event_CusApply.setWAREID(eventCusApplyForm.getWAREID());
    event_CusApply.setMAXNUMBER(eventCusApplyForm.getMAXNUMBER());
    event_CusApply.setOPTYPEID(eventCusApplyForm.getOPTYPEID());
    event_CusApply.setUSERID(eventCusApplyForm.getUSERID());
    // Every record written through formToDao or formToDaoList gets AUDITFLAG 1, whatever the form
    // holds; REGDATE and MODIFYDATE are not copied.
    event_CusApply.setAUDITFLAG(1);
    event_CusApply.setSTATUS(eventCusApplyForm.getSTATUS());
    event_CusApply.setRESULTOP(eventCusApplyForm.getRESULTOP());
    event_CusApply.setREMARK(eventCusApplyForm.getREMARK());
    return event_CusApply;
  }

  /**
   * Queries need the chosen audit state, so the forced 1 from formToDao is replaced by the form's
   * AUDITFLAG; all other fields match formToDao.
   */
  private Event_CusApply formToQueryDao(EventCusApplyActionForm eventCusApplyForm) {
    Event_CusApply event_CusApply = formToDao(eventCusApplyForm);
    event_CusApply.setAUDITFLAG(eventCusApplyForm.getAUDITFLAG());
    return event_CusApply;
  }

  /**
   * 处理从表单EventCusApplyActionForm带来的信息，重新组装为ArrayList对象
   * 由于参数列表采用多选，这里把每个已选参数列举为Dao对象，放入ArrayList数组
   * 
   * 
   * @param eventCusApplyForm
   * @return
   */
  public ArrayList formToDaoList(EventCusApplyActionForm eventCusApplyForm) throws Exception {
    ArrayList alResult = new ArrayList();
    String[] CODEs = eventCusApplyForm.getCODEs(); // 参数列表
    Event_CusApply event_CusApply;
    String CODE;

    // A null CODEs array yields an empty list, which the calling branch passes to the manager as
    // it is.
    if (CODEs != null) {
      for (int i = 0; i < CODEs.length; i++) {
        CODE = CODEs[i];
        // A null or empty code becomes "0", giving WAREID 0, and a non-numeric code makes
        // Long.parseLong throw up to execute. For example, CODEs {"12", "", "7"} gives three
        // records with WAREID 12, 0 and 7, all other fields copied from the form.
        if (CODE == null || CODE.equals("")) {
          CODE = "0";
        }
        event_CusApply = new Event_CusApply();

        event_CusApply.setID(eventCusApplyForm.getID());
        event_CusApply.setOPERATID(eventCusApplyForm.getOPERATID());
        event_CusApply.setCUSID(eventCusApplyForm.getCUSID());
        event_CusApply.setCUSUSERID(eventCusApplyForm.getCUSUSERID());
        event_CusApply.setWAREID(Long.parseLong(CODE));
        event_CusApply.setMAXNUMBER(eventCusApplyForm.getMAXNUMBER());
        event_CusApply.setOPTYPEID(eventCusApplyForm.getOPTYPEID());
        event_CusApply.setUSERID(eventCusApplyForm.getUSERID());
        event_CusApply.setAUDITFLAG(1);
        event_CusApply.setSTATUS(eventCusApplyForm.getSTATUS());
        event_CusApply.setRESULTOP(eventCusApplyForm.getRESULTOP());
        event_CusApply.setREMARK(eventCusApplyForm.getREMARK());
        alResult.add(event_CusApply);
      }
    }
    return alResult;
  }

  /**
   * 处理从Dao带来的信息，重新组装到表单EventCusApplyActionForm(clear到显示层)
   * 
   * 
   * @param event_CusApply
   * @param eventCusApplyForm
   */
  public void daoToForm(Event_CusApply event_CusApply, EventCusApplyActionForm eventCusApplyForm) {

    eventCusApplyForm.setID(event_CusApply.getID());
    eventCusApplyForm.setOPERATID(event_CusApply.getOPERATID());
    eventCusApplyForm.setCUSID(event_CusApply.getCUSID());
    eventCusApplyForm.setCUSUSERID(event_CusApply.getCUSUSERID());
    eventCusApplyForm.setWAREID(event_CusApply.getWAREID());
    eventCusApplyForm.setMAXNUMBER(event_CusApply.getMAXNUMBER());
    // Both dates are turned into text with Util.formatDate(…, 0), because the form keeps REGDATE
    // and MODIFYDATE as strings.
    eventCusApplyForm.setREGDATE(Util.formatDate(event_CusApply.getREGDATE(), 0));
    eventCusApplyForm.setMODIFYDATE(Util.formatDate(event_CusApply.getMODIFYDATE(), 0));
    eventCusApplyForm.setOPTYPEID(event_CusApply.getOPTYPEID());
    eventCusApplyForm.setUSERID(event_CusApply.getUSERID());
    eventCusApplyForm.setAUDITFLAG(event_CusApply.getAUDITFLAG());
    eventCusApplyForm.setSTATUS(event_CusApply.getSTATUS());
    eventCusApplyForm.setRESULTOP(event_CusApply.getRESULTOP());
    eventCusApplyForm.setREMARK(event_CusApply.getREMARK());
  }

  /**
   * @param EventCusApplyManager
   *          The EventCusApplyManager to set.
   */
  public void seteventCusApplyManager(IEventCusApplyManager EventCusApplyManager) {
    // Bean introspection derives the property name eventCusApplyManager from both this lower-case
    // setter and the getter below, so the two form one read/write property.
    this.eventCusApplyManager = EventCusApplyManager;
  }

  /**
   * @return Returns the EventCusApplyManager.
   */
  public IEventCusApplyManager getEventCusApplyManager() {
    return eventCusApplyManager;
  }

  /**
   * @return Returns the logManager.
   */
  public ISYSLogManager getLogManager() {
    return logManager;
  }

  /**
   * @param logManager
   *          The logManager to set.
   */
  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }

  /**
   * @return Returns the ddManager.
   */
  public IDDManager getDdManager() {
    return ddManager;
  }

  /**
   * @param ddManager
   *          The ddManager to set.
   */
  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

}
