/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hexadecimal, 32 characters long.
 */
package com.beldatia.techapp.util;

import java.security.MessageDigest;

/**
 * MD5 加密工具类
 * 作用: 计算字符串的 MD5 十六进制摘要
 */
public class Md5Utils {

    public static String md5(String input) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] md5Bytes = messageDigest.digest(input.getBytes("UTF-8"));
        StringBuilder md5Builder = new StringBuilder(md5Bytes.length * 2);
        for (int b : md5Bytes) {
            // Masking with 255 removes the sign that the byte picked up when widened, so byte -1
            // becomes 255, giving "ff".
            int i = b & 255;
            // Values below 16 need a leading zero, so 10 becomes "0a".
            if (i < 16) {
                md5Builder.append("0");
            }
            md5Builder.append(Integer.toHexString(i));
        }
        return md5Builder.toString();
    }
}
