/*
 * Tests the partner jobs: the AP, SP, agent and market partner kinds, partner users of one type,
 * an agent's news, and the partner pick list. The four kinds share one helper keyed by path, list
 * attribute, code prefix and TYPEID. Each partner has a row in BIZ_PARTNER_BASE and a row in a
 * per-kind table whose name the helper derives from the path. Small lookups read IDs back by
 * partner code or login, and size counts a list attribute.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.interior.user.partner.PartnerUserActionForm;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs C1 to C7: partner users, AP, SP, agents, market partners, an agent's news, the pick list. */
public class PartnerJobsTest extends WebTestSupport {

    private long partnerId(String code) throws Exception {
        // queryForLong fails unless exactly one row matches, so a missing or repeated enabled code
        // fails the test.
        return db().queryForLong("SELECT ID FROM BIZ_PARTNER_BASE WHERE ENABLED = 1 AND PARTCODE = ?", code);
    }

    private long userId(long partner, String login) throws Exception {
        // Looks up a login within one partner only, since other partners' users may share a login.
        return db().queryForLong("SELECT ID FROM BIZ_PARTNER_PARTUSER WHERE ENABLED = 1 AND PARTNERID = ? AND LOGINNAME = ?", partner, login);
    }

    /**
     * Counts the users of one partner in a list that may hold others.
     */
    private int ofPartner(List users, long partner) {
        int n = 0;
        for (Object u : users) {
            if (((com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser) u).getPARTNERID() == partner) n++;
        }
        return n;
    }

    private int size(Call call, String list) {
        return ((List) call.attr(list)).size();
    }

    /** Two partners in a province of their own: list, filter, edit, a taken code refused, delete. */
    private void partnerJob(String path, String list, String plainList, String code, int type, String taken) throws Exception {
        MockHttpSession s = operator();
        // Each kind gets its own province, 7100 plus TYPEID, for example 7131 for agents, so
        // listEX counts only this job's partners.
        String province = "" + (7100 + type);
        Call add = call(s, path, "action", "insert", "PARTCODE", code + "1", "PARTNAME", code + " one", "PROVINCEID", province, "STATUSID", "1");
        assertEquals("/bizNavigate" + path + "?action=list", add.page());
        call(s, path, "action", "insert", "PARTCODE", code + "2", "PARTNAME", code + " two", "PROVINCEID", province, "STATUSID", "1");
        assertEquals(2, size(call(s, path, "action", "listEX", "PROVINCEID", province), list));
        assertEquals("2", s.getAttribute("toalCount"));
        // The plain list uses its own attribute name, which for agents and market partners is
        // APList.
        assertEquals(1, size(call(s, path, "action", "list", "PARTNAME", code + " one"), plainList));

        long second = partnerId(code + "2");
        // TYPEID is not posted on insert, yet the stored row has the kind's type.
        assertEquals(type, db().queryForInt("SELECT TYPEID FROM BIZ_PARTNER_BASE WHERE ID = ?", second));
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(s, path, "action", "updateready", "ID", "" + second).page());
        // update is keyed by PARTNERID, not ID.
        call(s, path, "action", "update", "PARTNERID", "" + second, "TYPEID", "" + type, "PARTCODE", code + "2", "PARTNAME", code + " renamed",
            "PROVINCEID", province, "FOUNDDATE", "2001-02-03", "TYPECODE", "5");
        // Name and TYPECODE are joined, for example "PT-AP renamed 5".
        assertEquals(code + " renamed 5", db().queryForObject("SELECT PARTNAME || ' ' || TYPECODE FROM BIZ_PARTNER_BASE WHERE ID = ?", String.class, second));
        // "/partner" is 8 characters, so "/partnerAPAction.do" gives "AP" and BIZ_PARTNER_AP;
        // agents give BIZ_PARTNER_AGENT.
        String table = "BIZ_PARTNER_" + path.substring(8, path.indexOf("Action")).toUpperCase();
        assertEquals("2001-02-03", db().queryForObject(
            "SELECT to_char(FOUNDDATE, 'yyyy-mm-dd') FROM " + table + " WHERE PARTNERID = ?", String.class, second));

        // code plus "1" is still taken, so this insert is refused with the kind's error key.
        assertEquals(taken, call(s, path, "action", "insert", "PARTCODE", code + "1", "PARTNAME", "again").errors());
        call(s, path, "action", "delete", "id", "" + partnerId(code + "1"));
        // The province list falls from two partners to one.
        assertEquals(1, size(call(s, path, "action", "listEX", "PROVINCEID", province), list));
    }

    @Test
    public void apPartners() throws Exception {
        // APs are type 1; their plain list is APList too.
        partnerJob("/partnerAPAction.do", "APList", "APList", "PT-AP", 1, "error.PartnerAP.LogicKeyIsExisted");
    }

    @Test
    public void spPartners() throws Exception {
        // SPs are type 2, listed under SPList both ways.
        partnerJob("/partnerSPAction.do", "SPList", "SPList", "PT-SP", 2, "error.PartnerSP.LogicKeyIsExisted");
    }

    @Test
    public void agents() throws Exception {
        // Agents are type 31, with AgentList from listEX and APList from list.
        partnerJob("/partnerAgentAction.do", "AgentList", "APList", "PT-AG", 31, "error.PartnerAgent.LogicKeyIsExisted");
    }

    @Test
    public void marketPartners() throws Exception {
        // Market partners are type 32; REGFINANCE is then checked in BIZ_PARTNER_MARKET.
        partnerJob("/partnerMarketAction.do", "MarketList", "APList", "PT-MK", 32, "error.PartnerMarket.LogicKeyIsExisted");
        long p = partnerId("PT-MK2");
        call(operator(), "/partnerMarketAction.do", "action", "update", "PARTNERID", "" + p, "TYPEID", "32", "PARTCODE", "PT-MK2", "PARTNAME", "PT-MK renamed", "REGFINANCE", "500万");
        assertEquals("500万", db().queryForObject("SELECT REGFINANCE FROM BIZ_PARTNER_MARKET WHERE PARTNERID = ?", String.class, p));
    }

    /**
     * Users of type 1 partners: the pick of partners, a refused repeat login, lists, the stored
     * password, edit and delete.
     */
    @Test
    public void partnerUsersOfOneType() throws Exception {
        MockHttpSession s = operator();
        call(s, "/partnerAPAction.do", "action", "insert", "PARTCODE", "PT-USERS", "PARTNAME", "users partner");
        // STATUSID 2 partners must not be offered when a user is prepared.
        call(s, "/partnerAPAction.do", "action", "insert", "PARTCODE", "PT-PAUSED", "PARTNAME", "paused partner", "STATUSID", "2");
        long partner = partnerId("PT-USERS");
        List choices = (List) call(s, "/partnerUserAction.do", "action", "insertready", "TYPEID", "1").attr("PARTNERIDList");
        // The choices are LabelValueBean items, and their value must be non-empty.
        assertTrue(choices.toString().contains("users partner") && ((LabelValueBean) choices.get(0)).getValue().length() > 0);
        assertFalse(choices.toString().contains("paused partner"));

        Call add = call(s, "/partnerUserAction.do", "action", "insert", "TYPEID", "1", "PARTNERID", "" + partner, "LOGINNAME", "pt-one",
            "PASSWD", "secret", "USERNAME", "First", "EMAIL", "one@localhost");
        // User insert redirects to returnlist without the context prefix that partner inserts
        // carry.
        assertEquals("/partnerUserAction.do?action=returnlist", add.page());
        call(s, "/partnerUserAction.do", "action", "insert", "TYPEID", "1", "PARTNERID", "" + partner, "LOGINNAME", "pt-two", "PASSWD", "x");
        Call dup = call(s, "/partnerUserAction.do", "action", "insert", "TYPEID", "1", "PARTNERID", "" + partner, "LOGINNAME", "pt-one", "PASSWD", "y");
        assertEquals("error.PartnerUser.LogicKeyIsExisted", dup.errors());

        List all = (List) call(s, "/partnerUserAction.do", "action", "returnlist", "TYPEID", "1").attr("PartUserList");
        // returnlist may also hold other partners' users, so only this partner's users are
        // counted.
        assertEquals(2, ofPartner(all, partner));
        assertEquals(2, size(call(s, "/partnerUserAction.do", "action", "listEX", "TYPEID", "1", "PARTNERID", "" + partner), "PartUserList"));
        assertEquals("2", s.getAttribute("toalCount"));
        // The same partner under TYPEID 2 yields no users.
        assertEquals(0, size(call(s, "/partnerUserAction.do", "action", "listEX", "TYPEID", "2", "PARTNERID", "" + partner), "PartUserList"));

        long one = userId(partner, "pt-one");
        // The stored password equals the MD5 helper's digest of the posted text.
        assertEquals(new MD5().getMD5ofStr("secret"), db().queryForObject("SELECT PASSWD FROM BIZ_PARTNER_PARTUSER WHERE ID = ?", String.class, one));
        Call edit = call(s, "/partnerUserAction.do", "action", "updateready", "TYPEID", "1", "ID", "" + one);
        assertEquals("First", ((PartnerUserActionForm) edit.attr("partnerUserActionForm")).getUSERNAME());
        assertEquals(1, ((PartnerUserActionForm) edit.attr("partnerUserActionForm")).getTYPEID());
        call(s, "/partnerUserAction.do", "action", "update", "TYPEID", "1", "ID", "" + one, "PARTNERID", "" + partner, "LOGINNAME", "pt-one",
            "USERNAME", "Renamed", "STATUSID", "2");
        // The user name is stored in BIZ_PARTNER_PARTUSERINFO, keyed by PARTUSERID.
        assertEquals("Renamed", db().queryForObject("SELECT USERNAME FROM BIZ_PARTNER_PARTUSERINFO WHERE PARTUSERID = ?", String.class, one));

        call(s, "/partnerUserAction.do", "action", "delete", "TYPEID", "1", "id", "" + one);
        // One of the two users remains after the delete.
        assertEquals(1, size(call(s, "/partnerUserAction.do", "action", "listEX", "TYPEID", "1", "PARTNERID", "" + partner), "PartUserList"));
    }

    /**
     * News is listed for one agent; listEX without PARTNERID gives no list.
     */
    @Test
    public void newsOfOneAgentOnly() throws Exception {
        MockHttpSession s = operator();
        call(s, "/partnerAgentAction.do", "action", "insert", "PARTCODE", "PT-NEWS", "PARTNAME", "news agent");
        long agent = partnerId("PT-NEWS");
        call(s, "/partnerUserAction.do", "action", "insert", "TYPEID", "31", "PARTNERID", "" + agent, "LOGINNAME", "pt-writer", "PASSWD", "x",
            "USERNAME", "Writer");
        call(s, "/partnerUserAction.do", "action", "insert", "TYPEID", "31", "PARTNERID", "" + agent, "LOGINNAME", "pt-reader", "PASSWD", "x");
        long writer = userId(agent, "pt-writer");
        // Two news rows, 7101 and 7102, both created by the writer.
        for (int i = 1; i <= 2; i++) {
            db().update("INSERT INTO BIZ_PARTNER_AGENTNEWS (NEWSID, PARTNERID, TITLE, CREATORID) VALUES (?, ?, ?, ?)", 7100 + i, agent, "news " + i, writer);
        }

        List listed = (List) call(s, "/partnerAgentNewsAction.do", "action", "list", "PARTNERID", "" + agent).attr("AgentNewsList");
        assertEquals(2, listed.size());
        // The creator name comes from the writer's USERNAME, which is stored in another table.
        assertEquals("Writer", ((Partner_AgentNews) listed.get(0)).getCREATORNAME());
        assertEquals(2, size(call(s, "/partnerAgentNewsAction.do", "action", "listEX", "PARTNERID", "" + agent), "AgentNewsList"));
        assertEquals("2", s.getAttribute("toalCount"));

        Call none = call(s, "/partnerAgentNewsAction.do", "action", "listEX");
        // With no PARTNERID, listEX forwards to the message page and sets no list.
        assertEquals("/WEB-INF/jsp/message.jsp", none.page());
        assertNull(none.attr("AgentNewsList"));
    }

    @Test
    public void pickListHoldsThePartnersOfOneType() throws Exception {
        MockHttpSession s = operator();
        call(s, "/partnerSPAction.do", "action", "insert", "PARTCODE", "PT-PICK", "PARTNAME", "picked sp");
        long sp = partnerId("PT-PICK");
        // The pick list is one String with "name;id" entries, and filtering by TYPEID leaves out
        // the SP under type 1.
        assertTrue(((String) call(s, "/partnerBaseAction.do", "action", "listPartnerDD", "TYPEID", "2").attr("select")).contains("picked sp;" + sp));
        assertFalse(((String) call(s, "/partnerBaseAction.do", "action", "listPartnerDD", "TYPEID", "1").attr("select")).contains("picked sp"));
    }
}
