/*
 * A phone-and-SMS-code login screen. initView builds agreement text with two clickable spans that
 * each open WebActivity with a title and a URL. The send-code button validates the phone, requests
 * a code, and on success starts a one-second countdown on that button. The login button checks the
 * agreement box, the phone and the code, then saves the phone and token and opens MainActivity.
 * The three Disposable fields hold the running requests and timer so onDestroy can dispose them.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.dylanc.longan.doOnClick
import com.dylanc.longan.isPhone
import com.dylanc.longan.logDebug
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.databinding.ActivityLoginBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.PromoteUtils
import com.belbera.yb_game.utils.SPUtils
import com.belbera.yb_game.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Reassigned on each send, so only the latest send-code request is kept for disposal.
     */
    private var sendCodeObservable: Disposable? = null
    private var loginObservable: Disposable? = null

    override fun init() {
        initView()
    }

    private fun initView() {
        binding.ivLoginBack.doOnClick(200) {
            finish()
        }
        binding.flLoginCb.doOnClick(200) {
            // A tap on the surrounding frame flips the checkbox too.
            binding.cbLoginPrivacy.isChecked = !binding.cbLoginPrivacy.isChecked
        }
        val ssb = SpannableStringBuilder()
        // Span offsets count characters: the 11-character lead-in fills 0–10, the first bracketed
        // title 11–16 (end 17, exclusive), a space sits at 17, and the second title fills 18–23
        // (end 24).
        ssb.append("登录表示您已阅读且同意《服务协议》 《隐私政策》")
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf("title" to "用户协议", "url" to "https://www.protocol-host.example/android/protocol/service")
                val intent = Intent(this@LoginActivity, WebActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline, so the link look comes only from the color set
                // next.
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#049FF8")
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf("title" to "隐私协议", "url" to "https://www.protocol-host.example/android/protocol/privacy")
                val intent = Intent(this@LoginActivity, WebActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#049FF8")
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLoginPrivacy.text = ssb
        // LinkMovementMethod is what dispatches taps to the ClickableSpans; without it onClick
        // never runs. The transparent highlight hides the press background.
        binding.tvLoginPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPrivacy.highlightColor = Color.TRANSPARENT
        binding.tvLoginSendCode.doOnClick(200) {
            val phone = binding.etLoginPhone.text.toString()
            if (phone.isPhone()) {
                toSendCode(phone)
            } else {
                "请输入正确的手机号".toast()
            }
        }
        binding.tvLoginLogin.doOnClick(200) {
            // Checks run in order: agreement, then phone, then code. The first failing check shows
            // its toast and stops.
            if (binding.cbLoginPrivacy.isChecked) {
                val phone = binding.etLoginPhone.text.toString()
                if (phone.isPhone()) {
                    val code = binding.etLoginCode.text.toString()
                    // Only the length is checked, so any six characters reach the server.
                    if (code.length == 6) {
                        toLogin(phone, code)
                    } else {
                        "请输入正确的短信验证码".toast()
                    }
                } else {
                    "请输入正确的手机号".toast()
                }
            } else {
                "请先阅读并同意协议政策".toast()
            }
        }
    }

    private fun toLogin(phone: String, code: String) {
        DialogUtils.showLoadingDialog(this, "正在登录...")
        // The request runs on the io scheduler and results come back on the main thread, where the
        // dialog, toasts and views are touched. Both success and error paths dismiss the loading
        // dialog first.
        loginObservable = RetrofitUtils.builder().login(phone, code, "default").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            DialogUtils.dismissDialog()
            logDebug(it)
            // Code 1 means success; any other code shows the server's msg.
            if (it.code == 1) {
                if (it.data.first_login == 1) {
                    PromoteUtils.register()
                }
                (if (it.data.first_login == 1) "注册登录成功" else "登录成功").toast()
                // Phone and token are saved before MainActivity starts, and finish removes this
                // screen from the back stack.
                SPUtils.putValue(SPArgument.LOGIN_PHONE, phone)
                SPUtils.putValue(SPArgument.LOGIN_TOKEN, it.data.token)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                it.msg.toast()
            }
        }, {
            DialogUtils.dismissDialog()
            it.message.toast()
        })
    }

    private fun toSendCode(phone: String) {
        DialogUtils.showLoadingDialog(this, "正在发送验证码...")
        sendCodeObservable = RetrofitUtils.builder().sendCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            DialogUtils.dismissDialog()
            logDebug(it)
            if (it.code == 1) {
                "短信验证码已发送".toast()
                // The countdown starts only after the server accepts the send.
                toCountDown()
            } else {
                it.msg.toast()
            }
        }, {
            DialogUtils.dismissDialog()
            it.message.toast()
        })
    }

    /**
     * Decremented before display, so the first value shown is 59.
     */
    private var countDownNum = 60
    private var timerObservable: Disposable? = null

    // Ticks once per second to show the resend countdown on the send-code button
    private fun toCountDown() {
        timerObservable?.dispose()
        timerObservable = null
        // With zero initial delay the first tick fires at once. Ticks 1–60 show 59s down to 0s,
        // and the 61st resets to 60, disposes the timer and shows the resend text. A call
        // mid-countdown disposes the old timer but keeps countDownNum, so counting resumes from
        // its current value.
        timerObservable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (countDownNum > 0) {
                countDownNum--
                binding.tvLoginSendCode.text = "${countDownNum}s重发"
            } else {
                countDownNum = 60
                timerObservable?.dispose()
                timerObservable = null
                binding.tvLoginSendCode.text = "重新发送"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing all three keeps late callbacks from touching binding or starting activities
        // after destruction.
        sendCodeObservable?.dispose()
        sendCodeObservable = null
        loginObservable?.dispose()
        loginObservable = null
        timerObservable?.dispose()
        timerObservable = null
    }
}
