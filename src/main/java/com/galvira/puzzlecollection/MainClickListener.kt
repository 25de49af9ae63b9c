/*
 * Handles clicks on the main screen's buttons by view id. privacy opens the consent privacy
 * options form, and quit shows the quit native ad or else a confirm dialog. share delegates to the
 * activity. subscribe either reports an existing subscription or starts an asynchronous query for
 * the subscription product, whose result goes to SubscriptionListener.
 */
package com.galvira.puzzlecollection

import android.view.View
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.UserMessagingPlatform

class MainClickListener(val thisActivity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.privacy -> {
                UserMessagingPlatform.showPrivacyOptionsForm(
                    thisActivity,
                    ConsentFormDismissListener(this, 0)
                )
            }

            R.id.quit -> {
                // If the native quit ad was shown (quitAd returns true), the dialog is skipped. A
                // null adManager or popNativeAd falls through to the dialog.
                if (thisActivity.adManager?.popNativeAd?.quitAd() == true) return
                // The OK button's DialogClickListener id 4 falls to that class's default branch,
                // which finishes thisActivity.
                MaterialAlertDialogBuilder(thisActivity)
                    .setMessage("Do you want to quit the " + thisActivity.resources.getString(R.string.app_name) + "?") // 내용
                    .setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(this, 4)
                    )
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show()
            }

            R.id.share -> {
                thisActivity.share()
            }

            R.id.subscribe -> {
                if (MainActivity.isPremiumSubscribe) {
                    Toast.makeText(thisActivity, R.string.subscribed, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    thisActivity.billingManager!!.queryProductDetailsAsync(
                        BillingClient.ProductType.SUBS,
                        listOf(thisActivity.getString(R.string.premium_subscribe_product_id)),
                        SubscriptionListener(this@MainClickListener)
                    )
                }
            }
        }
    }
}
