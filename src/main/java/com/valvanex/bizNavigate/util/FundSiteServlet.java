/*
 * Struts front controller that decodes request parameters as GBK before the normal Struts
 * processing.
 */
package com.valvanex.bizNavigate.util;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionServlet;

public class FundSiteServlet
    extends ActionServlet {
    public FundSiteServlet() {

    }

    protected void process(HttpServletRequest request, HttpServletResponse response)throws IOException,
        ServletException {
        // Any exception from processing is passed on, so the container can report it to the
        // client.
        try {
            // Must run before any parameter is read, since the encoding only affects body
            // parameters not yet parsed.
            request.setCharacterEncoding("GBK");
            super.process(request, response);
        }
        catch (Exception eee) {
            if (eee instanceof IOException) {
                throw (IOException) eee;
            }
            if (eee instanceof ServletException) {
                throw (ServletException) eee;
            }
            if (eee instanceof RuntimeException) {
                throw (RuntimeException) eee;
            }
            // Any other checked exception is wrapped so it fits the declared throws clause.
            throw new ServletException(eee);
        }

    }
}
