/*
 * Shows the detail page for one game, identified by the "gameId" intent extra, and drives one
 * button through the website, download, install and launch states. toGetInfo fetches the detail
 * over Retrofit/RxJava and stores it in mData. initGameInfo then fills the views, works out the
 * button state from the installed package and the APK file, and reattaches to any FileDownloader
 * task for the URL. Most methods dereference mData with !!, so they assume the detail request has
 * already succeeded. Each Rx subscription is kept in a Disposable field and disposed in onDestroy.
 */
package com.belbera.yb_game.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import coil.load
import com.dylanc.longan.browse
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.belbera.yb_game.R
import com.belbera.yb_game.adapter.NewDetailEquityAdapter
import com.belbera.yb_game.adapter.OpenAreaTimeAdapter
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.bean.DownloadInfoBean
import com.belbera.yb_game.bean.EquityBean
import com.belbera.yb_game.bean.GameDetailBean
import com.belbera.yb_game.bean.UserInfoBean
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.databinding.ActivityGameDetailBinding
import com.belbera.yb_game.databinding.ItemTagBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.http.getUserBalanceInfo
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.AppUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.SPUtils
import com.belbera.yb_game.utils.StatusBarUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.DialogDetailGiftPopup
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.belbera.yb_game.widget.popup.SharePopupView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.unity3d.player.JumpUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.UUID
import kotlin.math.abs

class GameDetailActivity : BaseActivity<ActivityGameDetailBinding>() {
    private var detailObservable: Disposable? = null
    private var gameFavObservable: Disposable? = null
    private var gamePlayObservable: Disposable? = null
    private var downloadStatusObservable: Disposable? = null
    private var gameParametersObservable: Disposable? = null
    /**
     * Stays null until toGetInfo gets a response with code 1. onResume and initNewDetailViews
     * check it, and everything reached from initGameInfo relies on it being set.
     */
    private var mData: GameDetailBean.Data? = null
    /**
     * Used with game_update_time multiplied by 1000, which treats the server value as seconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
    /**
     * 1 means favorited and 0 means not. It is passed to toFavGame as isCancel, so the current
     * state decides whether the request adds or removes the favorite.
     */
    private var isFav = 0
    /**
     * Set true on each progress callback and false on pause, completion, error or clear.
     * doInstallClick reads it to choose between pausing and resuming.
     */
    private var isDownloading = false
    /**
     * Formats the package size in megabytes with two decimals, e.g. 52428800 bytes / 1024 / 1024 =
     * "50.00".
     */
    var numberFormat: DecimalFormat = DecimalFormat("#0.00")
    private val gameId: Int by safeIntentExtras("gameId")
    /**
     * Built in initGameInfo from the app's external Downloads directory plus the last segment of
     * the download URL. It is empty until then.
     */
    private var downloadPath: String = ""
    /**
     * -1 means this instance has no FileDownloader task. It holds the id returned by start() and
     * goes back to -1 when the user confirms clearing the download.
     */
    private var downloadId = -1
    private var openAreaTimeAdapter = OpenAreaTimeAdapter()
    private val newEquityAdapter by lazy { NewDetailEquityAdapter() }
    /**
     * Created with blank cdkey and description, then filled by updateInfo in initGameInfo.
     * giftDialog wraps this same instance, so showing it shows the latest gift info.
     */
    private val customPopup: DialogDetailGiftPopup by lazy { DialogDetailGiftPopup(this, "", "") }
    private val giftDialog: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(customPopup)
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        StatusBarUtils.setTextDark(this, false)
        // FileDownloader must be set up before any getStatus, create or pause call made later in
        // this class.
        FileDownloader.setup(this)
        // Runs while mData is still null, so it only attaches the equity adapter and then returns.
        initNewDetailViews()
        toGetInfo()
        binding.flDetailBack.doOnClick(200) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rerunning this on resume recomputes the button label after the user comes back. For
        // example, after the system installer finishes, isInstalled() becomes true and the label
        // switches to the open-game text.
        if (mData != null) {
            initGameInfo()
        }
        // The balance is refreshed on every resume, whether or not the game detail has loaded.
        getUserBalanceInfo {
            binding.newTvAmount.text = "储值余额:￥${it.user_recharge_balance}"
        }
    }

    private fun toGetInfo() {
        // A null body or a code other than 1 closes the page, and a non-1 code also toasts the
        // server msg. A network error toasts the exception message and closes the page too.
        detailObservable = RetrofitUtils.builder().gameDetail(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                if (it == null) finish()
                else {
                    if (it.code == 1) {
                        // The banner only needs the picture list, so it is set up before mData is
                        // assigned. initGameInfo needs mData and isFav, so it must come after
                        // them.
                        initBanner(it.data.game_pic)
                        mData = it.data
                        isFav = mData!!.is_fav
                        initGameInfo()
                    } else {
                        toast(it.msg)
                        finish()
                    }
                }
            }, {
                finish()
                toast(it.message)
            })
    }

    @SuppressLint("SetTextI18n")
    private fun initGameInfo() {

        // Reflects isFav on every call, including the call made from onResume.
        binding.ivDetailCollect.setImageResource(if (isFav == 1) R.mipmap.collect_light_icon else R.mipmap.collect_dark_icon)
        binding.flDetailShare.doOnClick(200) {
            // The share dialog gets the game's windows_domain as the content to share.
            DialogUtils.showShareDialog(
                this,
                mData!!.game_down_info.windows_domain,
                object : SharePopupView.OnShareItemSelectListener {
                    override fun onClickForQQ() {
                    }

                    override fun onClickForWechat() {
                    }
                })
        }
        // Favoriting requires a login. Otherwise the login screen opens and isFav is left
        // unchanged.
        binding.flDetailCollect.doOnClick(200) {
            if (MyAPP.instance.isLogin())
                toFavGame(isFav)
            else startActivity<LoginActivity>()
        }

        // A null game_gift hides both the cdkey row and the gift entry. Otherwise the popup gets
        // the cdkey and description, with blanks in place of null fields.
        if (mData!!.game_gift == null) {//没有礼包
            binding.llDetailCdkey.visibility = View.GONE
            binding.llNewGift.visibility = View.GONE
        } else {
            binding.llNewGift.visibility = View.VISIBLE

            customPopup.updateInfo(mData?.game_gift?.cdkey ?: "", mData?.game_gift?.desc ?: "")
        }
        binding.ivDetailGameIcon.load(mData!!.game_icon) {
            // Turns off Coil's hardware bitmaps for the icon.
            allowHardware(false)
        }
        binding.tvDetailGameName.text = mData!!.game_name
        binding.tvDetailGameDes.text = mData!!.game_desc
        binding.starViewDetail.setStarScores(mData!!.game_score.toFloat())
        binding.tvDetailGameScore.text = "${mData!!.game_score}分"
        // Cleared first because initGameInfo runs again on each resume, and without this the tags
        // would pile up. The first chip is game_type, followed by one chip per game_tag entry.
        binding.flowDetail.removeAllViews()
        binding.flowDetail.addView(
            ItemTagBinding.inflate(LayoutInflater.from(this)).tvItemTag.apply tag@{
                text = mData!!.game_type
                (parent as ViewGroup).removeAllViews()
            })

        mData!!.game_tag.forEach {
            binding.flowDetail.addView(
                ItemTagBinding.inflate(LayoutInflater.from(this)).tvItemTag.apply tag@{
                    text = it
                    (parent as ViewGroup).removeAllViews()
                })
        }
        binding.tvDetailGameWebUrl.text = mData!!.game_down_info.windows_domain

        // Keeps non-blank entries that contain '+' or '-'. A null game_privilege becomes an empty
        // list, which hides the equity section.
        val equityList = mData?.game_privilege?.filter {
            it.isNotBlank() && (it.contains("+") || it.contains("-"))
        } ?: listOf()
        if (equityList.isNullOrEmpty()) {
            binding.llEquity.visibility = View.GONE
        } else {
            binding.llEquity.visibility = View.VISIBLE
            newEquityAdapter.submitList(equityList.map {

                // Group 1 takes a run of characters that are not digits, '+' or '-'. Group 2 takes
                // an optional sign and digits. "Attack+10" gives "Attack" and "+10". "+5 speed"
                // has no digits after a non-digit run, so it does not match and the whole text is
                // kept with an empty value.
                val result = "([^\\d+\\-]+)([+\\-]?\\d+)".toRegex().find(it)
                if (result == null) {
                    // Each entry gets a fresh random id on every call, so entries submitted on one
                    // resume never share ids with those submitted on another.
                    EquityBean(UUID.randomUUID().toString(), it, "")
                } else {
                    val (left, right) = result.destructured
                    EquityBean(
                        UUID.randomUUID().toString(),
                        left,
                        right,
                    )
                }


            })
        }

        // The file name is the text after the last '/', e.g. ".../pkg/game.apk" gives "game.apk".
        // If there is no '/', lastIndexOf returns -1 and the whole URL is used.
        val i = mData!!.game_down_info.android_down_url.lastIndexOf("/")
        val apkFileName = mData!!.game_down_info.android_down_url.substring(
            i + 1,
            mData!!.game_down_info.android_down_url.length
        )

        downloadPath = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/$apkFileName"
        // game_system 1 or 5 only offers the website. Otherwise the states are checked in order:
        // installed gives open, a complete APK gives install, and anything else gives the download
        // label with the size.
        if (mData!!.game_system == 1 || mData!!.game_system == 5) {
            binding.tvDetailDownload.text = "打开官网"
        } else {
            if (isInstalled()) {
                binding.tvDetailDownload.text = "打开游戏"
            } else {
                if (isDownloaded()) {
                    binding.tvDetailDownload.text = "安装"
                } else {
                    binding.tvDetailDownload.text =
                        "下载游戏(${numberFormat.format(mData!!.game_down_info.android_package_size / 1024.0 / 1024.0)}M)"
                }
            }
        }

        binding.tvDetailGameVersion.text = "当前版本：${mData!!.game_version}"
        // Seconds are converted to the milliseconds that SimpleDateFormat expects.
        binding.tvDetailGameUpdateTime.text = "${dateFormat.format(mData!!.game_update_time * 1000)}更新"
        binding.tvDetailGameInfo.text = mData!!.game_intro


        binding.rlDetailDownload.doOnClick(200) {
            if (mData!!.game_system == 1 || mData!!.game_system == 5) {
                //官网打开方式
                browse("http://${mData!!.game_down_info.windows_domain}",true)
            } else {
                toGetPermission()
            }
        }

        binding.ivDetailClear.doOnClick(200) {
            toPauseDownloadGame()
            isDownloading = false
            DialogUtils.showCancelDownloadDialog(this,
                object : NormalDialogPopupView.OnDialogClickListener {
                    override fun sure() {
                        FileDownloader.getImpl().clear(downloadId, downloadPath)
                        downloadId = -1
                        binding.ivDetailClear.visibility = View.GONE
                        binding.pbDetailDownload.visibility = View.GONE
                        binding.tvDetailDownload.setBackgroundResource(R.drawable.bg_blue_round_rectangle_15)
                        binding.tvDetailDownload.text =
                            "下载游戏(${numberFormat.format(mData!!.game_down_info.android_package_size / 1024.0 / 1024.0)}M)"
                    }

                    override fun cancel() {
                        toDownloadGame()
                    }
                })
        }
        // Called again now that mData is set, so the stats, open times, pay and launch entries get
        // filled.
        initNewDetailViews()
        // Must come after downloadPath is set above, because the status lookup uses it.
        toCheckIsDownloading()


    }

    private fun toCheckIsDownloading() {//检测是否在下载中
        val status = FileDownloader.getImpl()
            .getStatus(mData!!.game_down_info.android_down_url, downloadPath)
        when (status) {
            FileDownloadStatus.progress -> {
                val downloadId = SPUtils.getInt("downloadId_$gameId")
                if (downloadId != 0) {
                    toPauseDownloadGame(downloadId)
                }

                binding.tvDetailDownload.postDelayed({
                    toDownloadGame()
                }, 10)
            }
            FileDownloadStatus.paused -> {
                toDownloadGame()
                binding.tvDetailDownload.postDelayed({
                    toPauseDownloadGame()
                }, 200)
            }
        }
    }

    /**
     * On grant, doInstallClick runs. On denial, a dialog explains the need. Confirming opens the
     * settings page when `never` is true, and otherwise asks again. Cancelling does nothing.
     */
    fun toGetPermission() {
        XXPermissions.with(this@GameDetailActivity)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    doInstallClick()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    DialogUtils.showGetPermissionDialog(
                        this@GameDetailActivity,
                        "文件管理权限",
                        "下载游戏需要获取手机文件权限才能正常使用!",
                        "不用了",
                        "去授权",
                        object : NormalDialogPopupView.OnDialogClickListener {
                            override fun sure() {
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@GameDetailActivity, permissions)
                                } else {
                                    toGetPermission()
                                }
                            }

                            override fun cancel() {

                            }
                        })
                }
            })
    }

    /**
     * An installed game first has a leftover APK over 10 bytes deleted, then launches. A complete
     * APK opens the installer. Otherwise a download starts when no task exists, or toggles between
     * pause and resume based on isDownloading.
     */
    private fun doInstallClick() {
        if (isInstalled()) {
            val file = File(downloadPath)
            if (file.isFile && file.length() > 10L) {
                file.delete()
            }
            toStartGame()
        } else if (isDownloaded()) {
            toInstall()
        } else {
            if (downloadId == -1) {
                toDownloadGame()
            } else {
                if (isDownloading) {
                    toPauseDownloadGame()
                } else {
                    toDownloadGame()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBanner(gamePic: MutableList<String>) {
        // The counter starts at "1/N" and is updated to position + 1 whenever the page changes.
        binding.tvDetailCurrentBannerIndex.text = "${1}"
        binding.tvDetailCurrentBannerNums.text = "/${gamePic.size}"
        binding.bannerDetail
            .setAdapter(object : BannerImageAdapter<String>(gamePic) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {

                    holder.imageView.apply {
                        load(data)
                        setOnClickListener {
                            // Opens a full-screen viewer over the whole list. Swiping in the
                            // viewer moves the banner to the same index.
                            XPopup.Builder(this@GameDetailActivity)
                                .asImageViewer(holder.imageView, position, gamePic,
                                    { _, i ->
                                        binding.bannerDetail.currentItem = i
                                    }, SmartGlideImageLoader())
                                .show()
                        }
                    }
                }
            })
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    binding.tvDetailCurrentBannerIndex.text = "${position + 1}"
                    binding.tvDetailCurrentBannerNums.text = "/${gamePic.size}"
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    private fun initNewDetailViews() {
        // Assigned on every call, including the first one from init, before mData has loaded.
        binding.newRvEquity.adapter = newEquityAdapter
        if (mData == null) return
        // The user row is read once here and captured by the launch listener below. It is
        // refreshed whenever initGameInfo calls this again on resume.
        val user = UserDataBase.getDataBase(this).userDao().getUserInfo()//获取用户信息

        binding.newTvNewServer.text = "第${ mData!!.stats.rank}名"
        binding.newTvLauncher.text = "${mData!!.stats.run_count}人"
        binding.newTvHot.text = "${mData!!.stats.hits}人"
        // A null or empty list hides both rows. Entry 0 fills the current row and entry 1, if
        // present, fills the next row. Later entries are not shown.
        val timeList = mData!!.game_open_time
        if (timeList.isNullOrEmpty()) {
            binding.llNext.visibility = View.GONE
            binding.llCurrent.visibility = View.GONE
        } else {
            binding.newTvCurrentTime.text = timeList[0]

            binding.llCurrent.visibility = View.VISIBLE
            if (timeList.size > 1) {
                binding.newTvNextTime.text = timeList[1]
                binding.llNext.visibility = View.VISIBLE
            } else {
                binding.llNext.visibility = View.GONE
            }
        }

        binding.llNewGift.setOnClickListener {
            giftDialog.show()
        }

        // recharge type 0 hides the pay entry. Tapping it requires a login, and the game fields
        // are then passed to GamePayActivity.start.
        if (mData!!.game_recharge_type == 0) {
            binding.newTvPay.visibility = View.GONE
        } else {
            binding.newTvPay.visibility = View.VISIBLE
        }
        binding.newTvPay.setOnClickListener {
            if (MyAPP.instance.isLogin())
                GamePayActivity.start(
                    this@GameDetailActivity,
                    mData!!.game_id,
                    mData!!.game_icon,
                    mData!!.game_name,
                    mData!!.is_new,
                    mData!!.game_version_num,
                    mData!!.game_recharge_type
                )
            else startActivity(Intent(this@GameDetailActivity, LoginActivity::class.java))
        }


        binding.newTvLauncherGame.setOnClickListener {
            if (MyAPP.instance.isLogin())
                // A null user also makes this check true, so toPlayGame(user!!) is only reached
                // with a non-null user who has a real name set.
                if (user?.user_real_name.isNullOrEmpty()) {
                    DialogUtils.showRealNameCertificationDialog(
                        this,
                        object : NormalDialogPopupView.OnDialogClickListener {
                            override fun sure() {
                                topActivity.startActivity<CertificationActivity>()
                            }

                            override fun cancel() {

                            }
                        })
                } else {
                    toPlayGame(user!!)
                }
            else startActivity(Intent(this@GameDetailActivity, LoginActivity::class.java))
        }
    }

    /**
     * isCancel 0 adds the favorite and anything else removes it. On code 1, isFav flips
     * accordingly (0 becomes 1, 1 becomes 0). A non-1 code toasts msg and closes the page, while a
     * network error only toasts. The loading dialog is dismissed on every path.
     */
    private fun toFavGame(isCancel: Int = 0) {
        DialogUtils.showLoadingDialog(
            this,
            if (isCancel == 0) "正在收藏游戏..." else "正在取消收藏..."
        )

        gameFavObservable = RetrofitUtils.builder().gameFav(gameId, isCancel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logDebug(it)
                if (it == null) finish()
                else {
                    if (it.code == 1) {
                        isFav = if (isCancel == 0) 1 else 0
                        binding.ivDetailCollect.setImageResource(if (isFav == 1) R.mipmap.collect_light_icon else R.mipmap.collect_dark_icon)
                        toast(if (isCancel == 0) "收藏成功" else "取消收藏")
                    } else {
                        toast(it.msg)
                        finish()
                    }
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    /**
     * An empty game_version_num stops here without any request. After gamePlay returns code 1, the
     * start notice and the parameter fetch both go out. The actual launch happens in
     * getGameParameters.
     */
    private fun toPlayGame(userInfo: UserInfoBean.User) {
        if (mData?.game_version_num.isNullOrEmpty()) {
            toast("当前游戏暂不支持启动")
            return
        }
        gamePlayObservable = RetrofitUtils.builder().gamePlay(
            gameId, 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logDebug(it)
                if (it == null) finish()
                else {
                    if (it.code == 1) {
                        mData!!.game_version_num
                        mData!!.game_style
                        //启动游戏
                        toGameStarted(gameId)

                        getGameParameters(gameId)

                    } else {
                        toast(it.msg)
                    }
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }


    /**
     * Each call creates a new task for the same URL and path. The returned id is stored in
     * downloadId and also saved under "downloadId_<gameId>", so a later page instance can pause it
     * in toCheckIsDownloading.
     */
    private fun toDownloadGame() {
        downloadId =
            FileDownloader.getImpl().create(mData!!.game_down_info.android_down_url)
                .setPath(downloadPath)
                .setListener(object : FileDownloadListener() {
                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // Converting to Float before multiplying avoids Int overflow. For example,
                        // 30,000,000 × 100 would go past Int.MAX_VALUE. 25 MB of 100 MB gives 25.
                        val percent = (soFarBytes.toFloat() * 100 / totalBytes).toInt()

                        isDownloading = true
                        binding.pbDetailDownload.visibility = View.VISIBLE
                        binding.ivDetailClear.visibility = View.VISIBLE
                        binding.pbDetailDownload.max = 100
                        binding.pbDetailDownload.progress = percent
                        binding.tvDetailDownload.setBackgroundResource(R.color.ps_color_transparent)
                        binding.tvDetailDownload.text = "下载中 ${percent}%"

                    }

                    override fun pending(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                    }

                    override fun paused(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        isDownloading = false
                        binding.pbDetailDownload.visibility = View.VISIBLE
                        binding.ivDetailClear.visibility = View.VISIBLE
                        binding.tvDetailDownload.setBackgroundResource(R.color.ps_color_transparent)
                        binding.tvDetailDownload.text = "继续下载"
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        isDownloading = false
                        binding.pbDetailDownload.visibility = View.VISIBLE
                        binding.ivDetailClear.visibility = View.GONE

                        binding.pbDetailDownload.max = 100
                        binding.pbDetailDownload.progress = 100
                        binding.tvDetailDownload.setBackgroundResource(R.color.ps_color_transparent)
                        binding.tvDetailDownload.text = "安装"

                        addDownload()
                        toInstall()
                        SPUtils.putValue("downloadId_$gameId", 0)
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        isDownloading = false
                        binding.tvDetailDownload.text = "下载失败，点击重试"
                    }

                    override fun warn(task: BaseDownloadTask?) {

                    }
                })

                .start()
        SPUtils.putValue("downloadId_$gameId", downloadId)
    }

    private fun toPauseDownloadGame(downloadId: Int? = null) {
        // Falls back to this instance's downloadId when no id is passed.
        FileDownloader.getImpl().pause(downloadId ?: this.downloadId)
    }

    private fun isInstalled(): Boolean {
        // Checks by the package name from the detail data, not by the APK file.
        return AppUtils.isInstallApp(this, mData!!.game_down_info.android_package_name)
    }

    private fun isDownloaded(): Boolean {
        val downloadFile = File(downloadPath)
        // Counts as downloaded only when the file exists, is non-empty, and is within 100 bytes of
        // android_package_size. For example, 52428800 expected against 52428750 on disk differs by
        // 50, which is true. A larger mismatch deletes the file and returns false. If deleting
        // throws, it returns true.
        return if (!downloadFile.isFile || downloadFile.length() == 0L) false else {
            if (abs(mData!!.game_down_info.android_package_size - downloadFile.length()) < 100) {
                true
            } else {
                try {
                    downloadFile.delete()
                    false
                } catch (e: Exception) {
                    true
                }
            }
        }
    }

    /**
     * Builds "key=value|" for each parameter in order, joins them, and drops the trailing '|'.
     * Parameters a=1 and b=2 become "a=1|b=2". An empty list gives "". The launch only happens on
     * code 1 with non-null data. Failures are only logged.
     */
    private fun getGameParameters(id: Int) {
        var launchString = ""
        var parameterList: ArrayList<String> = ArrayList()
        gameParametersObservable = RetrofitUtils.builder().gameParameters(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.code == 1 && it.data != null ) {
                    parameterList.clear()
                    var j = 0
                    it.data.parameters.forEach{
                        launchString = it.key + "=" + it.value+ "|"
                        parameterList.add(j,launchString)
                        Log.i("getbufflist", "getBuffList: " + launchString)
                        j++
                    }
                    launchString = ""
                    launchString = parameterList.joinToString("")
                    launchString = launchString.dropLast(1)

                    Log.i("channelstring", "getBuffList: " + launchString)

                    //启动游戏
                    JumpUtils.jumpGame(this,launchString)

                }

            }, {
                Log.i(javaClass.simpleName, "=fail=>" + it.message)
            })
    }


    private fun toInstall() {
        logDebug("=========$downloadPath")
        val file = File(downloadPath)

        // NEW_TASK plus a read-URI grant let the package installer open the APK through a content
        // URI. The "<packageName>.fileProvider" authority must match the provider declared in the
        // manifest, or getUriForFile throws.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        intent.setDataAndType(
            FileProvider.getUriForFile(
                this,
                "$packageName.fileProvider",
                file
            ), "application/vnd.android.package-archive"
        )

        startActivity(intent)
    }

    private fun toStartGame() {
        // Starts the installed game through its launcher intent.
        startActivity(packageManager.getLaunchIntentForPackage(mData!!.game_down_info.android_package_name))
    }

    /**
     * Reports the finished download to the server, then stores a local record with the package
     * details and the current time in milliseconds.
     */
    private fun addDownload() {
        downloadOver()
        DownloadDataBase.getDataBase(this).downloadDao().addDownload(
            mData!!.run {
                DownloadInfoBean(
                    game_id,
                    game_name,
                    game_icon,
                    game_score,
                    mData!!.game_down_info.android_package_size,
                    mData!!.game_down_info.android_version_name,
                    game_desc,
                    mData!!.game_down_info.android_package_name,
                    System.currentTimeMillis()
                )
            }
        )
    }

    private fun downloadOver() {
        gamePlayObservable = RetrofitUtils.builder()
            .downloadStats(gameId, SPUtils.getString(SPArgument.DEVICE_ID, null) ?: "android-mac")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
            }, {

            })


    }


    /**
     * Tells the server the game was started. The response is only logged and errors are ignored.
     */
    private fun toGameStarted(gameId: Int) {
        gamePlayObservable = RetrofitUtils.builder().to_game_started(
            gameId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                if (it?.code==1){
                }

            }, {

            })
    }

    /**
     * Disposing each non-null subscription stops RxJava from delivering late responses to the
     * destroyed page. The fields are then set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (detailObservable != null) {
            detailObservable!!.dispose()
            detailObservable = null
        }

        if (gameFavObservable != null) {
            gameFavObservable!!.dispose()
            gameFavObservable = null
        }
        if (gamePlayObservable != null) {
            gamePlayObservable!!.dispose()
            gamePlayObservable = null
        }
        if (downloadStatusObservable != null) {
            downloadStatusObservable!!.dispose()
            downloadStatusObservable = null
        }
        if (gameParametersObservable != null) {
            gameParametersObservable!!.dispose()
            gameParametersObservable = null
        }
    }

}
