/*
 * Formats the current time with a caller's SimpleDateFormat pattern, e.g. "yyyyMMdd", building a
 * new formatter on each call.
 */
package com.valvanex.bizNavigate.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static String getCurrentDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
