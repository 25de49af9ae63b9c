// Stand-in for com.android.billingclient.api.QueryPurchasesParams and its Builder (Google Play Billing Library).
package com.android.billingclient.api;

public class QueryPurchasesParams {
    private final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            // A null product type is accepted here; the library's build throws.
            return new QueryPurchasesParams(productType);
        }
    }
}
