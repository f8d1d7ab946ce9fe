/*
 * Stores and reads customer feedback rows in the BIZ_INFO_CUSFEEDBACK table through Spring's
 * JdbcTemplate. Each instance is both a data holder and the gateway that writes its own fields.
 * Callers call setDs first, then fill the fields and call add, update or delete, or fill some
 * fields as filters and call getAll or getAllCount. Deletion only sets ENABLED to 0, and every
 * read sees only rows with ENABLED = 1. getAll and getAllCount share getWhereSql, so a result list
 * and its total use the same filter, and getOrderSql adds sorting from alOrder.
 */
package com.valvanex.bizNavigate.dao.simple.info.supdem;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Info_CUSFeedBack {

	private static LogUtil logUtil = LogUtil.getInstance(Info_CUSFeedBack.class);
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	/**
	 * Holds raw ORDER BY expressions that getOrderSql pastes into the query text as given, so
	 * entries must be valid SQL referring to alias a.
	 */
	private ArrayList alOrder = new ArrayList();
	/**
	 * Each database method overwrites this text, and the catch blocks log it. Two calls running at
	 * once on one instance would overwrite each other's statement.
	 */
	private String sql = "";

	private String REMARK;//备注
	private long   ID;//返馈ID
	private int ENABLED;//是否可用
	private long   CUSID;//关联企业供需ID
	private String LINKMAN;//联系人员
	private String LKCOMPNAME;//联系单位
	private String TELE;//电话
	private String FAX;//传真
	private String ADDRESS;//企业地址
	private String ADVICE;//宝贵意见
	/**
	 * The two range bounds are only read as filters and are never stored. They are parsed by
	 * Oracle to_date with the yyyy-MM-dd pattern, so any other format fails when the query runs.
	 */
	private String CREATEDATEFROM;//创建时间'从'
	private String CREATEDATETO;//创建时间'至'
	private Date CREATEDATE;//创建时间

	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String address) {
		ADDRESS = address;
	}
	public String getADVICE() {
		return ADVICE;
	}
	public void setADVICE(String advice) {
		ADVICE = advice;
	}
	public long getCUSID() {
		return CUSID;
	}
	public void setCUSID(long cusid) {
		CUSID = cusid;
	}
	public String getLKCOMPNAME() {
		return LKCOMPNAME;
	}
	public void setLKCOMPNAME(String lkcompname) {
		LKCOMPNAME = lkcompname;
	}
	public Date getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(Date createdate) {
		CREATEDATE = createdate;
	}
	public String getCREATEDATEFROM() {
		return CREATEDATEFROM;
	}
	public void setCREATEDATEFROM(String createdatefrom) {
		CREATEDATEFROM = createdatefrom;
	}
	public String getCREATEDATETO() {
		return CREATEDATETO;
	}
	public void setCREATEDATETO(String createdateto) {
		CREATEDATETO = createdateto;
	}
	public int getENABLED() {
		return ENABLED;
	}
	public void setENABLED(int enabled) {
		ENABLED = enabled;
	}
	public String getFAX() {
		return FAX;
	}
	public void setFAX(String fax) {
		FAX = fax;
	}
	public long getID() {
		return ID;
	}
	public void setID(long id) {
		ID = id;
	}
	public String getLINKMAN() {
		return LINKMAN;
	}
	public void setLINKMAN(String linkman) {
		LINKMAN = linkman;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String remark) {
		REMARK = remark;
	}
	public String getTELE() {
		return TELE;
	}
	public void setTELE(String tele) {
		TELE = tele;
	}

	/**
	 * ID comes from the sequence and CREATEDATE from sysdate, so values set on those fields are
	 * ignored here. ENABLED is not in the column list. The seven ? markers are bound in order to
	 * the seven VARCHAR values, so the value array, the type array and the column order must
	 * change together.
	 */
	public void add() throws Exception{

		sql=" INSERT INTO BIZ_INFO_CUSFEEDBACK(ID,CUSID,LINKMAN,LKCOMPNAME,TELE,";
		sql+=" FAX,ADDRESS,ADVICE,CREATEDATE,REMARK)";
		sql+= " VALUES( ";
		sql+=" BIZ_INFO_CUSFEEDBACK_SEQ.nextval, ";
	    sql+=" " + this.CUSID + ",";
	    sql+=" ?, ";
	    sql+=" ?, ";
	    sql+=" ?, ";
	    sql+=" ?, ";
	    sql+=" ?, ";
	    sql+=" ?, ";
	    sql+=" sysdate, ";
	    sql+=" ? ";
		sql+=" )";
		try
		{
			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql,
					new Object[] { this.LINKMAN, this.LKCOMPNAME, this.TELE, this.FAX,
							this.ADDRESS, this.ADVICE, this.REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
							Types.VARCHAR, Types.VARCHAR, Types.VARCHAR });
		}
		catch(Exception e)
		{
			// Every failure is logged with the statement text and rethrown as NavigateException
			// carrying the message from Util.getErrorMsg.
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Only flags row ID as disabled, leaving the data in place. An ID that matches no row updates
	 * nothing and raises no error.
	 */
	public void delete() throws Exception{

		sql=" UPDATE BIZ_INFO_CUSFEEDBACK SET ";
		sql+=" ENABLED = 0 ";
		sql+=" WHERE 1=1 ";
        sql+=" AND ID = " + this.ID + " ";

		try
		{
			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql);
		}
		catch(Exception e)
		{
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Rewrites CUSID and the seven text columns of row ID, binding null fields as VARCHAR nulls.
	 * CREATEDATE and ENABLED are left as they are.
	 */
	public void update() throws Exception{
		sql=" UPDATE BIZ_INFO_CUSFEEDBACK SET ";
		sql+=" CUSID = " + this.CUSID + " , ";
		sql+=" LINKMAN = ?, ";
		sql+=" LKCOMPNAME = ?, ";
		sql+=" TELE = ?, ";
		sql+=" FAX = ?, ";
		sql+=" ADDRESS = ?, ";
		sql+=" ADVICE = ?, ";
		sql+=" REMARK = ? ";
		sql+=" WHERE 1=1 ";
        sql+=" AND ID = " + this.ID + " ";
		try
		{
			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			jdbcTemplate.update(sql,
					new Object[] { this.LINKMAN, this.LKCOMPNAME, this.TELE, this.FAX,
							this.ADDRESS, this.ADVICE, this.REMARK },
					new int[] { Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
							Types.VARCHAR, Types.VARCHAR, Types.VARCHAR });
		}
		catch(Exception e)
		{
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * Returns null for ID 0 without querying. Otherwise queryForMap needs exactly one enabled row,
	 * so a missing or disabled ID ends in a NavigateException rather than null. Use isExisted
	 * first when absence is normal. The returned object has no DataSource, so call setDs on it
	 * before any database call.
	 */
	public Info_CUSFeedBack getBase(long ID) throws Exception{

		Info_CUSFeedBack compFeedBack = null;

		if(ID == 0)
		{
			return compFeedBack;
		}
		sql=" SELECT a.ID,a.CUSID,a.LINKMAN,a.LKCOMPNAME,a.TELE,a.FAX,a.ADDRESS,a.ADVICE,a.CREATEDATE,a.REMARK ";
        sql+=" FROM BIZ_INFO_CUSFEEDBACK a ";
        sql+=" WHERE 1=1 ";
        sql+=" AND a.ENABLED = 1  ";
        sql+=" AND a.ID = " + ID + " ";
        Statement stmt =  null;
		try
		{
			
			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			Map mRow =jdbcTemplate.queryForMap(sql);
			
		
			compFeedBack = new Info_CUSFeedBack();
			// NUMBER columns arrive as BigDecimal and are narrowed to long here.
			ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
			long CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
			String LINKMAN = (String)mRow.get("LINKMAN");
			String LKCOMPNAME = (String)mRow.get("LKCOMPNAME");
			String TELE = (String)mRow.get("TELE");
			String FAX = (String)mRow.get("FAX");
			String ADDRESS = (String)mRow.get("ADDRESS");
			String ADVICE = (String)mRow.get("ADVICE");
			String REMARK = (String)mRow.get("REMARK");
			Date CREATEDATE = (Date)mRow.get("CREATEDATE");

			compFeedBack.setID(ID);
			compFeedBack.setCUSID(CUSID);
			compFeedBack.setLINKMAN(LINKMAN);
			compFeedBack.setTELE(TELE);
			compFeedBack.setLKCOMPNAME(LKCOMPNAME);
			compFeedBack.setFAX(FAX);
			compFeedBack.setADDRESS(ADDRESS);
			compFeedBack.setADVICE(ADVICE);
			compFeedBack.setREMARK(REMARK);
			compFeedBack.setCREATEDATE(CREATEDATE);
			return compFeedBack;
		}
		catch(Exception e)
		{
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}
	/**
	 * Each enabled row becomes a new instance in the returned list. With isWhere false, no field
	 * filter and no ORDER BY are added, so the database decides the row order. getWhereSql fills
	 * params in the same order it appends the ? markers, which is why the list can be passed
	 * straight as query arguments.
	 */
	public ArrayList getAll(boolean isWhere) throws Exception{

		ArrayList alResult = new java.util.ArrayList();
		Info_CUSFeedBack compFeedBack = null;
		List params = new ArrayList();
		sql=" SELECT a.ID,a.CUSID,a.LINKMAN,a.LKCOMPNAME,a.TELE,a.FAX,a.ADDRESS,a.ADVICE,a.CREATEDATE,a.REMARK ";
        sql+=" FROM BIZ_INFO_CUSFEEDBACK a ";
        sql+=" WHERE 1=1 ";
        sql+=" AND a.ENABLED = 1  ";
        sql+=getWhereSql(isWhere, params);
		sql+=getOrderSql(isWhere);

        Statement stmt =  null;
		try
		{
			
			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			List lResultSet =jdbcTemplate.queryForList(sql, params.toArray());
			
			for(int i=0; i<lResultSet.size(); i++)
			{
				Map mRow =(Map)lResultSet.get(i);
				compFeedBack = new Info_CUSFeedBack();
				long ID = Util.NullToBigDecimal((BigDecimal)mRow.get("ID")).longValue();
				long CUSID = Util.NullToBigDecimal((BigDecimal)mRow.get("CUSID")).longValue();
				String LINKMAN = (String)mRow.get("LINKMAN");
				String LKCOMPNAME = (String)mRow.get("LKCOMPNAME");
				String TELE = (String)mRow.get("TELE");
				String FAX = (String)mRow.get("FAX");
				String ADDRESS = (String)mRow.get("ADDRESS");
				String ADVICE = (String)mRow.get("ADVICE");
				String REMARK = (String)mRow.get("REMARK");
				Date CREATEDATE = (Date)mRow.get("CREATEDATE");

				compFeedBack.setID(ID);
				compFeedBack.setCUSID(CUSID);
				compFeedBack.setLINKMAN(LINKMAN);
				compFeedBack.setTELE(TELE);
				compFeedBack.setLKCOMPNAME(LKCOMPNAME);
				compFeedBack.setFAX(FAX);
				compFeedBack.setADDRESS(ADDRESS);
				compFeedBack.setADVICE(ADVICE);
				compFeedBack.setREMARK(REMARK);
				compFeedBack.setCREATEDATE(CREATEDATE);
				alResult.add(compFeedBack);
			}
			return alResult;
		}
		catch(Exception e)
		{
			logUtil.error(sql,e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * ID 0 gives false without a query. queryForMap throws IncorrectResultSizeDataAccessException
	 * for zero rows and for more than one row, and both cases give false here. Any other error is
	 * logged and rethrown.
	 */
	public boolean isExisted(long ID) throws Exception{

	    if(ID == 0)
	    {
	        return false;
	    }
		sql=" SELECT ID FROM BIZ_INFO_CUSFEEDBACK ";
        sql+=" WHERE 1=1 ";
        sql+=" AND ENABLED = 1  ";
        sql+=" AND ID = " + ID + " ";
        boolean result = true;
        try
        {

        	JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			try
			{
				Map m = jdbcTemplate.queryForMap(sql);
			}
			catch(IncorrectResultSizeDataAccessException e)
			{
			    result = false;
			}
	         return result;
        }
        catch(Exception e)
        {
            logUtil.error(sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
	}

	/**
	 * Counts with the same filter text and bound values as getAll but without ordering, so paging
	 * totals match the listed rows.
	 */
	public int getAllCount(boolean isWhere) throws Exception {

		ArrayList alResult = new java.util.ArrayList();
		List params = new ArrayList();
		// alias "a" is required by the conditions from getWhereSql
		sql = " SELECT COUNT(ID) as TOTAL FROM BIZ_INFO_CUSFEEDBACK a ";
		sql += " WHERE 1=1 ";
		sql += " AND ENABLED = 1  ";
		sql += getWhereSql(isWhere, params);
		try
		{

			JdbcTemplate jdbcTemplate =new JdbcTemplate(this.ds);
			// Returns the value of the single COUNT column.
			int TOTAL = jdbcTemplate.queryForInt(sql, params.toArray());
			return TOTAL;
		} catch (Exception e) 
		{
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	// builds the filter conditions; text values are bound through params
	private String getWhereSql(boolean isWhere, List params) {
		// For example, CUSID 5, LINKMAN "abc" and TELE "123" produce " AND a.CUSID = 5  AND
		// a.LINKMAN like ?  AND a.TELE = ? " with params ["%abc%", "123"]. Numeric fields equal to
		// 0 and text fields that are null or empty are skipped.
		String sql = "";
		if (isWhere) {
			if(this.ID != 0)
			{
			    sql += " AND a.ID = " + this.ID + " ";
			}
			if(this.CUSID != 0)
			{
			    sql += " AND a.CUSID = " + this.CUSID + " ";
			}
			// Name, company, address and advice match as substrings through surrounding %
			// wildcards, while phone and fax must match exactly.
			if(this.LINKMAN != null && !this.LINKMAN.equals(""))
			{
			    sql += " AND a.LINKMAN like ? ";
			    params.add("%" + this.LINKMAN + "%");
			}
			if(this.LKCOMPNAME != null && !this.LKCOMPNAME.equals(""))
			{
			    sql += " AND a.LKCOMPNAME like ? ";
			    params.add("%" + this.LKCOMPNAME + "%");
			}
			if(this.TELE != null && !this.TELE.equals(""))
			{
			    sql += " AND a.TELE = ? ";
			    params.add(this.TELE);
			}
			if(this.FAX != null && !this.FAX.equals(""))
			{
			    sql += " AND a.FAX = ? ";
			    params.add(this.FAX);
			}
			if(this.ADDRESS != null && !this.ADDRESS.equals(""))
			{
			    sql += " AND a.ADDRESS like ? ";
			    params.add("%" + this.ADDRESS + "%");
			}
			if(this.ADVICE != null && !this.ADVICE.equals(""))
			{
			    sql += " AND a.ADVICE like ? ";
			    params.add("%" + this.ADVICE + "%");
			}

		    // When both bounds are given, FROM is inclusive and TO is turned into an exclusive
		    // bound on the next day. When only one is given, a fixed bound is used on the other
		    // side.
		    if((this.CREATEDATEFROM!= null && !this.CREATEDATEFROM.equals("")) || (this.CREATEDATETO!= null && !this.CREATEDATETO.equals("")))
			{
			    if(this.CREATEDATEFROM!= null && !this.CREATEDATEFROM.equals(""))
			    {
			        if(this.CREATEDATETO!= null && !this.CREATEDATETO.equals(""))
					{
						sql += " AND a.CREATEDATE >= to_date(?,'yyyy-MM-dd') ";
						params.add(this.CREATEDATEFROM);
						// Adding 1 to an Oracle date adds one day, so a row stamped at any time on
						// the TO day still falls inside the range.
						sql += " AND a.CREATEDATE < to_date(?,'yyyy-MM-dd') + 1 ";
						params.add(this.CREATEDATETO);
			        }
			        else
			        {
						sql += " AND a.CREATEDATE >= to_date(?,'yyyy-MM-dd') ";
						params.add(this.CREATEDATEFROM);
						sql += " AND a.CREATEDATE <= to_date('29991231','yyyy-MM-dd') ";
			        }
			    }
			    else
			    {
					sql += " AND a.CREATEDATE >= to_date('19000101','yyyy-MM-dd') ";
					sql += " AND a.CREATEDATE < to_date(?,'yyyy-MM-dd') + 1 ";
					params.add(this.CREATEDATETO);
			    }
			}

        }
		return sql;

	}

	/**
	 * Returns an empty string when isWhere is false. For example, alOrder ["a.CREATEDATE DESC",
	 * "a.ID"] first builds " ORDER BY  a.CREATEDATE DESC,  a.ID, ". When alOrder is empty, the
	 * result is sorted by a.ID DESC, so the highest sequence values come first.
	 */
	private String getOrderSql(boolean isWhere)
	{
	    String subsql = "";
	    String strOrder = " ORDER BY ";
	    if(isWhere)
		{
	        for(int i=0; i<this.alOrder.size(); i++)
		    {
	        	strOrder=strOrder + " " + this.alOrder.get(i) + ", ";
	        }
        
	        if(this.alOrder.size() > 0)
	        {
	        	// Removes the trailing ", " left by the loop, leaving " ORDER BY  a.CREATEDATE
	        	// DESC,  a.ID".
	        	strOrder=strOrder.substring(0,strOrder.length()-2);
				subsql+="  " + strOrder + " ";
			}
	        else
	        {
				subsql+="  " + strOrder + " a.ID DESC ";
	        }
			
		}
	    return subsql;
	}

	public ArrayList getAlArea()
	{
		return alArea;
	}

	public ArrayList getAlOrder()
	{
		return alOrder;
	}

	public void setAlArea(ArrayList alArea)
	{
		this.alArea = alArea;
	}

	/**
	 * The list is kept by reference, so changes the caller makes to it afterwards affect the next
	 * getAll call.
	 */
	public void setAlOrder(ArrayList alOrder)
	{
		this.alOrder = alOrder;
	}
	
	public DataSource getDs() {
		return ds;
	}
	
	/**
	 * Must be set before any database method. Each method builds a new JdbcTemplate from this
	 * DataSource.
	 */
	public void setDs(DataSource ds){
		this.ds = ds;
	}
	
}
