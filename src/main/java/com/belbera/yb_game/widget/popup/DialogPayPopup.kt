/*
 * Shows a bottom sheet of four payment choices, passes the chosen channel code and amount to a
 * callback, and closes itself after any choice. The constructor used decides which callback gets
 * the tap. The four-argument form leaves jumptag at 0 and wires payListener. The VIP form sets
 * jumptag to 1 and wires vipPayListener with vip_level. onCreate reads jumptag once to set up the
 * click handlers and build the description text.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.DialogPayBottomPopupBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * A null context throws at construction because of the !! on it.
 */
class DialogPayPopup(context: Context?)  :BottomPopupView(context!!){
    private var _binding: DialogPayBottomPopupBinding? = null
    /**
     * Throws until onCreate has bound the layout.
     */
    val binding get() = _binding!!

    var amount=""
    var actualAmount=""

    /**
     * The defaults are no-op lambdas, so a callback that was never wired just lets the row
     * dismiss.
     */
    var payListener: (Int,String) -> Unit={_,_->}
    var vipPayListener: (Int, String,Int) -> Unit={_,_,_->}
    var jumptag = 0
    var vip_level =0

    constructor(context: Context,amount: String,actualAmount: String, payListener: (Int,String) -> Unit):this(context){
        this.amount = amount
        this.actualAmount = actualAmount
        this.payListener = payListener
    }

    constructor(context: Context?,amount: String,vip_level:Int, vipPayListener: (Int,String,Int) -> Unit):this(context){
        // A jumptag of 1 makes onCreate call vipPayListener with vip_level and leave actualAmount
        // out of the text.
        jumptag =1
        this.amount = amount
        this.vip_level =vip_level
        this.vipPayListener = vipPayListener
    }

    override fun onCreate() {
        super.onCreate()
        _binding = DialogPayBottomPopupBinding.bind(popupImplView)
        // Both branches give the rows the same channel codes, and each row calls its callback
        // before dismissing. Only the callback and its extra vip_level argument differ.
        if(jumptag ==1){
            binding.ivClose.setOnClickListener { dismiss() }
            binding.llPayWechat.setOnClickListener { vipPayListener(4,amount,vip_level);dismiss() }//微信支付
            binding.llPayWechatQrcode.setOnClickListener { vipPayListener(1,amount,vip_level);dismiss() }//微信扫码
            binding.llPayAlipay.setOnClickListener { vipPayListener(5,amount,vip_level);dismiss() }//支付宝支付
            binding.llPayAlipayQrcode.setOnClickListener { vipPayListener(2,amount,vip_level);dismiss() }//支付宝扫码
            binding.tvDesc.text = "需付金额：$amount" + "元"
        }else{
            binding.ivClose.setOnClickListener { dismiss() }
            binding.llPayWechat.setOnClickListener { payListener(4,amount);dismiss() }//微信支付
            binding.llPayWechatQrcode.setOnClickListener { payListener(1,amount);dismiss() }//微信扫码
            binding.llPayAlipay.setOnClickListener { payListener(5,amount);dismiss() }//支付宝支付
            binding.llPayAlipayQrcode.setOnClickListener { payListener(2,amount);dismiss() }//支付宝扫码
            binding.tvDesc.text = "需付金额：$amount" + "元"+"  十倍可得："+actualAmount+"余额"
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_bottom_popup
    }
}
