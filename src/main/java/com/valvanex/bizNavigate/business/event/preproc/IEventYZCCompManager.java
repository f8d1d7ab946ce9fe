/*
 * Contract for managing owner records (Event_YZCComp): add, update, delete by string identifiers,
 * single-record lookup, and listing with or without paging.
 */
package com.valvanex.bizNavigate.business.event.preproc;

import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCComp;

import java.util.List;

public interface IEventYZCCompManager {

	/**
	 * 增加业主信息
	 * @param eventYZCComp，业主信息
	 * @throws Exception
	 */
	public void add(Event_YZCComp eventYZCComp)throws Exception;
	/**
	 * 修改业主信息
	 * @param eventYZCComp，修改后的业主信息
	 * @throws Exception
	 */
	public void update(Event_YZCComp eventYZCComp)throws Exception;

	/**
	 * 删除业主信息
	 * @param ids，待删除的信息标识符
	 * @throws Exception
	 */
	public void delete(String[] ids)throws Exception;
	
	public Event_YZCComp getBase(Event_YZCComp eventYZCComp)throws Exception;

	public List getAll(Event_YZCComp eventYZCComp)throws Exception;
	
	/**
	 * Paged form of getAll. getAllCount returns an int count for the same kind of argument.
	 */
	public List getAll(Event_YZCComp eventYZCComp, int pageSize, int pageStart)throws Exception;
	
	public int getAllCount(Event_YZCComp eventYZCComp)throws Exception;
	
}
