/*
 * Serves trade requests by delegating to a "tradeManager" bean from a Spring XML context that all
 * instances share. The first constructor builds that static context from the file path under key
 * "sprtrade" in /dbConfig.properties, so an instance must exist before any method runs. Each
 * request is logged and then answered. Stored request XML can be fetched back, and text can be
 * MD5-hashed.
 */
package com.valvanex.bizNavigate.service;

import com.valvanex.bizNavigate.business.platformInterface.IAPTradeMng;
import com.valvanex.bizNavigate.dao.simple.log.product.LOG_SYSTRADEXML;
import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.MD5;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class TradeService {
    private static String springFile;
    private static ApplicationContext ctx;

    private static Configuration config = null;

    public TradeService() {
        // The class lock and null check mean only the first successful construction builds the
        // context; a failure leaves ctx null, so the next construction retries.
        synchronized (TradeService.class) {
            if (ctx != null) {
                return;
            }
            try{
                config = Configuration.getInstance("/dbConfig.properties");
                // Set the spring bean config file.
                springFile = config.getValue("sprtrade", "bizNavigate/WEB-INF/spring-cfg/beans/service/tradeService.xml");
                // Access spring config file.
                ctx = new FileSystemXmlApplicationContext(springFile);
            }catch(Exception e){
                System.err.println("getDBCP is error:"+e.getMessage());
                throw new IllegalStateException("getDBCP is error:"+e.getMessage(), e);
            }
        }
    }

    public String getPortalResult(String reqXML) {
        IAPTradeMng apTradeMng = (IAPTradeMng) ctx.getBean("tradeManager");
        try{
            //将客户请求写入数据库
            LOG_SYSTRADEXML sys_tradexml=new LOG_SYSTRADEXML();
            sys_tradexml.setFLAG(0);
            sys_tradexml.setSOURCE(1);      //source 设置为 1
            sys_tradexml.setXML(reqXML);
            //设置随机数
            sys_tradexml.setRAND(9999);
            // Logging errors are swallowed, so the trade result below is still produced when the
            // insert fails.
            apTradeMng.addSYSTradeXML(sys_tradexml);
        }catch (Exception ignored) {
        }
        return apTradeMng.getTradeResult(reqXML);
    }

    public String getPortalRequest(String serial, String rand) {
        try{
            IAPTradeMng apTradeMng = (IAPTradeMng) ctx.getBean("tradeManager");
            LOG_SYSTRADEXML sysTradeXML = apTradeMng.getSYSTradeXML(serial, rand);
            return sysTradeXML.getXML();
        }catch (Exception ignored){
            // Any failure, including a null record, yields an empty string instead of an
            // exception.
            return "";
        }
    }

    public String getEncodeString(String decode){
        MD5 md5 = new MD5();
        return md5.getMD5ofStr(decode);
    }
}
