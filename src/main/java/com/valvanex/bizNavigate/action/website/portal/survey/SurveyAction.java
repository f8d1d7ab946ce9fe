/*
 * Handles the portal survey pages in one Struts action, choosing a branch from the request's
 * action parameter: record votes, show results, or load subjects for the vote form. Voting writes
 * one log entry and one click increment per chosen option, and skips subjects the log manager
 * reports as already voted. Results reload each subject, total its option clicks and give each
 * option a whole-number percentage. Each branch reads the shared SurveyActionForm, stores its
 * output as a request attribute and picks a forward name; an exception becomes a saved error and
 * the "error" forward.
 */
package com.valvanex.bizNavigate.action.website.portal.survey;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyLogManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveyOptManager;
import com.valvanex.bizNavigate.business.portal.survey.IPortalSurveySubManager;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyLog;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption;
import com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SurveyAction extends Action {
    /**
     * Managers read by execute, set through the setters below; each must be non-null for the
     * branch that calls it.
     */
    private IPortalSurveyLogManager portalSurveyLogManager;
    private IPortalSurveyOptManager portalSurveyOptManager;
    private IPortalSurveySubManager portalSurveySubManager;
    
    private IDDManager ddManager;
    private ISYSLogManager logManager;

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
            HttpServletResponse response) {
        // Stays empty when the action matches none of the three branches, so the final findForward
        // then gets an empty name.
        String strForward = "";
        String action = Util.filter(request.getParameter("action"));

        try {
            SurveyActionForm surveyForm = (SurveyActionForm) actionForm;

            // Only this branch ignores case; "view" and "voteSetting" must match exactly.
            if (action.equalsIgnoreCase("vote")) {
                strForward = "view";

                // idArray and VOTETYPE are parallel, so voteType[i] belongs to ids[i]; VOTETYPE
                // needs at least as many entries as idArray, or the lookup throws and the catch
                // sends the request to "error".
                long[] ids = surveyForm.getIdArray();
                int[] voteType = surveyForm.getVOTETYPE();
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        long id = ids[i];
                        // Options for subject id 42 arrive as the multi-valued parameter
                        // "subject42"; a subject with nothing selected gets no log.
                        String[] selected = request.getParameterValues("subject" + String.valueOf(id));
                        if (selected != null) {
                            Portal_SurveyLog log = new Portal_SurveyLog();
                            log.setSUBJECTID(id);
                            log.setVOTETYPE(voteType[i]);

                            // vote type 1 is tracked by the client address
                            if (log.getVOTETYPE() == 1) {
                                log.setCONTENT(request.getRemoteAddr());
                            }

                            // One earlier vote switches the forward to "voted" for the whole
                            // request, yet later subjects in the array are still processed.
                            if (portalSurveyLogManager.hasVoted(log)) {
                                strForward = "voted";
                                continue;
                            }
                            // One log and one option object are reused: each pass changes only the
                            // option id, so every add and updateClick sees the subject, vote type
                            // and content set above.
                            Portal_SurveyOption opt = new Portal_SurveyOption();
                            for (int j = 0; j < selected.length; j++) {
                                // A non-numeric option value throws here and goes to the error
                                // forward, after any earlier options were already recorded.
                                log.setOPTIONID(Long.parseLong(selected[j]));
                                portalSurveyLogManager.add(log);

                                opt.setID(Long.parseLong(selected[j]));
                                portalSurveyOptManager.updateClick(opt);
                            }
                        }
                    }

                    // Exposed to the forwarded page under "idArray"; not set when the form had no
                    // ids.
                    request.setAttribute("idArray", ids);
                }
            } else if (action.equals("view")) {
                strForward = "voteResult";
                long[] ids = surveyForm.getIdArray();
                List resultList = new ArrayList();
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        Portal_SurveySubject subject = new Portal_SurveySubject();
                        subject.setID(ids[i]);
                        subject = portalSurveySubManager.getBase(subject);

                        Portal_SurveyOption opt = new Portal_SurveyOption();
                        opt.setSUBJECTID(ids[i]);
                        // SUM is the total of this subject's option clicks and is the denominator
                        // of every option's percentage.
                        subject.setSUM(portalSurveyOptManager.getSumClickTimes(opt));
                        List optionList = portalSurveyOptManager.getAll(opt);

                        // percentage of votes per option
                        Iterator iter = optionList.iterator();
                        while (iter.hasNext()) {
                            Portal_SurveyOption option = (Portal_SurveyOption) iter.next();
                            // The percentage is truncated: 3 clicks out of 8 gives 300 / 8 = 37.
                            // The 100L keeps the multiplication in long arithmetic, and a zero
                            // total yields 0 instead of dividing by zero.
                            option.setPERCENT(subject.getSUM() == 0 ? 0 : option.getCLICKTIMES() * 100L / subject.getSUM());
                        }

                        subject.setOptionList(optionList);

                        resultList.add(subject);
                    }

                    // Set only when ids were given; with no ids the page gets no ResultList
                    // attribute.
                    request.setAttribute("ResultList", resultList);
                }
            } else if (action.equals("voteSetting")) {
                strForward = "toVote";

                Portal_SurveySubject subject = new Portal_SurveySubject();
                // The form's display style, type and subject id are copied into the query object
                // passed to getAll.
                subject.setDISPLAYSTYLE(surveyForm.getDISPLAYSTYLE());
                subject.setTYPEID(surveyForm.getTYPEID());
                subject.setID(surveyForm.getSUBJECTID());

                List subjectList = portalSurveySubManager.getAll(subject);
                Portal_SurveyOption option = null;
                Iterator iter = subjectList.iterator();
                while (iter.hasNext()) {
                    // The subject variable is reused as the loop item; each subject gets its own
                    // option list, looked up by its id.
                    subject = (Portal_SurveySubject) iter.next();
                    option = new Portal_SurveyOption();
                    option.setSUBJECTID(subject.getID());
                    subject.setOptionList(portalSurveyOptManager.getAll(option));
                }
                request.setAttribute("subjectList", subjectList);
            }
        } catch (Exception ex) {
            // The exception message is used as the message key of the error saved under
            // "errorInfo".
            String errorKey = ex.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo", new ActionError(errorKey));
            saveErrors(request, errors);
            return actionMapping.findForward("error");
        }

        return actionMapping.findForward(strForward);
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public IPortalSurveyOptManager getPortalSurveyOptManager() {
        return portalSurveyOptManager;
    }

    public void setPortalSurveyOptManager(IPortalSurveyOptManager portalSurveyOptManager) {
        this.portalSurveyOptManager = portalSurveyOptManager;
    }

    public IPortalSurveySubManager getPortalSurveySubManager() {
        return portalSurveySubManager;
    }

    public void setPortalSurveySubManager(IPortalSurveySubManager portalSurveySubManager) {
        this.portalSurveySubManager = portalSurveySubManager;
    }

    public IPortalSurveyLogManager getPortalSurveyLogManager() {
        return portalSurveyLogManager;
    }

    public void setPortalSurveyLogManager(IPortalSurveyLogManager portalSurveyLogManager) {
        this.portalSurveyLogManager = portalSurveyLogManager;
    }

}
