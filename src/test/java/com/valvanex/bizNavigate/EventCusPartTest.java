/*
 * Drives the customer-side event jobs through their Struts action paths, one operator session per
 * test. Each test checks what a call returns (page, errors, request attributes) and checks the
 * tables directly. Products and wares have separate company and person paths, and each list must
 * not hold the other kind's fixed customers: 9001 and 9002 are companies, 9003 and 9004 are
 * persons. Agents, SPs and account managers share one helper that runs insert, list, updatequery,
 * update and delete on a given path, table and partner column. Domains and ware properties run the
 * same cycle inline.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.dao.complex.event.cuspart.View_Event_CusProduct;
import com.valvanex.bizNavigate.dao.simple.event.cuspart.Event_CusWare;

/** Jobs E1 to E7: customers' products, wares, ware properties, agents, SPs, domains, account managers. */
public class EventCusPartTest extends WebTestSupport {

    /**
     * Customer 9001 gets product 9021 as type 1 and 9022 as type 2, and person 9003 gets 9022. The
     * company and person lists are then checked apart, the type 2 row is deleted, and unknown keys
     * are refused.
     */
    @Test
    public void companyAndPersonProductsAreGivenListedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        Call add = call(session, "/cusProductAction.do", "action", "insert", "CUSID", "9001", "PRODUCTID", "9021", "CUSPDTTYPEID", "1", "STATUSID", "1", "STARTDATE", "2024-01-01", "FEETYPEID", "1");
        // A successful insert redirects to the list action under the /bizNavigate context path
        // rather than forwarding to a page.
        assertEquals("/bizNavigate/cusProductAction.do?action=list", add.page());
        // FEETYPEID reads back as the posted 1, so optional fields are stored with the row and not
        // only the key columns.
        assertEquals(1, id("SELECT FEETYPEID FROM BIZ_EVENT_CUSPRODUCT WHERE CUSID = 9001 AND PRODUCTID = 9021"));
        call(session, "/cusProductAction.do", "action", "insert", "CUSID", "9001", "PRODUCTID", "9022", "CUSPDTTYPEID", "2", "STATUSID", "1");
        call(session, "/cusProductPersonAction.do", "action", "insert", "CUSID", "9003", "PRODUCTID", "9022", "CUSPDTTYPEID", "1", "STATUSID", "1");

        // The list page is the shared links.jsp with parameters appended, so only its prefix is
        // compared.
        Call list = call(session, "/cusProductAction.do", "action", "listEX", "STATUSID_C", "1");
        assertEquals("", list.errors());
        assertTrue(list.page().startsWith("/WEB-INF/jsp/events/links.jsp"));
        // Counts 9001's rows. The expected 2 means the company list holds both the type 1 and the
        // type 2 product.
        int company = 0;
        for (Object o : (List) list.attr("CusProductList")) {
            View_Event_CusProduct p = (View_Event_CusProduct) o;
            assertTrue("only company customers", p.getCUSID() != 9003);
            if (p.getCUSID() == 9001) company++;
        }
        assertEquals(2, company);
        boolean person = false;
        // The person path returns its list under the same attribute name, CusProductList, so the
        // same cast works.
        for (Object o : (List) call(session, "/cusProductPersonAction.do", "action", "listEX").attr("CusProductList")) {
            person |= ((View_Event_CusProduct) o).getCUSID() == 9003;
            assertTrue("only persons", ((View_Event_CusProduct) o).getCUSID() != 9001);
        }
        assertTrue(person);

        // the potential product is deleted from its own table, under its own type
        long pot = id("SELECT ID FROM BIZ_EVENT_CUSPOTPDT WHERE CUSID = 9001 AND ENABLED = 1");
        call(session, "/cusProductAction.do", "action", "delete", "id", String.valueOf(pot), "CUSPDTTYPEID", "2");
        // The view is filtered by CUSPDTTYPEID, so it shows both types. Type 2 falls to 0 while
        // 9001's type 1 row stays at 1, so the delete reached only the potential row.
        assertEquals(0, id("SELECT COUNT(*) FROM VIEW_BIZ_EVENT_CUSPRODUCT WHERE CUSID = 9001 AND CUSPDTTYPEID = 2"));
        assertEquals(1, id("SELECT COUNT(*) FROM VIEW_BIZ_EVENT_CUSPRODUCT WHERE CUSID = 9001 AND CUSPDTTYPEID = 1"));

        // Unknown product 1 is refused with the product key error, and unknown customer 1 below
        // with the customer key error. errors() carries the message key.
        assertEquals("error.ProdPdt.KeyNotExisted", call(session, "/cusProductAction.do", "action", "insert", "CUSID", "9001", "PRODUCTID", "1", "CUSPDTTYPEID", "1").errors());
        assertEquals("error.CustBase.KeyNotExisted", call(session, "/cusProductAction.do", "action", "insert", "CUSID", "1", "PRODUCTID", "9021", "CUSPDTTYPEID", "1").errors());
    }

    /**
     * Company 9002 gets wares 9031 and 9032, and a repeat is refused. The test then checks the
     * rows that come with a ware, then lists, edits and deletes. A person is then given a ware
     * group, which is edited as one.
     */
    @Test
    public void companyAndPersonWaresAreGivenEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/eventCusWareAction.do", "action", "insert", "CUSID", "9002", "WARETYPEID", "1", "WAREID", "9031", "FEETYPEID", "1", "STATUSID", "1");
        call(session, "/eventCusWareAction.do", "action", "insert", "CUSID", "9002", "WARETYPEID", "1", "WAREID", "9032", "FEETYPEID", "1", "STATUSID", "1");
        // A second insert of customer 9002, type 1 and ware 9031 is refused with the logic-key
        // error even though fewer fields are posted.
        assertEquals("error.Event_CusWAre.KeyLogicExisted",
            call(session, "/eventCusWareAction.do", "action", "insert", "CUSID", "9002", "WARETYPEID", "1", "WAREID", "9031").errors());
        long ware = id("SELECT ID FROM BIZ_EVENT_CUSWARE WHERE CUSID = 9002 AND WAREID = 9031 AND ENABLED = 1");
        // the ware's properties and its product come along
        assertEquals(1, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSWAREEX WHERE CUSWAREID = " + ware));
        // Product 9021 of customer 9002 appears with ware 9031. The delete further down must take
        // it away again.
        assertEquals(1, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSPRODUCT WHERE CUSID = 9002 AND PRODUCTID = 9021 AND ENABLED = 1"));

        Call list = call(session, "/eventCusWareAction.do", "action", "listEX", "CUSID", "9002");
        assertEquals("", list.errors());
        // listEX by CUSID returns both wares; list with WAREID 9032 narrows the result to one.
        assertEquals(2, ((List) list.attr("cusWareList")).size());
        assertEquals(1, ((List) call(session, "/eventCusWareAction.do", "action", "list", "WAREID", "9032", "CUSID", "9002").attr("cusWareList")).size());

        // The key is posted both as lower-case id and as ID. The call forwards to the form page
        // set for update.
        Call edit = call(session, "/eventCusWareAction.do", "action", "updateready", "id", String.valueOf(ware), "ID", String.valueOf(ware));
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", edit.page());
        call(session, "/eventCusWareAction.do", "action", "update", "ID", String.valueOf(ware), "CUSID", "9002", "WARETYPEID", "1", "WAREID", "9031", "FEETYPEID", "2", "STATUSID", "1");
        // FEETYPEID changes from 1 to 2 on the row loaded by ID.
        assertEquals(2, id("SELECT FEETYPEID FROM BIZ_EVENT_CUSWARE WHERE ID = " + ware));

        Call del = call(session, "/eventCusWareAction.do", "action", "delete", "id", String.valueOf(ware), "ID", String.valueOf(ware));
        assertEquals("", del.errors());
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSWARE WHERE ID = " + ware + " AND ENABLED = 1"));
        // Deleting the ware also disables the product 9021 row that came with it.
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSPRODUCT WHERE CUSID = 9002 AND PRODUCTID = 9021 AND ENABLED = 1"));

        // a person is given a ware group: one row a ware of the group
        call(session, "/eventCusWarePersonAction.do", "action", "insert", "CUSID", "9004", "WARETYPEID", "2", "GROUPID", "9041", "STATUSID", "1");
        // Counts 9004's rows. One insert of group 9041 is expected to yield two, one for each ware
        // of the group.
        int person = 0;
        for (Object o : (List) call(session, "/eventCusWarePersonAction.do", "action", "listEX").attr("cusWareList")) {
            // 9002 is a company customer, so none of its rows may reach the person list.
            assertTrue(((Event_CusWare) o).getCUSID() != 9002);
            if (((Event_CusWare) o).getCUSID() == 9004) person++;
        }
        assertEquals(2, person);
        // editing one row of the group changes the row of each ware in it
        long first = id("SELECT MIN(ID) FROM BIZ_EVENT_CUSWARE WHERE CUSID = 9004 AND GROUPID = 9041 AND ENABLED = 1");
        call(session, "/eventCusWarePersonAction.do", "action", "update", "ID", String.valueOf(first), "CUSID", "9004", "WARETYPEID", "2", "GROUPID", "9041", "FEETYPEID", "2", "STATUSID", "1");
        // Two rows at FEETYPEID 2 although only one ID was posted.
        assertEquals(2, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSWARE WHERE CUSID = 9004 AND GROUPID = 9041 AND FEETYPEID = 2 AND ENABLED = 1"));
    }

    /**
     * The property is keyed to CUSWAREID 9099 directly, with no ware created first. The edit step
     * uses updatequery rather than updateready.
     */
    @Test
    public void warePropertiesAreAddedEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/cusWareExAction.do", "action", "insert", "CUSWAREID", "9099", "PROPNAME", "evspeed", "PROPTYPE", "1", "PROPVALUE", "10M");
        // PROPNAME 'evspeed' is used only here, so the query finds the single row just inserted.
        long prop = id("SELECT ID FROM BIZ_EVENT_CUSWAREEX WHERE PROPNAME = 'evspeed'");
        Call edit = call(session, "/cusWareExAction.do", "action", "updatequery", "ID", String.valueOf(prop));
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", edit.page());
        call(session, "/cusWareExAction.do", "action", "update", "ID", String.valueOf(prop), "CUSWAREID", "9099", "PROPNAME", "evspeed", "PROPTYPE", "1", "PROPVALUE", "20M");
        // PROPVALUE is text, so it is read as a String through db() instead of through id().
        assertEquals("20M", db().queryForObject("SELECT PROPVALUE FROM BIZ_EVENT_CUSWAREEX WHERE ID = " + prop, String.class));
        call(session, "/cusWareExAction.do", "action", "delete", "id", String.valueOf(prop));
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSWAREEX WHERE ID = " + prop + " AND ENABLED = 1"));
    }

    /** insert, list by customer, updatequery, update, delete of one customer-partner job. */
    private void partnerOfCustomer(String path, String list, String table, String column, String partner) throws Exception {
        // All three jobs use customer 9002. The REMARK 'ev-' plus the column name, for example
        // ev-AGENTID, tells each job's row apart in its table.
        MockHttpSession session = operator();
        Call add = call(session, path, "action", "insert", "CUSID", "9002", column, partner, "STARTDATE", "2024-01-01", "REMARK", "ev-" + column);
        // The redirect target is built from the path, for example
        // /bizNavigate/cusSpAction.do?action=list.
        assertEquals("/bizNavigate" + path + "?action=list", add.page());
        long row = id("SELECT ID FROM " + table + " WHERE CUSID = 9002 AND REMARK = 'ev-" + column + "'");
        assertEquals(1, ((List) call(session, path, "action", "list", "CUSID", "9002").attr(list)).size());
        // 9003 has no row, so the list is filtered by CUSID rather than returning every row.
        assertEquals(0, ((List) call(session, path, "action", "list", "CUSID", "9003").attr(list)).size());
        assertEquals("", call(session, path, "action", "updatequery", "ID", String.valueOf(row)).errors());
        // CREATEDATE is set back directly in the table. The check after the update then shows it
        // is kept, while STARTDATE moves to the posted value.
        db().update("UPDATE " + table + " SET CREATEDATE = DATE '2020-01-01' WHERE ID = " + row);
        call(session, path, "action", "update", "ID", String.valueOf(row), "CUSID", "9002", column, partner, "STARTDATE", "2024-02-01", "REMARK", "ev-" + column);
        // TO_CHAR formats the dates in the database, so both checks compare text rather than Java
        // date objects.
        assertEquals("2024-02-01", db().queryForObject("SELECT TO_CHAR(STARTDATE, 'yyyy-mm-dd') FROM " + table + " WHERE ID = " + row, String.class));
        assertEquals("2020-01-01", db().queryForObject("SELECT TO_CHAR(CREATEDATE, 'yyyy-mm-dd') FROM " + table + " WHERE ID = " + row, String.class));
        call(session, path, "action", "delete", "id", String.valueOf(row));
        // After delete, the list by customer is empty again.
        assertEquals(0, ((List) call(session, path, "action", "list", "CUSID", "9002").attr(list)).size());
    }

    @Test
    public void customerAgents() throws Exception {
        // Agent 9013 in column AGENTID, listed under cusAgentList.
        partnerOfCustomer("/cusAgentAction.do", "cusAgentList", "BIZ_EVENT_CUSAGENT", "AGENTID", "9013");
    }

    @Test
    public void customerSps() throws Exception {
        // SP 9012 in column SPID, listed under cusSpList.
        partnerOfCustomer("/cusSpAction.do", "cusSpList", "BIZ_EVENT_CUSSP", "SPID", "9012");
    }

    @Test
    public void customerAccountManagers() throws Exception {
        // The account manager is user 1 in column USERID.
        partnerOfCustomer("/cusManagerAction.do", "cusManagerList", "BIZ_EVENT_CUSMANAGER", "USERID", "1");
    }

    /**
     * A domain is inserted for ware 9031, then updated to a new name and status. The deletion
     * check queries the new name, so it also shows the update was written.
     */
    @Test
    public void customerDomains() throws Exception {
        MockHttpSession session = operator();
        call(session, "/cusDomainAction.do", "action", "insert", "CUSID", "9002", "WAREID", "9031", "DOMAIN", "ev.example.com", "STATUSID", "1", "FLAG", "1");
        long row = id("SELECT ID FROM BIZ_EVENT_CUSDOMAIN WHERE DOMAIN = 'ev.example.com'");
        assertEquals("", call(session, "/cusDomainAction.do", "action", "updatequery", "ID", String.valueOf(row)).errors());
        call(session, "/cusDomainAction.do", "action", "update", "ID", String.valueOf(row), "CUSID", "9002", "WAREID", "9031", "DOMAIN", "ev2.example.com", "STATUSID", "2", "FLAG", "1");
        assertEquals(1, ((List) call(session, "/cusDomainAction.do", "action", "list", "CUSID", "9002").attr("cusDomainList")).size());
        call(session, "/cusDomainAction.do", "action", "delete", "id", String.valueOf(row));
        assertEquals(0, id("SELECT COUNT(*) FROM BIZ_EVENT_CUSDOMAIN WHERE DOMAIN = 'ev2.example.com' AND ENABLED = 1"));
    }
}
