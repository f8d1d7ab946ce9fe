<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%-- 角色的用户: 已有用户 (userList) 打勾保留, 从右边的部门人员树点选用户加入, 保存时提交 userIdArray --%>
<table><tr><td valign="top">
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="setUser"><input type="hidden" name="ROLEID" value="<%= h(request.getParameter("ROLEID")) %>">
<p>角色 <%= h(request.getParameter("ROLEID")) %> 的用户:</p>
<div id="users"><% for (Object o : (List) request.getAttribute("userList")) { LabelValueBean b = (LabelValueBean) o; %>
<label><input type="checkbox" name="userIdArray" value="<%= h(b.getValue()) %>" checked><%= h(b.getLabel()) %></label><br><% } %></div>
<input type="submit" value="保存">
</form>
</td><td valign="top"><iframe src="<%= actionUrl %>?action=deptUserTree" width="300" height="400"></iframe></td></tr></table>
<script type="text/javascript">
function addUser(id, name) {
    document.getElementById('users').insertAdjacentHTML('beforeend', '<label><input type="checkbox" name="userIdArray" value="' + id + '" checked>' + name + '</label><br>');
}
</script>
</body></html>
