package com.wellatix.common.PhotoAlbum;

/**
 * Hands the photo album's results back to Unity through callback_msgs, which Unity's side sets.
 */
public class C_PhotoTools {

    public interface I_CallbackMsgs {
        /**
         * code 100 with key "imagePath" carries the picked image's path as msgs[0].
         */
        void onCallback(int code, String key, String[] msgs);
    }

    public static I_CallbackMsgs callback_msgs;
}
