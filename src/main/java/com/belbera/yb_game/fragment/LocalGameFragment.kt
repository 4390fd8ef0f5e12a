/*
 * Turns taps on the start button into one of three outcomes: a game launch, a real-name prompt or
 * the login screen. initView subscribes to throttled clicks. Each click reads the stored user
 * record, checks the app-wide login flag and then branches. For a logged-in user with a non-empty
 * real name, toGameStarted sends a report with game id -1, and without waiting for the reply the
 * launch string goes to JumpUtils. The report's subscription is kept in gamePlayObservable.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View

import com.dylanc.longan.logDebug
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.FragmentLocalGameBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.Box100GameUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.jakewharton.rxbinding2.view.RxView
import com.unity3d.player.JumpUtils

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LocalGameFragment : BaseFragment<FragmentLocalGameBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            LocalGameFragment()
    }

    var gamePlayObservable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The user record is read on each tap, so a login or real name since the view was built
        // is seen.
        val userDao = UserDataBase.getDataBase(requireContext()).userDao()

        // throttleFirst passes the first tap and drops any more within 200 ms. Taps at 0 ms and
        // 150 ms launch once, and a third tap at 250 ms counts again.
        RxView.clicks(binding.tvFragmentOnlyGameStart)
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .subscribe {
                val userInfo = userDao.getUserInfo()
                if (MyAPP.instance.isLogin) {
                    // isNullOrEmpty is true when the record is null as well as when the name is
                    // null or empty, so both cases go to the certification dialog instead of the
                    // launch.
                    if (!userInfo?.user_real_name.isNullOrEmpty()) {
                        toGameStarted(-1)
                        JumpUtils.jump2Game(
                            requireActivity(),
                            "k2ohk2${System.currentTimeMillis()}${
                                Box100GameUtils.getPhoneAndToken(userInfo!!.user_id_hash ?: "")
                            }${Box100GameUtils.getExtraInfo(-1, userInfo.user_id)}",
                            null,
                            null
                        )
                    } else {
                        // Confirming opens CertificationActivity on the top activity, and
                        // cancelling does nothing.
                        DialogUtils.showRealNameCertificationDialog(
                            requireActivity(),
                            object : NormalDialogPopupView.OnDialogClickListener {
                                override fun sure() {
                                    topActivity.startActivity<CertificationActivity>()
                                }

                                override fun cancel() {

                                }
                            })
                    }
                } else {
                    topActivity.startActivity<LoginActivity>()
                }
            }
    }

    private fun toGameStarted(gameId: Int) {
        // The request runs on the io scheduler and its result arrives on the main thread. The
        // reply is only logged, and an error reaches the empty second handler and is ignored.
        gamePlayObservable =
            RetrofitUtils.builder().to_game_started(gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    logDebug(it)
                    if (it?.code == 1) {
                    }
                }, {

                })
    }
}
