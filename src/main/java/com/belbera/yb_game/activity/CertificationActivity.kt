/*
 * Shows the user's real-name verification screen. On start it reads the stored user from the local
 * database. If a name and ID number are already saved, it locks both fields, hides the submit
 * button and shows masked values. Submitting checks the input locally, then calls the
 * identification request off the main thread; when the reply code is 1, it locks the form and
 * writes the name and ID back to the stored user. A separate button fetches app info and offers a
 * dialog that copies the support QQ number to the clipboard. Both requests keep their Disposable
 * in fields so onDestroy can cancel them.
 */
package com.belbera.yb_game.activity

import android.annotation.SuppressLint
import android.view.View
import com.dylanc.longan.copyToClipboard
import com.dylanc.longan.doOnClick
import com.dylanc.longan.simpleClassName
import com.dylanc.longan.isIDCard18
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.dylanc.longan.LogLevel
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivityCertificationBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 实名认证
 */
class CertificationActivity : BaseActivity<ActivityCertificationBinding>() {

    /**
     * Held so onDestroy can dispose the request and stop its callbacks from touching views after
     * the screen is gone.
     */
    private var identificationObservable: Disposable? = null
    private var appInfoObservable: Disposable? = null

    override fun init() {

        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        val user = UserDataBase.getDataBase(this@CertificationActivity).userDao().getUserInfo()
        if (user != null) {

            val userRealName: String? = user.user_real_name
            val userIdentityCard: String? = user.user_identity_card
            // Both values must be non-empty for the form to count as already verified; otherwise
            // the fields stay editable and the button stays visible.
            if (!userRealName.isNullOrEmpty() && !userIdentityCard.isNullOrEmpty()) {

                binding.etCertificationName.isEnabled = false
                binding.etCertificationId.isEnabled = false
                binding.tvCertificationSure.visibility = View.GONE
                // Keeps the first character and replaces all the rest with a single star, so a
                // three-character name becomes its first character plus "*".
                binding.etCertificationName.setText(userRealName.replaceRange(1, userRealName.length, "*"))
                // Replaces indices 6 through 13 with eight stars, so an 18-digit ID keeps its
                // first six and last four digits.
                binding.etCertificationId.setText(userIdentityCard.replaceRange(6, 14, "********"))
            }
        }

        binding.ivCertificationBack.doOnClick(200) {

            this@CertificationActivity.finish()
        }

        binding.tvCertificationSure.doOnClick(200) {

            toCheckCertification()
        }

        binding.tvCertificationError.doOnClick(200) {

            toGetAppInfo()
        }
    }

    private fun toGetAppInfo() {

        // The request runs on the io scheduler, and results and errors are delivered on the main
        // thread because both handlers touch dialogs and views.
        appInfoObservable = RetrofitUtils.builder().appInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                // Tag is the first non-ignorable caller class on the stack
                val tag = Thread.currentThread().stackTrace
                    .find { element -> !element.isIgnorable }?.simpleClassName.orEmpty()
                log(LogLevel.DEBUG, tag, it, null)
                if (it != null) {

                    // The confirm button copies the QQ number from this reply to the clipboard;
                    // cancel does nothing.
                    DialogUtils.showCustomServiceDialog(
                        this@CertificationActivity,
                        "联系客服",
                        "遇到问题? 可添加QQ客服进行咨询! 客服QQ: ${it.data.qq}\n客服工作时间: 工作日10:00-18:00",
                        "没有问题",
                        "联系客服",
                        object : NormalDialogPopupView.OnDialogClickListener {

                            override fun sure() {

                                copyToClipboard(it.data.qq, "一百游戏")
                                toast("客服QQ已经复制到剪贴板了!")
                            }

                            override fun cancel() {

                            }
                        }
                    )
                } else {

                    toast("数据异常,请稍后再试!")
                }
            }, {

                DialogUtils.dismissDialog()
                toast(it.message)
                val tag = Thread.currentThread().stackTrace
                    .find { element -> !element.isIgnorable }?.simpleClassName.orEmpty()
                log(LogLevel.DEBUG, tag, it.message, null)
            })
    }

    /**
     * 提交实名认证
     */
    private fun toCheckCertification() {

        val name = binding.etCertificationName.text.toString()
        val id = binding.etCertificationId.text.toString()
        // Requires a non-empty name and an ID that passes the 18-digit ID card check; any other
        // input only shows a toast and sends nothing.
        if (name.isNotEmpty() && id.isIDCard18()) {

            toRealCertification(name, id)
        } else {

            toast("请输入正确的姓名或身份证号码")
        }
    }

    private fun toRealCertification(name: String, id: String) {

        val flowable = RetrofitUtils.builder().identification(name, id)
        // The loading dialog is shown before subscribing and is dismissed first in both the
        // success and the error handler.
        DialogUtils.showLoadingDialog(this, "正在进行实名认证")
        identificationObservable = flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                DialogUtils.dismissDialog()
                val tag = Thread.currentThread().stackTrace
                    .find { element -> !element.isIgnorable }?.simpleClassName.orEmpty()
                log(LogLevel.DEBUG, tag, it, null)
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the form editable.
                if (it.code == 1) {

                    toast("实名认证成功")
                    binding.etCertificationName.isEnabled = false
                    binding.etCertificationId.isEnabled = false
                    binding.tvCertificationSure.visibility = View.GONE

                    // Saving the entered values to the stored user makes initView show the masked,
                    // locked form the next time the screen opens.
                    val dataBase = UserDataBase.getDataBase(this@CertificationActivity)
                    val user = dataBase.userDao().getUserInfo()!!
                    user.user_real_name = name
                    user.user_identity_card = id
                    dataBase.userDao().saveUserInfo(user)
                } else {

                    toast(it.msg)
                }
            }, {

                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing and nulling both subscriptions keeps late results away from the dialogs and
        // views of a destroyed activity.
        identificationObservable?.dispose()
        identificationObservable = null

        appInfoObservable?.dispose()
        appInfoObservable = null
    }
}
