<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // the partner's left frame: PartLoginAction sets isAPType, isSPType, isAgentType, isMarketType
    String c = request.getContextPath();
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= c %>/style.css"></head><body>
<ul id="menu">
<% if ("1".equals(request.getAttribute("isAPType"))) { %>
<li><a href="<%= c %>/aPUserAction.do?action=listEX" target="mainFrame">AP用户</a></li>
<li><a href="<%= c %>/eventCusProductAction.do?action=list&CUSPDTTYPEID=1" target="mainFrame">产品客户</a></li>
<% } if ("1".equals(request.getAttribute("isSPType"))) { %>
<li><a href="<%= c %>/sPUserAction.do?action=listEX" target="mainFrame">SP用户</a></li>
<li><a href="<%= c %>/eventCusSpAction.do?action=list" target="mainFrame">SP客户</a></li>
<li><a href="<%= c %>/eventOprProcessAcceptAction.do?action=listForAccept" target="mainFrame">受理工单</a></li>
<% } if ("1".equals(request.getAttribute("isAgentType"))) { %>
<li><a href="<%= c %>/agentUserAction.do?action=listEX" target="mainFrame">代理商用户</a></li>
<li><a href="<%= c %>/agentNewsAction.do?action=listEX" target="mainFrame">代理商新闻</a></li>
<li><a href="<%= c %>/eventCusAgentAction.do?action=list" target="mainFrame">代理商客户</a></li>
<% } if ("1".equals(request.getAttribute("isMarketType"))) { %>
<li><a href="<%= c %>/marketUserAction.do?action=listEX" target="mainFrame">市场合作用户</a></li>
<% } %>
</ul>
</body></html>
