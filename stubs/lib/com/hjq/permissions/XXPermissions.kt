// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): asks the platform for runtime
// permissions through the activity's Activity Result registry and reports the result.
package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val activity: ComponentActivity) {
  private val permissions = mutableListOf<String>()

  fun permission(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

  fun request(callback: OnPermissionCallback) {
    val asked = permissions.associateWith { platformName(it) }
    val missing = asked.filterValues { !isGranted(activity, it) }
    if (missing.isEmpty()) {
      callback.onGranted(permissions.toMutableList(), true)
      return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
      "XXPermissions#" + requests.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
      launcher?.unregister()
      val denied = missing.filterValues { result[it] != true }.keys.toMutableList()
      val granted = permissions.filter { it !in denied }.toMutableList()
      if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
      if (denied.isNotEmpty()) {
        val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, asked.getValue(it)) }
        callback.onDenied(denied, never)
      }
    }
    launcher.launch(missing.values.distinct().toTypedArray())
  }

  companion object {
    private val requests = AtomicInteger()

    /**
     * with here takes only a ComponentActivity, while XXPermissions.with also accepts a Context or
     * a Fragment.
     */
    @JvmStatic
    fun with(activity: ComponentActivity) = XXPermissions(activity)

    /** The media permissions came with Android 13; before it the storage permission covers them. */
    private fun platformName(permission: String) =
      if (permission.startsWith("android.permission.READ_MEDIA_") && Build.VERSION.SDK_INT < 33) Permission.READ_EXTERNAL_STORAGE
      else permission

    private fun isGranted(activity: Activity, vararg permissions: String) =
      permissions.all { ContextCompat.checkSelfPermission(activity, platformName(it)) == PackageManager.PERMISSION_GRANTED }

    /** Opens the app's settings page, where the user can grant what was denied for good. */
    @JvmStatic
    fun startPermissionActivity(activity: Activity, permissions: List<String>) {
      // The permissions argument is ignored in this stub, so it always opens the app details page,
      // while XXPermissions picks the settings page from the permissions it is given.
      activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
      )
    }
  }
}
