package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;

import java.util.List;
import java.util.Map;

/**
 * Each implemented method sets the data source on a SYS_DD before using it. Lookup failures
 * surface as NavigateException message keys.
 */
public interface IDDManager {
    /**
     *  增加关联
     *  @param base 关联对象 不能为空
     *
     */
    public void add(SYS_DD base)throws Exception;
    /**
     *  获取全部
     *  @param dd 查询条件
     *  @return 关联列表
     */
    public List getAll(SYS_DD dd)throws Exception;

    /**
     * 获取全部的类型
     */
    public List getAllType() throws Exception;

    /**
     *  获取关联信息
     *  @param id 关联id
     *  @return 关联对象
     */
    public SYS_DD getBase(long id)throws Exception;

    /**
     *  更新关联
     *  @param base 关联对象 不能为空
     *
     */
    public void update(SYS_DD base)throws Exception;

    /**
     *  删除关联
     *  @param idList 关联id数组
     *
     */
    public void delete(String[] idList)throws Exception;

    /*
    *  获取数据字典的列表给下拉框使用
    */
   public void getDDList(String listKey, List objList) throws Exception;

   /**
    * 根据父ID获取ListKey的列表
    */
   public List getDDList(String listKey, String parentId) throws Exception;

   /*
   *  获得listKey、listValue 求listcontent
   */
   public String getListContentValue(String LISTKEY, String LISTVALUE) throws Exception;

   /**
    * Returns the raw SYS_DD rows for the key, not LabelValueBean pairs like the other getDDList
    * overloads.
    */
   public List getDDList(String listKey) throws Exception;

   /**
    * The result maps each LISTKEY to its list of LabelValueBean. A key with no rows gets no entry.
    */
   public Map getMultiDDList(String[] keys) throws Exception;

   /**
    * Also adds a "<key>_Map" entry (LISTVALUE to LISTCONTENT) for each key present in flagsMap.
    */
   public Map getMultiDDListAndMap(String[] keys, Map flagsMap) throws Exception;

   public List getEventTypeList() throws Exception;
}
