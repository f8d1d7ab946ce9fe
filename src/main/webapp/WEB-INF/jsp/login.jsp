<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // the login of each portal: to = the login action, op = its login operation,
    // code = the company or partner code field (if any), rand = the check code field,
    // reg, forgot = the login action's operations that register and recover a password (if any)
    String to = request.getContextPath() + request.getParameter("to");
    String code = request.getParameter("code");
    String rand = request.getParameter("rand");
%>
<html><head><title>bizNavigate 登录</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<form action="<%= to %>" method="post" target="_top">
<input type="hidden" name="action" value="<%= request.getParameter("op") %>">
<table class="form">
<% if (code != null && code.length() > 0) { %><tr><th><%= code %></th><td><input type="text" name="<%= code %>"></td></tr><% } %>
<tr><th>用户名</th><td><input type="text" name="LOGINNAME"></td></tr>
<tr><th>密码</th><td><input type="password" name="PASSWD"></td></tr>
<tr><th>验证码</th><td><input type="text" name="<%= rand %>" size="6"> <img src="<%= request.getContextPath() %>/captcha.jsp" alt="验证码" onclick="this.src='<%= request.getContextPath() %>/captcha.jsp?'+Math.random()"></td></tr>
</table>
<input type="submit" value="登录">
</form>
<% if (request.getParameter("reg") != null) { %><p><a href="<%= to %>?action=<%= request.getParameter("reg") %>">注册</a> <a href="<%= to %>?action=<%= request.getParameter("forgot") %>">忘记密码</a></p><% } %>
</body></html>
