/*
 * Checks the survey requests: subjects, their options with vote shares, and the log of single
 * votes, all run as a logged-in operator. A shared helper creates a subject with three ordered
 * options and returns its id, and each test then works on that subject by id. Vote counts are
 * written straight into the option table, as if votes had come in from the website, so the share
 * arithmetic can be checked against known numbers. Results are read from request attributes and,
 * for single fields, from the tables.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;

/** Jobs F7 to F9: survey subjects and their vote trace, options and results, the vote log. */
public class PortalSurveyTest extends WebTestSupport {

    /**
     * Returns a single query result as text; the tests use it to turn unique titles and option
     * names into the ids the requests need.
     */
    private static String value(String sql) throws Exception {
        return db().queryForObject(sql, String.class);
    }

    /** A subject with three options; returns its id. */
    private static String subject(MockHttpSession session, String title) throws Exception {
        // The subject's title must not be in use yet, because the id lookup that follows selects
        // by title alone.
        call(session, "/surveySubjectAction.do", "action", "insert", "TITLE", title, "MODEL", "1", "VOTETYPE", "1",
            "STATUSID", "1", "STARTDATE", "2026-12-01", "ENDDATE", "2027-01-31");
        String subject = value("SELECT ID FROM BIZ_PORTAL_SURVEYSUBJECT WHERE TITLE = '" + title + "'");
        String[] options = {"打印机", "复印机", "扫描仪"};
        for (int i = 0; i < options.length; i++) {
            // ORDERBY is set to 1, 2 and 3 in array order, which fixes the order in which the view
            // below lists the options.
            call(session, "/surveyOptionAction.do", "action", "insert", "SUBJECTID", subject, "OPTIONVALUE", options[i], "ORDERBY", String.valueOf(i + 1));
        }
        return subject;
    }

    @Test
    public void subjectIsAddedEditedTracedAndDeleted() throws Exception {
        MockHttpSession session = operator();
        String subject = subject(session, "测试调查F7");
        // A second insert carrying only the title is refused with the logic-key error, so the
        // title alone is enough to make the clash.
        assertEquals("error.SurveySubject.LogicKeyExisted",
            call(session, "/surveySubjectAction.do", "action", "insert", "TITLE", "测试调查F7").errors());
        call(session, "/surveySubjectAction.do", "action", "update", "ID", subject, "TITLE", "测试调查F7", "MODEL", "2",
            "STATUSID", "2", "STARTDATE", "2026-12-01", "ENDDATE", "2027-03-31");
        Call edit = call(session, "/surveySubjectAction.do", "action", "updateready", "ID", subject);
        // Reading the edit form back shows that the later end date from the update was stored and
        // not the one from the insert.
        assertEquals("2027-03-31", ((com.valvanex.bizNavigate.action.interior.portal.survey.SurveySubjectActionForm) edit.attr("surveySubjectActionForm")).getENDDATE());

        Call trace = call(session, "/surveySubjectAction.do", "action", "listForVoteTrace", "TITLE", "测试调查F7");
        assertEquals("/WEB-INF/jsp/portal/votetrace.jsp", trace.page());
        // The subject was updated to status 2, and the vote trace list gives each row the text
        // looked up for its status, so it is that text that is compared.
        assertEquals("已结束", ((Portal_SurveySubject) ((List) trace.attr("SurveySubjectList")).get(0)).getSTATUSIDCONTENT());
        call(session, "/surveySubjectAction.do", "action", "delete", "id", subject);
        // The list is filtered by title, so an empty result shows that this subject in particular
        // is gone.
        assertEquals(0, ((List) call(session, "/surveySubjectAction.do", "action", "list", "TITLE", "测试调查F7").attr("SurveySubjectList")).size());
    }

    @Test
    public void optionsShowTheirShareOfTheVotes() throws Exception {
        MockHttpSession session = operator();
        String subject = subject(session, "测试调查F8");
        // Adding an option with a value that the subject already has is refused with the option's
        // logic-key error.
        assertEquals("error.SurveyOption.LogicKeyExisted",
            call(session, "/surveyOptionAction.do", "action", "insert", "SUBJECTID", subject, "OPTIONVALUE", "打印机").errors());
        String copier = value("SELECT ID FROM BIZ_PORTAL_SURVEYOPTION WHERE SUBJECTID = " + subject + " AND OPTIONVALUE = '复印机'");
        call(session, "/surveyOptionAction.do", "action", "update", "ID", copier, "SUBJECTID", subject, "OPTIONVALUE", "复印机", "ORDERBY", "2", "REMARK", "改");
        assertEquals("改", value("SELECT REMARK FROM BIZ_PORTAL_SURVEYOPTION WHERE ID = " + copier));
        // four votes cast on the website: three for the printer, one for the copier
        db().update("UPDATE BIZ_PORTAL_SURVEYOPTION SET CLICKTIMES = CASE OPTIONVALUE WHEN '打印机' THEN 3 WHEN '复印机' THEN 1 ELSE 0 END WHERE SUBJECTID = " + subject);

        Call view = call(session, "/surveyOptionAction.do", "action", "view", "SUBJECTID", subject);
        assertEquals("测试调查F8", ((Portal_SurveySubject) view.attr("subject")).getTITLE());
        StringBuilder shares = new StringBuilder();
        for (Object o : (List) view.attr("optionList")) {
            shares.append(((Portal_SurveyOption) o).getOPTIONVALUE()).append(((Portal_SurveyOption) o).getPERCENT()).append(' ');
        }
        // The share is each option's clicks out of the subject's total of 4: 3/4 gives 75, 1/4
        // gives 25 and 0/4 gives 0, and the options come out in ORDERBY order.
        assertEquals("打印机75 复印机25 扫描仪0", shares.toString().trim());

        String scanner = value("SELECT ID FROM BIZ_PORTAL_SURVEYOPTION WHERE SUBJECTID = " + subject + " AND OPTIONVALUE = '扫描仪'");
        call(session, "/surveyOptionAction.do", "action", "delete", "id", scanner);
        // Deleting one of the three options leaves 2 in the subject's list.
        assertEquals(2, ((List) call(session, "/surveyOptionAction.do", "action", "list", "SUBJECTID", subject).attr("SurveyOptionList")).size());
    }

    @Test
    public void voteLogRowsAreListedBySubjectAndDeleted() throws Exception {
        MockHttpSession session = operator();
        String subject = subject(session, "测试调查F9");
        String option = value("SELECT ID FROM BIZ_PORTAL_SURVEYOPTION WHERE SUBJECTID = " + subject + " AND OPTIONVALUE = '复印机'");
        // A vote insert redirects to the extended log list and does not return a page of its own.
        assertEquals("/bizNavigate/surveyLogAction.do?action=listEX", call(session, "/surveyLogAction.do", "action", "insert",
            "SUBJECTID", subject, "OPTIONID", option, "VOTETYPE", "1", "CONTENT", "10.0.0.1").page());
        call(session, "/surveyLogAction.do", "action", "insert", "SUBJECTID", subject, "OPTIONID", option, "VOTETYPE", "1", "CONTENT", "10.0.0.2");
        List logs = (List) call(session, "/surveyLogAction.do", "action", "listEX", "SUBJECTID", subject).attr("SurveyLogList");
        assertEquals(2, logs.size());
        // Takes the smaller of the two ids in the log, so exactly one row of this subject is
        // deleted.
        String first = value("SELECT MIN(ID) FROM BIZ_PORTAL_SURVEYLOG WHERE SUBJECTID = " + subject);
        call(session, "/surveyLogAction.do", "action", "delete", "id", first);
        assertEquals(1, ((List) call(session, "/surveyLogAction.do", "action", "listEX", "SUBJECTID", subject).attr("SurveyLogList")).size());
        for (int i = 0; i < 15; i++) {
            call(session, "/surveyLogAction.do", "action", "insert", "SUBJECTID", subject, "OPTIONID", option, "VOTETYPE", "1", "CONTENT", "10.0.1." + i);
        }
        // 16 rows: the first page holds 15 of them
        assertEquals(15, ((List) call(session, "/surveyLogAction.do", "action", "listEX", "SUBJECTID", subject).attr("SurveyLogList")).size());
        // Returning from the log goes to the shared list page with the delete option turned on.
        assertEquals("/WEB-INF/jsp/list.jsp?del=delete", call(session, "/surveyLogAction.do", "action", "returnlist").page());
    }
}
