/*
 * Holds one int error code, FILE_INVALID, for comparison.
 */
package com.lanvatec.utils;

public class EMError {
    public static final int FILE_INVALID = 401;

    public EMError() {
    }
}
