/*
 * Binds each suggestion string to one text row in the suggestion list.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.databinding.ItemSearchAssociationBinding

class SearchAssociationPopupViewAdapter : BaseQuickAdapter<String, SearchAssociationPopupViewAdapter.VH>() {
    override fun onBindViewHolder(holder: SearchAssociationPopupViewAdapter.VH, position: Int, item: String?) {
        // The binding is looked up again from itemView on each bind rather than kept in VH, and a
        // null item sets null text.
        holder.itemView.getBinding(ItemSearchAssociationBinding::class.java).tvItemSearchAssociationContent.text=item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * VH inflates the row binding itself through a default argument, without attaching it to
     * parent, so onCreateViewHolder only passes the parent.
     */
    class VH(
        parent: ViewGroup,
        binding: ItemSearchAssociationBinding = ItemSearchAssociationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ): RecyclerView.ViewHolder(binding.root)
}
