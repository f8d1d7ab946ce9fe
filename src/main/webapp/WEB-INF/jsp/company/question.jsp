<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User"%><%@ include file="../show.jspf" %><%
    // 找回密码第二步：显示注册时的密码问题（session passwduser），回答后进入下一步
    String c = request.getContextPath();
    POTComp_User user = (POTComp_User) session.getAttribute("passwduser");
%>
<html><head><title>bizNavigate 找回密码</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<% if (request.getAttribute("message") != null) { %><p id="message"><%= h(request.getAttribute("message")) %></p><% } %>
<form action="<%= c %>/exterior/pOTCompUserAction.do" method="post">
<input type="hidden" name="action" value="getpasswdthird">
<input type="hidden" name="LOGINNAME" value="<%= user == null ? "" : h(user.getLOGINNAME()) %>">
<table border="1" class="form">
<tr><th>登录名</th><td><%= user == null ? "" : h(user.getLOGINNAME()) %></td></tr>
<tr><th>密码问题</th><td id="question"><%= user == null ? "" : h(user.getQUESTION()) %></td></tr>
<tr><th>问题答案</th><td><input type="text" name="ANSWER"></td></tr>
</table>
<input type="submit" value="下一步">
</form>
</body></html>
