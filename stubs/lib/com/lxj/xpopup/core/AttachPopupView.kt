// Stand-in for XPopup (com.lxj.xpopup.core.AttachPopupView): a popup placed right under the view
// given to XPopup.Builder.atView (a full-width layout takes the anchor's width).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

open class AttachPopupView(context: Context) : BasePopupView(context) {
  override fun holderParams(impl: View): LayoutParams {
    val params = sizedParams(impl, Gravity.TOP or Gravity.START)
    val anchor = popupInfo.atView ?: return params
    val content = (parent ?: anchor.rootView.findViewById(android.R.id.content)) as ViewGroup
    val at = IntArray(2).also { anchor.getLocationInWindow(it) }
    val origin = IntArray(2).also { content.getLocationInWindow(it) }
    params.leftMargin = at[0] - origin[0]
    params.topMargin = at[1] - origin[1] + anchor.height
    if (params.width == LayoutParams.MATCH_PARENT && anchor.width > 0) params.width = anchor.width
    return params
  }
}
