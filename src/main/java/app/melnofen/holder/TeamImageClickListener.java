/*
 * Forwards a tap on a team row's share image to the adapter owning that row, for five holder
 * types. Each constructor sets a mode and stores the adapter and holder as Objects. onClick casts
 * them back by mode, so a mode and its stored types must stay paired. Holders expose the team
 * number label under different field names, which is why each case reads its own field.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.ImageView;

/**
 * Share listener for team rows; the mode selects which adapter/holder pair it serves.
 * A tap passes the tapped image, the row's team number view and the row view to the adapter.
 */
public final class TeamImageClickListener implements View.OnClickListener {

  /**
   * Fixed at construction; 0 to 3 select this package's adapter and 4 the app.lineup one.
   */
  public final int mode;
  public final Object host;
  public final Object item;

  public TeamImageClickListener(TeamPreviewAdapter host, SquadViewHolder item) {
    this.mode = 0;
    this.host = host;
    this.item = item;
  }

  public TeamImageClickListener(TeamPreviewAdapter host, TeamSlotsViewHolder item) {
    this.mode = 1;
    this.host = host;
    this.item = item;
  }

  public TeamImageClickListener(TeamPreviewAdapter host, FullLineupHolder item) {
    this.mode = 2;
    this.host = host;
    this.item = item;
  }

  public TeamImageClickListener(TeamPreviewAdapter host, SquadHolderTwo item) {
    this.mode = 3;
    this.host = host;
    this.item = item;
  }

  /**
   * Only the app.lineup pair reaches shareTeam, through the default branch rather than a case 4.
   */
  public TeamImageClickListener(app.lineup.TeamPreviewAdapter host, app.lineup.Formation532Holder item) {
    this.mode = 4;
    this.host = host;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
        SquadViewHolder holder = (SquadViewHolder) this.item;
        adapter.shareTeamImage((ImageView) view, holder.teamNumberView, holder.itemView);
        break;
      }
      case 1: {
        TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
        TeamSlotsViewHolder holder = (TeamSlotsViewHolder) this.item;
        adapter.shareTeamImage((ImageView) view, holder.teamNumberView, holder.itemView);
        break;
      }
      case 2: {
        TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
        FullLineupHolder holder = (FullLineupHolder) this.item;
        // This holder names its team number view teamNumberLabel, unlike teamNumberView and
        // teamNumber in the other cases.
        adapter.shareTeamImage((ImageView) view, holder.teamNumberLabel, holder.itemView);
        break;
      }
      case 3: {
        TeamPreviewAdapter adapter = (TeamPreviewAdapter) this.host;
        SquadHolderTwo holder = (SquadHolderTwo) this.item;
        adapter.shareTeamImage((ImageView) view, holder.teamNumber, holder.itemView);
        break;
      }
      // Any mode besides 0 to 3 arrives here and casts to the app.lineup types, so a new holder
      // type needs its own case.
      default: {
        app.lineup.TeamPreviewAdapter adapter = (app.lineup.TeamPreviewAdapter) this.host;
        app.lineup.Formation532Holder holder = (app.lineup.Formation532Holder) this.item;
        adapter.shareTeam((ImageView) view, holder.teamNumber, holder.itemView);
        break;
      }
    }
  }
}
