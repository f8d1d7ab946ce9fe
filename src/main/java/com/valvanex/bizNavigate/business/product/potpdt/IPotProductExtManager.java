package com.valvanex.bizNavigate.business.product.potpdt;

import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Ext;

import java.util.List;

/**
 * Declares the service contract for PotProd_Ext records: adding, updating, deleting by string
 * keys, reading a single record, listing them whole or by page, and counting them. Apart from
 * delete, each call receives a PotProd_Ext that carries the data it works on.
 */
public interface IPotProductExtManager {
    //添加操作函数
    public void add(PotProd_Ext pdt) throws Exception;
    //修改操作
    public void update(PotProd_Ext pdt) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public PotProd_Ext getBase(PotProd_Ext pdt) throws Exception;

    public List getAll(PotProd_Ext pdt) throws Exception;

    public List getAll(PotProd_Ext pdt,int pageSize,int StartPage) throws Exception;

    public int getAllCount(PotProd_Ext pdt) throws Exception;

}
