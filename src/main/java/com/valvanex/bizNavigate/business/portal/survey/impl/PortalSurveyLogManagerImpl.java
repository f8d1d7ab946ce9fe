/*
 * Implements the log manager by giving each Portal_SurveyLog object the shared DataSource and then
 * calling that object's own database method. setDataSource must run before any other call, since
 * every method passes the field on as it stands.
 */
package com.valvanex.bizNavigate.business.portal.survey.impl;

import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyLogManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyLog;

import java.util.List;

import javax.sql.DataSource;

public class PortalSurveyLogManagerImpl implements IPortalSurveyLogManager {

	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Portal_SurveyLog log) throws Exception {
		log.setDs(dataSource);
		// setDs runs first so that getIDSEQ and add both work against the injected data source.
		log.setID(log.getIDSEQ());
		log.add();
	}

	public void delete(String[] pk) throws Exception {
		if (pk != null) {
			Portal_SurveyLog log = new Portal_SurveyLog();
			log.setDs(dataSource);
			// One log object is reused, with its ID reset for each key. A null or empty array does
			// nothing, and a non-numeric string throws NumberFormatException and stops the loop
			// after the earlier keys were already deleted.
			for (int i = 0; i < pk.length; i++) {
				long key = Long.parseLong(pk[i]);
				log.setID(key);
				log.delete();
			}

		}

	}

	public List getAll(Portal_SurveyLog log, int pageSize, int start)
			throws Exception {
		log.setDs(dataSource);
		return log.getAll(true, pageSize, start);
	}
	
	public int getAllCount(Portal_SurveyLog log) throws Exception {
		log.setDs(dataSource);
		return log.getAllCount(true);
	}
	
	/**
	 * 判断是否投票过
	 */
	public boolean hasVoted(Portal_SurveyLog log) throws Exception {
		log.setDs(dataSource);
		return log.hasVoted(true);
	}

}
