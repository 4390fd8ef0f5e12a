/*
 * Shows the user's invited players in a five-column grid, lets the user claim a reward for each
 * eligible invitee, and fetches a share link to open a share dialog. Every request goes through
 * RetrofitUtils on the io scheduler and is handled on the main thread, where a code of 1 means
 * success and other codes toast the server's msg. Successful claims and share reports push new
 * integral and level values to the parent fragment, so the parent must be a WealthFragment.
 * getUserVisibleHint doubles as the refresh hook: it reports a pending share and reloads the list.
 * onDestroy disposes all four subscriptions.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.belbera.yb_game.adapter.InviteAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.bean.DailyBean
import com.belbera.yb_game.bean.InviteListBean
import com.belbera.yb_game.bean.ShareUrlBean
import com.belbera.yb_game.databinding.FragmentInviteBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeStaggeredGridLayoutManager
import com.belbera.yb_game.widget.popup.SharePopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteFragment : BaseFragment<FragmentInviteBinding>() {

    /**
     * Set by either share-dialog callback and cleared in getUserVisibleHint, so each share click
     * leads to one share-finish request at the next visibility query.
     */
    var isShareFinish = false
    private var inviteReceiveObservable: Disposable? = null
    private var shareUrlObservable: Disposable? = null
    private var shareFinishObservable: Disposable? = null
    private var inviteListObservable: Disposable? = null
    /**
     * Minimum user_level an invitee needs before a claim is allowed; it stays 0 until getInfo
     * first succeeds.
     */
    private var needLevel = 0
    private val mAdapter = InviteAdapter()

    /**
     * Cleared once the view exists, so getInfo never touches binding before onViewCreated.
     */
    private var isFirstCreated = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        initView()
    }

    /**
     * Both checks run on every query, so each call while the view exists sends a new invite-list
     * request, and a pending share is reported once before the flag resets.
     */
    override fun getUserVisibleHint(): Boolean {
        if (isShareFinish) {
            isShareFinish = false
            doDealShareFinish()
        }
        if (!isFirstCreated) {
            getInfo()
        }
        return super.getUserVisibleHint()
    }

    private fun initView() {
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        // Only unclaimed items (receive == 0) react. With needLevel 5, an invitee at level 3 gets
        // the requirement toast, and one at level 5 triggers a claim.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position)!!.receive == 0) {
                if (adapter.getItem(position)!!.user.user_level >= needLevel) {
                    inviteReceive(adapter.getItem(position)!!.id)
                } else {
                    toast("邀请玩家未达到领取要求")
                }
            }
        }
        binding.rvInviteUsers.adapter = mAdapter
        binding.rvInviteUsers.layoutManager = SafeStaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        // The 200 is the click interval, so taps closer together than 200 ms do not start a second
        // share-link request.
        binding.llInviteShare.doOnClick(200) {
            toGetShareUrl()
        }
    }

    /**
     * The loading dialog opened here is dismissed on both the success and the error path.
     */
    private fun inviteReceive(id: Int) {
        DialogUtils.showLoadingDialog(requireContext(), "正在领取邀请奖励...")
        inviteReceiveObservable = RetrofitUtils.builder().inviteReceive(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                DialogUtils.dismissDialog()
                logDebug(it)
                it?.let {
                    if (it.code == 1) {
                        toast("领取成功")
                        // Marks the claimed invitee in place and resubmits the same list, so later
                        // clicks on that item are ignored without reloading from the server.
                        val items = mAdapter.items
                        items.forEach { user ->
                            if (user.id == id) {
                                user.receive = 1
                            }
                        }
                        mAdapter.submitList(items)
                        (parentFragment as WealthFragment).updateWealth(it.data.user_integral)
                        (parentFragment as WealthFragment).updateLevel(it.data.user_now_exp, it.data.user_upgrade_exp, it.data.user_level)
                    } else {
                        toast(it.msg)
                    }
                } ?: toast("数据异常,请稍后再试!")
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    /**
     * On success, hides the share-reward icon, amount and tip that getInfo showed, since that
     * reward has now been granted.
     */
    private fun doDealShareFinish() {
        DialogUtils.showLoadingDialog(requireContext(), "正在获取分享结果...")
        shareFinishObservable = RetrofitUtils.builder().shareFinish()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                DialogUtils.dismissDialog()
                logDebug(it)
                it?.let {
                    if (it.code == 1) {
                        (parentFragment as WealthFragment).updateWealth(it.data.user_integral)
                        (parentFragment as WealthFragment).updateLevel(it.data.user_now_exp, it.data.user_upgrade_exp, it.data.user_level)
                        binding.ivInviteGoldIcon2.visibility = View.GONE
                        binding.tvInviteGold2.visibility = View.GONE
                        binding.tvInviteTips.visibility = View.GONE
                    } else {
                        toast(it.msg)
                    }
                } ?: toast("数据异常,请稍后再试!")
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    private fun toGetShareUrl() {
        DialogUtils.showLoadingDialog(requireContext(), "正在获取分享链接...")
        shareUrlObservable = RetrofitUtils.builder().shareUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                DialogUtils.dismissDialog()
                logDebug(it)
                it?.let {
                    if (it.code == 1) {
                        // Neither option reports the share itself; it only sets isShareFinish, and
                        // the report waits for the next getUserVisibleHint call.
                        DialogUtils.showShareDialog(requireContext(), it.data.url, object : SharePopupView.OnShareItemSelectListener {
                            override fun onClickForWechat() {
                                isShareFinish = true
                            }

                            override fun onClickForQQ() {
                                isShareFinish = true
                            }
                        })
                    } else {
                        toast(it.msg)
                    }
                } ?: toast("数据异常,请稍后再试!")
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    /**
     * Runs without a loading dialog, so silent refreshes on each visibility query do not block the
     * screen.
     */
    private fun getInfo() {
        inviteListObservable = RetrofitUtils.builder().inviteList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                logDebug(it)
                it?.let {
                    if (it.code == 1) {
                        // Also shown as the level label and used by the item click check.
                        needLevel = it.data.max_level
                        binding.tvInviteNeedLevel.text = "Lv." + it.data.max_level
                        binding.tvInviteGold.text = "+" + it.data.invite_reward
                        // A share_reward of 0 hides the whole share-reward row; any other value
                        // shows it with that amount.
                        if (it.data.share_reward != 0) {
                            binding.ivInviteGoldIcon2.visibility = View.VISIBLE
                            binding.tvInviteGold2.visibility = View.VISIBLE
                            binding.tvInviteTips.visibility = View.VISIBLE
                            binding.tvInviteGold2.text = "+" + it.data.share_reward
                            binding.tvInviteTips.text = "每日首次分享至微信或QQ可获得${it.data.share_reward}金币"
                        } else {
                            binding.ivInviteGoldIcon2.visibility = View.GONE
                            binding.tvInviteGold2.visibility = View.GONE
                            binding.tvInviteTips.visibility = View.GONE
                        }
                        // An empty list is not submitted, so the adapter keeps whatever items it
                        // already shows.
                        if (it.data.list.isNotEmpty()) {
                            mAdapter.submitList(it.data.list)
                        }
                    } else {
                        toast(it.msg)
                    }
                } ?: toast("数据异常,请稍后再试!")
            }, {
                toast(it.message)
            })
    }

    /**
     * Disposing stops pending callbacks from touching binding or the parent fragment after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        inviteListObservable?.dispose()
        inviteListObservable = null
        inviteReceiveObservable?.dispose()
        inviteReceiveObservable = null
        shareUrlObservable?.dispose()
        shareUrlObservable = null
        shareFinishObservable?.dispose()
        shareFinishObservable = null
    }
}
