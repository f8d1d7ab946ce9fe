/*
 * Maps rows of BIZ_PROD_OPERINFO to instances of this class, and reads and writes them through a
 * caller-set DataSource. A caller fills the fields (ID, PDTID, URLNAME and so on) and then calls
 * add, update, delete, getBase or an existence check, each of which binds those fields into its
 * statement. Reads see only rows with ENABLED = 1, and delete only clears that flag. List and
 * count queries share getWhereSql and getOrderSql, driven by PDTID and alOrder. Every call
 * rebuilds the shared sql field, which the catch blocks log before rethrowing the failure as
 * NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.product.pdt;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Prod_OperInfo {

	private static LogUtil logUtil = LogUtil.getInstance(Prod_OperInfo.class);

	// 数据源
	private DataSource ds = null;
	private ArrayList  alArea    = new ArrayList();
	/**
	 * Raw ORDER BY fragments such as "a.URLTYPE DESC", pasted into the SQL by getOrderSql in list
	 * order.
	 */
	private ArrayList  alOrder   = new ArrayList();
	/**
	 * Overwritten by each query method, so it only ever holds the latest statement, which is what
	 * the error log shows.
	 */
	private String     sql      = "";


    // Fields
    private long ID;
    /**
     * Besides being the stored product id, a non-zero value becomes the list and count filter in
     * getWhereSql; 0 means no filter.
     */
    private long PDTID;
    private String URLNAME;    
    private int URLTYPE;    
    private String URL;
    private String REMARK;
    private int ENABLED;
    private int FLAG1;
    private String REMARK1;
    private String REMARK2;
    private String REMARK3;
    /**
     * Filled only from the join to BIZ_PROD_PRODUCT on reads; add and update never write it.
     */
    private String PRODNAME;
    /**
     * Dictionary text for URLNAME, set only by the unpaged getAll through its BIZ_SYS_DD join.
     */
    private String URLNAMENAME;

    public DataSource getDs() {
        return ds;
    }

    /**
     * Must be called before any database method, since each builds its JdbcTemplate or connection
     * from this value.
     */
    public void setDs(DataSource ds) {
        this.ds = ds;
    }
    
    //	获取序列
    public long getIDSEQ() {
    	// Draws the next value of the Oracle sequence, so the caller can set ID from it before
    	// add.
    	sql = " select BIZ_PROD_OPERINFO_SEQ.nextval from dual ";

    	try{
    		JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
    		long id  =jdbcTemplate.queryForLong(sql);

    		return id;
    	}catch( Exception e ){
    		logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
    	}
    }
    
    /*
	 * 新增
	 */
	public void add(){
		// ENABLED is not in the column list, so a new row gets the table's value for it and not
		// the field's.
		sql = 
			"INSERT INTO BIZ_PROD_OPERINFO(" +
			"ID,PDTID,URLNAME,URLTYPE,URL,REMARK," +
			"FLAG1,REMARK1,REMARK2,REMARK3" +
			") ";
		sql += " VALUES("; 
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "?, ";
		sql += "? ";
		sql += ") ";
		
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The array order must match the ten placeholders, which follow the column list above.
			jdbcTemplate.update(sql, new Object[]{
				Long.valueOf(ID), Long.valueOf(PDTID), URLNAME, Integer.valueOf(URLTYPE),
				URL, REMARK, Integer.valueOf(FLAG1), REMARK1, REMARK2, REMARK3 });
		}catch(Exception e){
			logUtil.error(sql,e);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}
	
	/*
	 * 修改
	 */
	public void update(){
		// Rewrites every column except ID and ENABLED, so update cannot restore a deleted row.
		sql = 
			" UPDATE BIZ_PROD_OPERINFO SET ";
		sql += " PDTID = ?, ";
		sql += " URLNAME = ?, ";
		sql += " URLTYPE = ?, ";
		sql += " URL = ?, ";
		sql += " REMARK = ?, ";
		sql += "FLAG1=?, ";
		sql += "REMARK1=?, ";
		sql += "REMARK2=?, ";
		sql += "REMARK3=? ";
		// ID is bound last because its placeholder is in the WHERE clause, after the nine SET
		// values.
		sql += " WHERE ID = ?";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[]{
				Long.valueOf(PDTID), URLNAME, Integer.valueOf(URLTYPE), URL, REMARK,
				Integer.valueOf(FLAG1), REMARK1, REMARK2, REMARK3, Long.valueOf(ID) });
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}
	
	/*
	 * 删除(将enable状态修改一下)
	 */
	public void delete(){
		// Soft delete: the row stays in the table, but every read here filters on ENABLED = 1, so
		// it drops out of all of them.
		sql = 
			" UPDATE BIZ_PROD_OPERINFO SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID ;
			
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}
	
	/*
	 * 基本查询(根据ID)
	 */
	public Prod_OperInfo getBase() throws Exception{
		// The inner join means a row whose PDTID has no product row is not found, just as if it
		// were disabled.
		sql	= 
			" SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";	
		sql += ",b.PRODNAME AS PRODNAME ";
		sql += " FROM BIZ_PROD_OPERINFO a ";
		sql += " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID;
			
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// queryForMap throws unless exactly one row matches, so a missing or disabled ID ends
			// in NavigateException and never returns null.
			Map mRow = (Map) jdbcTemplate.queryForMap(sql);
			
			// The row is written into this instance's own fields and then copied into the new
			// instance, so both hold the loaded values.
			Prod_OperInfo prod_OperInfo = new Prod_OperInfo();
			// Numeric columns are cast to BigDecimal, so the driver must return them as that type,
			// or the cast throws.
			ID     = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			PDTID  = Util.NullToBigDecimal((BigDecimal)mRow.get("PDTID")).longValue();
			URLNAME  = (String)mRow.get("URLNAME");
			URLTYPE     = Util.NullToBigDecimal((BigDecimal)mRow.get("URLTYPE")).intValue();
			URL   = (String)mRow.get("URL");
			REMARK     = (String)mRow.get("REMARK");
			ENABLED     = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
			FLAG1  = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
			REMARK1     = (String)mRow.get("REMARK1");
			REMARK2    = (String)mRow.get("REMARK2");
			REMARK3     = (String)mRow.get("REMARK3");
			prod_OperInfo.setID(ID);
			prod_OperInfo.setPDTID(PDTID);
			prod_OperInfo.setURLNAME(URLNAME);
			prod_OperInfo.setURLTYPE(URLTYPE);
			prod_OperInfo.setURL(URL);
			prod_OperInfo.setREMARK(REMARK);
			prod_OperInfo.setENABLED(ENABLED);
			prod_OperInfo.setFLAG1(FLAG1);
			prod_OperInfo.setREMARK1(REMARK1);
			prod_OperInfo.setREMARK2(REMARK2);
			prod_OperInfo.setREMARK3(REMARK3);
			// PRODNAME passes through Util.NullToString, unlike the other string columns, which
			// may stay null.
			prod_OperInfo.setPRODNAME(Util.NullToString((String)mRow.get("PRODNAME")));
			
			return prod_OperInfo;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}
	
	/*
	 * 是否存在
	 */
	public boolean isExisted() throws Exception{
		boolean result = true;
		sql = 
			" SELECT a.ID ";
		sql += " FROM BIZ_PROD_OPERINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID ;
			
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				// Any row count other than one throws IncorrectResultSizeDataAccessException, and
				// each such count gives false.
				jdbcTemplate.queryForMap(sql);
			}catch( IncorrectResultSizeDataAccessException e ){
				result = false;
			}
	
			return result;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}
	
	/*
	 * 是否存在(数据库ID不同，"名字"字段相同)
	 */
	public boolean isExistedLogic() throws Exception{
		boolean result = true;
		sql = 
			" SELECT a.ID ";
		sql += " FROM BIZ_PROD_OPERINFO a ";
		sql += " WHERE a.ENABLED = 1 ";
		// Finds another enabled row of the same product with the same URLNAME, so that an edited
		// record is not matched against itself.
		sql += " AND a.URLNAME = ? AND a.PDTID=? AND a.ID<>?";

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql, new Object[]{ URLNAME, Long.valueOf(PDTID), Long.valueOf(ID) });
			}catch( IncorrectResultSizeDataAccessException e ){
				// No exception means exactly one row, so true. Three rows gives actual size 3, so
				// true. Zero rows gives false.
				result = e.getActualSize() > 0;
			}
	
			return result;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}

	/*
	 * 查询ArrayList(全量查询，不分页)
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{
		ArrayList alResult = new ArrayList(); 
		sql = 
			" SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";	
		sql += ",b.PRODNAME AS PRODNAME ";
		sql += ",d1.LISTCONTENT AS URLNAMENAME ";
		sql += " FROM BIZ_PROD_OPERINFO a ";
		sql += " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		// The left outer join keeps rows that have no dictionary entry, and for them URLNAMENAME
		// is read as null and then turned into a string by NullToString.
		sql += " LEFT OUTER JOIN BIZ_SYS_DD d1 ON to_char(a.URLNAME) = d1.LISTVALUE AND d1.LISTKEY = 'PDT_URLNAME' ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
			
		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			List lResultSet = (List)jdbcTemplate.queryForList(sql);
			Map mRow = null;
			for ( int i= 0; i < lResultSet.size(); i++ ){
				mRow = (Map) lResultSet.get(i);
				Prod_OperInfo prod_OperInfo = new Prod_OperInfo();
				
				// These locals shadow the fields, so unlike getBase this loop leaves this instance
				// unchanged.
				long ID     = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				long PDTID  = Util.NullToBigDecimal((BigDecimal)mRow.get("PDTID")).longValue();
				String URLNAME  = (String)mRow.get("URLNAME");
				int URLTYPE     = Util.NullToBigDecimal((BigDecimal)mRow.get("URLTYPE")).intValue();
				String URL   = (String)mRow.get("URL");
				String REMARK     = (String)mRow.get("REMARK");
				int ENABLED     = Util.NullToBigDecimal((BigDecimal)mRow.get("ENABLED")).intValue();
				int FLAG1  = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG1")).intValue();
				String REMARK1     = (String)mRow.get("REMARK1");
				String REMARK2    = (String)mRow.get("REMARK2");
				String REMARK3     = (String)mRow.get("REMARK3");
		
				prod_OperInfo.setID(ID);
				prod_OperInfo.setPDTID(PDTID);
				prod_OperInfo.setURLNAME(URLNAME);
				prod_OperInfo.setURLTYPE(URLTYPE);
				prod_OperInfo.setURL(URL);
				prod_OperInfo.setREMARK(REMARK);
				prod_OperInfo.setENABLED(ENABLED);
				prod_OperInfo.setFLAG1(FLAG1);
				prod_OperInfo.setREMARK1(REMARK1);
				prod_OperInfo.setREMARK2(REMARK2);
				prod_OperInfo.setREMARK3(REMARK3);
				prod_OperInfo.setPRODNAME(Util.NullToString((String)mRow.get("PRODNAME")));
				prod_OperInfo.setURLNAMENAME(Util.NullToString((String)mRow.get("URLNAMENAME")));
				alResult.add(prod_OperInfo);
			}
			
			return alResult;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}

	/*
	 * 查询总条数
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		ArrayList alResult = new ArrayList(); 
		sql = 
			" SELECT COUNT(a.ID) as TOTAL FROM BIZ_PROD_OPERINFO a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere);

		try{
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			int TOTAL = jdbcTemplate.queryForInt(sql);
			
			return TOTAL;
		}catch(Exception e){
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}
	}

	/*
	 * 查询ArrayList(分页查询)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getAll(boolean isWhere,  int pageSize, int pageStart) throws NavigateException {
		ArrayList alResult = new ArrayList(); 
		sql = 
			" SELECT a.ID, a.PDTID, a.URLNAME,a.URLTYPE, a.URL,a.REMARK, a.ENABLED,a.FLAG1, a.REMARK1,a.REMARK2, a.REMARK3 ";	
		sql += ",b.PRODNAME AS PRODNAME ";
		sql += " FROM BIZ_PROD_OPERINFO a ";
		sql += " join BIZ_PROD_PRODUCT b ON a.PDTID=b.ID";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql(isWhere);
		sql += getOrderSql(isWhere);
		
		Statement stmt = null;
    	Connection conn = null;
    	int index = 0;
    	try {
    		conn = ds.getConnection();
    		// A scrollable result set is needed for absolute() below, which a forward-only set may
    		// reject.
    		stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
    		ResultSet rs = stmt.executeQuery(sql);
    		rs.setFetchSize(pageSize);
    		// absolute(pageStart) puts the cursor on row pageStart, so the first next() reads row
    		// pageStart + 1. With pageStart 20 and pageSize 10 that gives rows 21 to 30. With 0
    		// the cursor stays before the first row.
    		if (pageStart > 0){
    			rs.setFetchDirection(ResultSet.FETCH_FORWARD);
    			rs.absolute(pageStart);
    		}
    		index = 0;
    		// The count check comes first, so once the page is full rs.next() is not called and no
    		// extra row is read.
    		while (index++ < pageSize && rs.next()) {
    			Prod_OperInfo prod_OperInfo = new Prod_OperInfo();
    			
    			long ID     = rs.getLong("ID");
    			long PDTID     = rs.getLong("PDTID");
    			String URLNAME  = rs.getString("URLNAME");
    			int URLTYPE     = rs.getInt("URLTYPE");
    			String URL   = rs.getString("URL");
    			// Only this paged query passes the remark fields through Util.filter.
    			String REMARK     = Util.filter(rs.getString("REMARK"));
    			int ENABLED     = rs.getInt("ENABLED");
    			int FLAG1  = rs.getInt("FLAG1");
    			String REMARK1     = Util.filter(rs.getString("REMARK1"));
    			String REMARK2    = Util.filter(rs.getString("REMARK2"));
    			String REMARK3     = Util.filter(rs.getString("REMARK3"));
    	
    			prod_OperInfo.setID(ID);
    			prod_OperInfo.setPDTID(PDTID);
    			prod_OperInfo.setURLNAME(URLNAME);
    			prod_OperInfo.setURLTYPE(URLTYPE);
    			prod_OperInfo.setURL(URL);
    			prod_OperInfo.setREMARK(REMARK);
				prod_OperInfo.setENABLED(ENABLED);
				prod_OperInfo.setFLAG1(FLAG1);
				prod_OperInfo.setREMARK1(REMARK1);
				prod_OperInfo.setREMARK2(REMARK2);
				prod_OperInfo.setREMARK3(REMARK3);
				prod_OperInfo.setPRODNAME(rs.getString("PRODNAME"));

    			alResult.add(prod_OperInfo);
    		}
    	} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException( Util.getErrorMsg(e) );
		}finally{
			try{
				if(stmt!=null) stmt.close();
			} catch (Exception ex1) {
			}
			try {
				if(conn!=null){ conn.close(); conn = null; }
			}catch(Exception e){}
		}

		return alResult;
	}

	/*
	 * 获取sql语句中查询条件
	 */
	private String getWhereSql(boolean isWhere){
		String subsql = "";

		if (isWhere) {
			// PDTID is a long concatenated straight into the text, for example " AND a.PDTID = 7
			// ".
			if (PDTID != 0) {
				subsql += " AND a.PDTID = " + PDTID + " ";
      		}
		}

		return subsql;
	}

	/*
	 * 获取sql语句中排序条件
	 */
	private String getOrderSql(boolean isWhere){
		String subsql = "";
		if (isWhere){
			String strOrder = " ORDER BY ";
			for (int i = 0; i < alOrder.size(); i++) {
				// Each entry is followed by ", ", and the trailing two characters are cut below.
				// So ["a.URLTYPE", "a.ID DESC"] gives "ORDER BY  a.URLTYPE,  a.ID DESC".
				strOrder += " " + alOrder.get(i) + ", ";
			}
			if (alOrder.size() > 0){
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql += "  " + strOrder + " ";
			}else{
				// With no entries in alOrder, the default order is newest ID first.
				subsql += "  " + strOrder + " " + "a.ID DESC ";
			}
		}

		return subsql;
	}
	
	
	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public long getPDTID() {
		return PDTID;
	}

	public void setPDTID(long PDTID) {
		this.PDTID = PDTID;
	}

	public String getURLNAME() {
		return URLNAME;
	}

	public void setURLNAME(String URLNAME) {
		this.URLNAME = URLNAME;
	}

	/**
	 * @return the uRLTYPE
	 */
	public int getURLTYPE() {
		return URLTYPE;
	}

	/**
	 * @param URLTYPE the uRLTYPE to set
	 */
	public void setURLTYPE(int URLTYPE) {
		this.URLTYPE = URLTYPE;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int ENABLED) {
		this.ENABLED = ENABLED;
	}

	public int getFLAG1() {
		return FLAG1;
	}

	public void setFLAG1(int FLAG1) {
		this.FLAG1 = FLAG1;
	}

	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}
	
	
	// 测试
	public static void main(String[] args) throws Exception{
		Prod_OperInfo obj = new Prod_OperInfo();
		obj.ds = new DBConnEX( );
		
		obj.ID = 1020;
		obj.URL = "www.baidu.com";
		
		obj.getBase();
		obj.getAll(true);
		obj.delete();
	}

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
		// Entries are pasted into the SQL unchanged, so each must be a valid ORDER BY term for
		// aliases a or b.
		this.alOrder = alOrder;
	}

	/**
	 * @return the pRODNAME
	 */
	public String getPRODNAME() {
		return PRODNAME;
	}

	/**
	 * @param PRODNAME the pRODNAME to set
	 */
	public void setPRODNAME(String PRODNAME) {
		this.PRODNAME = PRODNAME;
	}
	
	public String getURLNAMENAME() {
		return URLNAMENAME;
	}

	public void setURLNAMENAME(String URLNAMENAME) {
		this.URLNAMENAME = URLNAMENAME;
	}

	
}
