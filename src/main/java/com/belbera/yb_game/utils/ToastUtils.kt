/*
 * Shows one toast at a time: each new message first cancels the previous toast.
 */
package com.belbera.yb_game.utils

import android.widget.Toast
import com.belbera.yb_game.base.MyAPP

object ToastUtils {

    private var toast: Toast? = null
    fun show(msg: String) {
        toast?.cancel()
        toast = Toast.makeText(MyAPP.instance, msg, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
