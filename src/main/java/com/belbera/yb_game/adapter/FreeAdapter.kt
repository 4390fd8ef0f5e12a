/*
 * Renders time-limited free reward slots, each showing XP and gold amounts and a time window. The
 * item's status alone decides the styling. Status 1 gets the active background, coloured icons and
 * a claim prompt. Every other status gets the grey style, with a label saying why the slot cannot
 * be claimed.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.LimitListBean
import com.belbera.yb_game.databinding.ItemFreeBinding

class FreeAdapter : BaseQuickAdapter<LimitListBean.Data, FreeAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: LimitListBean.Data?) {
        // run makes the binding the receiver, so its views are addressed directly. The item is
        // asserted non-null on first use, so a null entry throws.
        holder.getBinding<ItemFreeBinding>().run {
            tvItemFreeXp.text = "XP +${item!!.exp}"
            tvItemFreeGold.text = "金币 +${item.integral}"
            // start_time and end_time are shown as given, joined by a dash, with no formatting
            // here.
            tvItemFreeTime.text = "${item.start_time} - ${item.end_time}"

            if (item.status == 1) {
                this.llItemFreeRoot.setBackgroundResource(R.drawable.bg_free_item_en)
                this.ivItemFreeXp.setImageResource(R.mipmap.xp_icon)
                this.ivItemFreeGold.setImageResource(R.mipmap.gold_icon)
                this.tvItemFreeXp.setTextColor(Color.parseColor("#0C8ED1"))
                this.tvItemFreeGold.setTextColor(Color.parseColor("#FA9B46"))
                this.tvItemFreeDes.text = "点击领取"
                this.llItemFreeBtn.setBackgroundResource(R.mipmap.bg_free_item_button_en)
            } else {
                this.llItemFreeRoot.setBackgroundResource(R.drawable.bg_free_item_un)
                this.ivItemFreeXp.setImageResource(R.mipmap.xp_icon_un)
                this.ivItemFreeGold.setImageResource(R.mipmap.gold_icon_un)
                this.tvItemFreeXp.setTextColor(Color.parseColor("#979797"))
                this.tvItemFreeGold.setTextColor(Color.parseColor("#979797"))
                // Status 0 shows the not-yet-open label and 2 the expired label. Any other value
                // except 1, such as 3, shows the claimed label.
                this.tvItemFreeDes.text = if (item.status == 0) "未到时间" else if (item.status == 2) "已过期" else "已领取"
                this.llItemFreeBtn.setBackgroundResource(R.mipmap.bg_free_item_button_un)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        binding: ItemFreeBinding = ItemFreeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
