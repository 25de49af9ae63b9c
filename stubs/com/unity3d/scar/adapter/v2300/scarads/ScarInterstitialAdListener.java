// Stand-in for com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener (Unity Ads SCAR adapter): only the
// wrapper the content callback forwards to.
package com.unity3d.scar.adapter.v2300.scarads;

import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;

public class ScarInterstitialAdListener {
    public IScarInterstitialAdListenerWrapper _adListenerWrapper;
}
