/*
 * Shows an anchored popup that lists the given version strings under a fixed header row. It passes
 * the tapped string to the listener and then dismisses.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import com.dylanc.longan.logDebug
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.LayoutGameVersionSelectBinding
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView

class GameVersionSelectPopup(
    context: Context,
    list: List<String>,
    listener: OnItemSelectListener
) : AttachPopupView(context) {
    private var mAdapter:GameVersionSelectPopupAdapter = GameVersionSelectPopupAdapter()
    private var mList: List<String> = list
    private var mListener: OnItemSelectListener = listener

    private var binding:LayoutGameVersionSelectBinding?=null

    override fun onCreate() {
        binding = LayoutGameVersionSelectBinding.bind(popupImplView)

        // The header goes in at position 0, so adapter positions run one ahead of mList. For a
        // list [a, b], tapping position 2 selects b, and tapping the header passes the header text
        // itself to select.
        val gameTypes = mutableListOf<String>("版本选择")
        gameTypes.addAll(mList)

        mAdapter.setOnItemClickListener { adapter, view, i ->
            logDebug("---------------$i")
            mListener.select(gameTypes[i])
            dismiss()
        }
        mAdapter.addAll(gameTypes)

        binding!!.apply {
            rvGameVersionSelect.adapter = mAdapter
            rvGameVersionSelect.layoutManager = SafeLinearLayoutManager(context)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_game_version_select
    }
}
