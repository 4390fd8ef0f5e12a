/*
 * Lists VIP options in a RecyclerView, showing each VipConfigBean.Data name in one row.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.VipConfigBean
import com.belbera.yb_game.databinding.ItemVipSelcetBinding

class VipSelectAdapter : BaseQuickAdapter<VipConfigBean.Data, VipSelectAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: VipConfigBean.Data?) {
        // The item is force-unwrapped, so a null entry throws instead of binding.
        holder.itemView.getBinding(ItemVipSelcetBinding::class.java).tvItemVipSelectLevel.text=item!!.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
       return VH(parent)
    }

    /**
     * The row binding is inflated through a default argument and not attached to parent, and
     * onBindViewHolder fetches it back from itemView.
     */
    class VH(
        parent: ViewGroup,
        binding: ItemVipSelcetBinding = ItemVipSelcetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ): RecyclerView.ViewHolder(binding.root)
}
