/*
 * Shows a bottom sheet that shares one fixed text to WeChat or QQ by launching a named screen in
 * each app with an ACTION_SEND intent. The text and listener are set in init, and onCreate wires
 * the three buttons on the bound layout. Each share button checks that its target app is
 * installed. If it is, the button starts the app and then notifies the listener; otherwise it
 * shows a toast. Every button ends by dismissing the popup.
 */
package com.belbera.yb_game.widget.popup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.LayoutShareBinding
import com.belbera.yb_game.utils.AppUtils
import com.lxj.xpopup.core.BottomPopupView

class SharePopupView(context: Context, shareContent: String, listener: OnShareItemSelectListener) :
    BottomPopupView(context){
   private var binding: LayoutShareBinding?=null
    private val mShareContent: String
    private val mListener: OnShareItemSelectListener


    /**
     * Each method is called only after the matching share activity has been started, never when
     * the app is missing.
     */
    interface OnShareItemSelectListener {
        fun onClickForWechat()
        fun onClickForQQ()
    }

    override fun onCreate() {
        super.onCreate()
        binding=LayoutShareBinding.bind(popupImplView)
        //分享到微信好友
        binding!!.llShareWechat.doOnClick(200) {
            //判断是否已经安装微信
            if (AppUtils.isInstallWeChat(context)) {
                val intent = Intent()
                intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, mShareContent)
                intent.putExtra("Kdescription", mShareContent)
                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity from a non-Activity context without this flag fails.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                mListener.onClickForWechat()
            } else {
                Toast.makeText(context, "请先安装最新手机版微信", Toast.LENGTH_SHORT).show()
            }
            // Dismisses whether or not the share went ahead.
            dismiss()
        }

        binding!!.llShareQq.doOnClick(200) {
            if (AppUtils.isInstallQQ(context)) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain" //纯文本
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享")
                intent.putExtra(Intent.EXTRA_TEXT, mShareContent) //要发送的消息内容
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Unlike the WeChat branch, this one also sets a text/plain type and a subject
                // along with the explicit component.
                intent.component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                context.startActivity(intent)
                mListener.onClickForQQ()
            } else {
                Toast.makeText(context, "请先安装最新手机版QQ", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        binding!!.tvShareCancel.doOnClick(200) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share
    }


    init {
        mShareContent = shareContent
        mListener = listener
    }
}
