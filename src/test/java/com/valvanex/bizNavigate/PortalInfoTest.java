/*
 * Drives the customer product, attachment and purchase-request actions with the session returned
 * by operator(), then checks the stored rows with direct SQL. Inserted rows are found again by
 * their unique names, because the insert actions only redirect to a list. Deletes are checked by
 * ENABLED becoming 0.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;


/** Jobs F1 to F3: customers' product information, its attachments, purchase requests (company 10000). */
public class PortalInfoTest extends WebTestSupport {

    @Test
    public void productWithDatesIsAddedAuditedEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        Call add = call(session, "/cUSProductAction.do", "action", "insert", "CUSID", "10000", "PRODUCTNAME", "测试路由器F1",
            "TYPENAME", "R-1", "PDTDESC", "双频", "STARTDATE", "2026-01-01", "ENDDATE", "2026-06-30", "AUDITFLAG", "1");
        assertEquals("/bizNavigate/cUSProductAction.do?action=list", add.page());
        // The id is kept as a String because it is both sent as a request parameter and
        // concatenated into SQL.
        String id = db().queryForObject("SELECT ID FROM BIZ_INFO_CUSPRODUCT WHERE PRODUCTNAME = '测试路由器F1'", String.class);
        // A second insert with the same CUSID and product name is refused with the logic-key
        // error.
        assertEquals("error.InfoCUSProduct.LogicKeyIsExisted",
            call(session, "/cUSProductAction.do", "action", "insert", "CUSID", "10000", "PRODUCTNAME", "测试路由器F1").errors());

        Call edit = call(session, "/cUSProductAction.do", "action", "updateready", "ID", id);
        assertEquals("测试路由器F1", ((com.valvanex.bizNavigate.action.interior.info.supdem.CUSProductActionForm) edit.attr("cUSProductActionForm")).getPRODUCTNAME());
        call(session, "/cUSProductAction.do", "action", "update", "ID", id, "CUSID", "10000", "PRODUCTNAME", "测试路由器F1",
            "TYPENAME", "R-2", "STARTDATE", "2026-02-01", "ENDDATE", "2026-12-31", "AUDITFLAG", "2");
        // TO_CHAR turns ENDDATE into text so it can be compared with the string that was
        // submitted.
        Map row = db().queryForMap("SELECT TYPENAME, AUDITFLAG, TO_CHAR(ENDDATE, 'YYYY-MM-DD') AS ENDDATE FROM BIZ_INFO_CUSPRODUCT WHERE ID = " + id);
        assertEquals("R-2", row.get("TYPENAME"));
        assertEquals(2, ((Number) row.get("AUDITFLAG")).intValue());
        assertEquals("2026-12-31", row.get("ENDDATE"));

        // Equal from and to dates select rows starting on that day, and ">= 1" allows for other
        // matching rows.
        Call list = call(session, "/cUSProductAction.do", "action", "listEX", "CUSID", "10000", "STARTDATEFROM", "2026-02-01", "STARTDATETO", "2026-02-01");
        assertTrue(((List) list.attr("CUSPdtList")).size() >= 1);
        // CREATEDATEFROM is set to today's date from the test JVM, and together with the name
        // filter this must match only the product inserted above.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(1, ((List) call(session, "/cUSProductAction.do", "action", "listEX", "CUSID", "10000", "PRODUCTNAME", "测试路由器F1",
            "CREATEDATEFROM", today).attr("CUSPdtList")).size());
        call(session, "/cUSProductAction.do", "action", "delete", "id", id);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_INFO_CUSPRODUCT WHERE ID = " + id));
    }

    @Test
    public void attachmentsAreUploadedToTheirProductAndOneDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/cUSProductAction.do", "action", "insert", "CUSID", "10000", "PRODUCTNAME", "测试附件产品F2", "AUDITFLAG", "2");
        String pdt = db().queryForObject("SELECT ID FROM BIZ_INFO_CUSPRODUCT WHERE PRODUCTNAME = '测试附件产品F2'", String.class);
        // A successful upload redirects to the file list, and the file body is sent as GBK bytes.
        assertEquals("/bizNavigate/cUSPdtFileAction.do?action=list",
            upload(session, "/cUSPdtFileAction.do", "fileObj", "spec.txt", "说明书".getBytes("GBK"), "action", "insert", "PRODUCTID", pdt, "FILETYPE", "2").page());
        upload(session, "/cUSPdtFileAction.do", "fileObj", "photo.gif", new byte[] {'G', 'I', 'F'}, "action", "insert", "PRODUCTID", pdt, "FILETYPE", "1");
        // The file is written under target/upload/<product id>/ with its original name.
        assertTrue(new File("target/upload/" + pdt + "/spec.txt").isFile());
        // Product 987654 does not exist, so the upload is refused with the key-not-existed error.
        assertEquals("error.InfoCUSPdtFile.KeyNotExisted",
            upload(session, "/cUSPdtFileAction.do", "fileObj", "x.txt", new byte[] {1}, "action", "insert", "PRODUCTID", "987654").errors());

        // FILENAME is stored without its extension, so spec.txt is found as 'spec'.
        List files = db().queryForList("SELECT ID FROM BIZ_INFO_CUSPDTFILE WHERE PRODUCTID = " + pdt + " AND FILENAME = 'spec'");
        call(session, "/cUSPdtFileAction.do", "action", "delete", "id", String.valueOf(((Map) files.get(0)).get("ID")));
        List left = (List) call(session, "/cUSPdtFileAction.do", "action", "list", "PRODUCTID", pdt).attr("ProductList");
        assertEquals(1, left.size());
        // The remaining attachment reports AUDITFLAG 2, the flag its product was inserted with.
        assertEquals(2, ((com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSPDTFile) left.get(0)).getAUDITFLAG());
    }

    @Test
    public void purchaseRequestWithDatesIsAddedEditedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        call(session, "/infoCUSBuyAction.do", "action", "insert", "CUSID", "10000", "INFOTITLE", "测试求购F3", "PDTNAME", "办公桌",
            "STARTDATE", "2026-01-10", "ENDDATE", "2026-03-10", "AUDITFLAG", "1");
        String id = db().queryForObject("SELECT ID FROM BIZ_INFO_CUSBUY WHERE INFOTITLE = '测试求购F3'", String.class);
        call(session, "/infoCUSBuyAction.do", "action", "update", "ID", id, "CUSID", "10000", "INFOTITLE", "测试求购F3",
            "PDTNAME", "办公椅", "STARTDATE", "2026-01-10", "ENDDATE", "2026-05-15", "AUDITFLAG", "2", "CLASSID", "F3CLASS");
        // updatequery rebuilds the form from the stored row, returning ENDDATE as yyyy-MM-dd text.
        Call edit = call(session, "/infoCUSBuyAction.do", "action", "updatequery", "ID", id);
        com.valvanex.bizNavigate.action.interior.info.supdem.InfoCUSBuyActionForm form =
            (com.valvanex.bizNavigate.action.interior.info.supdem.InfoCUSBuyActionForm) edit.attr("infoCUSBuyActionForm");
        assertEquals("办公椅", form.getPDTNAME());
        assertEquals("2026-05-15", form.getENDDATE());
        assertEquals("F3CLASS", form.getCLASSID());
        assertTrue(((List) call(session, "/infoCUSBuyAction.do", "action", "listEX", "CUSID", "10000").attr("infoCUSBuyList")).size() >= 1);
        // The new title contains an apostrophe, and the later assertion shows it is stored and
        // listed unchanged.
        call(session, "/infoCUSBuyAction.do", "action", "update", "ID", id, "CUSID", "10000", "INFOTITLE", "O'Neil求购F3", "CLASSID", "01");
        // get(0) expects the edited row to be the first row listed for class "01".
        com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSBuy row = (com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSBuy)
            ((List) call(session, "/infoCUSBuyAction.do", "action", "listEX", "CUSID", "10000", "CLASSID", "01").attr("infoCUSBuyList")).get(0);
        assertEquals("O'Neil求购F3", row.getINFOTITLE());
        // The listing fills CLASSNAME from the row's CLASSID "01".
        assertEquals("电子产品", row.getCLASSNAME());
        call(session, "/infoCUSBuyAction.do", "action", "delete", "id", id);
        assertEquals(0, db().queryForInt("SELECT ENABLED FROM BIZ_INFO_CUSBUY WHERE ID = " + id));
    }

}
