/*
 * Runs the company user's Struts actions end to end through the call and upload helpers of
 * WebTestSupport on mock sessions, then checks forwarded pages, request attributes, error keys and
 * rows read back through db(). Tests that write build a company of their own with company(), in
 * the 111xx id range, while read-only tests log in to company code 11000001 as cadmin. Every login
 * puts "4321" in the session under rand and submits the same value as RAND, since a different RAND
 * is refused with error.compuser.randisnotright. Passwords are stored as MD5 hex through the MD5
 * class so that the login's comparison matches.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs G1 to G7, G10 and G11: the company user's portal, and the customer-base and simple user records. */
public class CompanyPortalTest extends WebTestSupport {

    /** A company of its own (CUSID = id, code "T" + id) with an active user, for a test that writes. */
    static void company(long id, String user, String password) throws Exception {
        // The customer base, company info and extra info rows all use id, so company(11110, ...)
        // gives CUSID 11110, code "T11110", area code 0571 and a user whose own ID is also 11110.
        db().update("INSERT INTO BIZ_CUST_BASE (ID, TYPEID, PROPERTYID, STATUSID, REGDATE) VALUES (?, 1, 1, 1, sysdate)", id);
        db().update("INSERT INTO BIZ_COMP_INFO (CUSID, COMPCODE, COMPNAME, EMAIL, ADDRESS) VALUES (?, ?, ?, 'c@localhost', 'Street')", id, "T" + id, "Company " + id);
        db().update("INSERT INTO BIZ_CUST_EXPANDINFO (ID, CUSTID, AREACODE) VALUES (?, ?, '0571')", id, id);
        // The company's first user gets status 1, the value the successful logins below rely on.
        user(id, id, user, password, 1);
    }

    static void user(long id, long cusid, String name, String password, int status) throws Exception {
        // The password is stored as its MD5 hex; status 2 is what the refused-login test uses for
        // a suspended account.
        db().update("INSERT INTO BIZ_COMP_USER (ID, CUSID, LOGINNAME, PASSWD, STATUSID, USERTYPEID) VALUES (?, ?, ?, ?, ?, 1)", id, cusid, name,
            new MD5().getMD5ofStr(password), status);
        // Each user also gets a BIZ_COMP_USERINFO row, named "User " plus the login name, for the
        // pages that read USERNAME.
        db().update("INSERT INTO BIZ_COMP_USERINFO (COMPUSERID, USERNAME, EMAIL) VALUES (?, ?, ?)", id, "User " + name, name + "@localhost");
    }

    static MockHttpSession login(String code, String name, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The check code sits in the session before the login call, the same value that is sent as
        // RAND.
        session.setAttribute("rand", "4321");
        call(session, "/compLoginAction.do", "action", "tologin", "COMPCODE", code, "LOGINNAME", name, "PASSWD", password, "RAND", "4321");
        // The session comes back even when the login is refused; callers check Comp_User on it to
        // tell.
        return session;
    }


    /**
     * Logs in as cadmin of company 11000001, checks the frame page, the cookies, a login log row,
     * the menu's product list and the top, main and product pages, then logs out.
     */
    @Test
    public void companyUserLogsInSeesFramesAndProductMenuAndLogsOut() throws Exception {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "4321");
        Call in = call(session, "/compLoginAction.do", "action", "tologin", "COMPCODE", "11000001", "LOGINNAME", "cadmin", "PASSWD", "company", "RAND", "4321");
        assertEquals("/WEB-INF/jsp/frames.jsp?to=/compLoginAction.do", in.page());
        // A successful login sets the company code and login name as cookies as well as filling
        // the session.
        assertEquals("11000001", in.response.getCookie("bizpower_app_epid").getValue());
        assertEquals("cadmin", in.response.getCookie("bizpower_app_account").getValue());
        // a login name in Chinese goes into the cookie in US-ASCII, as the container requires
        user(11102, 11000, "张三", "zs", 1);
        MockHttpSession other = new MockHttpSession();
        other.setAttribute("rand", "4321");
        Call chinese = call(other, "/compLoginAction.do", "action", "tologin", "COMPCODE", "11000001", "LOGINNAME", "张三", "PASSWD", "zs", "RAND", "4321");
        // Only the encoded form is compared, exactly as the action wrote it into the cookie.
        assertEquals("%E5%BC%A0%E4%B8%89", chinese.response.getCookie("bizpower_app_account").getValue());
        // At least one company operation log row with category 9008 must exist for USERID 11000
        // after these logins.
        assertTrue(db().queryForObject("SELECT COUNT(*) FROM BIZ_LOG_COMPOP WHERE USERID = 11000 AND OPCATEGORY = 9008", Long.class) > 0);

        Call menu = call(session, "/compLoginAction.do", "action", "leftTree");
        assertEquals("/WEB-INF/jsp/company/menu.jsp", menu.page());
        // The left tree lists one application for this user.
        List products = (List) menu.attr("UserAPList");
        assertEquals(1, products.size());
        assertEquals("/WEB-INF/jsp/company/top.jsp", call(session, "/compLoginAction.do", "action", "top").page());
        assertEquals("企业管理员", call(session, "/compLoginAction.do", "action", "main").attr("userName"));
        // Picking product 11000 forwards to the product page.
        assertEquals("/WEB-INF/jsp/company/product.jsp", call(session, "/compLoginAction.do", "action", "selectProduct", "PRODUCTID", "11000").page());

        call(session, "/compLoginAction.do", "action", "loginoff");
        // loginoff removes Comp_User from the session.
        assertNull(session.getAttribute("Comp_User"));
    }

    /**
     * Each case is company code, login name, password, submitted check code and the error key
     * expected; the suspended user is added first so the status case has an account.
     */
    @Test
    public void badCodeCheckCodeStatusOrPasswordIsRefused() throws Exception {
        user(11101, 11000, "tsuspended", "pw", 2);
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "4321");
        String[][] cases = {
            {"NOSUCH", "cadmin", "company", "4321", "error.compuser.compnotexist"},
            {"11000001", "cadmin", "company", "0000", "error.compuser.randisnotright"},
            {"11000001", "tsuspended", "pw", "4321", "error.compuser.compuserstatusis2"},
            {"11000001", "nobody", "pw", "4321", "error.compuser.compusernotexist"},
            {"11000001", "cadmin", "wrong", "4321", "error.compuser.compuserpasswdnotexist"}};
        for (String[] c : cases) {
            // rand is put back before each attempt so every case starts from the same check code.
            session.setAttribute("rand", "4321");
            Call call = call(session, "/compLoginAction.do", "action", "tologin", "COMPCODE", c[0], "LOGINNAME", c[1], "PASSWD", c[2], "RAND", c[3]);
            assertEquals(c[4], call.errors());
        }
        // No refused attempt left a logged-in user in the session.
        assertNull(session.getAttribute("Comp_User"));
        // A session that never logged in is sent to the login page instead of the account list.
        assertEquals("/bizNavigate/compLoginAction.do?action=login", call(new MockHttpSession(), "/exterior/compUserAction.do", "action", "list").page());
    }

    /**
     * Uploads two pictures in turn and expects the first file gone, the second on disk under
     * serverpath/CUSID and the record updated; a text file is refused.
     */
    @Test
    public void companyProfileTakesANewPictureAndDropsTheOld() throws Exception {
        company(11110, "tpic", "pw");
        MockHttpSession session = login("T11110", "tpic", "pw");
        String path = "/exterior/compInfoAction.do";
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(session, path, "action", "updatequery").page());
        upload(session, path, "COMPPIC", "first.gif", "GIF89a1".getBytes(), "action", "update", "COMPCODE", "T11110", "COMPNAME", "新名称", "EMAIL", "c@localhost", "ADDRESS", "Street");
        // A file name with two dots is saved under that full name.
        upload(session, path, "COMPPIC", "second.v2.jpg", "GIF89a2".getBytes(), "action", "update", "COMPCODE", "T11110", "COMPNAME", "新名称", "EMAIL", "c@localhost", "ADDRESS", "Street");
        // The folder is serverpath plus the CUSID, the layout saveFile builds.
        File folder = new File(Configuration.getInstance("/dbConfig.properties").getValue("serverpath"), "11110");
        assertFalse(new File(folder, "first.gif").exists());
        assertTrue(new File(folder, "second.v2.jpg").exists());
        // One query joins four columns with spaces, so picture path, name, email and address are
        // checked in one comparison.
        assertEquals("11110/second.v2.jpg 新名称 c@localhost Street",
            db().queryForObject("SELECT COMPPIC || ' ' || COMPNAME || ' ' || EMAIL || ' ' || ADDRESS FROM BIZ_COMP_INFO WHERE CUSID = 11110", String.class));
        // A .txt upload is refused with error.webcomp.comppicisnotpic.
        assertEquals("error.webcomp.comppicisnotpic", upload(session, path, "COMPPIC", "notes.txt", "x".getBytes(), "action", "update").errors());
        assertNotNull(call(session, path, "action", "list").attr("compInfoList"));
    }

    /**
     * Company 11120 starts with two users, tboss and tstaff; the test adds, edits and deletes
     * accounts, changes one password and resets another, and tries each new password by logging in
     * again.
     */
    @Test
    public void accountsOfTheCompanyPasswordAndReset() throws Exception {
        company(11120, "tboss", "boss");
        user(11121, 11120, "tstaff", "staff", 1);
        MockHttpSession session = login("T11120", "tboss", "boss");
        String path = "/exterior/compUserAction.do";
        List list = (List) call(session, path, "action", "list").attr("compUserList");
        assertEquals(2, list.size());

        call(session, path, "action", "insert", "LOGINNAME", "tnew", "PASSWD", "new", "STATUSID", "1", "USERTYPEID", "2", "USERNAME", "New");
        // An inserted user goes to the logged-in company's CUSID, here 11120.
        assertEquals(11120L, (long) db().queryForObject("SELECT CUSID FROM BIZ_COMP_USER WHERE LOGINNAME = 'tnew'", Long.class));
        // Inserting the same login name again is refused.
        assertEquals("error.Comp.LOGINNAMEisExisted", call(session, path, "action", "insert", "LOGINNAME", "tnew", "PASSWD", "x").errors());

        Call edit = call(session, path, "action", "updatequery", "id", "11121", "ID", "11121");
        assertEquals("tstaff", ((com.valvanex.bizNavigate.action.interior.user.customer.comp.CompUserActionForm) edit.attr("compUserActionForm")).getLOGINNAME());
        call(session, path, "action", "update", "ID", "11121", "LOGINNAME", "tstaff", "STATUSID", "1", "USERTYPEID", "2", "USERNAME", "Staff Renamed");
        assertEquals("Staff Renamed", db().queryForObject("SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID = 11121", String.class));
        // Renaming tstaff to the existing name tboss is refused with the same error as a duplicate
        // insert.
        assertEquals("error.Comp.LOGINNAMEisExisted", call(session, path, "action", "update", "ID", "11121", "LOGINNAME", "tboss", "STATUSID", "1", "USERTYPEID", "2").errors());
        // updateCommon edits the logged-in user's own record, 11120, and the test checks the new
        // USERNAME.
        call(session, path, "action", "updateCommon", "ID", "11120", "LOGINNAME", "tboss", "STATUSID", "1", "USERTYPEID", "1", "USERNAME", "Boss");
        assertEquals("Boss", db().queryForObject("SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID = 11120", String.class));

        call(session, path, "action", "updatePassword");
        // The change is refused when the old password given is wrong.
        assertEquals("error.compuser.oldpasswdvaluenotfound", call(session, path, "action", "updatePasswdtodb", "ID", "11120", "OLDPASSWD", "bad", "PASSWD", "boss2").errors());
        call(session, path, "action", "updatePasswdtodb", "ID", "11120", "OLDPASSWD", "boss", "PASSWD", "boss2");
        // A fresh login with the new password fills Comp_User, so the change reached the stored
        // hash.
        assertNotNull(login("T11120", "tboss", "boss2").getAttribute("Comp_User"));
        // A reset sets tstaff's password without the old one, and tstaff can then log in with it.
        call(session, path, "action", "resetPasswordtodb", "ID", "11121", "PASSWD", "fresh");
        assertNotNull(login("T11120", "tstaff", "fresh").getAttribute("Comp_User"));

        String id = String.valueOf(db().queryForObject("SELECT ID FROM BIZ_COMP_USER WHERE LOGINNAME = 'tnew'", Long.class));
        call(session, path, "action", "delete", "id", id);
        // After the delete the list is back to the two starting users.
        assertEquals(2, ((List) call(session, path, "action", "list").attr("compUserList")).size());
    }

    /**
     * Read-only queries on company 11000001's applications; the counts are those of the rows
     * already there, and an unknown user id or unknown action falls back to the message page or
     * the list.
     */
    @Test
    public void applicationsAndTheirUsers() throws Exception {
        MockHttpSession session = login("11000001", "cadmin", "company");
        String path = "/compUserApQueryAction.do";
        assertEquals(1, ((List) call(session, path, "action", "list").attr("cusPdtList")).size());
        assertEquals(1, ((List) call(session, path, "action", "showstartapp").attr("cusPdtList")).size());
        assertEquals(2, ((List) call(session, path, "action", "showstopapp").attr("cusPdtList")).size());
        assertNotNull(call(session, path, "action", "showadduserapp").attr("compuserlist"));
        Call usable = call(session, path, "action", "showuserappadd", "id", "11001");
        assertEquals("/WEB-INF/jsp/company/apps.jsp?op=account", usable.page());
        assertEquals(2, ((List) usable.attr("cusPdtList")).size());
        assertEquals(1, ((List) call(session, path, "action", "showuserappdelete", "id", "11000").attr("cusPdtList")).size());
        // A user id that doesn't exist forwards to the message page.
        assertEquals("/WEB-INF/jsp/message.jsp", call(session, path, "action", "showuserappadd", "id", "99999").page());
        // An unknown action redirects to the list action.
        assertEquals("/bizNavigate/compUserApQueryAction.do?action=list", call(session, path, "action", "unknown").page());
    }

    /**
     * Files one service application for product code 11001 and finds it in the query and listEX
     * lists, but not in listEX filtered to AUDITFLAG 2.
     */
    @Test
    public void serviceApplicationIsFiledAndQueried() throws Exception {
        company(11130, "tapply", "pw");
        MockHttpSession session = login("T11130", "tapply", "pw");
        String path = "/exterior/eventCusApplyAction.do";
        // The page string lists each operation name with its numeric type, e.g. pause 2 and stop
        // 5.
        assertEquals("/WEB-INF/jsp/events/links.jsp?base=form&next=apply&ops=pause:2,recover:3,updatenumber:6,stop:5,logout:4,restart:7,query", call(session, path, "action", "applyready").page());
        call(session, path, "action", "apply", "CODEs", "11001", "MAXNUMBER", "5", "OPTYPEID", "1", "REMARK", "please");
        List list = (List) call(session, path, "action", "query").attr("eventCusApplyList");
        assertEquals(1, list.size());
        assertEquals(1, ((List) call(session, path, "action", "listEX").attr("eventCusApplyList")).size());
        assertEquals(0, ((List) call(session, path, "action", "listEX", "AUDITFLAG", "2").attr("eventCusApplyList")).size());
    }

    /**
     * Receives a work order prepared in the database, then files, edits and deletes a complaint,
     * and checks that another company's user can neither edit nor delete it.
     */
    @Test
    public void workOrderIsReceivedAndComplaintsFiledEditedDeleted() throws Exception {
        company(11140, "twork", "pw");
        // Event and workflow rows both start at status 5 for company 11140, on product and unit
        // 11000, so the order shows up in listForReceive.
        db().update("INSERT INTO BIZ_EVENT_OPRPROCESS (ID, CUSID, EVETYPEID, EVESTATUSID, CREATEDATE) VALUES (11140, 11140, 1, 5, sysdate)");
        db().update("INSERT INTO BIZ_EVENT_PROCESSWF (ID, EVENTID, WFTYPEID, WFSTATUSID, PRODUCTID, ACCUSERUNITID, CREATEDATE) VALUES (11140, 11140, 1, 5, 11000, 11000, sysdate)");
        MockHttpSession session = login("T11140", "twork", "pw");
        String path = "/receiveOprPrecessAction.do";
        assertEquals(1, ((List) call(session, path, "action", "listForReceive").attr("EventOprProcessList")).size());
        assertEquals(1, ((List) call(session, path, "action", "receiveReady", "ID", "11140").attr("processWFList")).size());
        call(session, path, "action", "receive", "ID", "11140", "IDS", "11140", "ADVICECONTENT", "done", "POINT", "5");
        // Receiving moves the workflow to status 7, and the order then drops out of the receive
        // list.
        assertEquals(7L, (long) db().queryForObject("SELECT WFSTATUSID FROM BIZ_EVENT_PROCESSWF WHERE ID = 11140", Long.class));
        assertEquals(0, ((List) call(session, path, "action", "listForReceive").attr("EventOprProcessList")).size());

        // 投诉类型列表经 company/complain.jsp 成为 EVETYPEID 的下拉框
        assertEquals("/WEB-INF/jsp/company/complain.jsp?next=complainInsert", call(session, path, "action", "complainNewReady").page());
        // After a complaint is inserted the action redirects to the complaint list.
        assertEquals("/bizNavigate/receiveOprPrecessAction.do?action=listForComplain", call(session, path, "action", "complainInsert", "EVETYPEID", "4", "EVEDESC", "down").page());
        List complaints = (List) call(session, path, "action", "listForComplain").attr("EventOprProcessList");
        assertEquals(1, complaints.size());
        // The complaint's ID is read back by company and type 4, since the insert returns none.
        String id = String.valueOf(db().queryForObject("SELECT ID FROM BIZ_EVENT_OPRPROCESS WHERE CUSID = 11140 AND EVETYPEID = 4", Long.class));
        call(session, path, "action", "updateComplain", "ID", id, "EVETYPEID", "5", "EVEDESC", "slow");
        assertEquals("slow", db().queryForObject("SELECT EVEDESC FROM BIZ_EVENT_OPRPROCESS WHERE ID = " + id, String.class));
        // another company's user neither edits nor deletes it
        MockHttpSession other = login("11000001", "cadmin", "company");
        call(other, path, "action", "updateComplain", "ID", id, "EVETYPEID", "6", "EVEDESC", "taken");
        call(other, path, "action", "deleteComplain", "id", id);
        // Only enabled rows are read, so the other user's update and delete must both have had no
        // effect.
        assertEquals("slow", db().queryForObject("SELECT EVEDESC FROM BIZ_EVENT_OPRPROCESS WHERE ENABLED = 1 AND ID = " + id, String.class));
        call(session, path, "action", "deleteComplain", "id", id);
        assertEquals(0, ((List) call(session, path, "action", "listForComplain").attr("EventOprProcessList")).size());
    }

    /**
     * Adds a product through the picker's insert action and expects it in the picker list
     * afterwards.
     */
    @Test
    public void productPickerListsAndAdds() throws Exception {
        MockHttpSession session = login("11000001", "cadmin", "company");
        String path = "/exterior/productAction.do";
        Call add = call(session, path, "action", "insert", "PRODNAME", "Picked Product", "CODE", "11150", "PROVIDERID", "11000", "TYPEID", "1", "COUNTRYID", "86", "COUNTYID", "5");
        assertEquals("/bizNavigate/exterior/productAction.do?action=listProductForPreProc", add.page());
        // COUNTRYID times 10 plus COUNTYID packs both into one number: 86 and 5 give 865.
        assertEquals(865, db().queryForInt("SELECT COUNTRYID * 10 + COUNTYID FROM BIZ_PROD_PRODUCT WHERE CODE = '11150'"));
        boolean found = false;
        // Looks through the whole list for the new name, whatever its position.
        for (Object p : (List) call(session, path, "action", "listProductForPreProc").attr("ProductList")) {
            found |= "Picked Product".equals(((com.valvanex.bizNavigate.dao.simple.product.pdt.Prod_Product) p).getPRODNAME());
        }
        assertTrue(found);
    }

    /**
     * Runs the customer-base and simple-user actions on a session that never logged in, covering
     * insert, refused insert, edit, update, list and delete.
     */
    @Test
    public void customerBaseAndSimpleUserRecordsWithoutLogin() throws Exception {
        MockHttpSession session = new MockHttpSession();
        call(session, "/custBaseAction.do", "action", "insert", "ID", "11160", "TYPEID", "2", "STATUSID", "1", "REMARK", "base");
        // The second insert, with the same ID and no STATUSID or REMARK, is refused with
        // error.DD.thekeyvalueisempty.
        assertEquals("error.DD.thekeyvalueisempty", call(session, "/custBaseAction.do", "action", "insert", "ID", "11160", "TYPEID", "2").errors());
        Call edit = call(session, "/custBaseAction.do", "action", "updatequery", "ID", "11160");
        assertEquals("base", ((com.valvanex.bizNavigate.action.exterior.user.customer.CustBaseActionForm) edit.attr("custBaseActionForm")).getREMARK());
        call(session, "/custBaseAction.do", "action", "update", "ID", "11160", "TYPEID", "3", "STATUSID", "1", "REMARK", "changed");
        assertEquals("changed", db().queryForObject("SELECT REMARK FROM BIZ_CUST_BASE WHERE ID = 11160", String.class));
        call(session, "/custBaseAction.do", "action", "delete", "id", "11160");
        // Only enabled rows are counted, so a row kept with ENABLED 0 after the delete also
        // passes.
        assertEquals(0L, (long) db().queryForObject("SELECT COUNT(*) FROM BIZ_CUST_BASE WHERE ID = 11160 AND ENABLED = 1", Long.class));

        call(session, "/user1Action.do", "action", "insert", "USERID", "11160", "USERNAME", "simple", "REMARK", "r");
        // A second insert for the same USERID is refused with the same error key.
        assertEquals("error.DD.thekeyvalueisempty", call(session, "/user1Action.do", "action", "insert", "USERID", "11160", "USERNAME", "again").errors());
        call(session, "/user1Action.do", "action", "update", "USERID", "11160", "USERNAME", "renamed", "REMARK", "r");
        assertEquals("renamed", db().queryForObject("SELECT USERNAME FROM TEMP_USER1 WHERE USERID = 11160", String.class));
        assertNotNull(call(session, "/user1Action.do", "action", "listEX").attr("user1List"));
        call(session, "/user1Action.do", "action", "delete", "id", "11160");
        // As above, only enabled rows are counted after the delete.
        assertEquals(0L, (long) db().queryForObject("SELECT COUNT(*) FROM TEMP_USER1 WHERE USERID = 11160 AND ENABLED = 1", Long.class));
    }
}
