<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="com.valvanex.bizNavigate.action.interior.user.customer.personal.PersonUserActionForm" %><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    // 个人用户的修改页：update 连同口令一并写回，口令（已加密）随表单原样带回，改口令另走 updatePassword
    PersonUserActionForm f = (PersonUserActionForm) request.getAttribute("personUserActionForm");
%>
<form action="<%= actionUrl %>" method="post">
<input type="hidden" name="action" value="update">
<input type="hidden" name="ID" value="<%= f.getID() %>">
<input type="hidden" name="PASSWD" value="<%= h(f.getPASSWD()) %>">
<table border="1" class="form">
<tr><th>CUSTID</th><td><input type="text" name="CUSTID" value="<%= f.getCUSTID() %>"></td></tr>
<tr><th>LOGINNAME</th><td><input type="text" name="LOGINNAME" value="<%= h(f.getLOGINNAME()) %>"></td></tr>
<tr><th>REMARK</th><td><input type="text" name="REMARK" value="<%= h(f.getREMARK()) %>"></td></tr>
</table>
<input type="submit" value="提交">
</form>
</body></html>
