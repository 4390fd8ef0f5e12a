/*
 * Runs the splash-screen update flow: it asks the server for the newest version, compares it with
 * the installed one, and either moves on to MainActivity or offers an update. Accepting the update
 * leads through a storage permission request, then either installs an APK already on disk or
 * downloads it with FileDownloader while a progress bar is shown. The version check stores the
 * update URL, message and target file path in fields, and the permission, download and install
 * steps read them later. So those steps depend on a successful check, and every path that skips
 * the update goes through toMainActivity.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import android.os.Environment
import android.os.Process
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.os.bundleOf

import com.dylanc.longan.logd
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.ActivitySplashBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.GetDeviceId
import com.belbera.yb_game.utils.StatusBarUtils
import com.belbera.yb_game.utils.UMtils
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Kept so onDestroy can dispose the version request, which stops its callback from running
     * against a finished activity.
     */
    private var appCheckObservable : Disposable? = null
    /**
     * These are filled in by toAppCheck only when the server answers with code 1, and stay empty
     * otherwise; toMainActivity then finds no file at the empty path.
     */
    private var downloadPath = ""
    private var updateUrl = ""
    private var updateMsg = ""

    override fun init() {
        StatusBarUtils.setTextDark(this, false)
        GetDeviceId.getDeviceId(this)
        FileDownloader.setup(this)
        toAppCheck()
        UMtils.init(this)
    }

    private fun toAppCheck() {
        Log.i("channel_codechannel_codechannel_code", "toAppCheck: default")
        appCheckObservable = RetrofitUtils.builder().appCheck("default")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
            logd("=================$it")
            if (it != null && it.code == 1) {
                // If a version part is not a number, toInt throws inside the success handler;
                // RxJava then passes that to the error handler, which goes to MainActivity.
                val installedVersion = MyAPP.instance.version.split(".").map { part -> part.toInt() }
                val newVersion = it.data.version_name.split(".").map { part -> part.toInt() }
                updateUrl = it.data.update_url
                updateMsg = it.data.update_msg
                // Takes the text after the last slash as the file name; with no slash, lastIndexOf
                // gives -1 and the whole URL is used.
                val apkFileName = updateUrl.substring(updateUrl.lastIndexOf("/")+1,updateUrl.length)
                downloadPath = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/"  + apkFileName

                // Compared part by part (a missing part counts as 0): the first part that differs decides
                val diff = (0 until maxOf(newVersion.size, installedVersion.size))
                    .map { i -> newVersion.getOrElse(i) { 0 } - installedVersion.getOrElse(i) { 0 } }.firstOrNull { d -> d != 0 } ?: 0
                // Example: installed 1.2 against server 1.10 compares 2 with 10, so diff is 8 and
                // the dialog shows; 1.2 against 1.2.0 gives 0, so there is no update.
                if (diff > 0){
                    // 有更新
                    DialogUtils.showAppUpdateDialog(this, it.data.update_msg, it.data.update_type != 1,
                        object : NormalDialogPopupView.OnDialogClickListener {
                            override fun sure() {
                                toGetPermission()
                            }

                            override fun cancel() {
                                toMainActivity()
                            }
                        })
                }else{
                    // 无更新
                    toMainActivity()
                }
            }else{
                toMainActivity()
            }
        },{
            toMainActivity()
        })
    }

    /**
     * Asks for write access to storage; once granted, it reuses a finished file at downloadPath or
     * starts the download. On denial, a dialog lets the user either give up, which goes to
     * MainActivity, or try again.
     */
    fun toGetPermission(){
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (isDownloaded()){
                        toInstall()
                    }else{
                        toDownloadApp()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    DialogUtils.showGetPermissionDialog(this@SplashActivity, "文件管理权限", "下载更新应用需要获取手机文件权限才能正常使用!", "不用了", "去授权", object : NormalDialogPopupView.OnDialogClickListener {
                        override fun sure() {
                            // When the system will no longer show the request, the app settings
                            // page is opened instead; otherwise the request is simply made again.
                            when(never){
                                true ->{
                                    XXPermissions.startPermissionActivity(this@SplashActivity,permissions)
                                }

                                false ->{
                                    toGetPermission()
                                }
                            }
                        }

                        override fun cancel() {
                            toMainActivity()
                        }
                    })
                }
            })
    }

    /**
     * Treats a file over 1 MB as a complete download. A smaller non-empty file, such as 500 KB
     * left by a cut-off download, is deleted so the caller downloads again; if deleting throws,
     * the file is kept and reported as downloaded.
     */
    private fun isDownloaded(): Boolean {
        val apkFile = File(downloadPath)
        if (!apkFile.isFile || apkFile.length() == 0L) return false
        return if (apkFile.length() > 1024 * 1024) true else {
            try {
                apkFile.delete()
                false
            } catch (e: Exception) {
                true
            }
        }
    }

    private fun toInstall() {
        val apkFile = File(downloadPath)
        val installIntent = Intent()
        installIntent.action = Intent.ACTION_VIEW
        installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws; the read-grant flag lets the installer open the content URI.
        val data = FileProvider.getUriForFile(this,
            "${packageName}.fileProvider",
            apkFile)
        installIntent.setDataAndType(data, "application/vnd.android.package-archive")
        startActivity(installIntent)

        // The process ends right after the APK is handed to the installer, so the splash flow
        // never goes on to MainActivity.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * Shows the update panel and downloads updateUrl to downloadPath; completion goes to
     * toInstall, and an error goes to MainActivity.
     */
    private fun toDownloadApp() {
        binding.llSplashUpdate.visibility = View.VISIBLE
        binding.tvSplashUpdateMsg.text =updateMsg
        FileDownloader.getImpl().create(updateUrl).setPath(downloadPath)
            .setListener(object : FileDownloadListener() {
                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    binding.tvSplashPercent.text = "下载失败"
                    toMainActivity()
                }

                override fun warn(task: BaseDownloadTask?) {
                }

                override fun completed(task: BaseDownloadTask) {
                    binding.tvSplashPercent.text = "下载完成"
                    toInstall()
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Example: 2,500,000 of 10,000,000 bytes gives 25.0, shown as 25%.
                    val percent = (soFarBytes.toFloat() / totalBytes * 100).toInt()
                    logd("=======================progress:${soFarBytes.toFloat()/totalBytes}")
                    binding.pbSplashUpdate.setProgress(percent)
                    binding.tvSplashPercent.text = "$percent%"
                }
            }).start()
    }

    /**
     * Deletes whatever lies at downloadPath first, so a partial or skipped download is not taken
     * as finished by isDownloaded next time. MainActivity is started on the Timer's own thread
     * after 1 second, and cancelling the timer inside run ends that thread.
     */
    fun toMainActivity(){
        val apkFile = File(downloadPath)
        if (apkFile.isFile && apkFile.length() > 10) apkFile.delete()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras(bundleOf()))
                finish()
                timer.cancel()
            }
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        appCheckObservable?.dispose()
        appCheckObservable = null
    }

}
