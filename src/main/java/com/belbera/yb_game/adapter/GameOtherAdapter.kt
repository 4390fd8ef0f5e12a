/*
 * Binds GameInfoBean items to one of two row layouts: type 1 is an icon-only binding with start
 * and end padding views, and type 2 shows the icon, name, description and a new-game marker. Each
 * type pairs a holder that inflates its binding with a listener that fills it, and the type
 * listener at the end decides which pair a position uses. Icons load asynchronously through Coil's
 * shared image loader into the row's ImageView.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.databinding.ItemPlayingBinding
import com.belbera.yb_game.databinding.ItemPlayingRecBinding

class GameOtherAdapter : BaseMultiItemAdapter<GameInfoBean>() {
    init {
        addItemType(1, object : OnMultiItemAdapterListener<GameInfoBean, RecVH> {
            override fun onBind(holder: RecVH, position: Int, item: GameInfoBean?) {
                holder.itemView.getBinding<ItemPlayingRecBinding>().apply {
                    // Hardware bitmaps are turned off, so the icon is decoded as a software
                    // bitmap; a null item gives the request null data.
                    Coil.imageLoader(newIvRec.context).enqueue(
                        ImageRequest.Builder(newIvRec.context)
                            .data(item?.game_icon)
                            .target(newIvRec)
                            .allowHardware(false)
                            .build()
                    )
                    // Only the first item gets the leading padding, the others the trailing one
                    if (position == 0) {
                        viewStartPadding.visibility = View.VISIBLE
                        viewEndPadding.visibility = View.GONE
                    } else {
                        // Both views are set in each branch because holders are recycled, so a
                        // holder that once showed position 0 would otherwise keep its start
                        // padding.
                        viewStartPadding.visibility = View.GONE
                        viewEndPadding.visibility = View.VISIBLE
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): RecVH {
                // RecVH inflates ItemPlayingRecBinding against the parent without attaching it,
                // and keeps no binding field, so onBind fetches the binding from itemView instead.
                return RecVH(parent)
            }
        }).addItemType(2, object : OnMultiItemAdapterListener<GameInfoBean, VH> {
            override fun onBind(holder: VH, position: Int, item: GameInfoBean?) {
                holder.itemView.getBinding<ItemPlayingBinding>().apply {
                    Coil.imageLoader(ivItemPlayingGameIcon.context).enqueue(
                        ImageRequest.Builder(ivItemPlayingGameIcon.context)
                            .data(item?.game_icon)
                            .target(ivItemPlayingGameIcon)
                            .allowHardware(false)
                            .build()
                    )
                    // A null item or null name or description leaves the TextView empty.
                    tvItemPlayingGameName.text = item?.game_name
                    tvItemPlayingGameDes.text = item?.game_desc
                    // The marker shows only when is_new is exactly true; null or false hide it,
                    // which also resets a recycled row that showed it before.
                    ivItemPlayingNewGameTip.isVisible = item?.is_new == true
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
                return VH(parent)
            }

        }).onItemViewType(object : OnItemViewTypeListener<GameInfoBean> {
            // Every position maps to type 2 whatever the list holds, so rows are built with VH and
            // ItemPlayingBinding, never with RecVH.
            override fun onItemViewType(position: Int, list: List<GameInfoBean>):Int{
                return 2
            }
        })

    }

    class VH(
        parent: ViewGroup, binding: ItemPlayingBinding =
            ItemPlayingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    class RecVH(
        parent: ViewGroup, binding: ItemPlayingRecBinding =
            ItemPlayingRecBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
