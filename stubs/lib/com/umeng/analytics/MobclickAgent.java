// Stand-in for UMeng analytics (com.umeng.analytics.MobclickAgent): no analytics service here; it
// keeps the page collection mode it is given.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
