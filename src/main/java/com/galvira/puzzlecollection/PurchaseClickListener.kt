/*
 * Handles the buy buttons for the premium subscription offers. classId 0 buys the 1-week
 * prepayment offer, and any other id buys the 4-week one; both then close the dialog. The
 * subscriptionListener's owner must be a MainClickListener. billingManager, subscriptionListener
 * and alertDialog must all be non-null.
 */
package com.galvira.puzzlecollection

import android.view.View

import androidx.appcompat.app.AlertDialog


class PurchaseClickListener(val subscriptionListener: SubscriptionListener?, val alertDialog: AlertDialog?, val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId) {
            0 -> {
                val thisActivity = (subscriptionListener!!.owner as MainClickListener).thisActivity
                thisActivity.billingManager!!.subsPurchase(
                    thisActivity.getString(R.string.premium_subscribe_product_id),
                    (subscriptionListener.owner as MainClickListener).thisActivity.getString(R.string.premium_subscribe_premium_prepayment_1_weeks)
                )
                // The dialog closes right after the purchase request, whatever the purchase
                // outcome.
                alertDialog!!.dismiss()
            }
            else -> {
                val thisActivity = (subscriptionListener!!.owner as MainClickListener).thisActivity
                thisActivity.billingManager!!.subsPurchase(
                    thisActivity.getString(R.string.premium_subscribe_product_id),
                    (subscriptionListener.owner as MainClickListener).thisActivity.getString(R.string.premium_subscribe_premium_prepayment_4_weeks)
                )
                alertDialog!!.dismiss()
            }
        }
    }
}
