/*
 * Shows recharge amount options, each row giving the amount paid and the amount credited, with a
 * background that marks whether the option is selected. The adapter only reads isSelected while
 * binding, so the code that changes that flag must also refresh the affected rows before their
 * background changes.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.PayAmountBean
import com.belbera.yb_game.databinding.ItemPayAmountBinding

class GamePayAmountAdapter :
    BaseQuickAdapter<PayAmountBean, GamePayAmountAdapter.VH>() {


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: PayAmountBean?
    ) {
        // Example: amount 6 and arrival_money 60 give "6元充值" and "到账：60"; a null item or null
        // field prints the word null in the text.
        holder.binding.tvAmount.text = "${item?.amount}元充值"
        holder.binding.tvAmountDesc.text = "到账：${item?.arrival_money}"
        // A null item or a null isSelected counts as unselected and gets the unselected shape.
        holder.binding.rootFl.setBackgroundResource(
            if (item?.isSelected == true) R.drawable.shape_pay_amount_selected_true else
                R.drawable.shape_pay_amount_selected_false
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup, val binding: ItemPayAmountBinding =
            ItemPayAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
