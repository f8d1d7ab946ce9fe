/*
 * Holds shared static final constants only: page sizes, length limits, fixed ids, and numeric type
 * and status codes, with no methods or state. As compile-time constants, their values are copied
 * into the code that uses them, so changing one means recompiling those users too. Many groups
 * reuse small numbers such as 1 and 2, so a value means something only together with its
 * constant's group.
 */
package com.valvanex.bizNavigate.util;

public class Constant {
    public static final int MAX_PAGE_ITEMS = 15;
    public static final int MAX_INDEX_PAGES = 5;
    public static final int PRODUCT_MAX_PAGE_ITEMS=10;
    public static final int NEWS_MAX_PAGE_ITEMS=20;

    public static final int COMPTYPE_BIZ=1;
    public static final int COMPTYPE_WEB=2;
    public static final int LIMITLENGTH_PRODUCT_CONTENT=250;
    public static final int LIMITLENGTH_PRODUCT_NAME=10;
    public static final int LIMITLENGTH_BUY_TITLE=15;
    public static final int LIMITLENGTH_BUY_CONTENT=200;
    /**
     * A three-character string, unlike the int length limits around it.
     */
    public static final String LIMITLENGTH_SYMBOL="...";

    public static final int MAX_LENGTH = 20;
    public static final boolean repeatVote=true;

    /**
     * Ids here are not consecutive (21, 22, 41 to 44, 61), so none can be computed from another.
     */
    public static final int coupletId = 41;
    public static final int floatageId = 42;
    public static final int banner1Id = 21;
    public static final int banner2Id = 22;
    public static final int banner3Id = 43;
    public static final int friendLinkId = 44;
    public static final int imageNewsId = 61;

    /**
     * Also non-consecutive, from 102 up to 1022; look each one up by name.
     */
    public static final int News_LeftId = 109;
    public static final int Operation_LeftUpId = 125;
    public static final int Operation_LeftDownId = 132;
    public static final int Product_LeftId = 102;
    public static final int ADApply_LeftId = 126;
    public static final int AboutUs_LeftUpId = 127;
    public static final int AboutUs_LeftDownId = 133;
    public static final int Company_LeftId = 104;
    public static final int CATEGORY_BIZNEWS = 161;   //窗口业务新闻
    public static final int CATEGORY_BIZDYNAMIC = 1022;  //窗口业务动态

    public static final int FILEUPLOAD_MAX_FILESIZE = 1051200;

    public static final int FLOWTYPE_OPENACC_ID = 1;
    public static final int FLOWTYPE_NEWAP_ID = 2;
    public static final int FLOWTYPE_CLOSEACC_ID = 3;

    /**
     * Values 1, 2 and 4 each set a different bit, so combining them with bitwise OR never
     * collides; e.g., 1 | 4 gives 5, which differs from every single value.
     */
    public static final int PRODUCTTYPE_FLAG_COMP_ID = 1;
    public static final int PRODUCTTYPE_FLAG_PRODUCT_ID = 2;
    public static final int PRODUCTTYPE_FLAG_AD_ID = 4;

    /**
     * The user value is 9, not 2, so code cannot assume consecutive user types.
     */
    public static final int COMP_USERTYPE_ADMIN_ID = 1;
    public static final int COMP_USERTYPE_USER_ID = 9;

    public static final int SOURCE_COMPBIZ_ID = 270;
    public static final int AP_VPDN_USERID = 6173;
    public static final int AP_AIBO_USERID = 8241;
    public static final int COUNTRY_CHINA_ID = 1;
    /**
     * A String rather than a char; a semicolon has no special meaning in a regular expression, so
     * it can be passed directly to String.split.
     */
    public static final String STRING_SPILTOR = ";";

    //WorkBench
    //用户类型
    public static final int MANAGER_USERTYPE_SUPPERADMINID = 1;
    public static final int MANAGER_USERTYPE_ADMINID = 2;
    public static final int MANAGER_USERTYPE_USERID = 3;

    //联盟单位(通道)--渠道type
    public static final int PARTNER_TYPE_APID = 1;  //通道id,主运营商:移动和异网
    public static final int PARTNER_TYPE_SPID = 2;  //业务提供商
    public static final int PARTNER_TYPE_AGENTID = 31;
    public static final int PARTNER_TYPE_MARKETID = 32;

    //客户分类
    public static final int CUS_TYPE_PERSON =1;
    public static final int CUS_TYPE_COMP = 2;
    public static final int CUS_TYPE_UNDERPERSON = 3;
    public static final int CUS_TYPE_UNDERCOMP = 4;

    //产品定购
    public static final int PRODUCT_CUSPDTTYPE_PDT =1;		//正常产品
    public static final int PRODUCT_CUSPDTTYPE_POTPDT =2;   //潜在产品

    //受理单创建方 -- 处理关系  1客户  2系统 3渠道  4八五平台
    public static final int EVENT_CREATORUNIT_CUST =1;
    public static final int EVENT_CREATORUNIT_SYS =2;
    public static final int EVENT_CREATORUNIT_PART =3;
    public static final int EVENT_CREATORUNIT_97 =4;

    //受理单创建方 1客户个人 2客户政企 3系统 4渠道ap 5渠道提供商 6代理商 7集团直属
    public static final int EVENT_CREATORTYPE_CUST_PERSON = 1;
    public static final int EVENT_CREATORTYPE_CUST_COMP = 2;
    public static final int EVENT_CREATORTYPE_SYS = 3;
    public static final int EVENT_CREATORTYPE_PART_AP = 4;
    public static final int EVENT_CREATORTYPE_PART_SP = 5;
    public static final int EVENT_CREATORTYPE_PART_AGENT = 6;
    public static final int EVENT_CREATORTYPE_PART_MARKET = 7;

    //客户受理单状态
    public static final int PROCESS_STATUS_TYPE_WPF = 1;   //未评分
    public static final int PROCESS_STATUS_TYPE_BFPF = 2;
    public static final int PROCESS_STATUS_TYPE_QBPF = 3;
    public static final int PROCESS_STATUS_TYPE_BFSL = 4;
    public static final int PROCESS_STATUS_TYPE_QBSL = 5;
    public static final int PROCESS_STATUS_TYPE_BFWC = 6;
    public static final int PROCESS_STATUS_TYPE_QBWC = 7;

    //受理单过程状态 1未评分 3已评分 5已受理 7已完成 9已退回
    public static final int PROCESSWF_STATUS_TYPE_WPF = 1;
    public static final int PROCESSWF_STATUS_TYPE_YPF = 3;
    public static final int PROCESSWF_STATUS_TYPE_YSL = 5;
    public static final int PROCESSWF_STATUS_TYPE_YWC = 7;
    public static final int PROCESSWF_STATUS_TYPE_YTH = 9;

    //客户订购产品
    public static final int EVENT_CUSPRODUCT_STATUSID_WKT=1;            //未开通
    public static final int EVENT_CUSPRODUCT_STATUSID_YKT=2;            //已开通
    public static final int EVENT_CUSPRODUCT_STATUSID_DJ=3;             //冻结

    public static final int CUST_STATUSID_XKHWPD=4;                                 // 未评定
    public static final int CUST_STATUSID_XKHYPD=5;                                 // 已评定
    public static final int CUST_STATUSID_XKJG=1;

    //受理单处理唯一产品信息
    public static final int EVENT_PROCESS_PFTYPE_PF = 1;          //评分

    //受理单处理历史表 like catename
    public static final int EVENT_PROCESS_TYPE_KH = 1;
    public static final int EVENT_PROCESS_TYPE_XZAP = 2;
    public static final int EVENT_PROCESS_TYPE_XH = 3;
    public static final int EVENT_PROCESS_TYPE_TS = 4;
    public static final int EVENT_PROCESS_TYPE_JY = 5;
    public static final int EVENT_PROCESS_TYPE_ZX = 6;

    //受理单投票理由
    public static final int EVENT_PROCESS_COMPLAINTYPE_ONE = 1;

    //调查库
    public static final int SURVEY_SELECT_SINGLE = 1;
    public static final int SURVEY_SELECT_MULTI = 2;

    //单品
    //产品与拓展属性有无
    public static final int WARE_TYPE_WARE = 1;
    public static final int WARE_TYPE_GROUP = 2;
}
