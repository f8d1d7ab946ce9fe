/*
 * Declares the service contract for creating, changing, removing, reading, listing and counting
 * Prod_Ext records; ProductExtManagerImpl fulfils it by delegating to the record's own data-access
 * methods.
 */
package com.valvanex.bizNavigate.business.product.pdt;

import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Ext;

import java.util.List;

public interface IProductExtManager {
    //添加操作函数
    public void add(Prod_Ext pdt) throws Exception;
    //修改操作
    public void update(Prod_Ext pdt) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public Prod_Ext getBase(Prod_Ext pdt) throws Exception;

    public List getAll(Prod_Ext pdt) throws Exception;
    
    public List getAll(Prod_Ext pdt,int pageSize,int StartPage) throws Exception;
    
	public int getAllCount(Prod_Ext pdt) throws Exception;

}
