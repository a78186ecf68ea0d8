// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library, not served): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all 是否全部授予 */
    void onGranted(List<String> permissions, boolean all);

    /** @param never 是否有权限被永久拒绝（不再询问） */
    default void onDenied(List<String> permissions, boolean never) {}
}
