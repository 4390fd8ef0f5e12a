/*
 * Shows a centred confirm dialog with a title, a message and one or two buttons, and reports the
 * tapped button to an OnDialogClickListener. The text and flags are stored at construction and
 * applied once in onCreate. Each button closes the dialog before calling its listener method.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.LayoutNormalDialogBinding
import com.lxj.xpopup.core.CenterPopupView

class NormalDialogPopupView(context: Context,
                            title: String,
                            content: String,
                            isShowCancel: Boolean,
                            cancel: String,
                            sure: String,
                            listener: OnDialogClickListener,
                            isContentCenter: Boolean = false) : CenterPopupView(context) {

    private var binding:LayoutNormalDialogBinding?=null
    private val mIsShowCancel = isShowCancel
    private val mTitle = title
    private val mContent = content
    private val mCancel = cancel
    private val mSure = sure
    private val mListener = listener
    /**
     * When false, the content keeps the gravity set in the layout.
     */
    private val mIsContentCenter = isContentCenter

    override fun onCreate() {
        super.onCreate()
        binding = LayoutNormalDialogBinding.bind(popupImplView)
        binding!!.apply {
            tvNormalDialogTitle.text = mTitle
            tvNormalDialogContent.text = mContent
            if (mIsContentCenter){
                tvNormalDialogContent.gravity = Gravity.CENTER
            }
            if (mIsShowCancel){
                tvNormalDialogCancel.visibility = View.VISIBLE
                tvNormalDialogCancel.text = mCancel
            }else{
                // GONE also frees the button's space; its click handler is still set below but
                // cannot be tapped while hidden.
                tvNormalDialogCancel.visibility = View.GONE
            }
            tvNormalDialogSure.text = mSure

            // doOnClick gets 200 ms as its repeat-click interval, so quick repeated taps do not
            // call the listener twice.
            tvNormalDialogCancel.doOnClick(200) {
                dismiss()
                mListener.cancel()
            }
            tvNormalDialogSure.doOnClick(200) {
                dismiss()
                mListener.sure()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_normal_dialog
    }

    /**
     * The cancel/confirm callback for this dialog.
     */
    interface OnDialogClickListener{
        /**
         * Reached only through the cancel button, which is hidden when isShowCancel is false.
         */
        fun cancel()
        fun sure()
    }
}
