package com.valvanex.bizNavigate.business.product.potpdt.impl;

import com.valvanex.bizNavigate.business.product.potpdt.IPotProductExtManager;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Ext;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * PotProductExt动作管理实现类
 * 
 */

public class PotProductExtManagerImpl implements
		IPotProductExtManager {
	/**
	 * Stays null until setDataSource is called. Each method sets it on the DAO object first,
	 * overriding any data source the caller supplied.
	 */
	private DataSource dataSource = null;

	/**
	 * 取得数据源
	 * 
	 * @return DataSource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * 设置数据源
	 * 
	 * @param dataSource
	 *            DataSource
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * 向数据库中添加PotProductExt信息
	 * 
	 * @param prodExt
	 *            PotProductExt
	 * @throws Exception
	 */
	public void add(PotProd_Ext prodExt) throws Exception {
		// Duplicates are checked before getIDSEQ is called, so a rejected add draws no sequence
		// value.
		prodExt.setDs(this.dataSource);
		boolean result = prodExt.isExistedLogic();
		if (result) {
			// Error keys in this class use the error.ProdProductExt prefix.
			throw new NavigateException("error.ProdProductExt.LogicKeyIsExisted");
		}

		// Any caller-supplied ID is replaced by the sequence value.
		prodExt.setID(prodExt.getIDSEQ());
		prodExt.add();
	}

	/**
	 * 修改数据库中PotProductExt信息
	 * 
	 * @param prodExt
	 *            PotProductExt
	 * @throws Exception
	 */
	public void update(PotProd_Ext prodExt) throws Exception {
		prodExt.setDs(this.dataSource);
		// Existence is checked first, so KeyNotExisted is reported even when the logical key also
		// clashes.
		boolean result = prodExt.isExisted();
		if (!result) {
			throw new NavigateException("error.ProdProductExt.KeyNotExisted");
		}

		result = prodExt.isExistedLogic();
		if (result) {
			throw new NavigateException("error.ProdProductExt.LogicKeyIsExisted");
		}

		prodExt.update();
	}

	/**
	 * 删除指定ID的PotProductExt信息
	 * 
	 * @param ids
	 *            String[]
	 * @throws Exception
	 */
	public void delete(String[] ids) throws Exception {
		// Null or empty input is a no-op. A non-numeric id throws NumberFormatException after the
		// earlier ids were already deleted.
		if (ids != null) {
			// A single DAO is reused, with the ID changed for each entry.
			PotProd_Ext prodExt = new PotProd_Ext();
			prodExt.setDs(this.dataSource);
			for (int i = 0; i < ids.length; i++) {
				long id = Long.parseLong(ids[i]);
				prodExt.setID(id);
				prodExt.delete();
			}
		}
	}

	/**
	 * 取得指定ID的PotProductExt对象
	 * 
	 * @param dest
	 *            PotProductExt
	 * @return PotProductExt
	 * @throws Exception
	 */
	public PotProd_Ext getBase(PotProd_Ext dest) throws Exception {
		dest.setDs(this.dataSource);
		// Throws instead of returning null for a missing record.
		boolean result = dest.isExisted();
		if (!result) {
			throw new NavigateException("error.ProdProductExt.KeyNotExisted");
		}

		return dest.getBase();
	}

	/**
	 * 取得所有PotProductExt对象
	 * 
	 * @param dest
	 *            PotProductExt
	 * @return List
	 * @throws Exception
	 */
	public List getAll(PotProd_Ext dest) throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAll(true);
	}

	/**
	 * 取得所有PotProductExt对象
	 * 
	 * @param dest
	 *            PotProductExt
	 * @param pagesize
	 * @param currentpage
	 * @return List
	 * @throws Exception
	 */
	public List getAll(PotProd_Ext dest, int pagesize, int currentpage)
			throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAll(true, pagesize, currentpage);
	}

	/**
	 * 取得数量
	 * 
	 * @param dest
	 *            PotProductExt
	 * @return int
	 * @throws Exception
	 */
	public int getAllCount(PotProd_Ext dest) throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAllCount(true);
	}

}
