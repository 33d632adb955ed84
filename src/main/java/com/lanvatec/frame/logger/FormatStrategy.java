/*
 * Lays out one log message and writes it.
 */
package com.lanvatec.frame.logger;

public interface FormatStrategy {

    void log(int priority, String tag, String message);
}
