/*
 * Stand-in for the iFlytek speech SDK's set-up (com.iflytek.cloud.SpeechUtility). There is no
 * speech service behind the stand-in, so the app id has nothing to register with.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
