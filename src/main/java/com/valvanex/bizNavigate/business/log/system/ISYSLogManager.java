package com.valvanex.bizNavigate.business.log.system;

/**
 * 记录日志信息Manager接口
 * @ClassName ISYSLogManager
 */
public interface ISYSLogManager {
    /**
     * 记录 公司用户相关操作
     * @param lCST_ID  公司ID
     * @param sUserName 操作用户名
     * @param iMODULEID 模块ID
     * @param iACCESSTYPE 访问类型
     * @param sCONTENT 日志内容
     * @param iLEVEL 日志级别
     * @param sIP 远程IP
     * @throws Exception
     */
	public void logCompOp(long lCST_ID , String sUserName , int iMODULEID ,int iACCESSTYPE ,String sCONTENT ,int iLEVEL ,String sIP) throws Exception;
    /**
     * 记录 系统用户相关操作
     * @param lCST_ID 公司ID
     * @param iSysID 系统ID
     * @param sUserID 操作用户ID
     * @param iMODULEID 模块ID
     * @param iACCESSTYPE 访问类型
     * @param sCONTENT 日志内容
     * @param iLEVEL 日志级别
     * @param sIP 远程IP
     */
	public void logSysUserOp(long lCST_ID , int iSysID , String sUserID ,int iMODULEID ,int iACCESSTYPE ,String sCONTENT ,
            int iLEVEL ,String sIP) throws Exception;
}
