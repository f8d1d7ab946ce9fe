/*
 * Declares the service for operation-process events. It covers create, read, update, delete and
 * paged listing, then groups of calls for each stage. The stages are dispatching an event's
 * process records to accepting units, accepting or returning those assignments, completing them on
 * the company side, querying an event with its records, and filing or editing complaints. Most
 * stages pair a list call and a detail call, which returns the event with its process records,
 * with an action call that reads ID arrays from the event object.
 */
package com.valvanex.bizNavigate.business.event.process;

import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;

public interface IEventOprProcessManager {

	public void add(Event_OprProcess oprProcess) throws Exception;

	public void update(Event_OprProcess oprProcess) throws Exception;

	/**
	 * Each ID arrives as a string and the implementation parses it to long with Long.parseLong.
	 */
	public void delete(String[] ids) throws Exception;

	public Event_OprProcess getBase(Event_OprProcess oprProcess) throws Exception;

	public java.util.List getAll(Event_OprProcess oprProcess) throws Exception;

	/**
	 * pageSize and pageStart are handed unchanged to the entity's paged query, and getAllCount
	 * runs the entity's count for the same object.
	 */
	public java.util.List getAll(Event_OprProcess oprProcess, int pageSize, int pageStart) throws Exception;

	public int getAllCount(Event_OprProcess oprProcess) throws Exception;

	// /////////派发////////////////
	/**
	 * 综调派发LIST
	 * 
	 * @param oprProcess
	 * @return
	 */
	public java.util.List listForDispatch(Event_OprProcess oprProcess)
			throws Exception;

	/** 派发查询 */
	public Event_OprProcess getDispatch(Event_OprProcess oprProcess)
			throws Exception;

	/** 综调派发 */
	public void dispatch(long USERID, Event_OprProcess oprProcess)
			throws Exception;

	// /////////接单////////////////
	public java.util.List getAllForAccept(Event_OprProcess oprProcess,
			long partnerID) throws Exception;

	/** 查询接单 */
	public Event_OprProcess getAccept(Event_OprProcess oprProcess,
			long partnerID) throws Exception;

	/** 接单 **/
	public void accept(Partner_PartUser user, Event_OprProcess oprProcess)
			throws Exception;

	// /////////综调修复////////////////
	public java.util.List getAllForReceive(long CUSID) throws Exception;

	/** 查询综调修复 */
	public Event_OprProcess getReceive(Event_OprProcess oprProcess,
			long partnerID) throws Exception;

	/** 综调修复 **/
	public void receive(Comp_User user, Event_OprProcess oprProcess)
			throws Exception;

	// /////////综调查询////////////////
	/** 综调查询查看 */
	public Event_OprProcess getQuery(Event_OprProcess oprProcess)
			throws Exception;

	/**
	 * Takes a process-record ID, not an event ID, and returns that record with its workflow
	 * entries attached.
	 */
	public Event_ProcessWF getQuerymx(long wfID) throws Exception;

	// /////////投诉////////////////
	public java.util.List getAllForComplain(Event_OprProcess oprProcess,
			Comp_User user) throws Exception;

	public void updateComplain(Event_OprProcess oprProcess, Comp_User user)
			throws Exception;

	public void addComplain(Event_OprProcess oprProcess, Comp_User user)
			throws Exception;
}
