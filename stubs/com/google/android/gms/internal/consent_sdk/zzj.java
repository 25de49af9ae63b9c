// Stand-in for com.google.android.gms.internal.consent_sdk.zzj, the ConsentInformation that the User Messaging
// Platform SDK hands out: the update succeeds, ads may be requested (unless a test clears
// canRequestAdsForTest) and privacy options are required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class zzj implements ConsentInformation {
    public static boolean canRequestAdsForTest = true;

    public zzj() {
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                         OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        // Always reports success; the UMP SDK can call the failure listener.
        new Handler(Looper.getMainLooper()).post(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return canRequestAdsForTest;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
