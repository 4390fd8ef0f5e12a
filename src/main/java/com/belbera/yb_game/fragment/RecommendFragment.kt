/*
 * Loads a paged list of games from RetrofitUtils into a RecyclerView with pull-to-refresh and
 * load-more. The device-type and game-type filters come from the parent HomeFragment, and setters
 * can also change them directly. currentPage says which page to request, and maxPage records
 * last_page from the latest successful response. Only one request runs at a time: each call to
 * toGetGameList disposes the previous one. A shimmer placeholder shows until the first response or
 * error arrives.
 */
package com.belbera.yb_game.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.logd
import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.adapter.RecommendAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentRecommendBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RecommendFragment : BaseFragment<FragmentRecommendBinding>() {

    /**
     * Handle of the in-flight request. Disposing it before a new call means a slower old response
     * cannot overwrite newer results.
     */
    private var recommendGameObservable: Disposable? = null

    private val mAdapter = RecommendAdapter()

    private var deviceType = 2 // 设备类型

    private var typeVersion: String? = null // 游戏类型

    private var name: String? = null // 游戏名称

    /**
     * Page to request next. It resets to 1 on any filter change or refresh and steps up one at a
     * time on load-more.
     */
    private var currentPage = 1 //当前页码

    private var maxPage = 1 //页码总数

    /**
     * Stays true only until onViewCreated. It keeps getUserVisibleHint from fetching before
     * binding exists.
     */
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    /**
     * Used as a hook that resyncs the filters from the parent each time the hint is read, and
     * reloads page 1 once the view exists. The casts throw if the parent is not a HomeFragment.
     */
    override fun getUserVisibleHint(): Boolean {
        (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
        typeVersion = (parentFragment as HomeFragment).selectGameType
        deviceType = (parentFragment as HomeFragment).selectDeviceType
        if (!isFirstCreated) {
            currentPage = 1
            toGetGameList()
        }
        return super.getUserVisibleHint()
    }

    private fun initView() {
        mAdapter.run {
            // Opens GameDetailActivity from the top activity, passing the tapped item's game_id as
            // "gameId".
            setOnItemClickListener { adapter, view, position ->
                logd("---------------$position")
                val game = adapter.getItem(position)
                Intent(topActivity, GameDetailActivity::class.java)
                    .putExtras(bundleOf("gameId" to game!!.game_id))
                    .run(topActivity::startActivity)
            }
            setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        binding.refreshRecommend.run {
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadMoreData() }
        }
        binding.rvRecommend.run {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(this@RecommendFragment.context)
            showShimmerAdapter()
        }
        toGetGameList()
    }

    /**
     * Takes a new filter and restarts at page 1, so the results replace the list instead of being
     * appended.
     */
    fun toGetGameListForTypeVersion(typeVersion: String?) {
        this.typeVersion = typeVersion
        currentPage = 1
        toGetGameList()
    }

    fun toGetGameListForDeviceType(deviceType: Int) {
        this.deviceType = deviceType
        currentPage = 1
        toGetGameList()
    }

    private fun toGetGameList() {
        recommendGameObservable?.dispose()
        // The first argument is always 4 and the third always null. The work runs on the io
        // scheduler and results are handled on the main thread.
        recommendGameObservable = RetrofitUtils.builder()
            .gameList(4, deviceType, null, typeVersion, name, currentPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                logd(it)
                if (it.code == 1) {
                    // Both spinners are stopped whichever gesture started the request.
                    binding.refreshRecommend.finishRefresh()
                    binding.refreshRecommend.finishLoadMore()
                    maxPage = it.data.last_page
                    // Page 1 replaces the list and removes the shimmer; later pages are appended.
                    if (currentPage == 1) {
                        binding.rvRecommend.hideShimmerAdapter()
                        mAdapter.submitList(it.data.data)
                    } else {
                        mAdapter.addAll(it.data.data)
                    }
                    // For example, currentPage 3 with last_page 3 turns load-more off, while
                    // currentPage 2 keeps it on.
                    if (currentPage >= maxPage) {
                        binding.refreshRecommend.setNoMoreData(true)
                    } else {
                        binding.refreshRecommend.setNoMoreData(false)
                    }
                } else {
                    binding.rvRecommend.hideShimmerAdapter()
                    binding.refreshRecommend.finishRefresh()
                    binding.refreshRecommend.finishLoadMore()
                    // A failed page is asked for again by the next load-more.
                    if (currentPage > 1) currentPage--
                    toast(it.msg)
                }
            }, {
                // Handles a thrown error, such as a network failure. It rolls back the page and
                // clears the loading UI the same way as a non-success code.
                binding.rvRecommend.hideShimmerAdapter()
                binding.refreshRecommend.finishRefresh()
                binding.refreshRecommend.finishLoadMore()
                if (currentPage > 1) currentPage--
                toast(it.message)
            })
    }

    private fun loadMoreData() {
        // With currentPage 3 and maxPage 3 nothing is requested.
        if (currentPage < maxPage) {
            currentPage++
            toGetGameList()
        }
    }

    /**
     * Pull-to-refresh does the same resync from the parent as getUserVisibleHint, then always
     * fetches page 1.
     */
    private fun refreshData() {
        (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
        typeVersion = (parentFragment as HomeFragment).selectGameType
        deviceType = (parentFragment as HomeFragment).selectDeviceType
        currentPage = 1
        toGetGameList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending response from reaching the adapter and binding after the
        // fragment is gone.
        recommendGameObservable?.dispose()
        recommendGameObservable = null
    }
}
