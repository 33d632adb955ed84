/*
 * Declares three callbacks: an integer progress report, a success signal and a failure signal.
 */
package com.lanvatec.alibabaoss;

public interface IOssCallBack {
    public void progress(int progress);
    public void success();
    public void failure();
}
