package com.wellatix.common.Tools;

import android.app.Activity;

/**
 * Holds the main (Unity) activity that the plug-ins work on. The host sets it when that activity
 * is created.
 */
public class C_MainThreadTools {

    static Activity mainActivity;

    public static void S_SetMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * Null until the host has set it.
     */
    public static Activity S_GetMainActivity() {
        return mainActivity;
    }
}
