/*
 * Runs business checks on Prod_OperInfo records and hands the storage work to the record itself.
 * Each method first gives the record the injected DataSource through setDs, so setDataSource must
 * be called before any operation. Add and update reject a record whose logic key already exists,
 * while update and getBase reject one whose key is missing. Failures surface as NavigateException
 * carrying an error key.
 */
package com.valvanex.bizNavigate.business.product.pdt.impl;

import com.valvanex.bizNavigate.business.product.pdt.IProdOperInfoManager;
import com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_OperInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

public class ProdOperInfoManagerImpl implements IProdOperInfoManager {
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    public void add(Prod_OperInfo base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result)
        	throw new NavigateException("error.ProdOperInfo.LogicKeyIsExisted");
        // The ID is taken from getIDSEQ only after the duplicate check passes, so getIDSEQ is
        // never called for a rejected record.
        base.setID(base.getIDSEQ());
        base.add();
    }

    public void update(Prod_OperInfo base) throws Exception {
    	boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        // The key must exist before the logic key is checked, so a missing record is reported as
        // KeyNotExisted even when its logic key also clashes.
        if (!result){
    		throw new NavigateException("error.ProdOperInfo.KeyNotExisted");
    	}
    	//判断逻辑主键是否存在
        result=base.isExistedLogic();
        if (result){
    		throw new NavigateException("error.ProdOperInfo.LogicKeyIsExisted");
    	}
        base.update();
    }

    public void delete(String[] key) throws Exception {
        if (key==null)
            return;

        // A single record object is reused for every key, and only its ID changes between deletes;
        // an empty array deletes nothing.
        Prod_OperInfo base=new Prod_OperInfo();
        base.setDs(dataSource);
        long longKey;
        for (int i=0;i<key.length;i++){
            // A non-numeric key such as "12a" makes Long.parseLong throw NumberFormatException,
            // which ends the loop after earlier keys have already been deleted.
            longKey=Long.parseLong(key[i]);
            base.setID(longKey);
            base.delete();
        }
    }

    public Prod_OperInfo getBase(Prod_OperInfo base) throws Exception {
        boolean result;
        base.setDs(dataSource);
        //判断关键字段是否存在
        result=base.isExisted();
        if (!result){
    		throw new NavigateException("error.ProdOperInfo.KeyNotExisted");
    	}
        Prod_OperInfo Base = base.getBase();
        return Base;
    }

    public List getAll(Prod_OperInfo base) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true);
        return baseList;
    }

	public List getAll(Prod_OperInfo base, int pageSize, int StartPage) throws Exception {
        base.setDs(dataSource);
        List baseList = base.getAll(true,pageSize,StartPage);
        return baseList;

	}

	public int getAllCount(Prod_OperInfo base) throws Exception {
        base.setDs(dataSource);
        int baseListCount = base.getAllCount(true);
        return baseListCount;

	}
}
