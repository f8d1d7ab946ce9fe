/*
 * Holds one row of the BIZ_INFO_ADIMAGE table and also runs all SQL for it through the DataSource
 * given by setDs, which must be set before any database method is called. Callers fill the fields
 * with setters and then call add, update, updateClick or delete, which build SQL from those fields
 * and key on ID. getBase loads a row back into the same instance. getAll, getAllForWeb and
 * getAllCount reuse the same fields as search filters through getWhereSql, so values left over
 * from an earlier load or edit also narrow a later search on that instance.
 */
package com.valvanex.bizNavigate.dao.simple.info.adv;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Info_ADImage {

	private static LogUtil logUtil = LogUtil.getInstance(Info_ADImage.class);
	/**
	 * Every database method opens a new JdbcTemplate or connection on this source; when it is
	 * still null those calls fail with an exception.
	 */
	private DataSource ds = null;	
	private ArrayList alArea = new ArrayList();
	private ArrayList alOrder = new ArrayList();
	/**
	 * Keeps the last statement built by the methods that assign this field, so the catch blocks
	 * can log exactly what was sent; getBase, getAll, getAllForWeb and getAllCount use a local
	 * variable of the same name instead.
	 */
	private String sql = "";

	private long ID; // ID
	private long CATTYPEID; // 类型ID
	private long CATEGORYID; // 类别ID
	private int CATEGORYLEVEL; // 类别级别
	private String TITLE; // 标题
	private Date CREATEDATE; // 创建时间
	private Date ENDDATE; // 结束时间
	private Date STARTDATE; // 开始时间
	private long CREATORID; // 创建人
	private int AUDITFLAG; // 审核标记
	private long CONFIRMMANID; // 审核人
	private Date CONFIRMDATE; // 审核时间
	private int STATUSID; // 状态
	private String CONTENT; // 广告内容
	private String PREVIEWURL; // 广告预览URL
	private int CLICKCOUNT; // 点击次数
	private int FREEFEEAUDITFLAG ; //收费审核标志
	private long CUSID; // 所属企业
	private String REMARK; // 备注
	private int ENABLED; //  FLAG	
	
	/**
	 * Sent to the database as text inside TO_DATE with the mask YYYY-MM-DD, so callers must supply
	 * that shape, for example 2020-01-31.
	 */
	private String QRYSTARTDATE; // 起始时间(用于筛选时间段)
	private String QRYENDDATE; // 结束时间(用于筛选时间段)
	private String AUDITFLAGCONTENT;//审核标记名称
	private String COMPCODE;//机构代码
	private String COMPNAME;//机构名称


	private double UNITPRICE;//出价
	private long ORDERBY;//排名顺序
	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public long getCATTYPEID() {
		return CATTYPEID;
	}

	public void setCATTYPEID(long cattypeid) {
		CATTYPEID = cattypeid;
	}

	public long getCATEGORYID() {
		return CATEGORYID;
	}

	public void setCATEGORYID(long categoryid) {
		CATEGORYID = categoryid;
	}

	public int getCATEGORYLEVEL() {
		return CATEGORYLEVEL;
	}

	public void setCATEGORYLEVEL(int categorylevel) {
		CATEGORYLEVEL = categorylevel;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String title) {
		TITLE = title;
	}

	public Date getCREATEDATE() {
		return CREATEDATE;
	}

	public void setCREATEDATE(Date createdate) {
		CREATEDATE = createdate;
	}

	public Date getSTARTDATE() {
		return STARTDATE;
	}

	public void setSTARTDATE(Date startdate) {
		STARTDATE = startdate;
	}

	public Date getENDDATE() {
		return ENDDATE;
	}

	public void setENDDATE(Date enddate) {
		ENDDATE = enddate;
	}

	public long getCREATORID() {
		return CREATORID;
	}

	public void setCREATORID(long creatorid) {
		CREATORID = creatorid;
	}

	public int getAUDITFLAG() {
		return AUDITFLAG;
	}

	public void setAUDITFLAG(int auditflag) {
		AUDITFLAG = auditflag;
	}

	public long getCONFIRMMANID() {
		return CONFIRMMANID;
	}

	public void setCONFIRMMANID(long confirmid) {
		CONFIRMMANID = confirmid;
	}

	public Date getCONFIRMDATE() {
		return CONFIRMDATE;
	}

	public void setCONFIRMDATE(Date confirmdate) {
		CONFIRMDATE = confirmdate;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int statusid) {
		STATUSID = statusid;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String content) {
		CONTENT = content;
	}

	public String getPREVIEWURL() {
		return PREVIEWURL;
	}

	public void setPREVIEWURL(String previewurl) {
		PREVIEWURL = previewurl;
	}
	
	public double getUNITPRICE() {
		return UNITPRICE;
	}

	public void setUNITPRICE(double unitprice) {
		UNITPRICE = unitprice;
	}
	
	public int getCLICKCOUNT() {
		return CLICKCOUNT;
	}

	public void setCLICKCOUNT(int clickcount) {
		CLICKCOUNT = clickcount;
	}

	public int getFREEFEEAUDITFLAG() {
		return FREEFEEAUDITFLAG;
	}

	public void setFREEFEEAUDITFLAG(int freefeeauditflag) {
		FREEFEEAUDITFLAG = freefeeauditflag;
	}

	public long getCUSID() {
		return CUSID;
	}

	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	
	public long getORDERBY() {
		return ORDERBY;
	}

	public void setORDERBY(long orderby) {
		ORDERBY = orderby;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String remark) {
		REMARK = remark;
	}

	public int getENABLED() {
		return ENABLED;
	}

	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}
	
	public String getAUDITFLAGCONTENT() {
		return AUDITFLAGCONTENT;
	}

	public void setAUDITFLAGCONTENT(String auditflagcontent) {
		AUDITFLAGCONTENT = auditflagcontent;
	}
	
	public String getCOMPCODE() {
		return COMPCODE;
	}

	public void setCOMPCODE(String compcode) {
		COMPCODE = compcode;
	}
	
	public String getCOMPNAME() {
		return COMPNAME;
	}

	public void setCOMPNAME(String compname) {
		COMPNAME = compname;
	}
	
	public String getQRYSTARTDATE() {
		return QRYSTARTDATE;
	}

	public void setQRYSTARTDATE(String str) {
		QRYSTARTDATE = str;
	}
	
	public String getQRYENDDATE() {
		return QRYENDDATE;
	}

	public void setQRYENDDATE(String str) {
		QRYENDDATE = str;
	}

	/**
	 * 转义SQL字符串字面量中的单引号, null 原样返回
	 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps a value inside its SQL literal, for example it's becomes
		// 'it''s'.
		return value == null ? null : value.replace("'", "''");
	}
		
	/**
	 * 名称:存在判断
	 * 功能:判断是否存在
	 * 描述:
	 */
	public boolean isExisted(long lID) throws Exception {
		// ID 0 is treated as no record and skips the query.
		if (lID==0) return false;
		
		sql = "" + " SELECT ID FROM BIZ_INFO_ADIMAGE WHERE ID = " + lID
				+ " AND ENABLED = 1";
		boolean bExist = true;
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			try {
				// queryForMap throws IncorrectResultSizeDataAccessException when the query returns
				// no row or more than one, and only that case is read as not existing; any other
				// failure falls to the outer catch and is rethrown.
				jt.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				bExist = false;
			}
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return bExist;
	}

	/**
	 * 名称:获取序列值
	 * 功能:获取序列值
	 */
	public long getNextSequence() throws Exception {
		// Reads the next value of an Oracle sequence through DUAL; queryForInt returns an int,
		// which is widened to the long return type.
		this.sql = " SELECT BIZ_INFO_ADIMAGE_SEQ.nextval FROM DUAL ";
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			int TOTAL = jt.queryForInt(this.sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	};

	/**
	 * 名称:新增
	 * 功能:新增
	 */
	public void add() throws Exception {
		// Only CONTENT is passed as a bind parameter (the single ?). Every other value is
		// concatenated into the text, with TITLE and PREVIEWURL quote-escaped. CREATEDATE comes
		// from the database sysdate, not from the field. CATEGORYLEVEL, CONFIRMMANID, CONFIRMDATE
		// and REMARK are not inserted.
		this.sql = " INSERT INTO BIZ_INFO_ADIMAGE(ID,CATTYPEID,CATEGORYID,TITLE,CREATEDATE,";
		this.sql = this.sql + "STARTDATE,ENDDATE,CREATORID,AUDITFLAG,STATUSID,CONTENT,PREVIEWURL,UNITPRICE,CLICKCOUNT,";
		this.sql = this.sql + "FREEFEEAUDITFLAG,CUSID,ORDERBY,ENABLED) ";
		this.sql = this.sql + " VALUES(" + ID + ",";
		this.sql = this.sql + " " + CATTYPEID + ",";
		this.sql = this.sql + " " + CATEGORYID + ", ";
		this.sql = this.sql + " '" + escapeSql(TITLE) + "',";
		this.sql = this.sql + " sysdate, ";
		// The TO_DATE mask expects YYYY-MM-DD, so Util.formatDate with mode 0 has to produce text
		// in that shape for the insert to parse.
		this.sql = this.sql + " TO_DATE('"+ Util.formatDate(STARTDATE, 0)+ "','YYYY-MM-DD'), ";
		this.sql = this.sql + " TO_DATE('"+ Util.formatDate(ENDDATE, 0)+ "','YYYY-MM-DD'), ";
		this.sql = this.sql + " " + CREATORID + ", ";
		this.sql = this.sql + " " + AUDITFLAG + ", ";
		this.sql = this.sql + " " + STATUSID + ", ";
		this.sql = this.sql + " ?, ";
		this.sql = this.sql + " '" + escapeSql(PREVIEWURL) + "', ";
		this.sql = this.sql + " " + UNITPRICE + ", ";
		this.sql = this.sql + " " + CLICKCOUNT + ", ";
		this.sql = this.sql + " " + FREEFEEAUDITFLAG + ", ";
		this.sql = this.sql + " " + CUSID + ", ";
		this.sql = this.sql + " " + ORDERBY + ", ";
		this.sql = this.sql + " " + ENABLED + " ";
		this.sql = this.sql + " )";
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			jt.update(this.sql, new Object[] { CONTENT });
		} catch (Exception e) {
			logUtil.error(this.sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 名称:修改
	 * 功能:修改
	 */
	public void update() throws Exception {
		this.sql = " UPDATE BIZ_INFO_ADIMAGE SET ";
		// A non-null CONFIRMDATE selects the audit mode, which writes only the three audit
		// columns. Otherwise the descriptive columns are written, so one call never changes both
		// groups.
		if (CONFIRMDATE != null) { // 审核修改
			this.sql = this.sql + " AUDITFLAG = " + AUDITFLAG + ", ";
			this.sql = this.sql + " CONFIRMMANID = " + CONFIRMMANID + ", ";
			this.sql = this.sql + " CONFIRMDATE = TO_DATE('"+ Util.formatDate(CONFIRMDATE, 0)+ "','YYYY-MM-DD') ";
		} else { // 基本信息修改
			this.sql = this.sql + " CATTYPEID = '" + CATTYPEID + "', ";
			this.sql = this.sql + " CATEGORYID = " + CATEGORYID + ", ";
			this.sql = this.sql + " TITLE = '" + escapeSql(TITLE) + "', ";
			this.sql = this.sql + " STARTDATE = TO_DATE('"+ Util.formatDate(STARTDATE, 0)+ "','YYYY-MM-DD'), ";
			this.sql = this.sql + " ENDDATE = TO_DATE('"+ Util.formatDate(ENDDATE, 0)+ "','YYYY-MM-DD'), ";
			// CONTENT goes through Util.filter here, while add binds it as a parameter, so the
			// same content can reach the column by two different paths.
			this.sql = this.sql + " CONTENT = '"+ Util.filter(CONTENT)+ "', ";
			this.sql = this.sql + " PREVIEWURL = '" + escapeSql(PREVIEWURL) + "', ";
			this.sql = this.sql + " UNITPRICE = " + UNITPRICE + ", ";
			this.sql = this.sql + " FREEFEEAUDITFLAG = " + FREEFEEAUDITFLAG+ ", ";
			this.sql = this.sql + " ORDERBY = " + ORDERBY + " ";
		}
		// The WHERE clause keys on ID alone, so ID must hold the target row before the call.
		this.sql = this.sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			jt.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	

	/**
	 * 名称:修改点击次数
	 * 功能:修改
	 */
	public void updateClick() throws Exception {
		this.sql = " UPDATE BIZ_INFO_ADIMAGE SET ";
		// The increment runs inside the database, so the in-memory CLICKCOUNT is neither read nor
		// changed and separate calls each add one to the stored count.
		this.sql = this.sql + " CLICKCOUNT = CLICKCOUNT + 1 ";
		this.sql = this.sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			jt.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	
	/**
	 * 名称:删除功能
	 * 功能:删除功能
	 * 描述:逻辑删除
	 */
	public void delete() throws Exception {
		this.sql = " UPDATE BIZ_INFO_ADIMAGE SET ";
		// Writes whatever ENABLED currently holds, so the caller sets it (for example 0) before
		// calling. The listing and existence queries only see rows with ENABLED = 1.
		this.sql = this.sql + " ENABLED = " + ENABLED;
		this.sql = this.sql + " WHERE ID = " + ID;
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			jt.update(this.sql);
		} catch (Exception e) {
			logUtil.error(this.sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	

	/**
	 * 名称:获取基本信息
	 * 功能:获取基本信息
	 */
	public Info_ADImage getBase() throws Exception {
		// Returns null for ID 0. For any other ID, a missing row makes queryForMap throw, and that
		// surfaces as a NavigateException.
		if (ID==0) return null;
		
		String sql = "" + " SELECT * FROM BIZ_INFO_ADIMAGE WHERE ID = " + ID;

		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			Map mRow = jt.queryForMap(sql);
			// Numeric columns arrive as BigDecimal and are narrowed to the field types. ENABLED is
			// not read back, so it keeps its previous value.
			this.ID = Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue();
			this.CATTYPEID = Util.NullToBigDecimal((BigDecimal) mRow.get("CATTYPEID")).longValue();
			this.CATEGORYID = Util.NullToBigDecimal((BigDecimal) mRow.get("CATEGORYID")).longValue();
			this.TITLE = (String) mRow.get("TITLE");
			this.CREATEDATE = (Date) mRow.get("CREATEDATE");
			this.STARTDATE = (Date) mRow.get("STARTDATE");
			this.ENDDATE = (Date) mRow.get("ENDDATE");
			this.CREATORID = Util.NullToBigDecimal((BigDecimal) mRow.get("CREATORID")).longValue();
			this.AUDITFLAG = Util.NullToBigDecimal((BigDecimal) mRow.get("AUDITFLAG")).intValue();
			this.CONFIRMMANID = Util.NullToBigDecimal((BigDecimal) mRow.get("CONFIRMMANID")).longValue();
			this.CONFIRMDATE = (Date) mRow.get("CONFIRMDATE");
			this.STATUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("STATUSID")).intValue();
			this.CONTENT = (String) mRow.get("CONTENT");
			this.PREVIEWURL = (String) mRow.get("PREVIEWURL");
			this.UNITPRICE = Util.NullToBigDecimal((BigDecimal) mRow.get("UNITPRICE")).doubleValue();
			this.CLICKCOUNT = Util.NullToBigDecimal((BigDecimal) mRow.get("CLICKCOUNT")).intValue();
			this.FREEFEEAUDITFLAG = Util.NullToBigDecimal((BigDecimal) mRow.get("FREEFEEAUDITFLAG")).intValue();
			this.CUSID = Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID")).longValue();
			this.ORDERBY = Util.NullToBigDecimal((BigDecimal) mRow.get("ORDERBY")).longValue();
			this.REMARK = (String) mRow.get("REMARK");
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		// Returns this same instance after overwriting its fields, not a new object.
		return this;
	};


	/**
	 * 名称:获取所有相关数据
	 * 功能:获取所有相关数据
	 * 描述:按条件查找相关数据
	 */
	public ArrayList getAll(boolean blJudge,int pagesize, int record) throws Exception {
		ArrayList vResult = new ArrayList();
		Info_ADImage item = null;
		// Joins the company view for COMPCODE and COMPNAME, and the dictionary table for a
		// readable audit label. Rows with no company match or no dictionary entry are dropped by
		// these inner joins.
		String sql = " SELECT A.ID,A.TITLE,A.CREATEDATE,A.STARTDATE,A.ENDDATE,D.LISTCONTENT AS AUDITFLAGCONTENT,A.CLICKCOUNT,B.COMPCODE,B.COMPNAME";
		sql = sql + " FROM BIZ_INFO_ADIMAGE A,VIEW_BIZ_COMP B,BIZ_SYS_DD D WHERE A.ENABLED = 1";
		sql = sql + getWhereSql(blJudge);
		if(this.COMPCODE != null && !this.COMPCODE.equals("")){
			sql = sql + " AND B.COMPCODE = '"+escapeSql(this.COMPCODE)+"'";
		}
		if(this.COMPNAME != null && !this.COMPNAME.equals("")){
			sql = sql + " AND B.COMPNAME LIKE '%"+escapeSql(this.COMPNAME)+"%'";
		}
		sql = sql + " AND A.CUSID = B.CUSID ";
		// Matches the numeric flag as text, for example AUDITFLAG 2 pairs with the dictionary row
		// whose LISTVALUE is '2' under key ADIMAGE_AUDITFLAG.
		sql = sql + " AND D.LISTKEY = 'ADIMAGE_AUDITFLAG' AND TO_CHAR(A.AUDITFLAG) = D.LISTVALUE";
		sql = sql + " ORDER BY A.ID desc ";
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = ds.getConnection();
			// A scroll-insensitive statement is needed because absolute() below jumps straight to
			// a row position.
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			ResultSet rs = stmt.executeQuery(sql);

			rs.setFetchSize(pagesize);
			// record is the number of rows to skip. absolute(record) places the cursor on that
			// row, so the first next() reads the row after it; with pagesize 10 and record 20,
			// rows 21 to 30 are returned. With record 0 the cursor stays before the first row.
			if (record > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(record);
			}
			int i = 0;
			// Stops after pagesize items or at the end of the results, whichever comes first;
			// pagesize 0 yields an empty list.
			while (rs.next() && i < pagesize) {
				i++;
				item = new Info_ADImage();
				item.setID(rs.getLong("ID"));
				item.setTITLE(rs.getString("TITLE"));
				item.setCREATEDATE(rs.getTimestamp("CREATEDATE"));
				item.setSTARTDATE(rs.getDate("STARTDATE"));
				item.setENDDATE(rs.getDate("ENDDATE"));
				item.setAUDITFLAGCONTENT(rs.getString("AUDITFLAGCONTENT"));
				item.setCLICKCOUNT(rs.getInt("CLICKCOUNT"));
				item.setCOMPCODE(rs.getString("COMPCODE"));
				item.setCOMPNAME(rs.getString("COMPNAME"));
				vResult.add(item);
			}
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// Closing the statement also closes its ResultSet under JDBC. Exceptions during
			// cleanup are swallowed so they cannot replace the result or the original error.
			try {
				if (stmt != null)
					stmt.close();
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
		return vResult;
	}
	
	
	/**
	 * 名称:获取所有相关数据
	 * 功能:获取所有相关数据
	 * 描述:按条件查找相关数据
	 */
	public ArrayList getAllForWeb(boolean blJudge,int pagesize) throws Exception {
		ArrayList vResult = new ArrayList();
		Info_ADImage item = null;
		String sql = " SELECT A.ID,A.TITLE,A.CONTENT";
		// No company or dictionary join here, so only the filters from getWhereSql and ENABLED = 1
		// apply.
		sql = sql + " FROM BIZ_INFO_ADIMAGE A WHERE A.ENABLED = 1 ";
		sql = sql + getWhereSql(blJudge);
		sql = sql + " ORDER BY A.ID DESC ";
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = ds.getConnection();
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			ResultSet rs = stmt.executeQuery(sql);
			
			// pagesize 0 means no limit and returns every matching row. Any other value returns
			// the first pagesize rows, with no offset.
			if(pagesize == 0){
				while (rs.next()) {
					item = new Info_ADImage();
					item.setID(rs.getLong("ID"));
					item.setTITLE(rs.getString("TITLE"));
					item.setCONTENT(rs.getString("CONTENT"));
					vResult.add(item);
				}
			}else{
				rs.setFetchSize(pagesize);
				int i = 0;
				while (rs.next() && i < pagesize) {
					i++;
					item = new Info_ADImage();
					item.setID(rs.getLong("ID"));
					item.setTITLE(rs.getString("TITLE"));
					item.setCONTENT(rs.getString("CONTENT"));
					vResult.add(item);
				}
			}
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			try {
				if (stmt != null)
					stmt.close();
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
		return vResult;
	}
	

	/**
	 * 名称:获取所有相关数据条数
	 * 功能:获取所有相关数据条数
	 */
	public int getAllCount(boolean blJudge) throws Exception {
		// Uses the same filters and company join as getAll but not its dictionary join, so any
		// change to getAll's conditions has to be repeated here to keep page counts consistent.
		String sql = " SELECT COUNT(1) FROM BIZ_INFO_ADIMAGE A,VIEW_BIZ_COMP B";
		sql = sql + " WHERE A.ENABLED = 1 ";
		sql = sql + getWhereSql(blJudge);
		if(this.COMPCODE != null && !this.COMPCODE.equals("")){
			sql = sql + " AND B.COMPCODE = '"+escapeSql(this.COMPCODE)+"'";
		}
		if(this.COMPNAME != null && !this.COMPNAME.equals("")){
			sql = sql + " AND B.COMPNAME LIKE '%"+escapeSql(this.COMPNAME)+"%'";
		}
		sql = sql + " AND A.CUSID = B.CUSID ";
		
		try {
			JdbcTemplate jt = new JdbcTemplate(ds);
			int TOTAL = jt.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 名称:构建相关查询条件Sql
	 * 功能:构建相关查询条件Sql
	 */
	private String getWhereSql(boolean blJudge) {
		String sql = "";
		// With blJudge false no field filters are added. With true, each field adds a condition
		// only when it is non-zero or non-null, so a zero value can never be searched for.
		if (blJudge) {
			if (ID != 0) {
				sql = sql + " AND A.ID = " + this.ID + " ";
			}
			if (CATTYPEID!=0) {
				sql = sql + " AND A.CATTYPEID = " + this.CATTYPEID + " ";
			}
			if (CATEGORYID!=0) {
				sql = sql + " AND A.CATEGORYID = " + this.CATEGORYID + " ";
			}
			if (CATEGORYLEVEL!=0) {
				sql = sql + " AND A.CATEGORYLEVEL = " + this.CATEGORYLEVEL + " ";
			}
			// Any non-null TITLE, even an empty one, adds the LIKE; an empty title gives '%%',
			// which matches every non-null title.
			if (this.TITLE != null) {
				sql = sql + " AND A.TITLE LIKE '%" + escapeSql(this.TITLE) + "%' ";
			}	
			if (this.STARTDATE != null && !this.STARTDATE.equals("")) {
				// The STARTDATE and ENDDATE pair keeps ads whose run covers the given dates: for
				// example a start and end of 2020-03-01 keep only ads running on that day.
				sql = sql + " AND A.STARTDATE <= TO_DATE('"+ Util.formatDate(STARTDATE, 0)+ "','YYYY-MM-DD') ";
			}
			if (this.ENDDATE != null && !this.ENDDATE.equals("")) {
				sql = sql + " AND A.ENDDATE >=  TO_DATE('"+ Util.formatDate(ENDDATE, 0)+ "','YYYY-MM-DD') ";
			}
			if (QRYSTARTDATE != null && !QRYSTARTDATE.equals("")) {
				// The QRY pair works the other way round and keeps ads whose whole run falls
				// inside the window between QRYSTARTDATE and QRYENDDATE.
				sql = sql + " AND A.STARTDATE >= TO_DATE('"+ escapeSql(QRYSTARTDATE)+ "','YYYY-MM-DD') ";
			}
			if (QRYENDDATE != null && !QRYENDDATE.equals("")) {
				sql = sql + " AND A.ENDDATE <=  TO_DATE('"+ escapeSql(QRYENDDATE)+ "','YYYY-MM-DD') ";
			}
			if (AUDITFLAG!=0) {
				sql = sql + " AND A.AUDITFLAG = " + this.AUDITFLAG + " ";
			}
			if (FREEFEEAUDITFLAG!=0) {
				sql = sql + " AND A.FREEFEEAUDITFLAG = " + this.FREEFEEAUDITFLAG + " ";
			}
			if (CUSID!=0) {
				sql = sql + " AND A.CUSID = " + this.CUSID + " ";
			}
		}
		return sql;
	}
	
	public ArrayList getAlArea() {
		return alArea;
	}

	public ArrayList getAlOrder() {
		return alOrder;
	}

	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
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

}
