/*
 * Declares the service contract for creating, changing, removing, reading, listing and counting
 * Prod_OperInfo records; ProdOperInfoManagerImpl fulfils it by binding its data source to the
 * passed record.
 */
package com.valvanex.bizNavigate.business.product.pdt;

import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_OperInfo;

import java.util.List;

public interface IProdOperInfoManager {
    //添加操作函数
    public void add(Prod_OperInfo base) throws Exception;
    //修改操作
    public void update(Prod_OperInfo base) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public Prod_OperInfo getBase(Prod_OperInfo base) throws Exception;

    public List getAll(Prod_OperInfo base) throws Exception;

    /**
     * The implementation passes pageSize and StartPage unchanged to the record's paged query.
     */
    public List getAll(Prod_OperInfo base,int pageSize,int StartPage) throws Exception;

	public int getAllCount(Prod_OperInfo base) throws Exception;

}
