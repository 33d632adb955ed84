/*
 * Callback receiving a tag and message for each logged event.
 */
package com.lanvatec.utils;

/**
 * 程序中出现一些异常捕获日志
 */

public interface LoggerListener {
    void onLog(String tag, String message);
}
