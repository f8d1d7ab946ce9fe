package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;

import java.util.List;

/**
 * <p>Title: 部门人员关联管理</p>
 *
 */
public interface IDeptUserManager {
    /**
     *  获取部门人员关联信息
     *  @param id 部门id
     *  @return 部门人员关联信息
     *  @exception Exception
     */
    public SYS_DeptUser getBase(long id)throws Exception;

    /**
     *  获取部门人员关联列表
     *  @param deptUser 列表查询条件
     *  @return 列表
     *  @exception Exception
     */
    public List getAll(SYS_DeptUser deptUser)throws Exception;

    /**
     *  增加新的部门人员关联
     *  @param base 需要增加的部门人员关联对象(字段完整)
     *  @exception Exception
     */
    public void add(SYS_DeptUser base)throws Exception;

    /**
     *  更新部门人员关联
     *  @param base 需要更新的部门人员关联对象(字段完整)
     *  @exception Exception
     */
    public void update(SYS_DeptUser base)throws Exception;

    /**
     *  删除部门人员关联
     *  @param deptList 需要删除的部门id列表
     */
    public void delete(String[] deptList)throws Exception;

    /**
     * 设置部门用户关系
     */
    public void setDeptUserRelation(SYS_DeptUser base)throws Exception;
}
