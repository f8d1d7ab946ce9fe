package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;

import java.util.List;

/**
 * Trees come back as script text. delete(long) refuses a department with children or linked users.
 * delete(String[]) makes the same checks for each id and stops at the first refusal.
 */
public interface IDeptInfoManager {
    /**
     *  获取部门组织树
     *  @param rootName 根结点中文描述
     *  @return 部门组织树字符串
     *  @exception Exception
     */
    public String getDeptTree(String rootName)throws Exception;

    /**
     *  获取部门信息
     *  @param deptid 部门id
     *  @return SYS_DeptInfo
     *  @exception Exception
     */
    public SYS_DeptInfo getBase(long deptid)throws Exception;

    /**
     *  增加新部门
     *  @param base SYS_DeptInfo
     *  @exception Exception
     */
    public void add(SYS_DeptInfo base)throws Exception;

    /**
     *  更新部门信息
     */
    public void update(SYS_DeptInfo base)throws Exception;

    /**
     *  删除部门
     *  @param idList 待删除部门idlist
     *  @exception Exception
     */
    public void delete(String[] idList)throws Exception;

    /**
     *  删除部门
     *  @param deptID 待删除部门id
     *  @exception Exception
     */
    public void delete(long deptID)throws Exception;

    /**
     * 根据权限获取部门组织树
     * @throws Exception
     */
    public String getDeptTreeForPublic(String rootName, List alArea)throws Exception;

}
