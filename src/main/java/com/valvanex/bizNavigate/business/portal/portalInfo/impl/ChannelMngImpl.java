/*
 * Implements channel management by building a Portal_Channel object on each call, attaching the
 * injected DataSource and delegating to it. setDataSource must come first, since every method
 * hands getDataSource() to the channel object. add rejects a duplicate name and update rejects an
 * unknown ID, each by throwing NavigateException before writing. Each check result is written into
 * the shared field result.
 */
package com.valvanex.bizNavigate.business.portal.portalInfo.impl;

import com.valvanex.bizNavigate.business.portal.portalInfo.IChannelMng;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Channel;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * portal栏目管理的业务规则层实现
 */
public class ChannelMngImpl implements IChannelMng
{

    /**
     * 是否存在标记
     */
    private boolean result;
    /**
     * 数据源
     */
    private DataSource dataSource;

    /**
     * 返回栏目信息
     * @param channelId 栏目标识
     * @return 对应栏目标识的栏目基本信息
     * @throws Exception
     */
    public Portal_Channel getBase(long channelId)throws Exception
    {
        Portal_Channel channel=new Portal_Channel();
        channel.setDs(getDataSource());
        // A missing channel surfaces as NavigateException "error.portal.channelnotexist" rather
        // than as null.
        Portal_Channel result=channel.getBase(channelId);
        if (result==null)
            throw new NavigateException("error.portal.channelnotexist");
        return result;
    }

    /**
     * 返回portal所有栏目信息
     * @return pinfolist 包含所有栏目信息的list
     * @throws Exception
     */
    public List getAll()throws Exception
    {
        Portal_Channel portal_Channel=new Portal_Channel();
        portal_Channel.setDs(getDataSource());
        // Passes false to the channel object's getAll. The overload below forwards the caller's
        // isSuper flag unchanged and uses the caller's object as the query.
        ArrayList  pinfolist=portal_Channel.getAll(false);
        return pinfolist;
    }

    public List getAll(Portal_Channel channel, boolean isSuper)throws Exception{
        channel.setDs(getDataSource());
        ArrayList  pinfolist=channel.getAll(isSuper);
        return pinfolist;
    }

    public List getAll(int pageSize, int pageStart)throws Exception
    {
        Portal_Channel category=new Portal_Channel();
        category.setDs(getDataSource());
        // Page size and start are handed through untouched, together with false as the first
        // argument.
        ArrayList pinfolist=category.getAll(false, pageSize, pageStart);
        return pinfolist;
    }

    /**
     * 增加portal栏目,以栏目名检验是否存在;
     * @param channel 栏目基本信息
     * @throws Exception if channel name existed
     */
    public void add(Portal_Channel channel)throws Exception
    {
        //检验
        channel.setDs(getDataSource());
        // A name that already exists throws "error.portal.channelnamehasexisted" and nothing is
        // inserted.
        result=channel.isExisted(channel.getCHANNELNAME());
        if (result==true)
            throw new NavigateException("error.portal.channelnamehasexisted");
        channel.add();
    }

    /**
     * 更新portal栏目,以栏目标识检验是否存在;
     * @param channel 栏目基本信息
     * @throws Exception if channelId not existed
     */
    public void update(Portal_Channel channel)throws Exception
    {
        //检验
        channel.setDs(getDataSource());
        // Existence is checked by CHANNELID here, not by name, so renaming an existing channel
        // passes this check.
        result=channel.isExisted(channel.getCHANNELID());
        if (result==false)
            throw new NavigateException("error.portal.channelnotexist");
        channel.update();
    }

    /**
     * 按栏目标识逐条删除栏目
     * @param IDList 所删除栏目标识列表
     * @throws Exception
     */
    public void delete(String[] IDList)throws Exception
    {
        //处理stringIDList
        Portal_Channel channel=new Portal_Channel();
        channel.setDs(getDataSource());
        // IDs are parsed and deleted one at a time on a single reused object. A bad entry throws
        // NumberFormatException partway through, after earlier deletions have already run.
        for(int i=0;i<IDList.length;i++)
        {
            String strID=IDList[i];
            long id=Long.parseLong(strID);
            channel.setCHANNELID(id);
            channel.detele();
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

}
