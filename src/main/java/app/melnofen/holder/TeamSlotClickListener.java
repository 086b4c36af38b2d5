/*
 * Lets one click listener type serve six row kinds. Each constructor records an adapter as target,
 * the row object as item, and a kind code. onClick switches on the code, casts both fields back
 * and calls the matching adapter method. Kind 0 starts the players activity for a match Edge;
 * kinds 1 to 3 share a team image through this package's TeamPreviewAdapter; kinds 4 and 5 share a
 * Formation352Holder or Formation442Holder through the lineup package's adapter.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.lineup.Formation352Holder;
import app.lineup.Formation442Holder;

import com.belrelix.dreamteamgenerator.model.matches.Edge;

import java.util.Objects;

public final class TeamSlotClickListener implements View.OnClickListener {
    /**
     * Typed as Object so it can hold either adapter class; onClick casts it back according to
     * kind, and item is treated the same way.
     */
    public final Object target;
    public final Object item;
    /**
     * Fixed per constructor at a value from 0 to 5 and read only by onClick; adding a row type
     * means a new constructor, a new code, and a new case that casts to the same types.
     */
    public final int kind;

    public TeamSlotClickListener(@NonNull MatchesAdapter matchesAdapter, @NonNull Edge edge) {
        this.kind = 0;
        this.target = matchesAdapter;
        this.item = edge;
    }

    public TeamSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull TeamCardViewHolder teamCardViewHolder) {
        this.kind = 1;
        this.target = teamPreviewAdapter;
        this.item = teamCardViewHolder;
    }

    public TeamSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull TeamViewHolderAlt teamViewHolderAlt) {
        this.kind = 2;
        this.target = teamPreviewAdapter;
        this.item = teamViewHolderAlt;
    }

    public TeamSlotClickListener(@NonNull TeamPreviewAdapter teamPreviewAdapter, @NonNull SquadHolderOne squadHolderOne) {
        this.kind = 3;
        this.target = teamPreviewAdapter;
        this.item = squadHolderOne;
    }

    /**
     * Fully qualified to pick the lineup package's adapter, which is called through shareTeam
     * rather than shareTeamImage.
     */
    public TeamSlotClickListener(@NonNull app.lineup.TeamPreviewAdapter formationPreviewAdapter, @NonNull Formation352Holder formation352Holder) {
        this.kind = 4;
        this.target = formationPreviewAdapter;
        this.item = formation352Holder;
    }

    public TeamSlotClickListener(@NonNull app.lineup.TeamPreviewAdapter formationPreviewAdapter, @NonNull Formation442Holder formation442Holder) {
        this.kind = 5;
        this.target = formationPreviewAdapter;
        this.item = formation442Holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((MatchesAdapter) this.target).startPlayersActivity((Edge) this.item);
                return;
            case 1: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                TeamCardViewHolder teamCardViewHolder = (TeamCardViewHolder) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                // Passes the clicked view as an ImageView, together with the holder's teamNumber
                // field and its root itemView; a listener for kinds 1 to 5 set on any other view
                // type throws ClassCastException.
                teamPreviewAdapter.shareTeamImage((ImageView) view, teamCardViewHolder.teamNumber, teamCardViewHolder.itemView);
                return;
            }
            case 2: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                TeamViewHolderAlt teamViewHolderAlt = (TeamViewHolderAlt) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                teamPreviewAdapter.shareTeamImage((ImageView) view, teamViewHolderAlt.teamNumber, teamViewHolderAlt.itemView);
                return;
            }
            case 3: {
                TeamPreviewAdapter teamPreviewAdapter = (TeamPreviewAdapter) this.target;
                SquadHolderOne squadHolderOne = (SquadHolderOne) this.item;
                Objects.requireNonNull(teamPreviewAdapter);
                teamPreviewAdapter.shareTeamImage((ImageView) view, squadHolderOne.teamNumber, squadHolderOne.itemView);
                return;
            }
            case 4: {
                app.lineup.TeamPreviewAdapter formationPreviewAdapter = (app.lineup.TeamPreviewAdapter) this.target;
                Formation352Holder formation352Holder = (Formation352Holder) this.item;
                Objects.requireNonNull(formationPreviewAdapter);
                formationPreviewAdapter.shareTeam((ImageView) view, formation352Holder.teamNumber, formation352Holder.itemView);
                return;
            }
            // Catches code 5 and any unexpected code, treating the item as a Formation442Holder.
            default: {
                app.lineup.TeamPreviewAdapter formationPreviewAdapter = (app.lineup.TeamPreviewAdapter) this.target;
                Formation442Holder formation442Holder = (Formation442Holder) this.item;
                Objects.requireNonNull(formationPreviewAdapter);
                formationPreviewAdapter.shareTeam((ImageView) view, formation442Holder.teamNumber, formation442Holder.itemView);
                return;
            }
        }
    }
}
