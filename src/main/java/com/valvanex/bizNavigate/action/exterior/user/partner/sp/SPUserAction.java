/*
 * A Struts action that lets a logged-in partner user manage the user accounts of their own
 * content-provider partner. execute reads the user from the session and pins the form's type and
 * partner ID to that user. It then dispatches on the "action" parameter. insert, update,
 * setDefaultPWD and delete write through partnerUserManager and, on success, record an entry
 * through logManager. insertready, updateready, list and listEX load dictionary lists and user
 * data into the request for a page. formToDao and daoToForm copy fields between the form and a
 * Partner_PartUser with its nested Partner_PartUserInfo. The three managers are injected through
 * their setters and must be set before execute runs.
 */
package com.valvanex.bizNavigate.action.exterior.user.partner.sp;

import com.valvanex.bizNavigate.action.interior.user.partner.PartnerUserActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUserInfo;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * @功能说明 内容提供商用户后台数据处理Action
 */
public class SPUserAction extends Action{
    //业务访问级的调用
    private IPartnerUserManager partnerUserManager;
    /**
     * Supplies the dictionary lists that the ready and list branches put into the request.
     */
    private IDDManager ddManager;
    /**
     * Records one entry after each write branch finishes without an exception.
     */
    private ISYSLogManager logManager;
    public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IPartnerUserManager getPartnerUserManager() {
		return partnerUserManager;
	}

	public void setPartnerUserManager(IPartnerUserManager partnerUserManager) {
		this.partnerUserManager = partnerUserManager;
	}

	/**
	 * Resolves to one of the forwards loginoff, error, returnlist, new, update, list or listEX. An
	 * action value that matches no branch leaves strForward empty and reaches the final
	 * findForward with that empty name.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
        //获得session对象
        Partner_PartUser user = (Partner_PartUser) request.getSession(true).getAttribute("LoginPartner");

        //判断用户是否已经登录
        if (user == null) {
            // Without a session user nothing else is read or written; getSession(true) creates a
            // session if none exists, so the attribute lookup always has a session to read.
            return (actionMapping.findForward("loginoff"));
        }
        // userID and userType identify the operator in log entries, and partnerID scopes every
        // ownership check below.
        long userID = user.getID();
        int userType = user.getUSERTYPEID();
        long partnerID = user.getPARTNERID();
        String strForward = "";             //转向页面的字符串
        String action = Util.filter(request.getParameter("action"));
        
        int typeid = Constant.PARTNER_TYPE_SPID;  //该用户类型为内容提供商用户

        try {
            PartnerUserActionForm userForm = (PartnerUserActionForm) actionForm;
            // returnlist calls initValue on the form and then continues exactly as a plain list
            // request.
            if (action.equalsIgnoreCase("returnlist")) {
                userForm.initValue();
                action = "list";

            }
            // These are set after the reset and before any branch, so every formToDao result
            // carries the operator's partner and the provider type, whatever the request posted.
            userForm.setTYPEID(typeid); //设置用户类型
            userForm.setPARTNERID(partnerID);  //设置所属的内容提供商企业的id

            if (action.equalsIgnoreCase("insert")) {
                strForward = "returnlist";

                // The form's password is replaced by its MD5 digest before formToDao copies it, so
                // add receives only the digest.
                String passwd = userForm.getPASSWD();
                MD5 md5 = new MD5();
                passwd = md5.getMD5ofStr(passwd);
                userForm.setPASSWD(passwd); //设置加密的口令

                partnerUserManager.add(formToDao(userForm));
                
                //在管理日志表中登记
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户增加", 1, "");
            } else if (action.equalsIgnoreCase("update")) {
                strForward = "returnlist";
                // An ID that does not belong to the operator's partner goes to error before
                // anything is written.
                if (!partnerUserManager.isPartnerUser(userForm.getID(), partnerID)) {
                    return actionMapping.findForward("error");
                }
                partnerUserManager.update(formToDao(userForm));
                
                //在管理日志表中登记
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户修改", 1, "");
            } else if (action.equalsIgnoreCase("setDefaultPWD")) {
                strForward = "returnlist";
                // The default is hashed with the same MD5 class used by insert, so the stored
                // value has the same form as an inserted password.
                String defaultPwd = "123456";  //系统默认密码

                MD5 md5 = new MD5();
                defaultPwd = md5.getMD5ofStr(defaultPwd);

                //获得待重置的用户ID
                long ID = 0;
                try{
                    // An ID that does not parse goes straight to error without saving an
                    // ActionError, unlike exceptions caught by the outer handler.
                    ID = Long.parseLong(Util.filter(request.getParameter("ID")));
                }catch(NumberFormatException e){
                    return actionMapping.findForward("error");
                }
                if (!partnerUserManager.isPartnerUser(ID, partnerID)) {
                    return actionMapping.findForward("error");
                }
                // Only the ID is set; the manager receives this bare user together with the hashed
                // default.
                Partner_PartUser destUser = new Partner_PartUser();
                destUser.setID(ID);
                partnerUserManager.setDefaultPwd(destUser, defaultPwd);
                
                //在管理日志表中登记
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户密码修改", 1, "");
            } else if (action.equalsIgnoreCase("delete")) {
                strForward = "returnlist";
                String id = request.getParameter("id");
                // IDs arrive separated by semicolons: "12; 15" splits into "12" and " 15", each
                // trimmed before parsing. Every ID is checked before delete runs, so one ID from
                // another partner cancels the whole batch. A non-numeric entry throws, and the
                // outer catch sends the request to error.
                String[] deleteArray = id.split(";");
                for (int i = 0; i < deleteArray.length; i++) {
                    if (!partnerUserManager.isPartnerUser(Long.parseLong(deleteArray[i].trim()), partnerID)) {
                        return actionMapping.findForward("error");
                    }
                }
                partnerUserManager.delete(deleteArray);
                
                //在管理日志表中登记
                logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户删除", 1, "");
            }
//          获取静态数据表
            else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {
                // Each dictionary list becomes a request attribute under its own key, as the loop
                // below shows.
                Map map = ddManager.getMultiDDList(new String[]{"PART_USERSTATUS","PART_USERTYPE", "COMMON_NATION","COMMON_SEX"});
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }
                
                //获得合作伙伴名称列表
//              选择合作伙伴
                List PARTNERIDList = new ArrayList();
                // Partner choices of the provider type, exposed to the form page under
                // PARTNERIDList.
                PARTNERIDList = partnerUserManager.getPartnerList(typeid,1);
                request.setAttribute("PARTNERIDList", PARTNERIDList);

                if (action.equalsIgnoreCase("insertready")) {
                    strForward = "new";
                } else if (action.equalsIgnoreCase("updateready")) {
                    strForward = "update";
                    long ID = 0;
                    // A missing or non-numeric ID throws here and is handled by the outer catch.
                    // getBase loads the stored user, and daoToForm fills the form for the edit
                    // page.
                    ID = Long.parseLong(request.getParameter("ID"));
                    Partner_PartUser partUser = new Partner_PartUser();
                    partUser.setID(ID);
                    partUser = partnerUserManager.getBase(partUser);
                    daoToForm(partUser,userForm);
                }
            }
//            获取静态数据表及用户的列表
            else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {
                // List pages need only the status and user-type dictionaries.
                Map map = ddManager.getMultiDDList(new String[]{"PART_USERSTATUS","PART_USERTYPE"});
                Iterator iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    request.setAttribute(key, map.get(key));
                }
                List list = null;
                if (action.equalsIgnoreCase("list")) {
                    strForward = "list";
                    String pageOffset = request.getParameter("pager.offset");
                    // A request without pager.offset runs the full query and caches the result in
                    // the session under SPUserList. Paging requests reuse that cached list instead
                    // of querying again. The count is always the size of the whole list.
                    if (pageOffset == null) {
                        list = partnerUserManager.getAll(formToDao(userForm));
                    } else {
                        list = (List) request.getSession().getAttribute("SPUserList");
                    }
                    int totalCount = list.size();
                    request.setAttribute("toalCount", String.valueOf(totalCount));
                    
                    
                    request.getSession().setAttribute("SPUserList", list);
                    request.setAttribute("SPUserList", list);
                    // The list branch returns here and does not fall through to the listEX check.
                    return actionMapping.findForward(strForward);
                }
                if (action.equalsIgnoreCase("listEX")) {
                    strForward = "listEX";
                    int totalCount = 0;
                    // listEX asks the manager for one page at a time. For example, pager.offset
                    // "20" calls getAll with MAX_PAGE_ITEMS and offset 20. The total is counted
                    // only on the first request and kept in the session, so later pages reuse that
                    // value.
                    int nPageSize = Constant.MAX_PAGE_ITEMS;
                    String pageOffset = request.getParameter("pager.offset");
                    if (pageOffset == null) {
                        list = partnerUserManager.getAll(formToDao(userForm), nPageSize, 0);
                        totalCount = partnerUserManager.getAllCount(formToDao(userForm));
                        request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
                    } else {
                        int nPageOffset = Integer.parseInt(pageOffset);
                        list = partnerUserManager.getAll(formToDao(userForm), nPageSize, nPageOffset);
                    }
                    request.setAttribute("SPUserList", list);
                }
            }
        } catch (Exception ex) {
            // The exception message is used as the message-resource key of the error shown on the
            // error page.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }
        // Write branches reach here with returnlist, ready branches with new or update, and listEX
        // with listEX.
        return actionMapping.findForward(strForward);
    }

    /**
     * 功能 DAO转为Form
     *
     * @param partUser
     * @param userForm
     */
    public void daoToForm(Partner_PartUser partUser, PartnerUserActionForm userForm) {

        // Copies the base fields and then the nested info fields, so getPartnerUserInfo must
        // return a non-null object. Dates are turned into strings with Util.formatDate using mode
        // 0.
        userForm.setTYPEID(partUser.getTYPEID()); //设置用户类型
        userForm.setPARTNAME(partUser.getPARTNAME());// 设置所属合作伙伴名称
        userForm.setPARTENGNAME(partUser.getPARTENGNAME());// 设置所属合作伙伴名称(英文)
        userForm.setID(partUser.getID());
        userForm.setPARTNERID(partUser.getPARTNERID()); //合作伙伴ID
        userForm.setLOGINNAME(partUser.getLOGINNAME());
        userForm.setPASSWD(partUser.getPASSWD());
        userForm.setSTATUSID(partUser.getSTATUSID());
        userForm.setUSERTYPEID(partUser.getUSERTYPEID());
        userForm.setORDERBY(partUser.getORDERBY());
        userForm.setREMARK(partUser.getREMARK());
        userForm.setUSERNAME(partUser.getPartnerUserInfo().getUSERNAME());
        userForm.setSEXID(partUser.getPartnerUserInfo().getSEXID());
        userForm.setBIRTHDAY(Util.formatDate(partUser.getPartnerUserInfo().getBIRTHDAY(), 0));
        userForm.setOFFICETEL(partUser.getPartnerUserInfo().getOFFICETEL());
        userForm.setOFFICEFAX(partUser.getPartnerUserInfo().getOFFICEFAX());
        userForm.setEMAIL(partUser.getPartnerUserInfo().getEMAIL());
        userForm.setMOBILE(partUser.getPartnerUserInfo().getMOBILE());
        userForm.setADDRESS(partUser.getPartnerUserInfo().getADDRESS());
        userForm.setPOSTCODE(partUser.getPartnerUserInfo().getPOSTCODE());
        userForm.setIDCARD(partUser.getPartnerUserInfo().getIDCARD());
        userForm.setNATIONID(partUser.getPartnerUserInfo().getNATIONID());
        userForm.setNATIVE(partUser.getPartnerUserInfo().getNATIVE());
        userForm.setREGDATE(Util.formatDate(partUser.getPartnerUserInfo().getREGDATE(), 0));
        userForm.setMODIFYDATE(Util.formatDate(partUser.getPartnerUserInfo().getMODIFYDATE(), 0));
        userForm.setLASTLOGINDATE(Util.formatDate(partUser.getPartnerUserInfo().getLASTLOGINDATE(), 0));
        userForm.setREMARK_F(partUser.getPartnerUserInfo().getREMARK());
        userForm.setREMARK1_F(partUser.getPartnerUserInfo().getREMARK1());
        userForm.setREMARK2_F(partUser.getPartnerUserInfo().getREMARK2());
        userForm.setREMARK3_F(partUser.getPartnerUserInfo().getREMARK3());
        userForm.setFLAG1_F(partUser.getPartnerUserInfo().getFLAG1());
        
        // Display names are copied as well, so the edit page can show labels as well as IDs.
        userForm.setUSERTYPENAME(partUser.getUSERTYPENAME());
        userForm.setSTATUSNAME(partUser.getSTATUSNAME());
        userForm.setSEXNAME(partUser.getPartnerUserInfo().getSEXNAME());
        userForm.setNATIONNAME(partUser.getPartnerUserInfo().getNATIONNAME());



    }

    /**
     * 功能 form转为Dao
     *
     * @param userForm
     * @return Partner_PartUser
     */
    public Partner_PartUser formToDao(PartnerUserActionForm userForm) {

        // Builds new objects on each call, so the several calls in listEX each pass the manager a
        // separate copy of the same filter.
        Partner_PartUser partUser = new Partner_PartUser();
        partUser.setTYPEID(userForm.getTYPEID());
        partUser.setPARTNAME(userForm.getPARTNAME());
        partUser.setPARTENGNAME(userForm.getPARTENGNAME());
        partUser.setID(userForm.getID());
        partUser.setPARTNERID(userForm.getPARTNERID());
        partUser.setLOGINNAME(userForm.getLOGINNAME());
        partUser.setPASSWD(userForm.getPASSWD());
        partUser.setSTATUSID(userForm.getSTATUSID());
        partUser.setUSERTYPEID(userForm.getUSERTYPEID());
        partUser.setORDERBY(userForm.getORDERBY());
        partUser.setREMARK(userForm.getREMARK());
        // The info record is linked to its user by setting PARTUSERID from the same form ID, and
        // its date strings are parsed back with Util.StringToDate.
        Partner_PartUserInfo partUserInfo = new Partner_PartUserInfo();
        partUserInfo.setPARTUSERID(userForm.getID());
        partUserInfo.setUSERNAME(userForm.getUSERNAME());
        partUserInfo.setSEXID(userForm.getSEXID());
        partUserInfo.setBIRTHDAY(Util.StringToDate(userForm.getBIRTHDAY()));
        partUserInfo.setOFFICETEL(userForm.getOFFICETEL());
        partUserInfo.setOFFICEFAX(userForm.getOFFICEFAX());
        partUserInfo.setEMAIL(userForm.getEMAIL());
        partUserInfo.setMOBILE(userForm.getMOBILE());
        partUserInfo.setADDRESS(userForm.getADDRESS());
        partUserInfo.setPOSTCODE(userForm.getPOSTCODE());
        partUserInfo.setIDCARD(userForm.getIDCARD());
        partUserInfo.setNATIONID(userForm.getNATIONID());
        partUserInfo.setNATIVE(userForm.getNATIVE());
        partUserInfo.setREGDATE(Util.StringToDate(userForm.getREGDATE()));
        partUserInfo.setMODIFYDATE(Util.StringToDate(userForm.getMODIFYDATE()));
        partUserInfo.setLASTLOGINDATE(Util.StringToDate(userForm.getLASTLOGINDATE()));
        partUserInfo.setREMARK(userForm.getREMARK_F());
        partUserInfo.setREMARK1(userForm.getREMARK1_F());
        partUserInfo.setREMARK2(userForm.getREMARK2_F());
        partUserInfo.setREMARK3(userForm.getREMARK3_F());
        partUserInfo.setFLAG1(userForm.getFLAG1_F());
        partUser.setPartnerUserInfo(partUserInfo);

        return partUser;
    }

	/**
	 * Paired with setDdManager for injection; execute reads the field directly.
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}
}
