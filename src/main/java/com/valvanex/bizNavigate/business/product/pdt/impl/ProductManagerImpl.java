/*
 * Validates Prod_Product records and delegates persistence to the record, whose data methods run
 * against the DataSource injected through setDataSource and bound by setDs at the start of each
 * call. Add and update refuse a duplicate logic key, while update and getBase refuse a missing
 * key, signalling with NavigateException. getProductsByType reuses the full list query to build
 * LabelValueBean pairs of product name and ID.
 */
package com.valvanex.bizNavigate.business.product.pdt.impl;

import com.valvanex.bizNavigate.business.product.pdt.IProductManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.struts.util.LabelValueBean;

public class ProductManagerImpl implements IProductManager {
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void add(Prod_Product base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result)
        	throw new NavigateException("error.ProdProduct.LogicKeyIsExisted");
        // The ID is assigned from getIDSEQ only once the logic key is known to be free, so a
        // rejected record never calls getIDSEQ.
        base.setID(base.getIDSEQ());
        base.add();
    }

    public void update(Prod_Product base) throws Exception {
    	boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        // Checking existence before the logic key means a missing record is reported as
        // KeyNotExisted, even when its logic key would also clash.
        if (!result){
    		throw new NavigateException("error.ProdProduct.KeyNotExisted");
    	}
    	//判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result){
    		throw new NavigateException("error.ProdProduct.LogicKeyIsExisted");
    	}
        base.update();
    }

    public void delete(String[] key) throws Exception {
        if (key==null)
            return;

        // One Prod_Product instance serves every key, with only its ID reset; an empty array
        // performs no deletes.
        Prod_Product base=new Prod_Product();
        base.setDs(dataSource);
        long longKey;
        for (int i=0;i<key.length;i++){
            // A key that fails Long.parseLong throws NumberFormatException and ends the loop,
            // leaving the deletes for earlier keys done.
            longKey=Long.parseLong(key[i]);
            base.setID(longKey);
            base.delete();
        }
    }

    public Prod_Product getBase(Prod_Product base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        if (!result){
    		throw new NavigateException("error.ProdProduct.KeyNotExisted");
    	}
        Prod_Product Base = base.getBase();
        return Base;
    }

    public List getAll(Prod_Product base) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true);
        return baseList;
    }

	public List getAll(Prod_Product base, int pageSize, int StartPage) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true,pageSize,StartPage);
        return baseList;
	}

	public int getAllCount(Prod_Product base) throws Exception {
        base.setDs(dataSource);
        int baseListCount = base.getAllCount(true);
        return baseListCount;

	}

    /**
     * Takes no type argument and queries a fresh, unfilled Prod_Product, so the result depends
     * only on the record's getAll(true).
     */
    public List getProductsByType() throws Exception {
        Prod_Product base = new Prod_Product();
        base.setDs(dataSource);
        List data = new ArrayList();
        Iterator iter = base.getAll(true).iterator();
        while(iter.hasNext()){
            Prod_Product dest = (Prod_Product)iter.next();
            // The label is the product name and the value is the ID as text; for example, ID 42
            // becomes the value "42". An empty query result gives an empty list.
            data.add(new LabelValueBean(dest.getPRODNAME(),String.valueOf(dest.getID())));
        }
        return data;
    }
}
