/*
 * Loads a named properties file from the classpath once and keeps it in a static map keyed by its
 * name without a leading slash, so later calls for the same file, with or without the slash, get
 * the same instance and never read the file again.
 */
package com.valvanex.bizNavigate.util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取类路径上的属性文件（如 dbConfig.properties），"/dbConfig.properties" 与 "dbConfig.properties" 为同一文件
 */
public class Configuration {
    private static Map instances = new HashMap();
    private Properties properties = new Properties();

    private Configuration(String name) throws Exception {
        // ClassLoader resource names take no leading slash, which is why getInstance strips it
        // before it gets here.
        InputStream in = Configuration.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new Exception("file not found: " + name);
        }
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * synchronized, so two threads asking for the same file the first time load it only once; a
     * missing file throws on every call and nothing goes into the cache.
     */
    public static synchronized Configuration getInstance(String file) throws Exception {
        String name = file.startsWith("/") ? file.substring(1) : file;
        Configuration config = (Configuration) instances.get(name);
        if (config == null) {
            config = new Configuration(name);
            instances.put(name, config);
        }
        return config;
    }

    public String getValue(String key) {
        // Returns null for a key that is absent from the file.
        return properties.getProperty(key);
    }

    public String getValue(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
