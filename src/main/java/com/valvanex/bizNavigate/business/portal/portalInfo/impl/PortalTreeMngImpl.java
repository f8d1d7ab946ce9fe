/*
 * Renders the category hierarchy as nested HTML by recursion. Each call loads one node through
 * Portal_Category. If the node has children, it emits a clickable folder header that calls
 * FolderExpand, then a hidden DIV holding the output of a recursive call for each child. Otherwise
 * it emits a leaf line. Indentation comes from getImageString using the node's CATEGORYLEVEL, and
 * category names pass through escapeHtml before they are inserted. Only the root call can carry
 * flag "channel"; every recursive call passes "father".
 */
package com.valvanex.bizNavigate.business.portal.portalInfo.impl;

import com.valvanex.bizNavigate.business.portal.portalInfo.IPortalTreeMng;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Category;

import java.util.ArrayList;

import javax.sql.DataSource;

/**
 * portal目录树管理的业务规则层实现
 */
public class PortalTreeMngImpl implements IPortalTreeMng
{
    /**
     * 数据源
     */
    private DataSource dataSource;

    /**
     * 返回目录树
     * @param id 栏目或目录标识
     * @param flag "channel"表示按栏目生成,否则按父目录生成
     * @return 对应目录树
     * @throws Exception
     */
    public String getCategoryTee(String id,String flag)throws Exception
    {
		String no=id;
		String url="";
		// The root link targets the bychannelid action when flag is "channel". Recursive calls
		// always pass "father", so deeper nodes link by FATHERID using their own category ID.
		if(flag.equals("channel")){
                        url=new StringBuffer().append("<a href=\"categoryAction.do?action=bychannelid&CHANNELID=").append(no).append("\"").append(" target=portalMainFrame>").toString();
		} else {
                        url=new StringBuffer().append("<a href=\"categoryAction.do?action=byfatherid&FATHERID=").append(no).append("\"").append(" target=portalMainFrame>").toString();
		}
		Portal_Category cateFind=new Portal_Category();
			cateFind.setDs(getDataSource());
			// A non-numeric id throws NumberFormatException. The lookup that follows also takes
			// flag, so the same id can resolve differently at the root and in deeper levels.
			cateFind.setCATEGORYID(Long.parseLong(no));
		Portal_Category category = cateFind.getBase(flag);
		// An unknown node returns "", which silently drops its whole subtree from the parent's
		// output.
		if (category==null)return "";
			category.setDs(getDataSource());
                if(category.hasChild(no, flag))
                {
                        ArrayList vResult=category.queryChild(no, flag);
                        // If hasChild reports children but queryChild returns none, the node
                        // returns "" rather than being drawn as a leaf.
                        if(vResult.size()==0){
                        	return "";
			}
                        // The DIV id is the FolderExpand argument followed by "Child". For
                        // example, flag "father" with no 12 gives argument "father12" and id
                        // "father12Child".
                        String tmp=new StringBuffer().append("<a onclick=\"FolderExpand('").append(flag).append(no).append("');return false;\">").append(getImageString(category.getCATEGORYLEVEL())).append("<img src=images/interior/portalTree_2.gif align=absmiddle border='0'></a>").append(url).append(escapeHtml(category.getCATEGORYNAME())).append("<br>").append("<DIV id=").append(flag).append(no).append("Child ").append("style=display:none>").toString();
                        for(int i=0;i<vResult.size();i++){
                        	Portal_Category categoryObj = (Portal_Category)vResult.get(i);
                        	// Reassigning no only affects the recursive call, because this node's
                        	// header has already been built into tmp.
                        	no=String.valueOf(categoryObj.getCATEGORYID());
                        	tmp += getCategoryTee(no,"father"); 
                    }
                        return new StringBuffer().append(tmp).append("</DIV></a>").toString();
                }
                else
                {
                        return new StringBuffer().append(getImageString(category.getCATEGORYLEVEL())).append("<img src=images/interior/portalTree_3.gif align=absmiddle border='0'>").append(url).append(escapeHtml(category.getCATEGORYNAME())).append("</a><br>").toString();
		}
    }
    
    public String getContentTee(String id, String flag)throws Exception{
        String no=id;
        String url="";
        if(flag.equals("channel")){
        	// For the "channel" flag, url is empty, so the root header shows the name without an
        	// opening link.
        	url="";
        } else {
    	    url= new StringBuffer().append("<a href=\"contentAction.do?action=bycategoryid&CATEGORYID=").append(no).append("\"").append(" target=portalMainFrame>").toString();
        }
        Portal_Category cateFind=new Portal_Category();
		    cateFind.setDs(getDataSource());
		    cateFind.setCATEGORYID(Long.parseLong(no));
        Portal_Category category = cateFind.getBase(flag);
        if (category==null)return "";
			  category.setDs(getDataSource());
        
        if(category.hasChild(no, flag))
        {
                ArrayList vResult = category.queryChild(no, flag);
                if(vResult.size()==0){
                        return "";
			}
                // The "co" prefix keeps these ids apart from getCategoryTee's. For example,
                // "cofather12Child" versus "father12Child", so both trees can share one page.
                String tmp = new StringBuffer().append("<a onclick=\"FolderExpand('co").append(flag).append(no).append("');return false;\">").append(getImageString(category.getCATEGORYLEVEL())).append("<img src=images/interior/portalTree_2.gif align=absmiddle border='0' style='cursor:hand' ><font style='cursor:hand'>").append(url).append(escapeHtml(category.getCATEGORYNAME())).append("</font></a><br>").append("<DIV id=co").append(flag).append(no).append("Child ").append("style=display:none>").toString();
                for(int i=0;i<vResult.size();i++){
                	Portal_Category categoryObj = (Portal_Category)vResult.get(i);
                	no=String.valueOf(categoryObj.getCATEGORYID());
                	// Children recurse with "father", so they receive the bycategoryid link built
                	// for their own ID.
                	tmp += 	getContentTee(no,"father"); 
                }
                return new StringBuffer().append(tmp).append("</DIV>").toString();
		}
        else
        {
                return  new StringBuffer().append(getImageString(category.getCATEGORYLEVEL())).append("<img src=images/interior/portalTree_3.gif align=absmiddle border='0'>").append(url).append(escapeHtml(category.getCATEGORYNAME())).append("</a><br>").toString();
		}
    }

	/**
	 * Turns the five HTML-special characters into entities so names show as text. For example a<b
	 * becomes a&lt;b. null gives "".
	 */
	private static String escapeHtml(String text){
		    if (text == null) return "";
		    StringBuffer sb = new StringBuffer(text.length());
		    for (int i = 0; i < text.length(); i++) {
		    	char c = text.charAt(i);
		    	switch (c) {
		    		case '<': sb.append("&lt;"); break;
		    		case '>': sb.append("&gt;"); break;
		    		case '&': sb.append("&amp;"); break;
		    		case '"': sb.append("&quot;"); break;
		    		case '\'': sb.append("&#39;"); break;
		    		default: sb.append(c);
		    	}
		    }
		    return sb.toString();
		  }

	private String getImageString(int level){
		    String tmp="";
		    // The loop emits level+1 spacer images, so level 0 gives one and level 2 gives three.
		    // A level of -1 or lower gives none.
		    for(int i=0;i<level+1;i++){
		    	tmp = new StringBuffer().append(tmp).append(
                                "<img src=images/interior/portalTree_I.gif align=absmiddle border='0'>").toString();
		    }
		    return tmp;
		  }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Needed before either tree method runs, because each lookup and child query uses this data
     * source.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
