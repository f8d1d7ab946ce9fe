/*
 * Runs business operations for PotProd_Product records by attaching the shared dataSource to the
 * DAO object passed in and delegating to it. Writes are guarded: add rejects a clashing logical
 * key, update first requires the key to exist and then rejects a clashing logical key, and getBase
 * requires the key to exist. Each refusal is a NavigateException carrying an error.PotProdProduct
 * message key. Listing, paging and counting pass true to the DAO, and getProductsByType turns the
 * full listing into Struts label/value pairs.
 */
package com.valvanex.bizNavigate.business.product.potpdt.impl;

import com.valvanex.bizNavigate.business.product.potpdt.IPotProductManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Product;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.struts.util.LabelValueBean;

public class PotProductManagerImpl implements IPotProductManager {
	/**
	 * Shared by every method and handed to each DAO object through setDs before any other DAO
	 * call; it stays null until setDataSource is called.
	 */
	private DataSource dataSource = null;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * 向数据库中添加PotProduct信息
	 * 
	 * @param potpdt
	 *            PotProduct信息
	 * @throws Exception
	 */
	public void add(PotProd_Product potpdt) throws Exception {
		potpdt.setDs(this.dataSource);
		boolean result = potpdt.isExistedLogic();
		if (result) {
			throw new NavigateException(
					"error.PotProdProduct.LogicKeyIsExisted");
		}

		// The ID from getIDSEQ is assigned only after the logical-key check passes, so a rejected
		// add never reaches getIDSEQ.
		potpdt.setID(potpdt.getIDSEQ());
		potpdt.add();
	}

	/**
	 * 修改数据库中PotProduct信息
	 * 
	 * @param potpdt
	 *            PotProduct信息
	 * @throws Exception
	 */
	public void update(PotProd_Product potpdt) throws Exception {
		potpdt.setDs(this.dataSource);
		// Existence is checked before the logical-key clash, so a missing record reports
		// KeyNotExisted even when its logical key would also clash.
		boolean result = potpdt.isExisted();
		if (!result) {
			throw new NavigateException("error.PotProdProduct.KeyNotExisted");
		}

		result = potpdt.isExistedLogic();
		if (result) {
			throw new NavigateException(
					"error.PotProdProduct.LogicKeyIsExisted");
		}

		potpdt.update();
	}

	/**
	 * 删除指定ID的PotProduct信息
	 * 
	 * @param ids
	 *            要删除各PotProduct信息的ID
	 * @throws Exception
	 */
	public void delete(String[] ids) throws Exception {
		if (ids != null) {
			// One DAO object is reused for every ID, its ID overwritten on each pass; a null or
			// empty array deletes nothing. A non-numeric entry makes Long.parseLong throw
			// NumberFormatException after the earlier entries have already been passed to delete.
			PotProd_Product potpdt = new PotProd_Product();
			potpdt.setDs(this.dataSource);
			for (int i = 0; i < ids.length; i++) {
				long id = Long.parseLong(ids[i]);
				potpdt.setID(id);
				potpdt.delete();
			}
		}
	}

	/**
	 * 取得指定ID的PotProduct信息
	 * 
	 * @param potpdt
	 *            PotProduct信息
	 * @return PotProduct信息
	 * @throws Exception
	 */
	public PotProd_Product getBase(PotProd_Product potpdt) throws Exception {
		potpdt.setDs(this.dataSource);
		boolean result = potpdt.isExisted();
		if (!result) {
			throw new NavigateException("error.PotProdProduct.KeyNotExisted");
		}

		return potpdt.getBase();
	}

	/**
	 * 取得所有PotProduct信息
	 * 
	 * @param potpdt
	 *            查询条件
	 * @return 所有PotProduct信息
	 * @throws Exception
	 */
	public List getAll(PotProd_Product potpdt) throws Exception {
		potpdt.setDs(this.dataSource);
		return potpdt.getAll(true);
	}

	/**
	 * 分页取得所有PotProduct信息
	 * 
	 * @param potpdt
	 *            查询条件
	 * @param pagesize
	 *            一页显示数
	 * @param currentpage
	 *            当前页数
	 * @return PotProduct信息
	 * @throws Exception
	 */
	public List getAll(PotProd_Product potpdt, int pagesize, int currentpage)
			throws Exception {
		potpdt.setDs(this.dataSource);
		return potpdt.getAll(true, pagesize, currentpage);
	}

	/**
	 * 取得所有指定对象总数
	 * 
	 * @param potpdt
	 *            查询条件
	 * @return 所有指定对象总数
	 * @throws Exception
	 */
	public int getAllCount(PotProd_Product potpdt) throws Exception {
		potpdt.setDs(this.dataSource);
		return potpdt.getAllCount(true);
	}

	/**
	 * 取得所有产品的名称/ID列表（LabelValueBean）
	 */
	public List getProductsByType() throws Exception {
		PotProd_Product potpdt = new PotProd_Product();
		potpdt.setDs(this.dataSource);
		List retList = new ArrayList();
		// Every element of the unpaged listing must be a Prod_Product; its name becomes the label
		// and its ID the value as a string, so ID 42 gives the value "42".
		Iterator iter = potpdt.getAll(true).iterator();
		while(iter.hasNext()){
			Prod_Product dest = (Prod_Product) iter.next();
			retList.add(new LabelValueBean(dest.getPRODNAME(),
					String.valueOf(dest.getID())));
		}
		return retList;
	}
}
