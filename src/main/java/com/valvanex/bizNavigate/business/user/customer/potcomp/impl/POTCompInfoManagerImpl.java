/*
 * Implements the potential-company service by giving each entity object the injected DataSource
 * and calling that entity's own add, update, delete or query method. One potential company spans
 * three records, POTComp_Info, Cust_Base and Cust_ExpandInfo, and they share a single customer ID
 * drawn from the Cust_Base sequence on add. setDataSource must be called before any other method,
 * because every operation reads the field through getDataSource.
 */
package com.valvanex.bizNavigate.business.user.customer.potcomp.impl;

import com.valvanex.bizNavigate.business.user.customer.potcomp.IPOTCompInfoManager;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_Base;
import com.valvanex.bizNavigate.dao.simple.user.customer.cust.Cust_ExpandInfo;
import com.valvanex.bizNavigate.dao.simple.user.customer.potcomp.POTComp_Info;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class POTCompInfoManagerImpl
    implements IPOTCompInfoManager {
  private DataSource dataSource;

  public void add(POTComp_Info comp_Info,
                  Cust_Base cust_Base,
                  Cust_ExpandInfo cust_ExpandInfo) throws Exception {
    comp_Info.setDs(getDataSource());
    cust_Base.setDs(getDataSource());
    cust_ExpandInfo.setDs(getDataSource());

    // The ID is drawn before any insert so that all three rows get the same key; if the sequence
    // yields 1005, the company CUSID, the base ID and the expand CUSTID are all 1005.
    long CUSID = cust_Base.getIDSEQ();
    comp_Info.setCUSID(CUSID);
    cust_Base.setID(CUSID);
    cust_ExpandInfo.setCUSTID(CUSID);

    // Each add is a separate call; if a later one throws, this method does not remove the rows
    // already added.
    comp_Info.add();
    cust_Base.add();
    cust_ExpandInfo.add();

  }

  public void update(POTComp_Info comp_Info,
                     Cust_Base cust_Base,
                     Cust_ExpandInfo cust_ExpandInfo) throws Exception {
    comp_Info.setDs(getDataSource());
    cust_Base.setDs(getDataSource());
    cust_ExpandInfo.setDs(getDataSource());

    // Update uses whatever IDs are already set on the passed objects; nothing here assigns them.
    cust_Base.update();
    comp_Info.update();
    cust_ExpandInfo.update();

  }

  /**
   * Each list element must be a Long or the cast throws ClassCastException; the same three objects
   * are reused, with their keys reset for each ID before the deletes.
   */
  public void delete(List alKey) throws Exception {
    POTComp_Info comp_Info = new POTComp_Info();
    Cust_Base cust_Base = new Cust_Base();
    Cust_ExpandInfo cust_ExpandInfo = new Cust_ExpandInfo();

    comp_Info.setDs(getDataSource());
    cust_Base.setDs(getDataSource());
    cust_ExpandInfo.setDs(getDataSource());

    for (int i = 0; i < alKey.size(); i++) {
      long ID = ( (Long) alKey.get(i)).longValue();
      comp_Info.setCUSID(ID);
      cust_Base.setID(ID);
      cust_ExpandInfo.setCUSTID(ID);

      cust_Base.delete();
      comp_Info.delete();
      cust_ExpandInfo.delete();
    }
  }

  public void delete(String[] keys) throws Exception {
    POTComp_Info comp_Info = new POTComp_Info();
    Cust_Base cust_Base = new Cust_Base();
    Cust_ExpandInfo cust_ExpandInfo = new Cust_ExpandInfo();

    comp_Info.setDs(getDataSource());
    cust_Base.setDs(getDataSource());
    cust_ExpandInfo.setDs(getDataSource());

    for (int i = 0; i < keys.length; i++) {
      // A non-numeric key makes parseLong throw NumberFormatException, which stops the loop after
      // the earlier keys were already deleted.
      long ID = Long.parseLong(keys[i]);
      comp_Info.setCUSID(ID);
      cust_Base.setID(ID);
      cust_ExpandInfo.setCUSTID(ID);

      cust_Base.delete();
      comp_Info.delete();
      cust_ExpandInfo.delete();
    }
  }

  public POTComp_Info getBase(POTComp_Info comp_Info) throws Exception {
    comp_Info.setDs(getDataSource());
    comp_Info = comp_Info.getBase();
    return comp_Info;

  }

  public List getAll(POTComp_Info comp_Info) throws Exception {
    ArrayList alResult = new ArrayList();
    comp_Info.setDs(getDataSource());
    alResult = comp_Info.getAll(true);
    return alResult;
  }

  public List getAll(POTComp_Info comp_Info, int pageSize, int pageStart) throws
      Exception {
    ArrayList alResult = new ArrayList();
    comp_Info.setDs(getDataSource());
    alResult = comp_Info.getAll(true, pageSize, pageStart);
    return alResult;
  }

  public int getAllCount(POTComp_Info comp_Info) throws Exception {
    int result = 0;
    comp_Info.setDs(getDataSource());
    result = comp_Info.getAllCount(true);
    return result;
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public void setDataSource(DataSource dataSource) {
    this.dataSource = dataSource;
  }

}
