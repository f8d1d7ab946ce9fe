/*
 * Maintains the links between departments and users through the SYS_DeptUser bean. add, update and
 * setDeptUserRelation all replace one department's links in the same way: delete every link of
 * that department, then add one link per entry in the bean's user id array. That array is
 * therefore the complete new member list, not an addition. delete removes all links of each listed
 * department, and getBase and getAll read links back.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.IDeptUserManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class DeptUserManagerImpl implements IDeptUserManager{
    //属性定义
    //DB连接池
    private DataSource dataSource;
    //判断结果
    private boolean result=false;

    //方法
    public DeptUserManagerImpl() {
    }

    /**
     *  获取部门人员关联信息
     *  @param ID 部门人员关联id
     *  @return 部门人员关联信息
     *  @exception Exception
     */
    public SYS_DeptUser getBase(long ID) throws Exception{
        // The link is looked up by its own ID, not by department.
        SYS_DeptUser deptUser=new SYS_DeptUser();
        deptUser.setDs(this.getDataSource());
        deptUser.setID(ID);
        deptUser=deptUser.getBase();
        return deptUser;
    }

    /**
     *  获取部门人员关联列表
     *  @param deptUser 查询条件
     *  @return 列表
     *  @exception Exception
     */
    public List getAll(SYS_DeptUser deptUser) throws Exception{
        ArrayList alResult=new ArrayList();
        deptUser.setDs(this.getDataSource());
        // The caller's bean carries the conditions and runs the query itself.
        alResult=deptUser.getAll(true);
        return alResult;
    }

    /**
     *  增加新的部门人员关联
     *  @param base 需要增加的部门人员关联对象(字段完整)
     *  @exception Exception
     */
    public void add(SYS_DeptUser base) throws Exception{
        long deptID=base.getDEPTID();
        SYS_DeptUser deptUserFind=new SYS_DeptUser();
        deptUserFind.setDs(this.getDataSource());
        deptUserFind.setDEPTID(deptID);
        // Clearing first makes this call replace the department's member list, so repeating it
        // with the same array does not pile up links.
        deptUserFind.delete(deptID);

        // A null user array leaves the department with no linked users, as in
        // setDeptUserRelation.
        String userIDs[]=base.getUserIDs();
        for(int i=0;userIDs!=null&&i<userIDs.length;i++){
            String userID=userIDs[i];
            // One bean is reused, and USERID and DEPTID are both set before each add. A
            // non-numeric id throws NumberFormatException after the old links' delete and the
            // earlier adds have run.
            deptUserFind.setUSERID(Long.parseLong(userID));
            deptUserFind.setDEPTID(deptID);
            deptUserFind.add();
        }
    }

    /**
     *  更新部门人员关联
     *  @param base 需要更新的部门人员关联对象(字段完整)
     *  @exception Exception
     */
    public void update(SYS_DeptUser base) throws Exception{
        long deptID=base.getDEPTID();
        SYS_DeptUser deptUserFind=new SYS_DeptUser();
        deptUserFind.setDs(this.getDataSource());
        deptUserFind.setDEPTID(deptID);
        // Uses the same replace-all steps as add, so add and update have the same effect here.
        deptUserFind.delete(deptID);

        String userIDs[]=base.getUserIDs();
        for(int i=0;userIDs!=null&&i<userIDs.length;i++){
            String userID=userIDs[i];
            deptUserFind.setUSERID(Long.parseLong(userID));
            deptUserFind.setDEPTID(deptID);
            deptUserFind.add();
        }
    }

    /**
     *  删除部门人员关联
     *  @param IDList 需要删除的部门id列表
     */
    public void delete(String[] IDList) throws Exception{
        SYS_DeptUser deptUser=new SYS_DeptUser();
        deptUser.setDs(this.getDataSource());

        for(int i=0;i<IDList.length;i++){
            String strID=IDList[i];
            long id=Long.parseLong(strID);
            deptUser.setDEPTID(id);
            // Deletes by department id, so each entry removes every link of that department.
            deptUser.delete(id);
        }
    }

    /**
     * 设置部门用户关系
     */
    public void setDeptUserRelation(SYS_DeptUser base) throws Exception {
       long deptID=base.getDEPTID();
       SYS_DeptUser deptUserFind=new SYS_DeptUser();
       deptUserFind.setDs(this.getDataSource());
       deptUserFind.setDEPTID(deptID);
       deptUserFind.delete(deptID);

       String userIDs[]=base.getUserIDs();
       if(userIDs!=null){
           for(int i=0;i<userIDs.length;i++){
               String userID=userIDs[i];
               deptUserFind.setUSERID(Long.parseLong(userID));
               deptUserFind.setDEPTID(deptID);
               deptUserFind.add();
           }
       }
    }

    /**
     * 获取数据池
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * This is the injected pool, and every method reads it through getDataSource.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
