// Stand-in for UMeng analytics (com.umeng.analytics.MobclickAgent): no analytics service here; it
// keeps the page collection mode it is given and logs the events reported to it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static String lastEvent;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        lastEvent = eventId;
        Log.i("MobclickAgent", "event " + eventId);
    }
}
