/*
 * Declares basic persistence for process-workflow records: create, update, delete by string IDs,
 * existence-checked fetch, full and paged listing, and a count.
 */
package com.valvanex.bizNavigate.business.event.process;

import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;

public interface IEventProcessWFManager {

	public void add(Event_ProcessWF processWF) throws Exception;

	public void update(Event_ProcessWF processWF) throws Exception;

	public void delete(String[] ids) throws Exception;

	public Event_ProcessWF getBase(Event_ProcessWF processWF) throws Exception;

	public java.util.List getAll(Event_ProcessWF processWF) throws Exception;

	public java.util.List getAll(Event_ProcessWF processWF, int pageSize, int pageStart) throws Exception;

	public int getAllCount(Event_ProcessWF processWF) throws Exception;
}
