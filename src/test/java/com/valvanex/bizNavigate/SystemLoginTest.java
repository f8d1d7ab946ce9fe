/*
 * Exercises operator login, the frame and menu actions, logout and password change through
 * mLoginAction. loginin compares the randNum parameter with the session attribute rand, so each
 * test stores a check code in the session before it posts. A successful login forwards to the
 * frames page and leaves LoginOperator in the session, and loginoff removes it again. Refused
 * attempts are recognised by the error key they save, and a request to another action from a
 * session that is not logged in redirects to the login page.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;

/** Jobs A1 and A2: operator login, frames, menu, logout, own password. */
public class SystemLoginTest extends WebTestSupport {

    @Test
    public void operatorLogsInSeesFramesAndMenuAndLogsOut() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The check code in the session matches the randNum posted next.
        session.setAttribute("rand", "4321");
        Call in = call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", "admin", "PASSWD", "admin", "randNum", "4321");
        // startsWith allows a query string after the frames page.
        assertTrue(in.page().startsWith("/WEB-INF/jsp/frames.jsp"));
        assertNotNull(session.getAttribute("LoginOperator"));

        Call top = call(session, "/mLoginAction.do", "action", "top");
        assertNotNull(top.attr("manager"));
        String tree = (String) call(session, "/mLoginAction.do", "action", "leftTree").attr("tree");
        // The admin's menu includes the list page of dDAction.
        assertTrue(tree.contains("dDAction.do?action=showlistpage"));

        call(session, "/mLoginAction.do", "action", "loginoff");
        assertNull(session.getAttribute("LoginOperator"));
    }

    @Test
    public void wrongCheckCodeOrPasswordIsRefused() throws Exception {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "4321");
        Call rand = call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", "admin", "PASSWD", "admin", "randNum", "9999");
        assertEquals("error.compuser.randisnotright", rand.errors());
        // With the right code this retry still fails with sessionGoOut, so after a failed attempt
        // the stored code no longer serves, and every later attempt stores rand again first.
        assertEquals("error.sessionGoOut", call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", "admin", "PASSWD", "admin", "randNum", "4321").errors());
        session.setAttribute("rand", "4321");
        Call pwd = call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", "admin", "PASSWD", "nope", "randNum", "4321");
        assertEquals("error.sys.login.passwdinvalid", pwd.errors());
        session.setAttribute("rand", "4321");
        Call user = call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", "nobody", "PASSWD", "admin", "randNum", "4321");
        assertEquals("error.sys.login.usernotexist", user.errors());
        assertNull(session.getAttribute("LoginOperator"));
        // A fresh session that has not logged in is redirected to the login action instead of
        // reaching the list page.
        Call noLogin = call(new MockHttpSession(), "/dDAction.do", "action", "showlistpage");
        assertEquals("/bizNavigate/mLoginAction.do?action=login", noLogin.page());
    }

    @Test
    public void operatorChangesOwnPassword() throws Exception {
        // Writes an operator directly with PASSWD set to the project MD5 of "old", the form in
        // which login compares passwords.
        db().update("INSERT INTO BIZ_USER_SYSUSER (USERID, LOGINNAME, PASSWD, STATUSID, USERTYPE) VALUES (90, 'pwduser', '"
            + new com.valvanex.bizNavigate.util.MD5().getMD5ofStr("old") + "', 1, 2)");
        MockHttpSession session = operator("pwduser", "old");
        // A wrong old password is refused and the password stays as it was.
        Call bad = call(session, "/mLoginAction.do", "action", "updatePWD", "OLDPASSWD", "wrong", "PASSWD", "new");
        assertEquals("error.sys.login.passwdinvalid", bad.errors());
        call(session, "/mLoginAction.do", "action", "updatePWD", "OLDPASSWD", "old", "PASSWD", "new");
        // The new password now logs in and the old one no longer does.
        assertNotNull(operator("pwduser", "new").getAttribute("LoginOperator"));
        assertNull(operator("pwduser", "old").getAttribute("LoginOperator"));
    }
}
