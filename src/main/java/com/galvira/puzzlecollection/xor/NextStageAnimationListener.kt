/*
 * When the stage-clear animation ends, this moves the game to the next stage. It unlocks that
 * stage's row in the STAGE table, redraws the screen and the arrows for it, then plays scale_out
 * on the game layout while making the layout visible.
 */
package com.galvira.puzzlecollection.xor

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.galvira.puzzlecollection.R

class NextStageAnimationListener(val clearRunnable: XorGameRunnable) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        clearRunnable.game.let {
            // The increment comes first so that the update, setStage and the arrows all use the
            // new number: clearing stage 4 opens and shows stage 5.
            it.stageNumber += 1
            // The number is bound as a string argument, so stage 5 runs the update with NUM = "5".
            val args = arrayOf("" + it.stageNumber)
            try {
                it.db.writable.execSQL("UPDATE STAGE SET ISOPEN = 1 WHERE NUM = ?", args)
            } catch (e: Exception) {
                // unlocking the next stage is best effort
            }
            it.screen.setStage(it.stageNumber)
            // The arrows follow the new stage, now that the next one is open.
            it.setNextPrevious()

            val anim = AnimationUtils.loadAnimation(it, R.anim.scale_out)
            it.binding.gameLayout.startAnimation(anim)
            it.binding.gameLayout.visibility = View.VISIBLE
        }
    }
}
