/*
 * Exercises the customer account actions end to end: each test opens an operator session, posts
 * form parameters to one action path with an "action" name, then checks the page forwarded to, the
 * error key, a list placed in a request attribute, or the row read back through db(). The tests
 * follow each record from insert through listing, edit and password change to delete, so a later
 * step only passes if the earlier ones stored what they claimed. Records are found by unique test
 * names such as 'ct-b2', and their ids feed the later calls.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.dao.simple.user.customer.person.Person_Info;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs B2 to B5 and B7: company users, contacts, individuals, their accounts, web-registered users. */
public class CustomerAccountTest extends WebTestSupport {

    /**
     * Returns the single long the query yields; every lookup here is written to match one row,
     * such as the login name plus ENABLED = 1.
     */
    static long id(String sql, Object... args) throws Exception {
        return db().queryForLong(sql, args);
    }

    /**
     * Hashes a plain password with the same MD5 helper, so a test can compare a stored PASSWD
     * column with the expected hash instead of the plain text.
     */
    static String md5(String s) {
        return new MD5().getMD5ofStr(s);
    }

    /**
     * A second insert under customer 6001 reuses the login name and must be refused, so only one
     * live row exists when the id is looked up.
     */
    @Test
    public void companyUsersAreAddedEditedGivenNewPasswordAndDeleted() throws Exception {
        MockHttpSession op = operator();
        Call add = call(op, "/compUserAction.do", "action", "insert", "CUSID", "6001", "LOGINNAME", "ct-b2", "PASSWD", "one", "USERNAME", "ct user");
        // A successful insert answers with a redirect to the list action, not a form page.
        assertEquals("/bizNavigate/compUserAction.do?action=list", add.page());
        Call dup = call(op, "/compUserAction.do", "action", "insert", "CUSID", "6001", "LOGINNAME", "ct-b2", "PASSWD", "two");
        assertEquals("error.Comp.LOGINNAMEisExisted", dup.errors());
        long u = id("SELECT ID FROM BIZ_COMP_USER WHERE LOGINNAME = 'ct-b2' AND ENABLED = 1");
        // A list size of 1 confirms that the refused duplicate left no row behind.
        assertEquals(1, ((List) call(op, "/compUserAction.do", "action", "listEX", "CUSID", "6001").attr("compUserList")).size());

        // The display name is not stored in the login table: the update writes it to
        // BIZ_COMP_USERINFO, keyed by COMPUSERID.
        call(op, "/compUserAction.do", "action", "update", "ID", String.valueOf(u), "CUSID", "6001", "LOGINNAME", "ct-b2", "USERNAME", "ct user 2");
        assertEquals("ct user 2", db().queryForObject("SELECT USERNAME FROM BIZ_COMP_USERINFO WHERE COMPUSERID = ?", String.class, u));
        // updatePasswdtodb takes the plain text "three" and stores its MD5 hash, which is what the
        // assertion compares.
        call(op, "/compUserAction.do", "action", "updatePasswdtodb", "ID", String.valueOf(u), "PASSWD", "three");
        assertEquals(md5("three"), db().queryForObject("SELECT PASSWD FROM BIZ_COMP_USER WHERE ID = ?", String.class, u));

        // Delete reads its key from lowercase "id", while update reads "ID".
        call(op, "/compUserAction.do", "action", "delete", "id", String.valueOf(u));
        assertEquals(0, ((List) call(op, "/compUserAction.do", "action", "list", "CUSID", "6001").attr("compUserList")).size());
    }

    /**
     * Adds two contacts to customer 6002, renames one and deletes the other, so exactly one
     * renamed row should remain.
     */
    @Test
    public void contactsAreAddedEditedAndDeleted() throws Exception {
        MockHttpSession op = operator();
        call(op, "/custLinkmanAction.do", "action", "insert", "CUSTID", "6002", "LINKNAME", "ct link a");
        call(op, "/custLinkmanAction.do", "action", "insert", "CUSTID", "6002", "LINKNAME", "ct link b");
        assertEquals(2, ((List) call(op, "/custLinkmanAction.do", "action", "listEX", "CUSTID", "6002").attr("custLinkmanList")).size());
        long l = id("SELECT ID FROM BIZ_CUST_LINKMAN WHERE LINKNAME = 'ct link a'");
        call(op, "/custLinkmanAction.do", "action", "update", "ID", String.valueOf(l), "CUSTID", "6002", "LINKNAME", "ct link a2");
        // The nested lookup resolves contact b's id just before it is deleted.
        call(op, "/custLinkmanAction.do", "action", "delete", "id", String.valueOf(id("SELECT ID FROM BIZ_CUST_LINKMAN WHERE LINKNAME = 'ct link b'")));
        List rest = (List) call(op, "/custLinkmanAction.do", "action", "list", "CUSTID", "6002").attr("custLinkmanList");
        assertEquals(1, rest.size());
        // The renamed contact is read back by the id taken before the update, which shows the row
        // was edited in place.
        assertEquals("ct link a2", db().queryForObject("SELECT LINKNAME FROM BIZ_CUST_LINKMAN WHERE ID = ?", String.class, l));
    }

    /**
     * Individuals are keyed by CUSID, and the listed Person_Info reports that same value through
     * getID.
     */
    @Test
    public void individualsAreAddedEditedAndDeleted() throws Exception {
        MockHttpSession op = operator();
        call(op, "/personInfoAction.do", "action", "insert", "NAME", "ct person", "PASSCODE", "CT-B4", "STATUSID", "1");
        long p = id("SELECT CUSID FROM BIZ_PERSON_INFO WHERE PASSCODE = 'CT-B4'");
        List paged = (List) call(op, "/personInfoAction.do", "action", "listEX", "PASSCODE", "CT-B4").attr("personInfoList");
        assertEquals(p, ((Person_Info) paged.get(0)).getID());
        // Adding a BEGINTIME filter to the PASSCODE search must still find the record inserted
        // moments earlier.
        assertEquals(1, ((List) call(op, "/personInfoAction.do", "action", "listEX", "PASSCODE", "CT-B4", "BEGINTIME", "2000-01-01").attr("personInfoList")).size());
        // The edit lookup forwards to the shared form page with next=update, so the form posts
        // back to the update action.
        Call edit = call(op, "/personInfoAction.do", "action", "updatequery", "ID", String.valueOf(p));
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", edit.page());
        call(op, "/personInfoAction.do", "action", "update", "ID", String.valueOf(p), "NAME", "ct person 2", "PASSCODE", "CT-B4", "STATUSID", "1");
        assertEquals("ct person 2", db().queryForObject("SELECT NAME FROM BIZ_PERSON_INFO WHERE CUSID = ?", String.class, p));
        // The sub-list page is parameterised so that each listed person links to
        // personUserAction's list, passing the person as CUSTID.
        assertEquals("/WEB-INF/jsp/customers/sub.jsp?list=personInfoList&to=personUserAction.do&next=list&param=CUSTID",
            call(op, "/personInfoAction.do", "action", "usershowlistpage").page());
        call(op, "/personInfoAction.do", "action", "delete", "id", String.valueOf(p));
        assertEquals(0, ((List) call(op, "/personInfoAction.do", "action", "list", "PASSCODE", "CT-B4").attr("personInfoList")).size());
    }

    /**
     * Covers login accounts for individuals, which share the duplicate-name error key with company
     * users.
     */
    @Test
    public void individualAccountsKeepTheirPasswordOnEditAndRefuseATakenName() throws Exception {
        MockHttpSession op = operator();
        call(op, "/personUserAction.do", "action", "insert", "CUSTID", "6003", "LOGINNAME", "ct-b5", "PASSWD", "one");
        Call dup = call(op, "/personUserAction.do", "action", "insert", "CUSTID", "6003", "LOGINNAME", "ct-b5", "PASSWD", "two");
        assertEquals("error.Comp.LOGINNAMEisExisted", dup.errors());
        long u = id("SELECT ID FROM BIZ_PERSON_USER WHERE LOGINNAME = 'ct-b5'");

        // 修改页把已加密的口令原样带回
        Call edit = call(op, "/personUserAction.do", "action", "updatequery", "ID", String.valueOf(u));
        assertEquals("/WEB-INF/jsp/customers/personuser.jsp", edit.page());
        // PASSWD is sent already hashed, as the edit form returns it; the next assertion expects
        // md5("one") to be stored unchanged, whereas hashing it again would store md5(md5("one")).
        call(op, "/personUserAction.do", "action", "update", "ID", String.valueOf(u), "CUSTID", "6003", "LOGINNAME", "ct-b5", "PASSWD", md5("one"),
            "REMARK", "ct note");
        assertEquals(md5("one"), db().queryForObject("SELECT PASSWD FROM BIZ_PERSON_USER WHERE ID = ?", String.class, u));
        // Only the separate password action hashes plain text.
        call(op, "/personUserAction.do", "action", "updatePasswdtodb", "ID", String.valueOf(u), "PASSWD", "three");
        assertEquals(md5("three"), db().queryForObject("SELECT PASSWD FROM BIZ_PERSON_USER WHERE ID = ?", String.class, u));

        call(op, "/personUserAction.do", "action", "delete", "id", String.valueOf(u));
        // After the delete, the CUSTID search for customer 6003 returns an empty list.
        assertEquals(0, ((List) call(op, "/personUserAction.do", "action", "listEX", "CUSTID", "6003").attr("personUserList")).size());
    }

    /**
     * Web-registered users live in the BIZ_POTCOMP tables, have no customer id, are searched by
     * LOGINNAME and still use the compUserList attribute.
     */
    @Test
    public void webRegisteredUsersAreAddedEditedGivenNewPasswordAndDeleted() throws Exception {
        MockHttpSession op = operator();
        call(op, "/pOTCompUserAction.do", "action", "insert", "LOGINNAME", "ct-b7", "PASSWD", "one", "USERNAME", "ct web user");
        long u = id("SELECT ID FROM BIZ_POTCOMP_USER WHERE LOGINNAME = 'ct-b7'");
        assertEquals(1, ((List) call(op, "/pOTCompUserAction.do", "action", "listEX", "LOGINNAME", "ct-b7").attr("compUserList")).size());
        call(op, "/pOTCompUserAction.do", "action", "update", "ID", String.valueOf(u), "LOGINNAME", "ct-b7", "USERNAME", "ct web user 2");
        assertEquals("ct web user 2", db().queryForObject("SELECT USERNAME FROM BIZ_POTCOMP_USERINFO WHERE COMPUSERID = ?", String.class, u));
        // Unlike the other password changes, this one also posts LOGINNAME.
        call(op, "/pOTCompUserAction.do", "action", "updatePasswdtodb", "ID", String.valueOf(u), "LOGINNAME", "ct-b7", "PASSWD", "two");
        assertEquals(md5("two"), db().queryForObject("SELECT PASSWD FROM BIZ_POTCOMP_USER WHERE ID = ?", String.class, u));
        call(op, "/pOTCompUserAction.do", "action", "delete", "id", String.valueOf(u));
        assertEquals(0, ((List) call(op, "/pOTCompUserAction.do", "action", "list", "LOGINNAME", "ct-b7").attr("compUserList")).size());
    }
}
