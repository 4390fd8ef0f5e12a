/*
 * Shows two GamesFragment pages in a ViewPager2, with a title bar of two clickable tabs above
 * them. The selected page is tracked in currentIndex. Tab clicks, page swipes and
 * toPlayingFragment all update it. Each of them then calls changeTitleTabBarStatus, which resets
 * both tabs through clearTitleTabBarStatus and highlights only the selected one. Tab clicks and
 * toPlayingFragment also move the pager. initView wires the tabs before the pager, so both exist
 * once onViewCreated returns.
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
import com.dylanc.longan.withArguments
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentPlayingBinding
import com.belbera.yb_game.utils.SizeUtils

class PlayingFragment : BaseFragment<FragmentPlayingBinding>() {

    /**
     * Index of the selected page, 0 or 1. It is kept equal to the pager's current item, so the
     * click guards can skip a tab that is already selected.
     */
    private var currentIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initTitleTabBar()
        initViewPager()
    }

    private fun initViewPager() {
        binding.vpPlaying.run {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Pages are built through childFragmentManager and this fragment's lifecycle. There
            // are exactly two, differing only in the "type" argument given to GamesFragment: 1 for
            // position 1, 0 for any other position.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount() = 2

                override fun createFragment(position: Int): Fragment {
                    return if (position == 1) {
                        GamesFragment().withArguments("type" to 1)
                    } else {
                        GamesFragment().withArguments("type" to 0)
                    }
                }
            }
            // Swipes update currentIndex here, so tab styling follows the pager. After a tab click
            // this callback fires again with the same index and only repeats the restyle.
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
        // A tab acts only when it is not already selected. It sets the index and restyles the tabs
        // before moving the pager.
        binding.rlPlayingTitlePlaying.doOnClick(200) {
            if (currentIndex != 0) {
                currentIndex = 0
                changeTitleTabBarStatus()
                binding.vpPlaying.setCurrentItem(0)
            }
        }
        binding.rlPlayingTitleCollect.doOnClick(200) {
            if (currentIndex != 1) {
                currentIndex = 1
                changeTitleTabBarStatus()
                binding.vpPlaying.setCurrentItem(1)
            }
        }
    }

    /**
     * Both tabs are cleared first, then only the selected one gets the larger size, darker color
     * and visible underline. An index other than 0 or 1 would leave both tabs in the cleared look.
     */
    private fun changeTitleTabBarStatus() {
        clearTitleTabBarStatus()
        val textSize = SizeUtils.getRealSize(requireActivity(), 17.5f)
        when (currentIndex) {
            0 -> {
                binding.tvPlayingTitlePlaying.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    setTextColor(Color.parseColor("#1A1C1E"))
                    binding.linePlayingTitlePlaying.visibility = View.VISIBLE
                }
            }

            1 -> {
                binding.tvPlayingTitleCollect.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    setTextColor(Color.parseColor("#1A1C1E"))
                    binding.linePlayingTitleCollect.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The size from SizeUtils.getRealSize is applied in pixels. The underlines are set to
     * INVISIBLE rather than GONE, so they keep their layout space.
     */
    private fun clearTitleTabBarStatus() {
        val textSize = SizeUtils.getRealSize(requireActivity(), 14f)
        binding.tvPlayingTitlePlaying.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.parseColor("#5E5E5E"))
            binding.linePlayingTitlePlaying.visibility = View.INVISIBLE
        }
        binding.tvPlayingTitleCollect.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(Color.parseColor("#5E5E5E"))
            binding.linePlayingTitleCollect.visibility = View.INVISIBLE
        }
    }

    /**
     * Lets other code bring this screen back to the first page using the same steps as the first
     * tab's click. It does nothing when that page is already showing, and it needs the view to
     * exist because it touches binding.
     */
    fun toPlayingFragment() {
        if (currentIndex != 0) {
            currentIndex = 0
            changeTitleTabBarStatus()
            binding.vpPlaying.setCurrentItem(0)
        }
    }
}
