package com.valvanex.bizNavigate.business.info.supdem;

import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSPDTFile;

import java.util.List;

/**
 * 客户产品附件信息Manager接口
 * @ClassName ICUSPdtFileManager
 */
public interface ICUSPdtFileManager {
	/**
	 * 添加方法
	 * @throws Exception
	 */
	public void add(Info_CUSPDTFile info_pdtfile) throws Exception;
	/**
	 * 修改方法
	 * @throws Exception
	 */
	public void update(Info_CUSPDTFile info_pdtfile) throws Exception;
	/**
	 * 删除方法
	 * @param key
	 * @throws Exception
	 */
	public void delete(String[] key) throws Exception;
	/**
	 * 获取一条产品附件的基础信息
	 * @param info_pdtfile
	 * @return
	 * @throws Exception
	 */
	public Info_CUSPDTFile getBase(Info_CUSPDTFile info_pdtfile) throws Exception;
	/**
	 * 获取所有产品附件信息
	 * @param info_pdtfile
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSPDTFile info_pdtfile) throws Exception;
	/**
	 * 获取一页的产品附件信息
	 * @param info_pdtfile
	 * @param pageSize
	 * @param pageStart
	 * @return
	 * @throws Exception
	 */
	public List getAll(Info_CUSPDTFile info_pdtfile,int pageSize,int pageStart) throws Exception;
	/**
	 * 获取总个数
	 * @param info_pdtfile
	 * @return
	 * @throws Exception
	 */
	public int getAllCount(Info_CUSPDTFile info_pdtfile) throws Exception;

}
