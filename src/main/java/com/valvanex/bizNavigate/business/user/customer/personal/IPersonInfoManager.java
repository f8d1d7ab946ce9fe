/*
 * Declares operations for Person_Info records that are written together with a Cust_Base. add and
 * update take both objects, while delete, getBase, getAll, the paged getAll and getAllCount take
 * keys or a Person_Info alone.
 */
package com.valvanex.bizNavigate.business.user.customer.personal;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_Info;

import java.util.List;

public interface IPersonInfoManager {
	public void add(Person_Info person_Info, Cust_Base cust_Base) throws Exception;
	public void update(Person_Info person_Info, Cust_Base cust_Base) throws Exception;
	public void delete(String[] keys) throws Exception;
	public Person_Info getBase(Person_Info person_Info) throws Exception;
	public List getAll(Person_Info person_Info) throws Exception;
	public List getAll(Person_Info person_Info, int pageSize, int pageStart) throws Exception;
	public int getAllCount(Person_Info person_Info) throws Exception;
}
