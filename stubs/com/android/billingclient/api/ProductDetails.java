// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library). The stand-in billing
// client finds no product, so none is ever made.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    String productId;
    String name;
    List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Nothing fills these fields, so every getter would give null; the library reads them from the
     * store's JSON.
     */
    ProductDetails() {
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        String offerToken;
        List<String> offerTags;
        PricingPhases pricingPhases;

        SubscriptionOfferDetails() {
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        List<PricingPhase> pricingPhaseList;

        PricingPhases() {
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        String formattedPrice;
        String billingPeriod;

        PricingPhase() {
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
