/*
 * Shows a paged list of games in one of two modes picked by the "mainType" argument: new games
 * with NewGameAdapter (type 3) or hot games with HotGameAdapter (type 2). Every fetch goes through
 * toGetGameList, which cancels any running request and asks the server for currentPage using the
 * current typeVersion and deviceType filters. Refresh, the filter setters and the visibility hint
 * all go back to page 1 before fetching, while load-more moves one page forward. Page 1 replaces
 * the list and later pages are appended to it.
 */
package com.belbera.yb_game.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.arguments
import com.dylanc.longan.logDebug
import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.adapter.HotGameAdapter
import com.belbera.yb_game.adapter.NewGameAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentNewOrHotGameBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

//新游或热门游戏
class NewOrHotGameFragment : BaseFragment<FragmentNewOrHotGameBinding>() {

    /**
     * 0 selects the new-game mode; any other value, including the default when the argument is
     * missing, selects the hot-game mode.
     */
    private val mainType by arguments("mainType", 0)

    /**
     * Sent to the server as the list type and also chooses which adapter receives results;
     * initView sets it to 3 or 2.
     */
    private var type = 0
    private var typeVersion: String? = null
    private var deviceType = 2
    private var currentPage = 1
    /**
     * Holds last_page from the latest successful response; starting at 1 means load-more fetches
     * nothing until a response arrives.
     */
    private var maxPage = 1
    private var name: String? = null

    /**
     * Kept so a new request can cancel the previous one and onDestroy can release the last one.
     */
    private var newOrHotGameObservable: Disposable? = null
    private var mAdapter4NewGame = NewGameAdapter()
    private var mAdapter4HotGame = HotGameAdapter()
    /**
     * While true, getUserVisibleHint skips fetching, because the binding and adapters are not set
     * up yet.
     */
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    /**
     * Each call asks the parent to reset its filters and copies them in. Once the view exists, it
     * also reloads page 1. The casts mean this fragment only works when its parent is a
     * HomeFragment.
     */
    override fun getUserVisibleHint(): Boolean {
        val visibleHint = super.getUserVisibleHint()
        //重置筛选条件
        (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
        typeVersion = (parentFragment as HomeFragment).selectGameType
        deviceType = (parentFragment as HomeFragment).selectDeviceType
        if (!isFirstCreated) {
            currentPage = 1
            toGetGameList()
        }
        return visibleHint
    }


    private fun initView() {
        when (mainType) {
            0 -> {
                //新游
                type = 3
                initNewGameView()
            }
            else -> {
                //热门游戏
                type = 2
                initHotGameView()
            }
        }
    }

    private fun initHotGameView() {
        //热门游戏
        mAdapter4HotGame.setOnItemClickListener { adapter, _, position ->
            logDebug("---------------$position")
            // The clicked item is treated as non-null, and its game_id is passed to
            // GameDetailActivity under the "gameId" key.
            val item = adapter.getItem(position)!!
            val bundle = bundleOf("gameId" to item.game_id)
            val activity = topActivity
            activity.startActivity(Intent(activity, GameDetailActivity::class.java).putExtras(bundle))
        }
        mAdapter4HotGame.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.refreshNewOrHot.apply {
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadMoreData() }
        }
        binding.rvNewOrHot.apply {
            this.adapter = mAdapter4HotGame
            layoutManager = SafeLinearLayoutManager(this@NewOrHotGameFragment.context)
            // The placeholder stays until the first response, when either callback in
            // toGetGameList hides it.
            showShimmerAdapter()
        }
        toGetGameList()
    }

    private fun initNewGameView() {
        mAdapter4NewGame.setOnItemClickListener { adapter, _, position ->
            logDebug("---------------$position")
            val item = adapter.getItem(position)!!
            val bundle = bundleOf("gameId" to item.game_id)
            val activity = topActivity
            activity.startActivity(Intent(activity, GameDetailActivity::class.java).putExtras(bundle))
        }
        mAdapter4NewGame.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.refreshNewOrHot.apply {
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadMoreData() }
        }
        binding.rvNewOrHot.apply {
            this.adapter = mAdapter4NewGame
            layoutManager = SafeLinearLayoutManager(this@NewOrHotGameFragment.context)
            showShimmerAdapter()
        }
        toGetGameList()
    }

    //根据类型筛选
    fun toGetGameListForTypeVersion(typeVersion: String?) {
        // Both filter setters restart at page 1, so the response replaces the list instead of
        // being appended.
        this.typeVersion = typeVersion
        currentPage = 1
        toGetGameList()
    }

    //根据设备筛选
    fun toGetGameListForDeviceType(deviceType: Int) {
        this.deviceType = deviceType
        currentPage = 1
        toGetGameList()
    }

    private fun toGetGameList() {
        // Cancelling first stops an older, slower response from landing after a newer one. For
        // example, changing a filter while page 2 is loading drops the page 2 result.
        newOrHotGameObservable?.dispose()
        newOrHotGameObservable = RetrofitUtils.builder()
            .gameList(type, deviceType, null, typeVersion, name, currentPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                binding.rvNewOrHot.hideShimmerAdapter()
                // Only code 1 counts as success. Other codes finish both indicators, show the
                // server message and leave the list unchanged.
                if (it.code == 1) {
                    // Refreshed on every success, so a filter change that shrinks the result also
                    // lowers the load-more limit.
                    maxPage = it.data.last_page
                    binding.refreshNewOrHot.finishRefresh()
                    binding.refreshNewOrHot.finishLoadMore()
                    if (currentPage == 1) {
                        when (type) {
                            3 -> mAdapter4NewGame.submitList(it.data.data)
                            else -> mAdapter4HotGame.submitList(it.data.data)
                        }
                    } else when (type) {
                        3 -> mAdapter4NewGame.addAll(it.data.data)
                        else -> mAdapter4HotGame.addAll(it.data.data)
                    }
                    // Example: if last_page is 3, loading page 3 gives 3 >= 3, which turns
                    // load-more off. A later refresh to page 1 turns it back on.
                    if (currentPage >= maxPage) {
                        binding.refreshNewOrHot.setNoMoreData(true)
                    } else {
                        binding.refreshNewOrHot.setNoMoreData(false)
                    }
                } else {
                    binding.refreshNewOrHot.finishRefresh()
                    binding.refreshNewOrHot.finishLoadMore()
                    // A failed page is asked for again by the next load-more.
                    if (currentPage > 1) currentPage--
                    it.msg.toast()
                }
            }, {
                binding.rvNewOrHot.hideShimmerAdapter()
                binding.refreshNewOrHot.finishRefresh()
                binding.refreshNewOrHot.finishLoadMore()
                // Same rollback as for a failure code. Page 1 is never decremented, so currentPage
                // never drops below 1.
                if (currentPage > 1) currentPage--
                it.message.toast()
            })
    }

    private fun loadMoreData() {
        // With currentPage 2 and maxPage 5, page 3 is requested. When the two are equal, nothing
        // is fetched.
        if (currentPage < maxPage) {
            ++currentPage
            toGetGameList()
        }
    }

    /**
     * Unlike the filter setters, a refresh first resets the parent's filters. The list then
     * reloads from page 1 with those values.
     */
    private fun refreshData() {
        //重置筛选条件
        (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
        typeVersion = (parentFragment as HomeFragment).selectGameType
        deviceType = (parentFragment as HomeFragment).selectDeviceType
        currentPage = 1
        toGetGameList()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending response from running its callbacks, which use the binding,
        // after the fragment is destroyed.
        newOrHotGameObservable?.dispose()
        newOrHotGameObservable = null
    }
}
