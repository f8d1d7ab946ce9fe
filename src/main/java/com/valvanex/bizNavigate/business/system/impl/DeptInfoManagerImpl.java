/*
 * Manages departments through SYS_DeptInfo and renders them as tree-building script. The two tree
 * methods emit a root node with id 0 and parent -1, then one d.add(id, parentId, name, link) call
 * per department. Each name passes through escapeHtml and then escapeJs so it can sit inside a
 * single-quoted script string. getDeptTreeForPublic restricts departments to the given areas and
 * uses setRootNode to hang departments whose parent was filtered out under that root. add runs a
 * duplicate check, update requires the department to exist, and both deletes refuse a department
 * with child departments or linked users.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.IDeptInfoManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class DeptInfoManagerImpl implements IDeptInfoManager {
    //属性定义
    //DB连接池
    private DataSource dataSource;
    //判断结果
    private boolean result=false;
    /**
     * This root label is used when the caller passes a null or empty rootName.
     */
    private String treeName="部门组织树";

    //方法
    public DeptInfoManagerImpl() {
    }

    /**
     *  获取部门组织树
     *  @param rootName 根结点中文描述
     *  @return 部门组织树字符串
     *  @exception Exception
     */
    public String getDeptTree(String rootName) throws Exception {
        String strTree="";
        if(rootName!=null && !rootName.equals(""))
            strTree="d.add('0','-1','"+escapeJs(escapeHtml(rootName))+"');\n";
        else
            strTree="d.add('0','-1','"+escapeJs(escapeHtml(treeName))+"');\n";

        ArrayList alDeptInfo=new ArrayList();
        String strScript="";
        SYS_DeptInfo deptInfoFind=new SYS_DeptInfo();
        deptInfoFind.setDs(this.getDataSource());
        // Departments come from getAll(false), and unlike getDeptTreeForPublic no area list is set
        // first.
        alDeptInfo=deptInfoFind.getAll(false);
        for(int i=0;i<alDeptInfo.size();i++){
            SYS_DeptInfo deptInfo=(SYS_DeptInfo)alDeptInfo.get(i);
            strScript="javascript:deptURL(\""+deptInfo.getDEPTID()+"\",";
            strScript=strScript+"\""+deptInfo.getPARENTID()+"\")";
            strTree=strTree+"d.add('"+deptInfo.getDEPTID()+"',";
            strTree=strTree+"'"+deptInfo.getPARENTID()+"',";
            strTree=strTree+"'"+escapeJs(escapeHtml(deptInfo.getDEPTNAME()))+"',";
            strTree=strTree+"'"+escapeJs(strScript)+"');\n";
        }
        return strTree;
    }

    /**
     * Replaces the five characters that are special in HTML text and attributes with entities. A
     * null input yields the text null, so a missing name shows as null in the tree rather than
     * throwing.
     */
    private static String escapeHtml(String s) {
        if (s == null)
            return "null";
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJs(String s) {
        if (s == null)
            return "null";
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || (c >= 0x80 && c != 0x2028 && c != 0x2029)) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Escaped characters are either below 0x80 or one of the two line separators, so
                // their hex form has at most four digits and is left-padded with zeros to exactly
                // four.
                for (int k = hex.length(); k < 4; k++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     *  获取部门信息
     *  @param DEPTID 部门id
     *  @return SYS_DeptInfo
     *  @exception Exception
     */
    public SYS_DeptInfo getBase(long DEPTID) throws Exception {
        SYS_DeptInfo deptInfo=new SYS_DeptInfo();
        deptInfo.setDs(this.getDataSource());

        deptInfo.setDEPTID(DEPTID);
        // The result of getBase is returned as it is, and this method itself raises no not-found
        // error.
        deptInfo=deptInfo.getBase();

        return deptInfo;
    }

    /**
     *  增加新部门
     *  @param deptInfo SYS_DeptInfo
     *  @exception Exception
     */
    public void add(SYS_DeptInfo deptInfo) throws Exception {
        deptInfo.setDs(this.getDataSource());

        // The duplicate check receives the parent id, name and type, and a match rejects the
        // insert with error.deptinfo.namehasexisted.
        result=deptInfo.isExisted(deptInfo.getPARENTID(),deptInfo.getDEPTNAME(),deptInfo.getDEPTTYPE());
        if(result)
            throw new NavigateException("error.deptinfo.namehasexisted");

        deptInfo.add();
    }

    /**
     *  更新部门信息
     */
    public void update(SYS_DeptInfo deptInfo) throws Exception {
        deptInfo.setDs(this.getDataSource());

        // Only the id is checked here, not the name test that add makes.
        result=deptInfo.isExisted(deptInfo.getDEPTID());
        if(result==false)
            throw new NavigateException("error.deptinfo.deptinfohasnotexisted");
        deptInfo.update();
    }

    /**
     *  删除部门
     *  @param IDList 待删除部门idlist
     *  @exception Exception
     */
    public void delete(String[] IDList) throws Exception {
        // One bean serves every id, and setDEPTID moves it to the current id before the checks and
        // the delete.
        SYS_DeptInfo deptInfo=new SYS_DeptInfo();
        deptInfo.setDs(this.getDataSource());

        // Ids are checked and deleted one at a time. A department with children stops the loop
        // after earlier ids are gone. A parent and its child in one call succeed only if the child
        // comes first. A department with linked users stops the loop in the same way.
        for(int i=0;i<IDList.length;i++){
            String strID=IDList[i];
            // A non-numeric id throws NumberFormatException after the earlier ids have been
            // processed.
            long id=Long.parseLong(strID);
            deptInfo.setDEPTID(id);
            //首先查看该部门是否有子部门，有则不能删除
            ArrayList alDepts=deptInfo.getDeptsByParent(id);
            if(alDepts.size()>0)
                throw new NavigateException("error.deptinfo.depthaschildren");

            //查看部门下是否有关联用户，有则不能删除
            SYS_DeptUser deptUserFind=new SYS_DeptUser();
            deptUserFind.setDs(this.getDataSource());
            ArrayList alDeptUser=deptUserFind.getDeptUserByDeptID(id);
            if(alDeptUser.size()>0)
                throw new NavigateException("error.deptinfo.depthasuser");

            //如果当前部门下没有其他子部门，可以删除
            deptInfo.delete();
        }
    }

    /**
     * 删除部门
     * @param deptID
     * @throws Exception
     */
    public void delete(long deptID) throws Exception {
        // Runs the same two checks as the array form for a single id, and no delete call is made
        // if either check fails.
        SYS_DeptInfo deptInfo=new SYS_DeptInfo();
        deptInfo.setDs(this.getDataSource());
        deptInfo.setDEPTID(deptID);
        //首先查看该部门是否有子部门，有则不能删除
        ArrayList alDepts=deptInfo.getDeptsByParent(deptID);
        if(alDepts.size()>0)
            throw new NavigateException("error.deptinfo.depthaschildren");

        //查看部门下是否有关联用户，有则不能删除
        SYS_DeptUser deptUserFind=new SYS_DeptUser();
        deptUserFind.setDs(this.getDataSource());
        ArrayList alDeptUser=deptUserFind.getDeptUserByDeptID(deptID);
        if(alDeptUser.size()>0)
            throw new NavigateException("error.deptinfo.depthasuser");

        //如果当前部门下没有子部门和关联用户，可以删除
        deptInfo.delete();
    }

    /**
     * 获取数据池
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 根据权限获取部门
     */
    public String getDeptTreeForPublic(String rootName, List alArea) throws Exception{
        String strTree="";
         if(rootName!=null && !rootName.equals(""))
             strTree="d.add('0','-1','"+escapeJs(escapeHtml(rootName))+"');\n";
         else
             strTree="d.add('0','-1','"+escapeJs(escapeHtml(treeName))+"');\n";

         ArrayList alDeptInfo=new ArrayList();
         String strScript="";
         SYS_DeptInfo deptInfoFind=new SYS_DeptInfo();
         deptInfoFind.setDs(this.getDataSource());
         // The cast requires alArea to be an ArrayList, and another List type throws
         // ClassCastException. The area list limits what getAllByArea returns.
         deptInfoFind.setAlArea((ArrayList)alArea);
         alDeptInfo=deptInfoFind.getAllByArea();
         // This has to run before the loop. Departments whose parent was excluded by the area
         // filter are re-parented to 0, so they hang under the root node written above.
         setRootNode(alDeptInfo);
         for(int i=0;i<alDeptInfo.size();i++){
             SYS_DeptInfo deptInfo=(SYS_DeptInfo)alDeptInfo.get(i);
             strScript="javascript:deptURL(\""+deptInfo.getDEPTID()+"\",";
             strScript=strScript+"\""+escapeJs(deptInfo.getDEPTNAME())+"\")";
             strTree=strTree+"d.add('"+deptInfo.getDEPTID()+"',";
             strTree=strTree+"'"+deptInfo.getPARENTID()+"',";
             strTree=strTree+"'"+escapeJs(escapeHtml(deptInfo.getDEPTNAME()))+"',";
             strTree=strTree+"'"+escapeJs(strScript)+"');\n";
         }
         return strTree;
    }

    /**
     * 设置根节点：父部门不在列表中的部门挂到根节点下
     */
    private void setRootNode(ArrayList alDeptInfo){
        // flag records whether the current department's parent was found in the list, and it is
        // reset after each department.
        int flag=0;
        for(int i=0;i<alDeptInfo.size();i++){
            SYS_DeptInfo deptInfoOri=(SYS_DeptInfo)alDeptInfo.get(i);
            long parentID=deptInfoOri.getPARENTID();
            for(int j=0;j<alDeptInfo.size();j++){
                // A department is never compared with itself, so one whose parent id equals its
                // own id is also moved under the root.
                if(j!=i){
                    SYS_DeptInfo deptInfoDest=(SYS_DeptInfo)alDeptInfo.get(j);
                    long deptID=deptInfoDest.getDEPTID();
                    if(deptID==parentID){
                        flag=1;
                        break;
                    }
                }
            }
            // Example: with departments 5 (parent 2) and 7 (parent 5) and no department 2 in the
            // list, department 5 gets parent 0 and department 7 stays under 5. Matching compares
            // DEPTID values, so re-parenting inside the loop does not change later matches, and
            // the nested scan is quadratic in list size.
            if(flag==0)
                deptInfoOri.setPARENTID(0L);
            flag=0;
        }

    }


}
