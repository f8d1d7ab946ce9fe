/*
 * Declares the Event_CusAgent operations: add, update, delete by string keys, single lookup, full
 * and paged listing, and a list count.
 */
package com.valvanex.bizNavigate.business.event.cuspart;

import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusAgent;

import java.util.List;

public interface IEventCusAgentManager {

    public void add(Event_CusAgent cusAgent) throws Exception;    // 添加

    public void update(Event_CusAgent cusAgent) throws Exception; // 更新

    /**
     * Keys come only as strings; this manager has no List overload.
     */
    public void delete(String[] keys) throws Exception ;  // 删除

    public Event_CusAgent getBase(Event_CusAgent cusAgent) throws Exception; // 得到基本类

    public List getAll(Event_CusAgent cusAgent) throws Exception ; // 得到列表

    public List getAll(Event_CusAgent cusAgent, int pageSize, int pageStart) throws Exception; // 得到Page列表

    public int getAllCount(Event_CusAgent cusAgent) throws Exception; // 得到列表数目
}
