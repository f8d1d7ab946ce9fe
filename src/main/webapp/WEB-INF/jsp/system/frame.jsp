<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="/WEB-INF/jsp/show.jspf" %><%
    // 角色、权限维护的框架页: 左边是树 (action=tree 参数), 右边 rightFrame 是列表 (action=list 参数), 树的结点在 rightFrame 打开
%>
<html><head><title>bizNavigate</title></head>
<frameset cols="220,*" frameborder="1">
  <frame name="treeFrame" src="<%= actionUrl %>?action=<%= u(request.getParameter("tree")) %>">
  <frame name="rightFrame" src="<%= actionUrl %>?action=<%= u(request.getParameter("list")) %>">
</frameset>
</html>
