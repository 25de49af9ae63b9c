/*
 * Wraps a Play BillingClient for subscriptions. Query results and purchase updates go to one
 * PurchasesAndAdfitListener, and handlePurchases lets only purchases whose signature verifies
 * against the RSA public key into the subscriptions BillingCache. Product details are read from
 * productDetailsList, which getProductDetails converts into the app's own ProductDetails and
 * subsPurchase uses to launch the purchase flow.
 */
package com.galvira.mybilling;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.galvira.puzzlecollection.PurchasesAndAdfitListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galvira.puzzlecollection.SubscriptionListener;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Play Billing for the premium subscription. Owned subscriptions are cached only when their
 * signature verifies against the app's license key; the listener hears of purchases.
 */
public final class BillingManager {
    public final Activity activity;
    public final BillingClient billingClient;
    public final BillingCache cachedSubsProducts;
    public final PurchasesAndAdfitListener listener;
    public final String merchantId;
    /**
     * Base64 X.509 RSA public key, decoded afresh on every verifyPurchase call.
     */
    private final String base64EncodedPublicKey;
    /**
     * Starts empty and is only read in this class; getProductDetails and subsPurchase find nothing
     * until it has been filled.
     */
    public List<com.android.billingclient.api.ProductDetails> productDetailsList = new ArrayList<>();

    public BillingManager(Activity activity, String base64EncodedPublicKey, String merchantId, PurchasesAndAdfitListener listener) {
        this.activity = activity;
        this.base64EncodedPublicKey = base64EncodedPublicKey;
        this.merchantId = merchantId;
        this.listener = listener;
        this.cachedSubsProducts = new BillingCache(activity, "subscriptions");
        // The same listener receives purchase updates; enablePendingPurchases lets the client
        // report purchases that are still pending.
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(listener)
                .enablePendingPurchases()
                .build();
    }

    public final boolean isConnected() {
        return billingClient.isReady();
    }

    /** The owned subscriptions go to the listener, which updates the cache and the screen. */
    public final void queryPurchases() {
        // The result arrives later on the listener, so the cache is unchanged when this method
        // returns.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                listener);
    }

    /**
     * Caches the purchased, verified products and acknowledges new ones. allOwned: the list is
     * every owned subscription, so the cache is replaced.
     */
    public final void handlePurchases(List<Purchase> purchases, boolean allOwned) {
        // With a full owned list, clearing first drops subscriptions that are no longer owned;
        // with a partial list, such as a single new purchase, existing entries are kept and only
        // added to.
        if (allOwned) {
            cachedSubsProducts.clear();
        }
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped, so they are neither cached nor
            // acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                Log.w("BillingManager", "Purchase signature does not verify: " + purchase.getProducts());
                continue;
            }
            // One purchase can cover several products; each product id maps to the same original
            // JSON, a repeated id overwrites its earlier entry, and each put writes the whole
            // cache to preferences.
            for (String productId : purchase.getProducts()) {
                cachedSubsProducts.put(productId, purchase.getOriginalJson());
            }
            // Acknowledgement comes only after caching and only for purchases not yet
            // acknowledged; its result code is just logged.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Log.d("BillingManager", "acknowledgePurchase: " + result.getResponseCode()));
            }
        }
    }

    /**
     * Returns true only when the Base64 signature verifies as SHA1withRSA over the UTF-8 bytes of
     * the original purchase JSON.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64EncodedPublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w("BillingManager", "verifyPurchase: " + e);
            return false;
        }
    }

    /**
     * Builds one query entry per product id, all with the same type; the details arrive later on
     * the given SubscriptionListener, not on the billing listener.
     */
    public final void queryProductDetailsAsync(String productType, List<String> productIds, SubscriptionListener listener) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
    }

    /** The queried product as the app's ProductDetails (each offer with its full-price phase), or null. */
    public final ProductDetails getProductDetails(String productId) {
        // The first product with a matching id and subscription offers is converted; a product
        // with that id but no subscription offers is passed over.
        for (com.android.billingclient.api.ProductDetails details : productDetailsList) {
            if (!details.getProductId().equals(productId) || details.getSubscriptionOfferDetails() == null) {
                continue;
            }
            ProductDetails productDetails = new ProductDetails();
            productDetails.name = details.getName();
            productDetails.subscriptionOfferDetailsList = new ArrayList<>();
            for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                ProductDetails.SubscriptionOfferDetails offerDetails = new ProductDetails.SubscriptionOfferDetails();
                offerDetails.offerTags = offer.getOfferTags();
                List<com.android.billingclient.api.ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    offerDetails.pricingPhases = new ProductDetails.PricingPhases();
                    // The last phase is taken as the full price: with a free trial followed by a
                    // monthly price, the list holds two phases and index 1, the monthly price, is
                    // kept.
                    offerDetails.pricingPhases.formattedPrice = phases.get(phases.size() - 1).getFormattedPrice();
                    offerDetails.pricingPhases.billingPeriod = phases.get(phases.size() - 1).getBillingPeriod();
                }
                // Every offer is added, even one without phases, so the list has one entry per
                // offer in the library's order.
                productDetails.subscriptionOfferDetailsList.add(offerDetails);
            }
            return productDetails;
        }
        return null;
    }

    /** Starts the purchase of the productId offer tagged offerTag; the result comes to the listener. */
    public final void subsPurchase(String productId, String offerTag) {
        for (com.android.billingclient.api.ProductDetails details : productDetailsList) {
            if (!details.getProductId().equals(productId) || details.getSubscriptionOfferDetails() == null) {
                continue;
            }
            for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                // The first offer, in the library's order, whose tags include offerTag is
                // launched, and the method then returns.
                if (offer.getOfferTags().contains(offerTag)) {
                    BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(offer.getOfferToken())
                            .build();
                    // Launching needs the Activity held here; the purchase outcome comes later to
                    // the billing client's listener.
                    billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                    return;
                }
            }
        }
        // Reached when no product or offer matches, including while productDetailsList is still
        // empty; nothing is launched.
        Log.w("BillingManager", "subsPurchase: no offer " + offerTag + " for " + productId);
    }
}
