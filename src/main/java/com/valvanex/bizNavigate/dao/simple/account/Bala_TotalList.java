/*
 * Maps rows of table BIZ_BALA_TOTALLIST onto instances of this class: each instance carries one
 * row's column values plus the DataSource that every database method uses, so setDs must come
 * before any of them. Writes read the instance fields, and reads return new instances built from
 * each row. Each method assembles its statement in the shared sql field, runs it through
 * JdbcTemplate or plain JDBC, and on error logs that text and rethrows a NavigateException.
 * Deletion only sets ENABLED to 0, and every query keeps just rows with ENABLED = 1. The list and
 * count queries take their optional filter and sort from ID, alArea and alOrder through
 * getWhereSql and getOrderSql.
 */
package com.valvanex.bizNavigate.dao.simple.account;

import com.valvanex.bizNavigate.exception.NavigateException;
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

public class Bala_TotalList{
    private static LogUtil logUtil = LogUtil.getInstance(Bala_TotalList.class);
   private DataSource ds = null;
   /**
    * Each entry becomes a REMARK match in getWhereSql; an empty list adds no REMARK filter.
    */
   private ArrayList alArea = new ArrayList();
   /**
    * Each entry is pasted verbatim as one ORDER BY term by getOrderSql, in list order.
    */
   private ArrayList alOrder = new ArrayList();
   /**
    * Every database method overwrites this with the statement it is about to run, so the error log
    * shows the last attempted SQL.
    */
   private String sql = "";

    private long	ID;
    private long	USERID;
    private long	COMPID;
    private int	FLAG;
    private double	FEE;
    private Date	BEGINDATE;
    private Date	ENDDATE;
    private String	REMARK;
    private int	ENABLED;

    public DataSource getDs() {
        return ds;
    }
    public void setDs(DataSource ds) {
        this.ds = ds;
    }

	public Bala_TotalList() {
    }


    //新增一条记录
    public void add() {
        sql = "INSERT INTO BIZ_BALA_TOTALLIST(";
        sql += "ID,";
        sql += "USERID,";
        sql += "COMPID,";
        sql += "FLAG,";
        sql += "FEE,";
        sql += "BEGINDATE,";
        sql += "ENDDATE,";
        sql += "REMARK";
        sql += ") ";
        sql += " VALUES(";
        sql += "BIZ_BALA_TOTALLIST_SEQ.nextval, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "?, ";
        sql += "to_date(?,'yyyy-mm-dd'), ";
        sql += "to_date(?,'yyyy-mm-dd'), ";
        sql += "? ";
        sql += ") ";
        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
    		// Parameter order matches the six placeholders: USERID, COMPID, FLAG, FEE, BEGINDATE,
    		// ENDDATE, REMARK.
    		jdbcTemplate.update(sql, new Object[] {
    				new Long(USERID),
    				new Long(COMPID),
    				new Integer(FLAG),
    				new Double(FEE),
    				Util.formatDate(BEGINDATE,0),
    				Util.formatDate(ENDDATE,0),
    				REMARK });
        } catch (Exception e) {
            logUtil.error(sql, e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    //修改一条记录
        public void update() {
        sql = " UPDATE BIZ_BALA_TOTALLIST SET ";
        sql += " USERID = ?, ";
        sql += " COMPID = ?, ";
        sql += " FLAG = ?, ";
        sql += " FEE = ?, ";
        sql += "BEGINDATE=to_date(?,'yyyy-mm-dd'), ";
        sql += "ENDDATE=to_date(?,'yyyy-mm-dd'), ";
        sql += " REMARK = ? ";
        sql += " WHERE ID = ?";
        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
    		jdbcTemplate.update(sql, new Object[] {
    				new Long(USERID),
    				new Long(COMPID),
    				new Integer(FLAG),
    				new Double(FEE),
    				Util.formatDate(BEGINDATE,0),
    				Util.formatDate(ENDDATE,0),
    				REMARK,
    				new Long(ID) });
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

	//逻辑删除：只把 ENABLED 置为 0
	public void delete() {
		sql = " UPDATE BIZ_BALA_TOTALLIST SET ";
		sql += " ENABLED = 0 ";
		sql += " WHERE ID = " + ID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

		/**
		 * queryForMap needs exactly one row; zero or several rows raise
		 * IncorrectResultSizeDataAccessException, which surfaces as a NavigateException. Besides
		 * filling the returned instance, the steps below also overwrite this instance's own fields
		 * with the row's values.
		 */
		public Bala_TotalList getBase() throws Exception{
        sql = " SELECT a.ID,a.USERID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK" ;
        sql += " FROM BIZ_BALA_TOTALLIST a ";
        sql += " WHERE a.ENABLED = 1 " ;
        sql += " AND a.ID = " + ID;
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	Map mRow=jdbcTemplate.queryForMap(sql);
        	Bala_TotalList bala_TotalList=new Bala_TotalList();
            ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
    		USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
			COMPID = Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue();
			FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
			FEE = Util.NullToBigDecimal((BigDecimal)mRow.get("FEE")).doubleValue();
			BEGINDATE = (Date)mRow.get("BEGINDATE");
			ENDDATE = (Date)mRow.get("ENDDATE");
			REMARK = (String)mRow.get("REMARK");
			bala_TotalList.setID(ID);
			bala_TotalList.setUSERID(USERID);
			bala_TotalList.setCOMPID(COMPID);
			bala_TotalList.setFLAG(FLAG);
			bala_TotalList.setFEE(FEE);
			bala_TotalList.setBEGINDATE(BEGINDATE);
			bala_TotalList.setENDDATE(ENDDATE);
			bala_TotalList.setREMARK(REMARK);
        	return bala_TotalList;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    /**
     * Returns false when queryForMap finds no enabled row with this ID, and also when it finds
     * more than one. Any other database error is rethrown.
     */
    public boolean isExisted() throws Exception{
        boolean result = true;
        sql = " SELECT a.ID " ;
        sql += " FROM BIZ_BALA_TOTALLIST a ";
        sql += " WHERE a.ENABLED = 1 " ;
        sql += " AND a.ID = " + ID;
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	try{
        		jdbcTemplate.queryForMap(sql);
        	}catch(IncorrectResultSizeDataAccessException ide){
        		result = false;
        	}
        	return result;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

        /**
         * With isWhere false, no filter or ORDER BY is added, so all enabled rows come back in
         * database order.
         */
        public ArrayList getAll(boolean isWhere) throws Exception{
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.USERID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK" ;
        sql += " FROM BIZ_BALA_TOTALLIST a ";
        sql += " WHERE a.ENABLED = 1 " ;
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	Map mRow=null;
        	Bala_TotalList bala_TotalList=null;
        	List lResultSet=jdbcTemplate.queryForList(sql);
            for (int i = 0; i < lResultSet.size(); i++) {
        		mRow=(Map)lResultSet.get(i);
        		bala_TotalList=new Bala_TotalList();
        		// These locals shadow the fields of the same names, so, unlike getBase, reading
        		// rows leaves this instance unchanged.
        		long USERID, COMPID;
        		int FLAG;
        		double FEE;
        		Date BEGINDATE, ENDDATE;
        		String REMARK;
	            long ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
	    		USERID = Util.NullToBigDecimal((BigDecimal)mRow.get("USERID")).longValue();
				COMPID = Util.NullToBigDecimal((BigDecimal)mRow.get("COMPID")).longValue();
				FLAG = Util.NullToBigDecimal((BigDecimal)mRow.get("FLAG")).intValue();
				FEE = Util.NullToBigDecimal((BigDecimal)mRow.get("FEE")).doubleValue();
				BEGINDATE = (Date)mRow.get("BEGINDATE");
				ENDDATE = (Date)mRow.get("ENDDATE");
				REMARK = (String)mRow.get("REMARK");
				bala_TotalList.setID(ID);
				bala_TotalList.setUSERID(USERID);
				bala_TotalList.setCOMPID(COMPID);
				bala_TotalList.setFLAG(FLAG);
				bala_TotalList.setFEE(FEE);
				bala_TotalList.setBEGINDATE(BEGINDATE);
				bala_TotalList.setENDDATE(ENDDATE);
				bala_TotalList.setREMARK(REMARK);
				alResult.add(bala_TotalList);
        	}
            return alResult;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
        /**
         * Uses the same filter as getAll, so the count matches the list length for the same
         * isWhere, ID and alArea. ORDER BY is omitted because it does not change a count.
         */
        public int getAllCount(boolean isWhere) throws Exception{
    	ArrayList alResult = new ArrayList();
        sql = " SELECT COUNT(a.ID) as TOTAL FROM BIZ_BALA_TOTALLIST a ";
        sql += " WHERE 1=1 ";
        sql += " AND ENABLED = 1  ";
        sql += getWhereSql(isWhere);
        try {
        	JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
        	int TOTAL = jdbcTemplate.queryForInt(sql);
            return TOTAL;
        } catch (Exception e) {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
	/**
	 * Returns at most pageSize rows, starting after row pageStart, 1-based. For example, pageSize
	 * 10 and pageStart 20 gives rows 21 to 30, and pageStart 0 gives rows 1 to 10.
	 */
	public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws NavigateException {
        ArrayList alResult = new ArrayList();
        sql = " SELECT a.ID,a.USERID,a.COMPID,a.FLAG,a.FEE,a.BEGINDATE,a.ENDDATE,a.REMARK" ;
        sql += " FROM BIZ_BALA_TOTALLIST a ";
        sql += " WHERE a.ENABLED = 1 " ;
        sql += getWhereSql(isWhere);
        sql += getOrderSql(isWhere);
        Statement stmt = null;
        Connection conn = null;
        ResultSet rs = null;
        int index = 0;
        try {
            conn = ds.getConnection();
            // A scroll-insensitive result set is needed because absolute() below jumps directly to
            // a row number.
            stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            rs = stmt.executeQuery(sql);
            rs.setFetchSize(pageSize);
            // absolute(pageStart) puts the cursor on row pageStart, so the first next() reads the
            // row after it. If pageStart is past the last row, next() is false and the list comes
            // back empty.
            if(pageStart>0){
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
			index = 0;
			// index caps the page, and rs.next() stops early on the last page. A pageSize of 0
			// reads nothing.
			while (index < pageSize && rs.next()) {
				Bala_TotalList bala_TotalList=new Bala_TotalList();
				long USERID, COMPID;
				int FLAG;
				double FEE;
				Date BEGINDATE, ENDDATE;
				String REMARK;
				long ID = rs.getLong("ID");
				USERID = rs.getLong("USERID");
				COMPID = rs.getLong("COMPID");
				FLAG = rs.getInt("FLAG");
				FEE = rs.getDouble("FEE");
				BEGINDATE = rs.getDate("BEGINDATE");
				ENDDATE = rs.getDate("ENDDATE");
				REMARK = rs.getString("REMARK");
				bala_TotalList.setID(ID);
				bala_TotalList.setUSERID(USERID);
				bala_TotalList.setCOMPID(COMPID);
				bala_TotalList.setFLAG(FLAG);
				bala_TotalList.setFEE(FEE);
				bala_TotalList.setBEGINDATE(BEGINDATE);
				bala_TotalList.setENDDATE(ENDDATE);
				bala_TotalList.setREMARK(REMARK);
				alResult.add(bala_TotalList);
				index++;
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
            } catch (Exception ee) {}
        }
        return alResult;
    }


  /**
   * Adds nothing when isWhere is false. An ID of 0 means no ID filter. Each alArea entry matches
   * REMARK either exactly or as a prefix followed by '|', and the entries are ORed together. For
   * example, ["A","B"] gives AND (( a.REMARK = 'A' OR a.REMARK LIKE 'A|%') OR ( a.REMARK = 'B' OR
   * a.REMARK LIKE 'B|%')).
   */
  private String getWhereSql(boolean isWhere) {
        String subsql = "";
        if (isWhere) {
            if (ID != 0)
                subsql += " AND a.ID = " + ID + " ";
            String strIN = "";
            for (int i = 0; i < alArea.size(); i++) {
                strIN += "( a.REMARK = '" + alArea.get(i) + "' OR ";
                strIN += " a.REMARK LIKE '" + alArea.get(i) + "|%') OR ";
            }
            if (alArea.size() > 0) {
                // Removes the trailing "OR " (three characters) left by the last loop pass.
                strIN = strIN.substring(0, strIN.length() - 3);
                subsql += " AND (" + strIN + ")";
            }
        }
        return subsql;
    }
 /**
  * Adds nothing when isWhere is false. Otherwise it uses alOrder, or a.ID DESC when alOrder is
  * empty. For example, ["a.FEE DESC","a.ID"] gives ORDER BY a.FEE DESC, a.ID.
  */
 private String getOrderSql(boolean isWhere) {
    	String subsql = "";
    	if(isWhere){
    		String strOrder=" ORDER BY ";
    		for(int i=0;i<alOrder.size();i++){
    			strOrder+=" "+alOrder.get(i)+", ";
    		}
    		if (alOrder.size() > 0){
    			// Removes the trailing ", " (two characters) left after the last term.
    			strOrder = strOrder.substring(0, strOrder.length() - 2);
    			subsql += "  " + strOrder + " ";
    		}else{
    			subsql += "  " + strOrder + " a.ID DESC ";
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
    public long getUSERID() {
        return USERID;
    }
    public void setUSERID(long USERID) {
        this.USERID = USERID;
    }
    public long getCOMPID() {
        return COMPID;
    }
    public void setCOMPID(long COMPID) {
        this.COMPID = COMPID;
    }
    public int getFLAG() {
        return FLAG;
    }
    public void setFLAG(int FLAG) {
        this.FLAG = FLAG;
    }
    public double getFEE() {
        return FEE;
    }
    public void setFEE(double FEE) {
        this.FEE = FEE;
    }
    public Date getBEGINDATE() {
        return BEGINDATE;
    }
    public void setBEGINDATE(Date BEGINDATE) {
        this.BEGINDATE = BEGINDATE;
    }
    public Date getENDDATE() {
        return ENDDATE;
    }
    public void setENDDATE(Date ENDDATE) {
        this.ENDDATE = ENDDATE;
    }
    public String getREMARK() {
        return REMARK;
    }
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
    /**
     * ENABLED is not read by getBase or either getAll, so instances they return keep the default 0
     * here.
     */
    public int getENABLED() {
        return ENABLED;
    }
    public void setENABLED(int ENABLED) {
        this.ENABLED = ENABLED;
    }

}
