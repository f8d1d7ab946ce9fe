package com.valvanex.bizNavigate.business.user.partner.agent;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Agent;

import java.util.List;

/**
 * 合作商管理接口
 */
public interface IPartnerAgentManager {
	
    /**
     * 新增合作商(PARTNER_BASE\PARTNER_AGENT)
     * @param agent
     * @throws Exception
     */
	public abstract void add(Partner_Agent agent) throws Exception;
	
    /**
     * 更新合作商信息(PARTNER_BASE\PARTNER_AGENT)
     * @param agent
     * @throws Exception
     */
	public abstract void update(Partner_Agent agent) throws Exception;
	
    /**
     * 删除合作商(PARTNER_BASE\PARTNER_AGENT)
     * @param ids
     * @throws Exception
     */
    public abstract void delete(String[] ids) throws Exception;    	
    /**
     * 取符合条件的合作商信息
     * 
     * @param agent
     * @return Partner_Agent
     * @throws Exception
     */
	public abstract Partner_Agent getBase(Partner_Agent agent) throws Exception;	
	
    /**
     * 取所有合作商列表
     * @param agent
     * @return List
     */
	public abstract List getAll(Partner_Agent agent) throws Exception;
	/**
     * 取所有合作商列表(分页)
     * @param agent
     * @return List
     */
	public abstract List getAll(Partner_Agent agent,int pageSize,int pageStart) throws Exception;
	/**
     * 取所有合作商记录数
     * @param agent
     * @return int
     */
	public abstract int getAllCount(Partner_Agent agent) throws Exception;
    
}
