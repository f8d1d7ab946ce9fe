/*
 * Maintains permission source records through SYS_Source and their role grants through
 * SYS_RoleSource, giving the injected DataSource to each data object before any call. Adding
 * checks the code, takes the next sequence id, inserts the source and grants it to the default
 * role. Deleting refuses a source that has children and then removes its grants. getJsForTree
 * reads every source and writes a script that builds a navigation tree under a fixed root node.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.ISourceManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_RoleSource;
import com.valvanex.bizNavigate.dao.simple.system.SYS_Source;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class SourceManagerImpl implements ISourceManager{
	private DataSource dataSource;
	private boolean result = false;
	
	//新增权限时默认授权的角色
	private long DEFAULT_ROLEID = 1;
	public SourceManagerImpl(){;}

	/**
	 * Looks the source up by LISTID and turns a missing row into error.source.deleted, so callers
	 * never receive null.
	 */
	public SYS_Source getBase(long listId) throws Exception{
		SYS_Source source = new SYS_Source();
		source.setDs(this.getDataSource());
		source.setLISTID(listId);
		source = source.getBase();
		if(source==null){
			throw new NavigateException("error.source.deleted");
		}
		return source;
	}

	public List getAll(long parentId) throws Exception {
		SYS_Source source = new SYS_Source();
		source.setDs(this.getDataSource());
		source.setPARENTID(parentId);
		ArrayList sourceList = source.getAll(true);
		return sourceList;
	}

	/**
	 * The code check runs before the sequence is read, so a duplicate LISTCODE is rejected without
	 * drawing an id. The same id then keys the role grant.
	 */
	public void add(SYS_Source source) throws Exception {
		source.setDs(this.getDataSource());
		if(source.isExisted(source.getLISTCODE())){
			throw new NavigateException("error.source.codeExisted");
		}
		long listId = source.getNextSequence();
		source.setLISTID(listId);
		source.add();
		//通过LISTID为角色授权
		SYS_RoleSource roleSource = new SYS_RoleSource();
		roleSource.setDs(this.getDataSource());
		roleSource.setROLEID(DEFAULT_ROLEID);
		roleSource.setLISTID(listId);
		roleSource.add();
	}
	/**
	 * A vanished LISTID gives error.source.deleted before the code is tested. The row is updated
	 * only when the id exists and the code check does not match.
	 */
	public void update(SYS_Source source) throws Exception {
		source.setDs(this.getDataSource());
		if(source.isExisted(source.getLISTID())){
			if(source.isExisted(source.getLISTCODE())){
				throw new NavigateException("error.source.codeExisted");
			}else{
				source.update();
			}
		}else{
			throw new NavigateException("error.source.deleted");
		}
	}
	/**
	 * Children must be removed first. The source row is deleted before its role grants, and both
	 * use the same LISTID.
	 */
	public void delete(long LISTID) throws Exception {
		SYS_Source source = new SYS_Source();
		source.setDs(this.getDataSource());
		source.setLISTID(LISTID);
		//是否有子节点
		if(!source.hasChild(LISTID)){
			source.delete();
			//关联删除
			SYS_RoleSource roleSource = new SYS_RoleSource();
			roleSource.setDs(this.getDataSource());
			roleSource.setLISTID(LISTID);
			roleSource.deleteSourceRoles();
		}else{
			throw new NavigateException("error.source.hasChild");
		}
	}
	
	/**
	 * Each string goes through Long.parseLong, so a non-numeric entry throws
	 * NumberFormatException. The first id with children throws error.source.hasChild after the
	 * earlier entries were already processed. One SYS_Source is reused, with its LISTID reset on
	 * each pass.
	 */
	public void deleteSelectedSourceList(String[] listIDs) throws Exception {
		SYS_Source source = new SYS_Source();
		source.setDs(this.getDataSource());
		for(int i=0;i<listIDs.length;i++){
			long LISTID = Long.parseLong(listIDs[i]);
			source.setLISTID(LISTID);
			if(!source.hasChild(LISTID)){
				source.delete();
				//关联删除
				SYS_RoleSource roleSource = new SYS_RoleSource();
				roleSource.setDs(this.getDataSource());
				roleSource.setLISTID(LISTID);
				roleSource.deleteSourceRoles();
			}else{
				throw new NavigateException("error.source.hasChild");
			}
		}
	}
	
	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	/**
	 * For a source with LISTID 5, PARENTID 0 and name A'B, the loop adds
	 * sourceTree.add('5','0','A\'B','sourceAction.do?action=list&PARENTID=5','','rightFrame'); so
	 * each node links to the list of its own children, and top-level sources hang under the root
	 * id 0.
	 */
	public String getJsForTree() throws Exception{
		String jsTree="sourceTree = new dTree('sourceTree');\n";
		jsTree = jsTree+"sourceTree.add('0','-1','根权限','sourceAction.do?action=list"+"&PARENTID=0','','rightFrame');\n";
		SYS_Source sourceFind = new SYS_Source();
		sourceFind.setDs(this.getDataSource());
		ArrayList sourceList = sourceFind.getAll(false);
		SYS_Source source = null;
		for(int i=0;i<sourceList.size();i++){
			source = (SYS_Source)sourceList.get(i);
			jsTree = jsTree+"sourceTree.add('"+source.getLISTID();
			jsTree = jsTree+"','"+source.getPARENTID();
			jsTree = jsTree+"','"+jsEscape(source.getLISTNAME());
			jsTree = jsTree+"','sourceAction.do?action=list&PARENTID="+source.getLISTID();
			jsTree = jsTree+"','";
			jsTree = jsTree+"','rightFrame');\n";
		}
		jsTree+="document.write(sourceTree);";
		return jsTree;
	}

	//转义JS单引号字符串中的反斜杠、单引号和换行
	private static String jsEscape(String s){
		// A null name comes back as null, which the tree builder's concatenation prints as the
		// text null.
		if(s==null){
			return s;
		}
		// Backslashes are doubled first so that the backslashes added for quotes and line breaks
		// are not doubled again; for example a\b'c becomes a\\b\'c.
		return s.replace("\\","\\\\").replace("'","\\'").replace("\r","\\r").replace("\n","\\n");
	}
	
}
