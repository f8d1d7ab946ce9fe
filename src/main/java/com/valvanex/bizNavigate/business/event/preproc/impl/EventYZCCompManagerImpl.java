/*
 * Business layer for owner records (Event_YZCComp) keyed by COMPID. Each method sets the injected
 * DataSource on the DAO before delegating. add refuses a duplicate logical key and draws COMPID
 * from getIDSEQ, update applies both key rules, and getBase refuses an unknown COMPID. Listing and
 * counting go straight to the DAO.
 */
package com.valvanex.bizNavigate.business.event.preproc.impl;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCComp;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

public class EventYZCCompManagerImpl implements IEventYZCCompManager {
	private javax.sql.DataSource dataSource;
		
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The logical-key check runs before COMPID is assigned, so a refused record never receives a
	 * sequence value.
	 */
	public void add(Event_YZCComp event_YZCComp)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		//判断逻辑主键是否存在
		boolean result=event_YZCComp.isExistedLogic();
		if(result){  //已存在
			throw new NavigateException("error.Event_YZCComp.LogicKeyIsExisted");	
		}
		//取序列作为主键
		event_YZCComp.setCOMPID(event_YZCComp.getIDSEQ());
		event_YZCComp.add();
	}
	
	/**
	 * The record must exist by COMPID, and isExistedLogic must report false, or the update is
	 * refused with separate error keys.
	 */
	public void update(Event_YZCComp event_YZCComp)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		//判断原主键(系统编号)数据是否已存在
		boolean result=event_YZCComp.isExisted();
		if(!result){
			throw new NavigateException("error.Event_YZCComp.KeyNotExisted");
		}
		//判断逻辑主键是否存在
		result=event_YZCComp.isExistedLogic();
		if(result){  //已存在
			throw new NavigateException("error.Event_YZCComp.LogicKeyExisted");	
		}
		event_YZCComp.update();
	}
	
	/**
	 * A null array is ignored. Otherwise one DAO is reused with COMPID reset for each parsed key.
	 * A non-numeric key throws NumberFormatException after earlier keys were already deleted.
	 */
	public void delete(String[] ids)throws Exception{
		if(ids!=null){
			Event_YZCComp event_YZCComp=new Event_YZCComp();
			//设置数据源
			event_YZCComp.setDs(dataSource);
			for(int i=0;i<ids.length;i++){
				long id=Long.parseLong(ids[i]);
				event_YZCComp.setCOMPID(id);
				event_YZCComp.delete();				
			}
		}
	}
	
	/**
	 * Checks isExisted first, so an unknown COMPID surfaces as KeyNotExisted instead of whatever
	 * getBase would return.
	 */
	public Event_YZCComp getBase(Event_YZCComp event_YZCComp)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		boolean result=event_YZCComp.isExisted();
		if(!result){
			throw new NavigateException("error.Event_YZCComp.KeyNotExisted");
		}
		return event_YZCComp.getBase();		
	}
	
	public List getAll(Event_YZCComp event_YZCComp)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		return event_YZCComp.getAll(true);
	}
	
	/**
	 * pageSize and pageStart are handed to the DAO without checking.
	 */
	public List getAll(Event_YZCComp event_YZCComp, int pageSize, int pageStart)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		return event_YZCComp.getAll(true, pageSize, pageStart);
	}
	
	public int getAllCount(Event_YZCComp event_YZCComp)throws Exception{
		//设置数据源
		event_YZCComp.setDs(dataSource);
		return event_YZCComp.getAllCount(true);
	}

}
