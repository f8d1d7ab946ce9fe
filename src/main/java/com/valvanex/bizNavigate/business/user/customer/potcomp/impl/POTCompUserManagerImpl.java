/*
 * Implements account handling for potential-company users on top of entity objects, each given the
 * injected DataSource before use. Registration first rejects a login name that is already taken,
 * then creates a new potential company with its customer base and expand records and links the
 * user to it. A password reset generates a password, mails it, and only then stores its MD5 hash.
 * Login runs its checks in a fixed order: company status, then user status, then the combination
 * of code, login name and password. setDataSource must be called first.
 */
package com.valvanex.bizNavigate.business.user.customer.potcomp.impl;

import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompUserManager;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusUserPdt;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_UserPerson;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_UserInfo;
import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.Mailer;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class POTCompUserManagerImpl
    implements IPOTCompUserManager {
  /**
   * Set by setDataSource; every method reads it through getDataSource.
   */
  private DataSource dataSource;

  public void add(POTComp_User comp_User, POTComp_UserInfo comp_UserInfo) throws Exception {
    // The duplicate check runs before any ID is drawn or any row is written, so a taken name
    // leaves the database untouched.
    if (LoginNameisExisted(comp_User.getLOGINNAME())) {
      throw new NavigateException("error.Comp.LOGINNAMEisExisted");
    }
    POTComp_Info potcomp_Info = new POTComp_Info();
    Cust_Base cust_Base = new Cust_Base();
    Cust_ExpandInfo cust_ExpandInfo = new Cust_ExpandInfo();

    potcomp_Info.setDs(getDataSource());
    cust_Base.setDs(getDataSource());
    cust_ExpandInfo.setDs(getDataSource());

    // One ID from the Cust_Base sequence keys the company, base and expand rows. The company code
    // is that ID as a string, and the name is the fixed prefix followed by the ID, so ID 2001
    // gives code "2001".
    long CUSID = cust_Base.getIDSEQ();
    potcomp_Info.setCUSID(CUSID);
    potcomp_Info.setCOMPCODE( String.valueOf(CUSID) );
    //网站注册企业前缀
    potcomp_Info.setCOMPNAME("网站注册企业"+CUSID);
    cust_Base.setID(CUSID);
    cust_ExpandInfo.setCUSTID(CUSID);

    potcomp_Info.add();
    cust_Base.add();
    cust_ExpandInfo.add();

    comp_User.setDs(getDataSource());
    comp_UserInfo.setDs(getDataSource());
    // The user draws its own ID from the POTComp_User sequence, separate from CUSID, and the user
    // info row is keyed by that user ID.
    long ID = comp_User.getIDSEQ();
    comp_User.setID(ID);
    comp_User.setCUSID(CUSID);
    comp_UserInfo.setCOMPUSERID(ID);
    comp_User.add();
    comp_UserInfo.add();
  }

  public void update(POTComp_User comp_User, POTComp_UserInfo comp_UserInfo) throws Exception {
    comp_User.setDs(getDataSource());
    comp_UserInfo.setDs(getDataSource());
    comp_User.update();
    comp_UserInfo.update();
  }

  /**
   * 重置领航用户的密码信息，并且将密码信息在Email中发给用户本人
   * @param comp_User POTComp_User
   * @throws Exception
   */
  public void resetPassword(POTComp_User comp_User) throws Exception {
    comp_User.setDs(getDataSource());
    // The plain password has to exist before mailing because the mail carries it. It is hashed and
    // saved only after sendmail returns true, so a failed mail throws and the stored password
    // stays unchanged.
    String passwd = Util.genRandom();

    boolean result = sendmail(comp_User.getEMAIL(), comp_User.getLOGINNAME(), passwd);

    if (!result) {
      throw new Exception("error.webcompuser.sendmailfail");
    }

    //将密码信息的Email发给用户本人之后，再来update用户的密码信息
    MD5 md5 = new MD5();
    passwd = md5.getMD5ofStr(passwd);
    comp_User.setPASSWD(passwd);
    comp_User.updatePassword();
  }

  /**
   * 修改领航用户密码
   * @param comp_User POTComp_User
   * @throws Exception
   */
  public void updatePassword(POTComp_User comp_User) throws Exception {
    // Unlike resetPassword, this method does not hash anything; whatever PASSWD the caller set is
    // passed to updatePassword as is.
    comp_User.setDs(getDataSource());
    comp_User.updatePassword();
  }

  /**
   * For each ID, this removes the user, its info row and its Comp_UserPerson row; the list
   * elements must be Long.
   */
  public void delete(List alKey) throws Exception {
    POTComp_User comp_User = new POTComp_User();
    POTComp_UserInfo comp_UserInfo = new POTComp_UserInfo();
    Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
    comp_User.setDs(getDataSource());
    comp_UserInfo.setDs(getDataSource());
    comp_UserPerson.setDs(getDataSource());
    for (int i = 0; i < alKey.size(); i++) {
      long ID = ( (Long) alKey.get(i)).longValue();
      comp_User.setID(ID);
      comp_UserInfo.setCOMPUSERID(ID);
      comp_UserPerson.setCOMPUSERID(ID);
      comp_User.delete();
      comp_UserInfo.delete();
      comp_UserPerson.delete();
    }
  }

  public void delete(String[] keys) throws Exception {
    POTComp_User comp_User = new POTComp_User();
    POTComp_UserInfo comp_UserInfo = new POTComp_UserInfo();
    Comp_UserPerson comp_UserPerson = new Comp_UserPerson();
    comp_User.setDs(getDataSource());
    comp_UserInfo.setDs(getDataSource());
    comp_UserPerson.setDs(getDataSource());

    // A non-numeric key makes parseLong throw, and the keys before it have already been deleted.
    for (int i = 0; i < keys.length; i++) {
      long ID = Long.parseLong(keys[i]);
      comp_User.setID(ID);
      comp_UserInfo.setCOMPUSERID(ID);
      comp_UserPerson.setCOMPUSERID(ID);
      comp_User.delete();
      comp_UserInfo.delete();
      comp_UserPerson.delete();
    }
  }

  public POTComp_User getBase(POTComp_User comp_User) throws Exception {
    comp_User.setDs(getDataSource());
    comp_User = comp_User.getBase();
    return comp_User;
  }

  public List getAll(POTComp_User comp_User) throws Exception {
    ArrayList alResult = new ArrayList();
    comp_User.setDs(getDataSource());
    alResult = comp_User.getAll(true);
    return alResult;
  }

  public List getAll(POTComp_User comp_User, int pageSize, int pageStart) throws
      Exception {
    ArrayList alResult = new ArrayList();
    comp_User.setDs(getDataSource());
    alResult = comp_User.getAll(true, pageSize, pageStart);
    return alResult;
  }

  public int getAllCount(POTComp_User comp_User) throws Exception {
    int result = 0;
    comp_User.setDs(getDataSource());
    result = comp_User.getAllCount(true);
    return result;
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public void setDataSource(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * 发给用户本人邮件
   * @param email
   * @param loginname
   * @param passwd
   * @return boolean
   * @throws Exception
   */
  public boolean sendmail(String email, String loginname, String passwd) throws Exception {
    boolean flag = false;
    Mailer mail = new Mailer();
    String mailsubject = "商务领航网站用户找回密码信息";
    String mailcontent = "\n尊敬的商务领航网站用户，您的登录帐号：\n" + loginname + "\n登录密码：\n" + passwd +
        "\n    欢迎登录http://www.portal.example";

    mail.setTo(email);
    mail.setSubject(mailsubject);
    mail.setContent(mailcontent);
    // Any Throwable raised while sending, errors included, is caught and reported as false, so
    // callers see a single failure path; the outcome is also printed to standard output.
    try {
      flag = mail.sendMail();
      if (flag) {
        System.out.println("邮件发送成功 ！");
      }
      else {
        System.out.println("邮件发送失败 ！");
      }
    }
    catch (Throwable exp) {
      flag = false;
      exp.printStackTrace();
    }
    return flag;
  }

  /**
   * 领航用户登录验证
   * @param compUser POTComp_User
   * @throws Exception
   * @return int 企业状态
   */
  public int compUserLogin(POTComp_User compUser) throws Exception {
    Comp_Info comp = new Comp_Info();
    compUser.setDs(getDataSource());
    //COMPCODE + LOGINNAME + PASSWD 为登录用户登录系统的参数
    comp.setDs(getDataSource());
    boolean result;
    //验证企业状态
    int i = comp.compValidity(compUser.getCOMPCODE());
    int j = 0;
    if (i == 0) {
      throw new Exception("error.compuser.compnotexist");
    }
    else if (i > 50) {
      if (i == 92) {
        throw new Exception("error.compuser.compstatusis92");
      }
      else if (i == 93) {
        throw new Exception("error.compuser.compstatusis93");
      }
      else if (i == 96) {
        throw new Exception("error.compuser.compstatusis96");
      }
      else if (i == 97) {
        throw new Exception("error.compuser.compstatusis97");
      }
      else if (i == 99) {
        throw new Exception("error.compuser.compstatusis99");
      }
      else {
        throw new Exception("error.compuser.compnotexist");
      }
    }
    else {
      // A user status of 1 is the only one that proceeds; 2 and 9 throw their own keys, and any
      // other value reports the user as missing.
      j = compUser.compUserValidity(compUser.getCOMPCODE(), compUser.getLOGINNAME());
      if (j != 1) {
        if (j == 2) {
          throw new Exception("error.compuser.compuserstatusis2");
        }
        else if (j == 9) {
          throw new Exception("error.compuser.compuserstatusis9");
        }
        else {
          throw new Exception("error.compuser.compusernotexist");
        }
      }
      else {
        // The password check comes last and uses PASSWD exactly as set on the passed object; a
        // false result throws the password error.
        result = compUser.isExisted(compUser.getCOMPCODE(), compUser.getLOGINNAME(),compUser.getPASSWD());
        if (result!=false) {
        }
        else {
          throw new Exception("error.compuser.compuserpasswdnotexist");
        }
      }
    }
    // The company status is returned, so a successful login yields a nonzero value no greater than
    // 50.
    return i;
  }

  /**
   * 根据登录用户名取得用户登录信息
   * @param loginname String 客户登录名*唯一标志
   * @throws Exception
   * @return POTComp_User
   */
  public POTComp_User getBase(String loginname) throws Exception {
    POTComp_User obj = new POTComp_User();
    // A null from getBaseInfo is turned into an exception, so callers never receive null.
    POTComp_User compuser = null;
    obj.setDs(getDataSource());
    compuser = obj.getBaseInfo(loginname);
    if (compuser == null) {
      throw new Exception("error.compuser.compusernotexist");
    }
    return compuser;
  }

  /**
   * 领航用户的登录名是否已存在
   * @param loginname String 登录用户名
   * @throws Exception
   * @return boolean true已存在 false不存在
   */
  public boolean LoginNameisExisted(String loginname) throws Exception {
    POTComp_User obj = new POTComp_User();
    obj.setDs(getDataSource());
    boolean result = obj.hasExisted(loginname);
    if (!result) {
      return false;
    }
    return true;
  }

  /**
   * 更新领航用户的最后登录信息
   * @param	ID 领航用户ID
   * @throws Exception
   */
  public void updateLastlogin(long ID) throws Exception {
    POTComp_UserInfo objuserinfo = new POTComp_UserInfo();
    objuserinfo.setDs(getDataSource());
    objuserinfo.setCOMPUSERID(ID);

    objuserinfo.updateLastLogin();
  }

  /**
   * 取得企业用户可订购的产品信息
   * @param compuser POTComp_User
   * @throws Exception
   * @return List
   */
  public List getAllCompUserAP(POTComp_User compuser) throws Exception {

    // Products are looked up by both the CUSID and the ID of the passed user, so that object must
    // already carry both values, for example from getBase.
    Event_CusUserPdt obj = new Event_CusUserPdt();
    obj.setDs(getDataSource());
    obj.setCUSID(compuser.getCUSID());
    obj.setCUSUSERID(compuser.getID());
    ArrayList aList = obj.getAll(true);
    return aList;
  }

}
