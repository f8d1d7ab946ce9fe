<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%@ page import="org.apache.commons.beanutils.PropertyUtils" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%  // 操作员表单: 所属部门 deptIDs 为打勾的部门 (deptUserList), 从右边的部门树点选加入
    Object form = request.getAttribute(mapping.getAttribute());
    String[] fields = {"LOGINNAME", "PASSWD", "CONFIRMPASSWD", "USERNAME", "SEXID", "NATIONID", "BIRTHDAY", "OFFICETEL", "OFFICEFAX", "MOBILE", "EMAIL", "ADDRESS", "ZIP", "IDCARD", "NATIVE", "ORDERBY", "REMARK"}; %>
<table><tr><td valign="top">
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="<%= h(request.getParameter("next")) %>">
<% for (String n : new String[] {"USERID", "USERTYPE", "STATUSID"}) { %><input type="hidden" name="<%= n %>" value="<%= h(PropertyUtils.getProperty(form, n)) %>"><% } %>
<table border="1" class="form">
<% for (String n : fields) {
       Object v = PropertyUtils.getProperty(form, n);
       List options = (List) request.getAttribute(n.equals("SEXID") ? "sexList" : n.equals("NATIONID") ? "nationList" : "-"); %>
<tr><th><%= n %></th><td><%
       if (options != null) { %><select name="<%= n %>"><% for (Object x : options) { LabelValueBean b = (LabelValueBean) x; %><option value="<%= h(b.getValue()) %>" <%= String.valueOf(v).equals(b.getValue()) ? "selected" : "" %>><%= h(b.getLabel()) %></option><% } %></select><% }
       else { %><input type="<%= n.endsWith("PASSWD") ? "password" : "text" %>" name="<%= n %>" value="<%= h(v) %>"><% }
       if (n.equals("LOGINNAME")) { %> <a href="#" onclick="window.open('<%= actionUrl %>?action=checkLoginName&LOGINNAME=' + encodeURIComponent(document.forms[0].LOGINNAME.value), 'check', 'width=400,height=200'); return false;">检查登录名</a><% } %></td></tr>
<% } %>
<tr><th>所属部门</th><td id="depts"><% for (Object o : (List) request.getAttribute("deptUserList")) { LabelValueBean b = (LabelValueBean) o; %>
<label><input type="checkbox" name="deptIDs" value="<%= h(b.getValue()) %>" checked><%= h(b.getLabel()) %></label><br><% } %></td></tr>
</table>
<input type="submit" value="提交">
</form>
</td><td valign="top">点选部门加入:<br><iframe src="<%= request.getContextPath() %>/deptInfoAction.do?action=listTree" width="300" height="400"></iframe></td></tr></table>
<script type="text/javascript">
function addDept(id, name) {
    document.getElementById('depts').insertAdjacentHTML('beforeend', '<label><input type="checkbox" name="deptIDs" value="' + id + '" checked>' + name.replace(/&/g, '&amp;').replace(/</g, '&lt;') + '</label><br>');
}
</script>
</body></html>
