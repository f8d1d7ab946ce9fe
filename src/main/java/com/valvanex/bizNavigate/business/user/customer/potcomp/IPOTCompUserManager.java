/*
 * Declares the account service for users of potential companies: registration with a generated
 * company, profile and password changes, and a mailed password reset. It also covers login checks,
 * lookup by login name, last-login tracking and listing the products a user may order. Most
 * methods take a POTComp_User whose fields carry the input for the call.
 */
package com.valvanex.bizNavigate.business.user.customer.potcomp;

import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_UserInfo;

import java.util.List;

public interface IPOTCompUserManager {

	public void add(POTComp_User comp_User, POTComp_UserInfo comp_UserInfo)
			throws Exception;

	public void update(POTComp_User comp_User, POTComp_UserInfo comp_UserInfo)
			throws Exception;

	public void resetPassword(POTComp_User comp_User) throws Exception;

	public void updatePassword(POTComp_User comp_User) throws Exception;

	public void delete(String[] keys) throws Exception;

	public POTComp_User getBase(POTComp_User comp_User) throws Exception;

	public List getAll(POTComp_User comp_User) throws Exception;

	public List getAll(POTComp_User comp_User, int pageSize, int pageStart)
			throws Exception;

	public int getAllCount(POTComp_User comp_User) throws Exception;

	/**
	 * Returns the company status code when every check passes, and throws an Exception with a
	 * message key otherwise.
	 */
	public int compUserLogin(POTComp_User compUser) throws Exception;

	public POTComp_User getBase(String loginname) throws Exception;

	public boolean LoginNameisExisted(String loginname) throws Exception;

	public void updateLastlogin(long ID) throws Exception;

	public List getAllCompUserAP(POTComp_User compUser) throws Exception;

}
