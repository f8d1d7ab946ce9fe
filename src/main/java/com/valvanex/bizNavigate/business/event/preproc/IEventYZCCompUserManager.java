package com.valvanex.bizNavigate.business.event.preproc;

import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUser;

import java.util.List;

/**
 * Contract for terminal records keyed by ID. getBase looks up by ID, while getBaseByCOMP looks up
 * through the argument's COMP fields.
 */
public interface IEventYZCCompUserManager {
	
	/**
	 * 增加终端信息
	 * @param compUser，终端信息
	 * @throws Exception
	 */
	public void add(Event_YZCCompUser compUser) throws Exception;

	/**
	 * 修改终端信息
	 * @param compUser，修改后的终端信息
	 * @throws Exception
	 */
	public void update(Event_YZCCompUser compUser) throws Exception;

	/**
	 * 删除终端信息
	 * @param ids，待删除的信息标识符
	 * @throws Exception
	 */
	public void delete(String[] ids) throws Exception;
	/**
	 * 根据ID获取终端
	 * @param compUser 包括ID值的终端信息
	 * @throws Exception
	 */
	public Event_YZCCompUser getBase(Event_YZCCompUser compUser) throws Exception;

	public List getAll(Event_YZCCompUser compUser) throws Exception;
	
	public List getAll(Event_YZCCompUser compUser, int pageSize, int pageStart) throws Exception;
	
	public int getAllCount(Event_YZCCompUser compUser) throws Exception;
	
	/**
	 * EventYZCCompUserManagerImpl does no existence check here, unlike getBase, so the result is
	 * whatever the DAO returns.
	 */
	public Event_YZCCompUser getBaseByCOMP(Event_YZCCompUser compUser) throws Exception;
}
