/*
 * Stores and reads partner agent records: one row of BIZ_PARTNER_AGENT plus its matching
 * BIZ_PARTNER_BASE row, which shares its id. The same mutable object is both the record and its
 * data-access helper. A caller sets a DataSource with setDs, fills fields or filters, then calls
 * add, update, delete, getBase, isExisted, getAllCount or a getAll variant. Each of these builds
 * SQL text in the shared sql field and runs it through a new JdbcTemplate; the paged getAll uses a
 * raw JDBC statement instead. The count and list queries share getWhereSql and getOrderSql, which
 * read their filters from this object's AGENTCODE, AGENTNAME, partnerBase and alOrder. Every read
 * written here returns only rows with ENABLED = 1.
 */
package com.valvanex.bizNavigate.dao.simple.user.partner;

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

/**
 * Objects returned by getBase and getAll are new instances. The instance that runs a query only
 * supplies the key, the filters, the DataSource and the debug flag, and its own data fields are
 * not refreshed.
 */
public class Partner_Agent {

	/**
	 * Key for update, delete, getBase and isExisted, and the first value in add's insert. Reads
	 * inner-join it to BIZ_PARTNER_BASE.ID, so an agent row is invisible to them until a base row
	 * with the same id exists.
	 */
	private long PARTNERID; 
	private String AGENTCODE; 
	private String AGENTNAME; 
	private String ENGNAME; 
	private String REGCODE; 
	private String REGADDRESS; 
	private String FARESCOPE; 
	private String OPSCOPE; 
	private String MANAGER; 
	/**
	 * Numeric, so it is written into the SQL unquoted.
	 */
	private int COMPLEVEL; 
	private String REGFUND; 
	private String INCOME; 
	private String BRAND; 
	private int ISOID; 
	private String COMPDESC; 
	private String COMPPIC; 
	private String PHONE; 
	private String MOBILE; 
	private String FAX; 
	private String EMAIL; 
	private String ADDRESS; 
	private String OICQ; 
	private String WEBURL; 
	/**
	 * Sent through Util.formatDate(…, 0) and Oracle's to_date with the mask 'yyyy-mm-dd', so that
	 * formatted text must be in year-month-day form. On read it is cast straight from the row,
	 * with no null wrapper.
	 */
	private Date FOUNDDATE; 
	private String POSTCODE; 
	private String TRAFFICINFO; 
	private String BUS; 
	private String REMARK; 
	private String REMARK1; 
	private String REMARK2; 
	private String REMARK3; 
	/**
	 * Neither add nor update writes this column, so a new row takes whatever the table supplies.
	 * Only delete changes it, to 0, and every read here filters on 1.
	 */
	private int ENABLED; 

	/**
	 * Numeric, written unquoted by add and update.
	 */
	private int FLAG1; 
	
	private String COMPLEVELNAME; 
	private String ISONAME; 
	

	/**
	 * On returned objects this holds the joined base row. On the querying instance it supplies the
	 * id filters for getWhereSql, and isExistedLogic needs it to be non-null.
	 */
	private Partner_Base partnerBase; 

	/**
	 * Must be set before any database method runs. The JdbcTemplate methods wrap it in a new
	 * template on each call, and the paged getAll opens a connection from it directly.
	 */
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Each entry is pasted verbatim after ORDER BY by getOrderSql, for example "a.AGENTNAME DESC".
	 * The entries must therefore be valid expressions over the aliases a and b.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Every database method overwrites this with its own statement. After a call it holds the last
	 * SQL built, which is the text the error and debug logs print.
	 */
	private String sql = "";
	/**
	 * When true, each JdbcTemplate-based method logs its statement at debug level before running
	 * it. The paged getAll does not check it.
	 */
	private boolean debug = false;

	/**
	 * One logger shared by all instances of the class.
	 */
	private static LogUtil logUtil = LogUtil.getInstance(Partner_Agent.class);
	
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
	
	public DataSource getDs() {
		return ds;
	}
	
	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * Leaves ds null, so setDs must be called before any query.
	 */
	public Partner_Agent() {

	}

	public long getPARTNERID() {
		return PARTNERID;
	}

	public void setPARTNERID(long partnerid) {
		PARTNERID = partnerid;
	}

	/**
	 * Inserts a new agent row from the current field values. The column list and the VALUES list
	 * are built separately and must stay in the same order, so adding a column means editing both.
	 */
	public void add() {
		sql = "INSERT INTO BIZ_PARTNER_AGENT(PARTNERID, AGENTCODE, AGENTNAME, ENGNAME, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER, COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC, COMPPIC, PHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO, BUS, REMARK, REMARK1, REMARK2, REMARK3, FLAG1) ";

		sql = sql + " VALUES(";
		// The id goes in unquoted. The reads only see this row once a BIZ_PARTNER_BASE row has the
		// same ID.
		sql = sql + PARTNERID + ", ";
		// Each text value passes through Util.filter and is then wrapped in single quotes.
		sql = sql + "'" + Util.filter(AGENTCODE) + "', ";
		sql = sql + "'" + Util.filter(AGENTNAME) + "', ";
		sql = sql + "'" + Util.filter(ENGNAME) + "', ";
		sql = sql + "'" + Util.filter(REGCODE) + "', ";
		sql = sql + "'" + Util.filter(REGADDRESS) + "', ";
		sql = sql + "'" + Util.filter(FARESCOPE) + "', ";
		sql = sql + "'" + Util.filter(OPSCOPE) + "', ";
		sql = sql + "'" + Util.filter(MANAGER) + "', ";
		sql = sql + COMPLEVEL + ", ";
		sql = sql + "'" + Util.filter(REGFUND) + "', ";
		sql = sql + "'" + Util.filter(INCOME) + "', ";
		sql = sql + "'" + Util.filter(BRAND) + "', ";
		sql = sql + ISOID + ", ";
		sql = sql + "'" + Util.filter(COMPDESC) + "', ";
		sql = sql + "'" + Util.filter(COMPPIC) + "', ";
		sql = sql + "'" + Util.filter(PHONE) + "', ";
		sql = sql + "'" + Util.filter(MOBILE) + "', ";
		sql = sql + "'" + Util.filter(FAX) + "', ";
		sql = sql + "'" + Util.filter(EMAIL) + "', ";
		sql = sql + "'" + Util.filter(ADDRESS) + "', ";
		sql = sql + "'" + Util.filter(OICQ) + "', ";
		sql = sql + "'" + Util.filter(WEBURL) + "', ";
		// Produces to_date('<formatted date>','yyyy-mm-dd'). If formatDate returns text in any
		// other layout, the database rejects the insert.
		sql = sql + "to_date('" +  Util.formatDate(FOUNDDATE, 0) + "','yyyy-mm-dd'), ";
		sql = sql + "'" + Util.filter(POSTCODE) + "', ";
		sql = sql + "'" + Util.filter(TRAFFICINFO) + "', ";
		sql = sql + "'" + Util.filter(BUS) + "', ";
		sql = sql + "'" + Util.filter(REMARK) + "', ";
		sql = sql + "'" + Util.filter(REMARK1) + "', ";
		sql = sql + "'" + Util.filter(REMARK2) + "', ";
		sql = sql + "'" + Util.filter(REMARK3) + "', ";
		// This is the last value, so it carries no trailing comma before the closing parenthesis.
		sql = sql + FLAG1 + " ";
		sql = sql + ") ";

		try {
			// A new JdbcTemplate is built over ds on every call. Spring then acquires and releases
			// the connection for this one statement.
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
         }
		catch (Exception e) {
			// The log keeps both the SQL and the cause. Callers get only a NavigateException
			// carrying Util.getErrorMsg(e). Because add declares no throws clause,
			// NavigateException must be unchecked.
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Overwrites every column that add writes, except PARTNERID, on the row whose PARTNERID
	 * matches. Unset fields are not skipped; they are written as whatever Util.filter or
	 * formatDate make of them. Callers usually load the record first, for example through getBase,
	 * and then change fields.
	 */
	public void update() {
		sql = " UPDATE BIZ_PARTNER_AGENT SET ";
		sql = sql + "AGENTCODE='" + Util.filter(AGENTCODE) + "', ";
		sql = sql + "AGENTNAME='" + Util.filter(AGENTNAME) + "', ";
		sql = sql + "ENGNAME='" + Util.filter(ENGNAME) + "', ";
		sql = sql + "REGCODE='" + Util.filter(REGCODE) + "', ";
		sql = sql + "REGADDRESS='" + Util.filter(REGADDRESS) + "', ";
		sql = sql + "FARESCOPE='" + Util.filter(FARESCOPE) + "', ";
		sql = sql + "OPSCOPE='" + Util.filter(OPSCOPE) + "', ";
		sql = sql + "MANAGER='" + Util.filter(MANAGER) + "', ";
		sql = sql + "COMPLEVEL=" + COMPLEVEL + ", ";
		sql = sql + "REGFUND='" + Util.filter(REGFUND) + "', ";
		sql = sql + "INCOME='" + Util.filter(INCOME) + "', ";
		sql = sql + "BRAND='" + Util.filter(BRAND) + "', ";
		sql = sql + "ISOID=" + ISOID + ", ";
		sql = sql + "COMPDESC='" + Util.filter(COMPDESC) + "', ";
		sql = sql + "COMPPIC='" + Util.filter(COMPPIC) + "', ";
		sql = sql + "PHONE='" + Util.filter(PHONE) + "', ";
		sql = sql + "MOBILE='" + Util.filter(MOBILE) + "', ";
		sql = sql + "FAX='" + Util.filter(FAX) + "', ";
		sql = sql + "EMAIL='" + Util.filter(EMAIL) + "', ";
		sql = sql + "ADDRESS='" + Util.filter(ADDRESS) + "', ";
		sql = sql + "OICQ='" + Util.filter(OICQ) + "', ";
		sql = sql + "WEBURL='" + Util.filter(WEBURL) + "', ";
		sql = sql + "FOUNDDATE=to_date('" +  Util.formatDate(FOUNDDATE, 0) + "','yyyy-mm-dd'), ";
		sql = sql + "POSTCODE='" + Util.filter(POSTCODE) + "', ";
		sql = sql + "TRAFFICINFO='" + Util.filter(TRAFFICINFO) + "', ";
		sql = sql + "BUS='" + Util.filter(BUS) + "', ";
		sql = sql + "REMARK='" + Util.filter(REMARK) + "', ";
		sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
		sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
		sql = sql + "REMARK3='" + Util.filter(REMARK3) + "', ";
		// This is the last assignment, so it has no comma before the WHERE clause.
		sql = sql + "FLAG1=" + FLAG1 + " ";

		// ENABLED is not checked, so a soft-deleted row is updated as well.
		sql = sql + " WHERE PARTNERID = " + PARTNERID;


		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}
			
			jdbcTemplate.update(sql);
        }
		catch (Exception e) {
			// Here only the SQL is logged. The cause's message travels in the NavigateException.
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	// Soft delete: the record is only marked as disabled
	public void delete() {
		sql = " UPDATE BIZ_PARTNER_AGENT SET ";
		sql = sql + " ENABLED = 0 ";
		// Only PARTNERID matters here. Afterwards getBase fails for this id, isExisted returns
		// false, and the list and count queries leave the row out.
		sql = sql + " WHERE PARTNERID = " + PARTNERID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}
			
			jdbcTemplate.update(sql);
        }
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Returns a new Partner_Agent, with its partnerBase filled, for the enabled agent whose
	 * PARTNERID equals this object's; this object is left unchanged. queryForMap needs exactly one
	 * row. No row (missing, disabled, or without a base row) raises
	 * IncorrectResultSizeDataAccessException, which the catch turns into NavigateException, so the
	 * method never returns null.
	 */
	public Partner_Agent getBase() throws Exception {
		// The base table's REMARK..REMARK3 and FLAG1 columns share names with the agent table's.
		// They are aliased with _Z so both survive as separate keys in the row map.
		sql = " SELECT a.PARTNERID, a.AGENTCODE, a.AGENTNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE,b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID,b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z \t";
		sql = sql + " FROM BIZ_PARTNER_AGENT a ";
		// This is an inner join, so an agent without a base row yields no row.
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.PARTNERID = " + PARTNERID;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}
			
			Map mRow = jdbcTemplate.queryForMap(sql);
			Partner_Agent info = new Partner_Agent();

			// The casts assume the driver returns numeric columns as BigDecimal and text as
			// String. Any other type throws ClassCastException, which also ends as
			// NavigateException. Numbers are narrowed with longValue or intValue.
			info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
			info.setAGENTCODE(Util.NullToString((String) mRow.get("AGENTCODE")));
			info.setAGENTNAME(Util.NullToString((String) mRow.get("AGENTNAME")));
			info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
			info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
			info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
			info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
			info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
			info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
			info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
			info.setREGFUND(Util.NullToString((String) mRow.get("REGFUND")));
			info.setINCOME(Util.NullToString((String) mRow.get("INCOME")));
			info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
			info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
			info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
			info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
			info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
			info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			info.setFAX(Util.NullToString((String) mRow.get("FAX")));
			info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
			info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
			// Cast without a null wrapper, so a null column leaves FOUNDDATE null.
			info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
			info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			info.setTRAFFICINFO(Util.NullToString((String) mRow.get("TRAFFICINFO")));
			info.setBUS(Util.NullToString((String) mRow.get("BUS")));
			info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
			info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
			info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
			info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());
			
			// Built from the same row. Unlike the list query, getBase does not fill the dictionary
			// name fields.
			Partner_Base base = new Partner_Base();
            base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
            base.setPARTCODE(Util.NullToString((String)mRow.get("PARTCODE")));
            base.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
            base.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
            base.setAREACODE(Util.NullToBigDecimal((BigDecimal)mRow.get("AREACODE")).intValue());
            base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
            base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
            base.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
            base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
            base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
            base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
            base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
            base.setSTARTDATE((Date)(mRow.get("STARTDATE")));
            base.setENDDATE((Date)(mRow.get("ENDDATE")));
            base.setLEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
            base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal)mRow.get("CREDITLEVEL")).intValue());
            base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal)mRow.get("SERVICEGRADE")).intValue());
            base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
            // Reads back the _Z aliases, which keeps the base's remarks apart from the agent's.
            base.setREMARK(Util.NullToString((String)mRow.get("REMARK_Z")));
            base.setREMARK1(Util.NullToString((String)mRow.get("REMARK1_Z")));
            base.setREMARK2(Util.NullToString((String)mRow.get("REMARK2_Z")));
            base.setREMARK3(Util.NullToString((String)mRow.get("REMARK3_Z")));
            base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
            info.setPartnerBase(base);
            
			return info;
        }
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Reports whether an enabled agent row with this PARTNERID exists. The result starts as true
	 * and only becomes false when queryForMap finds a row count other than one; Spring raises
	 * IncorrectResultSizeDataAccessException for both zero and several rows. Any other failure
	 * goes to the outer catch and becomes NavigateException.
	 */
	public boolean isExisted() throws Exception {
		boolean result = true;

		sql = " SELECT a.PARTNERID ";
		sql = sql + " FROM BIZ_PARTNER_AGENT a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + " AND a.PARTNERID = " + PARTNERID;
		
		try {
	        JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}

			try {
				// The returned map is ignored. Only whether the call throws matters.
				@SuppressWarnings("unused")
				Map mRow = jdbcTemplate.queryForMap(sql);
	        }
	        catch(IncorrectResultSizeDataAccessException e) {
				// no matching row
				result = false;
	        }

			return result;
        }
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Checks by AGENTCODE, not PARTNERID, by delegating to partnerBase.isExistedByCode.
	 * partnerBase must be set beforehand, and it is given this object's DataSource first because
	 * it runs its own query. The initial true is always replaced by the delegate's answer.
	 */
	public boolean isExistedLogic() throws Exception {
		boolean result = true;
		this.getPartnerBase().setDs(this.ds);
		result = this.getPartnerBase().isExistedByCode(AGENTCODE);

		return result;
	}

	/**
	 * Loads every matching enabled agent with its base row in one queryForList call, so the whole
	 * result is held in memory. Dictionary display names are joined in as well. It returns an
	 * empty list when nothing matches.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.PARTNERID, a.AGENTCODE, a.AGENTNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z \t";
		// Each lookup name gets its own alias, so the row-map keys stay distinct and match the
		// getters used below.
		sql = sql + ",d1.LISTCONTENT AS COUNTRYNAME,d2.LISTCONTENT AS PROVINCENAME,d3.LISTCONTENT AS CITYNAME,d4.LISTCONTENT AS AREACODENAME,d41.LISTCONTENT AS COUNTYNAME,d42.LISTCONTENT AS DISTRICTNAME,d11.LISTCONTENT AS TYPECODENAME,d12.LISTCONTENT AS SOURCENAME,d13.LISTCONTENT AS STATUSNAME ";
		sql = sql + " FROM BIZ_PARTNER_AGENT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
    // The join is a left outer join, so a row with no dictionary entry still appears, with a null
    // name. The id is turned into text by to_char to compare with LISTVALUE. For example, CITYID
    // 12 matches a d3 row whose LISTVALUE is '12' and whose LISTKEY is 'COMMON_CITY'.
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(b.COUNTRYID) = d1.LISTVALUE AND d1.LISTKEY = 'COMMON_COUNTRY' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d2 ON to_char(b.PROVINCEID) = d2.LISTVALUE AND d2.LISTKEY = 'COMMON_PROVINCE' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d3 ON to_char(b.CITYID) = d3.LISTVALUE AND d3.LISTKEY = 'COMMON_CITY' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d4 ON to_char(b.AREACODE) = d4.LISTVALUE AND d4.LISTKEY = 'COMMON_AREACODE' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d41 ON to_char(b.COUNTYID) = d41.LISTVALUE AND d41.LISTKEY = 'COMMON_COUNTY' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d42 ON to_char(b.DISTRICTID) = d42.LISTVALUE AND d42.LISTKEY = 'COMMON_DISTRICITY' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d11 ON to_char(b.TYPECODE) = d11.LISTVALUE AND d11.LISTKEY = 'COMP_TYPECODE' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d12 ON to_char(b.SOURCEID) = d12.LISTVALUE AND d12.LISTKEY = 'CUST_SOURCE' ";
    sql = sql + " LEFT OUTER JOIN BIZ_SYS_DD d13 ON to_char(b.STATUSID) = d13.LISTVALUE AND d13.LISTKEY = 'PART_STATUS' ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// With isWhere false, both helpers return an empty string, so the query has no extra
		// filter and no ORDER BY.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}
			List lResultSet = jdbcTemplate.queryForList(sql);

			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);

				Partner_Agent info = new Partner_Agent();
				info.setPARTNERID(Util.NullToBigDecimal((BigDecimal) mRow.get("PARTNERID")).longValue());
				info.setAGENTCODE(Util.NullToString((String) mRow.get("AGENTCODE")));
				info.setAGENTNAME(Util.NullToString((String) mRow.get("AGENTNAME")));
				info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
				info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
				info.setREGADDRESS(Util.NullToString((String) mRow.get("REGADDRESS")));
				info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
				info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
				info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
				info.setCOMPLEVEL(Util.NullToBigDecimal((BigDecimal) mRow.get("COMPLEVEL")).intValue());
				info.setREGFUND(Util.NullToString((String) mRow.get("REGFUND")));
				info.setINCOME(Util.NullToString((String) mRow.get("INCOME")));
				info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
				info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID")).intValue());
				info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
				info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
				info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
				info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				info.setFAX(Util.NullToString((String) mRow.get("FAX")));
				info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
				info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
				info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
				info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				info.setTRAFFICINFO(Util.NullToString((String) mRow.get("TRAFFICINFO")));
				info.setBUS(Util.NullToString((String) mRow.get("BUS")));
				info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
				info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
				info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
				info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1")).intValue());

				Partner_Base base = new Partner_Base();
	            base.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
	            base.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID")).intValue());
	            base.setPARTCODE(Util.NullToString((String)mRow.get("PARTCODE")));
	            base.setPARTNAME(Util.NullToString((String)mRow.get("PARTNAME")));
	            base.setPARTENGNAME(Util.NullToString((String)mRow.get("PARTENGNAME")));
	            base.setAREACODE(Util.NullToBigDecimal((BigDecimal)mRow.get("AREACODE")).intValue());
	            base.setCOUNTRYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTRYID")).intValue());
	            base.setPROVINCEID(Util.NullToBigDecimal((BigDecimal)mRow.get("PROVINCEID")).intValue());
	            base.setCITYID(Util.NullToBigDecimal((BigDecimal)mRow.get("CITYID")).intValue());
	            base.setCOUNTYID(Util.NullToBigDecimal((BigDecimal)mRow.get("COUNTYID")).intValue());
	            base.setDISTRICTID(Util.NullToBigDecimal((BigDecimal)mRow.get("DISTRICTID")).intValue());
	            base.setSOURCEID(Util.NullToBigDecimal((BigDecimal) mRow.get("SOURCEID")).intValue());
	            base.setTYPECODE(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPECODE")).intValue());
	            base.setSTARTDATE((Date)(mRow.get("STARTDATE")));
	            base.setENDDATE((Date)(mRow.get("ENDDATE")));
	            base.setLEVELID(Util.NullToBigDecimal((BigDecimal)mRow.get("LEVELID")).intValue());
	            base.setCREDITLEVEL(Util.NullToBigDecimal((BigDecimal)mRow.get("CREDITLEVEL")).intValue());
	            base.setSERVICEGRADE(Util.NullToBigDecimal((BigDecimal)mRow.get("SERVICEGRADE")).intValue());
	            base.setSTATUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue());
	            base.setREMARK(Util.NullToString((String)mRow.get("REMARK_Z")));
	            base.setREMARK1(Util.NullToString((String)mRow.get("REMARK1_Z")));
	            base.setREMARK2(Util.NullToString((String)mRow.get("REMARK2_Z")));
	            base.setREMARK3(Util.NullToString((String)mRow.get("REMARK3_Z")));
	            base.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1_Z")).intValue());
	            // Only this query fills the name fields. The paged getAll does not select these
	            // columns.
	            base.setTYPECODENAME(Util.NullToString((String)mRow.get("TYPECODENAME")));
	            base.setCOUNTRYNAME(Util.NullToString((String)mRow.get("COUNTRYNAME")));
	            base.setPROVINCENAME(Util.NullToString((String)mRow.get("PROVINCENAME")));
	            base.setCITYNAME(Util.NullToString((String)mRow.get("CITYNAME")));
	            base.setAREACODENAME(Util.NullToString((String)mRow.get("AREACODENAME")));
	            base.setCOUNTYNAME(Util.NullToString((String)mRow.get("COUNTYNAME")));
	            base.setDISTRICTNAME(Util.NullToString((String)mRow.get("DISTRICTNAME")));
	            base.setSOURCENAME(Util.NullToString((String)mRow.get("SOURCENAME")));
	            base.setSTATUSNAME(Util.NullToString((String)mRow.get("STATUSNAME")));
	            info.setPartnerBase(base);
	            
				alResult.add(info);
	        }
        }
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }

		return alResult;
	}

	/**
	 * Counts the rows that the list queries would return for the same isWhere and filters. It uses
	 * the same inner join and the same getWhereSql, so the count matches the paging. No ORDER BY
	 * is added, since it does not affect a count.
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		sql = " SELECT COUNT(a.PARTNERID) as TOTAL FROM BIZ_PARTNER_AGENT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		// The 1=1 gives a fixed first condition, so every later clause can start with AND.
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";

		sql = sql + getWhereSql(isWhere);

		int TOTAL;

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);

			if (this.isDebug())
			{
				logUtil.debug(sql);
			}

			// Reads the single COUNT value as an int.
			TOTAL = jdbcTemplate.queryForInt(sql);

			return TOTAL;
        }
		catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Returns one page of the filtered list. pageStart is the number of rows to skip and pageSize
	 * is the page length; pageSize 0 or less reads to the end. For pageSize 10 and pageStart 20,
	 * absolute(20) places the cursor on row 20 and the loop reads rows 21 to 30. With pageStart 0,
	 * reading starts at row 1.
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.PARTNERID, a.AGENTCODE, a.AGENTNAME, a.ENGNAME, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1, b.ID, b.TYPEID,b.PARTCODE,b.PARTNAME, b.PARTENGNAME, b.AREACODE, b.COUNTRYID, b.PROVINCEID, b.CITYID, b.COUNTYID, b.DISTRICTID, b.SOURCEID, b.TYPECODE, b.STARTDATE, b.ENDDATE, b.LEVELID, b.CREDITLEVEL, b.SERVICEGRADE, b.STATUSID, b.REMARK REMARK_Z, b.REMARK1 REMARK1_Z, b.REMARK2 REMARK2_Z, b.REMARK3 REMARK3_Z, b.FLAG1 FLAG1_Z \t";
		sql = sql + " FROM BIZ_PARTNER_AGENT a ";
		sql = sql + " join BIZ_PARTNER_BASE b ON a.PARTNERID=b.ID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		Statement stmt = null;
		Connection conn = null;

		try {
			// The connection is taken from ds directly rather than through JdbcTemplate, so the
			// finally block below must close it.
			conn = ds.getConnection();
			// A scrollable result set is needed for absolute() to jump forward. A forward-only
			// cursor could not skip straight to pageStart.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			// The result set is not closed on its own; under JDBC, closing the statement in the
			// finally block closes it.
			ResultSet rs = stmt.executeQuery(sql);
			// Only a hint to the driver about how many rows to fetch per round trip. The page
			// limit itself comes from the loop condition.
			rs.setFetchSize(pageSize);
			if (pageStart > 0) {
				// jump to the row where the requested page starts
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			// The size check comes before rs.next(), so the cursor does not move past the last row
			// of the page.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Partner_Agent info = new Partner_Agent();
				// Under JDBC, getString returns null and getInt returns 0 for SQL NULL. Nothing
				// here goes through the Util null wrappers that the other queries use.
				info.setPARTNERID(rs.getLong("PARTNERID"));
				info.setAGENTCODE(rs.getString("AGENTCODE"));
				info.setAGENTNAME(rs.getString("AGENTNAME"));
				info.setENGNAME(rs.getString("ENGNAME"));
				info.setREGCODE(rs.getString("REGCODE"));
				info.setREGADDRESS(rs.getString("REGADDRESS"));
				info.setFARESCOPE(rs.getString("FARESCOPE"));
				info.setOPSCOPE(rs.getString("OPSCOPE"));
				info.setMANAGER(rs.getString("MANAGER"));
				info.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
				info.setREGFUND(rs.getString("REGFUND"));
				info.setINCOME(rs.getString("INCOME"));
				info.setBRAND(rs.getString("BRAND"));
				info.setISOID(rs.getInt("ISOID"));
				info.setCOMPDESC(rs.getString("COMPDESC"));
				info.setCOMPPIC(rs.getString("COMPPIC"));
				info.setPHONE(rs.getString("PHONE"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setFAX(rs.getString("FAX"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setADDRESS(rs.getString("ADDRESS"));
				info.setOICQ(rs.getString("OICQ"));
				info.setWEBURL(rs.getString("WEBURL"));
				info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setTRAFFICINFO(rs.getString("TRAFFICINFO"));
				info.setBUS(rs.getString("BUS"));
				info.setREMARK(rs.getString("REMARK"));
				info.setREMARK1(rs.getString("REMARK1"));
				info.setREMARK2(rs.getString("REMARK2"));
				info.setREMARK3(rs.getString("REMARK3"));
				info.setFLAG1(rs.getInt("FLAG1"));

				Partner_Base base = new Partner_Base();
				base.setID(rs.getLong("ID"));
				base.setTYPEID(rs.getInt("TYPEID"));
				base.setAREACODE(rs.getInt("AREACODE"));
				base.setPARTCODE(rs.getString("PARTCODE"));
				base.setPARTNAME(rs.getString("PARTNAME"));
				base.setPARTENGNAME(rs.getString("PARTENGNAME"));
				base.setCOUNTRYID(rs.getInt("COUNTRYID"));
				base.setPROVINCEID(rs.getInt("PROVINCEID"));
				base.setCITYID(rs.getInt("CITYID"));
				base.setCOUNTYID(rs.getInt("COUNTYID"));
				base.setDISTRICTID(rs.getInt("DISTRICTID"));
				base.setSOURCEID(rs.getInt("SOURCEID"));
				base.setTYPECODE(rs.getInt("TYPECODE"));
				base.setSTARTDATE(rs.getDate("STARTDATE"));
				base.setENDDATE(rs.getDate("ENDDATE"));
				base.setLEVELID(rs.getInt("LEVELID"));
				base.setCREDITLEVEL(rs.getInt("CREDITLEVEL"));
				base.setSERVICEGRADE(rs.getInt("SERVICEGRADE"));
				base.setSTATUSID(rs.getInt("STATUSID"));
				base.setREMARK(rs.getString("REMARK_Z"));
				base.setREMARK1(rs.getString("REMARK1_Z"));
				base.setREMARK2(rs.getString("REMARK2_Z"));
				base.setREMARK3(rs.getString("REMARK3_Z"));
				base.setFLAG1(rs.getInt("FLAG1_Z"));
				// The base built from the row is handed the DataSource, and what its getBase
				// returns is stored. The row values serve only as input to that call, once per
				// row.
				base.setDs(ds);
				info.setPartnerBase(base.getBase());

				alResult.add(info);
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception ex1) {
			}
			try {
				if (conn != null) {
					conn.close();
					conn = null;
				}
			} catch (Exception e) {
			}
		}
		return alResult;
	}

	/**
	 * Builds the extra AND clauses for the list and count queries from this object's fields, or
	 * returns an empty string when isWhere is false. An id filter of 0 means no filter, so a real
	 * id of 0 cannot be filtered on.
	 */
	private String getWhereSql(boolean isWhere) {
		String subsql = "";
		if (isWhere)
		{
			// With no partnerBase set, all the id filters are skipped and only the code and name
			// filters can apply.
			if (this.getPartnerBase() != null)
			{
				if (this.getPartnerBase().getCOUNTRYID() != 0)
				{
					subsql = subsql + " AND b.COUNTRYID = " + this.getPartnerBase().getCOUNTRYID() + " ";
				}
				if (this.getPartnerBase().getPROVINCEID() != 0)
				{
					subsql = subsql + " AND b.PROVINCEID =" + this.getPartnerBase().getPROVINCEID() + " ";
				}
				if (this.getPartnerBase().getCITYID() != 0)
				{
					subsql = subsql + " AND b.CITYID =" + this.getPartnerBase().getCITYID() + " ";
				}
				if (this.getPartnerBase().getAREACODE() != 0)
				{
					subsql = subsql + " AND b.AREACODE =" + this.getPartnerBase().getAREACODE() + " ";
				}
				if (this.getPartnerBase().getTYPECODE() != 0)
				{
					subsql = subsql + " AND b.TYPECODE =" + this.getPartnerBase().getTYPECODE() + " ";
				}
				if (this.getPartnerBase().getSOURCEID() != 0)
				{
					subsql = subsql + " AND b.SOURCEID =" + this.getPartnerBase().getSOURCEID() + " ";
				}
			}
			// This is a prefix match. Single quotes are doubled, so AGENTCODE "AB'C" produces "
			// AND a.AGENTCODE like 'AB''C%' ". An empty or null value adds no clause.
			if (AGENTCODE != null && !AGENTCODE.equals(""))
			{
				subsql = subsql + " AND a.AGENTCODE like '" + AGENTCODE.replace("'", "''") + "%' ";
			}
			if (AGENTNAME != null && !AGENTNAME.equals(""))
			{
				subsql = subsql + " AND a.AGENTNAME like '" + AGENTNAME.replace("'", "''") + "%' ";
			}
		}
		return subsql;
	}

	/**
	 * Returns the ORDER BY clause for the list queries, or an empty string when isWhere is false.
	 */
	private String getOrderSql(boolean isWhere) {
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				// For alOrder ["a.AGENTCODE", "b.PARTNAME DESC"], the loop builds " ORDER BY
				// a.AGENTCODE,  b.PARTNAME DESC, ". The step below then cuts the final two
				// characters.
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0) {
				// drop the trailing ", "
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			}
			else {
				// With an empty alOrder, the newest ids come first.
				subsql = subsql + "  " + strOrder + " a.PARTNERID DESC ";
			}
		}
		return subsql;
	}


	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String address) {
		ADDRESS = address;
	}

	public String getBRAND() {
		return BRAND;
	}

	public void setBRAND(String brand) {
		BRAND = brand;
	}

	public String getBUS() {
		return BUS;
	}

	public void setBUS(String bus) {
		BUS = bus;
	}

	public String getCOMPDESC() {
		return COMPDESC;
	}

	public void setCOMPDESC(String compdesc) {
		COMPDESC = compdesc;
	}

	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}

	public void setCOMPLEVEL(int complevel) {
		COMPLEVEL = complevel;
	}

	public String getCOMPPIC() {
		return COMPPIC;
	}

	public void setCOMPPIC(String comppic) {
		COMPPIC = comppic;
	}

	/**
	 * Checked by each JdbcTemplate-based method before it runs its statement.
	 */
	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public String getEMAIL() {
		return EMAIL;
	}

	public void setEMAIL(String email) {
		EMAIL = email;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}

	public String getENGNAME() {
		return ENGNAME;
	}

	public void setENGNAME(String engname) {
		ENGNAME = engname;
	}

	public String getFARESCOPE() {
		return FARESCOPE;
	}

	public void setFARESCOPE(String farescope) {
		FARESCOPE = farescope;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fax) {
		FAX = fax;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int flag1) {
		FLAG1 = flag1;
	}

	public Date getFOUNDDATE() {
		return FOUNDDATE;
	}

	public void setFOUNDDATE(Date founddate) {
		FOUNDDATE = founddate;
	}

	public int getISOID() {
		return ISOID;
	}

	public void setISOID(int isoid) {
		ISOID = isoid;
	}

	public String getMANAGER() {
		return MANAGER;
	}

	public void setMANAGER(String manager) {
		MANAGER = manager;
	}

	public String getMOBILE() {
		return MOBILE;
	}

	public void setMOBILE(String mobile) {
		MOBILE = mobile;
	}

	public String getOICQ() {
		return OICQ;
	}

	public void setOICQ(String oicq) {
		OICQ = oicq;
	}

	public String getOPSCOPE() {
		return OPSCOPE;
	}

	public void setOPSCOPE(String opscope) {
		OPSCOPE = opscope;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String phone) {
		PHONE = phone;
	}

	public String getPOSTCODE() {
		return POSTCODE;
	}

	public void setPOSTCODE(String postcode) {
		POSTCODE = postcode;
	}

	public String getREGADDRESS() {
		return REGADDRESS;
	}

	public void setREGADDRESS(String regaddress) {
		REGADDRESS = regaddress;
	}

	public String getREGCODE() {
		return REGCODE;
	}

	public void setREGCODE(String regcode) {
		REGCODE = regcode;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String remark1) {
		REMARK1 = remark1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String remark2) {
		REMARK2 = remark2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String remark3) {
		REMARK3 = remark3;
	}
	public String getAGENTCODE() {
		return AGENTCODE;
	}

	public void setAGENTCODE(String agentcode) {
		AGENTCODE = agentcode;
	}

	public String getAGENTNAME() {
		return AGENTNAME;
	}

	public void setAGENTNAME(String agentname) {
		AGENTNAME = agentname;
	}

	public String getINCOME() {
		return INCOME;
	}

	public void setINCOME(String income) {
		INCOME = income;
	}

	public String getREGFUND() {
		return REGFUND;
	}

	public void setREGFUND(String regfund) {
		REGFUND = regfund;
	}

	public String getTRAFFICINFO() {
		return TRAFFICINFO;
	}

	public void setTRAFFICINFO(String trafficinfo) {
		TRAFFICINFO = trafficinfo;
	}

	public String getWEBURL() {
		return WEBURL;
	}

	public void setWEBURL(String weburl) {
		WEBURL = weburl;
	}

	/**
	 * Runs the methods in sequence against a DBConnEX, which setDs accepts as a DataSource. The
	 * order is add, getBase, isExisted, update, two more adds, getAll(false), getAllCount(false),
	 * delete. getBase needs a BIZ_PARTNER_BASE row with ID 1, or it throws.
	 */
	public static void testUnit(String[] avgs) throws Exception {

		DBConnEX ds = new DBConnEX();

		Partner_Agent unit = new Partner_Agent();
		unit.setDs(ds);
		unit.setDebug(true);
		unit.setPARTNERID(1);
		unit.setAGENTCODE("000");
		unit.setAGENTNAME("name");
		unit.setENGNAME("eng");
		unit.setREGCODE("regcode");
		unit.setREGADDRESS("regaddress");
		unit.setFARESCOPE("scope");
		unit.setOPSCOPE("opscope");
		unit.setMANAGER("manager");
		unit.setCOMPLEVEL(1);
		unit.setREGFUND("1");
		unit.setINCOME("1");
		unit.setBRAND("brand");
		unit.setISOID(1);
		unit.setCOMPDESC("cdesc");
		unit.setCOMPPIC("pic");
		unit.setPHONE("138");
		unit.setMOBILE("138");
		unit.setFAX("138");
		unit.setEMAIL("123@123");
		unit.setADDRESS("address");
		unit.setOICQ("30");
		unit.setWEBURL("http://");
		unit.setFOUNDDATE(new Date());
		unit.setPOSTCODE("000");
		unit.setTRAFFICINFO("info");
		unit.setBUS("bus");
		unit.setREMARK("1");

		unit.add();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5add\u65b9\u6cd5");
		// getBase never returns null; a missing row surfaces as a NavigateException from the call.
		if (unit.getBase() != null)
        {
			logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5getBase\u65b9\u6cd5");
        }
		else
		{
			logUtil.debug("\u5931\u8d25\u7ed3\u675f\u6d4b\u8bd5getBase\u65b9\u6cd5");
		}
		unit.isExisted();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5isExisted\u65b9\u6cd5");

		unit.setAGENTNAME("name2");
		unit.update();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5update\u65b9\u6cd5");

		// The rows with ids 2 and 3 reuse every other field, so all three share AGENTCODE "000".
		unit.setPARTNERID(2);
		unit.add();

		unit.setPARTNERID(3);
		unit.add();

		// The checks for 3 only log when the table holds exactly these three enabled, joined rows.
		// A mismatch logs nothing and does not fail.
		if (unit.getAll(false).size() == 3) {
			logUtil.debug("getAll(false)\u67e5\u8be2\u7ed3\u679c\u6b63\u786e");
        }

		if (unit.getAllCount(false) == 3) {
			logUtil.debug("getAllCount(false)\u67e5\u8be2\u7ed3\u679c\u6b63\u786e");
        }
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5\u67e5\u8be2\u65b9\u6cd5");
		// PARTNERID is 3 at this point, so only that row is disabled; rows 1 and 2 stay enabled.
		unit.delete();
		logUtil.debug("\u6210\u529f\u7ed3\u675f\u6d4b\u8bd5\u5220\u9664\u65b9\u6cd5");
	}
	

	/**
	 * @return the partnerBase
	 */
	public Partner_Base getPartnerBase() {
		return partnerBase;
	}

	/**
	 * @param partnerBase the partnerBase to set
	 */
	public void setPartnerBase(Partner_Base partnerBase) {
		// The reference is stored as given. getWhereSql and isExistedLogic then read this same
		// object.
		this.partnerBase = partnerBase;
	}

	public String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}

	public void setCOMPLEVELNAME(String complevelname) {
		COMPLEVELNAME = complevelname;
	}

	public String getISONAME() {
		return ISONAME;
	}

	public void setISONAME(String isoname) {
		ISONAME = isoname;
	}
}
