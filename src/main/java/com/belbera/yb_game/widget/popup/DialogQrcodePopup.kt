/*
 * Shows a centred popup with a QR code for a payment URL, labelled by channel type, and hands the
 * order number back when the user confirms. onCreate builds the code image from url and puts the
 * app icon over it. The confirm button dismisses the popup and then calls onPayListener with no.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.belbera.yb_game.R
import com.belbera.yb_game.databinding.DialogQrcodeBinding
import com.belbera.yb_game.utils.QrCodeUtils
import com.belbera.yb_game.utils.SizeUtils
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.CenterPopupView
import java.util.concurrent.TimeUnit

class DialogQrcodePopup(
    context: Context,
    val type: Int,
    val no: String,
    val url: String,
    val onPayListener: (String) -> Unit
) : CenterPopupView(context) {
    private var _binding: DialogQrcodeBinding? = null
    val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = DialogQrcodeBinding.bind(popupImplView)

        // Channel 2 is the Alipay QR order; the other QR channel (1) is WeChat.
        binding.tvDialogPayQrcodeType.text = if (type == 2) "支付宝扫码支付" else "微信扫码支付"
        // The square side is a fixed fraction of SizeUtils.getWidth, cut to whole pixels by toInt.
        val size = (SizeUtils.getWidth(context) * 0.41666666f).toInt()
        // The cast needs R.mipmap.icon to be a BitmapDrawable; any other drawable type makes
        // onCreate throw.
        binding.ivDialogPayQrcode.setImageBitmap(
            QrCodeUtils.createQRCodeWithLogo(
                QrCodeUtils.createQRCode(url, size, size, "UTF-8", "H", "2", Color.BLACK, Color.WHITE),
                (context.resources.getDrawable(R.mipmap.icon) as BitmapDrawable).bitmap,
                0.2f ))

        // throttleFirst drops taps within 200 ms of an accepted one, so a double tap calls
        // onPayListener once.
        RxView.clicks(binding.tvDialogPayQrcodeSure).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
            onPayListener(no)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qrcode
    }
}
