/*
 * Runs business operations for Ware_ExtInfo records by attaching the shared dataSource to the DAO
 * object passed in and delegating to it. add refuses a clashing logical key before assigning an ID
 * from getIDSEQ, update requires the key to exist and then refuses a clashing logical key, and
 * getBase requires the key to exist. Each refusal is a NavigateException carrying an
 * error.ProdWareExt message key. Listing, paging and counting delegate with true as the first
 * argument.
 */
package com.valvanex.bizNavigate.business.product.ware.impl;

import com.valvanex.bizNavigate.business.product.ware.IWareExtManager;
import com.valvanex.bizNavigate.dao.simple.product.ware.Ware_ExtInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * WareExt动作管理实现类
 * 
 */

public class WareExtManagerImpl implements IWareExtManager {
    /**
     * Null until setDataSource is called; each method passes it to the DAO through setDs before
     * calling anything else on that DAO.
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
     * 向数据库中添加WareExt信息
     * 
     * @param spi
     *            WareExt
     * @throws Exception
     */
    public void add(Ware_ExtInfo spi) throws Exception {
        spi.setDs(this.dataSource);
        boolean result = spi.isExistedLogic();
        if (result) {
            throw new NavigateException("error.ProdWareExt.LogicKeyIsExisted");
        }

        // getIDSEQ is reached only when no logical-key clash was found, so a rejected add assigns
        // no ID.
        spi.setID(spi.getIDSEQ());
        spi.add();
    }

    /**
     * 修改数据库中WareExt信息
     * 
     * @param spi
     *            WareExt
     * @throws Exception
     */
    public void update(Ware_ExtInfo spi) throws Exception {
        spi.setDs(this.dataSource);
        // The key must exist before the logical key is tested, so a missing record reports
        // KeyNotExisted rather than LogicKeyIsExisted.
        boolean result = spi.isExisted();
        if (!result) {
            throw new NavigateException("error.ProdWareExt.KeyNotExisted");
        }

        result = spi.isExistedLogic();
        if (result) {
            throw new NavigateException("error.ProdWareExt.LogicKeyIsExisted");
        }

        spi.update();
    }

    /**
     * 删除指定ID的WareExt信息
     * 
     * @param ids
     *            String[]
     * @throws Exception
     */
    public void delete(String[] ids) throws Exception {
        if (ids != null) {
            // A single Ware_ExtInfo is reused with its ID overwritten per entry; a null array is
            // skipped. A non-numeric entry throws NumberFormatException from Long.parseLong after
            // the earlier IDs have already been passed to delete.
            Ware_ExtInfo pdi = new Ware_ExtInfo();
            pdi.setDs(this.dataSource);
            for (int i = 0; i < ids.length; i++) {
                long id = Long.parseLong(ids[i]);
                pdi.setID(id);
                pdi.delete();
            }
        }
    }

    /**
     * 取得指定ID的WareExt对象
     * 
     * @param dest
     *            WareExt
     * @return WareExt
     * @throws Exception
     */
    public Ware_ExtInfo getBase(Ware_ExtInfo dest) throws Exception {
        dest.setDs(this.dataSource);
        boolean result = dest.isExisted();
        if (!result) {
            throw new NavigateException("error.ProdWareExt.KeyNotExisted");
        }

        return dest.getBase();
    }

    /**
     * 取得所有WareExt对象
     * 
     * @param dest
     *            WareExt
     * @return List
     * @throws Exception
     */
    public List getAll(Ware_ExtInfo dest) throws Exception {
        dest.setDs(this.dataSource);
        return dest.getAll(true);
    }

    /**
     * 取得所有WareExt对象
     * 
     * @param dest
     *            WareExt
     * @param pagesize
     * @param currentpage
     * @return List
     * @throws Exception
     */
    public List getAll(Ware_ExtInfo dest, int pagesize, int currentpage)
            throws Exception {
        dest.setDs(this.dataSource);
        // pagesize and currentpage reach the DAO unchecked, so zero or negative values give
        // whatever the DAO makes of them.
        return dest.getAll(true, pagesize, currentpage);
    }

    /**
     * 取得WareExt对象数量
     * 
     * @param dest
     *            WareExt
     * @return int
     * @throws Exception
     */
    public int getAllCount(Ware_ExtInfo dest) throws Exception {
        dest.setDs(this.dataSource);
        return dest.getAllCount(true);
    }

}
