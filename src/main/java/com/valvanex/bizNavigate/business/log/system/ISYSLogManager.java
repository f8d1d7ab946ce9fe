package com.valvanex.bizNavigate.business.log.system;

/**
 * 记录日志信息Manager接口
 * @ClassName ISYSLogManager
 */
public interface ISYSLogManager {
    /**
     * 记录 公司用户相关操作
     * @param USERID 操作用户ID
     * @param OPTIME 操作时间
     * @param OPTYPE 操作类型
     * @param OPCATEGORY 操作分类
     * @param OPCONTENT 日志内容
     * @param FLAG 标志
     * @param REMARK 备注
     * @throws Exception
     */
	public void logCompOp(long USERID , String OPTIME , int OPTYPE ,int OPCATEGORY ,String OPCONTENT ,int FLAG ,String REMARK) throws Exception;
    /**
     * 记录 系统用户相关操作
     * @param USERID 操作用户ID
     * @param USERTYPE 用户类型
     * @param OPTIME 操作时间
     * @param OPTYPE 操作类型
     * @param OPCATEGORY 操作分类
     * @param OPCONTENT 日志内容
     * @param FLAG 标志
     * @param REMARK 备注
     */
	public void logSysUserOp(long USERID , int USERTYPE , String OPTIME ,int OPTYPE ,int OPCATEGORY ,String OPCONTENT ,
            int FLAG ,String REMARK) throws Exception;
}
