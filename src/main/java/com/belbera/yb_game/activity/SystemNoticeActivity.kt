/*
 * Lists the stored system notices, marks them all read in the database and clears MainActivity's
 * red point, all once when the screen opens.
 */
package com.belbera.yb_game.activity

import com.dylanc.longan.doOnClick
import com.belbera.yb_game.adapter.SystemNoticeAdapter
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivitySystemNoticeBinding
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.widget.SafeLinearLayoutManager

class SystemNoticeActivity : BaseActivity<ActivitySystemNoticeBinding>() {

    private var mAdapter = SystemNoticeAdapter()

    override fun init() {
        initView()
        getInfo()
    }

    private fun initView() {
        binding.ivSystemNoticeBack.doOnClick(200) {
            finish()
        }
        binding.rvSystemNotice.adapter = mAdapter
        binding.rvSystemNotice.layoutManager = SafeLinearLayoutManager(this)
    }

    private fun getInfo() {
        val noticeDao = NoticeDataBase.getDataBase(this).noticeDao()
        val oldList = noticeDao.getNotices()
        // With no stored notices, nothing is marked read and the red point is left as it is.
        if (oldList.isNullOrEmpty()) return
        noticeDao.allNoticeRead()
        MainActivity.getInstance()?.toSetRedPointStatus(false)
        mAdapter.submitList(oldList)
    }
}
