package com.valvanex.bizNavigate.business.product.ware;

import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_ExtInfo;

import java.util.List;

/**
 * IWareExtManager接口函数声明
 * 
 */
public interface IWareExtManager {
	/**
	 * 向数据库中添加WareExt信息
	 * 
	 * @param pdi
	 *            WareExt
	 * @throws Exception
	 */
	void add(Ware_ExtInfo pdi) throws Exception;

	/**
	 * 修改数据库中WareExt信息
	 * 
	 * @param pdi
	 *            WareExt
	 * @throws Exception
	 */
	void update(Ware_ExtInfo pdi) throws Exception;

	/**
	 * 删除指定ID的WareExt信息
	 * 
	 * @param ids
	 *            String[]
	 * @throws Exception
	 */
	void delete(String[] ids) throws Exception;

	/**
	 * 取得指定ID的WareExt对象
	 * 
	 * @param dest
	 *            WareExt
	 * @return WareExt
	 * @throws Exception
	 */
	Ware_ExtInfo getBase(Ware_ExtInfo dest) throws Exception;

	/**
	 * 取得所有WareExt对象
	 * 
	 * @param dest
	 *            WareExt
	 * @return List
	 * @throws Exception
	 */
	List getAll(Ware_ExtInfo dest) throws Exception;

	/**
	 * 分页取得所有WareExt对象
	 * 
	 * @param dest
	 *            WareExt
	 * @return List
	 * @throws Exception
	 */
	List getAll(Ware_ExtInfo dest, int pagesize, int currentpage)
			throws Exception;

	/**
	 * 取得数量
	 * 
	 * @param dest
	 *            WareExt
	 * @return int
	 * @throws Exception
	 */
	int getAllCount(Ware_ExtInfo dest) throws Exception;
}
