package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.system.SYS_Source;

import java.util.List;

/**
 * Sources are listed per parent through getAll(parentSourceid). Bulk deletion takes ids as
 * String[], single deletion a long. getJsForTree returns the whole tree as one String. Every
 * method declares Exception.
 */
public interface ISourceManager {
    /**
     *  获取资源信息
     *  @param sourceid 节点id
     *  @return 资源信息
     *  @exception Exception
     */
    public SYS_Source getBase(long sourceid)throws Exception;

    /**
     *  获取资源列表
     *  @param parentSourceid 父id
     *  @return list
     *  @exception Exception
     */
    public List getAll(long parentSourceid)throws Exception;

    /**
     *  增加新资源
     *  @param source SYS_Source
     *  @exception Exception
     */
    public void add(SYS_Source source)throws Exception;

    /**
     *  修改资源
     *  @param source SYS_Source
     *  @exception Exception
     */
    public void update(SYS_Source source)throws Exception;

    /**
     *  删除资源
     *  @param SourceID
     *  @exception Exception
     */
    public void delete(long SourceID)throws Exception;

    /**
     *  删除选中的资源
     *  @param sourceIDs String[]
     *  @exception Exception
     */
    public void deleteSelectedSourceList(String[] sourceIDs)throws Exception;

    /**
     * 获取角色资源树信息
     * @throws Exception
     */
    public String getJsForTree()throws Exception;



}
