/*
 * Shows a popup attached to an anchor view that lists search suggestion strings and reports the
 * one tapped. The constructor stores the list and listener. onCreate binds the layout, sets the
 * click handler, attaches the adapter with its layout manager, then fills the adapter.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.LayoutSearchAssociationBinding
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.lxj.xpopup.core.AttachPopupView

//选择搜索关联词条
class SearchAssociationPopupView(context: Context, list: List<String>, listener: OnItemSelectListener) : AttachPopupView(context) {

    private var binding: LayoutSearchAssociationBinding?=null
    private val mListener: OnItemSelectListener
    private val mList: List<String>
    private val mAdapter = SearchAssociationPopupViewAdapter()
    override fun onCreate() {
        super.onCreate()
        binding = LayoutSearchAssociationBinding.bind(popupImplView)
        // Position indexes mList directly, which lines up because the adapter is filled with the
        // same strings in the same order.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mListener.select(mList[position])
            dismiss()
        }
        binding!!.rvSearchAssociation.apply {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(this@SearchAssociationPopupView.context)
        }
        // toList hands the adapter its own list, so later changes inside the adapter do not touch
        // mList.
        mAdapter.addAll(mList.toList())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_search_association
    }

    init {
        mListener = listener
        mList = list
    }
}
