package com.belbera.yb_game.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivityWebBinding

/**
 * Shows the page at the "url" extra under the "title" extra. Links open inside the same view.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    override fun init() {
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.ivWebBack.doOnClick(200) {
            finish()
        }
        binding.tvWebTitle.text = intent.getStringExtra("title") ?: ""
        binding.webWeb.run {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
