package com.valvanex.bizNavigate.business.user.manager;

import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;

import java.util.List;

/**
 * Service for administrator accounts. Each write touches three records under one USERID: the
 * system user, the manager row and the department links. In the implementation, checkLOGINNAME
 * throws when the name exists, so it only ever returns false.
 */
public interface IManagerMng {

    /**
     * 取所有管理员列表
     * @param manager
     * @return List
     */
	public abstract List getAll(User_Manager manager) throws Exception;
	
    /**
     * 取符合条件的管理员信息
     * 
     * @param ID
     * @return User_Manager
     * @throws Exception
     */
	public abstract User_Manager getBase(long ID) throws Exception;	
          
    /**
     * 检查指定登录名的管理员是否存在
     * @param LOGINNAME
     * @return boolean
     */
    public abstract boolean checkLOGINNAME(String LOGINNAME) throws Exception;
	
    /**
     * 增加管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param manager
     * @throws Exception
     */
	public abstract void add(User_Manager manager) throws Exception;
	
    /**
     * 更新管理员信息(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param manager
     * @throws Exception
     */
	public abstract void update(User_Manager manager) throws Exception;
	
    /**
     * 删除管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param IDList
     * @throws Exception
     */
    public abstract void delete(String[] IDList) throws Exception;    
    
    /**
     * 删除管理员(包括管理员用户信息，管理员信息，管理员所属部门)
     * @param userID
     * @throws Exception
     */
    public abstract void delete(long userID) throws Exception;       

}
