/*
 * Contract for product group upkeep: add, update, delete, fetch, page and count Group_Base
 * records, plus listing and deleting the Group_Make rows tied to one group id.
 */
package com.valvanex.bizNavigate.business.product.group;

import com.valvanex.bizNavigate.dao.simple.product.group.Group_Base;

import java.util.List;

public interface IGroupManager {
	/**
	 * 添加产品群组,注逻辑键不能重复
	 * 
	 * @param group
	 * @throws Exception
	 */
	public void add(Group_Base group) throws Exception;

	public void update(Group_Base group) throws Exception;

	public void delete(String[] pk) throws Exception;

	public Group_Base getBase(Group_Base group) throws Exception;

	public List getAll(Group_Base group) throws Exception;

	/**
	 * The third argument is named cpage here, not start. GroupManagerImpl forwards it unchanged to
	 * Group_Base.getAll.
	 */
	public List getAll(Group_Base group, int pageSize, int cpage)
			throws Exception;

	public int getAllCount(Group_Base group) throws Exception;

	public List getGroupMake(long groupId) throws Exception;

	public void deleteByGroup(long groupId) throws Exception;
}
