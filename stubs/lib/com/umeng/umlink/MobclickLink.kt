// Stand-in for UMeng link (com.umeng.umlink) MobclickLink: a plain stand-in with no link service, so no
// link is resolved and the listener is never called.
package com.umeng.umlink

import android.content.Context
import android.net.Uri

object MobclickLink {
  @JvmStatic
  fun handleUMLinkURI(context: Context, uri: Uri?, listener: UMLinkListener) {}
}
