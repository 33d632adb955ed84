/*
 * Stand-in for the iFlytek speech SDK's result codes (com.iflytek.cloud.ErrorCode).
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
    public static final int ERROR_AUDIO_RECORD = 20006;
    public static final int ERROR_FILE_ACCESS = 20010;
}
