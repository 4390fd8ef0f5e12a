package com.belbera.yb_game.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.belbera.yb_game.constants.SPArgument;
import com.belbera.yb_game.http.HttpUrls;
import com.belbera.yb_game.http.RetrofitUtils;
import com.belbera.yb_game.utils.SPUtils;

/**
 * The application. instance is set in onCreate, before any screen or request reads it.
 */
public class MyAPP extends Application {

    public static MyAPP instance;

    public static MyAPP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The system property api.url points the app at another API server; without it the real
        // address is used.
        RetrofitUtils.INSTANCE.setBaseUrl(System.getProperty("api.url", HttpUrls.REAL_URL));
    }

    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    public String getVersion() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Logged in while a login token is stored. Sign-out and an expired session clear it.
     */
    public boolean isLogin() {
        String token = SPUtils.INSTANCE.getString(SPArgument.LOGIN_TOKEN, null);
        return token != null && !token.isEmpty();
    }
}
