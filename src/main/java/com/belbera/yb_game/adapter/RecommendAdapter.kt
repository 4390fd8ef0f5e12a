/*
 * Binds recommended games to rows of the recommend item layout. Each bind sets a badge for certain
 * game_system values and queues a Coil load of the game's cover image rather than its icon. It
 * fills in name, score, ID and description, then rebuilds the tag row with the game type first;
 * there are no gift counts or dates.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.databinding.ItemRecommendBinding
import com.belbera.yb_game.databinding.ItemTagBinding

class RecommendAdapter : BaseQuickAdapter<GameInfoBean, RecommendAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GameInfoBean?
    ) {
        val binding = holder.itemView.getBinding<ItemRecommendBinding>()
        // Only game_system values 2, 3, 6 and 7 show the badge. Visibility is set in both branches
        // because a recycled row keeps the last item's state.
        if (item?.game_system == 2 || item?.game_system == 3 || item?.game_system == 6 || item?.game_system == 7){
            binding.ivItemRecommendType.visibility = View.VISIBLE
        }else{
            binding.ivItemRecommendType.visibility = View.GONE
        }
        val view: ImageView = binding.ivItemRecommendGameIcon
        val gameCover = item!!.game_cover
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context).data(gameCover).target(view).apply {
            allowHardware(false)
        }.build()
        loader.enqueue(request)
        binding.tvItemRecommendGameName.text = item.game_name
        binding.tvItemRecommendGameScore.text = "${item.game_score_total}分"
        binding.tvItemRecommendGameId.text = "游戏ID: ${item.game_id}"
        binding.tvItemRecommendGameDes.text = item.game_desc
        // Tags are cleared before re-adding, so a recycled row does not keep the previous game's
        // tags.
        binding.flItemRecommendGameTags.removeAllViews()
        // Each tag TextView is detached from the root it was inflated into, since addView rejects
        // a view that already has a parent.
        val typeTag = ItemTagBinding.inflate(LayoutInflater.from(context)).run {
            tvItemTag.text = item.game_type
            (tvItemTag.parent as ViewGroup).removeAllViews()
            tvItemTag
        }
        binding.flItemRecommendGameTags.addView(typeTag)
        // Each string in game_tag becomes its own tag view after the type tag, in list order.
        item.game_tag.forEach {
            val gameTag = ItemTagBinding.inflate(LayoutInflater.from(context)).run {
                tvItemTag.text = it
                (tvItemTag.parent as ViewGroup).removeAllViews()
                tvItemTag
            }
            binding.flItemRecommendGameTags.addView(gameTag)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, binding: ItemRecommendBinding= ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
