/*
 * Builds the drop-down list of partners of one type by filling a Partner_Base with the DataSource
 * and the type id and asking it for the list.
 */
package com.valvanex.bizNavigate.business.user.partner.impl;

import com.valvanex.bizNavigate.business.user.partner.IPartnerManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;

import java.util.List;

import javax.sql.DataSource;

/**
 * 合作伙伴基本信息的业务规则层实现
 */
public class PartnerManagerImpl implements IPartnerManager {
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 返回某类型合作伙伴的下拉框信息（ID、名称）
     * @param PARTNERTYPE 合作伙伴类型
     */
    public List getPartnerDDByType(int PARTNERTYPE) throws Exception {
        Partner_Base base = new Partner_Base();
        // Hands over the DataSource itself, not an open connection, so nothing is opened or closed
        // in this method.
        base.setDs(getDataSource());
        base.setTYPEID(PARTNERTYPE);
        return base.getDDByType(true);
    }
}
