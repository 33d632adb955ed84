/*
 * Stand-in for XXPermissions' result callback (com.hjq.permissions): onGranted gets the granted
 * permissions and whether all requested ones were granted; onDenied gets the denied ones and
 * whether the system will no longer ask for them.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
