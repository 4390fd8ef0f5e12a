/*
 * Renders a daily sign-in reward list in which one row, chosen by an index set from outside,
 * counts as today. Each row's look depends on where it sits relative to that index. Earlier rows
 * show a claimed label. Today's row is highlighted or greyed by a status flag. Later rows show
 * their day number. The index and status are adapter state read at bind time, so setTodayStatus
 * must run before rows are bound, or the rows must be rebound afterwards.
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
import com.belbera.yb_game.bean.DailyListBean
import com.belbera.yb_game.databinding.ItemDailyBinding

@SuppressLint("SetTextI18n")
class DailyAdapter : BaseQuickAdapter<DailyListBean.Data.ListData, DailyAdapter.VH>() {
    /**
     * Position of today's row. It defaults to 0, so the first row is treated as today until
     * setTodayStatus runs.
     */
    private var todayIndex = 0
    /**
     * Claim flag for today's row. 0 keeps it highlighted, and any other value greys it out as
     * already claimed.
     */
    private var todayStatus = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: DailyListBean.Data.ListData?) {
        val binding: ItemDailyBinding = holder.getBinding()

        // Default 1-based day label, e.g. position 2 shows day 3. The branches below may overwrite
        // it.
        binding.tvItemDailyDay.text = "第${position + 1}天"

        if (position == todayIndex) {
            // status 0: today's reward has not been claimed yet
            if (todayStatus == 0) {
                binding.llItemDaily.setBackgroundResource(R.drawable.bg_daily_item_en)
                binding.tvItemDailyDay.setTextColor(Color.parseColor("#0C8ED1"))
                // The item is asserted non-null, so a null entry throws here. Type 1 shows an XP
                // reward, and every other type shows a gold reward.
                if (item!!.type == 1){
                    binding.tvItemDailyDes.text = "XP +${item.num}"
                    binding.tvItemDailyDes.setTextColor(Color.parseColor("#0C8ED1"))
                    binding.ivItemDailyIcon.setImageResource(R.mipmap.xp_icon)
                }else {
                    binding.tvItemDailyDes.text = "金币 +${item.num}"
                    binding.tvItemDailyDes.setTextColor(Color.parseColor("#FA9B46"))
                    binding.ivItemDailyIcon.setImageResource(R.mipmap.gold_icon)
                }
            } else {
                binding.tvItemDailyDay.text = "今日已签到"
                binding.llItemDaily.setBackgroundResource(R.drawable.bg_daily_item_un)
                binding.tvItemDailyDay.setTextColor(Color.parseColor("#9D9D9D"))
                if (item!!.type == 1){
                    binding.tvItemDailyDes.text = "XP +${item.num}"
                    binding.tvItemDailyDes.setTextColor(Color.parseColor("#9D9D9D"))
                    binding.ivItemDailyIcon.setImageResource(R.mipmap.xp_icon_un)
                }else {
                    binding.tvItemDailyDes.text = "金币 +${item.num}"
                    binding.tvItemDailyDes.setTextColor(Color.parseColor("#9D9D9D"))
                    binding.ivItemDailyIcon.setImageResource(R.mipmap.gold_icon_un)
                }
            }
        } else {
            // Every branch resets the background, colours and icon as well as the text, because a
            // recycled holder still carries the previous row's styling.
            if (position < todayIndex) {
                binding.tvItemDailyDay.text = "已签到"
            } else {
                binding.tvItemDailyDay.text = "第${position + 1}天"
            }
            binding.llItemDaily.setBackgroundResource(R.drawable.bg_daily_item_un)
            binding.tvItemDailyDay.setTextColor(Color.parseColor("#9D9D9D"))
            if (item!!.type == 1){
                binding.tvItemDailyDes.text = "XP +${item.num}"
                binding.tvItemDailyDes.setTextColor(Color.parseColor("#9D9D9D"))
                binding.ivItemDailyIcon.setImageResource(R.mipmap.xp_icon_un)
            }else {
                binding.tvItemDailyDes.text = "金币 +${item.num}"
                binding.tvItemDailyDes.setTextColor(Color.parseColor("#9D9D9D"))
                binding.ivItemDailyIcon.setImageResource(R.mipmap.gold_icon_un)
            }
        }
    }

    /**
     * Only stores the two values and triggers no refresh, so rows already on screen keep their old
     * look until they are rebound.
     */
    fun setTodayStatus(status: Int, index: Int) {
        todayStatus = status
        todayIndex = index
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is not kept as a property; onBindViewHolder fetches it again with getBinding.
     */
    class VH(
        parent: ViewGroup,
        binding: ItemDailyBinding = ItemDailyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
