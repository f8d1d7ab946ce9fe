/*
 * Declares the Event_CusWareEx operations: add, update, delete by List or string keys, single
 * lookup, and full or paged listing with a count.
 */
package com.valvanex.bizNavigate.business.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWareEx;

import java.util.List;

/**
 * 客户套包信息相关信息
  */
public interface IEventCusWareEx {
  /**
   * 增加一条客户套餐信息
   */
  public void add(Event_CusWareEx cusWareEx) throws Exception;   

  /**
   * 更新一条客户套餐信息
   */
  public void update(Event_CusWareEx cusWareEx) throws Exception; 

  /**
   * 删除客户套餐信息
   */
  public void delete(List keys) throws Exception ;  

  /**
   * 获取某套餐的基本信息
   */
  public Event_CusWareEx getBase(Event_CusWareEx cusWareEx) throws Exception; // 得到基本类
  
  /**
   * 获取套餐信息列表
   */
  public List getAll(Event_CusWareEx cusWareEx) throws Exception ; // 得到列表
  /**
   * The paged listing takes the page size first, then the start position, in the same order as the
   * sibling managers.
   */
  public List getAll(Event_CusWareEx cusWareEx, int pageSize, int pageStart) throws Exception;
  public int getAllCount(Event_CusWareEx cusWareEx) throws Exception;
  
  /**
   * String-key overload of the List-based delete declared above.
   */
  public void delete(String[] keys) throws Exception;
}
