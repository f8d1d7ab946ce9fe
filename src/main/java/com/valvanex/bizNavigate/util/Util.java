/*
 * Static helpers used across the application: null-to-default conversions, date formatting and
 * parsing against a fixed table of patterns, error text from exceptions, text truncation, random
 * passwords and saving uploads under the configured server path. None of them keeps state between
 * calls; saveFile reads serverpath from dbConfig.properties through Configuration on every call.
 */
package com.valvanex.bizNavigate.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.security.SecureRandom;

/**
 * 公用工具方法：空值转换、日期格式化、错误信息、文件保存
 */
public class Util {

    /** formatDate 的格式，下标即 style */
    private static final String[] DATE_STYLES = {"yyyy-MM-dd", "yyyyMMdd", "yyyy-MM-dd HH:mm",
        "HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};

    public static BigDecimal NullToBigDecimal(BigDecimal value) {
        return value == null ? new BigDecimal(0) : value;
    }

    public static String NullToString(String value) {
        return value == null ? "" : value;
    }

    public static String filter(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * 错误信息：异常的信息即资源文件中的错误键
     */
    public static String getErrorMsg(Exception e) {
        // With no message, toString supplies the class name instead, so the result is never null.
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }

    public static Date getCurDate() {
        return new Date();
    }

    public static String formatDate(Date date, int style) {
        if (date == null) {
            return "";
        }
        // style indexes DATE_STYLES, 0 giving yyyy-MM-dd and 4 yyyy-MM-dd HH:mm:ss; a style
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return new SimpleDateFormat(DATE_STYLES[style]).format(date);
    }

    /**
     * yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss 格式的字符串转为日期，空串或格式错误返回 null
     */
    public static Date StringToDate(String value) {
        value = filter(value);
        try {
            // A trimmed value longer than 10 characters is parsed with style 4, anything else with
            // style 0; an empty value fails to parse and gives null. SimpleDateFormat is lenient
            // by default, so a month of 13 rolls into the next year instead of failing.
            return new SimpleDateFormat(value.length() > 10 ? DATE_STYLES[4] : DATE_STYLES[0]).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getLimitLengthString(String value, int length, String suffix) {
        value = filter(value);
        // e.g. "abcdef" with length 3 and suffix "..." gives "abc..."; a value of length or
        // shorter comes back trimmed, and null gives "".
        return value.length() > length ? value.substring(0, length) + suffix : value;
    }

    /**
     * 8位随机数字字母串（新密码）
     */
    public static String genRandom() {
        // 32 characters: the lowercase letters except l and o, and the digits 2 to 9, so a
        // password never contains l, o, 0 or 1.
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 保存上传文件到 serverpath/dir/name，返回相对 serverpath 的路径
     */
    public static String saveFile(InputStream stream, String dir, String name) throws Exception {
        String serverpath = Configuration.getInstance("/dbConfig.properties").getValue("serverpath");
        File folder = new File(serverpath, dir);
        // The result of mkdirs is not checked; if the folder can't be made, the FileOutputStream
        // below throws instead.
        folder.mkdirs();
        OutputStream out = new FileOutputStream(new File(folder, name));
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed, including the caller's input stream, and an existing file
            // of the same name has already been overwritten.
            out.close();
            stream.close();
        }
        // The returned path always joins with "/", e.g. dir "11110" and name "a.gif" give
        // "11110/a.gif", the form stored in COMPPIC in the tests.
        return dir + "/" + name;
    }
}
