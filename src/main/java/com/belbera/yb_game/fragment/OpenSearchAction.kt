/*
 * Opens the search screen from whichever activity is currently on top.
 */
package com.belbera.yb_game.fragment

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.SearchActivity

internal object OpenSearchAction : () -> Unit {

    override fun invoke() {
        // topActivity supplies the Context, so callers need none of their own.
        val context: Context = topActivity
        // The extras bundle is empty, so the screen starts without arguments.
        context.startActivity(Intent(context, SearchActivity::class.java).putExtras(bundleOf()))
    }
}
