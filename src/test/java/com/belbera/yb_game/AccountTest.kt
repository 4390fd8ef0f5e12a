/*
 * Drives the account screens end to end under Robolectric against the server AppTest starts,
 * typing into views, tapping them and checking toasts, started intents, stored preferences, the
 * three Room databases and what the server recorded. Before each test the databases are reset, and
 * most tests first log a phone in through login() so screens open with a valid token. Taps go
 * through click and tap, which move the main looper's clock around each click; waitFor and
 * nextStarted then poll until network results reach the UI. Popups are found with last(), which
 * walks the live view tree instead of a binding.
 */
package com.belbera.yb_game

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.ChangePhoneActivity
import com.belbera.yb_game.activity.DownloadActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.activity.ProtocolActivity
import com.belbera.yb_game.activity.SafeActivity
import com.belbera.yb_game.activity.UserInfoActivity
import com.belbera.yb_game.activity.WebActivity
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.bean.DownloadInfoBean
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.fragment.HomeFragment
import com.belbera.yb_game.fragment.MineFragment
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.time.Duration

/** J4 login, J5 agreements, J16 mine, J17 profile, J18 certification, J19 safety, J21 session expiry. */
class AccountTest : AppTest() {

    /**
     * The server starts once per class and keeps its accounts across tests, and each test logs in
     * with a phone number no other test uses.
     */
    @Before
    fun freshDatabases() = newDatabases()

    /**
     * Null when no toast has been shown since the last ShadowToast.reset(); steps whose toast must
     * be new reset first.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A tap as a person makes it: some time after the last one (the views drop taps within 200 ms). */
    private fun click(v: View) {
        // Advancing the paused looper by 250 ms, past the 200 ms window, keeps back-to-back clicks
        // in a test from being dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails here.
        assertTrue(v.performClick())
    }

    private fun tap(v: View) {
        click(v)
        // 50 ms more looper time runs handlers the click posted; pump then gives background
        // threads 100 ms of real time to post results back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        pump(100)
    }

    /**
     * Throws at the lookup when the id is absent, instead of at a later cast.
     */
    private fun Activity.v(id: Int): View = findViewById<View>(id)!!

    /** The newest view with [id] under the activity's content (popups are added last). */
    private fun <T : View> Activity.last(id: Int): T? {
        var found: View? = null
        fun walk(v: View) {
            // The walk is depth-first in child order and keeps overwriting found, so the last
            // shown match wins; views that are not shown, such as a dismissed dialog's, are
            // skipped.
            if (v.id == id && v.isShown) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(findViewById<View>(android.R.id.content)!!)
        // The cast is unchecked: a match of another view type only fails where the caller uses it.
        @Suppress("UNCHECKED_CAST") return found as T?
    }

    private fun text(a: Activity, id: Int) = (a.v(id) as TextView).text.toString()

    /**
     * Returns the same activity cast, which throws if main is not a MainActivity.
     */
    private fun mine(main: Activity): MainActivity {
        tap(main.v(R.id.ll_tabBar_mine))
        return main as MainActivity
    }

    @Test
    fun loginSendsCodeCountsDownAndStoresSession() {
        // What the HTTP client logs, as the device log would keep it.
        val logged = ArrayList<String>()
        // A java.util.logging handler that collects each record's message, a null message kept as
        // an empty string.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.add(record.message ?: "") }
            override fun flush() {}
            override fun close() {}
        }
        // Added to the root logger before the screen starts, so records from the first request on
        // are caught.
        Logger.getLogger("").addHandler(log)
        val a = launch(LoginActivity::class.java)
        val phone = "13900000011"
        a.binding.etLoginPhone.setText(phone)
        tap(a.binding.tvLoginSendCode)
        assertTrue(waitFor { toast() == "短信验证码已发送" })
        pump(100)
        // The countdown text is a number and a suffix; a value in 55..59 allows for the seconds
        // the request and pumps took.
        val left = Regex("(\\d+)s重发").matchEntire(a.binding.tvLoginSendCode.text)!!.groupValues[1].toInt()
        assertTrue(left in 55..59)
        // 1.3 s of real time must lower the count by at least one, showing the timer ticks.
        pump(1300)
        assertTrue(a.binding.tvLoginSendCode.text.toString().removeSuffix("s重发").toInt() < left)

        // lastCode gives the code the server made for this phone, so the login uses the real code.
        a.binding.etLoginCode.setText(server.lastCode(phone))
        // The agreement is accepted by tapping its frame, which checks cbLoginPrivacy.
        tap(a.binding.flLoginCb)
        tap(a.binding.tvLoginLogin)
        assertEquals(MainActivity::class.java.name, nextStarted(a)?.component?.className)
        assertEquals("注册登录成功", toast())
        assertEquals(phone, SPUtils.getString(SPArgument.LOGIN_PHONE))
        assertTrue(MyAPP.instance.isLogin())
        assertTrue(a.isFinishing)
        // The app is no debuggable build: no phone number, code or token goes to the log.
        Logger.getLogger("").removeHandler(log)
        // The handler was removed just above so later tests add nothing; a record fails the test
        // if it contains the phone, the code or the stored token as a substring.
        val secrets = listOf(phone, server.lastCode(phone)!!, SPUtils.getString(SPArgument.LOGIN_TOKEN)!!)
        assertTrue(logged.none { line -> secrets.any { line.contains(it) } })
    }

    @Test
    fun loginRefusesBadInputAndShowsServerMessage() {
        val phone = "13900000012"
        // A first login creates the account; clearing preferences drops its session so this screen
        // starts signed out and the later success toast is the returning-user one.
        login(phone)
        SPUtils.clear()
        val a = launch(LoginActivity::class.java)
        // This refusal and the two format ones below appear without waitFor, as checks made before
        // any request.
        tap(a.binding.tvLoginLogin)
        assertEquals("请先阅读并同意协议政策", toast())
        tap(a.binding.flLoginCb)
        assertTrue(a.binding.cbLoginPrivacy.isChecked)
        // Ten digits, one short, are refused both for login and for sending a code.
        a.binding.etLoginPhone.setText("1390000001")
        tap(a.binding.tvLoginLogin)
        assertEquals("请输入正确的手机号", toast())
        // Reset so the next assertion proves sending a code shows its own toast, not the one login
        // left.
        ShadowToast.reset()
        tap(a.binding.tvLoginSendCode)
        assertEquals("请输入正确的手机号", toast())
        // The server recorded no code, so nothing was sent.
        assertNull(server.lastCode("1390000001"))

        a.binding.etLoginPhone.setText(phone)
        // Five digits fail the code check locally.
        a.binding.etLoginCode.setText("12345")
        tap(a.binding.tvLoginLogin)
        assertEquals("请输入正确的短信验证码", toast())

        tap(a.binding.tvLoginSendCode)
        assertTrue(waitFor { toast() == "短信验证码已发送" })
        val code = server.lastCode(phone)!!
        // Picks a code that can never equal the real one, so the server's refusal message is what
        // the toast shows.
        a.binding.etLoginCode.setText(if (code == "111111") "222222" else "111111")
        tap(a.binding.tvLoginLogin)
        assertTrue(waitFor { toast() == "验证码错误" })
        assertFalse(MyAPP.instance.isLogin())
        // A refused login starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)

        a.binding.etLoginCode.setText(code)
        tap(a.binding.tvLoginLogin)
        assertEquals(MainActivity::class.java.name, nextStarted(a)?.component?.className)
        assertEquals("登录成功", toast())

        // A code that starts with 0 is sent as typed.
        withServer(ApiServer(smsCode = { 12345 })) {
            // The earlier success left a session, so preferences are cleared again to reach the
            // login screen.
            SPUtils.clear()
            val b = launch(LoginActivity::class.java)
            b.binding.etLoginPhone.setText(phone)
            tap(b.binding.tvLoginSendCode)
            assertTrue(waitFor { toast() == "短信验证码已发送" })
            // The server's code here is 12345; typed with a leading zero it must still pass the
            // app's own check and log in.
            b.binding.etLoginCode.setText("012345")
            tap(b.binding.flLoginCb)
            tap(b.binding.tvLoginLogin)
            assertEquals(MainActivity::class.java.name, nextStarted(b)?.component?.className)
        }
    }

    @Test
    fun agreementLinksAndProtocolRowsOpenWebPages() {
        val a = launch(LoginActivity::class.java)
        val text = a.binding.tvLoginPrivacy.text as Spanned
        // Sorted by start offset so the links are compared in text order whatever order getSpans
        // returns.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《服务协议》", "《隐私政策》"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Each span's onClick is called directly on the text view and the intent it starts is
        // kept.
        val opened = spans.map { it.onClick(a.binding.tvLoginPrivacy); nextStarted(a)!! }.toMutableList()
        val p = launch(ProtocolActivity::class.java)
        tap(p.binding.llProtocolUser)
        opened += nextStarted(p)!!
        tap(p.binding.llProtocolPrivacy)
        opened += nextStarted(p)!!
        // Each intent is started as a WebActivity and reduced to its title and the URL part after
        // /protocol/, so the two links and the two protocol rows must open the same two pages.
        val shown = opened.map { intent ->
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            val w = launch(WebActivity::class.java, intent)
            w.binding.tvWebTitle.text.toString() to shadowOf(w.binding.webWeb).lastLoadedUrl.substringAfterLast("/protocol/")
        }
        assertEquals(listOf("用户协议" to "service", "隐私协议" to "privacy", "用户协议" to "service", "隐私协议" to "privacy"), shown)
    }

    /** MainActivity as Android starts it, kept by its controller so it can be paused and resumed. */
    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also { pump() }

    /** Main on the mine tab, the user's profile fetched and shown; then the entry [entry] tapped, its screen started. */
    private fun <T : Activity> fromMine(main: MainActivity, nick: String, entry: Int, cls: Class<T>): T {
        // Waiting for the nickname proves the profile request finished before the entry is tapped.
        mine(main)
        assertTrue(waitFor { text(main, R.id.tv_mine_userNick) == nick })
        tap(main.v(entry))
        return launch(cls, nextStarted(main)!!)
    }

    private fun assertSignedOutData() {
        val app = RuntimeEnvironment.getApplication()
        // Signed out means no token, no stored user row and empty notice and download tables.
        assertNull(SPUtils.getString(SPArgument.LOGIN_TOKEN))
        assertNull(UserDataBase.getDataBase(app).userDao().getUserInfo())
        assertTrue(NoticeDataBase.getDataBase(app).noticeDao().getNotices().isEmpty())
        assertTrue(DownloadDataBase.getDataBase(app).downloadDao().getDownloads().isEmpty())
    }

    /**
     * Reads the profile straight from the server with the stored token, blocking, so checks see
     * what was saved rather than what a screen shows.
     */
    private fun serverUser() = RetrofitUtils.builder().userInfo().blockingFirst().data

    @Test
    fun mineShowsProfileOpensEntriesCopiesQqAndSignsOut() {
        login("13900000021")
        val main = mine(launch(MainActivity::class.java))
        // A new account's default nickname ends in the phone's last four digits, as the other
        // tests' nicknames also show.
        assertTrue(waitFor { text(main, R.id.tv_mine_userNick) == "玩家0021" })
        assertEquals("这个人很懒, 什么都没留下", text(main, R.id.tv_mine_userDes))
        assertEquals("待完善", text(main, R.id.tv_mine_uerInfo_status))
        assertEquals("未认证", text(main, R.id.tv_mine_certification_status))
        assertEquals("当前版本 V1.0.0", text(main, R.id.tv_mine_version))
        // Both the profile row and the nickname open the profile screen; each tap must start
        // exactly the listed activity.
        val entries = listOf(R.id.ll_mine_uerInfo to UserInfoActivity::class.java, R.id.tv_mine_userNick to UserInfoActivity::class.java,
            R.id.ll_mine_certification to CertificationActivity::class.java, R.id.ll_mine_download to DownloadActivity::class.java,
            R.id.ll_mine_accountSafe to SafeActivity::class.java, R.id.ll_mine_protocol to ProtocolActivity::class.java)
        for ((id, cls) in entries) {
            tap(main.v(id))
            assertEquals(cls.name, nextStarted(main)?.component?.className)
        }

        tap(main.v(R.id.ll_mine_customerService))
        // The customer-service dialog is found with last(); its confirm button copies the number
        // to the clipboard and shows a toast.
        assertTrue(waitFor { main.last<TextView>(R.id.tv_normalDialog_content)?.text?.contains("客服QQ: 800123456") == true })
        tap(main.last<View>(R.id.tv_normalDialog_sure)!!)
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("800123456", clip.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals("客服QQ已经复制到剪贴板了!", toast())

        // Notices must be stored, and a download row is added, so the sign-out below has rows in
        // every table to clear.
        assertTrue(waitFor { NoticeDataBase.getDataBase(main).noticeDao().getNotices().isNotEmpty() })
        DownloadDataBase.getDataBase(main).downloadDao().addDownload(DownloadInfoBean(1, "g", "", 4.0, 1, "1", "", "p", 0))
        tap(main.v(R.id.ll_mine_exit))
        // click without pumping after it: the login flag and all data must already be cleared when
        // the click handler returns.
        click(main.last<View>(R.id.tv_normalDialog_sure)!!)
        assertFalse(MyAPP.instance.isLogin())
        assertSignedOutData()
        // After pumping, the home fragment is shown and the mine fragment hidden, so sign-out also
        // switches tabs.
        pump()
        val fragments = main.supportFragmentManager.fragments
        assertFalse(fragments.first { it is HomeFragment }.isHidden)
        assertTrue(fragments.first { it is MineFragment }.isHidden)

        // Signed out, the mine tab shows the placeholder nickname, account safety leads to login,
        // and the protocol row still opens directly.
        mine(main)
        assertEquals("未登录", text(main, R.id.tv_mine_userNick))
        tap(main.v(R.id.ll_mine_accountSafe))
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)
        tap(main.v(R.id.ll_mine_protocol))
        assertEquals(ProtocolActivity::class.java.name, nextStarted(main)?.component?.className)
    }

    @Test
    fun profileSavesFieldsAndAvatarThenSavesAgain() {
        val app = RuntimeEnvironment.getApplication()
        login("13900000041")
        val mc = startMain()
        val u = fromMine(mc.get(), "玩家0041", R.id.ll_mine_uerInfo, UserInfoActivity::class.java)
        assertEquals("玩家0041", u.binding.etUserInfoNick.text.toString())
        assertEquals("13900000041", u.binding.tvUserInfoPhone.text.toString())
        // Saving with nothing changed shows the no-changes toast at once, without waitFor.
        tap(u.binding.tvUserInfoSave)
        assertEquals("没有需要更新保存的修改操作!", toast())

        // A plus sign, a percent sign, a space and a newline check the values reach the server
        // unaltered.
        u.binding.etUserInfoNick.setText("小明+1")
        u.binding.etUserInfoDes.setText("爱玩游戏 100%\n每天+1")
        tap(u.binding.tvUserInfoSex)
        // The sex picker is a list popup; position 1 is the second option, shown as its label and
        // stored on the server as 2.
        tap(u.last<RecyclerView>(android.R.id.list)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("女", u.binding.tvUserInfoSex.text.toString())
        tap(u.binding.tvUserInfoBirthday)
        // button1 is the date dialog's positive button; accepting its default gives today's date
        // in yyyy-MM-dd.
        tap(u.last<View>(android.R.id.button1)!!)
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, u.binding.tvUserInfoBirthday.text.toString())
        tap(u.binding.tvUserInfoSave)
        assertTrue(waitFor { toast() == "更新个人资料信息成功!" })
        serverUser().run { assertEquals(listOf("小明+1", "爱玩游戏 100%\n每天+1", 2, today), listOf(user_name, user_desc, user_sex, user_birthday)) }

        // The avatar: the picker is PictureSelector's own activity; its result comes back through the listener the app gave it.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // The image permission was granted just above, so this tap reaches the picker activity.
        tap(u.binding.ivUserInfoAvatar)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(u)?.component?.className)
        val file = File(app.cacheDir, "pick.png")
        // A 16x16 PNG in the cache directory is the picked file; its bytes are compared later with
        // what the server serves.
        file.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://media/external/images/media/7")
        // Registering the content Uri with the shadow resolver lets the app open it as a stream.
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        // path holds the content Uri and realPath the file, as a picker result carries both.
        val media = LocalMedia().apply { path = uri.toString(); realPath = file.path; mimeType = "image/png" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        ShadowToast.reset()
        tap(u.binding.tvUserInfoSave)
        assertTrue(waitFor { toast() == "更新个人资料信息成功!" })
        val saved = serverUser()
        // The upload lands under avatar/, user_avatar serves exactly the picked bytes, and the
        // local user row keeps the same path.
        assertTrue(saved.avatar_path.startsWith("avatar/"))
        assertTrue(file.readBytes().contentEquals(URL(saved.user_avatar).readBytes()))
        assertEquals(saved.avatar_path, UserDataBase.getDataBase(app).userDao().getUserInfo()!!.avatar_path)

        // A later save, the avatar unchanged, sends the profile alone.
        ShadowToast.reset()
        u.binding.etUserInfoNick.setText("小明2")
        tap(u.binding.tvUserInfoSave)
        // Waiting for any toast and then checking its text makes a failure toast fail the test at
        // once rather than after the timeout.
        assertTrue(waitFor { toast() != null })
        assertEquals("更新个人资料信息成功!", toast())
        // The unchanged avatar_path shows the second save kept the uploaded avatar.
        assertEquals(listOf("小明2", saved.avatar_path), serverUser().run { listOf(user_name, avatar_path) })

        // Pausing and resuming the controller refreshes the mine tab with the new nickname and the
        // profile marked complete.
        mc.pause().resume()
        pump()
        assertEquals("小明2", text(mc.get(), R.id.tv_mine_userNick))
        assertEquals("已完善", text(mc.get(), R.id.tv_mine_uerInfo_status))
    }

    @Test
    fun certificationChecksIdCardThenStoresRealName() {
        login("13900000051")
        val mc = startMain()
        val c = fromMine(mc.get(), "玩家0051", R.id.ll_mine_certification, CertificationActivity::class.java)
        c.binding.etCertificationName.setText("张三丰")
        c.binding.etCertificationId.setText("110105194912310021")
        // This ID differs from the accepted one only in its last character; it is refused locally
        // and the server keeps no real name.
        tap(c.binding.tvCertificationSure)
        assertEquals("请输入正确的姓名或身份证号码", toast())
        assertNull(serverUser().user_real_name)

        c.binding.etCertificationId.setText("11010519491231002X")
        tap(c.binding.tvCertificationSure)
        assertTrue(waitFor { toast() == "实名认证成功" })
        // On success the confirm button is gone and the ID field locked.
        assertEquals(View.GONE, c.binding.tvCertificationSure.visibility)
        assertFalse(c.binding.etCertificationId.isEnabled)
        assertEquals("张三丰" to "11010519491231002X", serverUser().run { user_real_name to user_identity_card })

        val again = launch(CertificationActivity::class.java)
        // Stored values come back masked: the name keeps its first character, the ID its first six
        // and last four.
        assertEquals("张*", again.binding.etCertificationName.text.toString())
        assertEquals("110105********002X", again.binding.etCertificationId.text.toString())
        mc.pause().resume()
        pump()
        assertEquals("已认证", text(mc.get(), R.id.tv_mine_certification_status))
    }

    @Test
    fun changePhoneWithCodeSignsOutAndDeleteAccountAsksFirst() {
        val old = "13900000061"
        val new = "13900000062"
        login(old)
        val main = startMain().get()
        val s = fromMine(main, "玩家0061", R.id.ll_mine_accountSafe, SafeActivity::class.java)
        tap(s.binding.llSafeChangePhone)
        val change = nextStarted(s)!!
        // left while the code is on its way: the answer reaches no one
        ShadowToast.reset()
        // The screen is destroyed while the server holds back its reply; pump(2000) lets the reply
        // arrive afterwards, and no toast may follow.
        answeringLate("/android/user/sendCode") {
            val left = Robolectric.buildActivity(ChangePhoneActivity::class.java, change).setup()
            (left.get().v(R.id.et_enterPhone_phone) as EditText).setText(new)
            click(left.get().v(R.id.tv_enterPhone_sure))
            left.pause().stop().destroy()
            pump(2000)
        }
        assertNull(toast())
        val c = launch(ChangePhoneActivity::class.java, change)
        // The current number is masked to its first three and last four digits.
        assertEquals("139****0061", text(c, R.id.tv_enterPhone_oldPhone))
        val phone = c.v(R.id.et_enterPhone_phone) as EditText
        // The current number and then a ten-digit one each give a toast while step one stays.
        phone.setText(old)
        tap(c.v(R.id.tv_enterPhone_sure))
        assertEquals("\u4e0d\u80fd\u66f4\u6362\u4e3a\u540c\u4e00\u624b\u673a\u53f7!", toast())
        phone.setText("1390000006")
        tap(c.v(R.id.tv_enterPhone_sure))
        assertEquals("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7", toast())
        // A number corrected after going back from step two: step two takes the new one.
        phone.setText("13900000069")
        tap(c.v(R.id.tv_enterPhone_sure))
        // Step two is a view added into the activity, found with last() once the code request
        // returns.
        assertTrue(waitFor { c.last<View>(R.id.tv_enterCode_phone) != null })
        assertEquals("已发送至+86 139****0069", (c.last<TextView>(R.id.tv_enterCode_phone))!!.text.toString())
        // The back arrow returns to step one, whose EditText is reused.
        tap(c.v(R.id.iv_changePhone_back))
        ShadowToast.reset()
        phone.setText(new)
        tap(c.v(R.id.tv_enterPhone_sure))
        assertTrue(waitFor { toast() == "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f!" && c.last<View>(R.id.tv_enterCode_phone) != null })
        // The masked number shown must be the corrected one, not the one entered first.
        assertEquals("已发送至+86 139****0062", (c.last<TextView>(R.id.tv_enterCode_phone))!!.text.toString())
        val code = c.v(R.id.et_enterCode_enter) as EditText
        code.setText("12345")
        // Typing 12345 fills the digit boxes in order, so code4, the fifth box counting from 0,
        // shows 5.
        assertEquals("5", text(c, R.id.tv_enterCode_code4))
        // Five digits are refused locally.
        tap(c.v(R.id.tv_enterCode_sure))
        assertEquals("请输入正确的短信验证码", toast())
        code.setText(server.lastCode(new))
        tap(c.v(R.id.tv_enterCode_sure))
        // A changed number signs the user out and deletes the stored user row.
        assertTrue(waitFor { toast() == "更换手机号成功!" })
        assertFalse(MyAPP.instance.isLogin())
        assertNull(UserDataBase.getDataBase(c).userDao().getUserInfo())

        login(new)
        assertEquals(new, serverUser().user_phone)
        // s is the safety screen from before the change, still used for account deletion.
        tap(s.binding.llSafeLogout)
        // Cancel keeps the session; only confirm deletes the account.
        tap(s.last<View>(R.id.tv_normalDialog_cancel)!!)
        assertTrue(MyAPP.instance.isLogin())
        tap(s.binding.llSafeLogout)
        tap(s.last<View>(R.id.tv_normalDialog_sure)!!)
        assertTrue(waitFor { toast() == "账号注销成功!" })
        assertFalse(MyAPP.instance.isLogin())
        RetrofitUtils.builder().sendCode(new).blockingFirst()
        // After deletion the number registers afresh, so a new login reports first_login 1.
        assertEquals(1, RetrofitUtils.builder().login(new, server.lastCode(new)!!, "default").blockingFirst().data.first_login)
    }

    @Test
    fun expiredSessionClearsTheStoredSessionAndData() {
        login("13900000031")
        launch(MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor {
            UserDataBase.getDataBase(app).userDao().getUserInfo() != null && NoticeDataBase.getDataBase(app).noticeDao().getNotices().isNotEmpty()
        })
        DownloadDataBase.getDataBase(app).downloadDao().addDownload(DownloadInfoBean(2, "g", "", 4.0, 1, "1", "", "p", 0))
        // A call without a token is refused with code 0: the stored data stays.
        val token = SPUtils.getString(SPArgument.LOGIN_TOKEN)!!
        // An empty token is refused with code 0, which, unlike -1, leaves the session and data in
        // place.
        SPUtils.putValue(SPArgument.LOGIN_TOKEN, "")
        assertEquals(0, RetrofitUtils.builder().userInfo().blockingFirst().code)
        assertTrue(UserDataBase.getDataBase(app).userDao().getUserInfo() != null)
        SPUtils.putValue(SPArgument.LOGIN_TOKEN, token)

        // Any screen's call answered -1 clears the session and the three databases.
        server.forgetTokens()
        // forgetTokens leaves the stored token unknown to the server, so this screen's call is
        // answered -1.
        val c = launch(CertificationActivity::class.java)
        c.binding.etCertificationName.setText("张三丰")
        c.binding.etCertificationId.setText("11010519491231002X")
        tap(c.binding.tvCertificationSure)
        assertTrue(waitFor { toast() == "登录已过期，请重新登录" })
        assertSignedOutData()

        // The home screen, started with the stale token, ends the session too (which of its parallel
        // calls meets the -1 first varies, so which screen reacts is not fixed).
        SPUtils.putValue(SPArgument.LOGIN_TOKEN, token)
        // The token is put back after the sign-out, so MainActivity starts logged in and its own
        // calls meet the -1.
        launch(MainActivity::class.java)
        assertTrue(waitFor { !MyAPP.instance.isLogin() })
    }
}
