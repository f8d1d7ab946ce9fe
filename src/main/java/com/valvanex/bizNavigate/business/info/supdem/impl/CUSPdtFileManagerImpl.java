/*
 * Manages customer product attachment records by giving the injected DataSource to an
 * Info_CUSPDTFile entity and then calling that entity's own persistence and query methods. Add and
 * update run existence checks first and throw a NavigateException with a message key when one
 * fails. Every method reads the dataSource field, so setDataSource runs before any other call.
 */
package com.valvanex.bizNavigate.business.info.supdem.impl;

import com.valvanex.bizNavigate.business.info.supdem.ICUSPdtFileManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSPDTFile;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * 客户产品附件信息Manager实现
 * 
 * @ClassName CUSPdtFileManagerImpl
 */
public class CUSPdtFileManagerImpl implements ICUSPdtFileManager {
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

	/**
	 * A file is accepted only if a product row exists for its PRODUCTID and isExistedByFileName
	 * finds no match; either failure throws before anything is written.
	 */
	public void add(Info_CUSPDTFile info_pdtFile) throws Exception {
		// A throwaway product entity serves only as a lookup: just its ID, taken from the file's
		// PRODUCTID, and the data source are set before isExisted.
		Info_CUSProduct product = new Info_CUSProduct();
		product.setID(info_pdtFile.getPRODUCTID());
		product.setDs(dataSource);
		boolean result = product.isExisted();
		if (!result) {
			// 传入的信息的产品不存在
			throw new NavigateException(
					"error.InfoCUSPdtFile.KeyNotExisted");
		}
		info_pdtFile.setDs(dataSource);
		result = info_pdtFile.isExistedByFileName();
		if (result) {
			// 传入的信息的逻辑主键已经存在
			throw new NavigateException(
					"error.InfoCUSPdtFile.LogicKeyIsExisted");
		}

		// The new key comes from getIDSEQ on the same entity and is set before add(), so the
		// insert uses that ID.
		info_pdtFile.setID(info_pdtFile.getIDSEQ());
		info_pdtFile.add();
	}

	public void delete(String[] ids) throws Exception {
		if (ids != null) {
			Info_CUSPDTFile info_pdtFile = new Info_CUSPDTFile();
			info_pdtFile.setDs(dataSource);
			for (int i = 0; i < ids.length; i++) {
				// A non-numeric key such as "12a" makes parseLong throw, stopping the loop after
				// the earlier IDs were already passed to delete(); a null array skips the loop
				// entirely.
				long id = Long.parseLong(ids[i]);
				info_pdtFile.setID(id);
				info_pdtFile.delete();
			}
		}

	}

	public List getAll(Info_CUSPDTFile info_pdtFile) throws Exception {
		info_pdtFile.setDs(dataSource);
		return info_pdtFile.getAll(true);
	}

	public List getAll(Info_CUSPDTFile info_pdtFile, int pageSize, int pageStart)
			throws Exception {
		info_pdtFile.setDs(dataSource);
		// pageSize and pageStart are forwarded unchanged, with no range checks here.
		return info_pdtFile.getAll(true, pageSize, pageStart);
	}

	public int getAllCount(Info_CUSPDTFile info_pdtFile) throws Exception {
		info_pdtFile.setDs(dataSource);
		return info_pdtFile.getAllCount(true);
	}

	public Info_CUSPDTFile getBase(Info_CUSPDTFile info_pdtFile) throws Exception {
		info_pdtFile.setDs(dataSource);
		// Existence is checked first so a missing ID surfaces as a NavigateException instead of
		// reaching getBase().
		boolean result = info_pdtFile.isExisted();
		if (!result) {
			// 未找到记录
			throw new NavigateException(
					"error.InfoCUSPdtFile.KeyNotExisted");
		} else {
			return info_pdtFile.getBase();
		}
	}

	public void update(Info_CUSPDTFile info_pdtFile) throws Exception {
		info_pdtFile.setDs(dataSource);
		boolean result = info_pdtFile.isExisted();
		if (!result) {
			// 传入的信息的主键不存在
			throw new NavigateException(
					"error.InfoCUSPdtFile.KeyNotExisted");
		}
		result = info_pdtFile.isExistedByFileName();
		if (result) {
			// 传入的信息的逻辑主键已经存在
			throw new NavigateException(
					"error.InfoCUSPdtFile.LogicKeyIsExisted");
		}

		info_pdtFile.update();

	}

}
