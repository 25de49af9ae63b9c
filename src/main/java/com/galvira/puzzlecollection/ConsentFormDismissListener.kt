/*
 * Receives a consent form dismissal and routes it by classId. With 0 the owner must be a
 * MainClickListener, and any form error is shown as a toast. With any other id the error goes to a
 * ConsentUpdateListener owner.
 */
package com.galvira.puzzlecollection

import android.widget.Toast

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(val owner: Any?, val classId: Int) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        when(classId) {
            0 -> {
                val activity = (owner as MainClickListener).thisActivity
                if (formError != null) {
                    Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> (owner as ConsentUpdateListener).consentGatheringComplete(formError)
        }
    }
}
