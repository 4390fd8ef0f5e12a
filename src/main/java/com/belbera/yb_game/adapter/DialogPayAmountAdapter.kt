/*
 * Shows selectable top-up amounts in a dialog, one row per PayAmountBean. The bean's isSelected
 * flag picks the highlighted or plain background, and the selection is kept in the beans rather
 * than in the adapter.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.PayAmountBean
import com.belbera.yb_game.databinding.ItemDialogPayAmountBinding

class DialogPayAmountAdapter : BaseQuickAdapter<PayAmountBean, DialogPayAmountAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: PayAmountBean?) {
        // A null item falls back to 0 in both texts. The headline shows id with the currency
        // suffix, while amount goes into the description line.
        holder.binding.tvAmount.text = "${item?.id ?: 0}元"
        holder.binding.tvAmountDesc.text = "${item?.amount ?: 0}充值"
        // Only an explicit true selects the highlighted shape; false or a null item gets the plain
        // one.
        holder.binding.clRoot.setBackgroundResource(
            if (item?.isSelected == true)
                R.drawable.shape_bg_pay_amount_true
            else
                R.drawable.shape_bg_pay_amount_false
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemDialogPayAmountBinding = ItemDialogPayAmountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
