/*
 * Lets the user pick a game role and returns it to the calling screen. init sets up the list, then
 * loads the roles for the gameId extra through RetrofitUtils while a loading dialog is shown. A
 * successful answer fills the adapter, and a tap on a row hands that row back as the "data" extra
 * with RESULT_OK. A failed answer or a network error shows a toast and closes the screen without a
 * result. onDestroy cancels the request if it is still pending.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import com.dylanc.longan.LogLevel
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.dylanc.longan.simpleClassName
import com.belbera.yb_game.adapter.GamePaySelectionRoleAdapter
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.bean.SelectionRoleBean
import com.belbera.yb_game.databinding.ActivityGamePaySelectionRoleBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GamePaySelectionRoleActivity : BaseActivity<ActivityGamePaySelectionRoleBinding>() {

    private val gameId: String by lazy {
        intent.getStringExtra("gameId") ?: ""
    }
    private val adapter: GamePaySelectionRoleAdapter by lazy {
        GamePaySelectionRoleAdapter()
    }
    private var dataObserver: Disposable? = null

    override fun init() {
        initView()
        getData()
    }

    private fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            rv.adapter = adapter
        }
        // The lambda's adapter parameter shadows the field, so getItem reads from the list that
        // was clicked.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("data", adapter.getItem(position))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun getData() {
        // The dialog is dismissed in both the success and the error callback, so it closes on
        // either outcome.
        DialogUtils.showLoadingDialog(this@GamePaySelectionRoleActivity, "加载中...")
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // adapter and dialog are touched. The Disposable is kept so that onDestroy can cancel the
        // request.
        dataObserver = RetrofitUtils.builder()
            .getGameCharacters(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                // Tag is the simple class name of the first non-logger stack frame
                val tag = Thread.currentThread().stackTrace
                    .find { element -> !element.isIgnorable }?.simpleClassName ?: ""
                // Logs the whole response at debug level before the code is checked.
                log(LogLevel.DEBUG, tag, it, null)
                // Only code 1 counts as success. Each role is copied into a SelectionRoleBean
                // together with the response-level gameVersion, so every row carries the same
                // version.
                if (it.code == 1) {
                    adapter.submitList(it.data.roleList.map { data ->
                        SelectionRoleBean(
                            data.serverId,
                            data.roleId,
                            data.roleName,
                            data.lev,
                            data.jobName,
                            data.areaName,
                            data.serverName,
                            it.data.gameVersion
                        )
                    })
                } else {
                    toast("获取角色列表失败")
                    finish()
                }
            }, {
                // A network error closes the picker as a failed answer does.
                DialogUtils.dismissDialog()
                toast("获取角色列表失败")
                finish()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the callbacks from reaching the adapter, dialog or finish after the
        // activity is gone; clearing the field drops the reference.
        dataObserver?.dispose()
        dataObserver = null
    }
}
