/*
 * Handles every department-maintenance request from a logged-in operator. It picks a branch by the
 * filtered "action" parameter and ends with the forward that branch names. Read branches put a
 * department tree string or dictionary option lists into request attributes. Write branches turn
 * the form into a SYS_DeptInfo through formToDao, pass it to the department manager and then log
 * the operation. daoToForm reverses formToDao when a department is loaded for editing, splitting
 * the semicolon-joined area code back into four ids. The three managers must be set through their
 * setters before execute runs, and any exception becomes an ActionError shown through the "error"
 * forward.
 */
package com.valvanex.bizNavigate.action.interior.system;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.system.IDeptInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.DateUtil;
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

public class DeptInfoAction extends Action
{
	/**
	 * Department store used here for tree building, lookup, add, update and delete; it is wired in
	 * through setDeptInfoManager.
	 */
	private IDeptInfoManager deptInfoManager;
    /**
     * Source of the dictionary lists, fetched by keys such as DEPTINFO_DEPTTYPE, COMMON_PROVINCE
     * and COMMON_CITY.
     */
    private IDDManager ddManager;
    /**
     * Receives one audit entry after each successful insert, delete and update.
     */
    private ISYSLogManager logManager;

	/**
	 * Returns mapping.findForward(retval), where each branch fixes retval; an action that matches
	 * no branch leaves retval as the empty string.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	{
		try
		{
			// 取登陆信息
			HttpSession session = request.getSession(true);
			User_SYSUser LoginOperator = null;
			LoginOperator = (User_SYSUser) session
					.getAttribute("LoginOperator");
			// Without a LoginOperator in the session nothing else runs, and the request goes to
			// the reMLogin forward.
			if (LoginOperator == null)
				return mapping.findForward("reMLogin");

			long userID = LoginOperator.getUSERID();
			int userType = LoginOperator.getUSERTYPE();
            // Departments attached to the operator; only the listTree branch reads them.
            ArrayList alDeptInfo =LoginOperator.getAlDeptInfo();

			DeptInfoActionForm deptInfoActionForm = (DeptInfoActionForm) form;

			String action = Util.filter(request.getParameter("action"));
			String flag = Util.filter(request.getParameter("flag"));
			String retval = "";

			// Because equalsIgnoreCase is used, "INSERT" and "insert" take the same branch, and so
			// on for every action below.
			if (action.equalsIgnoreCase("insert") == true)
			{
				retval = "returnlistfornew";
				// The new department sits one level below its parent. A PARENTLEVEL of 2 gives
				// LEVELID 3, and the 0 that insertready sets when there is no parent gives 1.
				int rootlevel=deptInfoActionForm.getPARENTLEVEL();
            deptInfoActionForm.setLEVELID(rootlevel+1);
            int countyid=deptInfoActionForm.getCOUNTRYID();
            int provinceid=deptInfoActionForm.getPROVINCEID();
            int cityid=deptInfoActionForm.getCITYID();
            
				// formToDao has to run after LEVELID is set, because it copies LEVELID into the
				// record.
				deptInfoManager.add(formToDao(deptInfoActionForm));
                
                // The log entry is written only after add returns; if add throws, the catch block
                // runs instead and nothing is logged.
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),1,1010,"地区部门增加",1,"");
			}
			else if (action.equalsIgnoreCase("listfornew") == true)
			{
				retval = "listfornew";
				 String strTree=deptInfoManager.getDeptTree("");
				 request.setAttribute("tree",strTree);		
			}
			else if (action.equalsIgnoreCase("insertready") == true)
			{
				retval = "new";
                String parentNodeIdString = request.getParameter("deptID");
                // A missing or empty deptID falls back to "0", so parseLong does not fail on null
                // and getBase is asked for id 0. Non-numeric text still throws
                // NumberFormatException, which the catch turns into the error forward.
                if ((parentNodeIdString == null) || (parentNodeIdString.equals(""))) parentNodeIdString = "0";
				String parentNodeParentIdString = request.getParameter("deptParentID");
                SYS_DeptInfo parentNode = deptInfoManager.getBase(Long.parseLong(parentNodeIdString));
                // When no parent is found, the form gets parent id 0 and parent level 0, and
                // PARENTNAME is left as it was.
                if (parentNode ==null){
                    deptInfoActionForm.setPARENTID(0);
                    deptInfoActionForm.setPARENTLEVEL(0);
                }
                else
                {
                    deptInfoActionForm.setPARENTID(parentNode.getDEPTID());
                    deptInfoActionForm.setPARENTLEVEL(parentNode.getLEVELID());
                    deptInfoActionForm.setPARENTNAME(parentNode.getDEPTNAME());
                }
                // Each dictionary row becomes a LabelValueBean with LISTCONTENT as the label and
                // LISTVALUE as the value; the same loop is repeated for the status list below.
                List sysddList=ddManager.getDDList("DEPTINFO_DEPTTYPE");
                SYS_DD sysDD=null;
                ArrayList d5=new ArrayList();
                LabelValueBean lb = null;
                for (int i=0;i<sysddList.size();i++)
                {
                  lb = null;
                  sysDD=(SYS_DD)sysddList.get(i);
                  lb = new LabelValueBean(sysDD.getLISTCONTENT(),
                                                  sysDD.getLISTVALUE());
                  d5.add(lb);
                }
                request.setAttribute("deptTypeList",d5);
                sysddList=ddManager.getDDList("DEPTINFO_STATUS");
                sysDD=null;
                d5=new ArrayList();
                lb = null;
                for (int i=0;i<sysddList.size();i++)
                {
                  lb = null;
                  sysDD=(SYS_DD)sysddList.get(i);
                  lb = new LabelValueBean(sysDD.getLISTCONTENT(),
                                                  sysDD.getLISTVALUE());
                  d5.add(lb);
                }
                request.setAttribute("statusList",d5);
			}
            else if (action.equalsIgnoreCase("listfordelete") == true)
			{
				retval = "listfordelete";
				 String strTree=deptInfoManager.getDeptTree("");
				 request.setAttribute("tree",strTree);	
			}
            else if (action.equalsIgnoreCase("delete") == true)
			{
				retval = "returnlistfordelete";
				
				String parentDeptIdString = request.getParameter("deptID");
                // A missing or empty deptID becomes "0", so delete is called with id 0 rather than
                // parseLong failing on null.
                if ((parentDeptIdString == null) || (parentDeptIdString.equals(""))) parentDeptIdString = "0";
				String parentNodeParentIdString = request.getParameter("deptParentID");
                deptInfoManager.delete(Long.parseLong(parentDeptIdString));
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),3,1007,"地区部门删除",1,"");	
			}
            else if (action.equalsIgnoreCase("listforupdate") == true)
			{
				retval = "listforupdate";
				 String strTree=deptInfoManager.getDeptTree("");
				 request.setAttribute("tree",strTree);	
			}
			else if (action.equalsIgnoreCase("updatequery") == true)
			{
				retval = "update";
				
				String parentDeptIdString = request.getParameter("deptID");
                if ((parentDeptIdString == null) || (parentDeptIdString.equals(""))) parentDeptIdString = "0";
				String parentNodeParentIdString = request.getParameter("deptParentID");
                SYS_DeptInfo parentNode = deptInfoManager.getBase(Long.parseLong(parentDeptIdString));
                // If getBase returns null, daoToForm dereferences it and the NullPointerException
                // ends in the catch block, giving the error forward.
                daoToForm(parentNode,deptInfoActionForm);

            List sysddList=null;
            SYS_DD sysDD=null;
                ArrayList d1 = new ArrayList();
            // This overload is handed the list that is then published as PROVINCEIDList; the
            // insertready branch instead builds its beans in its own loops.
            ddManager.getDDList("COMMON_PROVINCE",d1);
	     	request.setAttribute("PROVINCEIDList",d1);

            d1=null;
						ArrayList d2 = new ArrayList();
						sysDD=new SYS_DD();
                        // Cities are looked up only when the loaded department has a province.
                        // With PROVINCEID 0, an empty CITYIDList is still set.
                        if (deptInfoActionForm.getPROVINCEID()!=0){
						sysDD.setLISTKEY("COMMON_CITY");
						sysDD.setLISTPARENTID(
								String.valueOf(deptInfoActionForm.getPROVINCEID()));
						sysddList = ddManager.getAll(sysDD);
						for (int i = 0; i < sysddList.size(); i++) {
							sysDD = null;
							sysDD = (SYS_DD) sysddList.get(i);
							LabelValueBean lb = new LabelValueBean(sysDD
									.getLISTCONTENT(), sysDD.getLISTVALUE());
							d2.add(lb);
						}
                        }
					    request.setAttribute("CITYIDList", d2);
						 ArrayList d5 = new ArrayList();
						sysDD=new SYS_DD();
                        // Counties are filtered by the loaded CITYID in the same way, and an empty
                        // COUNTYIDList is set when that id is 0.
                        if (deptInfoActionForm.getCITYID()!=0){	
						sysDD.setLISTKEY("COMMON_COUNTY");
						sysDD.setLISTPARENTID(
								String.valueOf(deptInfoActionForm.getCITYID()));
						sysddList = ddManager.getAll(sysDD);
						for (int i = 0; i < sysddList.size(); i++) {
							sysDD = null;
							sysDD = (SYS_DD) sysddList.get(i);
							LabelValueBean lb = new LabelValueBean(sysDD
									.getLISTCONTENT(), sysDD.getLISTVALUE());
							d5.add(lb);
						}
                        }
					    request.setAttribute("COUNTYIDList", d5);

                ArrayList d6=new ArrayList();
                ddManager.getDDList("DEPTINFO_DEPTTYPE",d6);
                request.setAttribute("deptTypeList",d6);
                d5=new ArrayList();
                ddManager.getDDList("DEPTINFO_STATUS",d5);
                request.setAttribute("statusList",d5);
                
              }
			else if (action.equalsIgnoreCase("update") == true)
			{
				retval = "returnlistforupdate";		
				// DEPTID comes from the submitted form, so the record updated is whichever id the
				// form carries.
				deptInfoManager.update(formToDao(deptInfoActionForm));
                logManager.logSysUserOp(userID,userType,DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"),2,1009,"地区部门修改",1,"");	
			}
			else if (action.equalsIgnoreCase("list") == true)
			{
				retval = "list";
				
				 String strTree=deptInfoManager.getDeptTree("");
				 request.setAttribute("tree",strTree);		
			}
            else if (action.equalsIgnoreCase("listTree") == true)
            {
                retval = "listTree";
                ArrayList alArea = new ArrayList();
                SYS_DeptInfo deptInfo;
                // Collects the AREACODE of every department attached to the operator and passes
                // the list to getDeptTreeForPublic. A null alDeptInfo throws here and ends in the
                // error forward.
                for (int j = 0; j < alDeptInfo.size(); j++)
                {
                    deptInfo = (SYS_DeptInfo) alDeptInfo.get(j);
                    alArea.add(deptInfo.getAREACODE());
                }
                String strTree = deptInfoManager.getDeptTreeForPublic("", alArea);
                request.setAttribute("tree", strTree);
            }     
                      
			return (mapping.findForward(retval));
		} catch (Exception ex) {
			// The exception message becomes the message key of the ActionError saved under
			// "errorInfo".
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return (mapping.findForward("error"));
		}
	}
    /**
     * Copies the form into a new SYS_DeptInfo, passing the string fields through Util.filter. It
     * then packs the four area ids into AREACODE, building the code from the county up to the
     * country.
     */
    public com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo formToDao(DeptInfoActionForm deptActionForm) throws Exception{
        com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo deptInfo=new com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo();
        deptInfo.setDEPTID(deptActionForm.getDEPTID());
        deptInfo.setDEPTNAME(Util.filter(deptActionForm.getDEPTNAME()));
        deptInfo.setDEPTDESC(Util.filter(deptActionForm.getDEPTDESC()));
        deptInfo.setPARENTID(deptActionForm.getPARENTID());
        deptInfo.setPARENTNAME(Util.filter(deptActionForm.getPARENTNAME()));
        deptInfo.setORDERBY(deptActionForm.getORDERBY());
        deptInfo.setDEPTTYPE(deptActionForm.getDEPTTYPE());
        deptInfo.setSTATUSID(deptActionForm.getSTATUSID());
        deptInfo.setLEVELID(deptActionForm.getLEVELID());
        int COUNTRYID=deptActionForm.getCOUNTRYID();
        int PROVINCEID=deptActionForm.getPROVINCEID();
        int CITYID=deptActionForm.getCITYID();
        int COUNTYID=deptActionForm.getCOUNTYID();
        String temp="";
        // Each level is written when it is non-zero or when a deeper level was already written, so
        // gaps become 0. Country 1, province 2, city 0, county 5 gives ";5", then ";0;5", then
        // ";2;0;5" and finally "1;2;0;5". All four 0 give the empty string, and country 0 with
        // province 3 gives "0;3".
        if (COUNTYID!=0){temp=";"+COUNTYID;}
        if (CITYID!=0||temp.length()>0){temp=";"+CITYID+temp;}
        if (PROVINCEID!=0||temp.length()>0){temp=";"+PROVINCEID+temp;}
        // The country part gets no leading semicolon, so a non-empty code always starts with the
        // country id.
        if (COUNTRYID!=0||temp.length()>0){temp=COUNTRYID+temp;}
        deptInfo.setAREACODE(temp);
        return deptInfo;
    }
    /**
     * Copies a loaded department into the form and splits AREACODE on semicolons back into the
     * area ids; deptInfo must not be null.
     */
    public void daoToForm(com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo deptInfo,DeptInfoActionForm deptActionForm){
        deptActionForm.setDEPTID(deptInfo.getDEPTID());
        deptActionForm.setDEPTNAME(Util.filter(deptInfo.getDEPTNAME()));
        deptActionForm.setDEPTDESC(Util.filter(deptInfo.getDEPTDESC()));
        deptActionForm.setPARENTID(deptInfo.getPARENTID());
        deptActionForm.setPARENTNAME(Util.filter(deptInfo.getPARENTNAME()));
        deptActionForm.setORDERBY(deptInfo.getORDERBY());
        deptActionForm.setDEPTTYPE(deptInfo.getDEPTTYPE());
        deptActionForm.setSTATUSID(deptInfo.getSTATUSID());
        deptActionForm.setLEVELID(deptInfo.getLEVELID());
        int countyid=0;
        String temp=Util.filter(deptInfo.getAREACODE());
        // An empty area code yields zero parts, so no area id is set and the form keeps whatever
        // area values it already held.
        String[] areas=temp.length()==0?new String[0]:temp.split(";");
        // falls through so that every level up to the deepest one present is set
        switch (areas.length) 
        {
            // For "1;2;0;5" all four cases run, setting county 5, city 0, province 2 and country
            // 1. For "0;3" only province 3 and country 0 are set. A part that is not an integer
            // throws NumberFormatException.
            case 4: deptActionForm.setCOUNTYID(Integer.parseInt(areas[3]));
            case 3: deptActionForm.setCITYID(Integer.parseInt(areas[2]));
            case 2: deptActionForm.setPROVINCEID(Integer.parseInt(areas[1]));
            case 1: deptActionForm.setCOUNTRYID(Integer.parseInt(areas[0]));
        }
    }
    public IDDManager getDdManager()
    {
        return ddManager;
    }

    public IDeptInfoManager getDeptInfoManager()
    {
        return deptInfoManager;
    }

    /**
     * The three setters are how the managers get wired in. If a manager that a branch uses is
     * still null, execute catches the resulting exception and returns the error forward.
     */
    public void setDdManager(IDDManager ddManager)
    {
        this.ddManager = ddManager;
    }

    public void setDeptInfoManager(IDeptInfoManager deptInfoManager)
    {
        this.deptInfoManager = deptInfoManager;
    }
    public ISYSLogManager getLogManager()
    {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager)
    {
        this.logManager = logManager;
    }

}
