/*
 * Serves the source-record pages. execute first makes sure the session holds a logged-in operator.
 * It then dispatches on the form's action command to one of three kinds of work: show the frame
 * set, the tree or a child list; prepare the add and edit pages with two dictionary lists; or add,
 * update, delete one, or delete several records through sourceManager. The view gets its data as
 * request attributes, or through the form bean when editing, and each branch picks a named
 * forward. Any exception inside execute ends at the error forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.system.ISourceManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Source;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;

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

/**
 * execute calls sourceManager and ddManager, so both must be injected through the setters before a
 * request arrives. A missing one raises a NullPointerException, which the catch block turns into
 * the error forward.
 */
public class SourceAction extends Action {


  private ISYSLogManager logManager;          //系统日志管理层对象

  private ISourceManager sourceManager;        //资源管理管理层对象

  private IDDManager ddManager;            //数字字典管理层对象

  /**
   * 说明：这是Struts的标准方法，作为Web层的控制器，
   *       负责接收请求，委派给相应的业务方法处理，在转向对应的视图对象
   * @param mapping ActionMapping Struts Web层描述信息
   * @param form ActionForm Web层表单对象
   * @param request HttpServletRequest HTTP请求对象
   * @param response HttpServletResponse
   * @return ActionForward Web层的对应视图信息
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    // The try also covers the login check, so any exception ends in the catch below, for example a
    // null action command failing at equals.
    try {
      //初始化相关变量－表单对象，跳转字符串
      SourceActionForm deptForm = (SourceActionForm)form;
      // Each branch sets this. A command that matches no branch leaves it empty, and that empty
      // name is what findForward is given.
      String goWhere = "";
      //判断用户是否登录，如果没有登录，则跳转到登录页面
      User_SYSUser loginuser = (User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
      //如果用户不存在，重新登录
      if (loginuser == null) {
        // getSession(true) creates a session when none exists, so a first-time visitor has no
        // operator and is sent here before any manager is called.
        return mapping.findForward("reMLogin");
      }
      //取操作命令，根据命令，调用资源管理层的对象完成相应的功能处理
      String doSomething = deptForm.getAction();
      // Commands are matched case-sensitively, so "List" would fall through every branch.
      if (doSomething.equals("frameSet")) {
        goWhere = "sourceFrameSet";
      }
      else if (doSomething.equals("tree")) {
        goWhere = "sourceTree";

        //读取管理层中资源树,set到request中
        String tree = sourceManager.getJsForTree();
        // The manager returns the whole tree as a single string, which the view reads under the
        // name tree.
        request.setAttribute("tree", tree);
      }
      else if (doSomething.equals("list")) {
        goWhere = "sourceList";

        //读取指定资源下的子资源列表，set到request中
        List sourceList = sourceManager.getAll(deptForm.getPARENTID());
        // The parent id comes from the form. Because it is a long, it is 0 on a new form when the
        // request omits it.
        request.setAttribute("sourceList", sourceList);
      }
      else if (doSomething.equals("toAdd")) {
        goWhere = "sourceAdd";

        //读取数字字典，显示方式列表，set到request中
        ArrayList showModeList = new ArrayList();
        // getDDList fills the list it is given, and that same list object is then stored, so the
        // page sees whatever the manager added.
        ddManager.getDDList("COMMON_SHOWMODE", showModeList);
        request.setAttribute("showModeList", showModeList);

        //读取数字字典，资源显示位置列表，set到request中
        ArrayList showPosList = new ArrayList();
        ddManager.getDDList("SOURCE_SHOWPOS", showPosList);
        request.setAttribute("showPosList", showPosList);
      }
      //如果命令为add，则进行资源的增加操作，并转向列表显示
      else if (doSomething.equals("add")) {
        // The write commands put nothing in the request, and all four share the sourceToList
        // forward.
        goWhere = "sourceToList";

        //将表单信息赋值给实体信息
        SYS_Source dept = formToDao(deptForm);
        // formToDao copies LISTID as well, so whatever id the form carries goes to add unchanged.
        sourceManager.add(dept);
      }
      else if (doSomething.equals("toEdit")) {
        goWhere = "sourceEdit";

        //得到实体变量对象
        SYS_Source dept = sourceManager.getBase(deptForm.
            getLISTID());
        // The loaded values are written into the same form bean Struts hands to the view, so the
        // edit page shows the stored record without any request attribute.
        daoToForm(dept, deptForm);

        //读取数字字典，显示方式列表，set到request中
        ArrayList showModeList = new ArrayList();
        ddManager.getDDList("COMMON_SHOWMODE", showModeList);
        request.setAttribute("showModeList", showModeList);

        //读取数字字典，资源显示位置列表，set到request中
        ArrayList showPosList = new ArrayList();
        ddManager.getDDList("SOURCE_SHOWPOS", showPosList);
        request.setAttribute("showPosList", showPosList);
      }
      //如果命令为update，则进行资源的编辑操作，并转向列表显示
      else if (doSomething.equals("update")) {
        goWhere = "sourceToList";

        SYS_Source dept = formToDao(deptForm);
        sourceManager.update(dept);
      }
      //如果命令为delete，则进行资源的删除操作，并转向列表显示
      else if (doSomething.equals("delete")) {
        goWhere = "sourceToList";

        // Only LISTID is read from the form here; the other fields are ignored.
        sourceManager.delete(deptForm.getLISTID());
      }
      //如果命令为deleteSelected，则删除选中的资源，并转向列表显示
      else if (doSomething.equals("deleteSelected")) {
        goWhere = "sourceToList";

        // The String array is passed on exactly as submitted. If the request carries no ids, it
        // stays null and reaches the manager as null.
        sourceManager.deleteSelectedSourceList(deptForm.
                                            getListIdArray());
      }
      return mapping.findForward(goWhere);
    }
    catch (Exception e) {
      String errorInfo = e.getMessage();
      ActionErrors errors = new ActionErrors();
      // The exception message becomes the message key of the ActionError, stored under errorInfo.
      // saveErrors then puts the errors into the request for the error view.
      errors.add("errorInfo", new ActionError(errorInfo));
      saveErrors(request, errors);
      return mapping.findForward("error");
    }
  }

  public IDDManager getDdManager() {
    return ddManager;
  }

  public ISYSLogManager getLogManager() {
    return logManager;
  }

  public ISourceManager getSourceManager() {
    return sourceManager;
  }

  public void setDdManager(IDDManager ddManager) {
    this.ddManager = ddManager;
  }

  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }

  public void setSourceManager(ISourceManager sourceManager) {
    this.sourceManager = sourceManager;
  }

  /**
   * formToDao(SourceActionForm deptForm)
   * 辅助函数
   * 从表单对象中提取数据，转成实体对象
   * @param deptForm SourceActionForm
   * @return SYS_Source
   * @throws Exception
   */
  public SYS_Source formToDao(SourceActionForm deptForm) throws Exception {
    // A new entity is built on each call and filled with twelve form fields. ENABLED, operate,
    // listIdArray and action are not copied.
    SYS_Source dept = new SYS_Source();

    //资源编号
    dept.setLISTID(deptForm.getLISTID());

    dept.setLISTCODE(deptForm.getLISTCODE());
    dept.setLISTNAME(deptForm.getLISTNAME());
    dept.setLISTDESC(deptForm.getLISTDESC());
    dept.setPARENTID(deptForm.getPARENTID());
    dept.setURL(deptForm.getURL());
    dept.setURLTYPE(deptForm.getURLTYPE());
    dept.setSHOWMODE(deptForm.getSHOWMODE());
    dept.setSHOWPOS(deptForm.getSHOWPOS());
    dept.setSTATUSID(deptForm.getSTATUSID());
    dept.setORDERBY(deptForm.getORDERBY());
    dept.setREMARK(deptForm.getREMARK());

    return dept;
  }

  /**
   * daoToForm(SYS_Source dept, SourceActionForm deptForm)
   * 辅助函数
   * 从实体中读取数据，赋值给表单对象
   * @param dept SYS_Source
   * @param deptForm SourceActionForm
   * @throws Exception
   */
  public void daoToForm(SYS_Source dept, SourceActionForm deptForm) throws
      Exception {

    //资源编号
    deptForm.setLISTID(dept.getLISTID());

    // Copies the same twelve fields back, overwriting what the form held for them.
    deptForm.setLISTCODE(dept.getLISTCODE());
    deptForm.setLISTNAME(dept.getLISTNAME());
    deptForm.setLISTDESC(dept.getLISTDESC());
    deptForm.setPARENTID(dept.getPARENTID());
    deptForm.setURL(dept.getURL());
    deptForm.setURLTYPE(dept.getURLTYPE());
    deptForm.setSHOWMODE(dept.getSHOWMODE());
    deptForm.setSHOWPOS(dept.getSHOWPOS());
    deptForm.setORDERBY(dept.getORDERBY());
    deptForm.setSTATUSID(dept.getSTATUSID());
    deptForm.setREMARK(dept.getREMARK());

  }

}
