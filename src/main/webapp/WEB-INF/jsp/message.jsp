<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<div id="errors"><html:errors property="errorInfo"/></div>
<%
    Object message = session.getAttribute("message");
    if (message != null) { session.removeAttribute("message"); %><p id="message"><%= message %></p><% }
    for (java.util.Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
        String attr = (String) en.nextElement();
        Object o = request.getAttribute(attr);
        if (o instanceof String && !attr.startsWith("org.apache") && !attr.startsWith("javax.") && !attr.startsWith("org.eclipse")) { %><p><b><%= attr %></b>: <span id="<%= attr %>"><%= o %></span></p><% }
    } %>
<p><a href="javascript:history.back()">返回</a></p>
</body></html>
