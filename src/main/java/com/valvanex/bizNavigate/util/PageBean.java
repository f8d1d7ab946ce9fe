/*
 * Holds paging figures for one page of a result list, all computed once in the three-argument
 * constructor.
 */
package com.valvanex.bizNavigate.util;

public class PageBean {
	//当前页码
	private  int pagenum;
	
	//总页数
	private int pagecount;
	
	//总记录数
	private int recordcount;
	
	//页面的大小
	private int pagesize;
	
	//开始记录号
	private int beginrecord;
	
	public PageBean() {
		
	}	
		
	/**
	 * @param recordcount 总共记录数
	 * @param pagesize 页面显示大小
	 * @param pagenum 第一页为1，依此顺序
	 */
	public PageBean(int recordcount, int pagesize, int pagenum) {
		this.recordcount=recordcount;
		this.pagesize=pagesize;
		this.pagenum=pagenum;
		// Ceiling division: 25 records at size 10 give 3 pages. A pagesize of 0 throws
		// ArithmeticException.
		if(recordcount%pagesize==0)
			this.pagecount=recordcount/pagesize;
		else
			this.pagecount=recordcount/pagesize+1;
		// Zero-based offset of the page's first record; page 3 at size 10 starts at 20.
		this.beginrecord=(pagenum-1)*pagesize;
	}
	
	public int getPagecount() {
		return pagecount;
	}

	public int getPagenum() {
		return pagenum;
	}

	public int getRecordcount() {
		return recordcount;
	}

	public int getPagesize() {
		return pagesize;
	}
	
	public int getbeginrecord(){
		return beginrecord;
	}
	
	public boolean havePre(){
		if(this.pagenum<2)
			return false;
		else
			return true;
	}
	
	/**
	 * False on the last page, and also when pagenum exceeds pagecount.
	 */
	public boolean haveNext(){
		if(this.pagenum<this.pagecount)
			return true;
		else
			return false;
	}
		
}
