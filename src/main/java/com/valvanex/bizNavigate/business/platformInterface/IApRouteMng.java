/*
 * Contract for route lookup: the given procedure object is filled from the database and returned.
 */
package com.valvanex.bizNavigate.business.platformInterface;

import com.valvanex.bizNavigate.dao.procedure.APRouteInfoProc;

public interface IApRouteMng {
    
    public APRouteInfoProc processProc(APRouteInfoProc apRouteInfo) throws Exception;

}
