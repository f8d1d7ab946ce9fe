/*
 * Keeps Person_Info and Cust_Base records paired under one ID. add takes a fresh value from
 * cust_Base.getIDSEQ() and stores it as Person_Info's CUSID and Cust_Base's ID, and both delete
 * overloads remove the two records for each key. Every method first attaches the injected
 * DataSource with setDs, so setDataSource must be called beforehand. Reads touch Person_Info only.
 */
package com.valvanex.bizNavigate.business.user.customer.personal.impl;

import com.valvanex.bizNavigate.business.user.customer.personal.IPersonInfoManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_Info;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoManagerImpl implements IPersonInfoManager{

	private javax.sql.DataSource dataSource;
	public PersonInfoManagerImpl(){}
	/**
	 * No isExisted() check is made here. If getIDSEQ() returns 42, both objects receive 42 before
	 * either add runs. Person_Info is added first, so if cust_Base.add() throws, person_Info.add()
	 * has already been called.
	 */
	public void add(Person_Info person_Info, Cust_Base cust_Base) throws Exception {
		cust_Base.setDs(getDataSource());
		person_Info.setDs(getDataSource());
		long CUSID = cust_Base.getIDSEQ();
		person_Info.setCUSID(CUSID);
		cust_Base.setID(CUSID);
		person_Info.add();
		cust_Base.add();
	}
	/**
	 * update sets no keys, so the caller must fill matching keys on both objects. Person_Info is
	 * written before Cust_Base.
	 */
	public void update(Person_Info person_Info, Cust_Base cust_Base) throws Exception {
		cust_Base.setDs(getDataSource());
		person_Info.setDs(getDataSource());
		person_Info.update();
		cust_Base.update();
	}
	/**
	 * This overload is not declared on IPersonInfoManager. For each Long key, CUSID and ID get the
	 * same value, and Person_Info is deleted before Cust_Base.
	 */
	public void delete(List alKey) throws Exception {
		Person_Info person_Info = new Person_Info();
		Cust_Base cust_Base = new Cust_Base();
		person_Info.setDs(getDataSource());
		cust_Base.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			person_Info.setCUSID(ID);
			cust_Base.setID(ID);
			person_Info.delete();
			cust_Base.delete();
		}
	}
	public void delete(String[] keys) throws Exception {
		Person_Info person_Info = new Person_Info();
		Cust_Base cust_Base = new Cust_Base();
		person_Info.setDs(getDataSource());
		cust_Base.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			person_Info.setCUSID(ID);
			cust_Base.setID(ID);
			person_Info.delete();
			cust_Base.delete();
		}
	}
	public Person_Info getBase(Person_Info person_Info) throws Exception {
		person_Info.setDs(getDataSource());
		person_Info = person_Info.getBase();
		return person_Info;
	}

	public List getAll(Person_Info person_Info) throws Exception {
		ArrayList alResult = new ArrayList();
		person_Info.setDs(getDataSource());
		alResult = person_Info.getAll(true);
		return alResult;
	}
	public List getAll(Person_Info person_Info, int pageSize, int pageStart)
			throws Exception {
		ArrayList alResult = new ArrayList();
		person_Info.setDs(getDataSource());
		alResult = person_Info.getAll(true, pageSize, pageStart);
		return alResult;
	}
	
	public int getAllCount(Person_Info person_Info) throws Exception {
		int result = 0;
		person_Info.setDs(getDataSource());
		result = person_Info.getAllCount(true);
		return result;
	}
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}	
	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}
}
