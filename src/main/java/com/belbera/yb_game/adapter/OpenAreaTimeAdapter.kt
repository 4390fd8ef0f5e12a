/*
 * Marks each "HH:mm" opening time as open or not yet open by comparing it with the clock time
 * captured once when the adapter is constructed. Open times get white text on a blue rounded
 * background, and the others grey text on a transparent one.
 */
package com.belbera.yb_game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.ItemOpenAreaTimeBinding
import java.text.SimpleDateFormat

class OpenAreaTimeAdapter : BaseQuickAdapter<String, OpenAreaTimeAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val binding = holder.itemView.getBinding<ItemOpenAreaTimeBinding>()
        // Dropping the colon turns zero-padded times into comparable numbers: "09:30" becomes 930
        // and "14:05" becomes 1405, so 930 <= 1405 marks the slot as open. A time equal to the
        // current minute counts as open, and an item that is not digits and a colon makes toInt
        // throw NumberFormatException.
        val begin = item!!.replace(":", "").toInt()
        val curr = current.replace(":", "").toInt()
        if (begin<=curr){
            binding.tvItemOpenAreaTime.setTextColor(Color.WHITE)
            binding.tvItemOpenAreaTime.text = "$item 已开"
            binding.tvItemOpenAreaTime.setBackgroundResource(R.drawable.bg_blue_round_rectangle_15)
        }else{
            binding.tvItemOpenAreaTime.setTextColor(Color.GRAY)
            binding.tvItemOpenAreaTime.text = "$item 未开"
            binding.tvItemOpenAreaTime.setBackgroundResource(R.color.ps_color_transparent)
        }
    }

    private val df = SimpleDateFormat("HH:mm")
    private var currentTime: Long
    private var current: String

    /**
     * current is fixed here, so the split between open and unopened times does not move while the
     * adapter lives.
     */
    init {
        currentTime = System.currentTimeMillis()
        current = df.format(currentTime)
    }

    class VH(parent: ViewGroup, binding: ItemOpenAreaTimeBinding= ItemOpenAreaTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
