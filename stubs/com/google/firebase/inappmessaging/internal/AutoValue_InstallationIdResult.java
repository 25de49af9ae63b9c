// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.internal.AutoValue_InstallationIdResult.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.AutoValue_InstallationTokenResult;

public class AutoValue_InstallationIdResult {
    /**
     * Discards both arguments; the library's class stores them.
     */
    public AutoValue_InstallationIdResult(String installationId, AutoValue_InstallationTokenResult installationTokenResult) {
    }
}
