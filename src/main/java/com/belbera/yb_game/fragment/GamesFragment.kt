/*
 * Shows one of four game lists in a refreshable grid, chosen by the "type" argument. Types 0 and 1
 * load the user's playing or favourite list through otherAdapter in a single request. Types 2 and
 * 3 page through the server game list with mAdapter, filtered by typeVersion and deviceType.
 * initView, run from onViewCreated, binds the adapter and layout manager before any result
 * arrives. Later loads come from pull-to-refresh, load-more, the parent HomeFragment's filter
 * calls and getUserVisibleHint. Each request is an RxJava chain that runs on the io scheduler and
 * delivers on the main thread, and its Disposable is kept in a field so onDestroy can dispose it.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.arguments
import com.dylanc.longan.logDebug
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.adapter.GameOtherAdapter
import com.belbera.yb_game.adapter.GamesAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.constants.FakeData
import com.belbera.yb_game.databinding.FragmentGamesBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeGridLayoutManager
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.luck.picture.lib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * refreshListener is invoked on each pull-to-refresh, just before this fragment reloads its own
 * data. The default does nothing.
 */
class GamesFragment(
    val refreshListener: () -> Unit = {}
) : BaseFragment<FragmentGamesBinding>() {

    // 0在玩，1收藏，2游戏，3游戏
    private val type: Int by arguments("type", 0)
    // Only types 2 and 3 attach mAdapter; types 0 and 1 attach otherAdapter. Both are created
    // lazily on first use in initView.
    private val mAdapter by lazy { GamesAdapter() }
    private val otherAdapter by lazy { GameOtherAdapter() }
    // For types 2 and 3, typeVersion and deviceType are copied from the parent HomeFragment's
    // selection on visibility and refresh, or set directly by the two public toGetGameListFor
    // methods.
    private var typeVersion: String? = null
    private var name: String? = null
    private var deviceType = 2 // 设备类型
    // currentPage is the page last requested and maxPage is the server's last_page. Together they
    // decide whether load-more sends a request and whether no-more-data is set.
    private var currentPage = 1
    private var maxPage = 1

    // 网络请求
    private var gameListObservable: Disposable? = null
    private var myFavObservable: Disposable? = null
    private var myPlayObservable: Disposable? = null
    private var deleteFavObservable: Disposable? = null
    private var deletePlayObservable: Disposable? = null

    // The flag stays true until onViewCreated. getUserVisibleHint checks it so that, for types 2
    // and 3, list loads start only after the view exists. Types 0 and 1 fetch on every call
    // regardless of the flag.
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    // This getter also loads data on each call. Types 2 and 3 make the parent reset its selection,
    // copy selectGameType and selectDeviceType, and reload from page 1 once the view exists. Types
    // 0 and 1 reload their list. For types 2 and 3 the parent must be a HomeFragment, or the cast
    // throws ClassCastException. The base value is returned unchanged.
    override fun getUserVisibleHint(): Boolean {
        if (type == 2 || type == 3) {
            (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
            typeVersion = (parentFragment as HomeFragment).selectGameType
            deviceType = (parentFragment as HomeFragment).selectDeviceType
            if (!isFirstCreated) {
                currentPage = 1
                toGetGameList()
            }
        } else if (type == 0) {
            toGetMyPlay()
        } else if (type == 1) {
            toGetMyFav()
        }
        return super.getUserVisibleHint()
    }

    private fun initView() {
        // When game_show is 1 the detail screen opens with game_id, and when it is 0 a coming-soon
        // toast appears. Any other value does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            logDebug("---------------$position")
            if (adapter.getItem(position)!!.game_show == 1) {
                topActivity.startActivity<GameDetailActivity>("gameId" to adapter.getItem(position)!!.game_id)
            } else if ((adapter.getItem(position)!!.game_show) == 0) {
                ToastUtils.showToast(context, "游戏未上架，敬请期待！")
            }

        }
        // otherAdapter items always open the detail screen, without checking game_show.
        otherAdapter.setOnItemClickListener { adapter, view, position ->
            logDebug("---------------$position")
            topActivity.startActivity<GameDetailActivity>("gameId" to adapter.getItem(position)!!.game_id)
        }
        // Returning false leaves the long press unconsumed for types 2 and 3. In the other types
        // the press is consumed, and the item is removed only after the server confirms the
        // delete.
        otherAdapter.setOnItemLongClickListener { adapter, _, position ->
            // 长按删除，非游戏页才有这个功能
            if (type == 2 || type == 3) return@setOnItemLongClickListener false
            DialogUtils.showDeleteDialog(requireContext(), "确定删除该游戏吗?",
                object : NormalDialogPopupView.OnDialogClickListener {
                    override fun sure() {
                        // Type 0 uses the playing delete endpoint, and every other type reaching
                        // this point uses the favourite one.
                        if (type == 0) {
                            toDeletePlayGame(adapter.getItem(position)!!.game_id, object : OnGameDeleteCallback {
                                override fun delete() {
                                    // position is the index captured when the long press happened.
                                    adapter.removeAt(position)
                                }
                            })
                        } else {
                            toDeleteFavGame(adapter.getItem(position)!!.game_id, object : OnGameDeleteCallback {
                                override fun delete() {
                                    adapter.removeAt(position)
                                }
                            })
                        }

                    }

                    override fun cancel() {}
                })
            return@setOnItemLongClickListener true
        }
        otherAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // The caller's listener runs first, then refreshData reloads this list.
        binding.refreshPlaying.setOnRefreshListener {
            refreshListener.invoke()
            refreshData()
        }
        binding.refreshPlaying.setOnLoadMoreListener { loadMoreData() }
        when (type) {
            0 -> {
                binding.rvPlaying.adapter = otherAdapter
                // The grid has four spans. Items of view type 1 take two spans and all others take
                // one, so a row holds one type-1 item plus two ordinary ones, or four ordinary
                // ones.
                binding.rvPlaying.layoutManager = SafeGridLayoutManager(requireContext(), 4, 1).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (otherAdapter.getItemViewType(position) == 1) 2 else 1
                        }
                    }
                }
                // The shimmer placeholder is hidden only when the list request succeeds.
                binding.rvPlaying.showShimmerAdapter()
                toGetMyPlay()
            }
            1 -> {
                binding.rvPlaying.adapter = otherAdapter
                binding.rvPlaying.layoutManager = SafeGridLayoutManager(requireContext(), 4, 1).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (otherAdapter.getItemViewType(position) == 1) 2 else 1
                        }
                    }
                }
                binding.rvPlaying.showShimmerAdapter()
                toGetMyFav()
            }
            2, 3 -> {
                binding.rvPlaying.adapter = mAdapter
                binding.rvPlaying.layoutManager = SafeGridLayoutManager(requireContext(), 4, 1).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (mAdapter.getItemViewType(position) == 1) 2 else 1
                        }
                    }
                }
                // No request is sent here for types 2 and 3. Their first load comes from
                // getUserVisibleHint or the parent's filter calls.
                binding.rvPlaying.showShimmerAdapter()
            }
        }
    }

    // 删除成功后回调
    interface OnGameDeleteCallback {
        /**
         * The delete methods call this only when the server answers code 1.
         */
        fun delete()
    }

    private fun toDeletePlayGame(gameId: Int, deleteCallback: OnGameDeleteCallback) {
        DialogUtils.showLoadingDialog(requireContext(), "正在删除在玩游戏...")
        // A loading dialog is shown before the request, and both the success path and the error
        // path dismiss it. Code 1 counts as success; any other code shows the server's msg.
        deletePlayObservable = RetrofitUtils.builder().gamePlay(gameId, 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                DialogUtils.dismissDialog()
                logDebug(it)
                if (it.code == 1) {
                    toast("删除在玩游戏成功!")
                    deleteCallback.delete()
                } else
                    toast(it.msg)
            }, {
                DialogUtils.dismissDialog()
                logDebug(it)
                toast(it.message)
            })
    }

    // 删除收藏游戏
    private fun toDeleteFavGame(gameId: Int, deleteCallback: OnGameDeleteCallback) {
        DialogUtils.showLoadingDialog(requireContext(), "正在删除收藏游戏...")
        // This works the same as the playing delete, through gameFav.
        deleteFavObservable = RetrofitUtils.builder().gameFav(gameId, 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                DialogUtils.dismissDialog()
                logDebug(it)
                if (it.code == 1) {
                    toast("删除收藏游戏成功!")
                    deleteCallback.delete()
                } else
                    toast(it.msg)
            }, {
                DialogUtils.dismissDialog()
                logDebug(it)
                toast(it.message)
            })
    }

    // 我的在玩列表
    private fun toGetMyPlay() {
        // These lists have no paging, so only the refresh indicator needs closing, on both paths.
        myPlayObservable = RetrofitUtils.builder().myPlay().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                logDebug(it)
                binding.refreshPlaying.finishRefresh()
                if (it.code == 1) {
                    // The fetched list replaces the adapter's items, an empty one too.
                    otherAdapter.submitList(it.data.list)
                    binding.rvPlaying.hideShimmerAdapter()
                } else
                    toast(it.msg)
            }, {
                binding.refreshPlaying.finishRefresh()
                logDebug(it)
                toast(it.message)
            })
    }

    // 我的收藏列表
    private fun toGetMyFav() {
        myFavObservable = RetrofitUtils.builder().myFav().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                logDebug(it)
                binding.refreshPlaying.finishRefresh()
                if (it.code == 1) {
                    // Same rule as the playing list: an empty list replaces the items too.
                    otherAdapter.submitList(it.data.list)
                    binding.rvPlaying.hideShimmerAdapter()
                } else
                    toast(it.msg)
            }, {
                binding.refreshPlaying.finishRefresh()
                logDebug(it)
                toast(it.message)
            })
    }

    // Entry point for the parent to change the game-type filter. It restarts at page 1 so the new
    // results replace the list.
    fun toGetGameListForTypeVersion(typeVersion: String?) {
        this.typeVersion = typeVersion
        currentPage = 1
        toGetGameList()
    }

    // Same as above for the device filter.
    fun toGetGameListForDeviceType(deviceType: Int) {
        this.deviceType = deviceType
        currentPage = 1
        toGetGameList()
    }

    private fun toGetGameList() {
        // Disposing the previous request first keeps a late response for an old filter or page
        // from landing after the new one.
        gameListObservable?.dispose()
        gameListObservable =
            RetrofitUtils.builder().gameList(1, deviceType, if (type == 3) 2 else 1, typeVersion, name, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    logDebug(it)
                    if (it.code == 1) {
                        // Both refresh and load-more are closed, whichever gesture started the
                        // request.
                        binding.refreshPlaying.finishRefresh()
                        binding.refreshPlaying.finishLoadMore()
                        maxPage = it.data.last_page
                        // Page 1 replaces the list and refreshes FakeData's names; later pages are
                        // appended.
                        if (currentPage == 1) {
                            binding.rvPlaying.hideShimmerAdapter()
                            mAdapter.submitList(it.data.data)
                            toSetFakeGameName(it.data.data)
                            Log.i("coming_soon_data", "toGetGameList: " + it.data.coming_soon_data)
                            Log.i("remove_soon_data", "toGetGameList: " + it.data.remove_soon_data)
                        } else {
                            mAdapter.addAll(it.data.data)
                        }
                        // With last_page 3, loading page 2 keeps load-more enabled, and loading
                        // page 3 sets no-more-data.
                        if (currentPage >= maxPage) {
                            binding.refreshPlaying.setNoMoreData(true)
                        } else {
                            binding.refreshPlaying.setNoMoreData(false)
                        }
                    } else {
                        binding.rvPlaying.hideShimmerAdapter()
                        binding.refreshPlaying.finishRefresh()
                        binding.refreshPlaying.finishLoadMore()
                        // A failed page is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--
                        toast(it.msg)
                    }
                }, {
                    binding.rvPlaying.hideShimmerAdapter()
                    binding.refreshPlaying.finishRefresh()
                    binding.refreshPlaying.finishLoadMore()
                    // Same step-back on a network error. If page 3 fails, currentPage returns to 2
                    // and the next load-more asks for 3 again.
                    if (currentPage > 1) currentPage--
                    toast(it.message)
                })
    }

    // Collects game_name for every game whose total is null or non-zero. For totals [null, 0, 5],
    // the first and third names are kept. Only page-1 results reach this method.
    private fun toSetFakeGameName(data: List<GameInfoBean>) {
        val names = mutableListOf<String>()
        data.forEach {
            if (it.total == null || it.total != 0) {
                names.add(it.game_name)
            }
        }
        FakeData.setGameNames(names)
    }

    private fun loadMoreData() {
        when (type) {
            2, 3 -> {
                // currentPage moves to the next page, and back again if that page fails. With
                // maxPage 3, a load-more on page 3 sends no request.
                if (currentPage < maxPage) {
                    currentPage++
                    toGetGameList()
                }
            }
            // Types 0 and 1 have no paging, so the load-more footer is closed at once.
            0 -> binding.refreshPlaying.finishLoadMore()
            1 -> binding.refreshPlaying.finishLoadMore()
        }
    }

    // Every type restarts at page 1. Types 2 and 3 re-read the parent's filters as
    // getUserVisibleHint does, but without the isFirstCreated check.
    private fun refreshData() {
        currentPage = 1
        when (type) {
            0 -> toGetMyPlay()
            1 -> toGetMyFav()
            2 -> {
                (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
                typeVersion = (parentFragment as HomeFragment).selectGameType
                deviceType = (parentFragment as HomeFragment).selectDeviceType
                toGetGameList()
            }
            3 -> {
                (parentFragment as HomeFragment).resetGameTypeAndDeviceType()
                typeVersion = (parentFragment as HomeFragment).selectGameType
                deviceType = (parentFragment as HomeFragment).selectDeviceType
                toGetGameList()
            }
        }
    }

    // Formats the current date as year-month-day in the default time zone and locale.
    fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    // Each of the five subscriptions is disposed so no response callback touches the view after
    // destruction. The fields are then cleared.
    override fun onDestroy() {
        super.onDestroy()
        gameListObservable?.dispose()
        gameListObservable = null
        myFavObservable?.dispose()
        myFavObservable = null
        myPlayObservable?.dispose()
        myPlayObservable = null
        deleteFavObservable?.dispose()
        deleteFavObservable = null
        deletePlayObservable?.dispose()
        deletePlayObservable = null
    }
}
