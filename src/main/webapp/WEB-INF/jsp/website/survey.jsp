<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="../show.jspf" %><%@ page import="com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveySubject,com.valvanex.bizNavigate.dao.simple.portal.survey.Portal_SurveyOption" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    // 网上调查：subjectList 为投票表单（每题的选项名为 subject<题目ID>，题目 ID 与投票类型成对提交），
    // idArray 为投过的题目（链到结果），ResultList 为各题各选项的票数与百分比
    List subjects = (List) request.getAttribute("subjectList");
    long[] ids = (long[]) request.getAttribute("idArray");
    List results = (List) request.getAttribute("ResultList");
    if (subjects != null) { %>
<form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="vote">
<% for (Object o : subjects) {
       Portal_SurveySubject s = (Portal_SurveySubject) o;
       List opts = s.getOptionList();
       // 题目列表不带投票类型，选项带着所属题目的投票类型
       int voteType = opts.isEmpty() ? 0 : ((Portal_SurveyOption) opts.get(0)).getVOTETYPE(); %>
<input type="hidden" name="idArray" value="<%= s.getID() %>"><input type="hidden" name="VOTETYPE" value="<%= voteType %>">
<table border="1" class="form" id="subject<%= s.getID() %>"><caption><%= h(s.getTITLE()) %></caption>
<% for (Object p : opts) {
       Portal_SurveyOption opt = (Portal_SurveyOption) p; %>
<tr><td><input type="<%= s.getMODEL() == 2 ? "checkbox" : "radio" %>" name="subject<%= s.getID() %>" value="<%= opt.getID() %>"> <%= h(opt.getOPTIONVALUE()) %></td></tr>
<% } %>
</table>
<% } %>
<input type="submit" value="投票">
</form>
<% }
    if (ids != null) {
        StringBuilder q = new StringBuilder();
        for (long id : ids) q.append("&idArray=").append(id); %>
<p><a id="view" href="<%= actionUrl %>?action=view<%= q %>">查看结果</a></p>
<% }
    if (results != null) {
        for (Object o : results) {
            Portal_SurveySubject s = (Portal_SurveySubject) o; %>
<table border="1" class="list" id="result<%= s.getID() %>"><caption><%= h(s.getTITLE()) %> (<%= s.getSUM() %>)</caption>
<% for (Object p : s.getOptionList()) {
       Portal_SurveyOption opt = (Portal_SurveyOption) p; %>
<tr><td><%= h(opt.getOPTIONVALUE()) %></td><td><%= opt.getCLICKTIMES() %></td><td><%= opt.getPERCENT() %>%</td></tr>
<% } %>
</table>
<%      }
    } %>
</body></html>
