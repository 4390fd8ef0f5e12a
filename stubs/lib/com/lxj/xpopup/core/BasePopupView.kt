// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a full-screen layer added over the
// activity's content, holding the popup's own layout; Back and outside taps dismiss it when allowed.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.lxj.xpopup.interfaces.XPopupCallback

/** The options set through XPopup.Builder. */
class PopupInfo {
  var dismissOnBackPressed = true
  var dismissOnTouchOutside = true
  var autoFocusEditText = true
  var hasShadowBg = true
  /**
   * BasePopupView here never reads hasStatusBar or isLightStatusBar, while XPopup applies them to
   * the status bar shown over the popup.
   */
  var hasStatusBar = true
  var isLightStatusBar = false
  var atView: View? = null
  var xPopupCallback: XPopupCallback? = null
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
  var popupInfo = PopupInfo()

  /** The popup's own layout, made at the first show(). */
  lateinit var popupImplView: View
    private set

  var isShow = false
    private set

  private var holder: FrameLayout? = null
  private var backCallback: OnBackPressedCallback? = null

  init {
    isClickable = true
    setOnClickListener {
      popupInfo.xPopupCallback?.onClickOutside(this)
      if (popupInfo.dismissOnTouchOutside) dismiss()
    }
  }

  protected open fun getImplLayoutId(): Int = 0

  /** Runs once, at the first show(), when popupImplView exists. */
  protected open fun onCreate() {}

  /** Widest the popup's layout may be; 0 for no limit. */
  protected open fun getMaxWidth(): Int = 0

  protected open fun createImplView(parent: ViewGroup): View =
    LayoutInflater.from(context).inflate(getImplLayoutId(), parent, false)

  /** Where the popup's layout sits in the full-screen layer. */
  protected abstract fun holderParams(impl: View): LayoutParams

  private fun wrapParams(size: Int) = if (size == ViewGroup.LayoutParams.MATCH_PARENT) size else ViewGroup.LayoutParams.WRAP_CONTENT

  protected fun sizedParams(impl: View, gravity: Int) =
    LayoutParams(wrapParams(impl.layoutParams.width), wrapParams(impl.layoutParams.height), gravity)

  /**
   * No animation runs in this stub: the popup and its shadow appear at once, and dismiss removes
   * them at once, while XPopup animates both.
   */
  open fun show(): BasePopupView {
    if (isShow) return this
    val activity = findActivity(context) ?: error("A popup needs an Activity context")
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    val firstShow = holder == null
    if (firstShow) {
      val box = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
          val max = getMaxWidth()
          val spec = if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max)
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec)) else widthMeasureSpec
          super.onMeasure(spec, heightMeasureSpec)
        }
      }
      box.isClickable = true
      popupImplView = createImplView(box)
      box.addView(popupImplView)
      addView(box)
      holder = box
    }
    holder!!.layoutParams = holderParams(popupImplView)
    setBackgroundColor(if (popupInfo.hasShadowBg) 0x7F000000 else 0)
    (parent as? ViewGroup)?.removeView(this)
    content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    elevation = 1000f
    isShow = true
    if (activity is ComponentActivity) {
      backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (popupInfo.xPopupCallback?.onBackPressed(this@BasePopupView) == true) return
          if (popupInfo.dismissOnBackPressed) dismiss()
        }
      }.also { activity.onBackPressedDispatcher.addCallback(it) }
    }
    if (firstShow) {
      onCreate()
      popupInfo.xPopupCallback?.onCreated(this)
    }
    popupInfo.xPopupCallback?.beforeShow(this)
    // Only focus is requested here, while XPopup also opens the soft keyboard for that field.
    if (popupInfo.autoFocusEditText) firstEditText(popupImplView)?.requestFocus()
    popupInfo.xPopupCallback?.onShow(this)
    return this
  }

  open fun dismiss() {
    if (!isShow) return
    popupInfo.xPopupCallback?.beforeDismiss(this)
    isShow = false
    backCallback?.remove()
    backCallback = null
    (parent as? ViewGroup)?.removeView(this)
    popupInfo.xPopupCallback?.onDismiss(this)
  }

  private fun firstEditText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEditText(view.getChildAt(it)) }
    else -> null
  }

  private fun findActivity(context: Context?): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
  }
}
