<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<%
    // 子列表入口：列出请求中名为 list 的客户，每行链接到 to 动作（action=next），带上该行的 CUSID（参数名 param）
    String list = request.getParameter("list"), to = request.getParameter("to"), next = request.getParameter("next"), param = request.getParameter("param");
    List rows = (List) request.getAttribute(list);
%>
<table border="1" class="list" id="<%= h(list) %>"><caption><%= h(list) %> (<%= rows == null ? 0 : rows.size() %>)</caption>
<tr><th>CUSID</th><th>NAME</th><th></th></tr>
<% if (rows != null) for (Object row : rows) {
       Map<String, Object> v = new HashMap<String, Object>();
       for (PropertyDescriptor p : props(row.getClass()))
           if (p.getName().equals("CUSID") || p.getName().equals("COMPNAME") || p.getName().equals("NAME")) v.put(p.getName(), value(row, p)); %>
<tr><td><%= h(v.get("CUSID")) %></td><td><%= h(v.containsKey("COMPNAME") ? v.get("COMPNAME") : v.get("NAME")) %></td>
<td><a href="<%= request.getContextPath() %>/<%= h(to) %>?action=<%= h(next) %>&<%= h(param) %>=<%= u(v.get("CUSID")) %>">进入</a></td></tr>
<% } %>
</table>
</body></html>
