/*
 * An output the Logger sends each line to, when it accepts the priority and tag.
 */
package com.lanvatec.frame.logger;

public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
