<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    // 投票跟踪：每个调查主题的选项、投票结果和投票记录
    String to = request.getContextPath();
    List rows = (List) request.getAttribute("SurveySubjectList");
%>
<table border="1" class="list" id="SurveySubjectList"><caption>SurveySubjectList (<%= rows == null ? 0 : rows.size() %>)</caption>
<tr><th>ID</th><th>TITLE</th><th>STARTDATE</th><th>ENDDATE</th><th>STATUSIDCONTENT</th><th></th></tr>
<% for (Object o : rows == null ? new ArrayList() : rows) {
       Portal_SurveySubject s = (Portal_SurveySubject) o; %>
<tr><td><%= s.getID() %></td><td><%= h(s.getTITLE()) %></td><td><%= h(s.getSTARTDATE()) %></td><td><%= h(s.getENDDATE()) %></td><td><%= h(s.getSTATUSIDCONTENT()) %></td>
<td><a href="<%= to %>/surveyOptionAction.do?action=list&SUBJECTID=<%= s.getID() %>">选项</a>
 <a href="<%= to %>/surveyOptionAction.do?action=view&SUBJECTID=<%= s.getID() %>">投票结果</a>
 <a href="<%= to %>/surveyLogAction.do?action=listEX&SUBJECTID=<%= s.getID() %>">投票记录</a></td></tr>
<% } %>
</table>
</body></html>
