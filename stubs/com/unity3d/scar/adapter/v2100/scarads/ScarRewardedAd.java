// Stand-in for com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd (Unity Ads SCAR adapter): holds the loaded ad.
package com.unity3d.scar.adapter.v2100.scarads;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class ScarRewardedAd {
    public RewardedAd _adObj;
}
