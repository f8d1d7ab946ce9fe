<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%-- 操作员: 新增、修改 (userID)、删除、删除所选 (id 为 a;b); 部门人员页把这里勾选的 .pick 取作部门的用户 --%>
<p><a href="<%= actionUrl %>?action=insertready">新增操作员</a></p>
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="delete"><input type="hidden" name="id" value="">
<table border="1" class="list" id="managerList"><tr><th></th><th>USERID</th><th>LOGINNAME</th><th>USERNAME</th><th>SEXNAME</th><th>EMAIL</th><th>MOBILE</th><th>LASTLOGIN</th><th></th></tr>
<% for (Object o : (List) request.getAttribute("managerList")) { User_Manager m = (User_Manager) o; %>
<tr><td><input type="checkbox" class="pick" value="<%= m.getUSERID() %>"></td><td><%= m.getUSERID() %></td><td><%= h(m.getLOGINNAME()) %></td><td><%= h(m.getUSERNAME()) %></td>
<td><%= h(m.getSEXNAME()) %></td><td><%= h(m.getEMAIL()) %></td><td><%= h(m.getMOBILE()) %></td><td><%= h(m.getLASTLOGIN()) %></td>
<td><a href="<%= actionUrl %>?action=updatequery&userID=<%= m.getUSERID() %>">修改</a> <a href="<%= actionUrl %>?action=delete&id=<%= m.getUSERID() %>" onclick="return confirm('删除该操作员?')">删除</a>
    <a href="<%= request.getContextPath() %>/roleAction.do?action=listUserRole&USERID=<%= m.getUSERID() %>">角色</a></td></tr>
<% } %>
</table>
<input type="submit" value="删除所选" onclick="var v=[];var c=this.form.querySelectorAll('.pick');for(var i=0;i<c.length;i++)if(c[i].checked)v.push(c[i].value);this.form.id.value=v.join(';');return v.length>0&&confirm('删除所选操作员?');">
</form>
</body></html>
