<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<%
    String to = request.getContextPath() + request.getParameter("to");
    Object manager = request.getAttribute("manager");
    Object name = request.getAttribute("userName");
    if (name == null && manager != null) name = value(manager, findProp(manager, "USERNAME"));
    Object date = request.getAttribute("loginDate") != null ? request.getAttribute("loginDate") : request.getAttribute("curDate");
%>
<b>bizNavigate</b> <span id="user"><%= h(name) %></span> <span id="date"><%= h(date) %></span>
| <a href="<%= to %>?action=updatePWDquery" target="mainFrame">修改密码</a>
| <a href="<%= to %>?action=loginoff" target="_top">退出</a>
</body></html><%!
    static PropertyDescriptor findProp(Object bean, String name) {
        for (PropertyDescriptor p : props(bean.getClass())) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
%>
