/*
 * These callbacks receive the result of loading a rewarded ad and act according to classId. For
 * ids 0-4, owner is a game screen. A failed load clears its adManager.mRewardedAd. A successful
 * load stores the ad, sets the reward button's visibility and attaches a RewardedAdContentHandler
 * with the same id and this handler as owner, so later show events reach the same game. For ids 5
 * and up, owner is a Scar rewarded listener. The handler reports the result to that listener's
 * wrapper, gives the ad the listener's own content callback, stores the ad in
 * _scarRewardedAd._adObj and notifies the optional _loadListener.
 */
package com.galvira.puzzlecollection.xor

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.galvira.puzzlecollection.cleanoffmarks.ComGame
import com.galvira.puzzlecollection.tangram.TangramGame
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener

// Ids 0-4: owner is a game screen; ids 5 and up: owner is a Scar rewarded ad listener.
class RewardedAdLoadHandler(val owner: Any, val classId: Int) : RewardedAdLoadCallback() {
    /**
     * A failed load leaves the game with no ad. Ids 5 and up pass the code and the toString() text
     * to the wrapper.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when(classId) {
            0 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as XorGame).adManager?.mRewardedAd = null
            }
            1 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as ComGame).adManager.mRewardedAd = null
            }
            2 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as TangramGame).adManager.mRewardedAd = null
            }
            3 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as com.galvira.puzzlecollection.tangramB.TangramGame).adManager.mRewardedAd = null
            }
            4 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as com.galvira.puzzlecollection.tangramB1.TangramGame).adManager.mRewardedAd = null
            }
            // Only id 5 uses the v2100 listener; every other id above 4 is cast to v2300 and
            // throws if owner is another type.
            5 -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as ScarRewardedAdListener)._adListenerWrapper.onAdFailedToLoad(loadAdError.code, loadAdError.toString())
            }
            else -> {
                super.onAdFailedToLoad(loadAdError)
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper.onAdFailedToLoad(loadAdError.code, loadAdError.toString())
            }
        }
    }
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        when(classId) {
            0 -> {
                super.onAdLoaded(rewardedAd)
                val t = owner as XorGame
                // The button appears only while screen.isRewarded() is true. INVISIBLE keeps its
                // space in the layout, while rewardText is removed with GONE.
                t.binding.rewardAd.visibility = if (t.screen.isRewarded()) View.VISIBLE else View.INVISIBLE
                t.binding.rewardText.visibility = View.GONE
                // Only id 0 uses ?., so nothing is stored when adManager is null, but the content
                // handler is still attached.
                t.adManager?.mRewardedAd = rewardedAd
                // Passing this, not the game, matters: the content handler reaches the game
                // through this handler's owner.
                rewardedAd.fullScreenContentCallback = RewardedAdContentHandler(this, 0)
            }
            1 -> {
                super.onAdLoaded(rewardedAd)
                val t = owner as ComGame
                // Levels 3 and below never show the button. For level 5, the button is visible
                // unless the preference "level-5" in the file packageName + ".com" is true.
                if (t.level <= 3) {
                    (t.binding.rewardAd as ImageView).visibility = View.INVISIBLE
                } else {
                    // Declared nullable here, so ?: false treats missing preferences as an unset
                    // flag, which leaves the button visible.
                    val sharedPreferences: SharedPreferences? = t.getSharedPreferences(t.packageName + ".com", Context.MODE_PRIVATE)
                    (t.binding.rewardAd as ImageView).visibility = if (!(sharedPreferences?.getBoolean("level-" + t.level, false) ?: false)) View.VISIBLE else View.INVISIBLE
                }
                // Unlike ids 0 and 2-4, this branch leaves rewardText untouched.
                t.adManager.mRewardedAd = rewardedAd
                rewardedAd.fullScreenContentCallback = RewardedAdContentHandler(this, 1)
            }
            2 -> {
                super.onAdLoaded(rewardedAd)
                val t = owner as TangramGame
                (t.binding.rewardAd as ImageView).visibility = if (t.screen.isRewarded()) View.VISIBLE else View.INVISIBLE
                (t.binding.rewardText as TextView).visibility = View.GONE
                t.adManager.mRewardedAd = rewardedAd
                rewardedAd.fullScreenContentCallback = RewardedAdContentHandler(this, 2)
            }
            3 -> {
                super.onAdLoaded(rewardedAd)
                val t = owner as com.galvira.puzzlecollection.tangramB.TangramGame
                (t.binding.rewardAd as ImageView).visibility = if (t.screen.isRewarded()) View.VISIBLE else View.INVISIBLE
                (t.binding.rewardText as TextView).visibility = View.GONE
                t.adManager.mRewardedAd = rewardedAd
                rewardedAd.fullScreenContentCallback = RewardedAdContentHandler(this, 3)
            }
            4 -> {
                super.onAdLoaded(rewardedAd)
                val t = owner as com.galvira.puzzlecollection.tangramB1.TangramGame
                (t.binding.rewardAd as ImageView).visibility = if (t.screen.isRewarded()) View.VISIBLE else View.INVISIBLE
                (t.binding.rewardText as TextView).visibility = View.GONE
                t.adManager.mRewardedAd = rewardedAd
                rewardedAd.fullScreenContentCallback = RewardedAdContentHandler(this, 4)
            }
            5 -> {
                super.onAdLoaded(rewardedAd)
                (owner as ScarRewardedAdListener).let {
                    it._adListenerWrapper.onAdLoaded()
                    // The ad gets the listener's own _fullScreenContentCallback instead of a new
                    // RewardedAdContentHandler, so show events follow whatever that callback does.
                    rewardedAd.fullScreenContentCallback = it._fullScreenContentCallback

                    // The order runs wrapper notice, callback, stored ad, then the load listener.
                    // The load listener may be null, in which case ?. skips it.
                    it._scarRewardedAd._adObj = rewardedAd
                    val iLoadListener: IScarLoadListener? = it._loadListener
                    iLoadListener?.onAdLoaded()
                }
            }
            else -> {
                // Every id other than 0-5 reaches this branch and needs owner to be the v2300
                // listener. The steps are the same as for id 5.
                super.onAdLoaded(rewardedAd)
                (owner as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener).let {
                    it._adListenerWrapper.onAdLoaded()
                    rewardedAd.fullScreenContentCallback = it._fullScreenContentCallback

                    it._scarRewardedAd._adObj = rewardedAd
                    val iLoadListener: IScarLoadListener? = it._loadListener
                    iLoadListener?.onAdLoaded()
                }
            }
        }
    }
}
