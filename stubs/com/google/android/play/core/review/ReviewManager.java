// Stand-in for com.google.android.play.core.review.ReviewManager (Play In-App Review): the review flow completes
// with no UI.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    /** Test hook: how many review flows were launched (not a member of the real library). */
    public static int launchCountForTest;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchCountForTest++;
        return new Task<>(null);
    }
}
