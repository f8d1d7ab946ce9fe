/*
 * Implements the User1 operations by handing the injected DataSource to each User1 entity and
 * letting the entity run its own query. Add and update first check existence and refuse duplicates
 * or missing rows with a NavigateException carrying a message-resource key. Deletes loop over the
 * keys with one reused entity.
 */
package com.valvanex.bizNavigate.business.customer.impl;

import com.valvanex.bizNavigate.business.customer.IUser1Manager;
import com.valvanex.bizNavigate.dao.simple.customer.User1;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class User1ManagerImpl implements IUser1Manager {
  private DataSource dataSource;
  
  
  public void add(User1 user1) throws Exception {
    //把Business中的数据源传递给Simple实体
    user1.setDs(getDataSource());

    //检查是不是有重复的
    boolean result=user1.isExisted();
    // An existing key blocks the add; the thrown value is a message key, not display text.
    if (result) {
      throw new NavigateException("error.DD.thekeyvalueisempty"); //"该关键字的值已经存在，不能重复添加！"
    }
    user1.add();
  }

  public void update(User1 user1) throws Exception {
    //把Business中的数据源传递给Simple实体
    user1.setDs(getDataSource());

    boolean result=user1.isExisted();
    // Update needs the row to exist; the missing case reuses the same error key as add.
    if (!result) {
      throw new NavigateException("error.DD.thekeyvalueisempty");
    }

    user1.update();
  }

  /**
   * Elements must be Long, or the cast throws ClassCastException; keys before a failing one have
   * already been deleted.
   */
  public void delete(List alKey) throws Exception {
    User1 user1=new User1();
    user1.setDs(getDataSource());
    long USERID;
    for (int i = 0; i < alKey.size(); i++) {
      USERID = ((Long)alKey.get(i)).longValue();
      user1.setUSERID(USERID);
      user1.delete();
    }
  }


  public void delete(String[] alKey) throws Exception {
    User1 user1=new User1();
    user1.setDs(getDataSource());
    long USERID;
    for (int i = 0; i < alKey.length; i++) {
      // A non-numeric key throws NumberFormatException after the earlier keys were deleted.
      USERID = Long.parseLong(alKey[i]);
      user1.setUSERID(USERID);
      user1.delete();
    }
  }



  public User1 getBase(User1 user1) throws Exception {
    user1.setDs(getDataSource());
    // Returns the entity produced by getBase, not the argument itself.
    user1=user1.getBase();
    return user1;
  }

  public List getAll(User1 user1) throws Exception {
    ArrayList alResult = new ArrayList();
    user1.setDs(getDataSource());
    alResult = user1.getAll(true);
    return alResult;
  }

  public List getAll(User1 user1, int pageSize, int pageStart) throws Exception {
    ArrayList alResult = new ArrayList();
    user1.setDs(getDataSource());
    alResult = user1.getAll(true, pageSize, pageStart);
    return alResult;
  }

  public int getAllCount(User1 user1) throws Exception {
    int result = 0;
    user1.setDs(getDataSource());
    result = user1.getAllCount(true);
    return result;
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public void setDataSource(DataSource dataSource) {
    this.dataSource = dataSource;
  }
}
