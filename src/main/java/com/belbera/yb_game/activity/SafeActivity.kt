/*
 * Account-security screen: the back icon closes it, one row opens ChangePhoneActivity, and the
 * other asks for confirmation before deleting the account. Confirming shows a loading dialog and
 * calls signOut on an IO thread, handling the reply on the main thread. The subscription is kept
 * in a field so onDestroy can dispose of it.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivitySafeBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SafeActivity : BaseActivity<ActivitySafeBinding>() {

    override fun init() {
        initView()
    }

    private fun initView() {
        binding.ivSafeBack.doOnClick {
            finish()
        }
        binding.llSafeChangePhone.doOnClick {
            // An empty bundle is attached, so ChangePhoneActivity receives no extras from this
            // screen.
            startActivity(Intent(this, ChangePhoneActivity::class.java).putExtras(bundleOf()))
        }
        binding.llSafeLogout.doOnClick {
            DialogUtils.showDeleteAccountDialog(this, object :
                NormalDialogPopupView.OnDialogClickListener {
                override fun sure() {
                    toDeleteUser()
                }

                // Cancelling does nothing; the delete request runs only from sure().
                override fun cancel() {
                }
            }
            )
        }
    }

    private var deleteUserObservable: Disposable? = null

    private fun toDeleteUser() {
        DialogUtils.showLoadingDialog(this@SafeActivity, "正在注销账号...")
        deleteUserObservable = RetrofitUtils.builder().signOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logDebug(it)
                // Only code 1 counts as success; any other code shows the server's msg and skips
                // ActivityManager.signOut.
                if (it.code == 1) {
                    toast("账号注销成功!")
                    ActivityManager.signOut(this@SafeActivity)
                } else {
                    toast(it.msg)
                }
            }, {
                DialogUtils.dismissDialog()
                logDebug(it)
                toast(it.message)
            })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing stops the callbacks from reaching this destroyed activity; the safe call
        // covers the case where the user never confirmed.
        deleteUserObservable?.dispose()

        deleteUserObservable = null
    }
}
