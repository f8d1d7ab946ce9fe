<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><%
    // 企业门户的左侧菜单：各项业务，以及本帐户可用的产品（UserAPList），由 tree.jsp 画出
    String c = request.getContextPath();
    String[][] jobs = {
        {"企业资料", "/exterior/compInfoAction.do?action=updatequery"},
        {"企业帐户", "/exterior/compUserAction.do?action=list"},
        {"个人资料", "/exterior/compUserAction.do?action=updatequeryCommon"},
        {"修改密码", "/exterior/compUserAction.do?action=updatePassword"},
        {"帐户产品", "/compUserApQueryAction.do?action=list"},
        {"开通产品", "/compUserApQueryAction.do?action=showstartapp"},
        {"停用产品", "/compUserApQueryAction.do?action=showstopapp"},
        {"授权帐户", "/compUserApQueryAction.do?action=showadduserapp"},
        {"取消授权", "/compUserApQueryAction.do?action=showdeleteuserapp"},
        {"扩展属性", "/compUserApQueryAction.do?action=listAPForUpdateAPEX"},
        {"业务申请", "/exterior/eventCusApplyAction.do?action=applyready"},
        {"申请查询", "/exterior/eventCusApplyAction.do?action=query"},
        {"产品选择", "/exterior/productAction.do?action=listProductForPreProc"},
        {"接收工单", "/receiveOprPrecessAction.do?action=listForReceive"},
        {"投诉", "/receiveOprPrecessAction.do?action=listForComplain"}};
    StringBuilder t = new StringBuilder("d.add(1,-1,'企业服务','','','');\nd.add(2,-1,'我的产品','','','');\n");
    for (int i = 0; i < jobs.length; i++) {
        t.append("d.add(").append(10 + i).append(",1,'").append(jobs[i][0]).append("','").append(c).append(jobs[i][1]).append("','','mainFrame');\n");
    }
    List products = (List) request.getAttribute("UserAPList");
    for (int i = 0; products != null && i < products.size(); i++) {
        Object p = products.get(i);
        String id = String.valueOf(value(p, findProp(p, "PRODUCTID"))), name = String.valueOf(value(p, findProp(p, "PRODNAME")));
        t.append("d.add(").append(100 + i).append(",2,'").append(name.replace("\\", "\\\\").replace("'", "\\'"))
         .append("','").append(c).append("/compLoginAction.do?action=selectProduct&PRODUCTID=").append(id).append("','','mainFrame');\n");
    }
    request.setAttribute("tree", t.toString());
%><jsp:include page="/WEB-INF/jsp/tree.jsp"/><%!
    static PropertyDescriptor findProp(Object bean, String name) {
        for (PropertyDescriptor p : props(bean.getClass())) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
%>
