/*
 * Opens a screen that inflates its layout and finishes straight away in onCreate. A static handle
 * exposes the running instance, which is set in onCreate and cleared in onDestroy.
 */
package com.belbera.yb_game.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbera.yb_game.databinding.ActivityProcessBinding

class ProcessActivity : AppCompatActivity() {
    companion object{
        private var instance: ProcessActivity? = null
        private fun isInstance() = instance != null
        fun getInstance() = if (isInstance()) instance!! else null
    }

    private lateinit var binding: ActivityProcessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // instance is cleared in onDestroy, so getInstance is null once the screen is gone.
        instance = this
        // Calling finish right after setContentView closes the screen as soon as it opens, and
        // onDestroy then follows.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
