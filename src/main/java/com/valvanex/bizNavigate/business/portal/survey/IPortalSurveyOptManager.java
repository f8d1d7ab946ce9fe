/*
 * Contract for survey option upkeep: add, update, delete by string keys, fetch one, list all or
 * one page, count, total the click times, and record a click.
 */
package com.valvanex.bizNavigate.business.portal.survey;

import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;

import java.util.List;

public interface IPortalSurveyOptManager {
	/**
	 * 添加问卷选项
	 * @param opt
	 * @throws Exception
	 */
	public void add(Portal_SurveyOption opt) throws Exception;
	
	public void update(Portal_SurveyOption opt) throws Exception;
	
	public void delete(String[] pk) throws Exception;
	
	public Portal_SurveyOption getBase(Portal_SurveyOption opt) throws Exception;
	
	public List getAll(Portal_SurveyOption opt) throws Exception;
	
	/**
	 * pageSize and start choose one page; calling getAllCount with the same object gives the total
	 * needed to page through it.
	 */
	public List getAll(Portal_SurveyOption opt,int pageSize,int start) throws Exception;
	
	public int getAllCount(Portal_SurveyOption opt) throws Exception;
	
	public int getSumClickTimes(Portal_SurveyOption opt) throws Exception;
	
	public void updateClick(Portal_SurveyOption opt) throws Exception;
	
	
	
	
}
