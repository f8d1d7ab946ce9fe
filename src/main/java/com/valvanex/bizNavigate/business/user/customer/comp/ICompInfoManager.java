/*
 * Declares company operations in which a Comp_Info record is written together with a Cust_Base and
 * a Cust_ExpandInfo record. Reads, paging and counting filter on Comp_Info alone.
 */
package com.valvanex.bizNavigate.business.user.customer.comp;

import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;

import java.util.List;

public interface ICompInfoManager {
	/**
	 * The implementation links the three records through one shared customer id drawn at insert
	 * time.
	 */
	public void add(Comp_Info info,Cust_Base cinfo,Cust_ExpandInfo exinfo) throws Exception;
	
	public void update(Comp_Info info,Cust_Base cinfo,Cust_ExpandInfo exinfo) throws Exception;
	
	public void delete(String[] alKey)throws Exception;
		
 	public Comp_Info getBase(Comp_Info info)throws Exception;
	
	public List getAll(Comp_Info info) throws Exception;
	
	public List getAll(Comp_Info info, int nPageSize, int nPageNo) throws Exception;
	
	public int getAllCount(Comp_Info info) throws Exception;
		
}
