<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User"%><%@ include file="../show.jspf" %><%
    // 企业门户的顶部：当前帐户、修改密码、退出
    String c = request.getContextPath();
    Comp_User user = (Comp_User) session.getAttribute("Comp_User");
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<b>bizNavigate 企业门户</b> <span id="comp"><%= user == null ? "" : h(user.getCOMPCODE()) %></span> <span id="user"><%= user == null ? "" : h(user.getLOGINNAME()) %></span>
| <a href="<%= c %>/exterior/compUserAction.do?action=updatePassword" target="mainFrame">修改密码</a>
| <a href="<%= c %>/compLoginAction.do?action=loginoff" target="_top">退出</a>
</body></html>
