/*
 * Service layer for Event_CusDomain records. Every method binds the DAO object to the injected
 * DataSource through getDataSource() and then delegates to the DAO. Deletion accepts keys either
 * as a List of Long or as a String array, and both paths reuse one DAO instance. setDataSource has
 * to be called before any operation.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusDomainManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusDomain;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class EventCusDomainImpl implements IEventCusDomainManager {

	private DataSource dataSource;

	private boolean result = false;

	/**
	 * The ID is overwritten with the value from getIDSEQ before the insert.
	 */
	public void add(Event_CusDomain cusdomain) throws Exception {
		cusdomain.setDs(getDataSource());
		cusdomain.setID(cusdomain.getIDSEQ());
		cusdomain.add();
	}

	public void update(Event_CusDomain cusdomain) throws Exception {
		cusdomain.setDs(getDataSource());
		cusdomain.update();
	}

	/**
	 * Each element must be a Long, or the cast throws ClassCastException. A null list throws on
	 * size(). A bad element stops the loop after the earlier keys were deleted.
	 */
	public void delete(List alKey) throws Exception {
		Event_CusDomain cusdomain = new Event_CusDomain();
		cusdomain.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			cusdomain.setID(ID);
			cusdomain.delete();
		}
	}

	/**
	 * Unlike the agent manager, keys is not checked for null, so a null array throws
	 * NullPointerException. Non-numeric keys throw NumberFormatException after the earlier keys
	 * were deleted.
	 */
	public void delete(String[] keys) throws Exception {
		Event_CusDomain cusdomain = new Event_CusDomain();
		cusdomain.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			cusdomain.setID(ID);
			cusdomain.delete();
		}
	}

	/**
	 * Returns what the DAO's getBase yields, not the argument object itself.
	 */
	public Event_CusDomain getBase(Event_CusDomain cusdomain) throws Exception {
		cusdomain.setDs(getDataSource());
		cusdomain = cusdomain.getBase();
		return cusdomain;
	}

	/**
	 * The DAO's getAll(true) result is returned as is. The assignment compiles only because that
	 * call returns an ArrayList.
	 */
	public List getAll(Event_CusDomain cusdomain) throws Exception {
		ArrayList alResult = new ArrayList();
		cusdomain.setDs(getDataSource());
		alResult = cusdomain.getAll(true);
		return alResult;
	}

	public List getAll(Event_CusDomain cusdomain, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		cusdomain.setDs(getDataSource());
		alResult = cusdomain.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Event_CusDomain cusdomain) throws Exception {
		int result = 0;
		cusdomain.setDs(getDataSource());
		result = cusdomain.getAllCount(true);
		return result;
	}

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	

}
