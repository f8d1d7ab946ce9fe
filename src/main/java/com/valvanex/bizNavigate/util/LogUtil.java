/*
 * Thin wrapper around a log4j Logger for one class; getInstance makes a new wrapper on every call,
 * while Logger.getLogger hands back the same logger for the same class name, so wrappers of one
 * class share its logger.
 */
package com.valvanex.bizNavigate.util;

import org.apache.log4j.Logger;

/**
 * 日志工具，基于 log4j（InitLog4j 负责配置）
 */
public class LogUtil {
    private Logger logger;

    private LogUtil(Class clazz) {
        logger = Logger.getLogger(clazz);
    }

    public static LogUtil getInstance(Class clazz) {
        return new LogUtil(clazz);
    }

    public void debug(String message) {
        logger.debug(message);
    }

    public void error(String message) {
        logger.error(message);
    }

    public void error(String message, Exception e) {
        logger.error(message, e);
    }
}
