/*
 * Stores and reads rows of the BIZ_WARE_STRATEGY table: the same object carries one row's column
 * values, the DataSource and the filter and sort lists. Write methods (add, update, delete) and
 * lookups by ID (getBase, isExisted) build SQL text from the fields and run it through a
 * JdbcTemplate made on each call. The list methods add the clauses from getWhereSql and
 * getOrderSql, and getAllCount uses the same WHERE clause so a row count matches the unpaged list.
 * Every query keeps only rows with ENABLED = 1, so rows hidden by delete drop out of all reads.
 */
package com.valvanex.bizNavigate.dao.simple.product.ware;

import com.valvanex.bizNavigate.exception.NavigateException;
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

public class Ware_Strategy{

	private static LogUtil logUtil = LogUtil.getInstance(Ware_Strategy.class);
    /**
     * Must be set through setDs before any database method runs, since each one builds its
     * JdbcTemplate or connection from it.
     */
    private DataSource ds = null;
    
    //业务属性
	private ArrayList alArea = new ArrayList();	
	/**
	 * Column expressions for ORDER BY, used as written by getOrderSql; alArea above holds region
	 * values for the REMARK filter in getWhereSql.
	 */
	private ArrayList alOrder = new ArrayList();
	
	/**
	 * Every database method overwrites this with the statement it builds, so the catch blocks log
	 * the SQL of the call that failed.
	 */
	private String sql = "";
	
	//基本属性
	private long ID;							//唯一标识
	private String WAREMARKNAME;				//终端型号名称
	private String FORMULA;						//公式
	private String WAREDESC;					//说明
	private String REMARK;						//有效地区
	private int  ENABLED;						//是否可用[1:可用 0:禁用]
	private int FLAG1;							//状态
	private String REMARK1;							//预留字段
	private String REMARK2;							//预留字段
	private String REMARK3;							//预留字段

	public DataSource getDs() {
		return ds;
	}

	public void setDs(DataSource ds) {
		this.ds = ds;
	}

	/**
	 * The ID field is not used here: the key comes from BIZ_WARE_STRATEGY_SEQ.nextval, and each
	 * string value is passed through Util.filter and wrapped in single quotes.
	 */
	public void add(){
		sql = "INSERT INTO BIZ_WARE_STRATEGY(" +
		  		"ID," +
				"WAREMARKNAME," +
				"FORMULA," +
				"WAREDESC," +
				"REMARK," +
				"FLAG1," +
				"REMARK1," +
				"REMARK2," +
				"REMARK3" +
				") ";
		sql += " VALUES(";
		sql += " BIZ_WARE_STRATEGY_SEQ.nextval, ";
		sql += "'"+ Util.filter( WAREMARKNAME ) + "', ";
		sql += "'"+ Util.filter( FORMULA ) + "', ";
		sql += "'"+ Util.filter( WAREDESC ) + "', ";
		sql += "'"+ Util.filter( REMARK ) + "', ";
		sql += FLAG1 + ", ";
		sql += "'"+ Util.filter( REMARK1 ) + "', ";
		sql += "'"+ Util.filter( REMARK2 ) + "', ";
		sql += "'"+ Util.filter( REMARK3 ) + "' ";
		sql += ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			jdbcTemplate.update( sql );
		} catch (Exception e) {
			logUtil.error(sql, e );
			throw new NavigateException(Util.getErrorMsg( e ));
		}			
	}
	
	/**
	 * Overwrites every editable column of the row whose key equals the ID field; ENABLED is not
	 * part of the SET list, so this cannot bring back a deleted row.
	 */
	public void update(){
		sql = " UPDATE BIZ_WARE_STRATEGY SET ";
		sql += " WAREMARKNAME = '"+ Util.filter( WAREMARKNAME ) + "', ";
		sql += " FORMULA = '"+ Util.filter( FORMULA ) + "', ";
		sql += " WAREDESC = '"+ Util.filter( WAREDESC ) + "', ";
		sql += " REMARK = '"+ Util.filter( REMARK ) + "', ";
		sql += "FLAG1=" +FLAG1 + ", ";
		sql += "REMARK1='" + Util.filter(REMARK1) + "', ";
		sql += "REMARK2='" + Util.filter(REMARK2) + "', ";
		sql += "REMARK3='" + Util.filter(REMARK3) + "' ";
		sql += " WHERE ID = " + ID ;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			jdbcTemplate.update( sql );
		} catch (Exception e) {
			logUtil.error(sql );
			throw new NavigateException(Util.getErrorMsg( e ));
		}			
	}
	
	/**
	 * Soft delete: the row stays in the table with ENABLED = 0, and every read in this class
	 * filters it out.
	 */
	public void delete(){
		sql = " UPDATE BIZ_WARE_STRATEGY SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID ;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			jdbcTemplate.update( sql );
		} catch (Exception e) {
			logUtil.error(sql );
			throw new NavigateException(Util.getErrorMsg( e ));
		}			
	}

	/**
	 * queryForMap needs exactly one row, so a missing or disabled ID ends as a NavigateException.
	 * The values are loaded into this object's own fields first and then copied into a new
	 * instance, so the caller's object also ends up holding the row.
	 */
	public Ware_Strategy getBase() throws Exception{
		sql = " SELECT a.ID, a.WAREMARKNAME, a.FORMULA, a.WAREDESC, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
		sql += " FROM BIZ_WARE_STRATEGY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID ;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			Map mRow = jdbcTemplate.queryForMap( sql );
			Ware_Strategy ware_Strategy = new Ware_Strategy();
			// The cast expects the driver to return numeric columns as BigDecimal; a different
			// Java type would fail here and be wrapped like any other error.
			ID = Util.NullToBigDecimal( (BigDecimal)mRow.get("ID") ).longValue();
			WAREMARKNAME = (String)mRow.get("WAREMARKNAME");
			FORMULA = (String)mRow.get("FORMULA");
			WAREDESC = (String)mRow.get("WAREDESC");
			REMARK = (String)mRow.get("REMARK");
			FLAG1 = Util.NullToBigDecimal( (BigDecimal)mRow.get("FLAG1") ).intValue();
			REMARK1 = (String)mRow.get("REMARK1");
			REMARK2 = (String)mRow.get("REMARK2");
			REMARK3 = (String)mRow.get("REMARK3");

			ware_Strategy.setID( ID );
			ware_Strategy.setWAREMARKNAME( WAREMARKNAME );
			ware_Strategy.setFORMULA( FORMULA );
			ware_Strategy.setWAREDESC( WAREDESC );
			ware_Strategy.setREMARK( REMARK );
			ware_Strategy.setFLAG1( FLAG1 );
			ware_Strategy.setREMARK1( REMARK1 );
			ware_Strategy.setREMARK2( REMARK2 );
			ware_Strategy.setREMARK3( REMARK3 );
			
			return ware_Strategy;
		} catch (Exception e) {
			logUtil.error(sql );
			throw new NavigateException(Util.getErrorMsg( e ));
		}

	}

	/**
	 * Returns false when the ID has no enabled row. Other database errors are rethrown as
	 * NavigateException.
	 */
	public boolean isExisted() throws Exception{
		boolean result = true;
		sql = " SELECT a.ID ";
		sql += " FROM BIZ_WARE_STRATEGY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += " AND a.ID = " + ID ;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			try{
				jdbcTemplate.queryForMap( sql );
			}catch( IncorrectResultSizeDataAccessException e){	//不存在
				result = false;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg( e ));
		}

	}

	/**
	 * With isWhere false this lists every enabled row in the order the database returns them; with
	 * isWhere true the ID and region filters and the sort order are applied.
	 */
	public ArrayList getAll( boolean isWhere ) throws Exception{
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.WAREMARKNAME, a.FORMULA, a.WAREDESC, a.REMARK, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
		sql += " FROM BIZ_WARE_STRATEGY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql( isWhere );
		sql += getOrderSql( isWhere );
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			List lResultSet = jdbcTemplate.queryForList( sql );
			for( int i=0;i<lResultSet.size();i++){
				Map mRow = (Map)lResultSet.get(i);
				Ware_Strategy ware_Strategy = new Ware_Strategy();
				long ID;
				String WAREMARKNAME, FORMULA, WAREDESC, REMARK, REMARK1, REMARK2, REMARK3;
				int FLAG1;
				ID = Util.NullToBigDecimal( (BigDecimal)mRow.get("ID") ).longValue();
				WAREMARKNAME = (String)mRow.get("WAREMARKNAME");
				FORMULA = (String)mRow.get("FORMULA");
				WAREDESC = (String)mRow.get("WAREDESC");
				REMARK = (String)mRow.get("REMARK");
				FLAG1 = Util.NullToBigDecimal( (BigDecimal)mRow.get("FLAG1") ).intValue();
				REMARK1 = (String)mRow.get("REMARK1");
				REMARK2 = (String)mRow.get("REMARK2");
				REMARK3 = (String)mRow.get("REMARK3");

				ware_Strategy.setID( ID );
				ware_Strategy.setWAREMARKNAME( WAREMARKNAME );
				ware_Strategy.setFORMULA( FORMULA );
				ware_Strategy.setWAREDESC( WAREDESC );
				ware_Strategy.setREMARK( REMARK );
				ware_Strategy.setFLAG1( FLAG1 );
				ware_Strategy.setREMARK1( REMARK1 );
				ware_Strategy.setREMARK2( REMARK2 );
				ware_Strategy.setREMARK3( REMARK3 );
				
				alResult.add( ware_Strategy );
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql );
			throw new NavigateException(Util.getErrorMsg( e ));
		}
	}
	
	/**
	 * Uses the WHERE clause of getAll without ORDER BY, because sorting does not change a count;
	 * with the same filter fields it gives the total for the paged getAll.
	 */
	public int getAllCount( boolean isWhere ) throws Exception{
		ArrayList alResult = new ArrayList();
		sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_WARE_STRATEGY a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql( isWhere );
		
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate( this.ds );
			int TOTAL = jdbcTemplate.queryForInt( sql );
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg( e ));
		}
	}

	/**
	 * Unlike the other getAll, this uses plain JDBC so it can move a scrollable cursor and return
	 * only one page.
	 */
	public ArrayList getAll( boolean isWhere, int pageSize, int pageStart ) throws NavigateException {
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.ID, a.WAREMARKNAME, a.FORMULA, a.WAREDESC, a.REMARK, a.ENABLED, a.FLAG1, a.REMARK1, a.REMARK2, a.REMARK3  ";
		sql += " FROM BIZ_WARE_STRATEGY a ";
		sql += " WHERE a.ENABLED = 1 ";
		sql += getWhereSql( isWhere );
		sql += getOrderSql( isWhere );
		
        Statement stmt = null;
        Connection conn = null;
        int index = 0;
        try {
            conn = this.ds.getConnection();
            // A scroll-insensitive cursor is needed for absolute() below; a forward-only result
            // set would not allow the jump.
            stmt = conn.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY );
            ResultSet rs = stmt.executeQuery( sql );
            rs.setFetchSize( pageSize );
            // pageStart is the number of rows to skip: absolute(20) puts the cursor on row 20, so
            // with pageSize 10 the first next() reads row 21 and the page is rows 21 to 30. If
            // pageStart is past the last row, next() returns false and the list comes back empty.
            if( pageStart > 0 ){
                rs.setFetchDirection( ResultSet.FETCH_FORWARD );
                rs.absolute( pageStart );
            }
            index = 0;
            // The counter is tested before rs.next(), so no row beyond the page is fetched;
            // pageSize 0 returns an empty list.
            while (index++ < pageSize && rs.next()){
				Ware_Strategy ware_Strategy = new Ware_Strategy();
				long ID;
				String WAREMARKNAME, FORMULA, WAREDESC, REMARK, REMARK1, REMARK2, REMARK3;
				int ENABLED, FLAG1;
				
				ID = rs.getLong("ID");
				WAREMARKNAME = rs.getString("WAREMARKNAME");
				FORMULA = rs.getString("FORMULA");
				WAREDESC = rs.getString("WAREDESC");
				REMARK = rs.getString("REMARK");
				ENABLED = rs.getInt("ENABLED");
				FLAG1 = rs.getInt("FLAG1");
				REMARK1 = rs.getString("REMARK1");
				REMARK2 = rs.getString("REMARK2");
				REMARK3 = rs.getString("REMARK3");

				ware_Strategy.setID( ID );
				ware_Strategy.setWAREMARKNAME( WAREMARKNAME );
				ware_Strategy.setFORMULA( FORMULA );
				ware_Strategy.setWAREDESC( WAREDESC );
				ware_Strategy.setREMARK( REMARK );
				ware_Strategy.setFLAG1( FLAG1 );
				ware_Strategy.setREMARK1( REMARK1 );
				ware_Strategy.setREMARK2( REMARK2 );
				ware_Strategy.setREMARK3( REMARK3 );
				
				alResult.add( ware_Strategy );
            }
        } catch (Exception e) {
			logUtil.error(sql );
			throw new NavigateException(Util.getErrorMsg( e ));
        }  finally {
            // Each close has its own try so a failure closing the statement still lets the
            // connection close, and close errors do not replace the result or the exception
            // already thrown.
            try {
                if (stmt != null) { stmt.close(); }
            } catch (Exception ex1) {
            }
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {}
        }		
		return alResult;		
	}
	
	/**
	 * Returns an empty string when isWhere is false; otherwise adds the ID filter and the region
	 * filter, each only when its input is set.
	 */
	private String getWhereSql( boolean isWhere ){
		String subsql = "";
		if( isWhere ){
			// ID 0 is the value that means no ID filter.
			if( ID != 0 ){
				subsql += " AND a.ID = " + ID + " ";
			}
			String strIN = "";
			// Each region matches REMARK equal to it or starting with it followed by '|'. For
			// regions A and B the clause is AND (( a.REMARK = 'A' OR a.REMARK LIKE 'A|%') OR (
			// a.REMARK = 'B' OR a.REMARK LIKE 'B|%') ).
			for( int i=0; i<alArea.size(); i++ ){
				strIN += "( a.REMARK = '"+ alArea.get(i) + "' OR ";
				strIN += " a.REMARK LIKE '"+ alArea.get(i) + "|%') OR ";
			}
			if( alArea.size() > 0 ){
				// Drops the trailing "OR " (three characters) left by the last loop pass.
				strIN = strIN.substring( 0, strIN.length() - 3 );
				subsql += " AND ("+ strIN +")";					
			}
		}
		return subsql;
	}
	
	/**
	 * With isWhere false no ORDER BY is added at all.
	 */
	private String getOrderSql( boolean isWhere ){
		String subsql = "";
		if( isWhere ){
			String strOrder = " ORDER BY ";				
			for( int i=0; i<alOrder.size(); i++ ){
				strOrder += " " + alOrder.get(i) +", ";
			}
			if( alOrder.size() > 0 ){
				// Removes the final ", "; for entries a.FLAG1 and a.ID the result is ORDER BY
				// a.FLAG1, a.ID.
				strOrder = strOrder.substring( 0, strOrder.length() - 2 );					
				subsql += "  " + strOrder + " ";
			}else{
				// Without sort entries the newest keys come first.
				subsql += "  " + strOrder + " a.ID DESC " ;
			}
		}
		return subsql;
	}
	
	public long getID() {
		return ID;
	}
	/**
	 * The key used by update, delete, getBase and isExisted, and the ID filter in getWhereSql when
	 * not 0.
	 */
	public void setID(long iD) {
		ID = iD;
	}
	public String getWAREMARKNAME() {
		return WAREMARKNAME;
	}
	public void setWAREMARKNAME(String wAREMARKNAME) {
		WAREMARKNAME = wAREMARKNAME;
	}
	public String getFORMULA() {
		return FORMULA;
	}
	public void setFORMULA(String fORMULA) {
		FORMULA = fORMULA;
	}
	public String getWAREDESC() {
		return WAREDESC;
	}
	public void setWAREDESC(String wAREDESC) {
		WAREDESC = wAREDESC;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public int getENABLED() {
		return ENABLED;
	}
	public void setENABLED(int eNABLED) {
		ENABLED = eNABLED;
	}
	public int getFLAG1() {
		return FLAG1;
	}
	public void setFLAG1(int fLAG1) {
		FLAG1 = fLAG1;
	}
	public String getREMARK1() {
		return REMARK1;
	}

	public void setREMARK1(String rEMARK1) {
		REMARK1 = rEMARK1;
	}

	public String getREMARK2() {
		return REMARK2;
	}

	public void setREMARK2(String rEMARK2) {
		REMARK2 = rEMARK2;
	}

	public String getREMARK3() {
		return REMARK3;
	}

	public void setREMARK3(String rEMARK3) {
		REMARK3 = rEMARK3;
	}

}
