package com.galvira.puzzlecollection;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.galvira.myadmanager.PopNativeAdListener;
import com.galvira.mybilling.BillingManager;
import com.galvira.mybilling.ProductDetails;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

/**
 * Listener with one role per constructor, owner holding what it serves: the billing connection
 * (BillingManager), the subscription offers dialog (MainClickListener), and the clean-off-marks
 * pop-up's back button (a game, which has nothing to resume).
 */
public final class SubscriptionListener implements BillingClientStateListener, ProductDetailsResponseListener, PopNativeAdListener {
    /**
     * classId records which constructor ran: 0 BillingManager, 1 MainClickListener, 2 game. Each
     * callback casts owner to its own role's type.
     */
    public final int classId;
    public final Object owner;

    public SubscriptionListener(BillingManager billingManager) {
        this.classId = 0;
        this.owner = billingManager;
    }

    public SubscriptionListener(MainClickListener mainClickListener) {
        this.classId = 1;
        this.owner = mainClickListener;
    }

    /**
     * Takes Object, so overload choice goes by static type: a BillingManager or MainClickListener
     * held only as Object lands here.
     */
    public SubscriptionListener(Object game) {
        this.classId = 2;
        this.owner = game;
    }

    /** Connected: the owned subscriptions are queried; otherwise the game list goes on unpaid. */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Valid only for the billing role; any other owner fails this cast.
        BillingManager billingManager = (BillingManager) owner;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.queryPurchases();
        } else {
            Log.w("BillingManager", "onBillingSetupFinished: " + billingResult.getDebugMessage());
            ((MainActivity) billingManager.activity).premiumSubscribeSetup();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingManager", "onBillingServiceDisconnected");
    }

    /**
     * Shows the offers dialog: the prices found are listed in the message, and the 1-week and
     * 4-week buttons buy that offer.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetailsList) {
        MainActivity activity = ((MainClickListener) owner).getThisActivity();
        BillingManager billingManager = activity.getBillingManager();
        // On failure or a null list the earlier productDetailsList is kept, and the dialog still
        // opens with it.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            billingManager.productDetailsList = productDetailsList;
        }
        // details may be null. offerText then adds nothing, leaving only the heading text.
        ProductDetails details = billingManager.getProductDetails(activity.getString(R.string.premium_subscribe_product_id));
        String message = activity.getString(R.string.premium_subscribe_offers)
                + offerText(activity, details, activity.getString(R.string.premium_subscribe_premium_prepayment_1_weeks))
                + offerText(activity, details, activity.getString(R.string.premium_subscribe_premium_prepayment_4_weeks));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.p1w, null)
                .setNegativeButton(R.string.p4w, null)
                .create();
        // Cancel gets its own listener on the dialog, so it closes the dialog the usual way.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.cancel), new DialogClickListener(dialog, 3));
        dialog.show();
        // Set after show() so a purchase button closes the dialog itself (PurchaseClickListener).
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PurchaseClickListener(this, dialog, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new PurchaseClickListener(this, dialog, 1));
    }

    /**
     * Returns the first offer carrying offerTag as a new line "period: price", or "" when none
     * matches.
     */
    private static String offerText(MainActivity activity, ProductDetails details, String offerTag) {
        if (details == null) {
            return "";
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.subscriptionOfferDetailsList) {
            // Offers without pricing phases are skipped, so a later offer with the same tag can
            // still match.
            if (offer.offerTags.contains(offerTag) && offer.pricingPhases != null) {
                return "\n" + ProductDetails.billingPeriodFormat(activity, offer.pricingPhases.billingPeriod) + ": " + offer.pricingPhases.formattedPrice;
            }
        }
        return "";
    }

    /** Back button of the clean-off-marks pop-up: the pop-up has closed and there is nothing to resume. */
    @Override
    public final void onClick() {
    }
}
