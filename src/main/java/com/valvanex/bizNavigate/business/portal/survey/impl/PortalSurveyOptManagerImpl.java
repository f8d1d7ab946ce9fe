/*
 * Implements survey option upkeep by giving each Portal_SurveyOption the shared DataSource before
 * any call on it. add and update both guard with isExistedLogic, and update and getBase also guard
 * with isExisted. Each failed check throws NavigateException with an error.SurveyOption message
 * key instead of writing. setDataSource must be called first.
 */
package com.valvanex.bizNavigate.business.portal.survey.impl;

import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyOptManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

public class PortalSurveyOptManagerImpl implements IPortalSurveyOptManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Portal_SurveyOption opt) throws Exception {
		// 判断逻辑键是否存在
		opt.setDs(dataSource);
		// A true result means the logic key is already taken, so the option is refused before an
		// id is drawn from getIDSEQ.
		boolean result = opt.isExistedLogic();
		if (result) {
			throw new NavigateException("error.SurveyOption.LogicKeyExisted");
		}
		opt.setID(opt.getIDSEQ());
		opt.add();
	}

	public void update(Portal_SurveyOption opt) throws Exception {
		// 判断逻辑键是否存在
		opt.setDs(dataSource);
		// The logic-key check runs before the primary-key check, so a record that fails both
		// reports LogicKeyExisted.
		boolean result = opt.isExistedLogic();
		if (result) {
			throw new NavigateException("error.SurveyOption.LogicKeyExisted");
		}
		// 判断主健是否存在
		result = opt.isExisted();
		if (!result) {
			throw new NavigateException("error.SurveyOption.KeyNotExisted");
		}
		opt.update();

	}

	public void delete(String[] pk) throws Exception {
		if (pk != null) {
			Portal_SurveyOption opt = new Portal_SurveyOption();
			opt.setDs(dataSource);
			// A null or empty array deletes nothing. Each string must parse as a long, or
			// NumberFormatException ends the loop with the earlier keys already deleted.
			for (int i = 0; i < pk.length; i++) {
				long id = Long.parseLong(pk[i]); 
				opt.setID(id);
				opt.delete();
			}
		}
	}

	public Portal_SurveyOption getBase(Portal_SurveyOption opt) throws Exception {
		opt.setDs(dataSource);
		boolean result = opt.isExisted();
		if (!result) {
			throw new NavigateException("error.SurveyOption.KeyNotExisted");
		}
		// getBase is reached only after isExisted confirms the key, so a missing option yields
		// KeyNotExisted rather than a DAO result.
		return opt.getBase();
	}

	public List getAll(Portal_SurveyOption opt) throws Exception {
		opt.setDs(dataSource);
		return opt.getAll(true);
	}

	public List getAll(Portal_SurveyOption opt,int pageSize,int start) throws Exception {
		opt.setDs(dataSource);
		return opt.getAll(true,pageSize,start);
	}
	
	public int getAllCount(Portal_SurveyOption opt) throws Exception {
		opt.setDs(dataSource);
		return opt.getAllCount(true);
	}
		
	public int getSumClickTimes(Portal_SurveyOption opt) throws Exception{
		opt.setDs(dataSource);
		return opt.getSumClickTimes(true);
	}
	
	public void updateClick(Portal_SurveyOption opt) throws Exception{
		opt.setDs(dataSource);
		opt.updateClick();
	}
		
	}
