/*
 * Declares the Event_CusManager operations: add, update, delete by a List or a String array of
 * keys, single lookup, full and paged listing, and a list count.
 */
package com.valvanex.bizNavigate.business.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusManager;

import java.util.List;

public interface IEventCusManagerManager {

    public void add(Event_CusManager cusManager) throws Exception;    // 添加

    public void update(Event_CusManager cusManager) throws Exception; // 更新

    /**
     * This interface does not fix the element type of the List.
     */
    public void delete(List keys) throws Exception ;  // 删除

    public void delete(String[] keys) throws Exception ;  // 删除

    public Event_CusManager getBase(Event_CusManager cusManager) throws Exception; // 得到基本类

    public List getAll(Event_CusManager cusManager) throws Exception ; // 得到列表

    public List getAll(Event_CusManager cusManager, int pageSize, int pageStart) throws Exception; // 得到Page列表

    public int getAllCount(Event_CusManager cusManager) throws Exception; // 得到列表数目
}
