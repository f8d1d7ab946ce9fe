/*
 * Declares the User1 data operations: add, update, delete by string keys, single lookup, full
 * listing, and paged listing with a count.
 */
package com.valvanex.bizNavigate.business.customer;

import com.valvanex.bizNavigate.dao.simple.customer.User1;

import java.util.List;

public interface IUser1Manager {
  public void add(User1 user1) throws Exception;    // 添加

  public void update(User1 user1) throws Exception; // 更新

  public void delete(String[] alKey) throws Exception ; //删除

  public User1 getBase(User1 user1) throws Exception; //得到

  public List getAll(User1 user1) throws Exception ; //得到

  public List getAll(User1 user1, int pageSize, int pageStart) throws Exception;

  public int getAllCount(User1 user1) throws Exception;

}
