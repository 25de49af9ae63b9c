package com.galvira.mybilling;

import java.util.List;

/**
 * Plain holder for one subscription offer; fields start null until assigned.
 */
public final class ProductDetails$SubscriptionOfferDetails {
    public List offerTags;
    public ProductDetails$PricingPhases pricingPhases;
}
