/*
 * Struts action that serves the public site pages, choosing its work from the "action" request
 * parameter, which defaults to "index" when empty. The index branch queries three managers for
 * short first-page lists and puts them on the request before forwarding to "return". The
 * "indexpublish" branch needs a logged-in operator in the session, runs the static home page
 * generation, records a success message and writes an operation log entry. Every other recognised
 * value just forwards to a mapping forward with the same name. Any exception is logged, turned
 * into an ActionErrors entry and sent to the "error" forward.
 */
package com.valvanex.bizNavigate.action.website;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.business.portal.portalInfo.IContentMng;
import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompInfoManager;
import com.valvanex.bizNavigate.business.user.customer.comp.ICompUserManager;
import com.valvanex.bizNavigate.business.user.customer.comp.IVIEW_CompInfoManager;
import com.valvanex.bizNavigate.dao.complex.VIEW_Comp_Info;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info;
import com.valvanex.bizNavigate.dao.simple.user.manager.User_SYSUser;
import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.DateUtil;
import com.valvanex.bizNavigate.util.Util;
import com.valvanex.bizNavigate.util.WeatherBean;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts 1 uses one Action instance for all requests, so the manager fields hold only shared
 * collaborators; execute keeps all per-request values in local variables, and any new per-request
 * state should stay local too.
 */
public class HomeAction extends Action {

    /**
     * Read only by the indexpublish branch, and only after generation succeeds.
     */
    private ISYSLogManager logManager;

    /**
     * Supplies the company-view list for the index page; it is called without a null check, so it
     * must be set before an index request.
     */
    private IVIEW_CompInfoManager view_CompInfoManager;

    private ICompInfoManager compInfoManager;

    private ICompUserManager compUserManager;

    private IDDManager ddManager;

    private IContentMng contentMng;

    /**
     * Dispatches on the case-insensitive action value through one long if/else chain in which each
     * matching branch returns at once; only values matching no branch reach the final return after
     * the try block.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse response) {
        try {
            // Both paging values are overwritten inside the index branch before each query, so
            // these initial values are never passed to a manager.
            int nPageSize = 10;
            int startIndex = 0;
            String action = Util.filter(httpServletRequest.getParameter("action"));
            String strForward = "";
            // A missing or blank parameter that filters to an empty string is treated as a request
            // for the home page, so a bare URL gets the index.
            if( action.equals("") ) {
                action = "index";
            }
            // equalsIgnoreCase means "INDEX" or "Index" also land here, and the same holds for
            // every later branch.
            if( action.equalsIgnoreCase("index") ) {  //页面初始化
                strForward = "return";

                // 首页控制信息
                VIEW_Comp_Info vcompInfo = new VIEW_Comp_Info();
                // The query object carries only this LIMITLENGTH value; the manager gets page size
                // 9 and start 0, so the result is the first 9 rows of whatever getAll returns for
                // this filter.
                vcompInfo.setLIMITLENGTH(20);
                nPageSize = 9;
                startIndex = 0;
                // The list is stored under "indexwebcomplist", and the page behind the "return"
                // forward must read it under that exact name.
                List list = view_CompInfoManager.getAll(vcompInfo, nPageSize, startIndex);
                httpServletRequest.setAttribute("indexwebcomplist", list);

                //域名列表
                Comp_Info compInfo = new Comp_Info();
                // Same pattern with a plain company object: LIMITLENGTH 30, page size 14, start 0,
                // so at most the first 14 rows reach "indexcomplist".
                compInfo.setLIMITLENGTH(30);
                nPageSize = 14;
                startIndex = 0;
                list = compInfoManager.getAll(compInfo, nPageSize, startIndex);
                httpServletRequest.setAttribute("indexcomplist", list);

                //首页需要列表信息
                Portal_Content content = new Portal_Content();
                // Filtering by this category constant keeps other categories of portal content out
                // of the dynamic list; with page size 11 and start 0 the page receives up to 11
                // entries.
                content.setCATEGORYID(Constant.CATEGORY_BIZDYNAMIC);
                nPageSize = 11;
                startIndex = 0;
                List alDynamic = contentMng.getAll(content, nPageSize, startIndex);
                httpServletRequest.setAttribute("dynamicList", alDynamic);

                return actionMapping.findForward(strForward);
            } else if( action.equalsIgnoreCase("indexpublish") ) {  //首页静态化
                strForward = "showsuccesspage";
                //操作权限控制
                User_SYSUser user = (User_SYSUser) httpServletRequest.getSession(true).getAttribute("LoginOperator");
                if( user == null ) {
                    return actionMapping.findForward("reMLogin");
                }
                // The operator's id and type are read before publishing because the log call after
                // a successful publish needs them.
                long userID = user.getUSERID();
                int userType = user.getUSERTYPE();
                //收集数据
                boolean flag = false;
                WeatherBean tqyb = new WeatherBean();
                // Page generation reports failure only through its boolean result, so false is
                // turned into an exception here to route it through the common error handling in
                // the catch block.
                flag = tqyb.IndextoStatic();
                if( flag == false ) {
                    // The exception message is a resource key rather than display text; the catch
                    // block passes it to Util.getErrorMsg to obtain the key stored in
                    // ActionErrors.
                    throw new Exception("error.index.indexpublishfail");
                } else {
                    // The message goes on the session, not the request, so it stays available
                    // after this request ends, for whatever the "showsuccesspage" forward
                    // displays.
                    httpServletRequest.getSession().setAttribute("message", "首页发布成功！");
                    //记录日志
                    logManager.logSysUserOp(userID, userType, DateUtil.getCurrentDateString("yyyy-MM-dd HH:mm:ss"), 2, 5100, "首页发布日志记录", 1, "");
                }
                // Reached only after a successful publish and log call; both failure cases
                // returned or threw earlier.
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("showywjspage")) {
                // From here on each branch forwards to its own lowercase literal, not to the raw
                // parameter, so "ShowYwjsPage" still resolves to the "showywjspage" forward;
                // adding a page means adding a branch here and a forward of the same name in the
                // mapping.
                strForward = "showywjspage";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("showaboutuspage")) {
                strForward = "showaboutuspage";
                return actionMapping.findForward(strForward);

            } else if (action.equalsIgnoreCase("solutionIndex")) {//解决方案页面
                // Each solution page has its own branch and forward name, so renaming one forward
                // in the mapping needs the matching literal changed here.
                strForward = "solutionIndex";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("solutionQxt")) {//解决方案页面
                strForward = "solutionQxt";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("solutionQqy")) {//解决方案页面
                strForward = "solutionQqy";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("solutionSmef")) {//解决方案页面
                strForward = "solutionSmef";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("solutionQyyx")) {//解决方案页面
                strForward = "solutionQyyx";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("solutionWlcz")) {//解决方案页面
                strForward = "solutionWlcz";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("bizindex")) {
                strForward = "bizindex";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("bizsecond")) {
                strForward = "bizsecond";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("bizthird")) {
                strForward = "bizthird";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("bizforth")) {
                strForward = "bizforth";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula")) {
                strForward = "formula";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula0")) {
                strForward = "formula0";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula1")) {
                strForward = "formula1";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula2")) {
                strForward = "formula2";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula3")) {
                strForward = "formula3";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula4")) {
                strForward = "formula4";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formula5")) {
                strForward = "formula5";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formulaapply")) {
                strForward = "formulaapply";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("formulaok")) {
                strForward = "formulaok";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo")) {
                strForward = "productinfo";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo1")) {
                strForward = "productinfo1";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo2")) {
                strForward = "productinfo2";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo3")) {
                strForward = "productinfo3";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo4")) {
                strForward = "productinfo4";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("productinfo5")) {
                strForward = "productinfo5";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("hyfa")) {
                strForward = "hyfa";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("addus")) {
                strForward = "addus";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("leagueaction")) {
                strForward = "leagueaction";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("leagueaction1")) {
                strForward = "leagueaction1";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("babyonline")) {
                strForward = "babyonline";
                return actionMapping.findForward(strForward);

            } else if (action.equalsIgnoreCase("al1")) {
                strForward = "al1";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("al2")) {
                strForward = "al2";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("al3")) {
                strForward = "al3";
                return actionMapping.findForward(strForward);
            } 
            //解决方案2.
            else if (action.equalsIgnoreCase("hyhz_01")) {
                strForward = "hyhz_01";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("hyhz_02")) {
                strForward = "hyhz_02";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("hyhz_03")) {
                strForward = "hyhz_03";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("hyhz_04")) {
                strForward = "hyhz_04";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("ywjs")) {
                strForward = "ywjs";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("ywjs_02")) {
                strForward = "ywjs_02";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("ywjs_03")) {
                strForward = "ywjs_03";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("ywjs_04")) {
                strForward = "ywjs_04";
                return actionMapping.findForward(strForward);
            } else if (action.equalsIgnoreCase("zxqy")) {
                strForward = "zxqy";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zxqy_01")) {
                strForward = "zxqy_01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zxqy_02")) {
                strForward = "zxqy_02";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zxqy_03")) {
                strForward = "zxqy_03";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zxqy_04")) {
                strForward = "zxqy_04";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zxqy_05")) {
                strForward = "zxqy_05";
                return actionMapping.findForward(strForward);
            }
            
            
            else if (action.equalsIgnoreCase("exs01")) {
                strForward = "exs01";
                return actionMapping.findForward(strForward);
            }
            //解决方案3.
            else if (action.equalsIgnoreCase("wlcz01")) {
                strForward = "wlcz01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("ldaqzj01")) {
                strForward = "ldaqzj01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("stqxt01")) {
                strForward = "stqxt01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("qjwlyp01")) {
                strForward = "qjwlyp01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("qjqyyx01")) {
                strForward = "qjqyyx01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zzjz01")) {
                strForward = "zzjz01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("abqxt01")) {
                strForward = "abqxt01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("lssw01")) {
                strForward = "lssw01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("bgzdh")) {
                strForward = "bgzdh";
                return actionMapping.findForward(strForward);
            }
            //解决方案4.
            else if (action.equalsIgnoreCase("ymgl01")) {
                strForward = "ymgl01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("qjxtbg01")) {
                strForward = "qjxtbg01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("ydzw01")) {
                strForward = "ydzw01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("grszzl01")) {
                strForward = "grszzl01";
                return actionMapping.findForward(strForward);
            }
            //解决方案5
            else if (action.equalsIgnoreCase("qyys02")) {
                strForward = "qyys02";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("qycd01")) {
                strForward = "qycd01";
                return actionMapping.findForward(strForward);
            }else if (action.equalsIgnoreCase("zzjz02")) {
                strForward = "zzjz02";
                return actionMapping.findForward(strForward);
            }
            

        } catch (Exception ex) {
            // The servlet log keeps the full stack trace, while the user sees only the translated
            // key; this catch covers every branch, including null pointers from a manager field
            // that was never set.
            getServlet().log("HomeAction.execute failed", ex);
            String errorKey = Util.getErrorMsg(ex);
            ActionErrors errors = new ActionErrors();
            // The error is stored under the property "errorInfo", so the error page must look it
            // up by that name to display it.
            errors.add("errorInfo", new ActionError(errorKey));
            // saveErrors puts the errors on the request, so they are visible only to the view
            // reached by this forward and not to later requests.
            saveErrors(httpServletRequest, errors);
            return actionMapping.findForward("error");
        }
        // An unrecognised action ends here, and the mapping's input path string is used as a
        // forward name; if the mapping has no forward with that name, findForward returns null.
        return actionMapping.findForward(actionMapping.getInput());
    }

    public ISYSLogManager getLogManager() {
        return logManager;
    }

    /**
     * The setters are the only way the managers reach this action, and execute dereferences the
     * fields it uses without checks, so each manager an action value relies on must be assigned
     * first.
     */
    public void setLogManager(ISYSLogManager logManager) {
        this.logManager = logManager;
    }

    public IVIEW_CompInfoManager getView_CompInfoManager() {
        return view_CompInfoManager;
    }

    public void setView_CompInfoManager(IVIEW_CompInfoManager view_CompInfoManager) {
        this.view_CompInfoManager = view_CompInfoManager;
    }

    public ICompInfoManager getCompInfoManager() {
        return compInfoManager;
    }

    /**
     * Needed by the index branch for the "indexcomplist" query.
     */
    public void setCompInfoManager(ICompInfoManager compInfoManager) {
        this.compInfoManager = compInfoManager;
    }

    public ICompUserManager getCompUserManager() {
        return compUserManager;
    }

    public void setCompUserManager(ICompUserManager compUserManager) {
        this.compUserManager = compUserManager;
    }

    public IDDManager getDdManager() {
        return ddManager;
    }

    public IContentMng getContentMng() {
        return contentMng;
    }

    public void setDdManager(IDDManager ddManager) {
        this.ddManager = ddManager;
    }

    /**
     * Needed by the index branch for the "dynamicList" query; leaving it unset makes every index
     * request end in the error forward.
     */
    public void setContentMng(IContentMng contentMng) {
        this.contentMng = contentMng;
    }
}
