// Stand-in for com.android.billingclient.api.QueryProductDetailsParams and its Builders (Google Play Billing
// Library).
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    QueryProductDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        /**
         * The list is dropped, so the query carries no product.
         */
        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    public static class Product {
        Product() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            Builder() {
            }

            /**
             * Both setters drop their argument.
             */
            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product();
            }
        }
    }
}
