/*
 * Pays an order through Alipay's PayTask on an IO thread and reports on the main thread: onNext
 * with the PayResult only when the status is "9000" (paid), onError with the memo otherwise.
 */
package com.lanvatec.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxAliPay {
    private Activity activity;
    private String orderInfo;

    public RxAliPay with(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        return this;
    }

    public Observable<PayResult> requestPay() {
        return Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> emitter) {
                PayResult payResult = new PayResult(new PayTask(activity).payV2(orderInfo, true));
                if ("9000".equals(payResult.getResultStatus())) {
                    emitter.onNext(payResult);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception(TextUtils.isEmpty(payResult.getMemo()) ? "支付失败" : payResult.getMemo()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
