/*
 * Tests the company actions through the same request helpers. Company forms are sent as multipart
 * uploads with a COMPPIC file part, even when that part is empty, while web-registered companies
 * are posted as plain calls. Each test inserts companies under a shared status, then checks paged
 * lists, the session total, the edit form, an update, the Excel rows and a delete. It also checks
 * that a duplicate code or a non-picture file is refused before anything is stored.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.action.interior.user.customer.comp.CompInfoActionForm;

/** Jobs B1 and B6: companies (picture, sub-lists, Excel) and web-registered companies. */
public class CustomerCompanyTest extends WebTestSupport {


    /**
     * Finds the enabled company with the given code in the named table; the table name is joined
     * into the SQL, so only the fixed names used here are passed.
     */
    static long cusid(String table, String code) throws Exception {
        return db().queryForLong("SELECT CUSID FROM " + table + " WHERE COMPCODE = ? AND ENABLED = 1", code);
    }

    @Test
    public void companiesWithPictureAreListedFilteredEditedExportedAndDeleted() throws Exception {
        MockHttpSession op = operator();
        // "GIF89a" is the GIF file signature, enough content for the upload to count as a picture.
        Call add = upload(op, "/compInfoAction.do", "COMPPIC", "ct-logo.gif", "GIF89a".getBytes(), "action", "insert", "COMPCODE", "CT-B1-A",
            "COMPNAME", "ct alpha", "STATUSID", "93");
        assertEquals("/bizNavigate/compInfoAction.do?action=list", add.page());
        // An empty file part is accepted, so a company can be added without a picture.
        upload(op, "/compInfoAction.do", "COMPPIC", "", new byte[0], "action", "insert", "COMPCODE", "CT-B1-B", "COMPNAME", "ct beta", "STATUSID", "93");
        long a = cusid("BIZ_COMP_INFO", "CT-B1-A"), b = cusid("BIZ_COMP_INFO", "CT-B1-B");
        // The picture is written under target/upload, in a "0" subfolder, and the edit form later
        // reports it as the relative path "0/ct-logo.gif".
        assertTrue(new File("target/upload/0/ct-logo.gif").isFile());

        // 按状态过滤：分页列表与总数都要带上客户表的条件
        Call ex = call(op, "/compInfoAction.do", "action", "listEX", "STATUSID", "93");
        assertEquals(2, ((List) ex.attr("compInfoList")).size());
        // The total is kept in the session, not the request, under the key "toalCount", as the
        // string "2".
        assertEquals("2", op.getAttribute("toalCount"));

        Call edit = call(op, "/compInfoAction.do", "action", "updatequery", "CUSID", String.valueOf(a));
        assertEquals("/WEB-INF/jsp/customers/comp.jsp", edit.page());
        assertEquals("0/ct-logo.gif", ((CompInfoActionForm) edit.attr("compInfoActionForm")).getSTRCOMPPIC());
        // The update sends an empty file part and returns the stored path in STRCOMPPIC, the way
        // the edit form does.
        upload(op, "/compInfoAction.do", "COMPPIC", "", new byte[0], "action", "update", "CUSID", String.valueOf(a), "COMPCODE", "CT-B1-A",
            "COMPNAME", "ct alpha 2", "STATUSID", "93", "STRCOMPPIC", "0/ct-logo.gif", "TRAFFICINFO", "ct metro");
        // Concatenating two columns checks the new name and TRAFFICINFO in a single query.
        assertEquals("ct alpha 2 ct metro", db().queryForObject("SELECT COMPNAME || ' ' || TRAFFICINFO FROM BIZ_COMP_INFO WHERE CUSID = ?", String.class, a));

        Call users = call(op, "/compInfoAction.do", "action", "usershowlistpage", "STATUSID", "93");
        assertTrue(users.page().startsWith("/WEB-INF/jsp/customers/sub.jsp?list=compInfoList&to=compUserAction.do"));

        // The export puts a header row first, then one row per company, so two companies give
        // three rows.
        Call xls = call(op, "/compInfoAction.do", "action", "compInfoToExcel", "STATUSID", "93");
        assertEquals("/WEB-INF/jsp/customers/excel.jsp", xls.page());
        List rows = (List) xls.attr("excelList");
        assertEquals(3, rows.size());
        // Column 0 of the header is the company-name title, and column 0 of each later row holds a
        // company name.
        assertEquals("企业名称", ((String[]) rows.get(0))[0]);
        assertEquals("ct alpha 2", ((String[]) rows.get(2))[0]);

        // Deleting beta leaves one company under status 93.
        call(op, "/compInfoAction.do", "action", "delete", "id", String.valueOf(b));
        assertEquals(1, ((List) call(op, "/compInfoAction.do", "action", "list", "STATUSID", "93").attr("compInfoList")).size());
    }

    /**
     * Both refusals come back as error keys, and the count proves the .txt upload was stopped
     * before any row was written.
     */
    @Test
    public void duplicateCodeAndNonPictureAreRefused() throws Exception {
        MockHttpSession op = operator();
        upload(op, "/compInfoAction.do", "COMPPIC", "", new byte[0], "action", "insert", "COMPCODE", "CT-DUP", "COMPNAME", "ct dup");
        Call dup = upload(op, "/compInfoAction.do", "COMPPIC", "", new byte[0], "action", "insert", "COMPCODE", "CT-DUP", "COMPNAME", "ct dup 2");
        assertEquals("error.Comp.COMPCODEisExisted", dup.errors());
        Call txt = upload(op, "/compInfoAction.do", "COMPPIC", "ct-note.txt", "hi".getBytes(), "action", "insert", "COMPCODE", "CT-TXT");
        assertEquals("error.webcomp.comppicisnotpic", txt.errors());
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_COMP_INFO WHERE COMPCODE = 'CT-TXT'"));
    }

    /**
     * Web-registered companies are posted without a file part but report the same session total
     * and export shape as ordinary companies.
     */
    @Test
    public void webRegisteredCompaniesAreListedEditedExportedAndDeleted() throws Exception {
        MockHttpSession op = operator();
        call(op, "/pOTCompInfoAction.do", "action", "insert", "COMPCODE", "CT-B6-A", "COMPNAME", "ct web a", "STATUSID", "96");
        call(op, "/pOTCompInfoAction.do", "action", "insert", "COMPCODE", "CT-B6-B", "COMPNAME", "ct web b", "STATUSID", "96");
        long a = cusid("BIZ_POTCOMP_INFO", "CT-B6-A"), b = cusid("BIZ_POTCOMP_INFO", "CT-B6-B");

        assertEquals(2, ((List) call(op, "/pOTCompInfoAction.do", "action", "listEX", "STATUSID", "96").attr("compInfoList")).size());
        assertEquals("2", op.getAttribute("toalCount"));

        call(op, "/pOTCompInfoAction.do", "action", "update", "CUSID", String.valueOf(a), "COMPCODE", "CT-B6-A", "COMPNAME", "ct web a2", "STATUSID", "96", "EMAIL", "a@ct.web", "ADDRESS", "ct street");
        assertEquals("ct web a2", db().queryForObject("SELECT COMPNAME FROM BIZ_POTCOMP_INFO WHERE CUSID = ?", String.class, a));
        assertEquals("a@ct.web", db().queryForObject("SELECT EMAIL FROM BIZ_POTCOMP_INFO WHERE CUSID = ?", String.class, a));

        List rows = (List) call(op, "/pOTCompInfoAction.do", "action", "compInfoToExcel", "STATUSID", "96").attr("excelList");
        assertEquals(3, rows.size());

        Call del = call(op, "/pOTCompInfoAction.do", "action", "delete", "id", String.valueOf(b));
        // Delete redirects to the list action.
        assertEquals("/bizNavigate/pOTCompInfoAction.do?action=list", del.page());
        assertEquals(1, ((List) call(op, "/pOTCompInfoAction.do", "action", "list", "STATUSID", "96").attr("compInfoList")).size());
    }
}
