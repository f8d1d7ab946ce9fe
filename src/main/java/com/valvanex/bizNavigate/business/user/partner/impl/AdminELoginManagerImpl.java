/*
 * Checks a partner user's login by partner code, login name and password, and changes a password
 * after the old one is checked. Each method builds fresh DAO objects on the injected DataSource
 * and throws a plain Exception carrying a message key at the first check that fails. A successful
 * login returns the user row with its partner base and user-info record attached.
 */
package com.valvanex.bizNavigate.business.user.partner.impl;

import com.valvanex.bizNavigate.business.user.partner.IAdminELoginManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUserInfo;

import javax.sql.DataSource;

/**
 * <p>Description: 后台管理平台用户登录管理接口实现类</p>
 *
 */
public class AdminELoginManagerImpl
        implements IAdminELoginManager {

    /**
     * Must be set through setDataSource before either method runs, because every DAO object built
     * here is pointed at it.
     */
    private DataSource dataSource;

    /**
     * The checks keep their results in local variables, so calls running at the same time do not
     * share a value through this field.
     */
    private boolean result = false;

    /**
     * 验证后台管理平台合作商用户信息
     * @param partUser
     * @return
     * @throws Exception
     */
    public Partner_PartUser checkUserInfo(Partner_PartUser partUser) throws
            Exception {

    	//验证合作商编码是否合法
        Partner_Base partBaseFind = new Partner_Base();
        partBaseFind.setDs(this.getDataSource());
        // The partner code is resolved first because its ID is stored into the caller's partUser,
        // and the user checks below look up by that PARTNERID.
        Partner_Base partBase = partBaseFind.getBase(partUser.getPARTCODE());
        if (partBase == null) {
            throw new Exception("error.partUser.login.partcodeinvalid");
        }
        partUser.setPARTNERID(partBase.getID());

        //检查用户名是否存在
        Partner_PartUser partUserFind = new Partner_PartUser();
        partUserFind.setDs(this.getDataSource());
        // Existence is tested first without and then with the password, so a missing login name
        // and a wrong password throw different message keys.
        boolean result = partUserFind.isExisted(partUser.getPARTNERID(),
                partUser.getLOGINNAME());
        if (!result) {
            throw new Exception("error.partner.login.usernotexist");
        }
        
        //验证密码是否合法
        result = partUserFind.isExisted(partUser.getPARTNERID(),
                partUser.getLOGINNAME(), partUser.getPASSWD());
        if (!result) {
            throw new Exception("error.partUser.login.passwdinvalid");
        }
        
       //获取用户信息
        Partner_PartUser userInfo = partUserFind.getBase(partUser.getPARTNERID(),
                                    partUser.getLOGINNAME());      
        userInfo.setPartBase(partBase);
        Partner_PartUserInfo partUserInfoFind = new Partner_PartUserInfo();
        partUserInfoFind.setPARTUSERID(userInfo.getID());
        partUserInfoFind.setDs(this.getDataSource());
        Partner_PartUserInfo partUserInfo = partUserInfoFind.getBase();
        userInfo.setPartnerUserInfo(partUserInfo);
        
        return userInfo;
    }

    /**
     * 更新密码数据
     * @param partUser
     * @throws Exception
     */
    public void updatePWD(Partner_PartUser partUser) throws Exception {

        //检查用户名是否存在
        Partner_PartUser partUserFind = new Partner_PartUser();
        partUserFind.setDs(this.getDataSource());
        // Unlike checkUserInfo, this method does not look PARTNERID up from a partner code, so the
        // caller must set it already. The old password goes in OLDPASSWD and the new one in
        // PASSWD.
        boolean result = partUserFind.isExisted(partUser.getPARTNERID(),
                partUser.getLOGINNAME());
        if (!result) {
            throw new Exception("error.partner.login.usernotexist");
        }
        
        //验证旧密码是否合法
        result = partUserFind.isExisted(partUser.getPARTNERID(),
                partUser.getLOGINNAME(), partUser.getOLDPASSWD());
        if (!result) {
            throw new Exception("error.partUser.login.passwdinvalid");
        }
        
       //更新密码
        Partner_PartUser userInfo = partUserFind.getBase(partUser.getPARTNERID(),
                                    partUser.getLOGINNAME());
        // The row is updated by the ID that getBase read back, not by any ID on the caller's
        // object.
        partUserFind.updatePWD(userInfo.getID(),partUser.getPASSWD());      
       
    }

    public DataSource getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

}
