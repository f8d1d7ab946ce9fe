/*
 * Handles create, update, delete, lookup and drop-down listing of partner SP records, each paired
 * with a Partner_Base record that shares its ID. Every method hands the injected DataSource to the
 * entities it uses before calling them, since the entities do their own database work. add and
 * update run existence checks that throw NavigateException with a message key, then write the base
 * record before the SP record. getDD reuses getAll and turns its rows into label/value pairs for a
 * selection list.
 */
package com.valvanex.bizNavigate.business.user.partner.sp.impl;

import com.valvanex.bizNavigate.business.user.partner.sp.IPartnerSPManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_SP;
import com.valvanex.bizNavigate.exception.NavigateException;
import org.apache.struts.util.LabelValueBean;

import java.util.List;

import javax.sql.DataSource;

/**
 * 合作伙伴SP信息管理
 */
public class PartnerSPManagerImpl implements IPartnerSPManager {
    /**
     * Must be set through setDataSource before any operation, because each method passes it to the
     * entities it calls.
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
     * @param partnerSP 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public void add(Partner_SP partnerSP) throws Exception {
        partnerSP.setDs(dataSource);
        partnerSP.getPartnerBase().setDs(dataSource);

        // On add, the base must not exist yet and the SP's logical key must be free; a clash
        // throws before anything is written.
        boolean result = partnerSP.getPartnerBase().isExisted();
        if (result) {
            throw new NavigateException("error.Partner.LogicKeyIsExisted");
        }

        result = partnerSP.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerSP.LogicKeyIsExisted");
        }

        result = partnerSP.isExistedLogic();
        if (result) {
            throw new NavigateException("error.PartnerSP.LogicKeyIsExisted");
        }

        // The base row is inserted first with the ID from getIDSEQ. That ID is then copied into
        // PARTNERID so the SP row refers to the same partner.
        partnerSP.getPartnerBase().setID(partnerSP.getPartnerBase().getIDSEQ());
        partnerSP.getPartnerBase().add();
        partnerSP.setPARTNERID(partnerSP.getPartnerBase().getID());
        partnerSP.add();
    }

    /**
     * 更新
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public void update(Partner_SP partnerSP) throws Exception {
        partnerSP.setDs(dataSource);
        partnerSP.getPartnerBase().setDs(dataSource);

        // Update needs both the base and the SP record to exist; the first missing one throws its
        // own key before either write.
        boolean result = partnerSP.getPartnerBase().isExisted();
        if (!result) {
            throw new NavigateException("error.Partner.KeyNotExisted");
        }

        result = partnerSP.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerSP.KeyNotExisted");
        }

        partnerSP.getPartnerBase().update();
        partnerSP.update();
    }

    /**
     * 删除
     *
     * @param aIDs 合作伙伴ID字符数组
     * @throws Exception 异常日志
     */
    public void delete(String[] aIDs) throws Exception {
        // A null array is skipped. Each ID is parsed with Long.parseLong, so a non-numeric entry
        // throws after the earlier entries have been deleted; for each ID the SP row is removed
        // before the base row.
        if (aIDs != null) {
            Partner_SP partnerSP = new Partner_SP();
            partnerSP.setDs(dataSource);

            Partner_Base base = new Partner_Base();
            base.setDs(dataSource);
            partnerSP.setPartnerBase(base);
            for (int i = 0; i < aIDs.length; i++) {
                long id = Long.parseLong(aIDs[i]);
                partnerSP.setPARTNERID(id);
                partnerSP.delete();

                base.setID(id);
                base.delete();
            }
        }
    }

    /**
     * 获得单一信息
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public Partner_SP getBase(Partner_SP partnerSP) throws Exception {
        partnerSP.setDs(dataSource);

        // Throws the SP key error when the record is missing; otherwise the loaded entity comes
        // from getBase.
        boolean result = partnerSP.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerSP.KeyNotExisted");
        }
        return partnerSP.getBase();
    }

    /**
     * 获得信息列表
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_SP partnerSP) throws Exception {
        partnerSP.setDs(dataSource);
        return partnerSP.getAll(true);
    }

    /**
     * 分页返回信息列表
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @param aPageSize 页面尺寸
     * @param aPageStart 起始页面
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_SP partnerSP, int aPageSize, int aPageStart) throws Exception {
        partnerSP.setDs(dataSource);
        return partnerSP.getAll(true, aPageSize, aPageStart);
    }

    /**
     * 获取符合条件的记录总数
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP信息总数
     * @throws Exception 异常日志
     */
    public int getAllCount(Partner_SP partnerSP) throws Exception {
        partnerSP.setDs(dataSource);
        return partnerSP.getAllCount(true);
    }

    /**
     * 返回合作伙伴SP列表
     *
     * @param partnerSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP列表
     * @throws Exception 异常日志
     */
    public List getDD(Partner_SP partnerSP) throws Exception {
        // getAll sets the DataSource itself. Each element is replaced in place, so the returned
        // list is the one getAll built, but it now holds LabelValueBean objects instead of
        // Partner_SP. For example, an SP named A with PARTNERID 12 becomes label A and value "12".
        List spList = getAll(partnerSP);
        for (int i = 0; i < spList.size(); i++) {
            // Reassigning the parameter only changes the local variable; the caller's object is
            // not altered by this loop.
            partnerSP = (Partner_SP) spList.get(i);
            spList.set(i, new LabelValueBean(partnerSP.getSPNAME(),
                    String.valueOf(partnerSP.getPARTNERID())));
        }
        return spList;
    }

}
