/*
 * Serves two MainActivity callbacks: the end of consent gathering and the result of the app update
 * query. After consent, it starts initialization when ads may be requested, and it shows the
 * privacy button when the consent rules require one. After the update query, it offers a dialog
 * whose positive button opens the store page.
 */
package com.galvira.puzzlecollection

import android.util.Log
import android.view.View

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentUpdateListener(val activity: MainActivity) :
    OnSuccessListener<AppUpdateInfo> {

    fun consentGatheringComplete(formError: FormError?) {
        if (formError != null) {
            // Consent gathering failed.
            Log.w(
                "ConsentManager",
                "${formError.errorCode}: ${formError.message}"
            )
        }

        val consentInformation = activity.googleMobileAdsConsentManager!!.consentInformation
        // initialize() guards itself with an atomic flag, so this call and the activity's other
        // calls to it lead to only one run.
        if (consentInformation.canRequestAds()) {
            activity.initialize()
        }

        if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            activity.binding.privacy.also {
                it.visibility = View.VISIBLE
                it.setOnClickListener(MainClickListener(activity))
            }
    }

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.app_update_exists) // 내용
                .setPositiveButton(R.string.app_update_ok, DialogClickListener(activity, 0))
                .setNegativeButton(R.string.app_update_cancel, null)
                .create().show()
        }
    }
}
