<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %><%
    // 企业的产品（cusPdtList），每行一个链接交给 apRouteAction：op = enterprise / enterprisedelete
    // （为企业开通、停用）或 account / accountdelete（为帐户 id 授权、取消授权）
    String c = request.getContextPath();
    String to = request.getParameter("op");
    Object account = request.getAttribute("id");
    List rows = (List) request.getAttribute("cusPdtList");
    List<PropertyDescriptor> cols = rows == null || rows.isEmpty() ? new ArrayList<PropertyDescriptor>() : props(rows.get(0).getClass());
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<table border="1" class="list" id="cusPdtList"><caption>cusPdtList (<%= rows == null ? 0 : rows.size() %>)</caption>
<tr><% for (PropertyDescriptor p : cols) { %><th><%= p.getName() %></th><% } %><th></th></tr>
<% for (int i = 0; rows != null && i < rows.size(); i++) {
       Object row = rows.get(i);
       Object pdt = null;
       for (PropertyDescriptor p : cols) if (p.getName().equalsIgnoreCase("PRODUCTID")) pdt = value(row, p); %>
<tr><% for (PropertyDescriptor p : cols) { %><td><%= h(value(row, p)) %></td><% } %>
<td><a href="<%= c %>/apRouteAction.do?action=<%= h(to) %>&aspid=<%= u(pdt) %><%= account == null ? "" : "&account=" + u(account) %>"><%= h(to) %></a></td></tr>
<% } %>
</table>
</body></html>
