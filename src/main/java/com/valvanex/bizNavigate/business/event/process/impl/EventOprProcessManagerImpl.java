/*
 * Moves operation-process events through their stages by setting the injected DataSource on each
 * entity object and calling that entity's own persistence methods. Dispatch assigns an event's
 * process records to accepting units, accept takes or returns each assignment, and receive
 * completes them. Each action logs one workflow entry per record through Event_WorkFlow, then
 * setProcessStatus recomputes the event status from its records' latest statuses before the event
 * is saved. Detail views share getEvent_OprProcessBase, which loads the event with its company
 * data, and then attach process records filtered by a status constant.
 */
package com.valvanex.bizNavigate.business.event.process.impl;

import com.valvanex.bizNavigate.business.event.process.IEventOprProcessManager;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_ProcessWF;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_WorkFlow;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;

import java.util.List;

import javax.sql.DataSource;

public class EventOprProcessManagerImpl implements IEventOprProcessManager {

	/**
	 * Must be set before any call, since every public method passes it to its entity objects
	 * through setDs before they touch the database.
	 */
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * A match from isExistedLogic on the logical key rejects the record. Otherwise a fresh ID from
	 * the sequence replaces any ID the caller set, and then the row is inserted.
	 */
	public void add(Event_OprProcess oprProcess) throws Exception {
		boolean result;

		oprProcess.setDs(dataSource);
		result = oprProcess.isExistedLogic();
		if (result) {
			throw new NavigateException("error.OprProcess.KeyNotExisted");
		}

		oprProcess.setID(oprProcess.getIDSEQ());
		oprProcess.add();
	}

	public void update(Event_OprProcess oprProcess) throws Exception {
		boolean result;

		oprProcess.setDs(dataSource);
		result = oprProcess.isExisted();
		if (!result) {
			throw new NavigateException("error.EventOprProcess.KeyNotExisted");
		}
		oprProcess.update();
	}

	/**
	 * A null array does nothing. One entity instance is reused with its ID replaced for each
	 * entry, and a non-numeric entry throws NumberFormatException, so entries after it are not
	 * reached.
	 */
	public void delete(String[] ids) throws Exception {
		long id;
		Event_OprProcess oprProcess;

		if (ids != null) {
			oprProcess = new Event_OprProcess();
			oprProcess.setDs(dataSource);
			for (int i = 0; i < ids.length; i++) {
				id = Long.parseLong(ids[i]);
				oprProcess.setID(id);
				oprProcess.delete();
			}
		}
	}

	public Event_OprProcess getBase(Event_OprProcess oprProcess)
			throws Exception {
		boolean result;

		oprProcess.setDs(dataSource);
		result = oprProcess.isExisted();
		if (!result) {
			throw new NavigateException("error.EventoprProcess.KeyNotExisted");
		}
		return oprProcess.getBase();
	}

	public java.util.List getAll(Event_OprProcess oprProcess) throws Exception {
		oprProcess.setDs(dataSource);
		return oprProcess.getAll(true);
	}

	public java.util.List getAll(Event_OprProcess oprProcess, int pageSize,
			int pageStart) throws Exception {
		oprProcess.setDs(dataSource);
		return oprProcess.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Event_OprProcess oprProcess) throws Exception {
		oprProcess.setDs(dataSource);
		return oprProcess.getAllCount(true);
	}

	// /////////派发////////////////
	public java.util.List listForDispatch(Event_OprProcess oprProcess)
			throws Exception {
		oprProcess.setDs(dataSource);
		// Sets list type 1 before the same getAll(true) used for plain listing, so the dispatch
		// filter comes from the entity's query for that type.
		oprProcess.setListType(1);
		return oprProcess.getAll(true);
	}

	public Event_OprProcess getDispatch(Event_OprProcess oprProcess)
			throws Exception {
		Event_ProcessWF event_ProcessWF;
		List processWFList;

		// Reassigned, so later steps act on the loaded event with its company data and not on the
		// caller's object.
		oprProcess = this.getEvent_OprProcessBase(oprProcess);
		// 获取流程信息
		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		event_ProcessWF.setEVENTID(oprProcess.getID());
		processWFList = event_ProcessWF.getAllByEvent(Constant.PROCESSWF_STATUS_TYPE_WPF);
		// Records are generated only when none exist at PROCESSWF_STATUS_TYPE_WPF and the event is
		// still at PROCESS_STATUS_TYPE_WPF; the list is then read again so the new records are
		// returned.
		if (processWFList.size() == 0 && oprProcess.getEVESTATUSID() == Constant.PROCESS_STATUS_TYPE_WPF) {
			// 尚无流程记录时按事件生成
			event_ProcessWF.InsertByEventID(oprProcess);
			processWFList = event_ProcessWF.getAllByEvent(Constant.PROCESSWF_STATUS_TYPE_WPF);
		}
		oprProcess.setProcessWFList(processWFList);
		return oprProcess;
	}

	public void dispatch(long USERID, Event_OprProcess oprProcess)
			throws Exception {
		long OPERATEID;
		long ID;
		Event_WorkFlow workFlow;
		Event_ProcessWF event_ProcessWF;
		long ids[];
		long accuserunitid[];
		int acceptusetypes[];

		// ids and accuserunitid are parallel arrays, where entry i gives a process-record ID and
		// the unit it is dispatched to.
		ids = oprProcess.getIDS();
		accuserunitid = oprProcess.getACCEPTUSERIDS();
		// canDispatch sets the DataSource itself, so it can run before the setDs below.
		if (!this.canDispatch(oprProcess)) {
			throw new NavigateException("error.EventoprProcess.canNotDispatch");
		}
		oprProcess.setDs(dataSource);
		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		workFlow = new Event_WorkFlow();
		workFlow.setDs(dataSource);
		// Event types 1, 2 and 3 dispatch the existing process records one by one, and any other
		// type creates a single new record.
		if (oprProcess.getEVETYPEID() == 1 || oprProcess.getEVETYPEID() == 2
				|| oprProcess.getEVETYPEID() == 3) { // 逐条派发已有的流程记录
			if (ids != null) {
				// One OPERATEID from the sequence is shared by every record dispatched in this
				// call.
				OPERATEID = event_ProcessWF.getOPERATEIDSEQ();
				for (int i = 0; i < ids.length; i++) {
					// A unit ID of 0 skips the entry, so that record gets no dispatch and no
					// workflow entry. For example, ids {11, 12} with units {40, 0} dispatches only
					// record 11, to unit 40.
					if (accuserunitid[i] != 0) {
						event_ProcessWF.setID(ids[i]);
						event_ProcessWF.setOPERATEID(OPERATEID);
						event_ProcessWF.setACCUSERUNITID(accuserunitid[i]);
						event_ProcessWF.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_YPF);
						event_ProcessWF.setUSERTYPEID(Constant.EVENT_CREATORTYPE_PART_SP);
						event_ProcessWF.dispatch();
						// Each dispatched record gets its own workflow entry keyed by its ID,
						// created by the calling user as EVENT_CREATORTYPE_SYS with the record's
						// new status.
						workFlow.setCREATORID(USERID);
						workFlow.setCREATORTYPEID(Constant.EVENT_CREATORTYPE_SYS);
						workFlow.setWFSTATUSID(event_ProcessWF.getWFSTATUSID());
						workFlow.addWorkFlow(ids[i]);
					}
				}
				// Runs once after the loop, even when every entry was skipped, setting the
				// customer status to CUST_STATUSID_XKHYPD; the event status is then recomputed
				// from its records and saved.
				event_ProcessWF.updateCusStatus(oprProcess.getID(), Constant.CUST_STATUSID_XKHYPD);
				this.setProcessStatus(oprProcess);
				oprProcess.update();
			}
		} else { // 新建一条流程记录派发，并在workflow中写入派发信息
			// Only the first accepting unit and first user type are used, and any further array
			// entries are ignored.
			if (accuserunitid != null) {
				acceptusetypes = oprProcess.getACCEPTUSETYPES();
				OPERATEID = event_ProcessWF.getOPERATEIDSEQ();
				ID = event_ProcessWF.getIDSEQ();
				event_ProcessWF.setID(ID);
				event_ProcessWF.setOPERATEID(OPERATEID);
				event_ProcessWF.setEVENTID(oprProcess.getID());
				event_ProcessWF.setWFTYPEID(oprProcess.getEVETYPEID());
				event_ProcessWF.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_YPF);
				event_ProcessWF.setCREATORID(USERID);
				event_ProcessWF.setCREATORTYPEID(Constant.EVENT_CREATORTYPE_SYS);
				event_ProcessWF.setACCUSERUNITID(accuserunitid[0]);
				event_ProcessWF.setUSERTYPEID(acceptusetypes[0]);
				event_ProcessWF.add();
				// In this branch the event status is set directly to PROCESS_STATUS_TYPE_QBPF, not
				// through setProcessStatus.
				oprProcess.setEVESTATUSID(Constant.PROCESS_STATUS_TYPE_QBPF);
				oprProcess.update();
				workFlow.setCREATORID(USERID);
				workFlow.setCREATORTYPEID(Constant.EVENT_CREATORTYPE_SYS);
				workFlow.setWFSTATUSID(event_ProcessWF.getWFSTATUSID());
				workFlow.addWorkFlow(ID);
			}
		}
	}

	/**
	 * Events of type 1 can always be dispatched; any other type only when isOpenEventEnd returns
	 * true.
	 */
	private boolean canDispatch(Event_OprProcess oprProcess) throws Exception {
		oprProcess.setDs(dataSource);
		if (oprProcess.getEVETYPEID() != 1) {
			return oprProcess.isOpenEventEnd();
		}
		return true;
	}

	// /////////接单////////////////
	public java.util.List getAllForAccept(Event_OprProcess oprProcess,
			long partnerID) throws Exception {
		oprProcess.setDs(dataSource);
		return oprProcess.getAllForAccept(true, partnerID);
	}

	public Event_OprProcess getAccept(Event_OprProcess oprProcess, long partnerID)
			throws Exception {
		Event_ProcessWF event_ProcessWF;
		List processWFList;

		oprProcess = this.getEvent_OprProcessBase(oprProcess);
		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		event_ProcessWF.setEVENTID(oprProcess.getID());
		// Limits the attached records to those at PROCESSWF_STATUS_TYPE_YPF for this partner's
		// unit, the status dispatch gives each assigned record.
		event_ProcessWF.setACCUSERUNITID(partnerID);
		processWFList = event_ProcessWF.getAllByEvent(Constant.PROCESSWF_STATUS_TYPE_YPF);
		oprProcess.setProcessWFList(processWFList);
		return oprProcess;
	}

	/**
	 * 接单，未接受的记录退回
	 */
	public void accept(Partner_PartUser user, Event_OprProcess oprProcess)
			throws Exception {
		long ids[];
		int accepttypes[];
		Event_ProcessWF event_ProcessWF;
		long userID;
		long partnerID;
		Event_WorkFlow workFlow;

		ids = oprProcess.getIDS();
		// accepttypes is read in step with ids: a value of 1 at entry i accepts record i, and any
		// other value returns it.
		accepttypes = oprProcess.getACCEPTUSETYPES();
		if (ids != null) {
			userID = user.getID();
			partnerID = user.getPARTNERID();
			oprProcess.setDs(dataSource);
			event_ProcessWF = new Event_ProcessWF();
			event_ProcessWF.setDs(dataSource);
			// Both entity instances are reused across iterations, and every field the loop sets is
			// set again on each pass.
			workFlow = new Event_WorkFlow();
			workFlow.setDs(dataSource);
			for (int i = 0; i < ids.length; i++) {
				event_ProcessWF.setID(ids[i]);
				event_ProcessWF.setACCEPTUSERID(userID);
				event_ProcessWF.setADVICECONTENT(oprProcess.getADVICECONTENT());
				if (accepttypes[i] == 1) {
					event_ProcessWF.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_YSL);
					event_ProcessWF.accept();
					workFlow.setWFSTATUSID(event_ProcessWF.getWFSTATUSID());
				} else {
					// A returned record goes back to PROCESSWF_STATUS_TYPE_WPF, the status
					// getDispatch lists, while its workflow entry is logged as
					// PROCESSWF_STATUS_TYPE_YTH.
					event_ProcessWF.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_WPF);
					event_ProcessWF.acceptBack();
					workFlow.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_YTH);
				}
				workFlow.setPOINT(oprProcess.getPOINT());
				workFlow.setADVICECONTENT(oprProcess.getADVICECONTENT());
				workFlow.setCREATORID(userID);
				workFlow.setCREATORUNITID(partnerID);
				workFlow.setCREATORTYPEID(Constant.EVENT_CREATORTYPE_PART_SP);
				workFlow.addWorkFlow(ids[i]);
			}
			// The status is recomputed once, after all records are handled, so it reflects the
			// whole batch.
			this.setProcessStatus(oprProcess);
			oprProcess.update();
		}
	}

	/**
	 * Derives the event status from getLastStatus. A single value is used as is, several values
	 * give the first value plus one, and an empty array leaves the status unchanged. For example,
	 * {5} gives 5 and {5, 7} gives 6.
	 */
	private void setProcessStatus(Event_OprProcess oprProcess) {
		int lastSatus[];

		lastSatus = oprProcess.getLastStatus();
		if (lastSatus.length == 1) {
			oprProcess.setEVESTATUSID(lastSatus[0]);
		} else if (lastSatus.length > 1) {
			oprProcess.setEVESTATUSID(lastSatus[0] + 1);
		}
	}

	// /////////综合修复////////////////
	public java.util.List getAllForReceive(long CUSID) throws Exception {
		// A fresh entity is used because only the customer ID filters this list.
		Event_OprProcess oprProcess = new Event_OprProcess();

		oprProcess.setDs(dataSource);
		return oprProcess.getAllForReceive(CUSID);
	}

	public Event_OprProcess getReceive(Event_OprProcess oprProcess, long partnerID)throws Exception {
		Event_ProcessWF event_ProcessWF;
		List processWFList;

		oprProcess = this.getEvent_OprProcessBase(oprProcess);
		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		event_ProcessWF.setEVENTID(oprProcess.getID());
		event_ProcessWF.setACCUSERUNITID(partnerID);
		// Attaches only records at PROCESSWF_STATUS_TYPE_YSL for the given unit, which is the
		// status accept gives an accepted record.
		processWFList = event_ProcessWF.getAllByEvent(Constant.PROCESSWF_STATUS_TYPE_YSL);
		oprProcess.setProcessWFList(processWFList);
		return oprProcess;
	}

	/**
	 * 修复
	 * 
	 * @param user
	 * @param oprProcess
	 * @throws Exception
	 */
	public void receive(Comp_User user, Event_OprProcess oprProcess)
			throws Exception {
		long ids[];
		long userID;
		long CUSID;
		Event_ProcessWF event_ProcessWF;
		Event_WorkFlow workFlow;

		ids = oprProcess.getIDS();
		if (ids != null) {
			userID = user.getID();
			CUSID = user.getCUSID();
			oprProcess.setDs(dataSource);
			event_ProcessWF = new Event_ProcessWF();
			event_ProcessWF.setDs(dataSource);
			workFlow = new Event_WorkFlow();
			workFlow.setDs(dataSource);
			// Each record is marked PROCESSWF_STATUS_TYPE_YWC under the user's company unit, with
			// the submitted advice and point. The event's open customer products are set to
			// EVENT_CUSPRODUCT_STATUSID_YKT, and a workflow entry is logged as
			// EVENT_CREATORTYPE_CUST_COMP.
			for (int i = 0; i < ids.length; i++) {
				event_ProcessWF.setID(ids[i]);
				event_ProcessWF.setACCEPTUSERID(userID);
				event_ProcessWF.setACCUSERUNITID(CUSID);
				event_ProcessWF.setUSERTYPEID(Constant.EVENT_CREATORTYPE_CUST_COMP);
				event_ProcessWF.setWFSTATUSID(Constant.PROCESSWF_STATUS_TYPE_YWC);
				event_ProcessWF.setADVICECONTENT(oprProcess.getADVICECONTENT());
				event_ProcessWF.setPOINT(oprProcess.getPOINT());
				event_ProcessWF.receive();
				event_ProcessWF.updateOpenCusProduct(oprProcess.getID(), Constant.EVENT_CUSPRODUCT_STATUSID_YKT);
				workFlow.setPOINT(oprProcess.getPOINT());
				workFlow.setADVICECONTENT(oprProcess.getADVICECONTENT());
				workFlow.setCREATORID(userID);
				workFlow.setCREATORUNITID(CUSID);
				workFlow.setCREATORTYPEID(Constant.EVENT_CREATORTYPE_CUST_COMP);
				workFlow.setWFSTATUSID(event_ProcessWF.getWFSTATUSID());
				workFlow.addWorkFlow(ids[i]);
			}
			this.setProcessStatus(oprProcess);
			oprProcess.update();
			// Checked after the status is recomputed and saved, so the customer status moves to
			// CUST_STATUSID_XKJG only when the new event status is PROCESS_STATUS_TYPE_QBWC.
			if (oprProcess.getEVESTATUSID() == Constant.PROCESS_STATUS_TYPE_QBWC) {
				event_ProcessWF.updateCusStatus(oprProcess.getID(), Constant.CUST_STATUSID_XKJG);
			}
		}
	}

	// /////////综调查询////////////////
	public Event_OprProcess getQuery(Event_OprProcess oprProcess)
			throws Exception {
		List processWFList;
		Event_ProcessWF event_ProcessWF;

		oprProcess = this.getEvent_OprProcessBase(oprProcess);
		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		event_ProcessWF.setEVENTID(oprProcess.getID());
		processWFList = event_ProcessWF.getAllByEvent(0);
		oprProcess.setProcessWFList(processWFList);
		return oprProcess;
	}

	/**
	 * Throws NavigateException when the event does not exist. Otherwise it returns the object from
	 * getBase with the company info and the company user list for that event's CUSID attached, and
	 * callers must keep this returned object.
	 */
	private Event_OprProcess getEvent_OprProcessBase(Event_OprProcess oprProcess)
			throws Exception {
		boolean result;
		Comp_Info comp_info;
		List compUserList;
		Comp_User comp_User;

		oprProcess.setDs(dataSource);
		result = oprProcess.isExisted();
		if (!result) {
			throw new NavigateException("error.EventoprProcess.KeyNotExisted");
		}
		oprProcess = oprProcess.getBase();

		comp_info = new Comp_Info();
		comp_info.setDs(dataSource);
		comp_info.setCUSID(oprProcess.getCUSID());
		comp_info = comp_info.getBase();
		oprProcess.setComp_info(comp_info);

		comp_User = new Comp_User();
		comp_User.setDs(dataSource);
		comp_User.setCUSID(oprProcess.getCUSID());
		compUserList = comp_User.getAll(true);
		oprProcess.setCompUserList(compUserList);
		return oprProcess;
	}

	public Event_ProcessWF getQuerymx(long wfID) throws Exception {
		Event_ProcessWF event_ProcessWF;
		Event_WorkFlow workFlow;
		List workFlowList;

		event_ProcessWF = new Event_ProcessWF();
		event_ProcessWF.setDs(dataSource);
		event_ProcessWF.setID(wfID);
		// Loaded without an isExisted check; its workflow entries are then found by PROCID equal
		// to wfID.
		event_ProcessWF = event_ProcessWF.getBase();

		workFlow = new Event_WorkFlow();
		workFlow.setDs(dataSource);
		workFlow.setPROCID(wfID);
		workFlowList = workFlow.getAll(true);
		event_ProcessWF.setWorkFlowList(workFlowList);
		return event_ProcessWF;
	}

	// /////////投诉////////////////
	public List getAllForComplain(Event_OprProcess oprProcess, Comp_User user)
			throws Exception {
		oprProcess.setDs(dataSource);
		// The complaint type and customer ID are fixed here from the constant and the user,
		// overriding any values the caller set on the object.
		oprProcess.setComplainType(Constant.EVENT_PROCESS_COMPLAINTYPE_ONE);
		oprProcess.setCUSID(user.getCUSID());
		return oprProcess.getAll(true);
	}

	public void updateComplain(Event_OprProcess oprProcess, Comp_User user)
			throws Exception {
		long CUSID;
		long userID;
		boolean result;

		CUSID = user.getCUSID();
		userID = user.getID();
		oprProcess.setDs(dataSource);
		// Creator and creator unit come from the logged-in user, not from the submitted object.
		oprProcess.setCREATORID(userID);
		oprProcess.setCREATORUNITID(CUSID);
		result = oprProcess.isExisted();
		if (!result) {
			throw new NavigateException("error.EventOprProcess.KeyNotExisted");
		}
		oprProcess.updateComplain();
	}

	public void addComplain(Event_OprProcess oprProcess, Comp_User user)
			throws Exception {
		long CUSID;
		long userID;

		CUSID = user.getCUSID();
		userID = user.getID();
		oprProcess.setCUSID(CUSID);
		oprProcess.setCREATORID(userID);
		// New complaints start at PROCESS_STATUS_TYPE_WPF, the status getDispatch checks before
		// generating records. add then applies the logical-key check and assigns the ID.
		oprProcess.setEVESTATUSID(Constant.PROCESS_STATUS_TYPE_WPF);
		oprProcess.setCREATORUNITID(CUSID);
		this.add(oprProcess);
	}
}
