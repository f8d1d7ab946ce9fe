<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // 路由页：对所选的每个 AP 产品（session aspinfo）执行操作 action，帐号 account
    String[] aspinfo = (String[]) session.getAttribute("aspinfo");
    String base = request.getContextPath() + "/apRouteAction.do?action=" + java.net.URLEncoder.encode(String.valueOf(request.getAttribute("action")), "GBK")
        + "&account=" + java.net.URLEncoder.encode(request.getAttribute("account") == null ? "" : (String) request.getAttribute("account"), "GBK");
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<table border="1" class="list" id="aspinfo"><caption>aspinfo</caption>
<% for (int i = 0; aspinfo != null && i < aspinfo.length; i++) { String id = java.net.URLEncoder.encode(aspinfo[i], "GBK"); %>
<tr><td><%= id %></td><td><a href="<%= base %>&aspid=<%= id %>" target="_blank"><%= request.getAttribute("action") %></a></td></tr>
<% } %>
</table>
</body></html>
