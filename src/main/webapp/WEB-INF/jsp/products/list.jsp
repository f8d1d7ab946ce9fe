<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ include file="../show.jspf" %><jsp:include page="../list.jsp"/>
<%
    // 产品、潜在产品、商品列表每行的下级维护：属性、操作URL、商品，带上 PDTID 或 WAREID
    String[][] subs = {
        {"ProductList", "PDTID", "productExtAction", "属性", "prodOperInfoAction", "操作URL", "wareAction", "商品"},
        {"PotProductList", "PDTID", "potProductExtAction", "属性", "potProdOperInfoAction", "操作URL"},
        {"WareList", "WAREID", "wareExtAction", "属性"}};
    for (String[] sub : subs) {
        Object o = request.getAttribute(sub[0]);
        if (!(o instanceof List) || ((List) o).isEmpty() || ((List) o).get(0) instanceof LabelValueBean) continue; %>
<table border="1" class="links" id="<%= sub[0] %>Links"><caption><%= sub[0] %></caption>
<%      for (Object row : (List) o) {
            Object id = null, name = null;
            for (PropertyDescriptor p : props(row.getClass())) {
                if (p.getName().equals("ID")) id = value(row, p);
                if (p.getName().equals("PRODNAME") || p.getName().equals("WARENAME")) name = value(row, p);
            } %>
<tr><td><%= h(id) %></td><td><%= h(name) %></td><td><% for (int i = 2; i < sub.length; i += 2) { %><a href="<%= request.getContextPath() %>/<%= sub[i] %>.do?action=list&<%= sub[1] %>=<%= u(id) %>"><%= sub[i + 1] %></a> <% } %></td></tr>
<%      } %>
</table>
<%  } %>
