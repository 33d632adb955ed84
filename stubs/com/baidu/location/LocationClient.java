/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), with no device
 * or service behind it. Each start() posts one position to the main thread for the registered
 * listeners: the setting staff.location ("latitude,longitude[,address]"). Without a readable
 * setting there is no fix and nothing is reported. stop() drops a position not yet delivered.
 * Privacy consent and the options change nothing here.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readSetting();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    /**
     * The position in the setting staff.location, or null without a readable one. The stand-in
     * geocoder answers with the same point.
     */
    public static BDLocation readSetting() {
        String value = System.getProperty("staff.location");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",", 3);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : null);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
