/*
 * Guards Prod_Ext record changes with existence checks and then lets the record perform its own
 * add, update, delete and queries. The shared dataSource field is bound to the record at the start
 * of every method, so it must be injected before use. Duplicate logic keys block add and update,
 * and a missing key blocks update and getBase. Both cases raise NavigateException with a
 * ProdProductExt error key.
 */
package com.valvanex.bizNavigate.business.product.pdt.impl;

import com.valvanex.bizNavigate.business.product.pdt.IProductExtManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Ext;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

public class ProductExtManagerImpl implements IProductExtManager {
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    public void add(Prod_Ext base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result)
        	throw new NavigateException("error.ProdProductExt.LogicKeyIsExisted");
        // The new ID comes from getIDSEQ and is assigned after the logic-key check, so a duplicate
        // never reaches getIDSEQ.
        base.setID(base.getIDSEQ());
        base.add();
    }

    public void update(Prod_Ext base) throws Exception {
    	boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        // This check runs before the logic-key test, so an update of a nonexistent record fails as
        // KeyNotExisted first.
        if (!result){
    		throw new NavigateException("error.ProdProductExt.KeyNotExisted");
    	}
    	//判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result){
    		throw new NavigateException("error.ProdProductExt.LogicKeyIsExisted");
    	}
        base.update();
    }

    public void delete(String[] key) throws Exception {
        if (key==null)
            return;

        // The same Prod_Ext instance is reused, with its ID reset for each key in array order.
        Prod_Ext base=new Prod_Ext();
        base.setDs(dataSource);
        long longKey;
        for (int i=0;i<key.length;i++){
            // A key that is not a valid long makes parseLong throw, which stops the loop; deletes
            // already issued for earlier keys are not undone here.
            longKey=Long.parseLong(key[i]);
            base.setID(longKey);
            base.delete();
        }
    }

    public Prod_Ext getBase(Prod_Ext base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        if (!result){
    		throw new NavigateException("error.ProdProductExt.KeyNotExisted");
    	}
        // The lookup runs only after isExisted confirms the key, so a missing key yields an
        // exception rather than a lookup.
        Prod_Ext Base = base.getBase();
        return Base;
    }

    public List getAll(Prod_Ext base) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true);
        return baseList;
    }

	public List getAll(Prod_Ext base, int pageSize, int StartPage) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true,pageSize,StartPage);
        return baseList;
	}

	public int getAllCount(Prod_Ext base) throws Exception {
        base.setDs(dataSource);
        int baseListCount = base.getAllCount(true);
        return baseListCount;
	}

}
