/*
 * Handles the admin pages for product groups: creating, updating, deleting, preparing the edit
 * form and listing, chosen by the "action" request parameter. execute first requires a
 * "LoginOperator" user in the session. It converts the submitted GroupActionForm into a Group_Base
 * with formToDao before calling the group manager. When a record is loaded for editing, daoToForm
 * fills the form from it. Insert, update and delete each log a system-user operation and forward
 * to "returnlist". Any exception becomes an ActionError keyed by the exception message and
 * forwards to "error".
 */
package com.valvanex.bizNavigate.action.interior.product.group;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.group.IGroupManager;
import com.valvanex.bizNavigate.business.product.ware.IWareManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.product.group.Group_Base;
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

public class GroupAction extends Action
{
	/**
	 * Receives add, update, delete, getBase, getAll and getAllCount calls; it must be set through
	 * its setter before execute runs.
	 */
	private IGroupManager groupManager;

	private IWareManager wareManager;

	/**
	 * Supplies dictionary lists by name; execute copies each returned map entry into a request
	 * attribute under the same key.
	 */
	private IDDManager ddManager;

	private ISYSLogManager logManager;

	public ISYSLogManager getLogManager()
	{
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager)
	{
		this.logManager = logManager;
	}

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response)
	{
		// getSession(true) creates a session when none exists, so a first request finds no user
		// and is sent to "reMLogin".
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");

		if (user == null)
		{
			return (actionMapping.findForward("reMLogin"));
		}

		long userID = user.getUSERID(); // 用户id
		int userType = user.getUSERTYPE(); // 用户类型

		// Stays empty when action matches no branch, so the final findForward then receives "".
		String strForward = "";
		String action = Util.filter(request.getParameter("action")); // 行为
		try
		{
			GroupActionForm groupForm = (GroupActionForm) actionForm;

			// 返回列表时候初始一下.
			if (action.equalsIgnoreCase("returnlist"))
			{
				// Clears the search fields kept in the form and then falls through to the plain
				// "list" branch below.
				groupForm.initValue();
				action = "list";
			}
			if (action.equalsIgnoreCase("insert"))
			{
				strForward = "returnlist";

				// When the request has no wareIDList values, the form keeps whatever ware list it
				// already held.
				String[] wareids = request.getParameterValues("wareIDList");
				if (wareids != null)
				{
					groupForm.setWareIDList(wareids);

				}
				// The log entry below is written only after add returns; if add throws, the catch
				// block skips logging.
				groupManager.add(formToDao(groupForm));

				// 记录系统操作日志
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3310,
						"商品套餐信息增加", 1, "");

			}
			else if (action.equalsIgnoreCase("update"))
			{
				strForward = "returnlist";

				String[] wareids = request.getParameterValues("wareIDList");
				if (wareids != null)
				{
					groupForm.setWareIDList(wareids);
				}
				groupManager.update(formToDao(groupForm));

				// 记录系统操作日志
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3310,
						"商品套餐信息修改", 1, "");
			}
			else if (action.equalsIgnoreCase("delete"))
			{
				strForward = "returnlist";

				String id = request.getParameter("id");

				// A value such as "5;8;13" becomes three ids. A missing id parameter throws a
				// NullPointerException, which ends in the "error" forward.
				String[] deleteArray = id.split(";");
				groupManager.delete(deleteArray);

				// 记录系统操作日志
				logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 3310,
						"商品套餐信息删除", 1, "");
			}
			else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready"))
			{
				Map map = ddManager.getMultiDDList(new String[]
				{ "COMMON_COUNTRY", "COMMON_PROVINCE", "COMMON_CITY", "COMMON_COUNTY", "COMMON_DISTRICITY", // 地域类
						"GROUP_DISCTYPE", "GROUP_STATUS" // 套餐类
				});
				// Each dictionary list goes into the request under its key, for the page's select
				// boxes.
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}

				// 准备商品信息列表。
				request.setAttribute("WareList", wareManager.getAllWares());
				if (action.equalsIgnoreCase("insertready"))
				{
					strForward = "new";

				}
				else if (action.equalsIgnoreCase("updateready"))
				{
					strForward = "update";

					long ID = 0;
					// A missing or non-numeric ID throws NumberFormatException, which the catch
					// block turns into the error forward.
					ID = Long.parseLong(request.getParameter("ID"));
					Group_Base group = new Group_Base();
					group.setID(ID);

					// Looks the record up by the ID set on the probe object; daoToForm then copies
					// it, including display names, into the form.
					group = groupManager.getBase(group);
					daoToForm(group, groupForm);
				}
			}
			else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX"))
			{
				Map map = ddManager.getMultiDDList(new String[]
				{ "COMMON_PROVINCE", "COMMON_CITY", "COMMON_COUNTY", "GROUP_DISCTYPE", "GROUP_STATUS" });
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();

					request.setAttribute(key, map.get(key));
				}

				if (action.equalsIgnoreCase("list"))
				{
					strForward = "list";
					List list;
					String pageOffset = request.getParameter("pager.offset");
					// Only the first page, with no pager.offset, queries the manager. Later pages
					// reuse the list cached in the session under "GroupList", so paging shows the
					// rows of that first query.
					if (pageOffset == null)
					{
						list = groupManager.getAll(formToDao(groupForm));
					}
					else
					{
						list = (List) request.getSession().getAttribute("GroupList");
					}
					int totalCount = list.size();

					// The count goes into the request under the key "toalCount", spelled as the
					// page reads it.
					request.setAttribute("toalCount", String.valueOf(totalCount));
					// 在session中保存结果
					request.getSession().setAttribute("GroupList", list);
					// 在request中保存显示列表
					request.setAttribute("GroupList", list);

					// Returns here directly; this ends the same way as the shared return at the
					// end.
					return actionMapping.findForward(strForward);
				}
				else if (action.equalsIgnoreCase("listEX"))
				{
					strForward = "listEX";
					List list;
					int nPageOffset;
					int totalCount = 0;
					// listEX pages through the manager instead: each call asks for nPageSize rows
					// starting at the offset from pager.offset.
					int nPageSize = Constant.MAX_PAGE_ITEMS;

					String pageOffset = request.getParameter("pager.offset");

					if (pageOffset == null)
					{
						list = groupManager.getAll(formToDao(groupForm), nPageSize, 0);
						// The total is counted only on the first page and kept in the session, so
						// later pages reuse it. The plain list branch instead puts the count in
						// the request.
						totalCount = groupManager.getAllCount(formToDao(groupForm));
						request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
					}
					else
					{
						nPageOffset = Integer.parseInt(pageOffset);
						list = groupManager.getAll(formToDao(groupForm), nPageSize, nPageOffset);
					}
					request.setAttribute("GroupList", list);
				}
			}
		}
		catch (Exception ex)
		{
			// The exception message is used as the message-resource key of the error shown on the
			// "error" page.
			String errorKey = ex.getMessage();

			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);

			return (actionMapping.findForward("error"));
		}
		return (actionMapping.findForward(strForward));

	}

	/**
	 * Dates are formatted with Util.formatDate(..., 0).
	 */
	public void daoToForm(Group_Base group, GroupActionForm groupForm)
	{
		// Copies every field of the loaded record onto the form, including the ware ID and name
		// lists and the lookup display names.
		groupForm.setID(group.getID());

		groupForm.setGROUPNAME(group.getGROUPNAME());
		groupForm.setDISCTYPEID(group.getDISCTYPEID());
		groupForm.setGROUPDESC(group.getGROUPDESC());
		groupForm.setCREATEDATE(Util.formatDate(group.getCREATEDATE(), 0));
		groupForm.setENABLEDATE(Util.formatDate(group.getENABLEDATE(), 0));
		groupForm.setDISABLEDATE(Util.formatDate(group.getDISABLEDATE(), 0));
		groupForm.setGROUPFEE(group.getGROUPFEE());
		groupForm.setORDERBY(group.getORDERBY());
		groupForm.setSTATUSID(group.getSTATUSID());

		// 地址信息
		groupForm.setCOUNTRYID(group.getCOUNTRYID());
		groupForm.setPROVINCEID(group.getPROVINCEID());
		groupForm.setCITYID(group.getCITYID());
		groupForm.setCOUNTYID(group.getCOUNTYID());
		groupForm.setDISTRICTID(group.getDISTRICTID());

		// 备注
		groupForm.setREMARK(group.getREMARK());
		groupForm.setFLAG1(group.getFLAG1());
		groupForm.setREMARK1(group.getREMARK1());
		groupForm.setREMARK2(group.getREMARK2());
		groupForm.setREMARK3(group.getREMARK3());

		// 商品信息
		groupForm.setWareIDList(group.getWareIDList());
		groupForm.setWareNameList(group.getWareNameList());

		// 选项字段名
		groupForm.setCOUNTRYNAME(group.getCOUNTRYNAME());
		groupForm.setPROVINCENAME(group.getPROVINCENAME());
		groupForm.setCITYNAME(group.getCITYNAME());
		groupForm.setCOUNTYNAME(group.getCOUNTYNAME());
		groupForm.setDISTRICTNAME(group.getDISTRICTNAME());

		groupForm.setDISCTYPENAME(group.getDISCTYPENAME());
		groupForm.setSTATUSNAME(group.getSTATUSNAME());

	}

	public Group_Base formToDao(GroupActionForm groupForm)
	{
		// Builds a new Group_Base on every call and parses the three date strings with
		// Util.StringToDate. The display-name fields and wareNameList are not copied, so only IDs
		// reach the manager.
		Group_Base group = new Group_Base();

		group.setID(groupForm.getID());
		group.setGROUPNAME(groupForm.getGROUPNAME());
		group.setDISCTYPEID(groupForm.getDISCTYPEID());
		group.setGROUPDESC(groupForm.getGROUPDESC());
		group.setGROUPFEE(groupForm.getGROUPFEE());
		group.setCREATEDATE(Util.StringToDate(groupForm.getCREATEDATE()));
		group.setENABLEDATE(Util.StringToDate(groupForm.getENABLEDATE()));
		group.setDISABLEDATE(Util.StringToDate(groupForm.getDISABLEDATE()));
		group.setORDERBY(groupForm.getORDERBY());
		group.setSTATUSID(groupForm.getSTATUSID());

		// 地址信息
		group.setCOUNTRYID(groupForm.getCOUNTRYID());
		group.setPROVINCEID(groupForm.getPROVINCEID());
		group.setCITYID(groupForm.getCITYID());
		group.setCOUNTYID(groupForm.getCOUNTYID());
		group.setDISTRICTID(groupForm.getDISTRICTID());

		// 备注
		group.setREMARK(groupForm.getREMARK());
		group.setFLAG1(groupForm.getFLAG1());
		group.setREMARK1(groupForm.getREMARK1());
		group.setREMARK2(groupForm.getREMARK2());
		group.setREMARK3(groupForm.getREMARK3());

		// 商品信息
		group.setWareIDList(groupForm.getWareIDList());

		return group;
	}

	public IDDManager getDdManager()
	{
		return ddManager;
	}

	/**
	 * Supplies the dictionary manager used by the ready and list branches of execute.
	 */
	public void setDdManager(IDDManager ddManager)
	{
		this.ddManager = ddManager;
	}

	public IGroupManager getGroupManager()
	{
		return groupManager;
	}

	/**
	 * Supplies the group manager; execute fails if it is not set.
	 */
	public void setGroupManager(IGroupManager groupManager)
	{
		this.groupManager = groupManager;
	}

	public IWareManager getWareManager()
	{
		return wareManager;
	}

	/**
	 * Supplies the ware manager; only the insertready and updateready branches call getAllWares on
	 * it.
	 */
	public void setWareManager(IWareManager wareManager)
	{
		this.wareManager = wareManager;
	}

}
