<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %><%@ include file="/WEB-INF/jsp/show.jspf" %><%
    // 部门、角色、权限、部门人员树: 动作写出 dTree 脚本 (x = new dTree('x'); x.add(id, pid, name, url, title, target); document.write(x);),
    // 部门树只写 d.add(...), 结点链接 javascript:deptURL(id, ...) 转到 op 指定的操作
    String tree = (String) request.getAttribute("tree");
    boolean sources = tree == null && request.getAttribute("roleSourceTree") != null;
    if (sources) tree = (String) request.getAttribute("roleSourceTree");
    String nodeOp = request.getParameter("op");
    String[][] modes = mapping == null ? new String[0][] : mapping.getPath().equals("/deptInfoAction")
        ? new String[][] {{"listfornew", "新增部门"}, {"listforupdate", "修改部门"}, {"listfordelete", "删除部门"}, {"list", "部门列表"}}
        : mapping.getPath().equals("/deptUserAction") ? new String[][] {{"listfornew", "新增部门人员"}, {"listforrelation", "部门人员关联"}} : new String[0][];
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<html:errors property="errorInfo"/>
<% for (String[] m : modes) { %><a href="<%= actionUrl %>?action=<%= m[0] %>" target="_self"><%= m[1] %></a> <% } %>
<% if ("insertready".equals(nodeOp) && mapping.getPath().equals("/deptInfoAction")) { %><p><a href="<%= actionUrl %>?action=insertready">在根下新增</a> 或选择上级部门:</p><% } %>
<script type="text/javascript">
function dTree(name) { this.name = name; this.nodes = []; }
dTree.prototype.add = function (id, pid, name, url, title, target) {
    this.nodes.push({id: String(id), pid: String(pid), name: name, url: url, title: title, target: target});
};
dTree.prototype.draw = function (pid) {
    var html = '';
    for (var i = 0; i < this.nodes.length; i++) {
        var n = this.nodes[i], label = n.name;
        if (n.title == '0' && parent.addUser) {   // 部门人员树的用户结点(id 为 '0' + USERID): 选入上层页面
            label = '<a href="#" onclick="parent.addUser(\'' + n.id.substring(1) + '\', this.innerHTML); return false;">' + n.name + '</a>';
        } else if (n.url && n.url != 'javascript:') {
            label = '<a href="' + n.url.replace(/"/g, '&quot;') + '" target="' + (n.target || '_self') + '">' + n.name + '</a>';
        }
        if (n.pid == pid) html += '<li>' + label + this.draw(n.id) + '</li>';
    }
    return html ? '<ul>' + html + '</ul>' : '';
};
dTree.prototype.toString = function () { return this.draw('-1'); };
var d = new dTree('d');
// 部门结点: 在选择框里(上层页面有 addDept)选入部门, 否则转到 op
function deptURL(id, second) {
    if (parent != window && parent.addDept) { parent.addDept(id, second); return; }
    if ('<%= h(nodeOp) %>' == 'delete' && !confirm('删除该部门?')) return;
    location.href = '<%= actionUrl %>?action=<%= h(nodeOp) %>&deptID=' + id + '&deptParentID=' + encodeURIComponent(second);
}
// 权限树的复选框: 复选框 id 是结点的序号; 选中或取消下级, 选中时也选中上级
function changeChild(t, i) {
    for (var k = 0; k < t.nodes.length; k++) {
        if (t.nodes[k].pid == t.nodes[i].id) { document.getElementById(String(k)).checked = document.getElementById(String(i)).checked; changeChild(t, k); }
    }
}
function changeParent(t, i) {
    if (!document.getElementById(String(i)).checked) return;
    for (var k = 0; k < t.nodes.length; k++) {
        if (t.nodes[k].id == t.nodes[i].pid) { document.getElementById(String(k)).checked = true; changeParent(t, k); }
    }
}
</script>
<% if (sources) { %><form action="<%= actionUrl %>" method="post"><input type="hidden" name="action" value="setSource"><input type="hidden" name="ROLEID" value="<%= h(request.getParameter("ROLEID")) %>"><% } %>
<script type="text/javascript">
<%= tree == null ? "" : tree %>
<%= tree == null || tree.contains("document.write(") ? "" : "document.write(d);" %>
</script>
<% if (sources) { %><input type="submit" value="保存权限"></form><% } %>
</body></html>
