/*
 * Shows system notices as rows of title, message and creation time. The view holder inflates the
 * notice item binding against the RecyclerView parent without attaching it, and each bind reads
 * that binding back from the item view.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.SystemNoticeBean
import com.belbera.yb_game.databinding.ItemSystemNoticeBinding

class SystemNoticeAdapter : BaseQuickAdapter<SystemNoticeBean.Notice, SystemNoticeAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SystemNoticeBean.Notice?) {
        val binding = holder.itemView.getBinding<ItemSystemNoticeBinding>()
        binding.tvItemSystemNoticeTitle.text = item!!.title
        binding.tvItemSystemNoticeContent.text = item.message
        // create_time is shown exactly as received, with no date formatting.
        binding.tvItemSystemNoticeDate.text = item.create_time
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, binding: ItemSystemNoticeBinding = ItemSystemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


}
