/*
 * Builds the downloading-list screen: once the view exists, initView wires the list adapter, a
 * shimmer placeholder and a back-to-home button. No download data is loaded here; a two-second
 * timer replaces the shimmer with the empty-state layout. Taps open the game detail screen and
 * long presses open a delete confirmation dialog.
 */
package com.belbera.yb_game.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.LogLevel
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.dylanc.longan.simpleClassName
import com.dylanc.longan.topActivity
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.activity.DownloadActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.adapter.DownloadingAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentDownloadingBinding
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DownloadingFragment : BaseFragment<FragmentDownloadingBinding>() {

    private val mAdapter = DownloadingAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for each created view, so listeners and the timer are set up again if the view is
        // recreated.
        initView()
    }


    private fun initView() {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            // Log tag is the class name of the first non-logger stack frame
            val tag = Thread.currentThread().stackTrace
                .firstOrNull { !it.isIgnorable }
                ?.simpleClassName
            log(LogLevel.DEBUG, tag ?: "", "---------------$i", null)
            // The detail screen reads its game under the key gameId; topActivity serves as both
            // the context and the launcher.
            val bundle = bundleOf("gameId" to 1)
            topActivity.startActivity(Intent(topActivity, GameDetailActivity::class.java).putExtras(bundle))
        }
        mAdapter.setOnItemLongClickListener { adapter, view, i ->
            DialogUtils.showDeleteDownloadItemDialog(requireContext(), object : NormalDialogPopupView.OnDialogClickListener {
                override fun cancel() {

                }

                override fun sure() {

                }
            })
            // Returning true marks the long press as consumed, so the plain item click does not
            // also fire.
            true
        }
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvDownloading.let {
            it.adapter = mAdapter
            it.layoutManager = SafeLinearLayoutManager(requireContext())
            // The shimmer placeholder stays until the timer below hides it.
            it.showShimmerAdapter()
        }
        // Fires once after two seconds; results are moved to the main thread because the
        // subscriber changes views.
        Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.rvDownloading.hideShimmerAdapter()
                binding.llDownloadingNothing.visibility = View.VISIBLE
            }
        // The 200 ms interval ignores repeat taps, so a double tap cannot run finish twice.
        binding.tvDownloadingToHome.doOnClick(200) {
            (requireActivity() as DownloadActivity).finish()
            // If getInstance returns null, only the download screen closes.
            MainActivity.getInstance()?.toHomeFragment()
        }
    }
}
