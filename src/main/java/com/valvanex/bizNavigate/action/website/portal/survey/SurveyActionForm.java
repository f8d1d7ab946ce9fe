/*
 * Carries the survey request fields between the page and SurveyAction: a subject id, display style
 * and type for loading the vote form, plus the parallel idArray and VOTETYPE arrays used when
 * voting and showing results.
 */
package com.valvanex.bizNavigate.action.website.portal.survey;

import org.apache.struts.action.ActionForm;

public class SurveyActionForm extends ActionForm {
    private static final long serialVersionUID = 997954428912470503L;

    private String action;
    private long SUBJECTID;
    private int DISPLAYSTYLE;
    private int TYPEID;
    /**
     * Entry i of VOTETYPE gives the vote type of subject idArray[i]; SurveyAction reads VOTETYPE
     * only when voting.
     */
    private long[] idArray;
    private int[] VOTETYPE;

    /**
     * Resets only the action and the scalar filters; idArray and VOTETYPE keep whatever they held.
     */
    public void initValue() {
        action = "";
        SUBJECTID = 0;
        DISPLAYSTYLE = 0;
        TYPEID = 0;
    }

    /**
     * @return Returns the action.
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action to set.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public int getDISPLAYSTYLE() {
        return DISPLAYSTYLE;
    }

    public void setDISPLAYSTYLE(int displaystyle) {
        DISPLAYSTYLE = displaystyle;
    }

    public long[] getIdArray() {
        return idArray;
    }

    public void setIdArray(long[] idArray) {
        this.idArray = idArray;
    }

    public long getSUBJECTID() {
        return SUBJECTID;
    }

    public void setSUBJECTID(long subjectid) {
        SUBJECTID = subjectid;
    }

    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int typeid) {
        TYPEID = typeid;
    }

    public int[] getVOTETYPE() {
        return VOTETYPE;
    }

    public void setVOTETYPE(int[] votetype) {
        VOTETYPE = votetype;
    }
}
