/*
 * Runs a game search screen. Typing asks the server for suggestions, and they open in a popup
 * under the search bar. The search button, a chosen suggestion or a tapped hot term runs a full
 * search, and its results fill a list whose items open the game detail screen. Hot terms are
 * fetched once at init and laid out in a staggered grid. Apart from the first hot-term response,
 * the hot-term block's visibility goes through showHotSearch, which also checks the loaded terms
 * and the result count. Each request's Disposable is kept in a field so onDestroy can cancel it.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logd
import com.belbera.yb_game.adapter.HotSearchAdapter
import com.belbera.yb_game.adapter.RecommendAdapter
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.bean.GameInfoBean
import com.belbera.yb_game.databinding.ActivitySearchBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.belbera.yb_game.widget.SafeStaggeredGridLayoutManager
import com.belbera.yb_game.widget.popup.OnItemSelectListener
import com.belbera.yb_game.widget.popup.SearchAssociationPopupView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.RecyclerView

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    private val hotSearchAdapter = HotSearchAdapter()
    private val searchAdapter = RecommendAdapter()
    private val hotSearchList = mutableListOf<String>()
    /**
     * Only this request is disposed before a new one starts; the other two fields are disposed
     * only in onDestroy.
     */
    private var suggestSearchObservable: Disposable? = null
    private var searchObservable: Disposable? = null
    private var hotSearchObservable: Disposable? = null


    override fun init() {
        initView()
        toGetHotSearchInfo()
    }

    private fun initView() {
        binding.ivSearchBack.doOnClick {
            finish()
        }
        // skipInitialValue keeps the starting text from sending a suggestion request at launch.
        // Each edit clears the old results, and text that is not empty asks for the hot terms
        // again. Clearing the field leaves visibility as it was.
        RxTextView.textChanges(binding.etSearchContent)
            .skipInitialValue()
            .subscribe {
                toSuggestSearch(it.toString())
                searchAdapter.submitList(arrayListOf())
                if (it.isNotEmpty()) {
                    showHotSearch(true)
                }
            }

        // An empty field sends no request.
        binding.tvSearchToSearch.setOnClickListener {
            val text = binding.etSearchContent.text.toString()
            if (text.isNotEmpty()) {
                toSearch(text)
            }
        }
    }

    /**
     * A new popup is built and shown for each usable suggestion response, anchored at
     * llSearchContent. Picking an entry runs a full search for that name.
     */
    private fun initSuggest(data: MutableList<String>) {
        XPopup.Builder(this@SearchActivity).atView(binding.llSearchContent)
            .hasStatusBar(true).isLightStatusBar(true)
            .hasShadowBg(false)
            .setPopupCallback(object : XPopupCallback {
                override fun beforeShow(popupView: BasePopupView?) {
                    // Suggestions cover the hot search, so it is hidden while the popup shows and
                    // requested again on dismiss, still subject to the checks in showHotSearch.
                    showHotSearch(false)
                }

                override fun onShow(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {
                    showHotSearch(true)
                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false

                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onCreated(popupView: BasePopupView?) {

                }

            })
            .asCustom(SearchAssociationPopupView(
                context = this@SearchActivity,
                list = data,
                listener = object : OnItemSelectListener {
                    override fun select(gameName: String) {
                        toSearch(gameName)
                    }
                }))
            .show()


    }

    private fun initHotSearch(data: MutableList<String>) {
        // This copy exists so showHotSearch can tell whether any hot terms were loaded.
        hotSearchList.clear()
        hotSearchList.addAll(data)
        hotSearchAdapter.submitList(data)

        // The click handler reads the list passed to this call, so positions match what was
        // submitted to the adapter.
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            toSearch(data[position])
        }

        binding.rvSearchHotSearch.run {
            adapter = hotSearchAdapter
            // Two spans, laid out vertically.
            layoutManager =
                SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        }
    }

    /**
     * Empty text still sends a request, since only the search button filters empty input.
     */
    private fun toSuggestSearch(wd: String) {
        // The request for the text before is dropped, so only the latest text opens suggestions.
        suggestSearchObservable?.dispose()
        suggestSearchObservable = RetrofitUtils.builder().searchSuggest(wd)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logd(it)
                // A code of 1 with a non-empty list counts as success. Any other code or an empty
                // list opens no popup and changes nothing on screen.
                if (it != null && it.code == 1 && it.data.isNotEmpty()) {
                    initSuggest(it.data)
                    showHotSearch(false)
                }
            }, {
                DialogUtils.dismissDialog()
            })
    }

    private fun toSearch(wd: String) {
        // This Disposable replaces the one held in the field, but the earlier search is not
        // disposed first.
        searchObservable = RetrofitUtils.builder().search(wd, 1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logd(it)
                if (it != null) {
                    // A response with another code or an empty list changes nothing and shows no
                    // message. A toast appears only for a null response or an error.
                    if (it.code == 1 && it.data.list.isNotEmpty()) {
                        initSearch(it.data.list)
                        showHotSearch(false)
                    }
                } else {
                    toast("数据异常,请时候再试!")
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    private fun initSearch(list: MutableList<GameInfoBean>) {
        // The click listener captures this list, so a later search replaces both the rows and the
        // list used for lookups.
        searchAdapter.submitList(list)
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@SearchActivity, GameDetailActivity::class.java)
                .putExtras(
                    bundleOf(
                        "gameId" to list[position].game_id
                    )
                )
            startActivity(intent)
        }
        binding.rvSearchResult.run {
            adapter = searchAdapter
            // The adapter and layout manager are assigned again on every successful search.
            layoutManager = SafeLinearLayoutManager(this@SearchActivity)
        }
    }


    /**
     * Called once from init, so hot terms are loaded only once per screen instance.
     */
    private fun toGetHotSearchInfo() {
        hotSearchObservable =
            RetrofitUtils.builder().hotSearch().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    DialogUtils.dismissDialog()
                    logd(it)
                    if (it != null && it.code == 1) {
                        if (it.data.isNotEmpty()) {
                            // This sets visibility directly, skipping the result-count check in
                            // showHotSearch.
                            binding.llSearchHotSearch.visibility = View.VISIBLE
                            initHotSearch(it.data)
                        } else {
                            binding.llSearchHotSearch.visibility = View.GONE
                        }
                    }
                }, {
                    DialogUtils.dismissDialog()
                })
    }

    /**
     * 是否显示热门搜索
     */
    private fun showHotSearch(isShow: Boolean) {
        // For example, isShow true with 5 hot terms and 0 results gives VISIBLE. Any search
        // results, an empty hot list, or isShow false gives GONE.
        binding.llSearchHotSearch.visibility =
            if (isShow && hotSearchList.size > 0 && searchAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }


    /**
     * Disposing all three requests stops late responses from touching binding or showing popups
     * after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hotSearchObservable?.dispose()
        hotSearchObservable = null
        suggestSearchObservable?.dispose()
        suggestSearchObservable = null
        searchObservable?.dispose()
        searchObservable = null

    }
}
