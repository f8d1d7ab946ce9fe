/*
 * Manages customer purchase request records by giving the DataSource, read through
 * getDataSource(), to an Info_CUSBuy entity and calling its methods. Add and update only check the
 * entity's own isExisted result, with no parent lookup.
 */
package com.valvanex.bizNavigate.business.info.supdem.impl;

import com.valvanex.bizNavigate.business.info.supdem.IInfoCUSBuyManager;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSBuy;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * 客户求购信息
 */

public class InfoCUSBuyManagerImpl implements IInfoCUSBuyManager {
	private DataSource dataSource;

	public void add(Info_CUSBuy info_CUSBuy) throws Exception {
		info_CUSBuy.setDs(getDataSource());
		// Add refuses a record for which isExisted is true; update below refuses one for which it
		// is false.
		boolean result = info_CUSBuy.isExisted();
		if (result)
			throw new NavigateException("error.DD.thekeyvalueisempty");
		info_CUSBuy.add();
	}

	public void update(Info_CUSBuy info_CUSBuy) throws Exception {
		info_CUSBuy.setDs(getDataSource());
		boolean result = info_CUSBuy.isExisted();
		if (!result)
			throw new NavigateException("error.DD.thekeyvalueisempty");
		info_CUSBuy.update();

	}

	public void delete(List alKey) throws Exception {
		Info_CUSBuy info_CUSBuy = new Info_CUSBuy();
		info_CUSBuy.setDs(getDataSource());
		for (int i = 0; i < alKey.size(); i++) {
			// Each list element is cast to Long and unboxed, so a null element throws
			// NullPointerException and an element of any other type throws ClassCastException.
			long ID = (Long) alKey.get(i);
			info_CUSBuy.setID(ID);
			info_CUSBuy.delete();
		}

	}

	public void delete(String[] keys) throws Exception {
		Info_CUSBuy info_CUSBuy = new Info_CUSBuy();
		info_CUSBuy.setDs(getDataSource());
		// A null keys array throws NullPointerException at keys.length, since this overload has no
		// null guard.
		for (int i = 0; i < keys.length; i++) {
			long ID = Long.parseLong(keys[i]);
			info_CUSBuy.setID(ID);
			info_CUSBuy.delete();
		}
	}

	public Info_CUSBuy getBase(Info_CUSBuy info_CUSBuy) throws Exception {
		info_CUSBuy.setDs(getDataSource());
		// No existence check is made here; the method returns whatever object getBase() yields,
		// not necessarily the argument.
		info_CUSBuy = info_CUSBuy.getBase();
		return info_CUSBuy;
	}

	public List getAll(Info_CUSBuy info_CUSBuy) throws Exception {
		ArrayList alResult = new ArrayList();
		info_CUSBuy.setDs(getDataSource());
		alResult = info_CUSBuy.getAll(true);
		return alResult;
	}

	public List getAll(Info_CUSBuy info_CUSBuy, int pageSize, int pageStart)
			throws Exception {
		ArrayList alResult = new ArrayList();
		info_CUSBuy.setDs(getDataSource());
		alResult = info_CUSBuy.getAll(true, pageSize, pageStart);
		return alResult;
	}

	public int getAllCount(Info_CUSBuy info_CUSBuy) throws Exception {
		int result = 0;
		info_CUSBuy.setDs(getDataSource());
		result = info_CUSBuy.getAllCount(true);
		return result;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
