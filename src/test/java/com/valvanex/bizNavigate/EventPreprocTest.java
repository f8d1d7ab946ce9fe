/*
 * Covers the pre-processing event jobs: customer service applications, exhibitor companies, their
 * users and the users' AP applications. Each test drives Struts action paths through one operator
 * session, reads page, errors and request attributes, and cross-checks with SQL. Every
 * service-application operation posts the same base fields, prepended by join, before its own
 * action and OPTYPEID. Company and user tests check logic-key refusals on insert and on update,
 * which use different message keys, ...IsExisted and ...Existed. An AP application can be prepared
 * only once the company has a user marked manager.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.interior.event.preproc.YZCCompActionForm;
import com.valvanex.bizNavigate.action.interior.event.preproc.YZCCompUserAPActionForm;
import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_CusApply;

/** Jobs E8 to E11: service applications, exhibitor companies, their users and their AP applications. */
public class EventPreprocTest extends WebTestSupport {

    /**
     * One apply for two products, six follow-up operations, then query, paging and an AUDITFLAG
     * filter.
     */
    @Test
    public void serviceApplicationRunsThroughEveryOperation() throws Exception {
        MockHttpSession session = operator();
        Call ready = call(session, "/eventCusApplyAction.do", "action", "applyready");
        // each operation's button also sends its EVENTCUSAPPLY_OPTYPE value as OPTYPEID
        assertEquals("/WEB-INF/jsp/events/links.jsp?base=form&next=apply&ops=pause:2,recover:3,updatenumber:6,stop:5,logout:4,restart:7,query", ready.page());
        // Customer 9002, customer user 9001 and MAXNUMBER 10 are posted with every operation.
        String[] base = {"CUSID", "9002", "CUSUSERID", "9001", "MAXNUMBER", "10"};
        // CODEs is repeated to apply for products 9021 and 9022 in one request.
        call(session, "/eventCusApplyAction.do", join(base, "action", "apply", "OPTYPEID", "1", "CODEs", "9021", "CODEs", "9022"));
        // pause 2, recover 3, logout 4 and updatenumber 6 act on product 9021 through CODEs. stop
        // and restart below name ware 9022 through WAREID instead.
        for (String[] op : new String[][] {{"pause", "2"}, {"recover", "3"}, {"logout", "4"}, {"updatenumber", "6"}}) {
            assertEquals("", call(session, "/eventCusApplyAction.do", join(base, "action", op[0], "OPTYPEID", op[1], "CODEs", "9021")).errors());
        }
        call(session, "/eventCusApplyAction.do", join(base, "action", "stop", "OPTYPEID", "5", "WAREID", "9022"));
        call(session, "/eventCusApplyAction.do", join(base, "action", "restart", "OPTYPEID", "7", "WAREID", "9022"));
        // one application of two products is one operation
        assertEquals(1, id("SELECT COUNT(DISTINCT OPERATID) FROM BIZ_EVENT_CUSAPPLY WHERE CUSID = 9002 AND OPTYPEID = 1"));

        Call query = call(session, "/eventCusApplyAction.do", "action", "query", "CUSID", "9002");
        List rows = (List) query.attr("eventCusApplyList");
        // Eight rows: two from the apply, four from the loop, and one each from stop and restart
        // (2+4+1+1).
        assertEquals(8, rows.size());
        // The first row carries a product name and an operation name, not only their ids.
        assertEquals("事件产品二", ((Event_CusApply) rows.get(0)).getPRODNAME());
        assertEquals("重申", ((Event_CusApply) rows.get(0)).getOPTYPENAME());
        // Only the pause row has OPTYPEID 2. listEX stores the total as the String "1" in the
        // session under toalCount.
        Call page = call(session, "/eventCusApplyAction.do", "action", "listEX", "CUSID", "9002", "OPTYPEID", "2");
        assertEquals(1, ((List) page.attr("eventCusApplyList")).size());
        assertEquals("1", session.getAttribute("toalCount"));
        // AUDITFLAG is set directly on the single stop row (OPTYPEID 5), so the AUDITFLAG filter
        // must return exactly that one.
        db().update("UPDATE BIZ_EVENT_CUSAPPLY SET AUDITFLAG = 2 WHERE CUSID = 9002 AND OPTYPEID = 5");
        assertEquals(1, ((List) call(session, "/eventCusApplyAction.do", "action", "query", "CUSID", "9002", "AUDITFLAG", "2").attr("eventCusApplyList")).size());
    }

    /**
     * Returns a new array with a's items first, then b's. For example, 6 base fields plus 6 more
     * give 12. Neither input is changed.
     */
    private static String[] join(String[] a, String... b) {
        String[] r = new String[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * Company names must be unique on insert and on update; the edit form is filled from the row.
     */
    @Test
    public void exhibitorCompaniesAreAddedEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        // Only this company gets COUNTRYID 86, which the edit form must return.
        call(session, "/yZCCompAction.do", "action", "insert", "COMPNAME", "ev展商甲", "STATUSID", "1", "COUNTRYID", "86");
        call(session, "/yZCCompAction.do", "action", "insert", "COMPNAME", "ev展商乙", "STATUSID", "1");
        // Inserting a name already present is refused with the LogicKeyIsExisted key.
        assertEquals("error.Event_YZCComp.LogicKeyIsExisted", call(session, "/yZCCompAction.do", "action", "insert", "COMPNAME", "ev展商乙").errors());
        long comp = id("SELECT COMPID FROM BIZ_EVENT_YZC_COMP WHERE COMPNAME = 'ev展商甲'");

        Call list = call(session, "/yZCCompAction.do", "action", "listEX");
        assertTrue(list.page().startsWith("/WEB-INF/jsp/events/links.jsp"));
        // the list page's edit link names the key COMPID
        Call edit = call(session, "/yZCCompAction.do", "action", "updateready", "id", String.valueOf(comp), "COMPID", String.valueOf(comp));
        // The form attribute is filled from the row: the name and the country 86.
        assertEquals("ev展商甲", ((YZCCompActionForm) edit.attr("yZCCompActionForm")).getCOMPNAME());
        assertEquals(86, ((YZCCompActionForm) edit.attr("yZCCompActionForm")).getCOUNTRYID());
        // Renaming to a free name passes. Renaming to the other company's name is refused with
        // LogicKeyExisted, and the name stays at the first rename.
        assertEquals("", call(session, "/yZCCompAction.do", "action", "update", "COMPID", String.valueOf(comp), "COMPNAME", "ev展商丙", "STATUSID", "1").errors());
        assertEquals("error.Event_YZCComp.LogicKeyExisted",
            call(session, "/yZCCompAction.do", "action", "update", "COMPID", String.valueOf(comp), "COMPNAME", "ev展商乙").errors());
        assertEquals("ev展商丙", db().queryForObject("SELECT COMPNAME FROM BIZ_EVENT_YZC_COMP WHERE COMPID = " + comp, String.class));

        call(session, "/yZCCompAction.do", "action", "delete", "id", String.valueOf(comp));
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_YZC_COMP WHERE COMPID = " + comp + " AND ENABLED = 1"));
    }

    /**
     * Users of one company: LOGINNAME must be unique within the COMPID, on insert and on update.
     */
    @Test
    public void exhibitorUsersAreAddedEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/yZCCompAction.do", "action", "insert", "COMPNAME", "ev展商U", "STATUSID", "1");
        String comp = String.valueOf(id("SELECT COMPID FROM BIZ_EVENT_YZC_COMP WHERE COMPNAME = 'ev展商U'"));
        // Two users of the same company, so the repeat of evyzc2 below hits the logic key.
        call(session, "/yZCCompUserAction.do", "action", "insert", "COMPID", comp, "LOGINNAME", "evyzc1", "PASSWD", "pw", "USERNAME", "甲");
        call(session, "/yZCCompUserAction.do", "action", "insert", "COMPID", comp, "LOGINNAME", "evyzc2", "PASSWD", "pw", "USERNAME", "乙");
        assertEquals("error.YZCCompUser.LogicKeyIsExisted",
            call(session, "/yZCCompUserAction.do", "action", "insert", "COMPID", comp, "LOGINNAME", "evyzc2", "PASSWD", "pw").errors());
        long user = id("SELECT ID FROM BIZ_EVENT_YZC_COMPUSER WHERE LOGINNAME = 'evyzc1'");
        // listEX by COMPID returns exactly this company's two users.
        assertEquals(2, ((List) call(session, "/yZCCompUserAction.do", "action", "listEX", "COMPID", comp).attr("YZCCompUserList")).size());

        // updateready is keyed by ID alone.
        assertEquals("", call(session, "/yZCCompUserAction.do", "action", "updateready", "ID", String.valueOf(user)).errors());
        // The update posts no PASSWD and still succeeds.
        assertEquals("", call(session, "/yZCCompUserAction.do", "action", "update", "ID", String.valueOf(user), "COMPID", comp, "LOGINNAME", "evyzc1", "USERNAME", "甲改").errors());
        assertEquals("error.YZCCompUser.LogicKeyExisted",
            call(session, "/yZCCompUserAction.do", "action", "update", "ID", String.valueOf(user), "COMPID", comp, "LOGINNAME", "evyzc2").errors());
        assertEquals("甲改", db().queryForObject("SELECT USERNAME FROM BIZ_EVENT_YZC_COMPUSER WHERE ID = " + user, String.class));

        call(session, "/yZCCompUserAction.do", "action", "delete", "id", String.valueOf(user));
        // One of the two users is left after the delete.
        assertEquals(1, ((List) call(session, "/yZCCompUserAction.do", "action", "list", "COMPID", comp).attr("YZCCompUserList")).size());
    }

    /**
     * insertready needs the company's manager user, and its form is filled with that user's ID.
     */
    @Test
    public void exhibitorApApplicationsAreAddedListedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/yZCCompAction.do", "action", "insert", "COMPNAME", "ev展商AP", "STATUSID", "1");
        String comp = String.valueOf(id("SELECT COMPID FROM BIZ_EVENT_YZC_COMP WHERE COMPNAME = 'ev展商AP'"));
        // an application is made for the company's manager user
        assertTrue(call(session, "/yZCCompUserAPAction.do", "action", "insertready", "COMPID", comp).errors().length() > 0);
        // This user's REMARK is 'manager'. Before it existed insertready returned an error;
        // afterwards the form's CUSUSERID is this user's ID.
        call(session, "/yZCCompUserAction.do", "action", "insert", "COMPID", comp, "LOGINNAME", "evyzcm", "PASSWD", "pw", "REMARK", "manager");
        Call ready = call(session, "/yZCCompUserAPAction.do", "action", "insertready", "COMPID", comp);
        long manager = id("SELECT ID FROM BIZ_EVENT_YZC_COMPUSER WHERE LOGINNAME = 'evyzcm'");
        assertEquals(manager, ((YZCCompUserAPActionForm) ready.attr("yZCCompUserAPActionForm")).getCUSUSERID());

        // One application per product, 9021 and 9022, both for the manager.
        for (String product : new String[] {"9021", "9022"}) {
            call(session, "/yZCCompUserAPAction.do", "action", "insert", "COMPID", comp, "CUSUSERID", String.valueOf(manager), "PRODUCTID", product, "AUDITFLAG", "1");
        }
        Call list = call(session, "/yZCCompUserAPAction.do", "action", "listEX", "COMPID", comp);
        assertEquals("", list.errors());
        assertEquals(2, ((List) list.attr("YZCCompUserAPList")).size());
        // The paged list stores its total, 2, in the session as a String under toalCount.
        assertEquals("2", session.getAttribute("toalCount"));

        // The application for 9022 is deleted, so one for 9021 remains.
        long ap = id("SELECT ID FROM BIZ_EVENT_YZC_COMPUSERAP WHERE COMPID = " + comp + " AND PRODUCTID = 9022");
        call(session, "/yZCCompUserAPAction.do", "action", "delete", "id", String.valueOf(ap));
        assertEquals(1, ((List) call(session, "/yZCCompUserAPAction.do", "action", "list", "COMPID", comp).attr("YZCCompUserAPList")).size());
    }
}
