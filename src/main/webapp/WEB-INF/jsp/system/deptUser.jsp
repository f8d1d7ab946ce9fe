<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%@ page import="com.valvanex.bizNavigate.action.interior.system.DeptUserActionForm" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%  // 部门的人员: 打勾的现有人员 (deptUserList) 加上右边操作员列表里勾选的, 一起作为 userIDs 提交
    DeptUserActionForm f = (DeptUserActionForm) request.getAttribute(mapping.getAttribute());
    List members = request.getAttribute("deptUserList") == null ? new ArrayList() : (List) request.getAttribute("deptUserList"); %>
<table><tr><td valign="top">
<form action="<%= actionUrl %>" method="post" onsubmit="pickUsers(this)"><input type="hidden" name="action" value="<%= h(request.getParameter("next")) %>">
<input type="hidden" name="DEPTID" value="<%= f.getDEPTID() %>">
<p>部门: <b><%= h(f.getDEPTNAME()) %></b> <%= h(f.getDEPTDESC()) %></p>
<div id="users"><% for (Object o : members) { LabelValueBean b = (LabelValueBean) o; %>
<label><input type="checkbox" name="userIDs" value="<%= h(b.getValue()) %>" checked><%= h(b.getLabel()) %></label><br><% } %></div>
<input type="submit" value="保存">
</form>
<p><a href="<%= actionUrl %>?action=delete&id=<%= f.getDEPTID() %>" onclick="return confirm('清空该部门的人员?')">清空该部门的人员</a></p>
</td><td valign="top">勾选加入的操作员:<br><iframe id="managers" src="<%= request.getContextPath() %>/managerAction.do?action=list" width="600" height="400"></iframe></td></tr></table>
<script type="text/javascript">
function pickUsers(form) {
    var c = document.getElementById('managers').contentWindow.document.querySelectorAll('.pick');
    for (var i = 0; i < c.length; i++) {
        if (c[i].checked && !form.querySelector('input[name=userIDs][value="' + c[i].value + '"]:checked')) form.insertAdjacentHTML('beforeend', '<input type="hidden" name="userIDs" value="' + c[i].value + '">');
    }
}
</script>
</body></html>
