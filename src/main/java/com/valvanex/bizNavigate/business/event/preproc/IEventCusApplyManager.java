package com.valvanex.bizNavigate.business.event.preproc;

import com.valvanex.bizNavigate.dao.simple.event.preproc.Event_CusApply;

import java.util.List;

/**
 * Contract for business registration records. add gives each record its own OPERATID, while
 * addList gives one shared OPERATID to the whole batch. EventCusApplyManagerImpl attaches its data
 * source to each DAO argument before use.
 */
public interface IEventCusApplyManager {
	/**
	 * 增加营业登记信息
	 */
	public void add(Event_CusApply cusapply) throws Exception;
	
	/**
	 * 批量增加批量营业登记信息
	 * 注意:批量登记时,本方法针对所有提交的业务,生成一个批量业务流水operatID,并写入每条营业登记
	 * @param Daolist 相应已经实例化后的营业登记DAO组
	 * @throws Exception
	 */
	public void addList(List Daolist) throws Exception;
	
	/**
	 * 修改营业登记信息
	 */
	public void update(Event_CusApply cusapply) throws Exception;
	
	/**
	 * 删除营业登记信息
	 * @param keys 待删除的营业登记主键
	 */
	public void delete(String[] keys) throws Exception;
	
	/**
	 * 取得营业登记信息
	 * @param cusapply 包括keyid值的营业登记信息类
	 * @return cusapply 结果对象，包括按dao_cusapply填充的值,
	 * @throws Exception
	 */
	Event_CusApply getBase(Event_CusApply cusapply) throws Exception;
	
	/**
	 * 取得所有的营业登记信息
	 * @param cusapply 条件的营业登记信息类
	 * @return 符合条件的营业登记信息类的集合
	 * @throws Exception
	 */
	List getAll(Event_CusApply cusapply) throws Exception;
	
	/**
	 * 取得所有的营业登记信息
	 * @param cusapply Event_CusApply营业登记实体条件
	 * @param pageSize int 页面最大的条目数
	 * @param pageStart int 页面当前的起始位置
	 */
	List getAll(Event_CusApply cusapply, int pageSize, int pageStart) throws Exception;
	
	/**
	 * 取得所有的营业登记信息的数目
	 * @param cusapply Event_CusApply营业登记实体条件
	 */
	int getAllCount(Event_CusApply cusapply) throws Exception;
		
	

}
