/*
 * Manages partner news items held in a single record type, and each call hands the injected
 * DataSource to the record through setDs before checking or writing. Add and update refuse a
 * duplicate logical key, while update and getBase refuse a missing key; each refusal is a
 * NavigateException with a message key. Listing and counting pass true to the record's query
 * methods, with an optional page size and start.
 */
package com.valvanex.bizNavigate.business.user.partner.agent.impl;

import com.valvanex.bizNavigate.business.user.partner.agent.IPartnerAgentNewsManager;
import com.valvanex.bizNavigate.dao.simple.user.partner.Partner_AgentNews;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.List;

import javax.sql.DataSource;

/**
 * 合作商新闻管理实现
 */
public class PartnerAgentNewsManagerImpl implements IPartnerAgentNewsManager {
	private DataSource dataSource;

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void add(Partner_AgentNews news) throws Exception {
		news.setDs(dataSource);

		//检查逻辑主键是否存在
		boolean result = news.isExistedLogic();
		if(result){
			//"error.PartnerAgentNews.LogicKeyIsExisted"
			throw new NavigateException("error.PartnerAgentNews.LogicKeyIsExisted");
		}
		// 放ID
		news.setNEWSID(news.getIDSEQ());
		news.add();
		
	}

	public void update(Partner_AgentNews news) throws Exception {
		news.setDs(dataSource);
		//检查主键是否存在
		boolean result = news.isExisted();
		if(!result){
			//"error.PartnerAgentNews.KeyNotExisted"
			throw new NavigateException("error.PartnerAgentNews.KeyNotExisted");
		}
		//检查逻辑主键是否存在
		result = news.isExistedLogic();
		if(result){
			//"error.PartnerAgentNews.LogicKeyIsExisted"
			throw new NavigateException("error.PartnerAgentNews.LogicKeyIsExisted");
		}
		news.update();
	}

	public void delete(String[] ids) throws Exception {
		// A null array returns without touching the store; otherwise one record object is reused,
		// with only NEWSID changed before each delete.
		if(ids==null){
			return;
		}
		Partner_AgentNews news = new Partner_AgentNews();
		news.setDs(dataSource);
		
		for(int i=0;i<ids.length;i++){
			// A non-numeric entry makes parseLong throw, and the entries before it have already
			// been deleted.
			long id = Long.parseLong(ids[i]);
			//删除news记录
			news.setNEWSID(id);
			news.delete();
		}

	}

	public Partner_AgentNews getBase(Partner_AgentNews news) throws Exception {
		news.setDs(dataSource);
		boolean result = news.isExisted();
		if(!result){
			//"error.PartnerAgentNews.KeyNotExisted"
			throw new NavigateException("error.PartnerAgentNews.KeyNotExisted");
		}else{
			return news.getBase();
		}
		
	}

	public List getAll(Partner_AgentNews news) throws Exception {
		news.setDs(dataSource);
		return news.getAll(true);
	}

	public List getAll(Partner_AgentNews news, int pageSize, int pageStart) throws Exception {
		news.setDs(dataSource);
		return news.getAll(true,pageSize,pageStart);
	}

	public int getAllCount(Partner_AgentNews news) throws Exception {
		news.setDs(dataSource);
		return news.getAllCount(true);
	}

}
