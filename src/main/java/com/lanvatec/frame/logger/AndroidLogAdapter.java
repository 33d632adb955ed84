/*
 * Log adapter that accepts every message and hands it to its format strategy, which writes to
 * logcat.
 */
package com.lanvatec.frame.logger;

public class AndroidLogAdapter {

    private final PrettyFormatStrategy formatStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    public void log(int priority, String message) {
        formatStrategy.log(priority, message);
    }
}
