<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.system.SYS_Source" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%  // 某资源的下级资源: 新增、修改、删除、删除所选 (listIdArray)
    String parentId = request.getParameter("PARENTID") == null ? "0" : request.getParameter("PARENTID"); %>
<p><a href="<%= actionUrl %>?action=toAdd&PARENTID=<%= u(parentId) %>">新增资源</a> (上级资源 <%= h(parentId) %>)</p>
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="deleteSelected">
<table border="1" class="list" id="sourceList"><tr><th></th><th>LISTID</th><th>LISTCODE</th><th>LISTNAME</th><th>URL</th><th>SHOWMODE</th><th>SHOWPOS</th><th></th></tr>
<% for (Object o : (List) request.getAttribute("sourceList")) {
       SYS_Source s = (SYS_Source) o;
       String go = actionUrl + "?LISTID=" + s.getLISTID() + "&action="; %>
<tr><td><input type="checkbox" name="listIdArray" value="<%= s.getLISTID() %>"></td><td><%= s.getLISTID() %></td><td><%= h(s.getLISTCODE()) %></td><td><%= h(s.getLISTNAME()) %></td>
<td><%= h(s.getURL()) %></td><td><%= h(s.getSHOWMODENAME()) %></td><td><%= h(s.getSHOWPOSNAME()) %></td>
<td><a href="<%= actionUrl %>?action=list&PARENTID=<%= s.getLISTID() %>">下级资源</a> <a href="<%= go %>toEdit">修改</a> <a href="<%= go %>delete" onclick="return confirm('删除该资源?')">删除</a></td></tr>
<% } %>
</table>
<input type="submit" value="删除所选" onclick="return confirm('删除所选资源?')">
</form>
</body></html>
