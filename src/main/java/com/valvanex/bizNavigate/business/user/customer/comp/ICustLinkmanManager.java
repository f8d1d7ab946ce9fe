/*
 * Declares create, update, delete by string keys, lookup, paged listing and counting for
 * Cust_Linkman contact records, with the passed object acting as data or filter.
 */
package com.valvanex.bizNavigate.business.user.customer.comp;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Linkman;

import java.util.List;

public interface ICustLinkmanManager {
	public void add(Cust_Linkman info) throws Exception;
	
	public void update(Cust_Linkman info) throws Exception;
	
	public void delete(String[] alKey)throws Exception;
		
 	public Cust_Linkman getBase(Cust_Linkman info)throws Exception;
	
	public List getAll(Cust_Linkman info) throws Exception;
	
	public List getAll(Cust_Linkman info, int nPageSize, int nPageNo) throws Exception;
	
	public int getAllCount(Cust_Linkman info) throws Exception;
		
}
