/*
 * Locates the trade web service for Axis clients by holding a mutable endpoint address and port
 * name. It builds a SOAP binding stub bound to that address whenever a port is requested. The
 * typed getters, the generic getPort overloads and getPorts all answer for the single port named
 * "TradeService". setEndpointAddress changes the address used by stubs created afterwards.
 */
package com.valvanex.bizNavigate.service.generated;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class TradeServiceServiceLocator extends Service implements TradeServiceService {

    public TradeServiceServiceLocator() {
    }


    public TradeServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public TradeServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for TradeService
    private String TradeService_address = "http://localhost:8080/bizNavigate/services/TradeService";

    /**
     * Returns the current address, which setEndpointAddress for port "TradeService" can replace.
     */
    public String getTradeServiceAddress() {
        return TradeService_address;
    }

    // The WSDD service name defaults to the port name.
    private String TradeServiceWSDDServiceName = "TradeService";

    public String getTradeServiceWSDDServiceName() {
        return TradeServiceWSDDServiceName;
    }

    public void setTradeServiceWSDDServiceName(String name) {
        TradeServiceWSDDServiceName = name;
    }

    /**
     * Parses the stored address on each call, so an address changed earlier takes effect here; a
     * malformed one surfaces as ServiceException.
     */
    public TradeService getTradeService() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(TradeService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getTradeService(endpoint);
    }

    /**
     * Each call makes a new stub tied to this locator and names its port after the current WSDD
     * service name.
     */
    public TradeService getTradeService(URL portAddress) throws ServiceException {
        try {
            TradeServiceSoapBindingStub _stub = new TradeServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getTradeServiceWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    public void setTradeServiceEndpointAddress(String address) {
        TradeService_address = address;
    }


    /**
     * Created on the first getPorts call and kept afterwards.
     */
    private HashSet ports = null;

    /**
     * Matches any interface assignable to the generated TradeService. A malformed address or a
     * null argument makes the try block fail, and that Throwable is rethrown as ServiceException.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (com.valvanex.bizNavigate.service.generated.TradeService.class.isAssignableFrom(serviceEndpointInterface)) {
                TradeServiceSoapBindingStub _stub = new TradeServiceSoapBindingStub(new URL(TradeService_address), this);
                _stub.setPortName(getTradeServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface)
            throws ServiceException {
        // With no port name, the choice rests on the interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName in any namespace with local part
        // "TradeService" gets the default stub, and the interface argument is ignored.
        if ("TradeService".equals(inputPortName)) {
            return getTradeService();
        }
        else  {
            // Other names still need a TradeService-compatible interface; the stub is then
            // relabelled with the caller's full QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://service.bizNavigate.valvanex.com", "TradeServiceService");
    }

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet<QName>();
            ports.add(new QName("http://service.bizNavigate.valvanex.com", "TradeService"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        // Port names are matched exactly and case-sensitively; anything else throws without
        // changing the address.
        if ("TradeService".equals(portName)) {
            setTradeServiceEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
