package com.belbera.yb_game.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.dylanc.longan.copyToClipboard
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.dylanc.longan.topActivity
import com.belbera.yb_game.R
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.DownloadActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.activity.ProtocolActivity
import com.belbera.yb_game.activity.SafeActivity
import com.belbera.yb_game.activity.UserInfoActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.FragmentMineBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.utils.SPUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.NormalDialogPopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the signed-in user's profile and a list of settings entries. It refreshes them from the
 * local user table whenever the fragment becomes visible. It also starts two network requests
 * whose subscriptions are kept in fields so onDestroy can dispose them.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Stays true until onViewCreated runs, so neither visibility hook calls initView before
     * binding has views to write to.
     */
    private var isFirstCreated = true

    // 接口请求订阅
    private var userInfoObservable: Disposable? = null

    /**
     * Subscription for the customer-service lookup started by toGetAppInfo; it is replaced on each
     * tap and disposed in onDestroy.
     */
    private var appInfoObservable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, both visibility hooks may rebuild the screen.
        isFirstCreated = false
    }

    /**
     * Overrides the getter itself, so once the view exists every query of the visibility hint
     * reruns initView as a side effect before returning the inherited value.
     */
    override fun getUserVisibleHint(): Boolean {
        if (!isFirstCreated) {
            initView()
        }
        return super.getUserVisibleHint()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to shown (hidden false) refreshes; hiding the fragment leaves the views
        // as they are.
        if (!hidden && !isFirstCreated) {
            initView()
        }
    }

    /**
     * Rebinds every view from the locally stored user record and sets all click listeners again.
     * It runs from both visibility hooks and again after toGetUserInfo saves fresh data, so it
     * must cope with being called many times.
     */
    private fun initView() {
        // The version text is rebuilt on each run, so a version of 1.2.0 shows as "当前版本 V1.2.0".
        binding.tvMineVersion.text = "当前版本 V" + MyAPP.instance.getVersion()

        // The record is read through the DAO inside this call; null means no stored user and
        // selects the logged-out branch below.
        val userInfo = UserDataBase.getDataBase(requireContext()).userDao().getUserInfo()
        val userDesDefault = "这个人很懒, 什么都没留下"
        if (userInfo != null) {
            binding.tvMineUserNick.text = userInfo.user_name
            binding.tvMineUserDes.text = userInfo.user_desc.ifEmpty { userDesDefault }

            // Yields either the avatar URL string or, when it is empty, the local drawable id, so
            // data() receives a String or an Int; for example "" becomes R.mipmap.avatar_normal.
            val imageUrl =
                userInfo.user_avatar.ifEmpty { R.mipmap.avatar_normal }
            // 圆形头像
            val request = ImageRequest.Builder(binding.ivMineUserIcon.context)
                .data(imageUrl)
                .target(binding.ivMineUserIcon)
                .crossfade(true)
                .placeholder(R.mipmap.avatar_normal)
                .error(R.mipmap.avatar_normal)
                .transformations(CircleCropTransformation())
                .allowHardware(false)
                .build()
            // The request is queued with the image view as target, so the circular crop appears
            // after initView has returned; placeholder and error both show the default avatar.
            Coil.imageLoader(binding.ivMineUserIcon.context).enqueue(request)

            // Complete needs all three: a non-empty description, a non-empty birthday and a sex
            // value other than 0; for example description "hi", birthday "", sex 1 falls to 待完善.
            if (userInfo.user_desc.isNotEmpty()
                && !userInfo.user_birthday.isNullOrEmpty()
                && userInfo.user_sex != 0
            ) {    //用户资料完善状态
                binding.tvMineUerInfoStatus.text = "已完善"
                binding.tvMineUerInfoStatus.setTextColor(Color.parseColor("#0C8ED1"))
            } else {
                binding.tvMineUerInfoStatus.text = "待完善"
                binding.tvMineUerInfoStatus.setTextColor(Color.parseColor("#FF6F38"))
            }

            // Certification status depends only on whether a real name is stored.
            if (!userInfo.user_real_name.isNullOrEmpty()) {
                binding.tvMineCertificationStatus.text = "已认证"
                binding.tvMineCertificationStatus.setTextColor(Color.parseColor("#0C8ED1"))
            } else {
                binding.tvMineCertificationStatus.text = "未认证"
                binding.tvMineCertificationStatus.setTextColor(Color.parseColor("#FF6F38"))
            }
        } else {
            // 未登录
            binding.tvMineUserNick.text = "未登录"
            // Every field is reset to its default so values from an earlier logged-in run are not
            // left on screen.
            binding.tvMineUserDes.text = userDesDefault
            binding.ivMineUserIcon.setImageResource(R.mipmap.avatar_normal)

            binding.tvMineUerInfoStatus.text = "待完善"
            binding.tvMineUerInfoStatus.setTextColor(Color.parseColor("#FF6F38"))
            binding.tvMineCertificationStatus.text = "未认证"
            binding.tvMineCertificationStatus.setTextColor(Color.parseColor("#FF6F38"))

            // 重新获取数据
            toGetUserInfo()
        }

        //  退出
        binding.llMineExit.doOnClick(200) {
            // The sign-out only happens in sure(); cancel() is empty, so declining changes nothing
            // here.
            DialogUtils.showSignOutDialog(
                requireContext(),
                object : NormalDialogPopupView.OnDialogClickListener {
                    override fun sure() {
                        // 退出登录.
                        ActivityManager.signOut(requireActivity())

                    }

                    override fun cancel() {

                    }
                })
        }

        // Avatar, nickname, description and the profile row share the same routing. The login
        // check uses MyAPP.instance.isLogin(), not the record read above, and the empty bundle
        // carries no extras.
        binding.ivMineUserIcon.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) {  // 用户信息
                topActivity.startActivity(Intent(topActivity, UserInfoActivity::class.java).putExtras(bundle))
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }

        binding.tvMineUserNick.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) {  // 用户信息
                topActivity.startActivity(Intent(topActivity, UserInfoActivity::class.java).putExtras(bundle))
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }

        binding.tvMineUserDes.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) {  // 用户信息
                topActivity.startActivity(Intent(topActivity, UserInfoActivity::class.java).putExtras(bundle))
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }


        //  用户信息
        binding.llMineUerInfo.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) {  // 用户信息
                topActivity.startActivity(Intent(topActivity, UserInfoActivity::class.java).putExtras(bundle))
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }
        //  实名认证
        binding.llMineCertification.doOnClick(200) {
            // Certification, downloads and account safety follow the same rule: they open their
            // own screen when isLogin() is true, otherwise LoginActivity.
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) { // 实名认证
                topActivity.startActivity(
                    Intent(
                        topActivity,
                        CertificationActivity::class.java
                    ).putExtras(bundle)
                )
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }
        //  下载管理
        binding.llMineDownload.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) { // 下载管理
                topActivity.startActivity(
                    Intent(
                        topActivity,
                        DownloadActivity::class.java
                    ).putExtras(bundle)
                )
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }
        //  账号安全
        binding.llMineAccountSafe.doOnClick(200) {
            val bundle = bundleOf()
            if (MyAPP.instance.isLogin()) {//账号安全
                topActivity.startActivity(Intent(topActivity, SafeActivity::class.java).putExtras(bundle))
            } else {
                topActivity.startActivity(Intent(topActivity, LoginActivity::class.java).putExtras(bundle))
            }
        }

        //  用户协议与隐私
        binding.llMineProtocol.doOnClick(200) {
            // The protocol screen is opened without any login check.
            val bundle = bundleOf()
            topActivity.startActivity(Intent(topActivity, ProtocolActivity::class.java).putExtras(bundle))
        }

        //  联系客服
        binding.llMineCustomerService.doOnClick(200) {
            //  此处使用接口获取客服联系方式
            toGetAppInfo()
        }
    }

    // 获取app信息. --> 客服联系方式!
    private fun toGetAppInfo() {
        // The reference is stored so onDestroy can dispose it. The QQ number is fetched on every
        // tap and is not cached; an earlier tap's pending request is dropped.
        appInfoObservable?.dispose()
        // The success and error handlers both call DialogUtils.dismissDialog(), so any dialog it
        // tracks is closed however the request ends.
        appInfoObservable = RetrofitUtils.builder().appInfo()
            .subscribeOn(Schedulers.io()) // 被观察者 在io线程发出事件
            .observeOn(AndroidSchedulers.mainThread()) // 观察者 在主线程接收事件
            .subscribe({ appInfoBean ->
                DialogUtils.dismissDialog()

                logDebug(appInfoBean)
                // The QQ value from appInfoBean.data is used twice: it is shown inside the dialog
                // message and, on confirm, copied.
                if (appInfoBean != null) {
                    DialogUtils.showCustomServiceDialog(
                        requireContext(),
                        "联系客服",
                        "遇到问题? 可添加QQ客服进行咨询! 客服QQ: " + appInfoBean.data.qq + "\n客服工作时间: 工作日10:00-18:00",
                        "没有问题",
                        "联系客服",
                        object : NormalDialogPopupView.OnDialogClickListener {
                            // Confirming copies the QQ string with the app name as the clip label,
                            // then shows a toast to the user.
                            override fun sure() {
                                // 复制qq
                                copyToClipboard(
                                    appInfoBean.data.qq,
                                    "一百游戏"
                                )
                                toast("客服QQ已经复制到剪贴板了!")
                            }

                            override fun cancel() {

                            }
                        }
                    )

                } else {
                    toast("数据异常,请稍后再试!")
                }

            }, { throwable ->
                DialogUtils.dismissDialog()

                // The message may be null; it is passed to toast and to the debug log as it is.
                toast(throwable?.message)
                logDebug(throwable?.message)
            })
    }


    // 用户数据
    // 当用户未登录时也需要调一次接口.
    private fun toGetUserInfo() {
        // A missing token key falls back to null, which ends the method before any request, so a
        // logged-out user with no stored token triggers no call.
        val token = SPUtils.getString(SPArgument.LOGIN_TOKEN, null)

        if (token == null) return

        // Disposing the earlier subscription first keeps at most one user-info request active, so
        // repeated initView runs do not stack responses.
        userInfoObservable?.dispose()
        userInfoObservable = RetrofitUtils.builder().userInfo()
            .subscribeOn(Schedulers.io()) // 被观察者 在io线程发出事件
            .observeOn(AndroidSchedulers.mainThread()) // 观察者 在主线程接收事件
            .subscribe({ userInfoBean ->
                DialogUtils.dismissDialog()

                logDebug(userInfoBean)
                if (userInfoBean != null) {
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // leaves the stored record unchanged.
                    if (userInfoBean.code == 1) {
                        // Saving before initView lets the rerun read the new record, so the screen
                        // switches to the logged-in branch if the DAO then returns it.
                        UserDataBase.getDataBase(requireContext())
                            .userDao().saveUserInfo(userInfoBean.data)
                        //  初始化控件
                        initView()
                    } else {
                        toast(userInfoBean.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }

            }, { throwable ->
                DialogUtils.dismissDialog()

                toast(throwable?.message)
                logDebug(throwable?.message)
            })

    }

    /**
     * Both subscriptions are disposed and set to null so that no pending result handler runs after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (userInfoObservable != null) {
            userInfoObservable?.dispose()
            userInfoObservable = null
        }

        if (appInfoObservable != null) {
            appInfoObservable?.dispose()
            appInfoObservable = null
        }
    }
}
