<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_Info,com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    // 首页与企业列表：企业链到企业页、名片与产品信息，文章（栏目 1022）显示标题，有地址的链到地址
    String web = request.getContextPath() + "/webInfoCUSProductAction.do?action=";
%>
<p id="links"><a href="<%= request.getContextPath() %>/yZCCompRegisterAction.do">参展商注册</a>
<a href="<%= web %>listComp">企业列表</a>
<a href="<%= web %>listProductInfo">产品信息</a>
<a href="<%= request.getContextPath() %>/surveyAction.do?action=voteSetting">网上调查</a>
<a href="<%= request.getContextPath() %>/exterior/pOTCompUserAction.do?action=login">用户登录</a></p>
<% for (String attr : new String[] {"indexwebcomplist", "indexcomplist", "compList", "dynamicList"}) {
       List rows = (List) request.getAttribute(attr);
       if (rows == null) continue; %>
<table border="1" class="list" id="<%= attr %>"><caption><%= attr %> (<%= rows.size() %>)</caption>
<% for (Object o : rows) {
       if (o instanceof Comp_Info) {
           Comp_Info c = (Comp_Info) o;
           String q = "&CUSID=" + c.getCUSID() + "&COMPTYPEID=" + (c.getCOMPTYPEID() == 0 ? 1 : c.getCOMPTYPEID()); %>
<tr><td><a href="<%= web %>listCompInfo<%= q %>"><%= h(c.getCOMPNAME()) %></a></td><td><a href="<%= web %>listCompCardInfo<%= q %>">名片</a></td><td><a href="<%= web %>listProductInfo&CUSID=<%= c.getCUSID() %>">产品信息</a></td></tr>
<%     } else if (o instanceof Portal_Content) {
           Portal_Content a = (Portal_Content) o; %>
<tr><td><% if (a.getURL() != null && a.getURL().length() > 0) { %><a href="<%= h(a.getURL()) %>" title="<%= h(a.getFULLTITLE()) %>"><%= h(a.getTITLE()) %></a><% } else { %><span title="<%= h(a.getFULLTITLE()) %>"><%= h(a.getTITLE()) %></span><% } %></td><td><%= h(a.getCREATEDATE()) %></td></tr>
<%     }
   } %>
</table>
<% } %>
</body></html>
