/*
 * Gives read-only access to VIEW_Comp_Info. Each method attaches the injected DataSource to the
 * given query object with setDs, then returns that object's full list, one page of it, or its
 * count, always called with the flag true.
 */
package com.valvanex.bizNavigate.business.user.customer.comp.impl;

import com.valvanex.bizNavigate.business.user.customer.comp.IVIEW_CompInfoManager;
import com.valvanex.bizNavigate.dao.complex.VIEW_Comp_Info;

import java.util.ArrayList;
import java.util.List;

public class VIEW_CompInfoManagerImpl implements IVIEW_CompInfoManager {

	private javax.sql.DataSource dataSource;

	public VIEW_CompInfoManagerImpl() {
	}

	public List getAll(VIEW_Comp_Info view_Comp_Info) throws Exception {
		ArrayList alResult = new ArrayList();
		view_Comp_Info.setDs(getDataSource());
		alResult = view_Comp_Info.getAll(true);
		return alResult;
	}
	/**
	 * pageSize and pageStart reach the entity unchanged; the empty ArrayList made first is always
	 * replaced by the entity's result.
	 */
	public List getAll(VIEW_Comp_Info view_Comp_Info, int pageSize, int pageStart) throws Exception {
		ArrayList alResult = new ArrayList();
		view_Comp_Info.setDs(getDataSource());
		alResult = view_Comp_Info.getAll(true, pageSize, pageStart);
		return alResult;
	}
	public int getAllCount(VIEW_Comp_Info view_Comp_Info) throws Exception {
		int result = 0;
		view_Comp_Info.setDs(getDataSource());
		result = view_Comp_Info.getAllCount(true);
		return result;
	}
public javax.sql.DataSource getDataSource() {
	return dataSource;
}
public void setDataSource(javax.sql.DataSource dataSource) {
	this.dataSource = dataSource;
}
}
