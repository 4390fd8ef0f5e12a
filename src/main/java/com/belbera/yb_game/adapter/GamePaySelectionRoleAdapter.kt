/*
 * Fills each row of the recharge role list from a SelectionRoleBean, showing the name, level,
 * occupation, server and server detail. VH inflates the row binding and keeps it as a field, so
 * onBindViewHolder reaches the views directly.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.belbera.yb_game.bean.SelectionRoleBean
import com.belbera.yb_game.databinding.ItemGamePaySelectionRoleBinding

/**
 * 游戏充值 - 选择角色 适配器
 */
class GamePaySelectionRoleAdapter :
    BaseQuickAdapter<SelectionRoleBean, GamePaySelectionRoleAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SelectionRoleBean?
    ) {
        holder.binding.tvName.text = item?.name
        // The level falls back to 1 when the item or its level is null: level 30 gives "30级", and
        // null gives "1级".
        holder.binding.tvLevel.text = "${item?.level ?: 1}级"
        // A null occupation, server or server detail leaves that TextView empty.
        holder.binding.tvJob.text = item?.occupation
        holder.binding.tvServer.text = item?.server
        holder.binding.tvServerDetail.text = item?.serverDetail
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup, val binding: ItemGamePaySelectionRoleBinding =
            ItemGamePaySelectionRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
