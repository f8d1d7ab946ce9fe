package com.valvanex.bizNavigate.business.user.partner.market;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Market;

import java.util.List;

/**
 * <p>Description: 营销信息管理接口</p>
 *
 */
public interface IPartnerMarketManager {
    /**
     * 插入营销信息
     * @param pMarketObj
     * @throws NavigateException
     */
    public void add(Partner_Market pMarketObj) throws Exception;
    
    /**
     * 修改营销信息
     * @param pMarketObj
     * @throws NavigateException
     */
    public void update(Partner_Market pMarketObj) throws Exception;
    
    /**
     * 删除营销信息
     * @param ids
     * @throws NavigateException
     */
    public void delete(String[] ids) throws Exception;
    
    /**
     * 获取营销信息
     * @param pMarketObj
     * @return
     * @throws NavigateException
     */
    public Partner_Market getBase(Partner_Market pMarketObj) throws Exception;
    
    /**
     * 获取营销信息列表
     * @param pMarketObj
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_Market pMarketObj) throws Exception;
    
    /**
     * 获取营销信息列表，为分页查询提供支持
     * @param pMarketObj
     * @param pageSize
     * @param pageStart
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_Market pMarketObj, int pageSize, int pageStart) throws Exception;
    
    /**
     * 获取符合条件营销信息的条数
     * @param pMarketObj
     * @return
     * @throws NavigateException
     */
    public int getAllCount(Partner_Market pMarketObj) throws Exception;
}
