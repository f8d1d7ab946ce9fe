<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><jsp:include page="list.jsp"/>
