/*
 * Fills each banner slide with an image loaded from the item's banner_pic. Tapping a slide opens
 * the game detail screen for that item's game_id.
 */
package com.belbera.yb_game.fragment

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import coil.Coil
import coil.request.ImageRequest

import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerGameAdapter(list: MutableList<BannerBean.Data>?) :
    BannerImageAdapter<BannerBean.Data>(list) {

    /**
     * Coil loads the picture asynchronously into the holder's image view. The click listener is
     * set again on every bind, so it always uses the item bound at that moment.
     */
    override fun onBindView(holder: BannerImageHolder, data: BannerBean.Data, position: Int, size: Int) {
        val imageView = holder.imageView
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(data.banner_pic).target(imageView).build())
        holder.imageView.setOnClickListener {
            // When game_id is 0, the tap does nothing.
            if (data.game_id != 0) {
                // The screen is started from topActivity rather than from the image view's
                // context.
                val context: Context = topActivity
                context.startActivity(
                    Intent(context, GameDetailActivity::class.java).putExtras(bundleOf("gameId" to data.game_id))
                )
            }
        }
    }

}
