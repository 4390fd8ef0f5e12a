/*
 * Shows exclusive game entries, setting each row's name label and loading the game's first picture
 * into its icon through Coil.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.ExclusiveBean
import com.belbera.yb_game.databinding.ItemGameexclusiveBinding

class ExclusiveGameAdapter : BaseQuickAdapter<ExclusiveBean.Data, ExclusiveGameAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: ExclusiveBean.Data?) {
        val binding = holder.getBinding<ItemGameexclusiveBinding>()
        // With a null item the safe call yields null, and string concatenation then shows the text
        // null after the prefix.
        binding.tvGamename.text = "区服："+item?.game_name
        val view: ImageView = binding.ivIcon
        val loader = Coil.imageLoader(view.context)
        // The request targets the row's icon view and is enqueued asynchronously, with hardware
        // bitmaps turned off.
        val builder = ImageRequest.Builder(view.context).data(item?.game_first_pic).target(view)
        builder.allowHardware(false)
        loader.enqueue(builder.build())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated in the default parameter and is read back later with getBinding.
     */
    class VH(
        parent: ViewGroup,
        binding: ItemGameexclusiveBinding = ItemGameexclusiveBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
