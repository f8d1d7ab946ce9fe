/*
 * Calls TradeService.getPortalResult directly with request packages, reads ReturnStatus from each
 * answer, and checks the rows the trades changed. In the first test the trades run in a fixed
 * order, and later answers depend on earlier ones: opening, adding the user, logging in, removing
 * the user, then closing. The last test gets a stored request through PlatformRouteTest and
 * fetches it from TradeService.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.valvanex.bizNavigate.service.TradeService;

/** Jobs J1 and J2: the SOAP service TradeService, called here in the test JVM. */
public class PlatformTradeServiceTest extends WebTestSupport {

    /**
     * Wraps fields in a Request package with serial 77 and company 12000001, calling servlet()
     * before the service is constructed.
     */
    static String trade(String code, String fields) throws Exception {
        servlet();
        return new TradeService().getPortalResult("<?xml version=\"1.0\" encoding=\"GB2312\"?><Package><Version>v1.00</Version>"
            + "<PackageType>Request</PackageType><Interface>1</Interface><TradeCode>" + code + "</TradeCode><SerialNo>77</SerialNo>"
            + "<EpId>12000001</EpId>" + fields + "</Package>");
    }

    static String status(String answer) {
        // If the answer has no ReturnStatus tag, replaceAll finds no match and returns the whole
        // answer unchanged. Because "." does not cross line breaks, the answer must be on one
        // line.
        return answer.replaceAll(".*<ReturnStatus>(\\w*)</ReturnStatus>.*", "$1");
    }

    static int count(String sql, Object... args) throws Exception {
        // Returns the first column of a single row, so it also reads STATUSID values, not only
        // counts.
        return db().queryForInt(sql, args);
    }

    @Test
    public void apTradesChangeTheRowsAndAnswerTheirStatus() throws Exception {
        String open = trade("103", "<AspId>ASP12000</AspId>");
        // The answer repeats the request header with PackageType Answer and adds ReturnStatus.
        assertEquals("<?xml version=\"1.0\" encoding=\"GB2312\"?><Package><Version>v1.00</Version><PackageType>Answer</PackageType>"
            + "<Interface>1</Interface><TradeCode>103</TradeCode><SerialNo>77</SerialNo><ReturnStatus>0000</ReturnStatus></Package>", open);
        // Trade 103 sets the product row's STATUSID to 2, and trade 104 later sets it back to 1.
        assertEquals(2, count("SELECT STATUSID FROM BIZ_EVENT_CUSPRODUCT WHERE ID = 12000"));
        assertEquals("0000", status(trade("107", "<Account>apuser2</Account><AspId>ASP12000</AspId>")));
        String userPdt = "SELECT COUNT(*) FROM BIZ_EVENT_CUSUSERPDT WHERE CUSUSERID = 12001 AND PRODUCTID = 12000 AND ENABLED = 1";
        // Trade 107 adds the user-product row, trade 108 removes it, and login 203 is answered
        // differently before and after that removal.
        assertEquals(1, count(userPdt));
        String login = trade("203", "<Account>apuser2</Account><AspId>ASP12000</AspId><Pwd>apuser</Pwd><AreaCode>0571</AreaCode>");
        assertEquals("0000", status(login));
        assertTrue(login, login.contains("<Phone>13800012001</Phone>"));
        assertEquals("0106", status(trade("203", "<Account>apuser2</Account><AspId>ASP12000</AspId><Pwd>nope</Pwd>")));
        assertEquals("0107", status(trade("203", "<Account>apuser2</Account><AspId>ASP12000</AspId><Pwd></Pwd>")));
        assertEquals("0000", status(trade("108", "<Account>apuser2</Account><AspId>ASP12000</AspId>")));
        assertEquals(0, count(userPdt));
        assertEquals("0105", status(trade("203", "<Account>apuser2</Account><AspId>ASP12000</AspId><Pwd>apuser</Pwd>")));
        assertEquals("0000", status(trade("104", "<AspId>ASP12000</AspId>")));
        assertEquals(1, count("SELECT STATUSID FROM BIZ_EVENT_CUSPRODUCT WHERE ID = 12000"));
        // After trade 104 has closed the product, adding the user again is refused.
        assertEquals("0103", status(trade("107", "<Account>apuser2</Account><AspId>ASP12000</AspId>")));

        assertEquals("0000", status(trade("301", "<AspId>ASP12001</AspId><Fee>12.5</Fee><BeginDate>2024-03-01</BeginDate>"
            + "<EndDate>2024-03-31</EndDate><BeginTime>08:00:00</BeginTime><EndTime>18:00:00</EndTime><Summary>fee12000</Summary>")));
        // The fee row is found by REMARK, which holds the Summary sent in the trade.
        Map<String, Object> fee = db().queryForMap("SELECT USERID, COMPID, FEE FROM BIZ_BALA_FROMAP WHERE REMARK = 'fee12000'");
        assertEquals(12000, ((Number) fee.get("USERID")).intValue());
        assertEquals(12000, ((Number) fee.get("COMPID")).intValue());
        assertEquals(12.5, ((Number) fee.get("FEE")).doubleValue(), 0);
    }

    @Test
    public void refusedTradesAnswerTheirStatus() throws Exception {
        // This test calls the service directly at first, so servlet() is invoked here rather than
        // through trade().
        servlet();
        // A package whose PackageType is Answer is refused.
        assertEquals("0001", status(new TradeService().getPortalResult(
            "<Package><PackageType>Answer</PackageType><TradeCode>103</TradeCode></Package>")));
        assertEquals("0006", status(trade("999", "<AspId>ASP12000</AspId>")));
        assertEquals("0002", status(trade("abc", "<AspId>ASP12000</AspId>")));
        // Text that is not XML gets the same status as a non-numeric trade code.
        assertEquals("0002", status(new TradeService().getPortalResult("not xml")));
        // An unknown EpId is refused before the AspId is used.
        assertEquals("0101", status(new TradeService().getPortalResult(
            "<Package><PackageType>Request</PackageType><TradeCode>103</TradeCode><EpId>99</EpId><AspId>ASP12000</AspId></Package>")));
        assertEquals("0102", status(trade("104", "<AspId>NOSUCH</AspId>")));
        assertEquals("0104", status(trade("107", "<Account>nobody</Account><AspId>ASP12001</AspId>")));
        // A non-numeric Fee or an unparsable BeginDate is answered with the same status as bad
        // XML.
        assertEquals("0002", status(trade("301", "<AspId>ASP12001</AspId><Fee>x</Fee>")));
        assertEquals("0002", status(trade("301", "<AspId>ASP12001</AspId><Fee>1</Fee><BeginDate>March</BeginDate>")));
    }

    @Test
    public void apFetchesTheRoutedRequestOnceAndChecksItsDigest() throws Exception {
        Map<String, Object> row = PlatformRouteTest.routed(call(PlatformRouteTest.companyUser("apuser"), "/apRouteAction.do",
            "action", "login", "aspid", "12001"));
        String url = (String) row.get("url");
        String serial = url.replaceAll(".*serial=(\\d+).*", "$1"), rand = url.replaceAll(".*rand=(\\d+).*", "$1");
        TradeService service = new TradeService();
        // A wrong rand yields an empty string and does not use up the request.
        assertEquals("", service.getPortalRequest(serial, "99999"));
        String xml = service.getPortalRequest(serial, rand);
        assertEquals(row.get("XML"), xml);
        assertEquals(url.replaceAll(".*encode=(\\w+).*", "$1"), service.getEncodeString(xml));
        // A second fetch with the right rand yields an empty string, and FLAG is then 1.
        assertEquals("", service.getPortalRequest(serial, rand));
        assertEquals(1, count("SELECT FLAG FROM BIZ_LOG_SYSTRADEXML WHERE ID = ?", Long.parseLong(serial)));
    }
}
