/*
 * Lists member privileges in a RecyclerView: onCreateViewHolder inflates one item layout per
 * holder, and onBindViewHolder copies the privilege's text fields into that holder's views.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbera.yb_game.bean.VipInfoBean
import com.belbera.yb_game.databinding.ItemVipInfoBinding

/**
 * One member privilege a row: its name as the title and its description as the config text.
 */
class VipInfoAdapter : BaseQuickAdapter<VipInfoBean.Data.Config.Privilege, VipInfoAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: VipInfoBean.Data.Config.Privilege?) {
        // A null item or field sets null, which a TextView shows as empty text.
        holder.binding.tvItemVipInfoTitle.text = item?.name
        holder.binding.tvItemVipInfoConfig.text = item?.description
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * binding is kept as a property so binding a row needs no view lookup; the item is inflated
     * unattached because RecyclerView adds it itself.
     */
    class VH(
        parent: ViewGroup, val binding: ItemVipInfoBinding =
            ItemVipInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
