// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View

open class BottomPopupView(context: Context) : BasePopupView(context) {
  override fun holderParams(impl: View) = sizedParams(impl, Gravity.BOTTOM).apply { width = LayoutParams.MATCH_PARENT }
}
