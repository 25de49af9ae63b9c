package com.galvira.puzzlecollection;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galvira.myadmanager.BannerLoadTask;
import com.kakao.adfit.ads.AdListener;

import java.util.List;

/**
 * Listener with one role per constructor: MainActivity's billing listener (purchases found by the
 * query after connecting, and purchases made), and the AdFit banner's listener.
 */
public final class PurchasesAndAdfitListener implements PurchasesUpdatedListener, PurchasesResponseListener, AdListener {
    /**
     * classId records which constructor ran: 0 activity, 1 banner task, 2 view. Each callback
     * casts owner to the type its own role expects.
     */
    public final int classId;
    public final Object owner;

    public PurchasesAndAdfitListener(MainActivity activity) {
        this.classId = 0;
        this.owner = activity;
    }

    public PurchasesAndAdfitListener(BannerLoadTask bannerRunnable) {
        this.classId = 1;
        this.owner = bannerRunnable;
    }

    /** The keyboard controller of a view before API 30 (built by gcm.zzo). */
    public PurchasesAndAdfitListener(View view) {
        this.classId = 2;
        this.owner = view;
    }

    /** The owned purchases: cached, then the game list shows premium or not. */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Valid only for the activity role; an owner from another constructor fails this cast.
        MainActivity activity = (MainActivity) owner;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            activity.getBillingManager().handlePurchases(purchases, true);
        } else {
            Log.w("BillingManager", "queryPurchases: " + billingResult.getDebugMessage());
        }
        // Runs after a failed query too, so the game list is still set up without purchase data.
        activity.premiumSubscribeSetup();
    }

    /** A purchase flow ended: a verified purchase turns the game list to premium. */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        MainActivity activity = (MainActivity) owner;
        // An OK result with a null list is treated like a failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            activity.getBillingManager().handlePurchases(purchases, false);
            // Premium turns on only when the subscription product id is in the cache after the
            // purchases are handled.
            if (activity.getBillingManager().cachedSubsProducts.data.containsKey(activity.getString(R.string.premium_subscribe_product_id))) {
                activity.setPremiumSubscribeSetup(false);
                activity.premiumSubscribeSetup();
            }
        } else {
            // Cancelled and failed flows only log; nothing else changes.
            Log.d("BillingManager", "onPurchasesUpdated: " + billingResult.getResponseCode());
        }
    }

    @Override
    public final void onAdLoaded() {
        Log.d("MyBannerAd", "AdFit banner loaded");
    }

    @Override
    public final void onAdFailed(int errorCode) {
        Log.d("MyBannerAd", "AdFit banner failed: " + errorCode);
    }

    @Override
    public final void onAdClicked() {
    }
}
