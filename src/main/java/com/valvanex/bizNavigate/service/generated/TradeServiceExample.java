/*
 * Command-line client that builds the Axis locator, takes the endpoint from the endpoint system
 * property or the locator's own address, and prints what the service returns for the stored
 * request and for its encoded string. Only with a third argument does it build a Request package
 * from fields read out of that request and print the service's reply.
 */
package com.valvanex.bizNavigate.service.generated;

/**
 * AP 一方调用运行中的 TradeService 的示例：按 serial、rand 取回 ApRouteAction 转来的请求，核对其 MD5，
 * 给出交易码时再以请求中的 EpId、Account、AspId 发一笔交易。
 * 参数：serial rand [交易码]；服务地址默认为定位器的地址，可用 -Dendpoint=... 另指。
 */
public class TradeServiceExample {
    public static void main(String[] args) throws Exception {
        TradeServiceServiceLocator locator = new TradeServiceServiceLocator();
        locator.setTradeServiceEndpointAddress(System.getProperty("endpoint", locator.getTradeServiceAddress()));
        TradeService service = locator.getTradeService();
        // args[0] and args[1] are required; with fewer arguments this line throws
        // ArrayIndexOutOfBoundsException before any call.
        String request = service.getPortalRequest(args[0], args[1]);
        System.out.println("getPortalRequest: " + request);
        System.out.println("getEncodeString: " + service.getEncodeString(request));
        if (args.length > 2) {
            // The serial from the command line is reused as SerialNo, and EpId, Account and AspId
            // are copied from the fetched request.
            String trade = "<?xml version=\"1.0\" encoding=\"GB2312\"?><Package><Version>v1.00</Version><PackageType>Request</PackageType>"
                + "<Interface>1</Interface><TradeCode>" + args[2] + "</TradeCode><SerialNo>" + args[0] + "</SerialNo>"
                + "<EpId>" + field(request, "EpId") + "</EpId><Account>" + field(request, "Account") + "</Account>"
                + "<AspId>" + field(request, "AspId") + "</AspId></Package>";
            System.out.println("getPortalResult: " + service.getPortalResult(trade));
        }
    }

    /**
     * Returns the text between the first opening tag and the next closing tag: for
     * "<EpId>11000001</EpId>" the start moves past the four letters and two angle brackets and
     * gives "11000001". With no opening tag it returns ""; with an opening tag but no closing one,
     * substring gets -1 and throws.
     */
    private static String field(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        return start < 0 ? "" : xml.substring(start + name.length() + 2, xml.indexOf("</" + name + ">", start));
    }
}
