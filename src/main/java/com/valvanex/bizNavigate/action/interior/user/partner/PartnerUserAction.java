/*
 * Handles requests to create, update, delete and list partner users, picking the branch from the
 * request's "action" parameter once a logged-in operator is found in the session. Before each
 * manager call, formToDao copies the form into a new Partner_PartUser with its
 * Partner_PartUserInfo. For the edit page, daoToForm copies a loaded record back into the form.
 * Dictionary lists and the partner list go into request attributes for the entry pages, and list
 * results go into the request or session. Each write is followed by an operator log entry, and any
 * exception becomes an ActionError and the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.user.partner;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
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

public class PartnerUserAction extends Action {
	
	/**
	 * The three managers are set through the setters below before execute runs. execute uses
	 * partnerUserManager for every data operation, ddManager for dictionary lists on the entry and
	 * list pages, and logManager after each write.
	 */
	private IPartnerUserManager partnerUserManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	
	
	/**
	 * @return the logManager
	 */
	public ISYSLogManager getLogManager() {
		return logManager;
	}


	/**
	 * @param logManager the logManager to set
	 */
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}


	/**
	 * @return the partnerUserManager
	 */
	public IPartnerUserManager getPartnerUserManager() {
		return partnerUserManager;
	}


	/**
	 * @param partnerUserManager the partnerUserManager to set
	 */
	public void setPartnerUserManager(IPartnerUserManager partnerUserManager) {
		this.partnerUserManager = partnerUserManager;
	}


	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,  HttpServletRequest request, HttpServletResponse response) {
		
		// getSession(true) creates a session if none exists, so a first request finds no operator
		// and goes to the reMLogin forward instead of failing.
		User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		if (user == null)
			return actionMapping.findForward("reMLogin");// 回到登录界面重新登录
		
		// The operator's ID and type are kept for the log entries written after insert, update and
		// delete.
		long userID = user.getUSERID();//记录用户信息
		int userType = user.getUSERTYPE();

		
		// Each branch sets the forward name; an action that matches no branch leaves it empty for
		// the final findForward.
		String strForward = "";
		
		String action = Util.filter(request.getParameter("action"));
		
		try {
			//首先获取ActionForm
			PartnerUserActionForm userForm = (PartnerUserActionForm)actionForm;

			
			// "returnlist" clears the form and is then handled as "list". Because initValue sets
			// TYPEID to 0, the check below reloads TYPEID from the request, so this list searches
			// with every other form field blank.
			if (action.equalsIgnoreCase("returnlist")) {//返回列表界面
				userForm.initValue();
				action = "list";
			}
			
			//Form中没有类型时从请求参数读取
			if(userForm.getTYPEID()==0){
				int typeid = Integer.parseInt(request.getParameter("TYPEID"));
				userForm.setTYPEID(typeid);
			}
			
			if (action.equalsIgnoreCase("insert")) {
				
				strForward="returnlist";
				
				//MD5对密码加密
				String passwd = userForm.getPASSWD();
				MD5 md5 = new MD5();
				passwd = md5.getMD5ofStr(passwd);
				userForm.setPASSWD(passwd);
				
				//把form转换成dao，交给manager处理				
				partnerUserManager.add(formToDao(userForm));

				// The entry is stamped with the current time as yyyy-MM-dd HH:mm:ss and the
				// operator's ID and type; the update and delete branches log with the same
				// arguments and a different text.
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户增加", 1, "");
				
			} else if (action.equalsIgnoreCase("update")) {
				
				strForward="returnlist";
				
				//把form转换成dao，交给manager处理
				partnerUserManager.update(formToDao(userForm));
				
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户修改", 1, "");
			} else if (action.equalsIgnoreCase("delete")) {
				
				strForward="returnlist";

				//获取要删除的用户ID，交给manager处理
				String id = request.getParameter("id");
				// The id parameter holds IDs joined by semicolons, e.g. "12;15" becomes
				// {"12","15"} and a single delete call receives both. A missing id parameter
				// throws here and ends in the error forward.
				String[] deleteArray = id.split(";");
				partnerUserManager.delete(deleteArray);
				
				logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1, 1110, "合作伙伴用户删除", 1, "");
				
			} else if (action.equalsIgnoreCase("insertready") || action.equalsIgnoreCase("updateready")) {//进入添加和修改
				
				//从数据字典读取必要的信息放在request里
				String[] lieDDList = {"PART_USERSTATUS","PART_USERTYPE","COMMON_NATION","COMMON_SEX"};
				// Every key returned by getMultiDDList becomes a request attribute of the same
				// name, so the entry page finds each list under its dictionary name.
				Map map = ddManager.getMultiDDList(lieDDList);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String)iter.next();
					request.setAttribute(key,map.get(key));
				}
				
				//获取合作伙伴列表
				List PARTNERIDList = new ArrayList();
				// The partner list depends on the form's TYPEID, which is why TYPEID is settled
				// before any branch runs.
				PARTNERIDList = partnerUserManager.getPartnerList(userForm.getTYPEID(),1);
				request.setAttribute("PARTNERIDList", PARTNERIDList);

				
				if (action.equalsIgnoreCase("insertready"))
					strForward="new";
				
				else if (action.equalsIgnoreCase("updateready")) {

					strForward="update";
					
					long ID = 0;
					
					// The ID parameter is required here; a missing or non-numeric value throws and
					// leads to the error forward.
					ID = Long.parseLong(request.getParameter("ID"));//要修改的partuser的ID
					
					Partner_PartUser partUser = new Partner_PartUser();
					partUser.setID(ID);
					// getBase receives a Partner_PartUser holding only the ID, and its result
					// replaces partUser. The form's TYPEID is then written onto it, so daoToForm
					// keeps the type the request arrived with.
					partUser = partnerUserManager.getBase(partUser);
					partUser.setTYPEID(userForm.getTYPEID());
					
					//合作伙伴用户DAO转换Form
					PartnerUserAction.this.daoToForm(partUser, userForm);
				}
			} else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX")) {//查询操作
				//从数据字典读取必要的信息放在request里
				String[] lieDDList = {"PART_USERSTATUS","PART_USERTYPE"};
				Map map = ddManager.getMultiDDList(lieDDList);
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String)iter.next();
					request.setAttribute(key,map.get(key));
				}
				
				//获取搜索结果，放在request里
				if (action.equalsIgnoreCase("list")) {
					strForward="list";					
					String pageOffset = request.getParameter("pager.offset");
					List list;
					// With no pager.offset the query runs and its result is cached in the session.
					// A paging request reuses that cached list, so it must follow an unpaged list
					// request in the same session, or list.size() fails and the error forward is
					// taken.
					if (pageOffset == null) {
						list = partnerUserManager.getAll(formToDao(userForm));
						request.getSession().setAttribute("PartUserList", list);
					} else {
						list = (List) request.getSession()
								.getAttribute("PartUserList");
					}
					
					// The size of the whole list is stored in the session as text, e.g. 37 rows
					// gives "37".
					int totalCount = list.size();
					
					request.getSession().setAttribute("totalCount",
							String.valueOf(totalCount));
					request.setAttribute("PartUserList", list);					
					// This branch returns here; listEX falls through to the common return below
					// with the same forward name.
					return actionMapping.findForward(strForward);
				} else if (action.equalsIgnoreCase("listEX")) {
					strForward="listEX";
					int totalCount = 0;
					// listEX pages in the manager rather than in the session: each request fetches
					// at most Constant.MAX_PAGE_ITEMS rows, starting at offset 0 on the first
					// request.
					int nPageSize  = Constant.MAX_PAGE_ITEMS;
					
					
					String pageOffset = request.getParameter("pager.offset");
					List list;
					
					if (pageOffset == null) {
						list = partnerUserManager.getAll(formToDao(userForm),nPageSize,0);
						
						// The total is counted only on the first request and kept in the session
						// under toalCount, and later pages leave it unchanged. formToDao is called
						// again here, so the count uses its own criteria object.
						totalCount = partnerUserManager.getAllCount(formToDao(userForm));
						request.getSession().setAttribute("toalCount",String.valueOf(totalCount));
					} else {						
						// The pager.offset text is handed to the manager as the offset; a
						// non-numeric value throws and ends in the error forward.
						int   nPageOffset=Integer.parseInt(pageOffset);
						list = partnerUserManager.getAll(formToDao(userForm),nPageSize,nPageOffset);
					}
					request.setAttribute("PartUserList", list);	
				}
				
			}
			
		//异常处理
		} catch (Exception ex) {
			// The servlet log records the action name with the stack trace. Util.getErrorMsg turns
			// the exception into a message key, which is saved under errorInfo for the error page.
			getServlet().log("PartnerUserAction " + action, ex);
			String errorKey = Util.getErrorMsg(ex);
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		
		//返回页面
		return actionMapping.findForward(strForward);
	}
	
	
	/**
	 * Copies a loaded Partner_PartUser and its nested info into the form; getPartnerUserInfo()
	 * must return non-null because every info line reads it. Dates become strings through
	 * Util.formatDate, and the info REMARK fields go into the _F fields so they stay apart from
	 * the base REMARK.
	 */
	public void daoToForm(Partner_PartUser partUser,PartnerUserActionForm userForm) {
		//PART_USER的东东
		userForm.setTYPEID(partUser.getTYPEID());
		userForm.setPARTNAME(partUser.getPARTNAME());
		userForm.setPARTENGNAME(partUser.getPARTENGNAME());
		
		userForm.setID(partUser.getID());
		userForm.setPARTNERID(partUser.getPARTNERID());
		
		userForm.setLOGINNAME(partUser.getLOGINNAME());
		userForm.setPASSWD(partUser.getPASSWD());
		userForm.setSTATUSID(partUser.getSTATUSID());
		userForm.setUSERTYPEID(partUser.getUSERTYPEID());
		userForm.setORDERBY(partUser.getORDERBY());
		userForm.setREMARK(partUser.getREMARK());
		
		//PART_USERINFO的东东
		userForm.setUSERNAME(partUser.getPartnerUserInfo().getUSERNAME());
		userForm.setSEXID(partUser.getPartnerUserInfo().getSEXID());
		userForm.setBIRTHDAY(Util.formatDate(partUser.getPartnerUserInfo().getBIRTHDAY(),0));
		
		userForm.setOFFICETEL(partUser.getPartnerUserInfo().getOFFICETEL());
		userForm.setOFFICEFAX(partUser.getPartnerUserInfo().getOFFICEFAX());
		userForm.setEMAIL(partUser.getPartnerUserInfo().getEMAIL());
		userForm.setMOBILE(partUser.getPartnerUserInfo().getMOBILE());
		
		userForm.setADDRESS(partUser.getPartnerUserInfo().getADDRESS());
		userForm.setPOSTCODE(partUser.getPartnerUserInfo().getPOSTCODE());
		userForm.setIDCARD(partUser.getPartnerUserInfo().getIDCARD());
		userForm.setNATIONID(partUser.getPartnerUserInfo().getNATIONID());
		userForm.setNATIVE(partUser.getPartnerUserInfo().getNATIVE());
		
		userForm.setREGDATE(Util.formatDate(partUser.getPartnerUserInfo().getREGDATE(),0));
		userForm.setMODIFYDATE(Util.formatDate(partUser.getPartnerUserInfo().getMODIFYDATE(),0));
		userForm.setLASTLOGINDATE(Util.formatDate(partUser.getPartnerUserInfo().getLASTLOGINDATE(),0));
		
		userForm.setREMARK_F(partUser.getPartnerUserInfo().getREMARK());
		userForm.setREMARK1_F(partUser.getPartnerUserInfo().getREMARK1());
		userForm.setREMARK2_F(partUser.getPartnerUserInfo().getREMARK2());
		userForm.setREMARK3_F(partUser.getPartnerUserInfo().getREMARK3());
		userForm.setFLAG1_F(partUser.getPartnerUserInfo().getFLAG1());
		
		//名称字段
		userForm.setUSERTYPENAME(partUser.getUSERTYPENAME());
		userForm.setSTATUSNAME(partUser.getSTATUSNAME());
		userForm.setSEXNAME(partUser.getPartnerUserInfo().getSEXNAME());
		userForm.setNATIONNAME(partUser.getPartnerUserInfo().getNATIONNAME());
	}
	
	/**
	 * Builds a new Partner_PartUser with a new Partner_PartUserInfo on every call, so the insert,
	 * update and count paths never share one object. Date strings are parsed back with
	 * Util.StringToDate.
	 */
	public Partner_PartUser formToDao(PartnerUserActionForm userForm) {
		//Partner_PartUser
		Partner_PartUser partUser = new Partner_PartUser();
		//PART_USER的东东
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
		
		//名称字段
		partUser.setUSERTYPENAME(userForm.getUSERTYPENAME());
		partUser.setSTATUSNAME(userForm.getSTATUSNAME());
		
		
		//PART_USERINFO的东东
		Partner_PartUserInfo partUserInfo = new Partner_PartUserInfo();
		
		// The info record is linked to the user through the form's ID; the form's own PARTUSERID
		// field is not read.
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
		
		//名称字段
		partUserInfo.setSEXNAME(userForm.getSEXNAME());
		partUserInfo.setNATIONNAME(userForm.getNATIONNAME());

		
		// The info record must be attached here, because daoToForm and the manager reach it
		// through getPartnerUserInfo.
		partUser.setPartnerUserInfo(partUserInfo);
		return partUser;
	}


	public IDDManager getDdManager() {
		return ddManager;
	}


	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}



	
}
