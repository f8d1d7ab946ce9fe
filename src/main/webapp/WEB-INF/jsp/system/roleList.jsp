<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.system.SYS_Role,com.valvanex.bizNavigate.action.interior.system.RoleActionForm" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%  // 某角色的下级角色: 新增、修改、删除、删除所选 (roleIdArray)、设置用户、设置权限
    RoleActionForm f = (RoleActionForm) request.getAttribute(mapping.getAttribute());
    long parentId = f == null ? 0 : f.getPARENTROLEID(); %>
<p><a href="<%= actionUrl %>?action=toAddRole&PARENTROLEID=<%= parentId %>">新增角色</a> (上级角色 <%= parentId %>)</p>
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="deleteSelectedRole">
<table border="1" class="list" id="roleList"><tr><th></th><th>ROLEID</th><th>ROLENAME</th><th>ROLEDESC</th><th></th></tr>
<% for (Object o : (List) request.getAttribute("roleList")) {
       SYS_Role r = (SYS_Role) o;
       String go = actionUrl + "?ROLEID=" + r.getROLEID() + "&action="; %>
<tr><td><input type="checkbox" name="roleIdArray" value="<%= r.getROLEID() %>"></td><td><%= r.getROLEID() %></td><td><%= h(r.getROLENAME()) %></td><td><%= h(r.getROLEDESC()) %></td>
<td><a href="<%= actionUrl %>?action=listRole&PARENTROLEID=<%= r.getROLEID() %>">下级角色</a> <a href="<%= go %>toUpdateRole">修改</a> <a href="<%= go %>deleteRole" onclick="return confirm('删除该角色?')">删除</a>
    <a href="<%= go %>listUser">设置用户</a> <a href="<%= go %>roleSourceTree">设置权限</a></td></tr>
<% } %>
</table>
<input type="submit" value="删除所选" onclick="return confirm('删除所选角色?')">
</form>
</body></html>
