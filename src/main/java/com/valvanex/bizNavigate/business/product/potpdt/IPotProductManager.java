package com.valvanex.bizNavigate.business.product.potpdt;

import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_Product;

import java.util.List;

/**
 * Declares the service contract for PotProd_Product records: adding, updating, deleting by string
 * keys, reading one record, listing all or one page, and counting. It also declares
 * getProductsByType, which takes no arguments and returns a product list. Apart from delete and
 * getProductsByType, each method receives a PotProd_Product that carries the data it works on.
 */
public interface IPotProductManager {

    //添加操作函数
    public void add(PotProd_Product pdt) throws Exception;
    //修改操作
    public void update(PotProd_Product pdt) throws Exception;
    //删除操作
    public void delete(String[] key) throws Exception;
    //读取操作
    public PotProd_Product getBase(PotProd_Product pdt) throws Exception;

    public List getAll(PotProd_Product pdt) throws Exception;

    public List getAll(PotProd_Product pdt,int pageSize,int StartPage) throws Exception;

	public int getAllCount(PotProd_Product pdt) throws Exception;

    /**
     * 获取产品列表
     * @return 产品列表
     */
    public List getProductsByType() throws Exception;

}
