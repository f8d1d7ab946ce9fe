/*
 * Drives the public website's actions through WebTestSupport's call helper, using fresh mock
 * sessions, and checks the page each action forwards to, its request attributes, its error keys
 * and the rows it leaves in the database. The tests rely on fixture rows with ids 14000 and 14001
 * (companies, a product, a survey subject and its options). The publishing test edits the loaded
 * configuration in place through reflection and puts the old values back in a finally block. The
 * registration test depends on the steps' state being kept in the session between calls.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.sun.net.httpserver.HttpServer;
import com.valvanex.bizNavigate.WebTestSupport.Call;
import com.valvanex.bizNavigate.dao.simple.info.supdem.Info_CUSProduct;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;
import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.MD5;

/** Jobs K1 to K4 and A9: the public website and publishing its home page. */
public class WebsiteJobsTest extends WebTestSupport {

    @Test
    public void homePageListsCompaniesAndArticlesAndStaticPagesResolve() throws Exception {
        MockHttpSession visitor = new MockHttpSession();
        // a disabled company stays off the home page, as it stays out of the count
        db().update("INSERT INTO BIZ_COMP_INFO (CUSID, COMPCODE, COMPNAME, ENABLED) VALUES (99990, 'T99990', 'disabled', 0)");
        Call home = call(visitor, "/homeAction.do");
        db().update("DELETE FROM BIZ_COMP_INFO WHERE CUSID = 99990");
        assertEquals("/WEB-INF/jsp/website/index.jsp", home.page());
        String web = "";
        // Builds "CUSID:COMPTYPEID " tokens, for example "14000:1 14001:2 ". The trailing space
        // stops "14000:1" from matching inside "14000:10", and the bare "99990:" prefix catches
        // the disabled company whatever its type.
        for (Object o : (List) home.attr("indexwebcomplist")) {
            Comp_Info c = (Comp_Info) o;
            web += c.getCUSID() + ":" + c.getCOMPTYPEID() + " ";
        }
        // Passing the built string as the message makes a failure print the whole list.
        assertTrue(web, web.contains("14000:1 ") && web.contains("14001:2 ") && !web.contains("99990:"));
        String titles = "";
        for (Object o : (List) home.attr("dynamicList")) {
            titles += ((Portal_Content) o).getTITLE() + " ";
        }
        assertTrue(titles, titles.contains("网站动态一") && titles.contains("网站动态二"));

        assertEquals("/WEB-INF/jsp/page.jsp?name=showywjspage", call(visitor, "/homeAction.do", "action", "showywjspage").page());
        // The action value comes back lower-cased as the page name (ZZJZ02 gives zzjz02). A name
        // with no page falls back to input, as the next line shows.
        assertEquals("/WEB-INF/jsp/page.jsp?name=zzjz02", call(visitor, "/homeAction.do", "action", "ZZJZ02").page());
        assertEquals("/WEB-INF/jsp/page.jsp?name=input", call(visitor, "/homeAction.do", "action", "nosuchpage").page());
    }

    @Test
    public void operatorPublishesTheHomePageAsGbkFile() throws Exception {
        // With no operator logged in, publishing redirects to the login action instead of running.
        assertEquals("/bizNavigate/mLoginAction.do?action=login",
            call(new MockHttpSession(), "/homeAction.do", "action", "indexpublish").page());

        // indexURL names the program's own home page; here a small local server stands in for it
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The body is encoded as GBK and its byte length is sent as the fixed content length,
            // so the length matches the bytes and not the characters.
            byte[] body = "<p>首页内容</p>".getBytes("GBK");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        Field f = Configuration.class.getDeclaredField("properties");
        f.setAccessible(true);
        // The private properties object is edited in place and not copied, so the setProperty
        // calls below are seen by whatever holds the same Configuration instance. That is why the
        // old url and path are saved first.
        Properties settings = (Properties) f.get(Configuration.getInstance("/dbConfig.properties"));
        String url = settings.getProperty("indexURL"), path = settings.getProperty("indexpath");
        File index = new File(path, "index.html");
        // Removes any index.html left from an earlier run, so the read below can only see this
        // publish. delete() just returns false when the file is absent.
        index.delete();
        try {
            settings.setProperty("indexURL", "http://localhost:" + server.getAddress().getPort() + "/");
            MockHttpSession operator = operator();
            Call ok = call(operator, "/homeAction.do", "action", "indexpublish");
            assertEquals("/WEB-INF/jsp/message.jsp", ok.page());
            // The file is read back as GBK. The page decodes to the served text only if the
            // publisher kept that encoding; trim allows surrounding whitespace.
            assertEquals("<p>首页内容</p>", new String(Files.readAllBytes(index.toPath()), Charset.forName("GBK")).trim());

            // A folder that does not exist makes the write fail, which must surface as the
            // publish-failure error key and not as an exception.
            settings.setProperty("indexpath", "target/no-such-folder");
            assertEquals("error.index.indexpublishfail", call(operator, "/homeAction.do", "action", "indexpublish").errors());
        } finally {
            // Restored even when an assertion fails, so later tests see the original settings;
            // stop(0) shuts the server down without waiting.
            settings.setProperty("indexURL", url);
            settings.setProperty("indexpath", path);
            server.stop(0);
        }
    }

    @Test
    public void exhibitorRegistersInFourStepsOnceOnly() throws Exception {
        MockHttpSession visitor = new MockHttpSession();
        // Each step's page names the next step through next=: agreement, register, select, then
        // account. The same session carries the data entered along the way.
        assertEquals("/WEB-INF/jsp/form.jsp?next=agreement", call(visitor, "/yZCCompRegisterAction.do").page());
        assertEquals("/WEB-INF/jsp/form.jsp?next=register", call(visitor, "/yZCCompRegisterAction.do", "action", "agreement").page());
        Call register = call(visitor, "/yZCCompRegisterAction.do", "action", "register", "COMPNAME", "网站测试参展企业", "TELE", "0571-1");
        assertEquals("/WEB-INF/jsp/form.jsp?next=select", register.page());
        assertTrue(((List) register.attr("ProductList")).size() > 0);
        // The result of the select step is not checked here; its effect shows up as the product
        // row asserted below.
        call(visitor, "/yZCCompRegisterAction.do", "action", "select", "PRODUCTIDS", "14000");
        Call account = call(visitor, "/yZCCompRegisterAction.do", "action", "account", "LOGINNAME", "webexh", "PASSWD", "webexh");
        assertEquals("/WEB-INF/jsp/message.jsp", account.page());
        // Finishing the account step removes the registration state from the session.
        assertEquals(null, visitor.getAttribute("YZCCompRegister"));

        String compId = (String) account.attr("COMPID");
        assertEquals("网站测试参展企业", db().queryForObject("SELECT COMPNAME FROM BIZ_EVENT_YZC_COMP WHERE COMPID = " + compId, String.class));
        // The password is stored as the MD5 string of the plain text, so it is compared using the
        // same MD5 helper.
        assertEquals(new MD5().getMD5ofStr("webexh"),
            db().queryForObject("SELECT PASSWD FROM BIZ_EVENT_YZC_COMPUSER WHERE LOGINNAME = 'webexh' AND COMPID = " + compId, String.class));
        assertEquals(14000, db().queryForInt("SELECT PRODUCTID FROM BIZ_EVENT_YZC_COMPUSERAP WHERE COMPID = " + compId));

        MockHttpSession again = new MockHttpSession();
        // This new session skips the agreement and select steps and reuses the first company's
        // name. The duplicate is only refused at the account step, under the company's logic key.
        call(again, "/yZCCompRegisterAction.do", "action", "register", "COMPNAME", "网站测试参展企业");
        Call dup = call(again, "/yZCCompRegisterAction.do", "action", "account", "LOGINNAME", "webexh2", "PASSWD", "x");
        assertEquals("error.Event_YZCComp.LogicKeyIsExisted", dup.errors());

        // a taken login name refuses the account, and the same company then registers under another
        MockHttpSession third = new MockHttpSession();
        call(third, "/yZCCompRegisterAction.do", "action", "register", "COMPNAME", "网站第二参展企业");
        assertEquals("error.YZCCompUser.LogicKeyIsExisted", call(third, "/yZCCompRegisterAction.do", "action", "account", "LOGINNAME", "webexh", "PASSWD", "x").errors());
        // errors() gives an empty string when no error key was set, so this shows the second
        // company registering under a free login name.
        assertEquals("", call(third, "/yZCCompRegisterAction.do", "action", "account", "LOGINNAME", "webexh3", "PASSWD", "x").errors());
    }

    @Test
    public void visitorSeesCompanyPagesAndPublishesProductInformation() throws Exception {
        MockHttpSession visitor = new MockHttpSession();
        String comps = "";
        for (Object o : (List) call(visitor, "/webInfoCUSProductAction.do", "action", "listComp").attr("compList")) {
            comps += ((Comp_Info) o).getCUSID() + " ";
        }
        assertTrue(comps, comps.contains("14000 "));
        Call page = call(visitor, "/webInfoCUSProductAction.do", "action", "listCompInfo", "CUSID", "14000");
        assertEquals("网站示例企业", ((Comp_Info) page.attr("COMP")).getCOMPNAME());
        // With COMPTYPEID 2 the card holds a POTComp_Info; without COMPTYPEID (next assertion) it
        // holds a Comp_Info for the same action.
        Call card = call(visitor, "/webInfoCUSProductAction.do", "action", "listCompCardInfo", "CUSID", "14001", "COMPTYPEID", "2");
        assertEquals("网上注册示例企业", ((POTComp_Info) card.attr("COMP")).getCOMPNAME());
        assertEquals("网站示例企业", ((Comp_Info) call(visitor, "/webInfoCUSProductAction.do", "action", "listCompCardInfo", "CUSID", "14000").attr("COMP")).getCOMPNAME());

        Call insert = call(visitor, "/webInfoCUSProductAction.do", "action", "insert", "CUSID", "14000", "PRODUCTNAME", "网站测试产品",
            "UNIT", "件", "NOWPRICE", "8");
        // A successful insert redirects to the product list action.
        assertEquals("/bizNavigate/webInfoCUSProductAction.do?action=listProductInfo", insert.page());
        // Filtering by the new product's name gives exactly one row. Its CUSNAME is filled from
        // company 14000, and the count is stored in the session as the string "1" under toalCount.
        Call list = call(visitor, "/webInfoCUSProductAction.do", "action", "listProductInfo", "CUSID", "14000", "PRODUCTNAME", "网站测试产品");
        List rows = (List) list.attr("CUSPdtList");
        assertEquals(1, rows.size());
        assertEquals("网站示例企业", ((Info_CUSProduct) rows.get(0)).getCUSNAME());
        assertEquals("1", visitor.getAttribute("toalCount"));

        // Inserting the same CUSID and product name again is refused as an existing logic key,
        // while an unknown CUSID (14999) is refused as a missing key.
        assertEquals("error.InfoCUSProduct.LogicKeyIsExisted", call(visitor, "/webInfoCUSProductAction.do", "action", "insert",
            "CUSID", "14000", "PRODUCTNAME", "网站测试产品").errors());
        assertEquals("error.InfoCUSProduct.KeyNotExisted", call(visitor, "/webInfoCUSProductAction.do", "action", "insert",
            "CUSID", "14999", "PRODUCTNAME", "网站测试产品").errors());
    }

    @Test
    public void visitorVotesOnceByAddressAndSeesResults() throws Exception {
        MockHttpSession visitor = new MockHttpSession();
        Call setting = call(visitor, "/surveyAction.do", "action", "voteSetting", "SUBJECTID", "14000");
        assertEquals("/WEB-INF/jsp/website/survey.jsp", setting.page());
        Portal_SurveySubject subject = (Portal_SurveySubject) ((List) setting.attr("subjectList")).get(0);
        assertEquals(1, ((Portal_SurveyOption) subject.getOptionList().get(0)).getVOTETYPE());

        // Reading the count before voting keeps the check independent of earlier votes in the
        // fixture.
        int before = db().queryForInt("SELECT CLICKTIMES FROM BIZ_PORTAL_SURVEYOPTION WHERE ID = 14001");
        // idArray lists the subject ids and subject<ID> carries the chosen option, so this votes
        // for option 14001 of subject 14000.
        Call vote = call(visitor, "/surveyAction.do", "action", "vote", "idArray", "14000", "VOTETYPE", "1", "subject14000", "14001");
        assertEquals("/WEB-INF/jsp/website/survey.jsp", vote.page());
        assertEquals(before + 1, db().queryForInt("SELECT CLICKTIMES FROM BIZ_PORTAL_SURVEYOPTION WHERE ID = 14001"));
        assertEquals(1, db().queryForInt("SELECT COUNT(1) FROM BIZ_PORTAL_SURVEYLOG WHERE SUBJECTID = 14000 AND OPTIONID = 14001 AND CONTENT = '127.0.0.1'"));

        Call view = call(visitor, "/surveyAction.do", "action", "view", "idArray", "14000");
        Portal_SurveySubject result = (Portal_SurveySubject) ((List) view.attr("ResultList")).get(0);
        // The subject's sum adds the clicks of its options. For example, if option 14001 had 5
        // clicks before the vote and option 14000 has 2, the sum is 5 + 1 + 2 = 8.
        assertEquals(before + 1 + db().queryForInt("SELECT CLICKTIMES FROM BIZ_PORTAL_SURVEYOPTION WHERE ID = 14000"), result.getSUM());

        // A new session from the same address is still refused with the voted page, so the
        // one-vote limit follows the address and not the session.
        Call again = call(new MockHttpSession(), "/surveyAction.do", "action", "vote", "idArray", "14000", "VOTETYPE", "1", "subject14000", "14000");
        assertEquals("/WEB-INF/jsp/page.jsp?name=voted", again.page());
    }
}
