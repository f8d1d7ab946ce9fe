/*
 * Keeps a company record, its customer base record and its expanded info in step, sharing one
 * customer id across all three. Each method gives the injected DataSource to the data objects
 * before use. Add allocates the id, delete removes the three rows for each key, and the listing
 * calls pass the caller's object on as the filter.
 */
package com.valvanex.bizNavigate.business.user.customer.comp.impl;

import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class CompInfoManagerImpl implements ICompInfoManager{
	private DataSource dataSource;
	
	/**
	 * The duplicate company-code check runs before any id is drawn. The id comes from the
	 * Cust_Base sequence and is written as CUSID, ID and CUSTID so that the three rows join on it.
	 */
	public void add(Comp_Info comp, Cust_Base cinfo,Cust_ExpandInfo exinfo) throws Exception{
		comp.setDs(this.getDataSource());
		cinfo.setDs(this.getDataSource());
		exinfo.setDs(this.getDataSource());
		boolean result = comp.isExisted();
		if (result) {
			throw new NavigateException("error.Comp.COMPCODEisExisted");
		}

		long CUSID = cinfo.getIDSEQ();
		comp.setCUSID(CUSID);
		cinfo.setID(CUSID);
		exinfo.setCUSTID(CUSID);
		comp.add();
		cinfo.add();
		exinfo.add();

	}
	
	/**
	 * No existence check is made, so each object must already carry its key. The base row is
	 * written before the company and expanded rows.
	 */
	public void update(Comp_Info comp, Cust_Base cinfo,Cust_ExpandInfo exinfo) throws Exception{
		comp.setDs(this.getDataSource());
		cinfo.setDs(this.getDataSource());
		exinfo.setDs(this.getDataSource());
		
		cinfo.update();
		comp.update();
		exinfo.update();
	}
	
	/**
	 * Not declared by ICompInfoManager. Each entry must be a Long, or the cast throws
	 * ClassCastException.
	 */
	public void delete(List alKey) throws Exception{
		Comp_Info comp = new Comp_Info();
		Cust_Base cinfo = new Cust_Base();	
		Cust_ExpandInfo exinfo = new Cust_ExpandInfo();
		comp.setDs(this.getDataSource());
		cinfo.setDs(this.getDataSource());
		exinfo.setDs(this.getDataSource());
		
		long ID;
		for (int i = 0; i < alKey.size(); i++) {
			ID = ((Long) alKey.get(i)).longValue();
			comp.setCUSID(ID);
			cinfo.setID(ID);
			exinfo.setCUSTID(ID);
			cinfo.delete();
			comp.delete();
			exinfo.delete();
		}
	}
	
	/**
	 * Each key is parsed with Long.parseLong, and the three reused objects get the new id before
	 * their deletes.
	 */
	public void delete(String[] keys) throws Exception{
		Comp_Info comp = new Comp_Info();
		Cust_Base cinfo = new Cust_Base();	
		Cust_ExpandInfo exinfo = new Cust_ExpandInfo();
		comp.setDs(this.getDataSource());
		cinfo.setDs(this.getDataSource());
		exinfo.setDs(this.getDataSource());
		
		long ID;
		for(int i=0;i<keys.length;i++){
			ID = Long.parseLong(keys[i]);
			comp.setCUSID(ID);
			cinfo.setID(ID);
			exinfo.setCUSTID(ID);
			cinfo.delete();
			comp.delete();
			exinfo.delete();
		}
	}
	
	public Comp_Info getBase(Comp_Info comp) throws Exception {
		comp.setDs(this.getDataSource());	
		comp = comp.getBase();
		return comp;
	}

	public List getAll(Comp_Info comp) throws Exception {
		ArrayList alResult = new ArrayList();
		comp.setDs(this.getDataSource());
		alResult = comp.getAll(true);
		return alResult;
	}
	
	public List getAll(Comp_Info comp, int pageSize, int pageStart)
			throws Exception {
		ArrayList alResult = new ArrayList();
		comp.setDs(this.getDataSource());
		alResult = comp.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Comp_Info comp) throws Exception {
		int result = 0;
		comp.setDs(this.getDataSource());
		result = comp.getAllCount(true);
		return result;
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
