/*
 * Manages User1 records keyed by USERID. The injected DataSource is attached to the entity with
 * setDs before each call, so setDataSource must be called first. add and update gate on
 * isExisted(), and the reads pass through to getBase, getAll and getAllCount. Keys are set with
 * setUSERID, not setID.
 */
package com.valvanex.bizNavigate.business.user.customer.impl;

import com.valvanex.bizNavigate.business.user.customer.IUser1Manager;
import com.valvanex.bizNavigate.dao.simple.user.customer.User1;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

public class User1ManagerImpl implements IUser1Manager {

	private javax.sql.DataSource dataSource;

	public User1ManagerImpl() {
	}
	
	/**
	 * add() is reached only when isExisted() returns false; update applies the inverse test with
	 * the same NavigateException message key.
	 */
	public void add(User1 user1) throws Exception {
		user1.setDs(getDataSource());
		boolean result = user1.isExisted();
		if (result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		user1.add();
	}
	public void update(User1 user1) throws Exception {
		user1.setDs(getDataSource());
		boolean result = user1.isExisted();
		if (!result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		user1.update();
	}
	/**
	 * List elements must be Long. Each one is set as USERID on a single reused User1 and deleted
	 * in list order, so a bad element stops the loop after the earlier deletes.
	 */
	public void delete(List alKey) throws Exception {
		User1 user1 = new User1();
		user1.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long USERID = ((Long) alKey.get(i)).longValue();
			user1.setUSERID(USERID);
			user1.delete();
		}
	}
	public void delete(String[] keys) throws Exception {
		User1 user1 = new User1();
		user1.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long USERID = Long.parseLong(keys[i]);
			user1.setUSERID(USERID);
			user1.delete();
		}
	}
	public User1 getBase(User1 user1) throws Exception {
		user1.setDs(getDataSource());
		user1 = user1.getBase();
		return user1;
	}
	public List getAll(User1 user1) throws Exception {
		ArrayList alResult = new ArrayList();
		user1.setDs(getDataSource());
		alResult = user1.getAll(true);
		return alResult;
	}
	/**
	 * Runs the same query as getAll(user1) but passes pageSize and pageStart through unchanged.
	 */
	public List getAll(User1 user1, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		user1.setDs(getDataSource());
		alResult = user1.getAll(true, pageSize, pageStart);
		return alResult;
	}
	public int getAllCount(User1 user1) throws Exception {
		int result = 0;
		user1.setDs(getDataSource());
		result = user1.getAllCount(true);
		return result;
	}
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}
	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
