/*
 * Centered popup that shows a code and a description. Values passed in, or later given to
 * updateInfo, are stored; onCreate binds the layout and shows them. updateInfo refreshes the views
 * only once they are bound, so a call made earlier takes effect when the popup is created.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context

import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.DialogDetailGiftBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogDetailGiftPopup(context:Context,var code:String,var desc:String) : CenterPopupView(context) {
    private var _binding: DialogDetailGiftBinding? = null

    val binding: DialogDetailGiftBinding
        get() = _binding!!
    override fun onCreate() {
        super.onCreate()
        _binding = DialogDetailGiftBinding.bind(popupImplView)
        binding.tvCode.text = code
        binding.tvDesc.text = desc
    }
    fun updateInfo(code: String,desc: String){
        this.code = code
        this.desc = desc
       _binding?.tvCode?.text = code
        _binding?.tvDesc?.text = desc
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_detail_gift
    }

}
