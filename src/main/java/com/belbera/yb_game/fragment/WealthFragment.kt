/*
 * Shows three pages in a ViewPager2 under a custom tab bar and keeps the two in step. currentIndex
 * is the shared state. Tab clicks set it and move the pager, and swipes set it through
 * onPageSelected. Either way, changeTabBarStatus then restyles the bar. Indices 0, 1 and 2 map to
 * DailyFragment, FreeFragment and InviteFragment in both the adapter and the styling.
 */
package com.belbera.yb_game.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.longan.doOnClick
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentWealthBinding
import com.belbera.yb_game.utils.SizeUtils

class WealthFragment : BaseFragment<FragmentWealthBinding>() {

    /**
     * Starts at 0, so the first styling pass in initTitleTabBar marks the first tab before the
     * pager reports any page.
     */
    private var currentIndex: Int = 0 // 当前选中页面的下标
    /**
     * Holds whichever page createFragment built last, which need not be the one on screen; it
     * throws if read before any page is created.
     */
    private lateinit var currentFragment: Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initTitleTabBar()
        initViewPager()
    }

    private fun initViewPager() {
        binding.vpVip.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.vpVip.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    // Only 1 and 2 are explicit, so 0 and any other position fall to
                    // DailyFragment, matching the else branch in changeTabBarStatus.
                    when (position) {
                        1 -> {
                            currentFragment = FreeFragment()
                        }
                        2 -> {
                            currentFragment = InviteFragment()
                        }
                        else -> {
                            currentFragment = DailyFragment()
                        }
                    }
                    return currentFragment
                }
            }
        binding.vpVip.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Also fires after setCurrentItem, so a tab click restyles the bar twice with the same
            // index.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //进行Tab顶部刷新
                currentIndex = position
                changeTabBarStatus()
            }
        })
    }

    //顶部点击事件
    private fun initTitleTabBar() {
        changeTabBarStatus()
        binding.rlVipDailyCheckIn.doOnClick(200) {
            // Tapping the tab already shown does nothing; e.g. with currentIndex 0, this tap skips
            // the restyle and page change.
            if (currentIndex != 0) {
                currentIndex = 0
                changeTabBarStatus()
                binding.vpVip.setCurrentItem(0)
            }
        }
        binding.rlVipLimitedFree.doOnClick(200) {
            if (currentIndex != 1) {
                currentIndex = 1
                changeTabBarStatus()
                binding.vpVip.setCurrentItem(1)
            }
        }
        binding.rlVipInvitationGift.doOnClick(200) {
            if (currentIndex != 2) {
                currentIndex = 2
                changeTabBarStatus()
                binding.vpVip.setCurrentItem(2)
            }
        }
    }


    //设置对应Tab选中样式
    private fun changeTabBarStatus() {
        // Resets all three tabs first so only one stays highlighted; e.g. with currentIndex 2,
        // every tab gets size 14 and the unselected colour, then the invitation tab gets size 15,
        // the selected colour and a visible underline.
        clearTabBarStatus()
        val textSize = SizeUtils.getRealSize(requireActivity(), 15f)
        when (currentIndex) {
            1 -> {
                binding.tvVipLimitedFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                binding.tvVipLimitedFree.setTextColor(Color.parseColor("#064065"))
                binding.lineVipLimitedFree.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvVipInvitationGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                binding.tvVipInvitationGift.setTextColor(Color.parseColor("#064065"))
                binding.lineVipInvitationGift.visibility = View.VISIBLE
            }
            else -> {
                binding.tvVipDailyCheckIn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                binding.tvVipDailyCheckIn.setTextColor(Color.parseColor("#064065"))
                binding.lineVipDailyCheckIn.visibility = View.VISIBLE
            }
        }
    }

    //清除顶部Tab选中样式
    private fun clearTabBarStatus() {
        // INVISIBLE keeps each underline's space, so the layout does not shift when the highlight
        // moves.
        val textSize = SizeUtils.getRealSize(requireActivity(), 14f)
        binding.tvVipDailyCheckIn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvVipDailyCheckIn.setTextColor(Color.parseColor("#5A5A5A"))
        binding.lineVipDailyCheckIn.visibility = View.INVISIBLE

        binding.tvVipLimitedFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvVipLimitedFree.setTextColor(Color.parseColor("#5A5A5A"))
        binding.lineVipLimitedFree.visibility = View.INVISIBLE

        binding.tvVipInvitationGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvVipInvitationGift.setTextColor(Color.parseColor("#5A5A5A"))
        binding.lineVipInvitationGift.visibility = View.INVISIBLE
    }

    fun updateLevel(newProgress: Int, newMax: Int, newLevel: Int) {
    }

    fun updateWealth(newWealth: Int) {
    }
}
