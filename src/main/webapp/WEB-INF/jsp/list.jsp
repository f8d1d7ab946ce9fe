<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    String add = request.getParameter("add"), edit = request.getParameter("edit"), del = request.getParameter("del");
    String[] rowOps = request.getParameter("row") == null ? new String[0] : request.getParameter("row").split(","); // further operations of each row
    String name = request.getParameter("name");
    if (name != null) { %><h3><%= h(name) %></h3><% }
    int pageSize = 15;
    int offset = 0;
    try { offset = Integer.parseInt(request.getParameter("pager.offset")); } catch (Exception e) { }
    String total = (String) request.getAttribute("toalCount");
    if (total == null && "listEX".equals(op)) total = (String) session.getAttribute("toalCount"); // listEX keeps its total in the session
    if (add != null) { %><p><a href="<%= actionUrl %>?action=<%= add %><%= carry %>">新增</a></p><% }
    // listEX filters by the form bean's fields; the pages of a filtered list carry the filter
    Object form = formBean(mapping, request);
    StringBuilder filter = new StringBuilder();
    if ("listEX".equals(op) && form != null) {
        %><form action="<%= actionUrl %>" method="post" class="filter"><input type="hidden" name="action" value="listEX"><%
        Set<String> fields = new HashSet<String>();
        for (PropertyDescriptor p : props(form.getClass())) {
            String n = p.getName();
            Object v = value(form, p);
            if (p.getWriteMethod() == null || n.equals("action") || !simple(p.getPropertyType()) || java.util.Date.class.isAssignableFrom(p.getPropertyType())
                || n.toUpperCase().contains("PASSWD") || n.toUpperCase().contains("PASSWORD")) continue;
            String s = v == null || (v instanceof Number && ((Number) v).doubleValue() == 0) ? "" : String.valueOf(v);
            fields.add(n);
            if (s.length() > 0) filter.append('&').append(n).append('=').append(u(s));
            %><%= n %> <input type="text" name="<%= n %>" value="<%= h(s) %>" size="8"> <%
        }
        for (String c : CARRY) if (!fields.contains(c) && request.getParameter(c) != null) { %><input type="hidden" name="<%= c %>" value="<%= h(request.getParameter(c)) %>"><% }
        %><input type="submit" value="查询"></form><%
    }
    for (Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
        String attr = (String) en.nextElement();
        Object o = request.getAttribute(attr);
        if (attr.startsWith("org.apache") || attr.startsWith("javax.") || attr.startsWith("org.spring") || attr.startsWith("org.eclipse")) continue;
        if (o instanceof String || o instanceof Number) { %><p><b><%= h(attr) %></b>: <span id="<%= h(attr) %>"><%= h(o) %></span></p><% continue; }
        if (!(o instanceof Collection)) {
            if (o != null && !(mapping != null && attr.equals(mapping.getAttribute())) && !props(o.getClass()).isEmpty()) {
                %><table border="1" class="bean" id="<%= h(attr) %>"><caption><%= h(attr) %></caption><%
                for (PropertyDescriptor p : props(o.getClass())) { %><tr><th><%= p.getName() %></th><td><%= h(value(o, p)) %></td></tr><% }
                %></table><%
            }
            continue;
        }
        List rows = new ArrayList((Collection) o);
        if (!rows.isEmpty() && rows.get(0) instanceof LabelValueBean) continue;
        if (attr.matches("[A-Z0-9_]+") && (rows.isEmpty() || rows.get(0) instanceof com.valvanex.bizNavigate.dao.simple.system.SYS_DD)) continue; // dictionary pick lists
        int count = total != null && rows.size() < Integer.parseInt(total) ? Integer.parseInt(total) : rows.size();
        List shown = rows.size() == count && rows.size() > pageSize && offset < rows.size() ? rows.subList(offset, Math.min(offset + pageSize, rows.size())) : rows;
        List<PropertyDescriptor> cols = rows.isEmpty() ? new ArrayList<PropertyDescriptor>() : props(rows.get(0).getClass());
        String k = rows.isEmpty() ? null : key(rows.get(0));
%>
<form action="<%= actionUrl %><%= carry.length() > 0 ? "?" + carry.substring(1) : "" %>" method="post"><input type="hidden" name="action" value="<%= del == null ? "" : del %>">
<table border="1" class="list" id="<%= h(attr) %>"><caption><%= h(attr) %> (<%= count %>)</caption>
<tr><% if (k != null) { %><th></th><% } for (PropertyDescriptor p : cols) { %><th><%= p.getName() %></th><% } %><th></th></tr>
<% for (Object row : shown) {
       Object kv = k == null ? null : value(row, findProp(row, k)); %>
<tr><% if (k != null) { %><td><input type="checkbox" name="<%= k %>List" value="<%= h(kv) %>" class="pick"></td><% } %>
<% for (PropertyDescriptor p : cols) { %><td><%= h(value(row, p)) %></td><% } %>
<td><% String rowArgs = k == null ? "" : "&id=" + u(kv) + "&" + k + "=" + u(kv) + (k.equals("ID") ? "" : "&ID=" + u(kv)) + carry;
       if (edit != null && k != null) { %><a href="<%= actionUrl %>?action=<%= edit %><%= rowArgs %>">修改</a> <% }
       for (String r : rowOps) if (k != null) { %><a href="<%= actionUrl %>?action=<%= r %><%= rowArgs %>"><%= r %></a> <% }
       if (del != null && k != null) { %><a href="<%= actionUrl %>?action=<%= del %>&id=<%= u(kv) %>&<%= k %>=<%= u(kv) %><%= carry %>">删除</a><% } %></td></tr>
<% } %>
</table>
<% if (del != null && k != null) { %><input type="hidden" name="id" value=""><input type="submit" value="删除所选" onclick="var v=[];var c=this.form.querySelectorAll('.pick');for(var i=0;i<c.length;i++)if(c[i].checked)v.push(c[i].value);this.form.id.value=v.join(';');"><% } %>
</form>
<% if (count > pageSize) { %><p><% for (int p = 0; p * pageSize < count; p++) { %><a href="<%= actionUrl %>?action=<%= op %>&pager.offset=<%= p * pageSize %><%= carry %><%= filter %>"><%= p + 1 %></a> <% } %></p><% } %>
<% } %>
</body></html><%!
    static PropertyDescriptor findProp(Object bean, String name) {
        for (PropertyDescriptor p : props(bean.getClass())) if (p.getName().equals(name)) return p;
        return null;
    }
%>
