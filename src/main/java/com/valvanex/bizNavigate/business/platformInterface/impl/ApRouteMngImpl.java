/*
 * Resolves route data by giving the caller's APRouteInfoProc the configured DataSource and
 * returning what its getApRouteInfo call returns. The returned object may differ from the one
 * passed in.
 */
package com.valvanex.bizNavigate.business.platformInterface.impl;

import com.valvanex.bizNavigate.business.platformInterface.IApRouteMng;
import com.valvanex.bizNavigate.dao.procedure.APRouteInfoProc;

import javax.sql.DataSource;

public class ApRouteMngImpl implements IApRouteMng{
    /**
     * Must be set before processProc is called.
     */
    private DataSource dataSource;
    
    private boolean result  = false;
    
    /**
	 * 调用数据库分配/返回该条url对应的ApRouteInfo数据
	 * @param apRouteInfo 一条apRouteInfo映射实体
	 * @return 带有所选ap数据的apRouteInfo
	 */
	public APRouteInfoProc processProc(APRouteInfoProc apRouteInfo) throws Exception {
		apRouteInfo.setDs(getDataSource());
		// The reassignment means the caller receives getApRouteInfo's return value, not
		// necessarily its own argument.
		apRouteInfo = apRouteInfo.getApRouteInfo();
		return apRouteInfo;
	}
    

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
