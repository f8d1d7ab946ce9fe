<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_User"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %><%
    // 网站用户的欢迎页：提示信息，登录后是本人帐户与企业的各项业务，未登录是登录、注册、找回密码
    String c = request.getContextPath();
    String u = c + "/exterior/pOTCompUserAction.do?action=", i = c + "/exterior/pOTCompInfoAction.do?action=";
    POTComp_User user = (POTComp_User) session.getAttribute("potComp_User");
    Object message = session.getAttribute("message");
    if (message != null) session.removeAttribute("message");
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<div id="errors"><html:errors property="errorInfo"/></div>
<% if (message != null) { %><p id="message"><%= h(message) %></p><% }
   for (Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
       String attr = (String) en.nextElement();
       Object o = request.getAttribute(attr);
       if (o instanceof String && !attr.startsWith("org.apache") && !attr.startsWith("javax.")) { %><p><b><%= h(attr) %></b>: <span id="<%= h(attr) %>"><%= h(o) %></span></p><% }
   }
   if (user == null) { %>
<p><a href="<%= u %>login">登录</a> | <a href="<%= u %>showregpage">注册</a> | <a href="<%= u %>getpasswdfirst">忘记密码</a></p>
<% } else { %>
<h3>欢迎您，<span id="user"><%= h(user.getLOGINNAME()) %></span></h3>
<p><a href="<%= u %>showupdatepage">个人资料</a> | <a href="<%= u %>showupdatepasswdpage">修改密码</a>
| <a href="<%= u %>deletefromdb&id=<%= user.getID() %>" onclick="return confirm('注销本帐户？')">注销帐户</a> | <a href="<%= u %>loginout">退出</a></p>
<p><a href="<%= i %>showupdatepage">企业资料</a> | <a href="<%= i %>list">企业列表</a> | <a href="<%= i %>listEX">企业列表（分页）</a>
| <a href="<%= i %>usershowlistpage">用户</a> | <a href="<%= i %>linkmanshowlistpage">联系人</a> | <a href="<%= i %>CUSBuyshowlistpage">采购</a>
| <a href="<%= i %>PreProcshowlistpage">申请</a> | <a href="<%= i %>PreProcQuerylistpage">申请查询</a> | <a href="<%= i %>compInfoToExcel">导出Excel</a></p>
<% } %>
</body></html>
