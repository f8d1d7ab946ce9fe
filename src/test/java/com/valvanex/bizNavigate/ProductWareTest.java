/*
 * Covers wares that belong to a product, the properties of a ware, and ware groups that bundle
 * several wares, all driven as a logged-in operator. Each test first creates a product through the
 * product request, then adds wares to it by product id and reads their ids back by unique ware
 * name. The id and list-size helpers come from ProductTest through static imports. The group test
 * checks that the name must be unique, that ware membership is read back and replaced on update,
 * and that the fee and creation date survive an edit.
 */
package com.valvanex.bizNavigate;

import static com.valvanex.bizNavigate.ProductTest.id;
import static com.valvanex.bizNavigate.ProductTest.size;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.interior.product.group.GroupActionForm;

/** Jobs D7 to D9: wares of a product, their properties, ware groups. */
public class ProductWareTest extends WebTestSupport {

    @Test
    public void operatorAddsWaresOfAProductWithProperties() throws Exception {
        MockHttpSession s = operator();
        call(s, "/productAction.do", "action", "insert", "CODE", "PW-D7", "PRODNAME", "PW-D7", "PROVIDERID", "8001");
        String pdt = "" + id("select ID from BIZ_PROD_PRODUCT where CODE = 'PW-D7'");

        // D7: wares
        assertEquals("/bizNavigate/wareAction.do?action=list",
            call(s, "/wareAction.do", "action", "insert", "PDTID", pdt, "WARENAME", "PW basic", "TYPEID", "1", "WAREFEE", "99").page());
        call(s, "/wareAction.do", "action", "insert", "PDTID", pdt, "WARENAME", "PW pro", "TYPEID", "1", "WAREFEE", "199");
        // A repeated ware name under the same product is refused, so the name is the ware's logic
        // key within that product.
        assertEquals("error.ProdWare.LogicKeyIsExisted",
            call(s, "/wareAction.do", "action", "insert", "PDTID", pdt, "WARENAME", "PW pro").errors());
        assertEquals(2, size(call(s, "/wareAction.do", "action", "list", "PDTID", pdt), "WareList"));
        assertEquals(2, size(call(s, "/wareAction.do", "action", "listEX", "PDTID", pdt), "WareList"));
        String basic = "" + id("select ID from BIZ_WARE_BASE where WARENAME = 'PW basic'");
        // The edit form is opened first, then the creation date is set back, so the update that
        // follows can be shown to keep it rather than reset it.
        call(s, "/wareAction.do", "action", "updateready", "ID", basic);
        db().update("update BIZ_WARE_BASE set CREATEDATE = DATE '2020-01-02' where ID = " + basic);
        call(s, "/wareAction.do", "action", "update", "ID", basic, "PDTID", pdt, "WARENAME", "PW basic 2", "WAREFEE", "89");
        assertEquals("PW basic 2", db().queryForObject("select WARENAME from BIZ_WARE_BASE where ID = " + basic, String.class));
        assertEquals("2020-01-02", db().queryForObject("select to_char(CREATEDATE, 'yyyy-mm-dd') from BIZ_WARE_BASE where ID = " + basic, String.class));

        // D8: properties of a ware
        assertEquals("/wareExtAction.do?action=returnlist",
            call(s, "/wareExtAction.do", "action", "insert", "WAREID", basic, "PROPNAME", "accounts", "TYPEID", "2", "VALUE", "10").page());
        assertEquals("error.ProdWareExt.LogicKeyIsExisted",
            call(s, "/wareExtAction.do", "action", "insert", "WAREID", basic, "PROPNAME", "accounts", "VALUE", "11").errors());
        String ext = "" + id("select ID from BIZ_WARE_EXTINFO where WAREID = " + basic);
        call(s, "/wareExtAction.do", "action", "update", "WAREID", basic, "ID", ext, "PROPNAME", "accounts", "VALUE", "15");
        assertEquals("15", db().queryForObject("select VALUE from BIZ_WARE_EXTINFO where ID = " + ext, String.class));
        assertEquals(1, size(call(s, "/wareExtAction.do", "action", "listEX", "WAREID", basic), "WareExtList"));
        // The ware property delete needs the ware id as well as the property id.
        call(s, "/wareExtAction.do", "action", "delete", "WAREID", basic, "id", ext);
        assertEquals(0, size(call(s, "/wareExtAction.do", "action", "list", "WAREID", basic), "WareExtList"));

        call(s, "/wareAction.do", "action", "delete", "id", basic);
        // Deleting one of the two wares leaves only the other in the product's list.
        assertEquals(1, size(call(s, "/wareAction.do", "action", "list", "PDTID", pdt), "WareList"));
    }

    @Test
    public void operatorMakesEditsAndDeletesAWareGroup() throws Exception {
        MockHttpSession s = operator();
        call(s, "/productAction.do", "action", "insert", "CODE", "PW-D9", "PRODNAME", "PW-D9", "PROVIDERID", "8002");
        String pdt = "" + id("select ID from BIZ_PROD_PRODUCT where CODE = 'PW-D9'");
        call(s, "/wareAction.do", "action", "insert", "PDTID", pdt, "WARENAME", "PW g1");
        call(s, "/wareAction.do", "action", "insert", "PDTID", pdt, "WARENAME", "PW g2");
        String w1 = "" + id("select ID from BIZ_WARE_BASE where WARENAME = 'PW g1'");
        String w2 = "" + id("select ID from BIZ_WARE_BASE where WARENAME = 'PW g2'");

        // wareIDList is sent twice, giving a request value with two entries, so both wares join
        // the new group.
        call(s, "/groupAction.do", "action", "insert", "GROUPNAME", "PW pack", "STATUSID", "1", "GROUPFEE", "8.5", "wareIDList", w1, "wareIDList", w2);
        assertEquals("error.ProdGroup.LogicKeyIsExisted",
            call(s, "/groupAction.do", "action", "insert", "GROUPNAME", "PW pack", "wareIDList", w1).errors());
        String g = "" + id("select ID from BIZ_GROUP_BASE where GROUPNAME = 'PW pack'");
        db().update("update BIZ_GROUP_BASE set CREATEDATE = DATE '2020-01-02' where ID = " + g);
        // Rows 9701 and 9702 are written straight into the table, so the check below meets two
        // existing rows with the same name and no single match.
        for (int i = 0; i < 2; i++) db().update("insert into BIZ_GROUP_BASE (ID, GROUPNAME) values (?, 'PW twin')", 9701 + i);
        assertEquals("error.ProdGroup.LogicKeyIsExisted", // two stored rows of the name count as a clash too
            call(s, "/groupAction.do", "action", "insert", "GROUPNAME", "PW twin", "wareIDList", w1).errors());
        Call ready = call(s, "/groupAction.do", "action", "updateready", "ID", g);
        // Compared as sets, because the order in which the member ids come back is not fixed.
        assertEquals(new HashSet(Arrays.asList(w1, w2)),
            new HashSet(Arrays.asList(((GroupActionForm) ready.attr("groupActionForm")).getWareIDList())));
        assertEquals(8.5, ((GroupActionForm) ready.attr("groupActionForm")).getGROUPFEE(), 0); // the edit form keeps the fee

        // The update sends only the second ware, and the read-back below shows that the membership
        // list is replaced and not added to.
        call(s, "/groupAction.do", "action", "update", "ID", g, "GROUPNAME", "PW pack 2", "STATUSID", "1", "wareIDList", w2);
        ready = call(s, "/groupAction.do", "action", "updateready", "ID", g);
        assertEquals("PW pack 2", ((GroupActionForm) ready.attr("groupActionForm")).getGROUPNAME());
        assertArrayEquals(new String[] {w2}, ((GroupActionForm) ready.attr("groupActionForm")).getWareIDList());
        assertEquals("2020-01-02", db().queryForObject("select to_char(CREATEDATE, 'yyyy-mm-dd') from BIZ_GROUP_BASE where ID = " + g, String.class));
        // The extended list finds the group under its new name, which shows the rename was stored.
        assertEquals(1, size(call(s, "/groupAction.do", "action", "listEX", "GROUPNAME", "PW pack 2"), "GroupList"));

        // After the group is deleted, the plain list finds nothing under its name.
        call(s, "/groupAction.do", "action", "delete", "id", g);
        assertEquals(0, size(call(s, "/groupAction.do", "action", "list", "GROUPNAME", "PW pack 2"), "GroupList"));
    }
}
