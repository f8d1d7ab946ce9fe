/*
 * Maintains data dictionary entries through a Struts action that dispatches on the "action"
 * parameter after checking for a logged-in operator. Insert, update and delete convert the form
 * with formToDao, call the dictionary manager and then log the operation. The list actions build a
 * type selector from all dictionary types and keep the queried list in the session under "ddlist"
 * for paging. listSelectData flattens the entries into one delimited string for a drop-down. Any
 * exception, including the login check, ends on the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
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

/**
 * Data Dictionary
 * 系统数据字典表维护
 */
public class DDAction extends Action {
	
	/**
	 * DD 业务逻辑层接口
	 */
	private IDDManager ddManager;
	/**
	 * 系统记录操作日志
	 */
	private ISYSLogManager logManager;

	/**
	 * Returns the forward chosen by the action, "reMLogin" without an operator, or "error" when
	 * anything throws; an action matching no branch leaves strForward empty.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			DDActionForm DDForm = (DDActionForm) actionForm;
			User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator"); // 判断用户是否已经登陆
			if (user==null)
			{
				return actionMapping.findForward("reMLogin");		// 如果没有登陆跳转到登陆界面
			}
			// 系统当前登陆操作用户标识
			long userID = user.getUSERID();
			int userType = user.getUSERTYPE();
			// 获取用户操作选择
			String action = Util.filter(request.getParameter("action"));
			String strForward = "";
			if (action.equalsIgnoreCase("showinsertpage")) {
				strForward = "showinsertpage";
			} else if (action.equalsIgnoreCase("inserttodb")) {
				// The log entry is written only after add returns; a failing add skips logging and
				// goes to "error".
				ddManager.add(formToDao(DDForm));
				
				// 系统日志记录
				logManager.logSysUserOp(userID,userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						1,0,"数据字典新增,中文说明:" + DDForm.getLISTCONTENT(),1,"");
				
				strForward = "return";
			} else if (action.equalsIgnoreCase("showupdatepage")) {
				strForward = "showupdatepage";
				String id = request.getParameter("id");
				// A missing or non-numeric id makes Long.parseLong throw NumberFormatException,
				// which ends on the "error" forward.
				SYS_DD obj = ddManager.getBase(Long.parseLong(id));
				daoToForm(obj, DDForm);
			} else if (action.equalsIgnoreCase("updatetodb")) {
				strForward = "return";
				ddManager.update(formToDao(DDForm));
				
				// 系统日志记录
				logManager.logSysUserOp(userID,userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						2,0,"数据字典修改,中文说明:" + DDForm.getLISTCONTENT(),1,"");
			} else if (action.equalsIgnoreCase("deletefromdb")) {
				strForward = "return";
				String id = request.getParameter("id");
				String deleteArray[] = id.split(";");		// 切分数组
				ddManager.delete(deleteArray);
				
				// 系统日志记录
				logManager.logSysUserOp(userID,userType,
						DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),
						3,0,"数据字典删除;id="+id,1,"");
			} else if (action.equalsIgnoreCase("showlistpage")) {
				strForward = "showlistpage";
				List listKeyList = ddManager.getAllType();
				ArrayList typeList = new ArrayList();
				for (int i = 0;i < listKeyList.size();i++){
					SYS_DD dd = (SYS_DD)listKeyList.get(i);
					// Each type becomes a LabelValueBean with LISTCONTENT as its label and LISTKEY
					// as its value.
					typeList.add(new LabelValueBean((dd.getLISTCONTENT()),dd.getLISTKEY()));
				}
				// 取得参数标识的List对象
				String pageOffset = request.getParameter("pager.offset");
				List list ;
				// 如果单纯从页面进入，从数据库取出完整list，放到session中
				// 若是翻页传来的，直接取session中的list
				if (pageOffset == null ) {
					list = ddManager.getAll(formToDao(DDForm));
					request.getSession().setAttribute("ddlist", list);
				} else {
					list = (List)request.getSession().getAttribute("ddlist");
				}
				// 取得list中对象的个数
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.setAttribute("ddlist",list);
				// 放入列表 到类型
				request.setAttribute("typeList",typeList);
			}else if (action.equalsIgnoreCase("showlistfromkey")) {
				strForward = "showlistpage";
				String key = request.getParameter("key");
				System.out.println("key:" + key);
				List listKeyList = ddManager.getAllType();
				ArrayList typeList = new ArrayList();
				for (int i = 0;i < listKeyList.size();i++){
					SYS_DD dd = (SYS_DD)listKeyList.get(i);
					typeList.add(new LabelValueBean((dd.getLISTCONTENT()),dd.getLISTKEY()));
				}
				// 放入查询条件
				DDForm.setLISTKEY(key);
				// 取得参数标识的List对象
				String pageOffset = request.getParameter("pager.offset");
				List list ;
				// 如果单纯从页面进入，从数据库取出完整list，放到session中
				// 若是翻页传来的，直接取session中的list
				if (pageOffset == null ) {
					// Because LISTKEY was set on the form first, formToDao carries the requested
					// key into this query.
					list = ddManager.getAll(formToDao(DDForm));
					request.getSession().setAttribute("ddlist", list);
				} else {
					list = (List)request.getSession().getAttribute("ddlist");
				}
				// 取得list中对象的个数
				int totalCount = list.size();
				request.setAttribute("toalCount",String.valueOf(totalCount));
				request.setAttribute("ddlist",list);
				// 放入列表 到类型
				request.setAttribute("typeList",typeList);
			}else if (action.equalsIgnoreCase("listSelectData")) {
				strForward = "listSelectData";
				String strSelect = "";

				List list = ddManager.getAll(formToDao(DDForm));
				for (int i = 0;i < list.size();i++){
					SYS_DD dd = (SYS_DD)list.get(i);
					String LISTVALUE = dd.getLISTVALUE();
					String LISTCONTENT = dd.getLISTCONTENT();
					// Each entry adds "content;value;", e.g. entries (A,1) and (B,2) give
					// "A;1;B;2;", whose last ";" at index 7 is cut below to leave "A;1;B;2".
					strSelect = strSelect + LISTCONTENT + ";" + LISTVALUE + ";";
				}
				int index = strSelect.lastIndexOf(";");
				// An empty list leaves strSelect as "", where lastIndexOf returns -1, so no
				// substring is taken.
				if (index > 0) {
					strSelect = strSelect.substring(0,index);
				}

				// 放入下拉选项字符串
				request.setAttribute("select",strSelect);
			}
			return actionMapping.findForward(strForward);
		} catch (Exception ex) {
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo",new ActionError(errorKey));
			saveErrors(request,errors);
			return actionMapping.findForward("error");
		}
	}

	public IDDManager getDdManager() {
		return ddManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	/**
	 * Copies the same nine fields that daoToForm copies back, so a record read for the update page
	 * and written by updatetodb keeps all its columns.
	 */
	private SYS_DD formToDao(DDActionForm actionForm) throws Exception {
		SYS_DD obj = new SYS_DD();
		obj.setID(actionForm.getID());
		obj.setLISTKEY(actionForm.getLISTKEY());
		obj.setLISTPARENTID(actionForm.getLISTPARENTID());
		obj.setLISTVALUE(actionForm.getLISTVALUE());
		obj.setLISTCONTENT(actionForm.getLISTCONTENT());
		obj.setAREACODE(actionForm.getAREACODE());
		obj.setORDERBY(actionForm.getORDERBY());
		obj.setREMARK(actionForm.getREMARK());
		obj.setENABLED(actionForm.getENABLED());

		return obj;
	}

	private void daoToForm(SYS_DD obj, DDActionForm actionForm) {
		actionForm.setID(obj.getID());
		actionForm.setLISTKEY(obj.getLISTKEY());
		actionForm.setLISTPARENTID(obj.getLISTPARENTID());
		actionForm.setLISTVALUE(obj.getLISTVALUE());
		actionForm.setLISTCONTENT(obj.getLISTCONTENT());
		actionForm.setORDERBY(obj.getORDERBY());
		actionForm.setAREACODE(obj.getAREACODE());
		actionForm.setREMARK(obj.getREMARK());
		actionForm.setENABLED(obj.getENABLED());
	}
}
