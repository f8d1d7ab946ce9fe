/*
 * Declares the service contract for PotProd_OperInfo records: creating, changing, removing by
 * string keys, reading one record, listing all or one page, and counting. Apart from delete, each
 * method receives a PotProd_OperInfo that carries the data it works on.
 */
package com.valvanex.bizNavigate.business.product.potpdt;

import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_OperInfo;

import java.util.List;

public interface IPotProdOperInfoManager {
    //添加操作函数
    public void add(PotProd_OperInfo base) throws Exception;
    //修改操作
    public void update(PotProd_OperInfo base) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public PotProd_OperInfo getBase(PotProd_OperInfo base) throws Exception;

    public List getAll(PotProd_OperInfo base) throws Exception;

    public List getAll(PotProd_OperInfo base,int pageSize,int StartPage) throws Exception;

	public int getAllCount(PotProd_OperInfo base) throws Exception;


}
