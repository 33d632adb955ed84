/*
 * The answer of an Alipay payment: resultStatus ("9000" = paid) and memo (the message).
 */
package com.lanvatec.utils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
