/*
 * Does one of three things on the game, chosen by classId. Mode 0 rebuilds the surface after a
 * configuration change. Mode 1 refreshes the reward button and reloads the rewarded ad. Any other
 * value records the current stage as cleared and moves on to what follows.
 */
package com.galvira.puzzlecollection.xor

import android.view.View
import android.view.animation.AnimationUtils

import com.galvira.puzzlecollection.MainActivity
import com.galvira.puzzlecollection.R

class XorGameRunnable(
    val game: XorGame,
    private val classId : Int
) : Runnable {
    override fun run() {
        when(classId){
            0 -> {
                // Pauses before init() replaces the render view and input, reloads DPoint, then
                // lets the screen adjust before resuming; failures are only logged.
                try {
                    game.screen.pause()
                    game.init()
                    DPoint.load(game)
                    game.screen.configurationChanged()
                    game.screen.resume()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            1 -> {
                with(game){
                    binding.rewardAd.visibility =
                        if(screen.isRewarded()) View.VISIBLE
                        else View.INVISIBLE
                    binding.rewardText.visibility = View.GONE

                    if(!MainActivity.isPremiumSubscribe){
                        adManager?.loadRewardedAd(getString(R.string.rewarded_id),
                            rewardedAdLoadCallback)
                    }
                }
            }
            else -> {
                with(game){
                    val args = arrayOf((stageNumber).toString())
                    // Marks the stage cleared, using its number as the query argument.
                    db.setClear(args)

                    // Before the last stage, a scale-in animation runs with
                    // NextStageAnimationListener and the game area is hidden. On the last stage,
                    // the all-clear layout is shown instead.
                    if(stageNumber < totalStage){
                        binding.gameLayout.startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.scale_in).
                            apply {
                                setAnimationListener(NextStageAnimationListener(this@XorGameRunnable))
                            })
                        binding.gameLayout.visibility = View.GONE
                    }
                    else {
                        binding.allClearLayout.visibility = View.VISIBLE
                        binding.clearTextLayout.startAnimation(
                            AnimationUtils.loadAnimation(game, R.anim.push_top_in)
                        )
                    }
                    // Runs after the database write so the next and previous buttons match the
                    // stored state.
                    setNextPrevious()
                }
            }
        }
    }
}
