/*
 * Manages Cust_Base records through the entity itself. Every method first gives the entity the
 * injected DataSource with setDs, so setDataSource must already have been called. add writes only
 * when isExisted() reports false, and update only when it reports true; otherwise each throws
 * NavigateException with the same message key. Deletion takes string IDs only.
 */
package com.valvanex.bizNavigate.business.user.customer.impl;

import com.valvanex.bizNavigate.business.user.customer.ICustBaseManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

public class CustBaseManagerImpl implements ICustBaseManager {

	private javax.sql.DataSource dataSource;

	public CustBaseManagerImpl() {
	}
	
	public void add(Cust_Base cust_Base) throws Exception {
		cust_Base.setDs(getDataSource());
		boolean result = cust_Base.isExisted();
		if (result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		
		cust_Base.add();
	}
	public void update(Cust_Base cust_Base) throws Exception {
		cust_Base.setDs(getDataSource());
		boolean result = cust_Base.isExisted();
		if (!result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		cust_Base.update();
	}
	/**
	 * One Cust_Base instance is reused, with its ID reset for each key. A non-numeric key throws
	 * NumberFormatException after delete() has already run for every key before it.
	 */
	public void delete(String[] ids) throws Exception {
		Cust_Base cust_Base = new Cust_Base();
		cust_Base.setDs(getDataSource());
		for (int i = 0; i < ids.length; i++) {
			long ID = Long.parseLong(ids[i]);
			cust_Base.setID(ID);
			cust_Base.delete();
		}
	}
	/**
	 * Returns the object produced by getBase(), which need not be the instance passed in.
	 */
	public Cust_Base getBase(Cust_Base cust_Base) throws Exception {
		cust_Base.setDs(getDataSource());
		cust_Base = cust_Base.getBase();
		return cust_Base;
	}
	public List getAll(Cust_Base cust_Base) throws Exception {
		ArrayList alResult = new ArrayList();
		cust_Base.setDs(getDataSource());
		alResult = cust_Base.getAll(true);
		return alResult;
	}
	public List getAll(Cust_Base cust_Base, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		cust_Base.setDs(getDataSource());
		alResult = cust_Base.getAll(true, pageSize, pageStart);
		return alResult;
	}
	public int getAllCount(Cust_Base cust_Base) throws Exception{
		int result = 0;
		cust_Base.setDs(getDataSource());
		result = cust_Base.getAllCount(true);
		return result;
	}
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}
	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
