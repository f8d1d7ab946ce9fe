/*
 * Service layer for Event_CusSp records. Each method attaches the injected DataSource to the DAO
 * object it receives or creates, then calls the DAO's own add, update, delete, getBase, getAll or
 * getAllCount. setDataSource must be called before any operation.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusSpManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusSp;

import java.util.List;

import javax.sql.DataSource;

public class EventCusSpManagerImpl implements IEventCusSpManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Any caller-set ID is discarded and replaced with the value from getIDSEQ before the insert.
	 */
	public void add(Event_CusSp cusSp) throws Exception {
		cusSp.setDs(this.dataSource);
		cusSp.setID(cusSp.getIDSEQ());

		cusSp.add();
	}

	public void update(Event_CusSp cusSp) throws Exception {
		cusSp.setDs(this.dataSource);
		cusSp.update();
	}

	/**
	 * A null array deletes nothing. Otherwise one DAO instance is reused with its ID reset per
	 * entry, and a non-numeric entry throws NumberFormatException after the earlier entries were
	 * deleted.
	 */
	public void delete(String[] ids) throws Exception {
		if (ids != null) {
			Event_CusSp cusSp = new Event_CusSp();
			cusSp.setDs(this.dataSource);
			for (int i = 0; i < ids.length; ++i) {
				long id = Long.parseLong(ids[i]);
				cusSp.setID(id);
				cusSp.delete();
			}
		}
	}

	public Event_CusSp getBase(Event_CusSp cusSp) throws Exception {
		cusSp.setDs(this.dataSource);
		return cusSp.getBase();
	}

	public List getAll(Event_CusSp cusSp) throws Exception {
		cusSp.setDs(this.dataSource);
		return cusSp.getAll(true);
	}

	public List getAll(Event_CusSp cusSp, int pageSize, int pageStart) throws Exception {
		cusSp.setDs(this.dataSource);
		return cusSp.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Event_CusSp cusSp) throws Exception {
		cusSp.setDs(this.dataSource);
		return cusSp.getAllCount(true);
	}
}
