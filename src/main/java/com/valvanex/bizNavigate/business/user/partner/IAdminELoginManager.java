package com.valvanex.bizNavigate.business.user.partner;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;

/**
 * AdminELogin登录管理接口
 */
public interface IAdminELoginManager {
	
	
    /**
     * 用户登录验证
     * 
     * @param partUserTb partUserTb对像	
     * @return PartUser 	 
     */
	public Partner_PartUser checkUserInfo(Partner_PartUser partUserTb) throws Exception;

    /**
     * 更改用户密码
     * 
     * @param partUserTb
     * @throws Exception
     */
	public void updatePWD(Partner_PartUser partUserTb) throws Exception;

}
