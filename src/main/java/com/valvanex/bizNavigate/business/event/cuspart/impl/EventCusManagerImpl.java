/*
 * Service layer for Event_CusManager records. Each method binds the DAO object to the injected
 * DataSource via getDataSource() and then delegates to the DAO's add, update, delete, getBase,
 * getAll or getAllCount. Keys for deletion come either as a List of Long or as a String array, and
 * a single DAO instance is reused across them. setDataSource must run first.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusManagerManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusManager;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class EventCusManagerImpl implements IEventCusManagerManager {

	private DataSource dataSource;

	private boolean result = false;

	/**
	 * No ID is assigned here before add, unlike add in the sibling managers, so the object is
	 * stored with whatever ID the caller gave it.
	 */
	public void add(Event_CusManager cusmanager) throws Exception {
		cusmanager.setDs(getDataSource());
		cusmanager.add();
	}

	public void update(Event_CusManager cusmanager) throws Exception {
		cusmanager.setDs(getDataSource());
		cusmanager.update();
	}

	/**
	 * Elements must be Long objects, or the cast throws ClassCastException. A null list throws on
	 * size(). Keys before a failing element have already been deleted.
	 */
	public void delete(List alKey) throws Exception {
		Event_CusManager cusmanager = new Event_CusManager();
		cusmanager.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			cusmanager.setID(ID);
			cusmanager.delete();
		}
	}

	/**
	 * A null array is not checked and throws NullPointerException on keys.length. A non-numeric
	 * key throws NumberFormatException once the earlier keys are already deleted.
	 */
	public void delete(String[] keys) throws Exception {
		Event_CusManager cusmanager = new Event_CusManager();
		cusmanager.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			cusmanager.setID(ID);
			cusmanager.delete();
		}
	}

	/**
	 * The caller receives the object returned by the DAO's getBase, not the argument.
	 */
	public Event_CusManager getBase(Event_CusManager cusmanager) throws Exception {
		cusmanager.setDs(getDataSource());
		cusmanager = cusmanager.getBase();
		return cusmanager;
	}

	public List getAll(Event_CusManager cusmanager) throws Exception {
		ArrayList alResult = new ArrayList();
		cusmanager.setDs(getDataSource());
		alResult = cusmanager.getAll(true);
		return alResult;
	}

	/**
	 * pageSize and pageStart are passed to the DAO unchanged.
	 */
	public List getAll(Event_CusManager cusmanager, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		cusmanager.setDs(getDataSource());
		alResult = cusmanager.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Event_CusManager cusmanager) throws Exception {
		int result = 0;
		cusmanager.setDs(getDataSource());
		result = cusmanager.getAllCount(true);
		return result;
	}

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	
}
