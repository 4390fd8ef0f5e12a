/*
 * Checks whether a package is installed by scanning the full installed-package list, with
 * shortcuts for QQ and WeChat.
 */
package com.belbera.yb_game.utils

import android.content.Context

object AppUtils {

    private const val PACKAGE_MOBILE_QQ = "com.tencent.mobileqq"
    private const val PACKAGE_WECHAT = "com.tencent.mm"

    /**
     * Linear search over getInstalledPackages(0). It returns true on the first exact,
     * case-sensitive name match, and false once the list runs out, including when the list is
     * empty.
     */
    fun isInstallApp(context: Context, appPackageName: String): Boolean {
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)
        for (pi in packages) {
            val pn = pi.packageName

            if (pn.isNotEmpty() && pn.isNotBlank()) {
                if (pn == appPackageName) {
                    return true
                }
            }
        }

        return false
    }

    /**
     *判断手机是否安装QQ
     */
    fun isInstallQQ(context: Context): Boolean {
        return isInstallApp(context, PACKAGE_MOBILE_QQ)
    }

    /**
     *判断手机是否安装微信
     */
    fun isInstallWeChat(context: Context): Boolean {
        return isInstallApp(context, PACKAGE_WECHAT)
    }


}
