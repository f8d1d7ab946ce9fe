/*
 * Runs each content operation on its own connection: a method takes a fresh connection from the
 * injected DataSource, hands it to a Portal_Content through setConn, runs one call on it and
 * closes the connection in finally. The four public getAll overloads all meet in the private
 * getAll; a caller-supplied Portal_Content acts as the filter and switches isWhere on, while a
 * fresh one switches it off. The DataSource must be set before any method runs, since each one
 * calls getDataSource straight away.
 */
package com.valvanex.bizNavigate.business.portal.portalInfo.impl;

import com.valvanex.bizNavigate.business.portal.portalInfo.IContentMng;
import com.valvanex.bizNavigate.dao.simple.portal.portalInfo.Portal_Content;

import java.sql.Connection;
import java.util.List;

import javax.sql.DataSource;

/**
 * portal文章管理的业务规则层实现：每个操作从数据源取一个连接交给 Portal_Content，用完关闭
 */
public class ContentMngImpl implements IContentMng {
    private DataSource dataSource;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Portal_Content getBase(long contentId) throws Exception {
        Portal_Content content = new Portal_Content();
        // The connection is taken before the try, so if getConnection throws there is nothing to
        // close and the exception goes to the caller.
        Connection conn = getDataSource().getConnection();
        try {
            content.setConn(conn);
            return content.getBase(contentId);
        } finally {
            conn.close();
        }
    }

    public List getAll() throws Exception {
        return getAll(new Portal_Content(), false, 0, 0);
    }

    public List getAll(Portal_Content content) throws Exception {
        return getAll(content, true, 0, 0);
    }

    public List getAll(Portal_Content content, int pageSize, int pageStart) throws Exception {
        return getAll(content, true, pageSize, pageStart);
    }

    public List getAll(int pageSize, int pageStart) throws Exception {
        return getAll(new Portal_Content(), false, pageSize, pageStart);
    }

    /**
     * isWhere is true only when the caller passed its own Portal_Content, which then carries the
     * filter values.
     */
    private List getAll(Portal_Content content, boolean isWhere, int pageSize, int pageStart) throws Exception {
        Connection conn = getDataSource().getConnection();
        try {
            content.setConn(conn);
            // A pageSize of 0 or less means no paging: getAll() passes 0 and ends in
            // getAll(false), while getAll(20, 40) passes 20 and ends in getAll(false, 20, 40).
            return pageSize > 0 ? content.getAll(isWhere, pageSize, pageStart) : content.getAll(isWhere);
        } finally {
            conn.close();
        }
    }

    public void add(Portal_Content content) throws Exception {
        Connection conn = getDataSource().getConnection();
        try {
            content.setConn(conn);
            content.add();
        } finally {
            conn.close();
        }
    }

    public void update(Portal_Content content) throws Exception {
        Connection conn = getDataSource().getConnection();
        try {
            content.setConn(conn);
            content.update();
        } finally {
            conn.close();
        }
    }

    /**
     * Every id shares the one connection and gets its own Portal_Content; " 12 " is trimmed and
     * parsed to 12. An entry that is not a number throws NumberFormatException and stops the loop,
     * so later ids are not tried, and a null array throws once the connection is open; in both
     * cases finally still closes it.
     */
    public void delete(String[] IDList) throws Exception {
        Connection conn = getDataSource().getConnection();
        try {
            for (int i = 0; i < IDList.length; i++) {
                Portal_Content content = new Portal_Content();
                content.setConn(conn);
                content.setCONTENTID(Long.parseLong(IDList[i].trim()));
                content.delete();
            }
        } finally {
            conn.close();
        }
    }
}
