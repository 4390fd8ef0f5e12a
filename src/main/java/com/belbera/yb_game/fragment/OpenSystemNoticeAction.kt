/*
 * Launches the system notice screen, using topActivity as the starting context.
 */
package com.belbera.yb_game.fragment

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.SystemNoticeActivity

/**
 * The object holds no state, so one shared instance can serve every caller.
 */
internal object OpenSystemNoticeAction : () -> Unit {

    override fun invoke() {
        val context: Context = topActivity
        // The extras bundle is empty, so no arguments are passed.
        context.startActivity(Intent(context, SystemNoticeActivity::class.java).putExtras(bundleOf()))
    }
}
