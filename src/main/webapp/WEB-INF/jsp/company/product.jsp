<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><%
    // 选中的产品（菜单传来 PRODUCTID）：进入该产品，查看使用它的帐户
    String c = request.getContextPath();
    String id = request.getParameter("PRODUCTID");
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<h3>产品 <span id="product"><%= h(id) %></span></h3>
<p><a href="<%= c %>/apRouteAction.do?action=login&aspid=<%= u(id) %>" target="_blank">进入产品</a>
| <a href="<%= c %>/compUserApQueryAction.do?action=list&PRODUCTID=<%= u(id) %>">使用该产品的帐户</a>
| <a href="<%= c %>/exterior/eventCusApplyAction.do?action=applyready">业务申请</a></p>
</body></html>
