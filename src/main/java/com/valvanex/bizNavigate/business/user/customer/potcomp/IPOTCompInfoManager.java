/*
 * Declares operations on potential-company records that are written together with a customer base
 * record and a customer expand-info record. It also covers lookup, full or paged listing and
 * counting, each driven by a POTComp_Info instance the caller supplies.
 */
package com.valvanex.bizNavigate.business.user.customer.potcomp;

import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;

import java.util.List;

public interface IPOTCompInfoManager {

	public void add(POTComp_Info comp_Info,
			Cust_Base cust_Base,
			Cust_ExpandInfo cust_ExpandInfo) throws Exception;

	public void update(POTComp_Info comp_Info,
			Cust_Base cust_Base,
			Cust_ExpandInfo cust_ExpandInfo) throws Exception;

	public void delete(String[] keys) throws Exception;

	public POTComp_Info getBase(POTComp_Info comp_Info) throws Exception;

	public List getAll(POTComp_Info comp_Info) throws Exception;

	/**
	 * pageSize and pageStart are passed unchanged to the entity's own paged query.
	 */
	public List getAll(POTComp_Info comp_Info, int pageSize, int pageStart)
			throws Exception;

	public int getAllCount(POTComp_Info comp_Info) throws Exception;

}
