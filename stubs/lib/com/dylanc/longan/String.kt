// Stand-in for Longan (com.dylanc.longan) string checks (mainland mobile number, 18-digit ID card)
// and the clipboard helpers.
package com.dylanc.longan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun String.isPhone(): Boolean = matches(Regex("^1[3-9]\\d{9}$"))

/** 18 characters: region, birth date yyyyMMdd, sequence, and the ISO 7064 MOD 11-2 check character. */
fun String.isIDCard18(): Boolean {
  if (!matches(Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$"))) return false
  val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
  val sum = (0 until 17).sumOf { (this[it] - '0') * weights[it] }
  return "10X98765432"[sum % 11] == this[17].uppercaseChar()
}

fun copyToClipboard(text: CharSequence, label: CharSequence = "") {
  val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

@JvmName("copyTextToClipboard")
fun CharSequence.copyToClipboard(label: CharSequence = "") = copyToClipboard(this, label)
