/*
 * Turns a players JSON response into a sorted list for the cricket (mode 0) or football (mode 1)
 * players screen. Each branch parses with Gson, attaches a team flag to players whose squad
 * matches one of two names, copies the selection rate into selectedBy, and narrows the list to
 * announced players when any are announced. The list is then sorted by selection rate or points
 * according to sortKey and placed in a new PlayerAdapter, and the loading dialog is dismissed; a
 * parse failure shows a toast and dismisses the dialog instead.
 */
package app.handlers;

import android.widget.Toast;

import app.melnofen.holder.PlayerAdapter;
import app.lineup.PlayerPointsComparator;
import app.lineup.PlayerSelectedByComparator;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.belrelix.dreamteamgenerator.activity.CricketPlayersViewActivity;
import com.belrelix.dreamteamgenerator.football.FootballPlayersViewActivity;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.belrelix.dreamteamgenerator.model.players.Players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayersLoadCallback implements Response.Listener {

    public final int mode;
    public final Object target;
    /**
     * Fixed at construction; only SELECTED_BY, in any letter case, sorts by selection rate, and
     * every other value, null included, sorts by points.
     */
    public final String sortKey;

    public PlayersLoadCallback(FootballPlayersViewActivity activity, String sort) {
        this.mode = 1;
        this.target = activity;
        sortKey = sort;
    }

    public PlayersLoadCallback(CricketPlayersViewActivity activity, String sort) {
        this.mode = 0;
        this.target = activity;
        sortKey = sort;
    }

    @Override
    public void onResponse(Object response) {
        switch (mode) {
            case 0 : {
                CricketPlayersViewActivity activity = (CricketPlayersViewActivity) this.target;
                String responseString = (String) response;
                Gson gson = new GsonBuilder().create();
                // Any exception from Gson or from a null step in the getData to getPlayers chain
                // is caught below.
                List<Player> res = null;
                try {
                    Players playersResponse = gson.fromJson(responseString, Players.class);
                    res = playersResponse.getData().getSite().getTour().getMatch().getPlayers();
                } catch (Exception ex) {
                    Toast.makeText(activity,"Please check your internet connection and try again !!!",Toast.LENGTH_LONG).show();
                    // Without players there is nothing to list; the screen stays usable.
                    activity.loadingDialog.dismiss();
                    return;
                }

                // attach flags and keep only announced players when a lineup exists
                List<Player> selectedPlayerList = new ArrayList<>();
                for (Player player : res) {
                    // teamAndFlagInfo holds name and flag pairs: entry 0 pairs with 1, and entry 2 with
                    // 3.
                    if (player.getSquad().getName().equals(activity.teamAndFlagInfo[0])) {
                        // A squad matching neither name gets no flag here; one matching both ends
                        // with the second flag, since that check runs last.
                        player.setFlagSrc(activity.teamAndFlagInfo[1]);
                    }
                    if (player.getSquad().getName().equals(activity.teamAndFlagInfo[2])) {
                        player.setFlagSrc(activity.teamAndFlagInfo[3]);
                    }
                    // A player without a lineup status gives a null status and is never counted as
                    // announced.
                    String status = player.getLineupStatus() != null ? player.getLineupStatus().getText() : null;
                    if (status != null && status.equalsIgnoreCase("Announced")) {
                        selectedPlayerList.add(player);
                    }
                    // selectedBy is set for every player before the sort, since
                    // SelectedByComparator orders on it rather than on the statistics.
                    player.setSelectedBy(player.getStatistics().getSelectionRate());
                }

                // When at least one player is announced, res is replaced in place by those
                // players: 22 players with 11 announced leave 11, while none announced keeps all
                // 22.
                if (!selectedPlayerList.isEmpty()) {
                    res.clear();
                    res.addAll(selectedPlayerList);
                }
                // This branch sorts with the comparators from this package; the football branch
                // uses the ones from app.lineup.
                Collections.sort(res, "SELECTED_BY".equalsIgnoreCase(sortKey) ? SelectedByComparator.INSTANCE : PointsComparator.INSTANCE);
                PlayerAdapter playerAdapter = new PlayerAdapter(activity, res, activity);
                activity.playersList.setAdapter(playerAdapter);
                activity.loadingDialog.dismiss();
                break;
            }
            case 1 : {
                // Same steps as mode 0 for the football screen, differing only in the failure
                // toast and the comparator classes.
                FootballPlayersViewActivity activity = (FootballPlayersViewActivity) this.target;
                String responseString = (String) response;
                Gson gson = new GsonBuilder().create();
                List<Player> res = null;
                try {
                    Players playersResponse = gson.fromJson(responseString, Players.class);
                    res = playersResponse.getData().getSite().getTour().getMatch().getPlayers();
                } catch (Exception ex) {
                    // The toast text differs from mode 0, but the dialog is still dismissed before
                    // returning.
                    Toast.makeText(activity,"Error - Please try again after sometime !!!",Toast.LENGTH_LONG).show();
                    activity.loadingDialog.dismiss();
                    return;
                }

                List<Player> selectedPlayerList = new ArrayList<>();
                for (Player player : res) {
                    if (player.getSquad().getName().equals(activity.teamAndFlagInfo[0])) {
                        player.setFlagSrc(activity.teamAndFlagInfo[1]);
                    }
                    if (player.getSquad().getName().equals(activity.teamAndFlagInfo[2])) {
                        player.setFlagSrc(activity.teamAndFlagInfo[3]);
                    }
                    String status = player.getLineupStatus() != null ? player.getLineupStatus().getText() : null;
                    if (status != null && status.equalsIgnoreCase("Announced")) {
                        selectedPlayerList.add(player);
                    }
                    player.setSelectedBy(player.getStatistics().getSelectionRate());
                }

                if (!selectedPlayerList.isEmpty()) {
                    res.clear();
                    res.addAll(selectedPlayerList);
                }
                Collections.sort(res, "SELECTED_BY".equalsIgnoreCase(sortKey) ? PlayerSelectedByComparator.INSTANCE : PlayerPointsComparator.INSTANCE);
                PlayerAdapter playerAdapter = new PlayerAdapter(activity,res,activity);
                activity.playersList.setAdapter(playerAdapter);
                activity.loadingDialog.dismiss();
                break;
            }
        }
    }

}
