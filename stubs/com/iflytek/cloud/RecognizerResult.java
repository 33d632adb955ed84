/*
 * Stand-in for the iFlytek speech SDK's dictation result (com.iflytek.cloud.RecognizerResult): one
 * piece of recognized text in the requested result type.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
