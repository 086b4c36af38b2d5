/*
 * Receives the outcome of a review info request for the cricket preview activity. A successful
 * task stores the ReviewInfo on the activity, and a failure finishes the activity. The int
 * constructor argument is ignored.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;

import java.util.Objects;

public final class ReviewFlowListener implements OnFailureListener, OnCompleteListener {

    public final CricketTeamPreviewActivity activity;

    public ReviewFlowListener(CricketTeamPreviewActivity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        Objects.requireNonNull(activity);
        // When the task is unsuccessful, reviewInfo keeps whatever value it had before.
        if (task.isSuccessful()) {
            activity.reviewInfo = (ReviewInfo) task.getResult();
        }
    }

    @Override
    public void onFailure(Exception error) {
        activity.finish();
    }
}
