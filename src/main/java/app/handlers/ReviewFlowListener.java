package app.handlers;

import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;

import java.util.Objects;

/**
 * The int constructor argument is ignored.
 */
public final class ReviewFlowListener implements v6.b_2, v6.a_2 {

    public final CricketTeamPreviewActivity activity;

    public ReviewFlowListener(CricketTeamPreviewActivity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void d(v6.i_2 task) {
        Objects.requireNonNull(activity);
        // reviewInfo keeps its earlier value when the task did not succeed.
        if (task.h()) {
            activity.reviewInfo = (ReviewInfo) task.g();
        }
    }

    /**
     * On failure the screen closes rather than waiting for a review.
     */
    @Override
    public void g(Exception error) {
        activity.finish();
    }
}
