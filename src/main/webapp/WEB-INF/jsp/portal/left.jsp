<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css">
<script type="text/javascript">
// 展开或收起一个目录节点下的子节点（DIV id 为节点标识加 "Child"）
function FolderExpand(id) {
    var div = document.getElementById(id + "Child");
    if (div) div.style.display = div.style.display == "none" ? "block" : "none";
}
</script></head><body>
<p><a href="channelAction.do?action=list" target="portalMainFrame">频道</a>
 | <a href="categoryAction.do?action=list" target="portalMainFrame">栏目</a>
 | <a href="contentAction.do?action=list" target="portalMainFrame">文章</a></p>
<h4>栏目</h4>
<div id="cateTree"><%= request.getAttribute("cateTree") == null ? "" : request.getAttribute("cateTree") %></div>
<h4>文章</h4>
<div id="contentTree"><%= request.getAttribute("contentTree") == null ? "" : request.getAttribute("contentTree") %></div>
</body></html>
