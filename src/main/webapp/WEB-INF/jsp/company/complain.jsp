<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // 投诉表单：动作给出的投诉类型（EVENT_EVETYPE）作为 EVETYPEID 的下拉框
    request.setAttribute("EVETYPEIDList", request.getAttribute("EVENT_EVETYPE"));
%><jsp:include page="../form.jsp"/>
