// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the result of a request.
package com.hjq.permissions

interface OnPermissionCallback {
  /** [permissions] are the granted ones; [allGranted] when nothing was denied. */
  fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

  /** [never] when the system will not ask again for some of [permissions]. */
  fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}
