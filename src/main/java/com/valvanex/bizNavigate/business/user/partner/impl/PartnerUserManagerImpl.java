/*
 * Manages partner user accounts, each paired with a user-info record keyed by the user's ID in
 * PARTUSERID. Writes pass the injected DataSource to both DAO objects, check existence and throw
 * NavigateException with a message key, then write the user row before its info row. Deletes
 * remove the info row first. Reads and counts use the caller's Partner_PartUser as a filter. A
 * helper turns partners of one type into label/value options, keeping those whose status matches
 * or is unset.
 */
package com.valvanex.bizNavigate.business.user.partner.impl;

import com.valvanex.bizNavigate.business.user.partner.IPartnerUserManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUserInfo;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.struts.util.LabelValueBean;

public class PartnerUserManagerImpl
	implements IPartnerUserManager {

    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * 添加用户信息
     * @param partUser
     * @throws NavigateException
     * @throws Exception
     */
    public void add(Partner_PartUser partUser) throws Exception {
        // The user-info object must be present, because its DataSource is set without a null
        // check. A user already found under this PARTNERID and login name, or user info that
        // already exists, stops the add.
        partUser.setDs(dataSource);
        partUser.getPartnerUserInfo().setDs(dataSource);
        boolean result = partUser.isExisted(partUser.getPARTNERID(), partUser.getLOGINNAME());
        if (result) {
            throw new NavigateException("error.PartnerUser.LogicKeyIsExisted");
        }
        result = partUser.getPartnerUserInfo().isExisted();
        if (result) {
            throw new NavigateException("error.PartnerUserInfo.LogicKeyIsExisted");
        }
        // The user ID comes from getIDSEQ and is written before the user-info row, so it can be
        // copied into PARTUSERID.
        partUser.setID(partUser.getIDSEQ());
        partUser.add();
        partUser.getPartnerUserInfo().setPARTUSERID(partUser.getID());
        partUser.getPartnerUserInfo().add();
    }

    /**
     * 将用户密码重置为指定的默认密码
     * @param partUser
     * @param defaultPwd
     * @throws NavigateException
     * @throws Exception
     */
    public void setDefaultPwd(Partner_PartUser partUser, String defaultPwd) throws Exception{
        partUser.setDs(dataSource);
        boolean result = partUser.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerUser.KeyNotExisted");
        }

        // Only the key's existence is checked before the password is overwritten with defaultPwd.
        partUser.updatePWD(partUser.getID(),defaultPwd);
    }

    /**
     * 更新用户信息
     * @param partUser
     * @throws NavigateException
     * @throws Exception
     */
    public void update(Partner_PartUser partUser) throws Exception {
        partUser.setDs(dataSource);
        partUser.getPartnerUserInfo().setDs(dataSource);
        // Both the user and its user-info record must already exist; the user row is written
        // first.
        boolean result = partUser.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerUser.KeyNotExisted");
        }
        result = partUser.getPartnerUserInfo().isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerUserInfo.KeyNotExisted");
        }
        partUser.update();
        partUser.getPartnerUserInfo().update();
    }

    /**
     * 删除用户信息
     * @param ids 字符数组格式为：userID，其中 userID 为 partUserID
     * @throws NavigateException
     * @throws Exception
     */
    public void delete(String[] ids) throws Exception {
        // Null does nothing. For each ID, the user-info row with that PARTUSERID is deleted before
        // the user row with that ID. A non-numeric entry throws from Long.parseLong after the
        // earlier IDs are already gone.
        if (ids != null) {
            Partner_PartUser partUser = new Partner_PartUser();
            Partner_PartUserInfo partUserInfo = new Partner_PartUserInfo();
            partUser.setDs(dataSource);
            partUserInfo.setDs(dataSource);
            for (int i = 0; i < ids.length; i++) {
                long id = Long.parseLong(ids[i]);
                partUserInfo.setPARTUSERID(id);
                partUserInfo.delete();
                partUser.setID(id);
                partUser.delete();
            }
        }
    }

    /**
     * 根据关键字对象获取对应的实体
     * @param partUser
     * @return PartnerUser
     * @throws NavigateException
     * @throws Exception
     */
    public Partner_PartUser getBase(Partner_PartUser partUser) throws Exception{
        partUser.setDs(dataSource);
        boolean result = partUser.isExisted();
        if (!result) {
            throw new NavigateException("error.PartnerUser.KeyNotExisted");
        }
        return partUser.getBase();
    }

    /**
     * 用户是否属于该合作商
     */
    public boolean isPartnerUser(long ID, long PARTNERID) throws Exception {
        Partner_PartUser partUser = new Partner_PartUser();
        partUser.setID(ID);
        // getBase sets the DataSource and throws NavigateException for an unknown ID, so an
        // unknown user produces an exception rather than false. For example, a user stored with
        // PARTNERID 5 gives true only when PARTNERID is 5.
        return getBase(partUser).getPARTNERID() == PARTNERID;
    }

    /**
     * 根据比较对象查询对应的list
     * @param partUser 比较对象
     * @return List
     * @throws NavigateException
     * @throws Exception
     */
    public List getAll(Partner_PartUser partUser) throws Exception{
        // The caller's object is the query filter. The paged form and getAllCount take the same
        // object with the same true flag, so pass one filter to both to get a page and its total.
        partUser.setDs(dataSource);
        return partUser.getAll(true);
    }

    public List getAll(Partner_PartUser partUser, int pageSize, int pageStart) throws Exception{
        partUser.setDs(dataSource);
        return partUser.getAll(true, pageSize, pageStart);
    }

    public int getAllCount(Partner_PartUser partUser) throws Exception {
        partUser.setDs(dataSource);
        return partUser.getAllCount(true);
    }

    /**
     * 获取指定类型的合作商列表，以名称和标识组成下拉选项
     * @param TYPEID
     * @param STATUSID
     * @return List
     * @throws NavigateException
     * @throws Exception
     */
    public List getPartnerList(int TYPEID, int STATUSID) throws Exception {
        // Partners are filtered by TYPEID and STATUSID (a partner whose status was never set is kept), and
        // each becomes an option labelled with PARTNAME whose value is the ID as a string. No match gives
        // an empty list.
        Partner_Base base = new Partner_Base();
        base.setDs(dataSource);
        base.setTYPEID(TYPEID);
        List objList = base.getAll(true);
        List retList = new ArrayList();
        for(Iterator iter = objList.iterator(); iter.hasNext();){
            Partner_Base dest = (Partner_Base)iter.next();
            // With STATUSID 1, partners whose status is 0 or 1 are kept and one whose status is 2
            // is skipped.
            if(dest.getSTATUSID()!=0 && dest.getSTATUSID()!=STATUSID) continue;
            retList.add(new LabelValueBean(dest.getPARTNAME(),String.valueOf(dest.getID())));
        }
        return retList;
    }

}
