/*
 * Prepares the page that precedes a route request, after checking that a company user is in the
 * session. For updateAPEX it loads the customer's extension records for the product through
 * cusPdtMng into the session and forwards to routeapex. For any other action it stores the form's
 * aspinfo array in the session and forwards to route. Exceptions inside that work, including the
 * one a null action causes, forward to error with key error.aproute.-1.
 */
package com.valvanex.bizNavigate.action.exterior.platformInterface;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusPdtEx;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RouteAction extends Action
{
  /**
   * Injected through setCusPdtMng; only the updateAPEX branch uses it.
   */
  private IEventCusProductManager cusPdtMng;
  public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
  {
    RouteActionForm routeActionForm=(RouteActionForm)actionForm;
    //检查session
    Comp_User user=(Comp_User)httpServletRequest.getSession().getAttribute("Comp_User");
    if(user==null){
        return actionMapping.findForward("reCompLogin");
    }
    String action=routeActionForm.getAction();
    String subaction=routeActionForm.getSubaction();
    try{
        if(action.equalsIgnoreCase("updateAPEX")){//扩展属性
            String strForward="routeapex";
            // The filter pairs the session user's CUSID with the form's product id. The resulting
            // list replaces any earlier apEXList in the session.
            long compid=user.getCUSID();
            Event_CusPdtEx apEXFind=new Event_CusPdtEx();
            apEXFind.setCUSID(compid);
            apEXFind.setPRODUCTID(routeActionForm.getApid());
            List apEXList=this.cusPdtMng.getAllCusPdtExt(apEXFind);
            httpServletRequest.getSession().setAttribute("apEXList",apEXList);
            String account=routeActionForm.getAccount();
            httpServletRequest.setAttribute("account",account);
            httpServletRequest.setAttribute("action",action);
            // subaction is passed on only in this branch; the route branch below sets just account
            // and action.
            httpServletRequest.setAttribute("subaction",subaction);
            return actionMapping.findForward(strForward);
        }
        //用户新建，修改，删除操作。
        String[] aspinfo=routeActionForm.getAspinfo();
        // aspinfo goes into the session rather than the request, so it stays available to later
        // requests in the same session.
        httpServletRequest.getSession().setAttribute("aspinfo",aspinfo);
        String account=routeActionForm.getAccount();
        httpServletRequest.setAttribute("account",account);
        httpServletRequest.setAttribute("action",action);
        return actionMapping.findForward("route");
    }catch(Exception e){
        String errorKey="error.aproute.-1";
        ActionErrors errors=new ActionErrors();
        errors.add("errorInfo",new ActionError(errorKey));
        saveErrors(httpServletRequest,errors);
        return (actionMapping.findForward("error"));
    }
  }

  public IEventCusProductManager getCusPdtMng() {
    return cusPdtMng;
  }

  public void setCusPdtMng(IEventCusProductManager cusPdtMng) {
    this.cusPdtMng = cusPdtMng;
  }
}
