/*
 * Routes a tap on a team row's share image to the adapter that owns the row. Each constructor
 * pairs a fixed mode with one holder type and stores the adapter and holder as plain Objects.
 * onClick casts them back by mode, so a mode and its stored types must stay matched or the cast
 * throws. Modes 0 to 2 reach this package's TeamPreviewAdapter.shareTeamImage, while the
 * app.lineup pair goes through shareTeam in the default branch.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

/**
 * Share listener for team rows; the mode selects which adapter/holder pair it serves.
 */
public final class ImageClickListener implements View.OnClickListener {
    /**
     * Mode 3 falls to the default branch, the only path that uses the app.lineup adapter types.
     */
    public ImageClickListener(app.lineup.TeamPreviewAdapter host, app.lineup.Formation451Holder holder) {
        this.mode = 3;
        this.host = host;
        this.item = holder;
    }

    public ImageClickListener(TeamPreviewAdapter host, TeamViewHolderSmall holder) {
        this.mode = 0;
        this.host = host;
        this.item = holder;
    }

    public ImageClickListener(TeamPreviewAdapter host, FourAllrounderViewHolder holder) {
        this.mode = 2;
        this.host = host;
        this.item = holder;
    }

    public ImageClickListener(TeamPreviewAdapter host, TwoKeepersViewHolder holder) {
        this.mode = 1;
        this.host = host;
        this.item = holder;
    }

    /**
     * Set by the constructor and never changed; it alone decides the casts in onClick.
     */
    public final int mode;

    public final Object host;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                TeamViewHolderSmall holderSmall = (TeamViewHolderSmall) this.item;
                // The tapped view is cast to ImageView, so this listener must only be attached to
                // ImageViews; teamNumber and itemView are read at click time, not when the
                // listener was built.
                adapter.shareTeamImage(
                        (ImageView) view, holderSmall.teamNumber, holderSmall.itemView);
                break;
            }
            case 1: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                TwoKeepersViewHolder twoKeepers = (TwoKeepersViewHolder) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, twoKeepers.teamNumber, twoKeepers.itemView);
                break;
            }
            case 2: {
                TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
                FourAllrounderViewHolder allrounder = (FourAllrounderViewHolder) this.item;
                adapter.shareTeamImage(
                        (ImageView) view, allrounder.teamNumber, allrounder.itemView);
                break;
            }
            default: {
                app.lineup.TeamPreviewAdapter adapter =
                        (app.lineup.TeamPreviewAdapter) this.host;
                app.lineup.Formation451Holder holder451 =
                        (app.lineup.Formation451Holder) this.item;
                adapter.shareTeam(
                        (ImageView) view, holder451.teamNumber, holder451.itemView);
                break;
            }
        }
    }
}
