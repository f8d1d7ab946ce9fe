/*
 * Handles role administration for a logged-in operator: role trees and lists, adding, updating and
 * deleting roles, assigning users to a role, and assigning permission sources to a role. execute
 * first requires the session "LoginOperator", then tests the action value through three separate
 * if-chains. Each branch picks a forward name and calls IRoleManager, and the branches that change
 * data also write an operation log entry through ISYSLogManager. The super-admin operator type
 * passes 0 as its scope, while other operators pass their own user ID. Exceptions become an error
 * keyed by their message and go out through the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.system.IRoleManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Role;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleSource;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleUser;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;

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

public class RoleAction extends Action {
	private IRoleManager roleManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;

	@SuppressWarnings("rawtypes")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		try {
			RoleActionForm f = (RoleActionForm) form;
			String strForward = "";
			User_SYSUser user = (User_SYSUser) request.getSession(true)
					.getAttribute("LoginOperator");
			// Without an operator in the session no branch runs, and the request goes to
			// "reMLogin".
			if (user == null) {
				return mapping.findForward("reMLogin");
			}
			// A null action makes the first equals call throw, which the catch block turns into
			// the "error" forward.
			String action = f.getAction();

			// "frameSet" is tested on its own; none of the chains below match it, so strForward
			// stays "roleFrameSet".
			if (action.equals("frameSet")) {
				strForward = "roleFrameSet";
			}
			if (action.equals("wholeFrameSet")) {
				strForward = "wholeRoleFrameSet";
			} else if (action.equals("roleTree")) {
				strForward = "roleTree";
				String tree = "";
				// The super-admin type gets the full tree from getJsForTree; any other operator
				// gets the tree built for its own user ID.
				if (user.getUSERTYPE() == Constant.MANAGER_USERTYPE_SUPPERADMINID)
					tree = roleManager.getJsForTree();
				else
					tree = roleManager.getUserRoleTree(user.getUSERID());

				request.setAttribute("tree", tree);
			} else if (action.equals("wholeRoleTree")) {
				strForward = "roleTree";
				String tree = roleManager.getJsForTree();

				request.setAttribute("tree", tree);
			} else if (action.equals("listRole")) {
				strForward = "roleList";
				SYS_Role role = formToRole(f);
				List roleList;
				// 0 is the scope for the super-admin type; an operator of another type with ID 12
				// lists roles with getAll(role, 12).
				if (user.getUSERTYPE() == Constant.MANAGER_USERTYPE_SUPPERADMINID)
					roleList = roleManager.getAll(role, 0);
				else
					roleList = roleManager.getAll(role, user.getUSERID());

				f.setPARENTROLEID(role.getPARENTROLEID());
				request.setAttribute("roleList", roleList);
			} else if (action.equals("listRoleRoot")) {
				strForward = "roleList";
				// Unlike listRole, this always passes 0, whatever the operator's type.
				List roleList = roleManager.getAll(formToRole(f), 0);
				request.setAttribute("roleList", roleList);
			} else if (action.equals("toAddRole")) {
				strForward = "roleAdd";
			} else if (action.equals("addRole")) {
				strForward = "roleToList";
				roleManager.add(formToRole(f));
				// Logged only after add returns. The third numeric argument follows the branch (1
				// here, 2 in updateRole, setUser and setSource, 3 in both deletes), and the next
				// one is 1006 in the role branches, 1013 in setUser and 1014 in setSource.
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
							1, 1006, "增加角色" + f.getROLENAME(), 1, "");
			} else if (action.equals("toUpdateRole")) {
				strForward = "roleUpdate";
				// Loads the stored role by the form's ROLEID and copies it onto the form, so the
				// update page opens filled.
				SYS_Role role = roleManager.getBase(f.getROLEID());
				entityToForm(role, f);
			} else if (action.equals("updateRole")) {
				strForward = "roleToList";
				roleManager.update(formToRole(f));
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
							2, 1006, "修改角色"+f.getROLEID()+"的角色名为"+f.getROLENAME(), 1, "");
			} else if (action.equals("deleteRole")) {
				strForward = "roleToList";
				roleManager.delete(f.getROLEID());
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
							3, 1006, "删除角色"+f.getROLEID(), 1, "");
			} else if (action.equals("deleteSelectedRole")) {
				strForward = "roleToList";
				// The log text is built after the delete call, so it is written only if the delete
				// did not throw. IDs {4, 7} give the prefix followed by "4--7--", and a null array
				// leaves the prefix alone.
				roleManager.deleteSelectedRoleList(f.getRoleIdArray());
				String strOperator = "删除角色";
				long[] roleIdArray = f.getRoleIdArray();
				if (roleIdArray != null) {
					for (int i = 0; i < roleIdArray.length; i++)
						strOperator += roleIdArray[i] + "--";
				}					
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
							3, 1006, strOperator, 1, "");
			}

			// Starts a second chain for the user-assignment actions; a value matched above matches
			// nothing here, so its forward stands.
			if (action.equals("deptUserTree")) {
				strForward = "deptUserTree";
				String tree = "";
				if (user.getUSERTYPE() == Constant.MANAGER_USERTYPE_SUPPERADMINID)
					tree = roleManager.getDeptUserTree(0);
				else
					tree = roleManager.getDeptUserTree(user.getUSERID());
				request.setAttribute("tree", tree);
			} else if (action.equals("listUser")) {
				strForward = "selectUser";
				List roleUserList = roleManager.getRoleUsers(f.getROLEID());
				// Each role user becomes a LabelValueBean with the user name as label and the ID
				// as a string value, for example ID 25 becomes "25".
				ArrayList userList = new ArrayList();
				for (int i = 0; i < roleUserList.size(); i++) {
					SYS_RoleUser userRole = (SYS_RoleUser) roleUserList.get(i);
					userList.add(new LabelValueBean(userRole.getUSERNAME(),
							String.valueOf(userRole.getUSERID())));
				}
				request.setAttribute("userList", userList);
			} else if (action.equals("setUser")) {
				strForward = "close";
				// Passes the role ID, the single USERID and userIdArray together; when the array
				// is null, the log text ends with "为空" instead of IDs.
				roleManager.setRoleUsers(formToRoleUser(f));
				String strOperator = "设置角色";
				strOperator += f.getROLEID();
				strOperator += "对应的用户";					
				long[] userIdArray = f.getUserIdArray();
				if (userIdArray != null) {
					for (int i = 0; i < userIdArray.length; i++)
						strOperator += userIdArray[i] + "--";
				}
				else
					strOperator += "为空";
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
							2, 1013, strOperator, 1, "");
			} else if (action.equals("listUserRole")) {
				strForward = "userRoleList";
				List roleList = roleManager.getUserRoles(f.getUSERID());
				request.setAttribute("roleList", roleList);
			}

			// Third chain, for the permission-source actions.
			if (action.equals("roleSourceTree")) {
				strForward = "roleSourceTree";
				// The source tree combines the operator's own user ID with the role chosen on the
				// form.
				String tree = roleManager.getUserSourceTree(user.getUSERID(),
						f.getROLEID());
				request.setAttribute("roleSourceTree", tree);
			} else if (action.equals("setSource")) {
				strForward = "roleToList";
				// Same pattern as setUser, using listIdArray and the single LISTID.
				roleManager.setRoleSources(formToRoleSource(f));
				String strOperator = "设置角色";
				strOperator += f.getROLEID();
				strOperator += "对应的权限";					
				long[] listIdArray = f.getListIdArray();
				if (listIdArray != null) {
					for (int i = 0; i < listIdArray.length; i++)
						strOperator += listIdArray[i] + "--";
				}
				else
					strOperator += "为空";
				logManager.logSysUserOp(user.getUSERID(), user.getUSERTYPE(), DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 
						2, 1014, strOperator, 1, "");
			}

			// Only one forward name is set per request, because the action values tested across
			// the three chains are all different.
			return mapping.findForward(strForward);
		} catch (Exception e) {
			// The exception message is used as the message-resource key under "errorInfo".
			String key = e.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(key));
			saveErrors(request, errors);
			return mapping.findForward("error");
		}
	}

	/* form <-> entity */
	private SYS_Role formToRole(RoleActionForm f) throws Exception {
		// Copies five fields; ENABLED, the ID arrays and operate stay on the form.
		SYS_Role role = new SYS_Role();
		role.setROLEID(f.getROLEID());
		role.setROLENAME(f.getROLENAME());
		role.setROLEDESC(f.getROLEDESC());
		role.setPARENTROLEID(f.getPARENTROLEID());
		role.setREMARK(f.getREMARK());
		return role;
	}

	/**
	 * Reverse of formToRole, for the same five fields.
	 */
	private void entityToForm(SYS_Role role, RoleActionForm f) {
		f.setROLEID(role.getROLEID());
		f.setROLENAME(role.getROLENAME());
		f.setROLEDESC(role.getROLEDESC());
		f.setPARENTROLEID(role.getPARENTROLEID());
		f.setREMARK(role.getREMARK());

	}

	/**
	 * Bundles the role ID, the single user ID and the user ID array for setRoleUsers.
	 */
	private SYS_RoleUser formToRoleUser(RoleActionForm f) {
		SYS_RoleUser roleUser = new SYS_RoleUser();
		roleUser.setROLEID(f.getROLEID());
		roleUser.setUSERID(f.getUSERID());
		roleUser.setUserIDs(f.getUserIdArray());
		return roleUser;
	}

	/**
	 * Bundles the role ID, the single LISTID and the list ID array for setRoleSources.
	 */
	private SYS_RoleSource formToRoleSource(RoleActionForm f) {
		SYS_RoleSource roleSource = new SYS_RoleSource();
		roleSource.setROLEID(f.getROLEID());
		roleSource.setLISTID(f.getLISTID());
		roleSource.setListIDs(f.getListIdArray());
		return roleSource;
	}

	/**
	 * @return the ddManager
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	/**
	 * @return the roleManager
	 */
	public IRoleManager getRoleManager() {
		return roleManager;
	}

	/**
	 * @return the logManager
	 */
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	
	/**
	 * @param ddManager
	 *            the ddManager to set
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	/**
	 * @param roleManager
	 *            the roleManager to set
	 */
	public void setRoleManager(IRoleManager roleManager) {
		// execute calls roleManager in nearly every branch, so it must be set before the first
		// request.
		this.roleManager = roleManager;
	}

	/**
	 * @param logManager
	 *            the logManager to set
	 */
	public void setLogManager(ISYSLogManager logManager) {
		// Every branch that changes data also calls logManager, so it must be set along with
		// roleManager.
		this.logManager = logManager;
	}
}
