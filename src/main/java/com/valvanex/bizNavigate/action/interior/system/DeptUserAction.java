/*
 * Handles the department–user pages of an admin UI as a Struts action, choosing one branch from
 * the "action" request parameter. Some branches only prepare a view: they put the department tree
 * into the request, or load one department into the form for the new, update or relation page. The
 * others write through deptUserManager and then record an operation log entry. Every branch first
 * needs a "LoginOperator" in the session. The manager fields are set through the setters below,
 * and any exception is turned into an ActionError and sent to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.system.IDeptInfoManager;
import com.valvanex.bizNavigate.business.system.IDeptUserManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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
import org.apache.struts.util.LabelValueBean;

public class DeptUserAction extends Action{
	///////////////////////////////////////////////////////////////
	//注入服务对象
	private IDeptInfoManager deptInfoManager;
	private IDeptUserManager deptUserManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;

	///////////////////////////////////////////////////////////////
	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response){
		try{
			// getSession(true) creates a session if none exists, so a visitor who is not logged in
			// gets a null operator and is sent to "reMLogin" before any branch runs.
			User_SYSUser operator=(User_SYSUser)request.getSession(true).getAttribute("LoginOperator");

			if (operator == null)
				return mapping.findForward("reMLogin");
			long OPERATORID=operator.getUSERID();
			int operatortype=operator.getUSERTYPE();
			DeptUserActionForm deptForm=(DeptUserActionForm)form;
			// Branch names are compared ignoring case, so "INSERT" and "insert" both reach the add
			// branch.
			String action=Util.filter(request.getParameter("action"));
			Util.filter(request.getParameter("flag"));
			String strForward="";

			if(action.equalsIgnoreCase("insert"))
			{

				//进行add操作
				strForward="returnlistfornew";
				// The log entry is written only after add returns, because an exception from add
				// jumps straight to the catch block and skips the log call.
				deptUserManager.add(this.formToDao(deptForm));
				// Log arguments are the operator id and type, a timestamp in the shown pattern,
				// fixed numeric codes, and a text that differs in each write branch.
				logManager.logSysUserOp(
								OPERATORID,operatortype,
								DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
								2,
								1009,
								"\u90e8\u95e8\u7528\u6237\u589e\u52a0",
								1,
								"");
			}else if(action.equalsIgnoreCase("listfornew"))
			{
					//获取树状结构字符串
					strForward = "listfornew";
					// The tree is built with an empty argument and stored as "tree";
					// listforrelation fills the same attribute but forwards to a different page.
					String strTree = this.deptInfoManager.getDeptTree("");
					request.setAttribute("tree", strTree);
			}else if(action.equalsIgnoreCase("insertready"))
			{

				strForward = "new";
				String DEPTID = request.getParameter("deptID");
				// A missing or empty deptID falls back to "0" so parsing does not fail; if the
				// lookup for that id returns null, the form keeps its current values.
				if(DEPTID == null || DEPTID.equals("")) DEPTID = "0";
				request.getParameter("deptParentID");
				SYS_DeptInfo deptInfo = this.deptInfoManager.getBase(Integer.parseInt(DEPTID));
				if(deptInfo != null){
					deptForm.setDEPTID(deptInfo.getDEPTID());
					deptForm.setDEPTNAME(deptInfo.getDEPTNAME());
				}
			}else if(action.equalsIgnoreCase("delete"))
			{
				//进行delete操作
				strForward="return";
				String id=request.getParameter("id");
				// The id parameter holds ids joined by ";", e.g. "12;15;20" becomes three ids
				// passed to delete in one call.
				String[]deleteArray=id.split(";");
				deptUserManager.delete(deleteArray);
				logManager.logSysUserOp(
								OPERATORID,operatortype,
								DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
								2,
								1009,
								"\u90e8\u95e8\u7528\u6237\u5220\u9664",
								1,
								"");

			}else if(action.equalsIgnoreCase("updatequery"))
			{
				strForward = "update";
				String DEPTID = request.getParameter("deptID");
				if(DEPTID == null || DEPTID.equals("")) DEPTID = "0";
				request.getParameter("deptParentID");
				// Uses the same "0" fallback and null handling as insertready.
				SYS_DeptInfo deptInfo = this.deptInfoManager.getBase(Long.parseLong(DEPTID));
				if(deptInfo != null){
					deptForm.setDEPTID(deptInfo.getDEPTID());
					deptForm.setDEPTNAME(deptInfo.getDEPTNAME());
				}
			}else if(action.equalsIgnoreCase("update"))
			{
				//进行update操作
				strForward ="returnlistforupdate";
				deptUserManager.update(this.formToDao(deptForm));
				logManager.logSysUserOp(
								OPERATORID,operatortype,
								DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
								2,
								1009,
								"\u90e8\u95e8\u7528\u6237\u4fee\u6539",
								1,
								"");
			}else if(action.equalsIgnoreCase("listforrelation"))
			{
				strForward = "listforrelation";
				String strTree = this.deptInfoManager.getDeptTree("");
				request.setAttribute("tree", strTree);
			}else if(action.equalsIgnoreCase("relationquery"))
			{

				strForward = "relation";
				String DEPTID = request.getParameter("deptID");
				if(DEPTID == null || DEPTID.equals("")) DEPTID = "0";
				request.getParameter("deptParentID");
				SYS_DeptInfo deptInfo = this.deptInfoManager.getBase(Long.parseLong(DEPTID));
				if(deptInfo != null){
					deptForm.setDEPTID(deptInfo.getDEPTID());
					deptForm.setDEPTNAME(deptInfo.getDEPTNAME());
					// Only this branch also copies the description, for display on the relation
					// page.
					deptForm.setDEPTDESC(deptInfo.getDEPTDESC());
				}


				//将部门下所有的用户读出来

				SYS_DeptUser deptInfoObj = new SYS_DeptUser();
				// A new entity carrying only DEPTID is used as the filter passed to getAll.
				deptInfoObj.setDEPTID(Long.parseLong(DEPTID));
				List deptUserList = this.deptUserManager.getAll(deptInfoObj);
				ArrayList userList = new ArrayList();
				for(int i=0; i<deptUserList.size(); i++){
					SYS_DeptUser tempDeptUser = (SYS_DeptUser)deptUserList.get(i);
					// Each user becomes a label/value pair, e.g. LOGINNAME "li" with USERID 42
					// gives label "li" and value "42"; the id is converted because LabelValueBean
					// holds strings.
					userList.add(new LabelValueBean(tempDeptUser.getLOGINNAME(), String.valueOf(tempDeptUser.getUSERID())));
				}

				request.setAttribute("deptUserList", userList);
			}else if(action.equalsIgnoreCase("relation"))
			{
				strForward = "returnlistforrelation";

				//将部门的所有用户关联关系进行更新
				this.deptUserManager.setDeptUserRelation(this.formToDao(deptForm));
				logManager.logSysUserOp(
								OPERATORID,operatortype,
								DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
								2,
								1009,
								"\u5efa\u7acb\u90e8\u95e8\u548c\u7528\u6237\u5173\u7cfb",
								1,
								"");


			}
			// Write branches forward to the "return…" names and view branches to page names.
			return mapping.findForward(strForward);

		} catch (Exception e)
		{
			// The exception message is used as the message-resource key of the ActionError.
			String strError = e.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(strError));
			saveErrors(request, errors);
			return mapping.findForward("error");
		}
	}
	//////////////////////////////////////////////////////////////////////////////////
	public SYS_DeptUser formToDao(DeptUserActionForm deptUserActionForm){
		// Copies only ID, DEPTID, USERID and userIDs; name and description fields are not carried
		// to the entity.
		SYS_DeptUser deptUser = new SYS_DeptUser();
		deptUser.setID(deptUserActionForm.getID());
		deptUser.setDEPTID(deptUserActionForm.getDEPTID());
		deptUser.setUSERID(deptUserActionForm.getUSERID());
		deptUser.setUserIDs(deptUserActionForm.getUserIDs());
		return deptUser;
	}
	//////////////////////////////////////////////////////////////////////////////////
	public void daoToForm(SYS_DeptUser deptUser, DeptUserActionForm deptActionForm){
		// Copies the three ids back; userIDs is not copied.
		deptActionForm.setDEPTID(deptUser.getDEPTID());
		deptActionForm.setUSERID(deptUser.getUSERID());
		deptActionForm.setID(deptUser.getID());
	}
	//////////////////////////////////////////////////////////////////////////////////

	public IDDManager getDdManager() {
		return ddManager;
	}
	public IDeptUserManager getDeptUserManager() {
		return deptUserManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public void setDeptUserManager(IDeptUserManager deptUserManager) {
		this.deptUserManager = deptUserManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}
	public IDeptInfoManager getDeptInfoManager() {
		return deptInfoManager;
	}
	public void setDeptInfoManager(IDeptInfoManager deptInfoManager) {
		this.deptInfoManager = deptInfoManager;
	}

}
