/*
 * Service layer for Event_CusWareEx records. Every method binds the DAO object to the injected
 * DataSource via getDataSource() and then delegates to the DAO. Deletion takes either a List of
 * Long or a String array of keys, and reuses one DAO instance for all of them. setDataSource must
 * be called before use.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWareEx;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWareEx;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class EventCusWareExImpl implements IEventCusWareEx {

	private DataSource dataSource;

	private boolean result = false;

	/**
	 * The ID is overwritten with the value from getIDSEQ before add.
	 */
	public void add(Event_CusWareEx cuswareex) throws Exception {
		cuswareex.setDs(getDataSource());
		cuswareex.setID(cuswareex.getIDSEQ());
		cuswareex.add();
	}

	public void update(Event_CusWareEx cuswareex) throws Exception {
		cuswareex.setDs(getDataSource());
		cuswareex.update();
	}

	/**
	 * Each element must be a Long, or the cast throws ClassCastException. A null list throws on
	 * size(). Keys before a failing element are already deleted.
	 */
	public void delete(List alKey) throws Exception {
		Event_CusWareEx cuswareex = new Event_CusWareEx();
		cuswareex.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			cuswareex.setID(ID);
			cuswareex.delete();
		}
	}

	/**
	 * keys is not null-checked, so a null array throws NullPointerException. A non-numeric key
	 * throws NumberFormatException after the earlier keys were deleted.
	 */
	public void delete(String[] keys) throws Exception {
		Event_CusWareEx cuswareex = new Event_CusWareEx();
		cuswareex.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			cuswareex.setID(ID);
			cuswareex.delete();
		}
	}

	/**
	 * Returns the object produced by the DAO's getBase, not the argument.
	 */
	public Event_CusWareEx getBase(Event_CusWareEx cuswareex) throws Exception {
		cuswareex.setDs(getDataSource());
		cuswareex = cuswareex.getBase();
		return cuswareex;
	}

	public List getAll(Event_CusWareEx cuswareex) throws Exception {
		ArrayList alResult = new ArrayList();
		cuswareex.setDs(getDataSource());
		alResult = cuswareex.getAll(true);
		return alResult;
	}

	/**
	 * pageSize and pageStart reach the DAO unchanged. As in the unpaged overload, the returned
	 * list is the ArrayList the DAO produces.
	 */
	public List getAll(Event_CusWareEx cuswareex, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		cuswareex.setDs(getDataSource());
		alResult = cuswareex.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Event_CusWareEx cuswareex) throws Exception {
		int result = 0;
		cuswareex.setDs(getDataSource());
		result = cuswareex.getAllCount(true);
		return result;
	}

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	
}
