/*
 * Creates, updates, deletes and looks up partner market records, each paired with a Partner_Base
 * record that shares its ID. Every method first hands the injected DataSource to the entity
 * objects it touches, because those entities run their own database calls. add and update run
 * existence checks before any write and throw NavigateException with a message key on the first
 * check that fails. They then write the base record before the market record. Lookups and counts
 * delegate straight to the Partner_Market entity.
 */
package com.valvanex.bizNavigate.business.user.partner.market.impl;

import com.valvanex.bizNavigate.business.user.partner.market.IPartnerMarketManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Market;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * 合作伙伴信息管理
 */
public class PartnerMarketManagerImpl implements IPartnerMarketManager {

    /**
     * Set through setDataSource; it must be set before any other method is called, since every
     * operation passes it on to the entities.
     */
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 添加
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @throws Exception 异常日志
     */
    public void add(Partner_Market partnerMarket) throws Exception {
        // The caller's entity must already carry a non-null Partner_Base, because both objects
        // receive the DataSource here and are used below.
        partnerMarket.setDs(dataSource);
        partnerMarket.getPartnerBase().setDs(dataSource);

        // The base record is checked before the market's logical key, so a duplicate partner
        // reports the Partner error key even when the market key also clashes.
        boolean result = partnerMarket.getPartnerBase().isExisted();
        if (result) {
            throw new NavigateException("error.Partner.LogicKeyIsExisted");
        }

        result = partnerMarket.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerMarket.LogicKeyIsExisted");
        }

        // The base row is inserted first with the ID taken from getIDSEQ, so that this ID can be
        // copied into PARTNERID before the market row is inserted.
        partnerMarket.getPartnerBase().setID(partnerMarket.getPartnerBase().getIDSEQ());
        partnerMarket.getPartnerBase().add();
        partnerMarket.setPARTNERID(partnerMarket.getPartnerBase().getID());
        partnerMarket.add();
    }

    /**
     * 更新
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @throws Exception 异常日志
     */
    public void update(Partner_Market partnerMarket) throws Exception {
        partnerMarket.setDs(dataSource);
        partnerMarket.getPartnerBase().setDs(dataSource);

        // Update needs both the base and the market record to exist, and the market's logical key
        // must not be found by isExistedLogic; the first failing check throws and nothing is
        // written.
        boolean result = partnerMarket.getPartnerBase().isExisted();
        if (!result) {
            throw new NavigateException("error.Partner.KeyNotExisted");
        }

        result = partnerMarket.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerMarket.KeyNotExisted");
        }

        result = partnerMarket.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerMarket.LogicKeyIsExisted");
        }

        partnerMarket.getPartnerBase().update();
        partnerMarket.update();
    }

    /**
     * 删除
     *
     * @param aIDs 合作伙伴ID字符数组
     * @throws Exception 异常日志
     */
    public void delete(String[] aIDs) throws Exception {
        // A null array is ignored and an empty one does nothing. One entity pair is reused for all
        // IDs, with only its key reset on each pass.
        if (aIDs != null) {
            Partner_Market partnerMarket = new Partner_Market();
            partnerMarket.setDs(dataSource);

            Partner_Base base = new Partner_Base();
            base.setDs(dataSource);
            partnerMarket.setPartnerBase(base);
            for (int i = 0; i < aIDs.length; i++) {
                // A non-numeric entry makes Long.parseLong throw after the IDs before it have
                // already been deleted. For each ID, the market row keyed by PARTNERID is removed
                // before the base row with the same ID.
                long id = Long.parseLong(aIDs[i]);
                partnerMarket.setPARTNERID(id);
                partnerMarket.delete();

                base.setID(id);
                base.delete();
            }
        }
    }

    /**
     * 获得单一信息
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @return 合作伙伴市场信息实体类
     * @throws Exception 异常日志
     */
    public Partner_Market getBase(Partner_Market partnerMarket) throws Exception {
        partnerMarket.setDs(dataSource);

        // Only the market record is checked here, not its base record.
        boolean result = partnerMarket.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerMarket.KeyNotExisted");
        }

        return partnerMarket.getBase();
    }

    /**
     * 获得信息列表
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_Market partnerMarket) throws Exception {
        partnerMarket.setDs(dataSource);
        return partnerMarket.getAll(true);
    }

    /**
     * 分页返回信息列表
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @param aPageSize     页面尺寸
     * @param aPageStart    起始页面
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_Market partnerMarket, int aPageSize, int aPageStart) throws Exception {
        partnerMarket.setDs(dataSource);
        return partnerMarket.getAll(true, aPageSize, aPageStart);
    }

    /**
     * 获取符合条件的记录总数
     *
     * @param partnerMarket 合作伙伴市场信息实体类
     * @return 合作伙伴市场信息总数
     * @throws Exception 异常日志
     */
    public int getAllCount(Partner_Market partnerMarket) throws Exception {
        partnerMarket.setDs(dataSource);
        return partnerMarket.getAllCount(true);
    }
}
