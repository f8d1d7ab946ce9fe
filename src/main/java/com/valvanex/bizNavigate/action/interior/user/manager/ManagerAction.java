/*
 * Handles the manager-user maintenance screens. execute reads the logged-in operator from the
 * session, then dispatches on the filtered "action" request parameter to add, update or delete a
 * user, prepare the add or edit form, list users, or check a login name. Each branch converts
 * between the form bean and User_Manager/User_SYSUser objects through formToDao and daoToForm. It
 * calls the manager, dictionary and log services, stores drop-down lists and results as request or
 * session attributes, and names the Struts forward to take. The two list branches share the
 * "managerList" session attribute, so page-change requests reuse the last query's result instead
 * of querying again.
 */
package com.valvanex.bizNavigate.action.interior.user.manager;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.manager.IManagerMng;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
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

public class ManagerAction extends Action {

    /**
     * Service that adds, loads, updates, deletes, lists and checks manager users; like the other
     * two services it is set only through its setter and is called by execute without a null
     * check.
     */
    private IManagerMng managerMng;
    /**
     * Dictionary service; getDDList supplies the content/value rows for the sex and nation
     * drop-downs.
     */
    private IDDManager ddManager;
    /**
     * Writes one operation-log entry after each insert, update and delete.
     */
    private ISYSLogManager logManager;

    public ManagerAction() {

    }

    /**
     *
     * @param actionMapping ActionMapping
     * @param actionForm ActionForm
     * @param httpServletRequest HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse response) {
    // The operator stored under "LoginOperator" in the session supplies the ID and type written
    // into every operation log, and its department list limits the listing queries.
    try {
            /** 用户已登录验证 */
            User_SYSUser operator = (User_SYSUser)
                                    httpServletRequest.getSession(true).
                                    getAttribute("LoginOperator");
            // With no operator in the session nothing else runs and the request goes to the
            // "reMLogin" forward.
            if (operator == null) {
                return actionMapping.findForward("reMLogin");
            }
            long userID = operator.getUSERID();
            int userType = operator.getUSERTYPE();
            ArrayList alDeptInfo = operator.getAlDeptInfo();

            ManagerActionForm managerActionForm = (ManagerActionForm) actionForm;
            // Branches compare the action name case-insensitively, so "LIST" and "list" take the
            // same path.
            String action = Util.filter(httpServletRequest.getParameter("action"));
            Util.filter(httpServletRequest.getParameter(
                    "flag"));
            // Stays empty when the action matches no branch; each branch replaces it with the
            // forward name it needs.
            String strForward = "";

            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";
                // New accounts get status 1 and the manager user type whatever the form carried,
                // so formToDao copies these values into the User_SYSUser.
                managerActionForm.setSTATUSID(1);
                managerActionForm.setUSERTYPE(Constant.MANAGER_USERTYPE_USERID);
                // The typed password is replaced by its MD5 digest before saving, so only the
                // digest is stored; the update branch relies on this to tell an untouched digest
                // from a newly typed password.
                String oldpasswd = managerActionForm.getPASSWD();
                MD5 md5 = new MD5();
                oldpasswd = md5.getMD5ofStr(oldpasswd);
                managerActionForm.setPASSWD(oldpasswd);
                // After add, the log call records operation type 1 with code 1001; delete uses 3
                // and update 2 with the same code, and each message carries the form's USERNAME.
                managerMng.add(this.formToDao(managerActionForm));
                //写操作日志
                logManager.logSysUserOp(userID, userType,
                                        DateUtil.getCurrentDateString(
                        "yyyy-MM-dd HH:mm:ss"),
                                        1,
                                        1001,
                                        "运营用户增加,USERNAME:" +
                                        managerActionForm.getUSERNAME(),
                                        1,
                                        "");
            } else if (action.equalsIgnoreCase("insertready")) {
                // Prepares the empty add form: sex and nation lists are built as
                // LabelValueBean(content, value) pairs from the dictionary.
                strForward = "new";
                // 获取性别下来框数据字典
                List list = ddManager.getDDList("COMMON_SEX");
                //判断返回的List是否有数据
                ArrayList alSexList = new ArrayList();
                // An empty dictionary result leaves alSexList empty, so the page still receives a
                // list under "sexList".
                if (list.size() > 0) //有数据大小时
                {
                    for (int i = 0; i < list.size(); i++) //循环List
                    {
                        SYS_DD dd = (SYS_DD) list.get(i);
                        alSexList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("sexList",
                                                alSexList);
                // 获取民族下来框数据字典
                list = ddManager.getDDList("COMMON_NATION");
                //判断返回的List是否有数据
                ArrayList alNationList = new ArrayList();
                if (list.size() > 0) //有数据大小时
                {
                    for (int i = 0; i < list.size(); i++) //循环List
                    {
                        SYS_DD dd = (SYS_DD) list.get(i);
                        alNationList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("nationList",
                                                alNationList);
                // An empty department list is still set, so the "deptUserList" attribute exists
                // for a user who has no departments yet.
                ArrayList alDeptList = new ArrayList();
                httpServletRequest.setAttribute("deptUserList", alDeptList);
            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                String id = httpServletRequest.getParameter("id");
                // The "id" parameter holds one or more user IDs separated by semicolons; for
                // example, "12;15" becomes ["12", "15"] for one batch delete. If the parameter is
                // missing, split throws and the request ends on the error forward.
                String[] deleteArray = id.split(";");
                managerMng.delete(deleteArray);
                logManager.logSysUserOp(userID, userType,
                                        DateUtil.getCurrentDateString(
                        "yyyy-MM-dd HH:mm:ss"),
                                        3,
                                        1001,
                                        "运营用户删除,USERNAME:" +
                                        managerActionForm.getUSERNAME() +
                                        ",USERID:" + id,
                                        1,
                                        "");

            } else if (action.equalsIgnoreCase("updatequery")) {
                strForward = "update";
                String strUserID = httpServletRequest.getParameter("userID");
                // A missing or empty userID falls back to "0", so getBase is called with 0 instead
                // of parseLong failing on ""; a non-numeric value still throws and goes to the
                // error forward.
                if (strUserID == null || strUserID.equals("")) {
                    strUserID = "0";
                }
                User_Manager manager = managerMng.getBase(Long.parseLong(
                        strUserID));
                // 部门下拉选择框
                ArrayList alDept = manager.getDeptUserList();
                // Turns the user's department links into LabelValueBean(DEPTNAME, DEPTID as a
                // string) pairs for the department selection.
                ArrayList alDeptList = new ArrayList();
                for (int i = 0; i < alDept.size(); i++) {
                    SYS_DeptUser deptData = (SYS_DeptUser) alDept.get(i);
                    alDeptList.add(new LabelValueBean(deptData.getDEPTNAME(),
                            String.valueOf(deptData.getDEPTID())));
                }
                httpServletRequest.setAttribute("deptUserList", alDeptList);

                SYS_DD dd = new SYS_DD();
                // 获取性别下来框数据字典
                List list = ddManager.getDDList("COMMON_SEX"); //判断返回的List是否有数据
                ArrayList alSexList = new ArrayList();
                if (list.size() > 0) //有数据大小时
                {
                    for (int i = 0; i < list.size(); i++) //循环List
                    {
                        dd = (SYS_DD) list.get(i);
                        alSexList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("sexList",
                                                alSexList);
                // 获取民族下来框数据字典
                list = ddManager.getDDList("COMMON_NATION");
                //判断返回的List是否有数据
                ArrayList alNationList = new ArrayList();
                //有数据大小时
                if (list.size() > 0) {
                    //循环List
                    for (int i = 0; i < list.size(); i++) {
                        dd = (SYS_DD) list.get(i);
                        alNationList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("nationList",
                                                alNationList);
                // daoToForm fills the form from the loaded record, including PASSWD and
                // CONFIRMPASSWD with the stored password digest.
                this.daoToForm(manager, managerActionForm);

                // The stored digest is also kept in the session under "PASSWD".
                String strPassWd = managerActionForm.getPASSWD();
                httpServletRequest.getSession(true).setAttribute("PASSWD",
                        strPassWd);
                // This is the logged-in operator's ID, not the ID of the user being edited.
                httpServletRequest.setAttribute("USERID", String.valueOf(userID));
            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                // The stored password is reloaded by USERID, because the form's PASSWD holds
                // either that unchanged digest, put there by updatequery, or a newly typed
                // password.
                String strOldPasswd = Util.filter(managerMng.getBase(
                        managerActionForm.getUSERID()).getSysUser().getPASSWD());
                String strPasswd = managerActionForm.getPASSWD();
                // 密码改变时才加密
                if(!strPasswd.equals(strOldPasswd)){
                    // Only a value that differs from the stored digest is hashed. For example,
                    // with stored digest D and submitted D the comparison is equal, so D is saved
                    // as is rather than being hashed a second time.
                    MD5 md5 = new MD5();
                    strPasswd = md5.getMD5ofStr(strPasswd);
                    managerActionForm.setPASSWD(strPasswd);
                }
                //update
                managerMng.update(this.formToDao(managerActionForm));
                //写操作日志
                logManager.logSysUserOp(userID, userType,
                                        DateUtil.getCurrentDateString(
                        "yyyy-MM-dd HH:mm:ss"),
                                        2,
                                        1001,
                                        "运营用户修改,USERNAME:" +
                                        managerActionForm.getUSERNAME(),
                                        1,
                                        "");
            } else if (action.equalsIgnoreCase("list")) {
                //从数据库读取信息
                strForward = "list";

                // Collects the area code of each department the operator belongs to; formToDao
                // passes this list on, so getAll is limited to those areas.
                ArrayList alArea = new ArrayList();
                for (int i = 0; i < alDeptInfo.size(); i++) {
                    SYS_DeptInfo deptData = (SYS_DeptInfo) alDeptInfo.get(i);
                    alArea.add(deptData.getAREACODE());
                }
                //把查询条件中的区域信息也非空加上
                managerActionForm.setAlArea(alArea);

                //保持用户信息列表
                List list = null;
                // With no pager.offset the request is a fresh search, so getAll runs with the
                // current form criteria. With an offset it is a page change and reuses the list
                // the previous search saved in the session.
                String offset = httpServletRequest.getParameter("pager.offset");
                if (offset == null) {
                    list = managerMng.getAll(formToDao(managerActionForm));
                } else {
                    list = (List)
                           httpServletRequest.getSession().getAttribute(
                            "managerList");
                }
                // The whole list's size is published as "toalCount" and the list is saved back to
                // the session for later page requests. If the session no longer holds
                // "managerList", list is null and size() throws into the error forward.
                int totalCount = list.size();
                httpServletRequest.setAttribute("toalCount",
                                                String.valueOf(totalCount));
                httpServletRequest.getSession().setAttribute("managerList",
                        list);
                //通过DD表填充用户维护中的性别下拉席框
                SYS_DD dd = new SYS_DD();
                // Only the sex list is built for the listing page; the nation list is not.
                List ddList = ddManager.getDDList("COMMON_SEX");
                //判断返回的List是否有数据
                ArrayList alSexList = new ArrayList();
                if (ddList.size() > 0) //有数据大小时
                {
                    for (int i = 0; i < ddList.size(); i++) //循环List
                    {
                        dd = (SYS_DD) ddList.get(i);
                        alSexList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("sexList",
                                                alSexList);

                // The full, unsliced list is also set as a request attribute.
                httpServletRequest.setAttribute("managerList", list);

            } else if (action.equalsIgnoreCase("returnlist")) {
                //从数据库读取信息
                strForward = "list";
                // This call is the only difference from the "list" branch: initValue clears the
                // text, date and ID search fields typed earlier before the query runs.
                managerActionForm.initValue();
                ArrayList alArea = new ArrayList();
                for (int i = 0; i < alDeptInfo.size(); i++) {
                    SYS_DeptInfo deptData = (SYS_DeptInfo) alDeptInfo.get(i);
                    alArea.add(deptData.getAREACODE());
                }
                //把查询条件中的区域信息也非空加上
                managerActionForm.setAlArea(alArea);

                //保持用户信息列表
                List list = null;
                String offset = httpServletRequest.getParameter("pager.offset");
                if (offset == null) {
                    list = managerMng.getAll(formToDao(managerActionForm));
                } else {
                    list = (List)
                           httpServletRequest.getSession().getAttribute(
                            "managerList");
                }
                int totalCount = list.size();
                httpServletRequest.setAttribute("toalCount",
                                                String.valueOf(totalCount));
                httpServletRequest.getSession().setAttribute("managerList",
                        list);
                //通过DD表填充用户维护中的性别下拉席框
                SYS_DD dd = new SYS_DD();
                List ddList = ddManager.getDDList("COMMON_SEX");
                //判断返回的List是否有数据
                ArrayList alSexList = new ArrayList();
                if (ddList.size() > 0) //有数据大小时
                {
                    for (int i = 0; i < ddList.size(); i++) //循环List
                    {
                        dd = (SYS_DD) ddList.get(i);
                        alSexList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                dd.getLISTVALUE()));
                    }
                }
                httpServletRequest.setAttribute("sexList",
                                                alSexList);
                httpServletRequest.setAttribute("managerList", list);
            }
            else if (action.equalsIgnoreCase("checkLoginName"))
            {
                strForward = "returncheck";
                User_SYSUser sysuser = new User_SYSUser();
                // checkLOGINNAME returns true when the login name is already taken; the matching
                // message is set under "checkLoginName" for the "returncheck" forward.
                boolean isExisted = managerMng.checkLOGINNAME(managerActionForm.getLOGINNAME());
                httpServletRequest.setAttribute("checkLoginName", isExisted ? "登录名已存在！" : "登录名可以使用！");
            }
            // When no branch matched, the empty string is passed here.
            return actionMapping.findForward(strForward);
        } catch (Exception e) {
            // The exception's message becomes the ActionError key, saved under the "errorInfo"
            // property, and the request goes to the "error" forward.
            String customError = e.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(customError));
            this.saveErrors(httpServletRequest, errors);
            return actionMapping.findForward("error");
        }
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public IManagerMng getManagerMng() {
        return this.managerMng;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public void setManagerMng(IManagerMng managerMng) {
        this.managerMng = managerMng;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    private User_Manager formToDao(ManagerActionForm managerActionForm) throws
            Exception {
        // Builds a User_Manager and its nested User_SYSUser from the form. String fields pass
        // through Util.filter and the two dates through Util.StringToDate, which is why the method
        // declares Exception. Status, type and password are copied exactly as the form holds them,
        // so insert and update must set or hash them before calling.
        User_Manager manager = new User_Manager();
        manager.setUSERID(managerActionForm.getUSERID());
        manager.setUSERNAME(Util.filter(managerActionForm.getUSERNAME()));
        manager.setBIRTHDAY(Util.StringToDate(managerActionForm.getBIRTHDAY()));
        manager.setOFFICETEL(Util.filter(managerActionForm.getOFFICETEL()));
        manager.setOFFICEFAX(Util.filter(managerActionForm.getOFFICEFAX()));
        manager.setEMAIL(Util.filter(managerActionForm.getEMAIL()));
        manager.setMOBILE(Util.filter(managerActionForm.getMOBILE()));
        manager.setADDRESS(Util.filter(managerActionForm.getADDRESS()));
        manager.setZIP(Util.filter(managerActionForm.getZIP()));
        manager.setIDCARD(Util.filter(managerActionForm.getIDCARD()));
        manager.setNATIONID(managerActionForm.getNATIONID());
        manager.setNATIVE(Util.filter(managerActionForm.getNATIVE()));
        manager.setREGDATE(Util.StringToDate(managerActionForm.getREGDATE()));
        manager.setSEXID(managerActionForm.getSEXID());
        manager.setREMARK(Util.filter(managerActionForm.getREMARK()));
        manager.setAlArea(managerActionForm.getAlArea());
        manager.setDeptIDs(managerActionForm.getDeptIDs());

        User_SYSUser sysuser = new User_SYSUser();
        // The same USERID goes into both objects, linking the login record to the manager record.
        sysuser.setUSERID(managerActionForm.getUSERID());
        sysuser.setLOGINNAME(Util.filter(managerActionForm.getLOGINNAME()));
        sysuser.setPASSWD(Util.filter(managerActionForm.getPASSWD()));
        sysuser.setORDERBY(managerActionForm.getORDERBY());
        sysuser.setSTATUSID(managerActionForm.getSTATUSID());
        sysuser.setUSERTYPE(managerActionForm.getUSERTYPE());
        manager.setSysUser(sysuser);

        return manager;
    }

    /**
     *请注意这里的作用经常忘记:拿到查询到的信息显示到页面的字段:
     * @param manager User_Manager
     * @param managerActionForm ManagerActionForm
     */
    private void daoToForm(User_Manager manager,
                           ManagerActionForm managerActionForm) {
        managerActionForm.setUSERID(manager.getUSERID());
        managerActionForm.setUSERNAME(
                Util.filter(manager.getUSERNAME()));
        // BIRTHDAY and REGDATE come back as strings from Util.formatDate, so they sit in the same
        // String fields that formToDao later parses.
        managerActionForm.setBIRTHDAY(Util.formatDate(manager.getBIRTHDAY(), 0));
        managerActionForm.setOFFICETEL(
                Util.filter(manager.getOFFICETEL()));
        managerActionForm.setOFFICEFAX(
                Util.filter(manager.getOFFICEFAX()));
        managerActionForm.setEMAIL(Util.filter(manager.getEMAIL()));
        
        managerActionForm.setMOBILE(Util.filter(manager.getMOBILE()));
        managerActionForm.setADDRESS(
                Util.filter(manager.getADDRESS()));
        managerActionForm.setZIP(Util.filter(manager.getZIP()));
        managerActionForm.setIDCARD(Util.filter(manager.getIDCARD()));
        managerActionForm.setNATIONID(manager.getNATIONID());
        managerActionForm.setNATIVE(
                Util.filter(manager.getNATIVE()));
        managerActionForm.setREGDATE(Util.formatDate(manager.getREGDATE(), 0));
        managerActionForm.setSEXID(manager.getSEXID());
        // SEXNAME is filled only here for display; formToDao does not copy it back.
        managerActionForm.setSEXNAME(Util.filter(manager.getSEXNAME()));
        managerActionForm.setREMARK(
                Util.filter(manager.getREMARK()));

        // Without a linked User_SYSUser, the login, password, order, status and type fields keep
        // their earlier form values.
        User_SYSUser sysuser = manager.getSysUser();
        if (sysuser != null) {
            managerActionForm.setLOGINNAME(
                    Util.filter(sysuser.getLOGINNAME()));
            managerActionForm.setPASSWD(
                    Util.filter(sysuser.getPASSWD()));
            // CONFIRMPASSWD gets the same stored digest, so both password fields match when the
            // edit form is shown.
            managerActionForm.setCONFIRMPASSWD(
                    Util.filter(sysuser.getPASSWD()));
            managerActionForm.setORDERBY(sysuser.getORDERBY());
            managerActionForm.setSTATUSID(sysuser.getSTATUSID());
            managerActionForm.setUSERTYPE(sysuser.getUSERTYPE());
        }
    }

    private User_SYSUser formToUserDao(ManagerActionForm managerActionForm) throws
            Exception {
        // Builds only the login record: status 1, the manager user type and an empty remark are
        // fixed regardless of the form, and the password is copied without filtering or hashing.
        User_SYSUser sysuser = new User_SYSUser();
        sysuser.setUSERID(managerActionForm.getUSERID());
        sysuser.setLOGINNAME(managerActionForm.getLOGINNAME());
        sysuser.setPASSWD(managerActionForm.getPASSWD());
        sysuser.setSTATUSID(1);
        sysuser.setUSERTYPE(Constant.MANAGER_USERTYPE_USERID);
        sysuser.setREMARK("");
        return sysuser;
    }

    private SYS_DeptUser formToDeptUserDao(ManagerActionForm
                                           managerActionForm) throws
            Exception {
        // Builds a single department link from the form's ID, DEPTID and USERID fields.
        SYS_DeptUser deptuser = new SYS_DeptUser();
        deptuser.setID(managerActionForm.getID());
        deptuser.setDEPTID(managerActionForm.getDEPTID());
        deptuser.setUSERID(managerActionForm.getUSERID());
        return deptuser;
    }

}
