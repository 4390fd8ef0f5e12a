/*
 * Centered popup that shows the content text and carries an activity id, which can be read and
 * replaced through its getter and setter but is never used inside the popup. onCreate binds the
 * layout, and its button only dismisses the popup; binding throws if read before that.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context

import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.DialogGetactivityPopupBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogGetActivityPopup(context: Context,var content:String, private var activityId:String) : CenterPopupView(context) {
    private var _binding: DialogGetactivityPopupBinding? = null

    val binding: DialogGetactivityPopupBinding
        get() = _binding!!

    fun getActivityId(): String {
        return activityId
    }

    fun setActivityId(id: String) {
        activityId = id
    }

    override fun onCreate() {
        super.onCreate()
        _binding = DialogGetactivityPopupBinding.bind(popupImplView)
        binding.tvLin.text = content
        binding.btnGetfree.setOnClickListener {
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_getactivity_popup
    }
}
