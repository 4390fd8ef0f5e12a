// Stands in for Unity's side of the photo album plug-in (Unity, the host, is not here): what its
// script does — sets the result callback, names the main activity, gets the plug-in and opens it.
package device

import android.app.Activity
import com.wellatix.common.PhotoAlbum.C_PhotoAlbumActivity
import com.wellatix.common.PhotoAlbum.C_PhotoTools
import com.wellatix.common.Tools.C_MainThreadTools

object UnityPhotoAlbumExample {
    fun open(mainActivity: Activity, callback: C_PhotoTools.I_CallbackMsgs) {
        C_PhotoTools.callback_msgs = callback
        C_MainThreadTools.S_SetMainActivity(mainActivity)
        C_PhotoAlbumActivity.GetInstance().S_Open()
    }
}
