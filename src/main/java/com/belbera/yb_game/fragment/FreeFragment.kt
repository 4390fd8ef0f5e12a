/*
 * Shows a list of claimable items fetched through RetrofitUtils and lets the user claim one. The
 * list request starts whenever getUserVisibleHint is queried after the view exists. A successful
 * response fills the adapter and hides the shimmer placeholder that initView shows. Claiming an
 * item calls limit(id), marks its row as claimed locally, and sends the returned integral and
 * level values to the parent, which is cast to WealthFragment. Both subscriptions are kept in
 * fields so onDestroy can dispose them.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.LogLevel
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.dylanc.longan.simpleClassName
import com.belbera.yb_game.adapter.FreeAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentFreeBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FreeFragment : BaseFragment<FragmentFreeBinding>() {

    private var limitListObservable: Disposable? = null
    private var limitObservable: Disposable? = null
    private val mAdapter = FreeAdapter()
    /**
     * Stays true until onViewCreated runs, so getUserVisibleHint cannot start a fetch that would
     * use binding before the view exists.
     */
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    /**
     * Used as a trigger: each call after the view is created starts a new list fetch, then returns
     * the base value unchanged.
     */
    override fun getUserVisibleHint(): Boolean {
        if (!isFirstCreated)
            toGetData()
        return super.getUserVisibleHint()
    }

    private fun toGetData() {
        // Disposing the earlier subscription means only the latest list request can submit data,
        // so repeated visibility queries do not stack up responses.
        limitListObservable?.dispose()
        limitListObservable =
            RetrofitUtils.builder().limitList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // tag is the simple class name of the first non-ignorable stack frame
                    val tag = Thread.currentThread().stackTrace
                        .find { element -> !element.isIgnorable }?.simpleClassName
                    log(LogLevel.DEBUG, tag ?: "", it, null)
                    if (it != null) {
                        // A code of 1 is treated as success; any other code shows the server's msg
                        // instead.
                        if (it.code == 1) {
                            mAdapter.submitList(it.data)
                            binding.rvFree.hideShimmerAdapter()
                        } else
                            it.msg.toast()
                    } else
                        "数据异常,请稍后再试!".toast()
                }, {
                    // Network or parsing failures show the throwable's message.
                    it.message.toast()
                })
    }

    private fun initView() {
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // Only status 1 starts a claim request; statuses 0, 2 and 3 show a toast, and any other
        // value does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            when (adapter.getItem(position)?.status) {
                // 未到时间
                0 -> "该白嫖还没到领取时间!".toast()
                // 可领取
                1 -> toGet(adapter.getItem(position)!!.id)
                // 已过期
                2 -> "该白嫖已过期!".toast()
                // 已领取
                3 -> "该白嫖已领取!".toast()
            }
        }
        binding.rvFree.adapter = mAdapter
        binding.rvFree.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.rvFree.layoutManager = SafeLinearLayoutManager(requireContext())
        // The placeholder stays until the first successful list response hides it in toGetData.
        binding.rvFree.showShimmerAdapter()
    }

    private fun toGet(id: Int) {
        limitObservable =
            RetrofitUtils.builder().limit(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // tag is the simple class name of the first non-ignorable stack frame
                    val tag = Thread.currentThread().stackTrace
                        .find { element -> !element.isIgnorable }?.simpleClassName
                    log(LogLevel.DEBUG, tag ?: "", it, null)
                    if (it != null) {
                        if (it.code == 1) {
                            "领取成功".toast()
                            // The item with this id is marked status 3 (claimed) without
                            // reloading the list.
                            val position = mAdapter.items.indexOfFirst { item -> item.id == id }
                            // For example, if id 7 sits at index 2, the row at index 2 is replaced
                            // with the same item set to status 3, so the next tap on it shows the
                            // already-claimed toast. If the list was reloaded without that id,
                            // indexOfFirst returns -1 and no row changes.
                            if (position >= 0) mAdapter[position] = mAdapter.getItem(position)!!.apply { status = 3 }
                            (parentFragment as WealthFragment).updateWealth(it.data.user_integral)
                            (parentFragment as WealthFragment).updateLevel(
                                it.data.user_now_exp,
                                it.data.user_upgrade_exp,
                                it.data.user_level
                            )
                        } else
                            it.msg.toast()
                    } else
                        "数据异常,请稍后再试!".toast()
                }, {
                    it.message.toast()
                })
    }

    /**
     * Disposing here keeps late responses from reaching the adapter, the binding or the parent
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        limitListObservable?.dispose()
        limitListObservable = null
        limitObservable?.dispose()
        limitObservable = null
    }
}
