/*
 * Handles portal channel requests, choosing a branch from the form's action value and ending at a
 * named Struts forward. A session without "LoginOperator" is sent to "reMLogin" first. Apart from
 * that early exit, each branch only sets strForward, and one return after the chain forwards to
 * it. The list branch caches channelMng.getAll() in the session under "channellist" for paging,
 * the write branches go through channelMng and forward to "tolist", and the "left" branch asks
 * portalTreeMng for category and content trees for every channel. Any exception becomes an
 * ActionError behind the "error" forward.
 */
package com.valvanex.bizNavigate.action.interior.portal.portalInfo;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.portalInfo.IChannelMng;
import com.valvanex.bizNavigate.business.portal.portalInfo.IPortalTreeMng;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Channel;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import org.apache.struts.util.LabelValueBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ChannelAction extends Action {
    private IChannelMng channelMng;
    private IPortalTreeMng portalTreeMng;
    private IDDManager ddManager;
    private ISYSLogManager logManager;

    /**
     * strForward stays empty when the action matches no branch, so the final lookup uses an empty
     * forward name. A null action is treated as "list".
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) {
        try {
            ChannelActionForm channelActionForm = (ChannelActionForm) actionForm;
            String strForward = "";
            HttpSession session = request.getSession(true);
            User_SYSUser sysUser = (User_SYSUser) session.getAttribute("LoginOperator");
            if (sysUser == null) {
                return actionMapping.findForward("reMLogin"); //用户未登录
            }
            sysUser.getUSERID(); //操作员ID
            sysUser.getUSERTYPE(); //操作员类型

            String action = channelActionForm.getAction();
            if(action==null) action = "list";
            if(action.equals("list")){
                strForward = "list";
                List channellist;
                String off = request.getParameter("pager.offset");
                // A fresh query runs on a first request, and also on a page turn when the session
                // no longer holds the list, so a page turn still gets data after the session loses
                // its copy. The list is never filtered by form values.
                if(off == null || request.getSession().getAttribute("channellist") == null)
                {
                    channellist = channelMng.getAll();
                    request.getSession().setAttribute("channellist",channellist);
                }
                else
                {
                     channellist = (List)request.getSession().getAttribute("channellist");
                }
                request.setAttribute("channellist",channellist);
                int toalCount = channellist.size();

                   // The count is stored on the request as a String.
                   request.setAttribute("toalCount",String.valueOf(toalCount));
                
                
            }
            else if(action.equals("add")){
                strForward = "tolist";
                Portal_Channel channel  = formToDao(channelActionForm);
                channelMng.add(channel);
            }
            else if(action.equals("update")){
                strForward = "tolist";
                Portal_Channel channel  = formToDao(channelActionForm);
                channelMng.update(channel);
            }
            else if(action.equals("delete"))
            {
                strForward = "tolist";
                // Ids are separated by semicolons; for example, "2;5" deletes two channels. A
                // missing id parameter makes split throw, and the request ends at "error".
                String channelID = request.getParameter("id");
                String ids[] = channelID.split(";");
                channelMng.delete(ids);
            }
            else if(action.equals("toadd"))
            {
               strForward = "toadd";
               // Dictionary entries under CHANNEL_FLAG become label/value pairs for the flag
               // choice, with LISTCONTENT shown and LISTVALUE submitted.
               List list= ddManager.getDDList("CHANNEL_FLAG");
                ArrayList ddlist = new ArrayList();
                for(int i=0; i<list.size(); i++)
                {
                    SYS_DD ddinfo = (SYS_DD)(list.get(i));
                    ddlist.add(new LabelValueBean(ddinfo.getLISTCONTENT(),ddinfo.getLISTVALUE()));
                }
                request.setAttribute("flagList", ddlist);
            }
            else if(action.equals("toupdate"))
            {
               strForward = "toupdate";
                // Loads the channel by the submitted CHANNELID and overwrites the form with it, so
                // the edit page opens with the stored values.
                Portal_Channel portalChannel = channelMng.getBase(channelActionForm.getCHANNELID());
                daoToForm(portalChannel,channelActionForm);
                List list= ddManager.getDDList("CHANNEL_FLAG");
                ArrayList ddlist = new ArrayList();
                for(int i=0; i<list.size(); i++)
                {
                    SYS_DD ddinfo = (SYS_DD)(list.get(i));
                    ddlist.add(new LabelValueBean(ddinfo.getLISTCONTENT(),ddinfo.getLISTVALUE()));
                }
                request.setAttribute("flagList", ddlist);
            }
            else if(action.equals("tolist"))
            {
               strForward = "tolist";
            }
            else if(action.equals("frameset"))
            {
               strForward = "frameset";
            }
            else if(action.equals("left"))
            {
                strForward = "left";
                // Builds two strings by appending, in getAll order, each channel's category tree
                // and then, in a second pass over the same list, each channel's content tree. Both
                // lookups are keyed by the channel id with the type "channel". With no channels,
                // both strings stay empty.
                String cateTree = "";
                String ContentTree = "";
               List channelResult =channelMng.getAll();
               for(int i=0;i<channelResult.size();i++)
               {
                   Portal_Channel portalChannel =(Portal_Channel) channelResult.get(i);
                   long channelID = portalChannel.getCHANNELID();
                   String channelName = portalChannel.getCHANNELNAME();
                   cateTree = cateTree+portalTreeMng.getCategoryTee(String.valueOf(channelID),"channel");
               }
               for(int i=0;i<channelResult.size();i++)
               {
                   Portal_Channel portalChannel =(Portal_Channel) channelResult.get(i);
                   long channelID = portalChannel.getCHANNELID();
                   String channelName = portalChannel.getCHANNELNAME();
                  ContentTree = ContentTree+portalTreeMng.getContentTee(String.valueOf(channelID),"channel");
               }
                 request.setAttribute("cateTree",cateTree);
                request.setAttribute("contentTree",ContentTree);
            }
            else if(action.equals("main"))
            {
               strForward = "main";
            }
            //转发地址
            return actionMapping.findForward(strForward);
        } catch (Exception e) {
            // The exception message serves as the ActionError key under "errorInfo".
            String errorMessage = e.getMessage();
            ActionErrors errors = new ActionErrors();
            errors.add("errorInfo",new ActionError(errorMessage));
            saveErrors(request,errors);
            return actionMapping.findForward("error");
        }
    }

    /**
     * Copies seven form fields into a new Portal_Channel. Any exception while copying is caught
     * and null is returned instead, and add or update receive that result unchanged.
     */
    public Portal_Channel formToDao(ChannelActionForm channelActionForm) {
        try {
            Portal_Channel channel = new Portal_Channel();
            channel.setCHANNELID(channelActionForm.getCHANNELID());
            channel.setCHANNELNAME(channelActionForm.getCHANNELNAME());
            channel.setFLAG(channelActionForm.getFLAG());
            channel.setSTATUSID(channelActionForm.getSTATUSID());
            channel.setREMARK(channelActionForm.getREMARK());
            channel.setAREACODE(channelActionForm.getAREACODE());
            channel.setPARENTID(channelActionForm.getPARENTID());
            return channel;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the same seven fields back onto the form, overwriting its values.
     */
    public void daoToForm(Portal_Channel channel, ChannelActionForm channelActionForm) {
        channelActionForm.setCHANNELID(channel.getCHANNELID());
        channelActionForm.setCHANNELNAME(channel.getCHANNELNAME());
        channelActionForm.setFLAG(channel.getFLAG());
        channelActionForm.setSTATUSID(channel.getSTATUSID());
        channelActionForm.setREMARK(channel.getREMARK());
        channelActionForm.setAREACODE(channel.getAREACODE());
        channelActionForm.setPARENTID(channel.getPARENTID());
    }

    public IChannelMng getChannelMng() {
        return channelMng;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    public IPortalTreeMng getPortalTreeMng() {
        return portalTreeMng;
    }

    public void setChannelMng(IChannelMng channelMng) {
        this.channelMng = channelMng;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public void setPortalTreeMng(IPortalTreeMng portalTreeMng) {
        this.portalTreeMng = portalTreeMng;
    }
}
