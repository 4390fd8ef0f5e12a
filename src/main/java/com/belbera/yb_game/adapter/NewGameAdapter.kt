/*
 * Binds game entries to rows of the new/hot item layout. Each bind sets the system badge and
 * queues a Coil load of the game icon. It formats score, ID and update time, and shows the
 * remaining gifts when both counts are present. Last, it rebuilds the tag row from the game type
 * followed by each game_tag entry, with one date formatter shared by every bind.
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
import com.belbera.yb_game.databinding.ItemNewHotBinding
import com.belbera.yb_game.databinding.ItemTagBinding
import java.text.SimpleDateFormat

class NewGameAdapter : BaseQuickAdapter<GameInfoBean, NewGameAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GameInfoBean?
    ) {
        val binding = holder.itemView.getBinding<ItemNewHotBinding>()
        // Only game_system values 2, 3, 6 and 7 show the badge, and any other value hides it.
        if (item?.game_system == 2 || item?.game_system == 3 || item?.game_system == 6 || item?.game_system == 7){
            binding.ivItemNewHotType.visibility = View.VISIBLE
        }else{
            binding.ivItemNewHotType.visibility = View.GONE
        }
        val view: ImageView = binding.ivTemNewHotGameIcon
        val gameIcon = item!!.game_icon
        val loader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context).data(gameIcon).target(view).apply {
            allowHardware(false)
        }.build()
        loader.enqueue(request)
        binding.tvItemNewHotGameName.text = item.game_name
        binding.tvItemNewHotGameDes.text = item.game_desc
        binding.tvItemNewHotGameScore.text = "${item.game_score_total}分"
        binding.tvItemNewHotGameId.text = "游戏ID: ${item.game_id}"
        // game_update_time is taken as seconds, so multiplying by 1000L gives the milliseconds
        // SimpleDateFormat expects. The product is a Long, so large values do not overflow Int.
        binding.tvItemNewHotDate.text = "${df.format(item.game_update_time * 1000L)}更新"
        if (item.total != null && item.count != null){
            binding.ivItemNewHotGiftIcon.visibility = View.VISIBLE
            binding.tvItemNewHotGiftNum.visibility = View.VISIBLE
            // Remaining gifts are total minus count, clamped at zero: total 10 and count 3 shows
            // "x7", while total 10 and count 12 shows "x0".
            val residue = item.total!!.toInt() - item.count!!.toInt()
            binding.tvItemNewHotGiftNum.text = "x${if (residue >= 0) residue else 0}"
        }else{
            binding.ivItemNewHotGiftIcon.visibility = View.GONE
            binding.tvItemNewHotGiftNum.visibility = View.GONE
        }
        binding.tvItemNewHotPersonsType.text = "周人气"
        binding.tvItemNewHotPersons.text = item.popularity.toString()
        // Rows are recycled, so without clearing first the tags of earlier items would pile up.
        binding.flItemNewHotGameTags.removeAllViews()

        // The tag layout is inflated without a parent, so its TextView still sits inside the
        // inflated root. Detaching it lets addView accept it, since a view that has a parent
        // cannot be added elsewhere.
        val typeTag = ItemTagBinding.inflate(LayoutInflater.from(context)).run {
            tvItemTag.text = item.game_type
            (tvItemTag.parent as ViewGroup).removeAllViews()
            tvItemTag
        }
        binding.flItemNewHotGameTags.addView(typeTag)
        item.game_tag.forEach {
            val gameTag = ItemTagBinding.inflate(LayoutInflater.from(context)).run {
                tvItemTag.text = it
                (tvItemTag.parent as ViewGroup).removeAllViews()
                tvItemTag
            }
            binding.flItemNewHotGameTags.addView(gameTag)
        }
    }

    /**
     * Uses the default locale and time zone, and it is initialised at construction, before any
     * bind.
     */
    private val df = SimpleDateFormat("yyyy.MM.dd HH:mm")

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, binding: ItemNewHotBinding= ItemNewHotBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
