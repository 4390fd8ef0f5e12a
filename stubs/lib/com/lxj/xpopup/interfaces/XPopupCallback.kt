// Stand-in for XPopup (com.lxj.xpopup.interfaces): the popup callback and listener interfaces the app uses.
package com.lxj.xpopup.interfaces

import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ImageViewerPopupView

interface XPopupCallback {
  fun onCreated(popupView: BasePopupView?)
  fun beforeShow(popupView: BasePopupView?)
  fun onShow(popupView: BasePopupView?)
  fun beforeDismiss(popupView: BasePopupView?)
  fun onDismiss(popupView: BasePopupView?)
  /** True when the callback handled Back itself. */
  fun onBackPressed(popupView: BasePopupView?): Boolean
  /**
   * BasePopupView here never calls this or onDrag, which XPopup calls on keyboard changes and
   * drags.
   */
  fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int)
  fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean)
  fun onClickOutside(popupView: BasePopupView?)
}

fun interface OnSelectListener {
  fun onSelect(position: Int, text: String)
}

fun interface OnSrcViewUpdateListener {
  fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}

interface XPopupImageLoader {
  fun loadImage(position: Int, uri: Any, imageView: ImageView)
}
