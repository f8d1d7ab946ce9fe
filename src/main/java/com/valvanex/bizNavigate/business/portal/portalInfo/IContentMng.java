/*
 * Declares the content management contract: lookup of one content by ID, listing all content,
 * filtered or paged, and add, update and delete by a list of string IDs.
 */
package com.valvanex.bizNavigate.business.portal.portalInfo;

import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content;

import java.util.List;

/**
 * portal内容管理业务规则层接口。封装portal模块内容的查询、添加、删除、更新方法
 * 包括：
 *         是否存在查询，
 *         添加，
 *         删除,
 *         修改
 */

public interface IContentMng
{
    
    /**
     * 按内容标识查询内容的基本信息
     */
    public Portal_Content  getBase(long contentId)throws Exception;

    /**
     * 查询全部内容信息
     */
    public List getAll()throws Exception;

    public List getAll(Portal_Content content)throws Exception;
    
    /**
     * Combines a content object used as the filter with a page size and a start position, in that
     * order.
     */
    public List getAll(Portal_Content content,int pageSize,int pageStart)throws Exception;
    
    public List getAll(int pageSize, int pageStart)throws Exception;
    /**
     * poral内容进行添加, 需要提供内容的基本信息
     */
    public void  add(Portal_Content content)throws Exception;
    /**
     * poral内容进行更新, 需要提供内容的基本信息
     */
    public void  update(Portal_Content Content)throws Exception;
    /**
     * 按内容标识删除
     */
    public void delete(String[] IDList)throws Exception;

}
