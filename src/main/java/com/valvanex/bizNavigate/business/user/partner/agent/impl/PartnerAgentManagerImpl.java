/*
 * Manages partner agents stored as two linked records: a base partner record and an agent record
 * that carries the base record's ID as PARTNERID. Each call first hands the injected DataSource to
 * the record objects via setDs. It then runs existence or uniqueness checks that throw
 * NavigateException with a message key, and only then writes. Add and update write the base record
 * before the agent record, while delete removes the agent row first.
 */
package com.valvanex.bizNavigate.business.user.partner.agent.impl;

import com.valvanex.bizNavigate.business.user.partner.agent.IPartnerAgentManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Agent;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_Base;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * 合作商管理实现
 */
public class PartnerAgentManagerImpl implements IPartnerAgentManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Partner_Agent agent) throws Exception {
		agent.setDs(dataSource);
		agent.getPartnerBase().setDs(dataSource);
		//检查逻辑主键是否存在
		boolean result = agent.getPartnerBase().isExisted();
		if (result){
			//"error.Partner.LogicKeyIsExisted"
			throw new NavigateException("error.Partner.LogicKeyIsExisted");
		}
		result = agent.isExistedLogic();
		if(result){
			//"error.PartnerAgent.LogicKeyIsExisted"
			throw new NavigateException("error.PartnerAgent.LogicKeyIsExisted");
		}
		//Base主键
		agent.getPartnerBase().setID(agent.getPartnerBase().getIDSEQ());
		agent.getPartnerBase().add();
		
		// 放ID
		agent.setPARTNERID(agent.getPartnerBase().getID());
		agent.add();
		
	}

	public void update(Partner_Agent agent) throws Exception {
		agent.setDs(dataSource);
		agent.getPartnerBase().setDs(dataSource);
		//检查主键是否存在
		boolean result = agent.getPartnerBase().isExisted();
		if (!result){
			//"error.Partner.KeyNotExisted"
			throw new NavigateException("error.Partner.KeyNotExisted");
		}
		result = agent.isExisted();
		if(!result){
			//"error.PartnerAgent.KeyNotExisted"
			throw new NavigateException("error.PartnerAgent.KeyNotExisted");
		}
		//检查逻辑主键是否存在
		result = agent.isExistedLogic();
		if(result){
			//"error.PartnerAgent.LogicKeyIsExisted"
			throw new NavigateException("error.PartnerAgent.LogicKeyIsExisted");
		}
		agent.getPartnerBase().update();
		agent.update();
	}

	public void delete(String[] ids) throws Exception {
		if(ids==null){
			return;
		}
		Partner_Agent agent = new Partner_Agent();
		agent.setDs(dataSource);
		Partner_Base base = new Partner_Base();
		base.setDs(dataSource);
		// One agent and one base object are reused for all IDs; each ID serves as both PARTNERID
		// and base ID, matching how add links the two records.
		agent.setPartnerBase(base);
		
		for(int i=0;i<ids.length;i++){
			long id = Long.parseLong(ids[i]);
			//删除agent记录
			agent.setPARTNERID(id);
			agent.delete();
			//删除base记录
			base.setID(id);
			base.delete();
		}

	}

	public Partner_Agent getBase(Partner_Agent agent) throws Exception {
		agent.setDs(dataSource);
		boolean result = agent.isExisted();
		if(!result){
			//"error.PartnerAgent.KeyNotExisted"
			throw new NavigateException("error.PartnerAgent.KeyNotExisted");
		}else{
			return agent.getBase();
		}
		
	}

	public List getAll(Partner_Agent agent) throws Exception {
		agent.setDs(dataSource);
		// Listing, paging and counting all pass true to the record's query methods.
		return agent.getAll(true);
	}

	public List getAll(Partner_Agent agent, int pageSize, int pageStart) throws Exception {
		agent.setDs(dataSource);
		return agent.getAll(true,pageSize,pageStart);
	}

	public int getAllCount(Partner_Agent agent) throws Exception {
		agent.setDs(dataSource);
		return agent.getAllCount(true);
	}

}
