/*
 * Coordinates administrator records across three stores: a system-user record, a manager record
 * and department links, all keyed by the same user ID. Each method creates or receives the record
 * objects and hands them the injected DataSource through setDs before any query. It then calls
 * their lookup, add, update or delete methods in a fixed order. Adding draws a new ID from the
 * system-user sequence and reuses it for the other two records. Both add and update rebuild the
 * department links by deleting them and re-adding one link per department ID.
 */
package com.valvanex.bizNavigate.business.user.manager.impl;

import com.valvanex.bizNavigate.business.user.manager.IManagerMng;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class ManagerMngImpl implements IManagerMng {
	
	private DataSource dataSource;
	/**
	 * Shared instance state holding the outcome of the most recent existence check; each method
	 * assigns it before reading it, so its value carries no meaning from one call to the next.
	 */
	private boolean result = false;

	public ManagerMngImpl() {
		super();
	}

    /**
     * 取所有管理员列表
     * @param manager
     * @return List
     */
	public List getAll(User_Manager manager) throws Exception {
		ArrayList alResult = new ArrayList();
		manager.setDs(getDataSource());
		alResult = manager.getAll(true);
		return alResult;
	}

    /**
     * 取符合条件的管理员信息
     * 
     * @param userID
     * @return User_Manager
     * @throws Exception
     */
	public User_Manager getBase(long userID) throws Exception {
		User_Manager managerFind = new User_Manager();
		managerFind.setDs(getDataSource());
		managerFind.setUSERID(userID);
		// Null when no manager row matches; the method then returns null without loading the user
		// or department data.
		User_Manager manager = managerFind.getBase();
		if (manager != null){
			User_SYSUser sysUserFind = new User_SYSUser();
			sysUserFind.setDs(getDataSource());
			sysUserFind.setUSERID(userID);
			User_SYSUser sysUser = sysUserFind.getBase();
			
			manager.setSysUser(sysUser);
			
			SYS_DeptUser deptUserFind = new SYS_DeptUser();
			deptUserFind.setUSERID(userID);
			deptUserFind.setDs(getDataSource());
			
			// Department links are attached as the list returned for this user ID, so a manager in
			// three departments carries three SYS_DeptUser entries.
			ArrayList alDeptUser = deptUserFind.getAll(true);
			manager.setDeptUserList(alDeptUser);			
			
		}
		return manager;
	}
	
	
    /**
     * 检查指定登录名的管理员是否存在
     * @param LOGINNAME
     * @return boolean
     */
    public boolean checkLOGINNAME(String LOGINNAME) throws Exception {
		User_SYSUser userFind = new User_SYSUser();
		userFind.setDs(getDataSource());
		// Can only return false: an existing login name ends in a NavigateException instead of a
		// true result.
		result = userFind.isExisted(LOGINNAME);

		// 登录名称已存在---error.manager.loginnamehasexisted
		if (result)
			throw new NavigateException("error.manager.loginnamehasexisted");

		return result;
	}    
	

    /**
     * 增加管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param manager
     * @throws Exception
     */
	public void add(User_Manager manager) throws Exception {

		User_SYSUser sysUserFind = new User_SYSUser();
		sysUserFind.setDs(getDataSource());
		// The new user ID comes from the system-user sequence and is shared by the user row, the
		// manager row and every department link written below.
		long userID = sysUserFind.getIDSEQ();

		User_SYSUser sysUser = manager.getSysUser();
		sysUser.setUSERID(userID);
		sysUser.setDs(getDataSource());
		// Uniqueness is checked on the login name, not on the new ID, before any row is written.
		result = sysUser.isExisted(sysUser.getLOGINNAME());

		// 登录名称已存在---error.manager.loginnamehasexisted
		if (result)
			throw new NavigateException("error.manager.loginnamehasexisted");

		// 增加管理员用户信息
		sysUser.add();
		
		// The manager row must be keyed by the same ID as the user row added just before it.
		manager.setUSERID(userID);
		manager.setDs(getDataSource());
		
		// 增加管理员
		manager.add();

		// 更新管理员部门信息
		SYS_DeptUser deptUser = new SYS_DeptUser();
		deptUser.setDs(getDataSource());
		deptUser.setUSERID(userID);
		//先删除
		deptUser.deleteByUserID(deptUser.getUSERID());
		//后增加
		String[] deptIDs = manager.getDeptIDs();
		
		if (deptIDs != null){
			for(int i = 0; i < deptIDs.length; i++){
				// One SYS_DeptUser object is reused and only DEPTID changes per pass, so IDs 3 and
				// 7 give two links for the same user; a non-numeric entry makes parseInt throw.
				deptUser.setDEPTID(Integer.parseInt(deptIDs[i]));
				deptUser.add();
			}
		}
		
	}

    /**
     * 更新管理员信息(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param manager
     * @throws Exception
     */
	public void update(User_Manager manager) throws Exception {
		
		//更新管理员用户信息
		User_SYSUser sysUser = manager.getSysUser();
		sysUser.setDs(getDataSource());
		// Existence is checked by user ID here, whereas add checks by login name.
		result = sysUser.isExisted(sysUser.getUSERID());

		// 管理员用户不存在---error.manager.userhasnotexisted
		if (!result)
			throw new NavigateException("error.manager.userhasnotexisted");

		// 更新管理员用户信息
		sysUser.update();
		
		manager.setDs(getDataSource());
		result = manager.isExisted(manager.getUSERID());

		// 管理员不存在---error.manager.managerhasnotexisted
		if (!result)
			throw new NavigateException("error.manager.managerhasnotexisted");
		
		// 更新管理员
		manager.update();
		
		// 更新管理员部门关联表
		SYS_DeptUser deptUser = new SYS_DeptUser();
		deptUser.setDs(getDataSource());
		// Links are rebuilt from manager.getDeptIDs; a null array leaves the user with no
		// department links after the delete.
		deptUser.setUSERID(manager.getUSERID());
		//先删除
		deptUser.deleteByUserID(deptUser.getUSERID());
		//后增加
		String[] deptIDs = manager.getDeptIDs();
		if (deptIDs != null){
			for(int i = 0; i < deptIDs.length; i++){
				deptUser.setDEPTID(Integer.parseInt(deptIDs[i]));
				deptUser.add();
			}
		}		
	}

    /**
     * 删除管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param IDList
     * @throws Exception
     */
	public void delete(String[] IDList) throws Exception {
		
		// 删除管理员
		
		User_SYSUser sysUser = new User_SYSUser();
		sysUser.setDs(getDataSource());
		
		User_Manager manager = new User_Manager();
		manager.setDs(getDataSource());
		
		SYS_DeptUser deptUser = new SYS_DeptUser();
		deptUser.setDs(getDataSource());
		
		// Each ID is checked and then removed from the user, manager and department-link stores in
		// turn; when a later ID is a super administrator, the exception stops the loop after
		// earlier IDs have already been processed.
		for (int i = 0; i < IDList.length; i++) {
			String strID = IDList[i];
			long id = Long.parseLong(strID);
			
			sysUser.setUSERID(id);
			// A null result skips the user-type check, and the deletes still run for that ID.
			User_SYSUser userObj = sysUser.getBase();
			
			if(userObj != null){
				int USERTYPE = userObj.getUSERTYPE();
				//是超级管理员
				if(USERTYPE == Constant.MANAGER_USERTYPE_SUPPERADMINID)
					throw new NavigateException("error.manager.superusernotdelete");			
			}
			
			sysUser.setUSERID(id);
			sysUser.delete();
			
			manager.setUSERID(id);
			manager.delete();
			deptUser.deleteByUserID(id);
		}
	}
	
    /**
     * 删除管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param userID
     * @throws Exception
     */
	public void delete(long userID) throws Exception {
		
		// 删除管理员
		
		User_SYSUser sysUser = new User_SYSUser();
		sysUser.setDs(getDataSource());
		
		User_Manager manager = new User_Manager();
		manager.setDs(getDataSource());
		
		SYS_DeptUser deptUser = new SYS_DeptUser();
		deptUser.setDs(getDataSource());
		
		// Unlike the array form, this overload deletes without reading the user type.
		sysUser.setUSERID(userID);
		sysUser.delete();
			
		manager.setUSERID(userID);
		manager.delete();
		deptUser.deleteByUserID(userID);
	}	
		

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
}
