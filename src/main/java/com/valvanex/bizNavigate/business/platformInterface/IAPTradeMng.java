/*
 * Contract for the platform trade interface: answering an XML request string with an XML answer
 * string, and storing or fetching trade XML log records.
 */
package com.valvanex.bizNavigate.business.platformInterface;

import com.valvanex.bizNavigate.dao.simple.log.product.LOG_SYSTRADEXML;

public interface IAPTradeMng {
    /**
     * 获取业务结果，返回XML字符串
     * @param xmlRequest
     * @return String
     */
    public String getTradeResult(String xmlRequest);
    
    public void addSYSTradeXML(LOG_SYSTRADEXML log_TradeXML) throws Exception;
    
    public LOG_SYSTRADEXML getSYSTradeXML(String id, String rand) throws Exception;

}
