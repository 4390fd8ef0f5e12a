/*
 * Lets the user replace the stored login phone with a new number and asks the server to send a
 * verification code to it. The stored phone is read once in initView and shown masked. The confirm
 * click checks the new number's format and that it differs from that stored value before calling
 * toSendCode. A response with code 1 hands the number to the hosting ChangePhoneActivity; other
 * responses and errors only close the loading dialog and toast a message.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View
import com.dylanc.longan.doOnClick
import com.dylanc.longan.isPhone
import com.dylanc.longan.logDebug
import com.belbera.yb_game.activity.ChangePhoneActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentEnterPhoneBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.utils.SPUtils
import com.belbera.yb_game.utils.toast
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnterPhoneFragment : BaseFragment<FragmentEnterPhoneBinding>() {
    /**
     * Holds the latest send-code subscription so onDestroy can dispose it.
     */
    private var sendCodeObservable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val phone = SPUtils.getString(SPArgument.LOGIN_PHONE)
        // Mask the middle digits of the current phone number
        binding.tvEnterPhoneOldPhone.text = phone?.replaceRange(3, 7, "****")


        binding.tvEnterPhoneSure.doOnClick(200) {
            val newPhone = binding.etEnterPhonePhone.text.toString()
            if (newPhone.isPhone()) {
                // Compared with the phone read when the view was built, so an equal number is
                // rejected before any request is sent.
                if (newPhone == phone) {
                    "\u4e0d\u80fd\u66f4\u6362\u4e3a\u540c\u4e00\u624b\u673a\u53f7!".toast()
                } else {
                    toSendCode(newPhone)
                }
            } else {
                "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7".toast()
            }

        }
    }

    private fun toSendCode(newPhone: String) {

        DialogUtils.showLoadingDialog(requireContext(), "\u6b63\u5728\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\u7801...")

        sendCodeObservable = RetrofitUtils
            .builder()
            .sendCode2(newPhone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logDebug(it)
                // Code 1 is the only success case; the cast throws if this fragment is hosted by
                // any activity other than ChangePhoneActivity.
                if (it.code == 1) {
                    "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!".toast()
                    (requireActivity() as ChangePhoneActivity).next(newPhone)
                } else {
                    it.msg.toast()
                }
            }, {
                // The loading dialog is dismissed on the error path as well, so it does not stay
                // open after a failed request.
                DialogUtils.dismissDialog()
                logDebug(it)
                it.message.toast()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        sendCodeObservable?.dispose()
    }

}
