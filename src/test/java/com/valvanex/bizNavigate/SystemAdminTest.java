/*
 * Drives the administration actions for departments, department members, roles, menu sources and
 * operators through call, which posts name and value pairs to the servlet with an admin session
 * from operator(). Each test checks four kinds of result: the forwarded or redirected page, the
 * error keys the action saved, request attributes such as the script text of a tree, and rows read
 * back with db(). The helpers addDept and addOperator create fixtures through the same actions and
 * then look up the new id by name. The names carry per-job prefixes, and queryForLong needs
 * exactly one matching row, so every name a test creates has to be unique among enabled rows.
 */
package com.valvanex.bizNavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.valvanex.bizNavigate.WebTestSupport.Call;

/** Jobs A4 to A8: departments, department members, roles, sources, operators. */
public class SystemAdminTest extends WebTestSupport {

    /**
     * Finds the id of the enabled department with exactly this name; queryForLong throws when no
     * row or more than one row matches.
     */
    private static long deptId(String name) throws Exception {
        return db().queryForLong("SELECT DEPTID FROM BIZ_SYS_DEPTINFO WHERE ENABLED = 1 AND DEPTNAME = ?", name);
    }

    /**
     * Finds the id of the enabled operator with this login name, by the same single-row rule as
     * deptId.
     */
    private static long userId(String loginName) throws Exception {
        return db().queryForLong("SELECT USERID FROM BIZ_USER_SYSUSER WHERE ENABLED = 1 AND LOGINNAME = ?", loginName);
    }

    /**
     * Inserts a department through the insert action with type 2, status 1 and country 86, then
     * returns its id by name. parentLevel is the level of the parent and is 0 for a top
     * department; a parent at level 2 gives a child stored with LEVELID 3. The action's page is
     * not checked here, so a refused insert of a new name shows up as a failed lookup in deptId.
     */
    private static long addDept(MockHttpSession admin, String name, long parent, int parentLevel) throws Exception {
        call(admin, "/deptInfoAction.do", "action", "insert", "DEPTNAME", name, "PARENTID", String.valueOf(parent),
            "PARENTLEVEL", String.valueOf(parentLevel), "DEPTTYPE", "2", "STATUSID", "1", "COUNTRYID", "86");
        return deptId(name);
    }

    /**
     * Inserts an operator whose USERNAME is built from the login name, assigns it to every given
     * department, asserts that the action redirects to the operator list, and returns the new user
     * id by login name.
     */
    private static long addOperator(MockHttpSession admin, String loginName, String password, String... deptIDs) throws Exception {
        String[] params = {"action", "insert", "LOGINNAME", loginName, "PASSWD", password, "USERNAME", loginName + "名", "SEXID", "1"};
        // Each department adds one more deptIDs pair, and the mock request collects repeated names
        // into one multi-valued parameter, so two departments reach the action as deptIDs=[d1,
        // d2].
        for (String d : deptIDs) {
            params = append(params, "deptIDs", d);
        }
        // The redirect to the list is the only success signal checked; a refused insert forwards
        // elsewhere and fails this assertion.
        assertEquals("/bizNavigate/managerAction.do?action=list", call(admin, "/managerAction.do", params).page());
        return userId(loginName);
    }

    /**
     * Returns a new array holding a followed by more and changes neither input; ten entries plus
     * one pair give an array of twelve, with the pair at indices 10 and 11.
     */
    private static String[] append(String[] a, String... more) {
        String[] r = new String[a.length + more.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(more, 0, r, a.length, more.length);
        return r;
    }

    @Test
    public void departmentTreeOfThreeLevelsIsListedEditedAndDeleted() throws Exception {
        MockHttpSession admin = operator();
        long top = addDept(admin, "A4总部", 0, 0);
        long mid = addDept(admin, "A4华东", top, 1);
        long leaf = addDept(admin, "A4上海", mid, 2);
        // The leaf was added with parentLevel 2 and is stored at level 3, so the stored level is
        // the given parent level plus one.
        assertEquals(3, db().queryForInt("SELECT LEVELID FROM BIZ_SYS_DEPTINFO WHERE DEPTID = ?", leaf));

        Call list = call(admin, "/deptInfoAction.do", "action", "list");
        assertEquals("/WEB-INF/jsp/system/tree.jsp?op=updatequery", list.page());
        // The tree attribute is script text made of d.add('id','parentId','name' calls, so this
        // checks that the leaf sits under mid with its name.
        assertTrue(((String) list.attr("tree")).contains("d.add('" + leaf + "','" + mid + "','A4上海'"));
        assertTrue(((String) call(admin, "/deptInfoAction.do", "action", "listTree").attr("tree")).contains("d.add('" + mid + "','" + top + "'"));

        // Only the absence of an exception is checked for opening the leaf's edit form.
        call(admin, "/deptInfoAction.do", "action", "updatequery", "deptID", String.valueOf(leaf));
        // These departments lack the region fields, first all of them and then all but a province,
        // and each must still open the edit form at form.jsp?next=update.
        call(admin, "/deptInfoAction.do", "action", "insert", "DEPTNAME", "A4无地区", "PARENTID", String.valueOf(top), "DEPTTYPE", "2");
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(admin, "/deptInfoAction.do", "action", "updatequery", "deptID", String.valueOf(deptId("A4无地区"))).page());
        call(admin, "/deptInfoAction.do", "action", "insert", "DEPTNAME", "A4仅省份", "PARENTID", String.valueOf(top), "DEPTTYPE", "2", "PROVINCEID", "31");
        assertEquals("/WEB-INF/jsp/form.jsp?next=update", call(admin, "/deptInfoAction.do", "action", "updatequery", "deptID", String.valueOf(deptId("A4仅省份"))).page());
        // Renames the leaf while keeping parent mid and level 3.
        call(admin, "/deptInfoAction.do", "action", "update", "DEPTID", String.valueOf(leaf), "DEPTNAME", "A4上海分部",
            "PARENTID", String.valueOf(mid), "LEVELID", "3", "DEPTTYPE", "2", "STATUSID", "1");
        // The renamed row keeps the leaf's id, so the update changed the row in place.
        assertEquals(leaf, deptId("A4上海分部"));
        Call del = call(admin, "/deptInfoAction.do", "action", "delete", "deptID", String.valueOf(leaf));
        // A successful delete redirects to the deletion tree, and the next assertion checks that
        // the renamed name is gone from it.
        assertEquals("/bizNavigate/deptInfoAction.do?action=listfordelete", del.page());
        assertFalse(((String) call(admin, "/deptInfoAction.do", "action", "listfordelete").attr("tree")).contains("A4上海分部"));
    }

    @Test
    public void departmentWithChildrenOrMembersOrATakenNameIsRefused() throws Exception {
        MockHttpSession admin = operator();
        long top = addDept(admin, "A4E总部", 0, 0);
        long child = addDept(admin, "A4E分部", top, 1);
        // Reuses the child's name under the same parent, which the action refuses with
        // namehasexisted.
        Call dup = call(admin, "/deptInfoAction.do", "action", "insert", "DEPTNAME", "A4E分部", "PARENTID", String.valueOf(top), "DEPTTYPE", "2");
        assertEquals("error.deptinfo.namehasexisted", dup.errors());
        // top still has child beneath it, so deleting it is refused.
        assertEquals("error.deptinfo.depthaschildren", call(admin, "/deptInfoAction.do", "action", "delete", "deptID", String.valueOf(top)).errors());
        // Assigning an operator to child through deptIDs gives it a member, which is what blocks
        // its delete below.
        addOperator(admin, "a4member", "pw", String.valueOf(child));
        assertEquals("error.deptinfo.depthasuser", call(admin, "/deptInfoAction.do", "action", "delete", "deptID", String.valueOf(child)).errors());
    }

    @Test
    public void departmentMembersAreAddedRelatedAndCleared() throws Exception {
        MockHttpSession admin = operator();
        long dept = addDept(admin, "A5部门", 0, 0);
        String one = String.valueOf(addOperator(admin, "a5one", "pw"));
        String two = String.valueOf(addOperator(admin, "a5two", "pw"));
        // insertready opens the member form before the insert.
        assertEquals("/WEB-INF/jsp/system/deptUser.jsp?next=insert",
            call(admin, "/deptUserAction.do", "action", "insertready", "deptID", String.valueOf(dept)).page());
        call(admin, "/deptUserAction.do", "action", "insert", "DEPTID", String.valueOf(dept), "userIDs", one, "userIDs", two);
        // Both userIDs values of the insert became members of the department.
        assertEquals(2, members(admin, dept).size());

        // relation with only the second user leaves one member, so it replaces the member set with
        // the given ids rather than adding to it.
        call(admin, "/deptUserAction.do", "action", "relation", "DEPTID", String.valueOf(dept), "userIDs", two);
        List kept = members(admin, dept);
        assertEquals(1, kept.size());
        // Each entry is a LabelValueBean whose value is the user id as a string.
        assertEquals(two, ((org.apache.struts.util.LabelValueBean) kept.get(0)).getValue());
        // update with no userIDs saves no errors and empties the member list.
        assertEquals("", call(admin, "/deptUserAction.do", "action", "update", "DEPTID", String.valueOf(dept)).errors());
        assertEquals(0, members(admin, dept).size());

        // Deleting by the department id redirects to listfornew, and the department has no members
        // left.
        assertEquals("/bizNavigate/deptUserAction.do?action=listfornew", call(admin, "/deptUserAction.do", "action", "delete", "id", String.valueOf(dept)).page());
        assertEquals(0, members(admin, dept).size());
    }

    /**
     * Returns the deptUserList attribute that relationquery puts on the request, a raw List of
     * LabelValueBean entries, one for each member.
     */
    private static List members(MockHttpSession admin, long dept) throws Exception {
        return (List) call(admin, "/deptUserAction.do", "action", "relationquery", "deptID", String.valueOf(dept)).attr("deptUserList");
    }

    @Test
    public void roleUnderTheRootGetsUsersAndSourcesWhichMakeTheUsersMenu() throws Exception {
        MockHttpSession admin = operator();
        // frameSet forwards to the frame page with the names of its tree and list actions as query
        // parameters.
        assertEquals("/WEB-INF/jsp/system/frame.jsp?tree=roleTree&list=listRole", call(admin, "/roleAction.do", "action", "frameSet").page());
        // Parent role 0 puts the new role at the root.
        call(admin, "/roleAction.do", "action", "addRole", "PARENTROLEID", "0", "ROLENAME", "A6客服");
        String role = String.valueOf(db().queryForLong("SELECT ROLEID FROM BIZ_SYS_ROLE WHERE ROLENAME = 'A6客服'"));
        long dept = addDept(admin, "A6部门", 0, 0);
        String one = String.valueOf(addOperator(admin, "a6one", "pw", String.valueOf(dept)));
        String two = String.valueOf(addOperator(admin, "a6two", "pw", String.valueOf(dept)));
        // In deptUserTree a user's node id is '0' followed by the user id and its parent is the
        // department id; user 57 in department 12 would appear as deptUserTree.add('057','12'.
        assertTrue(((String) call(admin, "/roleAction.do", "action", "deptUserTree").attr("tree")).contains("deptUserTree.add('0" + one + "','" + dept + "'"));

        // setUser takes every userIdArray value and redirects to listRole.
        assertEquals("/bizNavigate/roleAction.do?action=listRole",
            call(admin, "/roleAction.do", "action", "setUser", "ROLEID", role, "userIdArray", one, "userIdArray", two).page());
        // Grants the role the four sources 0, 1, 3 and 8, which later make up a member's menu.
        call(admin, "/roleAction.do", "action", "setSource", "ROLEID", role, "listIdArray", "0", "listIdArray", "1",
            "listIdArray", "3", "listIdArray", "8");
        assertEquals(2, ((List) call(admin, "/roleAction.do", "action", "listUser", "ROLEID", role).attr("userList")).size());
        String rights = (String) call(admin, "/roleAction.do", "action", "roleSourceTree", "ROLEID", role).attr("roleSourceTree");
        // Source 8 appears in the role's source tree as a checkbox with the changeChild handler.
        assertTrue(rights.contains("value='8' onclick='changeChild(userSourceTree,"));
        String roleTree = (String) call(admin, "/roleAction.do", "action", "roleTree").attr("tree");
        // indexOf equals lastIndexOf only when the role's node occurs at most once, since both are
        // -1 when it is missing, so this checks that the role is not listed twice.
        assertEquals(roleTree.indexOf("roleTree.add('" + role + "'"), roleTree.lastIndexOf("roleTree.add('" + role + "'"));

        // a6two holds only this role, so the left menu he sees after logging in is built from its
        // sources.
        String menu = (String) call(operator("a6two", "pw"), "/mLoginAction.do", "action", "leftTree").attr("tree");
        // Splitting on the call text gives one more piece than there are calls, so five pieces
        // mean four d.add nodes, one for each granted source.
        assertEquals(4, menu.split("d\\.add\\(").length - 1);
        // Sources 3 and 8 hang under source 1, which in turn hangs under 0.
        assertTrue(menu.contains("d.add('3','1'") && menu.contains("d.add('8','1'") && menu.contains("d.add('1','0'"));

        // Deleting the role also removes its user links, as the count in BIZ_SYS_ROLEUSER shows.
        call(admin, "/roleAction.do", "action", "deleteRole", "ROLEID", role);
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_SYS_ROLE WHERE ROLEID = " + role));
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_SYS_ROLEUSER WHERE ROLEID = " + role));
    }

    @Test
    public void roleWithChildrenOrATakenNameIsRefused() throws Exception {
        MockHttpSession admin = operator();
        call(admin, "/roleAction.do", "action", "addRole", "PARENTROLEID", "0", "ROLENAME", "A6E上级");
        String parent = String.valueOf(db().queryForLong("SELECT ROLEID FROM BIZ_SYS_ROLE WHERE ROLENAME = 'A6E上级'"));
        call(admin, "/roleAction.do", "action", "addRole", "PARENTROLEID", parent, "ROLENAME", "A6E下级");
        // The same name again at the root is refused with nameExisted.
        assertEquals("error.role.nameExisted", call(admin, "/roleAction.do", "action", "addRole", "PARENTROLEID", "0", "ROLENAME", "A6E上级").errors());
        // The parent still has its child role, so deleting it is refused with hasChild.
        assertEquals("error.role.hasChild", call(admin, "/roleAction.do", "action", "deleteSelectedRole", "roleIdArray", parent).errors());
        // Both roles remain, which shows that the refused calls changed nothing.
        assertEquals(2, db().queryForInt("SELECT COUNT(*) FROM BIZ_SYS_ROLE WHERE ROLENAME LIKE 'A6E%'"));
    }

    @Test
    public void sourceIsAddedToTheMenuOfRoleOneEditedAndDeleted() throws Exception {
        MockHttpSession admin = operator();
        // Sources use the same frame page as roles, with their own tree and list names.
        assertEquals("/WEB-INF/jsp/system/frame.jsp?tree=tree&list=list", call(admin, "/sourceAction.do", "action", "frameSet").page());
        // Adds a source under source 1 with a URL and show settings.
        call(admin, "/sourceAction.do", "action", "add", "LISTCODE", "A7X", "LISTNAME", "A7资源", "PARENTID", "1",
            "URL", "dDAction.do?action=showlistfromkey", "SHOWMODE", "1", "SHOWPOS", "1");
        String id = String.valueOf(db().queryForLong("SELECT LISTID FROM BIZ_SYS_SOURCE WHERE LISTCODE = 'A7X'"));
        // The admin's own left menu lists the new source under 1 straight after the add.
        assertTrue(((String) call(admin, "/mLoginAction.do", "action", "leftTree").attr("tree")).contains("d.add('" + id + "','1','A7资源'"));

        call(admin, "/sourceAction.do", "action", "toEdit", "LISTID", id);
        // Renames the source after toEdit; the source tree then shows the new name.
        call(admin, "/sourceAction.do", "action", "update", "LISTID", id, "LISTCODE", "A7X", "LISTNAME", "A7资源改", "SHOWMODE", "1");
        assertTrue(((String) call(admin, "/sourceAction.do", "action", "tree").attr("tree")).contains("'A7资源改'"));

        // Adds a child source under the new one, which blocks deleting it below.
        call(admin, "/sourceAction.do", "action", "add", "LISTCODE", "A7Y", "LISTNAME", "A7子", "PARENTID", id, "SHOWMODE", "1");
        // A second add with the same LISTCODE is refused with codeExisted.
        assertEquals("error.source.codeExisted", call(admin, "/sourceAction.do", "action", "add", "LISTCODE", "A7Y", "LISTNAME", "x").errors());
        assertEquals("error.source.hasChild", call(admin, "/sourceAction.do", "action", "delete", "LISTID", id).errors());
        String child = String.valueOf(db().queryForLong("SELECT LISTID FROM BIZ_SYS_SOURCE WHERE LISTCODE = 'A7Y'"));
        // deleteSelected takes both ids in one call and removes the child and the parent along
        // with their role-source links, as the two counts below check.
        call(admin, "/sourceAction.do", "action", "deleteSelected", "listIdArray", child, "listIdArray", id);
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_SYS_SOURCE WHERE LISTCODE LIKE 'A7%'"));
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_SYS_ROLESOURCE WHERE LISTID IN (" + id + "," + child + ")"));
    }

    @Test
    public void operatorsAreAddedCheckedEditedDeletedAndLogIn() throws Exception {
        MockHttpSession admin = operator();
        // A free login name gets a message text in the checkLoginName attribute, while a taken one
        // gets an error key below.
        assertEquals("登录名可以使用！", call(admin, "/managerAction.do", "action", "checkLoginName", "LOGINNAME", "a8one").attr("checkLoginName"));
        long one = addOperator(admin, "a8one", "pw1");
        long two = addOperator(admin, "a8two", "pw2");
        assertEquals("error.manager.loginnamehasexisted", call(admin, "/managerAction.do", "action", "checkLoginName", "LOGINNAME", "a8one").errors());
        // insert makes the same name check as checkLoginName and saves the same key.
        assertEquals("error.manager.loginnamehasexisted",
            call(admin, "/managerAction.do", "action", "insert", "LOGINNAME", "a8two", "PASSWD", "x", "USERNAME", "x").errors());

        // updatequery leaves the edited operator's password hash in the session attribute PASSWD,
        // read on the next line.
        Call edit = call(admin, "/managerAction.do", "action", "updatequery", "userID", String.valueOf(one));
        String hash = (String) admin.getAttribute("PASSWD");
        // another operator's edit page opened meanwhile leaves this password as it is
        call(admin, "/managerAction.do", "action", "updatequery", "userID", String.valueOf(two));
        // Posts the kept hash back as PASSWD; logging in below with pw1 shows that the stored
        // password is unchanged.
        call(admin, "/managerAction.do", "action", "update", "USERID", String.valueOf(one), "LOGINNAME", "a8one", "PASSWD", hash,
            "USERNAME", "A8改名", "USERTYPE", "3", "STATUSID", "1");
        assertNotNull(edit.attr("deptUserList"));
        // The renamed USERNAME is read from BIZ_USER_MANAGER.
        assertEquals("A8改名", db().queryForObject("SELECT USERNAME FROM BIZ_USER_MANAGER WHERE USERID = " + one, String.class));
        assertNotNull(operator("a8one", "pw1").getAttribute("LoginOperator"));

        // After the delete no enabled row with that login name remains.
        call(admin, "/managerAction.do", "action", "delete", "id", String.valueOf(userId("a8two")));
        assertEquals(0, db().queryForInt("SELECT COUNT(*) FROM BIZ_USER_SYSUSER WHERE ENABLED = 1 AND LOGINNAME = 'a8two'"));
        // User id 1 is refused with superusernotdelete and stays enabled.
        assertEquals("error.manager.superusernotdelete", call(admin, "/managerAction.do", "action", "delete", "id", "1").errors());
        assertEquals(1, db().queryForInt("SELECT COUNT(*) FROM BIZ_USER_SYSUSER WHERE ENABLED = 1 AND USERID = 1"));
        // an operator of an area lists the operators of that area, himself among them
        long three = addOperator(admin, "a8three", "pw3", "" + addDept(admin, "A8地区", 0, 0));
        // returnlist run as the new operator of that department puts managerList on the request,
        // and it must hold his own id.
        List mine = (List) call(operator("a8three", "pw3"), "/managerAction.do", "action", "returnlist").attr("managerList");
        assertTrue(mine.toString(), mine.stream().anyMatch(m -> ((com.valvanex.bizNavigate.dao.simple.user.manager.User_Manager) m).getUSERID() == three));
    }
}
