/*
 * Reads and writes company user accounts in BIZ_COMP_USER, with profile details joined from
 * BIZ_COMP_USERINFO, and the same class is also the row object the queries return. A caller sets a
 * DataSource with setDs, fills the fields an operation needs through setters, then calls it. Each
 * operation concatenates those field values into SQL text held in the shared sql field and runs it
 * on a new JdbcTemplate; the paged getAll instead drives a scrollable JDBC Statement itself.
 * Queries build fresh Comp_User objects rather than filling this one, and failures are logged with
 * the statement and rethrown as NavigateException. Because sql and the filter fields live on the
 * instance, calls on one instance should not overlap.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.comp;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Comp_User {
    private static LogUtil logUtil = LogUtil.getInstance(Comp_User.class);
    private DataSource ds = null;
    private ArrayList alArea = new ArrayList();
    /**
     * getOrderSql pastes each element, through its toString, as one ORDER BY term, so entries must
     * be SQL expressions over the aliases a and b; the list only matters when a query runs with
     * isWhere true.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the statement built by the most recent call; each method overwrites it before running,
     * and the catch blocks log it, so the log shows the statement that failed.
     */
    private String sql = "";
    /**
     * When true, statements are written to the debug log before they run; compUserValidity never
     * logs its statement either way.
     */
    private boolean debug = false;

    //获取数据集合
    public ArrayList getAlArea() {
        return alArea;
    }

    public void setAlArea(ArrayList alArea) {
        this.alArea = alArea;
    }

    public ArrayList getAlOrder() {
        return alOrder;
    }

    public void setAlOrder(ArrayList alOrder) {
        this.alOrder = alOrder;
    }

    public void setDs(DataSource ds) {
        this.ds = ds;
    }

    public DataSource getDs() {
        return this.ds;
    }

    //属性变量
    private long ID;
    /**
     * ID is the BIZ_COMP_USER key: add inserts it, update, updatePassword, delete and getBase
     * address the row by it, and getWhereSql adds it as a filter only when it is non-zero.
     */
    public long getID(){
    	return this.ID;
    }
    public void setID(long iD){
    	this.ID = iD;
    }
    private long CUSID;
    public long getCUSID(){
    	return this.CUSID;
    }
    public void setCUSID(long cUSID){
    	this.CUSID = cUSID;
    }
    private String LOGINNAME;
    public String getLOGINNAME(){
    	return this.LOGINNAME;
    }
    public void setLOGINNAME(String lOGINNAME){
    	this.LOGINNAME = lOGINNAME;
    }
    private String PASSWD;
    public String getPASSWD(){
    	return this.PASSWD;
    }
    public void setPASSWD(String pASSWD){
    	this.PASSWD = pASSWD;
    }
    /**
     * The password form of isExisted only matches rows whose stored status is 1, and
     * getAll(boolean) resolves the code to STATUSNAME through the COMMON_USERSTATUS dictionary
     * entries.
     */
    private int STATUSID;
    public int getSTATUSID(){
    	return this.STATUSID;
    }
    public void setSTATUSID(int sTATUSID){
    	this.STATUSID = sTATUSID;
    }
    private long ORDERBY;
    public long getORDERBY(){
    	return this.ORDERBY;
    }
    public void setORDERBY(long oRDERBY){
    	this.ORDERBY = oRDERBY;
    }
    private int USERTYPEID;
    public int getUSERTYPEID(){
    	return this.USERTYPEID;
    }
    public void setUSERTYPEID(int uSERTYPEID){
    	this.USERTYPEID = uSERTYPEID;
    }
    private String REMARK;
    public String getREMARK(){
    	return this.REMARK;
    }
    public void setREMARK(String rEMARK){
    	this.REMARK = rEMARK;
    }
    /**
     * None of the SQL here takes its value from this field and no query fills it: delete writes 0
     * to the column directly, and every read requires the column to be 1.
     */
    private int ENABLED;
    public int getENABLED(){
        return this.ENABLED;
    }
    public void setENABLED(int iED){
        this.ENABLED = iED;
    }
   /**
    * Filled from b.COMPUSERID, which the join ties to a.ID, so on a matched row it equals ID.
    */
   private long COMPUSERID;
    public long getCOMPUSERID(){
        return this.COMPUSERID;
    }
    public void setCOMPUSERID(long iD){
        this.COMPUSERID = iD;
    }

    private String USERNAME;
    public String getUSERNAME(){
        return this.USERNAME;
    }
    public void setUSERNAME(String nAME){
        this.USERNAME = nAME;
    }

    private int SEXID ; //性别
    public int getSEXID(){
        return this.SEXID;
    }
    public void setSEXID(int sEXID) {
        this.SEXID = sEXID;
    }
    private Date BIRTHDAY; //出生年月
    public Date getBIRTHDAY(){
        return this.BIRTHDAY;
    }
    public void setBIRTHDAY(Date bIRTHDAY) {
        this.BIRTHDAY = bIRTHDAY;
    }
    private String OFFICETEL ; //联系电话
    public String getOFFICETEL(){
        return this.OFFICETEL;
    }
    public void setOFFICETEL(String oFFICETEL) {
        this.OFFICETEL = oFFICETEL;
    }
    private String  OFFICEFAX; //联系传真
    public String getOFFICEFAX(){
        return this.OFFICEFAX;
    }
    public void setOFFICEFAX(String oFFICEFAX) {
        this.OFFICEFAX = oFFICEFAX;
    }
    private String  EMAIL ; //电子邮件
    public String getEMAIL(){
        return this.EMAIL;
    }
    public void setEMAIL(String eMAIL) {
        this.EMAIL = eMAIL;
    }
    private String MOBILE ; //手机
    public String getMOBILE(){
        return this.MOBILE;
    }
    public void setMOBILE(String mOBILE) {
        this.MOBILE = mOBILE;
    }
    private String ADDRESS ; //联系地址
    public String getADDRESS(){
        return this.ADDRESS;
    }
    public void setADDRESS(String aDDRESS) {
        this.ADDRESS = aDDRESS;
    }
    private String POSTCODE; //邮政编码
    public String getPOSTCODE(){
        return this.POSTCODE;
    }
    public void setPOSTCODE(String pOSTCODE) {
        this.POSTCODE = pOSTCODE;
    }

    private String IDCARD; //身份证号码
    public String getIDCARD(){
        return this.IDCARD;
    }
    public void setIDCARD(String iDCARD) {
        this.IDCARD = iDCARD;
    }

    private int NATIONID; //民族
    public int getNATIONID(){
        return this.NATIONID;
    }
    public void setNATIONID(int nATIONID) {
        this.NATIONID = nATIONID;
    }
    private String NATIVE; //籍贯
    public String getNATIVE(){
        return this.NATIVE;
    }
    public void setNATIVE(String nATIVE) {
        this.NATIVE = nATIVE;
    }

    /**
     * Filled only by getBase, from the enabled BIZ_COMP_USERPERSON link for this user.
     */
    private long PERSONID; //人员信息
    public long getPERSONID(){
        return this.PERSONID;
    }
    public void setPERSONID(long pERSONID) {
        this.PERSONID = pERSONID;
    }
    /**
     * Holds c.REMARK from the BIZ_COMP_USERPERSON link, aliased so it doesn't clash with the
     * user's own REMARK; only getBase fills it.
     */
    private String REMARK_UP;
    public String getREMARK_UP(){
        return this.REMARK_UP;
    }
    public void setREMARK_UP(String rEMARK) {
        this.REMARK_UP = rEMARK;
    }
    /**
     * Filled only by getBase, from the BIZ_PERSON_INFO row whose CUSID equals the linked PERSONID.
     */
    private String NAME;
    public String getNAME(){
        return this.NAME;
    }
    public void setNAME(String nAME) {
        this.NAME = nAME;
    }



    /**
     * Display text filled only by getAll(boolean), from the BIZ_SYS_DD row with LISTKEY
     * COMPUSER_USERTYPE whose LISTVALUE equals USERTYPEID as text.
     */
    private String USERTYPENAME;
    public String getUSERTYPENAME(){
        return this.USERTYPENAME;
    }
    public void setUSERTYPENAME(String uSERTYPENAME) {
        this.USERTYPENAME = uSERTYPENAME;
    }
    private String STATUSNAME;
    public String getSTATUSNAME(){
        return this.STATUSNAME;
    }
    public void setSTATUSNAME(String sTATUSNAME) {
        this.STATUSNAME = sTATUSNAME;
    }

    /**
     * Filled only by getBaseInfo from BIZ_COMP_INFO; the lookup methods take the company code as a
     * parameter instead of reading this field.
     */
    private String COMPCODE;

    // hides the quoted password literal before a statement is written to the log
    private String maskPasswd(String text, String passwd) {
        // Callers pass the password through Util.filter first so the search text matches exactly
        // what was embedded in the SQL; with passwd abc, PASSWD='abc' becomes PASSWD='***'. Every
        // identical quoted literal is replaced, so a login name equal to the password is masked
        // too, and a null passwd returns the text unchanged.
        return passwd == null ? text : text.replace("'" + passwd + "'", "'***'");
    }

    //从序列中取得ID
    public long getIDSEQ() {
        // Each call consumes the next value of the BIZ_COMP_USER_SEQ sequence whether or not a row
        // is later added, so gaps appear when a number goes unused; the caller passes the result
        // to setID before add.
        sql = " select BIZ_COMP_USER_SEQ.nextval from dual ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            long id = jdbcTemplate.queryForLong(sql);
            return id;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
    }
    public void add() {
    	// Writes only the listed BIZ_COMP_USER columns: ENABLED is left to the column default and
    	// no BIZ_COMP_USERINFO row is created. getBase and the paged getAll show the user only
    	// once a profile row with a matching COMPUSERID exists, while getAll(boolean) shows it at
    	// once if ENABLED ends up 1.
    	sql = "INSERT INTO BIZ_COMP_USER(ID, CUSID, LOGINNAME, PASSWD, STATUSID, ORDERBY, USERTYPEID, REMARK) ";
    	sql = sql + " VALUES(";
    	// Numeric fields go in unquoted; text fields are wrapped in quotes after Util.filter.
    	sql = sql + ID + ", ";
    	sql = sql + CUSID + ", ";
    	sql = sql + "'" + Util.filter(LOGINNAME) + "', ";
    	sql = sql + "'" + Util.filter(PASSWD) + "', ";
    	sql = sql + STATUSID + ", ";
    	sql = sql + ORDERBY + ", ";
    	sql = sql + USERTYPEID + ", ";
    	sql = sql + "'" + Util.filter(REMARK) + "' ";
    	sql = sql + ") ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The password literal is masked in both the debug and the error log line.
			if(isDebug()) logUtil.debug(maskPasswd(sql, Util.filter(PASSWD)));
			jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(maskPasswd(sql, Util.filter(PASSWD)), e);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
    }

	public void update() {
		// Rewrites login name, status, order, type and remark of the row with this ID, leaving
		// PASSWD and CUSID as they are; the password changes only through updatePassword. The
		// affected-row count is discarded, so an ID matching no row raises nothing.
		sql = " UPDATE BIZ_COMP_USER SET ";
		sql = sql + "LOGINNAME='"+Util.filter(LOGINNAME)+"', ";
		sql = sql + "STATUSID="+STATUSID+", ";
		sql = sql + "ORDERBY="+ORDERBY+", ";
		sql = sql + "USERTYPEID="+USERTYPEID+", ";
		sql = sql + "REMARK='"+Util.filter(REMARK)+"' ";
		sql = sql + " WHERE ID = "+ID;

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(sql);
			jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
	}
	
	/**
	 * Sets only PASSWD for the row with this ID, storing the value as Util.filter returns it,
	 * which is the form the three-argument isExisted compares against.
	 */
	public void updatePassword() {
		sql = " UPDATE BIZ_COMP_USER SET ";
		sql = sql + "PASSWD='"+Util.filter(PASSWD)+"' ";
		sql = sql + " WHERE ID = "+ID;

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(maskPasswd(sql, Util.filter(PASSWD)));
			jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(maskPasswd(sql, Util.filter(PASSWD)));
            throw new NavigateException(Util.getErrorMsg( e ));
        }
	}

	/**
	 * A soft delete: the row stays but ENABLED becomes 0. Every query in this class requires
	 * ENABLED = 1, so the row drops out of all of them, and its login name no longer counts in
	 * isExisted and can be added again.
	 */
	public void delete() {
        sql = " UPDATE BIZ_COMP_USER SET ";
        sql = sql + " ENABLED = 0 ";
        sql = sql + " WHERE ID = "+ID;

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if (isDebug()) logUtil.debug(sql);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Loads one user by ID with its profile, its enabled person link and the linked person's name.
     * The inner join on BIZ_COMP_USERINFO drops users without a profile row. queryForMap requires
     * exactly one row: none, or several enabled person links, raise
     * IncorrectResultSizeDataAccessException, which the catch turns into NavigateException, so
     * this method never returns null.
     */
    public Comp_User getBase() throws Exception {
        sql =  " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK, b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE,c.REMARK as REMARK_UP,c.PERSONID, d.NAME";
        sql = sql + " FROM BIZ_COMP_USER a ";
        sql = sql + " join BIZ_COMP_USERINFO b ON a.ID=b.COMPUSERID";
        sql = sql + " LEFT OUTER join BIZ_COMP_USERPERSON c ON a.ID=c.COMPUSERID and c.ENABLED = 1 ";
        sql = sql + " LEFT OUTER join BIZ_PERSON_INFO d ON d.CUSID=c.PERSONID";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.ID = "+ID;

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(sql);
			Map mRow = jdbcTemplate.queryForMap(sql);

			Comp_User user = new Comp_User();
			// The casts expect numeric columns as BigDecimal, and Util.NullToBigDecimal guards the
			// nulls the outer joins can produce. ORDERBY passes through intValue before widening
			// to long, so only values within int range come back unchanged.
			user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
			user.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
			user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
			user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
			user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
			user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue());
			user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
			user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));

            user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPUSERID")).longValue());
            user.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
            user.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
            // There is no null guard here, so a null column leaves BIRTHDAY null; the cast accepts
            // java.sql.Date or Timestamp because both extend java.util.Date.
            user.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
            user.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
            user.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
            user.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
            user.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
            user.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
            user.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
            user.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
            user.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
            user.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));

			user.setPERSONID(Util.NullToBigDecimal((BigDecimal)mRow.get("PERSONID")).longValue());
			user.setREMARK_UP(Util.NullToString((String)mRow.get("REMARK_UP")));
			user.setNAME(Util.NullToString((String)mRow.get("NAME")));

			return user;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
	}

    //通过登录名判断是否存在
    public boolean isExisted() throws Exception {
        // True when the login name belongs to at least one enabled user in any company.
        // queryForMap returns normally for exactly one row and otherwise throws
        // IncorrectResultSizeDataAccessException, whose actual size decides: 0 gives false, 2 or
        // more gives true.
        sql =  " SELECT a.ID ";
        sql = sql + " FROM BIZ_COMP_USER a ";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + " AND a.LOGINNAME = '"+Util.filter(LOGINNAME)+"'";
        // Starts true because the single-row case throws nothing and must report the name as
        // taken.
        boolean result = true;

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(sql);

			try {
				jdbcTemplate.queryForMap(sql);
			}catch (IncorrectResultSizeDataAccessException e) {
				result = e.getActualSize() > 1;
			}

			return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
	}

	/**
	 * Lists enabled users with status and type names taken from the BIZ_SYS_DD dictionary. Every
	 * join is outer, so a user missing a profile or a dictionary entry still appears. A dictionary
	 * holding two rows for one key and value would repeat the user. With isWhere false, no filter
	 * or ORDER BY is added and the database decides the order.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();

        sql =  " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK, b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE,d.LISTCONTENT AS STATUSNAME, e.LISTCONTENT AS USERTYPENAME";
        sql = sql + " FROM BIZ_COMP_USER a ";
        sql = sql + " LEFT OUTER JOIN BIZ_COMP_USERINFO b ON a.ID=b.COMPUSERID";
        // to_char turns the numeric code into text to match LISTVALUE; keeping the LISTKEY test in
        // the ON clause keeps unmatched users instead of filtering them out.
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d ON d.LISTVALUE=to_char(a.STATUSID)  and d.LISTKEY = 'COMMON_USERSTATUS'";
        sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD e ON e.LISTVALUE=to_char(a.USERTYPEID) and  e.LISTKEY = 'COMPUSER_USERTYPE'";
        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        // The ORDER BY text must follow the WHERE filters, which is why the appends run in this
        // order.
        sql = sql + getOrderSql(isWhere);

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(sql);
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);

				Comp_User user = new Comp_User();
				user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
				user.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
				user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
				user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
				user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
				user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue());
				user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
				user.setREMARK(Util.NullToString((String)mRow.get("REMARK")));
				user.setUSERTYPENAME(Util.NullToString((String)mRow.get("USERTYPENAME")));
				user.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));

                user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPUSERID")).longValue());
                user.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
                user.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
                user.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
                user.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
                user.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
                user.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
                user.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
                user.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
                user.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
                user.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
                user.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
                user.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));

				alResult.add(user);
			}

			return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
	}

	/**
	 * Counts enabled users under the same getWhereSql filters, for paging alongside the
	 * three-argument getAll. It has no join, so it also counts users lacking a BIZ_COMP_USERINFO
	 * row, which the paged query's inner join leaves out. The filters name alias a, so the table
	 * must keep that alias.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
    	sql =  " SELECT COUNT(a.ID) as TOTAL FROM BIZ_COMP_USER a ";
    	// WHERE 1=1 lets every later condition start with AND.
    	sql = sql + " WHERE 1=1 ";
    	sql = sql + " AND ENABLED = 1  ";
    	sql = sql + getWhereSql(isWhere);

        try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if(isDebug()) logUtil.debug(sql);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
    }

	/**
	 * Returns one page of enabled users that have profiles by reading a scrollable cursor
	 * directly. pageStart is the number of rows to skip and pageSize the most rows to return. With
	 * pageSize 10 and pageStart 20, the cursor is placed on row 20, the first next() reads row 21,
	 * and the loop stops after row 30. A pageStart past the last row yields an empty list.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
        throws NavigateException {
		ArrayList alResult = new ArrayList();

        sql =  " SELECT a.ID, a.CUSID, a.LOGINNAME, a.PASSWD, a.STATUSID, a.ORDERBY, a.USERTYPEID, a.REMARK ";
        sql = sql + ",b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE ";
        sql = sql + " FROM BIZ_COMP_USER a ";

        sql = sql + " join BIZ_COMP_USERINFO b ON a.ID=b.COMPUSERID";

        sql = sql + " WHERE a.ENABLED = 1 ";
        sql = sql + getWhereSql(isWhere);
        sql = sql + getOrderSql(isWhere);

        Statement stmt = null;
        Connection conn = null;

        try {
			conn = this.ds.getConnection();
			// absolute() needs a scrollable cursor to jump to pageStart; a forward-only result set
			// would reject it.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
										ResultSet.CONCUR_READ_ONLY );
			ResultSet rs = stmt.executeQuery(sql);

			//设置提取记录数
			rs.setFetchSize(pageSize);

			//设置游标方法
			if(pageStart>0){
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				// Placing the cursor on row pageStart makes the first next() land on the row after
				// it; with pageStart 0 the cursor stays before the first row.
				rs.absolute(pageStart);
			}

			// A pageSize of 0 or less removes the cap; the size test comes first so no extra row
			// is consumed once the page is full.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
                Comp_User user = new Comp_User();
                // Unlike the Map-based readers, these JDBC getters return 0 for a null number and
                // null for a null string, so the text fields here can be null.
                user.setID(rs.getLong("ID"));
                user.setCUSID(rs.getLong("CUSID"));
                user.setLOGINNAME(rs.getString("LOGINNAME"));
                user.setPASSWD(rs.getString("PASSWD"));
                user.setSTATUSID(rs.getInt("STATUSID"));
                user.setORDERBY(rs.getInt("ORDERBY"));
                user.setUSERTYPEID(rs.getInt("USERTYPEID"));
                user.setREMARK(rs.getString("REMARK"));

                user.setCOMPUSERID(rs.getLong("COMPUSERID"));
                user.setUSERNAME(rs.getString("USERNAME"));
                user.setSEXID(rs.getInt("SEXID"));
                user.setBIRTHDAY(rs.getDate("BIRTHDAY"));
                user.setOFFICETEL(rs.getString("OFFICETEL"));
                user.setOFFICEFAX(rs.getString("OFFICEFAX"));
                user.setEMAIL(rs.getString("EMAIL"));
                user.setMOBILE(rs.getString("MOBILE"));
                user.setADDRESS(rs.getString("ADDRESS"));
                user.setPOSTCODE(rs.getString("POSTCODE"));
                user.setIDCARD(rs.getString("IDCARD"));
                user.setNATIONID(rs.getInt("NATIONID"));
                user.setNATIVE(rs.getString("NATIVE"));

				alResult.add(user);
			}
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        } finally {
			try {
				if (stmt != null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {conn.close();conn = null;}
			} catch (Exception ignored) {}
        }

        return alResult;
    }


	/**
	 * Turns the set search fields into AND clauses on alias a, treating empty strings and zeros as
	 * no filter, so a status or type code of 0 can't be searched for. LOGINNAME bob and STATUSID
	 * 2, with the rest zero, give AND a.LOGINNAME = 'bob' followed by AND a.STATUSID =2. With
	 * isWhere false it returns an empty string. An ID still set from an earlier getBase call
	 * narrows the list to that user.
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";

		if(isWhere){
			if(LOGINNAME!=null && !LOGINNAME.equals("")){
				subsql = subsql + " AND a.LOGINNAME = \'" + Util.filter(LOGINNAME) + "\' ";
			}
			if(ID!=0){
				subsql = subsql + " AND a.ID =" + ID +" ";
			}
			if(STATUSID!=0){
				subsql = subsql + " AND a.STATUSID =" + STATUSID +" ";
			}
			if(USERTYPEID!=0){
				subsql = subsql + " AND a.USERTYPEID =" + USERTYPEID +" ";
			}
			if(CUSID!=0){
				subsql = subsql + " AND a.CUSID =" + CUSID +" ";
			}
		}

		return subsql;
	}

	/**
	 * Joins alOrder into one ORDER BY clause, falling back to a.ID DESC when the list is empty;
	 * with isWhere false it returns an empty string. [a.LOGINNAME, a.ID DESC] builds ORDER BY
	 * a.LOGINNAME,  a.ID DESC.
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";

		if(isWhere){
			String strOrder = " ORDER BY ";
			for(int i=0;i<alOrder.size();i++){
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size()>0){
				// Cuts the trailing comma and space the loop leaves after the last term.
				strOrder = strOrder.substring(0,strOrder.length()-2);
				subsql  = subsql + "  " + strOrder +" ";
			}
			else{
				subsql  = subsql + "  " + strOrder +" a.ID DESC ";//排序
			}
		}

		return subsql;
	}

	public boolean isDebug() {
		return debug;
	}

    public String getCOMPCODE() {
        return COMPCODE;
    }

    public void setDebug(boolean debug) {
		this.debug = debug;
	}


    public void setCOMPCODE(String COMPCODE) {
        this.COMPCODE = COMPCODE;
    }
    /**
     * A manual run against a DBConnEX data source. It adds a user, reloads it, checks the login,
     * renames it to login1, adds two more rows under login1 with new sequence IDs, checks the list
     * and count, then soft-deletes the last ID. The checks only write debug lines, and the count
     * checks log only when exactly these three enabled users exist.
     */
    public static void testUnit(String[] args) throws Exception {
		//测试公共参数
		DBConnEX ds = new DBConnEX();

		//加载变量
		Comp_User unit = new Comp_User();
		unit.setDs(ds);
		unit.setDebug(true);

		// Each ID is drawn from the sequence before add, because add uses the current ID field as
		// the key.
		unit.setID(unit.getIDSEQ());
		unit.setCUSID(1);
		unit.setLOGINNAME("login");
		unit.setPASSWD("123");
		unit.setSTATUSID(1);
		unit.setORDERBY(1);
		unit.setUSERTYPEID(1);
		unit.setREMARK("1");

		unit.add();
		logUtil.debug("成功结束测试add方法");

		Comp_User expected;
		expected = unit.getBase();
		if(expected!=null){
			logUtil.debug("成功结束测试getBase方法");
		}else{
			logUtil.debug("失败结束测试getBase方法");
		}

		unit.isExisted();
		logUtil.debug("成功结束测试isExisted方法");

		unit.setLOGINNAME("login1");
		unit.update();
		logUtil.debug("成功结束测试update方法");

		unit.setID(unit.getIDSEQ());
		unit.add();

		unit.setID(unit.getIDSEQ());
		unit.add();

		if(unit.getAll(false).size()==3){
			logUtil.debug("getAll(false)查询结果正确");
		}
		if(unit.getAllCount(false)==3){
			logUtil.debug("getAllCount(false)查询结果正确");
		}

		logUtil.debug("成功结束测试查询方法");

		unit.delete();
		logUtil.debug("成功结束测试删除方法");
	}
    /**
     * Returns the STATUSID of the enabled user with this login name in the company whose COMPCODE
     * matches. It returns 0 when an argument is null or when zero or several rows match. The
     * parameters shadow the fields of the same names. The test on b.COMPCODE in WHERE discards
     * rows the outer join would keep, so the join acts as an inner join.
     */
    public int compUserValidity(String COMPCODE ,String LOGINNAME) throws Exception{
        int result = 0;
        if(COMPCODE!=null && LOGINNAME!=null){
        sql = " SELECT a.STATUSID FROM BIZ_COMP_USER a ";
        sql = sql + " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
        sql = sql + " WHERE 1=1 ";
        sql = sql + " AND a.ENABLED = 1  ";
        sql = sql + " AND b.COMPCODE = '"+Util.filter(COMPCODE)+"' and  a.LOGINNAME='"+Util.filter(LOGINNAME)+"' ";
        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (IncorrectResultSizeDataAccessException e) {
            return 0;
        }
        catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
        }
        return  result;

    }
   /**
    * Company-scoped form of isExisted: false when an argument is null, otherwise true when one or
    * more enabled users carry this login name in the company with this code, by the same row-count
    * rule.
    */
   public boolean isExisted(String COMPCODE ,String LOGINNAME) throws Exception {   
       if(COMPCODE!=null && LOGINNAME!=null){

       sql =  " SELECT a.CUSID FROM BIZ_COMP_USER a ";
       sql = sql + " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
       sql = sql + " WHERE 1=1 ";
       sql = sql + " AND a.ENABLED = 1  ";
       sql = sql + " AND b.COMPCODE = '"+Util.filter(COMPCODE)+"' and  a.LOGINNAME='"+Util.filter(LOGINNAME)+"' ";

       boolean result = true;
       try {
           JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
           if(isDebug()) logUtil.debug(sql);
           try {
               jdbcTemplate.queryForMap(sql);
           }catch (IncorrectResultSizeDataAccessException e) {
               result = e.getActualSize() > 1;
           }
           return result;
       } catch (Exception e) {
           logUtil.error(sql);
           throw new NavigateException(Util.getErrorMsg( e ));
       }
         }
       return false;
   }
   
   /**
    * Checks a login: true only when exactly one enabled user with STATUSID 1 in the given company
    * has this login name and a stored PASSWD equal to the filtered input. A null argument, no
    * match or several matches give false.
    */
   public boolean isExisted(String COMPCODE ,String LOGINNAME,String PASSWD) throws Exception {   
       if(COMPCODE!=null && LOGINNAME!=null && PASSWD!=null){

       sql =  " SELECT a.CUSID FROM BIZ_COMP_USER a ";
       sql = sql + " LEFT OUTER JOIN BIZ_COMP_INFO b ON a.CUSID = b.CUSID ";
       sql = sql + " WHERE 1=1 ";
       sql = sql + " AND a.ENABLED = 1 AND a.STATUSID = 1 ";
       sql = sql + " AND b.COMPCODE = '"+Util.filter(COMPCODE)+"' and  a.LOGINNAME='"+Util.filter(LOGINNAME)+"' and a.PASSWD='"+Util.filter(PASSWD)+"'";

       boolean result = true;
       try {
           JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
           if(isDebug()) logUtil.debug(maskPasswd(sql, Util.filter(PASSWD)));
           try {
               jdbcTemplate.queryForMap(sql);
           }catch (IncorrectResultSizeDataAccessException e) {
               // Unlike the two-argument form, several matching rows count as a failure here, not
               // a hit.
               result = false;
           }
           return result;
       } catch (Exception e) {
           logUtil.error(maskPasswd(sql, Util.filter(PASSWD)));
           throw new NavigateException(Util.getErrorMsg( e ));
       }
         }
       return false;
   }
   
    /**
     * Loads the enabled user with this login name in the company with this code, together with the
     * company code and the profile. A null argument returns null, but once the query runs, zero or
     * several matches throw NavigateException. REMARK is not selected, so it stays null on the
     * result.
     */
    public Comp_User getBaseInfo(String COMPCODE ,String LOGINNAME) throws Exception {   
        Comp_User compuser = null ;
        if(COMPCODE!=null && LOGINNAME!=null){
        sql =  " SELECT a.ID, a.CUSID,a.LOGINNAME,a.PASSWD,";
        sql = sql + " a.STATUSID,a.ORDERBY,a.USERTYPEID,c.COMPCODE, ";
        sql = sql + " b.COMPUSERID, b.USERNAME, b.SEXID, b.BIRTHDAY, b.OFFICETEL, b.OFFICEFAX, b.EMAIL, ";
        sql = sql + " b.MOBILE, b.ADDRESS, b.POSTCODE, b.IDCARD, b.NATIONID, b.NATIVE ";
        sql = sql + " FROM BIZ_COMP_USER  a ";
        sql = sql + " LEFT OUTER JOIN BIZ_COMP_USERINFO b ON a.ID=b.COMPUSERID ";   
        sql = sql + " LEFT OUTER JOIN BIZ_COMP_INFO c ON a.CUSID = c.CUSID ";        
        sql = sql + " WHERE 1=1 ";
        sql = sql + " and c.COMPCODE='"+Util.filter(COMPCODE)+"' and a.LOGINNAME='"+Util.filter(LOGINNAME)+"'  and a.ENABLED=1 ";

        try {
            JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
            if(isDebug()) logUtil.debug(sql);
            Map mRow = jdbcTemplate.queryForMap(sql);

            Comp_User user = new Comp_User();
            user.setID(Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue());
            user.setCUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue());
            user.setLOGINNAME(Util.NullToString((String)mRow.get("LOGINNAME")));
            user.setPASSWD(Util.NullToString((String)mRow.get("PASSWD")));
            user.setSTATUSID(Util.NullToBigDecimal((BigDecimal)mRow.get("STATUSID")).intValue());
            user.setORDERBY(Util.NullToBigDecimal((BigDecimal)mRow.get("ORDERBY")).intValue());
            user.setUSERTYPEID(Util.NullToBigDecimal((BigDecimal)mRow.get("USERTYPEID")).intValue());
            user.setCOMPCODE(Util.NullToString((String)mRow.get("COMPCODE")));
            user.setCOMPUSERID(Util.NullToBigDecimal((BigDecimal)mRow.get("COMPUSERID")).longValue());
            user.setUSERNAME(Util.NullToString((String)mRow.get("USERNAME")));
            user.setSEXID(Util.NullToBigDecimal((BigDecimal)mRow.get("SEXID")).intValue());
            user.setBIRTHDAY((Date)mRow.get("BIRTHDAY"));
            user.setOFFICETEL(Util.NullToString((String)mRow.get("OFFICETEL")));
            user.setOFFICEFAX(Util.NullToString((String)mRow.get("OFFICEFAX")));
            user.setEMAIL(Util.NullToString((String)mRow.get("EMAIL")));
            user.setMOBILE(Util.NullToString((String)mRow.get("MOBILE")));
            user.setADDRESS(Util.NullToString((String)mRow.get("ADDRESS")));
            user.setPOSTCODE(Util.NullToString((String)mRow.get("POSTCODE")));
            user.setIDCARD(Util.NullToString((String)mRow.get("IDCARD")));
            user.setNATIONID(Util.NullToBigDecimal((BigDecimal)mRow.get("NATIONID")).intValue());
            user.setNATIVE(Util.NullToString((String)mRow.get("NATIVE")));
            return user;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg( e ));
        }
       }
      return compuser;
     }
   }
