/*
 * Runs the home screen: a header with a tab bar, filter buttons, a notice badge and the account
 * balance, a banner, and a ViewPager2 of four game-list pages. initView runs from onViewCreated
 * and again whenever NoonHandler reports its daily refresh; it fires RetrofitUtils requests whose
 * RxJava subscriptions work on the io scheduler and deliver on the main thread. Payment goes from
 * the amount popup to pay, which opens a QR popup or an outside link, and then to payBoxListener,
 * which polls the order status. The filter state (mSelectGameType, deviceType) lives here, is
 * pushed into the visible list page and is exposed through selectGameType and selectDeviceType.
 * onDestroy disposes the subscriptions kept in fields.
 */
package com.belbera.yb_game.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logD
import com.dylanc.longan.logE
import com.dylanc.longan.startActivity
import com.dylanc.longan.withArguments
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.activity.SearchActivity
import com.belbera.yb_game.activity.SystemNoticeActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.bean.BannerBean
import com.belbera.yb_game.bean.PayAmountBean
import com.belbera.yb_game.bean.SystemNoticeBean
import com.belbera.yb_game.bean.formatMoney
import com.belbera.yb_game.constants.FakeData
import com.belbera.yb_game.databinding.FragmentHomeBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.NoonHandlerListener
import com.belbera.yb_game.utils.SizeUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.DialogGetActivityPopup
import com.belbera.yb_game.widget.popup.DialogGetFreePopup
import com.belbera.yb_game.widget.popup.DialogPayAmountPopup
import com.belbera.yb_game.widget.popup.DialogQrcodePopup
import com.belbera.yb_game.widget.popup.GameVersionSelectPopup
import com.belbera.yb_game.widget.popup.OnItemSelectListener
import com.lxj.xpopup.XPopup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.NoonHandler
import java.util.concurrent.TimeUnit

/**
 * Each Disposable field holds only the latest subscription of its kind: a new request overwrites
 * it, so onDestroy disposes that latest one.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Set inside the ViewPager2 adapter's createFragment, so each stays null until its page is
     * first created; shownGamesFragment reads only allGameFragment and tenfoldGameFragment.
     */
    private var allGameFragment: GamesFragment? = null
    private var hotGameFragment: NewOrHotGameFragment? = null
    private var newGameFragment: NewOrHotGameFragment? = null
    private var exclusiveGameFragment: ExclusiveGameFragment? = null
    private var localGameFragment: LocalGameFragment? = null
    private var tenfoldGameFragment: GamesFragment? = null
    private var recommendGameFragment: RecommendFragment? = null
    /**
     * Subscription of the five-second ticker started in initHomeTips.
     */
    private var timerObservable: Disposable? = null

    private var bannerObservable: Disposable? = null
    private var gameTypeObservable: Disposable? = null
    private var systemNoticeObservable: Disposable? = null
    private var activityDiaObservable: Disposable? = null
    /**
     * Selected page, 0 to 3. Tab clicks and onPageSelected both keep it in step with the
     * ViewPager2, and changeTabBarStatus styles the tab for it.
     */
    private var currentIndex = 0
    /**
     * 2 selects phone games and 1 selects PC games. The PC-list button toggles it and
     * resetGameTypeAndDeviceType sets it back to 2.
     */
    private var deviceType = 2
    /**
     * Null means no version filter; a popup choice stores its label here unless it is the default
     * label.
     */
    private var mSelectGameType: String? = null
    /**
     * Filled by toGetGameTypes with addAll and never cleared here; GameVersionSelectPopup is given
     * this same list object.
     */
    private val mGameType: MutableList<String> = ArrayList()
    /**
     * Set to false in onViewCreated. Before that, onHiddenChanged does nothing and
     * getUserVisibleHint skips getNotices.
     */
    private var isFirstCreated = true
    private var timeInterval = 30L// Banner 刷新间隔(分钟)
    private var timerObservable4Banner: Disposable? = null
    /**
     * pay sets it to the new order number, and every payBoxListener answer or error clears it.
     * While it is not blank, getUserVisibleHint starts polling that order again.
     */
    private var orderId = ""
    /**
     * Assigned in onViewCreated, which the lifecycle runs before onResume, onPause and onDestroy
     * touch it.
     */
    private lateinit var noonHandler:NoonHandler
    /**
     * Counts how many times a status-1 answer led to another poll. It goes back to 0 on success or
     * when polling gives up.
     */
    private var reTryCount = 0
    private var payBoxObserver: Disposable? = null
    private var payBoxListenerObserver: Disposable? = null
    private var payBoxListObserver: Disposable? = null
    /**
     * Filled by getFreeCondition only when a claim is possible; customPopup reads it once, when
     * the popup is first built.
     */
    private var freeAmount = ""
    private var userVipName = ""
    /**
     * Read by the receive button's click handler.
     */
    private var receive = false
    private var content =""
    private var activityId=""
    /**
     * Built once, on first access, with content and activityId as they are at that moment. Later
     * values from getActivityDialog do not reach an existing popup.
     */
    private val activityPopup by lazy {
        DialogGetActivityPopup(requireContext(),content,activityId)
    }
    private val activityDialog by lazy {
        XPopup.Builder(requireContext())
            .asCustom(activityPopup)
    }
    /**
     * Like the activity popup, this captures freeAmount and userVipName on first access. Its confirm
     * action claims the free amount through getFree.
     */
    private val customPopup by lazy {
        DialogGetFreePopup(
            requireContext(), freeAmount, userVipName
        ) { onGetClickListener() }
    }

    /**
     * Passed to DialogGetFreePopup as its confirm callback, so confirming sends the claim request.
     */
    fun onGetClickListener() {
        // 弹出领取免费电子额度的弹窗
        getFree()
    }


    private val freeDialog by lazy {
        XPopup.Builder(requireContext())
            .asCustom(customPopup)
    }
    /**
     * Receives its amount list from getBoxPayData through setData and calls pay back with the
     * chosen type and amount.
     */
    private val popupContent by lazy {
        DialogPayAmountPopup(requireActivity()) { type, amount -> pay(type, amount) }
    }
    /**
     * autoFocusEditText(false) stops XPopup from focusing the popup's text field when it opens.
     */
    private val payPopup by lazy {
        XPopup.Builder(requireContext()).autoFocusEditText(false)
            .asCustom(popupContent)
    }

    /***
     * 支付跳转请求
     */
    fun pay(type: Int, amount: String) {
        // Creates the order on the server. Channels 1 and 2 show a QR popup whose callback hands
        // the order number to payBoxListener; any other channel opens bean.data.url in an outside
        // app, and that path has no polling until getUserVisibleHint finds orderId set.
        val payBoxObservable=RetrofitUtils.builder().payBox(type, amount)
        payBoxObserver=payBoxObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD(bean)
                // Same response handling as the other requests here: 1 is success, -1 signs the
                // user out and opens LoginActivity, and anything else shows the server message.
                if (bean.code == 1) {
                    // Stored before leaving the screen, so the status can be queried once the
                    // fragment is checked again.
                    orderId = bean.data.no
                    if (bean.data.channel == 1 || bean.data.channel == 2) {
                        //跳转二维码支付
                        XPopup.Builder(requireActivity())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                DialogQrcodePopup(
                                    requireActivity(),
                                        bean.data.channel,
                                        bean.data.no,
                                        bean.data.url
                                ) { payBoxListener(it) }
                            )
                            .show()
                    } else {
                        //跳转第三方链接
                        val intent = Intent(Intent.ACTION_VIEW)
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                        intent.run {
                            data = Uri.parse(bean.data.url)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        val packageManager = requireContext().packageManager
                        // When no app can open the URL, nothing happens and no message is shown;
                        // the check avoids ActivityNotFoundException.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                }else if ((bean.code==-1)) {
                    ActivityManager.signOut(requireActivity())
                    startActivity<LoginActivity>()
                } else {
                    toast(bean.msg)
                }
            }, { it.printStackTrace() })
    }


    fun payBoxListener(no: String) {
        // Every answer branch below dismisses this loading dialog, except the retry branch, which
        // shows it again.
        DialogUtils.showPayLoadingDialog(requireContext(), "支付中...")
        val payBoxListenerObservable=RetrofitUtils.builder().payBoxListener(no)
        payBoxListenerObserver=payBoxListenerObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                orderId = ""
                // orderId has already been cleared for any answer, so later visibility checks do
                // not start a second poll; the retry below keeps the captured no.
                logD(bean)
                if (bean.code == 1) {
                    // Status 2 is treated as paid, 1 as still pending, and any other value as
                    // unknown.
                    when (bean.data.status) {
                        2 -> {
                            DialogUtils.dismissDialog()
                            reTryCount = 0
                            toast("支付成功")
                            getUserBalanceInfo()
                            // A successful payment also closes the amount popup, after the balance
                            // request has been sent.
                            payPopup.dismiss()
                        }
                        1 -> {
                            // One query plus up to three retries, each five seconds apart:
                            // reTryCount goes 0→1→2→3, and the fourth pending answer shows the
                            // delay message and resets the count.
                            if (reTryCount < 3) {
                                reTryCount += 1
                                DialogUtils.showPayLoadingDialog(requireContext(), "支付中...")
                                // Kept like the query, so onDestroy cancels a retry still waiting.
                                payBoxListenerObserver = Observable.timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { payBoxListener(no) }
                            } else {
                                DialogUtils.dismissDialog()
                                toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                                reTryCount = 0
                            }
                        }
                        else -> {
                            toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                            DialogUtils.dismissDialog()
                        }
                    }
                } else {
                    toast(bean.msg)
                    DialogUtils.dismissDialog()
                }
            }, {
                orderId = ""
                payPopup.dismiss()
                toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                DialogUtils.dismissDialog()
            })
    }

    /**
     * isFirstCreated is cleared before initView so the visibility callbacks may refresh from now
     * on. The handler's daily callback reruns the whole initView, which includes its requests,
     * listeners and the pager adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstCreated = false
        //创建handler
        noonHandler =NoonHandler(this, object : NoonHandlerListener {
            override fun onDailyRefresh() {
                initView()
                Log.i("onlistener", "Onlistener: 更新完毕")
            }
        })
        initView()

    }
    override fun onResume() {
        super.onResume()
        // Checks run only between onResume and onPause.
        noonHandler.startChecking()
    }
    override fun onPause() {
        super.onPause()
        noonHandler.stopChecking()

    }
    @SuppressLint("SetTextI18n")
    private fun initView() {
        getNotices()
        toGetUserInfo()
        getActivityDialog()
        // Sets receive and the claim dot, which the receive button's handler below relies on.
        getFreeCondition() //弹出领取电子膜
        initTitleTabBar()
        initViewPager()
        initOtherView()
        initBanner()
        getBoxPayData()
        //马上充值
        binding.tvPay.setOnClickListener {
            //支付界面
            getBoxPayData()
            payPopup.show()
        }
        // 免费领取电子额度
        binding.tvReceive.setOnClickListener{
            // receive is set only by getFreeCondition when can_claim == 1.
            if (receive){
                freeDialog.show()
            }else{
                toast("您今天已经领取过了！明天再来试试吧！")
            }

        }
    }
    //获取用户信息
    private fun toGetUserInfo() {
        // The user record is not kept in a field; it is saved through the Room DAO from inside the
        // main-thread subscriber.
        RetrofitUtils.builder().userInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                DialogUtils.dismissDialog()
                logD(bean)
                // A null response shows a generic error message instead of being handled by code.
                if (bean != null) {
                    if (bean.code == 1) {
                        /***
                         * 用户信息存储
                         */
                        UserDataBase.getDataBase(requireContext()).userDao()
                            .saveUserInfo(bean.data)
                    } else if ((bean.code==-1)) {
                        ActivityManager.signOut(requireActivity())
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    } else {
                        toast(bean.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, { it.printStackTrace() })
    }


    /**
     * Runs when the fragment is shown or hidden with show/hide. Showing it again after the view
     * exists refreshes notices and balance.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isFirstCreated) {
            getNotices()
            getUserBalanceInfo()
        }
    }

    /**
     * Every call to this getter, by the framework or by other code, sends a balance request. After
     * view creation it also requests notices, and while orderId is set it polls that order. The
     * value returned is always the base class's.
     */
    override fun getUserVisibleHint(): Boolean {
        if (!isFirstCreated) {

            //获取通知等
            getNotices()

        }

        if (orderId.isNotBlank()) {
            payBoxListener(orderId)
        }
        getUserBalanceInfo()
        return super.getUserVisibleHint()
    }

    fun getUserBalanceInfo() {
        // Fully qualified so it calls the top-level getUserBalanceInfo from the http package and
        // not this method itself. The callback fills the three balance views.
        com.belbera.yb_game.http.getUserBalanceInfo {
            binding.tvAmount.text = "¥${it.user_recharge_balance}"
            binding.tvFreeamount.text = "${it.user_free_balance}"
            // A null or empty VIP name falls back to the default label. userVipName reaches
            // customPopup only when the popup is first built.
            if (it.user_vip_name!= "" &&it.user_vip_name!= null){
                userVipName = it.user_vip_name.toString()
            }else{
                userVipName = "初级卡"
            }
            Log.i("uservipname", "getUserBalanceInfo: ${userVipName}")
            binding.tvVipname.text = userVipName
        }

    }
    /**
     * 获取支付列表
     */
    private fun getBoxPayData() {
        // Each list item becomes a PayAmountBean holding its purchase and received amounts, both
        // formatted by formatMoney, in server order.
        val payBoxObservable=RetrofitUtils.builder().payList()
        payBoxListObserver=payBoxObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD(bean)
                if (bean.code == 1) {
                    popupContent.setData(bean.data.list.map {
                        PayAmountBean(
                            it.purchaseAmt.formatMoney(),
                                it.receivedAmt.formatMoney()
                        )
                    })
                } else {
                    toast(bean.msg)
                }
            }, { it.printStackTrace() })
    }

    /**
     * 领取免费电子额度
     */
    private fun getFree() {
        RetrofitUtils.builder().free_claim().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD(bean)
                // The claim dot is hidden on any server answer, before the code is checked; code
                // 500 gets the already-claimed message.
                setRedPointGetStatus(false)
                if (bean.code == 1) {
                    toast("领取成功")
                    getUserBalanceInfo()
                }else if (bean.code == 500){
                    toast("您今天已经领取过了！明天再来试试吧！")
                }else{
                    toast(bean.msg)
                }
            }, { it.printStackTrace() })
    }

    /***
     * 弹出领取电子膜的条件
     */
    private fun getFreeCondition() {
        // Acts only when code is 1 and data is present; otherwise receive and the claim dot keep
        // their previous state.
        RetrofitUtils.builder().select_free_claim().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD(bean)
                if (bean.code == 1 && bean.data != null) {
                    if (bean.data!!.can_claim == 1) {
                        // The available amount is kept as text for the free-claim popup.
                        freeAmount = bean.data!!.available_amount.toString()
                        setRedPointGetStatus(true)
                        receive = true
                    } else {
                        receive = false
                        setRedPointGetStatus(false)
                    }
                }
            }, { it.printStackTrace() })
    }


    /**
     * 获取平台通知
     */
    private fun getNotices() {
        // Sorting by id, highest first, makes the first element the newest notice, which
        // toDealNotice compares against the stored ones. An empty list changes nothing.
        systemNoticeObservable = RetrofitUtils.builder().systemNotice().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                DialogUtils.dismissDialog()
                logD(bean)
                if (bean != null) {
                    if (bean.code == 1) {
                        /**
                         * 处理消息问题
                         */
                        if (bean.data.isEmpty().not()) {
                            toDealNotice(bean.data.sortedByDescending { it.id })
                        }

                    } else {
                        toast(bean.msg)
                    }
                } else {
                    toast("数据异常,请时候再试!")
                }

            }, { it.printStackTrace() })
    }


    /**
     * Runs the DAO calls on the main thread and only ever shows the dot, never hides it. There are
     * three cases. With an empty table, it stores all notices. When the newest server id is above
     * the highest stored id, it replaces the whole table. Otherwise it shows the dot only when
     * unreadCount is above 0. Example: stored ids up to 12 and server ids [15, 12, 9] give 15 >
     * 12, so the table is replaced.
     */
    private fun toDealNotice(data: List<SystemNoticeBean.Notice>) {
        val noticeDao = NoticeDataBase.getDataBase(requireContext()).noticeDao()
        val noticeDBData = noticeDao.getNotices()
        if (noticeDBData.isNullOrEmpty()) {
            /**
             * 数据库为空插入数据展示小红点
             */
            noticeDao.addNotices(data)
            setRedPointStatus(true)
        } else {
            //数据库有数据
            //比较ID
            if (data[0].id > noticeDBData.maxOf { it.id }) {
                //数据更新
                noticeDao.clearNotices()
                noticeDao.addNotices(data)
                /**
                 * 存储后展示小红点
                 */
                setRedPointStatus(true)
            } else {
                if (noticeDao.unreadCount() > 0) {
                    /**
                     * 更行数据后,判断是否有未阅读数据
                     * 展示小红
                     */
                    setRedPointStatus(true)
                }
            }
        }
    }

    /**
     * 设置消息红点的现实与隐藏(默认不展示)
     */
    fun setRedPointStatus(isShow: Boolean = false) {
        // GONE, not INVISIBLE, so the hidden dot takes no layout space; with no argument the dot
        // is hidden.
        binding.pointHomeTitleSystemNotice.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置领取红点的现实与隐藏(默认不展示)
     */
    fun setRedPointGetStatus(isShow:Boolean=false){
        binding.tvReceiveNote.visibility = if (isShow) View.VISIBLE else View.GONE

    }


    private fun initBanner() {
        toGetBannerGames()
        // The interval fires immediately with tick 0, then once a minute; the call above has
        // already loaded the banner for tick 0.
        timerObservable4Banner = Observable.interval(0, 1, TimeUnit.MINUTES).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick 0 is skipped. With timeInterval 30 the banner reloads at ticks 30, 60, 90
                // and so on.
                if (it != 0L && it % timeInterval == 0L) {
                    toGetBannerGames()
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun toGetBannerGames() {
        // A null response, a code other than 1, or an empty list only logs and keeps the current
        // banner. Data sets a new BannerGameAdapter with the circle indicator, bound to this
        // fragment's lifecycle.
        bannerObservable = RetrofitUtils.builder().banner().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD("==============$bean")
                if (bean == null) {
                    logE("++++++++++++++++" + "null")
                    return@subscribe
                }
                if (bean.code != 1) {
                    logE("++++++++++++++++${bean.msg}")
                    return@subscribe
                }
                if (bean.data.isEmpty().not()) {
                    binding.bannerHome.setAdapter(BannerGameAdapter(bean.data.toMutableList()))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(CircleIndicator(requireContext()))
                        .setIndicatorNormalColor(Color.parseColor("#C4C4C4"))
                        .setIndicatorSelectedColor(Color.parseColor("#25A7DE"))
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                }
            }, { it.printStackTrace() })
    }


    private fun initOtherView() {
        /**
         * 消息列表
         */
        binding.rlHomeTitleSystemNotice.doOnClick(200) { startActivity<SystemNoticeActivity>() }
        /**
         * 游戏搜索
         */
        binding.llHomeSearch.doOnClick(200) { startActivity<SearchActivity>() }
        /**
         * 版本选择: the header entry clears the filter; the shown list page reloads with the choice
         */
        binding.llHomeVersionSelect.doOnClick(200) {
            // The popup is anchored under the version button and reads mGameType as it stands when
            // opened.
            XPopup.Builder(requireContext()).atView(binding.llHomeVersionSelect)
                .asCustom(GameVersionSelectPopup(requireContext(), mGameType, object : OnItemSelectListener {
                    override fun select(type: String) {
                        mSelectGameType = if (type == "版本选择") null else type
                        binding.tvHomeVersionSelect.text = type
                        // On tabs 2 and 3 shownGamesFragment returns null, so only the label and
                        // mSelectGameType change.
                        shownGamesFragment()?.toGetGameListForTypeVersion(mSelectGameType)
                    }
                })).show()
        }
        /**
         * 端游列表: switches the shown list page between phone games (2) and PC games (1)
         */
        binding.llHomePcGameList.doOnClick(200) {
            // The label names the list the next click switches to: moving from 2 to 1 sets the
            // label to the phone-list text.
            deviceType = if (deviceType == 2) 1 else 2
            binding.tvHomePcGameList.text = if (deviceType == 1) "手游列表" else "端游列表"
            shownGamesFragment()?.toGetGameListForDeviceType(deviceType)
        }
        // The game types load asynchronously, so the version popup lists whatever has arrived when
        // it opens.
        toGetGameTypes()

    }



    /**
     * 重制游戏类型及设备类型
     */
    fun resetGameTypeAndDeviceType() {
        // Each GamesFragment gets this as its callback; it restores the default filter state and
        // labels without reloading any list.
        deviceType = 2
        mSelectGameType = null
        binding.tvHomeVersionSelect.text = "版本选择"
        binding.tvHomePcGameList.text = "端游列表"
    }
    /**
     * 获取游戏类型
     */
    @SuppressLint("CheckResult")
    private fun toGetGameTypes() {
        // A null response, an error code or empty data leaves mGameType unchanged.
        gameTypeObservable=RetrofitUtils.builder().gameType().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                logD(bean)
                if (bean == null) return@subscribe
                if (bean.code != 1) {
                    return@subscribe
                }
                if (bean.data.isEmpty().not()) {
                    mGameType.addAll(bean.data)
                }
            }, { it.printStackTrace() })
    }

    private fun initViewPager() {
        // Pages: 0 is a GamesFragment with type 3, 1 is a GamesFragment with type 2, 2 is
        // ExclusiveGameFragment and 3 is LocalGameFragment. Each createFragment call replaces its
        // field with the newest instance.
        binding.vpHome.run {

            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int = 4
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        3 -> {
                            localGameFragment = LocalGameFragment.newInstance()
                            localGameFragment!!
                        }
                        2 -> {
                            exclusiveGameFragment = ExclusiveGameFragment.newInstance()
                            exclusiveGameFragment!!
                        }
                        1 -> {
                            allGameFragment =
                                GamesFragment { resetGameTypeAndDeviceType() }.withArguments("type" to 2)
                            allGameFragment!!
                        }
                        0 -> {
                            tenfoldGameFragment =
                                GamesFragment { resetGameTypeAndDeviceType() }.withArguments("type" to 3)
                            tenfoldGameFragment!!
                        }
                        else -> {
                            tenfoldGameFragment =
                                GamesFragment { resetGameTypeAndDeviceType() }.withArguments("type" to 3)
                            tenfoldGameFragment!!
                        }
                    }
                }
            }
            // Keeps currentIndex and the tab styling in step when the user swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    changeTabBarStatus()
                }
            })
        }
    }

    private fun initTitleTabBar() {
        changeTabBarStatus()
        // The tabs map to pages as follows: rlHomeTitleAll to 0, rlHomeTitleRecommend to 1,
        // rlHomeExclusive to 2 and rlHomeTitleNewGame to 3. A click on the current tab does
        // nothing. Setting currentItem also fires onPageSelected, which restyles with the same
        // index.
        binding.rlHomeTitleAll.doOnClick(200) {
            if (currentIndex != 0) {
                currentIndex = 0
                changeTabBarStatus()
                binding.vpHome.currentItem = currentIndex
            }
        }
        binding.rlHomeTitleRecommend.doOnClick(200) {
            if (currentIndex != 1) {
                currentIndex = 1
                changeTabBarStatus()
                binding.vpHome.currentItem = currentIndex
            }
        }
        binding.rlHomeExclusive.doOnClick(200) {
            if (currentIndex != 2) {
                currentIndex = 2
                changeTabBarStatus()
                binding.vpHome.currentItem = currentIndex
            }
        }
        binding.rlHomeTitleNewGame.doOnClick(200) {
            if (currentIndex != 3) {
                currentIndex = 3
                changeTabBarStatus()
                binding.vpHome.currentItem = currentIndex
            }
        }
    }

    /**
     * 初始化 中奖提醒
     */
    private fun initHomeTips() {
        binding.tvHomeTipsContent.run {
            // The factory builds each child TextView: one line, ellipsized at the end, with its
            // size from SizeUtils.getRealSize in pixels.
            setFactory {
                TextView(this@HomeFragment.context).apply {
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(Color.parseColor("#333333"))
                    maxLines = 1
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.getRealSize(requireContext(), 13f))
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        // Ticks every 5 s, starting immediately. Every tick builds new text from a fresh random
        // FakeData phone and game.
        timerObservable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                val builder = SpannableStringBuilder()
                builder.apply {
                    // The arguments run left to right, so the start is the length before the
                    // append and the end is the length after it. If getPhone returns n characters,
                    // the first span covers 0 to n, and the second span starts after the single
                    // connecting character.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#168DC7")),
                        length,
                        append(FakeData.getPhone()).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("在")
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#168DC7")),
                        length,
                        append("<${FakeData.getGame()}>").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("中抢到大礼包")
                }

                // SpannedString copies the builder into fixed text before it is shown.
                binding.tvHomeTipsContent.setText(SpannedString(builder))
            }

        binding.tvHomeTipsContent.startNestedScroll(View.OVER_SCROLL_NEVER)
    }

    /**
     * clearTabBarStatus resets all four tabs first, then the selected one gets dark bold text and
     * a visible underline. An index outside 0 to 3 leaves every tab plain.
     */
    private fun changeTabBarStatus() {
        clearTabBarStatus()
        when (currentIndex) {
            0 -> {
                binding.tvHomeTitleAll.setTextColor(Color.parseColor("#1A1C1E"))
                binding.tvHomeTitleAll.paint.isFakeBoldText = true
                binding.lineHomeTitleAll.visibility = View.VISIBLE
                Log.i("lineHOME", "changeTabBarStatus: 0")
            }
            1 -> {
                binding.tvHomeTitleRecommend.setTextColor(Color.parseColor("#1A1C1E"))
                binding.tvHomeTitleRecommend.paint.isFakeBoldText = true
                binding.lineHomeTitleRecommend.visibility = View.VISIBLE
                Log.i("lineHOME", "changeTabBarStatus: 1")

            }
            2 -> {
                binding.tvHomeExclusive.setTextColor(Color.parseColor("#1A1C1E"))
                binding.tvHomeExclusive.paint.isFakeBoldText = true
                binding.lineHomeExclusive.visibility = View.VISIBLE
                Log.i("lineHOME", "changeTabBarStatus: 2")

            }
            3 -> {
                binding.tvHomeTitleNewGame.setTextColor(Color.parseColor("#1A1C1E"))
                binding.tvHomeTitleNewGame.paint.isFakeBoldText = true
                binding.lineHomeTitleNewGame.visibility = View.VISIBLE
                Log.i("lineHOME", "changeTabBarStatus: 3")

            }
        }
    }

    private fun clearTabBarStatus() {
        // One pixel size from SizeUtils is applied to all four tabs; selecting a tab changes its
        // color, weight and line, not its size.
        val size = SizeUtils.getRealSize(requireActivity(), 14f)
        binding.tvHomeTitleAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvHomeTitleAll.setTextColor(Color.parseColor("#5E5E5E"))
        binding.tvHomeTitleAll.paint.isFakeBoldText = false
        binding.lineHomeTitleAll.visibility = View.INVISIBLE

        binding.tvHomeTitleRecommend.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvHomeTitleRecommend.setTextColor(Color.parseColor("#5E5E5E"))
        binding.tvHomeTitleRecommend.paint.isFakeBoldText = false
        binding.lineHomeTitleRecommend.visibility = View.INVISIBLE

        binding.tvHomeTitleNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvHomeTitleNewGame.setTextColor(Color.parseColor("#5E5E5E"))
        binding.tvHomeTitleNewGame.paint.isFakeBoldText = false
        binding.lineHomeTitleNewGame.visibility = View.INVISIBLE

        binding.tvHomeExclusive.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvHomeExclusive.setTextColor(Color.parseColor("#5E5E5E"))
        binding.tvHomeExclusive.paint.isFakeBoldText = false
        binding.lineHomeExclusive.visibility = View.INVISIBLE
    }

    /**
     * The handler is cleared first, then each kept subscription is disposed and its field set to
     * null.
     */
    override fun onDestroy() {
        super.onDestroy()
        noonHandler.clear()
        //deallocate the resources occupied by the various sources
        timerObservable?.dispose()
        timerObservable = null
        bannerObservable?.dispose()
        bannerObservable = null
        gameTypeObservable?.dispose()
        gameTypeObservable = null
        systemNoticeObservable?.dispose()
        systemNoticeObservable = null
        activityDiaObservable?.dispose()
        activityDiaObservable = null
        timerObservable4Banner?.dispose()
        timerObservable4Banner = null
        payBoxObserver?.dispose()
        payBoxObserver = null
        payBoxListenerObserver?.dispose()
        payBoxListenerObserver = null
    }

    /**
     * Read-only access to the filter state set by the header buttons.
     */
    val selectGameType get() = mSelectGameType

    val selectDeviceType get() = deviceType

    /** The list page shown now (tab 0 or 1); the other tabs take no filter. */
    private fun shownGamesFragment() = when (currentIndex) {
        0 -> tenfoldGameFragment
        1 -> allGameFragment
        else -> null
    }

    /**
     * Return to home page
     */
    fun toAllGameFragmentPage() {
        // Page 0 holds the type-3 GamesFragment.
        currentIndex = 0
        changeTabBarStatus()
        binding.vpHome.currentItem = currentIndex
    }
    /*
    * 获取活动弹窗*/
    fun getActivityDialog() {
        // The response code is not checked: any answer with data overwrites content and
        // activityId. The popup opens only for non-empty content, and an empty content is only
        // logged.
        activityDiaObservable = RetrofitUtils.builder().getActivity_dia().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.data!= null){
                    content = bean.data!!.content
                    activityId = bean.data!!.id
                    Log.i("getActivitydialog", "getActivitydialog: $content")
                    if (content!=""){
                        activityDialog.show()
                    }else{
                        Log.i("getActivitydialog", "getActivitydialog: 没有数据"+content)
                    }
                }

            }, { it.printStackTrace() })
    }
}
