// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams and its Builder (Google Play Billing Library).
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        /**
         * The token is dropped, unlike the library's builder, which keeps it.
         */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
