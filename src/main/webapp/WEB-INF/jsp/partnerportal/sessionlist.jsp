<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // a list that the action keeps in the session only (name = its attribute), shown by the shared list page
    String name = request.getParameter("name");
    request.setAttribute(name, session.getAttribute(name));
%><jsp:include page="/WEB-INF/jsp/list.jsp"/>
