/*
 * Negative int codes from -900 to -904, each distinct, that callers compare against to tell
 * failures apart.
 */
package com.lanvatec.utils;

public class ErrCode {
    public ErrCode() {
    }

    public static final int NOT_INSTALLED_WECHAT = -900;

    public static final int PAY_SIGN_IS_NULL = -901;

    public static final int ACTIVITY_IS_NULL = -902;

    public static final int PARAMETER_IS_NULL = -903;

    public static final int NOT_INIT = -904;
}
