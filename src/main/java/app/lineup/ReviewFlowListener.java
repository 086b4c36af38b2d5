package app.lineup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;

/**
 * Review flow listener
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final int action;
    public final FootballTeamPreviewActivity activity;

    public ReviewFlowListener(FootballTeamPreviewActivity footballTeamPreviewActivity, int action) {
        this.action = action;
        activity = footballTeamPreviewActivity;
    }

    @Override
    public final void onComplete(Task task) {
        // Action 0 stores the task's getResult() as reviewInfo only when isSuccessful() returns true;
        // otherwise the old value stays. Any other action finishes the activity.
        switch (action) {
            case 0:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
