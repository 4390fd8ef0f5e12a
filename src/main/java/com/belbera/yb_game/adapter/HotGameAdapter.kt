/*
 * Binds GameInfoBean rows into a detailed card for a RecyclerView, with one holder type created in
 * onCreateViewHolder and filled in onBindViewHolder. Binding sets the icon, text fields, update
 * time, gift count and popularity, then rebuilds the tag row from the game type followed by each
 * game tag.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.databinding.ItemNewHotBinding
import com.belbera.yb_game.databinding.ItemTagBinding
import java.text.SimpleDateFormat

class HotGameAdapter : BaseQuickAdapter<GameInfoBean, HotGameAdapter.VH>() {
    class VH(parent: ViewGroup, binding: ItemNewHotBinding = ItemNewHotBinding.inflate(
        LayoutInflater.from(parent.context), parent, false,
    )) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
    /**
     * One formatter is shared by every bind of this adapter and uses the device's default time
     * zone and locale.
     */
    private val df=SimpleDateFormat("yyyy.MM.dd HH:mm")

    override fun onBindViewHolder(holder: VH, position: Int, item: GameInfoBean?) {
        val binding=holder.getBinding<ItemNewHotBinding>()
        // Only game_system values 2, 3, 6 and 7 show the type icon; any other value, or a null
        // item, hides it.
        if (item?.game_system==2||item?.game_system==3||item?.game_system==6||item?.game_system==7){
            binding.ivItemNewHotType.visibility=View.VISIBLE
        }else{
            binding.ivItemNewHotType.visibility=View.GONE
        }
        binding.apply {
            ivTemNewHotGameIcon.load(item!!.game_icon) { allowHardware(false) }
            tvItemNewHotGameName.text=item.game_name
            tvItemNewHotGameDes.text=item.game_desc
            tvItemNewHotGameScore.text="${item.game_score_total}分"
            tvItemNewHotGameId.text="游戏ID: ${item.game_id}"
            // game_update_time is multiplied by 1000 before formatting, because the formatter
            // takes milliseconds.
            tvItemNewHotDate.text="${df.format(item.game_update_time*1000)}更新"
            if (item.total!=null&&item.count!=null){
                ivItemNewHotGiftIcon.visibility=View.VISIBLE
                tvItemNewHotGiftNum.visibility=View.VISIBLE
                // The shown number is total minus count, clamped at zero: total 10 and count 3
                // shows x7, while total 3 and count 5 shows x0.
                tvItemNewHotGiftNum.text="x${if ((item.total!!.toInt()-item.count!!.toInt())>=0) item.total!!.toInt()-item.count!!.toInt() else 0}"
            }else{
                ivItemNewHotGiftIcon.visibility=View.GONE
                tvItemNewHotGiftNum.visibility=View.GONE
            }
            tvItemNewHotPersonsType.text="总人气"
            tvItemNewHotPersons.text=item.popularity.toString()
            // Holders are reused, so the previous item's tags are cleared before new ones are
            // added.
            flItemNewHotGameTags.removeAllViews()
            val tv=ItemTagBinding.inflate(LayoutInflater.from(context)).tvItemTag
            tv.text=item.game_type
            (tv.parent as ViewGroup).removeAllViews()
            flItemNewHotGameTags.addView(tv)
            for (i in item.game_tag){
                val tv=ItemTagBinding.inflate(LayoutInflater.from(context)).tvItemTag
                tv.text=i
                (tv.parent as ViewGroup).removeAllViews()
                flItemNewHotGameTags.addView(tv)
            }
        }
    }

}
