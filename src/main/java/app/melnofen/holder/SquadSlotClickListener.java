/*
 * Lets one click listener type serve five row kinds. Each constructor stores an adapter as target,
 * the object it acts on as item, and a fixed kind code. onClick switches on that code, casts both
 * fields back and calls the adapter. Kind 0 starts the players activity for a match Edge; kinds 1
 * to 3 share a team image through this package's TeamPreviewAdapter, and kind 4 shares through the
 * lineup package's adapter.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.lineup.Formation343Holder;

import com.belrelix.dreamteamgenerator.model.matches.Edge;

import java.util.Objects;

public final class SquadSlotClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one field can hold either adapter class; onClick casts it back by kind,
     * and item is handled the same way.
     */
    public final Object target;
    public final Object item;
    /**
     * Set only by the constructor used and never changed; it must agree with the types in target
     * and item, or the casts in onClick throw ClassCastException.
     */
    public final int kind;

    public SquadSlotClickListener(@NonNull MatchesAdapter matchesAdapter, @NonNull Edge edge) {
        this.kind = 0;
        this.target = matchesAdapter;
        this.item = edge;
    }

    public SquadSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull TeamViewHolderLarge teamViewHolderLarge) {
        // The large holder takes code 2 even though its constructor comes before the code 1 one;
        // only the switch cases have to match these numbers.
        this.kind = 2;
        this.target = teamPreviewAdapter;
        this.item = teamViewHolderLarge;
    }

    public SquadSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull StandardLineupHolder standardLineupHolder) {
        this.kind = 1;
        this.target = teamPreviewAdapter;
        this.item = standardLineupHolder;
    }

    public SquadSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull SixBatsmanTeamHolder sixBatsmanTeamHolder) {
        this.kind = 3;
        this.target = teamPreviewAdapter;
        this.item = sixBatsmanTeamHolder;
    }

    /**
     * Fully qualified so the lineup package's adapter stays distinct from the TeamPreviewAdapter
     * in this package.
     */
    public SquadSlotClickListener(@NonNull app.lineup.TeamPreviewAdapter formationPreviewAdapter, @NonNull Formation343Holder formation343Holder) {
        this.kind = 4;
        this.target = formationPreviewAdapter;
        this.item = formation343Holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((MatchesAdapter) this.target).startPlayersActivity((Edge) this.item);
                return;
            case 1: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                StandardLineupHolder standardLineupHolder = (StandardLineupHolder) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                // The clicked view is cast to ImageView, so for kinds 1 to 4 this listener must be
                // set on an ImageView, or the click throws ClassCastException.
                teamPreviewAdapter.shareTeamImage((ImageView) view, standardLineupHolder.teamNumberLabel, standardLineupHolder.itemView);
                return;
            }
            case 2: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                TeamViewHolderLarge teamViewHolderLarge = (TeamViewHolderLarge) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                teamPreviewAdapter.shareTeamImage((ImageView) view, teamViewHolderLarge.teamNumber, teamViewHolderLarge.itemView);
                return;
            }
            case 3: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                SixBatsmanTeamHolder sixBatsmanTeamHolder = (SixBatsmanTeamHolder) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                teamPreviewAdapter.shareTeamImage((ImageView) view, sixBatsmanTeamHolder.teamNumber, sixBatsmanTeamHolder.itemView);
                return;
            }
            // Written as default rather than case 4, so any code other than 0 to 3 is handled as a
            // Formation343Holder.
            default: {
                app.lineup.TeamPreviewAdapter formationPreviewAdapter = (app.lineup.TeamPreviewAdapter) this.target;
                Formation343Holder formation343Holder = (Formation343Holder) this.item;
                Objects.requireNonNull(formationPreviewAdapter);
                formationPreviewAdapter.shareTeam((ImageView) view, formation343Holder.teamNumber, formation343Holder.itemView);
                return;
            }
        }
    }
}
