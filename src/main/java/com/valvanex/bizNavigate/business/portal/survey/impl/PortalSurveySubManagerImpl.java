/*
 * Implements survey subject upkeep by giving each Portal_SurveySubject the shared DataSource, then
 * calling its own methods. add refuses a logic key that already exists. update refuses that case
 * and also a missing key, and getBase refuses a missing key. Each refusal throws NavigateException
 * with an error.SurveySubject message key.
 */
package com.valvanex.bizNavigate.business.portal.survey.impl;

import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveySubManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

public class PortalSurveySubManagerImpl implements IPortalSurveySubManager {

	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Portal_SurveySubject sub) throws Exception {
		sub.setDs(dataSource);
		boolean result = sub.isExistedLogic();
		if (result) {
			throw new NavigateException("error.SurveySubject.LogicKeyExisted");
		}
		// The id is drawn from getIDSEQ only after the logic-key check passes, so a refused
		// subject draws no id.
		sub.setID(sub.getIDSEQ());
		sub.add();
	}

	public void update(Portal_SurveySubject sub) throws Exception {
		sub.setDs(dataSource);
		// The logic key is checked before the primary key, so updating a missing subject whose
		// logic key clashes reports LogicKeyExisted.
		boolean result = sub.isExistedLogic();
		if (result) {
			throw new NavigateException("error.SurveySubject.LogicKeyExisted");
		}
		result = sub.isExisted();
		if (!result) {
			throw new NavigateException("error.SurveySubject.KeyNotExisted");
		}
		sub.update();
	}

	public void delete(String[] pk) throws Exception {
		if (pk != null) {
			Portal_SurveySubject sub = new Portal_SurveySubject();
			sub.setDs(dataSource);
			// A null or empty array deletes nothing. A non-numeric string throws
			// NumberFormatException partway through, leaving the keys before it already passed to
			// delete.
			for (int i = 0; i < pk.length; i++) {
				long id = Long.parseLong(pk[i]);
				sub.setID(id);
				sub.delete();
			}
		}
	}

	public Portal_SurveySubject getBase(Portal_SurveySubject sub)
			throws Exception {
		sub.setDs(dataSource);
		boolean result = sub.isExisted();
		if (!result) {
			throw new NavigateException("error.SurveySubject.KeyNotExisted");
		}
		return sub.getBase();
	}

	public List getAll(Portal_SurveySubject sub) throws Exception {
		sub.setDs(dataSource);
		return sub.getAll(true);
	}

	public List getAll(Portal_SurveySubject sub, int pageSize, int start)
			throws Exception {
		sub.setDs(dataSource);
		return sub.getAll(true, pageSize, start);
	}

	public int getAllCount(Portal_SurveySubject sub) throws Exception {
		sub.setDs(dataSource);
		return sub.getAllCount(true);
	}
}
