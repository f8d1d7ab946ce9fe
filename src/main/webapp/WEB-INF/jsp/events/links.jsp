<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><jsp:include page='<%= "form".equals(request.getParameter("base")) ? "../form.jsp" : "../list.jsp" %>'/>
<%
    // The shared list or form page, then the further steps of each row that it has no link for.
    // By action path: the list attribute, the link text and the target, {PROP} = the row's value.
    String[][] steps = {
        {"/cusProductAction", "CusProductList", "删除 {PRODNAME} ({ID})", "cusProductAction.do?action=delete&id={ID}&CUSPDTTYPEID={CUSPDTTYPEID}"},
        {"/cusProductPersonAction", "CusProductList", "删除 {PRODNAME} ({ID})", "cusProductPersonAction.do?action=delete&id={ID}&CUSPDTTYPEID={CUSPDTTYPEID}"},
        {"/eventCusProductAction", "EventCusProductList", "删除 {PRODNAME} ({ID})", "eventCusProductAction.do?action=delete&id={ID}&CUSPDTTYPEID={CUSPDTTYPEID}"},
        {"/yZCCompAction", "YZCCompList", "{COMPNAME} 的用户", "yZCCompUserAction.do?action=listEX&COMPID={COMPID}"},
        {"/yZCCompAction", "YZCCompList", "{COMPNAME} 的AP申请", "yZCCompUserAPAction.do?action=listEX&COMPID={COMPID}"},
        {"/compUserApQueryAction", "compuserlist", "授权 {LOGINNAME}", "compUserApQueryAction.do?action=showuserappadd&id={ID}"},
        {"/compUserApQueryAction", "compuserlist", "取消授权 {LOGINNAME}", "compUserApQueryAction.do?action=showuserappdelete&id={ID}"},
        {"/compUserApQueryAction", "cusPdtList", "扩展属性 {PRODUCTNAME}", "routeAction.do?action=updateAPEX&apid={PRODUCTID}"},
        {"/eventOprProcessAction", "EventOprProcessList", "派发 {ID}", "eventOprProcessAction.do?action=dipatchReady&ID={ID}"},
        {"/partnerAgentAction", "AgentList", "{AGENTNAME} 的新闻", "partnerAgentNewsAction.do?action=listEX&PARTNERID={PARTNERID}"},
        {"/partnerAgentAction", "APList", "{AGENTNAME} 的新闻", "partnerAgentNewsAction.do?action=listEX&PARTNERID={PARTNERID}"},
        {"/eventOprProcessAction", "processWFList", "流程跟踪 {ID}", "eventOprProcessAction.do?action=queryWorkFlow&IDS={ID}"},
    };
    for (String[] s : steps) {
        Object rows = request.getAttribute(s[1]);
        if (mapping == null || !s[0].equals(mapping.getPath()) || !(rows instanceof Collection)) continue;
        for (Object row : (Collection) rows) { %><a class="step" href="<%= request.getContextPath() %>/<%= h(fill(s[3], row)) %>"><%= h(fill(s[2], row)) %></a><br><% }
    }
    // the form's other operations: each sends the same fields under its own action, and an
    // operation written op:n also sends n as OPTYPEID
    if (request.getParameter("ops") != null) {
        for (String o : request.getParameter("ops").split(",")) { String[] t = o.split(":"); %><button type="button" onclick="var f=document.forms[0];f.elements['action'].value='<%= h(t[0]) %>';<%= t.length > 1 ? "f.elements['OPTYPEID'].value='" + h(t[1]) + "';" : "" %>f.submit();"><%= h(t[0]) %></button> <% }
    }
%><%!
    static String fill(String text, Object row) {
        for (PropertyDescriptor p : props(row.getClass())) {
            Object v = value(row, p);
            text = text.replace("{" + p.getName() + "}", v == null ? "" : String.valueOf(v));
        }
        return text;
    }
%>
