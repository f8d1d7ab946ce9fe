<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // 栏目列表：按父栏目查看时（FATHERID），新增的是它的子栏目
    String father = request.getParameter("FATHERID");
    String add = "toadd" + (father == null || father.length() == 0 ? "" : "&FATHERID=" + java.net.URLEncoder.encode(father, "GBK"));
%><jsp:include page="/WEB-INF/jsp/list.jsp"><jsp:param name="add" value="<%= add %>"/></jsp:include>
