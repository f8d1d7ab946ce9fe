package com.valvanex.bizNavigate.business.user.partner.agent;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews;

import java.util.List;

/**
 * 合作商新闻管理接口
 */
public interface IPartnerAgentNewsManager {
	
    /**
     * 新增合作商新闻
     * @param news
     * @throws Exception
     */
	public abstract void add(Partner_AgentNews news) throws Exception;
	
    /**
     * 更新合作商新闻
     * @param news
     * @throws Exception
     */
	public abstract void update(Partner_AgentNews news) throws Exception;
	
    /**
     * 删除合作商新闻
     * @param ids
     * @throws Exception
     */
    public abstract void delete(String[] ids) throws Exception;    	
    /**
     * 取符合条件的合作商新闻
     * 
     * @param news
     * @return Partner_AgentNews
     * @throws Exception
     */
	public abstract Partner_AgentNews getBase(Partner_AgentNews news) throws Exception;	
	
    /**
     * 取所有合作商新闻列表
     * @param news
     * @return List
     */
	public abstract List getAll(Partner_AgentNews news) throws Exception;
	/**
     * 取所有合作商新闻列表(分页)
     * @param news
     * @return List
     */
	public abstract List getAll(Partner_AgentNews news,int pageSize,int pageStart) throws Exception;
	/**
     * 取所有合作商新闻记录数
     * @param news
     * @return int
     */
	public abstract int getAllCount(Partner_AgentNews news) throws Exception;
    
}
