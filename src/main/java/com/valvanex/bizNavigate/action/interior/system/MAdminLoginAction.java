/*
 * Drives admin login as a Struts action, dispatching on the form's action value. Most branches
 * only name a frame page; "top" and "leftTree" also load data for it. "loginin" checks the
 * one-time random code, hashes the password and stores the user returned by loginManager as
 * "LoginOperator" under a new session id. The password branches read that session user, and
 * "loginoff" removes it. Exceptions carry message keys that the catch block turns into
 * ActionErrors on the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.system.ILoginManager;
import com.valvanex.bizNavigate.business.user.manager.IManagerMng;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

public class MAdminLoginAction extends Action {
	///////////////////////////////////////////////////////////////
	//注入
	private ILoginManager loginManager;
	private IManagerMng managerMng;
	///////////////////////////////////////////////////////////////
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response){
		MLoginActionForm mLoginActionForm=(MLoginActionForm)form;
		User_SYSUser operator=(User_SYSUser)request.getSession(true).getAttribute("LoginOperator");
		// Stays 0 when nobody is logged in, which is the case for the login-page branches.
		long OPERATORID=0;
		int operatortype=0;
		if (operator != null){
			OPERATORID=operator.getUSERID();
			operatortype=operator.getUSERTYPE();
		}
		//获取参数action
		String action = mLoginActionForm.getAction();
		Util.filter(request.getParameter("flag"));
		String strForward="";
		try{
				// A missing action shows the login page, the same as "login".
				if(action==null){
					//进入登陆页面
					strForward="login";
				}
				else if(action.equalsIgnoreCase("login")){
					//进入登陆页面
					strForward="login";
				}
				else if(action.equalsIgnoreCase("top")){
					//进入登陆成功后主页面
					strForward="top";
					//获取运营人员信息查询
					User_Manager manager=managerMng.getBase(OPERATORID);
					// The manager is looked up by OPERATORID, which is 0 without a session user;
					// the date uses Util's format code 4.
					String loginDate=Util.formatDate(Util.getCurDate(),4);
					request.setAttribute("manager",manager);
					request.setAttribute("loginDate",loginDate);
				}
				else if(action.equalsIgnoreCase("left")){
					//进入登陆成功后左页面
					strForward="left";
				}
				/////*lefttree方法是递交给jsp页面后台生成树状目录的方法参数为菜单名*/////
				else if(action.equalsIgnoreCase("leftTree")){
					//进入登陆成功后树页面
					strForward="lefttree";
					//获取树状结构字符串
					User_SYSUser loginoperator=(User_SYSUser)request.getSession().getAttribute("LoginOperator");
					if (loginoperator == null)
						return mapping.findForward("reMLogin");
					// The tree is built from the session user's login name and a fixed menu name.
					String strTree=loginManager.getLoginTree(loginoperator.getLOGINNAME(),"管理导航");
					request.setAttribute("tree",strTree);
				}
				else if(action.equalsIgnoreCase("leftBar")){
					//进入登陆成功后树友边页面
					strForward="leftBar";
				}
				else if(action.equalsIgnoreCase("right")){
					//进入登陆成功后右页面
					strForward="right";
				}
				else if(action.equalsIgnoreCase("rightBar")){
					//进入登陆成功后右导航条
					strForward="rightBar";
				}
				else if(action.equalsIgnoreCase("bottom")){
					//进入登陆成功后底页面
					strForward="bottom";
				}
				else if(action.equalsIgnoreCase("main")){
					//进入登陆成功后缺省主页面
					strForward="main";
				}
				else if(action.equalsIgnoreCase("loginoff")){
					//进入登陆后退出登陆页面
					strForward="login";
					// Logout removes only these four attributes; any other session attributes
					// remain.
					request.getSession().removeAttribute("LoginOperator");
					request.getSession().removeAttribute("systemId");
					request.getSession().removeAttribute("pagesize");
					request.getSession().removeAttribute("randnum");
				}
				else if(action.equalsIgnoreCase("loginin")){
					//校验登陆信息
					strForward="loginin";
					//================校验随机码begin====================
					String RandNum=mLoginActionForm.getRandNum();
					// The code is removed before the comparison, so each generated code can be
					// checked once and a retry needs a new one.
					String randsession=(String)request.getSession().getAttribute("rand");
					request.getSession().removeAttribute("rand");
					if(randsession==null){
						// A missing code, e.g. after the session has expired, ends the login with
						// this message key.
						throw new Exception("error.sessionGoOut");
					}
					if(!RandNum.equals(randsession)){
						//随机码不匹配校验失败
						throw new Exception("error.compuser.randisnotright");
					}
					//================校验随机码end====================
					//获取输入的登陆密码passwd
					String passwd=mLoginActionForm.getPASSWD();
					MD5 md5=new MD5();
					// The password is hashed before formToDao, so loginManager receives only the
					// MD5 string.
					passwd=md5.getMD5ofStr(passwd);
					mLoginActionForm.setPASSWD(passwd);
					User_SYSUser sysUser = loginManager.checkUserInfoForManage(this.formToDao(mLoginActionForm));
					// changeSessionId gives the session a new id and keeps its attributes, so the
					// logged-in user is not stored under the id issued before login; if
					// checkUserInfoForManage throws, neither step happens.
					request.changeSessionId();
					request.getSession().setAttribute("LoginOperator",sysUser);
					return mapping.findForward(strForward);
				}
				else if(action.equalsIgnoreCase("updatePWDquery"))
				{
					strForward="updatePWD";
					//获取当前登陆用户信息
					if (operator == null)
						return mapping.findForward("reMLogin");
					long USERID=operator.getUSERID();
					String PASSWD=operator.getPASSWD();
					// Keeps the session user's stored password under "PASSWD" for the password
					// page.
					request.getSession(true).setAttribute("PASSWD",PASSWD);
					//填充表单数据
					mLoginActionForm.setUSERID(USERID);
					mLoginActionForm.setLOGINNAME(operator.getLOGINNAME());
					// Blanks the password inputs so the page opens with empty fields.
					mLoginActionForm.setPASSWD("");
					mLoginActionForm.setOLDPASSWD("");
					mLoginActionForm.setCONFIRMPASSWD("");
				}
				else if(action.equalsIgnoreCase("updatePWD"))
				{
					//更新用户密码
					strForward="returnUpdatePWD";
					if (operator == null)
						return mapping.findForward("reMLogin");
					//取得输入的新密码
					String PASSWD=mLoginActionForm.getPASSWD();
					MD5 md5=new MD5();
					PASSWD=md5.getMD5ofStr(PASSWD);
					//向服务器传递新密码加密
					mLoginActionForm.setPASSWD(PASSWD);
					String OLDPASSWD=mLoginActionForm.getOLDPASSWD();
					// The old password is hashed with the same MD5 as the new one before both go
					// to the service.
					OLDPASSWD=md5.getMD5ofStr(OLDPASSWD);
					mLoginActionForm.setOLDPASSWD(OLDPASSWD);
					// Id and login name come from the session operator rather than the form, so
					// the update applies to the logged-in user.
					mLoginActionForm.setUSERID(operator.getUSERID());
					mLoginActionForm.setLOGINNAME(operator.getLOGINNAME());
					loginManager.updatePWD(this.formToDao(mLoginActionForm));
				}
		}catch(Exception e){
			// The stack trace is printed only when the exception has no message.
			if(e.getMessage()==null) e.printStackTrace();
			String ErrorKey=Util.getErrorMsg(e);
			ActionErrors errors=new ActionErrors();
			errors.add("errorInfo",new ActionError(ErrorKey));
			saveErrors(request,errors);
			return mapping.findForward("error");
		}
		return mapping.findForward(strForward);
	}

	/////////////////////////////////////////////////////////////////////////////
	public ILoginManager getLoginManager() {
		return loginManager;
	}

	public void setLoginManager(ILoginManager loginManager) {
		this.loginManager = loginManager;
	}

	//////////////////////////////////////////////////////////////////////////////////
	public void daoToForm(User_SYSUser sysUser, MLoginActionForm mLoginActionForm){
		// Copies the stored password hash, not plain text, into the form.
		mLoginActionForm.setUSERID(sysUser.getUSERID());
		mLoginActionForm.setLOGINNAME(sysUser.getLOGINNAME());
		mLoginActionForm.setPASSWD(sysUser.getPASSWD());
		mLoginActionForm.setOLDPASSWD(sysUser.getOLDPASSWD());
	}
	//////////////////////////////////////////////////////////////////////////////////
	public User_SYSUser formToDao(MLoginActionForm mLoginActionForm){
		// Carries four fields; CONFIRMPASSWD and the random code are not passed to the service.
		User_SYSUser sysUser = new User_SYSUser();
		sysUser.setUSERID(mLoginActionForm.getUSERID());
		sysUser.setLOGINNAME(mLoginActionForm.getLOGINNAME());
		sysUser.setPASSWD(mLoginActionForm.getPASSWD());
		sysUser.setOLDPASSWD(mLoginActionForm.getOLDPASSWD());
		return sysUser;
	}

	public IManagerMng getManagerMng() {
		return managerMng;
	}

	public void setManagerMng(IManagerMng managerMng) {
		this.managerMng = managerMng;
	}

}
