package com.galvira.puzzlecollection.cleanoffmarks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One click listener class for two buttons; $r8$classId picks the action when the listener is
 * created.
 */
public final class ComGame$1 implements View.OnClickListener {
    // 0: back button, otherwise: stage list toggle
    public final int $r8$classId;
    public final ComGame this$0;

    public ComGame$1(ComGame game, int i) {
        $r8$classId = i;
        this.this$0 = game;
    }

    @Override
    public final void onClick(View view) {
        switch ($r8$classId) {
            case 0:
                ComGame game = this.this$0;
                // With no ad manager, back always closes the activity. If backAndQuit returns
                // true, the manager has taken over and the activity stays open.
                if (game.adManager == null) {
                    game.finish();
                    return;
                }
                if (!game.adManager.backAndQuit()) {
                    game.finish();
                    return;
                }
                return;
            default:
                ComGame comGame = this.this$0;
                // A visibility of 0 is View.VISIBLE, so the same button toggles the stage list
                // panel. The data is refreshed before showing so the open and locked states are
                // current.
                if (((ConstraintLayout) comGame.binding.levelListLayout).getVisibility() == 0) {
                    comGame.setGoneLayout();
                    return;
                } else {
                    comGame.levelRecyclerAdapter.notifyDataSetChanged();
                    comGame.setVisibleLayout((ConstraintLayout) comGame.binding.levelListLayout);
                    return;
                }
        }
    }
}
