package com.galvira.mybilling;

/**
 * Plain holder for one price phase; fields start null until assigned.
 */
public final class ProductDetails$PricingPhases {
    public String formattedPrice;
    public String billingPeriod;
}
