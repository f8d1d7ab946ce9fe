/*
 * Tests the data dictionary actions: entries are stored as key/value/content rows in BIZ_SYS_DD,
 * added through inserttodb, listed by key, edited through a form round trip and removed with
 * deletefromdb. listSelectData turns the live entries of one key into a single string, which the
 * test uses to check the edits and deletes together. A second insert of an existing key and value
 * must fail with an error page.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.interior.system.DDActionForm;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;

/** Job A3: the data dictionary. */
public class DataDictionaryTest extends WebTestSupport {

    /**
     * Looks up the live entry for one key and value; values are unique per key, as the second test
     * enforces.
     */
    private long idOf(String key, String value) throws Exception {
        return db().queryForLong("SELECT ID FROM BIZ_SYS_DD WHERE ENABLED = 1 AND LISTKEY = ? AND LISTVALUE = ?", key, value);
    }

    @Test
    public void operatorKeepsTheDictionary() throws Exception {
        MockHttpSession s = operator();
        Call add = call(s, "/dDAction.do", "action", "inserttodb", "LISTKEY", "T_LEVEL", "LISTVALUE", "1", "LISTCONTENT", "gold");
        // A successful insert redirects to the list page.
        assertEquals("/bizNavigate/dDAction.do?action=showlistpage", add.page());
        call(s, "/dDAction.do", "action", "inserttodb", "LISTKEY", "T_LEVEL", "LISTVALUE", "2", "LISTCONTENT", "silver", "ORDERBY", "5", "LISTPARENTID", "7");
        call(s, "/dDAction.do", "action", "inserttodb", "LISTKEY", "T_LEVEL", "LISTVALUE", "3", "LISTCONTENT", "bronze");

        // The list action reads the key from lowercase "key", unlike the LISTKEY used elsewhere.
        List listed = (List) call(s, "/dDAction.do", "action", "showlistfromkey", "key", "T_LEVEL").attr("ddlist");
        assertEquals(3, listed.size());
        assertEquals("T_LEVEL", ((SYS_DD) listed.get(0)).getLISTKEY());

        long silver = idOf("T_LEVEL", "2");
        Call edit = call(s, "/dDAction.do", "action", "showupdatepage", "id", "" + silver);
        assertEquals("/WEB-INF/jsp/form.jsp?next=updatetodb", edit.page());
        // the edit form posts back the order it shows
        String order = "" + ((DDActionForm) edit.attr("dDActionForm")).getORDERBY();
        // The parent id posted as 7 comes back on the form as the string "7".
        assertEquals("7", ((DDActionForm) edit.attr("dDActionForm")).getLISTPARENTID());
        call(s, "/dDAction.do", "action", "updatetodb", "ID", "" + silver, "LISTKEY", "T_LEVEL", "LISTVALUE", "2", "LISTCONTENT", "platinum", "ORDERBY", order);
        // The select string is content;value pairs joined by ';', with the renamed entry after
        // gold and bronze.
        assertEquals("gold;1;bronze;3;platinum;2",
            call(s, "/dDAction.do", "action", "listSelectData", "LISTKEY", "T_LEVEL").attr("select"));

        call(s, "/dDAction.do", "action", "deletefromdb", "id", "" + idOf("T_LEVEL", "1"));
        // deletefromdb accepts several ids joined by ';', so one call removes two entries.
        call(s, "/dDAction.do", "action", "deletefromdb", "id", idOf("T_LEVEL", "2") + ";" + idOf("T_LEVEL", "3"));
        // Once every entry of the key is deleted, the select string is empty rather than missing.
        assertEquals("", call(s, "/dDAction.do", "action", "listSelectData", "LISTKEY", "T_LEVEL").attr("select"));
    }

    @Test
    public void anExistingKeyValuePairIsRefused() throws Exception {
        MockHttpSession s = operator();
        call(s, "/dDAction.do", "action", "inserttodb", "LISTKEY", "T_DUP", "LISTVALUE", "1", "LISTCONTENT", "one");
        Call dup = call(s, "/dDAction.do", "action", "inserttodb", "LISTKEY", "T_DUP", "LISTVALUE", "1", "LISTCONTENT", "again");
        // The refusal is reported as an error key and shown on the message page.
        assertEquals("error.DD.namehasexisted", dup.errors());
        assertTrue(dup.page().endsWith("message.jsp"));
    }
}
