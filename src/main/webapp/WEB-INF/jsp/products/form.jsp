<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // 产品、商品、商品组及其属性、操作URL表单的下拉框：动作给出的列表名 -> 表单字段名 + "List"
    String[][] picks = {{"PARTNERIDList", "PROVIDERIDList"}, {"ProductList", "PDTIDList"}, {"WareList", "wareIDListList"},
        {"PDT_TYPE", "TYPEIDList"}, {"WARE_TYPE", "TYPEIDList"}, {"PDT_PROPTYPE", "TYPEIDList"}, {"WARE_PROPTYPE", "TYPEIDList"},
        {"COMMON_ENABLEFLAG", "STATUSIDList"}, {"WARE_STATUS", "STATUSIDList"}, {"GROUP_STATUS", "STATUSIDList"},
        {"COMMON_SHOWMODE", "SHOWMODEList"}, {"WARE_PRICPATT", "PRICPATTIDList"}, {"GROUP_DISCTYPE", "DISCTYPEIDList"}, {"PDT_URLNAME", "URLNAMEList"}};
    for (String[] pick : picks) {
        if (request.getAttribute(pick[0]) != null) request.setAttribute(pick[1], request.getAttribute(pick[0]));
    }
%><jsp:include page="../form.jsp"/>
