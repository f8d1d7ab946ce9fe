<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><% String to = request.getContextPath() + request.getParameter("to"); %>
<html><head><title>bizNavigate</title></head>
<frameset rows="60,*" frameborder="1">
  <frame name="topFrame" src="<%= to %>?action=top">
  <frameset cols="200,*">
    <frame name="leftFrame" src="<%= to %>?action=leftTree">
    <frame name="mainFrame" src="<%= to %>?action=main">
  </frameset>
</frameset>
</html>
