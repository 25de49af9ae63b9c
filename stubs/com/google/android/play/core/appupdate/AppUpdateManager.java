// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play In-App Updates): no update is available
// unless a test sets one with setUpdateAvailabilityForTest.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    private static int updateAvailabilityForTest = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    AppUpdateManager() {
    }

    /** Test hook: the availability every later getAppUpdateInfo reports. */
    public static void setUpdateAvailabilityForTest(int updateAvailability) {
        updateAvailabilityForTest = updateAvailability;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailabilityForTest));
    }
}
