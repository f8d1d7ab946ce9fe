/*
 * Each instance maps one group-customer row of BIZ_COMP_INFO, together with joined columns from
 * BIZ_CUST_BASE, BIZ_CUST_EXPANDINFO and the BIZ_SYS_DD dictionary, and issues the SQL for that
 * row itself. A caller sets the DataSource with setDs and fills fields through setters, then calls
 * add, update, delete, getBase, isExisted, compValidity, one of the getAll forms or getAllCount.
 * Every statement is built by string concatenation into the shared sql field, which is also what
 * the error paths log. Failures are wrapped in NavigateException. The same fields also act as
 * search criteria: getWhereSql and getOrderSql turn them into AND clauses and an ORDER BY. Query
 * methods return new Comp_Info objects that have no DataSource of their own.
 */
package com.valvanex.bizNavigate.dao.simple.user.customer.comp;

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

/**
 * <p>
 * Title: 客户管理
 * </p>
 * <p>
 * Description: 集团信息 <tr>
 * <td>
 * 信------------息------------结------------构</td>
 * </tr>
 * <tr>
 * <td>IDSEQ 主键值</td>
 * </tr>
 * <tr>
 * <td>CUSID 客户编号</td>
 * </tr>
 * <tr>
 * <td>COMPCODE 集团编号</td>
 * </tr>
 * <td>COMPNAME 集团名称</td>
 * </tr>
 * <td>ENGNAME 英文名称</td>
 * </tr>
 * <td>TYPECODE 集团类型</td>
 * </tr>
 * <tr>
 * <td>ACCT_NBR_97 ISP账号</td>
 * </tr>
 * <tr>
 * <td>ACC_NBR 接入号码</td>
 * </tr>
 * <tr>
 * <td>TRADETYPEID 集团行业类型</td>
 * </tr>
 * <tr>
 * <td>REGCODE 工商注册号</td>
 * </tr>
 * <tr>
 * <td>REGADDRESS 注册地址</td>
 * </tr>
 * <tr>
 * <td>FARESCOPE 许可经营范围</td>
 * </tr>
 * <tr>
 * <td>OPSCOPE 经营范围</td>
 * </tr>
 * <tr>
 * <td>MANAGER 主要负责人</td>
 * </tr>
 * <tr>
 * <td>COMPLEVEL 企业等级</td>
 * </tr>
 * <tr>
 * <td>REGFUND 注册资金(万元)</td>
 * </tr>
 * <tr>
 * <td>INCOME 年收入(万元)</td>
 * </tr>
 * <tr>
 * <td>BRAND 企业简写</td>
 * </tr>
 * <tr>
 * <td>ISOID ISO认证</td>
 * </tr>
 * <tr>
 * <td>COMPDESC 企业专长</td>
 * </tr>
 * <tr>
 * <td>COMPPIC 企业图片</td>
 * </tr>
 * <tr>
 * <td>电话------------信------------息</td>
 * </tr>
 * <tr>
 * <td>PHONE 主要电话号码</td>
 * </tr>
 * <tr>
 * <td>OTHERPHONE 其他电话号码</td>
 * </tr>
 * <tr>
 * <td>MOBILE 移动电话</td>
 * </tr>
 * <tr>
 * <td>FAX 传真</td>
 * </tr>
 * <tr>
 * <td>地址------------信------------息</td>
 * </tr>
 * <tr>
 * <td>EMAIL 电子邮件</td>
 * </tr>
 * <tr>
 * <td>ADDRESS 地址</td>
 * </tr>
 * <tr>
 * <td>POSTCODE 邮编</td>
 * </tr>
 * <tr>
 * <td>OICQ OICQ</td>
 * </tr>
 * <tr>
 * <td>WEBURL 网站</td>
 * </tr>
 * <tr>
 * <td>FOUNDDATE 创建日期</td>
 * </tr>
 * <tr>
 * <td>TRAFFICINFO 交通信息</td>
 * </tr>
 * <tr>
 * <td>BUS 乘车路线</td>
 * </tr>
 * <tr>
 * <td>ORDERBY 排序</td>
 * </tr>
 * <tr>
 * <td>SHOWINFOID 显示级别</td>
 * </tr>
 * <tr>
 * <td>REMARK 备注</td>
 * </tr>
 * <tr>
 * <td>REMARK1 备注1</td>
 * </tr>
 * <tr>
 * <td>REMARK2 备注2</td>
 * </tr>
 * <tr>
 * <td>REMARK3 备注3</td>
 * </tr>
 * <tr>
 * <td>ENABLED 是否有用</td>
 * </tr>
 * <tr>
 * <td>TYPEID 客户类型</td>
 * </tr>
 * <tr>
 * <td>PROPERTYID 客户属性</td>
 * </tr>
 * <tr>
 * <td>STATUSID 客户状态</td>
 * </tr>
 * <tr>
 * <td>REGDATE 入库时间</td>
 * </tr>
 * <tr>
 * <td>MODIFYDATE 最后修改时间</td>
 * </tr>
 * <tr>
 * <td>EXPANDID 客户标识ID</td>
 * </tr>
 * <tr>
 * <td>AREACODE 地域编码</td>
 * </tr>
 * <tr>
 * <td>PROVINCEID 省ID</td>
 * </tr>
 * <tr>
 * <td>CITYID 市/自治州ID</td>
 * </tr>
 * <tr>
 * <td>COUNTYID 县/县级市ID</td>
 * </tr>
 * <tr>
 * <td>DISTRICTID 市/区ID</td>
 * </tr>
 * <tr>
 * <td>SOURCEID 管理级别</td>
 * </tr>
 * <tr>
 * <td>PAYTYPEID 支付类型</td>
 * </tr>
 * <tr>
 * <td>SHOWFLAG 显示标志</td>
 * </tr>
 * <tr>
 * <td>TYPECODENAME 集团类型</td>
 * </tr>
 * <tr>
 * <td>TRADETYPENAME 企业行业类型</td>
 * </tr>
 * <tr>
 * <td>COMPLEVELNAME 企业等级</td>
 * </tr>
 * <tr>
 * <td>&nbsp;</td>
 * </tr>
 * <tr>
 * <td>管------------理------------方------------法</td>
 * </tr>
 * <tr>
 * <td>1、void add() 添加</td>
 * </tr>
 * <tr>
 * <td>2、void update() 修改</td>
 * </tr>
 * <tr>
 * <td>3、void delete() 删除</td>
 * </tr>
 * <tr>
 * <td>4、Comp_Info getBase() 得到信息</td>
 * </tr>
 * <tr>
 * <td>5、ArrayList getAll() 得到所有的</td>
 * </tr>
 * <tr>
 * <td>6、boolean isExisted() 是否存在</td>
 * </tr>
 * </table>
 */
public class Comp_Info {
	/** 输出日志信息 */
	private static LogUtil logUtil = LogUtil.getInstance(Comp_Info.class);

	/** 数据库处理源 */
	private DataSource ds = null;

	/** 客户信息扩展表的地域部分数据ID */
	private ArrayList alArea = new ArrayList();

	/** 分页排序字段列表 */
	private ArrayList alOrder = new ArrayList();

	/** 数据库操作语句 */
	private String sql = "";

	/** 数据库操作语句调试开关 */
	private boolean debug = false;

	/**
	 * 客户ID(主键值/数据表键值)
	 */
	private long CUSID;

	/**
	 * 集团编号
	 */
	private String COMPCODE;

	/**
	 * 集团名称
	 */
	private String COMPNAME;

	/**
	 * 英文名称
	 */
	private String ENGNAME;

	/**
	 * ISP账号
	 */
	private String ACCT_NBR_97;

	/**
	 * 接入号码
	 */
	private String ACC_NBR;

	/**
	 * 行业类型
	 */
	private String TRADETYPEID;

	/**
	 * 工商注册号
	 */
	private String REGCODE;

	/**
	 * 注册地址
	 */
	private String REGADDRESS;

	/**
	 * 许可经营范围
	 */
	private String FARESCOPE;

	/**
	 * 经营范围
	 */
	private String OPSCOPE;

	/**
	 * 负责人
	 */
	private String MANAGER;

	/**
	 * 企业等级
	 */
	private int COMPLEVEL;

	/**
	 * 注册资金(万元)
	 */
	private long REGFUND;

	/**
	 * 年收入(万元)
	 */
	private long INCOME;

	/**
	 * 企业简写
	 */
	private String BRAND;

	/**
	 * ISO认证
	 */
	private int ISOID;

	/**
	 * 企业专长
	 */
	private String COMPDESC;

	/**
	 * 企业图片
	 */
	private String COMPPIC;

	/**
	 * 主要电话号码
	 */
	private String PHONE;

	/**
	 * 其他电话号码
	 */
	private String OTHERPHONE;

	/**
	 * 移动电话
	 */
	private String MOBILE;

	/**
	 * 传真
	 */
	private String FAX;

	/**
	 * 电子邮件
	 */
	private String EMAIL;

	/**
	 * 地址
	 */
	private String ADDRESS;

	/**
	 * OICQ
	 */
	private String OICQ;

	/**
	 * 网站
	 */
	private String WEBURL;

	/**
	 * 创建日期
	 */
	private Date FOUNDDATE;

	/**
	 * 邮政编码
	 */
	private String POSTCODE;

	/**
	 * 交通信息
	 */
	private String TRAFFICINFO;

	/**
	 * 乘车路线
	 */
	private String BUS;

	/**
	 * 排序
	 */
	private long ORDERBY;

	/**
	 * 显示级别
	 */
	private int SHOWINFOID;

	/**
	 * 备注
	 */
	private String REMARK;

	/**
	 * 备注1
	 */
	private String REMARK1;

	/**
	 * 备注2
	 */
	private String REMARK2;

	/**
	 * 备注3
	 */
	private String REMARK3;

	/**
	 * 是否有用(1有用, 0 无用)
	 */
	private int ENABLED;

	/**
	 * 调试使用的临时保留字段
	 */
	private int FLAG1;

	/**
	 * 客户的标识ID
	 */
	private long ID;

	/**
	 * 客户类型
	 */
	private int TYPEID;

	/**
	 * 客户属性ID
	 */
	private int PROPERTYID;

	/**
	 * 客户状态
	 */
	private int STATUSID;

	/**
	 * 注册时间
	 */
	private Date REGDATE;

	/**
	 * 最后修改时间
	 */
	private Date MODIFYDATE;

	/**
	 * 客户扩展信息表ID
	 */
	private long EXPANDID;

	/**
	 * 区域代码字符串，由级联地点ID组成
	 */
	private String AREACODE;

	/**
	 * 省ID
	 */
	private int PROVINCEID;

	/**
	 * 市/自治州ID
	 */
	private int CITYID;

	/**
	 * 县/县级市ID
	 */
	private int COUNTYID;

	/**
	 * 市/区ID
	 */
	private int DISTRICTID;

	/**
	 * 客户级别
	 */
	private int SOURCEID;

	/**
	 * 支付类型
	 */
	private int PAYTYPEID;

	/**
	 * 显示标志
	 */
	private int SHOWFLAG;

	/**
	 * 集团类型
	 */
	private int TYPECODE;

	/**
	 * 起始时间
	 */
	private String BEGINTIME;

	/**
	 * 结束时间
	 */
	private String ENDTIME;

	/* 客户状态名称 */
	private String STATUSNAME;

	/* 集团企业行业名称 */
	private String TRADETYPENAME;

	/* 集团企业等级名称 */
	private String COMPLEVELNAME;

	/* 集团企业类型名称 */
	private String TYPECODENAME;

	/**
	 * 集团名称的字段长度
	 */
	private int LIMITLENGTH;

	/**
	 * 集团客户类型
	 */
	private int COMPTYPEID;

	/**
	 * 公用的获取序列值方法
	 */
	public long getIDSEQ() {
		// Draws the next value of BIZ_COMP_INFO_SEQ with a one-row select from dual, and each call
		// consumes a number. add takes its key only from CUSID, so a key drawn here has to be
		// passed through setCUSID before add runs.
		sql = " select BIZ_COMP_INFO_SEQ.nextval from dual ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			long id = jdbcTemplate.queryForLong(sql);
			return id;
		} catch (Exception e) {
			// Only the statement text is logged here, not the exception; the cause reaches the
			// caller only as the message from Util.getErrorMsg.
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 增加
	 */
	public void add() {
		// The column list and the VALUES part below must stay in the same order, one for one, so a
		// new column has to be added in both places. ENABLED is not in the list, so a new row gets
		// whatever value the table supplies for it, while every read in this class requires it to
		// be 1.
		sql = "INSERT INTO BIZ_COMP_INFO(CUSID, COMPCODE, COMPNAME, ENGNAME, ACCT_NBR_97, ACC_NBR, TRADETYPEID, REGCODE, REGADDRESS, FARESCOPE, OPSCOPE, MANAGER, COMPLEVEL, REGFUND, INCOME, BRAND, ISOID, COMPDESC, COMPPIC, PHONE, OTHERPHONE, MOBILE, FAX, EMAIL, ADDRESS, OICQ, WEBURL, FOUNDDATE, POSTCODE, TRAFFICINFO, BUS, ORDERBY, SHOWINFOID, REMARK, REMARK1, REMARK2, REMARK3, TYPECODE,FLAG1 ) ";
		sql = sql + " VALUES(";
		// CUSID is appended unquoted; if setCUSID was never called it is 0.
		sql = sql + CUSID + ", ";
		// Text fields go through Util.filter and are wrapped in single quotes. The numeric fields
		// COMPLEVEL, REGFUND, INCOME, ISOID, ORDERBY, SHOWINFOID, TYPECODE and FLAG1 are appended
		// as plain Java numbers.
		sql = sql + "'" + Util.filter(COMPCODE) + "', ";
		sql = sql + "'" + Util.filter(COMPNAME) + "', ";
		sql = sql + "'" + Util.filter(ENGNAME) + "', ";
		sql = sql + "'" + Util.filter(ACCT_NBR_97) + "', ";
		sql = sql + "'" + Util.filter(ACC_NBR) + "', ";
		// TRADETYPEID is a Java String and is written quoted, while getBase matches it to the
		// dictionary through TO_CHAR.
		sql = sql + "'" + Util.filter(TRADETYPEID) + "', ";
		sql = sql + "'" + Util.filter(REGCODE) + "', ";
		sql = sql + "'" + Util.filter(REGADDRESS) + "', ";
		sql = sql + "'" + Util.filter(FARESCOPE) + "', ";
		sql = sql + "'" + Util.filter(OPSCOPE) + "', ";
		sql = sql + "'" + Util.filter(MANAGER) + "', ";
		sql = sql + COMPLEVEL + ", ";
		sql = sql + REGFUND + ", ";
		sql = sql + INCOME + ", ";
		sql = sql + "'" + Util.filter(BRAND) + "', ";
		sql = sql + ISOID + ", ";
		sql = sql + "'" + Util.filter(COMPDESC) + "', ";
		sql = sql + "'" + Util.filter(COMPPIC) + "', ";
		sql = sql + "'" + Util.filter(PHONE) + "', ";
		sql = sql + "'" + Util.filter(OTHERPHONE) + "', ";
		sql = sql + "'" + Util.filter(MOBILE) + "', ";
		sql = sql + "'" + Util.filter(FAX) + "', ";
		sql = sql + "'" + Util.filter(EMAIL) + "', ";
		sql = sql + "'" + Util.filter(ADDRESS) + "', ";
		sql = sql + "'" + Util.filter(OICQ) + "', ";
		sql = sql + "'" + Util.filter(WEBURL) + "', ";
		// FOUNDDATE is rendered by Util.formatDate with style 0 and parsed back by to_date with
		// the mask yyyy-mm-dd, so that style has to yield year-month-day text for the insert to
		// parse.
		sql = sql + "to_date('" + Util.formatDate(FOUNDDATE, 0)
				+ "','yyyy-mm-dd'), ";
		sql = sql + "'" + Util.filter(POSTCODE) + "', ";
		sql = sql + "'" + Util.filter(TRAFFICINFO) + "', ";
		sql = sql + "'" + Util.filter(BUS) + "', ";
		sql = sql + ORDERBY + ", ";
		sql = sql + SHOWINFOID + ", ";
		sql = sql + "'" + Util.filter(REMARK) + "', ";
		sql = sql + "'" + Util.filter(REMARK1) + "', ";
		sql = sql + "'" + Util.filter(REMARK2) + "', ";
		sql = sql + "'" + Util.filter(REMARK3) + "', ";
		sql = sql + TYPECODE + ", ";
		// FLAG1 is the last value and has no trailing comma, so the closing parenthesis can follow
		// it directly.
		sql = sql + FLAG1 + " ";
		sql = sql + ") ";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			// The statement is logged at debug level only after setDebug(true) on this instance.
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			// Unlike the other methods, this one logs the exception together with the statement.
			logUtil.error(sql, e);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 更新
	 */
	public void update() {
		// Rewrites every column that add inserts except CUSID, which only picks the row. Any field
		// left unset on this object overwrites the stored value with the field's current value, so
		// load the object with getBase before changing it.
		sql = " UPDATE BIZ_COMP_INFO SET ";
		sql = sql + "COMPCODE='" + Util.filter(COMPCODE) + "', ";
		sql = sql + "COMPNAME='" + Util.filter(COMPNAME) + "', ";
		sql = sql + "ENGNAME='" + Util.filter(ENGNAME) + "', ";
		sql = sql + "ACCT_NBR_97='" + Util.filter(ACCT_NBR_97) + "', ";
		sql = sql + "ACC_NBR='" + Util.filter(ACC_NBR) + "', ";
		sql = sql + "TRADETYPEID='" + Util.filter(TRADETYPEID) + "', ";
		sql = sql + "REGCODE='" + Util.filter(REGCODE) + "', ";
		sql = sql + "REGADDRESS='" + Util.filter(REGADDRESS) + "', ";
		sql = sql + "FARESCOPE='" + Util.filter(FARESCOPE) + "', ";
		sql = sql + "OPSCOPE='" + Util.filter(OPSCOPE) + "', ";
		sql = sql + "MANAGER='" + Util.filter(MANAGER) + "', ";
		sql = sql + "COMPLEVEL=" + COMPLEVEL + ", ";
		sql = sql + "REGFUND='" + REGFUND + "', ";
		sql = sql + "INCOME='" + INCOME + "', ";
		sql = sql + "BRAND='" + Util.filter(BRAND) + "', ";
		sql = sql + "ISOID=" + ISOID + ", ";
		sql = sql + "COMPDESC='" + Util.filter(COMPDESC) + "', ";
		sql = sql + "COMPPIC='" + Util.filter(COMPPIC) + "', ";
		sql = sql + "PHONE='" + Util.filter(PHONE) + "', ";
		sql = sql + "OTHERPHONE='" + Util.filter(OTHERPHONE) + "', ";
		sql = sql + "MOBILE='" + Util.filter(MOBILE) + "', ";
		sql = sql + "FAX='" + Util.filter(FAX) + "', ";
		sql = sql + "EMAIL='" + Util.filter(EMAIL) + "', ";
		sql = sql + "ADDRESS='" + Util.filter(ADDRESS) + "', ";
		sql = sql + "OICQ='" + Util.filter(OICQ) + "', ";
		sql = sql + "WEBURL='" + Util.filter(WEBURL) + "', ";
		// The date goes through the same formatDate style 0 and yyyy-mm-dd mask as in add.
		sql = sql + "FOUNDDATE=to_date('" + Util.formatDate(FOUNDDATE, 0)
				+ "','yyyy-mm-dd'), ";
		sql = sql + "POSTCODE='" + Util.filter(POSTCODE) + "', ";
		sql = sql + "TRAFFICINFO='" + Util.filter(TRAFFICINFO) + "', ";
		sql = sql + "BUS='" + Util.filter(BUS) + "', ";
		sql = sql + "ORDERBY=" + ORDERBY + ", ";
		sql = sql + "SHOWINFOID=" + SHOWINFOID + ", ";
		sql = sql + "REMARK='" + Util.filter(REMARK) + "', ";
		sql = sql + "REMARK1='" + Util.filter(REMARK1) + "', ";
		sql = sql + "REMARK2='" + Util.filter(REMARK2) + "', ";
		sql = sql + "REMARK3='" + Util.filter(REMARK3) + "', ";
		sql = sql + "TYPECODE=" + TYPECODE + ", ";
		sql = sql + "FLAG1=" + FLAG1 + " ";
		// If no row has this CUSID, nothing changes and no error is raised, because the
		// affected-row count returned by update is not checked.
		sql = sql + " WHERE CUSID = " + CUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 删除
	 */
	public void delete() {
		// Deletion is logical: the row stays and ENABLED becomes 0. getBase, isExisted, both
		// getAll forms, getAllCount and compValidity all require a.ENABLED = 1, so the row drops
		// out of every read here.
		sql = " UPDATE BIZ_COMP_INFO SET ";
		sql = sql + " ENABLED = 0 ";
		// Only CUSID is used. The matching BIZ_CUST_BASE and BIZ_CUST_EXPANDINFO rows are not
		// touched.
		sql = sql + " WHERE CUSID = " + CUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			jdbcTemplate.update(sql);
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 获得基本信息
	 */
	public Comp_Info getBase() throws Exception {
		// BASEORDERBY and BASEREMARK are aliased so they do not collide with a.ORDERBY and
		// a.REMARK as map keys; neither of them is copied into the result.
		sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3,a.TYPECODE,a.FLAG1,  b.ID , b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as BASEORDERBY,b.REMARK as BASEREMARK, c.ID EXPANDID,c.DISTRICTID,c.AREACODE,c.PROVINCEID,c.CITYID,c.COUNTYID,c.SOURCEID,c.PAYTYPEID,c.SHOWFLAG, d1.LISTCONTENT as TRADETYPENAME,d2.LISTCONTENT as COMPLEVELNAME,d3.LISTCONTENT as TYPECODENAME";
		sql = sql + " FROM BIZ_COMP_INFO a ";
		// Every join is outer, so a company that lacks its base, extension or dictionary rows is
		// still returned, with those columns null.
		sql = sql + " LEFT OUTER join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql = sql + " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
		// Dictionary rows are matched on LISTKEY plus the text LISTVALUE, so the code is turned
		// into text with TO_CHAR. For example, a COMPLEVEL of 3 matches the COMP_COMPLEVEL row
		// whose LISTVALUE is '3'.
		sql = sql
				+ " LEFT OUTER join BIZ_SYS_DD d1 ON TO_CHAR(a.TRADETYPEID)=d1.LISTVALUE and d1.LISTKEY='COMP_TRADETYPE'";
		sql = sql
				+ " LEFT OUTER join BIZ_SYS_DD d2 ON TO_CHAR(a.COMPLEVEL)=d2.LISTVALUE and d2.LISTKEY='COMP_COMPLEVEL'";
		sql = sql
				+ " LEFT OUTER join BIZ_SYS_DD d3 ON TO_CHAR(a.TYPECODE)=d3.LISTVALUE and d3.LISTKEY='COMP_TYPECODE'";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// CUSID is the only key used, so it must be set before the call.
		sql = sql + " AND a.CUSID = " + CUSID;
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// queryForMap demands exactly one row. A CUSID that is missing or disabled (zero
			// rows), or several extension or dictionary rows matching one company (more than one
			// row), raises IncorrectResultSizeDataAccessException, which the catch below turns
			// into NavigateException.
			Map mRow = jdbcTemplate.queryForMap(sql);
			// The result is a new object, and this instance's own fields stay unchanged. The new
			// object has no DataSource, and its debug flag is false.
			Comp_Info info = new Comp_Info();
			// The casts require the driver to return numeric columns as BigDecimal; each value is
			// passed through Util.NullToBigDecimal and then narrowed with longValue or intValue. A
			// column of another Java type fails the cast and ends in the catch block.
			info.setCUSID(Util.NullToBigDecimal((BigDecimal) mRow.get("CUSID"))
					.longValue());
			info.setTYPECODE(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("TYPECODE")).intValue());
			info.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
			info.setCOMPNAME(Util.NullToString((String) mRow.get("COMPNAME")));
			info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
			info.setACCT_NBR_97(Util.NullToString((String) mRow
					.get("ACCT_NBR_97")));
			info.setACC_NBR(Util.NullToString((String) mRow.get("ACC_NBR")));
			info.setTRADETYPEID(Util.NullToString((String) mRow
					.get("TRADETYPEID")));
			info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
			info.setREGADDRESS(Util
					.NullToString((String) mRow.get("REGADDRESS")));
			info.setFARESCOPE(Util.NullToString((String) mRow.get("FARESCOPE")));
			info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
			info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
			info.setCOMPLEVEL(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("COMPLEVEL")).intValue());
			info.setREGFUND(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("REGFUND")).longValue());
			info.setINCOME(Util
					.NullToBigDecimal((BigDecimal) mRow.get("INCOME"))
					.longValue());
			info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
			info.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID"))
					.intValue());
			info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
			info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
			info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
			info.setOTHERPHONE(Util.NullToString((String) mRow
					.get("OTHERPHONE")));
			info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
			info.setFAX(Util.NullToString((String) mRow.get("FAX")));
			info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
			info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
			info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
			info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
			// FOUNDDATE is cast straight to Date without a null helper, so a null column leaves
			// the field null.
			info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
			info.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
			info.setTRAFFICINFO(Util.NullToString((String) mRow
					.get("TRAFFICINFO")));
			info.setBUS(Util.NullToString((String) mRow.get("BUS")));
			// EXPANDID comes from the alias c.ID EXPANDID, so it is the extension row's own key,
			// distinct from ID, which is taken from b.ID.
			info.setEXPANDID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("EXPANDID")).longValue());
			info.setSHOWINFOID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("SHOWINFOID")).intValue());
			info.setORDERBY(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("ORDERBY")).longValue());
			info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
			info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
			info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
			info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
			info.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))
					.intValue());
			info.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
					.longValue());
			info.setTYPEID(Util.NullToBigDecimal((BigDecimal) mRow.get("TYPEID"))
					.intValue());
			info.setPROPERTYID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PROPERTYID")).intValue());
			info.setSTATUSID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("STATUSID")).intValue());
			info.setREGDATE((Date) mRow.get("REGDATE"));
			info.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
			// The area, source, pay-type and show-flag fields from c are filled only here; neither
			// getAll form selects them.
			info.setAREACODE(Util.NullToString((String) mRow.get("AREACODE")));
			info.setPROVINCEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PROVINCEID")).intValue());
			info.setCITYID(Util.NullToBigDecimal((BigDecimal) mRow.get("CITYID"))
					.intValue());
			info.setCOUNTYID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("COUNTYID")).intValue());
			info.setDISTRICTID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("DISTRICTID")).intValue());
			info.setSOURCEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("SOURCEID")).intValue());
			info.setPAYTYPEID(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("PAYTYPEID")).intValue());
			info.setSHOWFLAG(Util.NullToBigDecimal(
					(BigDecimal) mRow.get("SHOWFLAG")).intValue());
			// The three names are dictionary labels, and getBase is the only method that fills
			// them.
			info.setTRADETYPENAME(Util.NullToString((String) mRow
					.get("TRADETYPENAME")));
			info.setCOMPLEVELNAME(Util.NullToString((String) mRow
					.get("COMPLEVELNAME")));
			info.setTYPECODENAME(Util.NullToString((String) mRow
					.get("TYPECODENAME")));
			return info;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 集团编号是否存在
	 * 
	 * @return true/false
	 */
	public boolean isExisted() throws Exception {
		// result starts true and stays true when queryForMap finds exactly one enabled row with
		// this code.
		boolean result = true;
		sql = " SELECT a.CUSID ";
		sql = sql + " FROM BIZ_COMP_INFO a ";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// The code is escaped by doubling quotes, so A'B is written as 'A''B'. If COMPCODE is
		// null, escape returns null and concatenation writes the text null between the quotes.
		sql = sql + " AND a.COMPCODE = '" + escape(COMPCODE) + "'";
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			try {
				// The returned map is discarded; only whether the call throws matters.
				jdbcTemplate.queryForMap(sql);
			} catch (IncorrectResultSizeDataAccessException e) {
				// The size exception decides the answer: an actual size of 0 gives false, and 2 or
				// more gives true. Any other exception reaches the outer catch.
				result = e.getActualSize() > 1;
			}
			return result;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 组合查询
	 * 
	 * @param isWhere
	 *            是否带查询条件,如果为true则使用查询
	 * @return ArrayList(Comp_Info) 信息列表
	 */
	public ArrayList getAll(boolean isWhere) throws Exception {
		// With isWhere false, both helpers return empty text, so every enabled company comes back
		// and there is no ORDER BY.
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3,a.TYPECODE, a.FLAG1 ,  b.ID, b.TYPEID,b.PROPERTYID,b.STATUSID,b.REGDATE,b.MODIFYDATE,b.ORDERBY as BASEORDERBY,b.REMARK as BASEREMARK,d.listcontent as STATUSNAME ";
		sql = sql + " FROM BIZ_COMP_INFO a ";
		// The base table is joined inner here, so a company without a BIZ_CUST_BASE row is left
		// out, unlike in getBase.
		sql = sql + " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		// No column of c is selected; the join is there so that the c.SOURCEID and area conditions
		// from getWhereSql resolve.
		sql = sql + " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
		// Supplies STATUSNAME, the dictionary label for b.STATUSID under the key CUST_STATUS.
		sql = sql
				+ " LEFT OUTER join BIZ_SYS_DD d ON d.LISTVALUE=to_char(b.statusid) and d.listkey='CUST_STATUS'";
		sql = sql + " WHERE a.ENABLED = 1 ";
		// The filter text has to come before the ORDER BY text. Both helpers read this object's
		// fields, so the same instance serves as the search form.
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// queryForList loads every matching row at once; this form does no paging.
			List lResultSet = jdbcTemplate.queryForList(sql);
			for (int i = 0; i < lResultSet.size(); i++) {
				Map mRow = (Map) lResultSet.get(i);
				// Each row becomes a new object with company, base and status fields. The
				// extension and area fields, and the dictionary names other than STATUSNAME, stay
				// at their defaults.
				Comp_Info info = new Comp_Info();
				info.setCUSID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("CUSID")).longValue());
				info.setTYPECODE(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("TYPECODE")).intValue());
				info.setCOMPCODE(Util.NullToString((String) mRow.get("COMPCODE")));
				info.setCOMPNAME(Util.NullToString((String) mRow.get("COMPNAME")));
				info.setENGNAME(Util.NullToString((String) mRow.get("ENGNAME")));
				info.setACCT_NBR_97(Util.NullToString((String) mRow
						.get("ACCT_NBR_97")));
				info.setACC_NBR(Util.NullToString((String) mRow.get("ACC_NBR")));
				info.setTRADETYPEID(Util.NullToString((String) mRow
						.get("TRADETYPEID")));
				info.setREGCODE(Util.NullToString((String) mRow.get("REGCODE")));
				info.setREGADDRESS(Util
						.NullToString((String) mRow.get("REGADDRESS")));
				info.setFARESCOPE(Util.NullToString((String) mRow
						.get("FARESCOPE")));
				info.setOPSCOPE(Util.NullToString((String) mRow.get("OPSCOPE")));
				info.setMANAGER(Util.NullToString((String) mRow.get("MANAGER")));
				info.setCOMPLEVEL(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("COMPLEVEL")).intValue());
				info.setREGFUND(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("REGFUND")).longValue());
				info.setINCOME(Util
						.NullToBigDecimal((BigDecimal) mRow.get("INCOME"))
						.longValue());
				info.setBRAND(Util.NullToString((String) mRow.get("BRAND")));
				info
						.setISOID(Util.NullToBigDecimal((BigDecimal) mRow.get("ISOID"))
								.intValue());
				info.setCOMPDESC(Util.NullToString((String) mRow.get("COMPDESC")));
				info.setCOMPPIC(Util.NullToString((String) mRow.get("COMPPIC")));
				info.setPHONE(Util.NullToString((String) mRow.get("PHONE")));
				info.setOTHERPHONE(Util.NullToString((String) mRow
						.get("OTHERPHONE")));
				info.setMOBILE(Util.NullToString((String) mRow.get("MOBILE")));
				info.setFAX(Util.NullToString((String) mRow.get("FAX")));
				info.setEMAIL(Util.NullToString((String) mRow.get("EMAIL")));
				info.setADDRESS(Util.NullToString((String) mRow.get("ADDRESS")));
				info.setOICQ(Util.NullToString((String) mRow.get("OICQ")));
				info.setWEBURL(Util.NullToString((String) mRow.get("WEBURL")));
				info.setFOUNDDATE((Date) mRow.get("FOUNDDATE"));
				info
						.setPOSTCODE(Util.NullToString((String) mRow.get("POSTCODE")));
				info.setTRAFFICINFO(Util.NullToString((String) mRow
						.get("TRAFFICINFO")));
				info.setBUS(Util.NullToString((String) mRow.get("BUS")));
				info.setSHOWINFOID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("SHOWINFOID")).intValue());
				info.setORDERBY(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("ORDERBY")).longValue());
				info.setREMARK(Util.NullToString((String) mRow.get("REMARK")));
				info.setREMARK1(Util.NullToString((String) mRow.get("REMARK1")));
				info.setREMARK2(Util.NullToString((String) mRow.get("REMARK2")));
				info.setREMARK3(Util.NullToString((String) mRow.get("REMARK3")));
				info
						.setFLAG1(Util.NullToBigDecimal((BigDecimal) mRow.get("FLAG1"))
								.intValue());
				info.setID(Util.NullToBigDecimal((BigDecimal) mRow.get("ID"))
						.longValue());
				info.setTYPEID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("TYPEID")).intValue());
				info.setPROPERTYID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("PROPERTYID")).intValue());
				info.setSTATUSID(Util.NullToBigDecimal(
						(BigDecimal) mRow.get("STATUSID")).intValue());
				info.setREGDATE((Date) mRow.get("REGDATE"));
				info.setMODIFYDATE((Date) mRow.get("MODIFYDATE"));
				info.setSTATUSNAME(Util.NullToString((String) mRow
						.get("STATUSNAME")));
				alResult.add(info);
			}
			return alResult;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 组合查询结果总数
	 * 
	 * @param isWhere
	 *            是否带查询条件
	 * @return int 信息总数
	 */
	public int getAllCount(boolean isWhere) throws Exception {
		// Counts for the pager. It uses the same joins to b and c and the same getWhereSql text as
		// both getAll forms, but has no status-dictionary join and no ORDER BY.
		sql = " SELECT COUNT(a.CUSID) as TOTAL FROM BIZ_COMP_INFO a ";
		sql = sql + " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql = sql + " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
		// WHERE 1=1 lets every later condition start with AND.
		sql = sql + " WHERE 1=1 ";
		sql = sql + " AND a.ENABLED = 1  ";
		sql = sql + getWhereSql(isWhere);
		try {
			JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
			if (isDebug()) {
				logUtil.debug(sql);
			}
			// A COUNT query always yields exactly one row, so queryForInt cannot hit a result-size
			// exception here.
			int TOTAL = jdbcTemplate.queryForInt(sql);
			return TOTAL;
		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		}
	}

	/**
	 * 组合查询 - 记录集
	 * 
	 * @param isWhere
	 *            是否带查询条件,如果为true则使用查询
	 * @return ArrayList(Comp_Info) 信息列表
	 */
	public ArrayList getAll(boolean isWhere, int pageSize, int pageStart)
			throws NavigateException {
		// The select list leaves out TYPECODE and all b and c columns, so those fields stay at
		// their defaults on the returned objects.
		ArrayList alResult = new ArrayList();
		sql = " SELECT a.CUSID, a.COMPCODE, a.COMPNAME, a.ENGNAME, a.ACCT_NBR_97, a.ACC_NBR, a.TRADETYPEID, a.REGCODE, a.REGADDRESS, a.FARESCOPE, a.OPSCOPE, a.MANAGER, a.COMPLEVEL, a.REGFUND, a.INCOME, a.BRAND, a.ISOID, a.COMPDESC, a.COMPPIC, a.PHONE, a.OTHERPHONE, a.MOBILE, a.FAX, a.EMAIL, a.ADDRESS, a.OICQ, a.WEBURL, a.FOUNDDATE, a.POSTCODE, a.TRAFFICINFO, a.BUS, a.SHOWINFOID, a.ORDERBY, a.REMARK, a.REMARK1, a.REMARK2, a.REMARK3, a.FLAG1 ";
		sql = sql + " FROM BIZ_COMP_INFO a ";
		sql = sql + " join BIZ_CUST_BASE b ON a.CUSID=b.ID";
		sql = sql + " LEFT OUTER join BIZ_CUST_EXPANDINFO c ON a.CUSID=c.CUSTID";
		sql = sql + " WHERE a.ENABLED = 1 ";
		sql = sql + getWhereSql(isWhere);
		sql = sql + getOrderSql(isWhere);

		// Uses plain JDBC rather than JdbcTemplate so that the result set can be moved to a start
		// row. The connection comes straight from ds and is closed in finally.
		Statement stmt = null;
		Connection conn = null;
		try {
			// 创建记录集
			conn = ds.getConnection();
			// A scroll-insensitive, read-only cursor is what allows absolute() below; a
			// forward-only result set would reject that call.
			stmt = conn.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, // 可在结果记录集中来回移动 (不反映数据变化)
					ResultSet.CONCUR_READ_ONLY); // 只读
			ResultSet rs = stmt.executeQuery(sql);
			// 定位到起始记录
			rs.setFetchSize(pageSize);
			// absolute(pageStart) puts the cursor on row pageStart, counting from 1, and the first
			// next() below moves on to row pageStart + 1, so pageStart is the number of rows
			// skipped. With pageStart 20 and pageSize 10, the list holds rows 21 to 30; with
			// pageStart 0, it starts at row 1.
			if (pageStart > 0) {
				rs.setFetchDirection(ResultSet.FETCH_FORWARD);
				rs.absolute(pageStart);
			}
			// The loop stops when the list holds pageSize entries or the rows run out; a pageSize
			// of 0 reads everything after the start row.
			while ((pageSize <= 0 || alResult.size() < pageSize) && rs.next()) {
				Comp_Info info = new Comp_Info();
				// Values are read from the ResultSet directly. getLong and getInt turn SQL NULL
				// into 0, and getString returns null, whereas the map-based queries pass each
				// value through Util.NullToString.
				info.setCUSID(rs.getLong("CUSID"));
				info.setCOMPCODE(rs.getString("COMPCODE"));
				info.setCOMPNAME(rs.getString("COMPNAME"));
				info.setENGNAME(rs.getString("ENGNAME"));
				info.setACCT_NBR_97(rs.getString("ACCT_NBR_97"));
				info.setACC_NBR(rs.getString("ACC_NBR"));
				info.setTRADETYPEID(rs.getString("TRADETYPEID"));
				info.setREGCODE(rs.getString("REGCODE"));
				info.setREGADDRESS(rs.getString("REGADDRESS"));
				info.setFARESCOPE(rs.getString("FARESCOPE"));
				info.setOPSCOPE(rs.getString("OPSCOPE"));
				info.setMANAGER(rs.getString("MANAGER"));
				info.setCOMPLEVEL(rs.getInt("COMPLEVEL"));
				info.setREGFUND(rs.getLong("REGFUND"));
				info.setINCOME(rs.getLong("INCOME"));
				info.setBRAND(rs.getString("BRAND"));
				info.setISOID(rs.getInt("ISOID"));
				info.setCOMPDESC(rs.getString("COMPDESC"));
				info.setCOMPPIC(rs.getString("COMPPIC"));
				info.setPHONE(rs.getString("PHONE"));
				info.setOTHERPHONE(rs.getString("OTHERPHONE"));
				info.setMOBILE(rs.getString("MOBILE"));
				info.setFAX(rs.getString("FAX"));
				info.setEMAIL(rs.getString("EMAIL"));
				info.setADDRESS(rs.getString("ADDRESS"));
				info.setOICQ(rs.getString("OICQ"));
				info.setWEBURL(rs.getString("WEBURL"));
				// getDate yields a java.sql.Date, which is a subclass of java.util.Date, so it
				// fits the field.
				info.setFOUNDDATE(rs.getDate("FOUNDDATE"));
				info.setPOSTCODE(rs.getString("POSTCODE"));
				info.setTRAFFICINFO(rs.getString("TRAFFICINFO"));
				info.setBUS(rs.getString("BUS"));
				info.setSHOWINFOID(rs.getInt("SHOWINFOID"));
				info.setORDERBY(rs.getLong("ORDERBY"));
				info.setREMARK(rs.getString("REMARK"));
				info.setREMARK1(rs.getString("REMARK1"));
				info.setREMARK2(rs.getString("REMARK2"));
				info.setREMARK3(rs.getString("REMARK3"));
				info.setFLAG1(rs.getInt("FLAG1"));
				alResult.add(info);
			}

		} catch (Exception e) {
			logUtil.error(sql);
			throw new NavigateException(Util.getErrorMsg(e));
		} finally {
			// The statement is closed first, which also closes its result set, and then the
			// connection. Exceptions while closing are swallowed so they neither hide the result
			// nor replace an exception already on its way out.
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

		// Reached only when no exception escaped; an empty list means no rows came after
		// pageStart.
		return alResult;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escape(String value) {
		// Doubles each single quote so the value stays a single SQL string literal, e.g. A'B
		// becomes A''B; null comes back as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 取得查询部分加条件
	 */
	private String getWhereSql(boolean isWhere) {
		// Builds the AND clauses used by both getAll forms and by getAllCount, and returns an
		// empty string when isWhere is false.
		String subsql = "";
		if (isWhere) {

			/** 编码 */
			if (COMPCODE != null && !COMPCODE.equals("")) {
				subsql = subsql + " AND a.COMPCODE = '" + escape(COMPCODE) + "' ";
			}
			/** 名称 */
			if (COMPNAME != null && !COMPNAME.equals("")) {
				subsql = subsql + " AND a.COMPNAME = '" + escape(COMPNAME) + "' ";
			}
			/** 接入号码 */
			if (ACC_NBR != null && !ACC_NBR.equals("")) {
				subsql = subsql + " AND a.ACC_NBR = '" + escape(ACC_NBR) + "' ";
			}
			/** ISP账号 */
			if (ACCT_NBR_97 != null && !ACCT_NBR_97.equals("")) {
				subsql = subsql + " AND a.ACCT_NBR_97 = '" + escape(ACCT_NBR_97)
						+ "' ";
			}
			/** 主要电话号码 */
			if (PHONE != null && !PHONE.equals("")) {
				subsql = subsql + " AND a.PHONE = '" + escape(PHONE) + "' ";
			}
			/** 客户级别 */
			if (this.SOURCEID != 0) {
				// Conditions on b and c rely on the callers' aliases; in all three queries, b is
				// BIZ_CUST_BASE and c is BIZ_CUST_EXPANDINFO.
				subsql = subsql + " AND c.SOURCEID = " + this.SOURCEID + " ";
			}
			/** 客户状态 */
			if (this.STATUSID != 0) {
				subsql = subsql + " AND b.STATUSID = " + this.STATUSID + " ";
			}
			/** 省 */
			if (this.PROVINCEID != 0) {
				subsql = subsql + " AND c.PROVINCEID = " + this.PROVINCEID
						+ " ";
			}
			/** 市/自治州 */
			if (this.CITYID != 0) {
				subsql = subsql + " AND c.CITYID = " + this.CITYID + " ";
			}
			/** 县/县级市 */
			if (this.COUNTYID != 0) {
				subsql = subsql + " AND c.COUNTYID = " + this.COUNTYID + " ";
			}
			/** 入库日期开始 */
			if (BEGINTIME != null && !BEGINTIME.equals("")) {
				// The registration date is compared as text after TO_CHAR turns it into
				// year-month-day. This sorts like the date only because the form is fixed-width
				// and zero-padded, so BEGINTIME and ENDTIME must use the same form. Both ends
				// cover the whole day, because the time part is cut off.
				subsql = subsql + " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') >= '"
						+ escape(BEGINTIME) + "' ";
			}
			/** 入库日期结束 */
			if (ENDTIME != null && !ENDTIME.equals("")) {
				subsql = subsql + " and TO_CHAR(b.REGDATE,'yyyy-MM-dd') <= '"
						+ escape(ENDTIME) + "' ";
			}
		}
		return subsql;
	}

	/**
	 * 取得查询部分排序条件
	 */
	private String getOrderSql(boolean isWhere) {
		// Returns empty text when isWhere is false, leaving row order to the database.
		String subsql = "";
		if (isWhere) {
			String strOrder = " ORDER BY ";
			// Entries are pasted in verbatim through toString, so each one must be a valid sort
			// expression over the calling query's aliases, such as a.COMPNAME or a.CUSID DESC. The
			// paged getAll has no d alias.
			for (int i = 0; i < this.alOrder.size(); i++) {
				strOrder = strOrder + " " + alOrder.get(i) + ", ";
			}

			if (alOrder.size() > 0) {
				// Drops the trailing ", " after the last entry. With the entries a.COMPNAME and
				// a.CUSID DESC, the text becomes ORDER BY a.COMPNAME, a.CUSID DESC, with extra
				// spaces.
				strOrder = strOrder.substring(0, strOrder.length() - 2);
				subsql = subsql + "  " + strOrder + " ";
			} else {
				// An empty list falls back to the highest CUSID first.
				subsql = subsql + "  " + strOrder + " a.CUSID DESC ";
			}
		}
		return subsql;
	}

	/* set&get */
	/**
	 * 读取客户ID属性
	 * 
	 * @return long 客户ID
	 */
	public long getCUSID() {
		return this.CUSID;
	}

	/**
	 * 设置客户ID属性
	 * 
	 * @param CUSID
	 *            客户ID
	 */
	public void setCUSID(long CUSID) {
		// CUSID is the key that update, delete and getBase select on, and the value that add
		// inserts.
		this.CUSID = CUSID;
	}

	/**
	 * 读取DB属性
	 * 
	 * @return DataSource 数据库数据源
	 */
	public DataSource getDs() {
		return ds;
	}

	/**
	 * 设置DB属性
	 * 
	 * @param ds
	 *            数据库数据源
	 */
	public void setDs(DataSource ds) {
		// Must be set before any method that reaches the database; each of them builds a new
		// JdbcTemplate, or takes a connection, from this source on every call. Objects returned by
		// the queries do not carry it.
		this.ds = ds;
	}

	/**
	 * 读取分页排序字段列表
	 * 
	 * @return ArrayList 排序字段列表
	 */
	public ArrayList getAlOrder() {
		// Returns the live list, so entries the caller adds to it appear in the next ORDER BY that
		// getOrderSql builds.
		return this.alOrder;
	}

	/**
	 * 设置分页排序字段列表
	 * 
	 * @param alOrder
	 *            排序字段列表
	 */
	public void setAlOrder(ArrayList alOrder) {
		// Stores the reference it is given rather than a copy, so later changes by the caller
		// reach the queries.
		this.alOrder = alOrder;
	}

	/**
	 * 读取客户信息扩展表的地域部分数据ID
	 * 
	 * @return ArrayList 客户信息扩展表的地域部分数据ID
	 */
	public ArrayList getAlArea() {
		return this.alArea;
	}

	/**
	 * 设置客户信息扩展表的地域部分数据ID
	 * 
	 * @param alArea
	 *            客户信息扩展表的地域部分数据ID
	 */
	public void setAlArea(ArrayList alArea) {
		this.alArea = alArea;
	}

	/**
	 * 读取接入号码属性
	 * 
	 * @return String 接入号码
	 */
	public String getACC_NBR() {
		return ACC_NBR;
	}

	/**
	 * 设置接入号码属性
	 * 
	 * @param ACC_NBR
	 *            接入号码
	 */
	public void setACC_NBR(String ACC_NBR) {
		this.ACC_NBR = ACC_NBR;
	}

	/**
	 * 读取ISP账号属性
	 * 
	 * @return String ISP账号
	 */
	public String getACCT_NBR_97() {
		return ACCT_NBR_97;
	}

	/**
	 * 设置ISP账号属性
	 * 
	 * @param ACCT_NBR_97
	 *            ISP账号
	 */
	public void setACCT_NBR_97(String ACCT_NBR_97) {
		this.ACCT_NBR_97 = ACCT_NBR_97;
	}

	/**
	 * 读取地址属性
	 * 
	 * @return String 地址
	 */
	public String getADDRESS() {
		return ADDRESS;
	}

	/**
	 * 设置地址属性
	 * 
	 * @param ADDRESS
	 *            地址
	 */
	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}

	/**
	 * 读取企业简写属性
	 * 
	 * @return String 企业简写
	 */
	public String getBRAND() {
		return BRAND;
	}

	/**
	 * 设置企业简写属性
	 * 
	 * @param BRAND
	 *            企业简写
	 */
	public void setBRAND(String BRAND) {
		this.BRAND = BRAND;
	}

	/**
	 * 读取乘车路线属性
	 * 
	 * @return String 乘车路线
	 */
	public String getBUS() {
		return BUS;
	}

	/**
	 * 设置乘车路线属性
	 * 
	 * @param BUS
	 *            乘车路线
	 */
	public void setBUS(String BUS) {
		this.BUS = BUS;
	}

	/**
	 * 读取集团编号属性
	 * 
	 * @return String 集团编号
	 */
	public String getCOMPCODE() {
		return COMPCODE;
	}

	/**
	 * 设置集团编号属性
	 * 
	 * @param COMPCODE
	 *            集团编号
	 */
	public void setCOMPCODE(String COMPCODE) {
		// COMPCODE is also the exact-match criterion in getWhereSql and the code that isExisted
		// looks up.
		this.COMPCODE = COMPCODE;
	}

	/**
	 * 读取企业专长属性
	 * 
	 * @return String 企业专长
	 */
	public String getCOMPDESC() {
		return COMPDESC;
	}

	/**
	 * 设置企业专长属性
	 * 
	 * @param COMPDESC
	 *            企业专长
	 */
	public void setCOMPDESC(String COMPDESC) {
		this.COMPDESC = COMPDESC;
	}

	/**
	 * 读取企业等级属性
	 * 
	 * @return int 企业等级
	 */
	public int getCOMPLEVEL() {
		return COMPLEVEL;
	}

	/**
	 * 设置企业等级属性
	 * 
	 * @param COMPLEVEL
	 *            企业等级
	 */
	public void setCOMPLEVEL(int COMPLEVEL) {
		this.COMPLEVEL = COMPLEVEL;
	}

	/**
	 * 读取集团名称属性
	 * 
	 * @return String 集团名称
	 */
	public String getCOMPNAME() {
		return COMPNAME;
	}

	/**
	 * 设置集团名称属性
	 * 
	 * @param COMPNAME
	 *            集团名称
	 */
	public void setCOMPNAME(String COMPNAME) {
		this.COMPNAME = COMPNAME;
	}

	/**
	 * 读取企业图片属性
	 * 
	 * @return String 企业图片
	 */
	public String getCOMPPIC() {
		return COMPPIC;
	}

	/**
	 * 设置企业图片属性
	 * 
	 * @param COMPPIC
	 *            企业图片
	 */
	public void setCOMPPIC(String COMPPIC) {
		this.COMPPIC = COMPPIC;
	}

	/**
	 * 读取电子邮件属性
	 * 
	 * @return String 电子邮件
	 */
	public String getEMAIL() {
		return EMAIL;
	}

	/**
	 * 设置电子邮件属性
	 * 
	 * @param EMAIL
	 *            电子邮件
	 */
	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}

	/**
	 * 读取是否有用(1有用, 0 无用)属性
	 * 
	 * @return int 是否有用(1有用, 0 无用)
	 */
	public int getENABLED() {
		return ENABLED;
	}

	/**
	 * 设置是否有用(1有用, 0 无用)属性
	 * 
	 * @param ENABLED
	 *            是否有用(1有用, 0 无用)
	 */
	public void setENABLED(int ENABLED) {
		// ENABLED is held only on the object: add and update do not write it, and no query here
		// copies it back.
		this.ENABLED = ENABLED;
	}

	/**
	 * 读取英文名称属性
	 * 
	 * @return String 英文名称
	 */
	public String getENGNAME() {
		return ENGNAME;
	}

	/**
	 * 设置英文名称属性
	 * 
	 * @param ENGNAME
	 *            英文名称
	 */
	public void setENGNAME(String ENGNAME) {
		this.ENGNAME = ENGNAME;
	}

	/**
	 * 读取许可经营范围属性
	 * 
	 * @return String 许可经营范围
	 */
	public String getFARESCOPE() {
		return FARESCOPE;
	}

	/**
	 * 设置许可经营范围属性
	 * 
	 * @param FARESCOPE
	 *            许可经营范围
	 */
	public void setFARESCOPE(String FARESCOPE) {
		this.FARESCOPE = FARESCOPE;
	}

	/**
	 * 读取传真属性
	 * 
	 * @return String 传真
	 */
	public String getFAX() {
		return FAX;
	}

	/**
	 * 设置传真属性
	 * 
	 * @param FAX
	 *            传真
	 */
	public void setFAX(String FAX) {
		this.FAX = FAX;
	}

	/**
	 * 读取调试使用的临时保留字段属性
	 * 
	 * @return int 调试使用的临时保留字段
	 */
	public int getFLAG1() {
		return FLAG1;
	}

	/**
	 * 设置调试使用的临时保留字段属性
	 * 
	 * @param FLAG1
	 *            调试使用的临时保留字段
	 */
	public void setFLAG1(int FLAG1) {
		// FLAG1 is written by add and update and read back by getBase and both getAll forms.
		this.FLAG1 = FLAG1;
	}

	/**
	 * 读取创建日期属性
	 * 
	 * @return Date 创建日期
	 */
	public Date getFOUNDDATE() {
		return FOUNDDATE;
	}

	/**
	 * 设置创建日期属性
	 * 
	 * @param FOUNDDATE
	 *            创建日期
	 */
	public void setFOUNDDATE(Date FOUNDDATE) {
		this.FOUNDDATE = FOUNDDATE;
	}

	/**
	 * 读取ISO认证属性
	 * 
	 * @return int ISO认证
	 */
	public int getISOID() {
		return ISOID;
	}

	/**
	 * 设置ISO认证属性
	 * 
	 * @param ISOID
	 *            ISO认证
	 */
	public void setISOID(int ISOID) {
		this.ISOID = ISOID;
	}

	/**
	 * 读取负责人属性
	 * 
	 * @return String 负责人
	 */
	public String getMANAGER() {
		return MANAGER;
	}

	/**
	 * 设置负责人属性
	 * 
	 * @param MANAGER
	 *            负责人
	 */
	public void setMANAGER(String MANAGER) {
		this.MANAGER = MANAGER;
	}

	/**
	 * 读取移动电话属性
	 * 
	 * @return String 移动电话
	 */
	public String getMOBILE() {
		return MOBILE;
	}

	/**
	 * 设置移动电话属性
	 * 
	 * @param MOBILE
	 *            移动电话
	 */
	public void setMOBILE(String MOBILE) {
		this.MOBILE = MOBILE;
	}

	/**
	 * 读取OICQ属性
	 * 
	 * @return String OICQ
	 */
	public String getOICQ() {
		return OICQ;
	}

	/**
	 * 设置OICQ属性
	 * 
	 * @param OICQ
	 *            OICQ
	 */
	public void setOICQ(String OICQ) {
		this.OICQ = OICQ;
	}

	/**
	 * 读取经营范围属性
	 * 
	 * @return String 经营范围
	 */
	public String getOPSCOPE() {
		return OPSCOPE;
	}

	/**
	 * 设置经营范围属性
	 * 
	 * @param OPSCOPE
	 *            经营范围
	 */
	public void setOPSCOPE(String OPSCOPE) {
		this.OPSCOPE = OPSCOPE;
	}

	/**
	 * 读取排序属性
	 * 
	 * @return long 排序
	 */
	public long getORDERBY() {
		return ORDERBY;
	}

	/**
	 * 设置排序属性
	 * 
	 * @param ORDERBY
	 *            排序
	 */
	public void setORDERBY(long ORDERBY) {
		this.ORDERBY = ORDERBY;
	}

	/**
	 * 读取其他电话号码属性
	 * 
	 * @return String 其他电话号码
	 */
	public String getOTHERPHONE() {
		return OTHERPHONE;
	}

	/**
	 * 设置其他电话号码属性
	 * 
	 * @param OTHERPHONE
	 *            其他电话号码
	 */
	public void setOTHERPHONE(String OTHERPHONE) {
		this.OTHERPHONE = OTHERPHONE;
	}

	/**
	 * 读取主要电话号码属性
	 * 
	 * @return String 主要电话号码
	 */
	public String getPHONE() {
		return PHONE;
	}

	/**
	 * 设置主要电话号码属性
	 * 
	 * @param PHONE
	 *            主要电话号码
	 */
	public void setPHONE(String PHONE) {
		this.PHONE = PHONE;
	}

	/**
	 * 读取邮编属性
	 * 
	 * @return String 邮编
	 */
	public String getPOSTCODE() {
		return POSTCODE;
	}

	/**
	 * 设置邮编属性
	 * 
	 * @param POSTCODE
	 *            邮编
	 */
	public void setPOSTCODE(String POSTCODE) {
		this.POSTCODE = POSTCODE;
	}

	/**
	 * 读取注册地址属性
	 * 
	 * @return String 注册地址
	 */
	public String getREGADDRESS() {
		return REGADDRESS;
	}

	/**
	 * 设置注册地址属性
	 * 
	 * @param REGADDRESS
	 *            注册地址
	 */
	public void setREGADDRESS(String REGADDRESS) {
		this.REGADDRESS = REGADDRESS;
	}

	/**
	 * 读取工商注册号属性
	 * 
	 * @return String 工商注册号
	 */
	public String getREGCODE() {
		return REGCODE;
	}

	/**
	 * 设置工商注册号属性
	 * 
	 * @param REGCODE
	 *            工商注册号
	 */
	public void setREGCODE(String REGCODE) {
		this.REGCODE = REGCODE;
	}

	/**
	 * 读取备注属性
	 * 
	 * @return String 备注
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * 设置备注属性
	 * 
	 * @param REMARK
	 *            备注
	 */
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * 读取备注1属性
	 * 
	 * @return String 备注1
	 */
	public String getREMARK1() {
		return REMARK1;
	}

	/**
	 * 设置备注1属性
	 * 
	 * @param REMARK1
	 *            备注1
	 */
	public void setREMARK1(String REMARK1) {
		this.REMARK1 = REMARK1;
	}

	/**
	 * 读取备注2属性
	 * 
	 * @return String 备注2
	 */
	public String getREMARK2() {
		return REMARK2;
	}

	/**
	 * 设置备注2属性
	 * 
	 * @param REMARK2
	 *            备注2
	 */
	public void setREMARK2(String REMARK2) {
		this.REMARK2 = REMARK2;
	}

	/**
	 * 读取备注3属性
	 * 
	 * @return String 备注3
	 */
	public String getREMARK3() {
		return REMARK3;
	}

	/**
	 * 设置备注3属性
	 * 
	 * @param REMARK3
	 *            备注3
	 */
	public void setREMARK3(String REMARK3) {
		this.REMARK3 = REMARK3;
	}

	/**
	 * 读取显示级别属性
	 * 
	 * @return int 显示级别
	 */
	public int getSHOWINFOID() {
		return SHOWINFOID;
	}

	/**
	 * 设置显示级别属性
	 * 
	 * @param SHOWINFOID
	 *            显示级别
	 */
	public void setSHOWINFOID(int SHOWINFOID) {
		this.SHOWINFOID = SHOWINFOID;
	}

	/**
	 * 读取行业类型属性
	 * 
	 * @return String 行业类型
	 */
	public String getTRADETYPEID() {
		return TRADETYPEID;
	}

	/**
	 * 设置行业类型属性
	 * 
	 * @param TRADETYPEID
	 *            行业类型
	 */
	public void setTRADETYPEID(String TRADETYPEID) {
		this.TRADETYPEID = TRADETYPEID;
	}

	/**
	 * 读取交通信息属性
	 * 
	 * @return String 交通信息
	 */
	public String getTRAFFICINFO() {
		return TRAFFICINFO;
	}

	/**
	 * 设置交通信息属性
	 * 
	 * @param TRAFFICINFO
	 *            交通信息
	 */
	public void setTRAFFICINFO(String TRAFFICINFO) {
		this.TRAFFICINFO = TRAFFICINFO;
	}

	/**
	 * 读取网站属性
	 * 
	 * @return String 网站
	 */
	public String getWEBURL() {
		return WEBURL;
	}

	/**
	 * 设置网站属性
	 * 
	 * @param WEBURL
	 *            网站
	 */
	public void setWEBURL(String WEBURL) {
		this.WEBURL = WEBURL;
	}

	public boolean isDebug() {
		// Consulted before each JdbcTemplate statement to decide whether to log it; getIDSEQ, the
		// paged getAll and compValidity never check it.
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public long getID() {
		// ID is b.ID from BIZ_CUST_BASE. Because the join is on a.CUSID = b.ID, it equals CUSID
		// whenever the base row exists.
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public int getTYPEID() {
		return TYPEID;
	}

	public void setTYPEID(int TYPEID) {
		this.TYPEID = TYPEID;
	}

	public int getPROPERTYID() {
		return PROPERTYID;
	}

	public void setPROPERTYID(int PROPERTYID) {
		this.PROPERTYID = PROPERTYID;
	}

	public int getSTATUSID() {
		return STATUSID;
	}

	public void setSTATUSID(int STATUSID) {
		// A non-zero status makes getWhereSql restrict the results to that b.STATUSID.
		this.STATUSID = STATUSID;
	}

	public Date getREGDATE() {
		return REGDATE;
	}

	public void setREGDATE(Date REGDATE) {
		this.REGDATE = REGDATE;
	}

	public Date getMODIFYDATE() {
		return MODIFYDATE;
	}

	public void setMODIFYDATE(Date MODIFYDATE) {
		this.MODIFYDATE = MODIFYDATE;
	}

	public long getEXPANDID() {
		return EXPANDID;
	}

	public void setEXPANDID(long EXPANDID) {
		// EXPANDID is filled only by getBase.
		this.EXPANDID = EXPANDID;
	}

	public String getAREACODE() {
		return AREACODE;
	}

	public void setAREACODE(String AREACODE) {
		this.AREACODE = AREACODE;
	}

	public int getPROVINCEID() {
		return PROVINCEID;
	}

	public void setPROVINCEID(int PROVINCEID) {
		// A non-zero province restricts getWhereSql to c.PROVINCEID; city and county work the same
		// way.
		this.PROVINCEID = PROVINCEID;
	}

	public int getCITYID() {
		return CITYID;
	}

	public void setCITYID(int CITYID) {
		this.CITYID = CITYID;
	}

	public int getCOUNTYID() {
		return COUNTYID;
	}

	public void setCOUNTYID(int COUNTYID) {
		this.COUNTYID = COUNTYID;
	}

	public int getDISTRICTID() {
		return DISTRICTID;
	}

	public void setDISTRICTID(int DISTRICTID) {
		this.DISTRICTID = DISTRICTID;
	}

	public int getSOURCEID() {
		return SOURCEID;
	}

	public void setSOURCEID(int SOURCEID) {
		// A non-zero value makes getWhereSql filter on c.SOURCEID.
		this.SOURCEID = SOURCEID;
	}

	public int getPAYTYPEID() {
		return PAYTYPEID;
	}

	public void setPAYTYPEID(int PAYTYPEID) {
		this.PAYTYPEID = PAYTYPEID;
	}

	public int getSHOWFLAG() {
		return SHOWFLAG;
	}

	public void setSHOWFLAG(int SHOWFLAG) {
		this.SHOWFLAG = SHOWFLAG;
	}

	public void setBEGINTIME(String BEGINTIME) {
		// Compared as text against year-month-day as an inclusive lower bound, so it has to be in
		// that zero-padded form.
		this.BEGINTIME = BEGINTIME;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public void setENDTIME(String ENDTIME) {
		// The inclusive upper bound, in the same text form as BEGINTIME.
		this.ENDTIME = ENDTIME;
	}

	public long getREGFUND() {
		return REGFUND;
	}

	public void setREGFUND(long REGFUND) {
		this.REGFUND = REGFUND;
	}

	public long getINCOME() {
		return INCOME;
	}

	public void setINCOME(long INCOME) {
		this.INCOME = INCOME;
	}

	public String getSTATUSNAME() {
		return STATUSNAME;
	}

	public void setSTATUSNAME(String STATUSNAME) {
		// STATUSNAME is filled only by the one-argument getAll.
		this.STATUSNAME = STATUSNAME;
	}

	/**
	 * 检查集团编码合法性，返回该集团的客户状态，集团不存在时返回0
	 */
	public int compValidity(String COMPCODE) throws Exception {
		// A null or empty code returns 0 without touching the database.
		int result = 0;
		if (COMPCODE != null && !COMPCODE.equals("")) {
			// This local sql shadows the field, so the sql field keeps the previous statement. The
			// COMPCODE parameter likewise shadows the field of the same name.
			String sql = "";
			sql = " SELECT b.STATUSID FROM BIZ_COMP_INFO a ";
			// The outer join keeps a company that has no base row; its STATUSID is then null.
			sql = sql + " LEFT OUTER JOIN BIZ_CUST_BASE b ON a.CUSID = b.ID ";
			sql = sql + " WHERE 1=1 ";
			sql = sql + " AND a.ENABLED = 1  ";
			sql = sql + " AND a.COMPCODE = '" + escape(COMPCODE) + "' ";
			try {
				JdbcTemplate jdbcTemplate = new JdbcTemplate(ds);
				// queryForInt returns the status of the single matching enabled row.
				int TOTAL = jdbcTemplate.queryForInt(sql);
				return TOTAL;
			} catch (IncorrectResultSizeDataAccessException e) {
				return 0;
			} catch (Exception e) {
				// Any other failure is logged with the local statement and rethrown as
				// NavigateException.
				logUtil.error(sql);
				throw new NavigateException(Util.getErrorMsg(e));
			}
		}
		return result;
	}

	/**
	 * 读取集团类型属性
	 */
	public int getTYPECODE() {
		return TYPECODE;
	}

	/**
	 * 设置集团类型属性
	 */
	public void setTYPECODE(int tYPECODE) {
		// TYPECODE is written by add and update, and getBase uses it to look up TYPECODENAME.
		TYPECODE = tYPECODE;
	}

	/**
	 * 读取集团类型名称属性
	 */
	public String getTYPECODENAME() {
		return TYPECODENAME;
	}

	/**
	 * 设置集团类型名称属性
	 */
	public void setTYPECODENAME(String tYPECODENAME) {
		// TYPECODENAME is filled only by getBase, from the COMP_TYPECODE dictionary rows.
		TYPECODENAME = tYPECODENAME;
	}

	/**
	 * 读取集团企业行业名称属性
	 */
	public String getTRADETYPENAME() {
		return TRADETYPENAME;
	}

	/**
	 * 设置集团企业行业名称属性
	 */
	public void setTRADETYPENAME(String tRADETYPENAME) {
		TRADETYPENAME = tRADETYPENAME;
	}

	/**
	 * 读取集团企业等级名称属性
	 */
	public String getCOMPLEVELNAME() {
		return COMPLEVELNAME;
	}

	/**
	 * 设置集团企业等级名称属性
	 */
	public void setCOMPLEVELNAME(String cOMPLEVELNAME) {
		COMPLEVELNAME = cOMPLEVELNAME;
	}

	/**
	 * 读取集团名称的字段长度
	 */
	public int getLIMITLENGTH() {
		return LIMITLENGTH;
	}

	/**
	 * 设置集团名称的字段长度
	 * 
	 * @param LIMITLENGTH
	 *            集团名称的字段长度
	 */
	public void setLIMITLENGTH(int LIMITLENGTH) {
		this.LIMITLENGTH = LIMITLENGTH;
	}

	/**
	 * 读取集团客户类型属性
	 */
	public int getCOMPTYPEID() {
		return COMPTYPEID;
	}

	/**
	 * 设置集团客户类型属性
	 * 
	 * @param COMPTYPEID
	 *            集团客户类型
	 */
	public void setCOMPTYPEID(int COMPTYPEID) {
		this.COMPTYPEID = COMPTYPEID;
	}

}
