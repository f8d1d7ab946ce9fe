/*
 * Business layer for terminal business-item links (Event_YZCCompUserAP). add assigns an ID from
 * getIDSEQ without any duplicate check. delete removes records by parsed string IDs. List and
 * count calls go straight to the DAO with the injected DataSource.
 */
package com.valvanex.bizNavigate.business.event.preproc.impl;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserAPManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUserAP;

import java.util.List;

public class EventYZCCompUserAPManagerImpl implements IEventYZCCompUserAPManager {
	private javax.sql.DataSource dataSource;
		
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Event_YZCCompUserAP YZCCompUserAP)throws Exception{
		YZCCompUserAP.setDs(dataSource);
		YZCCompUserAP.setID(YZCCompUserAP.getIDSEQ());
		YZCCompUserAP.add();
	}

	/**
	 * A null array is ignored. A non-numeric ID throws NumberFormatException, leaving earlier IDs
	 * already deleted.
	 */
	public void delete(String[] ids)throws Exception{
		if(ids!=null){
			Event_YZCCompUserAP YZCCompUserAP=new Event_YZCCompUserAP();
			//设置数据源
			YZCCompUserAP.setDs(dataSource);
			for(int i=0;i<ids.length;i++){
				long id=Long.parseLong(ids[i]);
				YZCCompUserAP.setID(id);
				YZCCompUserAP.delete();				
			}
		}
	}

	public List getAll(Event_YZCCompUserAP YZCCompUserAP)throws Exception{
		//设置数据源
		YZCCompUserAP.setDs(dataSource);
		return YZCCompUserAP.getAll(true);
	}

	/**
	 * pageSize and pageStart are passed to the DAO without any range check.
	 */
	public List getAll(Event_YZCCompUserAP YZCCompUserAP, int pageSize, int pageStart)throws Exception{
		//设置数据源
		YZCCompUserAP.setDs(dataSource);
		return YZCCompUserAP.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Event_YZCCompUserAP YZCCompUserAP)throws Exception{
		//设置数据源
		YZCCompUserAP.setDs(dataSource);
		return YZCCompUserAP.getAllCount(true);
	}

}
