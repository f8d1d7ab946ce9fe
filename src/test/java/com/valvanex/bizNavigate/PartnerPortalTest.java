/*
 * Drives the partner portal through action requests on a MockHttpSession, checking the page each
 * action forwards or redirects to, the request attributes, the error keys and the database rows
 * the actions change. Most tests log a partner in with partner() first, and then every action
 * reads the logged-in partner from that same session. Deletes are checked by ENABLED becoming 0,
 * not by the row disappearing. usersJob runs one user-management sequence against four action
 * paths, one for each partner type.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.exterior.user.partner.PartLoginActionForm;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs I1 to I7: the partner portal, logged in as the partners of data-partnerportal.sql. */
public class PartnerPortalTest extends WebTestSupport {

    /**
     * The session's "rand" is the check code that the login action compares with randNum, so both
     * get the same value here. Success is not asserted: callers test "LoginPartner" themselves,
     * and a failed login returns a session without it.
     */
    private static MockHttpSession partner(String code, String login, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "2468");
        call(session, "/partLoginAction.do", "action", "loginin", "PARTCODE", code, "LOGINNAME", login, "PASSWD", password, "randNum", "2468");
        return session;
    }

    /**
     * Stored PASSWD values are compared against this digest, for example md5("123456") after
     * setDefaultPWD.
     */
    private static String md5(String s) {
        return new MD5().getMD5ofStr(s);
    }

    /**
     * Reads the named list from the call's request attributes and then searches it.
     */
    private static boolean listed(Call call, String list, String property, Object value) throws Exception {
        return listed((List) call.attr(list), property, value);
    }

    /**
     * Both sides go through String.valueOf, so a long id read from the database matches an Integer
     * or BigDecimal property: 13001L and Integer 13001 both become "13001". An empty list gives
     * false, a null list throws NullPointerException, and a row without the property makes
     * PropertyUtils throw.
     */
    private static boolean listed(List rows, String property, Object value) throws Exception {
        for (Object row : rows) {
            if (String.valueOf(value).equals(String.valueOf(org.apache.commons.beanutils.PropertyUtils.getProperty(row, property)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void partnerSeesTheFramesOfItsTypeAndLogsOut() throws Exception {
        // Each row holds a partner code, the login name (which is also the password), and the
        // attribute that leftTree must set to "1" for that partner type.
        String[][] partners = {{"AP13001", "ap13001", "isAPType"}, {"SP13002", "sp13002", "isSPType"},
            {"AGT7001", "agent7001", "isAgentType"}, {"MKT13003", "mkt13003", "isMarketType"}};
        for (String[] p : partners) {
            MockHttpSession s = partner(p[0], p[1], p[1]);
            assertNotNull(s.getAttribute("LoginPartner"));
            // The "top" frame must expose a "manager" attribute for a logged-in partner.
            assertNotNull(call(s, "/partLoginAction.do", "action", "top").attr("manager"));
            Call left = call(s, "/partLoginAction.do", "action", "leftTree");
            assertEquals("/WEB-INF/jsp/partnerportal/left.jsp", left.page());
            assertEquals("1", left.attr(p[2]));
            call(s, "/partLoginAction.do", "action", "loginoff");
            // Logging off must remove LoginPartner from the same session the next partner reuses.
            assertNull(s.getAttribute("LoginPartner"));
        }
    }

    @Test
    public void badPartnerCodePasswordOrCheckCodeIsRefused() throws Exception {
        MockHttpSession s = new MockHttpSession();
        s.setAttribute("rand", "2468");
        // Each row spoils one field of an otherwise valid login (code, login name, password or
        // check code), and the last column holds the error key expected for it.
        String[][] tries = {{"NOSUCH", "sp13002", "sp13002", "2468", "error.partUser.login.partcodeinvalid"},
            {"SP13002", "nobody", "sp13002", "2468", "error.partner.login.usernotexist"},
            {"SP13002", "sp13002", "wrong", "2468", "error.partUser.login.passwdinvalid"},
            {"SP13002", "sp13002", "sp13002", "1111", "error.login.randnotright"}};
        for (String[] t : tries) {
            // Restores the check code before each try, so every attempt starts from the same
            // session value.
            s.setAttribute("rand", "2468");
            Call in = call(s, "/partLoginAction.do", "action", "loginin", "PARTCODE", t[0], "LOGINNAME", t[1], "PASSWD", t[2], "randNum", t[3]);
            assertEquals(t[4], in.errors());
        }
        assertNull(s.getAttribute("LoginPartner"));
        // None of the four refused attempts logged in, so a user-list request is redirected to the
        // partner login page.
        assertEquals("/bizNavigate/partLoginAction.do?action=login", call(s, "/sPUserAction.do", "action", "listEX").page());
    }

    @Test
    public void partnerChangesOwnPassword() throws Exception {
        // Uses a dedicated user under partner 13003, stored with the digest of "old", so that the
        // seeded logins used by other tests keep their passwords.
        db().update("INSERT INTO BIZ_PARTNER_PARTUSER (ID, PARTNERID, LOGINNAME, PASSWD, STATUSID, USERTYPEID) VALUES (13901, 13003, 'pp-pwd', ?, 1, 1)",
            md5("old"));
        db().update("INSERT INTO BIZ_PARTNER_PARTUSERINFO (PARTUSERID, USERNAME) VALUES (13901, 'pp-pwd')");
        MockHttpSession s = partner("MKT13003", "pp-pwd", "old");
        Call query = call(s, "/partLoginAction.do", "action", "updatePWDquery");
        assertEquals("/WEB-INF/jsp/form.jsp?next=updatePWD", query.page());
        // updatePWDquery fills the form with the logged-in partner's id.
        assertEquals(13003, ((PartLoginActionForm) query.attr("partLoginActionForm")).getPARTNERID());
        // Shared fields, in which only OLDPASSWD decides the outcome. "new" does not match the
        // stored digest of "old" and is refused, while "old" leaves errors() empty.
        String[] form = {"PARTNERID", "13003", "ID", "13901", "LOGINNAME", "pp-pwd", "PASSWD", "new"};
        Call bad = call(s, "/partLoginAction.do", concat(form, "action", "updatePWD", "OLDPASSWD", "new"));
        assertEquals("error.partUser.login.passwdinvalid", bad.errors());
        Call ok = call(s, "/partLoginAction.do", concat(form, "action", "updatePWD", "OLDPASSWD", "old"));
        assertEquals("", ok.errors());
        // Only the new password logs in afterwards, which proves the stored digest was replaced.
        assertNotNull(partner("MKT13003", "pp-pwd", "new").getAttribute("LoginPartner"));
        assertNull(partner("MKT13003", "pp-pwd", "old").getAttribute("LoginPartner"));
    }

    /**
     * Builds a new array of a followed by b and leaves both inputs unchanged. It lets a test
     * append the action and the varying parameters to a fixed parameter list.
     */
    private static String[] concat(String[] a, String... b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** Add two users to the logged-in partner, a taken name refused, edit one, reset its password, delete the other. */
    private void usersJob(MockHttpSession s, String path, String list, long partner, String prefix) throws Exception {
        // A successful insert redirects to the list action of the same path.
        Call add = call(s, path, "action", "insert", "LOGINNAME", prefix + "1", "PASSWD", "pw", "STATUSID", "1", "USERNAME", prefix + " one");
        assertEquals("/bizNavigate" + path + "?action=list", add.page());
        call(s, path, "action", "insert", "LOGINNAME", prefix + "2", "PASSWD", "pw", "STATUSID", "1", "USERNAME", prefix + " two");
        // Reusing the prefix+"1" login name is refused with the logic-key error.
        assertEquals("error.PartnerUser.LogicKeyIsExisted", call(s, path, "action", "insert", "LOGINNAME", prefix + "1", "PASSWD", "pw").errors());
        assertTrue(listed(call(s, path, "action", "listEX"), list, "LOGINNAME", prefix + "2"));

        // Ids are read straight from the table, filtered by the partner id and ENABLED = 1, which
        // proves the inserted users were stored under the logged-in partner.
        long one = db().queryForLong("SELECT ID FROM BIZ_PARTNER_PARTUSER WHERE ENABLED = 1 AND PARTNERID = ? AND LOGINNAME = ?", partner, prefix + "1");
        long two = db().queryForLong("SELECT ID FROM BIZ_PARTNER_PARTUSER WHERE ENABLED = 1 AND PARTNERID = ? AND LOGINNAME = ?", partner, prefix + "2");
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(s, path, "action", "updateready", "ID", "" + one).page());
        call(s, path, "action", "update", "ID", "" + one, "STATUSID", "2", "USERNAME", prefix + " edited");
        // USERNAME lives in BIZ_PARTNER_PARTUSERINFO, keyed by the user's id, not in the PARTUSER
        // row.
        assertEquals(prefix + " edited", db().queryForObject("SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID = ?", String.class, one));
        call(s, path, "action", "setDefaultPWD", "ID", "" + one);
        assertEquals(md5("123456"), db().queryForObject("SELECT PASSWD FROM BIZ_PARTNER_PARTUSER WHERE ID = ?", String.class, one));
        // Delete takes a lowercase "id" parameter, unlike the "ID" used by updateready and update.
        call(s, path, "action", "delete", "id", "" + two);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_PARTNER_PARTUSER WHERE ID = ?", two));
    }

    @Test
    public void eachPartnerKeepsItsOwnUsers() throws Exception {
        // The four prefixes keep the inserted login names apart, and each partner id matches the
        // code used to log in.
        usersJob(partner("AP13001", "ap13001", "ap13001"), "/aPUserAction.do", "APUserList", 13001, "pp-ap");
        usersJob(partner("SP13002", "sp13002", "sp13002"), "/sPUserAction.do", "SPUserList", 13002, "pp-sp");
        usersJob(partner("AGT7001", "agent7001", "agent7001"), "/agentUserAction.do", "AgentUserList", 7001, "pp-ag");
        usersJob(partner("MKT13003", "mkt13003", "mkt13003"), "/marketUserAction.do", "MarketUserList", 13003, "pp-mk");
    }

    @Test
    public void agentWritesItsNews() throws Exception {
        MockHttpSession s = partner("AGT7001", "agent7001", "agent7001");
        call(s, "/agentNewsAction.do", "action", "insert", "TITLE", "pp-news", "NEWSFLAG", "1", "STATUSID", "1", "CONTENT", "c");
        // The agent's id 7001 is stored as both PARTNERID and CREATORID, taken from the session
        // rather than from the request.
        long id = db().queryForLong("SELECT NEWSID FROM BIZ_PARTNER_AGENTNEWS WHERE TITLE = 'pp-news' AND PARTNERID = 7001 AND CREATORID = 7001");
        assertTrue(listed(call(s, "/agentNewsAction.do", "action", "listEX"), "NewsList", "NEWSID", id));
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(s, "/agentNewsAction.do", "action", "updateready", "ID", "" + id).page());
        // Update identifies the row by NEWSID, while updateready takes "ID".
        call(s, "/agentNewsAction.do", "action", "update", "NEWSID", "" + id, "TITLE", "pp-news edited", "NEWSFLAG", "2", "STATUSID", "1");
        assertEquals("pp-news edited", db().queryForObject("SELECT TITLE FROM BIZ_PARTNER_AGENTNEWS WHERE NEWSID = ?", String.class, id));
        call(s, "/agentNewsAction.do", "action", "delete", "id", "" + id);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_PARTNER_AGENTNEWS WHERE NEWSID = ?", id));
    }

    @Test
    public void agentAndSpAddTheirCustomers() throws Exception {
        MockHttpSession agent = partner("AGT7001", "agent7001", "agent7001");
        // Seeded row 13001 must already appear in the agent's customer list.
        assertTrue(listed(call(agent, "/eventCusAgentAction.do", "action", "list"), "EventCusAgentList", "ID", 13001));
        call(agent, "/eventCusAgentAction.do", "action", "insert", "CUSID", "13002", "STARTDATE", "2024-01-01", "REMARK", "pp-agent");
        // AGENTID 7001 comes from the logged-in agent; the request only sends CUSID.
        long row = db().queryForLong("SELECT ID FROM BIZ_EVENT_CUSAGENT WHERE REMARK = 'pp-agent' AND AGENTID = 7001 AND CUSID = 13002");
        assertTrue(listed(call(agent, "/eventCusAgentAction.do", "action", "list"), "EventCusAgentList", "ID", row));
        call(agent, "/eventCusAgentAction.do", "action", "delete", "id", "" + row);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_EVENT_CUSAGENT WHERE ID = ?", row));

        MockHttpSession sp = partner("SP13002", "sp13002", "sp13002");
        call(sp, "/eventCusSpAction.do", "action", "insert", "CUSID", "13002", "STARTDATE", "2024-01-01", "REMARK", "pp-sp");
        // For the SP the stored owner column is SPID, set to the SP's partner id 13002.
        row = db().queryForLong("SELECT ID FROM BIZ_EVENT_CUSSP WHERE REMARK = 'pp-sp' AND SPID = 13002 AND CUSID = 13002");
        assertTrue(listed(call(sp, "/eventCusSpAction.do", "action", "list"), "EventCusSpList", "ID", row));
        call(sp, "/eventCusSpAction.do", "action", "delete", "id", "" + row);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_EVENT_CUSSP WHERE ID = ?", row));
    }

    @Test
    public void productPartnerAddsCustomersOfItsProduct() throws Exception {
        MockHttpSession s = partner("AP13001", "ap13001", "ap13001");
        String[] row = {"CUSID", "13002", "CUSPDTTYPEID", "1", "STATUSID", "1", "STARTDATE", "2024-01-01", "REMARK", "pp-product"};
        // Unknown product 13999 is refused with the key-not-existed error, so only the later
        // insert creates a row.
        assertEquals("error.ProdPdt.KeyNotExisted", call(s, "/eventCusProductAction.do", concat(row, "action", "insert", "PRODUCTID", "13999")).errors());
        call(s, "/eventCusProductAction.do", concat(row, "action", "insert", "PRODUCTID", "13001"));
        long id = db().queryForLong("SELECT ID FROM BIZ_EVENT_CUSPRODUCT WHERE REMARK = 'pp-product' AND PRODUCTID = 13001 AND CUSID = 13002");
        Call list = call(s, "/eventCusProductAction.do", "action", "list");
        assertTrue(listed(list, "EventCusProductList", "ID", id));
        // 列表之后（新增后的 returnlist 不带 CUSPDTTYPEID）每行的删除链接取该行的 CUSPDTTYPEID
        assertEquals("/WEB-INF/jsp/events/links.jsp?add=insertready", list.page());
        // Delete also sends the row's CUSPDTTYPEID, alongside the lowercase "id".
        call(s, "/eventCusProductAction.do", "action", "delete", "id", "" + id, "CUSPDTTYPEID", "1");
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_EVENT_CUSPRODUCT WHERE ID = ?", id));
    }

    @Test
    public void spAcceptsAWorkOrderDispatchedToIt() throws Exception {
        MockHttpSession s = partner("SP13002", "sp13002", "sp13002");
        call(s, "/eventOprProcessAcceptAction.do", "action", "listForAccept");
        // listForAccept puts its list into the session, not the request, so it is read from s.
        assertTrue(listed((List) s.getAttribute("EventOprProcessList"), "ID", 13001));
        Call ready = call(s, "/eventOprProcessAcceptAction.do", "action", "acceptReady", "ID", "13001");
        assertEquals(1, ((List) ready.attr("processWFList")).size());
        // IDS and ACCEPTUSETYPES accompany the order id, and ADVICECONTENT ends up in a new
        // BIZ_EVENT_WORKFLOW row.
        call(s, "/eventOprProcessAcceptAction.do", "action", "accept", "ID", "13001", "IDS", "13001", "ACCEPTUSETYPES", "1", "ADVICECONTENT", "pp-accepted");
        assertEquals(5, db().queryForInt("SELECT WFSTATUSID FROM BIZ_EVENT_PROCESSWF WHERE ID = 13001"));
        // ACCEPTUSERID is set to the accepting SP's partner id 13002.
        assertEquals(13002, db().queryForInt("SELECT ACCEPTUSERID FROM BIZ_EVENT_PROCESSWF WHERE ID = 13001"));
        assertEquals(1, db().queryForInt("SELECT COUNT(*) FROM BIZ_EVENT_WORKFLOW WHERE PROCID = 13001 AND ADVICECONTENT = 'pp-accepted'"));
        call(s, "/eventOprProcessAcceptAction.do", "action", "listForAccept");
        // After acceptance the same order must no longer be offered for acceptance.
        assertFalse(listed((List) s.getAttribute("EventOprProcessList"), "ID", 13001));
    }
}
