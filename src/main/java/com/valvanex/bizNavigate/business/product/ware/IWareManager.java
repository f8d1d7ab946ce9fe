package com.valvanex.bizNavigate.business.product.ware;

import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_Base;

import java.util.List;

/**
 * IWareManager接口函数声明
 * 
 */
public interface IWareManager {
	/**
	 * 向数据库中添加Ware基础信息
	 * 
	 * @param ware
	 *            Ware_Base
	 * @throws Exception
	 */
	void add(Ware_Base ware) throws Exception;

	/**
	 * 修改数据库中Ware基础信息
	 * 
	 * @param ware
	 *            Ware_Base
	 * @throws Exception
	 */
	void update(Ware_Base ware) throws Exception;

	/**
	 * 删除指定ID的Ware基础信息
	 * 
	 * @param ids
	 *            String[]
	 * @throws Exception
	 */
	void delete(String[] ids) throws Exception;

	/**
	 * 取得指定ID的Ware对象
	 * 
	 * @param dest
	 *            Ware_Base
	 * @return Ware_Base
	 * @throws Exception
	 */
	Ware_Base getBase(Ware_Base dest) throws Exception;

	/**
	 * 取得所有Ware对象
	 * 
	 * @param dest
	 *            Ware_Base
	 * @return List
	 * @throws Exception
	 */
	List getAll(Ware_Base dest) throws Exception;

	/**
	 * 分页取得所有Ware对象
	 * 
	 * @param dest
	 *            Ware_Base
	 * @return List
	 * @throws Exception
	 */
	List getAll(Ware_Base dest, int pagesize, int currentpage) throws Exception;

	/**
	 * 取得数量
	 * 
	 * @param dest
	 *            Ware_Base
	 * @return int
	 * @throws Exception
	 */
	int getAllCount(Ware_Base dest) throws Exception;
    /**
     * In WareManagerImpl this returns every Ware as a Struts LabelValueBean, with WARENAME as the
     * label and the ID as a string value. Unlike the other methods, it takes no query object.
     */
    List getAllWares() throws Exception;
}
