/*
 * Exercises two screens. The first is MainActivity's playing tab, whose GamesFragment pages list
 * played games (type 0) and favourite games (type 1) from the test server. The second is
 * DownloadActivity, which lists DownloadInfoBean rows from the Room download database. Data is set
 * up through RetrofitUtils calls or the DAO. The UI is then driven by clicks, and by long clicks
 * that open a confirmation dialog. Each result is checked both in the adapter and on the server or
 * in the database. The helpers poll the looper for fragment views and RecyclerView rows, since
 * both appear only after layout.
 */
package com.belbera.yb_game

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbera.yb_game.activity.DownloadActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.bean.DownloadInfoBean
import com.belbera.yb_game.fragment.GamesFragment
import com.belbera.yb_game.fragment.HomeFragment
import com.belbera.yb_game.fragment.PlayingFragment
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.download.DownloadDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J14 playing tab and J20 downloads screen. */
class PlayingTest : AppTest() {
    /**
     * A getter rather than a stored value, so it reads the application of whichever test is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper for 20 ms per check until row [i] has a bound view holder, because
     * rows exist only after layout has run. If the wait gives up, the !! on the return line fails
     * the test.
     */
    private fun RecyclerView.row(i: Int): View {
        waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Every click is followed by 250 ms of pumping, so any dialog or list update the click starts
     * has run before the next assertion.
     */
    private fun View.click(id: Int) { findViewById<View>(id)!!.performClick(); pump(250) }

    /**
     * Waits until PlayingFragment's child fragment manager holds a GamesFragment whose type
     * argument equals [type] and whose view exists, then returns that page's rv_playing.
     */
    private fun playingPage(main: MainActivity, type: Int): RecyclerView {
        lateinit var rv: RecyclerView
        waitFor {
            val playing = main.supportFragmentManager.fragments.filterIsInstance<PlayingFragment>().firstOrNull()
            val page = playing?.childFragmentManager?.fragments?.filterIsInstance<GamesFragment>()
                ?.firstOrNull { it.arguments?.getInt("type") == type && it.view != null }
            // The also stores the found list into rv as a side effect; the comparison with null is
            // the condition being polled.
            page?.view?.findViewById<RecyclerView>(R.id.rv_playing)?.also { rv = it } != null
        }
        // rv is assigned only if the wait ended with a match; otherwise reading the lateinit
        // throws.
        return rv
    }

    /**
     * Game ids in the list part of a MyFavBean fetched by [list]; used for both the play and the
     * favourite lists.
     */
    private fun ids(list: () -> com.belbera.yb_game.bean.MyFavBean) = list().data.list.map { it.game_id }

    @Test
    fun playingTabListsRemovesAfterAskingAndOpensDetail() {
        login("13800000301")
        // A second argument of 0 adds the game to the played list; the same call with 1 removes it
        // further down.
        RetrofitUtils.builder().gamePlay(101, 0).blockingFirst()
        RetrofitUtils.builder().gamePlay(102, 0).blockingFirst()
        RetrofitUtils.builder().gameFav(103, 0).blockingFirst()
        RetrofitUtils.builder().gameFav(104, 0).blockingFirst()
        val main = launch(MainActivity::class.java)
        val root = main.window.decorView
        root.click(R.id.ll_tabBar_playing)
        val played = playingPage(main, 0)
        assertTrue(waitFor { played.adapter?.itemCount == 2 })

        // Row 0 is game 102, the later of the two plays, so the newest play comes first.
        played.row(0).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, open.component?.className)
        assertEquals(102, open.getIntExtra("gameId", 0))

        // A long click opens the confirmation dialog; cancelling it leaves both rows.
        played.row(0).performLongClick(); pump()
        root.click(R.id.tv_normalDialog_cancel)
        assertEquals(2, played.adapter!!.itemCount)
        played.row(0).performLongClick(); pump()
        // Confirming removes 102 on the server, leaving only 101.
        root.click(R.id.tv_normalDialog_sure)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "删除在玩游戏成功!" })
        assertEquals(listOf(101), ids { RetrofitUtils.builder().myPlay().blockingFirst() })
        assertEquals(1, played.adapter!!.itemCount)

        // The collect title switches to the favourites page, type 1.
        root.click(R.id.rl_playing_title_collect)
        val favs = playingPage(main, 1)
        assertTrue(waitFor { favs.adapter?.itemCount == 2 })
        favs.row(0).performLongClick(); pump()
        root.click(R.id.tv_normalDialog_sure)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "删除收藏游戏成功!" })
        // Row 0 of the favourites was 104, the later favourite, so 103 is what remains.
        assertEquals(listOf(103), ids { RetrofitUtils.builder().myFav().blockingFirst() })

        // The last game of each list removed elsewhere: each tab, shown again, fetches an empty list.
        RetrofitUtils.builder().gamePlay(101, 1).blockingFirst()
        RetrofitUtils.builder().gameFav(103, 1).blockingFirst()
        root.click(R.id.rl_playing_title_playing)
        // The waits allow for the refetch triggered by reselecting each title to complete.
        assertTrue(waitFor { played.adapter?.itemCount == 0 })
        root.click(R.id.rl_playing_title_collect)
        assertTrue(waitFor { favs.adapter?.itemCount == 0 })
    }

    @Test
    fun downloadsListOpensDeletesAfterAskingAndGoesHome() {
        login("13800000302")
        val dao = DownloadDataBase.getDataBase(app).downloadDao()
        // Cleared so that the first launch shows the empty state.
        dao.clearDownload()
        val none = launch(DownloadActivity::class.java).window.decorView
        // With no rows, the empty view ll_downloaded_nothing is visible.
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.ll_downloaded_nothing)!!.visibility)
        dao.addDownload(DownloadInfoBean(101, "星陨传说", "", 9.2, 393216, "1.3.2", "d", "com.example.yb.g101", 1))
        dao.addDownload(DownloadInfoBean(103, "铁骑争霸", "", 8.2, 393216, "1.0.9", "d", "com.example.yb.g103", 2))
        // Main is launched and moved to the playing tab, so the go-home button later has a tab to
        // switch away from.
        val main = launch(MainActivity::class.java)
        main.window.decorView.click(R.id.ll_tabBar_playing)
        val downloads = launch(DownloadActivity::class.java)
        val root = downloads.window.decorView
        val rv = root.findViewById<RecyclerView>(R.id.rv_downloaded)!!
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_downloaded_nothing)!!.visibility)

        rv.row(0).performClick()
        // Row 0 is game 101, the first row added; tapping it starts an activity with gameId 101.
        assertEquals(101, shadowOf(downloads).nextStartedActivity.getIntExtra("gameId", 0))

        rv.row(0).performLongClick(); pump()
        root.click(R.id.tv_normalDialog_sure)
        // Confirming deletes the row from the database as well as from the list.
        assertEquals(listOf(103), dao.getDownloads().map { it.game_id })
        assertEquals(1, rv.adapter!!.itemCount)

        // The go-home button finishes DownloadActivity. After a pump, Main shows HomeFragment and
        // hides PlayingFragment, and single() requires each to be present exactly once.
        root.click(R.id.tv_downloaded_toHome)
        assertTrue(downloads.isFinishing)
        pump()
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.filterIsInstance<HomeFragment>().single().isVisible)
        assertTrue(fragments.filterIsInstance<PlayingFragment>().single().isHidden)
    }
}
