/*
 * Handles the person-customer screens by dispatching on the "action" request parameter once a
 * logged-in operator is found in the session. Form screens get dropdown options built from
 * dictionary entries. The form is converted into Person_Info and Cust_Base objects for the
 * manager's add, update, lookup and query calls, and loaded records are copied back into the form.
 * The list branches keep the full result in the session under "personInfoList" and reuse it when a
 * pager.offset parameter arrives, while listEX asks the manager for one page at a time. Any
 * exception ends at the "error" forward with a message key saved as an action error.
 */
package com.valvanex.bizNavigate.action.interior.user.customer.personal;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.personal.IPersonInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_Info;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * Struts action whose managers are supplied through the setters at the bottom; execute needs
 * personInfoManager and ddManager set before it runs.
 */
public class PersonInfoAction extends Action {
	/**
	 * Performs the person record operations: add, update, delete, single-record lookup, full and
	 * paged queries, and counts.
	 */
	private IPersonInfoManager personInfoManager;
	private ISYSLogManager logManager;
	/**
	 * Supplies the dictionary entries that become the LabelValueBean option lists placed in
	 * request attributes.
	 */
	private IDDManager ddManager;
	
	public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest request, HttpServletResponse response) {
		// Stays empty when no branch matches, so the final findForward then receives an empty
		// name.
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		User_SYSUser loginUser = null;
		
		try {
			// Passing true creates a session if none exists, so a first-time visitor gets a fresh
			// session without "LoginOperator" and is sent to the "reMLogin" forward.
			HttpSession session = request.getSession(true);
			loginUser = (User_SYSUser)session.getAttribute("LoginOperator");
			if (loginUser==null)
				return actionMapping.findForward("reMLogin");
			// The cast sits inside the try, so a form of another type ends at the error forward
			// instead of escaping the action.
			PersonInfoActionForm form = (PersonInfoActionForm)actionForm;
			// Both objects come from the same form, and the form's ID goes into Person_Info.CUSID
			// and Cust_Base.ID, so the two rows share one key. Control then falls through to the
			// final return with "returnlist".
			if(action.equalsIgnoreCase("insert")) { // 保存信息
				strForward = "returnlist";
				personInfoManager.add(formToDao(form),formToDao_CustBase(form));
			}
			else if(action.equalsIgnoreCase("insertready")) {	 //准备添加
				// Each block below follows the same pattern: fetch one dictionary category and
				// turn every entry into a LabelValueBean, with LISTCONTENT as the visible label
				// and LISTVALUE as the submitted value. The request attribute names are the ones
				// the "new" page reads.
				strForward = "new";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				// 民族
				ddList = ddManager.getDDList("COMMON_NATION");
				ArrayList NATIONList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					NATIONList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("NATIONList", NATIONList);
				// 证件类型
				ddList = ddManager.getDDList("PERSONAL_PASSTYPE");
				ArrayList PASSTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					PASSTYPEList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("PASSTYPEList", PASSTYPEList);
				// 文化程度
				ddList = ddManager.getDDList("PERSONAL_CULTDEG");
				ArrayList CULTDEGList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CULTDEGList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CULTDEGList", CULTDEGList);
				// 客户类型
				ddList = ddManager.getDDList("CUST_TYPE");
				ArrayList CUST_TYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CUST_TYPEList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CUST_TYPEList", CUST_TYPEList);
				// 客户品质
				ddList = ddManager.getDDList("CUST_PROPERTY");
				ArrayList CUST_PROPERTYList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CUST_PROPERTYList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
				// 客户状态
				ddList = ddManager.getDDList("CUST_STATUS");
				ArrayList STATUSList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					STATUSList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("STATUSList", STATUSList);
									
				return actionMapping.findForward(strForward);
			}
			else if(action.equalsIgnoreCase("updatequery")) { //准备更新
				// Builds the same seven option lists as insertready, so the edit page can
				// preselect the stored values in each dropdown.
				strForward = "update";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				// 民族
				ddList = ddManager.getDDList("COMMON_NATION");
				ArrayList NATIONList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					NATIONList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("NATIONList", NATIONList);
				// 证件类型
				ddList = ddManager.getDDList("PERSONAL_PASSTYPE");
				ArrayList PASSTYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					PASSTYPEList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("PASSTYPEList", PASSTYPEList);
				// 文化程度
				ddList = ddManager.getDDList("PERSONAL_CULTDEG");
				ArrayList CULTDEGList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CULTDEGList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CULTDEGList", CULTDEGList);
				// 客户类型
				ddList = ddManager.getDDList("CUST_TYPE");
				ArrayList CUST_TYPEList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CUST_TYPEList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CUST_TYPEList", CUST_TYPEList);
				// 客户品质
				ddList = ddManager.getDDList("CUST_PROPERTY");
				ArrayList CUST_PROPERTYList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					CUST_PROPERTYList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);
				// 客户状态
				ddList = ddManager.getDDList("CUST_STATUS");
				ArrayList STATUSList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					STATUSList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("STATUSList", STATUSList);
				
				// The lookup key comes from the submitted form, and the loaded record is copied
				// back into that same form so the edit page opens with current values.
				Person_Info person = personInfoManager.getBase(formToDao(form));	
				daoToForm(person,form);				
				return actionMapping.findForward(strForward);
			}
			else if(action.equalsIgnoreCase("update")) {	//更新
				// Unlike delete and the list branches, this one does not return here. It falls
				// through to the shared findForward at the end of execute.
				strForward = "returnlist";
				personInfoManager.update(formToDao(form),formToDao_CustBase(form));
			}
			else if(action.equalsIgnoreCase("delete")) { //删除
				strForward = "returnlist";
				// Ids arrive as one semicolon-separated string, for example "12;15;20" becomes
				// three ids. String.split drops trailing empty pieces, so "12;15;" yields only
				// "12" and "15". A missing id parameter makes split throw, and the catch turns
				// that into the error forward.
				String id = request.getParameter("id");
				String[] deleteArray = id.split(";");
				personInfoManager.delete(deleteArray);			
				return actionMapping.findForward(strForward);
			}
			else if(action.equalsIgnoreCase("list")) { // 显示列表
				// Only the sex list is needed here, because list pages show just that dictionary
				// field.
				strForward = "list";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				
				int totalCount = 0;
				String pageOffset = request.getParameter("pager.offset");
				List listResultSet;
				// The first request has no pager.offset and runs a fresh query from the form's
				// search fields. Page links then carry pager.offset and reuse the session copy, so
				// the pager slices one stored result instead of querying again.
				if (pageOffset == null){
					listResultSet = personInfoManager.getAll(formToDao(form));
				} else{
					listResultSet = (List)request.getSession().getAttribute("personInfoList");
				}				
				// The count is the size of the whole result, since paging is done over the stored
				// list and not by the query.
				totalCount = listResultSet.size();				
			    request.setAttribute("toalCount",String.valueOf(totalCount));			   
				// The session copy is what later page requests read back; the request copy is what
				// this page renders.
				request.getSession().setAttribute("personInfoList", listResultSet);
				request.setAttribute("personInfoList", listResultSet);
				return actionMapping.findForward(strForward);	
			}
			else if(action.equalsIgnoreCase("usershowlistpage")) { // 显示列表
				// Same flow as "list", differing only in the forward name. All four list variants
				// share the "personInfoList" session key, so a paged request reuses whichever
				// result was stored last.
				strForward = "usershowlistpage";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				
				int totalCount = 0;
				String pageOffset = request.getParameter("pager.offset");
				List listResultSet;
				if (pageOffset == null){
					listResultSet = personInfoManager.getAll(formToDao(form));
				} else{
					listResultSet = (List)request.getSession().getAttribute("personInfoList");
				}
						
				totalCount = listResultSet.size();
					
			    request.setAttribute("toalCount",String.valueOf(totalCount));
			   
				request.getSession().setAttribute("personInfoList", listResultSet);
				request.setAttribute("personInfoList", listResultSet);
				return actionMapping.findForward(strForward);	
			}
			else if(action.equalsIgnoreCase("linkmanshowlistpage")) { // 显示列表
				// Same flow as "list" with the "linkmanshowlistpage" forward.
				strForward = "linkmanshowlistpage";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				
				int totalCount = 0;
				String pageOffset = request.getParameter("pager.offset");
				List listResultSet;
				if (pageOffset == null){
					listResultSet = personInfoManager.getAll(formToDao(form));
				} else{
					listResultSet = (List)request.getSession().getAttribute("personInfoList");
				}
						
				totalCount = listResultSet.size();
					
			    request.setAttribute("toalCount",String.valueOf(totalCount));
			   
				request.getSession().setAttribute("personInfoList", listResultSet);
				request.setAttribute("personInfoList", listResultSet);
				return actionMapping.findForward(strForward);	
			}
			else if(action.equalsIgnoreCase("userpersonshowlistpage")) { // 显示列表
				// Same flow as "list" with the "userpersonshowlistpage" forward.
				strForward = "userpersonshowlistpage";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				
				int totalCount = 0;
				String pageOffset = request.getParameter("pager.offset");
				List listResultSet;
				if (pageOffset == null){
					listResultSet = personInfoManager.getAll(formToDao(form));
				} else{
					listResultSet = (List)request.getSession().getAttribute("personInfoList");
				}
						
				totalCount = listResultSet.size();
					
			    request.setAttribute("toalCount",String.valueOf(totalCount));
			   
				request.getSession().setAttribute("personInfoList", listResultSet);
				request.setAttribute("personInfoList", listResultSet);
				return actionMapping.findForward(strForward);	
			}
			else if(action.equalsIgnoreCase("returnlist")) { // 返回列表
				// Target of insert, update and delete, which all forward to "returnlist"; it
				// renders the ordinary "list" page.
				strForward = "list";
				// 性别
				List ddList = ddManager.getDDList("COMMON_SEX");
				ArrayList SEXList = new ArrayList();
				for(int i=0;i<ddList.size();i++) {
					SYS_DD dDetail = (SYS_DD)ddList.get(i);
					SEXList.add(new LabelValueBean(dDetail.getLISTCONTENT(),dDetail.getLISTVALUE()));
				}
				request.setAttribute("SEXList", SEXList);
				// Runs before formToDao below, so the fresh query is built from the form as
				// initValue leaves it, not from the fields just submitted.
				form.initValue();
				int totalCount = 0;
				// 取得分页后列表				
				String pageOffset = request.getParameter("pager.offset");
				List listResultSet;
				if (pageOffset == null){
					listResultSet = personInfoManager.getAll(formToDao(form));
				} else{
					listResultSet = (List)request.getSession().getAttribute("personInfoList");
				}
					
				totalCount = listResultSet.size();
				
				request.setAttribute("toalCount",String.valueOf(totalCount));				   
				request.getSession().setAttribute("personInfoList", listResultSet);
				request.setAttribute("personInfoList", listResultSet);

				return actionMapping.findForward(strForward);	
			}
			else if(action.equalsIgnoreCase("listEX")) {
				// Unlike the other list branches, this one pages in the query. Each request asks
				// the manager for at most Constant.MAX_PAGE_ITEMS rows starting at the offset.
				strForward = "listEX";
				int totalCount = 0;
				int nPageSize = Constant.MAX_PAGE_ITEMS;
				// 取得分页后列表
				List listResultSet = null;
				String pageOffset = request.getParameter("pager.offset");
				// The total is counted only on the first request and kept in the session, not the
				// request, so later pages still show it without counting again.
				if (pageOffset == null) {
					listResultSet = personInfoManager.getAll(formToDao(form),nPageSize,0);
					totalCount = personInfoManager.getAllCount(formToDao(form));
					request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
				} else {
					// The offset is used as given. For example, pager.offset=20 fetches the page
					// starting at offset 20. A non-numeric value makes parseInt throw, which ends
					// at the error forward.
					int nPageOffset = Integer.parseInt(pageOffset);
					listResultSet = personInfoManager.getAll(formToDao(form),nPageSize,nPageOffset);
				}
				// Only the current page goes into the request; nothing is cached in the session,
				// so each page request queries again. Control then falls through to the final
				// return with "listEX".
				request.setAttribute("personInfoList", listResultSet);
			}
		}
		catch (Exception ex) {
			// Every failure inside the branches, including manager exceptions and runtime errors,
			// lands here.
			ex.printStackTrace();
			// Util.getErrorMsg maps the exception to a message key, which is then stored under the
			// "errorInfo" property for the error page to show.
			String errorKey = Util.getErrorMsg(ex);
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}
	/**
	 * Copies the personal fields one to one, except that the form's ID becomes CUSID and the birth
	 * date string is parsed with Util.StringToDate. BEGINTIME and ENDTIME are copied here but not
	 * back in daoToForm.
	 */
	public Person_Info formToDao(PersonInfoActionForm form) {
		Person_Info personInfo = new Person_Info();
		personInfo.setCUSID(form.getID());
		personInfo.setNAME(form.getNAME());
		personInfo.setSEXID(form.getSEXID());
		personInfo.setPASSCODE(form.getPASSCODE());
		personInfo.setPASSTYPEID(form.getPASSTYPEID());
		personInfo.setACCT_NBR_97(form.getACCT_NBR_97());
		personInfo.setACC_NBR(form.getACC_NBR());
		personInfo.setBIRTDATE(Util.StringToDate(form.getBIRTDATE()));
		personInfo.setNATIONID(form.getNATIONID());
		personInfo.setNATIVE(form.getNATIVE());
		personInfo.setCULTDEGID(form.getCULTDEGID());
		personInfo.setINTEREST(form.getINTEREST());
		personInfo.setPHONE(form.getPHONE());
		personInfo.setOTHERPHONE(form.getOTHERPHONE());
		personInfo.setFAMPHONE(form.getFAMPHONE());
		personInfo.setSAMPHONE(form.getSAMPHONE());
		personInfo.setMOBILE(form.getMOBILE());
		personInfo.setFAX(form.getFAX());
		personInfo.setEMAIL(form.getEMAIL());
		personInfo.setADDRESS(form.getADDRESS());
		personInfo.setOICQ(form.getOICQ());
		personInfo.setWEBSITE(form.getWEBSITE());
		personInfo.setPOSTCODE(form.getPOSTCODE());
		personInfo.setORDERBY(form.getORDERBY());
		personInfo.setSHOWINFOID(form.getSHOWINFOID());
		personInfo.setREMARK(form.getREMARK());
		personInfo.setBEGINTIME(form.getBEGINTIME());
		personInfo.setENDTIME(form.getENDTIME());
		
		return personInfo;
	}
	/**
	 * Carries the customer-table part of the form. Its ORDERBY comes from ORDERBY_Z, keeping it
	 * apart from the person record's ORDERBY field.
	 */
	public Cust_Base formToDao_CustBase(PersonInfoActionForm form) {
		Cust_Base cust_Base = new Cust_Base();
		cust_Base.setID(form.getID());
		cust_Base.setTYPEID(form.getTYPEID());
		cust_Base.setPROPERTYID(form.getPROPERTYID());
		cust_Base.setSTATUSID(form.getSTATUSID());
		cust_Base.setORDERBY(form.getORDERBY_Z());
		
		return cust_Base;
	}
	/**
	 * Fills both the customer fields and the personal fields from a single Person_Info, so the
	 * record returned by getBase must carry TYPEID, PROPERTYID and STATUSID as well. The form's ID
	 * is not set here, only CUSID.
	 */
	public void daoToForm(Person_Info personInfo,PersonInfoActionForm form) {
		//客户表
		form.setCUSID(personInfo.getCUSID());
		form.setTYPEID(personInfo.getTYPEID());
		form.setPROPERTYID(personInfo.getPROPERTYID());
		form.setSTATUSID(personInfo.getSTATUSID());
		// The customer ORDERBY and the personal ORDERBY below both take personInfo.getORDERBY(),
		// so after a load ORDERBY_Z and ORDERBY hold the same value.
		form.setORDERBY_Z(personInfo.getORDERBY());
		//个人信息表
		form.setCUSID(personInfo.getCUSID());
		form.setNAME(personInfo.getNAME());
		form.setSEXID(personInfo.getSEXID());
		form.setPASSCODE(personInfo.getPASSCODE());
		form.setPASSTYPEID(personInfo.getPASSTYPEID());
		form.setACCT_NBR_97(personInfo.getACCT_NBR_97());
		form.setACC_NBR(personInfo.getACC_NBR());
		// The birth date goes back to the form as text through Util.formatDate with format
		// argument 0, the reverse of the StringToDate parse in formToDao.
		form.setBIRTDATE(Util.formatDate(personInfo.getBIRTDATE(),0));
		form.setNATIONID(personInfo.getNATIONID());
		form.setNATIVE(personInfo.getNATIVE());
		form.setCULTDEGID(personInfo.getCULTDEGID());
		form.setINTEREST(personInfo.getINTEREST());
		form.setPHONE(personInfo.getPHONE());
		form.setOTHERPHONE(personInfo.getOTHERPHONE());
		form.setFAMPHONE(personInfo.getFAMPHONE());
		form.setSAMPHONE(personInfo.getSAMPHONE());
		form.setMOBILE(personInfo.getMOBILE());
		form.setFAX(personInfo.getFAX());
		form.setEMAIL(personInfo.getEMAIL());
		form.setADDRESS(personInfo.getADDRESS());
		form.setOICQ(personInfo.getOICQ());
		form.setWEBSITE(personInfo.getWEBSITE());
		form.setPOSTCODE(personInfo.getPOSTCODE());
		form.setORDERBY(personInfo.getORDERBY());
		form.setSHOWINFOID(personInfo.getSHOWINFOID());
		form.setREMARK(personInfo.getREMARK());
	}
	
	/**
	 * The name begins with a lowercase "p", unlike the getter, and anything that wires the manager
	 * by setter name has to use this exact spelling.
	 */
	public void setpersonInfoManager(IPersonInfoManager PersonInfoManager){
		this.personInfoManager = PersonInfoManager;
	}
	public IPersonInfoManager getPersonInfoManager() {
		return personInfoManager;
	}
	public ISYSLogManager getLogManager() {
		return logManager;
	}
	/**
	 * @param logManager The logManager to set.
	 */
	public void setLogManager(ISYSLogManager logManager) {
		// logManager is held and exposed through these accessors, but execute makes no calls on
		// it.
		this.logManager = logManager;
	}
	/**
	 * @return Returns the ddManager.
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}
	/**
	 * @param ddManager The ddManager to set.
	 */
	public void setDdManager(IDDManager ddManager) {
		// Until this setter is called ddManager is null, and any branch that builds an option list
		// would then throw and end at the error forward.
		this.ddManager = ddManager;
	}
}
