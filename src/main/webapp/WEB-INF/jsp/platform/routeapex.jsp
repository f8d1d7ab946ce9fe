<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><%
    // 扩展属性页：AP 产品的扩展属性（session apEXList），提交 ApRouteAction updateAPEX
    List rows = (List) session.getAttribute("apEXList");
    List<PropertyDescriptor> cols = rows == null || rows.isEmpty() ? new ArrayList<PropertyDescriptor>() : props(rows.get(0).getClass());
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<table border="1" class="list" id="apEXList"><caption>apEXList (<%= rows == null ? 0 : rows.size() %>)</caption>
<tr><% for (PropertyDescriptor p : cols) { %><th><%= p.getName() %></th><% } %></tr>
<% for (int i = 0; rows != null && i < rows.size(); i++) { %><tr><% for (PropertyDescriptor p : cols) { %><td><%= h(value(rows.get(i), p)) %></td><% } %></tr><% } %>
</table>
<form action="<%= request.getContextPath() %>/apRouteAction.do" method="post" target="_blank">
<input type="hidden" name="action" value="updateAPEX">
<input type="hidden" name="aspid" value="<%= h(request.getParameter("apid")) %>">
<input type="hidden" name="account" value="<%= h(request.getAttribute("account")) %>">
<table class="form">
<tr><th>flag</th><td><select name="flag"><option value="1">创建</option><option value="2">修改</option></select></td></tr>
<tr><th>limit</th><td><input type="text" name="limit"></td></tr>
</table>
<input type="submit" value="提交">
</form>
</body></html>
