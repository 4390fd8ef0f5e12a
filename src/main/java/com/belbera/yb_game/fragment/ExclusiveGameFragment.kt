/*
 * Shows a server-provided list of exclusive games and lets the user open one from its start
 * button. The request is started in onViewCreated before initView attaches the adapter, and its
 * main-thread callback fills the lazily created adapter. A start tap checks, in order, login and
 * then a locally stored real name; only when both pass does it open GameDetailActivity with the
 * item's game_id, otherwise it opens login or offers real-name certification. The subscription is
 * disposed in onDestroy.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import com.dylanc.longan.logDebug
import com.dylanc.longan.startActivity
import com.belbera.yb_game.R
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.adapter.ExclusiveGameAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.FragmentExclusivegameBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExclusiveGameFragment : BaseFragment<FragmentExclusivegameBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ExclusiveGameFragment {
            return ExclusiveGameFragment()
        }
    }

    var exclusiveGameObservable: Disposable? = null
    /**
     * Created on first use by either the request callback or initView, so both work on the same
     * instance whichever runs first.
     */
    private val mAdapter: ExclusiveGameAdapter by lazy { ExclusiveGameAdapter() }    //专属游戏

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //专属游戏
        getExclusive()



        initView()
    }

    private fun initView() {
        binding.rvList.apply {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(this@ExclusiveGameFragment.context)


        }
        mAdapter.addOnItemChildClickListener(R.id.tv_fragment_onlyGame_start) { adapter, view, position ->
            // User info is read on each tap, so a real name added since the view was built is seen.
            val userInfo = UserDataBase.getDataBase(requireContext()).userDao().getUserInfo()
            // Login is checked first, so a logged-out user is sent to login even if a real name is
            // stored locally.
            if (MyAPP.instance.isLogin()) {
                // A null userInfo, a null real name and an empty real name all count as unverified
                // and lead to the certification dialog.
                if (!userInfo?.user_real_name.isNullOrEmpty()) {
                    // The !! relies on the tapped position still holding an item in the adapter.
                    val bean = adapter.getItem(position)!!
                    startActivity<GameDetailActivity>("gameId" to bean.game_id)
                } else {
                    DialogUtils.showRealNameCertificationDialog(requireActivity(), object :
                        NormalDialogPopupView.OnDialogClickListener {
                        override fun sure() {

                            startActivity<CertificationActivity>()
                        }

                        // Left empty, so cancelling opens nothing and leaves the user on this
                        // list.
                        override fun cancel() {
                        }
                    })
                }
            } else {
                startActivity<LoginActivity>()
            }
        }
    }

    /**
     * 获取专属游戏列表
     */
    private fun getExclusive() {
        exclusiveGameObservable = RetrofitUtils
            .builder()
            .exclusiveZoneList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                // Only code 1 fills the list. Its items replace the adapter's, so a second call
                // shows no duplicates. Failures are toasted and leave the list as it was.
                if (it != null && it.code == 1) {
                    mAdapter.submitList(it.data)
                    mAdapter.notifyDataSetChanged()
                }

            }, {
                toast(it.message)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        exclusiveGameObservable?.dispose()
        // Cleared after disposing so the field no longer refers to the finished request.
        exclusiveGameObservable = null
    }
}
