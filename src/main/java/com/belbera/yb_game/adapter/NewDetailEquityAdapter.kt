/*
 * Shows each EquityBean as one row of the equity item layout, with its name and equity text, using
 * the library's generic view holder that finds views by id.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.EquityBean

class NewDetailEquityAdapter : BaseQuickAdapter<EquityBean, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: EquityBean?) {
        // A null item leaves the row's views unchanged.
        item ?: return
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_equity,item.equity)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_game_detail_equity,parent)
    }
}
