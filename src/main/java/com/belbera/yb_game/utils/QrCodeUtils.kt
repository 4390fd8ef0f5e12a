/*
 * Renders text as a QR code bitmap with ZXing, and can stamp a logo over the centre of a bitmap.
 * createQRCode encodes the content into a bit matrix and paints each set module in the foreground
 * colour and every other pixel in the background colour. It returns null for empty content, a
 * non-positive size or a WriterException. createQRCodeWithLogo copies a source bitmap onto a new
 * canvas and draws the logo over it, scaled about the centre, so it can take createQRCode's result
 * as its source.
 */
package com.belbera.yb_game.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QrCodeUtils {

    /**
     * 此方法来生成二维码图片
     * @param content 要转换成二维码的内容
     * @param width 二维码图片的宽度
     * @param height 二维码图片的高度
     * @param characterSet 编码方式  "utf-8"
     * @param errorCorrectionLevel 纠错等级 有L、M、Q、H四个等级
     * @param margin  二维码图片的边框距离
     * @param colorBlack  二维码图片的颜色
     * @param colorWhite 二维码背景颜色
     */
    fun createQRCode(
        content: String?, width: Int,
        height: Int, characterSet: String?, errorCorrectionLevel: String?,
        margin: String?, colorBlack: Int, colorWhite: Int
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) return null
        if (width <= 0 || height <= 0) return null
        var bitmap: Bitmap? = null
        try {
            //配置参数
            val hints: Hashtable<EncodeHintType, String> = Hashtable<EncodeHintType, String>()
            // Each hint is put only when a non-empty value is given, so ZXing keeps its own
            // default for any missing key.
            if (!TextUtils.isEmpty(characterSet)) {
                hints[EncodeHintType.CHARACTER_SET] = characterSet!!
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel!!
            }
            if (!TextUtils.isEmpty(margin)) {
                // ZXing parses the margin string as an integer quiet-zone width counted in
                // modules, not pixels.
                hints[EncodeHintType.MARGIN] = margin!!
            }
            val bitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Pixels are stored row by row, so pixel (x=j, y=i) sits at i*width+j; with width 300,
            // pixel (5, 2) is index 605.
            val pixels = IntArray(width * height)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    if (bitMatrix[j, i]) {
                        pixels[i * width + j] = colorBlack
                    } else {
                        pixels[i * width + j] = colorWhite
                    }
                }
            }
            // The bitmap is created only after encoding succeeds, so a WriterException leaves it
            // null and null is returned.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bitmap
    }
    /**
     * 在原有二维码中心位置添加logo的图片
     * @param srcBitmap 要添加的源图片
     * @param logoBitmap 叠加图
     * @param percent  覆盖区域的占比
     */
    /**
     * 中心点为整个图片的中心,占比超出范围时取0.2
     */
    fun createQRCodeWithLogo(
        srcBitmap: Bitmap?,
        logoBitmap: Bitmap?,
        percent: Float
    ): Bitmap? {
        var cover = percent
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            // Without a logo the source bitmap itself is returned, not a copy.
            return srcBitmap
        }
        if (cover < 0f || cover > 1f) {
            // An out-of-range value falls back to 0.2; for example, percent 1.5 becomes 0.2.
            cover = 0.2f
        }
        val srcHeight = srcBitmap.height
        val srcWidth = srcBitmap.width
        val logoHeight = logoBitmap.height
        val logoWidth = logoBitmap.width
        //这里生成一个新的Bitmap
        val toReturn = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(toReturn)
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        //这里设置中心位置
        val offsetX: Int = srcWidth / 2
        val offsetY: Int = srcHeight / 2
        // Scaling makes the logo span cover of each source side, so a 400px code with cover 0.2
        // and a 100px logo scales by 0.8 to 80px; each axis is scaled separately, so the logo's
        // aspect ratio can change.
        canvas.scale(
            srcWidth * cover / logoWidth, //缩放的比例
            srcHeight * cover / logoHeight,
            offsetX.toFloat(),
            offsetY.toFloat()
        )
        // The logo is centred in unscaled coordinates, and since scaling pivots on that same
        // centre, it stays centred once scaled.
        val left = offsetX - logoWidth / 2
        val top = offsetY - logoHeight / 2
        canvas.drawBitmap(logoBitmap, left.toFloat(), top.toFloat(), null)
        return toReturn
    }
}
