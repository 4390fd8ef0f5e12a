// Stand-in for UMeng link (com.umeng.umlink) MobclickLink: no link service here. A null URI is
// ignored; a given URI is read locally and handed to onLink as its path and query parameters.
package com.umeng.umlink

import android.content.Context
import android.net.Uri

object MobclickLink {
  @JvmStatic
  fun handleUMLinkURI(context: Context, uri: Uri?, listener: UMLinkListener) {
    if (uri == null) return
    val params = HashMap<String, String>()
    if (uri.isHierarchical) uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it).orEmpty() }
    listener.onLink(uri.path, params)
  }
}
