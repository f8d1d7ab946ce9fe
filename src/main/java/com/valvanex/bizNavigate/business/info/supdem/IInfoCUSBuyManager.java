package com.valvanex.bizNavigate.business.info.supdem;

import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSBuy;

import java.util.List;

/**
 * 客户求购信息
 */

public interface IInfoCUSBuyManager {
	/**
	 * 添加
	 * @param info_CUSBuy
	 * @throws Exception
	 */
	public void add(Info_CUSBuy info_CUSBuy) throws Exception;
	
	/**
	 * 更新
	 * @param info_CUSBuy
	 * @throws Exception
	 */
	public void update(Info_CUSBuy info_CUSBuy) throws Exception;
	
	/**
	 * 删除
	 * @param keys
	 * @throws Exception
	 */
	public void delete(String[] keys) throws Exception;
	/**
	 * 提取基础
	 * @param info_CUSBuy
	 * @return
	 * @throws Exception
	 */
	public Info_CUSBuy getBase(Info_CUSBuy info_CUSBuy) throws Exception;
	/**
	 * 获取全部
	 * @param info_CUSBuy
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSBuy info_CUSBuy) throws Exception;
	/**
	 * 获取一页
	 * @param info_CUSBuy
	 * @param pageSize
	 * @param pageStart
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSBuy info_CUSBuy,int pageSize,int pageStart) throws Exception;
	/**
	 * 得到全部个数
	 * @param info_CUSBuy
	 * @return
	 * @throws Exception
	 */
	public int getAllCount(Info_CUSBuy info_CUSBuy) throws Exception;
}
