/*
 * Answers XML trade requests. getTradeResult parses the request into reqDom, and doTrade checks
 * TradeCode and PackageType and calls one handler per trade code. Each handler copies request
 * fields onto an APTradeProc and runs its database call; on its normal path it rebuilds aswDom as
 * a base answer with status 0000. doTrade then replaces that answer through error2Doc whenever the
 * handler's result is nonzero. reqDom and aswDom are instance fields shared by all these methods,
 * so calls on one instance must not overlap. The same DataSource also stores and reads trade XML
 * log records.
 */
package com.valvanex.bizNavigate.business.platformInterface.impl;

import com.valvanex.bizNavigate.business.platformInterface.IAPTradeMng;
import com.valvanex.bizNavigate.dao.procedure.APTradeProc;
import com.valvanex.bizNavigate.dao.simple.log.product.LOG_SYSTRADEXML;
import com.valvanex.bizNavigate.util.DBConnEX;
import com.valvanex.bizNavigate.util.XmlManager;

import javax.sql.DataSource;

import org.w3c.dom.Document;

public class APTradeMngImpl implements IAPTradeMng {
    /**
     * Given to every APTradeProc and log record, so it must be set before any request is
     * processed.
     */
    private DataSource dataSource;

    /**
     * The parsed request of the call in progress, read by the handlers, error2Doc and
     * setBaseAnswer.
     */
    private Document reqDom;
    /**
     * The answer under construction; whichever method assigns it last decides what getTradeResult
     * serialises.
     */
    private Document aswDom;

    private XmlManager xml = new XmlManager();
    private DBConnEX dbConn = null;

    /**
     * Construction propagates any exception thrown while creating DBConnEX.
     */
    public APTradeMngImpl() throws Exception  {
        dbConn = new DBConnEX();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public String getTradeResult(String xmlRequest) {
        reqDom = xml.create(xmlRequest);
        // A null document means there is no request to echo header values from, so the answer
        // carries only ReturnStatus 0002.
        if (reqDom == null) {
            aswDom = xml.create();
            xml.appendDomNode(aswDom, "", "ReturnStatus", "0002");
        }
        else {
            // doTrade leaves its answer in aswDom; its int result is not needed here.
            doTrade();
        }
        return (xml.dom2String(aswDom));
    }


    /**
     * 错误代码转换成返回报文
     * @param ErrorCode int
     * @return Document
     */
    private Document error2Doc(int ErrorCode) {
        // Starts a fresh answer, discarding any base answer a handler already built.
        aswDom = xml.create();
        String s_Temp = Integer.toString(ErrorCode);

        // Left-pads the code with zeros to four digits: 2 becomes 0002 and 501 becomes 0501, while
        // codes of four or more digits pass unchanged.
        while (s_Temp.length() < 4) {
            s_Temp = "0" + s_Temp;
        }
        // Same header layout as setBaseAnswer; only ReturnStatus differs.
        xml.appendDomNode(aswDom, "", "Version", xml.findNodeValue(reqDom, "Version"));
        xml.appendDomNode(aswDom, "", "PackageType", "Answer");
        xml.appendDomNode(aswDom, "", "Interface", xml.findNodeValue(reqDom, "Interface"));
        xml.appendDomNode(aswDom, "", "TradeCode", xml.findNodeValue(reqDom, "TradeCode"));
        xml.appendDomNode(aswDom, "", "SerialNo", xml.findNodeValue(reqDom, "SerialNo"));
        xml.appendDomNode(aswDom, "", "ReturnStatus", s_Temp);
        return aswDom;
    }

    /**
     * 业务流程
     * @return int
     */
    private int doTrade() {
        int tradeCode = 0;
        int iResult = 1;
        try {
            // A TradeCode that does not parse as an int, such as "abc" or an empty value, is
            // answered with 0002 before PackageType is looked at.
            tradeCode = Integer.parseInt(xml.findNodeValue(reqDom, "TradeCode"));
        }
        catch (Exception e) {
            iResult = 2;
            aswDom = error2Doc(iResult);
            return iResult;
        }
        String PackageType = xml.findNodeValue(reqDom, "PackageType");
        try {
            // Only PackageType Request is dispatched; any other value is answered with 0001. The
            // constant comes first, so a null value simply compares false.
            if ("Request".equals(PackageType)) {
                // An unknown code such as 999 falls to the default and is answered with 0006.
                switch (tradeCode) {
                    case 103:
                        iResult = openEnterpriseAsp(reqDom);
                        break;
                    case 104:
                        iResult = deleteEnterpriseAsp(reqDom);
                        break;
                    case 107:
                        iResult = openEpAccountAsp(reqDom);
                        break;
                    case 108:
                        iResult = deleteEpAccountAsp(reqDom);
                        break;
                    case 203:
                        iResult = AspAccountLogin(reqDom);
                        break;
                    case 301:
                        iResult = getApFee(reqDom);
                        break;
                    default:
                        iResult = 6;
                }
            }
            else {
                iResult = 1;
            }
            // Zero keeps the handler's 0000 answer, and any other value replaces it. For example,
            // 107 from an empty password becomes ReturnStatus 0107.
            if (iResult != 0) {
                aswDom = error2Doc(iResult); //如果是功能操作错误，返回结果XML
            }
            return iResult;
        }
        catch (Exception e) {
            // An exception from a handler is answered with 0501, while the method itself returns
            // -1.
            aswDom = error2Doc(501);
            return -1;
        }
    }


    //103 EP 开通ASPID
    private int openEnterpriseAsp(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        // Sends FLAG 1 through updateEnterpriseAsp; deleteEnterpriseAsp differs only in sending
        // FLAG 0.
        int flag = 1;
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setFLAG(flag);
        result = apTradeProc.updateEnterpriseAsp();
        // A 501 is returned with aswDom untouched, so doTrade answers 0501. Any other result gets
        // a base answer, which doTrade still replaces when the result is nonzero.
        if (result == 501) {
            return result;
        }
        setBaseAnswer();
        return result;
    }

    //104 EP 删除ASPID
    private int deleteEnterpriseAsp(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        // FLAG 0 is the only difference from openEnterpriseAsp.
        int flag = 0;
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setFLAG(flag);
        result = apTradeProc.updateEnterpriseAsp();
        if (result == 501) {
            return result;
        }
        setBaseAnswer();
        return result;
    }

    //107 EP用户 开通ASPID
    public int openEpAccountAsp(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String loginname = xml.findNodeValue(reqDom, "Account");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        // Like openEnterpriseAsp, but it also sends Account as LOGINNAME and calls
        // updateEpAccountAsp. FLAG is 1 here and 0 in deleteEpAccountAsp.
        int flag = 1;
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setLOGINNAME(loginname);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setFLAG(flag);
        result = apTradeProc.updateEpAccountAsp();
        if (result == 501) {
            return result;
        }
        setBaseAnswer();
        return result;
    }

    //108 EP用户 删除ASPID
    public int deleteEpAccountAsp(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String loginname = xml.findNodeValue(reqDom, "Account");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        // FLAG 0 is the only difference from openEpAccountAsp.
        int flag = 0;
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setLOGINNAME(loginname);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setFLAG(flag);
        result = apTradeProc.updateEpAccountAsp();
        if (result == 501) {
            return result;
        }
        setBaseAnswer();
        return result;
    }

    //203 EP用户 ASP用户登录
    public int AspAccountLogin(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String loginname = xml.findNodeValue(reqDom, "Account");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        String pwd = xml.findNodeValue(reqDom, "Pwd");
        String areacode = xml.findNodeValue(reqDom,"AreaCode");
        // An empty Pwd is rejected with 107, answered as 0107, before any database call.
        if (pwd.equals("")) {
            return 107;
        }
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setLOGINNAME(loginname);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setPASSWD(pwd);
        apTradeProc.setAREACODE(areacode);
        // The returned proc object supplies both the result code and the PHONE value read below.
        APTradeProc tradeObj = apTradeProc.checkAspAccountLogin();
        result = tradeObj.getResult();
        if (result == 501) {
            return result;
        }
        setBaseAnswer();
        // Phone is appended to the freshly built base answer; doTrade discards it if the result is
        // nonzero.
        xml.appendDomNode(aswDom, "", "Phone", tradeObj.getPHONE());
        return result;
    }

    //301 EP 获取费用结算信息
    public int getApFee(Document reqDom) {
        int result = 0;
        String compcode = xml.findNodeValue(reqDom, "EpId");
        String aspid = xml.findNodeValue(reqDom, "AspId");
        String fee = xml.findNodeValue(reqDom, "Fee");
        // Dates and times are passed on as raw strings; no format is checked here.
        String begindate = xml.findNodeValue(reqDom, "BeginDate");
        String enddate = xml.findNodeValue(reqDom, "EndDate");
        String begintime = xml.findNodeValue(reqDom, "BeginTime");
        String endtime = xml.findNodeValue(reqDom, "EndTime");
        String remark = xml.findNodeValue(reqDom, "Summary");
        // Fee must parse as a number, or the method returns 2, answered as 0002. For "12.5" the
        // check passes and Double.parseDouble stores 12.5.
        try {
            Float.parseFloat(fee);
        }
        catch (Exception e) { //不是数字
            return 2;
        }
        APTradeProc apTradeProc = new APTradeProc();
        apTradeProc.setDs(getDataSource());
        apTradeProc.setCOMPCODE(compcode);
        apTradeProc.setPRODUCTCODE(aspid);
        apTradeProc.setFEE(Double.parseDouble(fee));
        apTradeProc.setBEGINDATE(begindate);
        apTradeProc.setENDDATE(enddate);
        apTradeProc.setBEGINTIME(begintime);
        apTradeProc.setENDTIME(endtime);
        apTradeProc.setREMARK(remark);
        result = apTradeProc.insertApFee();
        if (result == 501) {
            return result;
        }
        setBaseAnswer();

        return result;
    }

    /**
     * 基础消息
     */
    private void setBaseAnswer() {
        // Builds a fresh success answer that echoes the request header with ReturnStatus 0000.
        // Handlers append any extra nodes after this call.
        aswDom = xml.create();
        xml.appendDomNode(aswDom, "", "Version", xml.findNodeValue(reqDom, "Version"));
        xml.appendDomNode(aswDom, "", "PackageType", "Answer");
        xml.appendDomNode(aswDom, "", "Interface", xml.findNodeValue(reqDom, "Interface"));
        xml.appendDomNode(aswDom, "", "TradeCode", xml.findNodeValue(reqDom, "TradeCode"));
        xml.appendDomNode(aswDom, "", "SerialNo", xml.findNodeValue(reqDom, "SerialNo"));
        xml.appendDomNode(aswDom, "", "ReturnStatus", "0000");
    }
    
    /**
     * 添加LOG_SYSTRADEXML记录
     * @throws Exception
     */
    public void addSYSTradeXML(LOG_SYSTRADEXML sys_tradexml) throws Exception {
		// The caller's record is given this manager's DataSource just before add() writes it.
		sys_tradexml.setDs(getDataSource());
		sys_tradexml.add();
	}
    
    /**
     * 取LOG_SYSTRADEXML 记录
     * @throws Exception
     */
    public LOG_SYSTRADEXML getSYSTradeXML(String serial, String rand) throws Exception {
		LOG_SYSTRADEXML sys_tradexml = new LOG_SYSTRADEXML();
		sys_tradexml.setDs(getDataSource());
		// Both serial and rand must be numeric strings. A null or non-numeric value throws
		// NumberFormatException before any lookup.
		sys_tradexml.setID(Long.parseLong(serial));
		sys_tradexml.setRAND(Integer.parseInt(rand));
		// The return value of getTradeXML is not kept; the same object, with ID and RAND set, is
		// returned.
		sys_tradexml.getTradeXML();
		return sys_tradexml;
	}
}
