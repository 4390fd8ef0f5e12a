/*
 * Binds each version string to a one-line item view for the list in GameVersionSelectPopup.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.databinding.ItemGameVersionSelectBinding

class GameVersionSelectPopupAdapter  : BaseQuickAdapter<String,GameVersionSelectPopupAdapter.VH>(){
    /**
     * The default argument inflates a fresh item binding with the parent's context. With
     * attachToParent false, the RecyclerView adds the root itself.
     */
    class VH(parent: ViewGroup, binding: ItemGameVersionSelectBinding = ItemGameVersionSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )):RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        /**
         * A null item shows as empty text.
         */
        holder.itemView.getBinding<ItemGameVersionSelectBinding>().tvItemGameVersionSelect.text = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
       return VH(parent)
    }
}
