/*
 * Manages roles, their resource grants and their user memberships, and renders role, resource and
 * department trees as JavaScript source for the dTree objects the scripts create. Each operation
 * creates data-access objects, passes them the injected DataSource and calls them; nothing is kept
 * between calls. Tree builders emit a root node with id 0 and parent -1, then one add call per
 * row, then a document.write of the tree, with text labels passed through escapeForTree. Role and
 * department lists scoped to a user go through the root-node helpers first, so entries whose
 * parent is not in the list show under the root.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.IRoleManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Role;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleSource;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleUser;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Source;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class RoleManagerImpl implements IRoleManager {
    private DataSource dataSource;
    private boolean result = false;

    public String getUserRoleTree(long userID) throws Exception{
        // Declares the userRoleTree object and adds its root; one node follows for each role
        // returned for the user.
        String jsTree = "userRoleTree = new dTree('userRoleTree');\n";
        jsTree = new StringBuffer().append(jsTree).append("userRoleTree.add('0','-1','根角色');\n").toString();
        SYS_Role roleFind = new SYS_Role();
        roleFind.setDs(getDataSource());
        roleFind.setUSERID(userID);
        ArrayList roleList = roleFind.getAllByUserID();
        // Must run before the loop because it rewrites PARENTROLEID to 0 in place. Otherwise,
        // roles whose parent is outside this list would point at a node the tree never receives.
        setRoleRootNode(roleList);
        for(int i=0;i<roleList.size();i++){
            SYS_Role role = (SYS_Role)roleList.get(i);
            jsTree = new StringBuffer().append(jsTree).append("userRoleTree.add('").append(role.getROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(role.getPARENTROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(escapeForTree(role.getROLENAME())).toString();
            // Each node links to the role list with its own ROLEID as the parent filter; for
            // example role 12 under 4 emits
            // userRoleTree.add('12','4','name','roleAction.do?action=listRole&PARENTROLEID=12','1','rightFrame');
            jsTree = new StringBuffer().append(jsTree).append("','roleAction.do?action=listRole&PARENTROLEID=").append(role.getROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','1").toString();
            jsTree = new StringBuffer().append(jsTree).append("','rightFrame');\n").toString();
            role.setDs(getDataSource());
        }
        jsTree = new StringBuffer().append(jsTree).append("document.write(userRoleTree);").toString();
        return jsTree;
    }
    public SYS_Role getBase(long roleId) throws Exception {
        SYS_Role role = new SYS_Role();
        role.setDs(getDataSource());
        role.setROLEID(roleId);
        role = role.getBase();
        // A missing row comes back as null and is reported as a deleted role.
        if(role == null){
            throw new NavigateException("error.role.deleted");
        }
        return role;
    }

    public List getAll(SYS_Role role,long userId) throws Exception {
        long PARENTROLEID = role.getPARENTROLEID();
        // A parent of 0 together with a non-zero user means the user's top level. The first
        // role-user row's ROLEID replaces the parent and is written back into role, so the caller
        // sees it. For example, userId 5 with first row ROLEID 12 lists the children of 12; userId
        // 0 keeps the real root. A user with no role rows raises error.role.userNoRole.
        if(userId != 0 && PARENTROLEID == 0){
            SYS_RoleUser roleUserFind = new SYS_RoleUser();
            roleUserFind.setDs(getDataSource());
            roleUserFind.setUSERID(userId);
            ArrayList roleUserList = roleUserFind.getAll(true);
            if(roleUserList.size()<=0){
                throw new NavigateException("error.role.userNoRole");
            }
            SYS_RoleUser roleUser = (SYS_RoleUser)roleUserList.get(0);
            PARENTROLEID = roleUser.getROLEID();
            role.setPARENTROLEID(PARENTROLEID);
        }
        role.setDs(getDataSource());
        ArrayList roleList = role.getRoleByParent(PARENTROLEID);
        return roleList;
    }

    public void add(SYS_Role role) throws Exception {
        role.setDs(getDataSource());
        // The name must not already exist; the check runs before the insert.
        if(role.isExisted(role.getROLENAME())){
            throw new NavigateException("error.role.nameExisted");
        }
        role.add();
    }

    public void update(SYS_Role role) throws Exception {
        role.setDs(getDataSource());
        // The row must still exist; the new name is then checked against existing names before
        // saving.
        if(role.isExisted(role.getROLEID())){
            if(role.isExisted(role.getROLENAME())){
                throw new NavigateException("error.role.nameExisted");
            }
            role.update();
        }else{
            throw new NavigateException("error.role.deleted");
        }
    }

    public void delete(long roleID) throws Exception {
        SYS_Role role = new SYS_Role();
        role.setDs(getDataSource());
        role.setROLEID(roleID);
        // Only a role without children is removed; its resource grants and user links are then
        // deleted by ROLEID.
        if(!role.hasChild(roleID)){
            role.delete();
            SYS_RoleSource roleSource = new SYS_RoleSource();
            roleSource.setDs(getDataSource());
            roleSource.setROLEID(roleID);
            roleSource.deleteRoleSources();
            SYS_RoleUser roleUser = new SYS_RoleUser();
            roleUser.setDs(getDataSource());
            roleUser.setROLEID(roleID);
            roleUser.deleteRoleUsers();
        }else{
            throw new NavigateException("error.role.hasChild");
        }
    }
    public void deleteSelectedRoleList(long[] roleIDs) throws Exception{
        SYS_Role role = new SYS_Role();
        role.setDs(getDataSource());
        // One SYS_Role is reused with its ROLEID reset for each ID. Each ID is checked just before
        // its own deletion, so a role with children stops the loop after earlier IDs are already
        // deleted with their links. For example, with [7, 3] where only 3 has children, 7 is gone
        // when the exception is raised.
        for(int i=0;i<roleIDs.length;i++){
            role.setROLEID(roleIDs[i]);
            if(role.hasChild(roleIDs[i])){
                throw new NavigateException("error.role.hasChild");
            }
            role.delete();
            SYS_RoleSource roleSource = new SYS_RoleSource();
            roleSource.setDs(getDataSource());
            roleSource.setROLEID(roleIDs[i]);
            roleSource.deleteRoleSources();
            SYS_RoleUser roleUser = new SYS_RoleUser();
            roleUser.setDs(getDataSource());
            roleUser.setROLEID(roleIDs[i]);
            roleUser.deleteRoleUsers();
        }
    }
    public DataSource getDataSource() {
        return dataSource;
    }
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    public String getUserSourceTree(long userId,long roleId) throws Exception {
        String jsTree = "userSourceTree = new dTree('userSourceTree');\n";
        // The root checkbox has id 0 and value 0, carries the checked attribute, and is wired to
        // changeChild and changeParent for node 0. Labels here sit in double-quoted script
        // strings; escapeForTree turns double quotes into entities.
        jsTree = new StringBuffer().append(jsTree).append("userSourceTree.add(\"" + "0" + "\",\"" + "-1" + "\",\"" + "<input type=\'checkbox\' name=\'listIdArray\'" + " id=\'0\' value=\'0\' onclick=\'" + "changeChild(userSourceTree,0);" + "changeParent(userSourceTree,0);\' checked>根权限" + "\");\n").toString();
        SYS_RoleSource roleSource = new SYS_RoleSource();
        roleSource.setDs(getDataSource());
        roleSource.setROLEID(roleId);
        // Resources already granted to roleId. The membership test below looks up
        // String.valueOf(LISTID), so it matches only entries held in that string form.
        ArrayList sourceList = roleSource.getRoleSources();
        SYS_Source sourceFind = new SYS_Source();
        sourceFind.setDs(getDataSource());
        // Rows come from the user's resources while ticks come from the role, so a granted
        // resource outside the user's set is not shown.
        ArrayList alSource = sourceFind.getUserSourceTree(userId);

        // Checkbox ids are a running counter from 1, not LISTID. Script callbacks address nodes by
        // this position while the form value carries LISTID; for example the third resource gets
        // id 3 and value its LISTID.
        int i=1;
        for(int j=0;j<alSource.size();j++){
            SYS_Source source = (SYS_Source)alSource.get(j);
            jsTree = new StringBuffer().append(jsTree).append("userSourceTree.add(\"").append(source.getLISTID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("\",\""+source.getPARENTID()).toString();
            // The two branches differ only in the checked attribute, set when the role already
            // holds this resource.
            if(sourceList.contains(String.valueOf(source.getLISTID()))){
                jsTree = new StringBuffer().append(jsTree).append("\",\""+"<input type=\'checkbox\' name=\'listIdArray\' id=\'"+i).append("\' value=\'").append(source.getLISTID()).append("\' onclick=\'changeChild(userSourceTree,").append(i).append(");changeParent(userSourceTree,").append(i).append(");\' checked>"+escapeForTree(source.getLISTNAME())).toString();
            }else{
                jsTree = new StringBuffer().append(jsTree).append("\",\""+"<input type=\'checkbox\' name=\'listIdArray\' id=\'"+i).append("\' value=\'").append(source.getLISTID()).append("\' onclick=\'changeChild(userSourceTree,").append(i).append(");changeParent(userSourceTree,").append(i).append(");\'>"+escapeForTree(source.getLISTNAME())).toString();
            }
            jsTree = new StringBuffer().append(jsTree).append("\");\n").toString();
            i++;
        }
        jsTree = new StringBuffer().append(jsTree).append("document.write(userSourceTree);").toString();
        return jsTree;
    }
    public void setRoleSources(SYS_RoleSource roleSource) throws Exception {
        roleSource.setDs(getDataSource());
        roleSource.setROLEID(roleSource.getROLEID());
        // Replace-all: existing grants for the role are deleted first, then one row is added per
        // id by reusing the same object with LISTID reset. A null array leaves the role with no
        // grants.
        roleSource.deleteRoleSources();
        long[] listIdArray = roleSource.getListIDs();
        if(listIdArray != null){
            for(int i=0;i<listIdArray.length;i++){
                roleSource.setLISTID(listIdArray[i]);
                roleSource.add();
            }
        }
    }
    public String getDeptUserTree(long userId) throws Exception {
        String jsTree = "deptUserTree = new dTree('deptUserTree');\n";
        // Root with a fixed label and a javascript: link. Departments are emitted before users, so
        // user nodes can name them as parents.
        jsTree = new StringBuffer().append(jsTree).append("deptUserTree.add('0','-1','组织结构','javascript:','1','');\n").toString();
        SYS_DeptInfo deptInfoFind = new SYS_DeptInfo();
        deptInfoFind.setDs(getDataSource());
        deptInfoFind.setUSERID(userId);
        ArrayList deptList = deptInfoFind.getAllByUserID();
        setDeptRootNode(deptList);
        for(int i=0;i<deptList.size();i++){
            SYS_DeptInfo dept = (SYS_DeptInfo)deptList.get(i);
            jsTree = new StringBuffer().append(jsTree).append("deptUserTree.add('").append(dept.getDEPTID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(dept.getPARENTID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(escapeForTree(dept.getDEPTNAME())).toString();
            jsTree = new StringBuffer().append(jsTree).append("','javascript:").toString();
            jsTree = new StringBuffer().append(jsTree).append("','1").toString();
            jsTree = new StringBuffer().append(jsTree).append("','');\n").toString();
        }
        ArrayList deptUserList = deptInfoFind.getAllDeptUserByUserID();
        for(int i=0;i<deptUserList.size();i++){
            SYS_DeptInfo dept = (SYS_DeptInfo)deptUserList.get(i);
            // User node ids are the USERID prefixed with 0, which keeps them apart from department
            // ids. For example, user 15 in department 3 emits
            // deptUserTree.add('015','3','name','javascript:','0',''). The fifth argument is 0 for
            // users and 1 for departments.
            jsTree = new StringBuffer().append(jsTree).append("deptUserTree.add('0").append(dept.getUSERID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(dept.getDEPTID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(escapeForTree(dept.getUSERNAME())).toString();
            jsTree = new StringBuffer().append(jsTree).append("','javascript:").toString();
            jsTree = new StringBuffer().append(jsTree).append("','0").toString();
            jsTree = new StringBuffer().append(jsTree).append("','');\n").toString();
        }
        jsTree = new StringBuffer().append(jsTree).append("document.write(deptUserTree);").toString();
        return jsTree;
    }
    public List getUserRoles(long userId) throws Exception {
        SYS_RoleUser roleUser =new SYS_RoleUser();
        roleUser.setDs(getDataSource());
        roleUser.setUSERID(userId);
        ArrayList roleList = roleUser.getUserRoles();
        return roleList;
    }
    public List getRoleUsers(long roleId) throws Exception {
        SYS_RoleUser roleUser = new SYS_RoleUser();
        roleUser.setDs(getDataSource());
        roleUser.setROLEID(roleId);
        ArrayList userList = roleUser.getRoleUsers();
        return userList;
    }
    public void setRoleUsers(SYS_RoleUser roleUser) throws Exception {
        roleUser.setDs(getDataSource());
        // Replace-all, as in setRoleSources: the role's member rows are deleted, then one row per
        // user id is added with the same object. A null array leaves the role without members.
        roleUser.deleteRoleUsers();
        long[] userIdArray = roleUser.getUserIDs();
        if(userIdArray != null){
            for(int i=0;i<userIdArray.length;i++){
                roleUser.setUSERID(userIdArray[i]);
                roleUser.add();
            }
        }
    }
    public String getJsForTree() throws Exception {
        String jsTree = "roleTree = new dTree('roleTree');\n";
        // Every role from getAll(false) is emitted without reparenting, so each node keeps its
        // stored PARENTROLEID. The fifth argument is left empty, where the user-scoped tree passes
        // 1.
        jsTree = new StringBuffer().append(jsTree).append("roleTree.add('0','-1','根角色','roleAction.do?action=listRole&PARENTROLEID=0','','rightFrame');\n").toString();
        SYS_Role roleFind = new SYS_Role();
        roleFind.setDs(getDataSource());
        ArrayList roleList = roleFind.getAll(false);
        SYS_Role role = null;
        for(int i=0;i<roleList.size();i++){
            role = (SYS_Role)roleList.get(i);
            jsTree = new StringBuffer().append(jsTree).append("roleTree.add('").append(role.getROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(role.getPARENTROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").append(escapeForTree(role.getROLENAME())).toString();
            jsTree = new StringBuffer().append(jsTree).append("','roleAction.do?action=listRole&PARENTROLEID=").append(role.getROLEID()).toString();
            jsTree = new StringBuffer().append(jsTree).append("','").toString();
            jsTree = new StringBuffer().append(jsTree).append("','rightFrame');\n").toString();
        }
        jsTree = new StringBuffer().append(jsTree).append("document.write(roleTree);").toString();
        return jsTree;
    }
    private static String escapeForTree(Object value){
        String text = String.valueOf(value);
        StringBuffer sb = new StringBuffer(text.length());
        for(int i=0;i<text.length();i++){
            char c = text.charAt(i);
            switch(c){
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '\\': sb.append("\\\\"); break;
                default:
                    if(c < 0x20 || c == 0x2028 || c == 0x2029){
                        String hex = Integer.toHexString(c);
                        sb.append("\\u");
                        for(int k=hex.length();k<4;k++){
                            sb.append('0');
                        }
                        sb.append(hex);
                    }else{
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
    // Entries whose parent is not in the list are attached to the tree root.
    private void setDeptRootNode(ArrayList alDeptInfo){
        // flag records whether a parent was found for the current entry and is reset after each
        // one. The scan edits PARENTID in place, but it compares ids, so an entry already moved to
        // 0 can still be matched as a parent.
        int flag = 0;
        for(int i=0;i<alDeptInfo.size();i++){
            SYS_DeptInfo deptInfoOri = (SYS_DeptInfo)alDeptInfo.get(i);
            long parentID = deptInfoOri.getPARENTID();
            for(int j=0;j<alDeptInfo.size();j++){
                // Skipping j == i means an entry listed as its own parent counts as orphaned and
                // is moved to 0.
                if(j!=i){
                    SYS_DeptInfo deptInfoDest = (SYS_DeptInfo)alDeptInfo.get(j);
                    long deptID = deptInfoDest.getDEPTID();
                    if(deptID == parentID){
                        flag = 1;
                        break;
                    }
                }
            }
            // For example, with departments 10 (parent 3) and 11 (parent 10), 3 is absent so 10
            // becomes 0, while 11 stays under 10.
            if(flag == 0){
                deptInfoOri.setPARENTID(0);
            }
            flag = 0;
        }
    }
    // Entries whose parent is not in the list are attached to the tree root.
    private void setRoleRootNode(ArrayList alRole){
        // Same scan as setDeptRootNode, matching ROLEID against PARENTROLEID and editing the role
        // objects in place.
        int flag = 0;
        for(int i=0;i<alRole.size();i++){
            SYS_Role roleOri = (SYS_Role)alRole.get(i);
            long parentID = roleOri.getPARENTROLEID();
            for(int j=0;j<alRole.size();j++){
                if(j!=i){
                    SYS_Role roleDest = (SYS_Role)alRole.get(j);
                    long roleID = roleDest.getROLEID();
                    if(roleID==parentID){
                        flag = 1;
                        break;
                    }
                }
            }
            // For example, with roles 12 (parent 4) and 13 (parent 12), 12 is moved to 0 and 13
            // keeps 12.
            if(flag == 0){
                roleOri.setPARENTROLEID(0);
            }
            flag = 0;
        }
    }
}
