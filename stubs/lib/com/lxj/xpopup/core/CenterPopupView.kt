// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup centred on the screen, at most
// 80% of the screen wide unless getMaxWidth() says otherwise.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lxj.xpopup.util.XPopupUtils

open class CenterPopupView(context: Context) : BasePopupView(context) {
  override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * 0.8f).toInt()

  override fun holderParams(impl: View) = sizedParams(impl, Gravity.CENTER)
}
