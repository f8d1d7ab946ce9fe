package com.valvanex.bizNavigate;

import java.io.ByteArrayOutputStream;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessages;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import com.valvanex.bizNavigate.util.Configuration;
import com.valvanex.bizNavigate.util.FundSiteServlet;

/**
 * The program as the tests drive it: the real FundSiteServlet with web.xml, struts-config and the
 * Spring files of src/main/webapp, over the stand-in database, started once per test run.
 */
public class WebTestSupport {
    private static FundSiteServlet servlet;
    private static MockServletContext context;

    public static synchronized FundSiteServlet servlet() throws Exception {
        if (servlet == null) {
            context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
            MockServletConfig config = new MockServletConfig(context, "action");
            config.addInitParameter("config", "/WEB-INF/struts-config.xml");
            servlet = new FundSiteServlet();
            servlet.init(config);
        }
        return servlet;
    }

    /** One request: path such as "/dDAction.do", then name, value pairs of parameters. */
    public static Call call(MockHttpSession session, String path, String... params) throws Exception {
        servlet();
        MockHttpServletRequest request = request(path);
        request.setSession(session);
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        return send(request);
    }

    /** A multipart post, as a form with a file field sends it: the fields, then the file. */
    public static Call upload(MockHttpSession session, String path, String field, String file, byte[] data, String... params)
            throws Exception {
        servlet();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < params.length; i += 2) {
            body.write(("--B\r\nContent-Disposition: form-data; name=\"" + params[i] + "\"\r\n\r\n" + params[i + 1] + "\r\n").getBytes("GBK"));
        }
        body.write(("--B\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + file + "\"\r\n\r\n").getBytes("GBK"));
        body.write(data);
        body.write("\r\n--B--\r\n".getBytes("GBK"));
        MockHttpServletRequest request = request(path);
        request.setSession(session);
        // the charset named here keeps the mock request from appending one after the boundary
        request.setContentType("multipart/form-data; charset=GBK; boundary=B");
        request.setContent(body.toByteArray());
        return send(request);
    }

    /** A post to path; the logins renew the session id, which this mock of servlet 3.0 does not offer. */
    private static MockHttpServletRequest request(String path) {
        MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/bizNavigate" + path) {
            public String changeSessionId() {
                return getSession().getId();
            }
        };
        request.setContextPath("/bizNavigate");
        request.setServletPath(path);
        return request;
    }

    private static Call send(MockHttpServletRequest request) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        return new Call(request, response);
    }

    /** A session of the operator admin, logged in through the check code. */
    public static MockHttpSession operator() throws Exception {
        return operator("admin", "admin");
    }

    public static MockHttpSession operator(String name, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("rand", "1234");
        call(session, "/mLoginAction.do", "action", "loginin", "LOGINNAME", name, "PASSWD", password, "randNum", "1234");
        return session;
    }

    public static JdbcTemplate db() throws Exception {
        servlet();
        Configuration config = Configuration.getInstance("/dbConfig.properties");
        DriverManagerDataSource ds = new DriverManagerDataSource(config.getValue("jdbcUrl"), config.getValue("username"),
            config.getValue("password"));
        ds.setDriverClassName(config.getValue("jdbcDriver"));
        return new JdbcTemplate(ds);
    }

    /** The number the query answers, e.g. the id of a row just written. */
    public static long id(String sql) throws Exception {
        return db().queryForLong(sql);
    }

    /** What came back: the page forwarded to or redirected to, the request and its errors. */
    public static class Call {
        public final MockHttpServletRequest request;
        public final MockHttpServletResponse response;

        Call(MockHttpServletRequest request, MockHttpServletResponse response) {
            this.request = request;
            this.response = response;
        }

        /** The forwarded page or the redirect target. */
        public String page() {
            return response.getForwardedUrl() != null ? response.getForwardedUrl() : response.getRedirectedUrl();
        }

        /** The message keys saved for the page, "" when none. */
        public String errors() {
            ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
            if (errors == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (java.util.Iterator it = errors.get(); it.hasNext();) {
                sb.append(((org.apache.struts.action.ActionMessage) it.next()).getKey()).append(' ');
            }
            return sb.toString().trim();
        }

        public Object attr(String name) {
            return request.getAttribute(name);
        }
    }
}
