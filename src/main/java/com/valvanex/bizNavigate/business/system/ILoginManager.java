package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;

/**
 * Every method declares Exception. getLoginTree returns its tree as a String, like the other tree
 * builders in this package.
 */
public interface ILoginManager {

    /**
     *  获取用户信息
     *  @param userid 用户id
     *  @return User_SYSUser
     *  @exception Exception
     */
    public User_SYSUser getBase(long userid)throws Exception;

    /**
    *  根据用户id和密码判断用户是否存在
    *  @param user 用户 不能为空
    *  @return User_SysUser
    */
   public User_SYSUser checkUserInfoForManage(User_SYSUser user)throws Exception;

   /**
    * 获取栏目显示树
    */
   public String getLoginTree(String LOGINNAME, String rootName)throws Exception;

   /**
    * 修改用户口令
    */
   public void updatePWD(User_SYSUser user)throws Exception;
}
