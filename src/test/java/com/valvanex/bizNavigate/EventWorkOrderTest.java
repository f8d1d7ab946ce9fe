/*
 * Exercises the work-order job. Two orders are inserted; one is dispatched to SP 9012 and then
 * found by query with its workflow row and trace; the other is refused dispatch and deleted.
 * Paging is checked last. The trace step reads the workflow ID that the dispatch created, so the
 * steps must run in this order. Rows inserted directly with IDs 98799 to 98815 are disabled before
 * the test ends.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_OprProcess;
import com.valvanex.bizNavigate.dao.simple.event.process.Event_WorkFlow;

/** Job E12: work orders, dispatched to an SP, queried, with their workflow trace. */
public class EventWorkOrderTest extends WebTestSupport {

    @Test
    public void workOrderIsDispatchedQueriedTracedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        // The descriptions are used only here, so each order's ID is read back by them.
        call(session, "/eventOprProcessAction.do", "action", "insert", "CUSID", "9001", "EVETYPEID", "4", "EVESTATUSID", "1", "EVEDESC", "ev断网", "CREATORTYPEID", "3");
        call(session, "/eventOprProcessAction.do", "action", "insert", "CUSID", "9002", "EVETYPEID", "5", "EVESTATUSID", "1", "EVEDESC", "ev态度", "CREATORTYPEID", "3");
        String one = String.valueOf(id("SELECT ID FROM BIZ_EVENT_OPRPROCESS WHERE EVEDESC = 'ev断网'"));
        String two = String.valueOf(id("SELECT ID FROM BIZ_EVENT_OPRPROCESS WHERE EVEDESC = 'ev态度'"));

        // a company with two opened services gets its complaint dispatched
        db().update("INSERT INTO BIZ_EVENT_OPRPROCESS (ID, CUSID, EVETYPEID, EVESTATUSID) VALUES (98799, 9001, 1, 7)");
        // dipatchReady forwards to the form with the SP pick list bound to ACCEPTUSERIDS.
        Call ready = call(session, "/eventOprProcessAction.do", "action", "dipatchReady", "ID", one);
        assertEquals("/WEB-INF/jsp/form.jsp?next=dipatch&pick=ACCEPTUSERIDS:spList", ready.page());
        // SP 9012 is posted as the receiver, with ACCEPTUSETYPES 5.
        Call sent = call(session, "/eventOprProcessAction.do", "action", "dipatch", "ID", one, "EVETYPEID", "4", "ACCEPTUSERIDS", "9012", "ACCEPTUSETYPES", "5");
        assertEquals("/bizNavigate/eventOprProcessAction.do?action=list", sent.page());
        // After dispatch the order's status is 3, and its workflow row names SP 9012 as the
        // receiving unit.
        assertEquals(3, id("SELECT EVESTATUSID FROM BIZ_EVENT_OPRPROCESS WHERE ID = " + one));
        assertEquals(9012, id("SELECT ACCUSERUNITID FROM BIZ_EVENT_PROCESSWF WHERE EVENTID = " + one));
        // a company whose service was never opened gets no complaint dispatched
        assertEquals("error.EventoprProcess.canNotDispatch",
            call(session, "/eventOprProcessAction.do", "action", "dipatch", "ID", two, "EVETYPEID", "5", "ACCEPTUSERIDS", "9012", "ACCEPTUSETYPES", "5").errors());

        // the dispatch list holds the undispatched order only
        boolean found = false;
        for (Object o : (List) call(session, "/eventOprProcessAction.do", "action", "list").attr("EventOprProcessList")) {
            // The dispatched order must be absent from the list, while the undispatched one must
            // be present.
            assertTrue(((Event_OprProcess) o).getID() != Long.parseLong(one));
            found |= ((Event_OprProcess) o).getID() == Long.parseLong(two);
        }
        assertTrue(found);

        // queryReady lists the order's workflow rows; the one dispatch made exactly one.
        Call query = call(session, "/eventOprProcessAction.do", "action", "queryReady", "ID", one);
        List flows = (List) query.attr("processWFList");
        assertEquals(1, flows.size());
        String wf = String.valueOf(id("SELECT ID FROM BIZ_EVENT_PROCESSWF WHERE EVENTID = " + one));
        // query filters by customer 9001 and status 3, which matches only the dispatched order.
        assertEquals(1, ((List) call(session, "/eventOprProcessAction.do", "action", "query", "CUSID", "9001", "EVESTATUSID", "3").attr("EventOprProcessList")).size());

        // The trace is looked up by the workflow ID. Its single step has status 3, and the creator
        // fields come from the operator's user.
        List trace = (List) call(session, "/eventOprProcessAction.do", "action", "queryWorkFlow", "IDS", wf).attr("workFlowList");
        assertEquals(1, trace.size());
        Event_WorkFlow step = (Event_WorkFlow) trace.get(0);
        assertEquals(3, step.getWFSTATUSID());
        assertEquals("admin", step.getCREATORNAME());
        assertEquals("系统管理员", step.getCREATORUNITNAME());

        call(session, "/eventOprProcessAction.do", "action", "delete", "id", two);
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_OPRPROCESS WHERE ID = " + two + " AND ENABLED = 1"));
        Call page = call(session, "/eventOprProcessAction.do", "action", "listEX", "CUSID", "9002");
        // 98799 belongs to 9001, so once order two is deleted 9002 has no enabled order left.
        assertEquals(0, ((List) page.attr("EventOprProcessList")).size());
        // a page holds 15 orders
        for (int i = 0; i < 16; i++) db().update("INSERT INTO BIZ_EVENT_OPRPROCESS (ID, CUSID, EVETYPEID, EVESTATUSID) VALUES (" + (98800 + i) + ", 9002, 5, 1)");
        // Sixteen rows, 98800 to 98815, for 9002, but listEX returns 15, one page.
        assertEquals(15, ((List) call(session, "/eventOprProcessAction.do", "action", "listEX", "CUSID", "9002").attr("EventOprProcessList")).size());
        // Disables every row inserted directly, 98799 and 98800 to 98815, so none stays enabled.
        db().update("UPDATE BIZ_EVENT_OPRPROCESS SET ENABLED = 0 WHERE ID BETWEEN 98799 AND 98815");
    }
}
