/*
 * Serves a logged-in company user's own profile page: shows its stored details for editing, saves
 * edits along with an optional picture upload, and lists company records with paging. execute
 * first requires a Comp_User in the session and copies that user's CUSID onto the form. It then
 * publishes dictionary option lists as request attributes and branches on the case-insensitive
 * "action" parameter. The form-to-DAO helpers build the three records that a save writes together,
 * and daoToForm fills the form back from a stored record. The dictionary and company managers
 * arrive through setters and must be set before any request is handled.
 */
package com.valvanex.bizNavigate.action.exterior.user.customer.comp;

import com.valvanex.bizNavigate.action.interior.user.customer.comp.CompInfoActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * 企业基本信息控制器
 */
public class CompInfoAction extends Action
{
	/**
	 * Reads and writes company records for every branch; if it is not injected, the resulting
	 * exception ends in the "error" forward.
	 */
	private ICompInfoManager compInfoManager = null;
	private ISYSLogManager logManager = null;
	/**
	 * Supplies the dictionary entries behind every drop-down list built in execute.
	 */
	private IDDManager ddManager = null;

	/**
	 * Returns "reCompLogin" when no company user is logged in, "error" when any step throws, and
	 * otherwise the forward chosen by the action branch.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response)
	{
		// Stays empty when the action matches no branch, so the final findForward is then asked
		// for "".
		String strForward = "";
		// Branch selection below compares this value with equalsIgnoreCase, so "UPDATE" and
		// "update" pick the same branch.
		String action = Util.filter(request.getParameter("action"));
		try
		{
			/* 判断企业用户是否登陆 */
			Comp_User obj = (Comp_User) (request.getSession()
					.getAttribute("Comp_User"));
			// Checked before the form is touched, so an anonymous request never reaches a manager
			// call.
			if (obj == null)
			{
				return (actionMapping.findForward("reCompLogin"));
			}
			// Overwriting CUSID with the session user's id means a CUSID submitted with the
			// request is ignored, and every lookup and save below targets the logged-in company.
			CompInfoActionForm compInfoForm = (CompInfoActionForm) actionForm;
			// 设定企业ID
			compInfoForm.setCUSID(obj.getCUSID());

			// 客户来源
			List ddList = ddManager.getDDList("CUST_SOURCE");
			// Each dictionary row becomes an option with LISTCONTENT as label and LISTVALUE as
			// value; this list and the status list are published for every action.
			ArrayList SOURCEList = new ArrayList();
			for (int i = 0; i < ddList.size(); i++)
			{
				SYS_DD dd = (SYS_DD) ddList.get(i);
				SOURCEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("SOURCEList", SOURCEList);

			// 客户资源状态
			ddList = ddManager.getDDList("CUST_STATUS");
			ArrayList STATUSList = new ArrayList();
			for (int i = 0; i < ddList.size(); i++)
			{
				SYS_DD dd = (SYS_DD) ddList.get(i);
				STATUSList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
						.getLISTVALUE()));
			}
			request.setAttribute("STATUSList", STATUSList);

			// Prepares the edit page: extra option lists, the stored record copied into the form,
			// and the linked province, city and county lists.
			if (action.equalsIgnoreCase("updatequery"))
			{
				// ISO认证
				strForward = "update";
				// These lists are needed only by the edit page, so only this branch builds them.
				ddList = ddManager.getDDList("COMP_ISO");
				ArrayList ISOList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					ISOList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("ISOList", ISOList);

				// 企业类别
				ddList = ddManager.getDDList("COMP_COMPLEVEL");
				ArrayList COMPLEVELList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					COMPLEVELList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("COMPLEVELList", COMPLEVELList);

				// 行业类别
				ddList = ddManager.getDDList("COMP_TRADETYPE");
				ArrayList TRADETYPEList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					TRADETYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("TRADETYPEList", TRADETYPEList);

				// 客户类型
				ddList = ddManager.getDDList("CUST_TYPE");
				ArrayList CUST_TYPEList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					CUST_TYPEList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("CUST_TYPEList", CUST_TYPEList);

				// 客户实体属性
				ddList = ddManager.getDDList("CUST_PROPERTY");
				ArrayList CUST_PROPERTYList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					CUST_PROPERTYList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("CUST_PROPERTYList", CUST_PROPERTYList);

				// 客户成员是否显示
				ddList = ddManager.getDDList("CUST_SHOWFLAG");
				ArrayList CUST_SHOWFLAGList = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					CUST_SHOWFLAGList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("CUST_SHOWFLAGList", CUST_SHOWFLAGList);
				
				//企业归类属性
				ddList = ddManager.getDDList("COMP_TYPECODE");
				ArrayList CUST_TYPECODELSIT = new ArrayList();
				for (int i = 0; i < ddList.size(); i++)
				{
					SYS_DD dd = (SYS_DD) ddList.get(i);
					CUST_TYPECODELSIT.add(new LabelValueBean(dd.getLISTCONTENT(), dd
							.getLISTVALUE()));
				}
				request.setAttribute("CUST_TYPECODELSIT", CUST_TYPECODELSIT);
				
				// Looks up the stored record using the form's values (CUSID comes from the
				// session), then daoToForm replaces the form fields with what is stored.
				Comp_Info comp_Info = compInfoManager.getBase(formToDao(compInfoForm));
				daoToForm(comp_Info,compInfoForm);
				
				// An empty list is handed to the dictionary manager and then published as the
				// province options.
				ArrayList PROVINCEIDList = new ArrayList(); 
				ddManager.getDDList("COMMON_PROVINCE",PROVINCEIDList);
				request.setAttribute("PROVINCEIDList",PROVINCEIDList);
				
				ArrayList CITYIDList = new ArrayList(); 
				SYS_DD ddFind = new SYS_DD();
				// A PROVINCEID of 0 means no province is stored, so the city list stays empty; it
				// is still published so the page always finds the attribute.
				if(compInfoForm.getPROVINCEID()!=0){
					ddFind.setLISTKEY("COMMON_CITY");
					ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getPROVINCEID()));
					List cityDDList = ddManager.getAll(ddFind);
					for (int i = 0; i < cityDDList.size(); i++)
					{
						SYS_DD dd = (SYS_DD) cityDDList.get(i);
						CITYIDList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
								.getLISTVALUE()));
					}
				}
				request.setAttribute("CITYIDList", CITYIDList);
				
				ArrayList COUNTYIDList = new ArrayList();
				// A fresh criteria object keeps the city query's key and parent id from leaking
				// into the county query.
				ddFind = new SYS_DD();
				// Counties are keyed by the stored CITYID as parent, e.g. CITYID 12 looks up
				// COMMON_COUNTY rows whose parent is "12".
				if(compInfoForm.getCITYID()!=0){
					ddFind.setLISTKEY("COMMON_COUNTY");
					ddFind.setLISTPARENTID(String.valueOf(compInfoForm.getCITYID()));
					List countyDDList = ddManager.getAll(ddFind);
					for (int i = 0; i < countyDDList.size(); i++)
					{
						SYS_DD dd = (SYS_DD) countyDDList.get(i);
						COUNTYIDList.add(new LabelValueBean(dd.getLISTCONTENT(), dd
								.getLISTVALUE()));
					}
				}
				request.setAttribute("COUNTYIDList", COUNTYIDList);
				
				
				// Returns directly with the "update" forward.
				return (actionMapping.findForward(strForward));
			}

			else if (action.equalsIgnoreCase("update"))
			{
				// Saves the edited profile; with a new picture, the picture is checked and stored
				// first, and the old picture file is removed only after the database update.
				strForward = "success";

				/* 执行商户图片上传操作 */
				String strFileName, strNewFileName;
				String oldPicPath = "";
				FormFile fileObj = compInfoForm.getCOMPPIC();
				InputStream stream = fileObj.getInputStream();

				strFileName = fileObj.getFileName();
				// 如果上传文件有则执行
				if (strFileName != null && !strFileName.equals(""))
				{
					boolean fileType = false;
					String[] picExt =
					{ "bmp", "gif", "jpg", "jpeg" };
					// Compares the text after the last dot, ignoring case: "logo.JPG" gives "JPG"
					// and matches "jpg". A name with no dot makes lastIndexOf return -1, so the
					// whole name is compared.
					for (int count = 0; count < picExt.length; count++)
					{
						if (strFileName.substring(strFileName.lastIndexOf(".") + 1)
								.equalsIgnoreCase(picExt[count]))
						{
							fileType = true;
							break;
						}
					}
					if(fileType == false)
					{
						// The exception message is a message-resource key; the catch block turns
						// it into an ActionError shown on the "error" forward.
						throw (new Exception("error.webcomp.comppicisnotpic"));
					}
					// Rejects files larger than Constant.FILEUPLOAD_MAX_FILESIZE bytes before
					// anything is written.
					if (fileObj.getFileSize() > Constant.FILEUPLOAD_MAX_FILESIZE)
					{
						throw (new Exception("error.webcomp.comppicistoobig"));
					}
					
					// 记录原有文件路径，更新成功后再删除。
					Comp_Info comp_info = compInfoManager.getBase(formToDao(compInfoForm));
					Configuration Config = Configuration
							.getInstance("dbConfig.properties");
					// The old file's location is the configured "serverpath" joined by "/" to the
					// stored COMPPIC value.
					String picpath = Config.getValue("serverpath",
							"D:\\商务动力\\V3.00\\05编码\\源代码\\bizpilotage")
							+ "/" + comp_info.getCOMPPIC();
					
					// Saves the upload under the company id and returns the stored path that is
					// written to the record.
					String strFile = Util.saveFile(stream, String
							.valueOf(compInfoForm.getCUSID()), strFileName);
					// The old file is scheduled for deletion only when its stored path differs
					// from the new one; if they are equal, deleting it would remove the file just
					// saved. A null COMPPIC becomes "null" here and so counts as different.
					if (!String.valueOf(comp_info.getCOMPPIC()).equals(strFile))
					{
						oldPicPath = picpath;
					}
					strNewFileName = "";
					int index = strFileName.lastIndexOf(".");
					if (index >= 0)
					{
						strNewFileName = strNewFileName
								+ strFileName.substring(0, index);
					}
					else
					{
						strNewFileName = strFileName;
					}
					String PICPATH = strFile;
					// The new path goes on the form so formToDao writes it into COMPPIC.
					compInfoForm.setSTRCOMPPIC(PICPATH);
				}

				// 扩展信息ID取自当前登录企业的已有记录
				Comp_Info currentInfo = compInfoManager.getBase(formToDao(compInfoForm));
				compInfoForm.setID(currentInfo.getEXPANDID());

				// The company, customer-base and expand-info objects are all built from the same
				// form and passed in one call.
				compInfoManager.update(formToDao(compInfoForm), formToDao_CustBase(compInfoForm),formToDao_ExpandInfo(compInfoForm));
				// 判断原有文件是否存在，如果存在，则删除。
				if(!oldPicPath.equalsIgnoreCase(""))
				{
					File file = new File(oldPicPath);
					if(file.exists())
					{
						try
						{
							// The result of delete is not checked, and an exception is only
							// printed, so a failed cleanup never fails the save.
							file.delete();
						}
						catch (Exception ex)
						{
							System.out.println("Delete file error:"+String.valueOf(ex));
						}
					}
				}
				// Stored in the session rather than the request, so the message is still there
				// after the "success" forward.
				request.getSession().setAttribute("message", "企业资料修改成功！");
			}
			else if (action.equalsIgnoreCase("list"))
			{
				// The first request (no pager.offset) queries every matching record and caches it
				// in the session; later paging requests reuse that cached list instead of querying
				// again.
				strForward = "list";
				String pageOffset = request.getParameter("pager.offset");
				List list = null;
				if (pageOffset == null)
				{
					list = compInfoManager.getAll(formToDao(compInfoForm));
				}
				else
				{
					list = (List) (request.getSession().getAttribute(
							"compInfoList"));
				}
				int totalCount = list.size();
				request.setAttribute("toalCount", String.valueOf(totalCount));
				request.getSession().setAttribute("compInfoList", list);

				request.setAttribute("compInfoList", list);
				return (actionMapping.findForward(strForward));
			}
			else if (action.equalsIgnoreCase("listEX"))
			{
				// Paging done by the manager: each request fetches one page of
				// Constant.MAX_PAGE_ITEMS rows starting at pager.offset.
				strForward = "listEX";
				int totalCount = 0;
				int nPageSize = Constant.MAX_PAGE_ITEMS;
				int nPageOffset = 0;
				String pageOffset = request.getParameter("pager.offset");
				List list = null;
				// The total count is queried only on the first page and kept in the session; later
				// pages rely on that stored value.
				if (pageOffset == null)
				{
					list = compInfoManager.getAll(formToDao(compInfoForm),
							nPageSize, nPageOffset);
					totalCount = compInfoManager
							.getAllCount(formToDao(compInfoForm));

					request.getSession().setAttribute("toalCount",
							String.valueOf(totalCount));
				}
				else
				{
					// A non-numeric offset throws NumberFormatException, which the catch turns
					// into the "error" forward.
					nPageOffset = Integer.parseInt(pageOffset);
					list = compInfoManager.getAll(formToDao(compInfoForm),
							nPageSize, nPageOffset);
				}
				request.setAttribute("compInfoList", list);
			}
		}
		catch (Exception ex)
		{
			// For the upload checks the message is a resource key; for any other exception its raw
			// message is used as the key.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return (actionMapping.findForward("error"));
		}
		// Reached by the update and listEX branches, and when no branch matched.
		return (actionMapping.findForward(strForward));
	}

	/**
	 * Copies a stored record into the form. REMARK and ORDERBY fill both the _Z fields that
	 * formToDao_CustBase reads and the plain fields that formToDao reads, and EXPANDID becomes the
	 * form ID used for the expand-info row.
	 */
	public void daoToForm(Comp_Info compInfo,CompInfoActionForm compInfoForm)
	{
		compInfoForm.setCUSID(compInfo.getCUSID());
		compInfoForm.setCUSID(compInfo.getCUSID());
		compInfoForm.setTYPEID(compInfo.getTYPEID());
		compInfoForm.setPROPERTYID(compInfo.getPROPERTYID());
		compInfoForm.setSTATUSID(compInfo.getSTATUSID());
		compInfoForm.setREMARK_Z(compInfo.getREMARK());
		compInfoForm.setORDERBY_Z(compInfo.getORDERBY());
		
		compInfoForm.setID(compInfo.getEXPANDID());
		compInfoForm.setCUSID(compInfo.getCUSID());
		compInfoForm.setAREACODE(compInfo.getAREACODE());
		compInfoForm.setPROVINCEID(compInfo.getPROVINCEID());
		compInfoForm.setCITYID(compInfo.getCITYID());
		compInfoForm.setCOUNTYID(compInfo.getCOUNTYID());
		compInfoForm.setDISTRICTID(compInfo.getDISTRICTID());
		compInfoForm.setSOURCEID(compInfo.getSOURCEID());
		compInfoForm.setPAYTYPEID(compInfo.getPAYTYPEID());
		compInfoForm.setSHOWFLAG(compInfo.getSHOWFLAG());
		
		compInfoForm.setCOMPCODE(compInfo.getCOMPCODE());
		compInfoForm.setCOMPNAME(compInfo.getCOMPNAME());
		compInfoForm.setENGNAME(compInfo.getENGNAME());
		compInfoForm.setACCT_NBR_97(compInfo.getACCT_NBR_97());
		compInfoForm.setACC_NBR(compInfo.getACC_NBR());
		compInfoForm.setTRADETYPEID(compInfo.getTRADETYPEID());
		compInfoForm.setREGCODE(compInfo.getREGCODE());
		compInfoForm.setREGADDRESS(compInfo.getREGADDRESS());
		compInfoForm.setFARESCOPE(compInfo.getFARESCOPE());
		compInfoForm.setOPSCOPE(compInfo.getOPSCOPE());
		compInfoForm.setMANAGER(compInfo.getMANAGER());
		compInfoForm.setCOMPLEVEL(compInfo.getCOMPLEVEL());
		compInfoForm.setREGFUND(compInfo.getREGFUND());
		compInfoForm.setINCOME(compInfo.getINCOME());
		compInfoForm.setBRAND(compInfo.getBRAND());
		compInfoForm.setISOID(compInfo.getISOID());
		compInfoForm.setCOMPDESC(compInfo.getCOMPDESC());
		compInfoForm.setSTRCOMPPIC(compInfo.getCOMPPIC());
		compInfoForm.setPHONE(compInfo.getPHONE());
		compInfoForm.setOTHERPHONE(compInfo.getOTHERPHONE());
		compInfoForm.setMOBILE(compInfo.getMOBILE());
		compInfoForm.setFAX(compInfo.getFAX());
		compInfoForm.setEMAIL(compInfo.getEMAIL());
		compInfoForm.setADDRESS(compInfo.getADDRESS());
		compInfoForm.setOICQ(compInfo.getOICQ());
		compInfoForm.setWEBURL(compInfo.getWEBURL());
		// The stored date is turned into text with Util.formatDate using style 0; formToDao
		// reverses this with Util.StringToDate.
		compInfoForm.setFOUNDDATE(Util.formatDate(compInfo.getFOUNDDATE(),0));
		compInfoForm.setPOSTCODE(compInfo.getPOSTCODE());
		compInfoForm.setTRAFFICINFO(compInfo.getTRAFFICINFO());
		compInfoForm.setBUS(compInfo.getBUS());
		compInfoForm.setORDERBY(compInfo.getORDERBY());
		compInfoForm.setSHOWINFOID(compInfo.getSHOWINFOID());
		compInfoForm.setREMARK(compInfo.getREMARK());
		compInfoForm.setREMARK1(compInfo.getREMARK1());
		compInfoForm.setREMARK2(compInfo.getREMARK2());
		compInfoForm.setREMARK3(compInfo.getREMARK3());
		compInfoForm.setFLAG1(compInfo.getFLAG1());
	}

	/**
	 * Builds a company record from the form for lookups, listing and saving. BEGINTIME and ENDTIME
	 * are also copied for the manager to use when querying, while the customer-base and
	 * expand-info ids are set by the two helpers below.
	 */
	public Comp_Info formToDao(CompInfoActionForm compInfoForm)
	{
		Comp_Info comp_Info = new Comp_Info();
		comp_Info.setCUSID(compInfoForm.getCUSID());
		comp_Info.setCOMPCODE(compInfoForm.getCOMPCODE());
		comp_Info.setCOMPNAME(compInfoForm.getCOMPNAME());
		comp_Info.setENGNAME(compInfoForm.getENGNAME());
		comp_Info.setACCT_NBR_97(compInfoForm.getACCT_NBR_97());
		comp_Info.setACC_NBR(compInfoForm.getACC_NBR());
		comp_Info.setTRADETYPEID(compInfoForm.getTRADETYPEID());
		comp_Info.setREGCODE(compInfoForm.getREGCODE());
		comp_Info.setREGADDRESS(compInfoForm.getREGADDRESS());
		comp_Info.setFARESCOPE(compInfoForm.getFARESCOPE());
		comp_Info.setOPSCOPE(compInfoForm.getOPSCOPE());
		comp_Info.setMANAGER(compInfoForm.getMANAGER());
		comp_Info.setCOMPLEVEL(compInfoForm.getCOMPLEVEL());
		comp_Info.setREGFUND(compInfoForm.getREGFUND());
		comp_Info.setINCOME(compInfoForm.getINCOME());
		comp_Info.setBRAND(compInfoForm.getBRAND());
		comp_Info.setISOID(compInfoForm.getISOID());
		comp_Info.setCOMPDESC(compInfoForm.getCOMPDESC());
		comp_Info.setCOMPPIC(compInfoForm.getSTRCOMPPIC());
		comp_Info.setPHONE(compInfoForm.getPHONE());
		comp_Info.setOTHERPHONE(compInfoForm.getOTHERPHONE());
		comp_Info.setMOBILE(compInfoForm.getMOBILE());
		comp_Info.setFAX(compInfoForm.getFAX());
		comp_Info.setEMAIL(compInfoForm.getEMAIL());
		comp_Info.setADDRESS(compInfoForm.getADDRESS());
		comp_Info.setOICQ(compInfoForm.getOICQ());
		comp_Info.setWEBURL(compInfoForm.getWEBURL());
		comp_Info.setFOUNDDATE(Util.StringToDate(compInfoForm.getFOUNDDATE()));
		comp_Info.setPOSTCODE(compInfoForm.getPOSTCODE());
		comp_Info.setTRAFFICINFO(compInfoForm.getTRAFFICINFO());
		comp_Info.setBUS(compInfoForm.getBUS());
		comp_Info.setORDERBY(compInfoForm.getORDERBY());
		comp_Info.setSHOWINFOID(compInfoForm.getSHOWINFOID());
		comp_Info.setREMARK(compInfoForm.getREMARK());
		comp_Info.setREMARK1(compInfoForm.getREMARK1());
		comp_Info.setREMARK2(compInfoForm.getREMARK2());
		comp_Info.setREMARK3(compInfoForm.getREMARK3());
		comp_Info.setFLAG1(compInfoForm.getFLAG1());
		comp_Info.setBEGINTIME(compInfoForm.getBEGINTIME());
		comp_Info.setENDTIME(compInfoForm.getENDTIME()); 
		comp_Info.setSOURCEID(compInfoForm.getSOURCEID());
		comp_Info.setSTATUSID(compInfoForm.getSTATUSID());
		comp_Info.setPROVINCEID(compInfoForm.getPROVINCEID());
		comp_Info.setCITYID(compInfoForm.getCITYID());
		comp_Info.setCOUNTYID(compInfoForm.getCOUNTYID());
		comp_Info.setDISTRICTID(compInfoForm.getDISTRICTID());
		return comp_Info;
	}

	/**
	 * Builds the customer-base row keyed by CUSID; its ORDERBY and REMARK come from the _Z form
	 * fields, separate from the company record's own ORDERBY and REMARK.
	 */
	public Cust_Base formToDao_CustBase(CompInfoActionForm compInfoForm)
	{
		Cust_Base cust_Base = new Cust_Base();
		cust_Base.setID(compInfoForm.getCUSID());
		cust_Base.setTYPEID(compInfoForm.getTYPEID());
		cust_Base.setPROPERTYID(compInfoForm.getPROPERTYID());
		cust_Base.setSTATUSID(compInfoForm.getSTATUSID());
		cust_Base.setORDERBY(compInfoForm.getORDERBY_Z());
		cust_Base.setREMARK(compInfoForm.getREMARK_Z());
		return cust_Base;
	}
	
	/**
	 * The row id comes from the form ID, which the update branch sets from the stored EXPANDID;
	 * CUSTID links the row to the company.
	 */
	public Cust_ExpandInfo formToDao_ExpandInfo(CompInfoActionForm compInfoForm)
	{
		Cust_ExpandInfo expandInfo = new Cust_ExpandInfo();
		expandInfo.setID(compInfoForm.getID());
		expandInfo.setCUSTID(compInfoForm.getCUSID());
		/** 区号 */
		expandInfo.setAREACODE(compInfoForm.getAREACODE());
		/** 省ID */
		expandInfo.setPROVINCEID(compInfoForm.getPROVINCEID());
		/** 市ID */
		expandInfo.setCITYID(compInfoForm.getCITYID());
		/** 县ID */
		expandInfo.setCOUNTYID(compInfoForm.getCOUNTYID());
		/** 区/县内ID */
		expandInfo.setDISTRICTID(compInfoForm.getDISTRICTID());
		/** 客户来源 */
		expandInfo.setSOURCEID(compInfoForm.getSOURCEID());
		/** 付款方式 */
		expandInfo.setPAYTYPEID(compInfoForm.getPAYTYPEID());
		
		/** 是否显示 */
		expandInfo.setSHOWFLAG(compInfoForm.getSHOWFLAG());
		return expandInfo;
	}

	public ICompInfoManager getCompInfoManager()
	{
		return compInfoManager;
	}

	public ISYSLogManager getLogManager()
	{
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager)
	{
		this.logManager = logManager;
	}

	/**
	 * Injection point for the manager used by every action branch.
	 */
	public void setcompInfoManager(ICompInfoManager CompInfoManager)
	{
		this.compInfoManager = CompInfoManager;
	}

	public IDDManager getDdManager()
	{
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager)
	{
		this.ddManager = ddManager;
	}
}
