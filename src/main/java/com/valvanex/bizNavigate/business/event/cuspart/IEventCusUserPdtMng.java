package com.valvanex.bizNavigate.business.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusUserPdt;

import java.util.List;

/**
 * User1
 * ==>CusProduct
 */
public interface IEventCusUserPdtMng {
    
  /**
   * 获取指定用户的所有可使用的产品
   * @param userId，用户标识
   * @return 该用户的所有产品
   */
  public List getAllUsablePdt(long userId) throws Exception;
  
  /**
   * 获取User1和CusProduct的关系
   * @param cusUserPdt 
   * @return list
   */
  public List getAll(Event_CusUserPdt cusUserPdt) throws Exception;
  
}
