/*
 * Guards against double taps: check(key) answers true when the same key (a view or a view id) was
 * checked less than a second ago, so the caller drops the tap.
 */
package com.lanvatec.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AntiShake {
    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> lastTimes = new HashMap<>();

    public static boolean check(Object key) {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = lastTimes.values().iterator(); it.hasNext(); ) {
            if (now - it.next() >= INTERVAL) {
                it.remove();
            }
        }
        Long last = lastTimes.get(key);
        lastTimes.put(key, now);
        return last != null && now - last < INTERVAL;
    }
}
