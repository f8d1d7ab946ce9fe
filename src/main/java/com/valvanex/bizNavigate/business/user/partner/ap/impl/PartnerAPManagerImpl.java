/*
 * Keeps a partner's standard-application record and the partner base record it belongs to in step,
 * through Partner_AP objects that carry both. Each method first hands the injected DataSource to
 * the DAO objects it touches, then runs existence checks that throw NavigateException with a
 * message key, and only then writes. Adding writes the base row first so its ID can become the
 * application row's PARTNERID. Deleting removes the application row before the base row with the
 * same ID. Queries use the caller's Partner_AP as the filter.
 */
package com.valvanex.bizNavigate.business.user.partner.ap.impl;

import com.valvanex.bizNavigate.business.user.partner.ap.IPartnerAPManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AP;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * <p>Description: 合作商标准应用管理接口实现类</p>
 *
 */

public class PartnerAPManagerImpl
        implements IPartnerAPManager {

    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 添加标准应用信息及其对应的合作商基本信息
     * @param ap
     * @throws NavigateException
     */
    public void add(Partner_AP ap) throws Exception {
        ap.setDs(dataSource);
        ap.getPartnerBase().setDs(dataSource);
        // The add stops before anything is written if the partner base already exists or the
        // application's logic key is already taken, and each case has its own message key.
        boolean result = ap.getPartnerBase().isExisted();
        if (result) {
            throw new NavigateException("error.Partner.LogicKeyIsExisted");
        }
        result = ap.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerAP.LogicKeyIsExisted");
        }
        // The base ID is taken from getIDSEQ and stored before the base add, then copied into
        // PARTNERID, so the application row refers to the base row just written.
        ap.getPartnerBase().setID(ap.getPartnerBase().getIDSEQ());
        ap.getPartnerBase().add();
        ap.setPARTNERID(ap.getPartnerBase().getID());
        ap.add();
    }

    /**
     *  更新标准应用信息及其对应的合作商基本信息
     * @param ap
     * @throws NavigateException
     */
    public void update(Partner_AP ap) throws Exception {
        ap.setDs(dataSource);
        ap.getPartnerBase().setDs(dataSource);
        // Both rows must already exist and the application's logic key must not be found before
        // anything is updated; the base row is then written before the application row.
        boolean result = ap.getPartnerBase().isExisted();
        if (!result) {
            throw new NavigateException("error.Partner.KeyNotExisted");
        }
        result = ap.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerAP.KeyNotExisted");
        }
        result = ap.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerAP.LogicKeyIsExisted");
        }
        ap.getPartnerBase().update();
        ap.update();
    }

    /**
     * 删除标准应用信息及其对应的合作商基本信息
     * @param ids 标识，在Partner_AP表中，是外键，在Partner_Base表中，是主键
     * @throws NavigateException
     */
    public void delete(String[] ids) throws Exception {
        // A null array does nothing. Two reused DAO objects are re-keyed for each ID. For
        // {"12","7"}, the application row with PARTNERID 12 goes first, then base 12, then the
        // same for 7. A non-numeric entry makes Long.parseLong throw, and IDs earlier in the array
        // stay deleted.
        if (ids != null) {
            Partner_AP ap = new Partner_AP();
            ap.setDs(dataSource);
            Partner_Base base = new Partner_Base();
            base.setDs(dataSource);
            ap.setPartnerBase(base);
            for (int i = 0; i < ids.length; i++) {
                long id = Long.parseLong(ids[i]);
                ap.setPARTNERID(id);
                ap.delete();
                base.setID(id);
                base.delete();
            }
        }
    }

    /**
     * 获取关键字为Partner_AP对象相应的标准应用信息
     * @param ap
     * @return
     * @throws NavigateException
     */
    public Partner_AP getBase(Partner_AP ap) throws Exception {
        ap.setDs(dataSource);
        boolean result = ap.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerAP.KeyNotExisted");
        }
        return ap.getBase();
    }

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息
     * @param ap
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_AP ap) throws Exception {
        ap.setDs(dataSource);
        return ap.getAll(true);
    }

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息，为分页查询提供支持
     * @param ap
     * @param pageSize
     * @param pageStart
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_AP ap, int pageSize, int pageStart) throws
            Exception {
        ap.setDs(dataSource);
        return ap.getAll(true, pageSize, pageStart);
    }

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息个数
     * @param ap
     * @return
     * @throws NavigateException
     */
    public int getAllCount(Partner_AP ap) throws Exception {
        ap.setDs(dataSource);
        return ap.getAllCount(true);
    }

}
