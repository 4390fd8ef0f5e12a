/*
 * Runs the app's main screen: a five-item bottom tab bar over the R.id.fl_main container, where
 * each tab's fragment is added on its first visit and is afterwards only shown or hidden, never
 * replaced. currentIndex is the shared state. Each switch sets it, then changeTabBarStatus redraws
 * the icons, text colours and status bar, then changeFragment hides every fragment and shows the
 * one for that index. The vip and playing tabs start LoginActivity instead when MyAPP reports no
 * login. init also sets up the double-back exit, passes the launch intent's data to MobclickLink
 * as onNewIntent does, and publishes the activity through the companion's static handle.
 */
package com.belbera.yb_game.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.dylanc.longan.pressBackTwiceToExitApp
import com.dylanc.longan.startActivity
import com.belbera.yb_game.R
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.databinding.ActivityMainBinding
import com.belbera.yb_game.fragment.HomeFragment
import com.belbera.yb_game.fragment.MineFragment
import com.belbera.yb_game.fragment.NewVipFragment
import com.belbera.yb_game.fragment.PlayingFragment
import com.belbera.yb_game.utils.StatusBarUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Static handle so other screens can switch tabs here. getInstance returns null until init has
     * run, and again once that activity is destroyed.
     */
    companion object{
        private var instance: MainActivity? = null
        private fun isInstance() = instance != null
        fun getInstance() = if (isInstance()) instance!! else null
    }

    /**
     * Selected tab: 0 home, 1 vip, 2 playing, 3 video, 4 mine. It starts at 0 on every creation,
     * including a recreation, so home is the tab that init highlights and shows.
     */
    private var currentIndex = 0
    /**
     * lateinit, so toSetRedPointStatus, hideAllFragment and the home tab click must not run before
     * initFragment has set it during init.
     */
    private lateinit var homeFragment: HomeFragment
    /**
     * The other tab fragments stay null until they are first shown or restored; null tells
     * changeFragment to add the fragment rather than show it.
     */
    private var newVipFragment: NewVipFragment? = null
    private var playingFragment: PlayingFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * Receives MobclickLink's results: link parameters are only logged and errors are ignored.
     */
    private val umLinkListener: UMLinkListener = object : UMLinkListener {
        override fun onLink(path: String?, queryParams: HashMap<String, String>?) {
            logDebug("----------UM: queryParams:$queryParams")
        }

        override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
            // An install callback without a URI is dropped; otherwise the URI is passed to
            // handleUMLinkURI again with this same listener.
            if (uri == null) {
                return
            }
            MobclickLink.handleUMLinkURI(this@MainActivity, uri, this)
        }

        override fun onError(error: String?) {}
    }

    /**
     * Order matters: instance is published first, then the tab bar is drawn for index 0 and its
     * listeners attached, then homeFragment is created or restored, and only then is link data
     * read.
     */
    override fun init() {
        this.pressBackTwiceToExitApp("再次点击退出应用")
        instance = this
        initTabBar()
        initFragment()
        getUMInfo()
    }

    /**
     * Keeps the new intent as this.intent, which getUMInfo reads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getUMInfo()
    }

    private fun getUMInfo() {
        MobclickLink.handleUMLinkURI(this, this.intent.data, umLinkListener)
    }

    private fun initFragment(){
        // After a recreation the fragment manager has restored the tabs: they are taken up again
        // and home is shown, so no second home fragment goes over them.
        val restored = supportFragmentManager.fragments
        newVipFragment = restored.filterIsInstance<NewVipFragment>().firstOrNull()
        playingFragment = restored.filterIsInstance<PlayingFragment>().firstOrNull()
        mineFragment = restored.filterIsInstance<MineFragment>().firstOrNull()
        homeFragment = restored.filterIsInstance<HomeFragment>().firstOrNull() ?: HomeFragment()
        // Example: if the activity is recreated while the mine tab is showing, mineFragment comes
        // back attached and currentIndex is 0 again, so changeFragment hides it and shows home.
        if (homeFragment.isAdded) changeFragment()
        else supportFragmentManager.beginTransaction().add(R.id.fl_main,homeFragment).commit()
    }

    /**
     * Runs after hideAllFragment so that at most the chosen fragment is visible. Its show or add
     * runs in a coroutine on lifecycleScope, as a transaction separate from the hide.
     * commitAllowingStateLoss lets the switch commit even after state has been saved, at the cost
     * of losing that change on restore.
     */
    private fun changeFragment(){
        hideAllFragment()
        lifecycleScope.launch {
            when (currentIndex) {
                0 -> {
                    supportFragmentManager.beginTransaction()
                        .show(homeFragment)
                        .commitAllowingStateLoss()
                }
                1 -> {
                    // A first visit creates and adds the fragment and stores it in the field, so
                    // later visits to the same index take the show branch.
                    if (newVipFragment == null) {
                        newVipFragment = NewVipFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_main, newVipFragment!!)
                            .commitAllowingStateLoss()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .show(newVipFragment!!)
                            .commitAllowingStateLoss()
                    }
                }
                2 -> {
                    if (playingFragment == null) {
                        playingFragment = PlayingFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_main, playingFragment!!)
                            .commitAllowingStateLoss()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .show(playingFragment!!)
                            .commitAllowingStateLoss()
                    }
                }
                4 -> {
                    if (mineFragment == null) {
                        mineFragment = MineFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fl_main, mineFragment!!)
                            .commitAllowingStateLoss()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .show(mineFragment!!)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Called only from changeFragment, and committed before the chosen fragment is shown.
     */
    private fun hideAllFragment(){
        // Fragments not created yet fall back to the home fragment
        supportFragmentManager.beginTransaction().hide(homeFragment)
            .hide(newVipFragment ?: homeFragment)
            .hide(playingFragment ?: homeFragment)
            .hide(mineFragment ?: homeFragment)
            .commitAllowingStateLoss()
    }

    private fun initTabBar(){
        changeTabBarStatus()
        // Tapping home when another tab is current also sends the home fragment to its all-games
        // page through toAllGameFragmentPage.
        binding.llTabBarHome.doOnClick(200) {
            if (currentIndex != 0) {
                currentIndex = 0
                changeTabBarStatus()
                changeFragment()
                homeFragment.toAllGameFragmentPage()
            }
        }
        binding.llTabBarVip.doOnClick(200) {
            // Vip and playing need a login. Without one, LoginActivity starts, and both
            // currentIndex and the highlighted tab stay as they were.
            if (MyAPP.getInstance().isLogin()) {
                if (currentIndex != 1) {
                    currentIndex = 1
                    changeTabBarStatus()
                    changeFragment()
                }
            } else {
                startActivity<LoginActivity>()
            }
        }
        binding.llTabBarPlaying.doOnClick(200) {
            if (MyAPP.getInstance().isLogin()) {
                if (currentIndex != 2) {
                    currentIndex = 2
                    changeTabBarStatus()
                    changeFragment()
                }
            } else {
                startActivity<LoginActivity>()
            }
        }
        // Video and mine switch without any login check.
        binding.llTabBarVideo.doOnClick(200) {
            if (currentIndex != 3) {
                currentIndex = 3
                changeTabBarStatus()
                changeFragment()
            }
        }
        binding.llTabBarMine.doOnClick(200) {
            if (currentIndex != 4) {
                currentIndex = 4
                changeTabBarStatus()
                changeFragment()
            }
        }
    }

    /**
     * Resets all five tabs to their normal look, then marks the current one with its action icon
     * and darker text. Home and playing pass true to StatusBarUtils.setTextDark; the other tabs
     * pass false.
     */
    private fun changeTabBarStatus(){
        clearTabBarStatus()
        when (currentIndex) {
            1 -> {
                binding.ivTabBarVip.setImageResource(R.mipmap.vip_action)
                binding.tvTabBarVip.setTextColor(Color.parseColor("#2C2C2C"))
                StatusBarUtils.setTextDark(this, false)
            }
            2 -> {
                binding.ivTabBarPlaying.setImageResource(R.mipmap.playing_action)
                binding.tvTabBarPlaying.setTextColor(Color.parseColor("#2C2C2C"))
                StatusBarUtils.setTextDark(this, true)
            }
            3 -> {
                binding.ivTabBarVideo.setImageResource(R.mipmap.video_action)
                binding.tvTabBarVideo.setTextColor(Color.parseColor("#2C2C2C"))
                StatusBarUtils.setTextDark(this, false)
            }
            4 -> {
                binding.ivTabBarMine.setImageResource(R.mipmap.mine_action)
                binding.tvTabBarMine.setTextColor(Color.parseColor("#2C2C2C"))
                StatusBarUtils.setTextDark(this, false)
            }
            else -> {
                binding.ivTabBarHome.setImageResource(R.mipmap.home_action)
                binding.tvTabBarHome.setTextColor(Color.parseColor("#2C2C2C"))
                StatusBarUtils.setTextDark(this, true)
            }
        }
    }

    private fun clearTabBarStatus(){
        binding.ivTabBarHome.setImageResource(R.mipmap.home_normal)
        binding.ivTabBarVip.setImageResource(R.mipmap.vip_normal)
        binding.ivTabBarPlaying.setImageResource(R.mipmap.playing_normal)
        binding.ivTabBarVideo.setImageResource(R.mipmap.video_normal)
        binding.ivTabBarMine.setImageResource(R.mipmap.mine_normal)
        binding.tvTabBarHome.setTextColor(Color.parseColor("#9398AA"))
        binding.tvTabBarVip.setTextColor(Color.parseColor("#9398AA"))
        binding.tvTabBarPlaying.setTextColor(Color.parseColor("#9398AA"))
        binding.tvTabBarVideo.setTextColor(Color.parseColor("#9398AA"))
        binding.tvTabBarMine.setTextColor(Color.parseColor("#9398AA"))
    }

    /**
     * Public switches for other screens, reached through getInstance. Unlike the tab bar clicks,
     * they set the index and redraw even when that tab is already current, and they do no login
     * check.
     */
    fun toHomeFragment(){
        currentIndex = 0
        changeTabBarStatus()
        changeFragment()
    }

    fun toVipFragment(){
        currentIndex = 1
        changeTabBarStatus()
        changeFragment()
    }

    fun toPlayingFragment(){
        currentIndex = 2
        changeTabBarStatus()
        changeFragment()
        // After the switch, calls the playing fragment's own toPlayingFragment if that fragment
        // exists.
        playingFragment?.toPlayingFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the handle only if it still points here. If an older instance is destroyed after
        // a newer one has run init, the newer handle stays in place.
        if (instance == this) instance = null
    }

    /**
     * Defaults to false and goes to the home fragment whichever tab is showing.
     */
    fun toSetRedPointStatus(isShow: Boolean = false){
        homeFragment.setRedPointStatus(isShow)
    }
}
