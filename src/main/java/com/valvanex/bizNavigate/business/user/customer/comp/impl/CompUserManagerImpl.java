/*
 * Handles company user accounts, each made of a Comp_User row, a Comp_UserInfo row and an optional
 * Comp_UserPerson link keyed by the same user id, plus the login check. Every method gives the
 * injected DataSource to its data objects first. compUserLogin checks the company status, then the
 * user status, then the password, and throws an Exception whose message is an error key at the
 * first failure. Users can also be loaded by company code and login name, and their last login
 * recorded.
 */
package com.valvanex.bizNavigate.business.user.customer.comp.impl;

import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusUserPdt;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class CompUserManagerImpl implements ICompUserManager {
	private DataSource dataSource;

	/**
	 * The id is drawn from the sequence before the login-name check, so a rejected add still calls
	 * getIDSEQ. The user, info and person rows all receive that id.
	 */
	public void add(Comp_User user, Comp_UserInfo userinfo,
			Comp_UserPerson person) throws Exception {
		user.setDs(this.getDataSource());
		userinfo.setDs(this.getDataSource());
		person.setDs(this.getDataSource());
		long ID = user.getIDSEQ();

		boolean result = user.isExisted();
		if (result) {
			throw new NavigateException("error.Comp.LOGINNAMEisExisted");
		}

		user.setID(ID);
		userinfo.setCOMPUSERID(ID);
		person.setCOMPUSERID(ID);// 系统自动生成

		user.add();
		userinfo.add();
		if (person.getPERSONID() != 0)// 如果人员ID为0，不保存
		{
			person.add();
		}

	}

	public void update(Comp_User user, Comp_UserInfo userinfo,
			Comp_UserPerson person) throws Exception {
		user.setDs(this.getDataSource());
		userinfo.setDs(this.getDataSource());
		person.setDs(this.getDataSource());
		// 改用别人的登录名会使两个帐户都无法登录
		if (!user.getBase().getLOGINNAME().equals(Util.filter(user.getLOGINNAME())) && user.isExisted()) {
			throw new NavigateException("error.Comp.LOGINNAMEisExisted");
		}
		
		// The person link is replaced rather than updated: it is deleted, then re-added only for a
		// non-zero PERSONID, so a value of 0 clears it.
		user.update();
		userinfo.update();
		
		//1.删除人员选择
		person.delete();  
		//2.再增加选中的人员
		if (person.getPERSONID() != 0)// 如果人员ID为0，不保存
		{
			person.add();
		}

	}

	public void updatePassword(Comp_User user) throws Exception {
		user.setDs(this.getDataSource());		
		user.updatePassword();
	}

	/**
	 * Not declared by ICompUserManager, and its entries must be Long. Each id removes the user,
	 * info and person rows in that order.
	 */
	public void delete(List alKey) throws Exception {
		Comp_User user = new Comp_User();
		Comp_UserInfo userinfo = new Comp_UserInfo();
		Comp_UserPerson person = new Comp_UserPerson();
		user.setDs(this.getDataSource());
		userinfo.setDs(this.getDataSource());
		person.setDs(this.getDataSource());

		long ID;
		for (int i = 0; i < alKey.size(); i++) {
			ID = ((Long) alKey.get(i)).longValue();
			user.setID(ID);
			userinfo.setCOMPUSERID(ID);
			person.setCOMPUSERID(ID);

			user.delete();
			userinfo.delete();
			person.delete();
		}
	}

	/**
	 * Works like the List version but parses string keys, throwing NumberFormatException on a
	 * non-numeric one.
	 */
	public void delete(String[] keys) throws Exception {
		Comp_User user = new Comp_User();
		Comp_UserInfo userinfo = new Comp_UserInfo();
		Comp_UserPerson person = new Comp_UserPerson();
		user.setDs(this.getDataSource());
		userinfo.setDs(this.getDataSource());
		person.setDs(this.getDataSource());

		long ID;
		for (int i = 0; i < keys.length; i++) {
			ID = Long.parseLong(keys[i]);
			user.setID(ID);
			userinfo.setCOMPUSERID(ID);
			person.setCOMPUSERID(ID);

			user.delete();
			userinfo.delete();
			person.delete();

		}
	}

	public Comp_User getBase(Comp_User user) throws Exception {
		user.setDs(this.getDataSource());
		user = user.getBase();
		return user;
	}

	public List getAll(Comp_User user) throws Exception {
		ArrayList alResult = new ArrayList();
		user.setDs(this.getDataSource());
		alResult = user.getAll(true);
		return alResult;
	}

	public List getAll(Comp_User user, int pageSize, int pageStart)
			throws Exception {
		ArrayList alResult = new ArrayList();
		user.setDs(this.getDataSource());
		alResult = user.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Comp_User user) throws Exception {
		int result = 0;
		user.setDs(this.getDataSource());
		result = user.getAllCount(true);
		return result;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Company status 30 passes the first stage, 92 throws error.compuser.compstatusis92, and 75
	 * throws error.compuser.compnotexist. The password is checked only after both the company and
	 * the user pass.
	 */
	public int compUserLogin(Comp_User compuser) throws Exception {
		Comp_Info comp = new Comp_Info();
		compuser.setDs(this.getDataSource());
		comp.setDs(this.getDataSource());
		
		int i=comp.compValidity(compuser.getCOMPCODE());
		int j=0;
		//公司状态值
		//0 notexist
		//1~50 normal 可以login
		//>50 other error
		if(i==0) {throw new Exception("error.compuser.compnotexist");}
		if(i>50)
		{
			if(i==92) throw new Exception("error.compuser.compstatusis92");
			else if(i==93) throw new Exception("error.compuser.compstatusis93");
			else if(i==96) throw new Exception("error.compuser.compstatusis96");
			else if(i==97) throw new Exception("error.compuser.compstatusis97");
			else if(i==99) throw new Exception("error.compuser.compstatusis99");
			else  throw new Exception("error.compuser.compnotexist");
		}
		j=compuser.compUserValidity(compuser.getCOMPCODE(),compuser.getLOGINNAME());
		//用户状态值
		//1 normal 直接login
		//2 statusis2
		//9 statusis9
		//any notexist
		if(j!=1)
		{
			if(j==2) throw new Exception("error.compuser.compuserstatusis2");
			else if(j==9) throw new Exception("error.compuser.compuserstatusis9");
			else  throw new Exception("error.compuser.compusernotexist");			
		}
		boolean result = compuser.isExisted(compuser.getCOMPCODE(),
				compuser.getLOGINNAME(), compuser.getPASSWD());
		if (!result) {
			throw new Exception("error.compuser.compuserpasswdnotexist");
		}
		
		// Returns the company status from compValidity, not the user status.
		return i;
	}

	/**
	 * A missing user becomes error.compuser.compusernotexist, so the result is never null.
	 */
	public Comp_User getBase(String compcode, String loginname) throws Exception {
		Comp_User obj = new Comp_User();
		obj.setDs(this.getDataSource());		
		Comp_User compuser = obj.getBaseInfo(compcode,loginname);
		if(compuser==null) throw new Exception("error.compuser.compusernotexist");
		return compuser;		
	}
	
	/**
	 * Updates the last-login field of the Comp_UserInfo row whose COMPUSERID is ID.
	 */
	public void updateLastlogin(long ID) throws Exception {
		Comp_UserInfo objuserinfo = new Comp_UserInfo();
		objuserinfo.setDs(this.getDataSource());
		objuserinfo.setCOMPUSERID(ID);
		objuserinfo.updateLastLogin();
	}
	
	/**
	 * Filters Event_CusUserPdt rows by the user's CUSID and ID and by status
	 * Constant.EVENT_CUSPRODUCT_STATUSID_YKT.
	 */
	public List getAllCompUserAP(Comp_User compuser) throws Exception {
		Event_CusUserPdt obj = new Event_CusUserPdt();
		obj.setDs(this.getDataSource());	
		obj.setCUSID(compuser.getCUSID());
		obj.setCUSUSERID(compuser.getID());
		obj.setSTATUSID(Constant.EVENT_CUSPRODUCT_STATUSID_YKT);
		ArrayList aList = obj.getAll(true);
		return aList;
	}
	
}
