/*
 * Manages Person_User records. Each method hands the injected DataSource to the entity with setDs
 * before calling it, so setDataSource must run first. add and update gate on isExisted(), and add
 * reports its own message key when the entity says the record exists. updatePassword writes
 * without that check. Deletes reuse one entity and set its ID per key, and reads pass through to
 * getBase, getAll and getAllCount.
 */
package com.valvanex.bizNavigate.business.user.customer.personal.impl;

import com.valvanex.bizNavigate.business.user.customer.personal.IPersonUserManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_User;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

public class PersonUserManagerImpl implements IPersonUserManager {

	private javax.sql.DataSource dataSource;

	public PersonUserManagerImpl() {
	}
	
	/**
	 * Rejects the record with "error.Comp.LOGINNAMEisExisted" when isExisted() returns true;
	 * otherwise add() runs.
	 */
	public void add(Person_User person_User) throws Exception {
		person_User.setDs(getDataSource());
		boolean result = person_User.isExisted();
		if (result) {
			throw new NavigateException("error.Comp.LOGINNAMEisExisted");
		}
		person_User.add();
	}
	public void update(Person_User person_User) throws Exception {
		person_User.setDs(getDataSource());
		boolean result = person_User.isExisted();
		if (!result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		person_User.update();
	}
	/**
	 * This overload is not declared on IPersonUserManager. Elements must be Long, and a non-Long
	 * element throws ClassCastException after the earlier IDs have been passed to delete().
	 */
	public void delete(List alKey) throws Exception {
		Person_User person_User = new Person_User();
		person_User.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			person_User.setID(ID);
			person_User.delete();
		}
	}
	public void delete(String[] keys) throws Exception {
		Person_User person_User = new Person_User();
		person_User.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			person_User.setID(ID);
			person_User.delete();
		}
	}
	public Person_User getBase(Person_User person_User) throws Exception {
		person_User.setDs(getDataSource());
		person_User = person_User.getBase();
		return person_User;
	}
	public List getAll(Person_User person_User) throws Exception {
		ArrayList alResult = new ArrayList();
		person_User.setDs(getDataSource());
		alResult = person_User.getAll(true);
		return alResult;
	}
	public List getAll(Person_User person_User, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		person_User.setDs(getDataSource());
		alResult = person_User.getAll(true, pageSize, pageStart);
		return alResult;
	}

	/**
	 * Unlike update, this skips the isExisted() check and goes straight to the entity's
	 * updatePassword().
	 */
	public void updatePassword(Person_User person_User) throws Exception{
		person_User.setDs(getDataSource());
		person_User.updatePassword();
	}

	public int getAllCount(Person_User person_User) throws Exception {
		int result = 0;
		person_User.setDs(getDataSource());
		result = person_User.getAllCount(true);
		return result;
	}
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}
	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
