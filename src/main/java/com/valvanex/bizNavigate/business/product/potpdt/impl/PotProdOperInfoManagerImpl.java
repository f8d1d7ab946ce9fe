package com.valvanex.bizNavigate.business.product.potpdt.impl;

import com.valvanex.bizNavigate.business.product.potpdt.IPotProdOperInfoManager;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_OperInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * PotProdOperInfo动作管理实现类
 * 
 */

public class PotProdOperInfoManagerImpl implements
		IPotProdOperInfoManager {
	/**
	 * Stays null until setDataSource is called. Every method copies it onto the DAO object first,
	 * replacing any data source the caller had set.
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
	 * 向数据库中添加PotProdOperInfo信息
	 * 
	 * @param pdi
	 *            PotProdOperInfo
	 * @throws Exception
	 */
	public void add(PotProd_OperInfo pdi) throws Exception {
		// The logical-key check runs before an ID is drawn, so a duplicate is rejected without
		// calling getIDSEQ.
		pdi.setDs(this.dataSource);
		boolean result = pdi.isExistedLogic();
		if (result) {
			throw new NavigateException("error.PotProdOperInfo.LogicKeyIsExisted");
		}

		// Any ID already on pdi is overwritten by the next sequence value.
		pdi.setID(pdi.getIDSEQ());
		pdi.add();
	}

	/**
	 * 修改数据库中PotProdOperInfo信息
	 * 
	 * @param pdi
	 *            PotProdOperInfo
	 * @throws Exception
	 */
	public void update(PotProd_OperInfo pdi) throws Exception {
		pdi.setDs(this.dataSource);
		// A missing record is reported before a logical-key clash, so KeyNotExisted wins when both
		// apply.
		boolean result = pdi.isExisted();
		if (!result) {
			throw new NavigateException("error.PotProdOperInfo.KeyNotExisted");
		}

		result = pdi.isExistedLogic();
		if (result) {
			throw new NavigateException("error.PotProdOperInfo.LogicKeyIsExisted");
		}

		pdi.update();
	}

	/**
	 * 删除指定ID的PotProdOperInfo信息
	 * 
	 * @param ids
	 *            String[]
	 * @throws Exception
	 */
	public void delete(String[] ids) throws Exception {
		// A null or empty array deletes nothing. A non-numeric entry makes parseLong throw after
		// the earlier entries were already deleted.
		if (ids != null) {
			// One DAO instance serves every id, with only its ID reset each pass.
			PotProd_OperInfo pdi = new PotProd_OperInfo();
			pdi.setDs(this.dataSource);
			for (int i = 0; i < ids.length; i++) {
				long id = Long.parseLong(ids[i]);
				pdi.setID(id);
				pdi.delete();
			}
		}
	}

	/**
	 * 取得指定ID的PotProdOperInfo对象
	 * 
	 * @param dest
	 *            PotProdOperInfo
	 * @return PotProdOperInfo
	 * @throws Exception
	 */
	public PotProd_OperInfo getBase(PotProd_OperInfo dest) throws Exception {
		dest.setDs(this.dataSource);
		// Throws rather than returning null when no record matches.
		boolean result = dest.isExisted();
		if (!result) {
			throw new NavigateException("error.PotProdOperInfo.KeyNotExisted");
		}

		return dest.getBase();
	}

	/**
	 * 取得所有PotProdOperInfo对象
	 * 
	 * @param dest
	 *            PotProdOperInfo
	 * @return List
	 * @throws Exception
	 */
	public List getAll(PotProd_OperInfo dest) throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAll(true);
	}

	/**
	 * 取得所有PotProdOperInfo对象
	 * 
	 * @param dest
	 *            PotProdOperInfo
	 * @param pagesize
	 * @param currentpage
	 * @return List
	 * @throws Exception
	 */
	public List getAll(PotProd_OperInfo dest, int pagesize, int currentpage)
			throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAll(true, pagesize, currentpage);
	}

	/**
	 * 取得PotProdOperInfo对象数量
	 * 
	 * @param dest
	 *            PotProdOperInfo
	 * @return int
	 * @throws Exception
	 */
	public int getAllCount(PotProd_OperInfo dest) throws Exception {
		dest.setDs(this.dataSource);
		return dest.getAllCount(true);
	}

}
