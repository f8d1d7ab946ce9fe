/*
 * Logs a company user in and calls the AP route actions, checking each routed operation against
 * the request row it stored in BIZ_LOG_SYSTRADEXML. routed() checks that the serial, rand and
 * encode parts of the forwarded URL agree with that row's ID, RAND and XML digest, and returns the
 * row with the URL added. PlatformTradeServiceTest reuses companyUser and routed to obtain a
 * stored request. Refused routes are checked by their error keys and by the redirect given to a
 * session with no login.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs G8 and G9: a company user is routed to an AP (single sign-on, provisioning) and sees the route pages. */
public class PlatformRouteTest extends WebTestSupport {

    /** The seed company 12000001: user apuser may use product 12001 (opened), product 12000 is not opened. */
    static MockHttpSession companyUser(String loginName) throws Exception {
        // The session's "rand" equals the RAND parameter, so the check code matches. Every user
        // passes the password "apuser", and the Comp_User assertion stops the test at once if the
        // login fails.
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "1234");
        call(session, "/compLoginAction.do", "action", "tologin", "COMPCODE", "12000001", "LOGINNAME", loginName,
            "PASSWD", "apuser", "RAND", "1234");
        assertNotNull(session.getAttribute("Comp_User"));
        return session;
    }

    /** Routes the user and answers the stored request row of the AP URL (serial, rand, encode). */
    static Map<String, Object> routed(Call call) throws Exception {
        // A routed operation must forward to toap.jsp with a "url" attribute.
        assertEquals("/WEB-INF/jsp/platform/toap.jsp", call.page());
        String url = (String) call.attr("url");
        // The pattern fixes the shape: a numeric serial, a four-digit rand, and a 32-character
        // encode, which is the length of an MD5 hex digest.
        assertTrue(url, url.matches("http://localhost:8080/bizNavigate/index.jsp\\?serial=\\d+&rand=\\d{4}&encode=\\w{32}"));
        // Each replaceAll matches the whole URL and keeps only the captured group.
        String serial = url.replaceAll(".*serial=(\\d+).*", "$1");
        Map<String, Object> row = db().queryForMap("SELECT ID, RAND, SOURCE, FLAG, XML FROM BIZ_LOG_SYSTRADEXML WHERE ID = ?", Long.parseLong(serial));
        // Both sides are compared as ints, so a rand of "0042" parses to 42 and must equal a
        // stored RAND of 42.
        assertEquals(Integer.parseInt(url.replaceAll(".*rand=(\\d+).*", "$1")), ((Number) row.get("RAND")).intValue());
        // encode must be the MD5 of exactly the stored XML.
        assertEquals(new MD5().getMD5ofStr((String) row.get("XML")), url.replaceAll(".*encode=(\\w+).*", "$1"));
        // Keeps the URL with the row so callers can extract serial and rand again.
        row.put("url", url);
        return row;
    }

    @Test
    public void companyUserIsRoutedToTheApForEachOperation() throws Exception {
        MockHttpSession session = companyUser("apuser");
        // Product 12000 is not opened for the company, so "enterprise" routes a request whose XML
        // carries trade code 0101, the company and the account.
        Map<String, Object> enterprise = routed(call(session, "/apRouteAction.do", "action", "enterprise", "aspid", "12000"));
        String xml = (String) enterprise.get("XML");
        assertTrue(xml, xml.contains("<TradeCode>0101</TradeCode><AspId>ASP12000</AspId>")
            && xml.contains("<AreaCode>0571</AreaCode><EpId>12000001</EpId>") && xml.contains("<Account>apuser</Account>")
            && xml.contains("<Domain>demo12000.localhost</Domain>"));
        // A freshly stored request has FLAG 0; PlatformTradeServiceTest shows it becomes 1 once
        // the AP has fetched it.
        assertEquals(0, ((Number) enterprise.get("FLAG")).intValue());

        Map<String, Object> login = routed(call(session, "/apRouteAction.do", "action", "login", "aspid", "12001"));
        assertTrue(((String) login.get("XML")).contains("<TradeCode>0201</TradeCode><AspId>ASP12001</AspId>"));
        // Each route stores a new row with a larger ID than the one before.
        assertTrue(((Number) login.get("ID")).longValue() > ((Number) enterprise.get("ID")).longValue());
        assertTrue(((String) routed(call(session, "/apRouteAction.do", "action", "account", "aspid", "12001", "account", "12001"))
            .get("XML")).contains("<TradeCode>0105</TradeCode>"));
        assertTrue(((String) routed(call(session, "/apRouteAction.do", "action", "accountdelete", "aspid", "12001")).get("XML"))
            .contains("<TradeCode>0106</TradeCode>"));
        assertTrue(((String) routed(call(session, "/apRouteAction.do", "action", "updateAPEX", "aspid", "12001", "flag", "1",
            "limit", "20")).get("XML")).contains("<TradeCode>0109</TradeCode>"));

        // nothing for the AP to do: the company's product is already opened, or not opened when deleting
        Call done = call(session, "/apRouteAction.do", "action", "enterprise", "aspid", "12001");
        assertEquals("/WEB-INF/jsp/message.jsp", done.page());
        // Only the prefix of the session message is checked.
        assertTrue(((String) session.getAttribute("message")).startsWith("演示邮箱"));
        assertEquals("/WEB-INF/jsp/message.jsp", call(session, "/apRouteAction.do", "action", "enterprisedelete", "aspid", "12000").page());
    }

    @Test
    public void refusedRoutesAnswerTheirMessages() throws Exception {
        MockHttpSession session = companyUser("apuser2");
        // aspid 0 answers the session-timeout key even though the user is logged in. The following
        // calls pair an action, aspid and account with the key each must return.
        assertEquals("error.sessionGoOut", call(session, "/apRouteAction.do", "action", "login", "aspid", "0").errors());
        assertEquals("error.apRouteMng.-6", call(session, "/apRouteAction.do", "action", "login", "aspid", "12001").errors());
        assertEquals("error.apRouteMng.-5", call(session, "/apRouteAction.do", "action", "account", "aspid", "12000").errors());
        assertEquals("error.apRouteMng.-3", call(session, "/apRouteAction.do", "action", "login", "aspid", "99999").errors());
        assertEquals("error.apRouteMng.-2", call(session, "/apRouteAction.do", "action", "login", "aspid", "12001", "account", "99999").errors());
        assertEquals("error.apRouteMng.-7", call(session, "/apRouteAction.do", "action", "other", "aspid", "12001").errors());
        // A session with no company login is redirected to the company login page.
        assertEquals("/bizNavigate/compLoginAction.do?action=login",
            call(new MockHttpSession(), "/apRouteAction.do", "action", "login", "aspid", "12001").page());
    }

    @Test
    public void routePagesShowTheChosenApsAndTheExtendedProperties() throws Exception {
        MockHttpSession session = companyUser("apuser");
        Call apex = call(session, "/routeAction.do", "action", "updateAPEX", "apid", "12001", "account", "12000");
        assertEquals("/WEB-INF/jsp/platform/routeapex.jsp", apex.page());
        // updateAPEX leaves apEXList in the session, holding one element here.
        List apEXList = (List) session.getAttribute("apEXList");
        assertEquals(1, apEXList.size());
        Call route = call(session, "/routeAction.do", "action", "login", "aspinfo", "12000", "aspinfo", "12001");
        assertEquals("/WEB-INF/jsp/platform/route.jsp", route.page());
        // The repeated aspinfo parameter is kept in the session as an array of both values.
        assertEquals(2, ((String[]) session.getAttribute("aspinfo")).length);
    }
}
