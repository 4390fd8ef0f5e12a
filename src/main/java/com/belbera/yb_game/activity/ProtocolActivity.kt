/*
 * Shows the agreement menu: the back icon closes the screen, and each of the two agreement rows
 * starts WebActivity with a bundle carrying a display title and a page URL.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivityProtocolBinding

class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    override fun init() {
        initView()
    }

    private fun initView() {

        binding.ivProtocolBack.doOnClick {
            finish()
        }
        binding.llProtocolPrivacy.doOnClick {
            // Only the "title" and "url" keys are passed; the user-agreement row below builds the
            // same two keys with its own values.
            val bundle = bundleOf("title" to "隐私协议",
                "url" to "https://www.app.example/android/protocol/privacy")
            startActivity(Intent(this, WebActivity::class.java).putExtras(bundle))
        }
        binding.llProtocolUser.doOnClick {
            val bundle = bundleOf("title" to "用户协议",
                "url" to "https://www.app.example/android/protocol/service")
            startActivity(Intent(this, WebActivity::class.java).putExtras(bundle))
        }
    }
}
