/*
 * Shows each search string as a numbered line whose text color depends on its rank, using one
 * holder type whose binding is read back through getBinding.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.databinding.ItemHotSearchBinding

class HotSearchAdapter : BaseQuickAdapter<String, HotSearchAdapter.VH>() {
    class VH(parent: ViewGroup, binding: ItemHotSearchBinding = ItemHotSearchBinding.inflate(
        LayoutInflater.from(parent.context), parent, false,
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val binding=holder.getBinding<ItemHotSearchBinding>()
        // Positions are zero-based, so the item at position 0 reads "1. " followed by the string.
        binding.tvItemHotSearch.text=(position+1).toString()+". "+item
        // Positions 0, 1 and 2 each get their own color, and every later position shares one;
        // setting the color on every bind stops a reused holder from keeping an earlier rank's
        // color.
        when(position){
            0->{
                binding.tvItemHotSearch.setTextColor(Color.parseColor("#F03D3D"))
            }
            1->{
                binding.tvItemHotSearch.setTextColor(Color.parseColor("#FF774E"))
            }
            2->{
                binding.tvItemHotSearch.setTextColor(Color.parseColor("#FFA855"))
            }
            else ->{
                binding.tvItemHotSearch.setTextColor(Color.parseColor("#0A0422"))
            }
        }
    }
}
