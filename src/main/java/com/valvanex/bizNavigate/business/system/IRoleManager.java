package com.valvanex.bizNavigate.business.system;

import com.valvanex.bizNavigate.dao.simple.system.SYS_Role;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleSource;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleUser;

import java.util.List;

/**
 * Roles are addressed by long ids, and bulk deletion takes a long[]. The department, dictionary
 * and source managers take String[] id arrays instead. The tree builders (getUserRoleTree,
 * getUserSourceTree, getDeptUserTree, getJsForTree) return String. getUserRoles and getRoleUsers
 * return Lists despite the tree wording in their descriptions. Every method declares Exception.
 */
public interface IRoleManager {
    /**
     *  获取用户可行角色信息
     *  @param userid 用户id
     *  @return 用户可行角色树信息列表
     *  @exception Exception
     */
    public String getUserRoleTree(long userid)throws Exception;

    /**
     *  获取角色信息
     *  @param roleid 选中的角色id
     *  @return SYS_Role
     *  @exception Exception
     */
    public SYS_Role getBase(long roleid)throws Exception;

    /**
     *  获取角色列表
     *  @param role 角色查询条件
     *  @param userId 用户id
     *  @return list
     *  @exception Exception
     */
    public List getAll(SYS_Role role,long userId)throws Exception;

    /**
     *  增加新角色
     *  @param role SYS_Role
     *  @exception Exception
     */
    public void add(SYS_Role role)throws Exception;

    /**
     *  修改角色
     *  @param role SYS_Role
     *  @exception Exception
     */
    public void update(SYS_Role role)throws Exception;

    /**
     *  删除角色
     *  @param roleID
     *  @exception Exception
     */
    public void delete(long roleID)throws Exception;

    /**
     *  删除选中的角色
     *  @param roleIDs 角色id数组
     *  @exception Exception
     */
    public void deleteSelectedRoleList(long[] roleIDs)throws Exception;

    /**
     *  获取角色可选资源树
     *  @param userId
     *  @param roleId
     *  @return 角色可选资源树
     *  @exception Exception
     */
    public String getUserSourceTree(long userId,long roleId)throws Exception;

    /**
     *  设置角色权限关系
     *  @role.getRoleID() 要赋予权限的角色ID
     *  @role.getSourceIDs() 角色可选的权限资源ＩＤ
     *  @exception Exception
     */
    public void setRoleSources(SYS_RoleSource RoleSource)throws Exception;

    /**
     *  获取的部门表
     *  @param userId
     *  @return 部门树
     *  @exception Exception
     */
    public String getDeptUserTree(long userId)throws Exception;

    /**
     *  获取选中用户所赋予的角色列表
     *  @param userId
     *  @return 用户所属角色树
     *  @exception Exception
     */
    public List getUserRoles(long userId)throws Exception;

    /**
     *  获取选中角色所赋予的用户列表
     *  @param roleID
     *  @return 角色所分配的用户树
     *  @exception Exception
     */
    public List getRoleUsers(long roleID)throws Exception;

    /**
     * 设置权限对应的用户
     */
    public void setRoleUsers(SYS_RoleUser roleUser) throws Exception;

    /**
     * 获取角色资源树信息
     * @throws Exception
     */
    public String getJsForTree()throws Exception;
}
