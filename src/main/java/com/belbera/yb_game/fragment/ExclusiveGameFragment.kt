package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import com.dylanc.longan.logDebug
import com.dylanc.longan.startActivity
import com.belbera.yb_game.R
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.adapter.ExclusGameAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.FragmentExclusivegameBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.DialogUtils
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

    var gamePlayObservable: Disposable? = null
    private val mAdapter: ExclusGameAdapter by lazy { ExclusGameAdapter() }    //专属游戏

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //专属游戏
        getExclusive()



        // The list request has already been started, but its result arrives later on the main
        // thread and fills the same mAdapter attached here.
        initView()
    }

    private fun initView() {
        // User info is read once, when the view is built. A real name added afterwards is not seen
        // until the view is created again.
        val userInfo = UserDataBase.getDataBase(requireContext()).userDao().getUserInfo()
        binding.rvList.apply {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(this@ExclusiveGameFragment.context)


        }
        mAdapter.addOnItemChildClickListener(R.id.tv_fragment_onlyGame_start) { adapter, view, position ->
            val data = mAdapter.getItem(position)
            // Checks run in order: login first, then real name, and only then the detail screen
            // opens.
            if (MyAPP.instance.isLogin()) {
                // A null user or an empty real name leads to the certification dialog.
                if (!userInfo?.user_real_name.isNullOrEmpty()) {
                    val bean = adapter.getItem(position)!!
                    startActivity<GameDetailActivity>("gameId" to bean.game_id)
                } else {
                    DialogUtils.showRealNameCertificationDialog(requireActivity(), object :
                        NormalDialogPopupView.OnAppUpdateListener {
                        override fun sure() {

                            startActivity<CertificationActivity>()
                        }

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
        gamePlayObservable = RetrofitUtils
            .builder()
            .togetEXclusiveZoneList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                // Only code 1 fills the list. Items are appended, so a second call would duplicate
                // them. Failures are ignored and leave the list as it was.
                if (it != null && it.code == 1) {
                    mAdapter.addAll(it.data)
                    mAdapter.notifyDataSetChanged()
                }

            }, {

            })
    }
}
