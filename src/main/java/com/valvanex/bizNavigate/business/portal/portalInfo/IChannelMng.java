package com.valvanex.bizNavigate.business.portal.portalInfo;

import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Channel;

import java.util.List;

/**
 * portal栏目管理业务规则层接口。封装portal模块栏目的查询、添加、删除、更新方法
 * 包括：portal栏目的基本信息<br>
 *         是否存在查询，
 *         添加，
 *         单条删除或多条删除,
 *         修改
 */

public interface IChannelMng
{
    /**
     * channelId是栏目标识
     * 按栏目标识查询信息，包括栏目的基本信息<br>
     */
    public Portal_Channel  getBase(long channelId)throws Exception;

    /**
     * 查询全部栏目信息
     */
    public List getAll()throws Exception;

        /**
     * 查询全部栏目信息
     */
    public List getAll(Portal_Channel channel, boolean isSuper)throws Exception;

    /**
     * 查询全部栏目信息
     */
    public List getAll(int pageSize, int pageStart)throws Exception;

    /**
     * poral栏目进行添加, 需要提供栏目的基本信息
     */
    public void  add(Portal_Channel channel)throws Exception;
    /**
     * poral栏目进行更新, 需要提供栏目的基本信息
     */
    public void  update(Portal_Channel Channel)throws Exception;
    /**
     * 按栏目标识删除
     */
    public void delete(String[] IDList)throws Exception;

}
