/*
 * Declares the service contract for Prod_Product records: create, change, remove, read, list and
 * count operations, plus getProductsByType. ProductManagerImpl answers getProductsByType with
 * LabelValueBean pairs holding each product's name and ID.
 */
package com.valvanex.bizNavigate.business.product.pdt;

import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;

import java.util.List;

public interface IProductManager {

    //添加操作函数
    public void add(Prod_Product pdt) throws Exception;
    //修改操作
    public void update(Prod_Product pdt) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public Prod_Product getBase(Prod_Product pdt) throws Exception;

    public List getAll(Prod_Product pdt) throws Exception;
    
    public List getAll(Prod_Product pdt,int pageSize,int StartPage) throws Exception;
    
	public int getAllCount(Prod_Product pdt) throws Exception;

    /**
     * 获取所有产品（标签为产品名称，值为产品ID）
     * @return 产品列表
     */
    public List getProductsByType() throws Exception;
}
