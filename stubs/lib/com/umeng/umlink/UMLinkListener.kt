// Stand-in for UMeng link (com.umeng.umlink) UMLinkListener: the callbacks of MobclickLink.
package com.umeng.umlink

import android.net.Uri

interface UMLinkListener {
  fun onLink(path: String?, queryParams: HashMap<String, String>?)
  fun onInstall(installParams: HashMap<String, String>?, uri: Uri?)
  fun onError(error: String?)
}
