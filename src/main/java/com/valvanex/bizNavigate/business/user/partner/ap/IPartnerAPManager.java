package com.valvanex.bizNavigate.business.user.partner.ap;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AP;

import java.util.List;

/**
 * <p>Description: 合作商标准应用管理接口</p>
 *
 */
public interface IPartnerAPManager {
    /**
     * 添加标准应用信息及其对应的合作商基本信息
     * @param ap
     * @throws NavigateException
     */
    public void add(Partner_AP ap) throws Exception;

    /**
     *  更新标准应用信息及其对应的合作商基本信息
     * @param ap
     * @throws NavigateException
     */
    public void update(Partner_AP ap) throws Exception;

    /**
     * 删除标准应用信息及其对应的合作商基本信息
     * @param ids 标识，在Partner_AP表中，是外键，在Partner_Base表中，是主键
     * @throws NavigateException
     */
    public void delete(String[] ids) throws Exception;

    /**
     * 获取关键字为Partner_AP对象相应的标准应用信息
     * @param ap
     * @return
     * @throws NavigateException
     */
    public Partner_AP getBase(Partner_AP ap) throws Exception;

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息
     * @param ap
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_AP ap) throws Exception;

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息，为分页查询提供支持
     * @param ap
     * @param pageSize
     * @param pageStart
     * @return
     * @throws NavigateException
     */
    public List getAll(Partner_AP ap, int pageSize, int pageStart) throws
            Exception;

    /**
     * 获取满足条件比对式为Partner_AP的标准应用信息个数
     * @param ap
     * @return
     * @throws NavigateException
     */
    public int getAllCount(Partner_AP ap) throws Exception;
}
