package com.valvanex.bizNavigate.util;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.PropertyConfigurator;

public class InitLog4j extends HttpServlet{
    
    public void init() throws ServletException {
        
        System.out.println("Now Loading Log4j");
        String prefix = getServletContext().getRealPath("/");
        String log4jfile = getInitParameter("log4j-init-file");
        String cfgfile = 
            "WEB-INF/bizpower.cfg";
        // Sets the config path before log4j, so it is set even when the log4j parameter is absent.
        // The path uses a forward-slash separator.
        Config.setConfigFile(prefix+cfgfile);
        // Without the init parameter, log4j is not configured here and only a warning is printed.
        if ( log4jfile != null ) {
            PropertyConfigurator.configure( prefix+log4jfile );
        } else {
            System.err.println("log4j.properties Not Define in web.xml");
        }
        System.out.println("Log4j Have Load!");
    }
}
