<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><% String to = request.getContextPath() + "/channelAction.do"; %>
<html><head><title>bizNavigate</title></head>
<frameset cols="220,*" frameborder="1">
  <frame name="portalLeftFrame" src="<%= to %>?action=left">
  <frame name="portalMainFrame" src="<%= to %>?action=main">
</frameset>
</html>
