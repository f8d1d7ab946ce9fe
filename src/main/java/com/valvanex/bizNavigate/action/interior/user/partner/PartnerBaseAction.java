/*
 * Handles a partner request for a logged-in operator. For the listPartnerDD action, it turns the
 * partners of the form's TYPEID into one semicolon-joined string of name and id pairs, stored in
 * the request attribute "select". A session without a "LoginOperator" object goes to the
 * "reMLogin" forward before any parameter is read. Any exception raised while handling the action
 * becomes a Struts error keyed by its message and goes to the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.partner;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.util.Util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * 合作伙伴的主类
 * 
 */
@SuppressWarnings("deprecation")
public class PartnerBaseAction extends Action
{
    /** 合作伙伴管理接口 */
    private IPartnerManager partnerManager;
    private IDDManager ddManager;
    /** 日志管理接口 */
    private ISYSLogManager logManager;

    public ISYSLogManager getLogManager()
    {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager)
    {
        this.logManager = logManager;
    }

	public IPartnerManager getPartnerManager() {
		return partnerManager;
	}

	

	public void setPartnerManager(IPartnerManager partnerManager) {
		this.partnerManager = partnerManager;
	}
	/**
	 * Only listPartnerDD assigns a forward name; the error path returns early with its own
	 * forward.
	 */
	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// 取出当前用户身份
        User_SYSUser user = (User_SYSUser) request.getSession(true)
                .getAttribute("LoginOperator");

        if (user == null)
        {
            return actionMapping.findForward("reMLogin");
        }
        else
        {
            long USERID = user.getUSERID();
            int USERTYPE = user.getUSERTYPE();
        }

        String strForward = "";
        String action = Util.filter(request.getParameter("action"));
        int typeid = 0;
        try
        {
            // A missing or non-numeric type parameter leaves typeid at 0 and only prints a
            // message, so handling goes on.
            typeid = Integer
                    .parseInt(Util.filter(request.getParameter("type")));
        }
        catch (NumberFormatException e)
        {
            System.out.print("页面传入参数不正确!");
        }
        try
        {
        	// The cast sits inside the try, so a form of another class ends in the error forward.
        	PartnerBaseActionForm partnerForm=(PartnerBaseActionForm)actionForm;
            if (!action.equalsIgnoreCase("insert"))
            {
            }
            if (action.equalsIgnoreCase("listPartnerDD"))
            {
                strForward = "listPartnerDD";
                String strSelect = "";
                // The partner type comes from the bound form's TYPEID, not from the type parameter
                // parsed above.
                List list =  partnerManager.getPartnerDDByType(partnerForm.getTYPEID());
                
                for (int i = 0; i < list.size(); i++)
                {
                    Partner_Base partBase =(Partner_Base) list.get(i) ;
                    String LISTVALUE = String.valueOf(partBase.getID());
                    String LISTCONTENT= partBase.getPARTNAME();
                    // Each partner appends its name and then its id, each followed by a semicolon.
                    strSelect = strSelect + LISTCONTENT + ";" + LISTVALUE + ";";
                }
                // 将最后一个字符";"去掉
                int index = strSelect.lastIndexOf(";");
				// Example: partners A (id 5) and B (id 7) give "A;5;B;7;". The last semicolon is
				// at index 7, so the result is "A;5;B;7". With no partners the index is -1 and the
				// string stays empty.
				if (index > 0)
					strSelect = strSelect.substring(0, index);
                request.setAttribute("select", strSelect);
            }
        }
        catch (Exception ex)
        {
            // The exception message becomes the resource key of the ActionError, not its display
            // text.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        return actionMapping.findForward(strForward);
	}
    public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
}
