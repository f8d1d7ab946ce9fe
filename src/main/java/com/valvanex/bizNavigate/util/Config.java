/*
 * Reads and writes key/value settings in one properties file, shared statically across the
 * process. setConfigFile must name the file first. Getters load it lazily on first use, and every
 * setProperty rewrites the whole file at once.
 */
package com.valvanex.bizNavigate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class Config{
    private static String		ConfigFile;
    private static Properties	properties = null;

    public Config(){
    }
    public static synchronized void setConfigFile(String file){
        ConfigFile=file;
    }
    /**
     * On any read error, including when no file was set, properties become empty. Getters then
     * return null or their default, and later calls do not retry the load.
     */
    private static synchronized void loadProperties()
    {
        try
        {
            File propsFile = new File (ConfigFile);
            properties = new Properties();
            try (FileInputStream in = new FileInputStream(propsFile))
            {
                properties.load(in);
            }
        }
        catch(Exception e)
        {
            System.err.println("读取cfg文件失败！请进行系统配置！");
            properties = new Properties();
            e.printStackTrace();
        }
    }
    private static void saveProperties(Properties props)
    {
        try
        {
            File propsFile = new File(ConfigFile);
            propsFile.createNewFile();

            if (props == null)
            {
                props = new Properties();
            }
            try (FileOutputStream out = new FileOutputStream(propsFile))
            {
                // Writes every current entry, using the map's own toString as the header comment.
                props.store(out, props.toString());
            }
        }
        catch(Exception e)
        {
            System.out.println("系统配置保存出错！");
        }
    }
    public static String getProperty(String key)
    {
        if (properties == null)
        {
            loadProperties();
        }
        return properties.getProperty(key);
    }
    public static String getProperty(String key, String defaultValue)
    {
        if (properties == null)
        {
            loadProperties();
        }
        return properties.getProperty(key, defaultValue);
    }
    public static void setProperty(String key, String value)
    {
        if (properties == null)
        {
            loadProperties();
        }
        properties.setProperty(key, value);
        saveProperties(properties);
    }
    /**
     * Because properties is made non-null first, setProperty never loads the file here. If nothing
     * was loaded yet, the file is rewritten holding only these six keys, and it is saved once per
     * setProperty call.
     */
    public int setDefaultValues(){
        if (properties == null)
        {
            properties = new Properties();
        }
        setProperty("DEBUGLEVEL", "3");
        setProperty("URLHEAD", "jdbc:oracle:thin:@");
        setProperty("SERVERIP", "127.0.0.1");
        setProperty("MIS", "EBTP");
        setProperty("USER", "ebank");
        setProperty("PASSWORD","PASSWORD_PLACEHOLDER");
        return 0;
    }
}
