/*
 * Handles partner login, logout, password change and the navigation frames of the partner console
 * in one Struts action, where the form field `action` picks the branch and the forward name. Each
 * request first reads the partner stored in the session under "LoginPartner" and publishes four
 * "0"/"1" flags telling the pages which partner type is logged in. Login compares a check code
 * held in the session under "rand", replaces the password with its MD5 digest and asks the
 * injected IAdminELoginManager to check the credentials. It then stores the returned user under a
 * new session id. Any exception's message is used as a Struts message key and sent to the "error"
 * forward.
 */
package com.valvanex.bizNavigate.action.exterior.user.partner;

import com.valvanex.bizNavigate.business.user.partner.IAdminELoginManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUserInfo;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PartLoginAction extends Action {
    /**
     * Injected through setPartLoginManager; only the loginin and updatePWD branches use it, to
     * check credentials and to store a new password.
     */
    private IAdminELoginManager partLoginManager;

    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        PartLoginActionForm sysloginactionform = (PartLoginActionForm) form;
        Partner_PartUser sessionUserInfo = (Partner_PartUser)request.getSession(true).getAttribute("LoginPartner");
        // ID and TYPEID stay 0 when no partner is logged in, and TYPEID also stays 0 when the
        // session user has no base record.
        long ID = 0;
        int TYPEID = 0;
        
        if(sessionUserInfo != null){
            ID = sessionUserInfo.getID();
            Partner_Base partBase = sessionUserInfo.getPartBase();
            if(partBase != null){
              TYPEID = partBase.getTYPEID();
            }
        }
        String isAPType = "0";
        String isSPType = "0";
        String isAgentType = "0";
        String isMarketType = "0";
        
        // 合作伙伴类型: 1=AP, 2=SP, 31=代理商, 32=市场合作
        switch(TYPEID){
          // At most one flag becomes "1"; for example TYPEID 31 (agent, per the comment above)
          // sets only isAgentType and the other three stay "0".
          case Constant.PARTNER_TYPE_APID: isAPType = "1";break;
          case Constant.PARTNER_TYPE_SPID: isSPType = "1";break;
          case Constant.PARTNER_TYPE_AGENTID: isAgentType = "1";break;
          case Constant.PARTNER_TYPE_MARKETID: isMarketType = "1";break;
          default:
            break;
        }
        
        // The flags are set before the action is examined, so every forwarded page can read them
        // whatever branch runs.
        request.setAttribute("isSPType",isSPType);
        request.setAttribute("isAPType",isAPType);
        request.setAttribute("isAgentType",isAgentType);
        request.setAttribute("isMarketType",isMarketType);
        
        // 登录界面显示处理
        String action = sysloginactionform.getAction();
        String strForward = "";
        try {
            // A missing action shows the login page; testing for null first keeps the
            // equalsIgnoreCase calls below from failing on it.
            if (action == null) {
                strForward = "login";
            }
            // 显示登录界面
            else if (action.equalsIgnoreCase("login")) {
                strForward = "login";
            }
            /*
             * 首先跳转至上方导航页面
             */
            else if (action.equalsIgnoreCase("top")) {
                strForward = "top";
                // Branches that need a logged-in partner send a request with no session user to
                // "reAdminELogin" before sessionUserInfo is dereferenced.
                if(sessionUserInfo == null)
                    return mapping.findForward("reAdminELogin");
                Partner_PartUserInfo manager =sessionUserInfo.getPartnerUserInfo();
                
                // The current date, formatted by Util.formatDate, is published as loginDate beside
                // the manager details for the top frame.
                String curDate = Util.formatDate(Util.getCurDate(), 4);

                request.setAttribute("manager", manager);
                request.setAttribute("loginDate", curDate);
            }
            /*
             * 显示左边的导航界面
             */
            else if (action.equalsIgnoreCase("left")) {
                strForward = "left";
            }
            /*
             * 显示左边的树形目录
             */
            else if (action.equalsIgnoreCase("leftTree")) {
                strForward = "lefttree";
            }
            /*
             * 显示主控界面的左边的导航， 一级菜单。
             */
            else if (action.equalsIgnoreCase("leftBar")) {
                strForward = "leftBar";
            }

            /*
             * 显示右边的界面
             */
            else if (action.equalsIgnoreCase("right")) {
                strForward = "right";
            }
            /*
             * 如果点击右侧的栏目。显示右侧栏目。直接初始跳转的界面
             */
            else if (action.equalsIgnoreCase("rightBar")) {
                strForward = "rightBar";
            }
            /*
             * 显示bottom界面。即显示导航界面的bottom
             */
            else if (action.equalsIgnoreCase("bottom")) {
                strForward = "bottom";
            }
            /*
             * 显示主界面。
             */
            else if (action.equalsIgnoreCase("main")) {
                strForward = "main";
            }

            /*
             * 注销用户,并跳转至登录界面
             */
            else if (action.equalsIgnoreCase("loginoff")) {
                strForward = "login";
                // Logout removes only these three session attributes; the session itself stays
                // alive, and the next request finds no LoginPartner.
                request.getSession().removeAttribute("LoginPartner");
                request.getSession().removeAttribute("pagesize");
                request.getSession().removeAttribute("randnum");
                
            }
            /*
             * 登录，并进入主界面
             */
            else if (action.equalsIgnoreCase("loginin")) {
                strForward = "loginin";
                
                String RandNum = sysloginactionform.getRandNum();
                // The check code is removed from the session before it is compared, so each
                // generated code can be tried once; a second submit finds null and fails with
                // error.sessionGoOut.
                String randsession = (String) request.getSession().getAttribute("rand");
                request.getSession().removeAttribute("rand");
                if(randsession == null){
                   throw new Exception("error.sessionGoOut");
                }
                // The comparison is exact and case-sensitive; any difference fails with
                // error.login.randnotright.
                if(!RandNum.equals(randsession)){
                   throw new Exception("error.login.randnotright");
                }
                
                String passwd = sysloginactionform.getPASSWD();
                MD5 md5 = new MD5();
                // The form's password is overwritten with its MD5 digest, so formToDao carries the
                // digest, not the typed password, to checkUserInfo.
                passwd = md5.getMD5ofStr(passwd);
                sysloginactionform.setPASSWD(passwd);

                // If checkUserInfo throws, its message becomes the error key in the catch block
                // and no user is stored in the session.
                Partner_PartUser sysUser = partLoginManager.checkUserInfo(
                        formToDao(sysloginactionform));

                // The session id is changed before the user is stored, so the id issued before
                // login does not carry the logged-in state.
                request.changeSessionId();
                request.getSession().setAttribute("LoginPartner", sysUser);

                return mapping.findForward(strForward);

            }
            /*
             * 修改密码首先进入界面
             */
            else if (action.equalsIgnoreCase("updatePWDquery")) {
                strForward = "updatePWD";
                if(sessionUserInfo == null)
                    return mapping.findForward("reAdminELogin");
                // The session user's PASSWD value is copied into session attribute "PASSWD", and
                // the three password fields on the form are blanked so the page opens empty.
                String passwd = sessionUserInfo.getPASSWD();
                request.getSession(true).setAttribute("PASSWD", passwd);
                // ID, PARTNERID and LOGINNAME come from the session user rather than the request,
                // so the form always names the logged-in partner.
                sysloginactionform.setID(ID);
                sysloginactionform.setPARTNERID(sessionUserInfo.getPARTNERID());
                sysloginactionform.setLOGINNAME(sessionUserInfo.getLOGINNAME());
                sysloginactionform.setPASSWD("");
                sysloginactionform.setOLDPASSWD("");
                sysloginactionform.setCONFIRMPASSWD("");
                return mapping.findForward(strForward);
            }
            /*
             * 获得修改的密码
             */
            else if (action.equalsIgnoreCase("updatePWD")) {
                strForward = "returnUpdatePWD";
                if(sessionUserInfo == null)
                    return mapping.findForward("reAdminELogin");
                // Whatever ID, PARTNERID or LOGINNAME the request carried is replaced by the
                // session user's values before formToDao builds the record for updatePWD.
                sysloginactionform.setID(ID);
                sysloginactionform.setPARTNERID(sessionUserInfo.getPARTNERID());
                sysloginactionform.setLOGINNAME(sessionUserInfo.getLOGINNAME());
                String passwd = sysloginactionform.getPASSWD();
                // Both the new and the old password are turned into MD5 digests, the same way
                // loginin does it; CONFIRMPASSWD is neither hashed nor passed on, since formToDao
                // does not copy it.
                MD5 md5 = new MD5();
                passwd = md5.getMD5ofStr(passwd);
                sysloginactionform.setPASSWD(passwd);

                String oldPasswd = sysloginactionform.getOLDPASSWD();
                oldPasswd = md5.getMD5ofStr(oldPasswd);
                sysloginactionform.setOLDPASSWD(oldPasswd);

                partLoginManager.updatePWD(formToDao(sysloginactionform));
            }
        } catch (Exception ex) {
            // The exception message is used as a message-resource key; for example new
            // Exception("error.sessionGoOut") shows that key's text under "errorInfo" on the
            // "error" forward.
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            this.saveErrors(request, errors);
            return mapping.findForward("error");
        }
        // Branches without an early return end here; an action value that matches no branch leaves
        // strForward empty.
        return mapping.findForward(strForward);
    }


    /**
     * Copies a user's ID, PARTCODE, LOGINNAME and password fields onto the form; PARTNERID and
     * CONFIRMPASSWD are not copied, and execute does not call this method.
     */
    public void daoToForm(Partner_PartUser sysUser,
                          PartLoginActionForm sysloginactionform) {
        sysloginactionform.setID(sysUser.getID());
        sysloginactionform.setPARTCODE(sysUser.getPARTCODE());
        sysloginactionform.setLOGINNAME(sysUser.getLOGINNAME());
        sysloginactionform.setPASSWD(sysUser.getPASSWD());
        sysloginactionform.setOLDPASSWD(sysUser.getOLDPASSWD());
    }

    /**
     * Builds a new Partner_PartUser from the form's identity and password fields only; randNum,
     * action and CONFIRMPASSWD are left out, so any hashing must already be on the form when this
     * is called.
     */
    public Partner_PartUser formToDao(PartLoginActionForm sysloginactionform) {
        Partner_PartUser sysUser = new Partner_PartUser();
        sysUser.setID(sysloginactionform.getID());
        sysUser.setPARTNERID(sysloginactionform.getPARTNERID());
        sysUser.setPARTCODE(sysloginactionform.getPARTCODE());
        sysUser.setLOGINNAME(sysloginactionform.getLOGINNAME());
        sysUser.setPASSWD(sysloginactionform.getPASSWD());
        sysUser.setOLDPASSWD(sysloginactionform.getOLDPASSWD());
        return sysUser;
    }


    public IAdminELoginManager getPartLoginManager() {
        return partLoginManager;
    }

    public void setPartLoginManager(IAdminELoginManager partLoginManager) {
        this.partLoginManager = partLoginManager;
    }

}
