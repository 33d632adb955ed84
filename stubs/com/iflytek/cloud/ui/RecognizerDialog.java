/*
 * Stand-in for the iFlytek speech SDK's dictation dialog (com.iflytek.cloud.ui.RecognizerDialog),
 * with no microphone or speech service behind it. It reports a successful initialisation. The app
 * only constructs it (dictation goes through SpeechRecognizer), so it takes no listener and,
 * if shown, is a plain empty dialog.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class RecognizerDialog extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        if (initListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
    }
}
