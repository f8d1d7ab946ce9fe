/*
 * Handles product file records for logged-in users: it saves an uploaded file and inserts its
 * record, deletes records, prepares the new-record page, and lists records either all at once or
 * one page at a time. The request parameter "action" picks the branch. Each branch converts the
 * form bean with formToDao before calling cuspdtFileManager. Inserts and deletes are then logged
 * through logManager. Any exception's message is used as a Struts message key, and the request
 * goes to the "error" forward, so thrown messages must be resource keys.
 */
package com.valvanex.bizNavigate.action.interior.info.supdem;

import com.valvanex.bizNavigate.business.info.supdem.ICUSPdtFileManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSPDTFile;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;

import java.io.InputStream;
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
import org.apache.struts.upload.FormFile;

public class CUSPdtFileAction extends Action {
	/**
	 * Collaborators are not created here; they must be set through the setters below before
	 * execute runs, or the first call on them throws.
	 */
	private ICUSPdtFileManager cuspdtFileManager;
	private IDDManager ddManager;
  private ISYSLogManager logManager;

  public ISYSLogManager getLogManager() {
    return logManager;
  }

  public void setLogManager(ISYSLogManager logManager) {
    this.logManager = logManager;
  }

  public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		/*
		 * 1.session
		 */
	  User_SYSUser user = (User_SYSUser) request.getSession(true).getAttribute("LoginOperator");
		// Without the session attribute "LoginOperator", no branch runs and the user goes to the
		// "reMLogin" forward.
		if (user == null) {
			return actionMapping.findForward("reMLogin");
		}

    long userID = user.getUSERID();
    int userType = user.getUSERTYPE();

		// An action value that matches no branch leaves this empty, and it is passed to
		// findForward as is.
		String strForward = "";
		// 获取action参数
		String action = Util.filter(request.getParameter("action"));
    try {
			CUSPdtFileActionForm cuspdtFileForm = (CUSPdtFileActionForm)actionForm;
      if (action.equalsIgnoreCase("insert")) {
        strForward = "returnlist";
        FormFile fileObj = cuspdtFileForm.getFileObj();
        int fileSize = fileObj.getFileSize();
        // The size is checked before the stream is read, so an oversized upload is never saved;
        // its message is used as the error key.
        if (fileSize > Constant.FILEUPLOAD_MAX_FILESIZE) {
        	throw new Exception("error.interior.productfilemanager.filesizehasexceeded");
        }
        InputStream stream = fileObj.getInputStream();
        // Keeps only the part after the last slash or backslash, for example "C:\docs\spec.pdf"
        // becomes "spec.pdf", so the saved name has no client directory in it.
        String strFileName = baseName(fileObj.getFileName());
        // The file is stored under the product ID, and the returned path becomes PICPATH for the
        // record.
        String strFile = Util.saveFile(stream, String.valueOf(cuspdtFileForm.getPRODUCTID()), strFileName);
        String strNewFileName = "";
        // Drops only the last extension: "spec.v2.pdf" gives "spec.v2", "readme" stays whole, and
        // ".pdf" gives an empty name.
        int  index= strFileName.lastIndexOf(".");
        if(index>=0){
        	strNewFileName+=strFileName.substring(0, index);
        }else{
        	strNewFileName=strFileName;
        }
        //设置fileName属性
        if(cuspdtFileForm.getFILENAME()==null||cuspdtFileForm.getFILENAME().equals("")){
        	cuspdtFileForm.setFILENAME(strNewFileName);
        }
        // 设置图片路径属性
        String PICPATH = strFile;
        cuspdtFileForm.setPICPATH(PICPATH);
        // formToDao must run after FILENAME and PICPATH are set, or the record would be added
        // without them.
        cuspdtFileManager.add(formToDao(cuspdtFileForm));

        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
          2110, "产品信息增加", 1, "");
      }
			else if (action.equalsIgnoreCase("delete")) {
				strForward = "returnlist";

        // The id parameter is a semicolon-separated list, for example "3;7;12" gives three ids; if
        // the parameter is absent, split throws and the request goes to the error forward.
        String id = request.getParameter("id");
        String[] deleteArray = id.split(";");
        cuspdtFileManager.delete(deleteArray);
        logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 1,
          2110, "产品信息删除", 1, "");
      }
			else if (action.equalsIgnoreCase("insertready")) {
				// Each dictionary list is exposed as a request attribute under its own map key.
				Map map = ddManager.getMultiDDList ( new String[]{ "COMPPRODUCT_FILETYPE" } );
				Iterator iter = map.keySet ().iterator ();
				while(iter.hasNext()) {
					String key = (String)iter.next();
					request.setAttribute( key, map.get(key));
				}
				if (action.equalsIgnoreCase("insertready"))
					strForward = "new";

      }
			else if (action.equalsIgnoreCase("list") || action.equalsIgnoreCase("listEX"))		{
				Map map = ddManager
             .getMultiDDList(new String[] {"COMPPRODUCT_FILETYPE"});
      Iterator iter = map.keySet().iterator();
      while (iter.hasNext()) {
        String key = (String) iter.next();
        request.setAttribute(key, map.get(key));
      }
      // On the first request (no pager.offset), the full result is queried and cached in the
      // session as "CUSPdtFileList". Paging requests reuse that cached list, so they show the
      // snapshot from the first query. If the list is missing from the session, size() throws and
      // the request goes to the error forward.
      if (action.equalsIgnoreCase("list")) {
        strForward = "list";
        String pageOffset = request.getParameter("pager.offset");
        List list;
        if (pageOffset == null) {
          list = cuspdtFileManager.getAll(formToDao(cuspdtFileForm));
        } else {
          list = (List) request.getSession().getAttribute("CUSPdtFileList");
        }

        int totalCount = list.size();

        // Pages must read the count under this exact key spelling.
        request.setAttribute("toalCount", String.valueOf(totalCount));
        request.getSession().setAttribute("CUSPdtFileList", list);
        request.setAttribute("ProductList", list);

        return actionMapping.findForward(strForward);
      } else if (action.equalsIgnoreCase("listEX")) {
        strForward = "listEX";
        int totalCount = 0;

        //PageSize应是个常数
        int nPageSize = Constant.MAX_PAGE_ITEMS;

        String pageOffset = request.getParameter("pager.offset");
        List list;
        // Only the first request counts matching rows; the total is kept in the session, and later
        // pages reuse it without a new count.
        if (pageOffset == null) {
          list = cuspdtFileManager.getAll(formToDao(cuspdtFileForm), nPageSize, 0);
          totalCount = cuspdtFileManager.getAllCount(formToDao(cuspdtFileForm));
          request.getSession().setAttribute("toalCount", String.valueOf(totalCount));
        } else {
          // The offset is passed to the manager unchanged; a non-numeric value throws and the
          // request goes to the error forward.
          int nPageOffset = Integer.parseInt(pageOffset);
          list = cuspdtFileManager.getAll(formToDao(cuspdtFileForm), nPageSize, nPageOffset);
        }

        request.setAttribute("ProductList", list);
      }
      }
    }
    catch (Exception ex) {
      // The exception message becomes the message key, so only exceptions thrown with a resource
      // key show a meaningful error.
      String errorKey = ex.getMessage();
      ActionErrors errors = new ActionErrors();
      errors.add("errorInfo", new ActionError(errorKey));
      this.saveErrors(request, errors);
      return actionMapping.findForward("error");
    }

    return actionMapping.findForward(strForward);
  }


	/*
	 * 类的内部方法
	 */
	public void daoToForm(Info_CUSPDTFile info_pdtFile,
			CUSPdtFileActionForm cuspdtFileForm) {
		// Copies every stored field plus the display names FILETYPENAME and PRODUCTNAME; formToDao
		// does not carry those two names back.
		cuspdtFileForm.setID(info_pdtFile.getID());
		cuspdtFileForm.setAUDITFLAG(info_pdtFile.getAUDITFLAG());
		cuspdtFileForm.setFILENAME(info_pdtFile.getFILENAME());
		cuspdtFileForm.setFILETYPE(info_pdtFile.getFILETYPE());
		cuspdtFileForm.setREMARK(info_pdtFile.getREMARK());
		cuspdtFileForm.setPICPATH(info_pdtFile.getPICPATH());
		cuspdtFileForm.setPRODUCTID(info_pdtFile.getPRODUCTID());
		cuspdtFileForm.setSTATUSID(info_pdtFile.getSTATUSID());
		cuspdtFileForm.setFILETYPENAME(info_pdtFile.getFILETYPENAME());
		cuspdtFileForm.setPRODUCTNAME(info_pdtFile.getPRODUCTNAME());
	}

	/**
	 * Returns null for null input; with no separator, sep is -1 and the whole name is returned,
	 * for example "a.png" stays "a.png".
	 */
	private static String baseName(String fileName) {
		if (fileName == null) {
			return null;
		}
		int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		return fileName.substring(sep + 1);
	}

	/**
	 * Builds a new entity from the form. It serves both as the row to insert and as the search
	 * criteria for getAll and getAllCount, so any field set on the form also narrows listings.
	 */
	public Info_CUSPDTFile formToDao(CUSPdtFileActionForm cuspdtFileForm) {

		Info_CUSPDTFile info_pdtFile = new Info_CUSPDTFile();
		info_pdtFile.setID(cuspdtFileForm.getID());
		info_pdtFile.setAUDITFLAG(cuspdtFileForm.getAUDITFLAG());
		info_pdtFile.setFILENAME(cuspdtFileForm.getFILENAME());
		info_pdtFile.setFILETYPE(cuspdtFileForm.getFILETYPE());
		info_pdtFile.setREMARK(cuspdtFileForm.getREMARK());
		info_pdtFile.setPICPATH(cuspdtFileForm.getPICPATH());
		info_pdtFile.setPRODUCTID(cuspdtFileForm.getPRODUCTID());
		info_pdtFile.setSTATUSID(cuspdtFileForm.getSTATUSID());
		return info_pdtFile;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public ICUSPdtFileManager getCuspdtFileManager() {
		return cuspdtFileManager;
	}

	public void setCuspdtFileManager(ICUSPdtFileManager cuspdtFileManager) {
		this.cuspdtFileManager = cuspdtFileManager;
	}
}
