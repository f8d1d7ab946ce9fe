/*
 * Implements category management by creating a Portal_Category object on each call, giving it the
 * injected DataSource and delegating the read or write to it. setDataSource has to be called
 * before any other method, because every method passes getDataSource() to that object. add and
 * update first run an existence check and throw NavigateException with a message key when it
 * fails. The check's outcome is stored in the instance field result, which both methods overwrite.
 * Lists are returned as the ArrayList the category object produces.
 */
package com.valvanex.bizNavigate.business.portal.portalInfo.impl;

import com.valvanex.bizNavigate.business.portal.portalInfo.ICategoryMng;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Category;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * portal目录管理的业务规则层实现
 */
public class CategoryMngImpl implements ICategoryMng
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
     * 返回目录信息
     * @param CATEGORYID 目录标识
     * @return 对应目录标识的目录基本信息
     * @throws Exception
     */
    public Portal_Category getBase(long CATEGORYID)throws Exception
    {
        Portal_Category category=new Portal_Category();
        category.setDs(getDataSource());
        // A null result becomes NavigateException "error.portal.categorynotexist", so callers
        // never receive null from this method.
        Portal_Category result=category.getBase(CATEGORYID);
        if (result==null)
            throw new NavigateException("error.portal.categorynotexist");
        return result;
    }

    /**
     * 返回portal所有目录信息
     * @return pinfolist 包含所有目录信息的list
     * @throws Exception
     */
    public List getAll()throws Exception
    {
        Portal_Category category=new Portal_Category();
        category.setDs(getDataSource());
        // The unfiltered and paged listings pass false as the first argument to the category
        // object's getAll, while the filtered overload below passes true.
        ArrayList pinfolist=category.getAll(false);
        return pinfolist;
    }

    public List getAll(int pageSize, int pageStart)throws Exception
    {
        Portal_Category category=new Portal_Category();
        category.setDs(getDataSource());
        ArrayList pinfolist=category.getAll(false, pageSize, pageStart);
        return pinfolist;
    }

    public List getAll(Portal_Category category)throws Exception
    {
        // The caller's own object serves as the query and has the data source attached to it in
        // place.
        category.setDs(getDataSource());
        ArrayList pinfolist=category.getAll(true);
        return pinfolist;
    }

    /**
     * 增加portal目录,以目录名检验是否存在;
     * @param category 目录基本信息
     * @throws Exception if category name existed
     */
    public void add(Portal_Category category)throws Exception
    {
        //检验
        category.setDs(getDataSource());
        // Uniqueness is checked by name before inserting. A duplicate name throws
        // "error.portal.categorynamehasexisted" and category.add() is never reached.
        result=category.isExisted(category.getCATEGORYNAME());
        if (result==true)
            throw new NavigateException("error.portal.categorynamehasexisted");
        category.add();
    }

    /**
     * 更新portal目录,以目录标识检验是否存在;
     * @param category 目录基本信息
     * @throws Exception if categoryId not existed
     */
    public void update(Portal_Category category)throws Exception
    {
        //检验
        category.setDs(getDataSource());
        // Unlike add, update checks existence by ID, so an unknown ID throws before any write.
        result=category.isExisted(category.getCATEGORYID());
        if (result==false)
            throw new NavigateException("error.portal.categorynotexist");
        category.update();
    }

    /**
     * 按目录标识逐条删除目录
     * @param IDList 所删除目录标识列表
     * @throws Exception
     */
    public void delete(String[] IDList)throws Exception
    {
        //处理stringIDList
        Portal_Category category=new Portal_Category();
        category.setDs(getDataSource());
        // One category object is reused, with its CATEGORYID overwritten before each delete. An
        // empty array deletes nothing. A non-numeric entry makes Long.parseLong throw
        // NumberFormatException, leaving earlier IDs deleted and later ones untouched. A null
        // array throws NullPointerException here.
        for(int i=0;i<IDList.length;i++)
        {
            String strID=IDList[i];
            long id=Long.parseLong(strID);
            category.setCATEGORYID(id);
	        category.delete();
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Injection point for the data source. Every other method depends on it being set first.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 获得目录级别
     * @throws Exception
     */
    public int getLevel(long CATEGORYID)throws Exception{
        Portal_Category category=new Portal_Category();
        category.setDs(getDataSource());
        // Returns the level as the category object computes it, with no existence check, unlike
        // getBase.
        int leve=category.getLevel(CATEGORYID);
        return leve;
    }
}
