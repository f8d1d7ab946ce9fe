/*
 * Service layer for Event_CusAgent records. Each method first binds the DAO object to the injected
 * DataSource, then forwards to that object's own add, update, delete, getBase, getAll or
 * getAllCount. setDataSource must be called before any operation, because every method reads the
 * field at call time.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusAgentManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusAgent;

import java.util.List;

import javax.sql.DataSource;

public class EventCusAgentManagerImpl implements IEventCusAgentManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The ID is replaced with the value from getIDSEQ before add, so any ID the caller set is
	 * overwritten.
	 */
	public void add(Event_CusAgent cusAgent) throws Exception {
		cusAgent.setDs(this.dataSource);
		cusAgent.setID(cusAgent.getIDSEQ());
		cusAgent.add();
	}

	public void update(Event_CusAgent cusAgent) throws Exception {
		cusAgent.setDs(this.dataSource);
		cusAgent.update();
	}

	/**
	 * A null array deletes nothing. One DAO instance is reused and its ID is reset for each entry.
	 * A non-numeric entry throws NumberFormatException after the earlier entries were already
	 * passed to delete.
	 */
	public void delete(String[] ids) throws Exception {
		if (ids != null) {
			Event_CusAgent cusAgent = new Event_CusAgent();
			cusAgent.setDs(this.dataSource);
			for (int i = 0; i < ids.length; ++i) {
				long id = Long.parseLong(ids[i]);
				cusAgent.setID(id);
				cusAgent.delete();
			}
		}
	}

	public Event_CusAgent getBase(Event_CusAgent cusAgent) throws Exception {
		cusAgent.setDs(this.dataSource);
		return cusAgent.getBase();
	}

	public List getAll(Event_CusAgent cusAgent) throws Exception {
		cusAgent.setDs(this.dataSource);
		return cusAgent.getAll(true);
	}

	public List getAll(Event_CusAgent cusAgent, int pageSize, int pageStart) throws Exception {
		cusAgent.setDs(this.dataSource);
		return cusAgent.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Event_CusAgent cusAgent) throws Exception {
		cusAgent.setDs(this.dataSource);
		return cusAgent.getAllCount(true);
	}
}
