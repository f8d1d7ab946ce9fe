/*
 * Writes operation log rows through two record objects. Each log method builds a fresh record,
 * copies its arguments onto it, gives it the configured DataSource and calls add(). setDataSource
 * must be called before either log method, because both read the data source at call time. The
 * user, type, content and date fields are plain bean properties that the log methods do not read.
 */
package com.valvanex.bizNavigate.business.log.system.impl;

import com.valvanex.bizNavigate.business.log.system.ISYSLogManager;
import com.valvanex.bizNavigate.dao.simple.log.system.LOG_CompOp;
import com.valvanex.bizNavigate.dao.simple.log.system.LOG_SysUserOp;

import java.util.Date;

import javax.sql.DataSource;

public class SYSLogManagerImpl implements ISYSLogManager {
    /**
     * Handed to every record built by the log methods. It stays null until setDataSource is
     * called.
     */
    private DataSource dataSource;
    
    private String userId;

    private String opType;

    private String opContent;

    private Date opDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOpContent() {
        return opContent;
    }

    public void setOpContent(String opContent) {
        this.opContent = opContent;
    }

    public Date getOpDate() {
        return opDate;
    }

    public void setOpDate(Date opDate) {
        this.opDate = opDate;
    }

	/* (non-Javadoc)
	 * @see com.valvanex.bizNavigate.business.log.system.ISYSLogManager#logCompOp(long, java.lang.String, int, int, java.lang.String, int, java.lang.String)
	 */
	public void logCompOp(long USERID, String OPTIME, int OPTYPE,
			int OPCATEGORY, String OPCONTENT, int FLAG, String REMARK) throws Exception {
		// A new record is built on each call, so no column values carry over from an earlier call.
		LOG_CompOp log=new LOG_CompOp();
		log.setUSERID(USERID);
		log.setOPCATEGORY(OPCATEGORY);
		log.setOPTYPE(OPTYPE);
		log.setOPCONTENT(OPCONTENT);
		log.setFLAG(FLAG);
		log.setREMARK(REMARK);
		// The record needs a data source before add() can write it. The getter reads whatever was
		// injected at the time of the call.
		log.setDs(getDataSource());
		log.add();
	}

    /**
     * @see com.valvanex.bizNavigate.business.log.system.ISYSLogManager#logSysUserOp(long, int, java.lang.String, int, int, java.lang.String, int, java.lang.String)
     */
    public void logSysUserOp(long USERID, int USERTYPE, String OPTIME, int OPTYPE, int OPCATEGORY, String OPCONTENT, int FLAG, String REMARK) throws Exception {
        // Same sequence as logCompOp, plus USERTYPE as an extra column.
        LOG_SysUserOp log = new LOG_SysUserOp();
        log.setUSERID(USERID);
        log.setUSERTYPE(USERTYPE);
        log.setOPCATEGORY(OPCATEGORY);
        log.setOPTYPE(OPTYPE);
        log.setOPCONTENT(OPCONTENT);
        log.setFLAG(FLAG);
        log.setREMARK(REMARK);
        log.setDs(getDataSource());
        log.add();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    
}
