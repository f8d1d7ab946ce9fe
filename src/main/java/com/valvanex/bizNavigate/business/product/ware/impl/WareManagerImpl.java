/*
 * Runs business operations for Ware_Base records by attaching the shared dataSource to the DAO
 * object passed in and delegating to it. add refuses a clashing logical key before assigning an ID
 * from getIDSEQ, update requires the key to exist and then refuses a clashing logical key, and
 * getBase requires the key to exist. Each refusal is a NavigateException with an error.ProdWare
 * message key. getAllWares reuses the unpaged listing to build Struts label/value pairs of ware
 * name and ID.
 */
package com.valvanex.bizNavigate.business.product.ware.impl;

import com.valvanex.bizNavigate.business.product.ware.IWareManager;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_Base;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.struts.util.LabelValueBean;

/**
 * Ware动作管理实现类
 * 
 */

public class WareManagerImpl implements IWareManager {
    /**
     * Shared state for all methods: it is null until setDataSource runs and is handed to every DAO
     * object through setDs before any other DAO call.
     */
    private DataSource dataSource = null;

    /**
     * 取得数据源
     * 
     * @return DataSource
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * 设置数据源
     * 
     * @param dataSource
     *            DataSource
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 向数据库中添加Ware信息
     * 
     * @param spi
     *            Ware
     * @throws Exception
     */
    public void add(Ware_Base spi) throws Exception {
        spi.setDs(this.dataSource);
        boolean result = spi.isExistedLogic();
        if (result) {
            throw new NavigateException("error.ProdWare.LogicKeyIsExisted");
        }

        // The ID comes from getIDSEQ only after the logical-key check passes; a rejected add
        // leaves the object's ID untouched.
        spi.setID(spi.getIDSEQ());
        spi.add();
    }

    /**
     * 修改数据库中Ware信息
     * 
     * @param spi
     *            Ware
     * @throws Exception
     */
    public void update(Ware_Base spi) throws Exception {
        spi.setDs(this.dataSource);
        // Checking existence first means a missing record always fails with KeyNotExisted, even if
        // its logical key would also clash.
        boolean result = spi.isExisted();
        if (!result) {
            throw new NavigateException("error.ProdWare.KeyNotExisted");
        }

        result = spi.isExistedLogic();
        if (result) {
            throw new NavigateException("error.ProdWare.LogicKeyIsExisted");
        }

        spi.update();
    }

    /**
     * 删除指定ID的Ware信息
     * 
     * @param ids
     *            String[]
     * @throws Exception
     */
    public void delete(String[] ids) throws Exception {
        if (ids != null) {
            // One Ware_Base is reused for all entries, its ID replaced each pass; null or empty
            // input deletes nothing. Long.parseLong throws NumberFormatException on a non-numeric
            // entry, after the earlier IDs have already been passed to delete.
            Ware_Base pdi = new Ware_Base();
            pdi.setDs(this.dataSource);
            for (int i = 0; i < ids.length; i++) {
                long id = Long.parseLong(ids[i]);
                pdi.setID(id);
                pdi.delete();
            }
        }
    }

    /**
     * 取得指定ID的Ware对象
     * 
     * @param dest
     *            Ware
     * @return Ware
     * @throws Exception
     */
    public Ware_Base getBase(Ware_Base dest) throws Exception {
        dest.setDs(this.dataSource);
        boolean result = dest.isExisted();
        if (!result) {
            throw new NavigateException("error.ProdWare.KeyNotExisted");
        }

        // The existence check runs first, so getBase on the DAO is reached only for a key that
        // isExisted reports as present.
        return dest.getBase();
    }

    /**
     * 取得所有Ware对象
     * 
     * @param dest
     *            Ware
     * @return List
     * @throws Exception
     */
    public List getAll(Ware_Base dest) throws Exception {
        dest.setDs(this.dataSource);
        return dest.getAll(true);
    }

    /**
     * 取得所有Ware对象
     * 
     * @param dest
     *            Ware
     * @param pagesize
     * @param currentpage
     * @return List
     * @throws Exception
     */
    public List getAll(Ware_Base dest, int pagesize, int currentpage)
            throws Exception {
        dest.setDs(this.dataSource);
        // pagesize and currentpage go to the DAO unchecked, so zero or negative values give
        // whatever the DAO makes of them.
        return dest.getAll(true, pagesize, currentpage);
    }

    /**
     * 取得Ware对象数量
     * 
     * @param dest
     *            Ware
     * @return int
     * @throws Exception
     */
    public int getAllCount(Ware_Base dest) throws Exception {
        dest.setDs(this.dataSource);
        return dest.getAllCount(true);
    }

    /**
     * 取得所有Ware的名称/ID列表（LabelValueBean）
     */
    public List getAllWares() throws Exception {
        // The query object is newly constructed with no fields set here, so only its constructor
        // defaults shape the listing.
        Ware_Base base = new Ware_Base();
        base.setDs(this.dataSource);
        List retList = new ArrayList();
        Iterator iter = base.getAll(true).iterator();
        while(iter.hasNext()){
            // Each element is cast to Ware_Base; its WARENAME becomes the label and its ID the
            // value as a string, so ID 7 gives the value "7".
            Ware_Base dest = (Ware_Base) iter.next();
            retList.add(new LabelValueBean(dest.getWARENAME(),
                    String.valueOf(dest.getID())));
        }
        return retList;
    }
}
