/*
 * Manages customer product records by giving the injected DataSource to an Info_CUSProduct entity
 * and calling its persistence and query methods. Add requires the owning customer to exist and the
 * product name to be unused; update requires the record to exist and the name to be unused; each
 * failed check throws a NavigateException with a message key.
 */
package com.valvanex.bizNavigate.business.info.supdem.impl;

import com.valvanex.bizNavigate.business.info.supdem.ICUSProductManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * 客户产品信息Manager实现
 * 
 * @ClassName CUSProductManagerImpl
 */
public class CUSProductManagerImpl implements ICUSProductManager {
	// 声明数据源
	private DataSource dataSource;

	/**
	 * 获取数据源
	 * 
	 * @return 数据源
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * 设置数据源
	 * 
	 * @param dataSource
	 *            数据源
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Info_CUSProduct info_pdt) throws Exception {
		// A Cust_Base entity holding only the product's CUSID and the data source checks that the
		// customer exists before anything touches the product.
		Cust_Base base = new Cust_Base();
		base.setID(info_pdt.getCUSID());
		base.setDs(dataSource);
		boolean result = base.isExisted();
		if (!result) {
			// 传入的信息的客户不存在
			throw new NavigateException(
					"error.InfoCUSProduct.KeyNotExisted");
		}
		info_pdt.setDs(dataSource);
		result = info_pdt.isExistedByProductName();
		if (result) {
			// 传入的信息的逻辑主键已经存在
			throw new NavigateException(
					"error.InfoCUSProduct.LogicKeyIsExisted");
		}

		info_pdt.setID(info_pdt.getIDSEQ());
		info_pdt.add();
	}

	public void delete(String[] ids) throws Exception {
		if (ids != null) {
			Info_CUSProduct info_pdt = new Info_CUSProduct();
			info_pdt.setDs(dataSource);
			// One entity is reused for every key; only its ID changes between delete() calls, and
			// a non-numeric key stops the loop at that element.
			for (int i = 0; i < ids.length; i++) {
				long id = Long.parseLong(ids[i]);
				info_pdt.setID(id);
				info_pdt.delete();
			}
		}

	}

	public List getAll(Info_CUSProduct info_pdt) throws Exception {
		info_pdt.setDs(dataSource);
		return info_pdt.getAll(true);
	}

	public List getAll(Info_CUSProduct info_pdt, int pageSize, int pageStart)
			throws Exception {
		info_pdt.setDs(dataSource);
		// Paging values pass through unchanged.
		return info_pdt.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Info_CUSProduct info_pdt) throws Exception {
		info_pdt.setDs(dataSource);
		return info_pdt.getAllCount(true);
	}

	public Info_CUSProduct getBase(Info_CUSProduct info_pdt) throws Exception {
		info_pdt.setDs(dataSource);
		boolean result = info_pdt.isExisted();
		if (!result) {
			// 未找到记录
			throw new NavigateException(
					"error.InfoCUSProduct.KeyNotExisted");
		} else {
			return info_pdt.getBase();
		}
	}

	public void update(Info_CUSProduct info_pdt) throws Exception {
		info_pdt.setDs(dataSource);
		// The key check comes before the name check, so an unknown ID reports KeyNotExisted even
		// when the name also clashes.
		boolean result = info_pdt.isExisted();
		if (!result) {
			// 传入的信息的主键不存在
			throw new NavigateException(
					"error.InfoCUSProduct.KeyNotExisted");
		}
		result = info_pdt.isExistedByProductName();
		if (result) {
			// 传入的信息的逻辑主键已经存在
			throw new NavigateException(
					"error.InfoCUSProduct.LogicKeyIsExisted");
		}

		info_pdt.update();
		
	}

}
