/*
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback, which no registry serves.
 * Written from the app's callers.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when the user chose not to be asked again.
     */
    void onDenied(List<String> permissions, boolean never);
}
