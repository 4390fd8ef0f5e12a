/*
 * Runs the second step of changing a phone number. It shows the masked new number and runs a
 * 60-second resend countdown. It mirrors a hidden text field into six digit cells and submits the
 * entered code. The countdown starts when the view is set up, and the resend button only requests
 * a new SMS while countDownNum sits at 60, which is its idle value. A successful send restarts the
 * countdown, and a successful update hands the activity to ActivityManager.signOut. The three
 * Disposable fields hold the two requests and the timer, and all of them are released in
 * onDestroy.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dylanc.longan.arguments
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logD
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentEnterCodeBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EnterCodeFragment : BaseFragment<FragmentEnterCodeBinding>() {
    private var sendCodeObservable: Disposable? = null
    private var timerObservable: Disposable? = null
    private var updatePhoneObservable: Disposable? = null
    private val newPhone: String by arguments("newPhone", "0")
    /**
     * Seconds left before resending is allowed; 60 means no countdown is in progress.
     */
    private var countDownNum: Int = 60

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() = binding.run {
        tvEnterCodeSure.text = "完成"

        // replaceRange needs at least seven characters, so "12345678901" is shown as
        // "123****8901".
        tvEnterCodePhone.text = "已发送至+86 ${newPhone.replaceRange(3, 7, "****")}"

        toCountDown()

        etEnterCodeEnter.apply {
            // The cursor is hidden because the typed digits are shown in the six separate cells
            // filled by enterCode.
            isCursorVisible = false

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit re-renders all six cells from the full current text.
                    enterCode(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }

        tvEnterCodeResend.doOnClick(200) {
            // The first timer tick drops the value to 59, so resending stays blocked until the
            // countdown resets it to 60.
            if (countDownNum == 60) {
                toSendCode()
            }
        }

        tvEnterCodeSure.doOnClick(200) {
            val code = etEnterCodeEnter.text.toString()

            // Only a six-character code is submitted; anything shorter or longer just shows a
            // toast.
            if (code.length == 6) {
                toLastStepChangePhone(code)
            } else {
                toast("请输入正确的短信验证码")
            }
        }
    }

    private fun toSendCode() {
        DialogUtils.showLoadingDialog(requireContext(), "正在发送短信验证码...")

        sendCodeObservable = RetrofitUtils.builder().sendCode2(newPhone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()

                logD(it)

                if (it.code == 1) {
                    toast("短信验证码发送成功!")

                    toCountDown()
                } else {
                    toast(it.msg)
                }
            }, {
                DialogUtils.dismissDialog()

                logD(it)

                toast(it.message)
            })
    }

    private fun toCountDown() {
        // The old interval is disposed first so that two timers never decrement the same counter,
        // which would make the countdown run twice as fast.
        timerObservable?.dispose()
        timerObservable = null

        timerObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval fires at zero delay, so the label shows "59s" at once. After 60 ticks
                // the count is 0, and the next tick resets it to 60, stops the timer and restores
                // the resend label.
                if (countDownNum > 0) {
                    countDownNum--

                    binding.tvEnterCodeResend.text = "${countDownNum}s重发"
                } else {
                    countDownNum = 60

                    timerObservable?.dispose()
                    timerObservable = null

                    binding.tvEnterCodeResend.text = "重新发送"
                }
            }
    }

    private fun toLastStepChangePhone(code: String) {
        DialogUtils.showLoadingDialog(requireContext(), "正在更换手机号...")

        updatePhoneObservable = RetrofitUtils.builder().updatePhone(newPhone, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()

                logD(it)

                if (it.code == 1) {
                    toast("更换手机号成功!")

                    // On success the activity is passed to ActivityManager.signOut.
                    ActivityManager.signOut(requireActivity())
                } else {
                    toast(it.msg)
                }
            }, {
                DialogUtils.dismissDialog()

                logD(it)

                toast(it.message)
            })
    }

    private fun enterCode(code: CharSequence?) = binding.run {
        val list = mutableListOf(
            tvEnterCodeCode0,
            tvEnterCodeCode1,
            tvEnterCodeCode2,
            tvEnterCodeCode3,
            tvEnterCodeCode4,
            tvEnterCodeCode5
        )

        if (code.isNullOrEmpty()) {
            for (index in list.indices) {
                list[index].text = ""
            }
        } else {
            // Each character fills the cell at the same index, so the text may be at most six
            // characters long. For example, "42" fills cells 0 and 1, and the loop below blanks
            // cells 2 to 5.
            for (index in code.indices) {
                list[index].text = code[index].toString()
            }

            if (code.length < list.size) {
                for (index in code.length until list.size) {
                    list[index].text = ""
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing each subscription stops pending request callbacks and timer ticks once the
        // fragment is destroyed.
        sendCodeObservable?.dispose()
        sendCodeObservable = null

        timerObservable?.dispose()
        timerObservable = null

        updatePhoneObservable?.dispose()
        updatePhoneObservable = null
    }
}
