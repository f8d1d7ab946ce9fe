package com.valvanex.bizNavigate.business.user.partner;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;

import java.util.List;

/**
 * 合作商用户登录管理接口
 */
public interface IPartnerUserManager {
	
	/**
	 * 增加合作商用户
	 * @param user
	 * @throws Exception
	 * @see com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser
	 */
	public void add	(Partner_PartUser user) throws Exception;
	
	/**
	 * 修改密码
	 * @param user
	 * @param pwdStr
	 * @throws Exception
	 */
	public void setDefaultPwd(Partner_PartUser user,String pwdStr) throws Exception;
	/**
	 * 更新合作商用户
	 * 
	 * @param user
	 * @throws Exception
	 * @see com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser
	 */
	public void update(Partner_PartUser user) throws Exception;

	/**
	 * 删除合作商用户
	 * @param userIds
	 * @throws Exception
	 */
	public void delete (String[] userIds) throws Exception;
	/**
	 * 查询满足条件的合作商用户信息
	 * @param user
	 * @return Partner_PartUser
	 * @throws Exception
	 */
	public Partner_PartUser getBase(Partner_PartUser user) throws Exception;
	/**
	 * 用户是否属于该合作商
	 */
	public boolean isPartnerUser(long ID, long PARTNERID) throws Exception;
	/**
	 * 根据查询条件，取全部的合作商用户
	 * 
	 * @param partUser
	 * @return List
	 * @throws Exception
	 * @see com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser
	 */
	public List getAll(Partner_PartUser partUser) throws Exception;
	/**
	 * 根据查询条件，取全部的合作商用户(分页)
	 * 
	 * @param partUser
	 * @return List
	 * @throws Exception
	 * @see com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser
	 */
	public List getAll(Partner_PartUser partUser,int pageSize,int pageStart) throws Exception;
	/**
	 * 根据查询条件，求出合作商用户总数
	 * 
	 * @param partUser
	 * @return int
	 * @throws Exception
	 * @see com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser
	 */
	public int getAllCount(Partner_PartUser partUser) throws Exception;
	/**
	 * 取合作商信息列表
	 * @param TYPEID 合作商类型
	 * @param STATUSID 状态
	 * @return List
	 * @throws Exception 
	 */
	public List getPartnerList(int TYPEID,int STATUSID)throws Exception;
	
}
