/*
 * Contract for survey subject upkeep: add, update, delete by string keys, fetch one, list all or
 * one page, and count; each call takes a subject object as the record or filter.
 */
package com.valvanex.bizNavigate.business.portal.survey;

import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;

import java.util.List;

public interface IPortalSurveySubManager {

	public void add(Portal_SurveySubject sub) throws Exception;

	public void update(Portal_SurveySubject sub) throws Exception;

	public void delete(String[] pk) throws Exception;

	public Portal_SurveySubject getBase(Portal_SurveySubject sub)
			throws Exception;

	public List getAll(Portal_SurveySubject sub) throws Exception;
	
	public List getAll(Portal_SurveySubject sub,int pageSize,int start) throws Exception;
	
	public int getAllCount(Portal_SurveySubject sub) throws Exception;

}
