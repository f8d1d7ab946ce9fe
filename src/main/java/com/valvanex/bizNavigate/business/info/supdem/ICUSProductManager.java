package com.valvanex.bizNavigate.business.info.supdem;

import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;

import java.util.List;

/**
 * 客户产品信息Manager接口
 * @ClassName ICUSProductManager
 */
public interface ICUSProductManager {
	/**
	 * 添加方法
	 * @throws Exception
	 */
	public void add(Info_CUSProduct info_pdt) throws Exception;
	/**
	 * 修改方法
	 * @throws Exception
	 */
	public void update(Info_CUSProduct info_pdt) throws Exception;
	/**
	 * 删除方法
	 * @param key
	 * @throws Exception
	 */
	public void delete(String[] key) throws Exception;
	/**
	 * 获取一个产品的基础信息
	 * @param info_pdt
	 * @return
	 * @throws Exception
	 */
	public Info_CUSProduct getBase(Info_CUSProduct info_pdt) throws Exception;
	/**
	 * 获取所有产品信息
	 * @param info_pdt
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSProduct info_pdt) throws Exception;
	/**
	 * 获取一页的产品信息
	 * @param info_pdt
	 * @param pageSize
	 * @param pageStart
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSProduct info_pdt,int pageSize,int pageStart) throws Exception;
	/**
	 * 获取总个数
	 * @param info_pdt
	 * @return
	 * @throws Exception
	 */
	public int getAllCount(Info_CUSProduct info_pdt) throws Exception;
}
