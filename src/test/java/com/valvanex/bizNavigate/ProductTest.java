/*
 * Exercises the product and potential-product requests as a logged-in operator: add, refuse a
 * repeated code, list, edit and delete, plus their properties and operation URLs. Each test
 * inserts rows under its own codes, reads their ids from the tables, and sends those ids back as
 * request parameters. Checks combine the page a request forwards or redirects to, the error key it
 * reports, the list sizes in request attributes, and direct reads of the tables. Several updates
 * are checked for fields they must leave alone, such as a back-dated creation date, and the
 * potential-product delete is shown to flag the row rather than remove it.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.action.interior.product.pdt.ProductActionForm;
import com.valvanex.bizNavigate.action.interior.product.pdt.ProductExtActionForm;
import com.valvanex.bizNavigate.action.interior.product.potpdt.PotProductActionForm;
import com.valvanex.bizNavigate.dao.simple.product.potpdt.PotProd_OperInfo;

/** Jobs D1 to D6: products and potential products, their properties and operation URLs. */
public class ProductTest extends WebTestSupport {

    /**
     * Counts the rows of the list that a request left under the given attribute name; it is
     * package-visible so that ProductWareTest can import it statically.
     */
    static int size(Call c, String list) {
        return ((List) c.attr(list)).size();
    }

    @Test
    public void operatorAddsListsEditsAndDeletesProducts() throws Exception {
        MockHttpSession s = operator();
        // The insert-ready request only opens the form, and the page path tells the form to post
        // as an insert.
        assertTrue(call(s, "/productAction.do", "action", "insertready").page().contains("form.jsp?next=insert"));
        Call add = call(s, "/productAction.do", "action", "insert", "CODE", "PT-D1A", "PRODNAME", "PT-D1 mail", "PROVIDERID", "8001", "TYPEID", "1", "STATUSID", "1", "ENABLEDATE", "2024-01-01");
        assertEquals("/bizNavigate/productAction.do?action=list", add.page());
        call(s, "/productAction.do", "action", "insert", "CODE", "PT-D1B", "PRODNAME", "PT-D1 site", "PROVIDERID", "8002", "TYPEID", "2", "STATUSID", "1");
        // A repeated CODE is refused even when the name and supplier differ, so the code alone is
        // the product's logic key.
        assertEquals("error.ProdProduct.LogicKeyIsExisted",
            call(s, "/productAction.do", "action", "insert", "CODE", "PT-D1A", "PRODNAME", "again", "PROVIDERID", "8002").errors());

        long a = id("select ID from BIZ_PROD_PRODUCT where CODE = 'PT-D1A'");
        // Both the extended list and the plain list filter by product name, each finding only the
        // one product with that name.
        assertEquals(1, size(call(s, "/productAction.do", "action", "listEX", "PRODNAME", "PT-D1 mail"), "ProductList"));
        assertEquals(1, size(call(s, "/productAction.do", "action", "list", "PRODNAME", "PT-D1 site"), "ProductList"));
        Call ready = call(s, "/productAction.do", "action", "updateready", "ID", "" + a);
        assertEquals("PT-D1 mail", ((ProductActionForm) ready.attr("productActionForm")).getPRODNAME());
        // The creation date is set back to a known day first, so the update below can be shown to
        // keep it rather than set it anew.
        db().update("update BIZ_PROD_PRODUCT set CREATEDATE = DATE '2020-01-02' where ID = " + a);
        call(s, "/productAction.do", "action", "update", "ID", "" + a, "CODE", "PT-D1A", "PRODNAME", "PT-D1 mail 2", "PROVIDERID", "8001");
        assertEquals("PT-D1 mail 2", db().queryForObject("select PRODNAME from BIZ_PROD_PRODUCT where ID = " + a, String.class));
        assertEquals("2020-01-02", db().queryForObject("select to_char(CREATEDATE, 'yyyy-mm-dd') from BIZ_PROD_PRODUCT where ID = " + a, String.class));
        call(s, "/productAction.do", "action", "update", "ID", "" + a, "CODE", "PT-D1A", "PRODNAME", "PT-D1 mail 2", "PROVIDERID", "8001", "COUNTRYID", "1", "COUNTYID", "7");
        // Country and county are packed into one number to check both in a single assertion: 1 *
        // 100 + 7 = 107.
        assertEquals(107, id("select COUNTRYID * 100 + COUNTYID from BIZ_PROD_PRODUCT where ID = " + a));
        // At least 2 and not exactly 2, because other products in the database can also be listed
        // for pre-processing.
        assertTrue(size(call(s, "/productAction.do", "action", "listProductForPreProc"), "ProductList") >= 2);

        // The delete id is sent with a trailing semicolon, the form in which the request receives
        // ids here.
        call(s, "/productAction.do", "action", "delete", "id", a + ";");
        assertEquals(0, size(call(s, "/productAction.do", "action", "listEX", "PRODNAME", "PT-D1 mail 2"), "ProductList"));
    }

    @Test
    public void productListExPagesFifteenRowsAndCountsByPartnerProvince() throws Exception {
        // A partner in province 77 is written straight to the table, so the 17 products that name
        // it as supplier can be found by that province.
        db().update("INSERT INTO BIZ_PARTNER_BASE (ID, TYPEID, PARTNAME, PROVINCEID) VALUES (8101, 1, 'PT paging partner', 77)");
        MockHttpSession s = operator();
        for (int i = 0; i < 17; i++) {
            call(s, "/productAction.do", "action", "insert", "CODE", "PT-PAGE" + i, "PRODNAME", "PT page " + i, "PROVIDERID", "8101");
        }
        Call first = call(s, "/productAction.do", "action", "listEX", "PROVINCEID_F", "77");
        assertEquals("", first.errors());
        assertEquals(15, size(first, "ProductList"));
        // The total is kept in the session under "toalCount" as text, apart from the single page
        // held in the request.
        assertEquals("17", s.getAttribute("toalCount"));
        // An offset of 15 skips the first page, leaving 17 - 15 = 2 rows.
        assertEquals(2, size(call(s, "/productAction.do", "action", "listEX", "PROVINCEID_F", "77", "pager.offset", "15"), "ProductList"));
    }

    @Test
    public void operatorKeepsPropertiesAndOperationUrlsOfAProduct() throws Exception {
        MockHttpSession s = operator();
        call(s, "/productAction.do", "action", "insert", "CODE", "PT-D2", "PRODNAME", "PT-D2", "PROVIDERID", "8001");
        String pdt = "" + id("select ID from BIZ_PROD_PRODUCT where CODE = 'PT-D2'");

        // D2: properties; after a write the same product's list comes back
        Call ready = call(s, "/productExtAction.do", "action", "insertready", "PDTID", pdt);
        assertEquals("PT-D2", ((ProductExtActionForm) ready.attr("productExtActionForm")).getPRODNAME());
        Call add = call(s, "/productExtAction.do", "action", "insert", "PDTID", pdt, "PROPNAME", "size", "TYPEID", "1", "VALUE", "5G");
        // After a property insert the request returns to the owning product's property list.
        assertEquals("/productExtAction.do?action=returnlist", add.page());
        // A property name may appear only once for each product, whatever its value.
        assertEquals("error.ProdProductExt.LogicKeyIsExisted",
            call(s, "/productExtAction.do", "action", "insert", "PDTID", pdt, "PROPNAME", "size", "VALUE", "6G").errors());
        String ext = "" + id("select ID from BIZ_PROD_EXT where PDTID = " + pdt);
        call(s, "/productExtAction.do", "action", "update", "PDTID", pdt, "ID", ext, "PROPNAME", "size", "VALUE", "10G");
        assertEquals(1, size(call(s, "/productExtAction.do", "action", "list", "PDTID", pdt), "ProductExtList"));
        // An id that no product uses gives an empty list and not an error.
        assertEquals(0, size(call(s, "/productExtAction.do", "action", "list", "PDTID", "999999", "pager.offset", "0"), "ProductExtList"));
        assertEquals("10G", db().queryForObject("select VALUE from BIZ_PROD_EXT where ID = " + ext, String.class));
        // The property delete needs the product id as well as the property id.
        call(s, "/productExtAction.do", "action", "delete", "PDTID", pdt, "id", ext);
        assertEquals(0, size(call(s, "/productExtAction.do", "action", "listEX", "PDTID", pdt), "ProductExtList"));

        // D3: operation URLs
        Call url = call(s, "/prodOperInfoAction.do", "action", "insert", "PDTID", pdt, "URLNAME", "1", "URL", "http://pt/login");
        assertEquals("/prodOperInfoAction.do?action=list", url.page());
        String oper = "" + id("select ID from BIZ_PROD_OPERINFO where PDTID = " + pdt);
        call(s, "/prodOperInfoAction.do", "action", "update", "PDTID", pdt, "ID", oper, "URLNAME", "2", "URL", "http://pt/open");
        assertEquals("http://pt/open", db().queryForObject("select URL from BIZ_PROD_OPERINFO where ID = " + oper, String.class));
        assertEquals(1, size(call(s, "/prodOperInfoAction.do", "action", "listEX", "PDTID", pdt), "ProdOperInfoList"));
        call(s, "/prodOperInfoAction.do", "action", "delete", "PDTID", pdt, "id", oper);
        assertEquals(0, size(call(s, "/prodOperInfoAction.do", "action", "listEX", "PDTID", pdt), "ProdOperInfoList"));
    }

    @Test
    public void propertyAndUrlJobsRefuseAMissingProduct() throws Exception {
        MockHttpSession s = operator();
        // The row count is taken first so the end of the test can show that none of the refused
        // inserts wrote a property row.
        int before = db().queryForInt("select count(*) from BIZ_PROD_EXT");
        for (String path : new String[] {"/productExtAction.do", "/prodOperInfoAction.do", "/potProductExtAction.do", "/potProdOperInfoAction.do"}) {
            // The path is passed as the assertion message so that a failure names the request that
            // did not send the operator to the message page.
            assertEquals(path, "/WEB-INF/jsp/message.jsp", call(s, path, "action", "insert", "PROPNAME", "x", "URL", "x").page());
        }
        // Listing ware properties without a ware id is refused in the same way, on the message
        // page.
        assertEquals("/WEB-INF/jsp/message.jsp", call(s, "/wareExtAction.do", "action", "list").page());
        assertEquals(before, db().queryForInt("select count(*) from BIZ_PROD_EXT"));
    }

    @Test
    public void operatorKeepsPotentialProducts() throws Exception {
        MockHttpSession s = operator();
        call(s, "/potProductAction.do", "action", "insert", "CODE", "PT-D4A", "PRODNAME", "PT-D4 crm", "PROVIDERID", "8001", "TYPEID", "1");
        call(s, "/potProductAction.do", "action", "insert", "CODE", "PT-D4B", "PRODNAME", "PT-D4 oa", "PROVIDERID", "8002", "TYPEID", "2");
        assertEquals("error.PotProdProduct.LogicKeyIsExisted",
            call(s, "/potProductAction.do", "action", "insert", "CODE", "PT-D4A", "PRODNAME", "again", "PROVIDERID", "8001").errors());
        Call list = call(s, "/potProductAction.do", "action", "list", "PRODNAME", "PT-D4 crm");
        assertEquals(1, size(list, "PotProductList"));
        // the next page comes from the list kept in the session
        assertEquals(1, size(call(s, "/potProductAction.do", "action", "list", "pager.offset", "0"), "PotProductList"));
        Call ex = call(s, "/potProductAction.do", "action", "listEX", "PRODNAME", "PT-D4 oa");
        assertEquals("", ex.errors());
        assertEquals(1, size(ex, "PotProductList"));
        // A province filter is accepted for potential products without raising errors, even though
        // no rows need to match it.
        assertEquals("", call(s, "/potProductAction.do", "action", "listEX", "PROVINCEID_F", "77").errors());

        long a = id("select ID from BIZ_POTPROD_PRODUCT where CODE = 'PT-D4A'");
        // The edit request forwards to the form set up to post as an update.
        assertTrue(call(s, "/potProductAction.do", "action", "updateready", "ID", "" + a).page().contains("next=update"));
        call(s, "/potProductAction.do", "action", "update", "ID", "" + a, "CODE", "PT-D4A", "PRODNAME", "PT-D4 crm 2", "PROVIDERID", "8001");
        assertEquals("PT-D4 crm 2", db().queryForObject("select PRODNAME from BIZ_POTPROD_PRODUCT where ID = " + a, String.class));
        call(s, "/potProductAction.do", "action", "update", "ID", "" + a, "CODE", "PT-D4A", "PRODNAME", "PT-D4 crm 2", "PROVIDERID", "8001", "COUNTRYID", "1", "COUNTYID", "7");
        assertEquals(107, id("select COUNTRYID * 100 + COUNTYID from BIZ_POTPROD_PRODUCT where ID = " + a));
        // the edit form shows the product's own place, not its supplier's
        PotProductActionForm edit = (PotProductActionForm) call(s, "/potProductAction.do", "action", "updateready", "ID", "" + a).attr("potProductActionForm");
        assertEquals(107, edit.getCOUNTRYID() * 100 + edit.getCOUNTYID());
        call(s, "/potProdOperInfoAction.do", "action", "insert", "PDTID", "" + a, "URLNAME", "1", "URL", "http://pt/a");
        call(s, "/potProdOperInfoAction.do", "action", "insert", "PDTID", "" + id("select ID from BIZ_POTPROD_PRODUCT where CODE = 'PT-D4B'"), "URLNAME", "1", "URL", "http://pt/b");
        // URLs were added to two potential products, and the list for this one holds only its own
        // one, so the list is filtered by PDTID.
        assertEquals(1, size(call(s, "/potProdOperInfoAction.do", "action", "returnlist", "PDTID", "" + a), "PotProductExtList"));
        call(s, "/potProductAction.do", "action", "delete", "id", "" + a);
        // The row is still present after the delete and its ENABLED flag is 0, so deleting a
        // potential product only disables it.
        assertEquals(0, db().queryForInt("select ENABLED from BIZ_POTPROD_PRODUCT where ID = " + a));
    }

    @Test
    public void operatorKeepsPropertiesAndOperationUrlsOfAPotentialProduct() throws Exception {
        MockHttpSession s = operator();
        call(s, "/potProductAction.do", "action", "insert", "CODE", "PT-D5", "PRODNAME", "PT-D5 pot", "PROVIDERID", "8001");
        String pdt = "" + id("select ID from BIZ_POTPROD_PRODUCT where CODE = 'PT-D5'");

        // D5: properties
        assertEquals("/potProductExtAction.do?action=returnlist",
            call(s, "/potProductExtAction.do", "action", "insert", "PDTID", pdt, "PROPNAME", "seats", "TYPEID", "2", "VALUE", "20").page());
        // The product was just created, so its property table holds exactly one row for it, and
        // that row's id can be read without more filters.
        String ext = "" + id("select ID from BIZ_POTPROD_EXT where PDTID = " + pdt);
        call(s, "/potProductExtAction.do", "action", "update", "PDTID", pdt, "ID", ext, "PROPNAME", "seats", "VALUE", "30");
        assertEquals("30", db().queryForObject("select VALUE from BIZ_POTPROD_EXT where ID = " + ext, String.class));
        assertEquals(1, size(call(s, "/potProductExtAction.do", "action", "list", "PDTID", pdt), "PotProductExtList"));
        call(s, "/potProductExtAction.do", "action", "delete", "PDTID", pdt, "id", ext);
        assertEquals(0, size(call(s, "/potProductExtAction.do", "action", "listEX", "PDTID", pdt), "PotProductExtList"));

        // D6: operation URLs, shown with the potential product's own name
        assertEquals("/potProdOperInfoAction.do?action=list",
            call(s, "/potProdOperInfoAction.do", "action", "insert", "PDTID", pdt, "URLNAME", "1", "URL", "http://pot/login").page());
        String oper = "" + id("select ID from BIZ_POTPROD_OPERINFO where PDTID = " + pdt);
        // Opening a URL for edit needs both the product id and the URL id and forwards to the form
        // set up to post as an update.
        assertTrue(call(s, "/potProdOperInfoAction.do", "action", "updateready", "PDTID", pdt, "ID", oper).page().contains("next=update"));
        call(s, "/potProdOperInfoAction.do", "action", "update", "PDTID", pdt, "ID", oper, "URLNAME", "2", "URL", "http://pot/open");
        List urls = (List) call(s, "/potProdOperInfoAction.do", "action", "listEX", "PDTID", pdt).attr("PotProdOperInfoList");
        assertEquals(1, urls.size());
        assertEquals("PT-D5 pot", ((PotProd_OperInfo) urls.get(0)).getPRODNAME());
        assertEquals("http://pot/open", ((PotProd_OperInfo) urls.get(0)).getURL());
        call(s, "/potProdOperInfoAction.do", "action", "delete", "PDTID", pdt, "id", oper);
        assertEquals(0, size(call(s, "/potProdOperInfoAction.do", "action", "listEX", "PDTID", pdt), "PotProdOperInfoList"));
    }
}
