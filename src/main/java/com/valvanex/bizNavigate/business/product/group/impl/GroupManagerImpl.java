/*
 * Implements product group upkeep: each method gives a Group_Base or Group_Make object the shared
 * DataSource, then calls that object's own database method. add and update refuse a logic key that
 * is already taken, and update and getBase refuse a missing key. Each refusal throws
 * NavigateException with an error.ProdGroup message key. setDataSource must be called before use.
 */
package com.valvanex.bizNavigate.business.product.group.impl;

import com.valvanex.bizNavigate.business.product.group.IGroupManager;
import com.valvanex.bizNavigate.dao.simple.product.group.Group_Base;
import com.valvanex.bizNavigate.dao.simple.product.group.Group_Make;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

public class GroupManagerImpl implements IGroupManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Group_Base group) throws Exception {
		group.setDs(dataSource);
		boolean result = group.isExistedLogic();
		if (result) {
			throw new NavigateException("error.ProdGroup.LogicKeyIsExisted");
		}
		group.setID(group.getIDSEQ());
		group.add();
	}

	public void update(Group_Base group) throws Exception {
		group.setDs(dataSource);
		// The primary key is checked first here, so a missing group reports KeyNotExisted even if
		// its logic key also clashes.
		boolean result = group.isExisted();
		if (!result) {
			throw new NavigateException("error.ProdGroup.KeyNotExisted");
		}
		result = group.isExistedLogic();
		if (result) {
			throw new NavigateException("error.ProdGroup.LogicKeyIsExisted");
		}
		group.update();
	}

	public void delete(String[] pk) throws Exception {
		if (pk != null) {
			Group_Base group = new Group_Base();
			group.setDs(dataSource);
			// Null or empty keys delete nothing. Each key goes through Long.parseLong, so one
			// non-numeric key throws and stops the loop partway.
			for (int i = 0; i < pk.length; i++) {
				long id = Long.parseLong(pk[i]);
				group.setID(id);
				group.delete();
			}

		}
	}

	public Group_Base getBase(Group_Base group) throws Exception {
		group.setDs(dataSource);
		boolean result = group.isExisted();
		if (!result) {
			throw new NavigateException("error.ProdGroup.KeyNotExisted");
		}
		return group.getBase();
	}

	public List getAll(Group_Base group) throws Exception {
		group.setDs(dataSource);
		return group.getAll(true);
	}

	public List getAll(Group_Base group, int pageSize, int cpage)
			throws Exception {
		group.setDs(dataSource);
		return group.getAll(true, pageSize, cpage);
	}

	public int getAllCount(Group_Base group) throws Exception {
		group.setDs(dataSource);
		return group.getAllCount(true);
	}

	public List getGroupMake(long groupId) throws Exception {
		Group_Make make = new Group_Make();
		// Only GROUPID is set on a fresh Group_Make, which is then handed to getAll as the query
		// object.
		make.setGROUPID(groupId); 
		make.setDs(dataSource);
		return make.getAll(true);
	}

	public void deleteByGroup(long groupId) throws Exception {
		Group_Make make = new Group_Make();
		make.setDs(dataSource);
		// The group id is passed straight to deleteAllByGroup rather than being set as a field on
		// the object.
		make.deleteAllByGroup(groupId);
	}
}
