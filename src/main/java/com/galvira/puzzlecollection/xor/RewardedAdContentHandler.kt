/*
 * These callbacks relay full-screen ad events according to classId. For ids 0-4, owner is the
 * RewardedAdLoadHandler that reached a game screen, and the events update that game's adManager:
 * dismissal or a failure to show clears mRewardedAd, and showing sets isRewardedAdShow. For ids
 * 5-8, every event is forwarded to the owner's _adListenerWrapper. Ids 5 and 6 are the v2100
 * interstitial and rewarded listeners, and ids 7 and 8 are their v2300 versions. Every branch
 * calls the super method before its own work. RewardedAdLoadHandler creates ids 0-4 and passes
 * itself as owner.
 */
package com.galvira.puzzlecollection.xor

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.galvira.puzzlecollection.cleanoffmarks.ComGame
import com.galvira.puzzlecollection.tangram.TangramGame
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener

// Ids 0-4: owner is a RewardedAdLoadHandler whose owner is a game screen; ids 5-8: owner is a Scar ad listener.
class RewardedAdContentHandler(val owner: Any, val classId: Int) : FullScreenContentCallback() {
    /**
     * Only ids 5-8 forward clicks. Ids 0-4 and any other id reach else and only call super.
     */
    override fun onAdClicked() {
        when(classId) {
            // Ids 5 and 6 cast to the v2100 classes imported above, while 7 and 8 name the v2300
            // classes in full. The id must match the package of owner's class, or the cast throws.
            5 -> {
                super.onAdClicked()
                (owner as ScarInterstitialAdListener)._adListenerWrapper.onAdClicked()
            }
            6 -> {
                super.onAdClicked()
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdClicked()
            }
            7 -> {
                super.onAdClicked()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)._adListenerWrapper.onAdClicked()
            }
            8 -> {
                super.onAdClicked()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
    /**
     * For games, dismissal drops the adManager's reference to the ad that has just been shown.
     */
    override fun onAdDismissedFullScreenContent() {
        when(classId) {
            // The double cast needs owner to be the RewardedAdLoadHandler created with the same
            // id; any mismatch throws ClassCastException.
            0 -> {
                // Only id 0 uses ?., so the assignment is skipped when XorGame.adManager is null.
                // Ids 1-4 assign directly.
                super.onAdDismissedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as XorGame).adManager?.mRewardedAd = null
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as ComGame).adManager.mRewardedAd = null
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as TangramGame).adManager.mRewardedAd = null
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB.TangramGame).adManager.mRewardedAd = null
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB1.TangramGame).adManager.mRewardedAd = null
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
                (owner as ScarInterstitialAdListener)._adListenerWrapper.onAdClosed()
            }
            6 -> {
                super.onAdDismissedFullScreenContent()
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdClosed()
            }
            7 -> {
                super.onAdDismissedFullScreenContent()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)._adListenerWrapper.onAdClosed()
            }
            else -> {
                // This else catches id 8 and also any id outside 0-8, treating all of them as the
                // v2300 rewarded listener.
                super.onAdDismissedFullScreenContent()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdClosed()
            }
        }
    }
    /**
     * A failure to show is handled for games like a dismissal. Ids 5 and up forward the error's
     * numeric code and its full toString() text.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(classId) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                ((owner as RewardedAdLoadHandler).owner as XorGame).adManager?.mRewardedAd = null
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                ((owner as RewardedAdLoadHandler).owner as ComGame).adManager.mRewardedAd = null
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                ((owner as RewardedAdLoadHandler).owner as TangramGame).adManager.mRewardedAd = null
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB.TangramGame).adManager.mRewardedAd = null
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB1.TangramGame).adManager.mRewardedAd = null
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as ScarInterstitialAdListener)._adListenerWrapper.onAdFailedToShow(adError.code, adError.toString())
            }
            6 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdFailedToShow(adError.code, adError.toString())
            }
            7 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)._adListenerWrapper.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }
    /**
     * Impressions, like clicks, are forwarded only for ids 5-8.
     */
    override fun onAdImpression() {
        when(classId) {
            5 -> {
                super.onAdImpression()
                (owner as ScarInterstitialAdListener)._adListenerWrapper.onAdImpression()
            }
            6 -> {
                super.onAdImpression()
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdImpression()
            }
            7 -> {
                super.onAdImpression()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)._adListenerWrapper.onAdImpression()
            }
            8 -> {
                super.onAdImpression()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }
    /**
     * For games, showing sets isRewardedAdShow to true, and no method in this class sets it back.
     * Ids 5 and up map this event to onAdOpened.
     */
    override fun onAdShowedFullScreenContent() {
        when(classId) {
            0 -> {
                super.onAdShowedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as XorGame).adManager?.isRewardedAdShow = true
            }
            1 -> {
                super.onAdShowedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as ComGame).adManager.isRewardedAdShow = true
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as TangramGame).adManager.isRewardedAdShow = true
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB.TangramGame).adManager.isRewardedAdShow = true
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                ((owner as RewardedAdLoadHandler).owner as com.galvira.puzzlecollection.tangramB1.TangramGame).adManager.isRewardedAdShow = true
            }
            5 -> {
                super.onAdShowedFullScreenContent()
                (owner as ScarInterstitialAdListener)._adListenerWrapper.onAdOpened()
            }
            6 -> {
                super.onAdShowedFullScreenContent()
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdOpened()
            }
            7 -> {
                super.onAdShowedFullScreenContent()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener)._adListenerWrapper.onAdOpened()
            }
            else -> {
                // As in the other methods with an else branch, id 8 and any unknown id end here
                // with the v2300 rewarded cast.
                super.onAdShowedFullScreenContent()
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdOpened()
            }
        }
    }
}
