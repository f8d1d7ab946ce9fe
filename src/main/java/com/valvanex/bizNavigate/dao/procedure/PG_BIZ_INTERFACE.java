/*
 * Each public method is an H2 Java function that answers one platform-interface call with a
 * single-row SimpleResultSet whose columns match the call's parameters one to one. When H2 first
 * asks only for the columns, the method returns the empty result without reading tables; otherwise
 * it looks rows up and writes through the shared row and update helpers and adds one row that
 * echoes the inputs next to the computed status and outputs. The four AP transactions all start
 * with find, which turns a company code and a product code into internal ids; spGetApRouteInfo
 * works from internal ids and gets its status from routeStatus. Business failures come back as
 * status values, while SQLExceptions reach the caller.
 */
package com.valvanex.bizNavigate.dao.procedure;

import com.valvanex.bizNavigate.util.Constant;
import com.valvanex.bizNavigate.util.MD5;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 包 PG_BIZ_INTERFACE：平台接口的存储过程（db/schema-platform.sql 以 CREATE ALIAS 注册）。
 * 每个过程接收调用的全部占位符（OUT 参数传入为空），返回一行结果，第 i 列即第 i 个参数的值。
 * AspId 为产品编码 BIZ_PROD_PRODUCT.CODE，EpId 为企业代码 BIZ_COMP_INFO.COMPCODE。
 * spGetApRouteInfo 的状态：1 需把请求发给 AP，0 无需 AP 处理，小于 0 出错（error.apRouteMng.n：-2 帐号不存在，
 * -3 AP 产品不存在，-4 企业未订该产品，-5 企业未开通该产品，-6 帐号未开通该产品，-7 未知操作）；
 * AP 交易的状态：0 成功，101 企业不存在，102 AP 产品不存在，103 企业未开通该 AP，104 帐号不存在，
 * 105 帐号未开通该 AP，106 密码错误，2 日期格式错误。
 */
public class PG_BIZ_INTERFACE {

    /** 获取平台的路由信息 */
    public static ResultSet spGetApRouteInfo(Connection conn, long i_UserId, long i_AspId, String i_Trade,
            BigDecimal o1, String o2, String o3, String o4, BigDecimal o5, String o6, BigDecimal o7, String o8,
            String o9, String o10, String o11) throws SQLException {
        // Fourteen names and fourteen numeric flags, matched by position; the values passed in as
        // o1 to o11 are never read, the outputs come only from the row added below.
        SimpleResultSet rs = result(new String[] {"i_UserId", "i_AspId", "i_Trade", "o_ReturnStatus", "o_AspName",
                "o_Url", "o_AreaCode", "o_CompId", "o_Accout", "o_AccoutType", "o_CompName", "o_UserName", "o_Domain",
                "o_AspId"}, new boolean[] {true, true, false, true, false, false, false, true, false, true, false, false,
                false, false});
        // On the column-list pass no table may be touched, so the empty result with just its
        // columns goes back here.
        if (columnList(conn)) {
            return rs;
        }
        // Both the user and its company must be enabled; the LEFT OUTER JOIN keeps a user with no
        // BIZ_COMP_USERINFO row and leaves USERNAME null. Positions: 0 CUSID, 1 LOGINNAME, 2
        // USERTYPEID, 3 COMPCODE, 4 COMPNAME, 5 USERNAME.
        Object[] user = row(conn, "SELECT u.CUSID, u.LOGINNAME, u.USERTYPEID, c.COMPCODE, c.COMPNAME, i.USERNAME"
                + " FROM BIZ_COMP_USER u JOIN BIZ_COMP_INFO c ON c.CUSID = u.CUSID"
                + " LEFT OUTER JOIN BIZ_COMP_USERINFO i ON i.COMPUSERID = u.ID"
                + " WHERE u.ID = ? AND u.ENABLED = 1 AND c.ENABLED = 1", i_UserId);
        // The product is looked up by its internal ID here, not by CODE as find does; with no
        // matching AP partner the row still comes back, only with a null WEBURL.
        Object[] pdt = row(conn, "SELECT p.PRODNAME, a.WEBURL, p.CODE FROM BIZ_PROD_PRODUCT p"
                + " LEFT OUTER JOIN BIZ_PARTNER_AP a ON a.PARTNERID = p.PROVIDERID WHERE p.ID = ? AND p.ENABLED = 1", i_AspId);
        int status;
        // The user is checked first, so if neither user nor product is found the status is -2, not
        // -3.
        if (user == null) {
            status = -2;
        } else if (pdt == null) {
            status = -3;
        } else {
            status = routeStatus(conn, i_UserId, ((Number) user[0]).longValue(), i_AspId, i_Trade);
        }
        // An error row echoes the three inputs and the status and leaves all ten other outputs
        // null.
        if (status < 0) {
            rs.addRow(i_UserId, i_AspId, i_Trade, new BigDecimal(status), null, null, null, null, null, null, null, null,
                    null, null);
            return rs;
        }
        // row keeps only the first row, so with ORDER BY ID the enabled area code and domain with
        // the lowest ID win; with none, the output stays null.
        Object[] area = row(conn, "SELECT AREACODE FROM BIZ_CUST_EXPANDINFO WHERE CUSTID = ? AND ENABLED = 1 ORDER BY ID", user[0]);
        Object[] domain = row(conn, "SELECT DOMAIN FROM BIZ_EVENT_CUSDOMAIN WHERE CUSID = ? AND ENABLED = 1 ORDER BY ID", user[0]);
        // COMPCODE is trimmed and made a BigDecimal: a code of 11000001 becomes the number
        // 11000001, while a code containing letters makes the BigDecimal constructor throw
        // NumberFormatException.
        rs.addRow(i_UserId, i_AspId, i_Trade, new BigDecimal(status), pdt[0], pdt[1], area == null ? null : area[0],
                new BigDecimal(((String) user[3]).trim()), user[1], user[2], user[4], user[5],
                domain == null ? null : domain[0], pdt[2]);
        return rs;
    }

    private static int routeStatus(Connection conn, long userId, long cusId, long aspId, String trade) throws SQLException {
        // Trade names are matched exactly, case included; a null or unlisted trade gives -7 before
        // any table is read.
        if (!java.util.Arrays.asList("enterprise", "enterprisedelete", "account", "accountdelete", "login", "updateAPEX")
                .contains(trade)) {
            return -7;
        }
        // Every listed trade, enterprise included, needs an enabled company-product record,
        // otherwise -4.
        Object[] cusPdt = row(conn, "SELECT STATUSID FROM BIZ_EVENT_CUSPRODUCT WHERE CUSID = ? AND PRODUCTID = ? AND ENABLED = 1",
                cusId, aspId);
        if (cusPdt == null) {
            return -4;
        }
        // Opened only when STATUSID equals the constant; a null STATUSID counts as not opened.
        boolean opened = cusPdt[0] != null && ((Number) cusPdt[0]).intValue() == Constant.EVENT_CUSPRODUCT_STATUSID_YKT;
        // Status 1 (send to the AP) comes only when the request would change something: enterprise
        // on a product not yet opened, enterprisedelete on one that is.
        if ("enterprise".equals(trade)) {
            return opened ? 0 : 1;
        }
        if ("enterprisedelete".equals(trade)) {
            return opened ? 1 : 0;
        }
        // The trades left here (account, accountdelete, login and updateAPEX) all need the product
        // already opened for the company.
        if (!opened) {
            return -5;
        }
        // Looked up by the user's own ID, not the company's; e.g. trade account on an opened
        // product with no enabled user record gives userPdt false and so status 1.
        boolean userPdt = row(conn, "SELECT ID FROM BIZ_EVENT_CUSUSERPDT WHERE CUSUSERID = ? AND PRODUCTID = ? AND ENABLED = 1",
                userId, aspId) != null;
        if ("account".equals(trade)) {
            return userPdt ? 0 : 1;
        }
        if ("accountdelete".equals(trade)) {
            return userPdt ? 1 : 0;
        }
        // Only login and updateAPEX get this far: 1 when the account has the product, -6 when it
        // does not.
        return userPdt ? 1 : -6;
    }

    /** 企业开通（i_Flag 1）或取消（0）AP：企业产品状态 2 为已开通、1 为未开通，取消时同时取消其帐号 */
    public static ResultSet spEnterpriseAsp(Connection conn, String i_CompCode, String i_AspId, int i_Flag, BigDecimal o1)
            throws SQLException {
        SimpleResultSet rs = result(new String[] {"i_CompCode", "i_AspId", "i_Flag", "o_ReturnStatus"},
                new boolean[] {false, false, true, true});
        if (columnList(conn)) {
            return rs;
        }
        // find fills this with 0 the CUSID and 1 the product ID; both stay 0 when it fails.
        long[] ids = new long[2];
        int status = find(conn, i_CompCode, i_AspId, ids);
        // update returns the number of rows changed, and 0 means no enabled company-product
        // record, reported as 103. Any flag other than 1, not just 0, sets STATUSID 1 and takes
        // the cancel branch below.
        if (status == 0 && update(conn, "UPDATE BIZ_EVENT_CUSPRODUCT SET STATUSID = ?, MODIFYDATE = SYSDATE"
                + " WHERE CUSID = ? AND PRODUCTID = ? AND ENABLED = 1", i_Flag == 1 ? 2 : 1, ids[0], ids[1]) == 0) {
            status = 103;
        }
        // Runs only after the product record was updated; it disables, by CUSID, every enabled
        // account record of that company for the product.
        if (status == 0 && i_Flag != 1) {
            update(conn, "UPDATE BIZ_EVENT_CUSUSERPDT SET ENABLED = 0, DELETEDATE = SYSDATE"
                    + " WHERE CUSID = ? AND PRODUCTID = ? AND ENABLED = 1", ids[0], ids[1]);
        }
        rs.addRow(i_CompCode, i_AspId, new BigDecimal(i_Flag), new BigDecimal(status));
        return rs;
    }

    /** 企业帐号开通（i_Flag 1）或取消（0）AP：BIZ_EVENT_CUSUSERPDT 的有效记录 */
    public static ResultSet spEpAccountAsp(Connection conn, String i_CompCode, String i_LoginName, String i_AspId,
            int i_Flag, BigDecimal o1) throws SQLException {
        SimpleResultSet rs = result(new String[] {"i_CompCode", "i_LoginName", "i_AspId", "i_Flag", "o_ReturnStatus"},
                new boolean[] {false, false, false, true, true});
        if (columnList(conn)) {
            return rs;
        }
        long[] ids = new long[2];
        int status = find(conn, i_CompCode, i_AspId, ids);
        // The user is looked up only when find succeeded; otherwise it stays null and every branch
        // below is skipped because status is not 0.
        Object[] user = status != 0 ? null : row(conn,
                "SELECT ID FROM BIZ_COMP_USER WHERE CUSID = ? AND LOGINNAME = ? AND ENABLED = 1", ids[0], i_LoginName);
        // Only the first matching branch runs: no such user gives 104, a product the company has
        // not opened gives 103, a cancel disables the account record, and an open inserts one only
        // when no enabled record exists. Opening twice or cancelling with no record still ends
        // with status 0.
        if (status == 0 && user == null) {
            status = 104;
        } else if (status == 0 && row(conn, "SELECT ID FROM BIZ_EVENT_CUSPRODUCT WHERE CUSID = ? AND PRODUCTID = ?"
                + " AND STATUSID = 2 AND ENABLED = 1", ids[0], ids[1]) == null) {
            status = 103;
        } else if (status == 0 && i_Flag != 1) {
            update(conn, "UPDATE BIZ_EVENT_CUSUSERPDT SET ENABLED = 0, DELETEDATE = SYSDATE"
                    + " WHERE CUSUSERID = ? AND PRODUCTID = ? AND ENABLED = 1", user[0], ids[1]);
        } else if (status == 0 && row(conn, "SELECT ID FROM BIZ_EVENT_CUSUSERPDT WHERE CUSUSERID = ? AND PRODUCTID = ?"
                + " AND ENABLED = 1", user[0], ids[1]) == null) {
            update(conn, "INSERT INTO BIZ_EVENT_CUSUSERPDT (ID, CUSID, CUSUSERID, PRODUCTID, STARTDATE, CREATEDATE,"
                    + " MODIFYDATE) VALUES (BIZ_EVENT_CUSUSERPDT_SEQ.nextval, ?, ?, ?, SYSDATE, SYSDATE, SYSDATE)",
                    ids[0], user[0], ids[1]);
        }
        rs.addRow(i_CompCode, i_LoginName, i_AspId, new BigDecimal(i_Flag), new BigDecimal(status));
        return rs;
    }

    /** AP 帐号登录：密码与企业帐号的密码（MD5）比对，帐号须已开通该 AP，返回帐号的电话 */
    public static ResultSet spAspAccountLoginNew(Connection conn, String i_AreaCode, String i_CompCode,
            String i_LoginName, String i_AspId, String i_Pwd, BigDecimal o1, String o2) throws SQLException {
        SimpleResultSet rs = result(new String[] {"i_AreaCode", "i_CompCode", "i_LoginName", "i_AspId", "i_Pwd",
                "o_ReturnStatus", "o_Phone"}, new boolean[] {false, false, false, false, false, true, false});
        if (columnList(conn)) {
            return rs;
        }
        long[] ids = new long[2];
        int status = find(conn, i_CompCode, i_AspId, ids);
        // Positions: 0 user ID, 1 stored password, 2 MOBILE, 3 OFFICETEL; the outer join lets a
        // user with no BIZ_COMP_USERINFO row through with null phones.
        Object[] user = status != 0 ? null : row(conn, "SELECT u.ID, u.PASSWD, i.MOBILE, i.OFFICETEL FROM BIZ_COMP_USER u"
                + " LEFT OUTER JOIN BIZ_COMP_USERINFO i ON i.COMPUSERID = u.ID"
                + " WHERE u.CUSID = ? AND u.LOGINNAME = ? AND u.ENABLED = 1", ids[0], i_LoginName);
        // The checks go in this order, so a wrong password on an account that lacks the AP reports
        // 105, not 106.
        if (status == 0 && user == null) {
            status = 104;
        } else if (status == 0 && row(conn, "SELECT ID FROM BIZ_EVENT_CUSUSERPDT WHERE CUSUSERID = ? AND PRODUCTID = ?"
                + " AND ENABLED = 1", user[0], ids[1]) == null) {
            status = 105;
        } else if (status == 0 && !new MD5().getMD5ofStr(i_Pwd).equalsIgnoreCase(String.valueOf(user[1]))) {
            status = 106;
        }
        // The phone is the mobile number when there is one, else the office number, and null for
        // any non-zero status; i_AreaCode is only echoed, never checked.
        rs.addRow(i_AreaCode, i_CompCode, i_LoginName, i_AspId, i_Pwd, new BigDecimal(status),
                status != 0 ? null : user[2] != null ? user[2] : user[3]);
        return rs;
    }

    /** AP 费用结算：记入 BIZ_BALA_FROMAP（USERID 为 AP 合作伙伴，COMPID 为企业），日期 yyyy-mm-dd，时间 hh:mm:ss */
    public static ResultSet spGetApFee(Connection conn, String i_CompCode, String i_AspId, double i_Fee,
            String i_BeginDate, String i_EndDate, String i_BeginTime, String i_EndTime, String i_Remark, BigDecimal o1)
            throws SQLException {
        SimpleResultSet rs = result(new String[] {"i_CompCode", "i_AspId", "i_Fee", "i_BeginDate", "i_EndDate",
                "i_BeginTime", "i_EndTime", "i_Remark", "o_ReturnStatus"},
                new boolean[] {false, false, false, false, false, false, false, false, true});
        if (columnList(conn)) {
            return rs;
        }
        long[] ids = new long[2];
        int status = find(conn, i_CompCode, i_AspId, ids);
        if (status == 0) {
            try {
                // The AP partner is the product's PROVIDERID; the product ID came from find, so
                // this row exists.
                Object[] ap = row(conn, "SELECT PROVIDERID FROM BIZ_PROD_PRODUCT WHERE ID = ?", ids[1]);
                // The fee goes through String.valueOf, so 12.5 is stored as exactly 12.5.
                // Date.valueOf needs year-month-day joined by hyphens and Timestamp.valueOf also
                // needs hh:mm:ss; all of these are arguments, worked out before the INSERT runs,
                // so a bad value inserts nothing.
                update(conn, "INSERT INTO BIZ_BALA_FROMAP (ID, USERID, COMPID, FEE, BEGINDATE, ENDDATE, BEGINTIME, ENDTIME,"
                        + " REMARK) VALUES (BIZ_BALA_FROMAP_SEQ.nextval, ?, ?, ?, ?, ?, ?, ?, ?)", ap[0], ids[0],
                        new BigDecimal(String.valueOf(i_Fee)), java.sql.Date.valueOf(i_BeginDate),
                        java.sql.Date.valueOf(i_EndDate), Timestamp.valueOf(i_BeginDate + " " + i_BeginTime),
                        Timestamp.valueOf(i_EndDate + " " + i_EndTime), i_Remark);
            } catch (IllegalArgumentException e) {
                // The date and time parsers throw IllegalArgumentException on a wrong format, e.g.
                // a date written with slashes, and that becomes status 2.
                status = 2;
            }
        }
        // The fee is echoed as text because its column was declared VARCHAR.
        rs.addRow(i_CompCode, i_AspId, String.valueOf(i_Fee), i_BeginDate, i_EndDate, i_BeginTime,
                i_EndTime, i_Remark, new BigDecimal(status));
        return rs;
    }

    /** 按企业代码和产品编码找出企业 CUSID 和产品 ID，返回 0、101 或 102 */
    private static int find(Connection conn, String compCode, String aspId, long[] ids) throws SQLException {
        // The company is checked before the product, so if both are missing the result is 101; ids
        // is written only when both are found.
        Object[] comp = row(conn, "SELECT CUSID FROM BIZ_COMP_INFO WHERE COMPCODE = ? AND ENABLED = 1", compCode);
        if (comp == null) {
            return 101;
        }
        Object[] pdt = row(conn, "SELECT ID FROM BIZ_PROD_PRODUCT WHERE CODE = ? AND ENABLED = 1", aspId);
        if (pdt == null) {
            return 102;
        }
        ids[0] = ((Number) comp[0]).longValue();
        ids[1] = ((Number) pdt[0]).longValue();
        return 0;
    }

    /** H2 先以 jdbc:columnlist:connection 调用一次，只取结果的列 */
    private static boolean columnList(Connection conn) throws SQLException {
        // H2 marks the column-list pass by giving the function a connection with this exact URL.
        return "jdbc:columnlist:connection".equals(conn.getMetaData().getURL());
    }

    /**
     * names and numeric must be the same length; numeric columns get precision 20 and text columns
     * 4000, each with scale 0.
     */
    private static SimpleResultSet result(String[] names, boolean[] numeric) {
        SimpleResultSet rs = new SimpleResultSet();
        for (int i = 0; i < names.length; i++) {
            rs.addColumn(names[i], numeric[i] ? Types.NUMERIC : Types.VARCHAR, numeric[i] ? 20 : 4000, 0);
        }
        return rs;
    }

    /**
     * Binds args in order to placeholders 1, 2, and so on, and returns the first row's columns as
     * an array, or null when there is none; further rows are ignored. Closing the statement in
     * finally also closes its ResultSet under JDBC.
     */
    private static Object[] row(Connection conn, String sql, Object... args) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            Object[] row = new Object[rs.getMetaData().getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = rs.getObject(i + 1);
            }
            return row;
        } finally {
            ps.close();
        }
    }

    /**
     * Returns the count of rows changed, which spEnterpriseAsp uses to tell whether a matching
     * record existed.
     */
    private static int update(Connection conn, String sql, Object... args) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
}
