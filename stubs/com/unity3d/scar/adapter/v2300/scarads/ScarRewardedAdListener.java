// Stand-in for com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener (Unity Ads SCAR adapter): only the
// fields the load and content callbacks read.
package com.unity3d.scar.adapter.v2300.scarads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

public class ScarRewardedAdListener {
    public IScarRewardedAdListenerWrapper _adListenerWrapper;
    public FullScreenContentCallback _fullScreenContentCallback;
    public ScarRewardedAd _scarRewardedAd;
    public IScarLoadListener _loadListener;
}
