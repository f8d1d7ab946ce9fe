/*
 * Business layer for terminal records (Event_YZCCompUser) keyed by ID. Every method sets the
 * injected DataSource on the DAO it receives before delegating. add rejects an existing logical
 * key and then draws ID from getIDSEQ, update enforces the two rules in its doc comment, and
 * getBase rejects unknown IDs. getBaseByCOMP looks a terminal up through the DAO's getBaseByCOMP
 * with no existence check.
 */
package com.valvanex.bizNavigate.business.event.preproc.impl;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUser;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

public class EventYZCCompUserManagerImpl implements IEventYZCCompUserManager {
	private javax.sql.DataSource dataSource;
	
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Nothing is assigned or written when the logical key already exists; only after that check is
	 * the ID drawn from the sequence.
	 */
	public void add(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		//判断逻辑主键是否存在
		boolean result=YZCCompUser.isExistedLogic();
		if(result){  //已存在
			throw new NavigateException("error.YZCCompUser.LogicKeyIsExisted");	
		}
		YZCCompUser.setID(YZCCompUser.getIDSEQ());
		YZCCompUser.add();
	}
	
	/**
	 * The record must exist by ID, and isExistedLogic must report false, or the update is refused,
	 * each case with its own error key.
	 */
	public void update(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		//判断原主键(系统编号)数据是否已存在
		boolean result=YZCCompUser.isExisted();
		if(!result){
			throw new NavigateException("error.YZCCompUser.KeyNotExisted");
		}
		//判断逻辑主键是否存在
		result=YZCCompUser.isExistedLogic();
		if(result){  //已存在
			throw new NavigateException("error.YZCCompUser.LogicKeyExisted");	
		}
		YZCCompUser.update();
	}
	
	/**
	 * A null array is ignored. One DAO is reused with its ID reset per key, and a non-numeric key
	 * stops the loop with NumberFormatException.
	 */
	public void delete(String[] ids)throws Exception{
		if(ids!=null){
			Event_YZCCompUser YZCCompUser=new Event_YZCCompUser();
			//设置数据源
			YZCCompUser.setDs(dataSource);
			for(int i=0;i<ids.length;i++){
				long id=Long.parseLong(ids[i]);
				YZCCompUser.setID(id);
				YZCCompUser.delete();				
			}
		}
	}
	
	/**
	 * Unlike getBaseByCOMP, this refuses a missing ID with KeyNotExisted before reading.
	 */
	public Event_YZCCompUser getBase(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		//判断原主键(系统编号)数据是否已存在
		boolean result=YZCCompUser.isExisted();
		if(!result){
			throw new NavigateException("error.YZCCompUser.KeyNotExisted");
		}
		return YZCCompUser.getBase();		
	}
	
	public List getAll(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		return YZCCompUser.getAll(true);
	}
	
	public List getAll(Event_YZCCompUser YZCCompUser, int pageSize, int pageStart)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		return YZCCompUser.getAll(true, pageSize, pageStart);
	}
	
	public int getAllCount(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		return YZCCompUser.getAllCount(true);
	}
	
	/**
	 * No existence check is made here, so a missing record is left to the DAO's getBaseByCOMP to
	 * handle.
	 */
	public Event_YZCCompUser getBaseByCOMP(Event_YZCCompUser YZCCompUser)throws Exception{
		//设置数据源
		YZCCompUser.setDs(dataSource);
		return YZCCompUser.getBaseByCOMP();
	}
	
}
