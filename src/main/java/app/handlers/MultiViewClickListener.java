/*
 * Routes view clicks from five screens and a player row into their actions, with mode chosen by
 * which constructor built the listener. Both player screens open their rules screen with the
 * chosen players; the tab screen switches to football teams; the football teams screen goes back.
 * The cricket rules branch turns to a rewarded ad below 10 coins, or spends 10 coins to pick the
 * top team within the credit cap, name its captain and vice-captain, save it and open the preview.
 * The row branch toggles one player's selection in its adapter and reports the new selection.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.melnofen.holder.PlayerAdapter;

import com.belrelix.dreamteamgenerator.activity.CricketPlayersViewActivity;
import com.belrelix.dreamteamgenerator.activity.CricketRulesActivity;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.activity.TabActivity;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;
import com.belrelix.dreamteamgenerator.football.FootballRulesActivity;
import com.belrelix.dreamteamgenerator.football.FootballTeamsViewActivity;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.storage.ObjectStorage;

public final class MultiViewClickListener implements View.OnClickListener {

    /**
     * Holds an activity or, in mode 3, a PlayerAdapter.PlayerViewHolder; each case casts it back
     * to the type its mode's constructor received.
     */
    public final Object target;
    // selects which screen this listener serves
    public final int mode;

    public MultiViewClickListener(FootballTeamsViewActivity activity) {
        this.mode = 5;
        this.target = activity;
    }

    public MultiViewClickListener(FootballPlayersViewActivity activity) {
        this.mode = 4;
        this.target = activity;
    }

    public MultiViewClickListener(TabActivity activity) {
        this.mode = 2;
        this.target = activity;
    }

    public MultiViewClickListener(CricketRulesActivity activity) {
        this.mode = 1;
        this.target = activity;
    }

    public MultiViewClickListener(CricketPlayersViewActivity activity) {
        this.mode  = 0;
        this.target = activity;
    }

    public MultiViewClickListener(PlayerAdapter.PlayerViewHolder viewHolder) {
        this.mode = 3;
        this.target = viewHolder;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 : {
                CricketPlayersViewActivity activity = (CricketPlayersViewActivity) this.target;
                // selectedPlayers travels to the rules screen as the extra named players.
                activity.startActivity(new Intent(activity, CricketRulesActivity.class).putExtra("players", activity.selectedPlayers));
                break;
            }
            case 1: {
                CricketRulesActivity rulesActivity = (CricketRulesActivity) this.target;
                // Coins come from the private preferences file pref and default to 0 when none
                // were saved, so a fresh install takes the ad path.
                int coins = rulesActivity.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("coins", 0);
                // Below 10 coins nothing is deducted. Depending on rewardedAd.isLoaded(), the ad gets
                // RulesAdCallback, or RetryOrNavigateTask runs 3000 ms later.
                if (coins < 10) {
                    if (rulesActivity.rewardedAd.isLoaded()) {
                        rulesActivity.rewardedAd.show(rulesActivity, new RulesAdCallback(rulesActivity));
                    } else {
                        Handler handler = new Handler();
                        Toast.makeText(rulesActivity.getApplicationContext(), "Please wait !!!", Toast.LENGTH_SHORT).show();
                        handler.postDelayed(new RetryOrNavigateTask(rulesActivity, 0), 3000);
                    }
                } else {
                    // keep only the teams that fit within 100 credits
                    List<Team> teamList = new ArrayList<>();
                    double sumCredits = 0;
                    for (Team team : rulesActivity.teams) {
                        for (Player player : team.getPlayers()) {
                            sumCredits += player.getCredits();
                        }
                        // A team at exactly 100.0 is kept: players worth 9, 9.5 and eight at 9 sum
                        // to 90.5 and pass, while a total of 100.5 is dropped.
                        if (sumCredits <= 100.0) {
                            teamList.add(team);
                        }
                        // Reset before the next team so one team's total never adds into the next.
                        sumCredits = 0;
                    }

                    // Only the first team after this sort is used. If no team fits the limit, the
                    // "no team" toast shows and the coins are kept.
                    Collections.sort(teamList, TeamSelectedByComparator.INSTANCE);
                    if (teamList.isEmpty()) {
                        new DeferredAction(rulesActivity).run();
                        break;
                    }
                    // The 10 coins are deducted before the captain choice and the save, once
                    // teamList is known to be non-empty.
                    rulesActivity.addCoins(-10);

                    // best team: captain and vice-captain are the players with the highest selection rates for those roles
                    Team team = teamList.get(0);
                    Integer captainId = null;
                    Integer viceCaptainId = null;
                    // Double.MIN_VALUE is the smallest positive double, not the most negative, so
                    // only rates above zero can win; if every rate is zero or below, the id stays
                    // null.
                    Double maxSelectionRate = Double.MIN_VALUE;
                    Double secondMaxSelectionRate = Double.MIN_VALUE;
                    for (Player player : team.getPlayers()) {
                        Double selectionRate = player.getStatistics().getRole().get(0).getSelectionRate();
                        // Strict > keeps the earliest player on a tie; the captain rate comes from
                        // role entry 0.
                        if (selectionRate > maxSelectionRate) {
                            captainId = player.getId();
                            maxSelectionRate = selectionRate;
                        }
                    }
                    team.setCaptainId(captainId);
                    for (Player player : team.getPlayers()) {
                        Double selectionRate = player.getStatistics().getRole().get(1).getSelectionRate();
                        // Vice-captain uses role entry 1 and skips the captain: with entry 1 rates
                        // 40 and 30 where the 40 player is captain, the 30 player becomes
                        // vice-captain.
                        if (selectionRate > secondMaxSelectionRate && !player.getId().equals(captainId)) {
                            secondMaxSelectionRate = selectionRate;
                            viceCaptainId = player.getId();
                        }
                    }
                    team.setViceCaptainId(viceCaptainId);
                    // The list is reused to hold just the chosen team, saved under
                    // createPlayers.ser before the preview screen starts, then emptied again.
                    teamList.clear();
                    teamList.add(team);
                    ObjectStorage.save(rulesActivity, teamList, "createPlayers.ser");
                    teamList.clear();
                    rulesActivity.startActivity(new Intent(rulesActivity, CricketTeamPreviewActivity.class));
                    // After the preview is launched, the button takes the colour and the
                    // watch-video label set here.
                    rulesActivity.createSmallTeamButton.setBackgroundColor(Color.parseColor("#f4b241"));
                    rulesActivity.createSmallTeamButton.setText("Best small league team (Watch Video)");
                }
                break;
            }
            case 2: {
                TabActivity activity = (TabActivity) this.target;
                // Opens the football teams screen with slug football; NEW_TASK with CLEAR_TASK
                // drops the existing back stack, and finish closes this tab activity as well.
                Intent intent = new Intent(activity, FootballTeamsViewActivity.class);
                intent.putExtra("slug","football");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 3: {
                PlayerAdapter.PlayerViewHolder viewHolder = (PlayerAdapter.PlayerViewHolder) this.target;
                // toggle the selection of the clicked player
                Player player = viewHolder.adapter.players.get(viewHolder.getAdapterPosition());
                // The same getAdapterPosition() value keys selectedPositions and indexes players, so the two stay
                // aligned.
                if (viewHolder.adapter.selectedPositions.get(viewHolder.getAdapterPosition())) {
                    viewHolder.adapter.selectedPositions.put(viewHolder.getAdapterPosition(), false);
                    viewHolder.adapter.playersById.remove(viewHolder.adapter.players.get(viewHolder.getAdapterPosition()).getId());
                } else {
                    viewHolder.adapter.selectedPositions.put(viewHolder.getAdapterPosition(), true);
                    // Selecting stores the player under its id, so selecting the same player again
                    // still leaves one entry in playersById.
                    viewHolder.adapter.playersById.put(viewHolder.adapter.players.get(viewHolder.getAdapterPosition()).getId(), viewHolder.adapter.players.get(viewHolder.getAdapterPosition()));
                }
                // The whole list is redrawn, then the listener receives the full playersById map
                // and the clicked player's squad name, not just the changed player.
                viewHolder.adapter.notifyDataSetChanged();
                viewHolder.adapter.listener.onSelectionChanged(viewHolder.adapter.playersById, player.getSquad().getName());
                break;
            }
            case 4: {
                FootballPlayersViewActivity activity = (FootballPlayersViewActivity) this.target;
                // Football counterpart of mode 0, passing selectedPlayers as players to
                // FootballRulesActivity.
                activity.startActivity(new Intent(activity, FootballRulesActivity.class).putExtra("players", activity.selectedPlayers));
                break;
            }
            default: {
                // Reached only by mode 5, since the other five modes each have their own case.
                FootballTeamsViewActivity activity = (FootballTeamsViewActivity) this.target;
                activity.onBackPressed();
                break;
            }
        }
    }


}
