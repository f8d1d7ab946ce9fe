/*
 * Drives the web user actions: registration, login with a check code, recovery of a forgotten
 * password by mail, editing and deleting one's own account, and editing, listing and exporting
 * one's own company. register posts inserttodb from a fresh session with a fixed security question
 * and answer, and login stores 5678 as rand and posts the same RAND. Both return whatever came
 * back, so callers decide success from the page, the error keys or whether potComp_User is in the
 * session. The mail test runs a GreenMail SMTP server on its own port and stops it in finally.
 * Cross-user tests register a second account and check that its rows survive calls made with the
 * first user's session.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.valvanex.bizNavigate.WebTestSupport.Call;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/** Jobs H1 to H4: the web user registers, logs in, gets a forgotten password by mail, keeps the own account and company. */
public class WebUserTest extends WebTestSupport {
    /**
     * Path of the web user action that every call here uses except the company ones.
     */
    static final String USER = "/exterior/pOTCompUserAction.do";

    /**
     * Registers with email name@localhost and the answer "tiger", which the forgotten-password
     * test answers later.
     */
    static Call register(String name, String password) throws Exception {
        return call(new MockHttpSession(), USER, "action", "inserttodb", "LOGINNAME", name, "PASSWD", password, "EMAIL", name + "@localhost",
            "QUESTION", "pet", "ANSWER", "tiger", "USERNAME", "Web " + name);
    }

    /**
     * Returns the session whether or not the login worked; success is the potComp_User attribute
     * in it.
     */
    static MockHttpSession login(String name, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "5678");
        call(session, USER, "action", "tologin", "LOGINNAME", name, "PASSWD", password, "RAND", "5678");
        return session;
    }

    @Test
    public void visitorRegistersChecksNameLogsInAndOut() throws Exception {
        Call reg = register("h1one", "pw1");
        assertEquals("/WEB-INF/jsp/company/welcome.jsp", reg.page());
        assertEquals("h1one", reg.attr("loginname"));
        // Joins the login row to its user info, company info, customer expand info and customer
        // base rows, so exactly one joined row means one registration wrote each linked row once.
        List<java.util.Map<String, Object>> rows = db().queryForList("SELECT u.CUSID, i.COMPUSERID, c.COMPNAME, e.CUSTID, b.ID FROM BIZ_POTCOMP_USER u"
            + " JOIN BIZ_POTCOMP_USERINFO i ON i.COMPUSERID = u.ID JOIN BIZ_POTCOMP_INFO c ON c.CUSID = u.CUSID"
            + " JOIN BIZ_CUST_EXPANDINFO e ON e.CUSTID = u.CUSID JOIN BIZ_CUST_BASE b ON b.ID = u.CUSID WHERE u.LOGINNAME = 'h1one'");
        assertEquals(1, rows.size());

        assertEquals("error.Comp.LOGINNAMEisExisted", register("h1one", "other").errors());
        // The checkLoginName text differs for a taken and a free name; only the marker each one
        // contains is checked.
        assertTrue(((String) call(new MockHttpSession(), USER, "action", "checkLoginName", "LOGINNAME", "h1one").attr("checkLoginName")).contains("已注册"));
        assertTrue(((String) call(new MockHttpSession(), USER, "action", "checkLoginName", "LOGINNAME", "h1free").attr("checkLoginName")).contains("未注册"));

        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "5678");
        // rand is stored again before each attempt, as in the operator login, so that only the
        // parameter under test is wrong.
        assertEquals("error.webcompuser.randisnotright", call(session, USER, "action", "tologin", "LOGINNAME", "h1one", "PASSWD", "pw1", "RAND", "0000").errors());
        session.setAttribute("rand", "5678");
        assertEquals("error.webcompuser.passwordnotright", call(session, USER, "action", "tologin", "LOGINNAME", "h1one", "PASSWD", "bad", "RAND", "5678").errors());
        session.setAttribute("rand", "5678");
        assertEquals("error.compuser.compusernotexist", call(session, USER, "action", "tologin", "LOGINNAME", "h1nobody", "PASSWD", "pw1", "RAND", "5678").errors());
        session.setAttribute("rand", "5678");
        Call in = call(session, USER, "action", "tologin", "LOGINNAME", "h1one", "PASSWD", "pw1", "RAND", "5678");
        // A successful login redirects to welcome, and welcome then forwards to the welcome page.
        assertEquals("/bizNavigate/exterior/pOTCompUserAction.do?action=welcome", in.page());
        assertEquals("/WEB-INF/jsp/company/welcome.jsp", call(session, USER, "action", "welcome").page());
        call(session, USER, "action", "loginout");
        assertNull(session.getAttribute("potComp_User"));
        // After loginout the session has no web user, so the update page redirects to login.
        assertEquals("/bizNavigate/exterior/pOTCompUserAction.do?action=login", call(session, USER, "action", "showupdatepage").page());
    }

    @Test
    public void forgottenPasswordIsMailedAndLogsIn() throws Exception {
        register("h2one", "old2");
        // Port 0 lets the server take a free port, which is read back on the next line but one.
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.setUser("biznavigate@localhost", "biznavigate", "biznavigate");
        mail.start();
        // Sets the system property mail.smtp.port to the server's port; finally clears it again.
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        try {
            MockHttpSession session = new MockHttpSession();
            assertEquals("/WEB-INF/jsp/form.jsp?next=getpasswdsecond", call(session, USER, "action", "getpasswdfirst").page());
            // Each step posts what the previous form asked for: the login name brings up the
            // question page.
            assertEquals("/WEB-INF/jsp/company/question.jsp", call(session, USER, "action", "getpasswdsecond", "LOGINNAME", "h2one").page());
            Call wrong = call(session, USER, "action", "getpasswdthird", "LOGINNAME", "h2one", "ANSWER", "lion");
            // A wrong answer stays on the question page and adds a message.
            assertEquals("/WEB-INF/jsp/company/question.jsp", wrong.page());
            assertNotNull(wrong.attr("message"));
            assertEquals("/WEB-INF/jsp/form.jsp?next=getpasswdcomplete", call(session, USER, "action", "getpasswdthird", "LOGINNAME", "h2one", "ANSWER", "tiger").page());
            // The last step takes the login name with the email of the registration and saves no
            // errors.
            Call done = call(session, USER, "action", "getpasswdcomplete", "LOGINNAME", "h2one", "EMAIL", "h2one@localhost");
            assertEquals("", done.errors());

            // Waits up to 5000 ms for one message to arrive.
            assertTrue(mail.waitForIncomingEmail(5000, 1));
            MimeMessage message = mail.getReceivedMessagesForDomain("localhost")[0];
            assertEquals("h2one@localhost", message.getAllRecipients()[0].toString());
            String body = (String) ((MimeMultipart) message.getContent()).getBodyPart(0).getContent();
            // Takes the run of non-whitespace after the password label in the first body part as
            // the new password.
            Matcher m = Pattern.compile("登录密码：\\s*(\\S+)").matcher(body);
            assertTrue(body, m.find());
            assertNotNull(login("h2one", m.group(1)).getAttribute("potComp_User"));
            // The mailed password replaced the old one, which no longer logs in.
            assertNull(login("h2one", "old2").getAttribute("potComp_User"));
        } finally {
            // Runs even when an assertion fails, so the property and the server do not outlive
            // this test.
            System.clearProperty("mail.smtp.port");
            mail.stop();
        }
    }

    @Test
    public void userUpdatesOwnAccountPasswordAndDeletesIt() throws Exception {
        register("h3one", "pw3");
        MockHttpSession session = login("h3one", "pw3");
        assertEquals("/WEB-INF/jsp/form.jsp?next=updatetodb", call(session, USER, "action", "showupdatepage").page());
        // Updates the own account's info; the new USERNAME is read back from BIZ_POTCOMP_USERINFO.
        call(session, USER, "action", "updatetodb", "USERNAME", "Renamed", "EMAIL", "h3one@localhost", "MOBILE", "139");
        assertEquals("Renamed", db().queryForObject("SELECT i.USERNAME FROM BIZ_POTCOMP_USERINFO i JOIN BIZ_POTCOMP_USER u ON u.ID = i.COMPUSERID WHERE u.LOGINNAME = 'h3one'", String.class));

        // A wrong old password is refused with oldpasswordnotright, and the right one then changes
        // it to new3.
        assertEquals("error.webcompuser.oldpasswordnotright", call(session, USER, "action", "updatepasswdtodb", "OLDPASSWD", "bad", "PASSWD", "new3").errors());
        call(session, USER, "action", "updatepasswdtodb", "OLDPASSWD", "pw3", "PASSWD", "new3");
        assertNotNull(login("h3one", "new3").getAttribute("potComp_User"));

        String id = String.valueOf(db().queryForObject("SELECT ID FROM BIZ_POTCOMP_USER WHERE LOGINNAME = 'h3one'", Long.class));
        // another user's account stays, and a missing id deletes nothing
        register("h3two", "pw3");
        String other = String.valueOf(db().queryForObject("SELECT ID FROM BIZ_POTCOMP_USER WHERE LOGINNAME = 'h3two'", Long.class));
        // Deleting another user's id and deleting without any id both save no errors, and h3two
        // can still log in afterwards.
        assertEquals("", call(session, USER, "action", "deletefromdb", "id", other).errors());
        assertEquals("", call(session, USER, "action", "deletefromdb").errors());
        assertNotNull(login("h3two", "pw3").getAttribute("potComp_User"));
        // Deleting the own id redirects to loginout, and the account no longer logs in.
        assertEquals("/bizNavigate/exterior/pOTCompUserAction.do?action=loginout", call(session, USER, "action", "deletefromdb", "id", id).page());
        assertNull(login("h3one", "new3").getAttribute("potComp_User"));
    }

    @Test
    public void userUpdatesOwnCompanyListsAndExportsIt() throws Exception {
        register("h4one", "pw4");
        MockHttpSession session = login("h4one", "pw4");
        String info = "/exterior/pOTCompInfoAction.do";
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(session, info, "action", "showupdatepage").page());
        Long cusid = db().queryForObject("SELECT CUSID FROM BIZ_POTCOMP_USER WHERE LOGINNAME = 'h4one'", Long.class);
        register("h4two", "pw4");
        Long other = db().queryForObject("SELECT CUSID FROM BIZ_POTCOMP_USER WHERE LOGINNAME = 'h4two'", Long.class);
        // Deleting another user's company through this session leaves it enabled, as the count
        // checks.
        call(session, info, "action", "delete", "id", String.valueOf(other));
        assertEquals(1, db().queryForInt("SELECT COUNT(*) FROM BIZ_POTCOMP_INFO WHERE ENABLED = 1 AND CUSID = " + other));
        call(session, info, "action", "update", "COMPNAME", "H4 Company", "COMPCODE", "h4code", "EMAIL", "h4@localhost", "ADDRESS", "H4 Street");
        // || joins email and address in SQL, so both updated fields are checked in one value.
        assertEquals("h4@localhost H4 Street", db().queryForObject("SELECT EMAIL || ' ' || ADDRESS FROM BIZ_POTCOMP_INFO WHERE CUSID = " + cusid, String.class));

        // Every listing action puts compInfoList on the request.
        for (String op : new String[] {"list", "listEX", "usershowlistpage", "linkmanshowlistpage", "CUSBuyshowlistpage", "PreProcshowlistpage", "PreProcQuerylistpage"}) {
            assertNotNull(op, call(session, info, "action", op).attr("compInfoList"));
        }
        // The export forwards to the excel page with excelList, rows of String[] whose first
        // column is the company name, and one row must hold the updated name.
        Call excel = call(session, info, "action", "compInfoToExcel");
        assertEquals("/WEB-INF/jsp/customers/excel.jsp", excel.page());
        boolean found = false;
        for (Object row : (List) excel.attr("excelList")) {
            found |= "H4 Company".equals(((String[]) row)[0]);
        }
        assertTrue(found);
    }
}
