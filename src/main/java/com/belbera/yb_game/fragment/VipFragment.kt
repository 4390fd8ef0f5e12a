/*
 * Shows the user's points, level progress and VIP name above a child container that switches
 * between a wealth page and a VIP page. A user-info request runs when the view is created and each
 * time the fragment is shown again. A successful reply is stored in the local Room database, and
 * the header is then filled from that stored record. Tapping the VIP name or the open button
 * fetches the VIP config and opens a purchase dialog only when a higher level exists. updateWealth
 * and updateLevel animate from the values already in the header's text views, so the header must
 * be filled first.
 */
package com.belbera.yb_game.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.belbera.yb_game.R
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentVipBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.VIPSelectPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * VIP模块
 * : 2025/02/12 此处使用 NewVipFragment 重写,此处只用来存档
 */
@Deprecated(replaceWith = ReplaceWith("NewVipFragment"), level = DeprecationLevel.ERROR, message = "2025/02/12替换Vip功能到NewVipFragment")
class VipFragment : BaseFragment<FragmentVipBinding>() {

    /**
     * Stays true until initView has run, so onHiddenChanged skips a refresh that onViewCreated
     * already starts.
     */
    private var isCreate: Boolean = true
    /**
     * VIP level from the last successful user-info reply; 0 means no VIP, and any other value
     * makes the VIP-name tap pass isUpdate as true.
     */
    private var mVipLevel: Int = 0
    private lateinit var wealthFragment: WealthFragment
    private var myVipFragment: MyVipFragment? = null
    /**
     * 0 selects the wealth page and 1 the VIP page in fl_vip; click handlers compare against it,
     * so tapping the page already shown does nothing.
     */
    var currentIndex = 0
    private var openVipObservable: Disposable? = null
    private var userInfoObservable: Disposable? = null
    private var vipConfigObservable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first request runs without a loading dialog, though its callbacks still dismiss
        // one.
        initView()
        isCreate = false
        toGetUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a change from hidden to shown after creation refreshes; the dialog shown here is
        // dismissed in both callbacks of toGetUserInfo.
        if (!hidden && !isCreate) {
            DialogUtils.showLoadingDialog(requireContext(), "刷新数据...")
            toGetUserInfo()
        }
    }

    private fun initView() {
        // The wealth page is added once and never removed; later switches only hide and show it.
        wealthFragment = WealthFragment()
        childFragmentManager
            .beginTransaction()
            .add(R.id.fl_vip, wealthFragment)
            .commit()

        binding.llVipWealth.doOnClick(200, false) {
            if (currentIndex != 0) {
                currentIndex = 0
                changeFragment()
            }
        }

        binding.tvVipCurrentVip.doOnClick(200, false) {
            // Passes true when the user already holds a VIP level and false for level 0.
            toGetVipConfig(mVipLevel != 0)
        }
    }

    private fun toGetUserInfo() {
        // The Disposable is kept so onDestroy can cancel an in-flight request; the call runs on
        // the io scheduler and the callbacks run on the main thread, where the views are touched.
        userInfoObservable = RetrofitUtils.builder()
            .userInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                DialogUtils.dismissDialog()
                logDebug(result)
                if (result != null) {
                    // Code 1 is success, -1 signs the user out and opens LoginActivity, and any
                    // other code toasts the server message.
                    if (result.code == 1) {
                        mVipLevel = result.data.user_vip_level
                        // Saved first because toChangeWealthAndLevel reads the user back from the
                        // database, not from result.
                        UserDataBase.getDataBase(requireContext())
                            .userDao().saveUserInfo(result.data)
                        toChangeWealthAndLevel()
                    } else if (result.code == -1) {
                        ActivityManager.signOut(requireActivity())
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    } else {
                        toast(result.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, {
                // On error no views change, so the header keeps its previous values.
                DialogUtils.dismissDialog()
                toast(it.message)
                logDebug(it.message)
            })
    }

    private fun toChangeWealthAndLevel() {
        // The database read runs on the calling main thread; the !! below throws if no user has
        // been saved.
        val userInfo = UserDataBase.getDataBase(requireContext()).userDao().getUserInfo()
        binding.tvVipGold.text = userInfo!!.user_integral.toString()
        binding.tvVipLevel.text = "Lv.${userInfo.user_level}"
        // Zero exp is handled separately and gives "0.00%" without dividing.
        if (userInfo.user_now_exp == 0) {
            binding.tvVipPercent.text = "0.00%"
            binding.pbVipLevel.max = userInfo.user_upgrade_exp
            binding.pbVipLevel.progress = 0
        } else {
            val percent =
                String.format("%.2f", userInfo.user_now_exp.toDouble() / userInfo.user_upgrade_exp * 100)
            binding.tvVipPercent.text = "$percent%"
            binding.pbVipLevel.max = userInfo.user_upgrade_exp
            binding.pbVipLevel.progress = userInfo.user_now_exp
        }
        // The whole name is underlined, from 0 to its length; the tap on this view is wired in
        // initView.
        val stringToUnderLine = SpannableString(userInfo.user_vip_name)
        stringToUnderLine.setSpan(
            UnderlineSpan(), 0,
            stringToUnderLine.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvVipCurrentVip.text = stringToUnderLine
        if (userInfo.user_vip_level == 0) {
            binding.tvVipOpenVip.text = "立即开通"
        } else {
            binding.tvVipOpenVip.text = "查看特权"
        }
        // The listener is replaced on each refresh and captures this userInfo, so a tap uses the
        // level from the latest refresh. Level 0 opens the config, and any other level switches to
        // the VIP page.
        binding.tvVipOpenVip.doOnClick(200, false) {
            if (userInfo.user_vip_level == 0) {
                toGetVipConfig()
            } else {
                if (currentIndex != 1) {
                    currentIndex = 1
                    changeFragment()
                }
            }
        }
    }

    /**
     * isUpdate defaults to false, so the call from the open button always passes false.
     */
    private fun toGetVipConfig(isUpdate: Boolean = false) {
        DialogUtils.showLoadingDialog(requireContext(), "获取VIP数据...")
        vipConfigObservable = RetrofitUtils.builder()
            .vipConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                DialogUtils.dismissDialog()
                logDebug(result)
                if (result != null) {
                    if (result.code == 1) {
                        // Takes the highest level in the config; an empty list leaves 0, which
                        // leads to the highest-level toast.
                        var vipLevel = 0
                        result.data.forEach {
                            if (vipLevel < it.level) {
                                vipLevel = it.level
                            }
                        }
                        // Example: a user at level 2 with config levels 1 to 3 gets vipLevel 3, so
                        // the dialog opens; a user already at 3 gets the toast.
                        if (mVipLevel < vipLevel) {
                            // Points and level are parsed back from the header text, with "Lv."
                            // removed first; toInt throws if that text is not a plain integer.
                            DialogUtils.showVIPDialog(
                                requireContext(),
                                isUpdate,
                                mVipLevel,
                                binding.tvVipGold.text.toString().toInt(),
                                binding.tvVipLevel.text.toString().replace("Lv.", "").toInt(),
                                result.data,
                                object : VIPSelectPopupView.OnVipSelectListener {
                                    // Only id 0, meaning nothing was chosen, is handled here with
                                    // a toast.
                                    override fun select(id: Int) {
                                        if (id == 0) {
                                            toast("请先选择需要开通的会员!")
                                        }
                                    }
                                }
                            )
                        } else {
                            toast("目前已是最高会员等级!")
                        }

                    } else {
                        toast(result.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    private fun toUpdateInfo() {
        toGetUserInfo()
    }

    private fun changeFragment() {
        // Both pages are hidden first, then the one chosen by currentIndex is shown or added.
        // commitAllowingStateLoss lets a switch go through after state has been saved, but such a
        // switch may not survive a restore.
        hideAllFragment()
        if (currentIndex == 1) {
            // MyVipFragment is created on the first switch to index 1, and adding it also shows
            // it; later switches only show it.
            if (myVipFragment == null) {
                myVipFragment = MyVipFragment()
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_vip, myVipFragment!!)
                    .commitAllowingStateLoss()
            } else {
                childFragmentManager
                    .beginTransaction()
                    .show(myVipFragment!!)
                    .commitAllowingStateLoss()
            }
        } else {
            childFragmentManager
                .beginTransaction()
                .show(wealthFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun hideAllFragment() {
        // While myVipFragment is null, the second hide targets wealthFragment again, so only the
        // wealth page is hidden.
        childFragmentManager
            .beginTransaction()
            .hide(wealthFragment)
            .hide(if (myVipFragment != null) myVipFragment!! else wealthFragment)
            .commitAllowingStateLoss()
    }

    fun updateWealth(newWealth: Int) {
        // Counts from the number now shown to newWealth over 1.5 s, rewriting the text each frame;
        // the text must hold a plain integer, as toChangeWealthAndLevel sets it.
        ValueAnimator.ofInt(
            binding.tvVipGold.text.toString().trim().toInt(),
            newWealth
        ).apply {
            duration = 1500
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.tvVipGold.text = value.toString()
            }
        }.start()
    }

    fun updateLevel(newProgress: Int, newMax: Int, newLevel: Int) {
        // A higher level takes two steps: the bar fills to its old max, then the new level and max
        // are set and the bar grows from 0 to newProgress.
        if (newLevel > binding.tvVipLevel.text.toString().replace("Lv.", "").toInt()) {
            ValueAnimator.ofInt(binding.pbVipLevel.progress, binding.pbVipLevel.max).apply {
                duration = 750
                addUpdateListener {
                    val value = it.animatedValue as Int
                    binding.pbVipLevel.progress = value
                    binding.tvVipPercent.text = "${
                        String.format("%.2f", value.toDouble() / newMax * 100)
                    }%"
                    // Only the last frame has the full fraction, so this branch runs once, on the
                    // final frame, even when the bar already stood at its max.
                    if (it.animatedFraction == 1f) {
                        binding.tvVipLevel.text = "Lv.${newLevel}"
                        binding.pbVipLevel.max = newMax
                        // This second 750 ms animator starts from the first one's final frame, so
                        // it begins only after the bar is full; newProgress 30 with newMax 200
                        // ends at 15.00%.
                        ValueAnimator.ofInt(0, newProgress).apply {
                            duration = 750
                            addUpdateListener {
                                val value = it.animatedValue as Int
                                binding.pbVipLevel.progress = value
                                binding.tvVipPercent.text = "${
                                    String.format("%.2f", value.toDouble() / newMax * 100)
                                }%"
                            }
                        }.start()
                    }
                }
            }.start()
        } else {
            // For the same or a lower level, the bar moves from its current progress to
            // newProgress over 1.5 s, with max and level text set on every frame.
            ValueAnimator.ofInt(
                binding.pbVipLevel.progress,
                newProgress
            ).apply {
                duration = 1500
                addUpdateListener {
                    val value = it.animatedValue as Int
                    binding.pbVipLevel.max = newMax
                    binding.pbVipLevel.progress = value
                    binding.tvVipLevel.text = "Lv.${newLevel}"
                    binding.tvVipPercent.text = "${
                        String.format("%.2f", value.toDouble() / newMax * 100)
                    }%"
                }
            }.start()
        }
    }

    override fun onDestroy() {
        // Disposing stops callbacks that would otherwise touch binding and requireContext after
        // the fragment is destroyed; each field is nulled after disposal.
        super.onDestroy()
        if (userInfoObservable != null) {
            userInfoObservable!!.dispose()
            userInfoObservable = null
        }
        if (vipConfigObservable != null) {
            vipConfigObservable!!.dispose()
            vipConfigObservable = null
        }
        if (openVipObservable != null) {
            openVipObservable!!.dispose()
            openVipObservable = null
        }
    }
}
