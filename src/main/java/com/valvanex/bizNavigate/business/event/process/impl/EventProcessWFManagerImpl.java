/*
 * Manages process-workflow records by setting the injected DataSource on each Event_ProcessWF and
 * calling its persistence methods. Create rejects a duplicate logical key and assigns a sequence
 * ID, update and single fetch require an existing key, and delete removes a record's workflow
 * entries before the record itself.
 */
package com.valvanex.bizNavigate.business.event.process.impl;

import com.valvanex.bizNavigate.business.event.process.IEventProcessWFManager;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_WorkFlow;
import com.valvanex.bizNavigate.exception.NavigateException;

import javax.sql.DataSource;

public class EventProcessWFManagerImpl implements IEventProcessWFManager {

	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The sequence ID replaces any ID the caller set and is taken only after the logical-key check
	 * passes.
	 */
	public void add(Event_ProcessWF processWF) throws Exception {
		boolean result;

		processWF.setDs(dataSource);
		result = processWF.isExistedLogic();
		if (result) {
			throw new NavigateException("error.EventProcessWF.LogicKeyExisted");
		}

		processWF.setID(processWF.getIDSEQ());
		processWF.add();
	}

	public void update(Event_ProcessWF processWF) throws Exception {
		boolean result;

		processWF.setDs(dataSource);
		result = processWF.isExisted();
		if (!result) {
			throw new NavigateException("error.EventProcessWF.KeyNotExisted");
		}
		processWF.update();
	}

	public void delete(String[] ids) throws Exception {
		long id;
		Event_ProcessWF processWF;
		Event_WorkFlow workFlow;

		// A null array does nothing, and a non-numeric entry throws NumberFormatException when
		// parsed, so the entries after it are not reached.
		if (ids != null) {
			processWF = new Event_ProcessWF();
			processWF.setDs(dataSource);
			for (int i = 0; i < ids.length; i++) {
				id = Long.parseLong(ids[i]);
				workFlow = new Event_WorkFlow();
				workFlow.setDs(dataSource);
				// Child workflow entries are deleted first under the parent ID, then the record
				// itself; a new Event_WorkFlow is made for each ID.
				workFlow.deleteAllByParent(id);
				processWF.setID(id);
				processWF.delete();
			}
		}
	}

	public Event_ProcessWF getBase(Event_ProcessWF processWF) throws Exception {
		boolean result;

		processWF.setDs(dataSource);
		result = processWF.isExisted();
		if (!result) {
			throw new NavigateException("error.EventProcessWF.KeyNotExisted");
		}
		return processWF.getBase();
	}

	public java.util.List getAll(Event_ProcessWF processWF) throws Exception {
		processWF.setDs(dataSource);
		return processWF.getAll(true);
	}

	/**
	 * pageSize and pageStart go unchanged to the entity's paged query.
	 */
	public java.util.List getAll(Event_ProcessWF processWF, int pageSize,
			int pageStart) throws Exception {
		processWF.setDs(dataSource);
		return processWF.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Event_ProcessWF processWF) throws Exception {
		processWF.setDs(dataSource);
		return processWF.getAllCount(true);
	}
}
