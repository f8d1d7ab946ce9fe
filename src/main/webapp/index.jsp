<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><% response.sendRedirect("mLoginAction.do?action=login"); %>
