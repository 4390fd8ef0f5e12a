/*
 * Sorts system notices by descending id.
 */
package com.belbera.yb_game.fragment

import com.belbera.yb_game.bean.SystemNoticeBean

import kotlin.comparisons.compareValues

class NoticeIdComparator : Comparator<SystemNoticeBean.Notice> {
    /**
     * The arguments are swapped. With ids 5 and 9, compareValues(9, 5) is positive, so 9 sorts
     * first.
     */
    override fun compare(o1: SystemNoticeBean.Notice, o2: SystemNoticeBean.Notice): Int {
        //从大到小 降序
        return compareValues(o2.id, o1.id)
    }
}
