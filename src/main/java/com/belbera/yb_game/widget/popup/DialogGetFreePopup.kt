/*
 * Centered popup that shows the free amount and a description. It also places the amount between
 * two fixed text lines so they read as one sentence. The button calls dismiss() first and then
 * runs onGetClick, so the callback runs after the dismiss has begun.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context

import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.DialogGetfreePopupBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogGetFreePopup (context:Context,var freenumber:String,var desc:String,val onGetClick: () -> Unit) : CenterPopupView(context) {
    private var _binding: DialogGetfreePopupBinding? = null

    val binding: DialogGetfreePopupBinding
        get() = _binding!!
    override fun onCreate() {
        super.onCreate()
        _binding = DialogGetfreePopupBinding.bind(popupImplView)
        binding.tvCode.text = freenumber
        binding.tvDesc.text = desc
        binding.tvDescLine1.text = "您每日可以领取"
        binding.tvDescLine2.text = freenumber
        binding.tvDescLine3.text = "白嫖余额"
        binding.btnGetfree.setOnClickListener {
            dismiss()
            onGetClick.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_getfree_popup
    }

}
