<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" import="java.io.File,java.nio.file.Files,java.util.Base64,com.valvanex.bizNavigate.util.Configuration,com.valvanex.bizNavigate.action.interior.user.customer.comp.CompInfoActionForm" %><jsp:include page="/WEB-INF/jsp/form.jsp"><jsp:param name="next" value="update"/></jsp:include><%
    // 企业的修改页：表单之后显示企业图片（STRCOMPPIC，上传在 serverpath 之下）
    CompInfoActionForm comp = (CompInfoActionForm) request.getAttribute("compInfoActionForm");
    String name = comp == null ? null : comp.getSTRCOMPPIC();
    File pic = name == null || name.length() == 0 ? null : new File(Configuration.getInstance("/dbConfig.properties").getValue("serverpath"), name);
    if (pic != null && pic.isFile()) {
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (type.equals("jpg")) type = "jpeg"; %>
<p><img id="COMPPIC" alt="<%= name %>" src="data:image/<%= type %>;base64,<%= Base64.getEncoder().encodeToString(Files.readAllBytes(pic.toPath())) %>"></p>
<%  } %>
