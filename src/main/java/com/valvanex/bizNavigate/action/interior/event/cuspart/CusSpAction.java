/*
 * Serves a Struts action for records that link a customer to an SPID. After checking the logged-in
 * operator, it fixes the form's CUSID from the request and switches on the action parameter to
 * insert, show the new form, load a record for editing, update, delete or list. Each manager call
 * receives a fresh Event_CusSp built by formToDao, and updatequery copies the loaded record back
 * into the form with daoToForm. The list and returnlist branches run the same code, caching the
 * whole result in the session for paging, and any exception becomes a saved error and the error
 * forward.
 */
package com.valvanex.bizNavigate.action.interior.event.cuspart;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusSpManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusSp;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

public class CusSpAction extends Action {
	private IEventCusSpManager cusSpManager;

	private ISYSLogManager logManager;

	private IDDManager ddManager;
	

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		String strForward = "";
		// 获得用户希望的ACTION动作
		String action = Util.filter(request.getParameter("action"));
		try {

			// 得到登录人信息
			User_SYSUser operator = (User_SYSUser) request.getSession(true)
					.getAttribute("LoginOperator");
			// The login check sits inside the try, but it returns reMLogin before any form or
			// manager work.
			if (operator == null)
				return actionMapping.findForward("reMLogin");
			operator.getUSERID();
			operator.getUSERTYPE();

			CusSpActionForm cusSpForm = (CusSpActionForm) actionForm;
			// 得到相关客户
			String CUSID = request.getParameter("CUSID");
			// A missing or empty CUSID becomes "0", so the form's CUSID is 0; a non-numeric value
			// throws and leads to the error forward. It is set before the branches, so each
			// formToDao result carries it.
			if (CUSID == null || CUSID.equals(""))
				CUSID = "0";
			cusSpForm.setCUSID(Long.parseLong(CUSID));

			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				cusSpManager.add(formToDao(cusSpForm));
			} else if (action.equalsIgnoreCase("insertready")) {
				strForward = "new";

			} else if (action.equalsIgnoreCase("updatequery")) {
				strForward = "update";
				// 得到相关的ID
				String ID = request.getParameter("ID");
				// As with CUSID, a missing or empty ID becomes 0, and getBase is then called with
				// ID 0 and the request's CUSID.
				if (ID == null || ID.equals(""))
					ID = "0";
				cusSpForm.setID(Long.parseLong(ID));

				// 得到表单
				Event_CusSp cusSp = cusSpManager.getBase(formToDao(cusSpForm));

				// 查询到的值装入表单
				daoToForm(cusSp, cusSpForm);

			} else if (action.equalsIgnoreCase("update")) {
				strForward = "returnlist";

				// 修改
				cusSpManager.update(formToDao(cusSpForm));

			} else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";

				// 获取要删除的多个对象deleteArray
				String id = request.getParameter("id");
				// Keys are separated by semicolons, e.g. "3;7" gives two entries; a missing id
				// parameter throws and leads to the error forward.
				String[] deleteArray = id.split(";");

				// 删除对象列表
				cusSpManager.delete(deleteArray);
				

			} else if (action.equalsIgnoreCase("list")) {
				strForward = "list";

				String pageOffset = request.getParameter("pager.offset");
				List list;
				// Only the first request, without pager.offset, queries; later pages reuse the
				// session list, and an empty session makes list.size() throw, which ends at the
				// error forward.
				if (pageOffset == null) {
					// 全部数据
					list = cusSpManager.getAll(formToDao(cusSpForm));
				} else {
					list = (List)request.getSession().getAttribute("cusSpList");
				}

				// 设置LIST的常用属性
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("cusSpList", list);
				request.setAttribute("cusSpList", list);

			} else if (action.equalsIgnoreCase("returnlist")) {
				// Same steps and forward as list; unlike the person product action, nothing resets
				// the form first.
				strForward = "list";

				String pageOffset = request.getParameter("pager.offset");
				List list;
				if (pageOffset == null) {
					// 全部数据
					list = cusSpManager.getAll(formToDao(cusSpForm));
				} else {
					list = (List)request.getSession().getAttribute("cusSpList");
				}

				// 设置LIST的常用属性
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("cusSpList", list);
				request.setAttribute("cusSpList", list);

			}

		} catch (Exception ex) {
			// 得到错误信息
			String errorKey = ex.getMessage();
			// 保存错误信息
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			// 转发到错误页面
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		// An action that matches no branch leaves strForward empty.
		return actionMapping.findForward(strForward);
	}

	// 值对象装配值到表单对象
	public void daoToForm(Event_CusSp obj, CusSpActionForm cusSpForm) {
		// Dates are turned into strings with Util.formatDate style 0; the other fields are copied
		// as they are.
		cusSpForm.setID(obj.getID());
		cusSpForm.setCUSID(obj.getCUSID());
		cusSpForm.setSPID(obj.getSPID());
		cusSpForm.setSTARTDATE(Util.formatDate(obj.getSTARTDATE(),0));
		cusSpForm.setENDDATE(Util.formatDate(obj.getENDDATE(),0));
		cusSpForm.setCREATEDATE(Util.formatDate(obj.getCREATEDATE(),0));
		cusSpForm.setMODIFYDATE(Util.formatDate(obj.getMODIFYDATE(),0));
		cusSpForm.setDELETEDATE(Util.formatDate(obj.getDELETEDATE(),0));
		cusSpForm.setREMARK(obj.getREMARK());
		cusSpForm.setENABLED(obj.getENABLED());

	}

	// 表单对象装配值到值对象
	public Event_CusSp formToDao(CusSpActionForm cusSpForm) {
		// All five dates, including create, modify and delete, are parsed back with
		// Util.StringToDate.
		Event_CusSp obj = new Event_CusSp();
		obj.setID(cusSpForm.getID());
		obj.setCUSID(cusSpForm.getCUSID());
		obj.setSPID(cusSpForm.getSPID());
		obj.setSTARTDATE(Util.StringToDate(cusSpForm.getSTARTDATE()));
		obj.setENDDATE(Util.StringToDate(cusSpForm.getENDDATE()));
		obj.setCREATEDATE(Util.StringToDate(cusSpForm.getCREATEDATE()));
		obj.setMODIFYDATE(Util.StringToDate(cusSpForm.getMODIFYDATE()));
		obj.setDELETEDATE(Util.StringToDate(cusSpForm.getDELETEDATE()));
		obj.setREMARK(cusSpForm.getREMARK());
		obj.setENABLED(cusSpForm.getENABLED());
		return obj;
	}

	public IEventCusSpManager getCusSpManager() {
		return cusSpManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public void setCusSpManager(IEventCusSpManager cusSpManager) {
		this.cusSpManager = cusSpManager;
	}

}
