// Stand-in for the Unity engine's launcher (com.unity3d.player.JumpUtils): no engine here; it logs
// the launch string it is handed and keeps the last one in lastLaunch.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class JumpUtils {
    public static volatile String lastLaunch;

    public static void jumpGame(Activity activity, String launch) {
        lastLaunch = launch;
        Log.i("JumpUtils", "jumpGame from " + activity.getClass().getSimpleName() + ": " + launch);
    }

    public static void jump2Game(Activity activity, String launch, Object extra, Object extra2) {
        lastLaunch = launch;
        Log.i("JumpUtils", "jump2Game from " + activity.getClass().getSimpleName() + ": " + launch);
    }
}
