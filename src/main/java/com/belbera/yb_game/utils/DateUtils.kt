/*
 * Formats and compares dates as yyyy-MM-dd strings through one shared SimpleDateFormat in the
 * default locale.
 */
package com.belbera.yb_game.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 获取当前日期
     */
    fun getCurrentDate(): String {
        return dateFormat.format(Date())
    }

    /**
     * 比较两个日期
     */
    @Throws(ParseException::class)
    fun compareDates(date1: String, date2: String): Int {
        val d1 = dateFormat.parse(date1)
        val d2 = dateFormat.parse(date2)
        // Parsing day-only strings gives midnight times, so the result is negative, 0 or positive
        // as date1 falls before, on or after date2. Unparseable input throws ParseException from
        // parse.
        return d1.compareTo(d2)
    }

    /**
     * 判断日期与当前日期的比较
     */
    @Throws(ParseException::class)
    fun compareWithCurrentDate(date: String): Int {
        // A negative result means the date is before today, 0 means today, and a positive result
        // means a later day.
        return compareDates(date, getCurrentDate())
    }
}
