/*
 * Struts action that picks a branch from the "action" request parameter and carries out insert,
 * update, delete and list operations on User1 records through an injected IUser1Manager. formToDao
 * builds the query or save object from the form, and daoToForm copies a loaded record back into
 * it. Each branch picks a forward name for its view. Any exception is turned into an error message
 * keyed by the exception's text and sent to "error". The "list" and "returnlist" branches cache
 * their result in the session under "user1List", so requests that carry a page offset reuse it.
 * setUser1Manager must be called before execute can reach the manager.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer;

import com.valvanex.bizNavigate.business.user.customer.IUser1Manager;
import com.valvanex.bizNavigate.dao.simple.user.customer.User1;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class User1Action extends Action {
    /**
     * 所要使用的业务处理方法
     */
    private IUser1Manager user1Manager;

    /**
     *
     * @param actionMapping ActionMapping 是struts-config.xml文件中形形<action-mapping>的影射对应
     * @param actionForm  是一个java beans对象，使用框架自动填充,并自动验证所填的信息，然后自动save到form中
     * @param request Servlet Api Interface
     * @param response  Servlet Api Interface
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest request, HttpServletResponse response) {
        String strForward = ""; //此变量保存的是要跳转的页面名称
        User1ActionForm user1Form; //此变量保存的是传入的bean对象
        String action = ""; // Action 字符串

        // Branch names are matched without regard to case; a value that matches no branch leaves
        // strForward empty.
        action = Util.filter(request.getParameter("action"));
        try {
            //转换
            user1Form = (User1ActionForm) actionForm;
            long USERID =  user1Form.getUSERID();
            System.out.print(USERID);

            if (action.equalsIgnoreCase("insert")) { //增加数据
                // The forward is set before the manager call; if add throws, the catch returns
                // "error" instead.
                strForward = "returnlist";
                user1Manager.add(formToDao(user1Form));
            } else if (action.equalsIgnoreCase("insertready")) { //准备增加
                strForward = "new";
            } else if (action.equalsIgnoreCase("updatequery")) { //此为查询要修改的记录，准备修改
                strForward = "update";
                // The query object carries only USERID, USERNAME and REMARK from the form. The
                // loaded record is copied back into the same form, so the "update" view shows it.
                User1 user1 = user1Manager.getBase(formToDao(user1Form));
                daoToForm(user1, user1Form);
                return actionMapping.findForward(strForward);

            } else if (action.equalsIgnoreCase("update")) { //执行修改
                strForward = "returnlist";
                user1Manager.update(formToDao(user1Form));
            } else if (action.equalsIgnoreCase("delete")) { //执行删除
                strForward = "returnlist";
                // "id" holds semicolon-separated keys, e.g. "3;7;12", which split into
                // {"3","7","12"}, and all of them are deleted in one call.
                String id = request.getParameter("id");
                String deleteArray[] = id.split(";");
                user1Manager.delete(deleteArray);
            } else if (action.equalsIgnoreCase("list")) { //执行查询
                strForward = "list";
                String pageOffset = request.getParameter("pager.offset");
                List list;
                // 翻页时沿用会话中缓存的查询结果
                if (pageOffset == null) {
                    list = user1Manager.getAll(formToDao(user1Form));
                } else {
                    list = (List) request.getSession().getAttribute("user1List");
                }
                int toalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(toalCount));
                request.getSession().setAttribute("user1List", list);
                request.setAttribute("user1List", list); 
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("returnlist")) { //执行查询
                strForward = "list";
                // Clears the submitted values first, so the list is queried with defaults (USERID
                // 0, empty strings) rather than with the values just entered.
                user1Form.initValue();
                String pageOffset = request.getParameter("pager.offset");
                List list;
                if (pageOffset == null) {
                    list = user1Manager.getAll(formToDao(user1Form));
                } else {
                    list = (List) request.getSession().getAttribute("user1List");
                }
                int toalCount = list.size();
                request.setAttribute("toalCount", String.valueOf(toalCount));
                request.getSession().setAttribute("user1List", list);
                request.setAttribute("user1List", list);
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("listEX")) { //执行分页查询
                strForward = "listEX";
                int toalCount = 0;
                List list;
                // Pages on the server. The first request fetches the first nPageSize rows at
                // offset 0 and the total count, and stores the count in the session. Later
                // requests fetch only the page at pager.offset; a non-numeric offset makes
                // parseInt throw, which leads to "error".
                final int nPageSize = Constant.MAX_PAGE_ITEMS; //每页显示条数
                String pageOffset = request.getParameter("pager.offset");
                if (pageOffset == null) {
                    list = user1Manager.getAll(formToDao(user1Form), nPageSize, 0);
                    toalCount = user1Manager.getAllCount(formToDao(user1Form));
                    request.getSession().setAttribute("toalCount", String.valueOf(toalCount));
                } else {
                    int nPageOffset = Integer.parseInt(pageOffset);
                    list = user1Manager.getAll(formToDao(user1Form), nPageSize, nPageOffset);
                }
                request.setAttribute("user1List", list);
            }
        } catch (Exception ex) {
            // The exception message is used as the message key of the error shown on the "error"
            // view.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // Used by insert, insertready, update, delete, listEX, and by any value that matches no
        // branch.
        return actionMapping.findForward(strForward);
    }


    /**
     * Injection point for the business manager that execute calls.
     */
    public void setUser1Manager(IUser1Manager User1Manager) {
        this.user1Manager = User1Manager;
    }

    /**
     * Copies only USERID, USERNAME and REMARK; the form's USERDESC, FLAG and action keep their
     * earlier values.
     */
    public void daoToForm(User1 user1, User1ActionForm user1Form) {
        user1Form.setUSERID(user1.getUSERID());
        user1Form.setUSERNAME(user1.getUSERNAME());
        user1Form.setREMARK(user1.getREMARK());
    }

    /**
     * Builds a new User1 from the three mapped form fields; it serves both as the record to save
     * and as the query criteria.
     */
    public User1 formToDao(User1ActionForm user1Form) {
        User1 user1 = new User1();

        user1.setUSERID(user1Form.getUSERID());
        user1.setUSERNAME(user1Form.getUSERNAME());
        user1.setREMARK(user1Form.getREMARK());
        return user1;
    }

    public IUser1Manager getUser1Manager() {
        return user1Manager;
    }


}
