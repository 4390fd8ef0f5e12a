package com.belbera.yb_game.widget.popup

import android.content.Context
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.VipConfigBean
import com.belbera.yb_game.databinding.LayoutGameVersionSelectBinding
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lists the VIP cards above the current level vipLevel; tapping one reports its id and closes.
 * isUpdate, gold and level are taken as the caller passes them; the list does not use them.
 */
class VIPSelectPopupView(
    context: Context,
    isUpdate: Boolean,
    vipLevel: Int,
    gold: Int,
    level: Int,
    list: List<VipConfigBean.Data>,
    listener: OnVipSelectListener
) : CenterPopupView(context) {

    private var binding: LayoutGameVersionSelectBinding? = null
    private val mList: List<VipConfigBean.Data> = list.filter { it.level > vipLevel }
    private val mListener: OnVipSelectListener = listener
    private val mAdapter = VipSelectAdapter()

    interface OnVipSelectListener {
        /**
         * id is the chosen card's id.
         */
        fun select(id: Int)
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGameVersionSelectBinding.bind(popupImplView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mListener.select(mList[position].id)
            dismiss()
        }
        binding!!.rvGameVersionSelect.apply {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(this@VIPSelectPopupView.context)
        }
        mAdapter.addAll(mList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_game_version_select
    }
}
