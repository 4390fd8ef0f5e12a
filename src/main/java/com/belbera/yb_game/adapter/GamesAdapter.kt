/*
 * Binds GameInfoBean rows for a RecyclerView through a multi-type adapter in which each type
 * registers its own holder creation and bind listener. Type 1 inflates a compact icon layout, and
 * type 2 inflates a full row with icon, name, description and a new-game marker. The view-type
 * callback picks the listener for each position. Holders expose their binding through getBinding,
 * so onBind reads views from the holder instead of keeping references. Type 2 chooses the label
 * text, color and description source from the item's show flag and user hide date.
 */
package com.belbera.yb_game.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dylanc.viewbinding.getBinding
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.databinding.ItemPlayingBinding
import com.belbera.yb_game.databinding.ItemPlayingRecBinding

class GamesAdapter : BaseMultiItemAdapter<GameInfoBean>() {
    /**
     * The binding is inflated against the parent without attaching it, which leaves attaching the
     * row to RecyclerView.
     */
    class VH(parent: ViewGroup, binding: ItemPlayingBinding = ItemPlayingBinding.inflate(
        LayoutInflater.from(parent.context), parent, false,
    )) : RecyclerView.ViewHolder(binding.root)
    class RecVH(parent: ViewGroup,binding: ItemPlayingRecBinding = ItemPlayingRecBinding.inflate(
        LayoutInflater.from(parent.context), parent, false,
    )):RecyclerView.ViewHolder(binding.root)
    init {
        addItemType(1,object : OnMultiItemAdapterListener<GameInfoBean, RecVH>{
            override fun onBind(holder: RecVH, position: Int, item: GameInfoBean?) {
                val binding=holder.getBinding<ItemPlayingRecBinding>()
                binding.newIvRec.load(item?.game_icon) { allowHardware(false) }
                // Only the first position shows the leading spacer; every later position shows the
                // trailing one, and both are set on each bind so reused holders are reset.
                if (position==0){
                    binding.viewStartPadding.visibility=View.VISIBLE
                    binding.viewEndPadding.visibility=View.GONE
                }else{
                    binding.viewStartPadding.visibility=View.GONE
                    binding.viewEndPadding.visibility=View.VISIBLE
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecVH {
                return RecVH(parent)
            }
        }).addItemType(2,object : OnMultiItemAdapterListener<GameInfoBean, VH>{
            override fun onBind(holder: VH, position: Int, item: GameInfoBean?) {
                val binding=holder.getBinding<ItemPlayingBinding>()
                // Branch order matters: the first two branches require no hide date, so an item
                // with game_user_hide_date set always falls to the third branch, even when
                // game_show is 1; game_show 0 with no hide date gives the red label and
                // game_show_date as the description.
                if (item?.game_show == 1&&item.game_user_hide_date==null) {
                    Log.i("tvItemPlayingGameName", "onBind: ")
                    binding.ivItemPlayingGameIcon.load(item.game_icon) { allowHardware(false) }
                    binding.tvItemPlayingGameName.text = item.game_name
                    binding.tvItemPlayingGameName.setTextColor(Color.BLACK)
                    binding.tvItemPlayingGameDes.text = item.game_desc
                    binding.ivItemPlayingNewGameTip.visibility = if (item.is_new) View.VISIBLE else View.GONE

                } else if (item?.game_show == 0&&item.game_user_hide_date==null) {
                    Log.i("tvItemPlayingGameName", "onBind:RED ")
                    binding.ivItemPlayingGameIcon.load(item.game_icon) { allowHardware(false) }
                    binding.tvItemPlayingGameName.text = "即将上架"
                    binding.tvItemPlayingGameName.setTextColor(Color.RED)
                    binding.tvItemPlayingGameDes.text = item.game_show_date.toString()
                    binding.ivItemPlayingNewGameTip.visibility = if (item.is_new) View.VISIBLE else View.GONE
                }else if (item?.game_user_hide_date!=null) {
                    Log.i("tvItemPlayingGameName", "onBind:GREEN ")
                    binding.ivItemPlayingGameIcon.load(item.game_icon) { allowHardware(false) }
                    binding.tvItemPlayingGameName.text = "即将下架"
                    binding.tvItemPlayingGameName.setTextColor(Color.GREEN)
                    binding.tvItemPlayingGameDes.text = item.game_user_hide_date.toString()
                    binding.ivItemPlayingNewGameTip.visibility = if (item.is_new) View.VISIBLE else View.GONE
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
                return VH(parent)
            }
        }).onItemViewType(object : OnItemViewTypeListener<GameInfoBean>{
            // Returns 2 for every position, so each row is created as VH and bound by the type-2
            // listener.
            override fun onItemViewType(position: Int, list: List<GameInfoBean>): Int = 2
        })
    }
}
