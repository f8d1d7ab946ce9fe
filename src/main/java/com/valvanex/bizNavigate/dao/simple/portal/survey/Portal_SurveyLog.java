/*
 * Stores and reads survey vote records in BIZ_PORTAL_SURVEYLOG with SQL built from the object's
 * own fields, so one instance is both a data row and a set of query criteria. A caller sets the
 * data source with setDs, fills ID or the filter fields, then calls a method. Rows that come back
 * are new instances with no data source of their own. Deletion only sets ENABLED to 0, and every
 * read keeps just rows with ENABLED = 1. Each method writes its statement into the shared sql
 * field for error logging, and database failures are logged and rethrown as NavigateException.
 */
package com.valvanex.bizNavigate.dao.simple.portal.survey;

import com.valvanex.bizNavigate.exception.NavigateException;
import com.valvanex.bizNavigate.util.LogUtil;
import com.valvanex.bizNavigate.util.Util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class Portal_SurveyLog {

    private static LogUtil logUtil = LogUtil.getInstance(Portal_SurveyLog.class);//日志操作类
    /**
     * Every database method builds a JdbcTemplate or takes a connection from this, so setDs must
     * be called first.
     */
    private DataSource ds=null;
    private ArrayList alArea = new ArrayList();
    /**
     * Each entry is put into the ORDER BY clause as written, for example "a.ID DESC", and is only
     * used when getAll is called with isWhere true.
     */
    private ArrayList alOrder = new ArrayList();
    /**
     * Holds the last statement built by any method, so the catch blocks can log the SQL that
     * failed. Because it is shared, an instance should not run two queries at once.
     */
    private String sql="";
    private long ID;//主键
    private long SUBJECTID;//调查主题ID，跟BIZ_PORTAL_SURVEYSUBJECT ID对应
    private long OPTIONID;//调查选项ID，用于保存此次调查选择的选项,跟BIZ_PORTAL_SURVEYOPTION ID对应
    private int VOTETYPE;//调查选项类型，也就是复选还是单选
    private String CONTENT;//调查内容
    private int ENABLED;//调查日志表所在行的状态，1代表要显示，0代表已经删除

    private String OPTIONVALUE; //@Transit 选项的内容，跟BIZ_PORTAL_SURVEYOPTION OPTIONVALUE对应

    private String VOTETYPECONTENT; //@Transit  调查选项类型的内容(如单选或复选)，跟BIZ_SYS_DD的LISTCONTENT对应

    public long getIDSEQ(){
        // Takes the next value of the Oracle sequence so the caller can set ID before add, because
        // the insert gives ID as a literal.
        this.sql=" select BIZ_PORTAL_SURVEYLOG_SEQ.nextval from dual ";
        long id = -1;
        try {
        	  JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
              id=jdbcTemplate.queryForLong(sql);  
        } catch (Exception e) {
        	logUtil.error(this.sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return id;
    }

    public void add()throws Exception{
        sql=" INSERT INTO BIZ_PORTAL_SURVEYLOG(ID,SUBJECTID,OPTIONID,VOTETYPE,CONTENT)";
        sql+=" VALUES( ";
        sql+=ID+", ";
        sql+=" "+SUBJECTID+",";
        sql+=" "+OPTIONID+", ";
        sql+=" "+VOTETYPE+", ";
        // ENABLED is not in the column list, so the new row's visibility depends on how the table
        // fills that column.
        sql+=" '"+Util.filter(CONTENT)+"' ";
        sql+=" )";

        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
        	logUtil.error(this.sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }

    public void delete()throws Exception{
        // This is a soft delete, and the row stays in the table. It drops out of getBase, getAll,
        // the counts and isExisted because they all require ENABLED = 1.
        sql=" UPDATE BIZ_PORTAL_SURVEYLOG SET ";
        sql+=" ENABLED = 0 ";
        sql+=" WHERE 1=1 ";
        sql+=" AND ID = "+ID+" ";
        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
            jdbcTemplate.update(sql);
        } catch (Exception e) {
        	logUtil.error(this.sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * Looks up the row whose ID is this.ID and returns it as a new object, leaving this instance
     * unchanged. When no enabled row matches, queryForMap throws and the error comes out as
     * NavigateException. OPTIONVALUE and VOTETYPECONTENT are left unset here.
     */
    public Portal_SurveyLog getBase()throws Exception{
        Portal_SurveyLog surveyLog=null;
        Map mRow = null;
        sql=" SELECT a.ID,a.SUBJECTID,a.OPTIONID,a.VOTETYPE,a.CONTENT ";
        sql+=" FROM BIZ_PORTAL_SURVEYLOG a ";
        sql+=" WHERE 1=1 ";
        sql+=" AND a.ENABLED = 1  ";
        sql+=" AND a.ID = "+ID+" ";
        try{
            JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
            mRow=jdbcTemplate.queryForMap(sql);
            surveyLog = new Portal_SurveyLog();
            surveyLog.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID")).longValue());
            surveyLog.setSUBJECTID(Util.NullToBigDecimal((BigDecimal) mRow.get("SUBJECTID")).longValue());    
            surveyLog.setOPTIONID(Util.NullToBigDecimal((BigDecimal) mRow.get("OPTIONID")).longValue());
            surveyLog.setCONTENT((String)mRow.get("CONTENT"));
            surveyLog.setVOTETYPE(Util.NullToBigDecimal((BigDecimal) mRow.get("VOTETYPE")).intValue());

        } catch (Exception e) {
        	logUtil.error(this.sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return surveyLog;
    }

    //获取所有调查日志
    public ArrayList getAll(boolean isWhere,int pageSize,int pageStart) throws Exception {
        ArrayList vResult = new ArrayList();
        Portal_SurveyLog log=null;
        sql=" SELECT A.ID,A.SUBJECTID,B.OPTIONVALUE,d.LISTCONTENT AS VOTETYPECONTENT,A.CONTENT";
        sql+=" FROM BIZ_PORTAL_SURVEYLOG A";
        sql+=" JOIN BIZ_PORTAL_SURVEYOPTION B ON A.OPTIONID = B.ID";
        sql+=" JOIN BIZ_PORTAL_SURVEYSUBJECT C ON A.SUBJECTID = C.ID";
        // The left join keeps a log row even when no dictionary entry matches the subject's vote
        // type, and VOTETYPECONTENT is then null. The type comes from the subject table, not from
        // the log's own VOTETYPE.
        sql+=" LEFT OUTER JOIN BIZ_SYS_DD d ON to_char(C.VOTETYPE) = d.LISTVALUE AND d.LISTKEY = 'SURVEY_SUBJECTVOTETYPE' ";
        sql+=" Where a.ENABLED = 1 ";
        // The same filter is used in getAllCount, so the total matches this listing when both get
        // the same isWhere.
        sql+=getWhereSql(isWhere);
        sql+=getOrderSql(isWhere);

        ResultSet rs = null;
        Connection conn = null;
        Statement stmt = null;
        try {
            conn=ds.getConnection();
            stmt=conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            rs=stmt.executeQuery(sql);
            // pageStart counts the rows to skip. absolute(pageStart) puts the cursor on that row,
            // and the first next() reads the row after it. With pageStart 20 and pageSize 10, rows
            // 21 to 30 come back. A pageStart past the end leaves an empty list.
            rs.setFetchSize(pageSize);
            if(pageStart>0){
                rs.setFetchDirection(ResultSet.FETCH_FORWARD);
                rs.absolute(pageStart);
            }
            // A pageSize of 0 or less removes the limit and reads every remaining row. Only ID,
            // SUBJECTID, OPTIONVALUE, VOTETYPECONTENT and CONTENT are filled in.
            while ((pageSize <= 0 || vResult.size() < pageSize) && rs.next()) {
                log = new Portal_SurveyLog();
                log.setID(rs.getLong("ID"));
                log.setSUBJECTID(rs.getLong("SUBJECTID"));
                log.setOPTIONVALUE(rs.getString("OPTIONVALUE"));
                log.setVOTETYPECONTENT(rs.getString("VOTETYPECONTENT"));
                log.setCONTENT(rs.getString("CONTENT"));
                vResult.add(log);
            }
        } catch (Exception e) {
        	logUtil.error(this.sql,e);
            throw new NavigateException(Util.getErrorMsg(e));
        }finally{
            try{
                if(stmt!=null){stmt.close();}
            } catch (Exception ex1) {
            }
            try {
                if(conn!=null){conn.close();conn=null;}
            }catch(Exception e){

            }
        }
        return vResult;
    }
    public boolean hasVoted(boolean isWhere) throws Exception{
        // Uses the same filters as getWhereSql, so with SUBJECTID set it answers whether any
        // enabled vote exists for that subject. It is true for a count of 1 or more.
        sql=" SELECT COUNT(1) FROM BIZ_PORTAL_SURVEYLOG A";
        sql+=" WHERE A.ENABLED = 1 ";
        sql+=getWhereSql(isWhere);
        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
            int TOTAL=jdbcTemplate.queryForInt(sql);	
            if (TOTAL <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
        	logUtil.error(this.sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
    }
    /**
     * The parameter ID hides the field, so this checks the given ID, not this.ID. An ID of 0
     * returns false without running a query.
     */
    public boolean isExisted(long ID)throws Exception{
		if (ID == 0)
			return false;
		sql=" SELECT ID FROM BIZ_PORTAL_SURVEYLOG ";
		sql+=" WHERE 1=1 ";
		sql+=" AND ENABLED = 1  ";
		sql+=" AND ID = "+ID+" ";
		boolean result=true;
		try {
			JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
			try{
				jdbcTemplate.queryForMap(sql);
			}catch(IncorrectResultSizeDataAccessException  e){ // 查不到记录时视为不存在
				result=false;
			}
		} catch (Exception e) {
			logUtil.error(this.sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
		return result;
	}

    public int getAllCount(boolean isWhere) throws Exception {
        sql=" SELECT COUNT(ID) as TOTAL FROM BIZ_PORTAL_SURVEYLOG A";
        sql+=" WHERE A.ENABLED = 1  ";
        sql+=getWhereSql(isWhere);
        int TOTAL=0;
        try {
        	JdbcTemplate jdbcTemplate=new JdbcTemplate(ds);
        	TOTAL=jdbcTemplate.queryForInt(sql);
        } catch (Exception e) {
        	logUtil.error(this.sql);
            throw new NavigateException(Util.getErrorMsg(e));
        }
        return TOTAL;
    }
    
    /**
     * A field left at 0, null or empty adds no condition, so 0 can't be searched for as a value.
     * With isWhere false, no condition is added at all.
     */
    private String getWhereSql(boolean isWhere){
        String sql="";
        if (isWhere) {
            if (this.SUBJECTID!=0) {
                sql+=" AND a.SUBJECTID = "+this.SUBJECTID+" ";
            }
            if (this.OPTIONID!=0) {
                sql+=" AND a.OPTIONID = "+this.OPTIONID+" ";
            }
            if (this.VOTETYPE!=0) {
                sql+=" AND a.VOTETYPE = "+this.VOTETYPE+" ";
            }
            if (this.CONTENT!=null&&!this.CONTENT.equals("")) {
                // 单引号转义，防止拼接出错
                sql+=" AND a.CONTENT like '"+this.CONTENT.replace("'", "''")+"' ";
            }
        }
        return sql;
    }
    /**
     * Returns an empty string when isWhere is false, so the rows come back in no set order.
     */
    private String getOrderSql(boolean isWhere){
        String subsql="";
        if (isWhere) {
            String strOrder=" ORDER BY ";
            for (int i = 0; i < alOrder.size(); i++) {
                strOrder+=" "+alOrder.get(i)+", ";
            }

            if (alOrder.size() > 0) {
                // Cuts the trailing ", " left by the loop. With ["a.ID", "a.SUBJECTID"] the clause
                // becomes " ORDER BY  a.ID,  a.SUBJECTID". An empty list falls back to a.ID DESC.
                strOrder=strOrder.substring(0, strOrder.length() - 2);
                subsql+=("  "+strOrder+" ");
            }
            else {
                subsql+=("  "+strOrder+" a.ID DESC ");
            }
        }
        return subsql;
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
        this.alOrder = alOrder;
    }
    public String getCONTENT() {
        return CONTENT;
    }
    public void setCONTENT(String content) {
        CONTENT = content;
    }
    public DataSource getDs() {
        return ds;
    }
    public void setDs(DataSource ds) {
        this.ds = ds;
    }
    public int getENABLED() {
        return ENABLED;
    }
    public void setENABLED(int enabled) {
        ENABLED = enabled;
    }
    public long getID() {
        return ID;
    }
    public void setID(long id) {
        ID = id;
    }
    public long getOPTIONID() {
        return OPTIONID;
    }
    public void setOPTIONID(long optionid) {
        OPTIONID = optionid;
    }
    public String getOPTIONVALUE() {
        return OPTIONVALUE;
    }
    public void setOPTIONVALUE(String optionvalue) {
        OPTIONVALUE = optionvalue;
    }
    /**
     * A non-zero SUBJECTID also acts as a filter in getAll, getAllCount and hasVoted when isWhere
     * is true.
     */
    public long getSUBJECTID() {
        return SUBJECTID;
    }
    public void setSUBJECTID(long subjectid) {
        SUBJECTID = subjectid;
    }
    public int getVOTETYPE() {
        return VOTETYPE;
    }
    public void setVOTETYPE(int votetype) {
        VOTETYPE = votetype;
    }

    public String getVOTETYPECONTENT() {
        return VOTETYPECONTENT;
    }

    public void setVOTETYPECONTENT(String votetypecontent) {
        VOTETYPECONTENT = votetypecontent;
    }
}
