/*
 * Runs Cust_Linkman operations through the entity itself, giving it the injected
 * javax.sql.DataSource with setDs before every call, so setDataSource must run before any other
 * method. add and update first call isExisted() and then write: add refuses when it returns true,
 * update when it returns false. Both delete overloads reuse one entity and reset its ID for each
 * key. getBase, getAll and getAllCount pass straight through to the entity.
 */
package com.valvanex.bizNavigate.business.user.customer.comp.impl;

import com.valvanex.bizNavigate.business.user.customer.comp.ICustLinkmanManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Linkman;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

public class CustLinkmanManagerImpl implements ICustLinkmanManager {

	private javax.sql.DataSource dataSource;

	public CustLinkmanManagerImpl() {
	}
	
	/**
	 * add and update throw NavigateException with the same message key; only the sense of the
	 * isExisted() test differs.
	 */
	public void add(Cust_Linkman cust_Linkman) throws Exception {
		cust_Linkman.setDs(getDataSource());
		boolean result = cust_Linkman.isExisted();
		if (result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		cust_Linkman.add();
	}
	public void update(Cust_Linkman cust_Linkman) throws Exception {
		cust_Linkman.setDs(getDataSource());
		boolean result = cust_Linkman.isExisted();
		if (!result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		cust_Linkman.update();
	}
	/**
	 * Each element must be a Long; any other type fails the cast with ClassCastException after the
	 * earlier keys have already gone to delete().
	 */
	public void delete(List alKey) throws Exception {
		Cust_Linkman cust_Linkman = new Cust_Linkman();
		cust_Linkman.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			cust_Linkman.setID(ID);
			cust_Linkman.delete();
		}
	}
	/**
	 * A key that is not a decimal long throws NumberFormatException mid-loop, so for {"3","x"}
	 * delete() has already run for ID 3 when parsing "x" fails.
	 */
	public void delete(String[] keys) throws Exception {
		Cust_Linkman cust_Linkman = new Cust_Linkman();
		cust_Linkman.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			cust_Linkman.setID(ID);
			cust_Linkman.delete();
		}
	}
	public Cust_Linkman getBase(Cust_Linkman cust_Linkman) throws Exception {
		cust_Linkman.setDs(getDataSource());
		cust_Linkman = cust_Linkman.getBase();
		return cust_Linkman;
	}
	public List getAll(Cust_Linkman cust_Linkman) throws Exception {
		ArrayList alResult = new ArrayList();
		cust_Linkman.setDs(getDataSource());
		alResult = cust_Linkman.getAll(true);
		return alResult;
	}
	public List getAll(Cust_Linkman cust_Linkman, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		cust_Linkman.setDs(getDataSource());
		alResult = cust_Linkman.getAll(true, pageSize, pageStart);
		return alResult;
	}
	public int getAllCount(Cust_Linkman cust_Linkman) throws Exception {
		int result = 0;
		cust_Linkman.setDs(getDataSource());
		result = cust_Linkman.getAllCount(true);
		return result;
	}
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}
	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
