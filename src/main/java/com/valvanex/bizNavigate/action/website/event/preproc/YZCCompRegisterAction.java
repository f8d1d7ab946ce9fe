/*
 * Runs an exhibitor sign-up wizard inside one Struts action, choosing the step from the "action"
 * request parameter. An empty value forwards to the agreement page. "agreement" loads the province
 * and trade-type lists for the form, and "register" keeps the submitted form in the session under
 * "YZCCompRegister" and lists the products. "select" adds the chosen product ids to that stored
 * form, and "account" writes the company, its first login and one product link per selected id.
 * The session form carries data from earlier steps to later ones, so the steps only work in that
 * order. Any exception goes to the "error" forward, with the exception message used as the error
 * key.
 */
package com.valvanex.bizNavigate.action.website.event.preproc;

import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompManager;
import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserAPManager;
import com.valvanex.bizNavigate.business.event.preproc.IEventYZCCompUserManager;
import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCComp;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUser;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_YZCCompUserAP;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Util;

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
 * The managers are supplied through the setters below and must be set before execute reaches a
 * step that calls them.
 */
public class YZCCompRegisterAction extends Action {

	// 展会考察的参展商管理
	private IEventYZCCompManager eventYZCCompManager;
	// 参展商用户管理
	private IEventYZCCompUserManager eventYZCCompUserManager;
	// 参展商展览的产品管理
	private IEventYZCCompUserAPManager eventYZCCompUserAPManager;
	// 产品管理
	private IProductManager productManager;
	// 字典管理
	private IDDManager ddManager;
	// 日志管理
	private ISYSLogManager logManager;

	/**
	 * 执行展会参展商注册功能
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response) {

		String strForward = "";
		// An action value that matches no branch leaves strForward as the empty string, and that
		// empty name is passed to findForward.
		String action = Util.filter(request.getParameter("action"));
		try {
			// Get an instance of the YZCCompRegisterActionForm
			YZCCompRegisterActionForm YZCCompRegisterForm = (YZCCompRegisterActionForm) actionForm;

			// Register agreement
			if (action.equalsIgnoreCase("agreement")) {
				strForward = "toRegister";
				// Get dd list
				Map map = ddManager.getMultiDDList(new String[] { "COMMON_PROVINCE",
						"COMP_TRADETYPE" });
				// Each dictionary list becomes a request attribute under its own map key, so the
				// page reads the lists by their dictionary names.
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					request.setAttribute(key, map.get(key));
				}
			}
			// Register information
			else if (action.equalsIgnoreCase("register")) {
				// The whole posted form is kept in the session because it holds the company fields
				// that the account step writes later.
				strForward = "toSelect";
				// Set the form attribute value to the session
				request.getSession().setAttribute("YZCCompRegister", YZCCompRegisterForm);
				// Get product list
				Prod_Product pdt = new Prod_Product();
				List prodList = productManager.getAll(pdt);
				request.setAttribute("ProductList", prodList);
			}
			// Select product
			else if (action.equalsIgnoreCase("select")) {
				strForward = "toAccount";
				// The posted ids are read before the form variable is replaced by the session
				// copy, or this selection would be lost; if there is no session copy, the posted
				// form alone is kept, without the register-step fields.
				String[] prodIds = YZCCompRegisterForm.getPRODUCTIDS();
				if (request.getSession().getAttribute("YZCCompRegister") != null) {
					YZCCompRegisterForm = (YZCCompRegisterActionForm) request.getSession()
							.getAttribute("YZCCompRegister");
				}
				YZCCompRegisterForm.setPRODUCTIDS(prodIds);
				// Storing the form again also covers the fallback case, where no copy was in the
				// session.
				request.getSession().setAttribute("YZCCompRegister", YZCCompRegisterForm);
			}
			// Create the account and save the registration
			else if (action.equalsIgnoreCase("account")) {
				strForward = "toFinish";
				// The login name and password come only from the account page's post, so they are
				// taken before switching to the session copy.
				String loginName = YZCCompRegisterForm.getLOGINNAME();
				String pass = YZCCompRegisterForm.getPASSWD();
				if (request.getSession().getAttribute("YZCCompRegister") != null) {
					YZCCompRegisterForm = (YZCCompRegisterActionForm) request.getSession()
							.getAttribute("YZCCompRegister");
				}
				YZCCompRegisterForm.setLOGINNAME(loginName);
				MD5 md5 = new MD5();
				// Only the MD5 digest of the password goes into the form and the user record.
				YZCCompRegisterForm.setPASSWD(md5.getMD5ofStr(pass));
				// Write the information into the database
				Event_YZCComp comp = new Event_YZCComp();
				comp.setCOMPNAME(YZCCompRegisterForm.getCOMPNAME());
				comp.setPROVINCEID(YZCCompRegisterForm.getPROVINCEID());
				comp.setCITYID(YZCCompRegisterForm.getCITYID());
				comp.setCOUNTYID(YZCCompRegisterForm.getCOUNTYID());
				comp.setTRADETYPEID(YZCCompRegisterForm.getTRADETYPEID());
				comp.setTELE(YZCCompRegisterForm.getTELE());
				comp.setMOBILE(YZCCompRegisterForm.getMOBILE());
				comp.setEMAIL(YZCCompRegisterForm.getEMAIL());
				comp.setWEBURL(YZCCompRegisterForm.getWEBURL());
				comp.setFAX(YZCCompRegisterForm.getFAX());
				comp.setMANAGER(YZCCompRegisterForm.getMANAGER());
				comp.setREMARK(YZCCompRegisterForm.getREMARK());
				// Add
				eventYZCCompManager.add(comp);

				// Add the company user
				Event_YZCCompUser user = new Event_YZCCompUser();
				// The company id is read after eventYZCCompManager.add(comp), so the user gets
				// whatever id the company object holds once it has been added.
				user.setCOMPID(comp.getCOMPID());
				user.setLOGINNAME(YZCCompRegisterForm.getLOGINNAME());
				user.setPASSWD(YZCCompRegisterForm.getPASSWD());
				// The first user created for a company carries the remark "manager".
				user.setREMARK("manager");
				try {
					eventYZCCompUserManager.add(user);
				} catch (Exception e) {
					// The account was refused: withdraw the company, so that a retry under another login name can save it
					eventYZCCompManager.delete(new String[] { String.valueOf(comp.getCOMPID()) });
					// Rethrowing sends the failure to the outer handler and the error forward. The
					// session form is removed only further down, so it is still there for the
					// retry.
					throw e;
				}

				// Add the company user and the product
				Event_YZCCompUserAP userAP = new Event_YZCCompUserAP();
				// One link object is reused for every product, and only PRODUCTID changes before
				// each add call.
				userAP.setCOMPID(comp.getCOMPID());
				userAP.setCUSUSERID(user.getID());
				// Add
				if (YZCCompRegisterForm.getPRODUCTIDS() != null) {
					// With no product ids, the company and its user are saved without any product
					// links.
					for (int i = 0; i < YZCCompRegisterForm.getPRODUCTIDS().length; i++) {
						// Get the selected product id
						long prodId = Long.parseLong(YZCCompRegisterForm.getPRODUCTIDS()[i]);
						userAP.setPRODUCTID(prodId);
						// Add
						eventYZCCompUserAPManager.add(userAP);
					}
				}

				// Remove from the session
				request.getSession().removeAttribute("YZCCompRegister");

				// Set the new company id for the finish page
				request.setAttribute("COMPID", String.valueOf(comp.getCOMPID()));
			}
		} catch (Exception ex) {
			// The message is used as a resource key. For example, an exception with message
			// "error.x" shows the text stored under that key.
			String errorKey = ex.getMessage();
			ActionErrors errors = new ActionErrors();
			errors.add("errorInfo", new ActionError(errorKey));
			saveErrors(request, errors);
			return actionMapping.findForward("error");
		}

		// This check runs after the try, so a request with an empty action, which matches none of
		// the branches, is sent to the agreement page.
		if (action.equalsIgnoreCase("")) {
			strForward = "toAgreement";
		}

		return actionMapping.findForward(strForward);
	}

	/**
	 * @return the ddManager
	 */
	public IDDManager getDdManager() {
		return ddManager;
	}

	/**
	 * @param ddManager
	 *            the ddManager to set
	 */
	public void setDdManager(IDDManager ddManager) {
		this.ddManager = ddManager;
	}

	/**
	 * @return the eventYZCCompManager
	 */
	public IEventYZCCompManager getEventYZCCompManager() {
		return eventYZCCompManager;
	}

	/**
	 * @param eventYZCCompManager
	 *            the eventYZCCompManager to set
	 */
	public void setEventYZCCompManager(IEventYZCCompManager eventYZCCompManager) {
		this.eventYZCCompManager = eventYZCCompManager;
	}

	/**
	 * @return the logManager
	 */
	public ISYSLogManager getLogManager() {
		return logManager;
	}

	/**
	 * @param logManager
	 *            the logManager to set
	 */
	public void setLogManager(ISYSLogManager logManager) {
		this.logManager = logManager;
	}

	/**
	 * @return the eventYZCCompUserAPManager
	 */
	public IEventYZCCompUserAPManager getEventYZCCompUserAPManager() {
		return eventYZCCompUserAPManager;
	}

	/**
	 * @param eventYZCCompUserAPManager
	 *            the eventYZCCompUserAPManager to set
	 */
	public void setEventYZCCompUserAPManager(
			IEventYZCCompUserAPManager eventYZCCompUserAPManager) {
		this.eventYZCCompUserAPManager = eventYZCCompUserAPManager;
	}

	/**
	 * @return the eventYZCCompUserManager
	 */
	public IEventYZCCompUserManager getEventYZCCompUserManager() {
		return eventYZCCompUserManager;
	}

	/**
	 * @param eventYZCCompUserManager
	 *            the eventYZCCompUserManager to set
	 */
	public void setEventYZCCompUserManager(
			IEventYZCCompUserManager eventYZCCompUserManager) {
		this.eventYZCCompUserManager = eventYZCCompUserManager;
	}

	/**
	 * @return the productManager
	 */
	public IProductManager getProductManager() {
		return productManager;
	}

	/**
	 * @param productManager
	 *            the productManager to set
	 */
	public void setProductManager(IProductManager productManager) {
		// The register step lists its products through this manager.
		this.productManager = productManager;
	}
}
