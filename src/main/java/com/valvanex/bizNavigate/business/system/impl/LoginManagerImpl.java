/*
 * Authenticates users against the data source, loads their profile (and, for the management login,
 * their departments), changes passwords, and renders a login name's menu tree as JavaScript d.add
 * calls. Every method builds fresh data-access objects and hands them the injected DataSource
 * before any query, so setDataSource must run first. Login checks test the name alone before name
 * plus password, so the two failures raise different message keys. The last-login time is recorded
 * only after both checks pass.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.ILoginManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptInfo;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DeptUser;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Source;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;

import javax.sql.DataSource;

public class LoginManagerImpl implements ILoginManager {
    /**
     * Injected connection source handed to every data-access object; it stays null until
     * setDataSource runs.
     */
    private DataSource dataSource;
    public User_SYSUser getBase(long USERID) throws Exception {
        User_SYSUser user = new User_SYSUser();
        user.setDs(getDataSource());
        user.setUSERID(USERID);
        // Reassigns to whatever getBase returns rather than keeping the probe object, so callers
        // receive the loaded record.
        user = user.getBase();
        return user;
    }
	    public User_SYSUser checkUserInfoForSite(User_SYSUser user) throws Exception {
        boolean result = false;
        user.setDs(getDataSource());
        result = user.isExisted(user.getLOGINNAME());
        if(!result){
            throw new NavigateException("error.sys.login.usernotexist");
        }
        result = user.isExisted(user.getLOGINNAME(),user.getPASSWD());
        if(!result){
            throw new NavigateException("error.sys.login.passwdinvalid");
        }
        // Callers receive this looked-up record, not the argument, and its USERID drives the
        // last-login update.
        User_SYSUser userInfo = user.getUserInfo(user.getLOGINNAME());
        User_Manager manager = new User_Manager();
        manager.setDs(getDataSource());
        manager.updateForLASTLOGIN(userInfo.getUSERID());
        return userInfo;
    }
    public User_SYSUser checkUserInfoForManage(User_SYSUser user) throws Exception {
        boolean result = false;
        user.setDs(getDataSource());
        result = user.isExisted(user.getLOGINNAME());
        if(!result){
            throw new NavigateException("error.sys.login.usernotexist");
        }
        result = user.isExisted(user.getLOGINNAME(),user.getPASSWD());
        if(!result){
            throw new NavigateException("error.sys.login.passwdinvalid");
        }
        User_SYSUser userInfo = user.getUserInfo(user.getLOGINNAME());
        long userID = userInfo.getUSERID();
        SYS_DeptUser deptUserFind = new SYS_DeptUser();
        deptUserFind.setDs(getDataSource());
        deptUserFind.setUSERID(userID);
        // One row per department the user belongs to, each resolved to its department record by
        // DEPTID below. A user in no department gets an empty list set on the record, not null.
        ArrayList alDeptUser = deptUserFind.getAll(true);
        ArrayList alDeptInfo = new ArrayList();
        for(int i=0;i<alDeptUser.size();i++){
            SYS_DeptUser deptUser = (SYS_DeptUser)alDeptUser.get(i);
            long deptID = deptUser.getDEPTID();
            SYS_DeptInfo deptInfoFind = new SYS_DeptInfo();
            deptInfoFind.setDs(getDataSource());
            deptInfoFind.setDEPTID(deptID);
            SYS_DeptInfo deptInfo = deptInfoFind.getBase();
            alDeptInfo.add(deptInfo);
        }
        userInfo.setAlDeptInfo(alDeptInfo);
        User_Manager manager = new User_Manager();
        manager.setDs(getDataSource());

        // Reached only after both checks pass, so a failed login never changes the last-login
        // time.
        manager.updateForLASTLOGIN(userInfo.getUSERID());
        return userInfo;
    }
    public String getLoginTree(String LOGINNAME,String rootName) throws Exception {
        //开始生成登录树
        String strTree = new StringBuffer().append("d.add('0','-1','").append(escapeForTree(rootName)).append("');\n").toString();
        boolean result = false;
        SYS_Source sourceFind = new SYS_Source();
        sourceFind.setDs(getDataSource());
        ArrayList alSource = sourceFind.getAllSource(LOGINNAME);
        for(int i=0;i<alSource.size();i++){
            SYS_Source source = (SYS_Source)alSource.get(i);
            // Each source row becomes
            // d.add('LISTID','PARENTID','name','url','desc','mainFrame',''). The three text fields
            // are escaped, while the two IDs are appended as they are.
            strTree = new StringBuffer().append(strTree).append("d.add('").append(source.getLISTID()).append("',").toString();
            strTree = new StringBuffer().append(strTree).append("'").append(source.getPARENTID()).append("',").toString();
            strTree = new StringBuffer().append(strTree).append("'").append(escapeForTree(source.getLISTNAME())).append("',").toString();
            strTree = new StringBuffer().append(strTree).append("'").append(escapeForTree(source.getURL())).append("',").toString();
            strTree = new StringBuffer().append(strTree).append("'").append(escapeForTree(source.getLISTDESC())).append("',").toString();
            strTree = new StringBuffer().append(strTree).append("'").append("mainFrame").append("','');\n").toString();
        }
        return strTree;
    }
    public void updatePWD(User_SYSUser user) throws Exception {
        boolean result = false;
        // Uses a fresh lookup object, so the argument only supplies the login name, the old
        // password and the new password.
        User_SYSUser userInfoFind = new User_SYSUser();
        userInfoFind.setDs(getDataSource());
        result = userInfoFind.isExisted(user.getLOGINNAME());
        if(!result){
            throw new NavigateException("error.sys.login.usernotexist");
        }
        // The old password must match before the new one is written; the login error keys are
        // reused.
        result = userInfoFind.isExisted(user.getLOGINNAME(),user.getOLDPASSWD());
        if(!result){
            throw new NavigateException("error.sys.login.passwdinvalid");
        }
        userInfoFind.updatePWD(user.getLOGINNAME(),user.getPASSWD());
    }
    public DataSource getDataSource() {
        return dataSource;
    }
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;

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
}
