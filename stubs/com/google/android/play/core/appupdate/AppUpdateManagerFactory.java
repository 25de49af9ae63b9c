// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play In-App Updates).
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /**
     * Ignores context, unlike the library.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
