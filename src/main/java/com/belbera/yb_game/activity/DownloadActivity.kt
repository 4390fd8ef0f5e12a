/*
 * Shows the downloads screen. init wires the back button to finish and places a DownloadedFragment
 * into the fl_download container. The other helpers build a three-page ViewPager2 and a two-tab
 * title bar that share currentIndex. A swipe or a tab click stores the index and calls
 * changeTitleTabBarStatus, which first resets both tabs to the grey unselected look and then
 * enlarges and darkens the chosen one.
 */
package com.belbera.yb_game.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.R
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.databinding.ActivityDownloadBinding
import com.belbera.yb_game.fragment.DownloadedFragment
import com.belbera.yb_game.fragment.DownloadingFragment
import com.belbera.yb_game.utils.SizeUtils

class DownloadActivity : BaseActivity<ActivityDownloadBinding>() {

    /**
     * Index of the selected tab and page, 0 for downloading and 1 for downloaded; the pager
     * callback and both tab clicks write it, and changeTitleTabBarStatus reads it.
     */
    private var currentIndex = 0;

    override fun init() {
        initView()
    }

    private fun initView() {
        binding.ivDownloadBack.doOnClick(200) {
            finish()
        }
        // The fragment is added with no back-stack entry, and every call adds one more instance,
        // so this runs once from init.
        supportFragmentManager.beginTransaction().add(R.id.fl_download, DownloadedFragment())
            .commit()
    }

    private fun initViewPager() {
        binding.vpDownload.apply {
            // -1 equals ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves page retention to
            // the inner RecyclerView's caching.
            offscreenPageLimit = -1
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // createFragment returns DownloadedFragment for position 1 and DownloadingFragment
                // for positions 0 and 2, so page 2 shows a second downloading list.
                override fun getItemCount(): Int = 3

                override fun createFragment(position: Int): Fragment =
                    if (position == 1) {
                        DownloadedFragment()
                    } else {
                        DownloadingFragment()
                    }
            }
            // Keeps currentIndex in step with swipes, so the title bar follows the page even when
            // no tab was tapped.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    changeTitleTabBarStatus()
                }
            })
        }
    }

    private fun initTitleTabBar() {
        binding.rlDownloadTitleDownloading.doOnClick(200) {
            // A tap on the tab that is already selected does nothing. Otherwise the index and
            // styling change first, then setCurrentItem fires onPageSelected, which stores the
            // same index and restyles once more.
            if (currentIndex!=0){
                currentIndex = 0
                changeTitleTabBarStatus()
                binding.vpDownload.setCurrentItem(0)
            }
        }
        binding.rlDownloadTitleDownloaded.doOnClick(200) {
            if (currentIndex!=1){
                currentIndex = 1
                changeTitleTabBarStatus()
                binding.vpDownload.setCurrentItem(1)
            }
        }
    }

    private fun changeTitleTabBarStatus(){
        clearTitleTabBarStatus()
        // The selected tab gets size 17.5 through SizeUtils, applied as pixels. The when covers
        // only 0 and 1, so on page 2 both tabs keep the grey look left by clearTitleTabBarStatus.
        val size = SizeUtils.getRealSize(this@DownloadActivity, 17.5f)
        when(currentIndex){
            0 -> {
                binding.tvDownloadTitleDownloading.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
                binding.tvDownloadTitleDownloading.setTextColor(Color.parseColor("#1A1C1E"))
                binding.lineDownloadTitleDownloading.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvDownloadTitleDownloaded.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
                binding.tvDownloadTitleDownloaded.setTextColor(Color.parseColor("#1A1C1E"))
                binding.lineDownloadTitleDownloaded.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts both tabs into the unselected state: size 14 as pixels, grey text, and the underline
     * INVISIBLE so the layout keeps its space. It must run before the selected tab is styled, or
     * both tabs could look selected.
     */
    private fun clearTitleTabBarStatus(){
        val size = SizeUtils.getRealSize(this@DownloadActivity, 14f)
        binding.tvDownloadTitleDownloading.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
        binding.tvDownloadTitleDownloading.setTextColor(Color.parseColor("#5E5E5E"))
        binding.lineDownloadTitleDownloading.visibility = View.INVISIBLE
        binding.tvDownloadTitleDownloaded.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
        binding.tvDownloadTitleDownloaded.setTextColor(Color.parseColor("#5E5E5E"))
        binding.lineDownloadTitleDownloaded.visibility = View.INVISIBLE
    }

}
