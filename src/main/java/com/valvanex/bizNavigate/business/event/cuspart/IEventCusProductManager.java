/*
 * Declares the customer product operations. Most of them work on the View_Event_CusProduct view
 * type, with extra listings of Event_CusPdtEx extensions and of the plain Event_CusProduct entity.
 */
package com.valvanex.bizNavigate.business.event.cuspart;

import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusPdtEx;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusProduct;

import java.util.List;

public interface IEventCusProductManager {

  public void add(View_Event_CusProduct cusproduct) throws Exception;    // 添加

  public void update(View_Event_CusProduct cusproduct) throws Exception; // 更新

  /**
   * Delete takes a Flag int alongside the keys; the implementation decides how it is used.
   */
  public void delete(String[] keys,int Flag) throws Exception ;
  
  public View_Event_CusProduct getBase(View_Event_CusProduct cusproduct) throws Exception; // 得到基本类

  public List getAll(View_Event_CusProduct cusproduct) throws Exception ; // 得到列表

  public List getAll(View_Event_CusProduct cusproduct, int pageSize, int pageStart) throws Exception; // 得到Page列表

  public int getAllCount(View_Event_CusProduct cusproduct) throws Exception; // 得到列表数目
  
  /**
   * Lists Event_CusPdtEx records rather than view rows.
   */
  public List getAllCusPdtExt(Event_CusPdtEx cusPdtEx) throws Exception;
  
  /**
   * Overloads getAll for the plain entity, so the argument type selects which listing runs.
   */
  public List getAll(Event_CusProduct cusProduct) throws Exception;
  
}
