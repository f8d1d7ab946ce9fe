/*
 * Declares the customer operations over Cust_Base, where the passed object serves as the record to
 * write or as the filter for lookup, listing, paging and counting. Deletion takes its keys as
 * strings.
 */
package com.valvanex.bizNavigate.business.user.customer;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;

import java.util.List;

public interface ICustBaseManager {

	public abstract void add(Cust_Base cust) throws Exception;

	public abstract void update(Cust_Base cust) throws Exception;

	public abstract void delete(String[] alKey) throws Exception;

	public abstract Cust_Base getBase(Cust_Base cust) throws Exception;

	public abstract List getAll(Cust_Base cust) throws Exception;

	public abstract List getAll(Cust_Base cust, int nPageSize, int nPageNo)
	throws Exception;

	public abstract int getAllCount(Cust_Base cust) throws Exception;
}
