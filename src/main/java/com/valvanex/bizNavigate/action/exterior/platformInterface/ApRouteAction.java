/*
 * Handles a request from a logged-in company user to act on a product route. It validates the
 * form, then asks the route manager for the target URL and account data. A negative result becomes
 * an error message keyed by that code. A result of zero forwards without building any XML. A
 * positive result builds an XML request, stores it through the trade manager, and appends the
 * record's serial, a four-digit random number and the MD5 of the XML to the URL. Both managers
 * come in through setters and are used by execute without null checks.
 */
package com.valvanex.bizNavigate.action.exterior.platformInterface;

import com.valvanex.bizNavigate.business.platformInterface.IAPTradeMng;
import com.valvanex.bizNavigate.business.platformInterface.IApRouteMng;
import com.valvanex.bizNavigate.dao.procedure.APRouteInfoProc;
import com.valvanex.bizNavigate.dao.simple.log.product.LOG_SYSTRADEXML;
import com.valvanex.bizNavigate.dao.simple.user.customer.comp.Comp_User;
import com.valvanex.bizNavigate.util.MD5;
import com.valvanex.bizNavigate.util.XmlManager;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;

public class ApRouteAction extends Action
{
  /**
   * Resolves the route; processProc's result code, URL and account fields drive every branch of
   * execute.
   */
  private IApRouteMng apRouteMng;
  private IAPTradeMng apTradeMng;
  public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
  {
    ApRouteActionForm apRouteActionForm = (ApRouteActionForm)actionForm;
    try
    {
      MD5 md5 = new MD5();
      // The session must hold a Comp_User; without one the user goes to the company login forward
      // before any form value is read.
      Comp_User user=(Comp_User)request.getSession().getAttribute("Comp_User");
      if(user==null){
          return actionMapping.findForward("reCompLogin");
      }
      long aspid = apRouteActionForm.getAspid();
      String action = apRouteActionForm.getAction();
      apRouteActionForm.getSubaction();
      String useraccount=apRouteActionForm.getAccount();
      // An aspid of 0 (the long default) and a null action both end on the same error key and
      // forward.
      if(aspid==0){
          String errorKey = "error.sessionGoOut";
          ActionErrors errors = new ActionErrors();
          errors.add("errorInfo", new ActionError(errorKey));
          saveErrors(request, errors);
          return (actionMapping.findForward("error"));
      }
      if (action == null)
      {
        //业务前台未传入指令
        String errorKey = "error.sessionGoOut";
        ActionErrors errors = new ActionErrors();
        errors.add("errorInfo", new ActionError(errorKey));
        saveErrors(request, errors);
        return (actionMapping.findForward("error"));
      }
      APRouteInfoProc apRouteInfo = new APRouteInfoProc();
      // With no account in the form, the route is resolved for the session user's ID. Otherwise
      // the account text must parse as a long; a non-numeric value throws into the catch below,
      // which reports error.apRouteMng.-1.
      if(useraccount==null||useraccount.equalsIgnoreCase("")){
          apRouteInfo.setCOMPUSERID(user.getID());
      }else{
          apRouteInfo.setCOMPUSERID(Long.parseLong(useraccount));
      }
      apRouteInfo.setPRODUCTID(aspid);
      apRouteInfo.setTRADE(action);
      APRouteInfoProc apRouteInfoObj = apRouteMng.processProc(apRouteInfo);
      int ret = apRouteInfoObj.getResult();
      String url=apRouteInfoObj.getURL();
      String aspname=apRouteInfoObj.getPRODUCTNAME();
      // The message key is built by suffixing the result, so a result of -3 looks up
      // error.apRouteMng.-3.
      if(ret<0){
          //出现错误，没有正确返回url
          String errorKey = (new StringBuffer()).append("error.apRouteMng.").append(Integer.toString(ret)).toString();
          ActionErrors errors = new ActionErrors();
          errors.add("errorInfo", new ActionError(errorKey));
          saveErrors(request, errors);
          return (actionMapping.findForward("error"));
      }
      if(ret==0){
          // Only login forwards to the returned URL as it is. Any other action with result 0
          // stores a session message made of the product name plus the success text, then forwards
          // to success.
          if(action.equals("login"))  {
        	  request.setAttribute("url", url);
        	  return (actionMapping.findForward("toap"));
          } else {//对客户的操作（创建,或删除)
        	  request.getSession().setAttribute("message", (new StringBuffer()).append(aspname).append("操作成功！").toString());
        	  return (actionMapping.findForward("success"));
        	  
          }
      }else{
    	  // A positive result means an XML request must be built; these values from the route
    	  // record fill its nodes below.
    	  String areacode=apRouteInfoObj.getAREACODE();
          String account=apRouteInfoObj.getLOGINNAME();
          int accounttype=apRouteInfoObj.getUSERTYPEID();
          long compid=apRouteInfoObj.getCOMPID();
          String compname=apRouteInfoObj.getCOMPNAME();
          String username=apRouteInfoObj.getUSERNAME();
          String domain=apRouteInfoObj.getDOMAIN();
          String apid=apRouteInfoObj.getPRODUCTCODE();
          // updateAPEX builds a shorter package: Flag and Number come from the form in place of
          // AcctType, Name and Domain. The store, sign and redirect steps are the same as in the
          // general branch.
          if(action.equalsIgnoreCase("updateAPEX")){//扩展属性的创建或修改
        	  String flag=apRouteActionForm.getFlag();
        	  String limit=apRouteActionForm.getLimit();
        	  XmlManager xml=new XmlManager();
              Document domEX=xml.create();
              xml.appendDomNode(domEX,"","Version","v1.00");//必填域
              xml.appendDomNode(domEX,"","PackageType","Request");//必填域
              xml.appendDomNode(domEX,"","Interface","1");//必填域
              xml.appendDomNode(domEX,"","TradeCode",this.getTradeCode(action));//必填域
              xml.appendDomNode(domEX,"","AspId",apid);//必填域
              xml.appendDomNode(domEX,"","SerialNo","");//选填域
              xml.appendDomNode(domEX,"","ReturnStatus","0000");//选填域

              xml.appendDomNode(domEX,"","AreaCode",areacode);//必填域
              xml.appendDomNode(domEX,"","EpId",Long.toString(compid));//必填域
              xml.appendDomNode(domEX,"","EpName",compname);
              xml.appendDomNode(domEX,"","Account",account);//必填域
              xml.appendDomNode(domEX,"","AspId",apid);//必填域
              xml.appendDomNode(domEX,"","Flag",flag);//必填域,标示创建还是修改操作
              xml.appendDomNode(domEX,"","Number",limit);//必填域
              // 随机数的生成
              java.util.Random random = new java.util.Random();
              String sRand = "";

              // 四位十进制数字
              for (int j = 0; j < 4; j++) {
                String rand = String.valueOf(random.nextInt(10));
                
                sRand += rand;
              }
              //----格式化出XML串
              String decode = xml.dom2String(domEX);
              // encode is the MD5 of exactly the string passed to setXML below.
              String encode = md5.getMD5ofStr( decode);
              // 建立XML中间表
              LOG_SYSTRADEXML sys_tradexml = new LOG_SYSTRADEXML();
              // 设置标识
              sys_tradexml.setFLAG(0);
              sys_tradexml.setSOURCE(0);
              sys_tradexml.setXML(decode);
              sys_tradexml.setRAND(Integer.parseInt(sRand));
  
              // The record's ID is read only after addSYSTradeXML has run, and it becomes the
              // serial parameter of the URL.
              this.apTradeMng.addSYSTradeXML(sys_tradexml);
              url += "?serial=" + sys_tradexml.getID() + "&rand=" + sRand
                  + "&encode=" + encode;
              request.setAttribute("url", url);
              return actionMapping.findForward("toap");
          }
          // This is the general package for the other actions. TradeCode comes from getTradeCode,
          // so an action that method does not list sends an empty TradeCode.
          XmlManager xml=new XmlManager();
          Document dom=xml.create();
          xml.appendDomNode(dom,"","Version","v1.00");//必填域
          xml.appendDomNode(dom,"","PackageType","Request");//必填域
          xml.appendDomNode(dom,"","Interface","1");//必填域
          xml.appendDomNode(dom,"","TradeCode",this.getTradeCode(action));//必填域
          xml.appendDomNode(dom,"","AspId",apid);//必填域
          xml.appendDomNode(dom,"","SerialNo","");//选填域
          xml.appendDomNode(dom,"","ReturnStatus","0000");//选填域

          xml.appendDomNode(dom,"","AreaCode",areacode);//必填域
          xml.appendDomNode(dom,"","EpId",Long.toString(compid));//必填域
          xml.appendDomNode(dom,"","EpName",compname);//必填域
          xml.appendDomNode(dom,"","Account",account);//必填域
          xml.appendDomNode(dom,"","AcctType",Integer.toString(accounttype));//必填域
          xml.appendDomNode(dom,"","Name",username);//必填域
          xml.appendDomNode(dom,"","Domain",domain);//必填域
          
          // 随机数的生成
          java.util.Random random = new java.util.Random();
          String sRand = "";

          // 四位十进制数字
          for (int i = 0; i < 4; i++) {
            String rand = String.valueOf(random.nextInt(10));
            
            sRand += rand;
          }
          //----格式化出XML串
          String decode = xml.dom2String(dom);
          String encode = md5.getMD5ofStr( decode);
          // 建立XML中间表
          LOG_SYSTRADEXML sys_tradexml = new LOG_SYSTRADEXML();
          // 设置标识
          sys_tradexml.setFLAG(0);
          sys_tradexml.setSOURCE(0);
          sys_tradexml.setXML(decode);
          sys_tradexml.setRAND(Integer.parseInt(sRand));

          this.apTradeMng.addSYSTradeXML(sys_tradexml);
          url += "?serial=" + sys_tradexml.getID() + "&rand=" + sRand
              + "&encode=" + encode;
          request.setAttribute("url", url);
          return (actionMapping.findForward("toap"));
      }
    }catch(Exception e){
        String errorKey = "error.apRouteMng.-1";
        ActionErrors errors = new ActionErrors();
        errors.add("errorInfo", new ActionError(errorKey));
        saveErrors(request, errors);
        return actionMapping.findForward("error");
    }
  }
  
  /**
   * Maps an action name, ignoring case, to the value placed in the TradeCode node; unlisted names
   * give an empty string. execute calls it only after rejecting a null action.
   */
  private String getTradeCode( String action )
  {
    if( action.equalsIgnoreCase("enterprise") )
    {
      return "0101";
    }
    else if( action.equalsIgnoreCase("enterprisedelete") )
    {
      return "0102";
    }
    else if( action.equalsIgnoreCase("account") )
    {
      return "0105";
    }
    else if( action.equalsIgnoreCase("accountdelete") )
    {
      return "0106";
    }
    else if( action.equalsIgnoreCase("login") )
    {
      return "0201";
    }
    else if( action.equalsIgnoreCase("updateAPEX") )
    {
      return "0109";
    }  
    else
    {
      return "";
    }
  }

  public void setApRouteMng(IApRouteMng apRouteMng) {
    this.apRouteMng = apRouteMng;
  }
  public void setApTradeMng( IAPTradeMng apTradeMng )
  {
	  this.apTradeMng = apTradeMng;
  }
  public IApRouteMng getApRouteMng(){
    return this.apRouteMng;
  }
  public IAPTradeMng getApTradeMng()
  {
	  return this.apTradeMng;
  }
}
