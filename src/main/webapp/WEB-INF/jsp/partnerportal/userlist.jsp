<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="java.util.*,com.valvanex.bizNavigate.dao.simple.user.partner.Partner_PartUser,org.apache.struts.Globals,org.apache.struts.action.ActionMapping"%><jsp:include page="/WEB-INF/jsp/list.jsp"/><%
    // the partner's users: the shared list, then a link per user to reset its password (setDefaultPWD)
    ActionMapping mapping = (ActionMapping) request.getAttribute(Globals.MAPPING_KEY);
    String url = request.getContextPath() + mapping.getPath() + ".do";
    for (Enumeration en = request.getAttributeNames(); en.hasMoreElements();) {
        Object o = request.getAttribute((String) en.nextElement());
        if (!(o instanceof List)) continue;
        for (Object r : (List) o) {
            if (!(r instanceof Partner_PartUser)) continue;
            Partner_PartUser u = (Partner_PartUser) r; %>
<a href="<%= url %>?action=setDefaultPWD&ID=<%= u.getID() %>" class="reset">重置密码 <%= u.getLOGINNAME() %></a><br>
<%      }
    } %>
