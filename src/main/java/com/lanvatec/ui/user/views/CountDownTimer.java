/*
 * The countdown behind the "get code" buttons of the register and forgot-password screens: the
 * framework's timer under the app's name. onTick runs every interval until millisInFuture has
 * passed, then onFinish; start and cancel come from the framework class.
 */
package com.lanvatec.ui.user.views;

public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
