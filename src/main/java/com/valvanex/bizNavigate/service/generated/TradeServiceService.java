/*
 * JAX-RPC service contract that reports the trade endpoint address and hands out trade stubs, at
 * that address or at a given URL.
 */
package com.valvanex.bizNavigate.service.generated;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface TradeServiceService extends Service {
    public String getTradeServiceAddress();

    public TradeService getTradeService() throws ServiceException;

    public TradeService getTradeService(URL portAddress)
            throws ServiceException;
}
