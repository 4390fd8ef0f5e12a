/*
 * Lists the download records stored in the local download database and lets the user open or
 * delete them. onViewCreated sets up the adapter and shimmer in initView, then loads the records
 * in toGetInfo, which either fills the list or shows the empty placeholder. A tap opens the game's
 * detail screen by its game_id. A confirmed long press removes the record from both the database
 * and the adapter. The home button closes the hosting DownloadActivity and switches MainActivity
 * to its home tab.
 */
package com.belbera.yb_game.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.doOnClick
import com.dylanc.longan.topActivity
import com.belbera.yb_game.activity.DownloadActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.adapter.DownloadedAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentDownloadedBinding
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.widget.SafeLinearLayoutManager
import com.belbera.yb_game.widget.popup.NormalDialogPopupView

class DownloadedFragment : BaseFragment<FragmentDownloadedBinding>() {

    val mAdapter = DownloadedAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter and shimmer are attached before toGetInfo fills or
        // hides them.
        initView()
        toGetInfo()
    }

    private fun toGetInfo() {
        // The DAO call returns the list directly, so the query runs on the main thread that calls
        // onViewCreated.
        DownloadDataBase.getDataBase(requireContext()).downloadDao().getDownloads().let {
            // Null and empty results both show the placeholder, and the shimmer is hidden on
            // either branch.
            if (it.isNullOrEmpty()) {
                binding.rvDownloaded.hideShimmerAdapter()
                binding.llDownloadedNothing.visibility = View.VISIBLE
            } else {
                mAdapter.submitList(it)
                binding.rvDownloaded.hideShimmerAdapter()
                binding.llDownloadedNothing.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        mAdapter.apply {
            setOnItemClickListener { adapter, _, pos ->
                val bundle = bundleOf(
                    "gameId" to adapter.getItem(pos)!!.game_id
                )
                topActivity.startActivity(
                    Intent(topActivity, GameDetailActivity::class.java).putExtras(bundle)
                )
            }
            setOnItemLongClickListener { adapter, _, pos ->
                DialogUtils.showDeleteDialog(requireContext(), "确定要删除该下载记录?", object : NormalDialogPopupView.OnDialogClickListener {
                    override fun sure() {
                        // The record is deleted by game_id, then removed from the adapter at the
                        // position captured when the long press happened.
                        DownloadDataBase.getDataBase(requireContext()).downloadDao()
                            .deleteDownload(adapter.getItem(pos)!!.game_id)
                        mAdapter.removeAt(pos)
                    }
                    override fun cancel() {
                    }
                })
                // Returning true marks the long press as handled.
                return@setOnItemLongClickListener true
            }
            setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        binding.rvDownloaded.apply {
            adapter = mAdapter
            layoutManager = SafeLinearLayoutManager(requireContext())
            showShimmerAdapter()
        }
        binding.tvDownloadedToHome.doOnClick(200) {
            (requireActivity() as DownloadActivity).finish()
            MainActivity.getInstance()?.toHomeFragment()
        }

    }

}
