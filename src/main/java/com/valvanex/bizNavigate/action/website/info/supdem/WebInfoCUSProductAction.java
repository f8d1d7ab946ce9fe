/*
 * Serves website requests about customer products by reading the "action" request parameter and
 * choosing one of four branches: add a product, list all companies, load one company's base record
 * for the "listCompInfo" or "listCompCardInfo" page, or page through products. Product data from
 * the form is turned into a new Info_CUSProduct by formToDao before it reaches the product
 * manager. The managers arrive through setters and must be set before execute is called. Any
 * exception inside the dispatch sends the request to the "error" forward with one message saved
 * under "errorInfo".
 */
package com.valvanex.bizNavigate.action.website.info.supdem;

import com.valvanex.bizNavigate.action.interior.info.supdem.CUSProductActionForm;
import com.valvanex.bizNavigate.business.info.supdem.ICUSProductManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompInfoManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.Util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WebInfoCUSProductAction extends Action {
	private ICUSProductManager infoCUSProductManager;
	private ISYSLogManager logManager;
	private IDDManager ddManager;
	private ICompInfoManager compInfoManager;
	private IPOTCompInfoManager potCompInfoManager;

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		// Stays empty when action matches no branch, so control falls to the final findForward
		// with an empty name.
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			// Sits inside the try, so a form of another class ends as a ClassCastException and is
			// routed to the "error" forward.
			CUSProductActionForm webInfoCUSProductActionForm = (CUSProductActionForm) actionForm;
			// Action names are matched ignoring case. Unlike the other branches, insert does not
			// return early; it leaves "returnlist" in strForward for the final return.
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				// If add throws, the catch replaces the "returnlist" forward with "error".
				infoCUSProductManager.add(formToDao(webInfoCUSProductActionForm));
			}
			else if (action.equalsIgnoreCase("listComp")) {
				strForward = "listComp";
				// A blank Comp_Info is passed, which the list call receives with no fields set on
				// it.
				request.setAttribute("compList", compInfoManager.getAll(new Comp_Info()));
				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("listCompInfo")) {
				strForward = "listCompInfo";
				int COMPTYPEID = webInfoCUSProductActionForm.getCOMPTYPEID();
				// no type given: treat as a regular company
				if (COMPTYPEID == 0) {
					COMPTYPEID = Constant.COMPTYPE_BIZ;
				}
				// A type that is neither BIZ nor WEB (after the zero default) sets no "COMP"
				// attribute, yet the page is still forwarded to.
				if (COMPTYPEID == Constant.COMPTYPE_BIZ) {
					Comp_Info comp_Info = new Comp_Info();
					comp_Info.setCUSID(webInfoCUSProductActionForm.getCUSID());
					comp_Info = compInfoManager.getBase(comp_Info);
					request.setAttribute("COMP", comp_Info);
				} else if (COMPTYPEID == Constant.COMPTYPE_WEB) {
					// Web-type companies are looked up by the same CUSID, but through the
					// potential-company manager and its own entity class; both kinds go under the
					// one "COMP" attribute.
					POTComp_Info comp_Info = new POTComp_Info();
					comp_Info.setCUSID(webInfoCUSProductActionForm.getCUSID());
					comp_Info = potCompInfoManager.getBase(comp_Info);
					request.setAttribute("COMP", comp_Info);
				}

				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("listCompCardInfo")) {
				strForward = "listCompCardInfo";
				int COMPTYPEID = webInfoCUSProductActionForm.getCOMPTYPEID();
				// no type given: treat as a regular company
				if (COMPTYPEID == 0) {
					COMPTYPEID = Constant.COMPTYPE_BIZ;
				}

				if (COMPTYPEID == Constant.COMPTYPE_BIZ) {
					Comp_Info comp_Info = new Comp_Info();
					comp_Info.setCUSID(webInfoCUSProductActionForm.getCUSID());
					comp_Info = compInfoManager.getBase(comp_Info);
					request.setAttribute("COMP", comp_Info);
				} else if (COMPTYPEID == Constant.COMPTYPE_WEB) {
					POTComp_Info comp_Info = new POTComp_Info();
					comp_Info.setCUSID(webInfoCUSProductActionForm.getCUSID());
					comp_Info = potCompInfoManager.getBase(comp_Info);
					request.setAttribute("COMP", comp_Info);
				}

				return actionMapping.findForward(strForward);
			}
			else if (action.equalsIgnoreCase("listProductInfo")) {
				strForward = "listProductInfo";
				int totalCount = 0;
				// Each page holds up to PRODUCT_MAX_PAGE_ITEMS rows, and the offset starts at 0
				// for the first page.
				int nPageSize = Constant.PRODUCT_MAX_PAGE_ITEMS;
				int nPageOffset = 0;
				// A missing "pager.offset" marks the first page: only then is the total counted
				// and kept in the session under "toalCount". Later pages reuse that stored value
				// and do not count again, so the total is only as current as the first page's
				// request.
				String pageOffset = request.getParameter("pager.offset");
				if (pageOffset == null) {
					totalCount = infoCUSProductManager.getAllCount(formToDao(webInfoCUSProductActionForm));
					request.getSession().setAttribute("toalCount",
							String.valueOf(totalCount));
				} else {
					// For example, "pager.offset=20" gives nPageOffset 20, passed to getAll with
					// the page size. A value that is not a number throws NumberFormatException,
					// which the catch turns into the "error" forward.
					nPageOffset = Integer.parseInt(pageOffset);
				}
				// formToDao runs again here, so the count and the list each get a separate entity
				// built from the same form values.
				request.setAttribute("CUSPdtList", infoCUSProductManager.getAll(formToDao(webInfoCUSProductActionForm), nPageSize, nPageOffset));

				return actionMapping.findForward(strForward);
			}
		} catch (Exception ex) {
			// The exception message is used as the key of the ActionError, so the error page shows
			// whatever that key resolves to.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}

		return actionMapping.findForward(strForward);
	}

	/**
	 * Fills the form from a stored product, the reverse of formToDao. CLASSNAME, CUSNAME and
	 * AUDITFLAGNAME are copied only in this direction, and PRODUCTNAME and TYPENAME only by
	 * formToDao, so a round trip through both methods keeps neither set of names.
	 */
	public void daoToForm(Info_CUSProduct info_CUSProduct,
			CUSProductActionForm webInfoCUSProductActionForm) {
		webInfoCUSProductActionForm.setID(info_CUSProduct.getID());
		webInfoCUSProductActionForm.setAUDITFLAG(info_CUSProduct.getAUDITFLAG());
		webInfoCUSProductActionForm.setCLASSID(info_CUSProduct.getCLASSID());
		webInfoCUSProductActionForm.setCLICKCOUNT(info_CUSProduct.getCLICKCOUNT());
		// Each Date field becomes a string through Util.formatDate with the same second argument
		// 0, while the FROM/TO fields pass through unchanged.
		webInfoCUSProductActionForm.setCREATEDATE(Util.formatDate(info_CUSProduct.getCREATEDATE(),
				0));
		webInfoCUSProductActionForm.setCREATEDATEFROM(info_CUSProduct.getCREATEDATEFROM());
		webInfoCUSProductActionForm.setCREATEDATETO(info_CUSProduct.getCREATEDATETO());
		webInfoCUSProductActionForm.setCUSID(info_CUSProduct.getCUSID());
		webInfoCUSProductActionForm.setDELETEDATE(Util.formatDate(info_CUSProduct.getDELETEDATE(),
				0));
		webInfoCUSProductActionForm.setENDDATE(Util.formatDate(info_CUSProduct.getENDDATE(),
				0));
		webInfoCUSProductActionForm.setFLAG1(info_CUSProduct.getFLAG1());
		webInfoCUSProductActionForm.setMODIFYDATE(Util.formatDate(info_CUSProduct.getMODIFYDATE(),
				0));
		webInfoCUSProductActionForm.setNOWPRICE(info_CUSProduct.getNOWPRICE());
		webInfoCUSProductActionForm.setORDERBY(info_CUSProduct.getORDERBY());
		webInfoCUSProductActionForm.setORIPRICE(info_CUSProduct.getORIPRICE());
		webInfoCUSProductActionForm.setPDTDESC(info_CUSProduct.getPDTDESC());
		webInfoCUSProductActionForm.setPDTPIC(info_CUSProduct.getPDTPIC());
		webInfoCUSProductActionForm.setREMARK(info_CUSProduct.getREMARK());
		webInfoCUSProductActionForm.setREMARK1(info_CUSProduct.getREMARK1());
		webInfoCUSProductActionForm.setREMARK2(info_CUSProduct.getREMARK2());
		webInfoCUSProductActionForm.setREMARK3(info_CUSProduct.getREMARK3());
		webInfoCUSProductActionForm.setSHOWFLAG(info_CUSProduct.getSHOWFLAG());
		webInfoCUSProductActionForm.setSOFLAG(info_CUSProduct.getSOFLAG());
		webInfoCUSProductActionForm.setSTARTDATE(Util.formatDate(info_CUSProduct.getSTARTDATE(),
				0));
		webInfoCUSProductActionForm.setSTARTDATEFROM(info_CUSProduct.getSTARTDATEFROM());
		webInfoCUSProductActionForm.setSTARTDATETO(info_CUSProduct.getSTARTDATETO());
		webInfoCUSProductActionForm.setSUPAMOUNT(info_CUSProduct.getSUPAMOUNT());
		webInfoCUSProductActionForm.setUNIT(info_CUSProduct.getUNIT());
		webInfoCUSProductActionForm.setCLASSNAME(info_CUSProduct.getCLASSNAME());
		webInfoCUSProductActionForm.setCUSNAME(info_CUSProduct.getCUSNAME());
		webInfoCUSProductActionForm.setAUDITFLAGNAME(info_CUSProduct.getAUDITFLAGNAME());
	}

	/**
	 * Builds a new entity on every call and copies the form field by field, so the caller gets an
	 * object that no earlier call has touched.
	 */
	public Info_CUSProduct formToDao(CUSProductActionForm webInfoCUSProductActionForm) {
		Info_CUSProduct info_CUSProduct = new Info_CUSProduct();
		info_CUSProduct.setID(webInfoCUSProductActionForm.getID());
		info_CUSProduct.setAUDITFLAG(webInfoCUSProductActionForm.getAUDITFLAG());
		info_CUSProduct.setCLASSID(webInfoCUSProductActionForm.getCLASSID());
		info_CUSProduct.setCLICKCOUNT(webInfoCUSProductActionForm.getCLICKCOUNT());
		// Date strings are parsed by Util.StringToDate, the counterpart of the formatting done in
		// daoToForm.
		info_CUSProduct.setCREATEDATE(Util.StringToDate(webInfoCUSProductActionForm.getCREATEDATE()));
		// The FROM/TO fields are copied as they are, without date parsing.
		info_CUSProduct.setCREATEDATEFROM(webInfoCUSProductActionForm.getCREATEDATEFROM());
		info_CUSProduct.setCREATEDATETO(webInfoCUSProductActionForm.getCREATEDATETO());
		info_CUSProduct.setCUSID(webInfoCUSProductActionForm.getCUSID());
		info_CUSProduct.setDELETEDATE(Util.StringToDate(webInfoCUSProductActionForm.getDELETEDATE()));
		info_CUSProduct.setENDDATE(Util.StringToDate(webInfoCUSProductActionForm.getENDDATE()));
		info_CUSProduct.setFLAG1(webInfoCUSProductActionForm.getFLAG1());
		info_CUSProduct.setMODIFYDATE(Util.StringToDate(webInfoCUSProductActionForm.getMODIFYDATE()));
		info_CUSProduct.setNOWPRICE(webInfoCUSProductActionForm.getNOWPRICE());
		info_CUSProduct.setORDERBY(webInfoCUSProductActionForm.getORDERBY());
		info_CUSProduct.setORIPRICE(webInfoCUSProductActionForm.getORIPRICE());
		info_CUSProduct.setPDTDESC(webInfoCUSProductActionForm.getPDTDESC());
		info_CUSProduct.setPDTPIC(webInfoCUSProductActionForm.getPDTPIC());
		// PRODUCTNAME and TYPENAME are copied to the entity here but never read back into the
		// form.
		info_CUSProduct.setPRODUCTNAME(webInfoCUSProductActionForm.getPRODUCTNAME());
		info_CUSProduct.setTYPENAME(webInfoCUSProductActionForm.getTYPENAME());
		info_CUSProduct.setREMARK(webInfoCUSProductActionForm.getREMARK());
		info_CUSProduct.setREMARK1(webInfoCUSProductActionForm.getREMARK1());
		info_CUSProduct.setREMARK2(webInfoCUSProductActionForm.getREMARK2());
		info_CUSProduct.setREMARK3(webInfoCUSProductActionForm.getREMARK3());
		info_CUSProduct.setSHOWFLAG(webInfoCUSProductActionForm.getSHOWFLAG());
		info_CUSProduct.setSOFLAG(webInfoCUSProductActionForm.getSOFLAG());
		info_CUSProduct.setSTARTDATE(Util.StringToDate(webInfoCUSProductActionForm.getSTARTDATE()));
		info_CUSProduct.setSTARTDATEFROM(webInfoCUSProductActionForm.getSTARTDATEFROM());
		info_CUSProduct.setSTARTDATETO(webInfoCUSProductActionForm.getSTARTDATETO());
		info_CUSProduct.setSUPAMOUNT(webInfoCUSProductActionForm.getSUPAMOUNT());
		info_CUSProduct.setUNIT(webInfoCUSProductActionForm.getUNIT());
		return info_CUSProduct;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	/**
	 * The setters let each manager be injected; the log and data-dictionary managers are stored
	 * but none of the shown branches calls them.
	 */
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public ICUSProductManager getInfoCUSProductManager() {
		return infoCUSProductManager;
	}

	/**
	 * execute calls this manager in the insert and listProductInfo branches, so it must be set
	 * before either is requested.
	 */
	public void setInfoCUSProductManager(
			ICUSProductManager infoCUSProductManager) {
		this.infoCUSProductManager = infoCUSProductManager;
	}

	public ICompInfoManager getCompInfoManager() {
		return compInfoManager;
	}

	/**
	 * Needed by "listComp" and by the BIZ-type lookups.
	 */
	public void setCompInfoManager(ICompInfoManager compInfoManager) {
		this.compInfoManager = compInfoManager;
	}

	public IPOTCompInfoManager getPotCompInfoManager() {
		return potCompInfoManager;
	}

	/**
	 * Needed only for WEB-type company lookups.
	 */
	public void setPotCompInfoManager(IPOTCompInfoManager potCompInfoManager) {
		this.potCompInfoManager = potCompInfoManager;
	}

}
