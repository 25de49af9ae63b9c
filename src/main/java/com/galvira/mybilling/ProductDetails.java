/*
 * A plain, mutable holder for a product's name and its subscription offers. Each offer carries its
 * tags and one pricing phase with a formatted price and a billing period. The static helper turns
 * that billing period into display text.
 */
package com.galvira.mybilling;

import android.content.Context;

import com.galvira.puzzlecollection.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public String name;
    public ArrayList<SubscriptionOfferDetails> subscriptionOfferDetailsList;

    /**
     * Maps ISO 8601 period codes such as P3M to localized strings. Any other code returns an empty
     * string, and a null code throws NullPointerException from the string switch.
     */
    public static String billingPeriodFormat(Context context, String billingPeriod) {
        switch (billingPeriod) {
            case "P1W":
                return context.getString(R.string.p1w);
            case "P4W":
                return context.getString(R.string.p4w);
            case "P1M":
                return context.getString(R.string.p1m);
            case "P3M":
                return context.getString(R.string.p3m);
            case "P6M":
                return context.getString(R.string.p6m);
            case "P1Y":
                return context.getString(R.string.p1y);
            default:
                return "";
        }
    }

    public static final class SubscriptionOfferDetails {
        public List<String> offerTags;
        public PricingPhases pricingPhases;
    }

    public static final class PricingPhases {
        public String formattedPrice;
        public String billingPeriod;
    }
}
