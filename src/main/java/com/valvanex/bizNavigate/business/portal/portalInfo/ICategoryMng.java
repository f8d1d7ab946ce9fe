package com.valvanex.bizNavigate.business.portal.portalInfo;

import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Category;

import java.util.List;

/**
 * portal目录管理业务规则层接口。封装portal模块目录的查询、添加、删除、更新方法
 * 包括：portal目录的基本信息<br>
 *         是否存在查询，
 *         添加，
 *         单条删除或多条删除,
 *         修改
 */

public interface ICategoryMng
{
    /**
     * CATEGORYID是目录标识
     * 按目录标识查询信息，包括目录的基本信息<br>
     */
    public Portal_Category getBase(long CATEGORYID)throws Exception;

    /**
     * 查询全部目录信息
     */
    public List getAll()throws Exception;

    /**
     * 查询全部目录信息
     */
    public List getAll(int pageSize, int pageStart)throws Exception;

        /**
     * 按条件查询
     */
    public List getAll(Portal_Category category)throws Exception;
    /**
     * poral目录进行添加, 需要提供目录的基本信息
     */
    public void  add(Portal_Category category)throws Exception;
    /**
     * poral目录进行更新, 需要提供目录的基本信息
     */
    public void  update(Portal_Category category)throws Exception;
    /**
     * 按目录标识删除
     */
    public void delete(String[] IDList)throws Exception;
    /**
     * 获得目录级别
     */
    public int getLevel(long CATEGORYID)throws Exception;

}
