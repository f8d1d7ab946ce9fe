/*
 * Contract for terminal business-item links (Event_YZCCompUserAP). It covers add, delete by string
 * identifiers, listing and counting, with no update or single-record lookup.
 */
package com.valvanex.bizNavigate.business.event.preproc;

import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUserAP;

import java.util.List;

public interface IEventYZCCompUserAPManager {
	/**
	 * 增加终端-业务项
	 * @param compUserAP，业务项信息
	 * @throws Exception
	 */
	public void add(Event_YZCCompUserAP compUserAP) throws Exception;

	/**
	 * 删除终端-业务项
	 * @param ids，待删除的信息标识符
	 * @throws Exception
	 */
	public void delete(String[] ids) throws Exception;

	public List getAll(Event_YZCCompUserAP compUserAP) throws Exception;

	/**
	 * Paged form of getAll. getAllCount gives an int count for the same argument.
	 */
	public List getAll(Event_YZCCompUserAP compUserAP, int pageSize, int pageStart) throws Exception;

	public int getAllCount(Event_YZCCompUserAP compUserAP) throws Exception;
}
