/*
 * Declares create, update, delete, single fetch, list, paged list and count operations for
 * Person_User, plus updatePassword, which PersonUserManagerImpl runs as a separate write with no
 * existence check.
 */
package com.valvanex.bizNavigate.business.user.customer.personal;

import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_User;

import java.util.List;

public interface IPersonUserManager {

	public void add(Person_User person_User) throws Exception;
	public void update(Person_User person_User) throws Exception;
	public void delete(String[] keys) throws Exception;
	public Person_User getBase(Person_User person_User) throws Exception;
	public List getAll(Person_User person_User) throws Exception;
	public List getAll(Person_User person_User, int pageSize, int pageStart) throws Exception;

	public void updatePassword(Person_User person_User) throws Exception;
	public int getAllCount(Person_User person_User) throws Exception;
}
