/*
 * Declares company user account handling: three-part create and update, password change, deletion
 * by string keys, and filtered listing. It also declares login validation, lookup by company code
 * and login name, and last-login stamping.
 */
package com.valvanex.bizNavigate.business.user.customer.comp;

import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;

import java.util.List;

public interface ICompUserManager {
	public void add(Comp_User user,Comp_UserInfo userinfo,Comp_UserPerson person) throws Exception;
	public void update(Comp_User user,Comp_UserInfo userinfo,Comp_UserPerson person) throws Exception;
	public void updatePassword(Comp_User user) throws Exception;
	public void delete(String[] alKey)throws Exception;
 	public Comp_User getBase(Comp_User info)throws Exception;
	public List getAll(Comp_User info) throws Exception;
	public List getAll(Comp_User info, int nPageSize, int nPageNo) throws Exception;
	public int getAllCount(Comp_User info) throws Exception;
	
	/**
	 * Returns the company status code on success and throws for an unknown or blocked company or
	 * user, or a wrong password.
	 */
	public int compUserLogin(Comp_User compuser) throws Exception;
	public Comp_User getBase(String compcode,String loginname) throws Exception;
	public void updateLastlogin(long ID) throws Exception;
	public List getAllCompUserAP(Comp_User compuser) throws Exception;
}
