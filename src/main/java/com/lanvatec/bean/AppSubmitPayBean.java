/*
 * Payment order for a course subscription (appSubmitPay): the Alipay order string, or the
 * WeChat pay fields that are copied into a PayReq.
 */
package com.lanvatec.bean;

public class AppSubmitPayBean {
    private String alipayResult;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packAge;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAlipayResult() {
        return alipayResult;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
