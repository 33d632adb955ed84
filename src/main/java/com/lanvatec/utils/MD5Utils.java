/*
 * Provides one shared instance that turns a string into the lowercase hex MD5 digest of its UTF-8
 * bytes.
 */
package com.lanvatec.utils;

import java.security.MessageDigest;

public class MD5Utils {
    private static final MD5Utils instance = new MD5Utils();
    public static final String MD5_KEY="HHDUMER";

    public static MD5Utils getInstance() {
        return instance;
    }

    /**
     * MD5加密
     *
     * @param string 传入未加密的字符串
     * @return 加密后的字符串
     */
    public String toMD5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes("utf-8"));
            byte[] digestBytes = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i < digestBytes.length; i++) {
                // Bytes are signed, so adding 256 maps -1 to 255, which prints as ff.
                int s = digestBytes[i];
                if (s < 0) {
                    s += 256;
                }
                // Pads values below 16 to two digits, so 10 becomes 0a and a successful result is
                // 32 characters long.
                if (s < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(s));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a failure, including a null input, and returns the input unchanged.
        return string;
    }
}
