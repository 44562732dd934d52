// Stand-in for the unserved XXPermissions library (com.hjq.permissions): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all is true when every requested one is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; doNotAskAgain is true when one of them can no longer be asked for. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
