// Stands in for the phone: starts the app under Robolectric the way Android does (the Application from
// the manifest, then the LAUNCHER activity) and drives it with commands read one a line from standard
// input until its end: tap, text, item, long, back, wait, screen, shot, photo, album (see the README).
package device

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ContentUris
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.ApiServer
import java.io.File
import java.time.Duration
import kotlin.random.Random
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [GalleryBitmaps::class])
class DeviceDriver {

    /** One activity of the back stack; caller/request when it was started for a result. */
    private class Entry(val c: ActivityController<out Activity>, val caller: Entry?, val request: Int) {
        val activity: Activity get() = c.get()
        var stopped = false
    }

    private val stack = ArrayList<Entry>()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val current: Activity? get() = stack.lastOrNull()?.activity
    private var closedSaid = false
    private var toastsSeen = 0
    private var ended = false

    @Test
    fun run() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)?.activityInfo ?: error("no LAUNCHER activity")
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!.parentFile!!, 100000, 100000, 100000) // 400 MB free
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY) // the phone's gallery, empty at first
        // The app's own exit (System.exit) ends the run: said, with the intents it started just before it.
        Runtime.getRuntime().addShutdownHook(Thread {
            if (ended) return@Thread
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("(intent started before the exit: $it)") }
            println("(the app exited: it ended its own process)")
            System.out.flush()
        })
        guard { launch(launcher.setClassName(info.packageName, info.name), -1) }
        // Like a phone's start: past the launch screen (or until it shows a popup or dialog), then a little more.
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 10_000 && current?.javaClass?.name == info.name && !overlaid()) settle(100)
        settle(1500)
        System.`in`.bufferedReader().lineSequence().map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .forEach { line ->
                println("> $line")
                guard { command(line) }
                if (!line.startsWith("wait")) settle(300)
                System.out.flush()
            }
        ended = true
    }

    private fun command(line: String) {
        val parts = line.split(Regex("\\s+"), limit = 3)
        val arg = parts.getOrNull(1) ?: ""
        when (parts[0]) {
            "wait" -> settle(((arg.toDoubleOrNull() ?: 1.0) * 1000).toLong())
            "screen" -> screen()
            "shot" -> if (arg.isEmpty()) println("! shot needs a file name") else shot(arg)
            "back" -> current?.onBackPressed() ?: println("! no activity")
            "tap" -> find(arg)?.let { v -> (generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v).performClick() }
            "text" -> find(arg)?.let { v -> (v as? EditText)?.setText(parts.getOrNull(2) ?: "") ?: println("! $arg is no EditText") }
            "photo" -> photo(arg)
            "album" -> current?.let { UnityPhotoAlbumExample.open(it) { code, key, msgs -> println("(Unity got: $code $key ${msgs.toList()})") } }
            "item", "long" -> row(arg, parts.getOrNull(2)?.trim()?.toIntOrNull())?.let { if (parts[0] == "item") it.performClick() else it.performLongClick() }
            else -> println("! unknown command: ${parts[0]}")
        }
    }

    // ---- time: the main looper in step with real time, so background threads finish and post back

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(25)
            guard { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) }
            guard { follow() }
        } while (System.currentTimeMillis() < end)
    }

    /** Runs a step; an exception from the app is reported (the phone would show a crash) and the driver goes on. */
    private fun guard(step: () -> Unit) = try {
        step()
    } catch (e: Throwable) {
        val root = generateSequence(e) { it.cause }.last()
        println("! app crashed: $e" + (if (root !== e) "\n!   caused by $root" else ""))
        root.stackTrace.take(8).forEach { println("!     at $it") }
    }

    // ---- activities: starts, finishes and results, as the system would do them

    private fun follow() {
        val sa = shadowOf(app)
        val started = generateSequence { sa.nextStartedActivity }.toList().asReversed()
        val forResult = generateSequence { sa.nextStartedActivityForResult }.toList()
        started.forEach { i -> launch(i, forResult.firstOrNull { it.intent === i || it.intent.filterEquals(i) }?.requestCode ?: -1) }
        // Each start is delivered with flags 0 and start id 1, whereas Android gives every start
        // of a service a new, increasing id; here the service is created once and is never stopped
        // or destroyed.
        generateSequence { sa.nextStartedService }.forEach { i ->
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(i.component!!.className) { Robolectric.buildService(Class.forName(i.component!!.className) as Class<Service>, i).create() }
                .withIntent(i).startCommand(0, 1)
        }
        stack.filter { it.activity.isFinishing }.forEach { close(it) }
        stack.lastOrNull()?.takeIf { it.stopped }?.let { it.c.restart().resume(); it.stopped = false }
        if (stack.isEmpty() && !closedSaid) { println("(the app has no activity left: it is closed)"); closedSaid = true }
    }

    /** Services the app starts run in its process, as on a phone: made once, then each start delivered. */
    private val services = HashMap<String, ServiceController<out Service>>()

    /** The system's permission dialog: the user allows what the app asks for. */
    private fun allow() {
        val a = current ?: return
        val asked = shadowOf(a).lastRequestedPermission ?: return
        println("(permission dialog: allowed ${asked.requestedPermissions.joinToString()})")
        // Every requested permission is granted, with no dialog and no way to deny, whereas
        // Android lets the user deny each one; the zeros passed as results equal
        // PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    }

    /** The system's document picker: the user picks the gallery's newest photo, or cancels when it has none. */
    private fun pickDocument(request: Int) {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = app.contentResolver.query(images, arrayOf(MediaStore.MediaColumns._ID), null, null, "_id DESC")
            ?.use { if (it.moveToFirst()) ContentUris.withAppendedId(images, it.getLong(0)) else null }
        println(if (uri == null) "(document picker: the gallery is empty, cancelled)" else "(document picker: picked $uri)")
        // The request intent is never read, so any MIME type or multiple-selection extra it
        // carries is ignored, unlike Android's picker, which filters and selects by them.
        shadowOf(current ?: return).callOnActivityResult(request, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, uri?.let { Intent().setData(it) })
    }

    /** A photo saved on the phone: the PNG given, else a small noisy one (PictureSelector skips files under 1 KB), into DCIM and the gallery. */
    private fun photo(src: String) {
        val f = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() },
            if (src.isEmpty()) "IMG_${System.currentTimeMillis()}.png" else File(src).name)
        if (src.isNotEmpty()) File(src).copyTo(f, true)
        else f.outputStream().use { Bitmap.createBitmap(IntArray(120 * 90) { Random.nextInt() or (0xFF shl 24) }, 120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(gallery: added ${app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesOf(MediaStore.MediaColumns.DATA to f.path))} ${f.path}, ${f.length()} bytes)")
    }

    private fun launch(intent: Intent, request: Int) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return allow()
        if (intent.action == Intent.ACTION_OPEN_DOCUMENT) return pickDocument(request)
        val comp = intent.component ?: intent.resolveActivity(app.packageManager)
        // An intent that the app does not handle itself is only printed; on a phone the other
        // app's activity would start, or the call would throw ActivityNotFoundException when
        // nothing resolves it.
        if (comp == null || comp.packageName != app.packageName) return println("(intent for another app: $intent)")
        val mode = app.packageManager.getActivityInfo(comp, 0).launchMode
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { close(it) }
        val same = stack.indexOfLast { it.activity.javaClass.name == comp.className }
        // All activities share one stack: FLAG_ACTIVITY_NEW_TASK and task affinity are ignored,
        // and reusing a singleInstance activity closes every activity above it, where Android
        // keeps it alone in its own task and leaves the others alive.
        val reuse = same >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE ||
            flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || same == stack.size - 1 && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))
        val top = stack.lastOrNull()
        if (reuse) {
            stack.drop(same + 1).asReversed().forEach { close(it) }
            val e = stack[same]
            if (!e.stopped) e.c.pause()
            e.c.newIntent(intent)
            if (e.stopped) e.c.restart()
            e.c.resume(); e.stopped = false
            return
        }
        // The top activity is always stopped before the new one is created, whereas Android pauses
        // it, creates and resumes the new one, then stops the old one, and leaves it only paused
        // when the new activity is translucent.
        if (top != null && !top.stopped) { top.c.pause().stop(); top.stopped = true }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(comp.className, true, app.classLoader) as Class<Activity>
        closedSaid = false
        stack += Entry(Robolectric.buildActivity(cls, Intent(intent).setComponent(comp)).setup(), top.takeIf { request >= 0 }, request)
    }

    private fun close(e: Entry) {
        stack.remove(e)
        if (!e.stopped) e.c.pause().stop()
        e.c.destroy()
        val caller = e.caller ?: return
        // The result arrives as soon as the finished activity is destroyed, while the caller is
        // still stopped; Android calls onActivityResult after the caller restarts, just before its
        // onResume.
        if (caller in stack) shadowOf(caller.activity).callOnActivityResult(e.request, shadowOf(e.activity).resultCode, shadowOf(e.activity).resultIntent)
    }

    // ---- views: the current activity's window and the windows (dialogs, popup windows) over it

    private fun activityOf(v: View): Activity? =
        generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    /** The windows of the current activity, bottom first. */
    private fun roots(): List<View> {
        val a = current ?: return emptyList()
        val decor = a.window.decorView
        val views = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views
        return listOf(decor) + views.filter { it !== decor && it.isShown && activityOf(it) === a }
    }

    private fun overlaid() = roots().size > 1 || (current?.findViewById<ViewGroup>(android.R.id.content)?.childCount ?: 0) > 1

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }

    private fun find(name: String): View? {
        for (root in roots().asReversed()) {
            val hits = ArrayList<View>()
            walk(root, 0) { v, _ -> if (v.isShown && idName(v) == name) hits += v; false }
            if (hits.isNotEmpty()) return hits.last()
        }
        println("! no visible view with id $name")
        return null
    }

    private fun row(name: String, pos: Int?): View? {
        val rv = find(name) ?: return null
        if (rv !is RecyclerView) return null.also { println("! $name is no RecyclerView") }
        val count = rv.adapter?.itemCount ?: 0
        if (rv.layoutManager == null) return null.also { println("! $name has no LayoutManager: it shows no rows") }
        if (pos == null || pos !in 0 until count) return null.also { println("! $name has $count items, no row $pos") }
        rv.scrollToPosition(pos)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: null.also { println("! row $pos of $name is not laid out") }
    }

    /** Depth-first over v's tree; visit returns whether v was printed, which deepens its children's indent. */
    private fun walk(v: View, depth: Int, visit: (View, Int) -> Boolean) {
        val d = if (visit(v, depth)) depth + 1 else depth
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d, visit)
    }

    private fun screen() {
        val a = current ?: return println("(no activity)")
        println("activity: ${a.javaClass.name}")
        val roots = roots()
        a.findViewById<ViewGroup>(android.R.id.content)?.let { c ->
            for (i in 1 until c.childCount) c.getChildAt(i).takeIf { it.isShown }?.let { println("popup: ${it.javaClass.name}") }
        }
        for (r in roots.drop(1)) println(ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.window?.decorView === r }
            ?.let { "dialog: ${it.javaClass.name}" } ?: "window: ${((r as? ViewGroup)?.getChildAt(0) ?: r).javaClass.name}")
        for (r in roots) walk(r, 0) { v, depth ->
            val id = idName(v)?.takeIf { v.id ushr 24 != 0x01 }
            val text = when (v) {
                is EditText -> if (v.text.isNullOrEmpty() && !v.hint.isNullOrEmpty()) "hint \"${v.hint}\"" else "\"${v.text}\""
                is TextView -> v.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }
                is RecyclerView -> "items=${v.adapter?.itemCount ?: 0}"
                else -> "(popup)".takeIf { v.parent === a.findViewById<View>(android.R.id.content) && (v.parent as ViewGroup).indexOfChild(v) > 0 }
            }?.replace("\n", "\\n")?.let { if (v is CompoundButton) "$it [${if (v.isChecked) "x" else " "}]" else it }
            val show = v.isShown && (id != null || text != null)
            if (show) println("  ".repeat(depth + 1) + "${id ?: "-"}  ${v.javaClass.simpleName}" + (text?.let { "  $it" } ?: ""))
            show
        }
        if (ShadowToast.shownToastCount() > toastsSeen) println("toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        toastsSeen = ShadowToast.shownToastCount()
    }

    private fun shot(file: String) {
        val roots = roots().takeIf { it.isNotEmpty() } ?: return println("(no activity)")
        val decor = roots[0]
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (r in roots) {
            val lp = r.layoutParams as? WindowManager.LayoutParams
            if (r !== decor && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor((lp.dimAmount * 255).toInt() shl 24)
            val at = IntArray(2).also { r.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); r.draw(canvas); canvas.restore()
        }
        File(file).absoluteFile.parentFile?.mkdirs()
        File(file).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file (${bmp.width}x${bmp.height})")
    }

    companion object {
        private var server: ApiServer? = null

        /** Without an api.url the stand-in server starts here, before Robolectric creates the Application. */
        @BeforeClass @JvmStatic
        fun startServer() {
            if (System.getProperty("api.url").isNullOrEmpty()) {
                server = ApiServer(0).start()
                System.setProperty("api.url", server!!.url)
            }
            println("api.url ${System.getProperty("api.url")}")
        }

        @AfterClass @JvmStatic
        fun stopServer() { server?.stop() }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(DeviceDriver::class.java)
            result.failures.forEach { println("! ${it.trace}") }
            System.out.flush()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
