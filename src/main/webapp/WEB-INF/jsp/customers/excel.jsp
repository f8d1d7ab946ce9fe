<%@ page pageEncoding="UTF-8" import="java.util.List,com.valvanex.bizNavigate.util.WriteToExcel" %><%
    // 导出Excel：action 放入 excelList（String[] 的列表）与 excelType，本页写出工作簿
    response.setContentType("application/vnd.ms-excel");
    response.setHeader("Content-Disposition", "attachment; filename=compInfo.xls");
    Boolean excelType = (Boolean) request.getAttribute("excelType");
    WriteToExcel.writeExcel((List) request.getAttribute("excelList"), response.getOutputStream(), excelType != null && excelType.booleanValue());
    out.clear();
    out = pageContext.pushBody();
%>