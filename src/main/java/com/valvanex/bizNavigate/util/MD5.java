/*
 * Hashes a string's GBK bytes with MD5 and returns the digest as lowercase hex, two characters per
 * byte.
 */
package com.valvanex.bizNavigate.util;

import java.security.MessageDigest;

/**
 * MD5 摘要，密码以其32位小写十六进制串保存
 */
public class MD5 {

    public String getMD5ofStr(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("GBK"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // ORing in 0x100 gives three hex digits and substring(1) keeps the last two, so
                // byte 0x0a becomes "0a", not "a".
                sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
