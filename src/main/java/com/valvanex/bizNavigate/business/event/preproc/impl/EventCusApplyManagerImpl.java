/*
 * Business layer for business registration records (Event_CusApply). Each method passes the
 * injected DataSource to the DAO before calling it. Single and batch adds both stamp records with
 * an OPERATID drawn from getIDSEQ: a single add gets its own value, while a batch shares one value
 * across all its records. Updates are refused when isExisted reports no matching record. Deletes
 * accept either a list of Long keys or an array of numeric strings.
 */
package com.valvanex.bizNavigate.business.event.preproc.impl;

import com.valvanex.bizNavigate.business.event.preproc.IEventCusApplyManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_CusApply;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: 营业预处理
 * 提供其它模块通过业务处理预处理模块的服务的实现
 */
public class EventCusApplyManagerImpl implements IEventCusApplyManager {
	private javax.sql.DataSource dataSource;

	public void add(Event_CusApply event_CusApply) throws Exception {
		event_CusApply.setDs(getDataSource());
		// The sequence value goes into OPERATID, not into the record's ID.
		long OPERATID = event_CusApply.getIDSEQ();
		event_CusApply.setOPERATID(OPERATID);
		event_CusApply.add();
	}

	//批量登记
	public void addList(List Daolist) throws Exception {
		// This DAO instance is created only to draw the batch's OPERATID. Example: a list of three
		// records gives all three the same OPERATID. An empty list still calls getIDSEQ once and
		// adds nothing.
		Event_CusApply event_CusApply = new Event_CusApply();
		event_CusApply.setDs(getDataSource());
		long OPERATID = event_CusApply.getIDSEQ();

		for (int i = 0; i < Daolist.size(); i++) {
			event_CusApply = (Event_CusApply) Daolist.get(i);
			event_CusApply.setDs(getDataSource());
			event_CusApply.setOPERATID(OPERATID);

			event_CusApply.add();
		}
	}

	public void update(Event_CusApply event_CusApply) throws Exception {
		event_CusApply.setDs(getDataSource());
		boolean result = event_CusApply.isExisted();
		if (!result) {
			throw new NavigateException("error.DD.thekeyvalueisempty");
		}
		else {
			event_CusApply.update();
		}
	}

	/**
	 * Elements must be Long, or the cast throws ClassCastException. One DAO is reused, with its ID
	 * reset for each key.
	 */
	public void delete(List alKey) throws Exception {
		Event_CusApply event_CusApply = new Event_CusApply();
		event_CusApply.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			event_CusApply.setID(ID);
			event_CusApply.delete();
		}
	}
	
	/**
	 * Long.parseLong throws NumberFormatException on a non-numeric key, which ends the loop after
	 * earlier keys were deleted. A null array throws NullPointerException at keys.length.
	 */
	public void delete(String[] keys) throws Exception {
		Event_CusApply event_CusApply = new Event_CusApply();
		event_CusApply.setDs(getDataSource());

		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			event_CusApply.setID(ID);
			event_CusApply.delete();
		}
	}

	public Event_CusApply getBase(Event_CusApply event_CusApply) throws Exception {
		event_CusApply.setDs(getDataSource());
		event_CusApply = event_CusApply.getBase();

		return event_CusApply;
	}

	public List getAll(Event_CusApply event_CusApply) throws Exception {
		ArrayList alResult;
		alResult = new ArrayList();

		event_CusApply.setDs(getDataSource());
		alResult = event_CusApply.getAll(true);

		return alResult;
	}

	public List getAll(Event_CusApply event_CusApply, int pageSize, int pageStart) throws Exception {
		ArrayList alResult;
		alResult = new ArrayList();

		event_CusApply.setDs(getDataSource());
		alResult = event_CusApply.getAll(true, pageSize, pageStart);

		return alResult;
	}

	public int getAllCount(Event_CusApply event_CusApply) throws Exception {
		int result = 0;

		event_CusApply.setDs(getDataSource());
		result = event_CusApply.getAllCount(true);

		return result;
	}

	//几个公共方法
	public javax.sql.DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(javax.sql.DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
