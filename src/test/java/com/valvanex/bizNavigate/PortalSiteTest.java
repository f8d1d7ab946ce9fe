/*
 * Drives the portal's channel, category and article requests through a logged-in operator session
 * and checks the outcome twice: on the page or attribute each request returns, and by reading the
 * portal tables directly. Each test creates rows under its own unique names and then finds their
 * ids with a one-value query, so later requests can refer to them. The tests cover the channel
 * life cycle and the frame pages that link it, a category nested under another, refusal of
 * repeated names, and a long Chinese article body read back after an edit.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.action.interior.portal.portalInfo.ContentActionForm;

/** Jobs F4 to F6: channels and the portal frames, categories two levels deep, articles kept as a BLOB. */
public class PortalSiteTest extends WebTestSupport {

    /**
     * Runs a query expected to yield one value and returns it as text; the tests pass it queries
     * on names they just created, so the ids they get back can be sent straight on as request
     * parameters.
     */
    private static String value(String sql) throws Exception {
        return db().queryForObject(sql, String.class);
    }

    @Test
    public void channelTreeLinksItsCategoriesInThePortalFrames() throws Exception {
        MockHttpSession session = operator();
        assertEquals("/bizNavigate/channelAction.do?action=list",
            call(session, "/channelAction.do", "action", "add", "CHANNELNAME", "测试频道F4", "FLAG", "1").page());
        // The new channel's id exists only in the database, so it is read back by its unique name
        // before the category can be attached to it.
        String channel = value("SELECT CHANNELID FROM BIZ_PORTAL_CHANNEL WHERE CHANNELNAME = '测试频道F4'");
        call(session, "/categoryAction.do", "action", "add", "CATEGORYNAME", "测试栏目F4", "CHANNELID", channel, "CATEGORYLEVEL", "1");
        String category = value("SELECT CATEGORYID FROM BIZ_PORTAL_CATEGORY WHERE CATEGORYNAME = '测试栏目F4'");

        assertEquals("/WEB-INF/jsp/portal/frameset.jsp", call(session, "/channelAction.do", "action", "frameset").page());
        Call left = call(session, "/channelAction.do", "action", "left");
        // The closing quote after the id makes the match end there, so a channel id of 1 cannot be
        // matched by a link carrying CHANNELID=12.
        assertTrue(((String) left.attr("cateTree")).contains("categoryAction.do?action=bychannelid&CHANNELID=" + channel + "\""));
        assertTrue(((String) left.attr("contentTree")).contains("contentAction.do?action=bycategoryid&CATEGORYID=" + category + "\""));
        // The main frame shows no page of its own and redirects to the channel list.
        assertEquals("/bizNavigate/channelAction.do?action=list", call(session, "/channelAction.do", "action", "main").page());

        call(session, "/channelAction.do", "action", "update", "CHANNELID", channel, "CHANNELNAME", "测试频道F4改", "FLAG", "2");
        assertEquals("测试频道F4改", value("SELECT CHANNELNAME FROM BIZ_PORTAL_CHANNEL WHERE CHANNELID = " + channel));
        call(session, "/channelAction.do", "action", "delete", "id", channel);
        // After the delete, counting rows with the id gives 0, which shows the row was removed and
        // not just flagged.
        assertEquals(0, db().queryForInt("SELECT COUNT(1) FROM BIZ_PORTAL_CHANNEL WHERE CHANNELID = " + channel));
    }

    @Test
    public void subCategoryTakesItsLevelFromItsFather() throws Exception {
        MockHttpSession session = operator();
        call(session, "/categoryAction.do", "action", "add", "CATEGORYNAME", "测试父栏目F5", "CHANNELID", "1", "CATEGORYLEVEL", "1");
        String father = value("SELECT CATEGORYID FROM BIZ_PORTAL_CATEGORY WHERE CATEGORYNAME = '测试父栏目F5'");
        // Asking for the add form with a father id fills the form in advance; the father was added
        // at level 1, so the child form must offer level 2, one deeper.
        Call toadd = call(session, "/categoryAction.do", "action", "toadd", "FATHERID", father);
        assertEquals(2, ((com.valvanex.bizNavigate.action.interior.portal.portalInfo.CategoryActionForm) toadd.attr("categoryActionForm")).getCATEGORYLEVEL());
        call(session, "/categoryAction.do", "action", "add", "CATEGORYNAME", "测试子栏目F5", "FATHERID", father, "CATEGORYLEVEL", "2");
        // Listing by father id returns only the direct children, so the one child added makes a
        // list of one.
        List children = (List) call(session, "/categoryAction.do", "action", "byfatherid", "FATHERID", father).attr("categorylist");
        assertEquals(1, children.size());
        String child = value("SELECT CATEGORYID FROM BIZ_PORTAL_CATEGORY WHERE CATEGORYNAME = '测试子栏目F5'");
        call(session, "/categoryAction.do", "action", "update", "CATEGORYID", child, "CATEGORYNAME", "测试子栏目F5改", "FLAG", "1");
        call(session, "/categoryAction.do", "action", "delete", "id", child);
        assertEquals(0, ((List) call(session, "/categoryAction.do", "action", "byfatherid", "FATHERID", father).attr("categorylist")).size());
    }

    @Test
    public void duplicateChannelOrCategoryNameIsRefused() throws Exception {
        MockHttpSession session = operator();
        call(session, "/channelAction.do", "action", "add", "CHANNELNAME", "测试重名频道");
        assertEquals("error.portal.channelnamehasexisted", call(session, "/channelAction.do", "action", "add", "CHANNELNAME", "测试重名频道").errors());
        call(session, "/categoryAction.do", "action", "add", "CATEGORYNAME", "测试重名栏目", "CHANNELID", "1");
        // The same category name is refused even under a different channel (2 rather than 1), so
        // names must be unique across all channels; the count below confirms the second row was
        // never written.
        assertEquals("error.portal.categorynamehasexisted",
            call(session, "/categoryAction.do", "action", "add", "CATEGORYNAME", "测试重名栏目", "CHANNELID", "2").errors());
        assertEquals(1, db().queryForInt("SELECT COUNT(1) FROM BIZ_PORTAL_CATEGORY WHERE CATEGORYNAME = '测试重名栏目'"));
    }

    @Test
    public void articleTextInChineseIsReadBackAfterAddAndEdit() throws Exception {
        MockHttpSession session = operator();
        StringBuilder text = new StringBuilder();
        // 600 numbered paragraphs of 12 characters plus 1 to 3 digits give 7,200 + 1,690 = 8,890
        // characters, far longer than the first short body, so the edit checks that a long
        // multi-byte text comes back unchanged.
        for (int i = 0; i < 600; i++) {
            text.append("第").append(i).append("段：公司年会顺利召开。");
        }
        call(session, "/contentAction.do", "action", "add", "CATEGORYID", "1", "TITLE", "测试文章F6", "CONTENT", "年会在杭州举行");
        call(session, "/contentAction.do", "action", "add", "CATEGORYID", "1", "TITLE", "测试文章F6乙", "CONTENT", "另一篇");
        String id = value("SELECT CONTENTID FROM BIZ_PORTAL_CONTENT WHERE TITLE = '测试文章F6'");
        // The edit page exposes the stored body as its own request attribute as well as through
        // the form.
        assertEquals("年会在杭州举行", call(session, "/contentAction.do", "action", "toupdate", "CONTENTID", id).attr("CONTENT"));

        call(session, "/contentAction.do", "action", "update", "CONTENTID", id, "TITLE", "测试文章F6", "CONTENT", text.toString());
        Call edit = call(session, "/contentAction.do", "action", "toupdate", "CONTENTID", id);
        assertEquals(text.toString(), ((ContentActionForm) edit.attr("contentActionForm")).getCONTENT());
        // Both articles match, because the title filter takes "测试文章F6" as part of a title and the
        // second title begins with it.
        assertEquals(2, ((List) call(session, "/contentAction.do", "action", "bycategoryid", "CATEGORYID", "1", "TITLE", "测试文章F6").attr("contentlist")).size());

        // Only the second article is deleted, so the same search must now return the first one
        // alone.
        call(session, "/contentAction.do", "action", "delete", "id", value(("SELECT CONTENTID FROM BIZ_PORTAL_CONTENT WHERE TITLE = '测试文章F6乙'")));
        assertEquals(1, ((List) call(session, "/contentAction.do", "action", "bycategoryid", "CATEGORYID", "1", "TITLE", "测试文章F6").attr("contentlist")).size());
    }
}
