/*
 * Lets PictureSelector draw images through Coil: each load method hands the url to ImageView.load,
 * adding a size limit or a crossfade where the call asks for one.
 */
package com.belbera.yb_game.base

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image loading done by Coil. Coil needs no pause or resume of its requests.
 */
class CoilEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        imageView.load(url) {
            // With either bound zero or negative, no size is set and Coil picks one itself.
            if (maxWidth > 0 && maxHeight > 0) size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Album covers and grid cells fade in as they load.
        imageView.load(url) {
            crossfade(true)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            crossfade(true)
        }
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }
}
