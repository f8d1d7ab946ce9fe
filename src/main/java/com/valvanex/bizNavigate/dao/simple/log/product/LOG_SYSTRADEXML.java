/*
 * Writes and reads trade XML rows in the BIZ_LOG_SYSTRADEXML table through the DataSource given to
 * setDs, with the fields serving as both input and output. add() draws a new ID from a sequence
 * via getSEQ() and then inserts the row, passing the XML as a bound parameter. getTradeXML() reads
 * the XML for the current ID and RAND only while FLAG is 0, then marks the row as read through
 * updateFlag(), so a second read of the same row fails. The sql field is shared scratch state that
 * each call rewrites.
 */
package com.valvanex.bizNavigate.dao.simple.log.product;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class LOG_SYSTRADEXML {
	private static LogUtil logUtil = LogUtil.getInstance(LOG_SYSTRADEXML.class);
	private DataSource ds = null;
	private ArrayList alArea = new ArrayList();
	private ArrayList alOrder = new ArrayList();
	/**
	 * Holds the statement most recently built so the catch blocks can log it.
	 */
	private String sql = "";

	private long ID;
	private int RAND;
	private int SOURCE;
	private int FLAG;
	private String XML;
	private Date SETTIME;
	private Date GETTIME;

	public void setID(long ID) {
		this.ID = ID;
	}

	public void setRAND(int RAND) {
		this.RAND = RAND;
	}

	public void setSOURCE(int SOURCE) {
		this.SOURCE = SOURCE;
	}

	public void setFLAG(int FLAG) {
		this.FLAG = FLAG;
	}

	public void setXML(String XML) {
		this.XML = XML;
	}

	public long getID() {
		return ID;
	}

	public int getRAND() {
		return RAND;
	}

	public int getSOURCE() {
		return SOURCE;
	}

	public int getFLAG() {
		return FLAG;
	}

	public String getXML() {
		return XML;
	}

	/**
	 * 新增交易XML日志
	 *
	 * @throws Exception
	 */
	public void add() throws Exception {
		// Replaces any ID set earlier through setID. After add() returns, getID and getRAND give
		// the key pair that a later getTradeXML needs.
		getSEQ();
		// XML 通过绑定参数传入
		sql = new StringBuffer()
				.append(" INSERT INTO BIZ_LOG_SYSTRADEXML")
				.append(" SELECT ")
				.append(ID).append(",")
				.append(RAND).append(",")
				.append(SOURCE).append(",")
				.append(FLAG).append(",?,")
				.append("sysdate,null from dual")
				.toString();

		// Values follow the table's column order: ID, RAND, SOURCE, FLAG, the bound XML, then
		// SETTIME as sysdate and GETTIME as null.
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			jdbcTemplate.update(sql, new Object[] { XML });
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获取序列号
	 *
	 * @throws Exception
	 */
	public void getSEQ() throws Exception {
		sql = "select BIZ_LOG_SYSTRADEXML_SEQ.nextval from dual";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			ID = jdbcTemplate.queryForLong(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 根据ID和RAND取出XML
	 *
	 * @throws Exception
	 */
	public void getTradeXML() throws Exception {
		sql = new StringBuffer()
				.append("select XML from BIZ_LOG_SYSTRADEXML ")
				.append("where ID=").append(ID)
				.append(" and RAND=").append(RAND)
				.append(" and FLAG=0")
				.toString();

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			Map mRow = jdbcTemplate.queryForMap(sql);
			// Runs before XML is assigned. If another reader claims the row between the select and
			// this update, the exception leaves XML unchanged.
			this.updateFlag();
			XML = (String) mRow.get("XML");
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 设置FLAG=1，根据ID和RAND
	 *
	 * @throws Exception
	 */
	private void updateFlag() throws Exception {
		sql = new StringBuffer()
				.append("update BIZ_LOG_SYSTRADEXML ")
				.append("set FLAG=1,GETTIME=(select sysdate from dual) ")
				.append(" where ID=").append(ID)
				.append(" and RAND=").append(RAND)
				.append(" and FLAG=0")
				.toString();

		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// Because the WHERE clause requires FLAG=0, only the first caller updates exactly one
			// row; a count of 0 means the row was already read. The catch below wraps this
			// exception again.
			if (jdbcTemplate.update(sql) != 1) {
				throw new NavigateException("XML already read");
			}
		} catch (Exception e) {
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/*------ get & set Methods  -------*/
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

	public Date getSETTIME() {
		return SETTIME;
	}

	public void setSETTIME(Date SETTIME) {
		this.SETTIME = SETTIME;
	}

	public Date getGETTIME() {
		return GETTIME;
	}

	public void setGETTIME(Date GETTIME) {
		this.GETTIME = GETTIME;
	}

}
