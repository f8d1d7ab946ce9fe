/*
 * Declares read-only listing, paged listing and counting over VIEW_Comp_Info, with no write
 * operations.
 */
package com.valvanex.bizNavigate.business.user.customer.comp;

import com.valvanex.bizNavigate.dao.complex.VIEW_Comp_Info;

import java.util.List;

public interface IVIEW_CompInfoManager {	
	public List getAll(VIEW_Comp_Info info) throws Exception;
	
	public List getAll(VIEW_Comp_Info info, int nPageSize, int nPageNo) throws Exception;
	
	public int getAllCount(VIEW_Comp_Info info) throws Exception;
		
}
