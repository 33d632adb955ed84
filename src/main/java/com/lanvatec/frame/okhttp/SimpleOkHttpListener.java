/*
 * Receives the outcome of an OkHttpTask, on the task's pool thread: dataSucceed when the server
 * answered with state 1, dataFailed otherwise (including -1000 for no network). Both do nothing
 * here; callers override what they need.
 */
package com.lanvatec.frame.okhttp;

import com.lanvatec.frame.model.InfoResult;

public class SimpleOkHttpListener {

    public void dataSucceed(int what, InfoResult simpleResult) {
    }

    public void dataFailed(int what, InfoResult simpleResult) {
    }
}
