/*
 * Routes clicks from several adapters through one listener class. Each constructor fixes kind and
 * stores its two arguments as untyped receiver and argument fields. onClick switches on kind and
 * casts them back. Kind 0 opens the players screen for a match. Kinds 1 to 3 pass the clicked
 * view, the holder's team number view and its whole item view to a TeamPreviewAdapter's share
 * method. Any other kind goes to the lineup adapter's shareTeam. The casts only hold if kind and
 * the stored objects come from the same constructor.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

import com.belrelix.dreamteamgenerator.model.matches.Edge;

/**
 * Shared click listener; {@code kind} selects which adapter action runs.
 */
public final class MatchClickListener implements View.OnClickListener {
    /**
     * All three fields are final and set together by exactly one constructor, so the pairing that
     * onClick relies on cannot change after construction.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public MatchClickListener(MatchesAdapter matchesAdapter, Edge edge) {
        this.kind = 0;
        this.receiver = matchesAdapter;
        this.argument = edge;
    }

    /**
     * Kind numbers do not follow constructor order. This one is 2 and the next is 1, so check the
     * switch rather than the order of the constructors.
     */
    public MatchClickListener(TeamPreviewAdapter teamPreviewAdapter, CompactLineupHolder compactLineupHolder) {
        this.kind = 2;
        this.receiver = teamPreviewAdapter;
        this.argument = compactLineupHolder;
    }

    public MatchClickListener(TeamPreviewAdapter teamPreviewAdapter, FiveBowlerTeamHolder fiveBowlerTeamHolder) {
        this.kind = 1;
        this.receiver = teamPreviewAdapter;
        this.argument = fiveBowlerTeamHolder;
    }

    public MatchClickListener(TeamPreviewAdapter teamPreviewAdapter, ExtendedTeamViewHolder extendedTeamViewHolder) {
        this.kind = 3;
        this.receiver = teamPreviewAdapter;
        this.argument = extendedTeamViewHolder;
    }

    /**
     * These names are fully qualified because app.lineup has its own TeamPreviewAdapter, distinct
     * from the one in this package.
     */
    public MatchClickListener(app.lineup.TeamPreviewAdapter teamPreviewAdapter, app.lineup.Formation433Holder formation433Holder) {
        this.kind = 4;
        this.receiver = teamPreviewAdapter;
        this.argument = formation433Holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For kinds 1 to 4 the clicked view is cast to ImageView, so those listeners must be
        // attached only to ImageViews. Kind 0 ignores the view, so it can sit on any view.
        switch (this.kind) {
            case 0:
                ((MatchesAdapter) this.receiver).startPlayersActivity((Edge) this.argument);
                return;
            // Kinds 1 to 3 differ only in holder type. Case 2 reads teamNumberLabel where the
            // others read teamNumber.
            case 1:
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.receiver;
                FiveBowlerTeamHolder fiveBowlerTeamHolder = (FiveBowlerTeamHolder) this.argument;
                teamPreviewAdapter.shareTeamImage((ImageView) view, fiveBowlerTeamHolder.teamNumber, fiveBowlerTeamHolder.itemView);
                return;
            case 2:
                TeamPreviewAdapter teamPreviewAdapter2 = (TeamPreviewAdapter) this.receiver;
                CompactLineupHolder compactLineupHolder = (CompactLineupHolder) this.argument;
                teamPreviewAdapter2.shareTeamImage((ImageView) view, compactLineupHolder.teamNumberLabel, compactLineupHolder.itemView);
                return;
            case 3:
                TeamPreviewAdapter teamPreviewAdapter3 = (TeamPreviewAdapter) this.receiver;
                ExtendedTeamViewHolder extendedTeamViewHolder = (ExtendedTeamViewHolder) this.argument;
                teamPreviewAdapter3.shareTeamImage((ImageView) view, extendedTeamViewHolder.teamNumber, extendedTeamViewHolder.itemView);
                return;
            // default covers kind 4 and any other value. A stray kind would fail here with a
            // ClassCastException, not be ignored.
            default:
                app.lineup.TeamPreviewAdapter teamPreviewAdapter4 = (app.lineup.TeamPreviewAdapter) this.receiver;
                app.lineup.Formation433Holder formation433Holder = (app.lineup.Formation433Holder) this.argument;
                teamPreviewAdapter4.shareTeam((ImageView) view, formation433Holder.teamNumber, formation433Holder.itemView);
                return;
        }
    }
}
