package com.valvanex.bizNavigate.business.user.partner;

import java.util.List;

/**
 * 合作商管理接口
 */
public interface IPartnerManager {
        
    /**
     * 根据PARTNERTYPE取对应的合作商列表
     * @param PARTNERTYPE
     * @return List
     */
	public List getPartnerDDByType(int PARTNERTYPE)throws Exception;

}
