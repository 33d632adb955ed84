/*
 * EventBus flags shared between screens.
 */
package com.lanvatec.utils;

public class Common {
    /**
     * Text typed in InPutActivity, posted back to the screen that opened it.
     */
    public static final int flag_1 = 307;
}
