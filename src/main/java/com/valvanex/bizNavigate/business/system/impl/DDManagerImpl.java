/*
 * Serves data dictionary rows, each a LISTKEY, LISTVALUE and LISTCONTENT, by wrapping the SYS_DD
 * bean. Every method first hands the injected DataSource to a SYS_DD object, which then runs the
 * query or write, so setDataSource has to be called before any other method. The dropdown lookups
 * turn rows into LabelValueBean pairs, with LISTCONTENT as label and LISTVALUE as value. add,
 * update, getBase and getListContentValue raise NavigateException with a message key when their
 * existence check or lookup fails. The shared result field holds the outcome of the last existence
 * check made by add or update.
 */
package com.valvanex.bizNavigate.business.system.impl;

import com.valvanex.bizNavigate.business.system.IDDManager;
import com.valvanex.bizNavigate.dao.simple.system.SYS_DD;
import com.valvanex.bizNavigate.exception.NavigateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.struts.util.LabelValueBean;

public class DDManagerImpl implements IDDManager{
    //属性定义及设值
    //数据连接池
    private DataSource dataSource;
    //检查结果
    private boolean result=false;

    //实现接口
    /**
     * 增加关联
     */
    public void add(SYS_DD dd) throws Exception{
        // The bean needs the pool before the existence check and the insert, because both run
        // against it.
        dd.setDs(this.getDataSource());

        // If a row with this LISTKEY and LISTVALUE pair is already stored, the insert is rejected
        // with error.DD.namehasexisted, so this method never adds a second row for the same pair.
        result=dd.isExisted(dd.getLISTKEY(),dd.getLISTVALUE());
        if(result)
            throw new NavigateException("error.DD.namehasexisted");

        dd.add();
    }

    /**
     * 获取所有关联 table方式
     */
    public List getAll(SYS_DD dd) throws Exception{
        dd.setDs(this.getDataSource());
        // The caller's bean carries the query conditions and runs the query itself.
        ArrayList ddList=dd.getAll(true);
        return ddList;
    }

    /**
     * 获取全部的类型
     */
    public List getAllType() throws Exception {
        SYS_DD obj = new SYS_DD();

        obj.setDs(this.getDataSource());
        // Uses a fresh bean, since the type list takes no conditions.
        ArrayList ddList = obj.getListType();
        return ddList;
    }

    /**
     *  获取关联信息
     *  @param id 关联id
     *  @return 关联对象
     */
    public SYS_DD getBase(long id) throws Exception{
        SYS_DD dd=new SYS_DD();
        dd.setDs(this.getDataSource());

        dd.setID(id);

        // The bean is replaced by the result of getBase, and a null result becomes
        // error.DD.ddnotexist, so callers never receive null.
        dd=dd.getBase();

        if(dd==null)
            throw new NavigateException("error.DD.ddnotexist");

        return dd;
    }

    /**
     *  更新关联
     *  @param dd 关联对象 不能为空
     *
     */
    public void update(SYS_DD dd) throws Exception{
        dd.setDs(this.getDataSource());

        // Unlike add, this check has to succeed. The update goes ahead only when a row with the
        // same LISTKEY and LISTVALUE already exists, so an update that changes either field is
        // refused unless the new pair is also stored.
        result=dd.isExisted(dd.getLISTKEY(),dd.getLISTVALUE());
        if(!result)
            throw new NavigateException("error.DD.ddnotexist");

        dd.update();
    }

    /**
     *  删除关联
     *  @param IDList 删除列表
     *
     */
    public void delete(String[] IDList) throws Exception{
        // One bean is reused for every id, and only its ID changes between delete calls.
        SYS_DD obj=new SYS_DD();
        obj.setDs(this.getDataSource());
        for(int i=0;i<IDList.length;i++){
            String strID=IDList[i];
            // A non-numeric id throws NumberFormatException after the earlier ids' delete calls
            // have already run.
            long id=Long.parseLong(strID);
            obj.setID(id);
            obj.delete();
        }
    }

    /*
     *  获取数据字典的列表给下拉框使用
     */
    public void getDDList(String ListKey,List objList) throws Exception {
        ArrayList objListvalue = null;
        SYS_DD ddFind = new SYS_DD();
        ddFind.setDs(this.getDataSource());
        // Rows are appended to the caller's list rather than returned, so any entries already in
        // that list stay in front. For example, a row with LISTVALUE 1 and LISTCONTENT Male
        // becomes LabelValueBean("Male", "1").
        objListvalue = ddFind.getDD(ListKey);
        for (int i = 0; i < objListvalue.size(); i++) {
            SYS_DD dd = (SYS_DD)objListvalue.get(i);
            objList.add(new
                        LabelValueBean(dd.getLISTCONTENT(),
                                       dd.getLISTVALUE()));
        }
    }

    /*
     * 获取数据字典
     */
    public List getDDList(String listKey, String parentId) throws Exception {
        List objList = new ArrayList();
        SYS_DD ddFind = new SYS_DD();
        ddFind.setDs(getDataSource());
        // Uses the same pairing as the two-argument variant above, but filters by parentId and
        // collects into a new list that is returned.
        for (Iterator iter = ddFind.getDD(listKey, parentId).iterator(); iter.hasNext(); ) {
            SYS_DD dd=(SYS_DD)iter.next();
            objList.add(new LabelValueBean(dd.getLISTCONTENT(),
                                           dd.getLISTVALUE()));
        }
        return objList;
    }

    /*
     *  获得listKey、listValue 求listcontent
     */
    public String getListContentValue(String LISTKEY,String LISTVALUE) throws Exception {
        SYS_DD obj=new SYS_DD();
        obj.setDs(this.getDataSource());
        String listcontent=obj.getListContent(LISTKEY,LISTVALUE);
        // A missing pair raises error.DD.ddnotexist instead of returning null.
        if(listcontent==null)
            throw new NavigateException("error.DD.ddnotexist");
        return listcontent;
    }

    /*
        *  获取数据字典的列表给下拉框使用
        */
       public List getDDList(String ListKey) throws Exception {
           ArrayList objListvalue = null;
           SYS_DD ddFind = new SYS_DD();
           ddFind.setDs(this.getDataSource());
           // Returns the SYS_DD rows themselves, not the LabelValueBean pairs built by the other
           // getDDList variants.
           objListvalue = ddFind.getDD(ListKey);
           return objListvalue;
       }
       public Map getMultiDDList(String[] keys) throws Exception {
           Map retMap = new HashMap();
           SYS_DD ddFind = new SYS_DD();
           ddFind.setDs(this.getDataSource());
           // One query fetches the rows for all keys, and the loop groups them by LISTKEY, keeping
           // row order within each group. Rows (SEX,1,Male), (SEX,2,Female) and (COLOR,r,Red) give
           // {SEX:[Male/1, Female/2], COLOR:[Red/r]}. A requested key with no rows gets no entry.
           List listvalues = ddFind.getMultiDDList(keys);
           for (Iterator iter = listvalues.iterator(); iter.hasNext(); ) {
             SYS_DD dest = (SYS_DD)iter.next();
             if (retMap.containsKey(dest.getLISTKEY())) {
               List tmpeList = (List) retMap.get(dest.getLISTKEY());
               tmpeList.add(new
                           LabelValueBean(dest.getLISTCONTENT(),
                                          dest.getLISTVALUE()));
             } else {
               List tmpeList = new ArrayList();
               tmpeList.add(new
                           LabelValueBean(dest.getLISTCONTENT(),
                                          dest.getLISTVALUE()));
               retMap.put(dest.getLISTKEY(), tmpeList);
             }
           }
           return retMap;
         }
       public Map getMultiDDListAndMap(String[] keys, Map flagMap) throws Exception {
           Map retMap = new HashMap();
           SYS_DD ddFind = new SYS_DD();
           ddFind.setDs(this.getDataSource());
           List listvalues = ddFind.getMultiDDList(keys);
           for (Iterator iter = listvalues.iterator(); iter.hasNext(); ) {
             SYS_DD dest = (SYS_DD)iter.next();
             if (retMap.containsKey(dest.getLISTKEY())) {
               List tmpeList = (List) retMap.get(dest.getLISTKEY());
               tmpeList.add(new
                           LabelValueBean(dest.getLISTCONTENT(),
                                          dest.getLISTVALUE()));
             } else {
               List tmpeList = new ArrayList();
               tmpeList.add(new
                           LabelValueBean(dest.getLISTCONTENT(),
                                          dest.getLISTVALUE()));
               retMap.put(dest.getLISTKEY(), tmpeList);
             }
             // Only whether flagMap contains the key matters, and its values are never read. Each
             // flagged key gets a second entry named LISTKEY plus "_Map" that maps LISTVALUE to
             // LISTCONTENT, e.g. SEX_Map = {1:Male, 2:Female}. If a LISTVALUE repeats, the content
             // of the last row wins.
             if (flagMap.containsKey(dest.getLISTKEY())) {
               if (retMap.containsKey(dest.getLISTKEY() + "_Map")) {
                 Map tmpeMap = (Map) retMap.get(dest.getLISTKEY() + "_Map");
                 tmpeMap.put(dest.getLISTVALUE(), dest.getLISTCONTENT());
               } else {
                 Map tmpeMap = new HashMap();
                 tmpeMap.put(dest.getLISTVALUE(), dest.getLISTCONTENT());
                 retMap.put(dest.getLISTKEY() + "_Map", tmpeMap);
               }
             }
           }
           return retMap;
       }

      /*
       *  获得事件数据字典分显示类别
       */
      public List getEventTypeList() throws Exception {
           List objList = new ArrayList();
           SYS_DD ddFind = new SYS_DD();
           ddFind.setDs(this.getDataSource());
           // The dictionary key is fixed here instead of being passed in, and the rows become
           // LabelValueBean pairs as in the other list methods.
           List objListvalue = ddFind.getEventType("EVENT_EVETYPE");
           for (int i = 0; i < objListvalue.size(); i++) {
               SYS_DD dd = (SYS_DD)objListvalue.get(i);
               objList.add(new
                           LabelValueBean(dd.getLISTCONTENT(),
                                          dd.getLISTVALUE()));
           }
           return objList;

       }

    //方法
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * This is the injected pool, and every method reads it through getDataSource.
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
