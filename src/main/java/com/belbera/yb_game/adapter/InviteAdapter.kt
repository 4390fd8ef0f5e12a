/*
 * Binds each invite record to a recycled row of the invite item layout. The view holder inflates
 * the binding, and each bind reads it back from the item view. It then loads the invited user's
 * avatar through Coil, fills in name and level, and toggles the channel icon and the received
 * marker.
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
import com.belbera.yb_game.R
import com.belbera.yb_game.bean.InviteListBean
import com.belbera.yb_game.databinding.ItemInviteBinding

class InviteAdapter : BaseQuickAdapter<InviteListBean.Data.InviteUser, InviteAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: InviteListBean.Data.InviteUser?
    ) {
        // Name, level and avatar come from the nested user object, while channel and receive are
        // read from the invite record itself.
        val inviteUser = item!!.user
        val binding = holder.itemView.getBinding<ItemInviteBinding>()
        val view: ImageView = binding.ivItemInviteAvatar
        // Fall back to the default avatar when the user has none
        val avatar = inviteUser.user_avatar.ifEmpty { R.mipmap.avatar_normal }
        val loader = Coil.imageLoader(view.context)
        // Placeholder and error both use the default avatar, so the view shows it while loading
        // and when the load fails.
        val request = ImageRequest.Builder(view.context).data(avatar).target(view).apply {
            crossfade(true)
            placeholder(R.mipmap.avatar_normal)
            error(R.mipmap.avatar_normal)
            allowHardware(false)
        }.build()
        loader.enqueue(request)
        binding.tvItemInviteNick.text = inviteUser.user_name
        binding.tvItemInviteLevel.text = "等级 Lv.${inviteUser.user_level}"
        // Only "wx" and "qq" get an icon, and any other channel hides it. Both branches set
        // visibility because a recycled row keeps the previous item's state.
        when(item.channel){
            "wx","qq"->{
                binding.ivItemInviteForm.visibility = View.VISIBLE
                binding.ivItemInviteForm.setImageResource(if (item.channel == "wx") R.mipmap.wechat_icon else R.mipmap.qq_icon)
            }
            else->{
                binding.ivItemInviteForm.visibility = View.GONE
            }
        }
        // A receive value of 1 shows the marker, and every other value hides it.
        if (item.receive == 1){
            binding.ivItemInviteGot.visibility = View.VISIBLE
        }else{
            binding.ivItemInviteGot.visibility = View.GONE
        }
    }

    /**
     * Inflated against the parent with attachToRoot false, because RecyclerView attaches rows
     * itself.
     */
    class VH(parent: ViewGroup, binding: ItemInviteBinding= ItemInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


}
