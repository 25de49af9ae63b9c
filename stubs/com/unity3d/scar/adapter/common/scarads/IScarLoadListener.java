// Stand-in for com.unity3d.scar.adapter.common.scarads.IScarLoadListener (Unity Ads SCAR adapter).
package com.unity3d.scar.adapter.common.scarads;

public interface IScarLoadListener {
    void onAdLoaded();
}
