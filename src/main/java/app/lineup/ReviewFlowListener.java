package app.lineup;

import com.google.android.play.core.review.ReviewInfo;
import com.belrelix.dreamteamgenerator.football.FootballTeamPreviewActivity;

/**
 * Review flow listener
 */
public final class ReviewFlowListener implements v6.a_2 {
    public final int action;
    public final FootballTeamPreviewActivity activity;

    public ReviewFlowListener(FootballTeamPreviewActivity footballTeamPreviewActivity, int action) {
        this.action = action;
        activity = footballTeamPreviewActivity;
    }

    @Override
    public final void d(v6.i_2 task) {
        // Action 0 stores the task's g() result as reviewInfo only when h() returns true;
        // otherwise the old value stays. Any other action finishes the activity.
        switch (action) {
            case 0:
                if (task.h()) {
                    activity.reviewInfo = (ReviewInfo) task.g();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
