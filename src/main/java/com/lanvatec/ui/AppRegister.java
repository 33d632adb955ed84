/*
 * Whenever a broadcast arrives, creates a WeChat API instance for the given app id with signature
 * checking on, and registers the app with WeChat.
 */
package com.lanvatec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
 @Override
 public void onReceive(Context context, Intent intent) {
 IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true);
 api.registerApp("YOUR_WECHAT_APP_ID");
 }
}
