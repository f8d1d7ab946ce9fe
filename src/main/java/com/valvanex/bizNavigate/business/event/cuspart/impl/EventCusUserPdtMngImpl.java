/*
 * Read-only access to Event_CusUserPdt data. It either builds the query object from a CUSUSERID or
 * takes a caller-filled one, and binds the injected DataSource before each call.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusUserPdtMng;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusUserPdt;

import java.util.List;

import javax.sql.DataSource;

public class EventCusUserPdtMngImpl implements IEventCusUserPdtMng {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * A fresh DAO carries only the data source and the given CUSUSERID into getAllUsablePdt.
	 */
	public List getAllUsablePdt(long CUSUSERID) throws Exception {
		Event_CusUserPdt cusUserPdt = new Event_CusUserPdt();
		cusUserPdt.setDs(this.dataSource);
		cusUserPdt.setCUSUSERID(CUSUSERID);
		return cusUserPdt.getAllUsablePdt();
	}

	public List getAll(Event_CusUserPdt cusUserPdt) throws Exception {
		cusUserPdt.setDs(this.dataSource);
		return cusUserPdt.getAll(true);
	}
}
