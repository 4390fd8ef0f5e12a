/*
 * Tests the photo-album plug-in that Unity calls. UnityPhotoAlbumExample.open starts
 * C_PhotoAlbumActivity over a host activity. The album asks for storage permissions when needed,
 * launches an ACTION_OPEN_DOCUMENT picker and, after a good pick, sends the file path to the
 * callback, which is recorded in results. The Media provider answers the path lookup for one
 * content URI. freshPlugin clears the plug-in's static instance before each test so that no album
 * carries over. The cases are: cancel, success, empty result, partial denial and refusal in the
 * plug-in's own dialog.
 */
package com.belbera.yb_game

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.belbera.yb_game.activity.WebActivity
import com.wellatix.common.PhotoAlbum.C_PhotoAlbumActivity
import device.UnityPhotoAlbumExample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class PhotoAlbumTest : AppTest() {
    /**
     * The two storage permissions, in the order the album's request is expected to list them and
     * the order the results arrays below follow.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Every callback Unity's side received, as (code, key, messages). Assertions compare its exact
     * contents and size.
     */
    private val results = ArrayList<Triple<Int, String, List<String?>>>()

    /** A media store that knows one picked image and its file. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        // Returns a cursor with only the DATA column. It has a row only when the URI ends in 42,
        // so that URI resolves to a file path and any other id gives an empty cursor.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { if (uri.lastPathSegment == "42") addRow(arrayOf("/storage/emulated/0/DCIM/a.jpg")) }
        // The tests rely only on query; the other operations return null or 0.
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Works by reflection on the private static field named instance, so renaming that field in
     * the plug-in makes every test here fail with NoSuchFieldException.
     */
    @Before
    fun freshPlugin() {
        // the plug-in keeps its instance for the process; each test is a fresh start of the game
        C_PhotoAlbumActivity::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Unity's part: opens the album over [main]; returns the album activity Android starts. */
    private fun openAlbum(main: Activity): C_PhotoAlbumActivity {
        // Each callback is recorded in results so that every case can check what reached Unity.
        UnityPhotoAlbumExample.open(main) { code, key, msgs -> results.add(Triple(code, key, msgs.toList())) }
        // With permissions already granted, open starts the album directly from [main].
        // Robolectric only records that start, so the album is built below from the captured
        // intent.
        val start = shadowOf(main).nextStartedActivity
        assertEquals(C_PhotoAlbumActivity::class.java.name, start.component?.className)
        // setup() takes the album through create, start and resume; the pump lets its picker
        // request go out before the caller inspects it.
        return Robolectric.buildActivity(C_PhotoAlbumActivity::class.java, start).setup().get().also { pump() }
    }

    /**
     * Hosts the album in a WebActivity given an about:blank url and a title.
     */
    private fun host() = launch(WebActivity::class.java, Intent().putExtra("url", "about:blank").putExtra("title", "game"))

    /**
     * Checks that the latest AlertDialog carries [title], so the test knows which explanation is
     * on screen. It then accepts that dialog and pumps so the permission request it triggers is
     * made.
     */
    private fun agree(title: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(title, shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pump()
    }

    @Test
    fun grantedPermissionsOpenPickerAndPathComesBack() {
        // Granted up front, so no explanation dialog is expected and the album goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        Robolectric.setupContentProvider(Media::class.java, "media")
        val main = host()
        val album = openAlbum(main)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val pick = shadowOf(album).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        assertEquals(C_PhotoAlbumActivity.REQUEST_PICK_IMAGE, pick.requestCode)

        // cancelled: nothing comes back and the album closes
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        // A cancelled pick sends nothing to Unity but still finishes the album.
        assertTrue(results.isEmpty())
        assertTrue(album.isFinishing)
        // picked: the file's path goes back to Unity and the album closes
        val picked = openAlbum(main)
        // The result URI ends in 42, the one id Media knows, so the lookup yields
        // /storage/emulated/0/DCIM/a.jpg.
        shadowOf(picked).receiveResult(shadowOf(picked).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/42")))
        // Exactly one callback arrives: code 100 and key imagePath, with the path as its single
        // message.
        assertEquals(listOf(Triple(100, "imagePath", listOf<String?>("/storage/emulated/0/DCIM/a.jpg"))), results)
        assertTrue(picked.isFinishing)

        // an empty pick: told to choose again, nothing sent, closed
        val again = openAlbum(main)
        val pick2 = shadowOf(again).nextStartedActivityForResult
        // RESULT_OK without a data intent is the empty pick. It shows a toast, sends no callback
        // and finishes.
        shadowOf(again).receiveResult(pick2.intent, Activity.RESULT_OK, null)
        assertEquals("图片损坏，请重新选择", ShadowToast.getTextOfLatestToast())
        // Still only the entry from the successful pick.
        assertEquals(1, results.size)
        assertTrue(again.isFinishing)
    }

    @Test
    fun missingPermissionsAreAskedForThenPickerOpensOnlyWhenGranted() {
        // No permissions are granted here, so the flow passes through both explanation dialogs.
        val main = host()
        // Unlike openAlbum, no album start is expected at once: the first permission request is
        // made on [main].
        UnityPhotoAlbumExample.open(main) { code, key, msgs -> results.add(Triple(code, key, msgs.toList())) }
        pump()
        // GetInstance asks on the main activity first
        agree("相机及存储权限申请")
        // Request code 300 marks the request made on the host; the album's own request uses 100.
        assertEquals(300, shadowOf(main).lastRequestedPermission.requestCode)
        // The album is built from the intent the host started once its dialog was accepted.
        val album = Robolectric.buildActivity(C_PhotoAlbumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        pump()
        agree("权限申请提示")
        val asked = shadowOf(album).lastRequestedPermission
        assertEquals(100, asked.requestCode)
        // Both permissions are asked for together, in the order of perms.
        assertEquals(perms.toList(), asked.requestedPermissions.toList())
        // only the permission requests went out: no picker yet
        val pending = generateSequence { shadowOf(album).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertTrue(Intent.ACTION_OPEN_DOCUMENT !in pending)

        // One denied permission out of two is enough to stop: the album shows a toast, opens no
        // picker and finishes.
        album.onRequestPermissionsResult(100, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals("请设置必要权限", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(album).nextStartedActivityForResult)
        assertTrue(album.isFinishing)
        // opened again: granted, the picker opens; refused in the plug-in's dialog, the album closes
        val again = Robolectric.buildActivity(C_PhotoAlbumActivity::class.java, Intent(main, C_PhotoAlbumActivity::class.java)).setup().get()
        agree("权限申请提示")
        // With both granted, the picker is the next start-for-result.
        again.onRequestPermissionsResult(100, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(again).nextStartedActivityForResult.intent.action)
        val refused = Robolectric.buildActivity(C_PhotoAlbumActivity::class.java, Intent(main, C_PhotoAlbumActivity::class.java)).setup().get()
        // The negative button of the album's explanation dialog refuses; the album then finishes
        // without opening the picker.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        pump()
        assertTrue(refused.isFinishing)
        assertTrue(Intent.ACTION_OPEN_DOCUMENT !in generateSequence { shadowOf(refused).nextStartedActivityForResult }.map { it.intent.action }.toList())
    }
}
