package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (com.github.getActivity:XXPermissions): onGranted with the
 * granted permissions and whether all asked ones were granted; onDenied with the denied ones and
 * whether they are denied for good.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
