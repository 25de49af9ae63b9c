// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): carries nothing.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    RewardItem() {
    }
}
