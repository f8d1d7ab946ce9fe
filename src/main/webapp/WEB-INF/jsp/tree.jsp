<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%><%
    // the menu and the other trees: the action writes d.add(id, pid, name, url, title, target) lines
    Object tree = request.getAttribute("tree");
    if (tree == null) tree = request.getAttribute("strTree");
%>
<html><head><title>bizNavigate</title><link rel="stylesheet" href="<%= request.getContextPath() %>/style.css"></head><body>
<div id="tree"></div>
<script type="text/javascript">
var d = {nodes: [], add: function (id, pid, name, url, title, target) {
    this.nodes.push({id: String(id), pid: String(pid), name: name, url: url, title: title, target: target});
}};
<%= tree == null ? "" : tree %>
function draw(pid) {
    var html = '';
    for (var i = 0; i < d.nodes.length; i++) {
        var n = d.nodes[i];
        if (n.pid != pid) continue;
        var label = n.url ? '<a href="' + n.url + '" target="' + (n.target || 'mainFrame') + '" title="' + (n.title || '') + '">' + n.name + '</a>' : n.name;
        html += '<li>' + label + draw(n.id) + '</li>';
    }
    return html ? '<ul>' + html + '</ul>' : '';
}
document.getElementById('tree').innerHTML = draw('-1');
</script>
</body></html>
