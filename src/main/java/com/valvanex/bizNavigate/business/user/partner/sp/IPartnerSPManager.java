package com.valvanex.bizNavigate.business.user.partner.sp;

import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_SP;

import java.util.List;

/**
 * Service contract for partner SP records. In PartnerSPManagerImpl each write covers the partner
 * base row and the SP row that share one partner ID. getDD returns label/value pairs rather than
 * entities.
 */
public interface IPartnerSPManager {

    /**
     * 添加
     *
     * @param aSP 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public void add(Partner_SP aSP) throws Exception;

    /**
     * 更新
     *
     * @param aSP 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public void update(Partner_SP aSP) throws Exception;

    /**
     * 删除
     *
     * @param aIDs 合作伙伴ID字符数组
     * @throws Exception 异常日志
     */
    public void delete(String[] aIDs) throws Exception;

    /**
     * 获得单一信息
     *
     * @param aSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP信息实体类
     * @throws Exception 异常日志
     */
    public Partner_SP getBase(Partner_SP aSP) throws Exception;

    /**
     * 获得信息列表
     *
     * @param aSP 合作伙伴SP信息实体类
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_SP aSP) throws Exception;

    /**
     * 分页返回信息列表
     *
     * @param aSP    合作伙伴SP信息实体类
     * @param pSize  页面尺寸
     * @param pStart 起始页面
     * @return 信息列表
     * @throws Exception 异常日志
     */
    public List getAll(Partner_SP aSP, int pSize, int pStart) throws Exception;

    /**
     * 获取符合条件的记录总数
     *
     * @param aSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP信息总数
     * @throws Exception 异常日志
     */
    public int getAllCount(Partner_SP aSP) throws Exception;

    /**
     * 返回合作伙伴SP列表
     *
     * @param aSP 合作伙伴SP信息实体类
     * @return 合作伙伴SP列表
     * @throws Exception 异常日志
     */
    public List getDD(Partner_SP aSP) throws Exception;

}
