/*
 * Builds the app's dialogs in two ways: the loading dialogs are ProgressDialogs tracked in one
 * field, while the others are XPopup popups built and shown on each call and not kept. Most
 * confirmation dialogs go through showNormalDialog, which passes title, content, button labels and
 * listener to NormalDialogPopupView; the update, share and VIP dialogs build their popups
 * directly.
 */
package com.belbera.yb_game.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import com.belbera.yb_game.bean.VipConfigBean
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.belbera.yb_game.widget.popup.SharePopupView
import com.belbera.yb_game.widget.popup.VIPSelectPopupView
import com.lxj.xpopup.XPopup

/**
 * The app's dialogs. One loading dialog at a time: showing another replaces it, and dismissDialog
 * closes it.
 */
@Suppress("DEPRECATION")
object DialogUtils {

    /**
     * Null when no loading dialog is tracked.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Back closes this one; a touch outside does not.
     */
    fun showLoadingDialog(context: Context, title: String) {
        showLoading(context, title, true)
    }

    /**
     * Back cannot close it, so a payment being checked is not left behind.
     */
    fun showPayLoadingDialog(context: Context, title: String) {
        showLoading(context, title, false)
    }

    private fun showLoading(context: Context, title: String, cancelable: Boolean) {
        // Closes any earlier loading dialog first, so the field never loses track of one still
        // showing.
        dismissDialog()
        loadingDialog = ProgressDialog(context).apply {
            setMessage(title)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismissDialog() {
        loadingDialog?.let {
            // dismiss is called only while it is showing, and the field is cleared either way, for
            // example after back already cancelled it.
            if (it.isShowing) it.dismiss()
        }
        loadingDialog = null
    }

    /**
     * A forced update (isShowCancel false) has no cancel button, and neither back nor a touch
     * outside closes it.
     */
    fun showAppUpdateDialog(
        context: Context,
        content: String,
        isShowCancel: Boolean,
        listener: NormalDialogPopupView.OnDialogClickListener
    ) {
        // Back and touch outside are turned off for every update dialog, forced or not; only the
        // cancel button depends on isShowCancel, and both labels are fixed here.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(NormalDialogPopupView(context, "发现新版本", content, isShowCancel, "暂不更新", "立即更新", listener))
            .show()
    }

    fun showGetPermissionDialog(
        context: Context,
        title: String,
        content: String,
        cancel: String,
        sure: String,
        listener: NormalDialogPopupView.OnDialogClickListener
    ) {
        // Content is left uncentered, as isContentCenter keeps its default.
        showNormalDialog(context, title, content, true, cancel, sure, listener)
    }

    fun showCustomServiceDialog(
        context: Context,
        title: String,
        content: String,
        cancel: String,
        sure: String,
        listener: NormalDialogPopupView.OnDialogClickListener
    ) {
        // Same as showGetPermissionDialog except that the content is centered.
        showNormalDialog(context, title, content, true, cancel, sure, listener, true)
    }

    fun showShareDialog(
        context: Context,
        shareContent: String,
        listener: SharePopupView.OnShareItemSelectListener
    ) {
        // shareContent and listener go unchanged to SharePopupView.
        XPopup.Builder(context)
            .asCustom(SharePopupView(context, shareContent, listener))
            .show()
    }

    /**
     * cancel() resumes the download, sure() drops it.
     */
    fun showCancelDownloadDialog(context: Context, listener: NormalDialogPopupView.OnDialogClickListener) {
        showNormalDialog(context, "取消下载", "确定要取消下载该游戏吗?", true, "继续下载", "确定", listener)
    }

    fun showRealNameCertificationDialog(context: Context, listener: NormalDialogPopupView.OnDialogClickListener) {
        showNormalDialog(context, "实名认证", "根据国家相关规定, 进入游戏前需要先完成实名认证", true, "取消", "去认证", listener)
    }

    fun showDeleteAccountDialog(context: Context, listener: NormalDialogPopupView.OnDialogClickListener) {
        showNormalDialog(context, "注销账号", "注销后账号的所有数据将被清除且无法恢复, 确定要注销账号吗?", true, "取消", "确定注销", listener)
    }

    /**
     * Told after a VIP card was paid for; it only closes.
     */
    fun showDefaultDialog(activity: Activity) {
        // The cancel label is empty, with isShowCancel false; the content is centered.
        showNormalDialog(activity, "提示", "会员开通成功!", false, "", "确定",
            object : NormalDialogPopupView.OnDialogClickListener {
                override fun cancel() {}
                override fun sure() {}
            }, true)
    }

    fun showVIPDialog(
        context: Context,
        isUpdate: Boolean,
        vipLevel: Int,
        gold: Int,
        level: Int,
        data: List<VipConfigBean.Data>,
        listener: VIPSelectPopupView.OnVipSelectListener
    ) {
        // All arguments go straight to VIPSelectPopupView, which is built fresh on each call.
        XPopup.Builder(context)
            .asCustom(VIPSelectPopupView(context, isUpdate, vipLevel, gold, level, data, listener))
            .show()
    }

    fun showDeleteDialog(context: Context, content: String, listener: NormalDialogPopupView.OnDialogClickListener) {
        // content comes from the caller and is centered; the confirm label is fixed.
        showNormalDialog(context, "提示", content, true, "取消", "删除", listener, true)
    }

    fun showSignOutDialog(context: Context, listener: NormalDialogPopupView.OnDialogClickListener) {
        showNormalDialog(context, "退出登录", "确定要退出当前账号吗?", true, "取消", "退出", listener, true)
    }

    fun showDeleteDownloadItemDialog(context: Context, listener: NormalDialogPopupView.OnDialogClickListener) {
        showNormalDialog(context, "删除下载", "确定要删除该下载任务吗?", true, "取消", "删除", listener, true)
    }

    /**
     * isContentCenter is false for the permission, cancel-download, real-name and delete-account
     * dialogs and true for the custom service, default, delete, sign-out and delete-download ones.
     */
    private fun showNormalDialog(
        context: Context,
        title: String,
        content: String,
        isShowCancel: Boolean,
        cancel: String,
        sure: String,
        listener: NormalDialogPopupView.OnDialogClickListener,
        isContentCenter: Boolean = false
    ) {
        // The builder keeps XPopup's default back and outside-touch behaviour, unlike
        // showAppUpdateDialog.
        XPopup.Builder(context)
            .asCustom(NormalDialogPopupView(context, title, content, isShowCancel, cancel, sure, listener, isContentCenter))
            .show()
    }
}
