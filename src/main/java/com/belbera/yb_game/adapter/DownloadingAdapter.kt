/*
 * Fills the shared download item layout for in-progress entries. The String items are not read,
 * and every row gets the same progress value.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.databinding.ItemDownBinding

class DownloadingAdapter : BaseQuickAdapter<String, DownloadingAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val binding = holder.getBinding<ItemDownBinding>()
        binding.pbItemDownload.max = 100
        // Progress is a fixed 89 out of the max of 100 set just above, so the bar shows 89 percent
        // full.
        binding.pbItemDownload.progress = 89
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        binding: ItemDownBinding = ItemDownBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
