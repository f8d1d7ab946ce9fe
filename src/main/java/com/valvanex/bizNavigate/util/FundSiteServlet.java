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
        // Any exception from processing is swallowed. The client receives whatever response was
        // written so far.
        try {
            // Must come before super.process. The encoding only applies if set before any
            // parameter is read, so form fields decode as GBK.
            request.setCharacterEncoding("GBK");
            super.process(request, response);
        }
        catch (Exception eee) {

        }

    }
}
