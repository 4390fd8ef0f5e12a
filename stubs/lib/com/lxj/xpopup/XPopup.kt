// Stand-in for XPopup (com.lxj.xpopup.XPopup): the Builder that collects the popup options the app
// sets and hands them to the popup it builds or is given.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup private constructor() {

  class Builder(private val context: Context?) {
    private val popupInfo = PopupInfo()

    fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.dismissOnBackPressed = dismiss }
    fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.dismissOnTouchOutside = dismiss }
    fun autoFocusEditText(autoFocus: Boolean) = apply { popupInfo.autoFocusEditText = autoFocus }
    fun hasShadowBg(hasShadowBg: Boolean) = apply { popupInfo.hasShadowBg = hasShadowBg }
    fun hasStatusBar(hasStatusBar: Boolean) = apply { popupInfo.hasStatusBar = hasStatusBar }
    fun isLightStatusBar(isLight: Boolean) = apply { popupInfo.isLightStatusBar = isLight }
    fun atView(view: View?) = apply { popupInfo.atView = view }
    fun setPopupCallback(callback: XPopupCallback?) = apply { popupInfo.xPopupCallback = callback }

    fun asCustom(popupView: BasePopupView): BasePopupView {
      popupView.popupInfo = popupInfo
      return popupView
    }

    fun asBottomList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): BottomListPopupView =
      BottomListPopupView(context!!, title, data, selectListener).also { asCustom(it) }

    /**
     * srcView is ignored in this stub, so the viewer opens without the zoom from the source
     * picture that XPopup animates.
     */
    fun asImageViewer(
      srcView: ImageView?, currentPosition: Int, urls: List<Any>,
      srcViewUpdateListener: OnSrcViewUpdateListener?, imageLoader: XPopupImageLoader?
    ): ImageViewerPopupView =
      ImageViewerPopupView(context!!, currentPosition, urls, srcViewUpdateListener, imageLoader).also { asCustom(it) }
  }
}
