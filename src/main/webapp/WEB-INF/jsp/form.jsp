<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="show.jspf" %>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<%
    String next = request.getParameter("next");
    Object form = formBean(mapping, request);
    List<PropertyDescriptor> fields = form == null ? new ArrayList<PropertyDescriptor>() : props(form.getClass());
    boolean upload = false;
    for (PropertyDescriptor p : fields) if (p.getPropertyType() == FormFile.class) upload = true;
%>
<form action="<%= actionUrl %>" method="post" <%= upload ? "enctype=\"multipart/form-data\"" : "" %>>
<input type="hidden" name="action" value="<%= h(next) %>">
<table border="1" class="form">
<% for (PropertyDescriptor p : fields) {
       if (p.getWriteMethod() == null || p.getName().equals("action")) continue;
       String n = p.getName();
       Object v = value(form, p);
       List options = null;
       // the pick list of a field: <field>List or <field without ID>List in any case, or the list that parameter pick names (field:list)
       String picked = request.getParameter("pick") != null && request.getParameter("pick").startsWith(n + ":") ? request.getParameter("pick").substring(n.length() + 1) : null;
       for (Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
           String a = (String) en.nextElement();
           Object o = request.getAttribute(a);
           if ((a.equalsIgnoreCase(n + "List") || a.equalsIgnoreCase(n.replaceAll("ID$", "") + "List") || a.equals(picked))
               && o instanceof List && !((List) o).isEmpty() && ((List) o).get(0) instanceof LabelValueBean) { options = (List) o; break; }
       } %>
<tr><th><%= n %></th><td><%
       if (p.getPropertyType() == FormFile.class) { %><input type="file" name="<%= n %>"><% }
       else if (options != null) { %><select name="<%= n %>" <%= p.getPropertyType().isArray() ? "multiple" : "" %>><% for (Object x : options) { LabelValueBean b = (LabelValueBean) x; %><option value="<%= h(b.getValue()) %>" <%= (";" + v + ";").contains(";" + b.getValue() + ";") ? "selected" : "" %>><%= h(b.getLabel()) %></option><% } %></select><% }
       else if (n.toUpperCase().contains("PASSWD") || n.toUpperCase().contains("PASSWORD")) { %><input type="password" name="<%= n %>" value=""><% }
       else if (java.util.Date.class.isAssignableFrom(p.getPropertyType())) { %><%= h(v) %><% }
       else { %><input type="text" name="<%= n %>" value="<%= h(v) %>"><% } %></td></tr>
<% } %>
</table>
<input type="submit" value="提交">
</form>
<%
    // what else the action handed to the page (parent records, pick lists)
    for (Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
        String attr = (String) en.nextElement();
        Object o = request.getAttribute(attr);
        if (attr.startsWith("org.apache") || attr.startsWith("javax.") || attr.startsWith("org.spring") || attr.startsWith("org.eclipse") || o == form) continue;
        if (o instanceof String || o instanceof Number) { %><p><b><%= h(attr) %></b>: <span id="<%= h(attr) %>"><%= h(o) %></span></p><% }
        else if (o instanceof Collection && !((Collection) o).isEmpty() && !(((Collection) o).iterator().next() instanceof LabelValueBean)) {
            List rows = new ArrayList((Collection) o);
            List<PropertyDescriptor> cols = props(rows.get(0).getClass()); %>
<table border="1" class="list" id="<%= h(attr) %>"><caption><%= h(attr) %></caption>
<tr><% for (PropertyDescriptor p : cols) { %><th><%= p.getName() %></th><% } %></tr>
<% for (Object row : rows) { %><tr><% for (PropertyDescriptor p : cols) { %><td><%= h(value(row, p)) %></td><% } %></tr><% } %>
</table>
<%      }
    } %>
</body></html>
