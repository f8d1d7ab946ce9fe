/*
 * Declares create, update, delete, lookup, paged listing and counting for User1 records, with the
 * passed User1 acting as data or filter and delete taking string keys.
 */
package com.valvanex.bizNavigate.business.user.customer;

import com.valvanex.bizNavigate.dao.simple.user.customer.User1;

import java.util.List;

public interface IUser1Manager {
	public void add(User1 info) throws Exception;
	
	public void update(User1 info) throws Exception;
	
	public void delete(String[] alKey)throws Exception;
		
 	public User1 getBase(User1 info)throws Exception;
	
	public List getAll(User1 info) throws Exception;
	
	public List getAll(User1 info, int nPageSize, int nPageNo) throws Exception;
	
	public int getAllCount(User1 info) throws Exception;

}
