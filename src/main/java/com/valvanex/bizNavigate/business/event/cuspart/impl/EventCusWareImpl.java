/*
 * Business layer for customer-ware records. Each method hands the injected DataSource to the DAO
 * objects and calls their add, update, delete or query methods. Adding or deleting a customer ware
 * also writes or removes rows in two related tables: extension rows copied from the ware's
 * Ware_ExtInfo properties, and a customer-product link keyed by the customer ID and the PDTID read
 * from the ware's Ware_Base. Updating copies fee type, status and dates onto that link.
 * setDataSource has to be called before any other method, since every DAO gets its DataSource from
 * that field.
 */
package com.valvanex.bizNavigate.business.event.cuspart.impl;

import com.valvanex.bizNavigate.business.event.cuspart.IEventCusWare;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWareEx;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_Base;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_ExtInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventCusWareImpl implements IEventCusWare {
	private javax.sql.DataSource dataSource;

	private boolean result = false;
	/**
	 * Refuses a customer ware whose logical key isExistedLogic already finds. In that case no ID
	 * is drawn and nothing is written.
	 */
	public void add(Event_CusWare cusware) throws Exception {
		cusware.setDs(getDataSource());

		//检查逻辑键是否存在
		boolean result = cusware.isExistedLogic();

		if (result) {
			throw new NavigateException("error.Event_CusWAre.KeyLogicExisted");
		}

		// The ID must be set and the row added before the loop below, because every extension row
		// stores this ID as its CUSWAREID.
		cusware.setID(cusware.getIDSEQ());
		cusware.add();

		//插入
		Ware_ExtInfo wareEx = new Ware_ExtInfo();
		wareEx.setWAREID(cusware.getWAREID());
		wareEx.setDs(getDataSource());

		// getAll is evaluated once when the loop starts, so reusing wareEx for each returned row
		// does not change the query. A ware with no extension info produces no extension rows.
		for(Iterator iter = wareEx.getAll(true).iterator(); iter.hasNext(); ) {
			wareEx = (Ware_ExtInfo)iter.next();

			Event_CusWareEx cusWareEx = new Event_CusWareEx();
			cusWareEx.setDs(getDataSource());
				
			cusWareEx.setCUSWAREID(cusware.getID());
			cusWareEx.setPROPNAME(wareEx.getPROPNAME());
			cusWareEx.setPROPTYPE(wareEx.getTYPEID());
			cusWareEx.setPROPVALUE(wareEx.getVALUE());
			cusWareEx.setPROPDESC(wareEx.getPROPDESC());
			
			cusWareEx.setID(cusWareEx.getIDSEQ());
			cusWareEx.add();
		}
		
		//登记客户对应的产品
		Ware_Base base = new Ware_Base();
		base.setID(cusware.getWAREID());
		base.setDs(getDataSource());
		
		// The ware's base record supplies PDTID, which is the product the new customer-product
		// link points to.
		base = base.getBase();
			
		Event_CusProduct cuspdt = new Event_CusProduct();
		cuspdt.setDs(getDataSource());
		cuspdt.setCUSID(cusware.getCUSID());
		cuspdt.setPRODUCTID(base.getPDTID());
		
		cuspdt.setFEETYPEID(cusware.getFEETYPEID());
		cuspdt.setSTATUSID(cusware.getSTATUSID());
		cuspdt.setSTARTDATE(cusware.getSTARTDATE());
		cuspdt.setENDDATE(cusware.getENDDATE());				
		
		cuspdt.setID(cuspdt.getIDSEQ());
		cuspdt.add();			
	}

	/**
	 * Saves the customer ware without an existence check. It then looks up the customer-product
	 * link by CUSID and the ware's PDTID, and copies fee type, status and dates onto the first
	 * match only. When no link is found, nothing is created.
	 */
	public void update(Event_CusWare cusware) throws Exception {
		cusware.setDs(getDataSource());
		cusware.update();
		
		//更新
		Ware_Base base = new Ware_Base();
		base.setID(cusware.getWAREID());
		base.setDs(getDataSource());
		
		base = base.getBase();
			
		Event_CusProduct cuspdt = new Event_CusProduct();
		cuspdt.setDs(getDataSource());
		cuspdt.setCUSID(cusware.getCUSID());
		cuspdt.setPRODUCTID(base.getPDTID());
		
		List cuspdtList = cuspdt.getAll(true);
		if(cuspdtList != null && cuspdtList.size() > 0) {
			cuspdt = (Event_CusProduct)cuspdtList.get(0);
			cuspdt.setDs(getDataSource());

			cuspdt.setFEETYPEID(cusware.getFEETYPEID());
			cuspdt.setSTATUSID(cusware.getSTATUSID());
			cuspdt.setSTARTDATE(cusware.getSTARTDATE());
			cuspdt.setENDDATE(cusware.getENDDATE());
			
			cuspdt.update();			
		}
	}

	/**
	 * Each list element must be a Long, or the cast throws ClassCastException. One DAO instance is
	 * reused with its ID reset per key. Only customer-ware rows are removed here, not their
	 * extension rows or product links.
	 */
	public void delete(List alKey) throws Exception {
		Event_CusWare cusware = new Event_CusWare();

		cusware.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			long ID = ((Long) alKey.get(i)).longValue();
			cusware.setID(ID);
			cusware.delete();
		}
	}
	
	/**
	 * For each key, this removes the customer ware, its extension rows by CUSWAREID, and the first
	 * customer-product link that matches its customer and product. Example: for keys {"5", "x"},
	 * the rows for 5 are removed, then Long.parseLong throws NumberFormatException on "x" and the
	 * loop stops.
	 */
	public void delete(String[] keys) throws Exception {
		Event_CusWare cusware = new Event_CusWare();

		cusware.setDs(getDataSource());
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			cusware.setID(ID);
			// 先取出客户和商品，下面按它们删除客户对应的产品
			cusware.getBase();
			cusware.delete();
			
			Event_CusWareEx cuswareEx = new Event_CusWareEx();
			cuswareEx.setDs(dataSource);
			cuswareEx.setCUSWAREID(cusware.getID());
			cuswareEx.deleteByCusWareId(cusware.getID());
			
			//删除客户对应的产品
			Ware_Base base = new Ware_Base();
			base.setID(cusware.getWAREID());
			base.setDs(getDataSource());

			base = base.getBase();
			
			Event_CusProduct cuspdt = new Event_CusProduct();
			cuspdt.setDs(getDataSource());
			cuspdt.setCUSID(cusware.getCUSID());
			cuspdt.setPRODUCTID(base.getPDTID());
			
			List cuspdtList = cuspdt.getAll(true);
			if(cuspdtList.size() > 0) {
				cuspdt = (Event_CusProduct)cuspdtList.get(0);
				cuspdt.setDs(getDataSource());
				cuspdt.delete();
			}
		}
	}

	public Event_CusWare getBase(Event_CusWare cusware) throws Exception {
		cusware.setDs(getDataSource());
		cusware = cusware.getBase();

		return cusware;
	}

	public List getAll(Event_CusWare cusware) throws Exception {
		ArrayList alResult;
		alResult = new ArrayList();

		cusware.setDs(getDataSource());
		alResult = cusware.getAll(true);

		return alResult;
	}

	/**
	 * pageSize and pageStart are passed to the DAO unchanged, with no range check here.
	 */
	public List getAll(Event_CusWare cusware, int pageSize, int pageStart) throws Exception {
		ArrayList alResult;
		alResult = new ArrayList();

		cusware.setDs(getDataSource());
		alResult = cusware.getAll(true, pageSize, pageStart);

		return alResult;
	}

	public int getAllCount(Event_CusWare cusware) throws Exception {
		int result = 0;

		cusware.setDs(getDataSource());
		result = cusware.getAllCount(true);

		return result;
	}

	//几个公共方法
    public javax.sql.DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Every method reads the DataSource through this field, so it has to be set before the first
     * business call.
     */
    public void setDataSource(javax.sql.DataSource dataSource) {
        this.dataSource = dataSource;
    }	
}
