/*
 * Struts action for company-side product requests: execute first requires a Comp_User in the
 * session, then either adds a product built from the submitted form or lists the products that
 * match it. formToDao turns the flat ProductActionForm into a Prod_Product with a nested
 * Partner_Base, and daoToForm copies such an entity, including its partner, back into the form.
 * The product manager is assigned through its setter and is called by execute with no null check.
 * Any exception ends in the "error" forward, with the exception message used as the error key.
 */
package com.valvanex.bizNavigate.action.exterior.product.pdt;

import com.valvanex.bizNavigate.action.interior.product.pdt.ProductActionForm;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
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

public class ProductAction extends Action {
	/**
	 * Service that stores and queries products; execute calls its add and getAll, so it must be
	 * set before the first request arrives.
	 */
	private IProductManager productManager;
	private IDDManager ddManager;
	private ISYSLogManager logManager;
	private IPartnerUserManager partnerUserManager;
	
	public IPartnerUserManager getPartnerUserManager() {
		return partnerUserManager;
	}

	public void setPartnerUserManager(IPartnerUserManager partnerUserManager) {
		this.partnerUserManager = partnerUserManager;
	}

	public ISYSLogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	/**
	 * Dispatches on the "action" request parameter; the insert path falls through to the shared
	 * forward lookup at the end, while the list path returns directly after storing its result.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) {
		String strForward = "";
		String action = Util.filter(request.getParameter("action"));
		try {
			// The session attribute holds the logged-in company user; without it nothing else runs
			// and the user is sent to the "reCompLogin" forward.
			Comp_User obj = (Comp_User) request.getSession().getAttribute("Comp_User");
			if (obj == null) {
				return actionMapping.findForward("reCompLogin");
			}
			ProductActionForm pdtForm = (ProductActionForm) actionForm;
			if (action.equalsIgnoreCase("insert")) {
				strForward = "returnlist";
				// The whole form is converted, so the new product and its nested partner record
				// carry every field that formToDao copies.
				productManager.add(formToDao(pdtForm));
			} else if (action.equalsIgnoreCase("listProductForPreProc")) {
				strForward = "listProductForPreProc";
				// The form is reused as query criteria: the same kind of object that insert
				// persists is passed here as the filter, and the result reaches the view as
				// request attribute "ProductList".
				List list = productManager.getAll(formToDao(pdtForm));
				request.setAttribute("ProductList", list);
				return actionMapping.findForward(strForward);
			}
		} catch (Exception ex) {
			// The exception message is treated as a message-resource key under the "errorInfo"
			// property, so service code must throw exceptions whose message is such a key for the
			// error page to show meaningful text.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			this.saveErrors(request, errors);
			return actionMapping.findForward("error");
		}
		return actionMapping.findForward(strForward);
	}

	/**
	 * Fills the form from an entity for display; dates become strings through Util.formatDate, and
	 * partner fields land in the _F-suffixed or partner-named form properties.
	 */
	public void daoToForm(Prod_Product pdt, ProductActionForm pdtForm) {
		pdtForm.setID(pdt.getID());
		pdtForm.setCODE(pdt.getCODE());
		pdtForm.setPROVIDERID(pdt.getPROVIDERID());
		pdtForm.setTYPEID(pdt.getTYPEID());
		pdtForm.setPRODNAME(pdt.getPRODNAME());
		pdtForm.setPRODDESC(pdt.getPRODDESC());
		pdtForm.setCREATEDATE(Util.formatDate(pdt.getCREATEDATE(), 0));
		pdtForm.setENABLEDATE(Util.formatDate(pdt.getENABLEDATE(), 0));
		pdtForm.setDISABLEDATE(Util.formatDate(pdt.getDISABLEDATE(), 0));
		pdtForm.setSTATUSID(pdt.getSTATUSID());
		pdtForm.setSHOWMODE(pdt.getSHOWMODE());
		pdtForm.setBIZPHONE1(pdt.getBIZPHONE1());
		pdtForm.setBIZPHONE2(pdt.getBIZPHONE2());
		pdtForm.setBIZPHONE3(pdt.getBIZPHONE3());
		pdtForm.setORDERBY(pdt.getORDERBY());
		pdtForm.setREMARK(pdt.getREMARK());

		pdtForm.setFLAG1(pdt.getFLAG1());
		pdtForm.setREMARK1(pdt.getREMARK1());
		pdtForm.setREMARK2(pdt.getREMARK2());
		pdtForm.setREMARK3(pdt.getREMARK3());

		pdtForm.setPROVINCENAME(pdt.getPROVINCENAME());
		pdtForm.setCITYNAME(pdt.getCITYNAME());
		// getPartnerBase() is dereferenced on every line below, so the product must carry a
		// non-null partner or this method throws NullPointerException.
		pdtForm.setID_F(pdt.getPartnerBase().getID());
		pdtForm.setTYPEID_F(pdt.getPartnerBase().getTYPEID());
		pdtForm.setPARTENGNAME(pdt.getPartnerBase().getPARTENGNAME());
		pdtForm.setPARTNAME(pdt.getPartnerBase().getPARTNAME());
		pdtForm.setAREACODE_F(pdt.getPartnerBase().getAREACODE());
		pdtForm.setPROVINCEID_F(pdt.getPartnerBase().getPROVINCEID());
		pdtForm.setCITYID_F(pdt.getPartnerBase().getCITYID());
		pdtForm.setCOUNTYID_F(pdt.getPartnerBase().getCOUNTYID());
		pdtForm.setSOURCEID(pdt.getPartnerBase().getSOURCEID());
		pdtForm.setTYPECODE(pdt.getPartnerBase().getTYPECODE());
		pdtForm.setSTARTDATE(Util.formatDate(pdt.getPartnerBase().getSTARTDATE(), 0));
		pdtForm.setENDDATE(Util.formatDate(pdt.getPartnerBase().getENDDATE(), 0));
		pdtForm.setLEVELID(pdt.getPartnerBase().getLEVELID());
		pdtForm.setCREDITLEVEL(pdt.getPartnerBase().getCREDITLEVEL());
		pdtForm.setSERVICEGRADE(pdt.getPartnerBase().getSERVICEGRADE());
		pdtForm.setSTATUSID_F(pdt.getPartnerBase().getSTATUSID());
		pdtForm.setREMARK_F(pdt.getPartnerBase().getREMARK());
	}

	/**
	 * Builds a new Prod_Product from the form rather than loading one; date strings are parsed
	 * with Util.StringToDate and the partner is nested as a fresh Partner_Base.
	 */
	public Prod_Product formToDao(ProductActionForm pdtForm) {
		Prod_Product pdt = new Prod_Product();
		pdt.setID(pdtForm.getID());
		pdt.setTYPEID(pdtForm.getTYPEID());
		pdt.setCODE(pdtForm.getCODE());
		pdt.setCOUNTRYID(pdtForm.getCOUNTRYID());
		pdt.setPROVIDERID(pdtForm.getPROVIDERID());
		pdt.setPROVINCEID(pdtForm.getPROVINCEID());
		pdt.setCITYID(pdtForm.getCITYID());
		pdt.setCOUNTYID(pdtForm.getCOUNTYID());
		pdt.setDISTRICTID(pdtForm.getDISTRICTID());
		pdt.setTYPEID(pdtForm.getTYPEID());
		pdt.setPRODNAME(pdtForm.getPRODNAME());
		pdt.setPRODDESC(pdtForm.getPRODDESC());
		pdt.setCREATEDATE(Util.StringToDate(pdtForm.getCREATEDATE()));
		pdt.setENABLEDATE(Util.StringToDate(pdtForm.getENABLEDATE()));
		pdt.setDISABLEDATE(Util.StringToDate(pdtForm.getDISABLEDATE()));
		pdt.setSTATUSID(pdtForm.getSTATUSID());
		pdt.setSHOWMODE(pdtForm.getSHOWMODE());
		pdt.setBIZPHONE1(pdtForm.getBIZPHONE1());
		pdt.setBIZPHONE2(pdtForm.getBIZPHONE2());
		pdt.setBIZPHONE3(pdtForm.getBIZPHONE3());
		pdt.setORDERBY(pdtForm.getORDERBY());
		pdt.setREMARK(pdtForm.getREMARK());
		pdt.setREMARK1(pdtForm.getREMARK1());
		pdt.setREMARK2(pdtForm.getREMARK2());
		pdt.setREMARK3(pdtForm.getREMARK3());
		pdt.setFLAG1(pdtForm.getFLAG1());

		Partner_Base base = new Partner_Base();
		// The partner's ID is the form's PROVIDERID, so the nested partner stands for the
		// product's provider; its type comes from the product TYPEID property, while daoToForm
		// writes the partner type to TYPEID_F.
		base.setID(pdtForm.getPROVIDERID());
		base.setTYPEID(pdtForm.getTYPEID());
		base.setPARTNAME(pdtForm.getPARTNAME());
		base.setPARTENGNAME(pdtForm.getPARTENGNAME());
		base.setAREACODE(pdtForm.getAREACODE_F());
		base.setPROVINCEID(pdtForm.getPROVINCEID_F());
		base.setCITYID(pdtForm.getCITYID_F());
		base.setCOUNTYID(pdtForm.getCOUNTYID_F());
		base.setSOURCEID(pdtForm.getSOURCEID());
		base.setTYPECODE(pdtForm.getTYPECODE());
		// Partner start and end dates are parsed from strings the same way as the product dates
		// above.
		base.setSTARTDATE(Util.StringToDate(pdtForm.getSTARTDATE()));
		base.setENDDATE(Util.StringToDate(pdtForm.getENDDATE()));
		base.setLEVELID(pdtForm.getLEVELID());
		base.setCREDITLEVEL(pdtForm.getCREDITLEVEL());
		base.setSERVICEGRADE(pdtForm.getSERVICEGRADE());
		base.setSTATUSID(pdtForm.getSTATUSID_F());
		base.setCOUNTRYID(pdtForm.getCOUNTRYID());
		base.setDISTRICTID(pdtForm.getDISTRICTID());
		pdt.setPartnerBase(base);
		return pdt;
	}

	public IDDManager getDdManager() {
		return ddManager;
	}

	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	public IProductManager getProductManager() {
		return productManager;
	}

	public void setProductManager(IProductManager productManager) {
		this.productManager = productManager;
	}
}
