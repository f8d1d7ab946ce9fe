<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // 转到 AP：地址为 ApRouteAction 放入请求的 url（带 serial、rand、encode）
    String url = String.valueOf(request.getAttribute("url")).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
%>
<html><head><title>bizNavigate</title><meta http-equiv="refresh" content="0;url=<%= url %>"></head><body>
<p>正在转到 AP：<a id="url" href="<%= url %>"><%= url %></a></p>
</body></html>
