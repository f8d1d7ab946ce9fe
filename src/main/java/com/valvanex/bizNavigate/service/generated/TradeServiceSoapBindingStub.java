/*
 * Axis client stub whose three operations each hand their operation name, parameter names and
 * arguments to invoke. invoke builds a fresh OperationDesc on every call with one string IN
 * parameter per name, a string return named after the operation, and RPC style with encoded use,
 * then sets up a SOAP 1.1 Call from the base Stub aimed at the endpoint given to the constructor.
 * The arguments are sent in the order of the names and the reply is cast to String.
 */
package com.valvanex.bizNavigate.service.generated;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis 1.4 客户端桩：以 rpc/encoded 方式调用 service.TradeService
 */
public class TradeServiceSoapBindingStub extends org.apache.axis.client.Stub implements TradeService {
    private static final String NAMESPACE = "http://service.bizNavigate.valvanex.com";
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

    /**
     * Without a service a new Axis Service is made; a service that is not an Axis Service fails
     * with ClassCastException at the cast below.
     */
    public TradeServiceSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    public String getPortalResult(String reqXML) throws RemoteException {
        return invoke("getPortalResult", new String[] {"reqXML"}, new Object[] {reqXML});
    }

    public String getPortalRequest(String serial, String rand) throws RemoteException {
        return invoke("getPortalRequest", new String[] {"serial", "rand"}, new Object[] {serial, rand});
    }

    public String getEncodeString(String decode) throws RemoteException {
        return invoke("getEncodeString", new String[] {"decode"}, new Object[] {decode});
    }

    private String invoke(String operation, String[] names, Object[] args) throws RemoteException {
        // Without an endpoint the call fails at once, before any request is built or sent.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        OperationDesc oper = new OperationDesc();
        oper.setName(operation);
        for (int i = 0; i < names.length; i++) {
            // Parameter names have an empty namespace and must come in the same order as args,
            // since Call.invoke matches them by position.
            oper.addParameter(new ParameterDesc(new QName("", names[i]), ParameterDesc.IN, XSD_STRING,
                String.class, false, false));
        }
        oper.setReturnType(XSD_STRING);
        oper.setReturnClass(String.class);
        // The reply element is the operation name plus "Return", e.g. getPortalResultReturn.
        oper.setReturnQName(new QName("", operation + "Return"));
        oper.setStyle(Style.RPC);
        oper.setUse(Use.ENCODED);

        Call call;
        try {
            call = _createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        call.setOperation(oper);
        call.setUseSOAPAction(true);
        // SOAPAction is switched on but left empty, so the header goes out with an empty value.
        call.setSOAPActionURI("");
        call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        // Only the operation element carries the service namespace; its parameters stay
        // unqualified.
        call.setOperationName(new QName(NAMESPACE, operation));
        call.setTargetEndpointAddress(super.cachedEndpoint);
        // Headers and attachments set on the stub are copied onto this Call before it is sent.
        setRequestHeaders(call);
        setAttachments(call);
        Object resp = call.invoke(args);
        // Axis can return a fault as the response object instead of throwing it, so it is thrown
        // here.
        if (resp instanceof RemoteException) {
            throw (RemoteException) resp;
        }
        extractAttachments(call);
        return (String) resp;
    }
}
