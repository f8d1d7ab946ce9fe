/*
 * Contract for adding, deleting by string keys, paging and counting survey log entries, and
 * checking for a vote; each call takes a log object as the record or filter.
 */
package com.valvanex.bizNavigate.business.portal.survey;

import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyLog;

import java.util.List;

public interface IPortalSurveyLogManager {

	public void add(Portal_SurveyLog log) throws Exception;
	
	public void delete(String[] pk) throws Exception;
	
	public List getAll(Portal_SurveyLog log,int pageSize ,int start) throws Exception;
	
	public int getAllCount(Portal_SurveyLog log) throws Exception;
	
	public boolean hasVoted(Portal_SurveyLog log) throws Exception;
	
}
