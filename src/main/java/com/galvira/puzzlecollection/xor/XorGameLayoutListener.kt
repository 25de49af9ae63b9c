/*
 * Runs once after a layout pass and then unregisters itself. Mode 0 calls game.init() unless the
 * view was already created. Mode 1 cancels any pending mConfigurationRunnable and posts it again
 * with a 16 ms delay.
 */
package com.galvira.puzzlecollection.xor

import android.view.ViewTreeObserver

class XorGameLayoutListener(
    private val game: XorGame,
    private val classId: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when(classId){
            0 -> {
                if (!game.isCreateView) {
                    game.init()
                    game.isCreateView = true
                }
                game.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            else -> {
                with(game){
                    handler.removeCallbacks(mConfigurationRunnable)
                    handler.postDelayed(mConfigurationRunnable, 16)
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this@XorGameLayoutListener)
                }
            }
        }
    }
}
