/*
 * Declares the three remote trade operations, strings in and out, each able to fail with
 * RemoteException.
 */
package com.valvanex.bizNavigate.service.generated;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TradeService extends Remote {
    public String getPortalResult(String reqXML) throws RemoteException;

    public String getPortalRequest(String serial, String rand)
            throws RemoteException;

    public String getEncodeString(String decode) throws RemoteException;
}
