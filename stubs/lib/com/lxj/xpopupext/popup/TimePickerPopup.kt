// Stand-in for XPopupExt (com.lxj.xpopupext.popup.TimePickerPopup): a bottom popup picking a date with
// year/month/day wheels; cancel (android.R.id.button2) and confirm (android.R.id.button1) buttons.
package com.lxj.xpopupext.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar

class TimePickerPopup(context: Context) : BottomPopupView(context) {
  private val calendar: Calendar = Calendar.getInstance()
  private var listener: TimePickerListener? = null

  fun setDefaultDate(date: Calendar): TimePickerPopup = apply { calendar.timeInMillis = date.timeInMillis }

  fun setTimePickerListener(listener: TimePickerListener): TimePickerPopup = apply { this.listener = listener }

  override fun createImplView(parent: ViewGroup): View {
    val dp = resources.displayMetrics.density
    fun wheel(min: Int, max: Int, value: Int) = NumberPicker(context).apply {
      minValue = min
      maxValue = max
      this.value = value
      layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    // This stub has only year, month and day wheels, fixed to 1900–2100, while XPopupExt's picker
    // can also show hours, minutes and seconds through setMode and takes other ranges through
    // setYearRange.
    val year = wheel(1900, 2100, calendar.get(Calendar.YEAR))
    val month = wheel(1, 12, calendar.get(Calendar.MONTH) + 1)
    val day = wheel(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    val onChange = NumberPicker.OnValueChangeListener { _, _, _ ->
      calendar.set(Calendar.DAY_OF_MONTH, 1)
      calendar.set(Calendar.YEAR, year.value)
      calendar.set(Calendar.MONTH, month.value - 1)
      day.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
      calendar.set(Calendar.DAY_OF_MONTH, day.value)
      listener?.onTimeChanged(calendar.time)
    }
    listOf(year, month, day).forEach { it.setOnValueChangedListener(onChange) }
    fun button(id: Int, text: String, onClick: (View) -> Unit) = TextView(context).apply {
      this.id = id
      this.text = text
      textSize = 16f
      setTextColor(Color.BLACK)
      gravity = Gravity.CENTER
      setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
      setOnClickListener(onClick)
    }
    val bar = LinearLayout(context).apply {
      addView(button(android.R.id.button2, "取消") { dismiss(); listener?.onCancel() })
      addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
      addView(button(android.R.id.button1, "确定") { dismiss(); listener?.onTimeConfirm(calendar.time, it) })
    }
    val wheels = LinearLayout(context).apply { addView(year); addView(month); addView(day) }
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      setBackgroundColor(Color.WHITE)
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      addView(bar)
      addView(wheels)
    }
  }
}
