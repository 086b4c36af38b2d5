/*
 * Sends a tap on a team row's share image to the owning adapter, for five holder types. Each
 * constructor fixes a mode and keeps the adapter and holder as Objects, and onClick casts both
 * back according to that mode, so the two must stay paired. Modes 0 to 3 call shareTeamImage on
 * this package's TeamPreviewAdapter with the tapped image, the holder's teamNumber and its row
 * view. The app.lineup pair uses shareTeam through the default branch.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

/**
 * Share listener for team rows; the mode selects which adapter/holder pair it serves.
 */
public final class PlayerImageClickListener implements View.OnClickListener {
    public PlayerImageClickListener(TeamPreviewAdapter host, FiveBatsmenViewHolder holder) {
        this.mode = 0;
        this.host = host;
        this.item = holder;
    }

    public PlayerImageClickListener(TeamPreviewAdapter host, SquadHolderThree holder) {
        this.mode = 1;
        this.host = host;
        this.item = holder;
    }

    /**
     * Mode numbers do not follow constructor order: this holder is 3 and TeamViewHolder below is
     * 2.
     */
    public PlayerImageClickListener(TeamPreviewAdapter host, LockedTeamHolder holder) {
        this.mode = 3;
        this.host = host;
        this.item = holder;
    }

    public PlayerImageClickListener(TeamPreviewAdapter host, TeamViewHolder holder) {
        this.mode = 2;
        this.host = host;
        this.item = holder;
    }

    /**
     * Mode 4 is handled only by the default branch, which is why no case 4 appears.
     */
    public PlayerImageClickListener(app.lineup.TeamPreviewAdapter host, app.lineup.Formation541Holder holder) {
        this.mode = 4;
        this.host = host;
        this.item = holder;
    }

    public final int mode;

    /**
     * Typed as Object so one pair of fields can hold any of the five adapter and holder
     * combinations.
     */
    public final Object host;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // An unknown mode would also land in default and fail on the cast, so each new holder type
        // needs its own case.
        switch (this.mode) {
            case 0: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                FiveBatsmenViewHolder holder = (FiveBatsmenViewHolder) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, holder.teamNumber, holder.itemView);
                break;
            }
            case 1: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                SquadHolderThree holder = (SquadHolderThree) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, holder.teamNumber, holder.itemView);
                break;
            }
            case 2: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                TeamViewHolder holder = (TeamViewHolder) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, holder.teamNumber, holder.itemView);
                break;
            }
            case 3: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                LockedTeamHolder holder = (LockedTeamHolder) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, holder.teamNumber, holder.itemView);
                break;
            }
            default: {
                app.lineup.TeamPreviewAdapter adapter =
                        (app.lineup.TeamPreviewAdapter) this.host;
                app.lineup.Formation541Holder holder =
                        (app.lineup.Formation541Holder) this.item;
                adapter.shareTeam(
                        (ImageView) view, holder.teamNumber, holder.itemView);
                break;
            }
        }
    }
}
