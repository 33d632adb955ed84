/*
 * Stand-in for the iFlytek speech SDK's dictation recognizer (com.iflytek.cloud.SpeechRecognizer),
 * with no microphone or speech service behind it. It reports a successful initialisation; a
 * started dictation hears nothing: on the main thread it reports the start and the end of speech,
 * then one final result with no text (for result type json, {"sn":1,"ls":true,"ws":[]}; otherwise
 * an empty string). No audio file is written. cancel() and destroy() drop what is not yet reported.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /**
     * A null value removes the parameter; a null value for PARAMS clears them all.
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        final String result = "json".equals(parameters.get(SpeechConstant.RESULT_TYPE)) || !parameters.containsKey(SpeechConstant.RESULT_TYPE)
                ? "{\"sn\":1,\"ls\":true,\"ws\":[]}" : "";
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onResult(new RecognizerResult(result), true);
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
