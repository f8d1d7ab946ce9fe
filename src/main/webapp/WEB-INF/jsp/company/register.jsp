<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><%
    // 网站用户注册：先可查登录名是否已被占用（checkLoginName），再提交（inserttodb）
    String c = request.getContextPath();
    Object form = request.getAttribute("pOTCompUserActionForm");
    String[][] fields = {{"LOGINNAME", "登录名"}, {"PASSWD", "密码"}, {"EMAIL", "电子邮件"}, {"QUESTION", "密码问题"}, {"ANSWER", "问题答案"},
        {"USERNAME", "姓名"}, {"MOBILE", "手机"}, {"OFFICETEL", "办公电话"}, {"ADDRESS", "地址"}};
%>
<html><head><title>bizNavigate 注册</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<% if (request.getAttribute("checkLoginName") != null) { %><p id="checkLoginName"><%= h(request.getAttribute("checkLoginName")) %></p><% } %>
<form action="<%= c %>/exterior/pOTCompUserAction.do" method="post">
<input type="hidden" name="action" value="inserttodb">
<table border="1" class="form">
<% for (String[] f : fields) {
       Object v = form == null || f[0].equals("PASSWD") ? null : value(form, findProp(form, f[0])); %>
<tr><th><%= f[1] %></th><td><input type="<%= f[0].equals("PASSWD") ? "password" : "text" %>" name="<%= f[0] %>" value="<%= h(v) %>"></td></tr>
<% } %>
</table>
<input type="submit" value="检查登录名" onclick="this.form.elements['action'].value='checkLoginName'"> <input type="submit" value="注册">
</form>
</body></html><%!
    static PropertyDescriptor findProp(Object bean, String name) {
        for (PropertyDescriptor p : props(bean.getClass())) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
%>
