/*
 * Shows a four-column grid of daily check-in days and lets the user check in for today. After the
 * view exists, each getUserVisibleHint call fetches the day list. That fetch sets isClockIn and
 * todayIndex, and those two fields drive both the adapter's display and the click handler's choice
 * between checking in and showing a toast. A successful check-in flips isClockIn locally, redraws
 * only today's cell and pushes the returned points and level to the parent WealthFragment. Both
 * requests are RxJava disposables released in onDestroy.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.LogLevel
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.dylanc.longan.simpleClassName
import com.belbera.yb_game.adapter.DailyAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentDailyBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeStaggeredGridLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DailyFragment : BaseFragment<FragmentDailyBinding>() {

    /**
     * Handle of the latest list request, replaced on each fetch.
     */
    private var dailyListObservable: Disposable? = null

    /**
     * Handle of the check-in request started by toDaily.
     */
    private var dailyObservable: Disposable? = null

    /**
     * Nonzero once today is checked in; it is read from the list response and set to 1 after a
     * successful check-in.
     */
    private var isClockIn: Int = 0

    /**
     * Adapter position of today's cell, derived in toGetData; taps below it count as already
     * checked in, taps above it as not yet due.
     */
    private var todayIndex: Int = 0

    private var mAdapter: DailyAdapter = DailyAdapter()

    /**
     * Stays true until onViewCreated, so getUserVisibleHint cannot start a fetch before the
     * binding and adapter are set up.
     */
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    /**
     * Once the view exists, every call to this getter starts a new list request, disposing the
     * earlier one.
     */
    override fun getUserVisibleHint(): Boolean {
        if (!isFirstCreated) {
            toGetData()
        }
        return super.getUserVisibleHint()
    }

    private fun toGetData() {
        // Dropping the previous subscription stops an older, slower response from overwriting the
        // adapter after a newer one.
        dailyListObservable?.dispose()
        dailyListObservable =
            RetrofitUtils.builder().dailyList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Debug log tagged with the first non-ignorable caller's class name
                        val tag = Thread.currentThread().stackTrace
                            .find { element -> !element.isIgnorable }?.simpleClassName
                        log(LogLevel.DEBUG, tag ?: "", it, null)
                        if (it != null) {
                            if (it.code == 1) {
                                isClockIn = it.data.is_clock_in
                                // Today is the first day whose status is 0, but once today is
                                // checked in that first 0 is tomorrow, so the index steps back
                                // one. Example: statuses [1,1,0,0] give 2 when isClockIn is 0 and
                                // 1 when it is 1. With no status 0, todayIndex keeps its previous
                                // value.
                                for (index in 0 until it.data.list.size) {
                                    if (it.data.list[index].status == 0) {
                                        todayIndex = if (isClockIn != 0) { index - 1 } else index
                                        break
                                    }
                                }
                                // The adapter receives the same status and index that the click
                                // handler compares against.
                                mAdapter.setTodayStatus(isClockIn, todayIndex)
                                mAdapter.submitList(it.data.list)
                                // The shimmer from initView is hidden only on a code 1 response;
                                // the other branches leave it showing.
                                binding.rvDaily.hideShimmerAdapter()
                            } else {
                                toast(it.msg)
                            }
                        } else {
                            toast("数据异常,请稍后再试!")
                        }
                    },
                    {
                        toast(it.message)
                    }
                )
    }

    private fun initView() {
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // Routes a tap by comparing its position with todayIndex, so the outcome depends on the
        // last list response having set that index.
        mAdapter.setOnItemClickListener { _, _, pos ->
            when {
                pos == todayIndex -> {
                    if (isClockIn == 0) {
                        toDaily()
                    } else {
                        toast("今日已签到")
                    }
                }

                pos < todayIndex -> {
                    toast("该日已签到")
                }

                else -> {
                    toast("未到签到日期")
                }
            }
        }
        binding.rvDaily.apply {
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // Four vertical spans lay the days out in rows of four.
            layoutManager = SafeStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            showShimmerAdapter()
        }
    }

    private fun toDaily() {
        // The loading dialog is dismissed first in both the success and the error callback.
        DialogUtils.showLoadingDialog(requireContext(), "正在签到...")
        dailyObservable = RetrofitUtils.builder().daily().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    DialogUtils.dismissDialog()
                    // Debug log tagged with the first non-ignorable caller's class name
                    val tag = Thread.currentThread().stackTrace
                        .find { element -> !element.isIgnorable }?.simpleClassName
                    log(LogLevel.DEBUG, tag ?: "", it, null)
                    if (it != null) {
                        if (it.code == 1) {
                            // Only the local flag changes and todayIndex stays the same, so
                            // today's cell is redrawn in place without reloading the list.
                            isClockIn = 1
                            mAdapter.setTodayStatus(isClockIn, todayIndex)
                            mAdapter.notifyItemChanged(todayIndex)
                            (parentFragment as WealthFragment).apply {
                                // The enclosing cast requires this fragment to sit inside a
                                // WealthFragment; any other parent throws ClassCastException.
                                updateWealth(it.data.user_integral)
                                updateLevel(it.data.user_now_exp, it.data.user_upgrade_exp, it.data.user_level)
                            }
                        } else {
                            toast(it.msg)
                        }
                    } else {
                        toast("数据异常, 请稍后再试!")
                    }
                },
                {
                    DialogUtils.dismissDialog()
                    toast(it.message)
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both requests keeps their callbacks from touching the binding or the parent
        // after the fragment is destroyed.
        dailyListObservable?.let {
            it.dispose()
            dailyListObservable = null
        }
        dailyObservable?.let {
            it.dispose()
            dailyObservable = null
        }
    }

}
