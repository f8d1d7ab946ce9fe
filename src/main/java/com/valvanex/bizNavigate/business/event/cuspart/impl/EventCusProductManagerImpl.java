/*
 * Validates and stores customer-product links of two kinds, chosen by CUSPDTTYPEID on a
 * View_Event_CusProduct. Owned products go to Event_CusProduct and potential products go to
 * Event_CusPotPdt, after the view converts itself into the matching DAO. Writes first confirm
 * through Cust_Base and Prod_Product that the referenced customer and product exist, and throw
 * NavigateException with a message key otherwise. Reads go through the view, the Event_CusProduct
 * DAO or Event_CusPdtEx, each bound to the injected DataSource first.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusProductManager;
import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusPdtEx;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusPotPdt;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.Constant;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class EventCusProductManagerImpl implements IEventCusProductManager {

	private DataSource dataSource;

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * A type value other than the two constants falls through both branches, so nothing is checked
	 * or stored and no error is raised. The customer is checked before the product, so when both
	 * are missing the customer key is reported.
	 */
	public void add(View_Event_CusProduct cusProduct) throws Exception {
		int CUSPDTTYPEID = cusProduct.getCUSPDTTYPEID();
		if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_PDT) { //客户已拥有产品
			Event_CusProduct cuspdt = cusProduct.viewToCusPDTDao(cusProduct);
			Cust_Base cusBase = new Cust_Base();
			
			//判断该客户是否存在
			cusBase.setDs(this.dataSource);
			// Each checker is a fresh DAO given only the data source and the ID to look up.
			cusBase.setID(cuspdt.getCUSID());
			boolean result = cusBase.isExisted();
			if (!result) {
				throw new NavigateException("error.CustBase.KeyNotExisted");
			}
					
			//判断该产品是否存在
			Prod_Product pdt = new Prod_Product();
			pdt.setDs(this.dataSource);
			pdt.setID(cuspdt.getPRODUCTID());
			result = pdt.isExisted();
			if (!result) {
				throw new NavigateException("error.ProdPdt.KeyNotExisted");
			}

			// The insert runs only after both checks passed, and its ID is replaced with the value
			// from getIDSEQ.
			cuspdt.setDs(this.dataSource);
			cuspdt.setID(cuspdt.getIDSEQ());
			cuspdt.add();
		} else if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_POTPDT) { //客户潜在产品
			// Same sequence as the owned-product branch, but against the potential-product DAO.
			Event_CusPotPdt cuspotpdt = cusProduct.viewToCusPOTPDTDao(cusProduct);
			Cust_Base cusBase = new Cust_Base();
			
			//判断该客户是否存在
			cusBase.setDs(this.dataSource);
			cusBase.setID(cuspotpdt.getCUSID());
			boolean result = cusBase.isExisted();
			if (!result) {
				throw new NavigateException("error.CustBase.KeyNotExisted");
			}
					
			//判断该产品是否存在
			Prod_Product pdt = new Prod_Product();
			pdt.setDs(this.dataSource);
			pdt.setID(cuspotpdt.getPRODUCTID());
			result = pdt.isExisted();
			if (!result) {
				throw new NavigateException("error.ProdPdt.KeyNotExisted");
			}

			cuspotpdt.setDs(this.dataSource);
			cuspotpdt.setID(cuspotpdt.getIDSEQ());
			cuspotpdt.add();
		}
	}

	/**
	 * Runs the same customer and product checks as add, then also requires the target record to
	 * exist, and each failure throws NavigateException before anything is written. No ID is
	 * assigned here, so the existence check and the update use the ID the converted object already
	 * holds. Unknown type values do nothing.
	 */
	public void update(View_Event_CusProduct cusProduct) throws Exception {
		int CUSPDTTYPEID = cusProduct.getCUSPDTTYPEID();
		if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_PDT) { //客户已拥有产品
			Event_CusProduct cuspdt = cusProduct.viewToCusPDTDao(cusProduct);
			Cust_Base cusBase = new Cust_Base();
			
			//判断该客户是否存在
			cusBase.setDs(this.dataSource);
			cusBase.setID(cuspdt.getCUSID());
			boolean result = cusBase.isExisted();
			if (!result) {
				throw new NavigateException("error.CustBase.KeyNotExisted");
			}
					
			//判断该产品是否存在
			Prod_Product pdt = new Prod_Product();
			pdt.setDs(this.dataSource);
			pdt.setID(cuspdt.getPRODUCTID());
			result = pdt.isExisted();
			if (!result) {
				throw new NavigateException("error.ProdPdt.KeyNotExisted");
			}
				
			//判断修改的客户产品是否存在
			cuspdt.setDs(this.dataSource);
			// This third check reports a missing record separately from a missing customer or
			// product.
			result = cuspdt.isExisted();
			if (!result) {
				throw new NavigateException("error.CusPdt.KeyNotExisted");
			}

			cuspdt.update();
		} else if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_POTPDT) { //客户潜在产品
			Event_CusPotPdt cuspotpdt = cusProduct.viewToCusPOTPDTDao(cusProduct);
			Cust_Base cusBase = new Cust_Base();
			
			//判断该客户是否存在
			cusBase.setDs(this.dataSource);
			cusBase.setID(cuspotpdt.getCUSID());
			boolean result = cusBase.isExisted();
			if (!result) {
				throw new NavigateException("error.CustBase.KeyNotExisted");
			}
					
			//判断该产品是否存在
			Prod_Product pdt = new Prod_Product();
			pdt.setDs(this.dataSource);
			pdt.setID(cuspotpdt.getPRODUCTID());
			result = pdt.isExisted();
			if (!result) {
				throw new NavigateException("error.ProdPdt.KeyNotExisted");
			}
				
			//判断修改的客户潜在产品是否存在
			cuspotpdt.setDs(this.dataSource);
			result = cuspotpdt.isExisted();
			if (!result) {
				throw new NavigateException("error.CusPotPdt.KeyNotExisted");
			}

			cuspotpdt.update();
		}
	}

	/**
	 * The type selects which DAO deletes all the IDs, and a null array or an unknown type deletes
	 * nothing. Entries are parsed one at a time, so a non-numeric entry throws
	 * NumberFormatException after the earlier ones were deleted.
	 */
	public void delete(String[] ids, int CUSPDTTYPEID) throws Exception {
		if (ids != null) {
			if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_PDT) { //客户已拥有产品
				Event_CusProduct cuspdt = new Event_CusProduct();
				cuspdt.setDs(this.dataSource);
				for (int i = 0; i < ids.length; ++i) {
					long id = Long.parseLong(ids[i]);
					cuspdt.setID(id);
					cuspdt.delete();
				}
			} else if (CUSPDTTYPEID == Constant.PRODUCT_CUSPDTTYPE_POTPDT) { //客户潜在产品
				Event_CusPotPdt cuspotpdt = new Event_CusPotPdt();
				cuspotpdt.setDs(this.dataSource);
				for (int i = 0; i < ids.length; ++i) {
					long id = Long.parseLong(ids[i]);
					cuspotpdt.setID(id);
					cuspotpdt.delete();
				}
			}
		}
	}

	/**
	 * getBase is reached only after isExisted returned true. Otherwise NavigateException is thrown
	 * with the key error.EventCusSp.KeyNotExisted.
	 */
	public View_Event_CusProduct getBase(View_Event_CusProduct cusProduct) throws Exception {
		cusProduct.setDs(this.dataSource);
		boolean result = cusProduct.isExisted();
		if (!result) {
			throw new NavigateException("error.EventCusSp.KeyNotExisted");
		}
		return cusProduct.getBase();
	}

	public List getAll(View_Event_CusProduct cusProduct) throws Exception {
		cusProduct.setDs(this.dataSource);
		return cusProduct.getAll(true);
	}
	
	/**
	 * This overload reads from the owned-product DAO directly instead of the view.
	 */
	public List getAll(Event_CusProduct cusProduct) throws Exception {
		cusProduct.setDs(this.dataSource);
		return cusProduct.getAll(true);
	}

	/**
	 * pageSize and pageStart pass through unchanged to the view's paged getAll.
	 */
	public List getAll(View_Event_CusProduct cusProduct, int pageSize, int pageStart) throws Exception {
		cusProduct.setDs(this.dataSource);
		return cusProduct.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(View_Event_CusProduct cusProduct) throws Exception {
		cusProduct.setDs(this.dataSource);
		return cusProduct.getAllCount(true);
	}

	/**
	 * 查询客户订购产品
	 * @param cusPdtEx
	 * @return 
	 * @throws Exception
	 */
	public List getAllCusPdtExt(Event_CusPdtEx cusPdtEx) throws Exception {
		// getDataSource() returns the same injected field the other methods read directly.
		cusPdtEx.setDs(getDataSource());
		ArrayList cusPdtList = cusPdtEx.getAll(true);
		return cusPdtList;
	}
}
