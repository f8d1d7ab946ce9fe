package com.valvanex.bizNavigate.business.portal.portalInfo;

/**
 * portal树管理业务规则层接口。封装portal的目录树和内容树的生成方法
 */

public interface IPortalTreeMng
{
    
    /**
     * 生成目录树
     */
    public String getCategoryTee(String id, String flag)throws Exception;

    /**
     * 生成内容树
     */
    public String getContentTee(String id, String flag)throws Exception;
    

}
